/*
 * Applies a payment-service API result to AutoDebitViewModel, first posting errorState false. A
 * status of 200 posts the body straight to paymentServiceLive. A non-200 status inside
 * ResponseCodeRanges.proxyErrorRange is treated as a validation message only. Any other non-200
 * status, and any ErrorResult, fills the failure-screen fields and posts ocrAutoLoading true.
 * String text comes from viewModel.application.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PaymentServiceBody
import kotlinx.coroutines.flow.FlowCollector

class RangeCheckedPaymentCollector(private val viewModel: AutoDebitViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PaymentServiceBody>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<PaymentServiceBody>>) {
        viewModel.errorState.postValue(false)
        if (value is ApiResult.SuccessResult) {
            if (value.data?.statusCode != 200) {
                // A missing status code is never in range
                val isInRange = ResponseCodeRanges.proxyErrorRange.contains(
                    value.data?.statusCode
                )
                // In-range codes only post statusDes to upiValidationMessage: no failure fields
                // change and ocrAutoLoading is not posted, so no failure screen is triggered.
                if (isInRange) {
                    viewModel.upiValidationMessage.postValue(value.data?.statusDes ?: "")
                }
                else{
                // A code outside proxyErrorRange, or a missing one taken as 0, fills the
                // failure-screen state.
                viewModel.cardStepIndex = value.data?.statusCode ?: 0
                viewModel.title = value.data?.statusMsg ?: ""
                viewModel.pendingErrorMessage = value.data?.statusDes ?: ""
                viewModel.bankCode = viewModel.application.getString(R.string.okay_got_it)
                viewModel.paymentCallback =AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                // Posted after the fields above so they are already set when it is dispatched.
                viewModel.ocrAutoLoading.postValue(true)
            } }else {
                // Posted without a cast, so paymentServiceLive must be mutable as declared on the
                // view model.
                viewModel.paymentServiceLive.postValue(value.data.body)
            }
        } else if (value is ApiResult.ErrorResult) {
            // The error code is stored before toScreenState reads it below.
            viewModel.cardStepIndex = value.code
            viewModel.title = value.message ?: ""
            viewModel.pendingErrorMessage = value.description
            viewModel.uiMessage.postValue(value.description)
            viewModel.bankCode = viewModel.application.getString(R.string.cta_retry)
            viewModel.paymentCallback = ResponseCodeRanges.toScreenState(viewModel.cardStepIndex)
            viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            // Every failure path except the in-range validation case ends with this post.
            viewModel.ocrAutoLoading.postValue(true)
        }
    }
}
