/*
 * Acts on the one result CcCardStatusCheckViewModel's encrypted-response call emits. A success
 * carrying status 200 stores the body's response text in preferences and moves on to the
 * card-status check. Any other outcome stops loading, fills the view model's failure screen (code,
 * texts, button, animation) and raises the retry flag. Every effect goes through the view model's
 * setters and live data.
 */
package com.obdetra.android.credit_card.viewmodels

import android.app.Application
import app.ack.AcknowledgementFragment
import network.ApiResult
import app.di.PrefManager
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import kotlinx.coroutines.flow.FlowCollector

class PublicKeyResponseCollector(private val viewModel: CcCardStatusCheckViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<EncryptedResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<EncryptedResponse>>) {
        handleResponse(value)

    }

    private suspend fun handleResponse(it: ApiResult<BaseResponseNew<EncryptedResponse>>) {

        if (it is ApiResult.SuccessResult) {
            val data = it.data
            if (data?.statusCode == 200) {
                // The value is saved before checkCreditCardStatus is called, so it is already
                // stored when that check begins; a null response is handed to putString unchanged.
                PrefManager.putString("ouszha", it.data?.body?.response)
                viewModel.checkCreditCardStatus()
            } else {
                viewModel.loadingLiveData.value = false
                viewModel.statusCode = data!!.statusCode
                viewModel.setScreenState(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                viewModel.setStatusMessage(data.statusMsg ?: "")
                viewModel.setStatusDescription(data.statusDes ?: "")
                viewModel.setCtaAction(null)
                viewModel.setActionType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                // A code in the client or server error range gets the okay text; any other non-200
                // code gets the retry text.
                viewModel.setButtonText(
                    viewModel.getApplication<Application>().getString(
                        when (viewModel.statusCode) {
                            in ResponseCodeRanges.clientErrorRange -> R.string.okay_got_it_exclamation
                            in ResponseCodeRanges.serverErrorRange -> R.string.okay_got_it_exclamation
                            else -> R.string.cta_retry
                        }
                    )
                )
                viewModel.retryLiveData.value = true
            }
        } else if (it is ApiResult.ErrorResult) {
            // A failed call always gets the ok-got-it button, whatever its code, unlike the
            // non-200 success path above.
            viewModel.loadingLiveData.value = false
            viewModel.statusCode = it.code
            viewModel.setStatusMessage(it.message ?: "")
            viewModel.setStatusDescription(it.description ?: "")
            viewModel.setButtonText(
                viewModel.getApplication<Application>().getString(
                    R.string.cta_ok_got_it
                )
            )
            viewModel.setCtaAction(null)
            viewModel.setScreenState(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
            viewModel.setActionType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
            viewModel.retryLiveData.value = true
        }
    }

}
