/*
 * Loan creation request that can also be written to a Parcel: loanAmount and otpCode are required,
 * productDetail must be passed but may be null, and the rest default to null.
 */
package com.obdetra.android.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties.
 */
@Parcelize
data class  LoanCreationRequest(
    val loanAmount: Double,
    val promoCode: String? = null,
    val productDetail: ProductDetail?,
    val otpCode: String,
    val isLowIncomeConsent: Boolean? = null,
    val isCrossSellRequired: Boolean? = null,
    val tpLeadId: Int? = null,
    val provider: String? = null,
    val leadId: String? = null,
    val isSalaried: Boolean? = null,
    val leadConsent: Boolean? = null,
    val tenure: Int? = null,
    val referralCode: String? = null

): BaseDataRequest(), Parcelable
