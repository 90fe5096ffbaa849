package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import api.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import kotlinx.coroutines.flow.FlowCollector

/**
 * Status 200 publishes the details. Other codes and error results only put a message into
 * cityName.
 */
internal class SelfEmpDetailsCollector(val model: ApplicationProcessViewModel): FlowCollector<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>>{
    override suspend fun emit(value: ApiResult<BaseResponseNew<SelfEmpMasterDetails>>) {
        when (value) {
            is ApiResult.SuccessResult -> {
                if (value.data?.statusCode == 200) {
                    (model._selfEmpDetails as MutableLiveData<SelfEmpMasterDetails>).value = value.data.body
                    // Raised only after the details are published.
                    model.redoInProgress.value = true
                } else
                    model.cityName.value = value.data?.statusMsg
            }
            is ApiResult.ErrorResult -> model.cityName.value = value.message
        }
    }
}
