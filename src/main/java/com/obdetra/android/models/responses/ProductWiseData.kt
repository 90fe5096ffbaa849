/*
 * Holds one product's repayment summary as an immutable Parcelable value, covering due dates and
 * messages, amounts owed or prepayable, per-loan breakdowns and flags, so it can travel between
 * Android components in an Intent or Bundle.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties. Only the two upcoming-loan
 * fields and nextDueAmountMap accept null, and only upcomingLoanwiseData may be omitted, in which
 * case it defaults to null.
 */
@Parcelize
data class ProductWiseData(
    val allLoanAccNos: ArrayList<String>,
    val buttonFlag: Boolean,
    val buttonFlags: ButtonFlags,
    val dueDateMessage: String,
    val duesList: List<Dues>,
    val nextDueAmount: Double,
    val nextDueDate: String,
    val nextDueObject: NextDueObject,
    val otherDueDateMessage: String,
    val otherLoanwiseData: List<UpcomingLoanwiseData>,
    val overDueFlag: Boolean,
    val prePayAmt: Double,
    val prePayMsg: String,
    val salaryCardAccounts: List<String>,
    val salaryCardDue: Double,
    val scAmountToAdd: Double,
    val totalAmountTobePaid: Double,
    val type: String,
    val upcomingLoanAccNos: ArrayList<String>?,
    val upcomingLoanwiseData: List<UpcomingLoanwiseData>? = null,
    val nextDueAmountMap: HashMap<String, Double>?

) : Parcelable
