/*
 * Gson target for a loan listing response that holds the loan entries and the amount of limit
 * already used.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ViewTransactionDetails {
    @SerializedName("loandetails")
    var loanDetails: ArrayList<LoanDetails>? = null

    @SerializedName("usedESLimit")
    var usedESLimit: Double? = null
}
