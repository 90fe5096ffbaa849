/*
 * Turns each emitted autopay status result into acknowledgement-screen state on
 * AutoDebitViewModel. emit hands the result to one handler, which first clears uploadLoading. It
 * then fills the title, description, button label, screen type and animation through the view
 * model's update methods. A status of exactly 200 gives a neutral screen, any other status gives a
 * failure screen, and an ErrorResult gives a retry screen whose type comes from the stored step
 * index. Every branch ends by setting ocrAutoLoading to true.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class AutopayStatusCollector(
    private val viewModel: AutoDebitViewModel
) : FlowCollector<ApiResult<BaseResponseNew<JsonObject>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JsonObject>>) {
        handleAutopayStatusResult(value)
    }

    private fun handleAutopayStatusResult(result: ApiResult<BaseResponseNew<JsonObject>>) {
        // Cleared before branching so the spinner stops on success, failure and error alike.
        viewModel.uploadLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                // Only the exact value 200 counts as success here; for example, a status of 1009
                // takes this failure branch.
                if (result.data?.statusCode != 200) {
                    viewModel.updateCardStepIndex(result.data?.statusCode!!)
                    viewModel.updateTitle(result.data?.statusMsg ?: "")
                    viewModel.updatePendingErrorMessage(result.data?.statusDes ?: "")
                    viewModel.updateBankCode(AppContextHolder.context.getString(R.string.okay_got_it))
                    viewModel.updatePaymentCallback(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.updateNachListener(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                    viewModel.ocrAutoLoading.value = true
                } else {
                    viewModel.updateCardStepIndex(200)
                    viewModel.updateTitle(result.data?.statusMsg ?: "")
                    viewModel.updatePendingErrorMessage(result.data?.statusDes ?: "")
                    viewModel.updateBankCode(AppContextHolder.context.getString(R.string.okay_got_it))
                    viewModel.updatePaymentCallback(AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL)
                    viewModel.updateNachListener(AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DANCE)
                    viewModel.ocrAutoLoading.value = true
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.updateCardStepIndex(result.code)
                viewModel.updateTitle(result.message ?: "")
                viewModel.updatePendingErrorMessage(result.message)
                viewModel.uiMessage.value = result.message
                viewModel.updateBankCode(AppContextHolder.context.getString(R.string.cta_retry))
                // Reads cardStepIndex back from the view model, so this line must stay after the
                // updateCardStepIndex call above that passes result.code.
                viewModel.updatePaymentCallback(ResponseCodeRanges.toScreenState(viewModel.cardStepIndex))
                viewModel.updateNachListener(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                viewModel.ocrAutoLoading.value = true
            }
        }
    }
}
