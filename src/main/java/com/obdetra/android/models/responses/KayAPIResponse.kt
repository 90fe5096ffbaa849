/*
 * Carries an API response made of a single Values object through an Android Parcel, and the parcel
 * holds only what Values writes.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class KayAPIResponse(
    val values: Values
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<KayAPIResponse> = object : Parcelable.Creator<KayAPIResponse> {
            // Reads back through Values.CREATOR to mirror writeToParcel, so both sides must stay
            // in step.
            override fun createFromParcel(parcel: Parcel) = KayAPIResponse(
                Values.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<KayAPIResponse?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        values.writeToParcel(out, flags)
    }
}
