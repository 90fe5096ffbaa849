/*
 * Holds the card serial number, loan amount, tenure and device id for an EMI request.
 * SerializedName maps each field to a JSON key, and in a Parcel the fields are stored as four
 * strings.
 */
package com.obdetra.android.credit_card.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetEMIRequestBody(
    @SerializedName("cardSerNo")
    val cardSerNo: String?,
    @SerializedName("loanAmount")
    val loanAmount: String,
    @SerializedName("tenure")
    val tenure: String,
    @SerializedName("deviceId")
    val deviceId: String
) : Parcelable {

    /**
     * The order of these writes sets the Parcel layout, and createFromParcel reads the four
     * strings back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardSerNo)
        parcel.writeString(loanAmount)
        parcel.writeString(tenure)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetEMIRequestBody> {
        override fun createFromParcel(parcel: Parcel): GetEMIRequestBody {
            // Only cardSerNo may come back null. A null in any of the other three places makes the
            // !! throw a NullPointerException.
            return GetEMIRequestBody(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GetEMIRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEMIRequestBody> = Creator()
    }
}
