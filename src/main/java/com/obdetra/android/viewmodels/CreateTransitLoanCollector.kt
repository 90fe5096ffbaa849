/*
 * Maps each transit-loan API result onto the given CheckoutViewModel. A success stores its status
 * code, or 0 without data, in selectedPosition and publishes the body to createTransitLoanResult,
 * with no check of the code. An ErrorResult clears loanActionLoading, fills the acknowledgement
 * fields with a retry text and a screen type from the error code, and sets paymentSuccess to true.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CreateTransitLoanBody
import app.context.sharedActivityContext
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

internal class CreateTransitLoanCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<CreateTransitLoanBody>?>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<CreateTransitLoanBody>?>) {
        when (value) {
            is ApiResult.SuccessResult -> viewModel.apply {
                // loanActionLoading is left unchanged on success; only the error branch clears it.
                selectedPosition = value.data?.statusCode ?: 0
                createTransitLoanResult.value = value.data?.body
            }
            is ApiResult.ErrorResult -> {
                viewModel.loanActionLoading.value = false
                viewModel.selectedPosition = value.code
                // A 503 whose body has no statusMsg carries no message; the title is then empty.
                viewModel.title = value.message ?: ""
                viewModel.transactionId = value.description
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // Derived from the value.code stored above, so it must come after that line.
                viewModel.screenType =
                    ResponseCodeRanges.toScreenState(viewModel.selectedPosition)
                viewModel.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.paymentSuccess.value = true
            }
        }
    }
}
