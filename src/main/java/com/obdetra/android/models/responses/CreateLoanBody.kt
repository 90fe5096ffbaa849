/*
 * Gson model of the body returned when a loan is created. It combines payment data (amount,
 * currency, timestamps, payment ids, status) with loan details and display text.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Amounts
 * are Strings and timestamps are Ints. providerPaymentId is an Int but rzpPaymentId is a String,
 * so callers must parse and null-check each one.
 */
data class CreateLoanBody (

	@SerializedName("amount")
	val amount : String?,
	@SerializedName("authorizedAt")
	val authorizedAt : Int?,
	@SerializedName("capturedAt")
	val capturedAt : Int?,
	@SerializedName("createdAt")
	val createdAt : Int?,
	@SerializedName("currency")
	val currency : String?,
	@SerializedName("dashMessage")
	val dashMessage : String?,
	@SerializedName("title")
	val title : String?,
	@SerializedName("header")
	val header : String?,
	@SerializedName("subHeader")
	val subHeader : String?,
	@SerializedName("amountTransferredTo")
	val amountTransferredTo : String?,
	@SerializedName("entity")
	val entity : String?,
	@SerializedName("loanAmount")
	val loanAmount : String?,
	@SerializedName("loanAccountNo")
	val loanAccountNo : String?,
	@SerializedName("productName")
	val productName : String?,
	@SerializedName("loanCreatedOn")
	val loanCreatedOn : String?,
	@SerializedName("paidTo")
	val paidTo : String?,
	@SerializedName("message")
	val message : String?,
	@SerializedName("providerPaymentId")
	val providerPaymentId : Int?,
	@SerializedName("rzpPaymentId")
	val rzpPaymentId : String?,
	@SerializedName("status")
	val status : String?,
	@SerializedName("validFlag")
	val validFlag : Boolean?
)
