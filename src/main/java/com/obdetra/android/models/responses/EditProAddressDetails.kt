/*
 * Carries an address record that Gson decodes and passes on as a Parcelable, and builds a display
 * line from two of its fields.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProAddressDetails(
    @field:SerializedName("address") val address: String?,
    @field:SerializedName("city") val city: String?,
    @field:SerializedName("landmark") val landmark: String?,
    @field:SerializedName("maskedPincode") val maskedPincode: String?,
    @field:SerializedName("rType") val rType: String?,
    @field:SerializedName("state") val state: String?
) : Parcelable {

    /**
     * Joins address and landmark with a space on each read, so a null part prints as "null", for
     * example "12 Main St null"; outside the constructor, it is left out of the parcel and of
     * equals.
     */
    val fullAddress: String
        get() = "$address $landmark"
}
