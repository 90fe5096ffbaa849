package com.obdetra.android.models.responses

import ga.c_2

/**
 * Every field is nullable, so readers must handle null for any of them. Amounts arrive as String
 * while timestamps and providerPaymentId are Int; validFlag as Boolean? keeps null distinct from
 * false.
 */
data class CreateLoanBody (

	@c_2("amount")
	val amount : String?,
	@c_2("authorizedAt")
	val authorizedAt : Int?,
	@c_2("capturedAt")
	val capturedAt : Int?,
	@c_2("createdAt")
	val createdAt : Int?,
	@c_2("currency")
	val currency : String?,
	@c_2("dashMessage")
	val dashMessage : String?,
	@c_2("title")
	val title : String?,
	@c_2("header")
	val header : String?,
	@c_2("subHeader")
	val subHeader : String?,
	@c_2("amountTransferredTo")
	val amountTransferredTo : String?,
	@c_2("entity")
	val entity : String?,
	@c_2("loanAmount")
	val loanAmount : String?,
	@c_2("loanAccountNo")
	val loanAccountNo : String?,
	@c_2("productName")
	val productName : String?,
	@c_2("loanCreatedOn")
	val loanCreatedOn : String?,
	@c_2("paidTo")
	val paidTo : String?,
	@c_2("message")
	val message : String?,
	@c_2("providerPaymentId")
	val providerPaymentId : Int?,
	@c_2("rzpPaymentId")
	val rzpPaymentId : String?,
	@c_2("status")
	val status : String?,
	@c_2("validFlag")
	val validFlag : Boolean?
)
