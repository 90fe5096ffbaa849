/*
 * Applies a pay-other-apps result to CcDashboardViewModel: it clears transferLoading, publishes
 * the beneficiary account details when a success carries status 200, and on an ErrorResult fills
 * the model's status fields with a retry button and raises errorShown.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

internal class PayOtherAppsResponseCollector(
    private val model: CcDashboardViewModel
) : FlowCollector<ApiResult<BaseResponseNew<CcPayOtherAppsResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<CcPayOtherAppsResponse>>) {
        model.transferLoading.postValue(false)

        when (value) {
            is ApiResult.SuccessResult -> {
                val outer = value.data
                // A null payload or a status other than 200 inside a success changes nothing
                // beyond clearing transferLoading.
                if (outer != null) {
                    if (outer.statusCode == 200) {
                        val body = outer.body
                        // A null body posts null, so observers can receive a null beneficiary
                        // value.
                        model.beneficiaryAccountDetails.postValue(body?.benficiaryAccountDetails)
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                model.setStatusCode(value.code)
                // A null description becomes an empty status message; the remaining steps match
                // the card-details error path.
                model.setStatusMessage(value.description.orEmpty())
                model.setStatusDescription(value.message)
                model.setButtonText(model.application.getString(R.string.cta_retry))
                model.setScreenState(ResponseCodeRanges.toScreenState(model.statusCode))
                model.setErrorType(AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                if (model.errorShown.value == null || model.errorShown.value == false) {
                    model.errorShown.postValue(true)
                }
            }
        }
    }
}
