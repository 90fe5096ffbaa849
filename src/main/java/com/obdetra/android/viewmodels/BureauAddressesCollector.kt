/*
 * Routes bureau address results into the view model. A 200 status publishes the body to
 * _bureauAddresses. A non-200 status copies statusMsg into cityName, and an ErrorResult copies its
 * message there. Any other ApiResult variant matches no branch and changes nothing.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.BureauAddressesResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BureauAddressesCollector(val model: ApplicationProcessViewModel): FlowCollector<ApiResult<BaseResponseNew<BureauAddressesResponse>>>{
    override suspend fun emit(value: ApiResult<BaseResponseNew<BureauAddressesResponse>>) {
        when (value) {
            is ApiResult.SuccessResult ->{
                if (value.data?.statusCode == 200)
                    (model._bureauAddresses as MutableLiveData<BureauAddressesResponse>).value = value.data.body
                else
                    model.cityName.value = value.data?.statusMsg
            }
            is ApiResult.ErrorResult -> model.cityName.value = value.message
        }
    }
}
