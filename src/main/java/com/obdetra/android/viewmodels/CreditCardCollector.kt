/*
 * Receives each result of a credit-card details flow and writes it into the dashboard model's
 * cardDisplayDetails. A non-200 status or an error result stores an empty CreditCardDisplayDetails
 * instead, so observers get a non-null value when the call fails. Other result variants change
 * nothing.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CreditCardDisplayDetails
import kotlinx.coroutines.flow.FlowCollector

class CreditCardCollector(private val model: DashboardViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<CreditCardDisplayDetails?>?>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<CreditCardDisplayDetails?>?>) {
        handleCreditCardResponse(value)
    }

    private fun handleCreditCardResponse(result: ApiResult<BaseResponseNew<CreditCardDisplayDetails?>?>) {
        when (result) {
            is ApiResult.SuccessResult -> {
                // A null data also fails this check, because null != 200, and so takes the
                // empty-details branch.
                if (result.data?.statusCode != 200)
                    model.cardDisplayDetails.value = CreditCardDisplayDetails()
                else {
                    model.cardDisplayDetails.value = result.data?.body
                }
            }

            is ApiResult.ErrorResult -> {
                model.cardDisplayDetails.value = CreditCardDisplayDetails()
            }

            else -> {}
        }
    }
}
