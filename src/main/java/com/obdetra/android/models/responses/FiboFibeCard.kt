/*
 * Describes a card with header, footer, action and type strings and an optional list of
 * ProfileStage items, filled from JSON by Gson and passed around as a Parcelable. writeToParcel
 * writes the six strings first and then the list. Creator.createFromParcel reads them back in that
 * same order into locals before calling the constructor, so adding or reordering a field means
 * changing both sides together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FiboFibeCard(
    @field:SerializedName("actionMessage")
    val actionMessage: String?,
    @field:SerializedName("actionType")
    val actionType: String?,
    @field:SerializedName("fibeCardType")
    val fibeCardType: String?,
    @field:SerializedName("footer")
    val footer: String?,
    @field:SerializedName("footerEmotion")
    val footerEmotion: String?,
    @field:SerializedName("header")
    val header: String?,
    @field:SerializedName("profileStages")
    val profileStages: List<ProfileStage>?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString handles null strings itself, so these six fields are written without
        // presence flags.
        parcel.writeString(actionMessage)
        parcel.writeString(actionType)
        parcel.writeString(fibeCardType)
        parcel.writeString(footer)
        parcel.writeString(footerEmotion)
        parcel.writeString(header)
        // Presence flag (0 = null, 1 = present), then size and items
        val profileStages = this.profileStages
        if (profileStages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(profileStages.size)
            // The list's elements are non-null, so no per-item flag is written; two stages produce
            // 1, 2, then each stage's own fields.
            for (stage in profileStages) {
                stage.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FiboFibeCard> {
        override fun createFromParcel(parcel: Parcel): FiboFibeCard {
            val actionMessage = parcel.readString()
            val actionType = parcel.readString()
            val fibeCardType = parcel.readString()
            val footer = parcel.readString()
            val footerEmotion = parcel.readString()
            val header = parcel.readString()
            val list: ArrayList<ProfileStage>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<ProfileStage>(size)
                repeat(size) {
                    // Each call reads from the current parcel position, so calling it exactly size
                    // times matches the loop in writeToParcel.
                    items.add(ProfileStage.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return FiboFibeCard(actionMessage, actionType, fibeCardType, footer, footerEmotion, header, list)
        }

        override fun newArray(size: Int): Array<FiboFibeCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiboFibeCard> = Creator()
    }
}
