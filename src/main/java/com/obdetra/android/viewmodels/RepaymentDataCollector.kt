/*
 * Turns each repayment-data API result into state on a shared RepaymentCustomerLevelViewModel. A
 * status 200 body passes its repayment data to the model and raises the payment-status flag. Any
 * other status, a missing body or a transport error fills the model's failure-screen fields and
 * raises checkoutLoading instead.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import kotlinx.coroutines.flow.FlowCollector
import app.context.AppContextHolder

internal class RepaymentDataCollector(
    private val model: RepaymentCustomerLevelViewModel
) : FlowCollector<ApiResult<BaseResponseNew<RepaymentMainData>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RepaymentMainData>>) {
        // The loading flag is cleared first for every result, so a result that is neither success
        // nor error changes nothing else.
        model.repaymentDataLoading.postValue(false)
        if (value is ApiResult.SuccessResult) {
            // A null body gives a null status code, which falls to the else branch: pageIndex then
            // comes from value.code, and title and note become empty.
            when (value.data?.statusCode) {
                200 -> {
                    model.loadRepaymentData(
                        value.data?.body?.repayMentData
                    )
                    model.paymentStatusLoading.postValue(true)
                }
                500 -> {
                    model.paymentStatusLoading.postValue(false)
                    // A body 500 becomes the page index itself and offers an acknowledge CTA
                    // rather than retry.
                    model.pageIndex = value.data?.statusCode ?: value.code
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.title = value.data?.statusMsg ?: ""
                    model.paymentNote = value.data?.statusDes ?: ""
                    model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_ok_got_it)
                    // The failure fields are assigned before checkoutLoading is posted, so an
                    // observer reacting to that post reads the values just set.
                    model.checkoutLoading.postValue(true)
                }
                else -> {
                    model.paymentStatusLoading.postValue(false)
                    model.pageIndex = value.data?.statusCode ?: value.code
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.title = value.data?.statusMsg ?: ""
                    model.paymentNote = value.data?.statusDes ?: ""
                    model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                    model.checkoutLoading.postValue(true)
                }
            }
        } else if (value is ApiResult.ErrorResult) {
            model.paymentStatusLoading.postValue(false)
            model.pageIndex = value.code
            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            model.title = value.message ?: ""
            model.paymentNote = value.description
            model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
            model.checkoutLoading.postValue(true)
        }
    }
}
