/*
 * Plain holder for bankId, instiId and bankName, each optional and defaulting to null.
 */
package com.obdetra.android.models.requests

data class BankStatementObject(
    val bankId: Int? = null,
    val instiId: String? = null,
    val bankName: String? = null
)
