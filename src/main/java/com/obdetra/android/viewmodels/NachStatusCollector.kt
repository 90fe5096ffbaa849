/*
 * Maps each NACH status API result onto AutoDebitViewModel fields that describe an acknowledgement
 * screen. Every emission first clears errorScreenLoading. Success statuses 1050, 1053 and 1054
 * produce a neutral screen and 1051 a failure screen. An error result produces a screen whose type
 * ResponseCodeRanges derives from the error code. Each of these paths sets the code, title,
 * description, button text and animation, then raises ocrLoading. Any other success status,
 * including a null one, skips the screen and publishes the body through nachStatusResponse.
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

// ── Flow collector for NACH status ─────────────────────────────────
private class NachStatusCollector(
    private val model: AutoDebitViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<NachStatusBody>>> {
    /**
     * The when handles only SuccessResult and ErrorResult; any other ApiResult just clears the
     * loading flag.
     */
    override suspend fun emit(result: ApiResult<BaseResponseNew<NachStatusBody>>) {
        model.errorScreenLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                val statusCode = result.data?.statusCode
                // Each numbered branch writes the same set of fields, so a new code added here
                // needs all of them assigned, or the screen shows values left over from an earlier
                // result.
                when (statusCode) {
                    1050 -> {
                        model.cardStepIndex = result.data.statusCode
                        model.paymentCallback = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                        model.title = result.data.statusMsg ?: ""
                        model.pendingErrorMessage = result.data.statusDes ?: ""
                        model.nachListener = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                        model.bankCode = AppContextHolder.getContext().getString(R.string.cta_update_bank_details)
                        // Only 1050 fills lastUpdateReason, here with the retry label; the other
                        // screen branches clear it to null so a previous value does not carry
                        // over.
                        model.lastUpdateReason =
                            AppContextHolder.getContext().getString(R.string.cta_retry)
                        // ocrLoading is raised last, after every field for the screen has been
                        // set, so whatever reacts to it sees complete data.
                        model.ocrLoading.value = true
                    }

                    1053 -> {
                        model.cardStepIndex = result.data.statusCode
                        model.title = result.data.statusMsg ?: ""
                        model.pendingErrorMessage = result.data.statusDes ?: ""
                        model.bankCode = AppContextHolder.getContext().getString(R.string.cta_retry)
                        model.paymentCallback =
                            AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                        model.nachListener =
                            AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                        model.lastUpdateReason = null
                        model.ocrLoading.value = true
                    }

                    1054 -> {
                        model.cardStepIndex = result.data.statusCode
                        model.paymentCallback = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                        model.nachListener =
                            AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                        model.title = result.data.statusMsg ?: ""
                        model.pendingErrorMessage = result.data.statusDes ?: ""
                        // 1053 and 1054 both give neutral screens and differ only in the button
                        // text: the retry label versus the change bank details label.
                        model.bankCode =
                            AppContextHolder.getContext().getString(R.string.cta_change_bank_details)
                        model.lastUpdateReason = null
                        model.ocrLoading.value = true
                    }

                    1051 -> {
                        model.cardStepIndex = result.data.statusCode
                        model.title = result.data.statusMsg ?: ""
                        model.pendingErrorMessage = result.data.statusDes ?: ""
                        model.nachListener =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        model.bankCode = AppContextHolder.getContext().getString(R.string.cta_retry)
                        model.paymentCallback =
                            AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.lastUpdateReason = null
                        model.ocrLoading.value = true
                    }

                    else -> {
                        // Codes without a dedicated branch leave the screen fields untouched and
                        // hand the body to nachStatusResponse; if data itself is null, null is
                        // published.
                        model.nachStatusResponse.value = result.data?.body
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                model.cardStepIndex = result.code
                model.title = result.message ?: ""
                model.pendingErrorMessage = result.message
                model.uiMessage.value = result.message
                model.bankCode = AppContextHolder.getContext().getString(R.string.cta_retry)
                // The screen type is computed from the stored error code, so cardStepIndex has to
                // be assigned before this line.
                model.paymentCallback =
                    ResponseCodeRanges.toScreenState(model.cardStepIndex)
                model.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.lastUpdateReason = null
                model.ocrLoading.value = true
            }

            else -> {
                /* no-op */
            }
        }
    }
}
