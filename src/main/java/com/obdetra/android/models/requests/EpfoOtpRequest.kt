/*
 * Request holding one required EPFO OTP value typed as an Int.
 */
package com.obdetra.android.models.requests

data class EpfoOtpRequest(
    val epfoOtp: Int
) : BaseDataRequest()
