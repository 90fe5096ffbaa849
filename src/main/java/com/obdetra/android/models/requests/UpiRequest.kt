/*
 * Carries an optional UPI transaction type, UPI id and carrier_id, each defaulting to null.
 */
package com.obdetra.android.models.requests

data class UpiRequest(
    val transactionType: String? = null,
    val upiId: String? = null,
    val carrier_id: Int? = null,
)
