package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

class SalaryCardVo {
    /**
     * Nullable Double, so an absent minimum is null rather than 0.0.
     */
    @b_2("scMinTransactionAmt")
    var scMinTransactionAmt: Double? = null

    @b_2("journeyStatus")
    var journeyStatus: String? = null

    @b_2("kycType")
    var kycType: String? = null
}
