/*
 * Sends one request for reward details through ApiRepository and emits exactly one ApiResult into
 * a flow collector. callApi picks the transport by endpoint: plain JSON calls for city/state and
 * external lookups, an encrypted call for the public certificate with null key arguments, and, for
 * every other endpoint, AES encryption under a fresh random string whose RSA-wrapped form travels
 * with the request. Responses go to jsonApiResult or encryptApiResult, which turn HTTP errors and
 * null or empty bodies into ErrorResult values and otherwise parse the body into
 * BaseResponseNew<RewardResponseDetails> with lenient Gson. Thrown exceptions go to
 * exceptionResult, so the collector gets an ErrorResult instead of an exception.
 */
package com.obdetra.android.enagagement.viewmodels

import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Every branch catches Exception, so a bad cast, a network failure or a parse failure still ends
 * in an ErrorResult that is emitted below.
 */
private suspend fun FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>>.callApi(
    endpoint: ApiEndpoint,
    apiService: ApiRepository,
    requestBody: Any?
) {

    val value = when (endpoint) {
        // requestBody must be a String here; any other type throws ClassCastException, which is
        // caught and, not being an IOException, maps to the our_engineers_look_err message.
        ApiEndpoint.FETCH_CITY_STATE ->
            try {
                jsonApiResult(
                    apiService.apiService.fetchCityState(endpoint, requestBody as String),
                    endpoint.endPath, apiService
                )
            } catch (e: Exception) {
                exceptionResult(e, endpoint.endPath, false)
            }

        // These three endpoints share fetchExternal and the same JSON handling as the city/state
        // call.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API ->
            try {
                jsonApiResult(
                    apiService.apiService.fetchExternal(endpoint, requestBody as String),
                    endpoint.endPath, apiService
                )
            } catch (e: Exception) {
                exceptionResult(e, endpoint.endPath, false)
            }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE ->
            try {
                val baseRequest = requestBody as BaseRequest
                // The request is encrypted with a null key and sent with a null third argument;
                // encryptApiResult matches this endpoint's endPath to decrypt the reply with
                // AesCipher.decrypt and a null key.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val response: Response<EncryptedResponse> =
                    apiService.apiService.postEncrypted(endpoint, baseRequest, null)
                encryptApiResult(
                    response, endpoint.endPath, errorMessages = apiService
                )
            } catch (e: Exception) {
                exceptionResult(e, endpoint.endPath, true)
            }

        else -> {
            // The same random string encrypts the request body, is sent RSA-wrapped to the server,
            // and is passed to encryptApiResult to decrypt the reply.
            val randomString = CryptoHelper.randomString()
            try {
                val baseRequest = requestBody as BaseRequest

                // This overwrites data on the caller's BaseRequest object, so passing the same
                // object to callApi again would encrypt already encrypted data.
                baseRequest.data =
                    CryptoHelper.encryptAes(
                        baseRequest.data, randomString
                    )
                val response: Response<EncryptedResponse> =
                    apiService.apiService
                        .postEncrypted(
                            endpoint,
                            baseRequest,
                            AesCipher.encryptKeyWithRsa(randomString)
                        )
                encryptApiResult(
                    response, endpoint.endPath, randomString, apiService
                )
            } catch (e: Exception) {
                exceptionResult(e, endpoint.endPath, true)
            }
        }
    }
    // Emitted after the when so each call yields exactly one value, whether success or error.
    this.emit(value)
}

/**
 * Maps a failed call to an error result. Encrypted calls report a cancellation as a
 * network error and log before reporting the exception; plain JSON calls log afterwards.
 */
private fun exceptionResult(
    e: Exception, endPath: String, encrypted: Boolean
): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    // Returns before the stack trace and logging, so cancellations on encrypted calls are never
    // sent to DataLakeLogger.
    if (encrypted && e is CancellationException) {
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.getAppContext().getString(R.string.network_default_err), null,
            AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
        )
    }
    e.printStackTrace()
    if (encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Exceptions are not sent to DataLakeLogger when the path contains either data-lake endpoint
    // path; contains also matches longer paths that include them.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    )
        DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
    if (!encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Both outcomes use code 9999 and looks_like_prb as the generic text; for example a
    // SocketTimeoutException gives network_default_err, while a Gson syntax error gives
    // our_engineers_look_err.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getAppContext().getString(R.string.network_default_err), null,
            AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
        )
    }
}

/**
 * Handles the unencrypted JSON endpoints: errors carry the provider's messages, and success
 * carries the HTTP status code and the parsed body.
 */
private fun jsonApiResult(
    response: Response<JsonElement>, endpoint: String,
    errorMessages: ErrorMessages
): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    // A non-2xx status is logged and returned with its own code, e.g. 404 yields
    // errorMessageFor(404) and genericErrorMessageFor(404).
    if (!response.isSuccessful()) {
        val errorCode = response.code()

        DataLakeLogger.logScreenError(
            AppContextHolder.getAppContext(),
            "$errorCode - ${errorMessages.errorMessageFor(errorCode)}",
            "", endpoint, null
        )
        return ApiResult.ErrorResult(
            errorCode,
            errorMessages.errorMessageFor(errorCode),
            null, errorMessages.genericErrorMessageFor(errorCode)
        )
    }
    val jsonObject = response.body()
    // A successful status with no body is reported under code 909099.
    if (jsonObject == null) {
        DataLakeLogger.logScreenError(
            AppContextHolder.getAppContext(),
            "${909099} - Received null body",
            "", endpoint, null
        )
        return ApiResult.ErrorResult(
            909099,
            errorMessages.errorMessageFor(909099),
            null, errorMessages.genericErrorMessageFor(909099)
        )
    }

    // The anonymous TypeToken subclass keeps the generic type argument, which a plain class
    // literal would lose.
    val listType = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type

    // Parse errors thrown here reach the caller's catch and become an ErrorResult.
    val parsed = GsonBuilder().setLenient().create()
        .fromJson<BaseResponseNew<RewardResponseDetails>>(jsonObject, listType)
    AppLogger.logDebug(message = "data === before return $parsed")

    return ApiResult.SuccessResult(response.code(), parsed)
}

/**
 * randomString stays null for the certificate endpoint; other endpoints need the key used to
 * encrypt the request.
 */
private fun encryptApiResult(
    response: Response<EncryptedResponse>, endpoint: String, randomString: String? = null,
    errorMessages: ErrorMessages
): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    if (!response.isSuccessful()) {
        val errorCode = response.code()
        // For 503 the server's own error body supplies the messages, and unlike other failure
        // codes nothing is logged to DataLakeLogger.
        if (errorCode == 503) {
            response.errorBody()?.let { errorBody ->
                try {
                    // errorBody.string() consumes the body stream, so it can be read only once.
                    val err: HttpErrorResponse =
                        GsonBuilder().setLenient().create()
                            .fromJson(
                                errorBody.string(),
                                HttpErrorResponse::class.java
                            )
                    return ApiResult.ErrorResult(
                        errorCode,
                        err.statusDes,
                        null, err.statusMsg
                    )
                } catch (e: Exception) {
                    // If the 503 body cannot be parsed, the provider's messages for 503 are used
                    // instead.
                    e.printStackTrace()
                    return ApiResult.ErrorResult(
                        errorCode,
                        errorMessages.errorMessageFor(errorCode),
                        null, errorMessages.genericErrorMessageFor(errorCode)
                    )
                }
            } ?: run {
                // A 503 with no error body also falls back to the provider's messages.
                return ApiResult.ErrorResult(
                    errorCode,
                    errorMessages.errorMessageFor(errorCode),
                    null, errorMessages.genericErrorMessageFor(errorCode)
                )
            }
        } else {
            // Every other non-2xx code is logged and returned with the provider's messages for
            // that code.
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "$errorCode - ${errorMessages.errorMessageFor(errorCode)}",
                "", endpoint, null
            )
            return ApiResult.ErrorResult(
                errorCode,
                errorMessages.errorMessageFor(errorCode),
                null, errorMessages.genericErrorMessageFor(errorCode)
            )
        }
    }
    val body = response.body()

    // The decryption path is chosen by comparing endPath strings, not the ApiEndpoint value.
    body?.let { encryptedResponse ->
        val data = if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
            AesCipher.decrypt(encryptedResponse.response, null)
        } else {
            AesCipher.decryptPrefixedIv(
                encryptedResponse.response,
                randomString
            )
        }
        AppLogger.logDebug(message = "data === $data")

        // A literal "{}" and an empty string both return code 909090; only the logged text
        // differs.
        if (data == "{}") {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "${909090} - Received Empty {} body", "", endpoint, null
            )
            return ApiResult.ErrorResult(
                909090,
                errorMessages.errorMessageFor(909090),
                null, errorMessages.genericErrorMessageFor(909090)
            )
        } else {
            if (data.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "${909090} - Received Empty body", "", endpoint, null
                )
                return ApiResult.ErrorResult(
                    909090,
                    errorMessages.errorMessageFor(909090),
                    null, errorMessages.genericErrorMessageFor(909090)
                )
            }
        }

        // Reaching here means data is neither empty nor "{}"; malformed JSON throws and is mapped
        // by exceptionResult.
        val listType = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type

        val parsed = GsonBuilder().setLenient().create()
            .fromJson<BaseResponseNew<RewardResponseDetails>>(data, listType)


        return ApiResult.SuccessResult(response.code(), parsed)

    } ?: run {
        // A successful status with a null body returns 909099, the same code as in jsonApiResult.
        DataLakeLogger.logScreenError(
            AppContextHolder.getAppContext(),
            "${909099} - Received null body", "", endpoint, null
        )
        return ApiResult.ErrorResult(
            909099,
            errorMessages.errorMessageFor(909099),
            null, errorMessages.genericErrorMessageFor(909099)
        )
    }

}
