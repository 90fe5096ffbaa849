/*
 * Holds one loan's repayment amounts, status flags and display messages as an immutable value that
 * Android can pass between components, with the Parcelable code generated from the constructor
 * properties.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plugin writes and reads every constructor property in declaration order, so each property's
 * type, including ButtonFlags, must be one it can parcel.
 */
@Parcelize
data class LoanwiseData(
    val advancePayment: Double,
    val buttonFlag: Boolean,
    val buttonFlags: ButtonFlags,
    val chargesMsg: String,
    val dueDateMessage: String,
    val ecsFlag: Boolean,
    val emiAmount: Double,
    val isNextDue: Boolean,
    val loanNumber: String,
    val merchantName: String,
    val nextDueDate: String,
    val noPaidEmi: String,
    val overDueFlag: Boolean,
    val prePayAmt: Double,
    val prePayMsg: String,
    val prepaidAmt: Double,
    val principalAmount: Double,
    val referralBenefit: Double,
    val salaryCardAccounts: List<String>,
    val salaryCardDue: Double,
    val scAmountToAdd: Double,
    val totalAmountTobePaid: Double,
    val totalCharge: Double,
    val totalDueAmount: Double,
    val totalLoanAmount: Double,
    val totalPaidAmount: Double,
    val overdueAmount: Double,
    val type: String,
    val emiMessage: String
) : Parcelable
