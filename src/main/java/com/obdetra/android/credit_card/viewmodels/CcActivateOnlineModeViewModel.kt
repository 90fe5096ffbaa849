/*
 * Activates online transactions for a credit card in two server calls: an inquiry, then, if its
 * reply is valid, an update. Each call builds a request encrypted with a random key, encrypts it
 * again inside a flow on the IO dispatcher, decrypts both layers of the reply, and reduces the
 * outcome to one ApiResult. Each collector turns that result into the public status fields (code,
 * texts, button label, screen state, animation) and then sets successLiveData to true so an
 * observer can show the acknowledgement screen. loading goes true when the inquiry starts and
 * false in each branch that produces an acknowledgement. The inquiry's success branch leaves
 * loading set and starts the update, which clears it.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.ACPInquiryRequest
import com.obdetra.android.credit_card.models.requests.ACPInquiryRequestBody
import com.obdetra.android.credit_card.models.requests.ACPRequestMain
import com.obdetra.android.credit_card.models.requests.ACPUpdateRequest
import com.obdetra.android.credit_card.models.requests.ACPUpdateRequestBody
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.ACPInquiryResponseBody
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import api.ApiProvider
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds its state as plain mutable properties written on the collecting coroutine. An observer
 * should read statusCode, statusMsg, statusDes, buttonText, screenState and errorType only after
 * successLiveData turns true, because every branch assigns them before setting that flag.
 */
class CcActivateOnlineModeViewModel(
    private val repository: ApiProvider,
    application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * Keeps the constructor's application as a typed property. The collectors below still reach
     * resources through getApplication, which returns the same instance that was passed to the
     * base class.
     */
    val fibeApplication: FibeApplication = application

    /**
     * Filled only when an inquiry reply arrives with status 200 and a matching request UUID. It is
     * read right away to choose the delivery flag passed to the update, and stays null if the
     * inquiry fails.
     */
    private var inquiryBody: ACPInquiryResponseBody? = null
    /**
     * Starts at 0 and is overwritten by every result branch. It holds the server status, the HTTP
     * or synthetic error code from the flow (909099, 909090, 9999), or 5000 when a 200 reply has
     * no body or a different request UUID.
     */
    var statusCode: Int = 0
    var statusMsg: String? = null
    var statusDes: String? = null
    /**
     * Label for the acknowledgement button: Continue for maintenance codes, Retry for most
     * failures, the "okay" string for upstream codes outside the info range, and the view-card
     * text on update success.
     */
    var buttonText: String? = null
    /**
     * Set to null only in the Retry and success branches. The maintenance, upstream and info
     * branches leave whatever a previous call wrote.
     */
    var detailText: String? = null
    /**
     * FIBO_ERROR_DEFAULT in every failure branch; FIBO_SUCCESS_DANCE only after a successful,
     * UUID-matched update.
     */
    var errorType: AcknowledgementFragment.AnimationType? = null
    /**
     * Stays SCREEN_FAILURE until a branch maps statusCode through
     * ResponseCodeRanges.toScreenState, so a screen shown before any result would render as a
     * failure.
     */
    var screenState: AcknowledgementFragment.ScreenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE

    /**
     * null before the first call, true once acpEnquiry starts, and false when an acknowledgement
     * is ready. On a successful inquiry it stays true until the update's collector receives its
     * result.
     */
    val loading: MutableLiveData<Boolean?> = MutableLiveData(null)

    /**
     * Has three states, and true does not mean the card was activated: null is idle or an update
     * in flight, false means the inquiry passed and the update is starting, and true means the
     * status fields are ready to show for any outcome.
     */
    val successLiveData = MutableLiveData<Boolean?>(null)

    /**
     * Starts the flow in viewModelScope and returns the Job so a caller can cancel or join it. The
     * Job covers only the inquiry: the update runs in a separate coroutine launched from its
     * collector. accountPreference may be null and is passed unchanged into both requests.
     */
    fun acpEnquiry(
        accountPreference: String?
    ): Job {
        return viewModelScope.launch {
            // Set on the main thread before any key work, so the UI shows progress even if
            // building the request or the network call fails.
            loading.value = true

            // rsaKey encrypts the inner request and later decrypts the inner reply body. It
            // travels to the server only inside enckey, RSA-encrypted, so it must stay in scope
            // until the reply is parsed.
            val rsaKey = CryptoHelper.randomString()
            // The same requestUUID goes into the data wrapper and the SubHeader. The collector
            // compares it with the reply's subHeader.requestUUID and treats any mismatch as a 5000
            // technical error.
            val requestUUID = CryptoHelper.randomAlphanumeric()
            val encRsa = CryptoHelper.encryptWithRsa(rsaKey)
            val dataRequest =
                CcBaseDataRequest(enckey = encRsa, requestUUID = requestUUID)
            // Builds the inquiry payload from the account preference and the wrapper's deviceId,
            // using an empty string when deviceId is null so the body never carries null.
            val request = ACPRequestMain(
                acpInquiryRequest = ACPInquiryRequest(
                    SubHeader(requestUUID, "AX.ICC.LCM.MANG.LMT.INQ"),
                    ACPInquiryRequestBody(accountPreference, dataRequest.deviceId ?: "")
                )
            )
            // Inner layer: the whole inquiry object is encrypted with rsaKey into requestData,
            // next to the RSA-wrapped key in enckey.
            dataRequest.requestData = CryptoHelper.encryptAes(request, rsaKey)
            // mainRequest is created here but changed inside the flow, where its data is replaced
            // by an encrypted copy of dataRequest before sending.
            val mainRequest = CcBaseRequest()
            mainRequest.data = dataRequest
            // The endpoint's endPath doubles as the tag for every log in the flow and for the
            // data-lake check in the catch block.
            val cc_apiEndpoint = ApiEndpoint.CC_ACP_INQUIIRY

            // The flow emits exactly one ApiResult. Every path through the try/catch assigns
            // result before the single emit at the end, which Kotlin's definite-assignment check
            // enforces.
            val apiFlow = flow<ApiResult<CcBaseResponse<ACPResponseMain>>> {
                // Fresh key for this call; the inner body is still decrypted with rsaKey
                val requestKey = CryptoHelper.randomString()
                val tag = cc_apiEndpoint.endPath
                var result: ApiResult<CcBaseResponse<ACPResponseMain>>
                try {
                    // Outer layer: the data object, already holding the encrypted request and
                    // enckey, is encrypted again with requestKey. requestKey is RSA-encrypted on
                    // the next line and sent beside the body, so the server can undo this layer
                    // first.
                    mainRequest.data = CryptoHelper.encryptAes(mainRequest.data, requestKey)
                    val aesRsa = AesCipher.encryptKeyWithRsa(requestKey)
                    val response = repository.ccApiRepository.submitRequest(cc_apiEndpoint, mainRequest, aesRsa)
                    // A non-success HTTP status is logged and turned into an Error carrying the
                    // HTTP code, with the detailed and generic messages the repository maps for
                    // that code.
                    if (!response.isSuccessful) {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            tag,
                            "CREDIT_CARD"
                        )
                        result = ApiResult.Error(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    } else {
                        // A successful HTTP reply with no body becomes Error 909099, the same code
                        // used later when the inner body fails to parse.
                        val responseBody = response.body()
                        if (responseBody == null) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909099 - Received null body",
                                "",
                                tag,
                                "CREDIT_CARD"
                            )
                            result = ApiResult.Error(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        } else {
                            // Removes the outer layer with the same requestKey that wrapped the
                            // request. The plaintext is logged at debug level before any checks.
                            val actualData = AesCipher.decryptPrefixedIv(responseBody.response, requestKey)
                            AppLogger.logDebug(message = "data === $actualData")
                            // "{}" is checked before the empty string. Both give Error 909090 and
                            // differ only in the logged text, so the collector cannot tell them
                            // apart.
                            if (actualData == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    tag,
                                    "CREDIT_CARD"
                                )
                                result = ApiResult.Error(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else if (actualData.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    tag,
                                    "CREDIT_CARD"
                                )
                                result = ApiResult.Error(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // The envelope is parsed with a TypeToken because the generic
                                // parameter of CcBaseResponse is erased at runtime; its body still
                                // holds the encrypted inner payload.
                                val typeToken: Type = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}
                                    .type
                                val apiBaseResponse = GsonBuilder()
                                    .setLenient()
                                    .create()
                                    .fromJson<CcBaseResponse<EncryptedResponse>>(
                                        actualData,
                                        typeToken
                                    )
                                AppLogger.logDebug(message = "CC status code ${apiBaseResponse.statusCode}")
                                AppLogger.logDebug(message = "CC body ${apiBaseResponse.body?.response}")
                                // A missing body or any status other than 200 yields a Success
                                // with a null body that still carries the server's status code and
                                // texts. Example: a reply with status 200 and no body gives
                                // Success(…, statusCode 200, body null); the collector then takes
                                // its 200 path, finds the body null, and shows the 5000
                                // technical-issue screen.
                                if (apiBaseResponse.body == null || apiBaseResponse.statusCode != 200) {
                                    val main = CcBaseResponse<ACPResponseMain>(
                                        apiBaseResponse.statusCode,
                                        apiBaseResponse.statusMsg,
                                        apiBaseResponse.statusDes
                                    )
                                    main.body = null
                                    result = ApiResult.Success(response.code(), main)
                                } else {
                                    // The non-null assertion holds because the branch above
                                    // catches a null body. The inner payload is decrypted with
                                    // rsaKey, not requestKey.
                                    val encryptedResponse = apiBaseResponse.body!!.response
                                    val type2: Type = object : TypeToken<ACPResponseMain>() {}.type
                                    var acpResponseMain: ACPResponseMain? = null
                                    // A decryption or parsing failure is caught here, so it is not
                                    // reported as 9999 by the outer catch. It is logged and leaves
                                    // acpResponseMain null, which leads to Error 909099 below.
                                    try {
                                        acpResponseMain = GsonBuilder()
                                            .setLenient()
                                            .create()
                                            .fromJson<ACPResponseMain>(
                                                AesCipher.decryptPrefixedIv(
                                                    encryptedResponse,
                                                    rsaKey
                                                ), type2
                                            )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        DataLakeLogger.logException(
                                            AppContextHolder.getAppContext(),
                                            e,
                                            "CREDIT_CARD"
                                        )
                                    }
                                    // The typed response copies the envelope's status fields and
                                    // takes the decrypted body. It is emitted only when that body
                                    // is non-null.
                                    val apiResponse = CcBaseResponse<ACPResponseMain>(
                                        apiBaseResponse.statusCode,
                                        apiBaseResponse.statusMsg,
                                        apiBaseResponse.statusDes
                                    )
                                    apiResponse.body = acpResponseMain
                                    if (acpResponseMain != null) {
                                        result = ApiResult.Success(response.code(), apiResponse)
                                    } else {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getAppContext(),
                                            "909099 - Received null body",
                                            "",
                                            tag,
                                            "CREDIT_CARD"
                                        )
                                        result = ApiResult.Error(
                                            909099,
                                            repository.errorMessageFor(909099),
                                            message = repository.genericErrorMessageFor(909099)
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown so that cancelling viewModelScope stops the flow
                    // instead of being reported as error 9999. On the JVM, the coroutines
                    // CancellationException is this same class.
                    throw ce
                } catch (e: Exception) {
                    // Any other failure, including RSA or AES errors thrown before the request is
                    // sent, becomes code 9999. IOException gets the slow-connection text;
                    // everything else gets the generic one.
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // The exception is sent to the data-lake logger only when the tag does not
                    // contain either data-lake endpoint path.
                    if (!tag.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !tag.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(
                            AppContextHolder.getAppContext(),
                            e,
                            "CREDIT_CARD"
                        )
                    }
                    result = if (e is IOException) {
                        ApiResult.Error(
                            9999,
                            "Your internet connection seems be slow. Please check internet connection & try again.",
                            message = "Look's like there's some problem"
                        )
                    } else {
                        ApiResult.Error(
                            9999,
                            "Our engineers are looking into this! Please try again later",
                            message = "Look's like there's some problem"
                        )
                    }
                }
                // flowOn moves the encryption, network and parsing above onto Dispatchers.IO.
                // collect below stays on viewModelScope's main dispatcher, where setting
                // LiveData.value directly is allowed.
                emit(result)
            }.flowOn(Dispatchers.IO)

            // Each failure branch writes the status fields and then sets successLiveData to true
            // and loading to false. Only a matching 200 reply leaves loading true and goes on to
            // the update.
            apiFlow.collect { result ->
                when (result) {
                    is ApiResult.SuccessResult -> {
                        val baseResponse = result.data
                        val responseCode = baseResponse?.statusCode
                        // Non-200 codes are checked in order: maintenance range first, then
                        // upstream, then info, then everything else. Each branch ends by showing
                        // the acknowledgement screen.
                        if (responseCode != 200) {
                            // Maintenance codes get a Continue button rather than Retry, and their
                            // screen state comes from toScreenState.
                            val range = ResponseCodeRanges.maintenanceRange
                            if (responseCode != null && responseCode in range) {
                                statusCode = baseResponse?.statusCode ?: 0
                                statusMsg = baseResponse?.statusMsg ?: ""
                                statusDes = baseResponse?.statusDes ?: ""
                                buttonText = getApplication<FibeApplication>().getString(R.string.cta_continue)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                successLiveData.value = true
                                loading.value = false
                            } else {
                                // inInfo is evaluated only when the code is not upstream, so a
                                // code in both ranges follows the upstream test. The button choice
                                // below still checks infoRange directly.
                                val inUpstream =
                                    responseCode != null && responseCode in ResponseCodeRanges.upstreamErrorRange
                                val inInfo =
                                    !inUpstream && responseCode != null && responseCode in ResponseCodeRanges.infoRange
                                if (inUpstream || inInfo) {
                                    statusCode = baseResponse?.statusCode ?: 0
                                    statusMsg = baseResponse?.statusMsg ?: ""
                                    statusDes = baseResponse?.statusDes ?: ""
                                    val info = ResponseCodeRanges.infoRange;
                                // isRetryable is true when statusCode lies in infoRange's bounds,
                                // inclusive at both ends. An info code gets Retry; an upstream
                                // code gets the "okay" label unless it also falls inside
                                // infoRange.
                                val n = statusCode; val isRetryable = info.first <= n && n <= info.last
                                    buttonText = getApplication<FibeApplication>().getString(
                                        if (isRetryable) R.string.cta_retry else R.string.okay_got_it_exclamation
                                    )
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    successLiveData.value = true
                                    loading.value = false
                                } else {
                                    // Any other non-200 code falls through to a Retry screen; like
                                    // the other acknowledgement branches, it clears loading.
                                    statusCode = responseCode!!
                                    statusMsg = baseResponse?.statusMsg ?: ""
                                    statusDes = baseResponse?.statusDes ?: ""
                                    buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                                    detailText = null
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    successLiveData.value = true
                                    loading.value = false
                                }
                            }
                        } else {
                            // The assertion holds because responseCode is 200 only when
                            // baseResponse was non-null; a null baseResponse makes responseCode
                            // null, which takes the branch above.
                            val responseBody = baseResponse!!.body
                            if (responseBody != null) {
                                val sUUID = responseBody.acpInquiryResponse?.subHeader?.requestUUID
                                // The reply must echo this call's requestUUID. A body for any
                                // other request is not accepted and shows the 5000 technical-issue
                                // screen.
                                if (requestUUID == sUUID) {
                                    // A non-null assertion on acpInquiryResponse is safe here,
                                    // because a null response would have made sUUID null and
                                    // failed the comparison above.
                                    inquiryBody = responseBody.acpInquiryResponse!!.acpInquiryResponseBody
                                    // false tells observers that the inquiry passed but no
                                    // acknowledgement is ready yet. The update resets the flag to
                                    // null when it starts.
                                    successLiveData.setValue(false)
                                    // A missing deliveryFlag defaults to "Y". The value is sent to
                                    // the update as its backdated preference.
                                    val deliveryFlag =
                                        if (inquiryBody?.deliveryFlag != null) inquiryBody?.deliveryFlag else "Y"
                                    // Launched as its own coroutine, so cancelling the Job
                                    // returned by acpEnquiry does not stop an update that has
                                    // already started. The limit is fixed at 0.
                                    activateOnlineTxn(accountPreference, 0, deliveryFlag ?: "Y")
                                } else {
                                    // 5000 marks a 200 reply whose UUID differs. The title and
                                    // subtitle come from the technical-issue strings, not from the
                                    // server.
                                    statusCode = 5000
                                    statusMsg = AppContextHolder.getContext().getString(R.string.cc_tech_issue_title)
                                    statusDes = AppContextHolder.getContext().getString(R.string.cc_tech_issue_sub_title)
                                    buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    successLiveData.value = true
                                    loading.value = false
                                }
                            } else {
                                // A 200 status with a null body is handled the same way as a UUID
                                // mismatch: status 5000, technical-issue texts and Retry.
                                statusCode = 5000
                                statusMsg = AppContextHolder.getContext().getString(R.string.cc_tech_issue_title)
                                statusDes = AppContextHolder.getContext().getString(R.string.cc_tech_issue_sub_title)
                                buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                successLiveData.value = true
                                loading.value = false
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // Flow errors copy their code into statusCode and show the description as
                        // the title and the message as the subtitle. A null text becomes an empty
                        // string.
                        statusCode = result.code
                        statusMsg = result.description ?: ""
                        statusDes = result.message ?: ""
                        buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                        detailText = null
                        screenState = ResponseCodeRanges.toScreenState(statusCode)
                        errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        successLiveData.value = true
                        loading.value = false
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends the update built from the inquiry's outcome and is called only from acpEnquiry's
     * success branch. limit becomes creditLimitSACDSR, the online limit is always 0, and
     * backdateReq becomes backdatedPref.
     */
    private fun activateOnlineTxn(
        accountPreference: String?,
        limit: Int,
        backdateReq: String
    ): Job {
        return viewModelScope.launch {

            // Resetting to null here clears the false left by the inquiry, so the update's final
            // true is a fresh change for observers.
            successLiveData.setValue(null)

            // The update uses its own rsaKey and requestUUID, separate from the inquiry's. Its
            // reply is matched against this new UUID, not the inquiry's.
            val rsaKey = CryptoHelper.randomString()
            val requestUUID = CryptoHelper.randomAlphanumeric()
            val encRsa = CryptoHelper.encryptWithRsa(rsaKey)

            val dataRequest = CcBaseDataRequest(
                enckey = encRsa,
                requestUUID = requestUUID
            )

            // The update request is built positionally: ACPUpdateRequest is passed as the first
            // argument of ACPRequestMain, while the inquiry used the named acpInquiryRequest
            // parameter.
            val request = ACPRequestMain(
                ACPUpdateRequest(
                    SubHeader(requestUUID, "AX.ICC.LCM.MANG.LMT.UPT"),
                    ACPUpdateRequestBody(
                        accountPreference,
                        dataRequest.deviceId ?: "",
                        backdatedPref = backdateReq,
                        creditLimitSACDSR = limit,
                        creditLimitOnline = 0
                    )
                )
            )

            // Same inner layer as the inquiry: the update object is encrypted with this call's
            // rsaKey.
            dataRequest.requestData = CryptoHelper.encryptAes(request, rsaKey)

            val mainRequest = CcBaseRequest()
            mainRequest.data = dataRequest

            // Besides the endpoint, only the reply field read later (acpUpdateResponse instead of
            // acpInquiryResponse) sets this pipeline apart from the inquiry's.
            val cc_apiEndpoint = ApiEndpoint.CC_ACP_UPDATE

            // Follows the same steps and error codes as the inquiry flow: HTTP failure, 909099 for
            // a null or unparseable body, 909090 for "{}" or empty, and 9999 for exceptions.
            val apiFlow = flow<ApiResult<CcBaseResponse<ACPResponseMain>>> {
                // Fresh key for this call; the inner body is still decrypted with rsaKey
                val requestKey = CryptoHelper.randomString()
                val tag = cc_apiEndpoint.endPath
                var result: ApiResult<CcBaseResponse<ACPResponseMain>>
                try {
                    // The outer encryption replaces mainRequest.data with the encrypted form,
                    // using this flow's own requestKey.
                    mainRequest.data = CryptoHelper.encryptAes(mainRequest.data, requestKey)
                    val aesRsa = AesCipher.encryptKeyWithRsa(requestKey)
                    val response = repository.ccApiRepository.submitRequest(
                        cc_apiEndpoint,
                        mainRequest,
                        aesRsa
                    )
                    if (!response.isSuccessful) {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            tag,
                            "CREDIT_CARD"
                        )
                        result = ApiResult.Error(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    } else {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909099 - Received null body",
                                "",
                                tag,
                                "CREDIT_CARD"
                            )
                            result = ApiResult.Error(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        } else {
                            // The outer reply is decrypted with requestKey; the nested body is
                            // decrypted with rsaKey further down.
                            val actualData = AesCipher.decryptPrefixedIv(responseBody.response, requestKey)
                            AppLogger.logDebug(message = "data === $actualData")
                            if (actualData == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    tag,
                                    "CREDIT_CARD"
                                )
                                result = ApiResult.Error(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else if (actualData.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    tag,
                                    "CREDIT_CARD"
                                )
                                result = ApiResult.Error(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else {
                                val typeToken = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}
                                    .type
                                val apiBaseResponse = GsonBuilder()
                                    .setLenient()
                                    .create()
                                    .fromJson<CcBaseResponse<EncryptedResponse>>(
                                        actualData,
                                        typeToken
                                    )
                                AppLogger.logDebug(message = "CC status code ${apiBaseResponse.statusCode}")
                                AppLogger.logDebug(message = "CC body ${apiBaseResponse.body?.response}")
                                // Non-200 or bodiless envelopes come back as Success with a null
                                // body, so the collector picks the screen from statusCode alone.
                                if (apiBaseResponse.body == null || apiBaseResponse.statusCode != 200) {
                                    val main = CcBaseResponse<ACPResponseMain>(
                                        apiBaseResponse.statusCode,
                                        apiBaseResponse.statusMsg,
                                        apiBaseResponse.statusDes
                                    )
                                    main.body = null
                                    result = ApiResult.Success(response.code(), main)
                                } else {
                                    val encryptedResponse = apiBaseResponse.body!!.response
                                    val typeToken2 = object : TypeToken<ACPResponseMain>() {}.type
                                    var acpResponseMain: ACPResponseMain? = null
                                    try {
                                        // Type inference takes the target type from
                                        // acpResponseMain's declared type, so no explicit type
                                        // argument is needed. A failure here is logged and leaves
                                        // the body null.
                                        acpResponseMain = GsonBuilder()
                                            .setLenient()
                                            .create()
                                            .fromJson(
                                                AesCipher.decryptPrefixedIv(encryptedResponse, rsaKey),
                                                typeToken2
                                            )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        DataLakeLogger.logException(
                                            AppContextHolder.getAppContext(),
                                            e,
                                            "CREDIT_CARD"
                                        )
                                    }
                                    val apiResponse = CcBaseResponse<ACPResponseMain>(
                                        apiBaseResponse.statusCode,
                                        apiBaseResponse.statusMsg,
                                        apiBaseResponse.statusDes
                                    )
                                    apiResponse.body = acpResponseMain
                                    if (acpResponseMain != null) {
                                        result = ApiResult.Success(response.code(), apiResponse)
                                    } else {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getAppContext(),
                                            "909099 - Received null body",
                                            "",
                                            tag,
                                            "CREDIT_CARD"
                                        )
                                        result = ApiResult.Error(
                                            909099,
                                            repository.errorMessageFor(909099),
                                            message = repository.genericErrorMessageFor(909099)
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (ce: CancellationException) {
                    // Rethrown for the same reason as in the inquiry flow, so cancelling the scope
                    // is not turned into error 9999.
                    throw ce
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    if (!tag.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !tag.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(
                            AppContextHolder.getAppContext(),
                            e,
                            "CREDIT_CARD"
                        )
                    }
                    // The same 9999 mapping as the inquiry: connectivity text for IOException,
                    // generic text otherwise.
                    result = if (e is IOException) {
                        ApiResult.Error(
                            9999,
                            "Your internet connection seems be slow. Please check internet connection & try again.",
                            message = "Look's like there's some problem"
                        )
                    } else {
                        ApiResult.Error(
                            9999,
                            "Our engineers are looking into this! Please try again later",
                            message = "Look's like there's some problem"
                        )
                    }
                }
                emit(result)
            }.flowOn(Dispatchers.IO)

            // Unlike the inquiry's collector, this one clears loading once at the start, before
            // any branch runs. That covers every outcome, including the success screen.
            apiFlow.collect { result ->
                loading.value = false
                when (result) {
                    is ApiResult.SuccessResult -> {
                        val baseResponse = result.data
                        val responseCode = baseResponse?.statusCode
                        // Non-200 routing matches the inquiry's: maintenance, then upstream or
                        // info, then a Retry screen for any other code.
                        if (responseCode != 200) {
                            val range = ResponseCodeRanges.maintenanceRange
                            if (responseCode != null && responseCode in range) {
                                statusCode = baseResponse?.statusCode ?: 0
                                statusMsg = baseResponse?.statusMsg ?: ""
                                statusDes = baseResponse?.statusDes ?: ""
                                buttonText = getApplication<FibeApplication>().getString(R.string.cta_continue)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                successLiveData.value = true
                            } else {
                                val inUpstream =
                                    responseCode != null && responseCode in ResponseCodeRanges.upstreamErrorRange
                                val inInfo =
                                    !inUpstream && responseCode != null && responseCode in ResponseCodeRanges.infoRange
                                // The button choice works as in the inquiry: codes inside
                                // infoRange get Retry, other upstream codes get the "okay" label.
                                if (inUpstream || inInfo) {
                                    statusCode = baseResponse?.statusCode ?: 0
                                    statusMsg = baseResponse?.statusMsg ?: ""
                                    statusDes = baseResponse?.statusDes ?: ""
                                    val info = ResponseCodeRanges.infoRange;
                                val n = statusCode; val isRetryable = info.first <= n && n <= info.last
                                    buttonText = getApplication<FibeApplication>().getString(
                                        if (isRetryable) R.string.cta_retry else R.string.okay_got_it_exclamation
                                    )
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    successLiveData.value = true
                                } else {
                                    statusCode = responseCode!!
                                    // The null checks work the same as the ?: "" form used
                                    // elsewhere, leaving an empty string when the server text is
                                    // missing.
                                    statusMsg = if (baseResponse?.statusMsg != null) baseResponse.statusMsg else ""
                                    statusDes = if (baseResponse?.statusDes != null) baseResponse.statusDes else ""
                                    detailText = null
                                    buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    successLiveData.value = true
                                }
                            }
                        } else {
                            // This path requires both a non-null body and a UUID match; either
                            // failure falls back to the 5000 technical-issue screen.
                            val responseBody = baseResponse!!.body
                            if (responseBody != null) {
                                val sUUID = responseBody.acpUpdateResponse?.subHeader?.requestUUID
                                // On a match, statusCode stays 200 and goes through toScreenState.
                                // The texts are the app's activation-success strings, not the
                                // server's, and this is the only branch that uses the success
                                // animation.
                                if (requestUUID == sUUID) {
                                    statusCode = baseResponse.statusCode
                                    statusMsg = getApplication<FibeApplication>().getString(R.string.cc_activate_success)
                                    statusDes = getApplication<FibeApplication>().getString(R.string.cc_activate_success_msg)
                                    buttonText = getApplication<FibeApplication>().getString(R.string.cc_view_card_now)
                                    detailText = null
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DANCE
                                    successLiveData.value = true
                                } else {
                                    // A reply echoing another UUID is treated as a technical
                                    // failure and offers Retry. Retry restarts from whatever the
                                    // observer calls next, not from this method.
                                    statusCode = 5000
                                    statusMsg = AppContextHolder.getContext().getString(R.string.cc_tech_issue_title)
                                    statusDes = AppContextHolder.getContext().getString(R.string.cc_tech_issue_sub_title)
                                    buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                                    screenState = ResponseCodeRanges.toScreenState(statusCode)
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    successLiveData.value = true
                                }
                            } else {
                                // A 200 status without a body ends like a UUID mismatch: status
                                // 5000 and Retry.
                                statusCode = 5000
                                statusMsg = AppContextHolder.getContext().getString(R.string.cc_tech_issue_title)
                                statusDes = AppContextHolder.getContext().getString(R.string.cc_tech_issue_sub_title)
                                buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                successLiveData.value = true
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // Flow errors end with Retry, and detailText is cleared. loading was
                        // already cleared at the top of this collector.
                        statusCode = result.code
                        statusMsg = result.description ?: ""
                        statusDes = result.message ?: ""
                        buttonText = getApplication<FibeApplication>().getString(R.string.cta_retry)
                        detailText = null
                        screenState = ResponseCodeRanges.toScreenState(statusCode)
                        errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        successLiveData.value = true
                    }
                    else -> Unit
                }
            }
        }
    }
}
