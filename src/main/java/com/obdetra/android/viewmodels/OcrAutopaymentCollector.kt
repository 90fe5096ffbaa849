/*
 * Applies an OCR autopayment result to AutoDebitViewModel, with primary choosing which of two live
 * values and loading flags it drives. The handler clears consentLoading, then treats 200, 1009 and
 * 1099 as accepted. For those it sets the title and description, records isAutoDebitConfirmed and
 * publishes the body to ocrAutopaymentLiveA when primary, otherwise to ocrAutopaymentLiveB. Any
 * other status, or an ErrorResult, clears isAutoDebitConfirmed and builds a failure or retry
 * acknowledgement screen. It then sets ocrAutoLoading (when primary) or upiValidationLoading to
 * true.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrAutopaymentResponse
import kotlinx.coroutines.flow.FlowCollector

class OcrAutopaymentCollector(
    private val viewModel: AutoDebitViewModel,
    private val primary: Boolean
) : FlowCollector<ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>>) {
        handleOcrAutopaymentResult(value)
    }

    private fun handleOcrAutopaymentResult(result: ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>>) {
        // Cleared first so every outcome ends this loading state.
        viewModel.consentLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                val statusCode = result.data?.statusCode
                // 1009 and 1099 are handled like a successful response
                if (
                    statusCode == 200 ||
                    statusCode == 1009 ||
                    statusCode == 1099
                ) {
                    // Accepted responses set text only; the card step index, button label and
                    // screen type keep their earlier values.
                    viewModel.updateTitle(result.data?.statusMsg ?: "")
                    viewModel.updatePendingErrorMessage(result.data?.statusDes ?: "")
                    // Only exactly 200 confirms: a 1009 or 1099 response still publishes its body
                    // but leaves this false.
                    viewModel.isAutoDebitConfirmed = result.data?.statusCode == 200

                    if (primary) {
                        viewModel.ocrAutopaymentLiveA.value = result.data?.body
                    } else {
                        viewModel.ocrAutopaymentLiveB.value = result.data?.body
                    }
                } else {
                    viewModel.isAutoDebitConfirmed = false
                    viewModel.updateCardStepIndex(result.data?.statusCode!!)
                    viewModel.updateTitle(result.data?.statusMsg ?: "")
                    viewModel.updatePendingErrorMessage(result.data?.statusDes ?: "")
                    viewModel.updateBankCode(AppContextHolder.context.getString(R.string.okay_got_it))
                    viewModel.updatePaymentCallback(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.updateNachListener(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                    if (primary) {
                        viewModel.ocrAutoLoading.value = true
                    } else {
                        viewModel.upiValidationLoading.value = true
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.isAutoDebitConfirmed = false
                viewModel.updateCardStepIndex(result.code)
                viewModel.updateTitle(result.message ?: "")
                viewModel.updatePendingErrorMessage(result.message)
                viewModel.uiMessage.value = result.message
                viewModel.updateBankCode(AppContextHolder.context.getString(R.string.cta_retry))
                // Uses the cardStepIndex just stored from result.code, so this call must follow
                // that update.
                viewModel.updatePaymentCallback(ResponseCodeRanges.toScreenState(viewModel.cardStepIndex))
                viewModel.updateNachListener(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                if (primary) {
                    viewModel.ocrAutoLoading.value = true
                } else {
                    viewModel.upiValidationLoading.value = true
                }
            }
        }
    }
}
