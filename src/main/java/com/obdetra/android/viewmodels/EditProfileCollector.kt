/*
 * Receives each edit-profile fetch result from a flow and writes it into MyProfileViewModel's
 * observable fields. The edit loading flag is cleared first on every emission. A 200 status then
 * publishes the body to profileResponse, while any other status or a transport error sets
 * mobileError.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetEditProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

class EditProfileCollector(private val model: MyProfileViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<GetEditProfileResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<GetEditProfileResponse>>) {
        model.isEditLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                val response = value.data
                // A null response also fails this check, so mobileError is then set to null.
                if (response?.statusCode == HttpURLConnection.HTTP_OK) {
                    model.profileResponse.value = response.body
                } else {
                    model.mobileError.value = response?.statusMsg
                }
            }
            is ApiResult.ErrorResult -> {
                model.mobileError.value = value.message
            }
            else -> {}
        }
    }
}
