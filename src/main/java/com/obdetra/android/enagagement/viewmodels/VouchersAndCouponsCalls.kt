package com.obdetra.android.enagagement.viewmodels

import app.util.ApiEndpoint
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.ApiResult
import repository.ApiRepository

/*
 * The calls VouchersAndCouponsViewModel hands to flow { }: each sends its request through the
 * repository and emits the one result.
 */

/** Buys a coupon with coins (GET_COUPON_ASSIGN). */
internal fun AssignCouponCallApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
): suspend FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>>.() -> Unit =
    { emitAll(repository.apiCall<BaseResponseNew<RewardResponseDetails>>(endpoint, request)) }

/** One page of coupons (GET_COUPON_DETAILS). */
internal fun VouchersCallApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
): suspend FlowCollector<ApiResult<BaseResponseNew<VoucherList>>>.() -> Unit =
    { emitAll(repository.apiCall<BaseResponseNew<VoucherList>>(endpoint, request)) }

/** One page of the customer's vouchers (GET_VOUCHER_DETAILS). */
internal fun VoucherDetailsCallApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
): suspend FlowCollector<ApiResult<BaseResponseNew<VoucherList>>>.() -> Unit =
    { emitAll(repository.apiCall<BaseResponseNew<VoucherList>>(endpoint, request)) }
