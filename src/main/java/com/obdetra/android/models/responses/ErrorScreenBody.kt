package com.obdetra.android.models.responses

import ga.c_2

/**
 * autopaymentResponse may be null, so callers must handle its absence.
 */
data class ErrorScreenBody(
    @c_2("autopaymentResponse") val autopaymentResponse: ErrorAutopaymentResponse?
)
