/*
 * Holds one voucher whose fields Gson fills from the JSON keys named in @SerializedName, and lets
 * it pass through an Android Parcel. writeToParcel writes ten strings and two ints in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * moving a field means changing both methods together.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("voucherDesc") val voucherDesc: String,
    @SerializedName("voucherExpText") val voucherExpText: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("voucherCode") val voucherCode: String,
    @SerializedName("expiryStatus") val expiryStatus: String,
    @SerializedName("voucherImageUrl") val voucherImageUrl: String,
    @SerializedName("voucherName") val voucherName: String,
    @SerializedName("voucherValidity") val voucherValidity: String,
    @SerializedName("voucherCoins") val voucherCoins: Int,
    @SerializedName("voucherAmount") val voucherAmount: Int,
    @SerializedName("voucherType") val voucherType: String,
    @SerializedName("voucherCTAName") val voucherCTAName: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // Each read must match writeToParcel's order exactly. Every String property is
            // non-null, so a string that reads back as null makes !! throw a NullPointerException.
            return Voucher(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Voucher?> {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order defines the parcel layout that createFromParcel expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(voucherDesc)
        dest.writeString(voucherExpText)
        dest.writeString(pin)
        dest.writeString(voucherCode)
        dest.writeString(expiryStatus)
        dest.writeString(voucherImageUrl)
        dest.writeString(voucherName)
        dest.writeString(voucherValidity)
        dest.writeInt(voucherCoins)
        dest.writeInt(voucherAmount)
        dest.writeString(voucherType)
        dest.writeString(voucherCTAName)
    }
}
