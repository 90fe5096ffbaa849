/*
 * Turns each down-payment status reply from the flow in checkTransactionStatus into state on the
 * shared CheckoutViewModel. emit hands every value to handleResponse, which branches first on the
 * ApiResult kind and then on the body's statusCode. Codes 200 to 203 store the body in
 * paidDownpayment and a status word in errorMessage. Any other code, and any ErrorResult, fills
 * the acknowledgement screen fields and sets paymentSuccess to true. Every branch except 201
 * cancels otpTimer.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import app.util.AppLogger
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckTransactionStatusCollector(private val model: CheckoutViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PaidDownpaymentResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<PaidDownpaymentResponse>>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(result: ApiResult<BaseResponseNew<PaidDownpaymentResponse>>) {
        if (result is ApiResult.SuccessResult) {
            // A null data or statusCode matches no numbered case and falls to else, where
            // selectedPosition becomes 0.
            when (result.data?.statusCode) {
                200 -> {
                    model.errorMessage.value = "SUCCESS"
                    model.paidDownpayment.value = result.data?.body
                    model.otpTimer.value?.cancel()
                }
                // 201 is the only branch that leaves otpTimer running, reporting PROCESSING with
                // whatever body came back.
                201 -> {
                    model.errorMessage.value = "PROCESSING"
                    model.paidDownpayment.value = result.data?.body
                }
                // 202 and 203 run the same steps, so both report FAILED and cancel the timer.
                202 -> {
                    model.errorMessage.value = "FAILED"
                    model.paidDownpayment.value = result.data?.body
                    AppLogger.instance.logDebug("Counter : ", "STATUS_FAIL cancel()")
                    model.otpTimer.value?.cancel()
                }
                203 -> {
                    model.errorMessage.value = "FAILED"
                    model.paidDownpayment.value = result.data?.body
                    AppLogger.instance.logDebug("Counter : ", "STATUS_FAIL cancel()")
                    model.otpTimer.value?.cancel()
                }
                else -> {
                    // Every screen field is filled before paymentSuccess.value is set, so anything
                    // reacting to paymentSuccess reads this reply's values.
                    model.selectedPosition = result.data?.statusCode ?: 0
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    model.title = result.data?.statusMsg ?: ""
                    // statusDes is stored in transactionId without a fallback, so it stays null
                    // when the body or statusDes is null.
                    model.transactionId = result.data?.statusDes
                    model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    model.paymentSuccess.value = true
                    AppLogger.instance.logDebug("Counter : ", "SERVER_ERROR cancel()")
                    model.otpTimer.value?.cancel()
                }
            }
        } else if (result is ApiResult.ErrorResult) {
            result.code.also { model.selectedPosition = it }
            model.title = result.message ?: ""
            model.transactionId = result.description
            model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
            // This reads selectedPosition, so it depends on the assignment from result.code above
            // coming first. Unlike the fixed SCREEN_FAILURE in the success path, the screen comes
            // from ResponseCodeRanges.
            model.screenType = ResponseCodeRanges.toScreenState(model.selectedPosition)
            model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            model.paymentSuccess.value = true
            AppLogger.instance.logDebug("Counter : ", "NETWORK_ERROR cancel()")
            model.otpTimer.value?.cancel()
        }
    }
}
