package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

/**
 * Every flag here is a nullable Boolean, so null stays a third state apart from true and false.
 */
class InterestFreeBenefitResponse {
    @b_2("isBenefitEligible")
    var isBenefitEligible: Boolean? = null

    @b_2("statusMessage")
    var statusMessage: String? = null

    @b_2("zeroIntText")
    var zeroIntText: String? = null

    @b_2("hasNonScLoan")
    var hasNonScLoan: Boolean? = null

    @b_2("salaryCardDetails")
    var salaryCardDetails: SalaryCardDetails? = null
}
