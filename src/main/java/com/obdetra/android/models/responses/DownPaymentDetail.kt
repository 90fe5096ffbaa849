/*
 * Describes a down payment from a JSON response, with the amount both as text and as a Double,
 * plus tenure, text, type and value, all nullable. writeToParcel and Creator.createFromParcel
 * share a positional layout: strings are written directly, while each nullable number sits behind
 * an int flag so that null survives the trip.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownPaymentDetail(
        @SerializedName("downPaymentAmount")
        val downPaymentAmount: String?,
        @SerializedName("downPaymentAmountDouble")
        val downPaymentAmountDouble: Double?,
        @SerializedName("downPaymentTenure")
        val downPaymentTenure: Int?,
        @SerializedName("downPaymentText")
        val downPaymentText: String?,
        @SerializedName("downPaymentType")
        val downPaymentType: String?,
        @SerializedName("downPaymentValue")
        val downPaymentValue: Double?


) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downPaymentAmount)

        // A Double? cannot go through writeDouble as null, so a 0 flag marks null and no double
        // follows; for example, downPaymentAmountDouble = 2500.0 writes 1 and then 2500.0, while
        // null writes only 0.
        if (downPaymentAmountDouble==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(downPaymentAmountDouble)
        }

        if (downPaymentTenure==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(downPaymentTenure)
        }

        // These two strings sit between the tenure block and the value block, and the reader
        // depends on exactly this position.
        parcel.writeString(downPaymentText)
        parcel.writeString(downPaymentType)

        if (downPaymentValue==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(downPaymentValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DownPaymentDetail> {
        override fun createFromParcel(parcel: Parcel): DownPaymentDetail {
            // Each nullable number is preceded by a presence flag (0 = null)
            return DownPaymentDetail(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DownPaymentDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownPaymentDetail> = Creator()
    }
}
