/*
 * Receives one loan's repayment summary from JSON through Gson; every field is nullable, so a key
 * missing from the response leaves its field null, and the dates and tenure stay as raw strings.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class TransactionDetails {
    @SerializedName("accountNumber")
    var accountNumber: String? = null

    @SerializedName("customerName")
    var customerName: String? = null

    @SerializedName("emiAmount")
    var emiAmount: Double? = null

    @SerializedName("firstEMIDate")
    var firstEMIDate: String? = null

    @SerializedName("lastEMIDate")
    var lastEMIDate: String? = null

    @SerializedName("loanStatus")
    var loanStatus: String? = null

    @SerializedName("tenure")
    var tenure: String? = null

    @SerializedName("totalDueAmount")
    var totalDueAmount: Double? = null
}
