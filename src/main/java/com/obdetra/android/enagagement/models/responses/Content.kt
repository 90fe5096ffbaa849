/*
 * Pairs redemption instructions with a list of terms items, both mapped from JSON by Gson, and
 * makes the pair parcelable. The HowToRedeem object is written first with no length prefix and
 * read back first by its own CREATOR, then the terms follow as a count and items.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Content(
    @field:SerializedName("howToRedeem") val howToRedeem: HowToRedeem,
    @field:SerializedName("termsAndConditions") val termsAndConditions: ArrayList<ListItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        howToRedeem.writeToParcel(parcel, flags)
        parcel.writeInt(termsAndConditions.size)
        for (item in termsAndConditions) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            val howToRedeem = HowToRedeem.CREATOR.createFromParcel(parcel)
            // This count is read at the right offset only if HowToRedeem's reader took exactly
            // what its writer produced.
            val itemCount = parcel.readInt()
            val termsAndConditions = ArrayList<ListItem>(itemCount)
            repeat(itemCount) {
                termsAndConditions.add(ListItem.CREATOR.createFromParcel(parcel))
            }
            return Content(howToRedeem, termsAndConditions)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
