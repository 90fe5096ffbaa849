/*
 * Handles each repayment API result for the shared CheckoutViewModel, clearing loanActionLoading
 * first. On status 200 it stores the repayment data and raises repayLoading. Status 500, any other
 * status and ErrorResult each fill the acknowledgement fields and raise paymentSuccess. Status 500
 * gets the neutral screen and animation with an ok-got-it button. Other statuses get the failure
 * screen with retry. An ErrorResult gets a screen derived from its error code, also with retry.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import kotlinx.coroutines.flow.FlowCollector

internal class RepaymentCollector(private val model: CheckoutViewModel) : FlowCollector<ApiResult<BaseResponseNew<RepaymentMainData>>> {
    override suspend fun emit(result: ApiResult<BaseResponseNew<RepaymentMainData>>) {
        model.loanActionLoading.value= false
        when (result) {
            is ApiResult.SuccessResult -> {
                val response = result.data
                if (response?.statusCode == 200) {
                    // The earlier repaymentData is kept when the body or its repayMentData is
                    // null, so an empty success does not wipe it.
                    if (response.body?.repayMentData != null) {
                        model.repaymentData = response.body?.repayMentData
                    }
                    // repayLoading is raised even when no new data arrived.
                    model.repayLoading.value = true
                } else if (response?.statusCode == 500) {
                    /**
                     * status 500 shows a neutral screen instead of a failure
                     */
                    model.selectedPosition = response.statusCode
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                    model.callback = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                    model.title = response.statusMsg ?: ""
                    model.transactionId = response.statusDes ?: ""
                    model.ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                    // Like the other failure paths in this collector, it raises paymentSuccess
                    // only after every acknowledgement field is set.
                    model.paymentSuccess.value = true
                } else {
                    model.selectedPosition = response!!.statusCode
                    model.title = response.statusMsg ?: ""
                    model.transactionId = response.statusDes ?: ""
                    model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    model.paymentSuccess.value = true
                }
            }

            is ApiResult.ErrorResult -> {
                model.selectedPosition = result.code
                model.title = result.message ?: ""
                model.transactionId = result.description
                model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                // The screen type comes from the error code just stored in selectedPosition, so
                // that assignment must stay above this one.
                model.screenType = ResponseCodeRanges.toScreenState(model.selectedPosition)
                model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.paymentSuccess.value = true
            }
        }
    }
}
