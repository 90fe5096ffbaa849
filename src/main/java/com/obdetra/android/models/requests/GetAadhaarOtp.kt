/*
 * Nests a whole OtpRequest object inside a BaseDataRequest subclass instead of copying its fields.
 */
package com.obdetra.android.models.requests

data class GetAadhaarOtp(val otpRequest: OtpRequest): BaseDataRequest()
