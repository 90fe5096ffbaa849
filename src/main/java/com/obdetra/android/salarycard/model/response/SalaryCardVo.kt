/*
 * Gson fills the salary card minimum transaction amount, journey status and KYC type; all three
 * start null.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class SalaryCardVo {
    @SerializedName("scMinTransactionAmt")
    var scMinTransactionAmt: Double? = null

    @SerializedName("journeyStatus")
    var journeyStatus: String? = null

    @SerializedName("kycType")
    var kycType: String? = null
}
