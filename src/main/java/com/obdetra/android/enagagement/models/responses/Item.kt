/*
 * Holds one coin transaction row decoded from JSON and parcels its five values in constructor
 * order. createFromParcel reads them back in the same positions.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("subText")
    val subText: String,
    @SerializedName("txnDate") val txnDate : String,
    @SerializedName("txnType") var txnType : String,
    val type : Int = 1)
     : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coins)
        parcel.writeString(subText)
        parcel.writeString(txnDate)
        parcel.writeString(txnType)
        // type has no SerializedName yet is still parcelled. The read restores the written value, not
        // the constructor default of 1.
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // The order is coins, subText, txnDate, txnType, type, matching the writes above. Any
            // readString()!! throws a NullPointerException if a null string is met in place of a
            // non-null field.
            return Item(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
