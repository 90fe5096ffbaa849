package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ViewEditProfileResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets LiveData values directly, so it must be collected on the main thread.
 */
internal class ViewProfileCollector(
    private val model: MyProfileViewModel
) : FlowCollector<ApiResult<BaseResponseNew<ViewEditProfileResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<ViewEditProfileResponse>>) {
        handleProfileResult(value)
    }

    private suspend fun handleProfileResult(result: ApiResult<BaseResponseNew<ViewEditProfileResponse>>) {
        // Cleared first so every outcome ends the loading state.
        model.isProfileLoading.value = false
        if (result is ApiResult.SuccessResult) {
            val brn = result.data
            // Anything other than HTTP 200 is reported as an error message
            if (brn?.statusCode != 200) {
                // A null response also lands here, posting a null message.
                model.emailError.value = brn?.statusMsg
            } else {
                model.viewEditProfileResponse.value = result.data?.body
            }
        } else if (result is ApiResult.ErrorResult) {
            model.emailError.value = result.message
        } else {
            // Any other result kind still surfaces a message.
            model.emailError.value = "Error"
        }
    }

}
