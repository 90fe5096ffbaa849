/*
 * Handles the result of a NACH status refresh by either showing an acknowledgement screen or
 * passing the status body on. Every emission clears nachStatusLoading first. Body status 200
 * yields a success screen and 2007 or 2010 a neutral one. Statuses 1022 and 1024, like any
 * unlisted code, give a failure screen, and an error result gets a screen typed by
 * ResponseCodeRanges. All of these end by raising ocrLoading. Statuses 2005, 2006, 2008 and 2012
 * instead store the autopayment carrierId in tenureId and publish the body through nachStatusLive.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.NachStatusBody
import kotlinx.coroutines.flow.FlowCollector

// ── Flow collector for NACH status refresh ─────────────────────────
private class NachStatusRefreshCollector(
    private val model: AutoDebitViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<NachStatusBody>>> {
    /**
     * Results other than SuccessResult or ErrorResult only clear the loading flag.
     */
    override suspend fun emit(result: ApiResult<BaseResponseNew<NachStatusBody>>) {
        model.nachStatusLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                val statusCode = result.data?.statusCode
                when (statusCode) {
                    // The 200, 2007/2010 and 1022/1024 branches share the same button text and
                    // differ in screen type and animation: success with dance, neutral with doc,
                    // failure with error default.
                    200 -> {
                        model.cardStepIndex = result.code
                        model.title = result.data.statusMsg ?: ""
                        model.pendingErrorMessage = result.data.statusDes ?: ""
                        model.bankCode = AppContextHolder.getContext().getString(R.string.cta_ok_got_it)
                        model.paymentCallback =
                            AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                        model.nachListener = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DANCE
                        model.ocrLoading.value = true
                    }

                    2007,
                    2010,
                    -> {
                        model.cardStepIndex = result.code
                        model.title = result.data.statusMsg ?: ""
                        model.pendingErrorMessage = result.data.statusDes ?: ""
                        model.bankCode = AppContextHolder.getContext().getString(R.string.cta_ok_got_it)
                        model.paymentCallback = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                        model.nachListener = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC
                        model.ocrLoading.value = true
                    }

                    1022,
                    1024,
                    -> {
                        model.cardStepIndex = result.code
                        model.title = result.data.statusMsg ?: ""
                        model.pendingErrorMessage = result.data.statusDes ?: ""
                        model.bankCode = AppContextHolder.getContext().getString(R.string.cta_ok_got_it)
                        model.paymentCallback =
                            AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        model.ocrLoading.value = true
                    }

                    2005,
                    2008,
                    2006,
                    2012,
                    -> {
                        // These codes show no screen and do not raise ocrLoading. tenureId is
                        // written before nachStatusLive so anything reacting to the body can read
                        // it, and a missing body or autopaymentResponse leaves tenureId null.
                        model.tenureId = result.data.body?.autopaymentResponse?.carrierId
                        model.nachStatusLive.value = result.data.body
                    }

                    else -> {
                        // Unlisted codes and a null data both land here; a null data, for example,
                        // gives cardStepIndex 0 and an empty title and description.
                        model.cardStepIndex = result.data?.statusCode ?: 0
                        model.title = result.data?.statusMsg ?: ""
                        model.pendingErrorMessage = result.data?.statusDes ?: ""
                        model.bankCode = AppContextHolder.getContext().getString(R.string.cta_ok_got_it)
                        model.paymentCallback =
                            AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        model.ocrLoading.value = true
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                model.cardStepIndex = result.code
                model.title = result.message ?: ""
                model.pendingErrorMessage = result.message
                model.uiMessage.value = result.message
                model.bankCode = AppContextHolder.getContext().getString(R.string.cta_retry)
                // ResponseCodeRanges.toScreenState reads cardStepIndex, so the error code must be
                // stored on the line above first.
                model.paymentCallback =
                    ResponseCodeRanges.toScreenState(model.cardStepIndex)
                // No path in this collector touches lastUpdateReason, so it keeps whatever value
                // an earlier result left in it.
                model.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.ocrLoading.value = true
            }

            else -> {
                /* no-op */
            }
        }
    }
}
