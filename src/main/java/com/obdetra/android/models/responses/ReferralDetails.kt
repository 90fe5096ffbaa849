package com.obdetra.android.models.responses

/**
 * Plain holder with four non-null strings, no SerializedName mapping or Parcelable support.
 */
data class ReferralDetails(val referCode: String,val header: String, val subHeader: String, val referralText: String)
