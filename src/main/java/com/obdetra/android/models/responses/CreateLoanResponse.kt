package com.obdetra.android.models.responses

import ga.c_2

/**
 * Key "body" is held as createLoanBody; every field may be null.
 */
data class CreateLoanResponse (

	@c_2("body")
	val createLoanBody : CreateLoanBody?,
	@c_2("statusCode")
	val statusCode : Int?,
	@c_2("statusMsg")
	val statusMsg : String?,
	@c_2("statusDesc")
	val statusDesc : String?
)
