/*
 * Sends credit card limit updates, and card blocks, to one update endpoint and turns the reply
 * into state for an acknowledgement screen. Each update method builds a request with a fresh
 * requestUUID. It encrypts the inner payload with one random token and the whole data envelope
 * with a second, then runs the call in a flow on Dispatchers.IO. Unless cancelled, the flow emits
 * one ApiResponse: either the decrypted server envelope or a FullApiResponse carrying a local
 * error code. The collector clears loading, fills the public status fields and posts true to
 * dismissed last, so observers of dismissed read fields that are already set. The other
 * updateDomesticEnquiry overloads convert their inputs and delegate to the Int version.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.network.ApiResponse
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.ACPRequestMain
import com.obdetra.android.credit_card.models.requests.ACPUpdateRequest
import com.obdetra.android.credit_card.models.requests.ACPUpdateRequestBody
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException
import api.ApiProvider

/**
 * ViewModel for credit card limit updates and card-block requests.
 */
class CcEnquiryUpdateViewModel(private val repository: ApiProvider, val application: FibeApplication) :
    AndroidViewModel(application) {

    /**
     * The status fields are plain vars written by the collectors below, each before dismissed is
     * posted. statusCode holds the server's statusCode, an HTTP code, or a local code such as
     * 9999, 909090, 909099 or 5000.
     */
    var statusCode: Int = 0
    /**
     * This is the screen title. For a FullApiResponse it receives the details string, not the
     * message.
     */
    var statusMsg: String? = null
    /**
     * This is the description text. For a FullApiResponse it receives the message string.
     */
    var statusDes: String? = null
    /**
     * The button label is chosen per branch: continue for the maintenance range, okay-got-it for
     * success and the upstream-error range, and retry for the other failures.
     */
    var ctaText: String? = null
    /**
     * The animation is chosen per branch and stays null until the first reply has been collected.
     */
    var fiboState: AcknowledgementFragment.AnimationType? = null
    /**
     * This starts as SCREEN_FAILURE and is set on every outcome, mostly through
     * ResponseCodeRanges.toScreenState(statusCode).
     */
    var screenState: AcknowledgementFragment.ScreenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
    /**
     * The retry, success and FullApiResponse branches clear this to null. The maintenance,
     * upstream/info and local 5000 branches leave it unchanged, so an earlier value can survive
     * there.
     */
    var errorAction : String? = null

    /**
     * This is set true when a request starts and false as soon as the reply is collected, whatever
     * the outcome.
     */
    val loading: MutableLiveData<Boolean?> = MutableLiveData(null)
    val result: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * This is posted null when a request starts and true once the status fields have been written.
     * Observers should read those fields after seeing true.
     */
    val dismissed: MutableLiveData<Boolean?> = MutableLiveData(null)

    /**
     * Update international transaction limits.
     */
    fun updateInternationalEnquiry(
        enquiryId: String?,
        networkLimit: Int,
        posLimit: Int,
        atmLimit: Int,
        ecomLimit: Int,
        deliveryFlag: String
    ): Job = viewModelScope.launch {
        // Clearing result and dismissed first means an observer does not see a true left over from
        // the previous request while this one runs.
        result.postValue(null)
        dismissed.postValue(null)
        loading.postValue(true)
        // The data of requestBody is replaced twice: first with dataRequest below, then inside the
        // flow with the encrypted envelope.
        val requestBody: CcBaseRequest = CcBaseRequest()
        // aesToken encrypts the inner ACPRequestMain and is needed again to decrypt the inner
        // response body. It must therefore stay in scope until the reply is parsed.
        val aesToken = CryptoHelper.randomString()
        // requestUUID goes into both the data envelope and the sub-header. A 200 reply must echo
        // it back, or the result becomes the local 5000 failure.
        val requestUUID = CryptoHelper.randomAlphanumeric()
        // The inner token is sent only in RSA-encrypted form, as enckey.
        val key = CryptoHelper.encryptWithRsa(aesToken)

        // dataRequest is built before acpBody because acpBody copies its deviceId. A null deviceId
        // is sent as an empty string.
        val dataRequest = CcBaseDataRequest(
            enckey = key,
            requestUUID = requestUUID
        )

        // The sub-header pairs requestUUID with a fixed request-type string, and both update
        // methods use the same string.
        val headerRequest = SubHeader(
            requestUUID,
            "AX.ICC.LCM.MANG.LMT.UPT"
        )

        // Only the international limits are passed here, each with its used amount fixed at 0. The
        // domestic fields are not given.
        val acpBody = ACPUpdateRequestBody(
            enquiryId = enquiryId,
            deviceId = dataRequest.deviceId ?: "",
            internationalNetworkLimit = networkLimit,
            internationalNetworkUsed = 0,
            internationalPosLimit = posLimit,
            internationalPosUsed = 0,
            internationalAtmLimit = atmLimit,
            internationalAtmUsed = 0,
            internationalEcomLimit = ecomLimit,
            internationalEcomUsed = 0,
            deliveryFlag = deliveryFlag,
        )

        // This wraps the sub-header and body into the update request that ACPRequestMain carries.
        val acpRequorCbase = ACPUpdateRequest(
            headerRequest,
            acpBody
        )

        // The inner payload is encrypted with aesToken and stored as requestData, so the envelope
        // carries the limits only in encrypted form.
        dataRequest.requestData = CryptoHelper.encryptAes(
            ACPRequestMain(
                acpUpdateRequest = acpRequorCbase,
            ),
            aesToken
        )
        // From here requestBody.data holds the readable dataRequest, and the flow replaces it with
        // its encrypted form.
        requestBody.data = dataRequest

        // The flow mutates requestBody before sending, so it is collected once. Collecting it
        // again would encrypt the already encrypted data.
        flow {
            // endPoint is never reassigned, so path is always the CC_ACP_UPDATE path.
            var endPoint: ApiEndpoint = ApiEndpoint.CC_ACP_UPDATE
            // This second random token is separate from aesToken. It encrypts the whole data
            // envelope and decrypts the outer reply.
            val aiesTokken = CryptoHelper.randomString()
            val path = endPoint.endPath
            // Every branch of this try, and of its catch, yields either ResponseWithCodeAndData or
            // FullApiResponse, so the collector sees no other type.
            val apiResponse = try {
                requestBody.data = CryptoHelper.encryptAes(requestBody.data, aiesTokken)
                // The outer token is RSA-encrypted and sent as requestParams alongside the body.
                val requestParams = AesCipher.encryptKeyWithRsa(aiesTokken)
                val response = repository.ccApiRepository.submitRequest(
                    endPoint,
                    requestBody,
                    requestParams
                );
                // A non-success HTTP status skips decryption and becomes a FullApiResponse whose
                // code is the HTTP code.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // The outer reply is decrypted with aiesTokken, the token used for the
                        // request envelope, not with aesToken.
                        var divase = AesCipher.decryptPrefixedIv(response.body()!!.response, aiesTokken)
                        AppLogger.logDebug(message = "data === " + divase)
                        // The empty-object check comes before the non-empty test because "{}" is
                        // not empty and would otherwise reach the parser.
                        if (divase == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty {} body",
                                "",
                                path,
                                "CREDIT_CARD"
                            )
                            // This returns 909090 with texts the repository looks up by that code.
                            // The same code is used below when the decrypted text is an empty
                            // string.
                            ApiResponse.FullApiResponse(
                                909090,
                                repository.errorMessageFor(909090),
                                details = repository.genericErrorMessageFor(909090)
                            )
                        } else if (divase.isNotEmpty()) {
                            // The decrypted text is parsed leniently into an envelope whose body
                            // still holds ciphertext. A parse error throws and becomes a 9999
                            // response in the outer catch, since it is not an IOException.
                            var baseRes: CcBaseResponse<EncryptedResponse> = (object :
                                TypeToken<CcBaseResponse<EncryptedResponse>?>() {}.getType()).let {
                                GsonBuilder()
                                    .setLenient()
                                    .create()
                                    .fromJson(
                                        divase,
                                        it
                                    )
                            }

                            AppLogger.logDebug(message = "CC status code ${baseRes.statusCode}")
                            AppLogger.logDebug(message = "CC body ${baseRes.body?.response}")
                            var ccRes: CcBaseResponse<ACPResponseMain>
                            // Three outcomes follow: no body, a non-200 status, or a 200 with a
                            // body to decrypt. The first two keep only the status fields and pass
                            // on the HTTP code.
                            if (baseRes.body == null) {
                                // For example, statusCode 200 with no body lands here. The
                                // collector then turns it into the local 5000 failure because body
                                // is null.
                                ccRes = CcBaseResponse<ACPResponseMain>(
                                    baseRes.statusCode,
                                    baseRes.statusMsg,
                                    baseRes.statusDes
                                )
                                ccRes.body = null
                                ApiResponse.ResponseWithCodeAndData(response.code(), ccRes)
                            } else if (baseRes.statusCode != 200) {
                                // A non-200 status drops any body, so the collector decides the
                                // screen from statusCode alone.
                                ccRes = CcBaseResponse<ACPResponseMain>(
                                    baseRes.statusCode,
                                    baseRes.statusMsg,
                                    baseRes.statusDes
                                )
                                ccRes.body = null
                                ApiResponse.ResponseWithCodeAndData(response.code(), ccRes)
                            } else {
                                // body is non-null here because the first branch took the null
                                // case.
                                var base64 = baseRes.body!!.response
                                var secondRes: ACPResponseMain?
                                try {
                                    // The inner body is decrypted with aesToken, the token whose
                                    // RSA form went out as enckey.
                                    secondRes = (object : TypeToken<ACPResponseMain?>() {}.getType()).let {
                                        GsonBuilder().setLenient().create()
                                            .fromJson<ACPResponseMain?>(
                                                AesCipher.decryptPrefixedIv(
                                                    base64,
                                                    aesToken
                                                ), it
                                            )
                                    }
                                } catch (ex: Exception) {
                                    // An inner decrypt or parse failure is caught here rather than
                                    // by the outer catch, so it ends as 909099 instead of 9999.
                                    secondRes = null
                                    ex.printStackTrace()
                                    DataLakeLogger.logException(
                                        AppContextHolder.context,
                                        ex,
                                        "CREDIT_CARD"
                                    )
                                }
                                // ccRes is rebuilt from the server's status fields plus the parsed
                                // inner body, which may be null.
                                ccRes = CcBaseResponse<ACPResponseMain>(
                                    baseRes.statusCode,
                                    baseRes.statusMsg,
                                    baseRes.statusDes
                                )
                                ccRes.body = secondRes
                                if (secondRes != null) {
                                    ApiResponse.ResponseWithCodeAndData(response.code(), ccRes)
                                } else {
                                    // This is reached when the inner body failed to decrypt or
                                    // parse, or parsed to null.
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.context,
                                        "909099 - Received null body",
                                        "",
                                        path,
                                        "CREDIT_CARD"
                                    )
                                    ApiResponse.FullApiResponse(
                                        909099,
                                        repository.errorMessageFor(909099),
                                        details = repository.genericErrorMessageFor(909099)
                                    )
                                }

                            }
                        } else {
                            // The outer reply decrypted to an empty string.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty body",
                                "",
                                path,
                                "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(
                                909090,
                                repository.errorMessageFor(909090),
                                details = repository.genericErrorMessageFor(909090)
                            )
                        }
                    } else {
                        // The HTTP call succeeded but returned no body object.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            path,
                            "CREDIT_CARD"
                        )
                        ApiResponse.FullApiResponse(
                            909099,
                            repository.errorMessageFor(909099),
                            details = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // The log text uses the repository's message for the HTTP code, the same text
                    // that goes into the FullApiResponse.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        path,
                        "CREDIT_CARD"
                    )
                    ApiResponse.FullApiResponse(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        details = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (ex: CancellationException) {
                // Rethrowing lets coroutine cancellation propagate instead of being reported as a
                // 9999 error. Kotlin's coroutine CancellationException is this same Java class on
                // the JVM.
                throw ex
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // The exception is reported to DataLakeLogger only when path contains neither of
                // the two data-lake endpoint paths.
                if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                )
                    DataLakeLogger.logException(
                        AppContextHolder.context,
                        ex,
                        "CREDIT_CARD"
                    )
                // An IOException, such as a network failure, gets the connection message. Any
                // other exception gets the generic one. Both use code 9999.
                if (ex is IOException) {
                    ApiResponse.FullApiResponse(
                        9999,
                        "Your internet connection seems be slow. Please check internet connection & try again.",
                        details = "Look's like there's some problem"
                    )
                } else {
                    ApiResponse.FullApiResponse(
                        9999,
                        "Our engineers are looking into this! Please try again later",
                        details = "Look's like there's some problem"
                    )
                }
            }
            // This is the only emit, and a rethrown cancellation skips it.
            emit(apiResponse)
        }.flowOn(Dispatchers.IO).collect {
            // flowOn moves only the block above to Dispatchers.IO, so this collector runs in
            // viewModelScope. loading is cleared before any branch, so every outcome stops it.
            loading.postValue(false)
            if (it is ApiResponse.ResponseWithCodeAndData) {
                // responseCode is the statusCode inside the decrypted envelope, not the HTTP code
                // stored in the wrapper.
                val responseCode = it.data?.statusCode
                when {
                    // A null status also counts as not 200 and enters the inner when.
                    responseCode != 200 -> {
                        when {
                            // The maintenance range is tested first, so a code that falls in it
                            // and in another range gets the continue button.
                            responseCode != null && responseCode in ResponseCodeRanges.maintenanceRange -> {
                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""
                                ctaText = application.getString(R.string.cta_continue)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }

                            // Info-range codes get retry and upstream-error codes get okay-got-it.
                            // Both keep the server's own title and description.
                            responseCode != null &&
                                    (responseCode in ResponseCodeRanges.upstreamErrorRange || responseCode in ResponseCodeRanges.infoRange) -> {
                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""
                                ctaText =
                                    if (statusCode in ResponseCodeRanges.infoRange) application.getString(R.string.cta_retry) else application.getString(
                                        R.string.okay_got_it_exclamation
                                    )
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }

                            else -> {
                                // Any other non-200 status keeps the server's texts, offers retry
                                // and clears errorAction.
                                statusCode = it.data?.statusCode!!
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""
                                ctaText = application.getString(R.string.cta_retry)
                                errorAction = null
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }
                        }
                    }

                    else -> {
                        // A 200 status counts as success only with a parsed body whose sub-header
                        // echoes requestUUID.
                        if (it.data?.body != null) {
                            // For example, if requestUUID was X and the reply's
                            // subHeader.requestUUID is X, the success screen is set. A different
                            // or null value goes to the 5000 branch.
                            if (requestUUID == it.data.body?.acpUpdateResponse?.subHeader?.requestUUID) {
                                statusCode = it.data.statusCode
                                // Success texts come from string resources rather than the server.
                                // statusCode stays 200, so toScreenState(200) picks the screen.
                                statusMsg = application.getString(R.string.cc_block_success)
                                statusDes = application.getString(R.string.cc_saved_changes)
                                ctaText = application.getString(R.string.okay_got_it_exclamation)
                                errorAction = null
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState = AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DANCE
                                dismissed.postValue(true)
                            } else {
                                // 5000 is set locally and only picks the screen state and retry
                                // button for a UUID mismatch or a missing body.
                                statusCode = 5000
                                statusMsg = AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                                statusDes = AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                                ctaText = application.getString(R.string.cta_retry)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }
                        } else {
                            // This is reached when the status is 200 but the envelope carried no
                            // body.
                            statusCode = 5000
                            statusMsg = AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                            statusDes = AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                            ctaText = application.getString(R.string.cta_retry)
                            screenState = ResponseCodeRanges.toScreenState(statusCode)
                            fiboState = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            dismissed.postValue(true)
                        }
                    }
                }
            } else if (it is ApiResponse.FullApiResponse) {
                // Local and HTTP error codes land here. For example, an IOException gives
                // statusCode 9999, the problem details as statusMsg and the connection message as
                // statusDes.
                statusCode = it.code
                statusMsg = it.details ?: ""
                statusDes = it.message ?: ""
                ctaText = application.getString(R.string.cta_retry)
                errorAction = null
                screenState = ResponseCodeRanges.toScreenState(statusCode)
                fiboState = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                dismissed.postValue(true)
            }
        }
    }

    /**
     * The domestic switches: each status (1 off, 0 on) goes in as the channel's limit, and the case
     * id as the reference id.
     */
    fun updateDomesticEnquiry(
        cardSerialNumber: String?,
        atmAuthStatus: Int,
        onLineAuthstatus: Int,
        contactlessStatus: Int,
        posAuthStatus: Int,
        deliveryFlag: String,
        caseId: String?
    ): Job = updateDomesticEnquiry(
        enquiryId = cardSerialNumber, referenceId = caseId, posLimit = posAuthStatus, atmLimit = atmAuthStatus,
        ecomLimit = onLineAuthstatus, networkLimit = contactlessStatus, deliveryFlag = deliveryFlag
    )

    /** The same update with the switch states as flags: true sends 1. */
    fun updateDomesticEnquiry(
        enquiryId: String?,
        referenceId: String?,
        posLimit: Boolean,
        atmLimit: Boolean,
        ecomLimit: Boolean,
        networkLimit: Boolean,
        isBlocking: Boolean? = null
    ): Job = updateDomesticEnquiry(
        enquiryId, referenceId, if (posLimit) 1 else 0, if (atmLimit) 1 else 0, if (ecomLimit) 1 else 0,
        if (networkLimit) 1 else 0, isCardBlock = isBlocking
    )

    /**
     * Update domestic limits or block the card.
     */
    fun updateDomesticEnquiry(
        enquiryId: String?,
        referenceId: String? = null,
        posLimit: Int,
        atmLimit: Int,
        ecomLimit: Int,
        networkLimit: Int,
        deliveryFlag: String = "Y",
        isCardBlock: Boolean? = null
    ): Job = viewModelScope.launch {
        // This uses the same reset-then-load order as the international update, so stale true
        // values are cleared before this request starts.
        result.postValue(null)
        dismissed.postValue(null)
        loading.postValue(true)
        val requestBody: CcBaseRequest = CcBaseRequest()
        // As in the international update, aesToken is reused to decrypt the inner reply, and
        // requestUUID must come back in the sub-header.
        val aesToken = CryptoHelper.randomString()
        val requestUUID = CryptoHelper.randomAlphanumeric()
        val key = CryptoHelper.encryptWithRsa(aesToken)

        // isCardBlock is sent as physicalCardActivation. On success it also decides between the
        // neutral screen and the success screen.
        val dataRequest = CcBaseDataRequest(
            physicalCardActivation = isCardBlock,
            enckey = key,
            requestUUID = requestUUID
        )

        val headerRequest = SubHeader(
            requestUUID,
            "AX.ICC.LCM.MANG.LMT.UPT"
        )

        // Only domestic limits are set. Through the switch overload each limit is a 1 or 0 status
        // and referenceId is the caseId. Through the Boolean overload true becomes 1, referenceId
        // may be null, and deliveryFlag stays at its default "Y".
        val acpBody = ACPUpdateRequestBody(
            enquiryId = enquiryId,
            deviceId = dataRequest.deviceId ?: "",
            domesticPosLimit = posLimit,
            domesticPosUsed = 0,
            domesticAtmLimit = atmLimit,
            domesticAtmUsed = 0,
            domesticEcomLimit = ecomLimit,
            domesticEcomUsed = 0,
            domesticNetworkLimit = networkLimit,
            domesticNetworkUsed = 0,
            deliveryFlag = deliveryFlag,
            referenceId = referenceId
        )

        val acpRequorCbase = ACPUpdateRequest(
            headerRequest,
            acpBody
        )

        // The inner payload is encrypted with aesToken, and requestBody.data holds the readable
        // envelope until the flow encrypts it.
        dataRequest.requestData = CryptoHelper.encryptAes(
            ACPRequestMain(
                acpUpdateRequest = acpRequorCbase,
            ),
            aesToken
        )
        requestBody.data = dataRequest

        // These are the same send and decode steps as the international flow; only the payload
        // differs.
        flow {
            var endPoint: ApiEndpoint = ApiEndpoint.CC_ACP_UPDATE
            // This outer token for the call is distinct from aesToken.
            val aiesTokken = CryptoHelper.randomString()
            val path = endPoint.endPath
            // The branches give 909090 for an empty or "{}" reply, 909099 for a missing or
            // unreadable body, the HTTP code for a failed status, and 9999 for exceptions.
            val apiResponse = try {
                requestBody.data = CryptoHelper.encryptAes(requestBody.data, aiesTokken)
                val requestParams = AesCipher.encryptKeyWithRsa(aiesTokken)
                val response = repository.ccApiRepository.submitRequest(
                    endPoint,
                    requestBody,
                    requestParams
                );
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // The reply is decrypted with the outer token and logged through AppLogger
                        // before any checks.
                        var divase = AesCipher.decryptPrefixedIv(response.body()!!.response, aiesTokken)
                        AppLogger.logDebug(message = "data === " + divase)
                        // For example, a reply that decrypts to "{}" gives 909090 here. One that
                        // decrypts to an empty string gives 909090 in the last else, with a
                        // different log message.
                        if (divase == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty {} body",
                                "",
                                path,
                                "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(
                                909090,
                                repository.errorMessageFor(909090),
                                details = repository.genericErrorMessageFor(909090)
                            )
                        } else if (divase.isNotEmpty()) {
                            // This is a lenient parse of the outer envelope, and any failure goes
                            // to the outer catch.
                            var baseRes: CcBaseResponse<EncryptedResponse> = (object :
                                TypeToken<CcBaseResponse<EncryptedResponse>?>() {}.getType()).let {
                                GsonBuilder()
                                    .setLenient()
                                    .create()
                                    .fromJson(
                                        divase,
                                        it
                                    )
                            }

                            AppLogger.logDebug(message = "CC status code ${baseRes.statusCode}")
                            AppLogger.logDebug(message = "CC body ${baseRes.body?.response}")
                            var ccRes: CcBaseResponse<ACPResponseMain>
                            // With no body, the status fields are kept and body stays null, so a
                            // 200 here ends as 5000 in the collector.
                            if (baseRes.body == null) {
                                ccRes = CcBaseResponse<ACPResponseMain>(
                                    baseRes.statusCode,
                                    baseRes.statusMsg,
                                    baseRes.statusDes
                                )
                                ccRes.body = null
                                ApiResponse.ResponseWithCodeAndData(response.code(), ccRes)
                            } else if (baseRes.statusCode != 200) {
                                // With a non-200 status, any body is discarded.
                                ccRes = CcBaseResponse<ACPResponseMain>(
                                    baseRes.statusCode,
                                    baseRes.statusMsg,
                                    baseRes.statusDes
                                )
                                ccRes.body = null
                                ApiResponse.ResponseWithCodeAndData(response.code(), ccRes)
                            } else {
                                var base64 = baseRes.body!!.response
                                var secondRes: ACPResponseMain?
                                try {
                                    // The inner decrypt uses aesToken. A failure is logged and
                                    // leaves secondRes null.
                                    secondRes = (object : TypeToken<ACPResponseMain?>() {}.getType()).let {
                                        GsonBuilder().setLenient().create()
                                            .fromJson<ACPResponseMain?>(
                                                AesCipher.decryptPrefixedIv(
                                                    base64,
                                                    aesToken
                                                ), it
                                            )
                                    }
                                } catch (ex: Exception) {
                                    secondRes = null
                                    ex.printStackTrace()
                                    DataLakeLogger.logException(
                                        AppContextHolder.context,
                                        ex,
                                        "CREDIT_CARD"
                                    )
                                }
                                ccRes = CcBaseResponse<ACPResponseMain>(
                                    baseRes.statusCode,
                                    baseRes.statusMsg,
                                    baseRes.statusDes
                                )
                                ccRes.body = secondRes
                                // Only a non-null inner body is passed on as data; otherwise the
                                // result is 909099.
                                if (secondRes != null) {
                                    ApiResponse.ResponseWithCodeAndData(response.code(), ccRes)
                                } else {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.context,
                                        "909099 - Received null body",
                                        "",
                                        path,
                                        "CREDIT_CARD"
                                    )
                                    ApiResponse.FullApiResponse(
                                        909099,
                                        repository.errorMessageFor(909099),
                                        details = repository.genericErrorMessageFor(909099)
                                    )
                                }

                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty body",
                                "",
                                path,
                                "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(
                                909090,
                                repository.errorMessageFor(909090),
                                details = repository.genericErrorMessageFor(909090)
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            path,
                            "CREDIT_CARD"
                        )
                        ApiResponse.FullApiResponse(
                            909099,
                            repository.errorMessageFor(909099),
                            details = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // On HTTP failure, both the code and the message come from the response code.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        path,
                        "CREDIT_CARD"
                    )
                    ApiResponse.FullApiResponse(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        details = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine stops without emitting.
                throw ex
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // The exception is reported unless path contains a data-lake endpoint path.
                if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                )
                    DataLakeLogger.logException(
                        AppContextHolder.context,
                        ex,
                        "CREDIT_CARD"
                    )
                // The text depends only on whether the failure was an IOException.
                if (ex is IOException) {
                    ApiResponse.FullApiResponse(
                        9999,
                        "Your internet connection seems be slow. Please check internet connection & try again.",
                        details = "Look's like there's some problem"
                    )
                } else {
                    ApiResponse.FullApiResponse(
                        9999,
                        "Our engineers are looking into this! Please try again later",
                        details = "Look's like there's some problem"
                    )
                }
            }
            // This is a single emission per collection.
            emit(apiResponse)
        }.flowOn(Dispatchers.IO).collect {
            // This runs in viewModelScope after the IO work and clears loading first.
            loading.postValue(false)
            if (it is ApiResponse.ResponseWithCodeAndData) {
                val responseCode = it.data?.statusCode
                when {
                    // A null statusCode also enters here, matches no range, and takes the else
                    // branch with statusCode 0.
                    responseCode != 200 -> {
                        when {
                            responseCode != null && responseCode in ResponseCodeRanges.maintenanceRange -> {
                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""
                                // Maintenance codes get the continue button.
                                ctaText = application.getString(R.string.cta_continue)
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }

                            responseCode != null &&
                                    (responseCode in ResponseCodeRanges.upstreamErrorRange || responseCode in ResponseCodeRanges.infoRange) -> {
                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""
                                // The info range gets retry and the upstream-error range gets
                                // okay-got-it.
                                ctaText =
                                    if (statusCode in ResponseCodeRanges.infoRange) application.getString(R.string.cta_retry) else application.getString(
                                        R.string.okay_got_it_exclamation
                                    )
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }

                            else -> {
                                // Other non-200 codes keep the server's texts, get the retry
                                // button, and clear errorAction.
                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""
                                ctaText = application.getString(R.string.cta_retry)
                                errorAction = null
                                screenState = ResponseCodeRanges.toScreenState(statusCode)
                                fiboState =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }
                        }
                    }

                    else -> {
                        if (it.data?.body != null) {
                            // Success requires requestUUID to be echoed in
                            // acpUpdateResponse.subHeader.
                            if (requestUUID == it.data.body?.acpUpdateResponse?.subHeader?.requestUUID) {
                                // Only isCardBlock == true picks the neutral screen and clap
                                // animation, set directly rather than through toScreenState. Null
                                // and false both take the success branch.
                                if (isCardBlock == true) {
                                    statusCode = it.data.statusCode
                                    statusMsg = application.getString(R.string.cc_block_success)
                                    // A block success uses the settings text instead of the
                                    // saved-changes text.
                                    statusDes = application.getString(R.string.cc_update_settings)
                                    ctaText =
                                        application.getString(R.string.okay_got_it_exclamation)
                                    errorAction = null
                                    screenState =
                                        AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                    fiboState =
                                        AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_CLAP
                                    dismissed.postValue(true)
                                } else {
                                    statusCode = it.data.statusCode
                                    statusMsg = application.getString(R.string.cc_block_success)
                                    statusDes = application.getString(R.string.cc_saved_changes)
                                    ctaText =
                                        application.getString(R.string.okay_got_it_exclamation)
                                    errorAction = null
                                    screenState =
                                        ResponseCodeRanges.toScreenState(statusCode)
                                    fiboState =
                                        AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DANCE
                                    dismissed.postValue(true)
                                }
                            } else {
                                // A UUID mismatch or missing UUID gives the local 5000 code with
                                // the technical-issue texts from AppContextHolder.appContext.
                                statusCode = 5000
                                statusMsg = AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                                statusDes =
                                    AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                                ctaText = application.getString(R.string.cta_retry)
                                screenState =
                                    ResponseCodeRanges.toScreenState(statusCode)
                                fiboState =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                dismissed.postValue(true)
                            }
                        } else {
                            // This is reached when the status is 200 but the envelope had no body.
                            statusCode = 5000
                            statusMsg = AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                            statusDes =
                                AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                            ctaText = application.getString(R.string.cta_retry)
                            screenState =
                                ResponseCodeRanges.toScreenState(statusCode)
                            fiboState =
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            dismissed.postValue(true)
                        }
                    }
                }
            } else if (it is ApiResponse.FullApiResponse) {
                // For errors from the flow, details becomes the title and message the description,
                // and the button offers retry.
                statusCode = it.code
                statusMsg = it.details ?: ""
                statusDes = it.message ?: ""
                ctaText = application.getString(R.string.cta_retry)
                errorAction = null
                screenState = ResponseCodeRanges.toScreenState(statusCode)
                fiboState = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                dismissed.postValue(true)
            }
        }
    }
}
