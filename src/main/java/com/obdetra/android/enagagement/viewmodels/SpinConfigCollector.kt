/*
 * Consumes spin-configuration results and updates a MyFibeViewModel. A 200 status stores the body
 * in spinRewardResponse, sets levelLoading from the body's eligibility flag and clears
 * gameMessage. Other statuses outside SERVER_ERROR_RANGE, as well as 403 and 503 transport errors,
 * fill the shared failure fields the same way RewardStatusCollector does, but they set
 * couponAssignError to false. Unlike that collector, this one touches no loading flag before
 * branching.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment.ScreenType
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import app.util.AppLogger
import app.util.ResponseCodeRanges

private class SpinConfigCollector(private val model: MyFibeViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RewardResponseDetails>>) {
        if (value is ApiResult.SuccessResult) {
            when (value.data?.statusCode) {
                200 -> {
                    // The spin image URL from the body is logged before the model is updated.
                    AppLogger.logDebug(
                        "GET_SPIN_AND_WIN_CONFIG",
                        "spinImage ${value.data?.body?.spinImage}"
                    )
                    model.spinRewardResponse.value = value.data?.body
                    // This reads back the value just stored, so a null body or a null eligibility
                    // flag yields false.
                    model.levelLoading.value = model.spinRewardResponse.value?.isEligibleForSpin
                        ?: false
                    model.gameMessage.value = null
                }

                in ResponseCodeRanges.SERVER_ERROR_RANGE -> {
                    // Codes in this range leave the screen unchanged
                }

                else -> {
                    model.selectedCount = value.data?.statusCode!!
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.data?.statusMsg ?: ""
                    model.voucherSource = value.data?.statusDes ?: ""
                    model.gameId = AppContextHolder.getContext().getString(R.string.cta_retry)
                    // In this collector the error flag is set to false, not true, after the
                    // failure fields are written.
                    model.couponAssignError.value = false
                }
            }
        } else if (value is ApiResult.ErrorResult) {

            // Error codes other than 403 and 503 leave the model untouched.
            when (value.code) {
                403, 503 -> {
                    model.selectedCount = value.code
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.message
                    model.voucherSource = value.description
                    model.gameId = AppContextHolder.getContext().getString(R.string.cta_retry)
                    model.couponAssignError.value = false
                }
            }
        }

    }
}
