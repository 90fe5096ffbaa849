package com.obdetra.android.enagagement.models.responses

/**
 * Plain holder: all fields required, with no SerializedName mapping or Parcelable support.
 */
data class SpinWinDetails(
    val isEligibleForSpin: Boolean,
    val remainingSpins: String,
    val title: String
)
