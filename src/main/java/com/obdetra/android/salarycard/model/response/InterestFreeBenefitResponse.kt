/*
 * Carries the interest-free benefit answer that Gson parses, with a nested SalaryCardDetails
 * holding the amounts and transactions.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class InterestFreeBenefitResponse {
    /**
     * Nullable, so a missing key stays null rather than reading as not eligible.
     */
    @SerializedName("isBenefitEligible")
    var isBenefitEligible: Boolean? = null

    @SerializedName("statusMessage")
    var statusMessage: String? = null

    @SerializedName("zeroIntText")
    var zeroIntText: String? = null

    @SerializedName("hasNonScLoan")
    var hasNonScLoan: Boolean? = null

    @SerializedName("salaryCardDetails")
    var salaryCardDetails: SalaryCardDetails? = null
}
