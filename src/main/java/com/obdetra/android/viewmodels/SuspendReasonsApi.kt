/*
 * Runs one request for an ApiEndpoint and emits a single ApiResult wrapping a
 * BaseResponseNew<String> to the given collector. invoke picks the transport by endpoint. Four
 * JSON endpoints send the raw String unencrypted. GET_PUBLIC_CERTIFICATE encrypts its BaseRequest
 * without a session key. Every other endpoint uses a fresh random key that is RSA-encrypted and
 * sent with the request. All replies go through handleResponse, which turns HTTP failures and null
 * bodies into ErrorResults before a parser runs. Exceptions thrown during the request or parsing
 * become ErrorResults instead of escaping.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SuspendReasonsApi {
class ApiRequest {
    /**
     * raw must be a String for the four JSON endpoints and a BaseRequest for all others. A wrong
     * type throws ClassCastException inside the try, and that is reported as the generic
     * non-network error.
     */
    class CallApi(
        private val endpoint: ApiEndpoint,
        private val repository: ApiRepository,
        private val raw: Any?
    ) {
        /**
         * Lenient, so slightly malformed JSON still parses. One instance serves both parsers and
         * the 503 error-body reader.
         */
        private val gson: Gson = GsonBuilder().setLenient().create()
        /**
         * Emits exactly once, after the whole try has produced its value.
         */
        suspend fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<String>>>) {
            val endPath = endpoint.endPath
            // Cancellation of the JSON calls is handled like any other failure
            val jsonEndpoint = endpoint == ApiEndpoint.FETCH_CITY_STATE ||
                endpoint == ApiEndpoint.FETCH_IFSC_CODE_DETAILS ||
                endpoint == ApiEndpoint.GOOGLE_PLACE_API ||
                endpoint == ApiEndpoint.GOOGLE_GEOCODER_API
            val result: ApiResult<BaseResponseNew<String>> = try {
                when (endpoint) {
                    // JSON-based endpoints
                    ApiEndpoint.FETCH_CITY_STATE -> {
                        // City/state uses its own service method, and the other three JSON
                        // endpoints share fetchExternal. Both return a JsonElement that is parsed
                        // without decryption.
                        val response = repository.apiService.fetchCityState(endpoint, raw as String)
                        handleJsonResponse(response, endPath)
                    }
                    ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                    ApiEndpoint.GOOGLE_PLACE_API,
                    ApiEndpoint.GOOGLE_GEOCODER_API -> {
                        val response = repository.apiService.fetchExternal(endpoint, raw as String)
                        handleJsonResponse(response, endPath)
                    }

                    // Special handling for the public certificate
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                        // The caller's BaseRequest is changed in place and its data is replaced by
                        // the ciphertext. The same request object passed twice would therefore be
                        // encrypted twice.
                        val baseRequest = raw as BaseRequest
                        baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                        val response = repository.apiService.postEncrypted(endpoint, baseRequest, null)
                        // With no session key, the reply is decrypted by the same null-key
                        // AesCipher call.
                        handleEncryptedResponse(response, endPath) { encoded ->
                            AesCipher.decrypt(
                                encoded,
                                null
                            )
                        }
                    }

                    // Default encrypted path
                    else -> {
                        // A fresh key for each call. It encrypts the request data, is sent
                        // RSA-encrypted as the third argument of postEncrypted, and is captured by
                        // the decode lambda below. The reply is therefore decrypted with the same
                        // key that encrypted the request.
                        val tmpKey = CryptoHelper.randomString()
                        val baseRequest = raw as BaseRequest
                        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, tmpKey)
                        val encKey = AesCipher.encryptKeyWithRsa(tmpKey)
                        val response = repository.apiService.postEncrypted(endpoint, baseRequest, encKey)
                        handleEncryptedResponse(response, endPath) { encoded ->
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encoded, null)
                            } else {
                                // Replies on this path are decrypted with decryptPrefixedIv and
                                // the tmpKey captured above.
                                AesCipher.decryptPrefixedIv(encoded, tmpKey)
                            }
                        }
                    }
                }
            } catch (ce: CancellationException) {
                // JSON endpoints go through exceptionResult like any failure, including the
                // data-lake report. Encrypted endpoints directly get the code-9999 network-error
                // ErrorResult, with no logging or reporting.
                if (jsonEndpoint) {
                    exceptionResult(ce, endPath, true)
                } else {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(com.obdetra.android.R.string.network_default_err),
                        null,
                        AppContextHolder.getContext().getString(com.obdetra.android.R.string.looks_like_prb)
                    )
                }
            } catch (e: Exception) {
                // Covers any other Exception, including ClassCastException from a wrong raw type
                // and failures inside decryption or Gson parsing.
                exceptionResult(e, endPath, jsonEndpoint)
            }
            collector.emit(result)
        }

        /**
         * Reports a thrown exception and maps it to an ErrorResult with code 9999. An IOException
         * gets the network_default_err text and anything else gets our_engineers_look_err, both
         * paired with looks_like_prb. jsonEndpoint only decides whether the debug log comes before
         * or after the data-lake report.
         */
        private fun exceptionResult(
            e: Exception,
            endPath: String,
            jsonEndpoint: Boolean
        ): ApiResult<BaseResponseNew<String>> {
            e.printStackTrace()
            if (!jsonEndpoint) {
                AppLogger.logDebug(message = "inside exception")
            }
            // Failures of the data lake calls are not reported to the data lake again
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                // The check uses contains, so any path that includes either data-lake path is
                // skipped as well.
                DataLakeLogger.logException(
                    AppContextHolder.getContext(),
                    e
                )
            }
            if (jsonEndpoint) {
                AppLogger.logDebug(message = "inside exception")
            }
            return if (e is IOException) {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.getContext().getString(com.obdetra.android.R.string.network_default_err),
                    null,
                    AppContextHolder.getContext().getString(com.obdetra.android.R.string.looks_like_prb)
                )
            } else {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.getContext().getString(com.obdetra.android.R.string.our_engineers_look_err),
                    null,
                    AppContextHolder.getContext().getString(com.obdetra.android.R.string.looks_like_prb)
                )
            }
        }

        /**
         * Parses a plain JSON reply straight into the envelope. A 503 on these endpoints is not
         * read for an error body, and it is logged like any other HTTP failure.
         */
        private fun handleJsonResponse(
            resp: Response<JsonElement>,
            path: String
        ): ApiResult<BaseResponseNew<String>> {
            return handleResponse(resp, path, false) { body, code ->
                val type =
                    object : TypeToken<BaseResponseNew<String>>() {}.type
                val resultObj = gson.fromJson<BaseResponseNew<String>>(body, type)
                AppLogger.logDebug(message = "data === before return $resultObj")
                ApiResult.SuccessResult(code, resultObj)
            }
        }

        /**
         * Decrypts the reply with the given decode function. An empty string or a literal {}
         * becomes code 909090 after a screen error is logged. Any other plaintext is parsed into
         * the envelope. Exceptions from decode are caught by invoke.
         */
        private fun handleEncryptedResponse(
            resp: Response<EncryptedResponse>,
            path: String,
            decode: (String) -> String
        ): ApiResult<BaseResponseNew<String>> {
            return handleResponse(resp, path, true) { enc, code ->
                val plain = decode(enc.response)
                AppLogger.logDebug(message = "data === $plain")
                when {
                    // This is an exact string comparison, so {} with surrounding whitespace is not
                    // matched here and goes on to parsing.
                    plain == "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909090 - Received Empty {} body",
                            "",
                            path,
                            null
                        )
                        ApiResult.ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }

                    plain.isEmpty() -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909090 - Received Empty body",
                            "",
                            path,
                            null
                        )
                        ApiResult.ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }

                    else -> {
                        val type =
                            object : TypeToken<BaseResponseNew<String>>() {}.type
                        val resultObj = gson.fromJson<BaseResponseNew<String>>(plain, type)
                        ApiResult.SuccessResult(code, resultObj)
                    }
                }
            }
        }

        // Generic handler that takes a lambda for processing body and code;
        // readServiceUnavailableBody turns on parsing the error body of a 503 response
        private fun <T : Any> handleResponse(
            resp: Response<T>,
            path: String,
            readServiceUnavailableBody: Boolean,
            onSuccess: (T, Int) -> ApiResult<BaseResponseNew<String>>
        ): ApiResult<BaseResponseNew<String>> {
            // HTTP failures return before the body is read. Only a 503 with
            // readServiceUnavailableBody set tries the server's error body, and that branch logs
            // no screen error.
            if (!resp.isSuccessful) {
                val code = resp.code()
                return if (code == 503 && readServiceUnavailableBody) {
                    // When the error body is missing or cannot be parsed, the repository's
                    // messages for the code are used. string() consumes the body, so it is read
                    // only once.
                    val errorBody = resp.errorBody()
                    if (errorBody != null) {
                        try {
                            val errorResponse: HttpErrorResponse =
                                gson.fromJson(errorBody.string(), HttpErrorResponse::class.java)
                            // For a parsed 503 body, the server's statusDes and statusMsg replace
                            // the repository's messages.
                            ApiResult.ErrorResult(
                                code,
                                errorResponse.statusDes,
                                null,
                                errorResponse.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResult.ErrorResult(
                                code,
                                repository.errorMessageFor(code),
                                null,
                                repository.genericErrorMessageFor(code)
                            )
                        }
                    } else {
                        ApiResult.ErrorResult(
                            code,
                            repository.errorMessageFor(code),
                            null,
                            repository.genericErrorMessageFor(code)
                        )
                    }
                } else {
                    // Every other failure, such as a 404 or a 503 on a JSON endpoint, is logged
                    // with its code and the repository's message before it is returned.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        code.toString() + " - " + repository.errorMessageFor(code),
                        "",
                        path,
                        null
                    )
                    ApiResult.ErrorResult(
                        code,
                        repository.errorMessageFor(code),
                        null,
                        repository.genericErrorMessageFor(code)
                    )
                }
            }
            // A successful status with no body becomes code 909099 and is logged as a screen
            // error.
            val body = resp.body()
                ?: return run {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909099 - Received null body",
                        "",
                        path,
                        null
                    )
                    ApiResult.ErrorResult(
                        909099,
                        repository.errorMessageFor(909099),
                        null,
                        repository.genericErrorMessageFor(909099)
                    )
                }
            // Only a successful response with a body reaches the parser, which receives the real
            // HTTP status code.
            return onSuccess(body, resp.code())
        }
    }
}
}
