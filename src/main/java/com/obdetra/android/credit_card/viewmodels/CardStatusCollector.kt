/*
 * Turns each card-status ApiResult into view model state. A matching 200 response stores only the
 * card status. Every other outcome fills the view model's status code, message, description,
 * button text, screen state and error type, and leaves errorShown true. Before trusting a 200, the
 * success path compares the request UUID given at construction with the one echoed in the response
 * subheader. Other status codes go to a maintenance branch, an upstream-error/info branch or a
 * fallback branch, which differ only in button text and in whether extraMessage is cleared.
 * CardStatusFetcher.invoke accepts a collector of this type.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges.infoRange
import app.util.ResponseCodeRanges.maintenanceRange
import app.util.toScreenState
import app.util.ResponseCodeRanges.upstreamErrorRange
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import kotlinx.coroutines.flow.FlowCollector

// Collects the card status result into the view model
internal class CardStatusCollector(
    private val requestUuid: String, private val viewModel: CcDashboardViewModel
) : FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {

    /**
     * Writes straight into the shared view model, so each result overwrites the status fields left
     * by the previous one, except extraMessage, which only the fallback branch touches.
     */
    override suspend fun emit(value: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>) {
        when (value) {
            is ApiResult.ErrorResult -> {
                // Handle a direct ApiResultError
                viewModel.statusCode = value.code
                viewModel.statusMessage = value.message!!
                viewModel.statusDescription = value.description
                viewModel.buttonText = viewModel.context.getString(R.string.cta_retry)
                viewModel.screenState = toScreenState(viewModel.statusCode)
                viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                // errorShown ends up true in every error path; the guard only skips the write when
                // the flag is already true.
                if (viewModel.errorShown.value == null || viewModel.errorShown.value == false) {
                    viewModel.errorShown.value = true
                }
            }

            is ApiResult.SuccessResult -> {
                // Handle ApiResultSuccess and check for specific status codes within the success response
                val ccBaseResponse = value.data

                // The 200 case is tested first, so a 200 never reaches the range branches even if
                // one of the ranges contains 200.
                when (ccBaseResponse?.statusCode) {
                    200 -> {
                        val serverRequestUUID = ccBaseResponse?.body?.lcmGetCardDetailsResponse?.subHeader?.requestUUID
                        // requestUuid is a non-null String, so a missing subheader or UUID counts
                        // as a mismatch: requestUuid "a1" against a response echoing null goes to
                        // the error branch.
                        if (requestUuid == serverRequestUUID) {
                            val cardStatus = ccBaseResponse?.body?.lcmGetCardDetailsResponse
                                ?.LCMGetCardDetailsResponseBody?.fetchCardStatusResponse
                            // A missing link anywhere in this chain still assigns null to
                            // cardStatus rather than skipping the write.
                            viewModel.cardStatus.value = cardStatus?.cardStatus
                        } else {
                            // A UUID mismatch is reported with the fixed code 5000 and the
                            // tech-issue strings, not with the server's own status fields.
                            viewModel.statusCode = 5000
                            viewModel.statusMessage = AppContextHolder.appContext().getString(R.string.cc_tech_issue_title)
                            viewModel.statusDescription = AppContextHolder.appContext().getString(R.string.cc_tech_issue_sub_title)
                            viewModel.buttonText = viewModel.context.getString(R.string.cta_retry)
                            viewModel.screenState = toScreenState(5000)
                            viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            if (viewModel.errorShown.value == null || viewModel.errorShown.value == false) {
                                viewModel.errorShown.value = true
                            }
                        }

                    }

                    in maintenanceRange -> {
                        // Missing fields fall back to 0 and empty strings, so toScreenState always
                        // receives a non-null code.
                        viewModel.statusCode = ccBaseResponse?.statusCode ?: 0
                        viewModel.statusMessage = ccBaseResponse?.statusMsg ?: ""
                        viewModel.statusDescription = ccBaseResponse?.statusDes ?: ""
                        // Maintenance is the only branch that offers the continue label instead of
                        // retry or acknowledgement.
                        viewModel.buttonText = viewModel.context.getString(R.string.cta_continue)
                        viewModel.screenState = toScreenState(viewModel.statusCode)
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        if (viewModel.errorShown.value == null || viewModel.errorShown.value == false) {
                            viewModel.errorShown.value = true
                        }
                    }

                    in upstreamErrorRange, in infoRange -> {
                        viewModel.statusCode = ccBaseResponse?.statusCode ?: 0
                        viewModel.statusMessage = ccBaseResponse?.statusMsg ?: ""
                        viewModel.statusDescription = ccBaseResponse?.statusDes ?: ""
                        viewModel.buttonText = viewModel.context.getString(
                            if (viewModel.statusCode in infoRange) {
                                R.string.cta_retry
                            } else {
                                R.string.okay_got_it_exclamation
                            }
                        )
                        viewModel.screenState = toScreenState(viewModel.statusCode)
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        if (viewModel.errorShown.value == null || viewModel.errorShown.value == false) {
                            viewModel.errorShown.value = true
                        }
                    }

                    else -> {
                        viewModel.statusCode = ccBaseResponse?.statusCode ?: 0
                        viewModel.statusMessage = ccBaseResponse?.statusMsg ?: ""
                        viewModel.statusDescription = ccBaseResponse?.statusDes ?: ""
                        viewModel.buttonText = viewModel.context.getString(R.string.cta_retry)
                        // Only this fallback branch clears extraMessage; the other branches keep
                        // any value set earlier.
                        viewModel.extraMessage = null
                        viewModel.screenState = toScreenState(viewModel.statusCode)
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        if (viewModel.errorShown.value == null || viewModel.errorShown.value == false) {
                            viewModel.errorShown.value = true
                        }
                    }
                }
            }
        }
    }
}
