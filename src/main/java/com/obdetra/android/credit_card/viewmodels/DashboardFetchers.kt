package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import app.network.ApiResponse
import app.util.ApiEndpoint
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.credit_card.models.responses.CreditOffers
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.ApiResult
import repository.ApiRepository

/*
 * The dashboard's calls in the form CcDashboardViewModel hands to flow(...): each one, run on the
 * flow's collector, makes its call and emits the one result.
 */

/** An encrypted card-details call whose inner answer decrypts with reKey. */
internal class CardDetailsCall(
    private val repository: ApiProvider,
    private val endPoint: ApiEndpoint,
    private val req: Any?,
    private val reKey: String
) : suspend (FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) =
        collector.requestCardDetails(repository, endPoint, req, reKey)
}

internal typealias AccountSummaryFetcher = CardDetailsCall
internal typealias LastStatementConciseFetcher = CardDetailsCall

/** The cashback total: a card-details call reported in the ApiResponse form its collector takes. */
internal class TotalCashbackFetcher(
    private val repository: ApiProvider,
    private val endPoint: ApiEndpoint,
    private val req: Any?,
    private val reKey: String
) : suspend (FlowCollector<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) =
        collector.fetchCardDetails(repository, endPoint, req, reKey)
}

/** The card-controls enquiry; its answer decrypts with reKey. */
internal class AcpInquiryRequestFlow(
    private val repository: ApiProvider,
    private val endPoint: ApiEndpoint,
    private val req: Any?,
    private val reKey: String
) : suspend (FlowCollector<ApiResult<CcBaseResponse<ACPResponseMain>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<CcBaseResponse<ACPResponseMain>>>) =
        collector.acpInquiryRequest(repository, endPoint, req, reKey, "")
}

/** The top offers (plain app call). */
internal class OffersFetcher(
    private val repository: ApiRepository,
    private val endPoint: ApiEndpoint,
    private val req: Any?
) : suspend (FlowCollector<ApiResult<BaseResponseNew<CreditOffers?>?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<CreditOffers?>?>>) =
        collector.emitAll(fetchCreditOffers(endPoint, repository, req))
}

/** The account details for paying the bill from another app. */
internal class PayOtherAppsFetcher(
    private val repository: ApiRepository,
    private val endPoint: ApiEndpoint,
    private val req: Any?
) : suspend (FlowCollector<ApiResult<BaseResponseNew<CcPayOtherAppsResponse>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<CcPayOtherAppsResponse>>>) =
        collector.emitPayOtherApps(endPoint, repository, req)
}

/** The card details shown on the card face, decrypted as CcCardDetailsFetcher does. */
internal fun CcCardDetailsFetcher(
    repository: ApiProvider,
    endPoint: ApiEndpoint,
    req: CcBaseRequest,
    reKey: String
): suspend FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>.() -> Unit =
    { CcCardDetailsFetcher(this, repository, endPoint, req, reKey, "") }
