package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentOrderResponse
import kotlinx.coroutines.flow.FlowCollector
import app.context.AppContextHolder

/**
 * Turns order-creation results into a published order id, or into the failure screen.
 */
internal class RepaymentOrderCollector(
    private val model: RepaymentCustomerLevelViewModel
) :
    FlowCollector<ApiResult<BaseResponseNew<RepaymentOrderResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RepaymentOrderResponse>>) {
        // Order loading is cleared first on every emission, whatever the outcome.
        model.orderLoading.postValue(false)
        when (value) {
            is ApiResult.SuccessResult -> {
                when (value.data?.statusCode) {
                    // Only a body 200 publishes an id, through ctaTextLiveData.
                    200 -> {
                        // publishes the created order's id
                        model.ctaTextLiveData.n(value.data?.body?.order?.id)
                    }
                    else -> {
                        // Any other body code becomes the page index and shows a retryable failure
                        // screen.
                        model.setPageIndex(value.data?.statusCode!!)
                        model.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPaymentNote(value.data?.statusDes ?: "")
                        model.setCtaText(
                            AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                        )
                        model.secondaryLoading.postValue(true)
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                model.setPageIndex(value.code)
                model.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                model.setTitle(value.message!!)
                model.setPaymentNote(value.description)
                model.setCtaText(
                    AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                )
                // This branch sets secondaryLoading to false, while the body-error branch sets it
                // to true.
                model.secondaryLoading.postValue(false)
            }
        }
    }
}
