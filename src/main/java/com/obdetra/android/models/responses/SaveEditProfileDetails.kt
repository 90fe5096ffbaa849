/*
 * Carries a nullable code string and a nullable isBankChanged flag, filled by Gson from the JSON
 * keys code and isBankChanged and passed between Android components as a Parcelable; writeToParcel
 * and CREATOR must handle the fields in the same order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SaveEditProfileDetails(
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("isBankChanged") val isBankChanged: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        // A nullable Boolean is written as a presence int, then the value if present: null gives
        // 0, true gives 1 then 1, and false gives 1 then 0.
        if (isBankChanged == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isBankChanged) 1 else 0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveEditProfileDetails> =
            object : Parcelable.Creator<SaveEditProfileDetails> {
                // The presence int is read first, and a second int is read only when it is
                // nonzero, mirroring writeToParcel.
                override fun createFromParcel(source: Parcel): SaveEditProfileDetails =
                    SaveEditProfileDetails(
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0
                    )

                override fun newArray(size: Int): Array<SaveEditProfileDetails?> = arrayOfNulls(size)
            }
    }
}
