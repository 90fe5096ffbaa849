/*
 * Applies each multi-tenure API result to the given CheckoutViewModel, first clearing
 * multipleTenuresLoading. A success with status code 200 publishes its body to multiTenureResult.
 * Any other success, including one with no data, fills the failure acknowledgement fields with the
 * okay_got_it text; an ErrorResult fills them with a retry text and a screen type from the error
 * code. Both failure paths end by setting errorVisible to true rather than a payment flag.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.MutableLiveData
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.MultiTenureResponse
import app.context.sharedActivityContext
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

internal class MultiTenureCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<MultiTenureResponse>?>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<MultiTenureResponse>?>) {
        viewModel.multipleTenuresLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> if (value.data?.statusCode != 200) {
                viewModel.apply {
                    // Keeps the previous value when data or its status code is null.
                    selectedPosition = value.data?.statusCode ?: selectedPosition
                    screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    title = value.data?.statusMsg ?: ""
                    transactionId = value.data?.statusDes
                    ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                    // Set last, after every field it exposes has been written.
                    errorVisible.value = true
                }
            } else {
                viewModel.apply {
                    (multiTenureResult as MutableLiveData<MultiTenureResponse?>).value = value.data?.body
                }
            }
            is ApiResult.ErrorResult -> {
                viewModel.selectedPosition = value.code
                viewModel.title = value.message ?: ""
                viewModel.transactionId = value.description
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // Must follow the selectedPosition assignment, which it reads.
                viewModel.screenType = ResponseCodeRanges.toScreenState(viewModel.selectedPosition)
                viewModel.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.errorVisible.value = true
            }
        }
    }
}
