/*
 * Gson maps product settings, including a list of TenureDetails, from JSON.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class ProductInfo {
    /**
     * The JSON key stays as spelled here; only the Kotlin property name differs.
     */
    @SerializedName("deafultTenure")
    var defaultTenure: String? = null

    @SerializedName("minTxnAmount")
    var minTxnAmount: Int? = null

    @SerializedName("tenureDetails")
    var tenureDetails: ArrayList<TenureDetails>? = null
}
