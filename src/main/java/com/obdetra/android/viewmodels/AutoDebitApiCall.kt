/*
 * Sends one auto-debit request and turns its outcome into an ApiResult that is emitted into the
 * calling flow. autoDebitApiCall branches on the endpoint. City/state lookups and external lookups
 * make plain JSON calls, which parseJsonResponse reads. The certificate endpoint and every other
 * endpoint send an encrypted BaseRequest, and parseResponse decrypts the reply before Gson parses
 * it. Caught exceptions go to jsonCallFailure or encryptedCallFailure, which log them and let
 * failureResult pick the user-facing text. The codes 9999, 909099 and 909090 are produced here
 * rather than by the server.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PaymentServiceBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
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
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Emits exactly one ApiResult per call. Exceptions other than cancellation thrown while building,
 * sending or parsing a request are caught and become an ErrorResult instead of reaching the collector.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<PaymentServiceBody>>>.autoDebitApiCall(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
) {
    // The end path is used only for logging and for parseResponse's choice of decryption, never
    // for routing.
    val endPath = endpoint.endPath

    // Each branch evaluates to the result, so a single emit at the end serves every path that
    // completes.
    val result = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // The request must be a String here; any other value throws ClassCastException,
                // which is caught and becomes a 9999 error with the non-network message.
                val res = repository.apiService.fetchCityState(endpoint, request as String)
                parseJsonResponse(repository, endPath, res, AutoDebitFetchCityStateType().type)
            } catch (e: Exception) {
                jsonCallFailure(endPath, e)
            }
        }
        // These three endpoints share one call and one target type, so they differ only in what
        // ApiEndpoint supplies to fetchExternal.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val res = repository.apiService.fetchExternal(endpoint, request as String)
                parseJsonResponse(repository, endPath, res, AutoDebitFetchIfscType().type)
            } catch (e: Exception) {
                jsonCallFailure(endPath, e)
            }
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                // The caller's BaseRequest is changed in place: its data field is replaced by the
                // ciphertext.
                val body = request as BaseRequest
                // The certificate request is encrypted by AesCipher with a null key, and no key is
                // sent with it (third argument null). parseResponse mirrors this by using
                // AesCipher.decrypt with a null key for this end path.
                body.data = AesCipher.encrypt(body.data, null)
                val res = repository.apiService.postEncrypted(endpoint, body, null)
                parseResponse(repository, endPath, res, AutoDebitCertificateType().type, true, null)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the collecting scope can stop
                throw e
            } catch (e: Exception) {
                encryptedCallFailure(endPath, e)
            }
        }
        else -> {
            // The body is encrypted with a fresh key, which is sent along in encrypted form
            val key = CryptoHelper.randomAlphanumeric()
            try {
                val body = request as BaseRequest
                body.data = CryptoHelper.encryptAes(body.data, key)
                val res = repository.apiService.postEncrypted(endpoint, body, AesCipher.encryptKeyWithRsa(key))
                // Passing the same key lets parseResponse decrypt the reply with
                // decryptPrefixedIv, because this end path is not the certificate one.
                parseResponse(repository, endPath, res, AutoDebitDefaultType().type, true, key)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the collecting scope can stop
                throw e
            } catch (e: Exception) {
                encryptedCallFailure(endPath, e)
            }
        }
    }

    // This is reached only when no exception escapes the branch.
    emit(result)
}

private fun jsonCallFailure(endPath: String, e: Exception): ApiResult<BaseResponseNew<PaymentServiceBody>> {
    e.printStackTrace()
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.get(), e)
    }
    AppLogger.logDebug(message = "inside exception")
    // IOException selects the network message. Any other exception, such as a failed cast or a
    // Gson parse error, selects the engineers message.
    return failureResult(e is IOException)
}

private fun encryptedCallFailure(endPath: String, e: Exception): ApiResult<BaseResponseNew<PaymentServiceBody>> {
    e.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.get(), e)
    }
    // Both failure helpers end the same way and differ only in the order in which they log.
    return failureResult(e is IOException)
}

/**
 * Both outcomes use code 9999 and the same looks_like_prb message. Only the description string
 * depends on whether the failure came from the network.
 */
private fun failureResult(networkError: Boolean): ApiResult<BaseResponseNew<PaymentServiceBody>> {
    return if (networkError) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.get().getString(R.string.network_default_err),
            message = AppContextHolder.get().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.get().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.get().getString(R.string.looks_like_prb)
        )
    }
}

private fun parseJsonResponse(
    repository: ApiRepository,
    endPath: String,
    response: Response<JsonElement>,
    type: Type
): ApiResult<BaseResponseNew<PaymentServiceBody>> {
    if (response.isSuccessful()) {
        val body = response.body()
        if (body != null) {
            // A new lenient Gson is built for each call. The passed Type lets the generic
            // BaseResponseNew<PaymentServiceBody> be deserialized with its type argument intact.
            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PaymentServiceBody>>(body, type)
            AppLogger.logDebug(message = "data === before return $data")
            // The HTTP status code, such as 200, is carried into the success result unchanged.
            return ApiResult.SuccessResult(response.code(), data)
        }
        // A successful status with no body is not treated as success. It is logged and reported
        // with code 909099.
        DataLakeLogger.logScreenError(AppContextHolder.get(), "909099 - Received null body", "", endPath, null)
        return ApiResult.ErrorResult(
            909099, repository.errorMessageFor(909099),
            message = repository.genericErrorMessageFor(909099)
        )
    }

    // Any status outside 2xx is logged as "code - message". For example, a 404 is logged as "404 -
    // " followed by errorMessageFor(404), then returned as ErrorResult(404, ...).
    DataLakeLogger.logScreenError(
        AppContextHolder.get(),
        "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null
    )
    return ApiResult.ErrorResult(
        response.code(), repository.errorMessageFor(response.code()),
        message = repository.genericErrorMessageFor(response.code())
    )
}

private fun parseResponse(
    repository: ApiRepository,
    endPath: String,
    response: Response<EncryptedResponse>,
    type: Type,
    decrypt: Boolean,
    key: String?
): ApiResult<BaseResponseNew<PaymentServiceBody>> {
    // The success path runs in this order: null body check, decryption, "{}" check, empty check,
    // then Gson. Each check returns early, so Gson only sees non-empty text that is not "{}".
    if (response.isSuccessful()) {
        val body = response.body()
        if (body == null) {
            DataLakeLogger.logScreenError(AppContextHolder.get(), "909099 - Received null body", "", endPath, null)
            return ApiResult.ErrorResult(
                909099, repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }

        // Both callers pass true, so the plain branch below is not reached by the calls in this
        // file.
        val rawData = if (decrypt) {
            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(body.response, null)
            } else {
                AesCipher.decryptPrefixedIv(body.response, key)
            }
        } else {
            body.response
        }

        AppLogger.logDebug(message = "data === $rawData")

        // A decrypted payload of exactly "{}" is rejected with 909090 instead of being parsed into
        // an empty response. A body with spaces, such as "{ }", does not match and goes on to
        // Gson.
        if (rawData == "{}") {
            DataLakeLogger.logScreenError(AppContextHolder.get(), "909090 - Received Empty {} body", "", endPath, null)
            return ApiResult.ErrorResult(
                909090, repository.errorMessageFor(909090),
                message = repository.genericErrorMessageFor(909090)
            )
        }

        // Empty text also maps to 909090, but it logs a different message so the two cases can be
        // told apart.
        if (rawData.isEmpty()) {
            DataLakeLogger.logScreenError(AppContextHolder.get(), "909090 - Received Empty body", "", endPath, null)
            return ApiResult.ErrorResult(
                909090, repository.errorMessageFor(909090),
                message = repository.genericErrorMessageFor(909090)
            )
        }

        val baseResponse = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PaymentServiceBody>>(rawData, type)
        return ApiResult.SuccessResult(response.code(), baseResponse)
    }

    // Only a 503 tries to read server-supplied text. Unlike the other error codes, it is not
    // logged to the data lake.
    return if (response.code() == 503) {
        if (response.errorBody() == null) {
            ApiResult.ErrorResult(
                response.code(), repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        } else {
            // OkHttp's string() reads the error body once. Parsing it into HttpErrorResponse
            // supplies statusDes and statusMsg in place of the repository messages.
            try {
                val errorBody = GsonBuilder().setLenient()
                    .create()
                    .fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(
                    response.code(), errorBody.statusDes,
                    message = errorBody.statusMsg
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ErrorResult(
                    response.code(), repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        }
    } else {
        // Every other unsuccessful code is logged and then mapped through the repository's message
        // lookups.
        DataLakeLogger.logScreenError(
            AppContextHolder.get(),
            "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null
        )
        ApiResult.ErrorResult(
            response.code(), repository.errorMessageFor(response.code()),
            message = repository.genericErrorMessageFor(response.code())
        )
    }
}
