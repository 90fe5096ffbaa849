/*
 * Passes the popup details from a 200 response into the dashboard model's popUpDetails. Any other
 * status, any error result or any other variant leaves the current popup value untouched, and no
 * variant changes a loading flag.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PopupDetailsMainResponse
import kotlinx.coroutines.flow.FlowCollector

class PopupCollector(private val model: DashboardViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<PopupDetailsMainResponse?>?>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<PopupDetailsMainResponse?>?>) {
        handlePopupResponse(value)
    }

    private fun handlePopupResponse(result: ApiResult<BaseResponseNew<PopupDetailsMainResponse?>?>) {
        when (result) {
            is ApiResult.SuccessResult -> {
                if (result.data?.statusCode == 200) {
                    // A missing body or a missing popupDetailsDto sets popUpDetails to null rather
                    // than skipping the update.
                    model.popUpDetails.value = result.data?.body?.popupDetailsDto
                }
            }

            is ApiResult.ErrorResult -> {}
            else -> {}
        }
    }
}
