/*
 * Holds a coin and voucher summary whose JSON keys are set by the Gson annotations, and flattens
 * it into an Android Parcel and back. writeToParcel and createFromParcel must keep the same field
 * order: two ints, a counted transaction list, two more ints, then the optional voucher list. Each
 * nested item is written by its own writeToParcel and read by its own CREATOR, so any change to a
 * field list here or in those types must be made on both sides.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinsAndVouchersDetails(
    @field:SerializedName("availableCoinBal") val availableCoinBal: Int,
    @field:SerializedName("burnedCoins") val burnedCoins: Int,
    @field:SerializedName("coinTransactions") val coinTransactions: List<CoinTransaction>,
    @field:SerializedName("earnedCoins") val earnedCoins: Int,
    @field:SerializedName("totalCashback") val totalCashback: Int,
    @field:SerializedName("vouchers") val vouchers: ArrayList<Voucher>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableCoinBal)
        parcel.writeInt(burnedCoins)
        // The count goes before the items so the reader knows how many CoinTransaction records to
        // pull; an empty list writes only 0.
        parcel.writeInt(coinTransactions.size)
        for (transaction in coinTransactions) {
            transaction.writeToParcel(parcel, flags)
        }
        parcel.writeInt(earnedCoins)
        parcel.writeInt(totalCashback)
        // Presence flag first, then size and items when the list exists
        if (vouchers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vouchers.size)
            for (voucher in vouchers) {
                voucher.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinsAndVouchersDetails> {
        override fun createFromParcel(parcel: Parcel): CoinsAndVouchersDetails {
            val availableCoinBal = parcel.readInt()
            val burnedCoins = parcel.readInt()
            val transactionCount = parcel.readInt()
            // Capacity comes from the stored count; a count of 0 gives an empty list and skips the
            // loop.
            val coinTransactions = ArrayList<CoinTransaction>(transactionCount)
            repeat(transactionCount) {
                coinTransactions.add(CoinTransaction.CREATOR.createFromParcel(parcel))
            }
            val earnedCoins = parcel.readInt()
            val totalCashback = parcel.readInt()
            val vouchers: ArrayList<Voucher>?
            if (parcel.readInt() == 0) {
                vouchers = null
            } else {
                val voucherCount = parcel.readInt()
                vouchers = ArrayList(voucherCount)
                repeat(voucherCount) {
                    vouchers.add(Voucher.CREATOR.createFromParcel(parcel))
                }
            }
            return CoinsAndVouchersDetails(
                availableCoinBal,
                burnedCoins,
                coinTransactions,
                earnedCoins,
                totalCashback,
                vouchers
            )
        }

        override fun newArray(size: Int): Array<CoinsAndVouchersDetails?> {
            return arrayOfNulls(size)
        }
    }
}
