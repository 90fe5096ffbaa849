/*
 * Carries a repayment's type, amount and optional account and due-amount details as a Parcelable
 * value.
 */
package com.obdetra.android.models.requests

import android.os.Parcelable

/**
 * Parcelize generates the parcel code from the constructor properties only.
 */
@kotlinx.parcelize.Parcelize
data class RepaymentReq(
    val responseDate: String? = null,
    val transactionType: String,
    val repaymentType: String,
    val amount: Double,
    val carrier_id: Int? = null,
    val account_no: ArrayList<String>? = null,
    val nextDueAmountMap: Map<String, Double>? = null
) : Parcelable
