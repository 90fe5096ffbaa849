package com.obdetra.android.models.responses

/**
 * Wraps one required ReferralDetails. It is not Parcelable and has no SerializedName mapping.
 */
data class ReferralMainDetailsResponse(val referralDetails: ReferralDetails)
