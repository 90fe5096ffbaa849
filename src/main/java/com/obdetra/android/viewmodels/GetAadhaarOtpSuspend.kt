/*
 * Sends the Aadhaar OTP request for the KYC view model. It raises a busy flag and builds the
 * request from the stored Aadhaar number, share code and captcha session id. It then collects the
 * repository's result flow through GetAadhaarOtpCollector, which lowers the same flag. Both must
 * get the same isCaptchaLoading value so the flag raised here is the one that gets cleared.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.GetAadhaarOtp
import com.obdetra.android.models.requests.JourneyRequest
import com.obdetra.android.models.requests.OtpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import app.util.ApiEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun KycJourneyViewModel.getAadhaarOtpSuspend(isCaptchaLoading: Boolean) {
    if (isCaptchaLoading) {
        captchaLoading.value = true
    } else {
        editable.value = true
    }
    val journeyReq = if (journeyId.isNullOrEmpty()) BaseDataRequest() else JourneyRequest(journeyId!!)
    val baseRequest = BaseRequest()
    // Null when the Aadhaar number or share code is missing, so data goes unset. Type is RE_KYC
    // only when journeyId equals "RE_KYC".
    val otpReq =
        getAadhaarNumber()?.let { aadhaar ->
            getShareCode()?.let { code ->
                OtpRequest(
                    aadhaar = aadhaar,
                    securityCode = code,
                    sessionId = captchaSessionId,
                    customerJourney = if (journeyId != "RE_KYC") "NORMAL" else "RE_KYC",
                )
            }
        }
    baseRequest.data = otpReq?.let { GetAadhaarOtp(it) }
    // flowOn moves only the upstream request to Dispatchers.IO. The collector's model updates run
    // in the caller's context.
    repository.apiCall<BaseResponseNew<KycMainResponse>>(ApiEndpoint.GET_AADHAAR_OTP, baseRequest).flowOn(Dispatchers.IO).collect(
        GetAadhaarOtpCollector(isCaptchaLoading, this),
    )
}
