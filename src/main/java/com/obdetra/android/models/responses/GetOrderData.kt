/*
 * Holds an order's description, list of NachSection and title, as parsed by Gson, and parcels them
 * in that order. The list gets a flag and a size, and each element gets its own flag, so a null
 * list and null entries both survive the round trip.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetOrderData(

    @SerializedName("description")
    val description: String?,

    @SerializedName("nachSection")
    val nachSection: List<NachSection?>?,

    @SerializedName("title")
    val title: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(description)
            if (nachSection==null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(nachSection.size)
                nachSection.forEach {
                    // A null entry writes only flag 0 and moves on to the next element, and the
                    // size written above still counts it.
                    it ?: run {
                        writeInt(0)
                        return@forEach
                    }
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetOrderData> {

        override fun createFromParcel(parcel: Parcel): GetOrderData {
            val description = parcel.readString()
            // For example, the list [a, null] is written as 1, 2, 1, a's data, 0, and this reads
            // it back as a two-element list whose second entry is null.
            val nachSection = if (parcel.readInt()==0) null else
                parcel.readInt().let { size -> ArrayList<NachSection?>(size).apply {
                    for (i in 0 until size)
                        add(if (parcel.readInt()==0) null else NachSection.CREATOR.createFromParcel(parcel))
                } }
            // The title comes last because writeToParcel writes it after the whole list.
            val title = parcel.readString()
            return GetOrderData(description, nachSection, title)
        }

        override fun newArray(size: Int): Array<GetOrderData?> {
            return arrayOfNulls<GetOrderData?>(size)
        }
    }



}
