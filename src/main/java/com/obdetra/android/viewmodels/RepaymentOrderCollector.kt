/*
 * Applies the reply to a repayment order request to RepaymentCustomerLevelViewModel. emit first
 * posts false to orderLoading. A 200 status then publishes the order id through ctaTextLiveData.
 * Any other status, or an ErrorResult, fills pageIndex, screenType, title, paymentNote and ctaText
 * for the failure screen. Each update goes through postValue, so it can run from whatever thread
 * the flow collects on.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentOrderResponse
import kotlinx.coroutines.flow.FlowCollector
import app.context.AppContextHolder

internal class RepaymentOrderCollector(
    private val model: RepaymentCustomerLevelViewModel
) :
    FlowCollector<ApiResult<BaseResponseNew<RepaymentOrderResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RepaymentOrderResponse>>) {
        model.orderLoading.postValue(false)
        when (value) {
            is ApiResult.SuccessResult -> {
                when (value.data?.statusCode) {
                    200 -> {
                        // publishes the created order's id
                        model.ctaTextLiveData.postValue(value.data?.body?.order?.id)
                    }
                    else -> {
                        // Takes the body's statusCode, or the ApiResult code when data or
                        // statusCode is null; a body with statusCode 500 gives 500.
                        model.pageIndex = value.data?.statusCode ?: value.code
                        model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.title = value.data?.statusMsg ?: ""
                        model.paymentNote = value.data?.statusDes ?: ""
                        model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                        // Posts true to secondaryLoading here, while the ErrorResult branch below
                        // posts false.
                        model.secondaryLoading.postValue(true)
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                model.pageIndex = value.code
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.title = value.message ?: ""
                // description is stored as is, without the empty-string fallback used for
                // statusDes above.
                model.paymentNote = value.description
                model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                model.secondaryLoading.postValue(false)
            }
        }
    }
}
