/*
 * Turns each ApiResult emitted to this FlowCollector into state on the shared
 * VouchersAndCouponsViewModel. Every emission first clears the loader. It then stores a page of
 * vouchers, raises the empty state, or fills the failure-screen fields. Successful results are
 * routed by the body's statusCode and error results by their own code. Plain fields are written
 * before the observable values that go with them.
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

class CouponResponseCollector(private val viewModel: VouchersAndCouponsViewModel) : FlowCollector<ApiResult<BaseResponseNew<VoucherList>>> {

    /**
     * Each emission goes straight to handleResponse; nothing is buffered or filtered here.
     */
    override suspend fun emit(apiResult: ApiResult<BaseResponseNew<VoucherList>>) {

        handleResponse(apiResult)
    }

    /*
    *
    * 200 - Success
    * 1002 - Empty
    *
    * */

    private suspend fun handleResponse(apiResult: ApiResult<BaseResponseNew<VoucherList>>) {

        // Cleared before branching, so results that no branch below matches still hide the loader,
        // such as an ErrorResult with code 500.
        viewModel.loading.value = false

        when (apiResult) {
            is ApiResult.SuccessResult -> {

                // When data is null the subject is null, so neither 200 nor 1002 matches; 1002
                // means an empty list, not a failure.
                when (apiResult.data?.statusCode) {
                    200 -> {
                        // The page fields are stored before contentLoading turns true, so code
                        // reacting to that flag finds them already set. A null body stores null in
                        // all three but still sets contentLoading.
                        viewModel.vouchers = apiResult.data.body?.listOfVoucher
                        viewModel.nextPageNo = apiResult.data.body?.nextPageNo
                        viewModel.hasNextPage.value = apiResult.data.body?.isNextPageAvailable
                        viewModel.contentLoading.value = true
                    }
                    1002 -> {
                        //show empty ui
                        viewModel.contentLoading.value = false
                        viewModel.showEmpty.value = true

                    }
                    in ResponseCodeRanges.redirectRange -> {
                        //hide loader
                        viewModel.statusCode = apiResult.data?.statusCode!!
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = apiResult.data?.statusMsg ?: ""
                        viewModel.description = apiResult.data?.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        // ctaLoading changes only after the text fields are filled, so whatever
                        // reacts to it sees the finished title, description and CTA.
                        viewModel.ctaLoading.value = false

                    }
                    in ResponseCodeRanges.run { serverErrorRange + clientErrorRange } -> {
                        viewModel.statusCode = apiResult.data?.statusCode!!
                        // The neutral or failure look follows lastStatusCode, the statusCode assigned just above.
                        viewModel.screenType = if (viewModel.lastStatusCode in ResponseCodeRanges.clientErrorRange) ScreenType.SCREEN_NEUTRAL else ScreenType.SCREEN_FAILURE
                        viewModel.animationType = if (viewModel.lastStatusCode in ResponseCodeRanges.clientErrorRange) AnimationType.FIBO_NEUTRAL_DEFAULT else AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.title = apiResult.data?.statusMsg ?: ""
                        viewModel.description = apiResult.data?.statusDes ?: ""
                        // Client and server errors offer the acknowledge CTA, while the redirect
                        // and fallback branches offer retry.
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                        viewModel.ctaLoading.value = false

                    }
                    else -> {
                        //hide loader
                        viewModel.statusCode = apiResult.data?.statusCode ?: 0
                        // Fallback for any other code. With null data, statusCode becomes 0 and
                        // title and description fall back to empty strings.
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = apiResult.data?.statusMsg ?: ""
                        viewModel.description = apiResult.data?.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.ctaLoading.value = false

                    }
                }
            }
            is ApiResult.ErrorResult -> {
                when (apiResult.code) {
                    // Only 403 and 503 produce a failure screen; any other error code changes
                    // nothing beyond the loading flag cleared earlier.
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
