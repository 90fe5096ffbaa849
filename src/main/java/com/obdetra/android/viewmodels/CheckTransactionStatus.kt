package com.obdetra.android.viewmodels

import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.RepayServiceRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import app.util.ApiEndpoint
import network.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Sends one status query per call and suspends until the collector has handled it.
 */
internal suspend fun CheckoutViewModel.checkTransactionStatus(transactionId: String, paymentReference: String) {
    val request = BaseRequest()
    request.data = RepayServiceRequest(
        event_state = "DOWNPAYMENT",
        event_type = "downpaymentStatus",
        downpayment_id = transactionId,
        payment_reference = paymentReference
    )
    // flowOn moves only the repository call to IO. The collector still runs in the caller's
    // context, where it writes LiveData.
    flow<ApiResult<BaseResponseNew<PaidDownpaymentResponse>>> {
        emit(
            repository.callApi(
                ApiEndpoint.REPAY_SERVICE,
                request
            )
        )
    }.flowOn(Dispatchers.IO)
        .collect(CheckTransactionStatusCollector(model = this))
}

/**
 * Asks the repay service for the state of the down payment made by [paymentMethod] with the
 * payment reference [orderId]; CheckTransactionStatusCollector turns the answer into the status screen's state.
 */
internal suspend fun requestTransactionStatusCoroutine(paymentMethod: String, orderId: String?, model: CheckoutViewModel) =
    model.checkTransactionStatus(paymentMethod, orderId ?: "")
