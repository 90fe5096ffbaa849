/*
 * Asks for tenure options by loan amount. The promo code may be left out.
 */
package com.obdetra.android.models.requests

data class TenureRequest(
    val loanAmount: Double,
    val promoCode: String? = null
) : BaseDataRequest()
