/*
 * Carries the coin balance and the number of available vouchers, both mapped from JSON, and
 * parcels them as two ints in a fixed order.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinAndVoucherSummary(
    @field:SerializedName("availableCoinBalance")
    var availableCoinBalance: Int,
    @field:SerializedName("noOfAvailableVouchers")
    var noOfAvailableVouchers: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinAndVoucherSummary> {
            // The first int read is the coin balance and the second is the voucher count, matching
            // writeToParcel. Swapping either side would swap the values without error.
            override fun createFromParcel(parcel: Parcel) =
                CoinAndVoucherSummary(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<CoinAndVoucherSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(availableCoinBalance)
        writeInt(noOfAvailableVouchers)
    }
}
