/*
 * Consumes the results of a reward assignment request and writes the outcome into a
 * MyFibeViewModel. Each emission first clears couponAssignLoading. A 200 status stores the reward
 * body, sets spinActive and then triggers the coupon and coins loads. Failure statuses fill the
 * shared failure fields (selectedCount, screenType, voucherCode, voucherSource, gameId) and then
 * set couponAssignError to true. Transport errors take that failure path only for codes 403 and
 * 503. The failure fields are assigned before couponAssignError changes, so anything reacting to
 * that flag reads the new values.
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

private class RewardStatusCollector(private val model: MyFibeViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RewardResponseDetails>>) {
        // This is cleared before any branching, so loading ends for every result, including
        // results that no branch below handles.
        model.couponAssignLoading.value = false
        if (value is ApiResult.SuccessResult) {
            // Branches are tried from top to bottom, so 200, 1003 and 2010 take their own branch
            // even if SERVER_ERROR_RANGE also contains them.
            when (value.data?.statusCode) {
                200 -> {
                    model.rewardResponse.value = value.data?.body
                    model.spinActive.value = true
                    // These follow-up loads run only after rewardResponse and spinActive have been
                    // set.
                    model.getCouponsData(0)
                    model.callFibeCoins()
                }

                1003 -> {
                    // The !! cannot throw here, because matching 1003 already proves that
                    // statusCode is non-null.
                    model.selectedCount = value.data?.statusCode!!
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.data?.statusMsg ?: ""
                    model.voucherSource = value.data?.statusDes ?: ""
                    // Statuses 1003 and 2010 differ from other failures only in this button label,
                    // okay_got_it_exclamation instead of cta_retry.
                    model.gameId = AppContextHolder.getContext().getString(R.string.okay_got_it_exclamation)
                    model.couponAssignError.value = true
                }

                2010 -> {
                    model.selectedCount = value.data?.statusCode!!
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.data?.statusMsg ?: ""
                    model.voucherSource = value.data?.statusDes ?: ""
                    model.gameId = AppContextHolder.getContext().getString(R.string.okay_got_it_exclamation)
                    model.couponAssignError.value = true
                }

                in ResponseCodeRanges.SERVER_ERROR_RANGE -> {
                    // Codes in this range leave the screen unchanged
                }

                else -> {
                    // The let leaves selectedCount unchanged when the status code is null, instead
                    // of throwing.
                    value.data?.statusCode?.let { model.selectedCount = it }
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.data?.statusMsg ?: ""
                    model.voucherSource = value.data?.statusDes ?: ""
                    model.gameId = AppContextHolder.getContext().getString(R.string.cta_retry)
                    model.couponAssignError.value = true
                }
            }
        } else if (value is ApiResult.ErrorResult) {
            // Only 403 and 503 transport errors produce a failure screen. Any other error code
            // changes nothing beyond the loading flag cleared above.
            when (value.code) {
                403, 503 -> {
                    model.selectedCount = value.code
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.message
                    model.voucherSource = value.description
                    model.gameId = AppContextHolder.getContext().getString(R.string.cta_retry)
                    model.couponAssignError.value = true
                }
            }
        }
    }
}
