/*
 * Receives the result of a city-state prefill request and pushes it into KycJourneyViewModel's
 * LiveData. Loading is turned off first, then either the found address or an error text is
 * published.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.util.AppLogger

/**
 * emit casts every value to the prefill result type and sets LiveData values directly, so it must
 * run on the main thread.
 */
@PublishedApi
internal class KycCityStateCollector(
    private val model: KycJourneyViewModel,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        onPrepopulateResult(
            value as ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>,
        )
    }

    private suspend fun onPrepopulateResult(result: ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>) {

        model.getCityLoading().value = false
        if (result is ApiResult.SuccessResult) {
            // A null data also lands here, since null compares unequal to 200, and statusDes is
            // then null too.
            if (result.data?.statusCode != 200) {
                AppLogger.logDebug(message = "error ${result.data?.statusMsg}")
                model.getPasswordLiveData().value = result.data?.statusDes
            } else if (result.data!!.body != null) {
                model.getAddressDetail()?.state = result.data!!.body!!.state // the address Submit sends takes the state found
                (model.getCityStateLiveData() as MutableLiveData<PrepopulateCityStateResponse>).value =
                    result.data!!.body
            }
        } else if (result is ApiResult.ErrorResult) {
            model.getPasswordLiveData().value = result.description
        }
    }
}
