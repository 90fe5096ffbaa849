/*
 * Combines an optional FiboFibeCard, an optional list of strings and an optional HelpModel, filled
 * from JSON by Gson and passed around as a Parcelable. The two nested objects are written with
 * their own writeToParcel after a presence flag and read back through their CREATORs. The string
 * list sits between them, so both methods depend on this field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FiboDetails(
    @field:SerializedName("fibeCard")
    val fibeCard: FiboFibeCard?,
    @field:SerializedName("fiboElements")
    val fiboElements: List<String>?,
    @field:SerializedName("helpModel")
    val helpModel: HelpModel?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable parcelable is preceded by a presence flag (0 = null, 1 = present)
        val fibeCard = this.fibeCard
        if (fibeCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fibeCard.writeToParcel(parcel, flags)
        }
        // writeStringList stores a null list as -1, which createStringArrayList turns back into
        // null, so this field needs no presence flag of its own.
        parcel.writeStringList(fiboElements)
        val helpModel = this.helpModel
        if (helpModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            helpModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FiboDetails> {
        override fun createFromParcel(parcel: Parcel): FiboDetails {
            return FiboDetails(
                if (parcel.readInt() == 0) null else FiboFibeCard.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) HelpModel.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FiboDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiboDetails> = Creator()
    }
}
