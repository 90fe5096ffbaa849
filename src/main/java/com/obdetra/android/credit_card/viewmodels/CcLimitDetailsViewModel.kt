/*
 * Loads a credit card's account summary and last concise statement at the same time, plus the
 * details of the account used for transfers, and publishes each result through LiveData. Each card
 * call gets its own random key and its own request UUID, which is encrypted into the payload. A
 * successful reply is accepted only if it echoes that UUID. Every failure path goes through
 * applyFailure, which fills the shared status fields and then sets errorVisible to true. An
 * observer of errorVisible therefore always sees fields that are already set. The two card results
 * are handled only after both calls have returned, with the summary handled first.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import api.ApiProvider
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequest
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.BenficiaryAccountDetails
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.FetchLastStatementConciseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseBody
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Card calls go through ApiProvider with a per-request AES key. The transfer lookup goes through
 * ApiRepository with no key of its own.
 */
class CcLimitDetailsViewModel(

    private val repository: ApiProvider,
    val app: FibeApplication,
    private val repositoryOther: ApiRepository
) : AndroidViewModel(app) {

    /**
     * Null until the first transfer fetch, true while it runs, then false as soon as any result
     * arrives, whatever its outcome.
     */
    val transferLoading: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * Set only when the transfer reply has status 200 and a non-null body.
     */
    val beneficiaryAccountDetails = MutableLiveData<BenficiaryAccountDetails?>(null)
    private val dataLoaded = MutableLiveData(false)
    /**
     * Both card loading flags are set to true when a fetch starts. Each is set to false only on a
     * matching 200 reply with a non-null payload, so on every failure path it stays true.
     */
    val accountSummaryLoading = MutableLiveData<Boolean?>(null)
    val lastStatementLoading = MutableLiveData<Boolean?>(null)
    val cardDetails = MutableLiveData<LCMGetCardDetailsResponseBody?>(null)
    val lastStatement = MutableLiveData<FetchLastStatementConciseResponse?>(null)

    /**
     * Only applyFailure writes this, always with true. Nothing in this class sets it back.
     */
    private val _errorVisible = MutableLiveData<Boolean?>(null)

    /**
     * The status fields are written together by applyFailure, and each failure overwrites the
     * previous one. The defaults are 0 and the failure screen.
     */
    var statusCode: Int = 0
    var statusTitle: String? = null
    var statusSubtitle: String? = null
    var ctaText: String? = null
    var errorType: AcknowledgementFragment.AnimationType? = null
    var screenState: AcknowledgementFragment.ScreenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE

    /**
     * The shown code only ever assigns null here, in the fallback branch of both card handlers.
     */
    var pendingRequestId: String? = null
        private set

    /**
     * This exposes the same mutable backing object, so callers can also write to it.
     */
    val errorVisible: MutableLiveData<Boolean?> get() = _errorVisible

    /** The pay-from-another-app collector reads the texts through the application under this name. */
    val fibeApplication: FibeApplication get() = app

    /**
     * The default CTA text is resolved each time the default is used. The fields are assigned
     * before the flag because setting LiveData.value notifies observers immediately. As a value
     * setter it must run on the main thread.
     */
    private fun applyFailure(
        code: Int,
        title: String?,
        subtitle: String?,
        ctaText: String? = app.getString(R.string.cta_retry)
    ) {
        statusCode = code

        statusTitle = title

        statusSubtitle = subtitle

        this.ctaText = ctaText

        // The screen type comes from the code, as mapped by ResponseCodeRanges.
        screenState = ResponseCodeRanges.toScreenState(code)

        // The animation is the same for every failure code.
        errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

        _errorVisible.value = true
    }

    /** The pair collector hands each half here, with the request id that half was sent under. */
    fun forwardCardDetailsResult(key: String?, result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>) =
        handleCardDetailsResult(key, result)

    /**
     * This does the same as the card forwarder, but feeds the statement handler.
     */
    fun forwardStatementResult(key: String?, result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>) =
        handleStatementResult(key, result)

    /**
     * Takes the UUID that was sent and the raw result. For example, if "abc" is sent and a 200
     * reply echoes "abc" with a body, loading is cleared and cardDetails is set. If the reply
     * echoes another UUID, or none at all, the result is failure 5000 with the technical-issue
     * texts.
     */
    private fun handleCardDetailsResult(
        currentRequestId: String?,
        result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>
    ) {
        when (result) {
            is ApiResult.SuccessResult -> {
                val body = result.data

                val responseCode = body?.statusCode
                // A null body gives a null code, which fails this check, so any non-200 or empty
                // reply takes the else branch.
                if (responseCode == 200) {
                    // Body is non-null here, because its statusCode was just read as 200.
                    val reqUUID = body!!.body
                        ?.lcmGetCardDetailsResponse
                        ?.subHeader
                        ?.requestUUID

                    // If both the sent id and the echoed UUID are null, they count as equal.
                    if (currentRequestId == reqUUID) {
                        val cardRespBody = body.body?.lcmGetCardDetailsResponse?.lcmGetCardDetailsResponseBody

                        // A matching 200 reply with no card body changes nothing: loading stays
                        // true and no error is raised.
                        if (cardRespBody != null) {
                            accountSummaryLoading.value = false
                            cardDetails.value = cardRespBody
                        }

                    } else {
                        // The response does not belong to this request
                        applyFailure(
                            5000,
                            AppContextHolder.getContext().getString(R.string.cc_tech_issue_title),
                            AppContextHolder.getContext().getString(R.string.cc_tech_issue_sub_title)
                        )
                    }
                } else {
                    // Missing server texts become empty strings rather than null.
                    val title = body?.statusMsg.orEmpty()

                    val desc = body?.statusDes.orEmpty()

                    // The maintenance range is tested first, so any code that also falls in a
                    // later range is treated as maintenance. A null code is passed on as 0.
                    when {
                        responseCode in ResponseCodeRanges.maintenanceRange -> {
                            applyFailure(
                                responseCode ?: 0, title, desc,
                                ctaText = app.getString(R.string.cta_continue)
                            )
                        }

                        responseCode in ResponseCodeRanges.upstreamErrorRange ||
                                responseCode in ResponseCodeRanges.infoRange -> {

                            // This branch covers only the two ranges, so isInfo being false means
                            // an upstream error. Info codes get a retry CTA, and upstream codes
                            // get an acknowledge CTA.
                            val isInfo = responseCode in ResponseCodeRanges.infoRange

                            applyFailure(
                                responseCode ?: 0, title, desc,
                                ctaText = if (isInfo) app.getString(R.string.cta_retry)
                                else app.getString(R.string.okay_got_it_exclamation)
                            )
                        }

                        else -> {
                            // Only codes outside all three ranges clear the pending id before
                            // failing.
                            pendingRequestId = null

                            applyFailure(
                                responseCode ?: 0, title, desc,
                                ctaText = app.getString(R.string.cta_retry)
                            )
                        }
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                // For transport-level errors, the code and texts come from the error itself, with
                // the default retry CTA.
                applyFailure(result.code, result.message!!, result.description)
            }

            else -> {}
        }
    }

    /**
     * Follows the same steps as the card handler, but reads the concise statement nested inside
     * the card details body and drives lastStatement and its loading flag.
     */
    private fun handleStatementResult(
        currentRequestId: String?,
        result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>
    ) {
        when (result) {

            is ApiResult.SuccessResult -> {

                val body = result.data

                val responseCode = body?.statusCode

                if (responseCode == 200) {

                    val reqUUID = body!!.body
                        ?.lcmGetCardDetailsResponse
                        ?.subHeader
                        ?.requestUUID

                    if (currentRequestId == reqUUID) {

                        val stmt =
                            body.body
                                ?.lcmGetCardDetailsResponse
                                ?.lcmGetCardDetailsResponseBody
                                ?.fetchLastStatementConciseResponse

                        // A matching reply without a statement leaves lastStatementLoading true
                        // and raises no error.
                        if (stmt != null) {
                            lastStatementLoading.value = false
                            lastStatement.value = stmt
                        }

                    } else {
                        // The response does not belong to this request
                        applyFailure(
                            5000,
                            AppContextHolder.getContext().getString(R.string.cc_tech_issue_title),
                            AppContextHolder.getContext().getString(R.string.cc_tech_issue_sub_title)
                        )
                    }

                } else {
                    val title = body?.statusMsg.orEmpty()
                    val desc = body?.statusDes.orEmpty()

                    when {
                        responseCode in ResponseCodeRanges.maintenanceRange -> {
                            applyFailure(
                                responseCode ?: 0, title, desc,
                                ctaText = app.getString(R.string.cta_continue)
                            )
                        }

                        responseCode in ResponseCodeRanges.upstreamErrorRange ||
                                responseCode in ResponseCodeRanges.infoRange -> {

                            val isInfo = responseCode in ResponseCodeRanges.infoRange

                            applyFailure(
                                responseCode ?: 0, title, desc,
                                ctaText = if (isInfo)
                                    app.getString(R.string.cta_retry)
                                else
                                    app.getString(R.string.okay_got_it_exclamation)
                            )
                        }

                        else -> {
                            pendingRequestId = null

                            applyFailure(
                                responseCode ?: 0, title, desc,
                                ctaText = app.getString(R.string.cta_retry)
                            )
                        }
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                // The status code and the texts are taken from the error
                applyFailure(result.code, result.message!!, result.description)
            }

            else -> {}
        }
    }

    /**
     * Builds two independent encrypted requests for the same card number and runs them in
     * parallel. It returns the launched Job.
     */
    fun getAccountSummaryAndLastMonthStatement(lcn: String) = viewModelScope.launch {

        // Both flags are raised before any request is built, so both spinners show from the start.
        accountSummaryLoading.value = true
        lastStatementLoading.value = true

        val baseCardDetailsRequest = CcBaseRequest()

        // This random string is the AES key for the payload. It is sent RSA-encrypted as enckey
        // and also handed to callApi. requestUUID1 is sent both in the data wrapper and in the
        // encrypted SubHeader, and the reply must echo it.
        val requestId1 = CryptoHelper.randomString()
        val requestUUID1 = CryptoHelper.randomAlphanumeric()
        val baseCardDetailsDataRequest = CcBaseDataRequest(
            enckey = CryptoHelper.encryptWithRsa(requestId1),
            requestUUID = requestUUID1
        )

        val lCMGetCardDetailsRequest = LCMGetCardDetailsRequest(

            SubHeader(

                requestUUID1,
                "AX.ICC.LCM.ACC.SUM"
            ), LCMGetCardDetailsRequestBody(
                cardSerNo = lcn
            )
        )

        // The payload is encrypted with requestId1, the same key passed to callApi below.
        baseCardDetailsDataRequest.requestData = CryptoHelper.encryptAes(
            LCMGetCardDetailsRequestMain(lcmGetCardDetailsRequest = lCMGetCardDetailsRequest), requestId1
        )

        baseCardDetailsRequest.data = baseCardDetailsDataRequest

        // The flow is cold, so the call runs only when combine collects it. flowOn moves the call
        // to IO, while collection stays on the view model's scope.
        val cardDetailsFlow = flow {
            val response = repository.callApi<CcBaseResponse<LCMGetCardDetailsResponseMain>>(
                endPoints = ApiEndpoint.CC_ACCOUNT_SUMMARY_DETAILS,
                baseRequest = baseCardDetailsRequest,
                requestKeyAes = requestId1
            )
            emit(response)
        }.flowOn(Dispatchers.IO)

        val lastStatementRequest = CcBaseRequest()

        // The statement call gets its own key and UUID, so its reply cannot pass the summary
        // call's UUID check.
        val requestId2 = CryptoHelper.randomString()
        val requestUUID2 = CryptoHelper.randomAlphanumeric()
        val lastStatementDataRequest = CcBaseDataRequest(
            enckey = CryptoHelper.encryptWithRsa(requestId2),
            requestUUID = requestUUID2
        )

        lastStatementDataRequest.requestData = CryptoHelper.encryptAes(
            LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = LCMGetCardDetailsRequest(

                    SubHeader(

                        requestUUID2, "AX.ICC.LCM.FTCH.LST.STMT.CON"
                    ), LCMGetCardDetailsRequestBody(
                        cardSerNo = lcn
                    )
                )
            ), requestId2
        )

        lastStatementRequest.data = lastStatementDataRequest

        val lastStatementFlow = flow {
            val response = repository.callApi<CcBaseResponse<LCMGetCardDetailsResponseMain>>(
                endPoints = ApiEndpoint.CC_LAST_STMT_CONCISE,
                baseRequest = lastStatementRequest,
                requestKeyAes = requestId2
            )
            emit(response)
        }.flowOn(Dispatchers.IO)

        // combine emits only after both flows have emitted. Since each emits once, collect runs
        // once with both results. If both fail, the statement failure is applied second and its
        // code and texts remain in the status fields.
        combine(
            cardDetailsFlow,
            lastStatementFlow,
        ) { cardDetailsResponse, lastStatementResponse ->
            Pair(cardDetailsResponse, lastStatementResponse)
        }.collect { (cardDetailsResponse, lastStatementResponse) ->

            handleCardDetailsResult(requestUUID1, cardDetailsResponse)
            handleStatementResult(requestUUID2, lastStatementResponse)

        }
    }

    /**
     * Sends an empty BaseDataRequest through ApiRepository, with no AES key, and returns the
     * launched Job.
     */
    fun getTransferAccountDetails() = viewModelScope.launch {
        transferLoading.value = true
        val baseRequest = BaseRequest()
        val baseDataRequest = BaseDataRequest()
        baseRequest.data = baseDataRequest

        val transferAccountFlow = flow {
            val response = repositoryOther.callApi<CcBaseResponse<BenficiaryAccountDetails>>(
                endpoint = ApiEndpoint.CC_FETCH_TRANSFER_ACCOUNT_DETAILS,
                request = baseRequest,
            )
            emit(response)

        }.flowOn(Dispatchers.IO)

        // Loading is cleared before the result is examined, so it ends false even on failure.
        transferAccountFlow.collect { result ->
            transferLoading.value = false
            when (result) {
                is ApiResult.SuccessResult -> {
                    val body = result.data
                    // A success wrapper with a non-200 status, or with a null body, is dropped
                    // without raising an error.
                    if (body?.statusCode == 200) {
                        val details = body.body
                        if (details != null) {

                            beneficiaryAccountDetails.value = details

                        }
                    }
                }
                is ApiResult.ErrorResult -> {
                    // Unlike the card handlers, this passes the error message through as it is.
                    applyFailure(result.code, result.message, result.description)
                }
                else -> {}
            }
        }
    }
}
