/*
 * Applies each result of the reward-assignment details request to CoinsDetailsViewModel, clearing
 * the assigned-loading flag before anything else. A 200 status stores the details, marks the
 * assignment successful and calls fetchCoinsAndVouchersDetails, fetchVouchers and fetchCoupons.
 * Status codes 1003 and 2010 fill the failure-screen fields with the okay_got_it_exclamation
 * label. Other codes outside the server error range, and 403/503 transport errors, fill them with
 * the retry label. Unlike the two voucher collectors, every failure branch here sets showRetry to
 * true.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment.ScreenType.SCREEN_FAILURE
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

internal class RewardDetailsCollector constructor(val viewModel: CoinsDetailsViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>> {

    override suspend fun emit(response: ApiResult<BaseResponseNew<RewardResponseDetails>>) {

        // Cleared first so the loading indicator ends whichever branch follows, including results
        // that change nothing else.
        viewModel.loadingAssigned.value = false
        when (response) {
            is ApiResult.SuccessResult -> {
                when (response.data?.statusCode) {
                    200 -> {
                        // The details and the success flag are written before any of the three
                        // fetches is started.
                        viewModel.rewardDetails.value = response.data.body
                        viewModel.assignedCouponSuccess.value = true
                        viewModel.fetchCoinsAndVouchersDetails()
                        // Both list fetches are called with 0 rather than with the page values
                        // that the voucher collectors store in the view model.
                        viewModel.fetchVouchers(0)
                        viewModel.fetchCoupons(0)
                    }
                    // Codes 1003 and 2010 set identical fields. They differ from the generic
                    // branch below only in the call-to-action label.
                    1003 -> {
                        viewModel.statusCode = response.data.statusCode
                        viewModel.screenType = SCREEN_FAILURE
                        viewModel.statusMessage = response.data.statusMsg ?: ""
                        viewModel.statusDescription = response.data.statusDes ?: ""
                        viewModel.ctaLabel = AppContextHolder.context.getString(R.string.okay_got_it_exclamation)
                        viewModel.showRetry.value = true
                    }
                    2010 -> {
                        viewModel.statusCode = response.data.statusCode
                        viewModel.screenType = SCREEN_FAILURE
                        viewModel.statusMessage = response.data.statusMsg ?: ""
                        viewModel.statusDescription = response.data.statusDes ?: ""
                        viewModel.ctaLabel = AppContextHolder.context.getString(R.string.okay_got_it_exclamation)
                        viewModel.showRetry.value = true
                    }
                    else -> {
                        // Codes inside the server error range are not shown as a failure screen here
                        if (!ResponseCodeRanges.serverErrorRange.contains(response.data?.statusCode)) {
                            // statusCode is overwritten only when the body carries a code. With a
                            // null body or code the previous value stays, while the messages are
                            // still replaced, becoming empty strings.
                            response.data?.statusCode?.let { viewModel.statusCode = it }
                            viewModel.screenType = SCREEN_FAILURE
                            viewModel.statusMessage = response.data?.statusMsg ?: ""
                            viewModel.statusDescription = response.data?.statusDes ?: ""
                            viewModel.ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                            viewModel.showRetry.value = true
                        }
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // Only 403 and 503 transport errors reach the failure screen. Other error codes
                // leave the view model untouched apart from loadingAssigned.
                if (response.code == 403 || response.code == 503) {
                    viewModel.statusCode = response.code
                    viewModel.screenType = SCREEN_FAILURE
                    viewModel.statusMessage = response.message
                    viewModel.statusDescription = response.description
                    viewModel.ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                    viewModel.showRetry.value = true
                }
            }
        }
    }
}
/**
 * Four subclasses capture the same generic type, BaseResponseNew<RewardResponseDetails>, so Gson
 * can recover it at runtime despite type erasure.
 */
class RewardDetailsTypeToken1 : TypeToken<BaseResponseNew<RewardResponseDetails>>()
class RewardDetailsTypeToken2 : TypeToken<BaseResponseNew<RewardResponseDetails>>()
class RewardDetailsTypeToken3 : TypeToken<BaseResponseNew<RewardResponseDetails>>()
class RewardDetailsTypeToken4 : TypeToken<BaseResponseNew<RewardResponseDetails>>()
