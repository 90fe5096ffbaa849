/*
 * Turns one card-details result into state on CcDashboardViewModel. A success with status 200 and
 * a matching request UUID posts the details, and every other outcome goes to error handling. The
 * status code picks a branch, and each error branch calls dispatchCardDetailsError first. All of
 * them except the gateway branch then fill the view model's status code, message, description,
 * button text, screen state and error animation. Those fields are assigned before errorShown is
 * posted, so anything reacting to errorShown finds them already set.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import android.app.Application
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.util.ResponseCodeRanges

/**
 * requestUuid is compared with the UUID echoed in the response sub-header, and each emitted value
 * overwrites whatever view model fields an earlier emission set.
 */
internal class CcCardDetailsCollector(
    private val requestUuid: String,
    private val viewModel: CcDashboardViewModel,
) : FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {
    override suspend fun emit(value: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>) {
        when (value) {
            is ApiResult.SuccessResult -> {
                val response = value.data
                // Branches are tried top to bottom, so 200 wins before any range, and a code that
                // falls in more than one range takes the first listed branch.
                when (response?.statusCode) {
                    200 -> {
                        // Walks the nested body with safe calls, so a missing level gives a null
                        // UUID that can never equal requestUuid; even a 200 with no body takes the
                        // mismatch path below.
                        val responseBodyUUID =
                            value.data?.body
                                ?.lcmGetCardDetailsResponse
                                ?.subHeader
                                ?.requestUUID
                        val detailsResponse =
                            if (requestUuid == responseBodyUUID) {
                                value.data
                                    ?.body
                                    ?.lcmGetCardDetailsResponse
                                    ?.lcmGetCardDetailsResponseBody
                                    ?.getCardDetailsResponse
                            } else {
                                // Response belongs to a different request: show the technical issue screen
                                viewModel.dispatchCardDetailsError("")
                                with(viewModel) {
                                    // The 5000 code is fixed here rather than read from the
                                    // response, and the same value feeds toScreenState so the
                                    // screen state agrees with the code shown.
                                    statusCode = 5000
                                    statusMessage = AppContextHolder.getContext().getString(R.string.cc_tech_issue_title)
                                    statusDescription =
                                        AppContextHolder.getContext().getString(R.string.cc_tech_issue_sub_title)
                                    buttonText = getApplication<Application>().getString(R.string.cta_retry)
                                    screenState = ResponseCodeRanges.toScreenState(5000)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

                                    // Posts true only when errorShown is unset or false, so a
                                    // repeated error does not post again while it is already true.
                                    if (errorShown.value == null || errorShown.value == false) {
                                        errorShown.postValue(true)
                                    }
                                }
                                // Returning here skips the block below, so cardDetailsLoading and
                                // cardDetails are left untouched on a mismatched response.
                                return
                            }
                        viewModel.apply {
                            // Loading is cleared before the details are posted, and a null
                            // detailsResponse is still posted as the value.
                            cardDetailsLoading.postValue(false)
                            cardDetails.postValue(detailsResponse)
                        }
                    }

                    in ResponseCodeRanges.getGatewayRange() -> {
                        // Gateway codes only pass the server's status message, or an empty string,
                        // to dispatchCardDetailsError; no status fields, button text or errorShown
                        // are set on this path.
                        viewModel.dispatchCardDetailsError(value.data?.statusMsg ?: "")
                    }

                    in ResponseCodeRanges.getMaintenanceRange() -> {
                        viewModel.dispatchCardDetailsError("")
                        with(viewModel) {
                            // A missing response or status code falls back to 0, and missing texts
                            // fall back to empty strings.
                            statusCode = value.data?.statusCode ?: 0
                            statusMessage = value.data?.statusMsg ?: ""
                            statusDescription = value.data?.statusDes ?: ""
                            // The maintenance branch offers a continue action instead of retry.
                            buttonText = getApplication<Application>().getString(R.string.cta_continue)
                            screenState = ResponseCodeRanges.toScreenState(statusCode)
                            errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

                            if (errorShown.value == null || errorShown.value == false) {
                                errorShown.postValue(true)
                            }
                        }
                    }

                    in ResponseCodeRanges.getUpstreamErrorRange(),
                    in ResponseCodeRanges.getInfoRange(),
                    -> {
                        viewModel.dispatchCardDetailsError("")
                        with(viewModel) {
                            statusCode = value.data?.statusCode ?: 0
                            statusMessage = value.data?.statusMsg ?: ""
                            statusDescription = value.data?.statusDes ?: ""
                            // Both ranges share this branch, so the button is chosen again from
                            // statusCode: info-range codes get retry and upstream-error codes get
                            // the acknowledgement text.
                            buttonText =
                                getApplication<Application>().getString(
                                    if (statusCode in ResponseCodeRanges.getInfoRange()) {
                                        R.string.cta_retry
                                    } else {
                                        R.string.okay_got_it_exclamation
                                    },
                                )
                            screenState = ResponseCodeRanges.toScreenState(statusCode)
                            errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

                            if (errorShown.value == null || errorShown.value == false) {
                                errorShown.postValue(true)
                            }
                        }
                    }

                    else -> {
                        viewModel.dispatchCardDetailsError("")
                        with(viewModel) {
                            statusCode = value.data?.statusCode ?: 0
                            statusMessage = value.data?.statusMsg ?: ""
                            statusDescription = value.data?.statusDes ?: ""
                            buttonText =
                                getApplication<Application>().getString(R.string.cta_retry)
                            // Only this branch clears extraMessage, so in the other error branches
                            // an earlier value stays on the view model.
                            extraMessage = null
                            screenState = ResponseCodeRanges.toScreenState(statusCode)

                            errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

                            if (errorShown.value == null || errorShown.value == false) {
                                errorShown.postValue(true)
                            }
                        }
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.dispatchCardDetailsError("")
                with(viewModel) {
                    // These values come from the ErrorResult itself rather than from a response
                    // body.
                    statusCode = value.code
                    // Throws if message is null.
                    statusMessage = value.message!!
                    statusDescription = value.description
                    buttonText = getApplication<Application>().getString(R.string.cta_retry)
                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

                    if (errorShown.value == null || errorShown.value == false) {
                        errorShown.postValue(true)
                    }
                }
            }
        }
    }
}
