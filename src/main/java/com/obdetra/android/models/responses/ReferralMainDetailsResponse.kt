package com.obdetra.android.models.responses

/**
 * Wraps one required ReferralDetails. It is not Parcelable and has no ColumnName mapping.
 */
data class ReferralMainDetailsResponse(val referralDetails: ReferralDetails)
