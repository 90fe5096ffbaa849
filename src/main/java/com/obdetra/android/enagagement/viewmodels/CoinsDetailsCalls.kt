package com.obdetra.android.enagagement.viewmodels

import app.util.ApiEndpoint
import com.obdetra.android.enagagement.models.responses.CoinsAndVouchersDetails
import com.obdetra.android.enagagement.models.responses.CouponAssignResponse
import com.obdetra.android.enagagement.models.responses.GameResult
import com.obdetra.android.enagagement.models.responses.GameVouchers
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import repository.ApiRepository

/** The coins summary with the customer's coin transactions and vouchers (CoinsDetailsViewModel). */
internal fun getCoinsAndVouchersDetails(endpoint: ApiEndpoint, repository: ApiRepository, requestBody: Any?) =
    repository.apiCall<BaseResponseNew<CoinsAndVouchersDetails>>(endpoint, requestBody)

/** One page of coupons; CoinsDetailsViewModel reads them from the answer's vouchers. */
internal fun getCouponsDetails(endpoint: ApiEndpoint, repository: ApiRepository, requestBody: Any?) =
    repository.apiCall<BaseResponseNew<CoinsAndVouchersDetails>>(endpoint, requestBody)

/** One page of the customer's vouchers. */
internal fun getVoucherDetails(endpoint: ApiEndpoint, repository: ApiRepository, requestBody: Any?) =
    repository.apiCall<BaseResponseNew<CoinsAndVouchersDetails>>(endpoint, requestBody)

/** Buys a coupon with coins (GET_COUPON_ASSIGN); the answer carries the pending count and the coupon. */
internal fun getCouponAssign(endpoint: ApiEndpoint, repository: ApiRepository, requestBody: Any?) =
    repository.apiCall<CouponAssignResponse>(endpoint, requestBody)

/**
 * The assigned coupon as the reward the wheel dialog shows: a voucher result. The pending count
 * and the error code stay on the view model, which keeps them beside the reward.
 */
@Suppress("UNUSED_PARAMETER")
internal fun mapToRewardResponse(couponDetail: GameVouchers, pendingCount: Int?, errorCode: Int?) =
    RewardResponseDetails(gameResult = GameResult(spinner = null, coins = null, resultType = "VOUCHER", vouchers = couponDetail))
