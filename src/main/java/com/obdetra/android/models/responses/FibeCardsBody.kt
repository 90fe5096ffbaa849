/*
 * Holds a body made of a list of nullable FibeCard entries plus name and profile image strings.
 * Gson fills it from JSON through the SerializedName keys, and it moves between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must use the parcel in exactly the
 * same order: list flag, size, then a flag and card per item, then the three strings.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FibeCardsBody(
    @field:SerializedName("fibeCards")
    val fibeCards: List<FibeCard?>?,
    @field:SerializedName("firstName")
    val firstName: String?,
    @field:SerializedName("lastName")
    val lastName: String?,
    @field:SerializedName("profileImage")
    val profileImage: String?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val fibeCards = this.fibeCards
        if (fibeCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fibeCards.size)
            // For a list [cardA, null] the parcel gets 1, 2, 1, cardA's fields, 0, so the reader
            // can rebuild both the size and the position of each null entry.
            for (card in fibeCards) {
                if (card == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
        }
        // writeString and readString carry null by themselves, so the strings need no separate
        // flag.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(profileImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FibeCardsBody> {
        override fun createFromParcel(parcel: Parcel): FibeCardsBody {
            val list: ArrayList<FibeCard?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The capacity is the recorded size, and repeat reads exactly that many flag and
                // card pairs, so the three string reads that follow start at the right position.
                val items = ArrayList<FibeCard?>(size)
                repeat(size) {
                    items.add(if (parcel.readInt() == 0) null else FibeCard.CREATOR.createFromParcel(parcel))
                }
                items
            }
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val profileImage = parcel.readString()
            return FibeCardsBody(list, firstName, lastName, profileImage)
        }

        override fun newArray(size: Int): Array<FibeCardsBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FibeCardsBody> = Creator()
    }
}
