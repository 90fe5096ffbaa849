/*
 * Applies each result of the paged voucher list request to CoinsDetailsViewModel. emit first
 * clears the coins-loading and vouchers-visible flags. A 200 status then publishes listOfVoucher
 * and stores the next page number and next-page flag, and 1002 sets vouchers-visible back on.
 * Other codes outside the server error range, and 403/503 transport errors, fill the
 * failure-screen fields with the retry label and showRetry set to false.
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

internal class VoucherListCollector constructor(val viewModel: CoinsDetailsViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<VoucherList>>> {

    override suspend fun emit(response: ApiResult<BaseResponseNew<VoucherList>>) {
        // Because vouchersVisible is cleared here, it is true after emit only for a 1002 status.
        viewModel.loadingCoins.value = false
        viewModel.vouchersVisible.value = false
        when (response) {
            is ApiResult.SuccessResult -> {
                when (response.data?.statusCode) {
                    200 -> {
                        viewModel.vouchers.value = response.data.body?.listOfVoucher
                        // voucherPageNo is a separate field from the pendingCode that
                        // MasterVoucherCollector fills. loadingRewards below is shared with that
                        // collector, so whichever response is applied last decides its value.
                        viewModel.voucherPageNo = response.data.body?.nextPageNo
                        viewModel.loadingRewards.value = response.data.body?.isNextPageAvailable
                    }
                    1002 -> {
                        viewModel.vouchersVisible.value = true
                    }
                    else -> {
                        // Codes inside the server error range are not shown as a failure screen here
                        if (!ResponseCodeRanges.serverErrorRange.contains(response.data?.statusCode)) {
                            viewModel.statusCode = response.data?.statusCode!!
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
                // Error codes other than 403 and 503 leave the failure fields unchanged.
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
 * Each of these four subclasses captures BaseResponseNew<VoucherList> for Gson, the same type the
 * MasterVoucher tokens capture. The class names make no difference to that type.
 */
class LegacyVoucherTypeToken : TypeToken<BaseResponseNew<VoucherList>>()
class VoucherTypeToken : TypeToken<BaseResponseNew<VoucherList>>()
class EncryptedVoucherTypeToken : TypeToken<BaseResponseNew<VoucherList>>()
class PublicCertificateTypeToken : TypeToken<BaseResponseNew<VoucherList>>()
