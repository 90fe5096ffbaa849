/*
 * Holds one nullable mobile number, serialized by Gson under mobileNumber.
 */
package com.obdetra.android.models.requests

import com.google.gson.annotations.SerializedName

data class ContactDetails(
    @field:SerializedName("mobileNumber")
    val mobileNumber: String?
)
