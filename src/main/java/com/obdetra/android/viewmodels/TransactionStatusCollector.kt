/*
 * Handles each checkout transaction-status result for the shared CheckoutViewModel, clearing
 * loanActionLoading first. Status 200 publishes the body through transactionStatusResult. Any
 * other status, or an ErrorResult, fills the acknowledgement fields and then sets paymentSuccess
 * to true. A non-200 response shows the failure screen with an okay-got-it button. An ErrorResult
 * picks its screen from the error code and offers retry.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CheckoutTransactionStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStatusCollector(private val model: CheckoutViewModel) : FlowCollector<ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>>> {
    override suspend fun emit(result: ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>>) {
        model.loanActionLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                val response = result.data
                if (response?.statusCode == 200) {
                    (model.transactionStatusResult as MutableLiveData<CheckoutTransactionStatusResponse>).value = response.body
                } else {
                    // With a null response, selectedPosition becomes 0 and title an empty string,
                    // so the failure screen still gets values.
                    model.selectedPosition = response?.statusCode ?: 0
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    model.title = response?.statusMsg ?: ""
                    model.transactionId = response?.statusDes
                    model.ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                    // Set last, after all the acknowledgement fields it accompanies.
                    model.paymentSuccess.value = true
                }
            }

            is ApiResult.ErrorResult -> {
                model.selectedPosition = result.code
                model.title = result.message!!
                model.transactionId = result.description
                model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // Uses the code stored just above in selectedPosition.
                model.screenType = ResponseCodeRanges.toScreenState(model.selectedPosition)
                model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.paymentSuccess.value = true
            }
        }
    }
}
