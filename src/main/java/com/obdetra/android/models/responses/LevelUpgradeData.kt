/*
 * Holds a level-upgrade icon, title and message that Gson fills from the serialized names. It
 * writes them to a Parcel in a fixed order, and the Parcel constructor reads them back in that
 * order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LevelUpgradeData (
    @SerializedName("icon")
    val icon: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An icon of 5 is written as the ints 1 then 5, while a null icon is written as a single
        // 0.
        if (icon == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelUpgradeData> {
        override fun createFromParcel(parcel: Parcel): LevelUpgradeData {
            return LevelUpgradeData(parcel)
        }

        override fun newArray(size: Int): Array<LevelUpgradeData?> {
            return arrayOfNulls(size)
        }
    }

}
