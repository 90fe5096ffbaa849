/*
 * Maps each video KYC submission result onto KycJourneyViewModel. The submit loading flag is
 * cleared first, and a body status of 200 enables the call-to-action. Any other outcome fills
 * retryCount, both token fields, the retry label and the failure screen type, then sets verified
 * to false.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VideoKycMainResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the video KYC submission response; any status other than 200 is shown as a failure.
 */
internal class VideoKycResultCollector(
    private val viewModel: KycJourneyViewModel
) : FlowCollector<ApiResult<BaseResponseNew<VideoKycMainResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<VideoKycMainResponse>>): Unit {
        handleVideoKycResult(value)
    }

    private suspend fun handleVideoKycResult(result: ApiResult<BaseResponseNew<VideoKycMainResponse>>) {
        viewModel.submitLoading.value = false
        if (result is ApiResult.SuccessResult) {
            val data = result.data
            val statusCode = data?.statusCode
            // A null data gives a null statusCode, which falls through to the general failure
            // branch.
            if (statusCode == 200) {
                viewModel.ctaEnabled.value = true
            } else if (statusCode == 1024) {

                // The 1024 branch and the branch for other statuses set identical fields.
                // retryCount comes from the result's code, not from the body statusCode.
                viewModel.retryCount = result.code
                viewModel.sessionToken = data?.statusMsg
                viewModel.verificationToken = data?.statusDes
                viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
                viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                // Unlike the KYC details collector, this collector sets verified to false on
                // failure.
                viewModel.verified.value = false

            } else {

                viewModel.retryCount = result.code
                viewModel.sessionToken = data?.statusMsg
                viewModel.verificationToken = data?.statusDes
                viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
                viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                viewModel.verified.value = false

            }
        } else if (result is ApiResult.ErrorResult) {
            // An error result fills the same failure fields, taking the texts from its message and
            // description.
            viewModel.retryCount = result.code
            viewModel.sessionToken = result.message!!
            viewModel.verificationToken = result.description
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            viewModel.verified.value = false
        }

    }
}
