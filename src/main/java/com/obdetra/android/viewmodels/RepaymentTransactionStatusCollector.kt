/*
 * Maps each transaction-status API result onto a shared RepaymentCustomerLevelViewModel. Codes
 * 200, 201, 202 and 203 store the response body and post a status string on
 * transactionStatusLiveData. Codes 200 and 201 also log a repayment-success analytics event when a
 * payment mode was given. Other codes, a missing body or a transport error fill the failure-screen
 * fields and raise secondaryLoading.
 */
package com.obdetra.android.viewmodels

import app.util.AppInitializer
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentTransactionStatusResponse
import kotlinx.coroutines.flow.FlowCollector
import analytics.AnalyticsEvent
import app.context.AppContextHolder
import app.ack.AcknowledgementFragment

/**
 * paymentMode serves only as the analytics attribute value; when it is null, no event is tracked.
 */
internal class RepaymentTransactionStatusCollector(
    private val model: RepaymentCustomerLevelViewModel,
    private val paymentMode: String?
) :
    FlowCollector<ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>>) {
        // orderLoading is cleared before any branch runs, so even a result that is neither success
        // nor error ends the loading state.
        model.orderLoading.postValue(false)
        if (value is ApiResult.SuccessResult) {
            when (value.data?.statusCode) {
                200 -> {
                    model.transactionStatus = value.data?.body
                    // Here the event name and attribute key come from the application's resources,
                    // while the 201 branch reads the same keys through the shared activity
                    // context.
                    paymentMode?.let {
                        val repayEvent = AnalyticsEvent()
                        repayEvent.addAttribute(model.fibeApplication.getString(R.string.attr_pay_mode), it)
                        AppInitializer.trackEvent(
                            model.fibeApplication.getString(R.string.event_repay_sucess),
                            repayEvent
                        )
                    }
                    model.transactionStatusLiveData.postValue("REPAYMENT_SUCCESS")
                }
                // 201 tracks the same success event as 200 but posts a processing status instead
                // of success.
                201 -> {
                    model.transactionStatus = value.data?.body
                    paymentMode?.let {
                        val repayEvent = AnalyticsEvent()
                        repayEvent.addAttribute(
                            AppContextHolder.getSharedActivityContext().getString(R.string.attr_pay_mode),
                            it
                        )
                        AppInitializer.trackEvent(
                            AppContextHolder.getSharedActivityContext().getString(R.string.event_repay_sucess),
                            repayEvent
                        )
                    }
                    model.transactionStatusLiveData.postValue("REPAYMENT_PROCESSING")
                }
                // 202 and 203 report a failed repayment
                202, 203 -> {
                    model.transactionStatus = value.data?.body
                    model.transactionStatusLiveData.postValue("REPAYMENT_FAILED")
                }
                else -> {
                    // A null body lands here with a null status code, so pageIndex falls back to
                    // value.code; status 400, for example, gives pageIndex 400.
                    model.pageIndex = value.data?.statusCode ?: value.code
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.title = value.data?.statusMsg ?: ""
                    model.paymentNote = value.data?.statusDes ?: ""
                    model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                    // The failure fields are set before secondaryLoading is posted so its observer
                    // sees them; this collector never touches checkoutLoading.
                    model.secondaryLoading.postValue(true)
                }
            }
        } else if (value is ApiResult.ErrorResult) {
            model.pageIndex = value.code
            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            model.title = value.message ?: ""
            model.paymentNote = value.description
            model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
            model.secondaryLoading.postValue(true)
        }
    }
}
