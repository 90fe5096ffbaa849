/*
 * Turns the outcome of the gift voucher request into state on GiftCardViewModel. It clears the
 * loading flag, then either stores the coupon list and sets success to true, or fills the
 * acknowledgement fields for a failure screen and sets success to false. Observers of success read
 * those fields, so each branch writes them before posting success.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GiftVoucherResponse
import kotlinx.coroutines.flow.FlowCollector
import app.context.AppContextHolder

class CouponResultCollector(
    private val model: GiftCardViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<GiftVoucherResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<GiftVoucherResponse>>) {
        model.loading.value = false
        if (value is ApiResult.SuccessResult) {
            val gitCoupons = value.body
            // A transport-level success can still fail here, because only a body status of 200
            // counts. A null body gives null == 200, which is false, so it also takes the failure
            // branch.
            if(gitCoupons?.statusCode==200) {
                model.coupons = gitCoupons.body?.couponModels
                model.success.value = true
            }else{
                // This stores the result's own code, the HTTP code it was built with, not the
                // status inside the body.
                model.statusCode = value.code
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.title = value.body?.statusMsg.orEmpty()
                model.errorDescription = value.body?.statusDes
                model.ctaText = AppContextHolder.getSharedActivityContext()
                    .getString(R.string.okay_got_it_exclamation)
                model.success.value = false
            }
        }else if (value is ApiResult.ErrorResult) {

            model.statusCode = value.code
            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            model.title = value.title!!
            model.errorDescription = value.description
            model.ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.okay_got_it_exclamation)
            model.success.value = false
        }
    }
}

/** The parsed answer of a successful call. */
private val <T> ApiResult.SuccessResult<T>.body: T get() = data

/** The error's short text, shown as the acknowledgement title. */
private val <T> ApiResult.ErrorResult<T>.title: String? get() = message
