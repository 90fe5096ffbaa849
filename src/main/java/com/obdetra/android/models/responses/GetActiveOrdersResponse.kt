/*
 * Holds the body, status code and status message of an active-orders response, read by Gson
 * through its serialized names and passed between Android components as a Parcelable. Each
 * nullable non-string field is preceded by an int flag, 0 for null or 1 for present, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetActiveOrdersResponse(

    @SerializedName("body")
    val body: GetActiveOrdersBody?,

    @SerializedName("statusCode")
    val statusCode: Int?,

    @SerializedName("statusMsg")
    val statusMsg: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A 0 flag means no body data follows, so the reader must check the flag before
            // calling the body's creator.
            if (body == null)
                writeInt(0)
            else {
                writeInt(1)
                body.writeToParcel(this, flags)
            }
            if (statusCode == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(statusCode)
            }

            writeString(statusMsg)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetActiveOrdersResponse> {

        /**
         * A null status code was written as a lone 0, so here it reads back as null without
         * consuming a value.
         */
        override fun createFromParcel(parcel: Parcel): GetActiveOrdersResponse {
            return GetActiveOrdersResponse(
                if (parcel.readInt() == 0) null else
                    GetActiveOrdersBody.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetActiveOrdersResponse?> {
            return arrayOfNulls<GetActiveOrdersResponse?>(size)
        }
    }

}
