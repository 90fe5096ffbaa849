package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

import ga.c_2

data class Voucher(
    @c_2("voucherDesc") val voucherDesc: String,
    @c_2("voucherExpText") val voucherExpText: String,
    @c_2("pin") val pin: String,
    @c_2("voucherCode") val voucherCode: String,
    @c_2("expiryStatus") val expiryStatus: String,
    @c_2("voucherImageUrl") val voucherImageUrl: String,
    @c_2("voucherName") val voucherName: String,
    @c_2("voucherValidity") val voucherValidity: String,
    @c_2("voucherCoins") val voucherCoins: Int,
    @c_2("voucherAmount") val voucherAmount: Int,
    @c_2("voucherType") val voucherType: String,
    @c_2("voucherCTAName") val voucherCTAName: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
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
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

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
