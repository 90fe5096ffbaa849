/*
 * Holds a modal's call-to-action text, optional flag, list of Item entries, title and type as Gson
 * reads them from JSON, and carries them between Android components in a Parcel. The private
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them. CREATOR
 * is the entry point Android uses to rebuild the object.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComputationalModalData(
    @field:SerializedName("ctaMessage")
    val ctaMessage: String,
    @field:SerializedName("isOptional")
    val isOptional: Boolean,
    @field:SerializedName("items")
    val items: ArrayList<Item>,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("type")
    val type: String
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        arrayListOf<Item>().apply {
            // The count is written just before the list and tells how many Item records follow, so
            // a count of 0 gives an empty list.
            val size = parcel.readInt()
            for(i in 0 until size)
                add(Item.CREATOR.createFromParcel(parcel))
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaMessage)
        parcel.writeInt(if(isOptional) 1 else 0)
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComputationalModalData> {
        override fun createFromParcel(parcel: Parcel): ComputationalModalData {
            return ComputationalModalData(parcel)
        }

        override fun newArray(size: Int): Array<ComputationalModalData?> {
            return arrayOfNulls(size)
        }
    }
}
