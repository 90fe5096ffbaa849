package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

/**
 * Amounts are nullable Doubles, so null means no value rather than zero.
 */
class LoanDetails {
    @b_2("loanAmount")
    var loanAmount: Double? = null

    @b_2("repaidAmount")
    var repaidAmount: Double? = null

    @b_2("loanDate")
    var loanDate: String? = null

    @b_2("name")
    var name: String? = null
}
