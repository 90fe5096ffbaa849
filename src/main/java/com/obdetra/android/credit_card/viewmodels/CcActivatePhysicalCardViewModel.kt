/*
 * Checks a delivery code for physical card activation and turns the server's answer into LiveData
 * and status fields that a screen observes. validateDeliveryCode builds a two-layer AES request,
 * with each AES key sent RSA-encrypted. It sends the request on the IO dispatcher, decrypts the
 * envelope and then the inner body, and folds each outcome into one ApiResponse. A collector on
 * the view model's scope maps that value to success, an inline message, or an error screen. In
 * each error branch, statusCode, statusMessage, statusDescription, buttonText, state and errorType
 * are set before errorFlag is posted, so an errorFlag observer reads values that are already
 * current.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.DeliveryCodeValidationRequest
import com.obdetra.android.credit_card.models.requests.DeliveryCodeValidationRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.network.ApiResponse
import app.network.ApiResponse.FullApiResponse
import app.network.ApiResponse.ResponseWithCodeAndData
import api.ApiProvider
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges.infoRange
import app.util.ResponseCodeRanges.maintenanceRange
import app.util.toScreenState
import app.util.ResponseCodeRanges.upstreamErrorRange

/**
 * Holds the outcome of the latest validation for the activation screen; every LiveData here is
 * written from the collector, not from the IO part of the flow.
 */
class CcActivatePhysicalCardViewModel
    (private val repository: ApiProvider,
     application: FibeApplication): AndroidViewModel(application) {

    private val app = application
    // Assigned only after a code is accepted, so reading it before the first success throws
    // UninitializedPropertyAccessException.
    lateinit var deliveryCode: String
    fun getFibeApplication() = app
    // Together with the next four fields, describes the most recent error screen; they stay
    // unchanged on success and on the plain-message path.
    var statusCode = 0
    var statusMessage: String? = null
    var statusDescription: String? = null
    var buttonText: String? = null
    var errorType: AcknowledgementFragment.AnimationType? = null
    val requestId: String? = null
    val loadingState = MutableLiveData<Boolean>(false)
    // Starts as null, so observers can tell "no answer yet" apart from a rejected code (false).
    val successFlag = MutableLiveData<Boolean>(null)
    val messageLiveData = MutableLiveData<String>(null)
    // Default value only; every branch that posts errorFlag first overwrites it from statusCode
    // via toScreenState.
    var state = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
    val errorFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>(null)

    // Returns the launched Job; each call builds fresh keys and a fresh UUID, so concurrent calls
    // do not share request state.
    fun validateDeliveryCode(
        authTkn:String?,
        dCode: String
    ) = viewModelScope.launch {
        // Cleared in the collector when the single result arrives; a cancelled call emits nothing
        // and leaves it true.
        loadingState.value = true
        val request = CcBaseRequest()
        // This key encrypts the inner payload and later decrypts the inner response body; the
        // server gets it RSA-encrypted in enckey.
        val aeskey = CryptoHelper.randomString()
        // Echoed back by the server in the response subheader and compared there, so a reply that
        // does not match this call goes to the technical-issue screen.
        val uuidForRequest = CryptoHelper.randomAlphanumeric()
        val encryptedAesKeyInBase64 = CryptoHelper.encryptWithRsa(aeskey)
        val dataInsideRequestData = CcBaseDataRequest(
            enckey = encryptedAesKeyInBase64,
            requestUUID = uuidForRequest
        )

        // Pairs the request UUID with a fixed operation identifier string expected by the server.
        val subHeader = SubHeader(
            uuidForRequest,
            "AX.ICC.LCM.DLVY.CDE.VAL"
        )

        val deliverBody = DeliveryCodeValidationRequestBody(
            authTkn,
            dCode
        )
        val request2 = DeliveryCodeValidationRequest(
            subHeader,
            deliverBody
        )


        // Inner layer: the validation request, wrapped in LCMGetCardDetailsRequestMain, is
        // encrypted with aeskey.
        dataInsideRequestData.requestData = CryptoHelper.encryptAes(
            LCMGetCardDetailsRequestMain(deliveryCodeValidationRequest = request2), aeskey
        )

        request.data = dataInsideRequestData

        // The flow is built and collected once in this coroutine, so the outer encryption below
        // runs exactly once per call.
        flow<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {
            // The outer envelope is encrypted with a fresh key per call; the inner body with the request key.
            val requestKey = CryptoHelper.randomString()
            val endPath = ApiEndpoint.CC_VALIDATE_DELIVERY_CODE.endPath
            val result: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>> = try {
                run parse@{
                    // Outer layer: replaces request.data with its encryption under requestKey, so
                    // the server needs both keys to read the payload.
                    request.data = CryptoHelper.encryptAes(request.data, requestKey)
                    // The outer key travels RSA-encrypted alongside the request; the endpoint
                    // decides the path recorded in error logs.
                    val apiResponse = repository.ccApiRepository.submitRequest(
                        ApiEndpoint.CC_VALIDATE_DELIVERY_CODE,
                        request,
                        AesCipher.encryptKeyWithRsa(requestKey)
                    )
                    // isSuccessful: call succeeded, code(): HTTP status code, body(): response body
                    if (!apiResponse.isSuccessful()) {
                        // A non-successful HTTP reply keeps its HTTP code, for example 503, and
                        // the collector shows it on a retry error screen.
                        DataLakeLogger.logApiError(
                            AppContextHolder.loggingContext,
                            "${apiResponse.code()} - ${repository.errorMessageFor(apiResponse.code())}",
                            "",
                            endPath,
                            "CREDIT_CARD"
                        )
                        return@parse FullApiResponse(
                            apiResponse.code(),
                            repository.errorMessageFor(apiResponse.code()),
                            details = repository.genericErrorMessageFor(apiResponse.code())
                        )
                    }
                    val encryptedResponse: EncryptedResponse? = apiResponse.body()
                    // A missing body becomes the local code 909099, and is later handled like any
                    // other FullApiResponse.
                    if (encryptedResponse == null) {
                        DataLakeLogger.logApiError(AppContextHolder.loggingContext, "909099 - Received null body", "", endPath, "CREDIT_CARD")
                        return@parse FullApiResponse(
                            909099,
                            repository.errorMessageFor(909099),
                            details = repository.genericErrorMessageFor(909099)
                        )
                    }
                    // The envelope carries its IV as a prefix and is decrypted with requestKey,
                    // not aeskey.
                    val data = AesCipher.decryptPrefixedIv(encryptedResponse.response, requestKey)
                    AppLogger.logDebug(message = "data === $data")
                    // An empty JSON object and an empty string both map to 909090; only the logged
                    // text differs.
                    if (data == "{}") {
                        DataLakeLogger.logApiError(AppContextHolder.loggingContext, "909090 - Received Empty {} body", "", endPath, "CREDIT_CARD")
                        return@parse FullApiResponse(
                            909090,
                            repository.errorMessageFor(909090),
                            details = repository.genericErrorMessageFor(909090)
                        )
                    }
                    if (data.isEmpty()) {
                        DataLakeLogger.logApiError(AppContextHolder.loggingContext, "909090 - Received Empty body", "", endPath, "CREDIT_CARD")
                        return@parse FullApiResponse(
                            909090,
                            repository.errorMessageFor(909090),
                            details = repository.genericErrorMessageFor(909090)
                        )
                    }
                    // The envelope is parsed leniently, and its body is still encrypted at this
                    // point.
                    val responseType = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
                    val ccResponse: CcBaseResponse<EncryptedResponse> =
                        GsonBuilder().setLenient().create().fromJson(data, responseType)
                    AppLogger.logDebug(message = "CC status code ${ccResponse.statusCode}")
                    AppLogger.logDebug(message = "CC body ${ccResponse.body?.response}")
                    // A missing body or any status other than 200 passes the server's code,
                    // message and description through with no body. A status of 200 with a null
                    // body therefore reaches the collector and only clears loading.
                    if (ccResponse.body == null || ccResponse.statusCode != 200) {
                        val emptyResponse = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                            ccResponse.statusCode,
                            ccResponse.statusMsg,
                            ccResponse.statusDes
                        )
                        emptyResponse.body = null
                        return@parse ResponseWithCodeAndData(apiResponse.code(), emptyResponse)
                    }
                    // Cannot be null here, because the check above returned when the body was
                    // null.
                    val encryptedBody = ccResponse.body!!.response
                    // A decryption or parse failure is logged and becomes null instead of reaching
                    // the outer catch, so it ends as 909099 below.
                    val parsedBody: LCMGetCardDetailsResponseMain? = try {
                        val bodyType = object : TypeToken<LCMGetCardDetailsResponseMain>() {}.type
                        // The inner body is encrypted with the request's own aeskey, captured from
                        // the launch scope.
                        GsonBuilder().setLenient().create().fromJson(AesCipher.decryptPrefixedIv(encryptedBody, aeskey), bodyType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DataLakeLogger.logException(AppContextHolder.loggingContext, e, "CREDIT_CARD")
                        null
                    }
                    val fullResponse = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                        ccResponse.statusCode,
                        ccResponse.statusMsg,
                        ccResponse.statusDes
                    )
                    fullResponse.body = parsedBody
                    if (parsedBody != null) {
                        return@parse ResponseWithCodeAndData(apiResponse.code(), fullResponse)
                    }
                    // Reached only when the inner body could not be decrypted or parsed.
                    DataLakeLogger.logApiError(AppContextHolder.loggingContext, "909099 - Received null body", "", endPath, "CREDIT_CARD")
                    FullApiResponse(
                        909099,
                        repository.errorMessageFor(909099),
                        details = repository.genericErrorMessageFor(909099)
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation stops the flow instead of being reported
                // as error 9999.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // Exceptions are reported unless the endpoint path contains one of the data-lake
                // endpoint paths.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.loggingContext, e, "CREDIT_CARD")
                }
                // Both branches use code 9999; only IOException gets the connectivity message.
                if (e is IOException) {
                    FullApiResponse(
                        9999,
                        "Your internet connection seems be slow. Please check internet connection & try again.",
                        details = "Look's like there's some problem"
                    )
                } else {
                    FullApiResponse(
                        9999,
                        "Our engineers are looking into this! Please try again later",
                        details = "Look's like there's some problem"
                    )
                }
            }
            // Exactly one value is emitted per call, whichever path produced it.
            emit(result)
        }
            .flowOn(Dispatchers.IO)
            .collect(object :
                FlowCollector<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>> {
                // Runs on the collecting coroutine's dispatcher, not on IO, so LiveData is set
                // with value rather than postValue.
                override suspend fun emit(value: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>) {
                    loadingState.value = false
                    // ResponseWithCodeAndData means the envelope decoded; FullApiResponse means
                    // transport, decryption or parsing failed.
                    if (value is ResponseWithCodeAndData) {
                        val response = value.data
                        if (response?.statusCode == 200) {
                            response.body?.let { body ->
                                val keyToDecodeData =
                                    body.deliveryCodeValidationResponse?.subHeader?.requestUUID
                                // A matching UUID shows the reply belongs to this request; a
                                // mismatch is treated as a technical issue with code 5000.
                                if (uuidForRequest == keyToDecodeData) {
                                    // With a matching UUID, a flag that is false or null posts a
                                    // false success flag and the invalid delivery code message.
                                    if (body.deliveryCodeValidationResponse?.deliveryCodeValidationResponseBody?.isDeliveryCodeValidate == true) {
                                        // The accepted code is kept only on success, and
                                        // messageLiveData is cleared so a message from an earlier
                                        // attempt no longer shows.
                                        deliveryCode = dCode
                                        successFlag.value = true
                                        messageLiveData.value = null
                                    } else {
                                        successFlag.value = false
                                        messageLiveData.value = getFibeApplication().getString(R.string.cc_err_delivery_code)
                                    }
                                } else {
                                    // 5000 is a local code that toScreenState maps to the
                                    // technical-issue screen state.
                                    statusCode = 5000
                                    statusMessage = AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                                    statusDescription = AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                                    buttonText = getFibeApplication().getString(R.string.cta_retry)
                                    state = statusCode.toScreenState()
                                    errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                    errorFlag.value = true
                                }
                            }
                        } else {
                            // Maintenance codes offer a continue button, and a null status code
                            // falls back to 0.
                            if (maintenanceRange.contains(response?.statusCode)) {
                                statusCode = response?.statusCode ?: 0
                                statusMessage = response?.statusMsg ?: ""
                                statusDescription = response?.statusDes ?: ""
                                buttonText = getFibeApplication().getString(R.string.cta_continue)
                                state = statusCode.toScreenState()
                                errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                errorFlag.value = true
                            } else if (upstreamErrorRange.contains(response?.statusCode) || infoRange.contains(response?.statusCode)) {
                                statusCode = response?.statusCode ?: 0
                                statusMessage = response?.statusMsg ?: ""
                                statusDescription = response?.statusDes ?: ""
                                // Codes in infoRange get a retry button; upstream errors get an
                                // acknowledgement button.
                                buttonText = if (statusCode in infoRange) getFibeApplication().getString(R.string.cta_retry) else getFibeApplication().getString(R.string.okay_got_it_exclamation)
                                state = statusCode.toScreenState()
                                errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                errorFlag.value = true
                            } else {
                                // Any other non-200 status only posts the server message, with no
                                // error screen and no change to successFlag.
                                messageLiveData.value = response?.statusMsg
                            }
                        }
                    } else if (value is FullApiResponse) {
                        // Every FullApiResponse built in this file sets details, which goes into
                        // statusMessage, while message goes into statusDescription.
                        statusCode = value.code
                        statusMessage = value.details!!
                        statusDescription = value.message
                        buttonText = getFibeApplication().getString(R.string.cta_retry)
                        state = statusCode.toScreenState()
                        errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        errorFlag.value = true
                    }
                }
            })
    }

}
