/*
 * Consumes voucher-list page results and writes them into a MyFibeViewModel. Both voucher loading
 * flags are cleared on each emission. A 200 status stores the voucher list and the paging data,
 * while 1001 sets vouchersLoadingFlag back to true. Other statuses outside SERVER_ERROR_RANGE, as
 * well as 403 and 503 transport errors, fill the shared failure fields and set couponAssignError
 * to false.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment.ScreenType
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.responses.BaseResponseNew
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

private class VoucherStatusCollector(private val model: MyFibeViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<VoucherList>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<VoucherList>>) {
        // Both flags are reset first, so the 1001 branch below is the only path that leaves
        // vouchersLoadingFlag true.
        model.vouchersLoading.value = false
        model.vouchersLoadingFlag.value = false
        if (value is ApiResult.SuccessResult) {
            when (value.data?.statusCode) {
                200 -> {
                    // The assignment replaces the previous vouchers value rather than adding to
                    // it.
                    model.vouchers.value = value.data?.body?.masterVoucherList
                    // The next page number goes into selectedIndex and next-page availability goes
                    // into gamesLoading. Both become null when the body is missing.
                    model.selectedIndex = value.data?.body?.nextPageNo
                    model.gamesLoading.value = value.data?.body?.isNextPageAvailable

                }

                1001 -> {
                    model.vouchersLoadingFlag.value = true
                }

                in ResponseCodeRanges.SERVER_ERROR_RANGE -> {
                    // Codes in this range leave the screen unchanged
                }

                else -> {
                    // The let keeps selectedCount unchanged if the status code is null.
                    value.data?.statusCode?.let { model.selectedCount = it }
                    model.screenType = ScreenType.SCREEN_FAILURE
                    model.voucherCode = value.data?.statusMsg ?: ""
                    model.voucherSource = value.data?.statusDes ?: ""
                    model.gameId = AppContextHolder.getContext().getString(R.string.cta_retry)
                    model.couponAssignError.value = false
                }

            }
        } else if (value is ApiResult.ErrorResult) {
            // Error codes other than 403 and 503 change nothing beyond the loading flags cleared
            // above.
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
