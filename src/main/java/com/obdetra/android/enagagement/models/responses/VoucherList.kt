/*
 * Holds one page of vouchers from a paged response, with optional next-page details and two
 * voucher lists, and carries it through a Parcel. writeToParcel writes each nullable field as a
 * presence int, followed by its value only when that int is 1. It writes each list as its size
 * followed by each Voucher's own inline layout. createFromParcel reverses this in the same order.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VoucherList(
    @SerializedName("isNextPageAvailable") val isNextPageAvailable: Boolean?,
    @SerializedName("nextPageNo") val nextPageNo: Int?,
    @SerializedName("listOfVoucher") val listOfVoucher: ArrayList<Voucher>,
    @SerializedName("masterVoucherList") val masterVoucherList: ArrayList<Voucher>
): Parcelable {
    companion object CREATOR : Parcelable.Creator<VoucherList> {
        override fun createFromParcel(parcel: Parcel): VoucherList {
            // Nullable values are preceded by a presence flag; lists by their size
            return VoucherList(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().let { size ->
                        ArrayList<Voucher>(size).apply {
                            // Each Voucher reads its twelve values from the current parcel
                            // position, so a size of 2 reads two full vouchers before the next
                            // list's size.
                            repeat(size) { add(Voucher.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<Voucher>(size).apply {
                            repeat(size) { add(Voucher.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<VoucherList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag comes first so the reader knows whether a value follows.
        dest.writeInt(if (isNextPageAvailable == null) 0 else 1)
        isNextPageAvailable?.let {
            dest.writeInt(if (it) 1 else 0)
        }
        dest.writeInt(if (nextPageNo == null) 0 else 1)
        nextPageNo?.let {
            dest.writeInt(it)
        }
        dest.writeInt(listOfVoucher.size)
        // Vouchers are written inline without a class marker, which is why the reader calls
        // Voucher.CREATOR directly.
        for (listOfVoucherVal in listOfVoucher) listOfVoucherVal.writeToParcel(dest, flags)
        dest.writeInt(masterVoucherList.size)
        for (masterVoucherListVal in masterVoucherList) masterVoucherListVal.writeToParcel(dest, flags)
    }
}
