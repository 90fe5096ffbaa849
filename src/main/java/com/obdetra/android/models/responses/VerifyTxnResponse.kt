package com.obdetra.android.models.responses

/**
 * currentBlock stays null unless a value is passed.
 */
data class VerifyTxnResponse(
	val acknowledgementScreenType: String,
	val currentBlock: String? = null
)
