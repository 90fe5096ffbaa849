/*
 * Applies each result of the dynamic tiles flow to the dashboard model after clearing its loading
 * flag. A 200 status stores the body and sets tilesDynamicVisible false. A non-200 status or a
 * non-503 error shows the server message in fibeCardTitle and sets tilesDynamicVisible true. A 503
 * error fills the failure-screen fields with a retry label instead. Other variants only end
 * loading.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.TilesDynamicBody
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import screen.ScreenState.ScreenType

class TilesDynamicCollector(private val model: DashboardViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<TilesDynamicBody>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<TilesDynamicBody>>) {
        handleTilesResponse(value)
    }

    private fun handleTilesResponse(result: ApiResult<BaseResponseNew<TilesDynamicBody>>) {
        model.loading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                // A null data also fails this check, so the flag is set true with a null title.
                if (result.data?.statusCode != 200) {
                    model.fibeCardTitle.value = result.data?.statusMsg
                    model.tilesDynamicVisible.value = true
                } else {
                    model.tilesDynamicVisible.value = false
                    model.tilesDynamicLiveData.value = result.data?.body
                }
            }

            is ApiResult.ErrorResult -> {
                if(result.code == 503) {
                    // Service unavailable: switch to the failure screen with a retry action
                    model.position = result.code
                    model.screenType = ScreenType.SCREEN_FAILURE
                    // Unlike the other-sections collector, this reads pendingId() from the error
                    // itself. This path leaves tilesDynamicVisible and fibeCardTitle unchanged.
                    model.pendingId = result.pendingId()
                    model.pendingAction = result.message
                    model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)
                    model.helpDialogState.value = false
                }
                else {
                    model.fibeCardTitle.value = result.message
                    model.tilesDynamicVisible.value = true
                }
            }
            else -> {}
        }
    }
}
