/*
 * Turns each API result carrying a JSON body into view model state, and always clears the pincode
 * loading flag first. A success sets or clears the pincode verification error based on the gateway
 * status. An error fills the view model's error-screen fields and shows the retry control.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class SaveResponseCollector<T>(private val viewModel: CcOnboardingViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JSONObject?>>> {
    override suspend fun emit(response: ApiResult<BaseResponseNew<JSONObject?>>): Unit =
        with(viewModel) {
            pincodeLoading.value = false
            when (response) {
                is ApiResult.SuccessResult -> {
                    val gatewayResponse = response.data
                    val gatewayStatus = gatewayResponse?.statusCode
                    // A null status, or a status outside the gateway range, clears the message by
                    // setting an empty string.
                    if (gatewayStatus != null && gatewayStatus in ResponseCodeRanges.gatewayRange) {
                        pincodeVerifyError.value = gatewayResponse?.statusDes
                    } else {
                        pincodeVerifyError.value = ""
                    }
                }
                is ApiResult.ErrorResult -> {
                    pincodeVerifyError.value = ""
                    currentIndex = response.code
                    // The non-null assertion throws if the error result has no description.
                    applicationNumber = response.description!!
                    errorMessage = response.message
                    retryText = appContext.getString(R.string.cta_retry)
                    // This value is derived from the code just stored in currentIndex, so that
                    // assignment must come first.
                    currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                    animationType = FIBO_ERROR_DEFAULT
                    retryVisible.value = true
                }
            }
        }
}
