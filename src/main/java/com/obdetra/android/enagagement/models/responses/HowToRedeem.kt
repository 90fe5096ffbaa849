/*
 * Holds an optional header and a list of steps decoded from JSON. It is parcelled as the header,
 * then the step count, then each step through its own writeToParcel; createFromParcel reads them
 * back in that order.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HowToRedeem(
    @SerializedName("header")
    val header: String?=null,
    @SerializedName("steps")
    val steps: ArrayList<ListItem>
)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // The count tells the reader how many steps follow. With zero steps, the reader's repeat
        // runs zero times and gives an empty list.
        parcel.writeInt(steps.size)
        steps.iterator().forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HowToRedeem> {
        override fun createFromParcel(parcel: Parcel): HowToRedeem {
            // The header is nullable, so no !! is used here: a null written by writeString comes
            // back as null.
            val headerText = parcel.readString()
            val steps = arrayListOf<ListItem>()
            repeat(parcel.readInt()) {
                steps.add(ListItem.CREATOR.createFromParcel(parcel))
            }
            return HowToRedeem(headerText, steps)
        }

        override fun newArray(size: Int): Array<HowToRedeem?> {
            return arrayOfNulls(size)
        }
    }


}
