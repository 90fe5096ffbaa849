/*
 * Applies each result of the other-sections tile flow to the dashboard model after clearing its
 * loading flag. A 200 status stores the body and saves its profile image reference to preferences.
 * A non-200 status or a non-503 error puts the server's message into fibeCardTitle. A 503 error
 * fills the model's failure-screen fields and a retry label instead. Other result variants only
 * end loading.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.TilesOtherSectionsBody
import app.context.AppContextHolder
import app.di.PrefManager
import kotlinx.coroutines.flow.FlowCollector
import app.ack.AcknowledgementFragment.ScreenType

class OtherSectionsCollector(private val model: DashboardViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<TilesOtherSectionsBody>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<TilesOtherSectionsBody>>) {
        handleOtherSectionsResponse(value)
    }

    private fun handleOtherSectionsResponse(result: ApiResult<BaseResponseNew<TilesOtherSectionsBody>>) {
        model.loading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                if (result.data?.statusCode != 200) {
                    // A null data also lands here and sets fibeCardTitle to null, while
                    // otherSectionTiles keeps its previous value.
                    model.fibeCardTitle.value = result.data?.statusMsg
                } else {
                    model.otherSectionTiles.value = result.data?.body

                    // Stores the profile image reference, or an empty value when missing
                    PrefManager.putString(
                        "slifjne",
                        model.otherSectionTiles.value?.profileImage ?: ""
                    )
                }
            }

            is ApiResult.ErrorResult -> {
                if(result.code == 503) {
                    // Service unavailable: switch to the failure screen with a retry action
                    model.position = result.code
                    // This path takes pendingId from the error's description, whereas the
                    // dynamic-tiles collector calls pendingId(). It leaves fibeCardTitle
                    // unchanged.
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.pendingId = result.description
                    model.pendingAction = result.message
                    model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)
                    model.helpDialogState.value = false
                }else{
                    model.fibeCardTitle.value = result.message
                }
            }
            else -> {}
        }
    }
}
