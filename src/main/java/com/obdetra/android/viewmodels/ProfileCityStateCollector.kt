/*
 * Feeds the result of a city/state prefill request into MyProfileViewModel. isLoading is cleared
 * first for every result. A status-200 envelope stores its body in prepopulateResponse. Any other
 * status, or an ErrorResult, puts a message into bankName instead.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.util.AppLogger
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

class ProfileCityStateCollector(private val model: MyProfileViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>) {
        model.isLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                val response = value.data
                // A null envelope also fails this check, so it takes the else branch and sets
                // bankName to null.
                if (response?.statusCode == HttpURLConnection.HTTP_OK) {
                    model.prepopulateResponse.value = response.body
                } else {
                    AppLogger.logDebug(message = "error ${response?.statusMsg}")
                    model.bankName.value = response?.statusDes
                }
            }
            is ApiResult.ErrorResult -> {
                model.bankName.value = value.message
            }
            else -> {}
        }
    }
}
