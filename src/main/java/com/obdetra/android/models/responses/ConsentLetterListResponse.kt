/*
 * Wraps the optional list of consent letters and a note. The list is parcelled as a presence
 * marker, then a count, then each entry, and the note follows.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentLetterListResponse(
    @field:SerializedName("consentLetterDetails")
    val consentLetterList: List<ConsentLetterList>?,
    // The note shown under the letters
    @field:SerializedName("note")
    val note: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().run {
            // The range end is read once, when the loop starts, so the count is consumed before
            // any entry. A marker of 1 with a count of 0 gives an empty list, not null.
            if (this == 0) null else mutableListOf<ConsentLetterList>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(ConsentLetterList.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (consentLetterList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(consentLetterList.size)
            consentLetterList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The note is written last, after every list entry, which matches the order the
        // constructor reads it in.
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentLetterListResponse> {
        override fun createFromParcel(parcel: Parcel): ConsentLetterListResponse {
            return ConsentLetterListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConsentLetterListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
