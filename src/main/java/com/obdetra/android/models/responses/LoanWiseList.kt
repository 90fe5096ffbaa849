/*
 * Plain holder for a list title, date, integer item type and optional, default-null upcoming data.
 */
package com.obdetra.android.models.responses

data class LoanWiseList(
    val loanListTitle : String,
    val LoanListDate : String,
    val listItemType : Int,
    val unionLoanWiseList : UpcomingLoanwiseData? = null
)
