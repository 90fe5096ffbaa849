/*
 * Gson fills a loan's amount, repaid amount, date string and name; every field is nullable and
 * starts null.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class LoanDetails {
    @SerializedName("loanAmount")
    var loanAmount: Double? = null

    @SerializedName("repaidAmount")
    var repaidAmount: Double? = null

    @SerializedName("loanDate")
    var loanDate: String? = null

    @SerializedName("name")
    var name: String? = null
}
