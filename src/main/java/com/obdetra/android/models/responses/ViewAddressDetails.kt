package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import ga.c_2

data class ViewAddressDetails(
    @field:c_2("addressLine1") val addressLine1: String? = null,
    @field:c_2("addressLine2") val addressLine2: String? = null,
    @field:c_2("landmark") val landmark: String? = null,
    @field:c_2("rType") val rType: String? = null,
    @field:c_2("city") val city: String? = null,
    @field:c_2("state") val state: String? = null,
    @field:c_2("pincode") val pincode: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the seven strings in constructor order. createFromParcel reads them back by position,
     * so reordering, adding or removing a field here needs the same change there. A null value is
     * written and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(landmark)
            writeString(rType)
            writeString(city)
            writeString(state)
            writeString(pincode)
        }
    }

    class Creator : Parcelable.Creator<ViewAddressDetails> {
        override fun createFromParcel(src: Parcel) =
            ViewAddressDetails(
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString()
            )

        override fun newArray(size: Int): Array<ViewAddressDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewAddressDetails> = Creator()
    }
}
