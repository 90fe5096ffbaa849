/*
 * Carries two lists of coin explainer entries, one for burning and one for earning, mapped from
 * JSON by Gson and passed between Android components as a Parcel. Each list is written as a count
 * followed by its items, burn list first, and createFromParcel reads them back in that same order,
 * so swapping the two blocks on one side only would put items in the wrong list.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinsPedia(
    @field:SerializedName("burnFibeCoins") val burnFibeCoins: ArrayList<FibeCoinPedia>,
    @field:SerializedName("earnFibeCoins") val earnFibeCoins: ArrayList<FibeCoinPedia>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(burnFibeCoins.size)
        for (pedia in burnFibeCoins) {
            pedia.writeToParcel(parcel, flags)
        }
        parcel.writeInt(earnFibeCoins.size)
        for (pedia in earnFibeCoins) {
            pedia.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinsPedia> {
        override fun createFromParcel(parcel: Parcel): CoinsPedia {
            val burnCount = parcel.readInt()
            val burnFibeCoins = ArrayList<FibeCoinPedia>(burnCount)
            repeat(burnCount) {
                burnFibeCoins.add(FibeCoinPedia.CREATOR.createFromParcel(parcel))
            }
            // This count is at the right offset only if every burn entry read took exactly what
            // its writer wrote.
            val earnCount = parcel.readInt()
            val earnFibeCoins = ArrayList<FibeCoinPedia>(earnCount)
            repeat(earnCount) {
                earnFibeCoins.add(FibeCoinPedia.CREATOR.createFromParcel(parcel))
            }
            return CoinsPedia(burnFibeCoins, earnFibeCoins)
        }

        override fun newArray(size: Int): Array<CoinsPedia?> {
            return arrayOfNulls(size)
        }
    }
}
