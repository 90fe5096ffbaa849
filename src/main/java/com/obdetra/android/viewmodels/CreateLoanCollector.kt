/*
 * Maps each create-loan API result onto the given CheckoutViewModel after clearing
 * loanActionLoading. A success is published whatever its status code: the code goes to
 * selectedPosition and the body to createLoanResult. An ErrorResult fills the acknowledgement
 * fields with a retry text and a screen type from the error code, then sets paymentSuccess to
 * true.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CreateLoanBody
import app.context.sharedActivityContext
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

internal class CreateLoanCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<CreateLoanBody>?>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<CreateLoanBody>?>) {
        viewModel.loanActionLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> viewModel.apply {
                // Null data yields 0 here and a null createLoanResult value.
                selectedPosition = value.data?.statusCode ?: 0
                createLoanResult.value = value.data?.body
            }
            is ApiResult.ErrorResult -> {
                viewModel.selectedPosition = value.code
                // A 503 whose body has no statusMsg carries no message; the title is then empty.
                viewModel.title = value.message ?: ""
                viewModel.transactionId = value.description
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // Uses the code just stored, so the order above matters.
                viewModel.screenType =
                    ResponseCodeRanges.toScreenState(viewModel.selectedPosition)
                viewModel.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.paymentSuccess.value = true
            }
        }
    }
}
