/*
 * Handles a consent letter list result for AutoDebitViewModel by either storing the list or
 * filling acknowledgement-screen state. The handler always clears consentDownloadLoading first.
 * When quiet is true it stops there, so those loads never show a screen or set a note. A 200
 * status publishes the body to consentLetterList, any other status builds a failure screen with
 * the ok label, and an ErrorResult builds a retry screen. Both non-success paths also copy their
 * message into consentNote.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import kotlinx.coroutines.flow.FlowCollector

class ConsentLetterLoadCollector(
    private val viewModel: AutoDebitViewModel,
    private val quiet: Boolean
) : FlowCollector<ApiResult<BaseResponseNew<ConsentLetterListResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<ConsentLetterListResponse>>) {
        handleLoadResult(value)
    }

    private fun handleLoadResult(result: ApiResult<BaseResponseNew<ConsentLetterListResponse>>) {
        viewModel.consentDownloadLoading.value = false
        // Quiet loads only clear the loading flag
        if (quiet) return

        when (result) {
            is ApiResult.SuccessResult -> {
                if (result.data?.statusCode == 200) {
                    // The body may be null, and assigning it still overwrites any list stored
                    // earlier.
                    viewModel.consentLetterList.value = result.data?.body
                } else {
                    viewModel.updateCardStepIndex(result.data?.statusCode!!)
                    viewModel.updateTitle(result.data?.statusMsg ?: "")
                    viewModel.updatePendingErrorMessage(result.data?.statusDes ?: "")
                    viewModel.updateBankCode(AppContextHolder.context.getString(R.string.cta_ok_got_it))
                    viewModel.updatePaymentCallback(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                    viewModel.updateNachListener(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                    // statusMsg fills both the title and this note.
                    viewModel.consentNote.value = result.data?.statusMsg
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.updateCardStepIndex(result.code)
                viewModel.updateTitle(result.message ?: "")
                viewModel.updatePendingErrorMessage(result.message)
                viewModel.uiMessage.value = result.message
                viewModel.updateBankCode(AppContextHolder.context.getString(R.string.cta_retry))
                // Depends on the updateCardStepIndex call above having already run with
                // result.code, so keep that order.
                viewModel.updatePaymentCallback(ResponseCodeRanges.toScreenState(viewModel.cardStepIndex))
                viewModel.updateNachListener(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                viewModel.consentNote.value = result.message
            }
        }
    }
}
