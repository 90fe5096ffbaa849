/*
 * Drives two OTP steps of the credit card flow from a view model: verifying a user-entered OTP
 * against the LCM auth endpoint, and requesting an onboarding OTP. getLCMAccessOtp builds a
 * request with two layers of AES encryption, posts it, and decodes the response on Dispatchers.IO.
 * It hands exactly one ApiResult to LcmOtpResponseCollector. sendOnboardingOtp leaves the HTTP
 * work to ApiProvider.callAPI and feeds its results to SendOnboardingOtpCollector. Both collectors
 * update loadingState, buttonState and error messages inherited from CcBaseActivityViewModel, and
 * each result clears a shown loader before any other state is set.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import api.ApiProvider
import repository.CcFibeRepository
import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequest
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.CcSendOTPResponse
import com.obdetra.android.credit_card.models.responses.LCMAuthOTPResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.SendOtpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Holds no state of its own: ccFibeRepository supplies the HTTP service and the error texts for
 * the LCM call, and apiProvider performs the onboarding OTP call.
 */
class CcOtpVerificationViewModel(
    private val ccFibeRepository: CcFibeRepository,
    private val apiProvider: ApiProvider
) : CcBaseActivityViewModel() {
    /**
     * Sends otp for verification; showLoader both toggles loadingState around the call and decides
     * whether a 200 result enables the button, and results reach the UI only through
     * LcmOtpResponseCollector.
     */
    fun getLCMAccessOtp(showLoader: Boolean, otp: String) {
        viewModelScope.launch {
            if (showLoader) loadingState.value = true
            // randomInt is the session key: it is RSA-wrapped into sessionId, encrypts requestData
            // here and later decrypts the inner response body, so the same value must serve the
            // whole call.
            val randomInt = CryptoHelper.randomString()
            // randomString is sent twice, as the iv field and as SubHeader.InfoObject, and is also
            // handed to the collector.
            val randomString = CryptoHelper.randomAlphanumeric()
            val encodedKey = CryptoHelper.encryptWithRsa(randomInt)
            val baseDataRequest = CcBaseDataRequest(
                sessionId = encodedKey,
                iv = randomString,
            )
            // The requestId in the sub-header is a fixed identifier for this LCM operation, while
            // body.authValue carries the OTP the user typed.
            val generateAuthOTPRequest = LCMGenerateAuthOTPRequest(
                subHeader = SubHeader(
                    InfoObject = randomString,
                    requestId = "AX.ICC.LCM.AUTH.GEN",
                ),
                body = LCMGenerateAuthOTPRequestBody(
                    authValue = otp,
                )
            )
            val generateAuthOTPRequestMain = LCMGenerateAuthOTPRequestMain(
                requestData = generateAuthOTPRequest,
            )

            // Inner layer: only the LCM request is encrypted here, with the session key; the outer
            // layer is added inside the flow with a second key.
            val encryptedData = CryptoHelper.encryptAes(
                data = generateAuthOTPRequestMain,
                key = randomInt
            )
            baseDataRequest.requestData = encryptedData

            val baseRequest = CcBaseRequest()
            baseRequest.data = baseDataRequest

            val repository = ccFibeRepository
            val endPoint = ApiEndpoint.CC_GENERATE_OTP
            // Because of flowOn below, this block runs on Dispatchers.IO, while the collector runs
            // in the context of viewModelScope.
            flow<ApiResult<CcBaseResponse<LCMAuthOTPResponse>>> {
                // A fresh key per call wraps the request payload and unwraps the response envelope
                val encryptionKey = CryptoHelper.randomString()
                val endPath = endPoint.endPath
                val result: ApiResult<CcBaseResponse<LCMAuthOTPResponse>> = try {
                    run {
                        // Outer layer: the whole data object, which already holds the inner
                        // ciphertext, is encrypted again with encryptionKey, and that key travels
                        // RSA-wrapped with the request; since baseRequest.data is replaced,
                        // running this block twice on the same baseRequest would encrypt it twice.
                        baseRequest.data = CryptoHelper.encryptAes(
                            data = baseRequest.data,
                            key = encryptionKey
                        )
                        val isEncrypted = true
                        val response = repository.apiService.postEncrypted(
                            endPoint,
                            baseRequest,
                            AesCipher.encryptKeyWithRsa(encryptionKey)
                        )
                        // HTTP-level failure: the response code itself becomes the error code, and
                        // the repository maps it to both the detailed and the generic text.
                        if (!response.isSuccessful) {
                            DataLakeLogger.logError(
                                AppContextHolder.getContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            return@run ApiResult.Error(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        }
                        val encryptedBody = response.body()
                        // Code 909099 marks a missing body, both here and when the inner body
                        // cannot be decoded further down.
                        if (encryptedBody == null) {
                            DataLakeLogger.logError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            return@run ApiResult.Error(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                        // isEncrypted is fixed to true, so the outer envelope is always decrypted
                        // with the same encryptionKey that encrypted the request.
                        val data = if (isEncrypted) {
                            AesCipher.decryptPrefixedIv(encryptedBody.response, encryptionKey)
                        } else {
                            encryptedBody.response
                        }
                        AppLogger.log(message = "data === $data")
                        // Two empty cases share code 909090: a literal {} and an empty string; any
                        // other text, including whitespace, goes on to JSON parsing.
                        if (data == "{}") {
                            DataLakeLogger.logError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            return@run ApiResult.Error(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }
                        if (data.isEmpty()) {
                            DataLakeLogger.logError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty body",
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )
                            return@run ApiResult.Error(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }
                        // Only the envelope is parsed at this point; its body still holds a
                        // ciphertext string in response, which is decrypted further down.
                        val responseType = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
                        val ccResponse: CcBaseResponse<EncryptedResponse> =
                            GsonBuilder().setLenient().create().fromJson(data, responseType)
                        AppLogger.log(message = "CC status code ${ccResponse.statusCode}")
                        AppLogger.log(message = "CC body ${ccResponse.body?.response}")
                        // A missing envelope body is not an error: its status is passed through as
                        // a success with a null body, so the collector decides on statusCode
                        // alone; for example, statusCode 200 with no body still enables the button
                        // when showLoader is true.
                        if (ccResponse.body == null) {
                            val emptyResponse = CcBaseResponse<LCMAuthOTPResponse>(
                                ccResponse.statusCode,
                                ccResponse.statusMsg,
                                ccResponse.statusDes
                            )
                            emptyResponse.body = null
                            return@run ApiResult.Success(response.code(), emptyResponse)
                        }
                        // A non-200 application status, such as 400 with a statusMsg, also returns
                        // as a success carrying that status; LcmOtpResponseCollector then disables
                        // the button and posts statusMsg.
                        if (ccResponse.statusCode != 200) {
                            val failedResponse = CcBaseResponse<LCMAuthOTPResponse>(
                                ccResponse.statusCode,
                                ccResponse.statusMsg,
                                ccResponse.statusDes
                            )
                            failedResponse.body = null
                            return@run ApiResult.Success(response.code(), failedResponse)
                        }
                        // The !! cannot fail because the null-body case already returned above.
                        val encryptedResponseData = ccResponse.body!!.response
                        // The inner body is decrypted with randomInt, the session key sent in
                        // sessionId, not with encryptionKey; any failure to decrypt or parse is
                        // logged and yields null instead of aborting the call.
                        val responseObject: LCMAuthOTPResponse? = try {
                            val bodyType = object : TypeToken<LCMAuthOTPResponse>() {}.type
                            GsonBuilder().setLenient().create().fromJson(
                                AesCipher.decryptPrefixedIv(encryptedResponseData, randomInt),
                                bodyType
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DataLakeLogger.logException(AppContextHolder.getContext(), e, "CREDIT_CARD")
                            null
                        }
                        val decryptedResponse = CcBaseResponse<LCMAuthOTPResponse>(
                            ccResponse.statusCode,
                            ccResponse.statusMsg,
                            ccResponse.statusDes
                        )
                        decryptedResponse.body = responseObject
                        // Only a decoded body counts as success; a null one falls through to the
                        // 909099 error below.
                        if (responseObject != null) {
                            return@run ApiResult.Success(response.code(), decryptedResponse)
                        }
                        DataLakeLogger.logError(
                            AppContextHolder.getContext(),
                            "909099 - Received null body",
                            "",
                            endPath,
                            "CREDIT_CARD"
                        )
                        ApiResult.Error(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } catch (e: CancellationException) {
                    // On the JVM, coroutine cancellation and timeouts throw this same
                    // CancellationException type, so they are caught here and reported with the
                    // slow-connection text under code 9999.
                    ApiResult.Error(
                        9999,
                        "Your internet connection seems be slow. Please check internet connection & try again.",
                        message = "Look's like there's some problem"
                    )
                } catch (e: Exception) {
                    // Every other Exception ends as code 9999 with the same short message; only
                    // the detailed text differs between the branches below.
                    e.printStackTrace()
                    AppLogger.log(message = "inside exception")
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(AppContextHolder.getContext(), e, "CREDIT_CARD")
                    }
                    // IOException covers network failures such as timeouts and dropped
                    // connections, so it gets the connection text; anything else, such as a Gson
                    // error while parsing the envelope, gets the generic text.
                    if (e is IOException) {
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
                // Exactly one result is emitted per call. Every path above produces a
                // ApiResult instead of throwing, except exceptions that are not Exception
                // subclasses.
                emit(result)
            }.flowOn(Dispatchers.IO)
                .collect(LcmOtpResponseCollector(showLoader, this@CcOtpVerificationViewModel, randomString))
        }
    }

    /**
     * Requests an onboarding OTP; showLoader doubles as isResendOtp, so calls that show the loader
     * are flagged as resends.
     */
    fun sendOnboardingOtp(showLoader: Boolean) {
        viewModelScope.launch {
            if (showLoader) loadingState.value = true
            val baseRequest = BaseRequest()
            val sendOtpRequest = SendOtpRequest(otpContext = "USER_DETAILS_CONTEXT")
            sendOtpRequest.isResendOtp = showLoader
            baseRequest.data = sendOtpRequest
            // The callAPI flow runs on Dispatchers.IO, and every result it emits is handled by
            // SendOnboardingOtpCollector back in viewModelScope.
            apiProvider.callAPI<BaseResponseNew<CcSendOTPResponse>>(
                ApiEndpoint.CC_SEND_OTP_BANK,
                baseRequest
            ).flowOn(Dispatchers.IO)
                .collect(SendOnboardingOtpCollector(showLoader, this@CcOtpVerificationViewModel))
        }
    }

    /**
     * Turns the single result of getLCMAccessOtp into UI state: the loader, the button and any
     * error message.
     */
    private class LcmOtpResponseCollector(
        private val showLoader: Boolean, private val model: CcOtpVerificationViewModel, requestId: String
    ) :
        FlowCollector<ApiResult<CcBaseResponse<LCMAuthOTPResponse>>> {
        override suspend fun emit(result: ApiResult<CcBaseResponse<LCMAuthOTPResponse>>) {
            // The loader is cleared before any branch runs, so it also ends on errors and on
            // non-200 statuses.
            if (showLoader) model.loadingState.value = false
            when (result) {
                is ApiResult.SuccessResult -> {
                    // The application status is checked even on success, since non-200 envelopes
                    // arrive as success results.
                    if (result.data.statusCode != 200) {
                        model.buttonState.value = false
                        model.postErrorMessage(result.data.statusMsg)
                        return
                    }
                    // The button is enabled only when showLoader is true; otherwise a 200 result
                    // leaves buttonState as it was.
                    if (showLoader) model.buttonState.value = true
                }

                is ApiResult.ErrorResult -> {
                    // Transport, decoding and empty-body failures all disable the button and show
                    // the generic message from the error result.
                    model.buttonState.value = false
                    model.postErrorMessage(result.message)
                }
            }
        }
    }

    /**
     * Handles results of the onboarding OTP request in the same way, and also stores the OTP
     * reference from a successful response.
     */
    private class SendOnboardingOtpCollector(
        private val showLoader: Boolean, private val model: CcOtpVerificationViewModel
    ) :
        FlowCollector<ApiResult<BaseResponseNew<CcSendOTPResponse>>> {
        override suspend fun emit(result: ApiResult<BaseResponseNew<CcSendOTPResponse>>) {
            if (showLoader) model.loadingState.value = false
            when (result) {
                is ApiResult.SuccessResult -> {
                    // data may be null here; a null data does not equal 200, so it takes the
                    // failure path and posts a null statusMsg.
                    if (result.data?.statusCode != 200) {
                        model.buttonState.value = false
                        model.postErrorMessage(result.data?.statusMsg)
                        return
                    }
                    if (showLoader) model.buttonState.value = true
                    val body = result.data?.body
                    // The reference is passed on even when body or tokenReferenceId is null.
                    model.setOtpReferenceId(body?.tokenReferenceId)
                }

                is ApiResult.ErrorResult -> {
                    model.buttonState.value = false
                    model.postErrorMessage(result.message)
                }
            }
        }
    }
}
