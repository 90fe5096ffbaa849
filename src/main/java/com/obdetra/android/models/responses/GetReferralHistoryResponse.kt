/*
 * Carries a referral history reply that Gson fills from JSON and that can also travel through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel keep one field order (body, status
 * code, statusDes, statusMsg), with an int flag before each nullable non-string value.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetReferralHistoryResponse(
    @SerializedName("body")
    val body: ReferralHistoryBody?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("statusDes")
    val statusDes: String?,
    @SerializedName("statusMsg")
    val statusMsg: String?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<GetReferralHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): GetReferralHistoryResponse {
            // Reads in the order writeToParcel wrote: a flag of 0 means the body or code was null,
            // and any other flag means the value follows it.
            return GetReferralHistoryResponse(
                if (parcel.readInt() == 0) null else ReferralHistoryBody.CREATOR.createFromParcel(
                    parcel
                ),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetReferralHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(body == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The body writes its fields inline here, so ReferralHistoryBody.CREATOR has to read
            // back exactly as many values for the fields after it to line up.
            body.writeToParcel(parcel,flags)
        }
        if(statusCode == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusDes)
        parcel.writeString(statusMsg)
    }
}
