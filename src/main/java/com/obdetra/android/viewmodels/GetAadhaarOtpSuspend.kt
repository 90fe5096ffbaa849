package com.obdetra.android.viewmodels

import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.GetAadhaarOtp
import com.obdetra.android.models.requests.JourneyRequest
import com.obdetra.android.models.requests.OtpRequest
import app.util.ApiEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Sets the loading flag that GetAadhaarOtpCollector clears on emission.
 */
internal suspend fun KycJourneyViewModel.getAadhaarOtpSuspend(isCaptchaLoading: Boolean) {
    if (isCaptchaLoading) {
        captchaLoading.value = true
    } else {
        editable.value = true
    }
    // A null or empty journeyId sends a request without a journey.
    val journeyReq = if (journeyId.isNullOrEmpty()) BaseDataRequest() else JourneyRequest(journeyId!!)
    val baseRequest = BaseRequest()
    // Null when mobileNumber or digiLockerCode is missing, so data goes unset. Type is RE_KYC only
    // when journeyId equals "RE_KYC".
    val otpReq =
        mobileNumber?.let { mobile ->
            digiLockerCode?.let { code ->
                OtpRequest(
                    mobileNumber = mobile,
                    digiLockerRefKey = code,
                    transactionId = getTransactionId(),
                    type = if (journeyId != "RE_KYC") "NORMAL" else "RE_KYC",
                )
            }
        }
    baseRequest.data = otpReq?.let { GetAadhaarOtp(it) }
    // flowOn moves only the upstream call to IO. The collector runs in the caller's context.
    ApiCallContinuation(ApiEndpoint.GET_AADHAAR_OTP, repository, baseRequest).execute().flowOn(Dispatchers.IO).collect(
        GetAadhaarOtpCollector(isCaptchaLoading, this),
    )
}
