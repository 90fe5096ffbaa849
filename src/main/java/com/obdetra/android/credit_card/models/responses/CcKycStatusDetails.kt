/*
 * Parcelable KYC status details: only kycLink may be null, and the other two strings are required.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CcKycStatusDetails(
    val kycLink: String?,
    val kycJourney: String,
    val expiryNote: String
) : Parcelable
