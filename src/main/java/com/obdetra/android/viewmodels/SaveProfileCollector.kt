/*
 * Turns each save-profile result into state on MyProfileViewModel. A 200 status publishes the
 * whole response wrapper to saveProfileResponse. Status 2009 fills retryCount, submitType,
 * selectedState and cityName with the code, message, description and a bank-statement label, then
 * raises isSubmitting. Any other status, or a transport error, fills the same four fields and
 * raises isBankLoading instead.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.ProfileEditDataModel
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SaveProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

class SaveProfileCollector(private val profileEditData: ProfileEditDataModel, private val model: MyProfileViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<SaveProfileResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<SaveProfileResponse>>) {
        // For the mobile type, loading stays on at this point; the 200 branch then never clears
        // it, while every other branch does.
        if (profileEditData.type != "mobile") {
            model.isSubmitLoading.value = false
        }
        when (value) {
            is ApiResult.SuccessResult -> {
                val response = value.data
                if (response?.statusCode == HttpURLConnection.HTTP_OK) {
                    model.saveProfileResponse.value = value.data
                } else {
                    // 2009: the user is asked to provide a bank statement
                    if (response?.statusCode == 2009) {
                        model.isSubmitLoading.value = false
                        // retryCount receives the status code itself, 2009 here, not a count.
                        model.retryCount = response.statusCode
                        model.responseListener = ScreenType.SCREEN_NEUTRAL
                        model.errorListener = AnimationType.FIBO_NEUTRAL_CLAP
                        model.submitType = response.statusMsg ?: ""
                        model.selectedState = response.statusDes ?: ""
                        // cityName carries a button label string here, not a city.
                        model.cityName = AppContextHolder.context.getString(R.string.cta_provide_bank_statement)
                        model.isSubmitting.value = true
                    } else {
                        model.isSubmitLoading.value = false
                        // A null response also ends up here, giving code 0 and an empty message
                        // and description.
                        model.retryCount = response?.statusCode ?: 0
                        model.submitType = response?.statusMsg ?: ""
                        model.selectedState = response?.statusDes ?: ""
                        model.cityName = AppContextHolder.context.getString(R.string.okay_got_it_exclamation)
                        model.isBankLoading.value = true
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                model.isSubmitLoading.value = false
                // Transport errors fill the same fields from their own code, message and description,
                // with a retry label.
                model.retryCount = value.code
                model.submitType = value.message
                model.selectedState = value.description
                model.cityName = AppContextHolder.context.getString(R.string.cta_retry)
                model.isBankLoading.value = true
            }
            else -> {}
        }
    }
}
