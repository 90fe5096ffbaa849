package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CreditOffers
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import util.errorImageFor

/**
 * Hides the loader for every Success or Error result. The offers list is published only when the
 * inner statusCode is 200.
 */
class OffersResultCollector(
    private val model: CcDashboardViewModel
) : FlowCollector<ApiResult<BaseResponseNew<CreditOffers?>?>> {
    override suspend fun emit(result: ApiResult<BaseResponseNew<CreditOffers?>?>) {
        if (result is ApiResult.SuccessResult) {
            // A null data or body also fails this check, so the loader is hidden and the list
            // stays unchanged.
            if (result.data?.statusCode != 200) {
                model.showLoader.postValue(false)
            } else {
                model.showLoader.postValue(false)
                model.creditOffersList.postValue(result.data?.body?.offersDetails)
            }
        } else if (result is ApiResult.ErrorResult) {
            model.errorCode = result.code
            // Error results must carry details. A null here throws.
            model.errorTitle = result.details!!
            model.errorMessage = result.message
            model.errorCtaText = model.context.getString(R.string.cta_retry)
            model.errorImage = errorImageFor(model.errorState)
            model.errorType = AcknowledgementFragment.ScreenType.FIBO_ERROR_DEFAULT
            // Show the error screen only if it is not already visible
            if (model.showErrorScreen.value == null || model.showErrorScreen.value == false) {
                model.showErrorScreen.postValue(true)
            }
            model.showLoader.postValue(false)
        }
    }
}
