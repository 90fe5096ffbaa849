/*
 * Gson wrapper for the loan-creation reply: JSON "body" maps to createLoanBody, alongside the
 * status code, message and description.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class CreateLoanResponse (

	@SerializedName("body")
	val createLoanBody : CreateLoanBody?,
	@SerializedName("statusCode")
	val statusCode : Int?,
	@SerializedName("statusMsg")
	val statusMsg : String?,
	@SerializedName("statusDesc")
	val statusDesc : String?
)
