/*
 * Handles the application-submit result, which carries a card status response, for
 * CcOnboardingViewModel. For statuses 200 and 2055 with journeyStatus APP_SUBMITTED, it schedules
 * another status check on the main thread 30 seconds later through refreshStatus. Status 2054
 * shows an acknowledgement screen with the neutral document animation. Client-range codes only set
 * otpError, and server-range codes show a fixed failure screen. Any other code, and every
 * transport error, maps the code to a screen via ResponseCodeRanges with retry. Every branch
 * except 200/2055 and a null emission clears cardStatusLoading.
 */
package com.obdetra.android.credit_card.viewmodels

import android.os.Handler
import android.os.Looper
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.responses.BaseResponseNew
import app.ack.AcknowledgementFragment
import app.util.ResponseCodeRanges
import kotlinx.coroutines.flow.FlowCollector

class SubmitApplicationCollector(private val viewModel: CcOnboardingViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<CCMainCardStatusResponse>?>?> {


    override suspend fun emit(result: ApiResult<BaseResponseNew<CCMainCardStatusResponse>?>?) {
        when (result) {
            is ApiResult.SuccessResult -> {
                val response = result.data
                when (response?.statusCode) {
                    // 2055 is treated exactly like 200; any journeyStatus other than
                    // APP_SUBMITTED, or a null body, changes no state here.
                    200, 2055 -> {
                        val item = response!!.body
                        when (item?.statusDetailsResponse?.journeyStatus) {
                            "APP_SUBMITTED" -> {
                                // check the status again after 30 seconds
                                Handler(Looper.getMainLooper()).postDelayed({
                                    // Posting on the main looper runs refreshStatus on the UI
                                    // thread whatever dispatcher the flow emits on; the posted
                                    // lambda keeps a reference to viewModel until it fires.
                                    refreshStatus(viewModel)
                                }, 30000)
                            }

                        }
                    }

                    // 2054 also stores statusDetails, picks its screen through toScreenState and
                    // offers an OK button rather than retry.
                    2054 -> {
                        viewModel.statusDetails = response!!.body?.statusDetailsResponse
                        viewModel.currentIndex = response.statusCode
                        viewModel.applicationNumber = response.statusMsg ?: ""
                        viewModel.errorMessage = response.statusDes ?: ""
                        viewModel.retryText =
                            viewModel.fibeApplication.getString(R.string.cta_ok_got_it)
                        viewModel.screenMessage = null
                        viewModel.currentScreen =
                            ResponseCodeRanges.toScreenState(viewModel.currentIndex)
                        viewModel.fiboErrorType =
                            AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC
                        viewModel.retryVisible.value = true
                        viewModel.cardStatusLoading.value = false
                    }

                    else -> {
                        // Client-range codes are tested before server-range ones; a client error
                        // only sets otpError from statusMsg, without touching screen fields or
                        // retry visibility.
                        val code = response?.statusCode
                        if (code != null && ResponseCodeRanges.getClientErrorRange()
                                .contains(code)
                        ) {
                            viewModel.cardStatusLoading.value = false
                            viewModel.otpError.value = response?.statusMsg
                        } else if (code != null && ResponseCodeRanges.getServerErrorRange()
                                .contains(code)
                        ) {
                            // code is non-null here, so response is non-null too, which the !! on
                            // the next line relies on.
                            viewModel.currentIndex = code
                            viewModel.applicationNumber = response!!.statusMsg ?: ""
                            viewModel.errorMessage = response.statusDes ?: ""
                            viewModel.retryText =
                                viewModel.fibeApplication.getString(R.string.cta_ok_got_it)
                            viewModel.screenMessage = null
                            viewModel.currentScreen =
                                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            viewModel.fiboErrorType =
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.retryVisible.value = true
                            viewModel.cardStatusLoading.value = false
                        } else {
                            // A null code keeps the previous currentIndex, and toScreenState below
                            // maps that older value.
                            code?.let { viewModel.currentIndex = it }
                            viewModel.applicationNumber = response?.statusMsg ?: ""
                            viewModel.errorMessage = response?.statusDes ?: ""
                            viewModel.retryText =
                                viewModel.fibeApplication.getString(R.string.cta_retry)
                            viewModel.screenMessage = null
                            viewModel.currentScreen =
                                ResponseCodeRanges.toScreenState(viewModel.currentIndex)
                            viewModel.fiboErrorType =
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.retryVisible.value = true
                            viewModel.cardStatusLoading.value = false
                        }
                    }

                }
            }

            is ApiResult.ErrorResult -> {
                // Transport failures take description and message from ErrorResult, defaulting
                // each to an empty string when null.
                viewModel.currentIndex = result.code
                viewModel.applicationNumber = result.description ?: ""
                viewModel.errorMessage = result.message ?: ""
                viewModel.retryText = viewModel.fibeApplication.getString(R.string.cta_retry)
                viewModel.screenMessage = null
                viewModel.currentScreen = ResponseCodeRanges.toScreenState(viewModel.currentIndex)
                viewModel.fiboErrorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.retryVisible.value = true
                viewModel.cardStatusLoading.value = false
            }

            // A null emission changes nothing, so cardStatusLoading keeps its current value.
            null -> {}
        }
    }

    /**
     * Private companion, so refreshStatus is reachable only from this collector's delayed
     * callback.
     */
    private companion object {
        fun refreshStatus(viewModel: CcOnboardingViewModel) {
            viewModel.apply {
                // Each delayed refresh records activity time first, then calls
                // checkApplicationStatus on the same view model.
                updateLastActivityTime()
                checkApplicationStatus()
            }

        }
    }
}
