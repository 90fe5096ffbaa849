/*
 * Maps each payment-status API result onto AutoDebitViewModel. It always clears paymentLoading. A
 * status of 200 posts the body to paymentServiceLive, which is cast to MutableLiveData, so a
 * non-mutable instance would make that cast throw. Any other status, or an ErrorResult, writes the
 * failure-screen fields and then posts ocrLoading true. This happens only on those failure paths,
 * not on status 200.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PaymentServiceBody
import kotlinx.coroutines.flow.FlowCollector

class PaymentStatusCollector(private val viewModel: AutoDebitViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PaymentServiceBody>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<PaymentServiceBody>>) {
        viewModel.paymentLoading.postValue(false)
        if (value is ApiResult.SuccessResult) {
            if (value.data?.statusCode != 200) {
                // A missing data or status code falls back to 0. For example, null data gives
                // cardStepIndex 0 with an empty title and message.
                viewModel.cardStepIndex = value.data?.statusCode ?: 0
                viewModel.title = value.data?.statusMsg ?: ""
                viewModel.pendingErrorMessage = value.data?.statusDes ?: ""
                viewModel.bankCode =
                    AppContextHolder.context.getString(R.string.okay_got_it)
                viewModel.paymentCallback =
                    AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                // Posted after every field write so they are in place when the value is
                // dispatched.
                viewModel.ocrLoading.postValue(true)
            } else {
                (viewModel.paymentServiceLive as MutableLiveData<PaymentServiceBody?>).postValue(value.data.body)
            }
        } else if (value is ApiResult.ErrorResult) {
            // This branch reads errorCode, errorTitle and errorMessage, unlike the code, message
            // and description fields that the other collectors use.
            viewModel.cardStepIndex = value.errorCode
            // A null errorTitle throws here, after cardStepIndex is written but before the
            // remaining fields change.
            viewModel.title = value.errorTitle!!
            viewModel.pendingErrorMessage = value.errorMessage
            viewModel.uiMessage.postValue(value.errorMessage)
            viewModel.bankCode =
                AppContextHolder.context.getString(R.string.cta_retry)
            // Depends on cardStepIndex from the line above, so the two assignments must stay in
            // this order.
            viewModel.paymentCallback = ResponseCodeRanges.toScreenState(viewModel.cardStepIndex)
            viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.ocrLoading.postValue(true)
        }
    }
}
