package com.obdetra.android.models.responses

import android.os.Parcelable
import ga.c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProAddressDetails(
    @field:c_2("address") val address: String?,
    @field:c_2("city") val city: String?,
    @field:c_2("landmark") val landmark: String?,
    @field:c_2("maskedPincode") val maskedPincode: String?,
    @field:c_2("rType") val rType: String?,
    @field:c_2("state") val state: String?
) : Parcelable {

    /**
     * A null part prints as "null": address "A1" with null landmark gives "A1 null".
     */
    val fullAddress: String
        get() = "$address $landmark"
}
