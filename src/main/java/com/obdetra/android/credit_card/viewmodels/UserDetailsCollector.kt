/*
 * Handles the user-details result for the OTP screen's view model. Loading is cleared first. A
 * SuccessResult with statusCode 200 stores its body in viewModel.userDetails and enables the CTA.
 * Any other status, including null data, and any ErrorResult post the message and disable the CTA,
 * so the CTA is enabled only once details are stored.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import com.obdetra.android.credit_card.models.responses.UserDetailsOnBoardingResponse
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsCollector(
    private val viewModel: CcOtpVerificationViewModel
) : FlowCollector<ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>>) {
        onUserDetailsResponse(value)
    }

    private suspend fun onUserDetailsResponse(result: ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>>) {
        viewModel.loadingState.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                when (result.data?.statusCode) {
                    200 -> {
                        viewModel.userDetails = result.data!!.body
                        viewModel.ctaEnabled.value = true
                    }

                    else -> {
                        viewModel.postErrorMessage(result.data?.statusMsg)
                        viewModel.ctaEnabled.value = false
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.postErrorMessage(result.message)
                viewModel.ctaEnabled.value = false
            }
        }
    }
}
