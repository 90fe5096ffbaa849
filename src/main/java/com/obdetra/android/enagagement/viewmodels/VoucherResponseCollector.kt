/*
 * Maps each emitted voucher-list ApiResult onto the shared VouchersAndCouponsViewModel. The loader
 * is always cleared first, and a body statusCode of 200 stores the masterVoucherList page. Other
 * outcomes fill the failure-screen fields. Unlike the coupon collector, it has no empty-state
 * branch and turns contentLoading off on every failure path it handles, so content stays hidden
 * whenever a failure screen is prepared.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import app.context.sharedActivityContext
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

class VoucherResponseCollector(private val viewModel: VouchersAndCouponsViewModel) : FlowCollector<ApiResult<BaseResponseNew<VoucherList>>> {

    override suspend fun emit(apiResult: ApiResult<BaseResponseNew<VoucherList>>) {

        // Delegates each emission unchanged to handleResponse.
        handleResponse(apiResult)
    }

    private suspend fun handleResponse(apiResult: ApiResult<BaseResponseNew<VoucherList>>) {

        // Runs before branching, so an ErrorResult with, say, code 500 still ends the loading
        // state even though no branch below matches it.
        viewModel.loading.value = false

        when (apiResult) {
            is ApiResult.SuccessResult -> {

                // A body code of 1002 has no branch of its own here and falls to whichever of the
                // following branches accepts it.
                when (apiResult.data?.statusCode) {
                    200 -> {
                        // Reads masterVoucherList rather than listOfVoucher. The page fields are
                        // set before contentLoading turns true, and a null body stores nulls while
                        // still marking content ready.
                        viewModel.vouchers = apiResult.data.body?.masterVoucherList
                        viewModel.nextPageNo = apiResult.data.body?.nextPageNo
                        viewModel.hasNextPage.value = apiResult.data.body?.isNextPageAvailable
                        viewModel.contentLoading.value = true
                    }
                    in ResponseCodeRanges.redirectRange -> {
                        //hide loader
                        viewModel.statusCode = apiResult.data?.statusCode!!
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = apiResult.data?.statusMsg ?: ""
                        viewModel.description = apiResult.data?.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.ctaLoading.value = false
                        viewModel.contentLoading.value = false
                    }
                    in ResponseCodeRanges.run { serverErrorRange + clientErrorRange } -> {
                        viewModel.statusCode = apiResult.data?.statusCode!!
                        // The neutral or failure look follows lastStatusCode, the statusCode assigned just above.
                        viewModel.screenType = if (viewModel.lastStatusCode in ResponseCodeRanges.clientErrorRange) ScreenType.SCREEN_NEUTRAL else ScreenType.SCREEN_FAILURE
                        viewModel.animationType = if (viewModel.lastStatusCode in ResponseCodeRanges.clientErrorRange) AnimationType.FIBO_NEUTRAL_DEFAULT else AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.title = apiResult.data?.statusMsg ?: ""
                        viewModel.description = apiResult.data?.statusDes ?: ""
                        // Client and server errors offer the acknowledge CTA rather than retry.
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                        viewModel.ctaLoading.value = false
                        viewModel.contentLoading.value = false
                    }

                    else -> {
                        //hide loader
                        viewModel.statusCode = apiResult.code
                        // statusCode comes from the result's own code, not from the body. The CTA
                        // is okay_got_it_exclamation, and description takes statusDes with no
                        // empty-string fallback.
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = apiResult.data?.statusMsg ?: ""
                        viewModel.description = apiResult.data?.statusDes
                        viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        viewModel.ctaLoading.value = false
                        viewModel.contentLoading.value = false
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // Set before the code check, so content is hidden for every error result,
                // including codes that show no failure screen.
                viewModel.contentLoading.value = false
                when (apiResult.code) {
                    // Only 403 and 503 fill the failure fields with a retry CTA; the title falls
                    // back to an empty string when message is null.
                    403, 503 -> {
                        //hide loader
                        //show failure with retry
                        viewModel.statusCode = apiResult.code
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = apiResult.message ?: ""
                        viewModel.description = apiResult.description
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.ctaLoading.value = false
                    }

                }
            }
            else -> Unit

        }
    }
}
