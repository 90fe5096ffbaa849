/*
 * Handles each result of the master voucher request for CoinsDetailsViewModel by writing it into
 * the view model's observable values and plain fields. The flow's collect calls emit once per
 * result. emit clears two flags, then branches on the result type and, for a success, on the
 * body's status code. Status 200 publishes the voucher list and paging values, and 1001 turns
 * coupons-visible back on. Other codes, and 403/503 transport errors, fill the failure-screen
 * fields that the view model exposes.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment.ScreenType.SCREEN_FAILURE
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

internal class MasterVoucherCollector constructor(val viewModel: CoinsDetailsViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<VoucherList>>> {

    override suspend fun emit(response: ApiResult<BaseResponseNew<VoucherList>>) {

        // Both flags are cleared before branching, so every result ends the loading state.
        // couponsVisible is true afterward only when the status code is 1001.
        viewModel.loadingVouchers.value = false
        viewModel.couponsVisible.value = false
        when (response) {
            is ApiResult.SuccessResult -> {
                when (response.data?.statusCode) {
                    200 -> {
                        viewModel.coupons.value = response.data.body?.masterVoucherList
                        viewModel.pendingCode = response.data.body?.nextPageNo
                        // The body's next-page flag, possibly null, goes into loadingRewards.
                        // VoucherListCollector writes the same field from its own response.
                        viewModel.loadingRewards.value = response.data.body?.isNextPageAvailable
                    }
                    1001 -> {
                        viewModel.couponsVisible.value = true
                    }
                    else -> {
                        // Codes inside the server error range are not shown as a failure screen here
                        val code = response.data?.statusCode
                        // A null status code skips this block, so the failure fields keep whatever
                        // values they held before.
                        if (code != null && !ResponseCodeRanges.serverErrorRange.contains(code)) {
                            viewModel.statusCode = code
                            viewModel.screenType = SCREEN_FAILURE
                            viewModel.statusMessage = response.data.statusMsg ?: ""
                            viewModel.statusDescription = response.data.statusDes ?: ""
                            viewModel.ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                            viewModel.showRetry.value = false
                        }
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // Only 403 and 503 errors fill the failure fields. Any other error code changes
                // nothing beyond the two flags cleared at the top.
                if (response.code == 403 || response.code == 503) {
                    viewModel.statusCode = response.code
                    viewModel.screenType = SCREEN_FAILURE
                    viewModel.statusMessage = response.message
                    viewModel.statusDescription = response.description
                    viewModel.ctaLabel = AppContextHolder.context.getString(R.string.cta_retry)
                    viewModel.showRetry.value = false
                }
            }
        }
    }
}
/**
 * Each subclass captures the full generic type BaseResponseNew<VoucherList>, which Gson needs at
 * runtime because generic arguments are erased. All four capture the same type.
 */
class MasterVoucherTypeToken1 : TypeToken<BaseResponseNew<VoucherList>>()
class MasterVoucherTypeToken2 : TypeToken<BaseResponseNew<VoucherList>>()
class MasterVoucherTypeToken3 : TypeToken<BaseResponseNew<VoucherList>>()
class MasterVoucherTypeToken4 : TypeToken<BaseResponseNew<VoucherList>>()
