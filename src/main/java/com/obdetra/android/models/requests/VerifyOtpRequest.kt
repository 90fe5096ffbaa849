/*
 * Pairs an OTP with its session and journey type; the last field defaults to null.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.SuspendAndHoldData

data class VerifyOtpRequest(val otp: String, val sessionId: String?, val journeyType: String?, val suspendAndHoldData: SuspendAndHoldData? = null)
