/*
 * Applies a credit offers ApiResult to CcDashboardViewModel. A success result always posts false
 * to topOffersLoading and sets topOffers only when the body statusCode is 200. An error result
 * copies code, description and message onto the model, sets retry text, a screen state derived
 * from the code and a default error animation, posts errorShown true unless it is already true,
 * and stops the loader.
 */
package com.obdetra.android.credit_card.viewmodels

import app.util.ResponseCodeRanges
import constants.AppConstants
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CreditOffers
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

class OffersResultCollector(
    private val model: CcDashboardViewModel
) : FlowCollector<ApiResult<BaseResponseNew<CreditOffers?>?>> {
    override suspend fun emit(result: ApiResult<BaseResponseNew<CreditOffers?>?>) {
        if (result is ApiResult.SuccessResult) {
            // Null data also gives a null statusCode, which is not 200, so this case only clears
            // the loader.
            if (result.data?.statusCode != 200) {
                model.topOffersLoading.postValue(false)
            } else {
                model.topOffersLoading.postValue(false)
                model.topOffers.postValue(result.data?.body?.offersDetails?.filterNotNull()?.let(::ArrayList))
            }
        } else if (result is ApiResult.ErrorResult) {
            model.statusCode = result.code
            // Error results may lack details. A null here becomes an empty message.
            model.statusMessage = result.description.orEmpty()
            model.statusDescription = result.message
            model.buttonText = model.application.getString(R.string.cta_retry)
            model.screenState = ResponseCodeRanges.getScreenState(model.statusCode)
            model.errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
            // Show the error screen only if it is not already visible
            if (model.errorShown.value == null || model.errorShown.value == false) {
                model.errorShown.postValue(true)
            }
            model.topOffersLoading.postValue(false)
        }
    }
}
