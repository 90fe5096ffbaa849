/*
 * Holds an address received as JSON and carries it between Android components as a Parcel. Gson
 * fills each nullable field from the key named in its annotation, and writeToParcel and Creator
 * must agree on field order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewAddressDetails(
    @field:SerializedName("addressLine1") val addressLine1: String? = null,
    @field:SerializedName("addressLine2") val addressLine2: String? = null,
    @field:SerializedName("landmark") val landmark: String? = null,
    @field:SerializedName("rType") val rType: String? = null,
    @field:SerializedName("city") val city: String? = null,
    @field:SerializedName("state") val state: String? = null,
    @field:SerializedName("pincode") val pincode: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the seven strings in constructor order. writeString accepts null, so a key missing
     * from the JSON comes back as null.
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
        /**
         * Reads by position, so this order must match writeToParcel; swapping city and state in
         * only one place silently swaps their values.
         */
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
