/*
 * Handles login OTP verification results: it clears captchaLoading, then sets transactionPending
 * or errorLiveMessage on the view model. A 200 response is accepted when its body carries no
 * requestId, or one equal to the request's. A mismatched id sets only the error message. Other
 * status codes and error results post their message and set transactionPending to false.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.requests.VerifyLoginOtpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import kotlinx.coroutines.flow.FlowCollector

// Collects login OTP verification responses and checks the returned request id
private class VerifyLoginOtpCollector(
    val model: KycJourneyViewModel,
    val request: VerifyLoginOtpRequest
) : FlowCollector<ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>> {
    override suspend fun emit(
        value: ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>
    ) {
        model.captchaLoading.value = false

        if (value is ApiResult.SuccessResult) {
            if (value.data?.statusCode == 200) {
                if ((value.data?.body)?.requestId != null) {
                    // On a mismatch transactionPending is left unchanged, unlike the failure
                    // branches below, which explicitly set it to false.
                    if ((value.data?.body)?.requestId == request.requestId) {
                        model.transactionPending.value = true
                    } else {
                        model.errorLiveMessage.value = "There is some technical issue"
                    }
                } else {
                    model.transactionPending.value = true
                }
            } else {
                model.errorLiveMessage.value = value.data?.statusMsg
                model.transactionPending.value = false
            }
        } else if (value is ApiResult.ErrorResult) {
            model.errorLiveMessage.value = value.description
            model.transactionPending.value = false
        }
    }
}
