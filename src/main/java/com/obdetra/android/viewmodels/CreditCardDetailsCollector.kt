/*
 * Sends one network call for the credit-card-details flow and emits a single ApiResult to the
 * collector. The endpoint picks the path. City/state and external lookups use plain JSON calls.
 * The public certificate uses an encrypted post without a per-request key. Every other endpoint
 * gets a random key that is sent RSA-wrapped. handleJson and handleEncrypted turn HTTP failures,
 * null bodies and empty decrypted payloads into ErrorResult, and parse the rest with lenient Gson
 * into the reified type. Shared helpers map exceptions, logging them to the data lake unless the
 * endpoint is a data-lake endpoint.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CreditCardDisplayDetails
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The when is an expression, so every branch yields an ApiResult and emit runs once. For the JSON
 * endpoints request must be a String, and otherwise a BaseRequest. A wrong type throws
 * ClassCastException inside the branch's try and ends as the 9999 generic error.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<CreditCardDisplayDetails>>>.emitCreditCardDetails(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?,
) {
    // The endpoint path string goes to the helpers, which use it for data-lake logging, for
    // skipping logging on the data-lake endpoints, and for choosing the decryption mode.
    val endPoint = endpoint.endPath

    emit(
        when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val api = apiRepository.apiService
                    // T is inferred from emit's parameter as
                    // BaseResponseNew<CreditCardDisplayDetails>, so the JSON body is parsed into
                    // that wrapper.
                    handleJson(api.fetchCityState(endpoint, request as String), apiRepository, endPoint)
                } catch (e: Exception) {
                    jsonExceptionResult(e, endPoint)
                }
            }

            // These three endpoints share fetchExternal and are handled exactly like the
            // city/state call.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val api = apiRepository.apiService
                    handleJson(api.fetchExternal(endpoint, request as String), apiRepository, endPoint)
                } catch (e: Exception) {
                    jsonExceptionResult(e, endPoint)
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val baseRequest = request as BaseRequest
                    // The request's data is replaced in place before posting. No encrypted key is
                    // sent, and handleEncrypted receives null as its random value, so it decrypts
                    // through the certificate branch keyed on the endpoint path.
                    baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                    val api = apiRepository.apiService
                    handleEncrypted(
                        api.postEncrypted(endpoint, baseRequest, null),
                        apiRepository,
                        endpoint,
                        null
                    )
                } catch (e: CancellationException) {
                    // CancellationException is caught before Exception, so cancellation becomes
                    // the network error message and is not logged to the data lake.
                    networkErrorResult()
                } catch (e: Exception) {
                    encryptedExceptionResult(e, endPoint)
                }
            }

            else -> {
                // The payload is encrypted with a fresh random key, which is sent along in encrypted form
                val rand = CryptoHelper.randomAlphanumeric()
                try {
                    val baseRequest = request as BaseRequest
                    // The same rand encrypts the payload and is later handed to handleEncrypted to
                    // decrypt the reply. The server only ever receives it as the RSA-encrypted
                    // value from encryptKeyWithRsa.
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, rand)
                    val api = apiRepository.apiService
                    val encryptedKey = AesCipher.encryptKeyWithRsa(rand)
                    handleEncrypted(
                        api.postEncrypted(endpoint, baseRequest, encryptedKey),
                        apiRepository,
                        endpoint,
                        rand,
                    )
                } catch (e: CancellationException) {
                    networkErrorResult()
                } catch (e: Exception) {
                    encryptedExceptionResult(e, endPoint)
                }
            }
        })
}

/**
 * Any non-success code is logged and mapped through apiRepository messages. Unlike failureResult,
 * a 503 gets no error-body parsing. A null body yields code 909099. The function must be inline
 * with reified T so TypeToken can capture the full generic type.
 */
private inline fun <reified T> handleJson(
    response: Response<JsonElement>,
    apiRepository: ApiRepository,
    endPoint: String,
): ApiResult<T> {
    if (!response.isSuccessful()) {
        val code = response.code()
        DataLakeLogger.logError(
            AppContextHolder.getAppContext(),
            "$code - ${apiRepository.errorMessageFor(code)}",
            "",
            endPoint,
            null
        )
        return ApiResult.ErrorResult(
            code,
            apiRepository.errorMessageFor(code),
            null,
            apiRepository.genericErrorMessageFor(code)
        )
    }
    val body = response.body()
    if (body == null) {
        DataLakeLogger.logError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPoint, null)
        return ApiResult.ErrorResult(
            909099,
            apiRepository.errorMessageFor(909099),
            null,
            apiRepository.genericErrorMessageFor(909099)
        )
    }
    // The anonymous TypeToken subclass keeps generic arguments such as CreditCardDisplayDetails
    // inside BaseResponseNew, which a plain class literal would lose.
    val type = object : TypeToken<T>() {}.type
    val data = GsonBuilder().setLenient().create()
        .fromJson<T>(body, type)
    AppLogger.logDebug(message = "data === before return $data")
    return ApiResult.SuccessResult(response.code(), data)
}

/**
 * Failed HTTP codes go to failureResult. A null body yields 909099, and an empty decrypted payload
 * yields 909090. Only then is the decrypted string parsed into T and wrapped with the HTTP code.
 */
private inline fun <reified T> handleEncrypted(
    response: Response<EncryptedResponse>,
    apiRepository: ApiRepository,
    endpoint: ApiEndpoint,
    random: String?,
): ApiResult<T> {
    val endPoint = endpoint.endPath
    if (!response.isSuccessful()) {
        return failureResult(response, apiRepository, endPoint)
    }
    val encrypted = response.body()
    if (encrypted == null) {
        DataLakeLogger.logError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPoint, null)
        return ApiResult.ErrorResult(
            909099,
            apiRepository.errorMessageFor(909099),
            null,
            apiRepository.genericErrorMessageFor(909099)
        )
    }
    // The decryption mode is chosen by comparing path strings, not by whether random is null. The
    // certificate path uses decrypt, and all others use decryptPrefixedIv with the request's own
    // key.
    val decrypted = if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
        AesCipher.decrypt(encrypted.response, null)
    } else {
        AesCipher.decryptPrefixedIv(encrypted.response, random)
    }
    AppLogger.logDebug(message = "data === $decrypted")
    // Both "{}" and an empty string end as 909090, with different log texts. Checking before
    // parsing keeps them from becoming a SuccessResult.
    if (decrypted == "{}") {
        DataLakeLogger.logError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", endPoint, null)
        return ApiResult.ErrorResult(
            909090,
            apiRepository.errorMessageFor(909090),
            null,
            apiRepository.genericErrorMessageFor(909090)
        )
    }
    if (decrypted.isEmpty()) {
        DataLakeLogger.logError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", endPoint, null)
        return ApiResult.ErrorResult(
            909090,
            apiRepository.errorMessageFor(909090),
            null,
            apiRepository.genericErrorMessageFor(909090)
        )
    }
    val type = object : TypeToken<T>() {}.type
    val data = GsonBuilder().setLenient().create().fromJson<T>(decrypted, type)
    return ApiResult.SuccessResult(response.code(), data)
}

/**
 * Only a 503 reads the error body as HttpErrorResponse and returns its statusDes and statusMsg,
 * without a data-lake log. For example, a 404 is logged and returns ErrorResult(404,
 * errorMessageFor(404), null, genericErrorMessageFor(404)).
 */
private fun <T> failureResult(
    response: Response<*>,
    apiRepository: ApiRepository,
    endPoint: String,
): ApiResult<T> {
    val code = response.code()
    if (code != 503) {
        DataLakeLogger.logError(
            AppContextHolder.getAppContext(),
            "$code - ${apiRepository.errorMessageFor(code)}",
            "",
            endPoint,
            null
        )
        return ApiResult.ErrorResult(
            code,
            apiRepository.errorMessageFor(code),
            null,
            apiRepository.genericErrorMessageFor(code)
        )
    }
    // A 503 with no error body, or one that fails to parse below, falls back to the repository
    // messages for 503.
    val raw = response.errorBody() ?: return ApiResult.ErrorResult(
        code,
        apiRepository.errorMessageFor(code),
        null,
        apiRepository.genericErrorMessageFor(code)
    )
    return try {
        val error: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(raw.string(), HttpErrorResponse::class.java)
        ApiResult.ErrorResult(code, error.statusDes, null, error.statusMsg)
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResult.ErrorResult(
            code,
            apiRepository.errorMessageFor(code),
            null,
            apiRepository.genericErrorMessageFor(code)
        )
    }
}

private fun <T> jsonExceptionResult(e: Exception, endPoint: String): ApiResult<T> {
    e.printStackTrace()
    // Logging is skipped when the path contains either data-lake endpoint path.
    if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
    }
    AppLogger.logDebug(message = "inside exception")
    return exceptionErrorResult(e)
}

/**
 * Behaves the same as jsonExceptionResult apart from the order of the debug log and the data-lake
 * log.
 */
private fun <T> encryptedExceptionResult(e: Exception, endPoint: String): ApiResult<T> {
    e.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
    }
    return exceptionErrorResult(e)
}

private fun <T> exceptionErrorResult(e: Exception): ApiResult<T> {
    // IOException gets the network message, and any other exception gets the engineers message.
    // Both carry code 9999, so callers can tell them apart only by text.
    return if (e is IOException) {
        networkErrorResult()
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
 * Used for IOException and for cancellation, always with code 9999.
 */
private fun <T> networkErrorResult(): ApiResult<T> {
    return ApiResult.ErrorResult(
        9999,
        AppContextHolder.getAppContext().getString(R.string.network_default_err),
        null,
        AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
    )
}
