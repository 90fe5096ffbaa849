package com.obdetra.android.enagagement.viewmodels

import app.util.ApiEndpoint
import com.obdetra.android.enagagement.models.responses.CoinsAndVouchersDetails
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
