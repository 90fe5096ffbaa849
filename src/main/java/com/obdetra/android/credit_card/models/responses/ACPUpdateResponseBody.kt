/*
 * Carries a numeric code and its text, parcelled as an Int followed by a String.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

data class ACPUpdateResponseBody(
    val code:Int,
    val description:String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. The !! always succeeds here because
     * description is non-null, so the string written is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<ACPUpdateResponseBody> {
        override fun createFromParcel(parcel: Parcel): ACPUpdateResponseBody {
            return ACPUpdateResponseBody(parcel)
        }

        override fun newArray(size: Int): Array<ACPUpdateResponseBody?> {
            return arrayOfNulls(size)
        }
    }


}
