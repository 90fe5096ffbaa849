package com.obdetra.android.models.requests

import ga.c_2

/**
 * mobileNumber is nullable, so an instance can be built without a number.
 */
data class ContactDetails(
    @field:c_2("mobileNumber")
    val mobileNumber: String?
)
