/*
 * Wraps a single required loan id as a BaseDataRequest subclass.
 */
package com.obdetra.android.models.requests

data class FetchLoanCancelData(val loanId: String) :BaseDataRequest()
