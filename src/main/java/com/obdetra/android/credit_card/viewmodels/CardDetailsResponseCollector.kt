/*
 * Reacts to each card-details result by updating CcDashboardViewModel: it clears cashbackLoading,
 * then either publishes the cashback figure or fills the model's status code, message,
 * description, button text, screen state and error type and raises errorShown. A 200 result whose
 * body echoes requestUuid yields the cashback. Non-200 codes in the maintenance, upstream-error or
 * info ranges open the error screen, and other codes show "-". A requestUuid mismatch uses code
 * 5000 with the technical-issue strings. FullApiResponse results take the error path with a retry
 * button, and any other ApiResponse kind changes nothing beyond the loading flag.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.network.ApiResponse
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import kotlinx.coroutines.flow.FlowCollector

/**
 * requestUuid must be the id sent with the request that produced this flow, since the 200 path
 * compares it with the response sub-header.
 */
internal class CardDetailsResponseCollector(
    private val model: CcDashboardViewModel,
    private val requestUuid: String
) : FlowCollector<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {

    override suspend fun emit(value: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>) {
        // Loading is cleared first, so the spinner stops for every result kind, including ones
        // ignored below.
        model.cashbackLoading.postValue(false)

        when (value) {

            is ApiResponse.ResponseWithCodeAndData -> {
                val outer = value.data

                // Non-200 codes inside the ResponseCodeRanges open the error screen;
                // any other non-200 code only shows "-".
                if (outer?.statusCode != 200) {
                    // A null outer makes outer?.statusCode null, which differs from 200 and
                    // matches no range, so a missing wrapper only shows "-".
                    when {
                        outer?.statusCode in ResponseCodeRanges.maintenanceRange -> {
                            model.setStatusCode(outer?.statusCode ?: 0)
                            model.setStatusMessage(outer?.statusMsg ?: "")
                            model.setStatusDescription(outer?.statusDes ?: "")
                            model.setButtonText(model.application.getString(R.string.cta_continue))
                            model.setScreenState(ResponseCodeRanges.toScreenState(model.statusCode))
                            model.setErrorType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                            // errorShown is posted only when it is unset or false, so a further
                            // error while it is already true posts nothing.
                            if (model.errorShown.value == null || model.errorShown.value == false) {
                                model.errorShown.postValue(true)
                            }
                        }
                        outer?.statusCode in ResponseCodeRanges.upstreamErrorRange ||
                        outer?.statusCode in ResponseCodeRanges.infoRange -> {
                            model.setStatusCode(outer?.statusCode ?: 0)
                            model.setStatusMessage(outer?.statusMsg ?: "")
                            model.setStatusDescription(outer?.statusDes ?: "")
                            // The button reads model.statusCode after setStatusCode above: a code
                            // in infoRange gets retry, one only in upstreamErrorRange gets the
                            // acknowledgement text.
                            model.setButtonText(
                                model.application.getString(
                                    if (model.statusCode in ResponseCodeRanges.infoRange) R.string.cta_retry
                                    else R.string.okay_got_it_exclamation
                                )
                            )
                            model.setScreenState(ResponseCodeRanges.toScreenState(model.statusCode))
                            model.setErrorType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                            if (model.errorShown.value == null || model.errorShown.value == false) {
                                model.errorShown.postValue(true)
                            }
                        }
                        else -> model.totalCashback.postValue("-")
                    }
                } else {
                    // Here statusCode equals 200, so outer is known non-null; a null body leaves
                    // every model field untouched.
                    val body = outer.body
                    if (body != null) {
                        // The response must echo this request's id; otherwise a technical-issue error is shown.
                        if (requestUuid == body.lcmGetCardDetailsResponse?.subHeader?.requestUUID) {
                            // Assigned directly so the check below can read the value back at
                            // once; a null anywhere in the chain gives null.
                            model.totalCashback.value = body.lcmGetCardDetailsResponse?.lcmGetCardDetailsResponseBody?.fetchAvailableCashbackResponse?.rewardPoints
                            // A missing value and the string "0" both display as "-".
                            if (model.totalCashback.value == null || model.totalCashback.value.equals("0")) {
                                model.totalCashback.postValue("-")
                            }
                        } else {
                            // 5000 is passed straight to toScreenState as well, so the screen
                            // state does not depend on reading model.statusCode back.
                            model.setStatusCode(5000)
                            model.setStatusMessage(AppContextHolder.appContext.getString(R.string.cc_tech_issue_title))
                            model.setStatusDescription(AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title))
                            model.setButtonText(model.application.getString(R.string.cta_retry))
                            model.setScreenState(ResponseCodeRanges.toScreenState(5000))
                            model.setErrorType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                            if (model.errorShown.value == null || model.errorShown.value == false) {
                                model.errorShown.postValue(true)
                            }
                        }
                    }
                }
            }

            is ApiResponse.FullApiResponse -> {
                // details becomes the status message and message the description.
                model.setStatusCode(value.code)
                model.setStatusMessage(value.details!!)
                model.setStatusDescription(value.message)
                model.setButtonText(model.application.getString(R.string.cta_retry))
                model.setScreenState(ResponseCodeRanges.toScreenState(model.statusCode))
                model.setErrorType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                if (model.errorShown.value == null || model.errorShown.value == false) {
                    model.errorShown.postValue(true)
                }
            }

            else -> {}
        }
    }
}
