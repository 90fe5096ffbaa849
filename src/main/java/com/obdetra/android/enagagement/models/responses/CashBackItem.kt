/*
 * Holds one cash-back transaction whose fields Gson fills from JSON keys, and parcels it for
 * passing between Android components. CREATOR and writeToParcel must keep the same field order.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CashBackItem(
    @field:SerializedName("txnType")
    val txnType: String,
    @field:SerializedName("coins")
    val coins: Int,
    @field:SerializedName("subText")
    val subText: String,
    @field:SerializedName("txnDate")
    var txnDate: String,
    val type: Int = 1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CashBackItem> {
            // Reads txnType, coins, subText, txnDate and then type, the order writeToParcel uses.
            // readString()!! throws if a string slot held null.
            override fun createFromParcel(parcel: Parcel) =
                CashBackItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<CashBackItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(txnType)
        writeInt(coins)
        writeString(subText)
        writeString(txnDate)
        // type has no JSON name, but it still goes through the parcel, so a restored item keeps
        // any non-default value.
        writeInt(type)
    }
}
