/*
 * Turns each internal OCR API result into AutoDebitViewModel state. A success whose body status is
 * 200 or 1016 stores the title and description and publishes the OCR body. Any other success
 * status, or an error result, fills the title, message, button text, screen type and animation,
 * then raises a loading flag. The isAutoOcr value given at construction picks the targets:
 * ocrBodyLiveA and ocrAutoLoading when true, ocrBodyLiveB and upiValidationLoading when false.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrBody
import kotlinx.coroutines.flow.FlowCollector

// ── Flow collector for internal OCR ────────────────────────────────
private class InternalOcrCollector(
    private val model: AutoDebitViewModel,
    private val isAutoOcr: Boolean,
) : FlowCollector<ApiResult<BaseResponseNew<InternalOcrBody>>> {
    /**
     * Called once per emitted result; consentLoading is cleared before branching so it resets for
     * every result kind, including the ones the when ignores.
     */
    override suspend fun emit(result: ApiResult<BaseResponseNew<InternalOcrBody>>) {
        model.consentLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                val statusCode = result.data?.statusCode
                // For example, status 1016 is handled exactly like 200, while 1017 goes to the
                // failure branch.
                if (statusCode == 200 ||
                    statusCode == 1016
                ) {
                    model.title = result.data.statusMsg ?: ""
                    model.pendingErrorMessage = result.data.statusDes ?: ""
                    if (isAutoOcr)
                        model.ocrBodyLiveA.value = result.data.body
                    else
                        model.ocrBodyLiveB.value = result.data.body
                } else {
                    model.cardStepIndex = result.data?.statusCode!!
                    model.title = result.data.statusMsg ?: ""
                    model.pendingErrorMessage = result.data.statusDes ?: ""
                    model.bankCode = AppContextHolder.getContext().getString(R.string.okay_got_it)
                    model.paymentCallback = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    // The loading flag is set after the text fields so anything reacting to it
                    // reads this result's values.
                    if (isAutoOcr)
                        model.ocrAutoLoading.value = true
                    else
                        model.upiValidationLoading.value = true
                }
            }

            is ApiResult.ErrorResult -> {
                model.cardStepIndex = result.code
                model.title = result.message ?: ""
                model.pendingErrorMessage = result.message
                model.uiMessage.value = result.message
                model.bankCode = AppContextHolder.getContext().getString(R.string.cta_retry)
                // The screen type is derived from the code just stored in cardStepIndex, so that
                // assignment must come first.
                model.paymentCallback =
                    ResponseCodeRanges.toScreenState(model.cardStepIndex)
                model.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                if (isAutoOcr)
                    model.ocrAutoLoading.value = true
                else
                    model.upiValidationLoading.value = true
            }

            else -> {
                /* no-op */
            }
        }
    }
}
