/*
 * Holds a transaction check result in which only acknowledgementScreenType is required and every
 * other field defaults to null when left out.
 */
package com.obdetra.android.models.responses

data class VerifyTxnResponse(
	val acknowledgementScreenType: String,
	val currentBlock: String? = null,
	val txnId: String? = null,
	val resumeToken: String? = null,
	val conversionUrl: String? = null,
	val payload: String? = null,
	val signatureValue: String? = null,
	val requestParam: String? = null,
	val errorCodes: List<String>? = null,
	val nextCtaText: String? = null
)
