/*
 * Sends one request for the given endpoint, turns the reply into a BaseResponseNew<JSONObject>,
 * and emits a single ApiResult to the collector. invoke picks one of three routes. City/state and
 * external lookups send a String payload and are parsed as plain JSON by parseJson. The
 * public-certificate call encrypts its BaseRequest with AesCipher and no key. Every other endpoint
 * encrypts with a fresh random key, sends that key RSA-wrapped, and decrypts the reply with the
 * same key in parseEncrypted. Thrown exceptions and non-success HTTP statuses all become
 * ErrorResult values through exceptionResult, networkError or the status branches of the parsers.
 */
package com.obdetra.android.credit_card.viewmodels

import android.content.Context
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import app.context.AppContextHolder
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import org.json.JSONObject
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
 * The payload's expected type depends on the endpoint: String for the first two branches of
 * invoke, BaseRequest for the rest. A payload of the wrong type throws ClassCastException, which
 * exceptionResult reports with the engineers-look message.
 */
internal class VerifyPincodeRequestFlow(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val payload: Any?,
) {
    /**
     * The whole result is built before anything is emitted, so every path, failures included,
     * reaches the single emit at the end.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>) {
        val ctx = AppContextHolder.context
        val result: ApiResult<BaseResponseNew<JSONObject>> = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                val path = endpoint.endPath
                try {
                    // A null payload also fails this cast, and the catch below turns that into an
                    // ErrorResult rather than an exception.
                    val http = repository.apiService.fetchCityState(endpoint, payload as String)
                    parseJson(http, path, JsonResponseTokenA().type)
                } catch (e: Exception) {
                    exceptionResult(ctx, e, path)
                }
            }
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val path = endpoint.endPath
                try {
                    val http = repository.apiService.fetchExternal(endpoint, payload as String)
                    parseJson(http, path, JsonResponseTokenB().type)
                } catch (e: Exception) {
                    exceptionResult(ctx, e, path)
                }
            }
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val path = endpoint.endPath
                try {
                    val baseRequest = payload as BaseRequest
                    // The caller's BaseRequest is changed in place, so its data field holds
                    // ciphertext after this call.
                    baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                    val http = repository.apiService.postEncrypted(endpoint, baseRequest, null)
                    parseEncrypted(ctx, http, path, null, JsonResponseTokenC().type)
                } catch (e: CancellationException) {
                    // A cancelled request is reported as a network error.
                    networkError(ctx)
                } catch (e: Exception) {
                    exceptionResult(ctx, e, path, debugLogFirst = true)
                }
            }
            else -> {
                // The key is generated per call and used twice: to encrypt the request here, and
                // as the decryption key passed to parseEncrypted.
                val key = CryptoHelper.randomString()
                val path = endpoint.endPath
                try {
                    val baseRequest = payload as BaseRequest
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                    val http = repository.apiService.postEncrypted(
                        endpoint, baseRequest, AesCipher.encryptKeyWithRsa(key)
                    )
                    parseEncrypted(ctx, http, path, key, JsonResponseTokenD().type)
                } catch (e: CancellationException) {
                    // On the JVM, kotlinx's CancellationException is this same class, so coroutine
                    // cancellation is caught here and mapped to a result instead of propagating.
                    networkError(ctx)
                } catch (e: Exception) {
                    exceptionResult(ctx, e, path, debugLogFirst = true)
                }
            }
        }
        collector.emit(result)
    }

    /**
     * Uses the same code 9999 and texts as the IOException branch of exceptionResult.
     */
    private fun networkError(ctx: Context): ApiResult<BaseResponseNew<JSONObject>> =
        ApiResult.ErrorResult(
            code = 9999,
            description = ctx.getString(R.string.network_default_err),
            message = ctx.getString(R.string.looks_like_prb),
        )

    /**
     * debugLogFirst only decides whether the "inside exception" debug line is written before or
     * after the data-lake report. It changes nothing about the returned result.
     */
    private fun exceptionResult(
        ctx: Context,
        e: Exception,
        path: String,
        debugLogFirst: Boolean = false,
    ): ApiResult<BaseResponseNew<JSONObject>> {
        e.printStackTrace()
        if (debugLogFirst) AppLogger.logDebug(message = "inside exception")
        // This is a substring match on the path. Errors from the two data-lake endpoints
        // themselves are not passed to DataLakeLogger.logException.
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(ctx, e)
        }
        if (!debugLogFirst) AppLogger.logDebug(message = "inside exception")
        // Both branches use code 9999 and differ only in description. A SocketTimeoutException,
        // which is an IOException, gets network_default_err. A ClassCastException from a bad
        // payload gets our_engineers_look_err.
        return if (e is IOException) {
            ApiResult.ErrorResult(
                code = 9999,
                description = ctx.getString(R.string.network_default_err),
                message = ctx.getString(R.string.looks_like_prb),
            )
        } else {
            ApiResult.ErrorResult(
                code = 9999,
                description = ctx.getString(R.string.our_engineers_look_err),
                message = ctx.getString(R.string.looks_like_prb),
            )
        }
    }

    /**
     * Only a 2xx response with a non-null body gives SuccessResult. A 2xx with no body becomes
     * 909099, and any other status is passed through as the error code.
     */
    private fun parseJson(
        response: Response<JsonElement>,
        path: String,
        type: Type,
    ): ApiResult<BaseResponseNew<JSONObject>> {
        val ctx = AppContextHolder.context
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // Lenient Gson tolerates loosely formatted JSON. The cast to
                // BaseResponseNew<JSONObject> is unchecked, so a mismatch between type and the
                // real content is not caught at this line.
                val dataResponse = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson(body, type) as BaseResponseNew<JSONObject>
                AppLogger.logDebug(message = "data === before return $dataResponse")
                return ApiResult.SuccessResult(response.code(), dataResponse)
            }
            DataLakeLogger.logScreenError(
                ctx, "909099 - Received null body", "", path, null
            )
            return ApiResult.ErrorResult(
                code = 909099,
                description = repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099),
            )
        }

        // For example, a 404 gives ErrorResult(404, errorMessageFor(404),
        // genericErrorMessageFor(404)), after logging "404 - <that message>".
        val code = response.code()
        val msg = repository.errorMessageFor(code)
        DataLakeLogger.logScreenError(
            ctx, "$code - $msg", "", path, null
        )
        return ApiResult.ErrorResult(
            code = code,
            description = msg,
            message = repository.genericErrorMessageFor(code),
        )
    }

    /**
     * publicKey carries the random AES key generated in invoke, or null for the certificate call.
     */
    private fun parseEncrypted(
        ctx: Context,
        response: Response<EncryptedResponse>,
        path: String,
        publicKey: String?,
        type: Type,
    ): ApiResult<BaseResponseNew<JSONObject>> {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // The decryption method is chosen by comparing the path with the certificate
                // endpoint's path, not by the endpoint value itself.
                val data = if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, publicKey)
                }
                AppLogger.logDebug(message = "data === $data")
                // A reply that decrypts to "{}" and one that decrypts to an empty string both
                // return 909090. Only the logged text tells them apart.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(
                        ctx,
                        "909090 - Received Empty {} body",
                        "",
                        path,
                        null
                    )
                    return ApiResult.ErrorResult(
                        code = 909090,
                        description = repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090),
                    )
                }
                if (data == "" || data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        ctx,
                        "909090 - Received Empty body",
                        "",
                        path,
                        null
                    )
                    return ApiResult.ErrorResult(
                        code = 909090,
                        description = repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090),
                    )
                }
                // The decrypted string is deserialized the same lenient, unchecked way as in
                // parseJson.
                val dataResponse = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson(data, type) as BaseResponseNew<JSONObject>
                return ApiResult.SuccessResult(response.code(), dataResponse)
            }
            DataLakeLogger.logScreenError(
                ctx, "909099 - Received null body", "", path, null
            )
            return ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }

        val code = response.code()
        // A 503 reads the server's own statusDes and statusMsg from the error body. Unlike other
        // failures, it is not logged to DataLakeLogger.
        if (code == 503) {
            // With no error body, the code falls back to the repository's messages for 503.
            val errBody = response.errorBody()
                ?: return ApiResult.ErrorResult(
                    code,
                    repository.errorMessageFor(code),
                    message = repository.genericErrorMessageFor(code)
                )
            return try {
                val err = GsonBuilder().setLenient().create()
                    .fromJson(errBody.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(code, err.statusDes, message = err.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ErrorResult(
                    code,
                    repository.errorMessageFor(code),
                    message = repository.genericErrorMessageFor(code)
                )
            }
        }

        // Every other non-success status is logged and mapped in the same way as in parseJson.
        val msg = repository.errorMessageFor(code)
        DataLakeLogger.logScreenError(ctx, "$code - $msg", "", path, null)
        return ApiResult.ErrorResult(code, msg, message = repository.genericErrorMessageFor(code))
    }
}
