package com.obdetra.android.models.responses

import ga.c_2

/**
 * All four account fields are nullable; check each before display.
 */
data class ErrorAutopaymentResponse(
    @c_2("accountNo") val accountNo: String?,
    @c_2("bankName") val bankName: String?,
    @c_2("ifsc") val ifsc: String?,
    @c_2("name") val name: String?
)
