/*
 * Collects the onboarding question-and-answer API result and writes its outcome into the shared
 * CcOnboardingViewModel. Each emission first clears onboardingLoading, then on status 200
 * publishes the question list and hides retry. For any other status, or a transport ErrorResult,
 * it fills the view model's error fields: code, messages, button text, screen type and animation.
 * It then shows retry. Server-range statuses always get SCREEN_FAILURE with an OK button; other
 * failures map the code to a screen through ResponseCodeRanges and offer a retry button.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcOnboardingQueAnsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

class OnboardingQuestionsCollector(private val viewModel: CcOnboardingViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<CcOnboardingQueAnsResponse>?>?> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<CcOnboardingQueAnsResponse>?>?) {
        // Cleared before the when, so even a null emission ends the loading state.
        viewModel.onboardingLoading.value = false
        when (value) {
            null -> {}
            is ApiResult.SuccessResult -> {
                val ansResponse = value.data
                // A null data gives a null code, which counts as not 200 and lands in the else
                // branch below, keeping the previous currentIndex.
                val code = ansResponse?.statusCode

                if (code != 200) {
                    if (code != null && ResponseCodeRanges.getServerErrorRange()
                            .contains(code)
                    ) {
                        // code is non-null only when ansResponse is non-null, which is what the !!
                        // on the next line relies on.
                        viewModel.currentIndex = code
                        // statusMsg is stored as applicationNumber and statusDes as errorMessage;
                        // missing values become empty strings.
                        viewModel.applicationNumber = ansResponse!!.statusMsg ?: ""
                        viewModel.errorMessage = ansResponse.statusDes ?: ""
                        viewModel.retryText =
                            viewModel.fibeApplication.getString(R.string.cta_ok_got_it)
                        viewModel.screenMessage = null
                        viewModel.currentScreen = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.fiboErrorType =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.retryVisible.value = true
                    } else {
                        code?.let { viewModel.currentIndex = it }
                        viewModel.applicationNumber = ansResponse?.statusMsg ?: ""
                        viewModel.errorMessage = ansResponse?.statusDes ?: ""
                        viewModel.retryText =
                            viewModel.fibeApplication.getString(R.string.cta_retry)
                        viewModel.screenMessage = null
                        // When code was null, this maps whatever currentIndex an earlier response
                        // left behind.
                        viewModel.currentScreen =
                            ResponseCodeRanges.toScreenState(viewModel.currentIndex)
                        viewModel.fiboErrorType =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.retryVisible.value = true
                    }
                } else {
                    val response = ansResponse!!.body
                    response?.currentBlock?.let { viewModel.pincodeError.value = it }
                    response?.queAnsList?.isNotEmpty()
                    // A null queAnsList is still assigned, so whatever reads
                    // onboardingQuestionsLive must accept null.
                    viewModel.onboardingQuestionsLive.value = response?.queAnsList
                    viewModel.retryVisible.value = false
                }
            }

            is ApiResult.ErrorResult -> {
                // Transport failures use ErrorResult's description and message where a server
                // response would use statusMsg and statusDes.
                val code = value.code
                viewModel.currentIndex = code
                viewModel.applicationNumber = value.description ?: ""
                viewModel.errorMessage = value.message ?: ""
                viewModel.retryText = viewModel.fibeApplication.getString(R.string.cta_retry)
                viewModel.screenMessage = null
                viewModel.currentScreen = ResponseCodeRanges.toScreenState(viewModel.currentIndex)
                viewModel.fiboErrorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.retryVisible.value = true
            }
        }
    }
}
