/*
 * Holds company and office details parsed by Gson and makes them parcelable. The fields are
 * written as strings in declaration order, and Creator rebuilds the object by reading the same six
 * slots in sequence.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewCompanyDetails(
    @field:SerializedName("companyName") val companyName: String? = null,
    @field:SerializedName("officeArea") val officeArea: String? = null,
    @field:SerializedName("landmark") val landmark: String? = null,
    @field:SerializedName("officeCity") val officeCity: String? = null,
    @field:SerializedName("officePincode") val officePincode: String? = null,
    @field:SerializedName("designation") val designation: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * This order is the parcel layout. A new field must be added here and in createFromParcel at
     * the same position, or every later field shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(companyName)
            writeString(officeArea)
            writeString(landmark)
            writeString(officeCity)
            writeString(officePincode)
            writeString(designation)
        }
    }

    class Creator : Parcelable.Creator<ViewCompanyDetails> {
        override fun createFromParcel(src: Parcel) =
            ViewCompanyDetails(
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString()
            )

        /**
         * Returns an array with size slots, each null, for code that unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<ViewCompanyDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewCompanyDetails> = Creator()
    }
}
