/*
 * Runs a two-step OTP check for the credit card flow: generateOtp asks the server to send an OTP
 * to a mobile number, and validateOtp submits the typed code with the reference ID kept from the
 * first call. Each method encrypts an inner payload with one fresh random key, wraps the request
 * in a second AES layer whose key travels RSA-encrypted, and posts it through the repository on
 * the IO dispatcher. The decrypted reply becomes an ApiResponse, which the main-thread collector
 * turns into LiveData changes or into status fields that an error screen reads once showError
 * turns true. otpReferenceId links the two calls, so generateOtp must succeed before validateOtp
 * can send a usable reference.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequest
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequestMain
import com.obdetra.android.credit_card.models.requests.LCMValidateAuthOTPRequest
import com.obdetra.android.credit_card.models.requests.LCMValidateAuthOTPRequestBody
import com.obdetra.android.credit_card.models.requests.LCMValidateAuthOTPRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMAuthOTPResponse
import com.obdetra.android.credit_card.models.responses.LCMValidateOTPResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.network.ApiResponse
import app.network.ErrorMessageProvider
import app.di.PrefManager
import api.ApiProvider
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges

/**
 * Holds the OTP screen state; repository supplies both the credit card network client and the
 * error-message lookup, and application supplies string resources for button labels.
 */
class CcAuthenticationViewModel(
    private val repository: ApiProvider,
    private val application: FibeApplication
) : AndroidViewModel(application) {


    // LiveData for UI state
    val otpSent = MutableLiveData(false)
    /**
     * Null until the first call; each method sets it true before building the request and false
     * only when the flow's single result reaches collect.
     */
    val loading = MutableLiveData<Boolean?>(null)
    /**
     * validateOtp resets this to null at the start of every attempt, so an observer sees null and
     * then true or false for that attempt; generateOtp never touches it.
     */
    val otpValidated = MutableLiveData<Boolean?>(null)
    /**
     * Both methods clear it at the start; only validateOtp fills it, with the server's statusMsg,
     * for codes in validationErrorRange so the message can show on the OTP screen.
     */
    val errorMessage = MutableLiveData<String?>(null)
    /**
     * Flipped to true by every error branch after the plain status fields below are written; this
     * class never sets it back to false or null.
     */
    val showError = MutableLiveData<Boolean?>(null)
    /**
     * Written only when a generateOtp reply echoes this request's UUID and reports an OTP as
     * generated; validateOtp sends it with orEmpty, so a null here goes out as an empty string.
     */
    var otpReferenceId: String? = null
    /**
     * statusCode through screenState are plain fields, not LiveData: each error branch writes them
     * first and sets showError last, so an observer reacting to showError reads values from the
     * same response. The value is an HTTP code, a server status code, one of the in-code codes
     * 909099, 909090 or 9999, or 5000.
     */
    var statusCode: Int = 0
    var statusMsg: String? = null
    var statusDes: String? = null
    /**
     * Set per branch to the retry, continue or okay-got-it label.
     */
    var buttonText: String? = null
    /**
     * Only ever written as null, and only in the default-failure branches; nothing in this class
     * gives it another value.
     */
    var errorAction: String? = null
    var errorType: AnimationType? = null
    /**
     * Stays SCREEN_FAILURE until an error branch overwrites it with
     * ResponseCodeRanges.toScreenState for the current statusCode.
     */
    var screenState = ScreenType.SCREEN_FAILURE
    /**
     * Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared, and the
     * returned Job lets a caller cancel or join it. Each call makes new keys and a new
     * requestUUID, and a reply is accepted only if it echoes that UUID.
     */
    fun generateOtp(
        mobileNumber: String?,
    ) = viewModelScope.launch {

        // Cleared in collect, so the spinner covers encryption, the network call and decryption.
        loading.value = true
        errorMessage.value = null

        val ccBaseRequest = CcBaseRequest()
        val cryptoHelper = CryptoHelper

        // encryptionKey encrypts the inner payload and later decrypts the inner response body, so
        // it must be the same key across the request and the reply parsing below.
        val encryptionKey = cryptoHelper.randomString()
        // The same requestUUID goes into both the wrapper and the SubHeader; collect compares the
        // UUID echoed in the reply with this value.
        val requestUUID = cryptoHelper.randomAlphanumeric()
        // The server receives encryptionKey only in this RSA-encrypted form, as enckey.
        val reqKey = cryptoHelper.encryptWithRsa(encryptionKey)

        val ccBaseDataRequest = CcBaseDataRequest(
            enckey = reqKey,
            requestUUID = requestUUID
        )

        // The inner request pairs a SubHeader (UUID plus the service tag for OTP generation) with
        // a body holding only the mobile number, which may be null.
        val lcmGenerateAuthOTPRequestMain = LCMGenerateAuthOTPRequestMain(
            lcmGenerateAuthOTPRequest = LCMGenerateAuthOTPRequest(
                SubHeader(
                    requestUUID,
                    "AX.ICC.LCM.AUTH.GEN"
                ),
                LCMGenerateAuthOTPRequestBody(mobileNumber)
            ),
        )

        // First encryption layer: the whole inner request object is AES-encrypted with
        // encryptionKey and stored as requestData beside enckey and requestUUID.
        ccBaseDataRequest.requestData =
            cryptoHelper.encryptAes(lcmGenerateAuthOTPRequestMain, encryptionKey)
        ccBaseRequest.data = ccBaseDataRequest

        val endPoint = ApiEndpoint.CC_GENERATE_OTP

        // A cold flow with a single emission; flowOn moves this block, including encryption, the
        // network call and parsing, to Dispatchers.IO, while collect stays on the viewModelScope
        // main dispatcher where LiveData.value may be set.
        flow {

            val cryptoHelper = CryptoHelper
            // requestKey is a second random key, distinct from encryptionKey, used for the outer
            // layer of the request and to decrypt the outer layer of the reply.
            val requestKey = cryptoHelper.randomString()

            val endPath = endPoint.endPath

            val apiResponse: ApiResponse<CcBaseResponse<LCMAuthOTPResponse>> = try {
                val request = ccBaseRequest
                // Second encryption layer: request.data is replaced in place with its own
                // encrypted form, and because ccBaseRequest belongs to the enclosing call, this
                // block relies on running once per built request.
                request.data = cryptoHelper.encryptAes(request.data, requestKey)

                // Sent with the request so the server can recover requestKey.
                val encryptedKey = AesCipher.encryptKeyWithRsa(requestKey)

                // The repository also serves as the ErrorMessageProvider; both lookups take either
                // an HTTP code or one of the in-code codes.
                val errorHandler: ErrorMessageProvider = repository
                val response =
                    repository.ccApiRepository.submitRequest(endPoint, request, encryptedKey)
                // A non-2xx HTTP reply is not decrypted at all; for example a 503 becomes
                // FullApiResponse(503, message, details) and is shown with a retry button.
                if (!response.isSuccessful) {
                    val message = errorHandler.errorMessageFor(response.code())
                    val details = errorHandler.genericErrorMessageFor(response.code())
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "${response.code()} - $message",
                        "",
                        endPath,
                        "CREDIT_CARD"
                    )
                    ApiResponse.FullApiResponse(response.code(), message, details = details)
                } else {
                    val appBaseResponse = response.body()
                    // 909099 is used here for a successful HTTP reply with no body, and again
                    // below for an inner payload that could not be decrypted or parsed.
                    if (appBaseResponse == null) {
                        val message = errorHandler.errorMessageFor(909099)
                        val details = errorHandler.genericErrorMessageFor(909099)
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "909099 - Received null body",
                            "",
                            endPath,
                            "CREDIT_CARD"
                        )
                        ApiResponse.FullApiResponse(909099, message, details = details)
                    } else {
                        val strEncryptedResponse = appBaseResponse.response
                        // The outer reply is decrypted with requestKey; any exception here skips
                        // the branches below and ends in the generic catch as 9999.
                        val data = AesCipher.decryptPrefixedIv(strEncryptedResponse, requestKey)
                        AppLogger.logDebug(message = "data === $data")
                        // A literal empty JSON object and an empty string both count as an empty
                        // body and both map to 909090, with different log text.
                        if (data == "{}") {
                            val message = errorHandler.errorMessageFor(909090)
                            val details = errorHandler.genericErrorMessageFor(909090)
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(909090, message, details = details)
                        } else if (data.isEmpty()) {
                            val message = errorHandler.errorMessageFor(909090)
                            val details = errorHandler.genericErrorMessageFor(909090)
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty body",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(909090, message, details = details)
                        } else {
                            // A TypeToken keeps the generic argument EncryptedResponse, which a
                            // plain class literal would lose to erasure.
                            val type =
                                object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
                            // Lenient Gson accepts slightly malformed JSON; text that still cannot
                            // be parsed throws and ends in the generic catch as 9999.
                            val ccBaseResponse =
                                GsonBuilder().setLenient().create().fromJson<CcBaseResponse<EncryptedResponse>>(
                                    data,
                                    type
                                )
                            AppLogger.logDebug(message = "CC status code ${ccBaseResponse.statusCode}")
                            AppLogger.logDebug(message = "CC body ${ccBaseResponse.body?.response}")
                            // A null body and a non-200 status are handled alike: a typed response
                            // carrying only the status fields is emitted, and collect routes it by
                            // statusCode.
                            if (ccBaseResponse.body == null) {
                                val customResponse = CcBaseResponse<LCMAuthOTPResponse>(
                                    ccBaseResponse.statusCode,
                                    ccBaseResponse.statusMsg,
                                    ccBaseResponse.statusDes
                                )
                                customResponse.body = null
                                ApiResponse.ResponseWithCodeAndData(
                                    response.code(), customResponse
                                )
                            } else if (ccBaseResponse.statusCode != 200) {
                                val customResponse = CcBaseResponse<LCMAuthOTPResponse>(
                                    ccBaseResponse.statusCode,
                                    ccBaseResponse.statusMsg,
                                    ccBaseResponse.statusDes
                                )
                                customResponse.body = null
                                ApiResponse.ResponseWithCodeAndData(
                                    response.code(), customResponse
                                )
                            } else {
                                // the inner payload is encrypted with the key sent in the request
                                val parsedResponse: LCMAuthOTPResponse? = try {
                                    // Any failure in this inner decrypt or parse is logged and
                                    // turned into null, which the check below maps to 909099
                                    // instead of letting it reach the outer catch as 9999.
                                    val type4 =
                                        object : TypeToken<LCMAuthOTPResponse?>() {}.type
                                    // body!! holds here because the null-body case returned above;
                                    // the inner payload uses encryptionKey, not requestKey.
                                    GsonBuilder().setLenient().create().fromJson(
                                        AesCipher.decryptPrefixedIv(
                                            ccBaseResponse.body!!.response,
                                            encryptionKey
                                        ), type4
                                    )
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    DataLakeLogger.logException(
                                        AppContextHolder.getAppContext(),
                                        ex,
                                        "CREDIT_CARD"
                                    )
                                    null
                                }
                                // The status fields are copied from the outer reply and the parsed
                                // inner object becomes the body.
                                val customResponse = CcBaseResponse<LCMAuthOTPResponse>(
                                    ccBaseResponse.statusCode,
                                    ccBaseResponse.statusMsg,
                                    ccBaseResponse.statusDes
                                )
                                customResponse.body = parsedResponse
                                // Only a parsed payload counts as data; a null parse gives 909099
                                // even though the outer status was 200.
                                if (parsedResponse != null) {
                                    ApiResponse.ResponseWithCodeAndData(
                                        response.code(),
                                        customResponse
                                    )
                                } else {
                                    val message = errorHandler.errorMessageFor(909099)
                                    val details = errorHandler.genericErrorMessageFor(909099)
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getAppContext(),
                                        "909099 - Received null body",
                                        "",
                                        endPath,
                                        "CREDIT_CARD"
                                    )
                                    ApiResponse.FullApiResponse(909099, message, details = details)
                                }
                            }
                        }
                    }

                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not turned into an error response;
                // kotlinx.coroutines' CancellationException is this same Java type.
                throw e
            } catch (e: Exception) {
                // Any other exception from encryption, the network call, decryption or outer
                // parsing ends here.
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")

                // The exception is sent to the data lake unless endPath contains either data-lake
                // endpoint path.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                ) {
                    DataLakeLogger.logException(
                        AppContextHolder.getAppContext(),
                        e,
                        "CREDIT_CARD"
                    )
                }
                // Both cases use code 9999 with the same details text; only the message differs,
                // depending on whether the failure was an IOException.
                if (e is IOException) {
                    ApiResponse.FullApiResponse(
                        9999,
                        "Your internet connection seems be slow." +
                                " Please check internet connection & try again.",
                        details = "Look's like there's some problem"
                    )
                } else {
                    val message =
                        "Our engineers are looking into this! Please try again later"
                    ApiResponse.FullApiResponse(
                        9999,
                        message,
                        details = "Look's like there's some problem"
                    )
                }
            }
            // Exactly one value is emitted per call, whichever branch produced it.
            emit(apiResponse)
        }
            .flowOn(Dispatchers.IO)
            .collect {
                // Cleared first for every result type, before any branch decides what to show.
                loading.value = false
                // The flow above emits only ResponseWithCodeAndData or FullApiResponse, so the
                // else arm does nothing here.
                when (it) {
                    is ApiResponse.ResponseWithCodeAndData -> {
                        // A 200 status with a null body skips the let entirely: loading is cleared
                        // and nothing else changes, so neither success nor error is shown.
                        if (it.data?.statusCode == 200) {
                            // Handle successful response
                            it.data?.body?.let { body ->
                                if (body?.LCMGenerateAuthOTPResponse?.subHeader?.requestUUID == requestUUID) {
                                    // Handle successful OTP generation extract OTP reference ID
                                    body.LCMGenerateAuthOTPResponse?.LCMGenerateAuthOTPResponseBody?.let { response ->
                                        if (response.isOTPGenerated == true) {
                                            // Success needs all three checks: a 200 status, an
                                            // echoed UUID equal to this call's requestUUID, and
                                            // isOTPGenerated exactly true.
                                            otpSent.value = true
                                            // The validation token is saved under a fixed
                                            // preference key; a successful validateOtp writes a
                                            // new token under the same key.
                                            PrefManager.putString(
                                                "oqcsdwe",
                                                response.validationToken
                                            )
                                            // Kept in memory for the later validateOtp call; it is
                                            // lost if the ViewModel is recreated.
                                            otpReferenceId = response.otpReferenceId
                                            AppLogger.logDebug(message = "otp reference id $otpReferenceId")
                                        } else {
                                            // isOTPGenerated false or null takes the same 5000
                                            // path as an unmatched UUID.
                                            statusCode = 5000
                                            statusMsg =
                                                AppContextHolder.getContext()
                                                    .getString(R.string.cc_tech_issue_title)
                                            statusDes =
                                                AppContextHolder.getContext()
                                                    .getString(R.string.cc_tech_issue_sub_title)
                                            buttonText =
                                                application.getString(R.string.cta_retry)
                                            screenState =
                                                ResponseCodeRanges.toScreenState(5000)
                                            errorType =
                                                AnimationType.FIBO_ERROR_DEFAULT
                                            // Set last so the fields above are already in place
                                            // when an observer reacts.
                                            showError.value = true
                                        }
                                    }
                                } else {

                                    // 5000 marks a response that cannot be matched to this
                                    // request or that generated no OTP. It goes through
                                    // toScreenState like a server code.
                                    statusCode = 5000
                                    statusMsg =
                                        AppContextHolder.getContext()
                                            .getString(R.string.cc_tech_issue_title)

                                    statusDes =
                                        AppContextHolder.getContext()
                                            .getString(R.string.cc_tech_issue_sub_title)

                                    buttonText =
                                        application.getString(R.string.cta_retry)

                                    screenState =
                                        ResponseCodeRanges.toScreenState(5000)

                                    errorType =
                                        AnimationType.FIBO_ERROR_DEFAULT

                                    // Flipped after every field is written, the same order as in
                                    // the other error branches.
                                    showError.value = true



                                }
                            }
                        } else {
                            // Ranges are checked in this order, so a code that falls in more than
                            // one range takes the first match: maintenance, then upstream or info,
                            // then the default.
                            val code = it.data?.statusCode
                            if (code in ResponseCodeRanges.maintenanceRange) {


                                // Screen  Failure
                                statusCode = it.data?.statusCode ?: 0
                                // A missing server message or description becomes an empty string,
                                // so the error screen always receives non-null text.
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""

                                // Maintenance is the only branch that offers continue instead of
                                // retry.
                                buttonText =
                                    application.getString(R.string.cta_continue)

                                screenState =
                                    ResponseCodeRanges.toScreenState(statusCode)

                                errorType =
                                    AnimationType.FIBO_ERROR_DEFAULT

                                showError.value = true

                            } else if (code in ResponseCodeRanges.upstreamErrorRange ||
                                code in ResponseCodeRanges.infoRange
                            ) {

                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""

                                // Info codes offer retry, while upstream error codes offer the
                                // okay-got-it label.
                                buttonText =
                                    if (statusCode in ResponseCodeRanges.infoRange)
                                        application.getString(R.string.cta_retry)
                                    else
                                        application.getString(R.string.okay_got_it_exclamation)

                                screenState =
                                    ResponseCodeRanges.toScreenState(statusCode)

                                errorType =
                                    AnimationType.FIBO_ERROR_DEFAULT

                                showError.value = true
                            } else {

                                // default failure
                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""

                                // Any code outside the named ranges, including a missing
                                // statusCode read as 0, falls through to retry here.
                                buttonText =
                                    application.getString(R.string.cta_retry)

                                // Only this branch resets errorAction, so a value left from
                                // elsewhere would remain in the other branches.
                                errorAction = null

                                screenState =
                                    ResponseCodeRanges.toScreenState(statusCode)

                                // ✅ ALWAYS SET ERROR TYPE
                                errorType =
                                    AnimationType.FIBO_ERROR_DEFAULT

                                showError.value = true
                            }
                        }
                    }

                    is ApiResponse.FullApiResponse -> {
                        // Note the crossover: statusMsg takes details and statusDes takes message.
                        // For an IOException this gives statusMsg "Look's like there's some
                        // problem" and statusDes the slow-connection text.
                        statusCode = it.code
                        statusMsg = it.details!!
                        statusDes = it.message

                        buttonText =
                            application.getString(R.string.cta_retry)

                        // The mapped code may be an HTTP status such as 503 or one of the in-code
                        // codes 909099, 909090 or 9999.
                        screenState = ResponseCodeRanges.toScreenState(statusCode)

                        errorType = AnimationType.FIBO_ERROR_DEFAULT
                        showError.value = true
                    }

                    else -> Unit
                }
            }
    }

    /**
     * Sends the typed otp with the reference ID kept from generateOtp, using the same two-layer
     * encryption, UUID echo check and error routing as generateOtp; it differs by reporting
     * success through otpValidated and by showing validation-range errors inline through
     * errorMessage.
     */
    fun validateOtp(otp: String, mobileNumber: String?) = viewModelScope.launch {

        // otpValidated goes back to null so an observer can tell a pending attempt from the result
        // of the previous one.
        loading.value = true
        otpValidated.value = null
        errorMessage.value = null

        val ccBaseRequest = CcBaseRequest()
        val cryptoHelper = CryptoHelper

        // A fresh encryptionKey and requestUUID per attempt, independent of those used by
        // generateOtp.
        val encryptionKey = cryptoHelper.randomString()
        val requestUUID = cryptoHelper.randomAlphanumeric()
        val reqKey = cryptoHelper.encryptWithRsa(encryptionKey)

        val ccBaseDataRequest = CcBaseDataRequest(
            enckey = reqKey,
            requestUUID = requestUUID
        )

        // mobileNumber is sent as cardSerNo, and a null otpReferenceId is sent as an empty string.
        val lcmValidateAuthOTPRequestMain = LCMValidateAuthOTPRequestMain(
            LCMValidateAuthOTPRequest(
                SubHeader(
                    requestUUID,
                    "AX.ICC.LCM.AUTH.VAL"
                ),
                LCMValidateAuthOTPRequestBody(
                    cardSerNo = mobileNumber,
                    otpReferenceId = otpReferenceId.orEmpty(),
                    otp = otp
                )
            )
        )

        // Inner layer, encrypted with encryptionKey exactly as in generateOtp.
        ccBaseDataRequest.requestData =
            cryptoHelper.encryptAes(lcmValidateAuthOTPRequestMain, encryptionKey)
        ccBaseRequest.data = ccBaseDataRequest

        val endPoint = ApiEndpoint.CC_VALIDATE_OTP

        // Single-emission flow run on Dispatchers.IO through flowOn, collected on the main
        // dispatcher.
        flow {

            val cryptoHelper = CryptoHelper
            // The outer-layer key is separate from encryptionKey and is used both for the request
            // and for decrypting the outer reply.
            val requestKey = cryptoHelper.randomString()

            val endPath = endPoint.endPath

            val apiResponse: ApiResponse<CcBaseResponse<LCMValidateOTPResponse>> = try {
                val request = ccBaseRequest
                // Replaces request.data in place with its encrypted form, so this block relies on
                // running once per built request.
                request.data = cryptoHelper.encryptAes(request.data, requestKey)

                val encryptedKey = AesCipher.encryptKeyWithRsa(requestKey)

                val errorHandler: ErrorMessageProvider = repository
                val response =
                    repository.ccApiRepository.submitRequest(endPoint, request, encryptedKey)
                // Non-2xx HTTP replies skip decryption and carry the HTTP code itself, e.g. 401
                // becomes FullApiResponse(401, ...).
                if (!response.isSuccessful) {
                    val message = errorHandler.errorMessageFor(response.code())
                    val details = errorHandler.genericErrorMessageFor(response.code())
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "${response.code()} - $message",
                        "",
                        endPath,
                        "CREDIT_CARD"
                    )
                    ApiResponse.FullApiResponse(response.code(), message, details = details)
                } else {
                    val appBaseResponse = response.body()
                    // 909099 here marks an empty HTTP body; it is reused below when the inner
                    // payload cannot be parsed.
                    if (appBaseResponse == null) {
                        val message = errorHandler.errorMessageFor(909099)
                        val details = errorHandler.genericErrorMessageFor(909099)
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "909099 - Received null body",
                            "",
                            endPath,
                            "CREDIT_CARD"
                        )
                        ApiResponse.FullApiResponse(909099, message, details = details)
                    } else {
                        val strEncryptedResponse = appBaseResponse.response
                        // A failure to decrypt the outer layer throws into the generic catch and
                        // becomes 9999.
                        val data = AesCipher.decryptPrefixedIv(strEncryptedResponse, requestKey)
                        AppLogger.logDebug(message = "data === $data")
                        // The literal empty object and the empty string both become 909090.
                        if (data == "{}") {
                            val message = errorHandler.errorMessageFor(909090)
                            val details = errorHandler.genericErrorMessageFor(909090)
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(909090, message, details = details)
                        } else if (data.isEmpty()) {
                            val message = errorHandler.errorMessageFor(909090)
                            val details = errorHandler.genericErrorMessageFor(909090)
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty body",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(909090, message, details = details)
                        } else {
                            // TypeToken preserves the EncryptedResponse type argument for Gson.
                            val type = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
                            val ccBaseResponse =
                                GsonBuilder().setLenient().create().fromJson<CcBaseResponse<EncryptedResponse>>(
                                    data,
                                    type
                                )
                            AppLogger.logDebug(message = "CC status code ${ccBaseResponse.statusCode}")
                            AppLogger.logDebug(message = "CC body ${ccBaseResponse.body?.response}")
                            // A null body or a non-200 status yields only status fields, which
                            // collect routes through the code ranges.
                            if (ccBaseResponse.body == null) {
                                val customResponse = CcBaseResponse<LCMValidateOTPResponse>(
                                    ccBaseResponse.statusCode,
                                    ccBaseResponse.statusMsg,
                                    ccBaseResponse.statusDes
                                )
                                customResponse.body = null
                                ApiResponse.ResponseWithCodeAndData(
                                    response.code(), customResponse
                                )
                            } else if (ccBaseResponse.statusCode != 200) {
                                val customResponse = CcBaseResponse<LCMValidateOTPResponse>(
                                    ccBaseResponse.statusCode,
                                    ccBaseResponse.statusMsg,
                                    ccBaseResponse.statusDes
                                )
                                customResponse.body = null
                                ApiResponse.ResponseWithCodeAndData(
                                    response.code(), customResponse
                                )
                            } else {
                                // the inner payload is encrypted with the key sent in the request
                                val parsedResponse: LCMValidateOTPResponse? = try {
                                    // A failed inner decrypt or parse becomes null here and is
                                    // mapped to 909099 below rather than to 9999.
                                    val type4 =
                                        object : TypeToken<LCMValidateOTPResponse?>() {}.type
                                    // The inner body is decrypted with encryptionKey; body!! holds
                                    // because the null case was handled above.
                                    GsonBuilder().setLenient().create().fromJson(
                                        AesCipher.decryptPrefixedIv(
                                            ccBaseResponse.body!!.response,
                                            encryptionKey
                                        ), type4
                                    )
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    DataLakeLogger.logException(
                                        AppContextHolder.getAppContext(),
                                        ex,
                                        "CREDIT_CARD"
                                    )
                                    null
                                }
                                // The outer status fields are kept and the parsed inner object
                                // becomes the typed body.
                                val customResponse = CcBaseResponse<LCMValidateOTPResponse>(
                                    ccBaseResponse.statusCode,
                                    ccBaseResponse.statusMsg,
                                    ccBaseResponse.statusDes
                                )
                                customResponse.body = parsedResponse
                                // A parsed inner object is required even when the outer status is
                                // 200.
                                if (parsedResponse != null) {
                                    ApiResponse.ResponseWithCodeAndData(
                                        response.code(),
                                        customResponse
                                    )
                                } else {
                                    val message = errorHandler.errorMessageFor(909099)
                                    val details = errorHandler.genericErrorMessageFor(909099)
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getAppContext(),
                                        "909099 - Received null body",
                                        "",
                                        endPath,
                                        "CREDIT_CARD"
                                    )
                                    ApiResponse.FullApiResponse(909099, message, details = details)
                                }
                            }
                        }
                    }

                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation of viewModelScope ends the coroutine instead of
                // producing an error response.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")

                // Logged to the data lake unless endPath contains either data-lake endpoint path.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                ) {
                    DataLakeLogger.logException(
                        AppContextHolder.getAppContext(),
                        e,
                        "CREDIT_CARD"
                    )
                }
                // The same 9999 code either way; only the message text tells a network failure
                // from any other exception.
                if (e is IOException) {
                    ApiResponse.FullApiResponse(
                        9999,
                        "Your internet connection seems be slow." +
                                " Please check internet connection & try again.",
                        details = "Look's like there's some problem"
                    )
                } else {
                    val message =
                        "Our engineers are looking into this! Please try again later"
                    ApiResponse.FullApiResponse(
                        9999,
                        message,
                        details = "Look's like there's some problem"
                    )
                }
            }
            // One emission per call.
            emit(apiResponse)
        }
            .flowOn(Dispatchers.IO)
            .collect {
                // Cleared before any branch runs, for every result type.
                loading.value = false

                when (it) {
                    is ApiResponse.ResponseWithCodeAndData -> {
                        // A 200 status with a null body runs no branch, so neither otpValidated
                        // nor showError changes.
                        if (it.data?.statusCode == 200) {
                            // Handle successful response
                            it.data?.body?.let { body ->
                                if (body?.lcmValidateAuthOTPResponse?.subHeader?.requestUUID == requestUUID) {
                                    // check is OTP validated
                                    if (body.lcmValidateAuthOTPResponse?.lcmValidateAuthOTPResponseBody?.isOTPValidated == true) {
                                        // Set only when the echoed UUID matches and isOTPValidated
                                        // is exactly true.
                                        otpValidated.value = true
                                        // Overwrites the token stored by generateOtp under the
                                        // same preference key.
                                        PrefManager.putString(
                                            "oqcsdwe",
                                            body.lcmValidateAuthOTPResponse.lcmValidateAuthOTPResponseBody.validationToken
                                        )
                                    } else {
                                        // A matching reply whose isOTPValidated is false or null
                                        // reports a failed check through otpValidated and not
                                        // through the error screen.
                                        otpValidated.value = false
                                    }

                                } else {

                                    // An unmatched echoed UUID takes the same 5000 path as in
                                    // generateOtp.
                                    statusCode = 5000
                                    statusMsg =
                                        AppContextHolder.getContext()
                                            .getString(R.string.cc_tech_issue_title)

                                    statusDes =
                                        AppContextHolder.getContext()
                                            .getString(R.string.cc_tech_issue_sub_title)

                                    buttonText =
                                        application.getString(R.string.cta_retry)

                                    screenState =
                                        ResponseCodeRanges.toScreenState(5000)

                                    errorType =
                                        AnimationType.FIBO_ERROR_DEFAULT

                                    // Set after the fields so an observer reads this reply's
                                    // values.
                                    showError.value = true



                                }
                            }
                        } else {
                            // Unlike generateOtp, validation-range codes are checked first and
                            // handled inline, without showError.
                            val code = it.data?.statusCode
                            // Only the message is published; the status fields and showError stay
                            // as they were.
                            if (code in ResponseCodeRanges.validationErrorRange) {
                                // shown inline on the OTP screen
                                errorMessage.value = it.data?.statusMsg
                            } else if (code in ResponseCodeRanges.maintenanceRange) {


                                // Screen  Failure
                                statusCode = it.data?.statusCode ?: 0
                                // A missing message or description becomes an empty string.
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""

                                // Maintenance codes offer continue.
                                buttonText =
                                    application.getString(R.string.cta_continue)

                                screenState =
                                    ResponseCodeRanges.toScreenState(statusCode)

                                errorType =
                                    AnimationType.FIBO_ERROR_DEFAULT

                                showError.value = true

                            } else if (code in ResponseCodeRanges.upstreamErrorRange ||
                                code in ResponseCodeRanges.infoRange
                            ) {

                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""

                                // Info codes offer retry; upstream error codes offer the
                                // okay-got-it label.
                                buttonText =
                                    if (statusCode in ResponseCodeRanges.infoRange)
                                        application.getString(R.string.cta_retry)
                                    else
                                        application.getString(R.string.okay_got_it_exclamation)

                                screenState =
                                    ResponseCodeRanges.toScreenState(statusCode)

                                errorType =
                                    AnimationType.FIBO_ERROR_DEFAULT

                                showError.value = true
                            } else {

                                // default failure
                                statusCode = it.data?.statusCode ?: 0
                                statusMsg = it.data?.statusMsg ?: ""
                                statusDes = it.data?.statusDes ?: ""

                                // Codes outside every named range, including a missing statusCode
                                // read as 0, land here with retry.
                                buttonText =
                                    application.getString(R.string.cta_retry)

                                // errorAction is reset only in this default branch.
                                errorAction = null

                                screenState =
                                    ResponseCodeRanges.toScreenState(statusCode)

                                // ✅ ALWAYS SET ERROR TYPE
                                errorType =
                                    AnimationType.FIBO_ERROR_DEFAULT

                                showError.value = true
                            }
                        }
                    }

                    is ApiResponse.FullApiResponse -> {
                        // statusMsg takes details and statusDes takes message, the same crossover
                        // as in generateOtp.
                        statusCode = it.code
                        statusMsg = it.details!!
                        statusDes = it.message

                        buttonText =
                            application.getString(R.string.cta_retry)

                        // The code may be an HTTP status or one of 909099, 909090 or 9999.
                        screenState = ResponseCodeRanges.toScreenState(statusCode)

                        errorType = AnimationType.FIBO_ERROR_DEFAULT
                        // Every transport or parsing failure ends on the error screen with a retry
                        // button.
                        showError.value = true
                    }

                    else -> Unit
                }
            }
    }
}
