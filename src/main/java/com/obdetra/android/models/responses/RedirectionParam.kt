package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * All fields are nullable strings, amount and tenure included, so callers must parse and
 * null-check them.
 */
data class RedirectionParam(
    @ColumnName("amount")
    val amount: String?,
    @ColumnName("checksum")
    val checksum: String?,
    @ColumnName("currency")
    val currency: String?,
    @ColumnName("entity")
    val entity: String?,
    @ColumnName("newUser")
    val newUser: String?,
    @ColumnName("providerPayment_id")
    val providerPaymentId: String?,
    @ColumnName("status")
    val status: String?,
    @ColumnName("tenure")
    val tenure: String?
)
