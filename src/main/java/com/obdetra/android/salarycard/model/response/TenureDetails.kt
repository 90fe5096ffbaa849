/*
 * Holds one tenure option and its limit. Gson fills it from JSON by the serialized names, and it
 * travels between Android components as a Parcelable whose parcel constructor reads fields in the
 * same order writeToParcel writes them.
 */
package com.obdetra.android.salarycard.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TenureDetails() : Parcelable {
    @SerializedName("tenure")
    var tenure: String? = null

    @SerializedName("limit")
    var limit: Double? = null

    constructor(parcel: Parcel) : this() {
        tenure = parcel.readString()
        // writeValue tags the type, so a null limit reads back as null; the safe cast also gives
        // null if the stored value is not a Double.
        limit = parcel.readValue(Double::class.java.classLoader) as? Double
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tenure)
        parcel.writeValue(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenureDetails> {
        override fun createFromParcel(parcel: Parcel): TenureDetails {
            return TenureDetails(parcel)
        }

        override fun newArray(size: Int): Array<TenureDetails?> {
            return arrayOfNulls(size)
        }
    }
}
