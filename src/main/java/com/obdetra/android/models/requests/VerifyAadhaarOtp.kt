/*
 * Wraps an OTP verification request inside the shared base request type.
 */
package com.obdetra.android.models.requests

data class VerifyAadhaarOtp(val verifyOtpRequest: VerifyOtpRequest) : BaseDataRequest()
