/*
 * Sends one request for the given endpoint and emits the outcome as a single ApiResult holding a
 * BaseResponseNew<JsonObject>. invoke chooses the transport. FETCH_CITY_STATE and three other
 * lookup endpoints send the String request as is and parse the JSON body. The other endpoints
 * encrypt the data field of a BaseRequest, post it, then decrypt the reply before parsing.
 * processPlain and processEncrypted turn the HTTP status and body state into error codes, and
 * handleException turns thrown exceptions into code 9999. The only state shared between the
 * methods is the constructor fields; each call creates its own AES key as a local value.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * request must be a String for the four lookup endpoints and a BaseRequest for every other
 * endpoint. The encrypted paths overwrite the BaseRequest's data field. endpoint picks the branch
 * in invoke, and its endPath is used in every log entry.
 */
internal class CheckoutApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any
) {
    /**
     * Exactly one result is emitted per call; request failures arrive as ErrorResult, not as
     * exceptions.
     */
    suspend fun invoke(flowCollector: FlowCollector<ApiResult<BaseResponseNew<JsonObject>>>) {
        val endPath = endpoint.endPath
        val result: ApiResult<BaseResponseNew<JsonObject>> = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> plainCall(endPath) {
                // These endpoints take the request as a raw String; any other type fails the cast
                // and yields the 9999 engineers error.
                repository.apiService.fetchCityState(endpoint, request as String)
            }
            // Unlike FETCH_CITY_STATE, these three call fetchExternal. All four plain endpoints
            // share processPlain's parsing and error codes.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> plainCall(endPath) {
                repository.apiService.fetchExternal(endpoint, request as String)
            }
            // The certificate request is encrypted and its reply decrypted by AesCipher with a
            // null key. No RSA-wrapped key is passed to postEncrypted, unlike in
            // defaultEncryptedCall.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> encryptedCall(
                endPath = endPath,
                send = {
                    val body = request as BaseRequest
                    body.data = AesCipher.encrypt(body.data, null)
                    repository.apiService.postEncrypted(endpoint, body, null)
                },
                decrypt = { AesCipher.decrypt(it, null) },
            )
            else -> defaultEncryptedCall(endPath)
        }
        // emit sits outside every try block, so an exception thrown by the collector propagates to
        // the caller of invoke.
        flowCollector.emit(result)
    }

    /**
     * Every Exception is caught here, including java.util.concurrent.CancellationException.
     * Cancellation on this path therefore goes through handleException, is logged, and yields 9999
     * with the engineers message.
     */
    private suspend fun plainCall(
        endPath: String,
        send: suspend () -> Any,
    ): ApiResult<BaseResponseNew<JsonObject>> =
        try {
            processPlain(send(), endPath)
        } catch (e: Exception) {
            handleException(e, endPath)
        }

    /**
     * randomString runs before encryptedCall's try block, so a failure to create the key escapes
     * invoke as an exception instead of an ErrorResult.
     */
    private suspend fun defaultEncryptedCall(endPath: String): ApiResult<BaseResponseNew<JsonObject>> {
        // One key per invoke: the send lambda uses it to encrypt the request, and the decrypt
        // lambda needs the same key to read the reply, so it must be created outside both.
        val aesEncryptionKey = CryptoHelper.randomString()
        // The send lambda overwrites the caller's BaseRequest.data with ciphertext, so invoking
        // again with the same request object encrypts data that is already encrypted. The
        // GET_PUBLIC_CERTIFICATE check in decrypt only matters for another endpoint sharing that
        // endPath, because invoke routes GET_PUBLIC_CERTIFICATE to its own branch.
        return encryptedCall(
            endPath = endPath,
            send = {
                val body = request as BaseRequest
                body.data = CryptoHelper.encryptAes(body.data, aesEncryptionKey)
                repository.apiService.postEncrypted(endpoint, body, AesCipher.encryptKeyWithRsa(aesEncryptionKey))
            },
            decrypt = { response ->
                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(response, null)
                else AesCipher.decryptPrefixedIv(response, aesEncryptionKey)
            },
        )
    }

    private suspend fun encryptedCall(
        endPath: String,
        send: suspend () -> Any,
        decrypt: (String) -> String,
    ): ApiResult<BaseResponseNew<JsonObject>> =
        try {
            // send() runs inside the try, so a failed cast of request or a failed encryption also
            // ends as an error result, not a thrown exception.
            processEncrypted(send(), endPath, decrypt)
        } catch (e: CancellationException) {
            // Cancellation becomes a 9999 result with the network message. It is not rethrown, no
            // stack trace is printed and nothing is logged.
            ApiResult.ErrorResult(9999,
                AppContextHolder.getContext()
                    .getString(R.string.network_default_err),
                null,
                AppContextHolder.getContext()
                    .getString(R.string.looks_like_prb)
            )
        } catch (e: Exception) {
            // logBeforeReport only moves the debug line ahead of the data-lake report. The
            // resulting codes and texts match those of plainCall.
            handleException(e, endPath, logBeforeReport = true)
        }

    private fun processPlain(response: Any?, endPath: String): ApiResult<BaseResponseNew<JsonObject>> {
        // If the service returns another type, either cast throws ClassCastException, which
        // plainCall's catch turns into 9999 with the engineers message.
        val response = response as Response<*>
        return if (response.isSuccessful()) {
            val body = response.body() as JsonElement?
            if (body != null) {
                // The anonymous TypeToken subclass keeps the generic type for Gson. The lenient
                // Gson instance accepts loosely formatted JSON.
                val type =
                    object : TypeToken<BaseResponseNew<JsonObject?>?>() {}.type
                val data =
                    GsonBuilder()
                        .setLenient().create()
                        .fromJson<BaseResponseNew<JsonObject>>(body, type)
                AppLogger.logDebug(message = "data === before return $data")
                // The result carries the actual HTTP status, for example 200 or 201, rather than a
                // fixed code.
                ApiResult.SuccessResult(response.code(), data)
            } else {
                // A successful status with no body is reported as 909099, not as success with null
                // data.
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "${909099} - Received null body",
                    "",
                    endPath,
                    null
                )
                ApiResult.ErrorResult(909099,
                    repository.errorMessageFor(909099),
                    null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // For a non-2xx status the log text is the code followed by the repository message for
            // it, and the result keeps the same code. Plain calls never parse the error body,
            // including for 503.
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(response.code(),
                repository.errorMessageFor(response.code()),
                null,
                repository.genericErrorMessageFor(response.code())
            )
        }
    }

    private fun processEncrypted(response: Any?, endPath: String, decrypt: (String) -> String): ApiResult<BaseResponseNew<JsonObject>> {
        // A failed cast here throws into encryptedCall's catch and becomes a 9999 result.
        val response = response as Response<*>
        return if (response.isSuccessful()) {
            val body = response.body() as EncryptedResponse?
            if (body != null) {
                // A decrypt failure throws here and reaches handleException through encryptedCall,
                // giving a 9999 result.
                val payload = decrypt(body.response)
                AppLogger.logDebug(message = "data === $payload")
                when {
                    // "{}" is checked before isEmpty. Both map to 909090 but log different texts.
                    payload == "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${909090} - Received Empty {} body",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }
                    // This branch is only reached when the payload is not "{}". A payload of only
                    // whitespace is not empty, so it goes on to Gson.
                    payload.isEmpty() -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${909090} - Received Empty body",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }
                    else -> {
                        // Decrypted text that is not valid JSON makes Gson throw, and
                        // encryptedCall's catch turns that into 9999.
                        val type =
                            object : TypeToken<BaseResponseNew<JsonObject?>?>() {}.type
                        val data =
                            GsonBuilder()
                                .setLenient().create()
                                .fromJson<BaseResponseNew<JsonObject>>(payload, type)
                        // Success requires a 2xx status, a non-null body, and a decrypted payload
                        // that is neither "{}" nor empty.
                        ApiResult.SuccessResult(response.code(), data)
                    }
                }
            } else {
                // A 2xx status with a null body gives 909099 here, just as in processPlain.
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "${909099} - Received null body",
                    "",
                    endPath,
                    null
                )
                ApiResult.ErrorResult(909099,
                    repository.errorMessageFor(909099),
                    null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else if (response.code() == 503) {
            // A 503 may carry a server error body with its own status texts
            if (response.errorBody() == null) {
                // A 503 with no error body returns the repository texts for 503.
                ApiResult.ErrorResult(response.code(),
                    repository.errorMessageFor(response.code()),
                    null,
                    repository.genericErrorMessageFor(response.code())
                )
            } else {
                // If the 503 error body cannot be parsed, this falls back to the repository texts
                // for 503. Neither 503 branch writes a data-lake log.
                try {
                    // string() consumes the error body. An empty body makes Gson return null, and
                    // the non-null cast then throws, so that case also ends in the fallback below.
                    val errorResponse =
                        GsonBuilder()
                            .setLenient().create().fromJson(
                                response.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            ) as HttpErrorResponse
                    // statusDes becomes the message and statusMsg the detail, the reverse of their
                    // order in the response type.
                    ApiResult.ErrorResult(response.code(),
                        errorResponse.statusDes,
                        null, errorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    // The stack trace is printed here, but nothing is sent to the data lake.
                    e.printStackTrace()
                    ApiResult.ErrorResult(response.code(),
                        repository.errorMessageFor(response.code()),
                        null,
                        repository.genericErrorMessageFor(response.code())
                    )
                }
            }
        } else {
            // Every non-2xx status other than 503 is logged and mapped to the repository texts for
            // that code.
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(response.code(),
                repository.errorMessageFor(response.code()),
                null,
                repository.genericErrorMessageFor(response.code())
            )
        }
    }

    // Encrypted calls write the debug log before reporting the exception, plain calls after it
    private fun handleException(e: Exception, endPath: String, logBeforeReport: Boolean = false): ApiResult<BaseResponseNew<JsonObject>> {
        // The stack trace is printed for every exception before any logging.
        e.printStackTrace()
        if (logBeforeReport) AppLogger.logDebug(message = "inside exception")
        // Failures of the data-lake endpoints themselves are not sent to
        // DataLakeLogger.logException. contains() also matches any path that embeds either of
        // them.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            DataLakeLogger.logException(
                AppContextHolder.getContext(),
                e
            )
        if (!logBeforeReport) AppLogger.logDebug(message = "inside exception")
        // Every exception maps to code 9999. Only IOException gets the network message; anything
        // else gets the engineers message.
        return if (e is IOException) {
            ApiResult.ErrorResult(9999,
                AppContextHolder.getContext()
                    .getString(R.string.network_default_err),
                null,
                AppContextHolder.getContext()
                    .getString(R.string.looks_like_prb)
            )
        } else {
            // This covers ClassCastException, JSON parse failures and, on the plain path,
            // cancellation.
            ApiResult.ErrorResult(9999,
                AppContextHolder.getContext()
                    .getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.getContext()
                    .getString(R.string.looks_like_prb)
            )
        }
    }
}
