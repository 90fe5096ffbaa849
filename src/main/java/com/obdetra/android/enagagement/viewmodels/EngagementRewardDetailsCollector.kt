/*
 * Collects the reward-details result for MyFibeViewModel, always stopping the rewards loader
 * first. A 200 answer publishes its body as the coupon response and clears the game-details
 * message. Statuses in the server-error range are ignored. Other statuses, and transport errors
 * with code 403 or 503, fill the model's failure fields and raise couponAssignError; any other
 * transport error changes nothing else.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment.ScreenType
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

private class EngagementRewardDetailsCollector(private val model: MyFibeViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RewardResponseDetails>>) {
        model.rewardsLoading.value = false
        if (value is ApiResult.SuccessResult) {
            when (value.data?.statusCode) {
                200 -> {
                    model.couponResponse.value = value.data?.body
                    model.gameDetailsMessage.value = null
                }

                in ResponseCodeRanges.SERVER_ERROR_RANGE -> {
                    // Codes in this range leave the screen unchanged
                }

                else -> {
                    // On failure the model's fields carry the error: selectedCount gets the status
                    // code, voucherCode the message, voucherSource the description and gameId the
                    // retry label.
                    model.selectedCount = value.data?.statusCode!!
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.data?.statusMsg ?: ""
                    model.voucherSource = value.data?.statusDes ?: ""
                    model.gameId = AppContextHolder.getContext().getString(R.string.cta_retry)
                    // Written only when not already true, so an error that is already flagged is
                    // not set again.
                    if (model.couponAssignError.value == null || model.couponAssignError.value == false) {
                        model.couponAssignError.value = true
                    }
                }

            }
        } else if (value is ApiResult.ErrorResult) {
            when (value.code) {
                // Only these two transport codes reach the failure screen; any other error code
                // only stops the loader.
                403, 503 -> {
                    model.selectedCount = value.code
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.message
                    model.voucherSource = value.description
                    model.gameId = AppContextHolder.getContext().getString(R.string.cta_retry)
                    if (model.couponAssignError.value == null || model.couponAssignError.value == false) {
                        model.couponAssignError.value = true
                    }
                }
            }
        }
    }
}
