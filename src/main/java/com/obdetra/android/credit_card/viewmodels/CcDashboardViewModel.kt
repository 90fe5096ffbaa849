/*
 * Drives a credit-card dashboard screen. The load methods launch coroutines on viewModelScope that
 * build a request, run a fetcher on the IO dispatcher and pass the results to a collector
 * constructed with this view model. Every card request except offers and transfer details is built
 * the same way: a random key is RSA-encrypted into the envelope, the inner request carries a fresh
 * request id and a service code in its sub-header, and the whole inner request is AES-encrypted
 * with that key. Account-summary and last-statement results come back through the dispatch methods
 * and land in LiveData the screen observes. Failures handled by processAccountSummary and
 * processLastStatement write one shared set of status fields and then raise errorShown, so the
 * failure processed last decides what the error screen shows.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.ACPInquiryRequest
import com.obdetra.android.credit_card.models.requests.ACPInquiryRequestBody
import com.obdetra.android.credit_card.models.requests.ACPRequestMain
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequest
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.BenficiaryAccountDetails
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.models.responses.FetchLastStatementConciseResponse
import com.obdetra.android.credit_card.models.responses.GetCardDetailsResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseBody
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.OffersDetail
import com.obdetra.android.ui.base.FibeApplication
import app.context.AppContextHolder as AppUtils
import constants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.network.ApiResponse
import network.ApiResult
import api.ApiProvider
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.ResponseCodeRanges

/**
 * The constructor takes two repositories. ApiProvider backs the encrypted card requests, and
 * ApiRepository backs the offers and transfer-account requests. The FibeApplication is passed to
 * AndroidViewModel and is also kept as a public field for string lookups.
 */
class CcDashboardViewModel(
    private val repository: ApiProvider,
    val application: FibeApplication,
    private val repositoryOther: ApiRepository
) : AndroidViewModel(application) {

    @get:JvmName("accountSummaryValue") var accountSummary: MutableLiveData<LCMGetCardDetailsResponseBody?> = MutableLiveData(null)
    @get:JvmName("topOffersValue") var topOffers: MutableLiveData<ArrayList<OffersDetail>?> = MutableLiveData(null)
    private val dashboardLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * statusCode, statusMessage, statusDescription, buttonText, errorType and extraMessage are
     * plain fields, not LiveData, so changing them notifies no one. A screen learns of a new error
     * through errorShown and then reads these fields through the getters. statusCode starts at 0.
     */
    @get:JvmName("statusCodeValue") @set:JvmName("assignStatusCode") var statusCode = 0
    @get:JvmName("statusMessageValue") @set:JvmName("assignStatusMessage") var statusMessage: String? = null
    @get:JvmName("statusDescriptionValue") @set:JvmName("assignStatusDescription") var statusDescription: String? = null
    @get:JvmName("buttonTextValue") @set:JvmName("assignButtonText") var buttonText: String? = null
    @get:JvmName("errorTypeValue") @set:JvmName("assignErrorType") var errorType: AppConstants.AnimationType? = null
    @get:JvmName("extraMessageValue") @set:JvmName("assignExtraMessage") var extraMessage: String? = null
    @get:JvmName("accountSummaryLoadingValue") var accountSummaryLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    @get:JvmName("lastStatementLoadingValue") var lastStatementLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val lastStatementConcise: MutableLiveData<FetchLastStatementConciseResponse?> =
        MutableLiveData(null)
    /**
     * Starts as null rather than false, so null means loadTopOffers has not yet run and false can
     * only come from a later assignment.
     */
    @get:JvmName("topOffersLoadingValue") var topOffersLoading: MutableLiveData<Boolean?> = MutableLiveData(null)
    @get:JvmName("transferLoadingValue") var transferLoading: MutableLiveData<Boolean?> = MutableLiveData(null)
    @get:JvmName("beneficiaryAccountDetailsValue") var beneficiaryAccountDetails: MutableLiveData<BenficiaryAccountDetails?> = MutableLiveData(null)
    @get:JvmName("acpLoadingValue") var acpLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only the setter is renamed. The generated getter getPendingAcpInquiry does not clash with
     * isPendingAcpInquiry(), but the generated setter would clash with setPendingAcpInquiry().
     * loadAcpInquiry clears this flag at its start.
     */
    @set:JvmName("assignPendingAcpInquiry") var pendingAcpInquiry = false
    @get:JvmName("cardDetailsValue") var cardDetails: MutableLiveData<GetCardDetailsResponse?> = MutableLiveData(null)
    @get:JvmName("cardDetailsLoadingValue") var cardDetailsLoading: MutableLiveData<Boolean?> = MutableLiveData(null)
    @get:JvmName("cardStatusValue") var cardStatus: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Held only in memory: it is filled through setCardStatusDetails, and no request in this class
     * writes it.
     */
    @get:JvmName("cardStatusDetailsValue") @set:JvmName("assignCardStatusDetails") var cardStatusDetails: CcStatusDetailsResponse? = null
    @get:JvmName("cardDetailsErrorMessageValue") var cardDetailsErrorMessage: MutableLiveData<String?> = MutableLiveData(null)
    @get:JvmName("cardDetailsFailedValue") var cardDetailsFailed: MutableLiveData<Boolean> = MutableLiveData(false)
    @get:JvmName("totalCashbackValue") var totalCashback: MutableLiveData<String?> = MutableLiveData(null)
    @get:JvmName("cashbackLoadingValue") var cashbackLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Reset to null on each loadAcpInquiry call, so the value observed after that point belongs to
     * the new request.
     */
    @get:JvmName("acpInquiryResultValue") var acpInquiryResult: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * Starts at SCREEN_FAILURE. The process methods recompute it from statusCode with
     * ResponseCodeRanges.getScreenState whenever they record an error, and setScreenState can
     * override it.
     */
    var screenState: AppConstants.ScreenState = AppConstants.ScreenState.SCREEN_FAILURE
    /**
     * Three states: null before any error, and true once a process method records one. No code in
     * this class sets it back to false, so resetting it is left to whoever holds it through
     * getUnusedErrorShown.
     */
    var errorShown = MutableLiveData<Boolean?>(null)

    /**
     * Maps one account-summary response onto state. A FullApiResponse copies its code, details and
     * message straight into the status fields. A ResponseWithCodeAndData is judged by the service
     * statusCode inside the body, not by the HTTP code. Only a 200 whose echoed request id equals
     * accountSummaryRequestId updates accountSummary; every other outcome goes to the error
     * fields.
     */
    private fun processAccountSummary(
        accountSummaryRequestId: String,
        cardDetailsResponse: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>,
    ) {
        when (cardDetailsResponse) {
            is ApiResponse.FullApiResponse -> {
                statusCode = cardDetailsResponse.code
                statusMessage = cardDetailsResponse.details!!
                statusDescription = cardDetailsResponse.message
                buttonText = application.getString(R.string.cta_retry)
                // statusCode is assigned first because the screen state is derived from it.
                screenState = ResponseCodeRanges.getScreenState(statusCode)
                errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                // LiveData notifies observers on every assignment, even of an equal value, so this
                // check raises errorShown only when it changes to true. A second error while it is
                // already true updates the status fields without notifying anyone. The fields are
                // written before this line because setting the value notifies active observers at
                // once on the main thread, and they read the fields through the getters.
                if (errorShown.value == null || errorShown.value == false) {
                    errorShown.value =
                        true
                }
            }
            is ApiResponse.ResponseWithCodeAndData -> {
                // The branches are tried top to bottom. A code found both in the retryable or
                // error sets and in the redirect set is therefore handled by the first range
                // branch, never as a redirect.
                when (cardDetailsResponse.data?.statusCode) {
                    200 -> {
                        // If any link of this chain is null the result is null, which cannot equal
                        // the request id passed in. A 200 with no sub-header is therefore handled
                        // as a mismatch.
                        val responseRequestId =
                            cardDetailsResponse.data.body?.lcmGetCardDetailsResponse?.subHeader?.requestUUID
                        // The response must echo the request id sent in the sub-header
                        if (accountSummaryRequestId == responseRequestId) {
                            // If the body chain is null despite a matching id, nothing is set and
                            // accountSummaryLoading keeps its true value. Loading is cleared
                            // before the data is set, so an observer of accountSummary already
                            // sees loading as false.
                            cardDetailsResponse.data.body?.lcmGetCardDetailsResponse?.lcmGetCardDetailsResponseBody?.let { data ->
                                accountSummaryLoading.value = false
                                accountSummary.value = data
                            }
                        } else {
                            // A mismatched id is reported as code 5000 with the cc_tech_issue
                            // title and subtitle, not the server's own texts. These two strings
                            // come through AppUtils.getContext(), while the button text comes from
                            // application.
                            statusCode = 5000
                            statusMessage = AppUtils.getContext().getString(R.string.cc_tech_issue_title)
                            statusDescription = AppUtils.getContext().getString(R.string.cc_tech_issue_sub_title)
                            buttonText = application.getString(R.string.cta_retry)
                            screenState = ResponseCodeRanges.getScreenState(statusCode)
                            errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                            if (errorShown.value == null || errorShown.value == false) {
                                errorShown.value =
                                    true
                            }
                        }
                    }
                    in ResponseCodeRanges.getRetryableResponseCodes(), in ResponseCodeRanges.getErrorResponseCodes() -> {
                        statusCode = cardDetailsResponse.data?.statusCode ?: 0
                        statusMessage = cardDetailsResponse.data?.statusMsg ?: ""
                        statusDescription = cardDetailsResponse.data?.statusDes ?: ""
                        // Codes in the error set get the retry label. A code that is only in the
                        // retryable set gets okay_got_it_exclamation. For example, a code listed
                        // in getRetryableResponseCodes but absent from getErrorResponseCodes shows
                        // the okay label, not retry.
                        buttonText = if (statusCode in ResponseCodeRanges.getErrorResponseCodes()) {
                            application.getString(R.string.cta_retry)
                        } else {
                            application.getString(R.string.okay_got_it_exclamation)
                        }
                        screenState = ResponseCodeRanges.getScreenState(statusCode)
                        errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                        if (errorShown.value == null || errorShown.value == false) {
                            errorShown.value =
                                true
                        }
                    }

                    in ResponseCodeRanges.getRedirectResponseCodes() -> {
                        statusCode = cardDetailsResponse.data?.statusCode ?: 0
                        statusMessage = cardDetailsResponse.data?.statusMsg ?: ""
                        statusDescription = cardDetailsResponse.data?.statusDes ?: ""
                        // Redirect codes differ from the other error paths only in the continue
                        // label on the button.
                        buttonText = application.getString(R.string.cta_continue)
                        screenState = ResponseCodeRanges.getScreenState(statusCode)
                        errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                        if (errorShown.value == null || errorShown.value == false) {
                            errorShown.value =
                                true
                        }
                    }
                    else -> {
                        // A null statusCode reaches this fallback and is stored as 0 through the
                        // elvis, with empty title and description.
                        statusCode = cardDetailsResponse.data?.statusCode ?: 0
                        statusMessage = cardDetailsResponse.data?.statusMsg ?: ""
                        statusDescription = cardDetailsResponse.data?.statusDes ?: ""
                        buttonText = application.getString(R.string.cta_retry)
                        // Only this fallback clears extraMessage. A message set through
                        // setExtraMessage survives every other error path, including the id
                        // mismatch.
                        extraMessage = null
                        screenState = ResponseCodeRanges.getScreenState(statusCode)
                        errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                        if (errorShown.value == null || errorShown.value == false) {
                            errorShown.value =
                                true
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Runs the same decision tree as processAccountSummary on the last-statement response. On a
     * matching 200 it takes fetchLastStatementConciseResponse from inside the same
     * LCMGetCardDetailsResponseBody type and sets lastStatementConcise. It writes the same shared
     * status fields as the account-summary path, so when both requests fail, the one processed
     * last decides the texts.
     */
    private fun processLastStatement(
        lastStmtRequestId: String,
        lastStatementResponse: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>,
    ) {
        when (lastStatementResponse) {
            is ApiResponse.FullApiResponse -> {
                statusCode = lastStatementResponse.code
                statusMessage = lastStatementResponse.details!!
                statusDescription = lastStatementResponse.message
                buttonText = application.getString(R.string.cta_retry)
                screenState = ResponseCodeRanges.getScreenState(statusCode)
                errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                if (errorShown.value == null || errorShown.value == false) {
                    errorShown.value =
                        true
                }
            }
            is ApiResponse.ResponseWithCodeAndData -> {
                when (lastStatementResponse.data?.statusCode) {
                    200 -> {
                        val responseRequestId =
                            lastStatementResponse.data.body?.lcmGetCardDetailsResponse?.subHeader?.requestUUID
                        // The response must echo the request id sent in the sub-header
                        if (lastStmtRequestId == responseRequestId) {
                            // If fetchLastStatementConciseResponse is absent, nothing is set and
                            // lastStatementLoading stays true.
                            lastStatementResponse.data.body?.lcmGetCardDetailsResponse?.lcmGetCardDetailsResponseBody?.fetchLastStatementConciseResponse?.let { data ->
                                lastStatementLoading.value = false
                                lastStatementConcise.value = data
                            }
                        } else {
                            // Uses the same code 5000 and texts as the account-summary mismatch,
                            // so the stored state does not show which of the two requests failed
                            // the id check.
                            statusCode = 5000
                            statusMessage = AppUtils.getContext().getString(R.string.cc_tech_issue_title)
                            statusDescription = AppUtils.getContext().getString(R.string.cc_tech_issue_sub_title)
                            buttonText = application.getString(R.string.cta_retry)
                            screenState = ResponseCodeRanges.getScreenState(statusCode)
                            errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                            if (errorShown.value == null || errorShown.value == false) {
                                errorShown.value =
                                    true
                            }
                        }
                    }
                    in ResponseCodeRanges.getRetryableResponseCodes(), in ResponseCodeRanges.getErrorResponseCodes() -> {
                        statusCode = lastStatementResponse.data?.statusCode ?: 0
                        statusMessage = lastStatementResponse.data?.statusMsg ?: ""
                        statusDescription = lastStatementResponse.data?.statusDes ?: ""
                        // The button rule is the same as in the account-summary path: retry for
                        // error-set codes, the okay label for codes that are only retryable.
                        buttonText = if (statusCode in ResponseCodeRanges.getErrorResponseCodes()) {
                            application.getString(R.string.cta_retry)
                        } else {
                            application.getString(R.string.okay_got_it_exclamation)
                        }
                        screenState = ResponseCodeRanges.getScreenState(statusCode)
                        errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                        if (errorShown.value == null || errorShown.value == false) {
                            errorShown.value =
                                true
                        }
                    }
                    in ResponseCodeRanges.getRedirectResponseCodes() -> {
                        statusCode = lastStatementResponse.data?.statusCode ?: 0
                        statusMessage = lastStatementResponse.data?.statusMsg ?: ""
                        statusDescription = lastStatementResponse.data?.statusDes ?: ""
                        buttonText = application.getString(R.string.cta_continue)
                        screenState = ResponseCodeRanges.getScreenState(statusCode)
                        errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                        if (errorShown.value == null || errorShown.value == false) {
                            errorShown.value =
                                true
                        }
                    }
                    else -> {
                        statusCode = lastStatementResponse.data?.statusCode ?: 0
                        statusMessage = lastStatementResponse.data?.statusMsg ?: ""
                        statusDescription = lastStatementResponse.data?.statusDes ?: ""
                        buttonText = application.getString(R.string.cta_retry)
                        // As in processAccountSummary, only this fallback resets extraMessage.
                        extraMessage = null
                        screenState = ResponseCodeRanges.getScreenState(statusCode)
                        errorType = AppConstants.AnimationType.FIBO_ERROR_DEFAULT
                        if (errorShown.value == null || errorShown.value == false) {
                            errorShown.value =
                                true
                        }
                    }
                }

            }
            else -> {}
        }
    }

    /**
     * Puts the card-details LiveData into a failed state in one step: loading off, earlier details
     * dropped, the failed flag raised, and then the message. Because the message is written last,
     * an observer of cardDetailsErrorMessage already sees failed as true. Outside this class it is
     * reached only through dispatchCardDetailsError.
     */
    private fun applyCardDetailsError(message: String?) {
        cardDetailsLoading.value = false
        cardDetails.value = null
        cardDetailsFailed.value = true
        cardDetailsErrorMessage.value = message
    }

    /**
     * Requests the account summary for cardId and returns the launched Job, so callers can cancel
     * or join it. accountSummaryLoading is set to true inside the coroutine before any request
     * work. processAccountSummary clears it only on a matched 200.
     */
    fun loadAccountSummary(cardId: String?): Job {
        return viewModelScope.launch {
            accountSummaryLoading.value = true
            val ccDetailReq = CcBaseRequest()
            val encryptionHandler = CryptoHelper

            // A random string used as the AES key for this one request. It is sent RSA-encrypted
            // as enckey and is also handed to the fetcher along with the request.
            val reKey = encryptionHandler.randomString()

            // The same id is placed in the envelope's requestUUID and in the sub-header, and is
            // passed to the collector. processAccountSummary rejects a response whose echoed
            // sub-header id differs from the id it is given.
            val requestID = encryptionHandler.randomAlphanumeric()

            val encKey = encryptionHandler.encryptWithRsa(reKey)

            val ccDetailsRequestMainData = CcBaseDataRequest(
                enckey = encKey,
                requestUUID = requestID
            )

            // SubHeader takes the request id and a service code string. Each encrypted load method
            // repeats this pattern with its own code.
            val subHeader = SubHeader(
                requestID,
                "AX.ICC.LCM.ACC.SUM"
            )

            val lcmGetCardDetailsRequestBody = LCMGetCardDetailsRequestBody(
                cardSerNo = cardId,
            )

            val lcmGetCardDetailsRequest = LCMGetCardDetailsRequest(
                subHeader = subHeader,
                lcmGetCardDetailsRequestBody = lcmGetCardDetailsRequestBody,
            )
            val lcmGetCardDetailsRequestMain = LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = lcmGetCardDetailsRequest
            )

            // Encryption happens only after the inner request is complete, because encReq must
            // contain the sub-header holding requestID. requestData is then filled into the
            // envelope created earlier.
            val encReq = encryptionHandler.encryptAes(lcmGetCardDetailsRequestMain, reKey)

            ccDetailsRequestMainData.requestData = encReq

            ccDetailReq.data = ccDetailsRequestMainData

            // flowOn(Dispatchers.IO) moves only the fetcher upstream onto IO. collect runs in the
            // launched coroutine on viewModelScope's main dispatcher, which is why the collector
            // may assign LiveData.value directly; that assignment requires the main thread.
            flow(
                CardDetailsFetcher(
                    repository = repository,
                    endPoint = ApiEndpoint.CC_ACCOUNT_SUMMARY_DETAILS,
                    req = ccDetailReq!!,
                    reKey = reKey
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(CardDetailsCollector(this@CcDashboardViewModel, requestID))
        }
    }

    /**
     * Uses the same request recipe as loadAccountSummary, with the last-statement service code and
     * endpoint. It raises lastStatementLoading instead, and its collector receives this call's
     * request id.
     */
    fun loadLastStatementConcise(cardId: String?): Job {
        return viewModelScope.launch {
            lastStatementLoading.value = true
            val ccDetailReq = CcBaseRequest()
            val encryptionHandler = CryptoHelper

            val reKey = encryptionHandler.randomString()

            val requestID = encryptionHandler.randomAlphanumeric()

            val encKey = encryptionHandler.encryptWithRsa(reKey)

            val ccDetailsRequestMainData = CcBaseDataRequest(
                enckey = encKey,
                requestUUID = requestID
            )

            val subHeader = SubHeader(
                requestID,
                "AX.ICC.LCM.FTCH.LST.STMT.CON"
            )

            val lcmGetCardDetailsRequestBody = LCMGetCardDetailsRequestBody(
                cardSerNo = cardId,
            )

            val lcmGetCardDetailsRequest = LCMGetCardDetailsRequest(
                subHeader = subHeader,
                lcmGetCardDetailsRequestBody = lcmGetCardDetailsRequestBody,
            )
            val lcmGetCardDetailsRequestMain = LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = lcmGetCardDetailsRequest
            )

            val encReq = encryptionHandler.encryptAes(lcmGetCardDetailsRequestMain, reKey)

            ccDetailsRequestMainData.requestData = encReq

            ccDetailReq.data = ccDetailsRequestMainData

            flow(
                LastStatementConciseFetcher(
                    repository = repository,
                    endPoint = ApiEndpoint.CC_LAST_STMT_CONCISE,
                    req = ccDetailReq!!,
                    reKey = reKey
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(LastStatementCollector(this@CcDashboardViewModel, requestID))
        }
    }

    /**
     * Sends a plain BaseRequest with an empty BaseDataRequest through repositoryOther. There is no
     * key, request id or sub-header, so nothing here ties a response to the request that produced
     * it.
     */
    fun loadTopOffers(): Job {
        return viewModelScope.launch {
            topOffersLoading.value = true

            val baseRequest = BaseRequest().also {
                it.data = BaseDataRequest()
            }

            flow(
                OffersFetcher(
                    repository = repositoryOther,
                    endPoint = ApiEndpoint.CC_TOP_OFFERS,
                    req = baseRequest,
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(OffersResultCollector(this@CcDashboardViewModel))
        }
    }

    /**
     * Follows the same plain-request pattern as loadTopOffers, against the transfer-account
     * endpoint. transferLoading changes from null to true here.
     */
    fun loadTransferAccountDetails(): Job {
        return viewModelScope.launch {
            transferLoading.value = true

            val baseRequest = BaseRequest().also {
                it.data = BaseDataRequest()
            }

            flow(
                PayOtherAppsFetcher(
                    repository = repositoryOther,
                    endPoint = ApiEndpoint.CC_FETCH_TRANSFER_ACCOUNT_DETAILS,
                    req = baseRequest,
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(PayOtherAppsResponseCollector(this@CcDashboardViewModel))
        }
    }

    /**
     * Results are cached per view model. Once totalCashback holds a non-empty string, later calls
     * return at once and leave cashbackLoading untouched. A null or empty value counts as not
     * loaded and triggers the request.
     */
    fun loadTotalCashback(cardId: String?): Job {
        return viewModelScope.launch {
            // Skip the call when the cashback total is already loaded
            if (!totalCashback.value.isNullOrEmpty()) {
                return@launch
            }
            cashbackLoading.value = true
            val ccDetailReq = CcBaseRequest()
            val encryptionHandler = CryptoHelper

            val reKey = encryptionHandler.randomString()

            val requestID = encryptionHandler.randomAlphanumeric()

            val encKey = encryptionHandler.encryptWithRsa(reKey)

            val ccDetailsRequestMainData = CcBaseDataRequest(
                enckey = encKey,
                requestUUID = requestID
            )

            val subHeader = SubHeader(
                requestID,
                "AX.ICC.LCM.FTCH.ALL.CSHBCK"
            )

            val lcmGetCardDetailsRequestBody = LCMGetCardDetailsRequestBody(
                cardSerNo = cardId,
            )

            val lcmGetCardDetailsRequest = LCMGetCardDetailsRequest(
                subHeader = subHeader,
                lcmGetCardDetailsRequestBody = lcmGetCardDetailsRequestBody,
            )
            val lcmGetCardDetailsRequestMain = LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = lcmGetCardDetailsRequest
            )

            val encReq = encryptionHandler.encryptAes(lcmGetCardDetailsRequestMain, reKey)

            ccDetailsRequestMainData.requestData = encReq

            ccDetailReq.data = ccDetailsRequestMainData

            flow(
                TotalCashbackFetcher(
                    repository = repository,
                    endPoint = ApiEndpoint.CC_FETCH_TOTAL_CASHBACK,
                    req = ccDetailReq!!,
                    reKey = reKey
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(CardDetailsResponseCollector(this@CcDashboardViewModel, requestID))
        }
    }

    /**
     * Fetches the account summary and the last statement concurrently, each with its own key and
     * request id, and delivers both results together. Both loading flags are raised before either
     * request is built. PairCollector receives the two ids in the same order as the pair: summary
     * first, then statement.
     */
    fun loadAccountSummaryAndStatement(cardId: String?): Job {
        return viewModelScope.launch {
            accountSummaryLoading.value = true
            lastStatementLoading.value = true
            // First API call for account summary
            val ccDetailReq = CcBaseRequest()
            val encryptionHandler = CryptoHelper
            val reKey1 = encryptionHandler.randomString()
            val requestID1 = encryptionHandler.randomAlphanumeric()
            val encKey1 = encryptionHandler.encryptWithRsa(reKey1)

            val ccDetailsRequestMainData1 = CcBaseDataRequest(
                enckey = encKey1,
                requestUUID = requestID1
            )

            val subHeader1 = SubHeader(
                requestID1,
                "AX.ICC.LCM.ACC.SUM"
            )

            val lcmGetCardDetailsRequestBody1 = LCMGetCardDetailsRequestBody(
                cardSerNo = cardId,
            )

            val lcmGetCardDetailsRequest1 = LCMGetCardDetailsRequest(
                subHeader = subHeader1,
                lcmGetCardDetailsRequestBody = lcmGetCardDetailsRequestBody1,
            )

            val lcmGetCardDetailsRequestMain1 = LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = lcmGetCardDetailsRequest1
            )

            val encReq1 = encryptionHandler.encryptAes(lcmGetCardDetailsRequestMain1, reKey1)

            ccDetailsRequestMainData1.requestData = encReq1

            ccDetailReq.data = ccDetailsRequestMainData1

            // This path uses AccountSummaryFetcher, while loadAccountSummary uses
            // CardDetailsFetcher; both target CC_ACCOUNT_SUMMARY_DETAILS. The flow is cold, so
            // building it sends nothing; the request starts only when combinedFlow is collected.
            val cardDetailsFlow = flow(
                AccountSummaryFetcher(
                    repository = repository,
                    endPoint = ApiEndpoint.CC_ACCOUNT_SUMMARY_DETAILS,
                    req = ccDetailReq,
                    reKey = reKey1
                )
            ).flowOn(Dispatchers.IO)

            // Second API call for last statement concise
            val cardReq = CcBaseRequest()
            // A second key and id are drawn, so the two requests share neither. requestID2 is the
            // id the statement response must echo.
            val reKey2 = encryptionHandler.randomString()
            val requestID2 = encryptionHandler.randomAlphanumeric()
            val encKey2 = encryptionHandler.encryptWithRsa(reKey2)

            val ccDetailsRequestMainData2 = CcBaseDataRequest(
                enckey = encKey2,
                requestUUID = requestID2
            )

            val subHeader2 = SubHeader(
                requestID2,
                "AX.ICC.LCM.FTCH.LST.STMT.CON"
            )

            val lcmGetCardDetailsRequestBody2 = LCMGetCardDetailsRequestBody(
                cardSerNo = cardId,
            )

            val lcmGetCardDetailsRequest2 = LCMGetCardDetailsRequest(
                subHeader = subHeader2,
                lcmGetCardDetailsRequestBody = lcmGetCardDetailsRequestBody2,
            )

            val lcmGetCardDetailsRequestMain2 = LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = lcmGetCardDetailsRequest2
            )

            val encReq2 = encryptionHandler.encryptAes(lcmGetCardDetailsRequestMain2, reKey2)

            ccDetailsRequestMainData2.requestData = encReq2

            cardReq.data = ccDetailsRequestMainData2

            val lastStatementFlow =
                flow(
                    LastStatementConciseFetcher(
                        repository = repository,
                        endPoint = ApiEndpoint.CC_LAST_STMT_CONCISE,
                        req = cardReq,
                        reKey = reKey2
                    )
                ).flowOn(Dispatchers.IO)

            // Combine both flows
            val combinedFlow = combine(cardDetailsFlow, lastStatementFlow) { accountSummary, lastStatement ->
                Pair(accountSummary, lastStatement)
            }

            // Collect the combined flow
            combinedFlow.collect(PairCollector(this@CcDashboardViewModel, requestID1, requestID2))
        }
    }

    /**
     * Clears the previous result and the pending flag before building the request, so
     * acpInquiryResult reads null until this call's outcome is stored.
     */
    fun loadAcpInquiry(
        cardId: String?
    ): Job {
        return viewModelScope.launch {
            acpLoading.value = true
            acpInquiryResult.value = null
            pendingAcpInquiry = false
            val ccDetailReq = CcBaseRequest()
            val encryptionHandler = CryptoHelper

            val reKey = encryptionHandler.randomString()

            val requestID = encryptionHandler.randomAlphanumeric()

            val encKey = encryptionHandler.encryptWithRsa(reKey)

            val ccDetailsRequestMainData = CcBaseDataRequest(
                enckey = encKey,
                requestUUID = requestID
            )

            val subHeader = SubHeader(
                requestID,
                "AX.ICC.LCM.MANG.LMT.INQ"
            )

            // deviceId is taken from the envelope created above rather than passed in. A null
            // value is sent as an empty string.
            val acpInquiryBody = ACPInquiryRequestBody(
                cardSerNo = cardId,
                deviceId = ccDetailsRequestMainData.deviceId ?: ""
            )

            val acpInquiryRequest = ACPInquiryRequest(
                subHeader,
                acpInquiryBody
            )
            val acpInquiryRequestMain = ACPRequestMain(
                acpInquiryRequest = acpInquiryRequest
            )

            val encReq = encryptionHandler.encryptAes(acpInquiryRequestMain, reKey)

            ccDetailsRequestMainData.requestData = encReq

            ccDetailReq.data = ccDetailsRequestMainData

            flow(
                AcpInquiryRequestFlow(
                    repository = repository,
                    endPoint = ApiEndpoint.CC_ACP_INQUIIRY,
                    req = ccDetailReq!!,
                    reKey = reKey
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(AcpInquiryCollector(this@CcDashboardViewModel, requestID))
        }
    }

    /**
     * Clears cardStatus to null first and sets no loading flag, so observers see null while the
     * request runs. CardStatusCollector takes the request id before the view model, unlike most
     * collectors here.
     */
    fun loadCardStatus(cardId: String?): Job {
        return viewModelScope.launch {
            cardStatus.value = null
            val ccDetailReq = CcBaseRequest()
            val encryptionHandler = CryptoHelper

            val reKey = encryptionHandler.randomString()

            val requestID = encryptionHandler.randomAlphanumeric()

            val encKey = encryptionHandler.encryptWithRsa(reKey)

            val ccDetailsRequestMainData = CcBaseDataRequest(
                enckey = encKey,
                requestUUID = requestID
            )

            val subHeader = SubHeader(
                requestID,
                "AX.ICC.LCM.CARD.STS"
            )

            val cardDetailsRequestBody = LCMGetCardDetailsRequestBody(
                cardSerNo = cardId
            )
            val cardDetailsRequest = LCMGetCardDetailsRequest(
                subHeader = subHeader,
                lcmGetCardDetailsRequestBody = cardDetailsRequestBody
            )
            val cardDetailsRequestMain = LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = cardDetailsRequest
            )

            val encReq = encryptionHandler.encryptAes(cardDetailsRequestMain, reKey)

            ccDetailsRequestMainData.requestData = encReq

            ccDetailReq.data = ccDetailsRequestMainData

            flow(
                CardStatusFetcher(
                    repository = repository,
                    endPoint = ApiEndpoint.CC_CARD_STATUS,
                    req = ccDetailReq!!,
                    reKey = reKey
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(CardStatusCollector(requestID, this@CcDashboardViewModel))
        }
    }

    /**
     * Resets to a clean in-progress state before the request: loading true, old details dropped,
     * failed false. dateOfBirth goes into the encrypted body alongside cardId.
     */
    fun loadCardDetails(dateOfBirth: String, cardId: String?): Job {
        return viewModelScope.launch {
            cardDetailsLoading.value = true
            cardDetails.value = null
            cardDetailsFailed.value = false
            val ccDetailReq = CcBaseRequest()
            val encryptionHandler = CryptoHelper

            val reKey = encryptionHandler.randomString()

            val requestID = encryptionHandler.randomAlphanumeric()

            val encKey = encryptionHandler.encryptWithRsa(reKey)

            val ccDetailsRequestMainData = CcBaseDataRequest(
                enckey = encKey,
                requestUUID = requestID
            )

            val subHeader = SubHeader(
                requestID,
                "AX.ICC.LCM.CARD.DETLS"
            )

            val cardDetailsRequestBody = LCMGetCardDetailsRequestBody(
                cardSerNo = cardId,
                dateOfBirth = dateOfBirth
            )
            val cardDetailsRequest = LCMGetCardDetailsRequest(
                subHeader = subHeader,
                lcmGetCardDetailsRequestBody = cardDetailsRequestBody
            )
            val cardDetailsRequestMain = LCMGetCardDetailsRequestMain(
                lcmGetCardDetailsRequest = cardDetailsRequest
            )

            val encReq = encryptionHandler.encryptAes(cardDetailsRequestMain, reKey)

            ccDetailsRequestMainData.requestData = encReq

            ccDetailReq.data = ccDetailsRequestMainData

            flow(
                CcCardDetailsFetcher(
                    repository = repository,
                    endPoint = ApiEndpoint.CC_GET_CARD_DETAILS,
                    req = ccDetailReq!!,
                    reKey = reKey
                )
            )
                .flowOn(Dispatchers.IO)
                .collect(CcCardDetailsCollector(requestID, this@CcDashboardViewModel))
        }
    }

    /**
     * Returns the MutableLiveData itself, not a read-only LiveData, so any caller can also assign
     * values to it. The same is true of every LiveData getter below.
     */
    fun getCardDetails() = cardDetails

    fun getCardDetailsLoading() = cardDetailsLoading

    fun getCardDetailsErrorMessage() = cardDetailsErrorMessage
    fun getCardDetailsFailed() = cardDetailsFailed

    fun getAccountSummary(): MutableLiveData<LCMGetCardDetailsResponseBody?> = accountSummary
    fun getAccountSummaryLoading(): MutableLiveData<Boolean> = accountSummaryLoading

    fun getLastStatementLoading(): MutableLiveData<Boolean> = lastStatementLoading

    fun getTopOffers(): MutableLiveData<ArrayList<OffersDetail>?> = topOffers
    fun getTopOffersLoading(): MutableLiveData<Boolean?> = topOffersLoading

    fun getTransferLoading(): MutableLiveData<Boolean?> = transferLoading

    fun getBeneficiaryAccountDetails(): MutableLiveData<BenficiaryAccountDetails?> =
        beneficiaryAccountDetails

    fun getCardStatus() = cardStatus

    fun getAcpLoading(): MutableLiveData<Boolean> = acpLoading

    fun getAcpInquiryResult(): MutableLiveData<Boolean?> = acpInquiryResult


    fun getTotalCashback(): MutableLiveData<String?> = totalCashback
    fun getCashbackLoading(): MutableLiveData<Boolean> = cashbackLoading

    /**
     * These getters return the current field value at the moment of the call and notify nothing.
     * Callers read them after errorShown has changed.
     */
    fun getStatusCode() = statusCode

    fun getErrorType() = errorType

    fun getStatusMessage() = statusMessage

    fun getStatusDescription() = statusDescription

    fun getButtonText() = buttonText

    fun getExtraMessage() = extraMessage

    /**
     * Returns the same errorShown instance the process methods raise. Observing it is how a caller
     * learns that the status fields hold a new error.
     */
    fun getUnusedErrorShown(): MutableLiveData<Boolean?> {
        return errorShown
    }

    fun setCardStatusDetails(cardStatus: CcStatusDetailsResponse?) {
        cardStatusDetails = cardStatus
    }

    fun getCardStatusDetails(): CcStatusDetailsResponse? = cardStatusDetails

    fun setPendingAcpInquiry(isPending: Boolean) {
        pendingAcpInquiry = isPending
    }

    fun isPendingAcpInquiry(): Boolean = pendingAcpInquiry

    /**
     * These setters overwrite the shared error state directly. They neither raise errorShown nor
     * recompute screenState.
     */
    fun setStatusCode(errorCode: Int) {
        statusCode = errorCode
    }

    fun setButtonText(buttonText: String?) {
        this.buttonText = buttonText
    }

    fun setErrorType(errorType: AppConstants.AnimationType?) {
        this.errorType = errorType
    }

    fun setExtraMessage(extraMessage: String?) {
        this.extraMessage = extraMessage
    }

    fun setStatusDescription(statusDescription: String?) {
        this.statusDescription = statusDescription
    }

    fun setStatusMessage(statusMessage: String?) {
        this.statusMessage = statusMessage
    }

    /** Hands a collected account-summary result, keyed by its request id, to processAccountSummary. */
    fun dispatchAccountSummary(
        requestId: String,
        result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>,
    ) = processAccountSummary(requestId, result.toApiResponse())

    /** Hands a collected last-statement result, keyed by its request id, to processLastStatement. */
    fun dispatchLastStatement(
        requestId: String,
        result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>,
    ) = processLastStatement(requestId, result.toApiResponse())

    /**
     * Public entry point to the private applyCardDetailsError for callers outside this class.
     */
    fun dispatchCardDetailsError(message: String?) = applyCardDetailsError(message)

    /** The pay-bill button's name for loadTransferAccountDetails. */
    fun loadBeneficiaryAccountDetails(): Job = loadTransferAccountDetails()

    /** The collectors read texts through the application under this name. */
    val context: FibeApplication get() = application

    /**
     * The function is renamed on the JVM because its name would clash with the setter generated
     * for the public var screenState.
     */
    @JvmName("applyScreenState")
    fun setScreenState(state: AppConstants.ScreenState) {
        screenState = state
    }

    /**
     * A success carries the body as ResponseWithCodeAndData (a missing body counts as a failure
     * with empty texts); an error keeps its code and texts in FullApiResponse.
     */
    private fun <T : Any> ApiResult<T?>.toApiResponse(): ApiResponse<T> = when (this) {
        is ApiResult.SuccessResult -> data?.let { ApiResponse.ResponseWithCodeAndData(code, it) }
            ?: ApiResponse.FullApiResponse(code, "", details = "")
        is ApiResult.ErrorResult -> ApiResponse.FullApiResponse(code, description, data, message ?: "")
    }

    companion object {
        fun dispatchAccountSummary(
            model: CcDashboardViewModel,
            requestId: String,
            result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>,
        ) = model.dispatchAccountSummary(requestId, result)

        fun dispatchLastStatement(
            model: CcDashboardViewModel,
            requestId: String,
            result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>?>,
        ) = model.dispatchLastStatement(requestId, result)
    }
}
