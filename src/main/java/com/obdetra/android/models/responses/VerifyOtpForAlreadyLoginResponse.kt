/*
 * Holds only an optional request id and is not Parcelable.
 */
package com.obdetra.android.models.responses

data class VerifyOtpForAlreadyLoginResponse (
	val requestId: String?
)
