package com.obdetra.android.models.responses

import ga.c_2

/**
 * Both ids are nullable Int, so callers must handle a missing id.
 */
data class CreateTransitLoanBody(
    @c_2("transitLoanId")
    val transitLoanId: Int?,
    @c_2("carrierId")
    val carrierId: Int?
)
