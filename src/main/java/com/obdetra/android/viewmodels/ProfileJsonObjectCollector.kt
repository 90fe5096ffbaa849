/*
 * Handles the result of a profile submit whose reply is a raw JSON envelope. isSubmitLoading is
 * cleared for every result, and a status-200 envelope is stored in jsonResponse. A non-200 status
 * or an ErrorResult fills retryCount, submitType, selectedState and cityName from the failure,
 * then raises isBankLoading.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.net.HttpURLConnection

class ProfileJsonObjectCollector(private val model: MyProfileViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
        model.isSubmitLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                val response = value.data
                if (response?.statusCode == HttpURLConnection.HTTP_OK) {
                    // The whole envelope is kept, not only its body, so readers of jsonResponse
                    // also see statusCode and the messages.
                    model.jsonResponse.value = value.data
                } else {
                    // A null envelope gives retryCount 0 and an empty submitType.
                    model.retryCount = response?.statusCode ?: 0
                    model.submitType = response?.statusMsg ?: ""
                    model.selectedState = response?.statusDes
                    model.cityName = AppContextHolder.context.getString(R.string.okay_got_it_exclamation)
                    // Raised last, so anything reacting to the flag reads the fields assigned
                    // above with their new values.
                    model.isBankLoading.value = true
                }
            }
            is ApiResult.ErrorResult -> {
                model.retryCount = value.code
                model.submitType = value.message
                model.selectedState = value.message
                model.cityName = AppContextHolder.context.getString(R.string.cta_retry)
                model.isBankLoading.value = true
            }
            else -> {}
        }
    }
}
