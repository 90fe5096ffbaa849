/*
 * Wraps a single status text string in a value-compared data class.
 */
package com.obdetra.android.models

data class PaymentStatusData(
    val text: String
)
