/*
 * Collects the send-OTP API result for CcOnboardingViewModel and clears the loading flag the
 * request set. That flag is otpLoading for a resend and onboardingLoading otherwise. Status 200
 * stores the token reference id as applicationId. Other statuses set otpError to statusMsg.
 * Transport errors also fill the error-screen fields and show retry.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcSendOTPResponse
import com.obdetra.android.models.responses.BaseResponseNew
import app.ack.AcknowledgementFragment
import app.util.ResponseCodeRanges
import kotlinx.coroutines.flow.FlowCollector

class SendOtpCollector(private val isResend: Boolean, private val viewModel: CcOnboardingViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<CcSendOTPResponse>?>?> {
    override suspend fun emit(result: ApiResult<BaseResponseNew<CcSendOTPResponse>?>?) {
        if (isResend)
            viewModel.otpLoading.value = false
        else viewModel.onboardingLoading.value = false
        when (result) {
            null -> {}
            is ApiResult.SuccessResult -> {
                // statusLoading is set true on both success and error, but a null emission leaves
                // it untouched.
                viewModel.statusLoading.value = true
                val response = result.data
                when (response?.statusCode) {
                    // A null data gives a null status and takes the else arm, which sets otpError
                    // to null.
                    200 -> viewModel.applicationId = response!!.body?.tokenReferenceId
                    else -> viewModel.otpError.value = response?.statusMsg
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.statusLoading.value = true
                viewModel.otpError.value = result.message
                viewModel.currentIndex = result.code
                viewModel.applicationNumber = result.description!!
                viewModel.errorMessage = result.message
                viewModel.retryText = viewModel.fibeApplication.getString(R.string.cta_retry)
                viewModel.currentScreen = ResponseCodeRanges.toScreenState(viewModel.currentIndex)
                viewModel.fiboErrorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.retryVisible.value = true
            }
        }
    }
}
