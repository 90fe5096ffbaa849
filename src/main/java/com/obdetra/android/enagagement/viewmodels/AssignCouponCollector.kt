/*
 * Turns each result of the coupon-assign call into view-model state. getAssignedCouponData
 * collects it in viewModelScope, so every LiveData write below happens on that scope's thread.
 * Each emission first clears assignLoading. It then either stores the reward and reloads coupons,
 * or fills the failure fields (code, title, description, button text, screen type).
 * couponErrorVisible is set last, so an observer of that flag finds the other fields already set.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

class AssignCouponCollector(private val viewModel: VouchersAndCouponsViewModel) : FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<RewardResponseDetails>>) {
        // Cleared before the when, so the spinner stops for a success, any status code and an
        // error result alike.
        viewModel.assignLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                // value.data may be null; the safe call then yields null, which matches neither
                // 200 nor 1003 and falls to else with a blank title and description.
                when (value.data?.statusCode) {
                    200 -> {
                        viewModel.rewardDetails.value = value.data.body
                        viewModel.couponSuccess.value = true
                        // Reloads the coupon list with 0 in a new coroutine; this emit returns
                        // without waiting for it.
                        viewModel.getCouponsData(0)
                    }
                    // Sets couponErrorVisible. errorCode takes the body status
                    // here, not value.code.
                    1003 -> {
                        viewModel.errorCode = value.data.statusCode
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.title = value.data.statusMsg ?: ""
                        viewModel.errorDescription = value.data.statusDes ?: ""
                        viewModel.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.okay_got_it_exclamation)
                        viewModel.couponErrorVisible.value = true
                    }
                    else -> {
                        // Fields are filled and couponErrorVisible is set, so observers are
                        // notified.
                        viewModel.errorCode = value.code
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.title = value.data?.statusMsg ?: ""
                        viewModel.errorDescription = value.data?.statusDes ?: ""
                        viewModel.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.okay_got_it_exclamation)
                        viewModel.couponErrorVisible.value = true
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // Error results carry their own code, message and description rather than a
                // response body.
                viewModel.errorCode = value.code
                viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                viewModel.title = value.message!!
                viewModel.errorDescription = value.description
                viewModel.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.okay_got_it_exclamation)
                viewModel.couponErrorVisible.value = true
            }
        }
    }
}
