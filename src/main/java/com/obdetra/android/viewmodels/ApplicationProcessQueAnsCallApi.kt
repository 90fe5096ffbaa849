/*
 * Sends one request for a question-and-answer screen and emits its outcome as a single ApiResult
 * into the calling Flow. The endpoint picks one of four paths. The certificate endpoint and the
 * default path post a BaseRequest whose data is encrypted, then decrypt the reply before parsing
 * it. The external lookup endpoints and the city/state endpoint send a plain String and parse the
 * body as it arrives. Every path ends in a SuccessResult that holds the HTTP code and the parsed
 * BaseResponseNew, or in an ErrorResult whose text comes from the repository's lookups, from the
 * server's error body, or from string resources.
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
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository

/**
 * Turns one API call into exactly one ApiResult on the collector unless it is cancelled. Failures
 * inside the try blocks other than cancellation never escape as exceptions; they become an
 * ErrorResult whose code tells them apart: 909090 for
 * an empty decrypted body, 909099 for a missing body, 9999 for exceptions, and the HTTP status for
 * other non-success replies.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>>.callApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
) {
    // The when is used as an expression, so the last expression of the chosen arm is the value
    // emitted, and emit runs once, after that arm finishes. An exception rethrown from an arm
    // leaves the function before emit is reached, so nothing is emitted for that call.
    emit(
        when (endpoint) {
            // Certificate fetch: the payload is encrypted with AesCipher.encrypt and a null key,
            // and null is passed where the default path passes an RSA-wrapped key, so no
            // per-request key exists here.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                // endPath is read before the try so that the catch blocks can use it to log and to
                // filter.
                val endPath = endpoint.endPath
                try {
                    // If the request is not a BaseRequest, the ClassCastException is caught by the
                    // generic handler below and becomes a 9999 ErrorResult with the "our
                    // engineers" text.
                    val baseRequest = request as BaseRequest
                    // The caller's BaseRequest is changed in place: after this line its data field
                    // holds ciphertext instead of the original payload.
                    baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                    val response = repository.apiService.postEncrypted(endpoint, baseRequest, null)
                    // On a Retrofit Response, isSuccessful holds only for status codes 200 to 299.
                    // Every other code goes to the status handling in the outer else.
                    if (response.isSuccessful) {
                        // body() can be null even on a 2xx reply, and that case is reported with
                        // code 909099 instead of being parsed.
                        val apiResponse = response.body()
                        if (apiResponse != null) {
                            var responseData: String
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                                // The certificate reply is decrypted with AesCipher.decrypt and no
                                // key, which matches the keyless encryption of the request.
                                responseData =
                                    AesCipher.decrypt(apiResponse.response, null)
                            else
                                responseData = AesCipher.decryptPrefixedIv(apiResponse.response, null)
                            // The decrypted plaintext is written to the debug log in full.
                            AppLogger.logDebug(message = "data === $responseData")

                            // The literal "{}" is checked before the empty-string case. Both give
                            // 909090, and only the logged text differs: a decrypted body of "{}"
                            // logs "Received Empty {} body", while "" logs "Received Empty body".
                            if (responseData.equals("{}")) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                // Both the error text and the user-facing message come from the
                                // repository, keyed by the 909090 code.
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else if (responseData.isEmpty()) {
                                // An empty string after decryption is treated the same way as
                                // "{}": nothing is parsed and no SuccessResult is produced.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // Lenient Gson accepts loosely formed JSON. If the text still
                                // cannot be parsed, the exception reaches the outer catch and
                                // becomes a 9999 ErrorResult.
                                val gson =
                                    GsonBuilder().setLenient().create()
                                // The anonymous TypeToken subclass keeps the generic arguments
                                // available at runtime, so Gson builds BaseResponseNew with
                                // ApplicationProcessQueAns inside it instead of a raw map.
                                var data: BaseResponseNew<ApplicationProcessQueAns> =
                                    gson.fromJson(
                                        responseData,
                                        object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                    )
                                // The real HTTP status is passed through, for example 200, next to
                                // the parsed object.
                                ApiResult.SuccessResult(response.code(), data)
                            }
                        } else {
                            // A successful status with no body is logged to the data lake as
                            // 909099 before the error is returned.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Every non-2xx status except 503 is logged with its repository message
                        // and returned under that status. A 503 goes down its own path and is
                        // never sent to DataLakeLogger.
                        if (response.code() != 503) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            // For example, a 404 gives ErrorResult(404, errorMessageFor(404),
                            // genericErrorMessageFor(404)).
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            // A 503 may carry a readable error body from the server
                            val error = response.errorBody()
                            // With no error body to read, a 503 falls back to the repository's
                            // texts for 503.
                            if (error == null) {
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                // This inner try keeps an unreadable or malformed 503 body from
                                // reaching the outer handler. Such a body still yields a 503
                                // ErrorResult with repository texts, not a 9999.
                                try {
                                    val gson =
                                        GsonBuilder().setLenient().create()
                                    // error.string() reads the whole OkHttp error body. The body
                                    // can be consumed only once, so it is not read anywhere else.
                                    val errorResponse: HttpErrorResponse =
                                        gson.fromJson(
                                            error.string(),
                                            HttpErrorResponse::class.java
                                        )
                                    // The server's own statusDes and statusMsg are shown in place
                                    // of the repository's texts, and the status stays 503.
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        errorResponse.statusDes,
                                        message = errorResponse.statusMsg
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        message = repository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the collecting coroutine stops
                    throw e
                } catch (e: Exception) {
                    // Any other exception thrown while building, sending, decrypting or parsing
                    // ends up here and is turned into a 9999 result.
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    // IOException, usually a transport failure, is reported with the network text.
                    // Any other exception gets the "our engineers" text. Both share the same code,
                    // 9999, and the same follow-up message.
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        // Non-I/O failures such as ClassCastException, JSON syntax errors or
                        // decryption errors are reported here.
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
            // These three endpoints take a String request and fetch without encryption or
            // decryption. A non-2xx reply, 503 included, is handled as a plain status error.
            ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API, ApiEndpoint.FETCH_IFSC_CODE_DETAILS -> {
                val endPath = endpoint.endPath
                try {
                    // If request is not a String, the cast throws, and the failure becomes a 9999
                    // ErrorResult in the catch below.
                    val response =
                        repository.apiService.fetchExternal(endpoint, request as String)
                    if (response.isSuccessful) {
                        val data = response.body()
                        // A non-null body is parsed directly. Unlike the encrypted paths, there
                        // are no "{}" or empty-body checks, so such a body goes straight to Gson.
                        if (data != null) {
                            val responseData = data
                            val gson = GsonBuilder().setLenient().create()
                            // This parses into the same BaseResponseNew<ApplicationProcessQueAns>
                            // type as the encrypted paths, so callers get a single result shape
                            // whichever endpoint was used.
                            var data: BaseResponseNew<ApplicationProcessQueAns> =
                                gson.fromJson(
                                    responseData,
                                    object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                )
                            // The parsed object is logged through its toString before it is
                            // returned.
                            AppLogger.logDebug(message = "data === before return $data")
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            // A 2xx reply with no body is reported as 909099, the same way as on
                            // the encrypted paths.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Every failing status is logged and returned under that status, with no
                        // attempt to read the error body.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions from the request, the cast or the parsing are handled here.
                    e.printStackTrace()
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    AppLogger.logDebug(message = "inside exception")
                    // As on the encrypted paths, the exception type decides which resource text
                    // goes with code 9999.
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
            // City/state lookup follows the same plain-String flow as the external lookups, but
            // the call goes through fetchCityState.
            ApiEndpoint.FETCH_CITY_STATE -> {
                val endPath = endpoint.endPath
                try {
                    // The request is passed as a String, and a wrong type fails the cast and ends
                    // in a 9999 result.
                    val response =
                        repository.apiService.fetchCityState(endpoint, request as String)
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null) {
                            val responseData = data
                            val gson = GsonBuilder().setLenient().create()
                            var data: BaseResponseNew<ApplicationProcessQueAns> =
                                gson.fromJson(
                                    responseData,
                                    object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                )
                            AppLogger.logDebug(message = "data === before return $data")
                            // The HTTP status and the parsed object are wrapped together as the
                            // success value.
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            // A missing body gets the 909099 code and its repository texts.
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            endPath,
                            null
                        )
                        // The failing status code is passed through unchanged as the error code.
                        ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    AppLogger.logDebug(message = "inside exception")
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
            else -> {
                // Default path for every other endpoint: an encrypted BaseRequest, with the
                // per-request key sent RSA-wrapped.
                val endPath = endpoint.endPath
                // Fresh key per request: encrypts the payload and is sent along in encoded form
                val requestKey: String = CryptoHelper.randomString()
                // requestKey is created before the try and stays the same for the whole call,
                // because it both encrypts the request and decrypts the reply.
                try {
                    // The cast happens inside the try, so a wrong request type becomes a 9999
                    // ErrorResult and no exception escapes.
                    val baseRequest = request as BaseRequest
                    // The caller's BaseRequest is overwritten in place with ciphertext made by
                    // CryptoHelper.encryptAes under requestKey.
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, requestKey)
                    // The random key is wrapped with RSA through AesCipher, and only this wrapped
                    // form travels with the request.
                    val encodedKey = AesCipher.encryptKeyWithRsa(requestKey)
                    // The wrapped key goes in the third argument, the slot the certificate path
                    // fills with null.
                    val response = repository.apiService.postEncrypted(endpoint, baseRequest, encodedKey)
                    // Only 2xx replies move on to decryption. Any other status goes to the status
                    // handling below.
                    if (response.isSuccessful) {
                        val apiResponse = response.body()
                        if (apiResponse != null) {
                            // Replies on this path are decrypted with decryptPrefixedIv and the
                            // same requestKey, so the key generated above must not be replaced
                            // between sending and decrypting.
                            var responseData: String
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                                responseData =
                                    AesCipher.decrypt(apiResponse.response, null)
                            else
                                responseData = AesCipher.decryptPrefixedIv(apiResponse.response, requestKey)
                            // The decrypted reply is logged in full at debug level before it is
                            // checked.
                            AppLogger.logDebug(message = "data === $responseData")

                            // The same checks as the certificate path: "{}" first, then the empty
                            // string, both mapped to 909090 with different log text.
                            if (responseData.equals("{}")) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else if (responseData.isEmpty()) {
                                // An empty plaintext is logged as "Received Empty body" and
                                // returned as 909090.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // Lenient parsing. Malformed JSON throws, and the outer catch
                                // turns it into 9999.
                                val gson =
                                    GsonBuilder().setLenient().create()
                                var data: BaseResponseNew<ApplicationProcessQueAns> =
                                    gson.fromJson(
                                        responseData,
                                        object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                    )
                                // Success carries the real HTTP code next to the decoded object.
                                ApiResult.SuccessResult(response.code(), data)
                            }
                        } else {
                            // A 2xx reply without a body becomes 909099, and nothing is decrypted.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // As on the certificate path, only non-503 failures are logged to the data
                        // lake.
                        if (response.code() != 503) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            // A 503 may carry a readable error body from the server
                            val error = response.errorBody()
                            // A 503 with no error body gets the repository texts for 503.
                            if (error == null) {
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                // If parsing the error body fails, the result falls back to
                                // repository texts and keeps code 503, so the outer handler is not
                                // reached.
                                try {
                                    val gson =
                                        GsonBuilder().setLenient().create()
                                    val errorResponse: HttpErrorResponse =
                                        gson.fromJson(
                                            error.string(),
                                            HttpErrorResponse::class.java
                                        )
                                    // The server-supplied status description and message replace
                                    // the repository texts.
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        errorResponse.statusDes,
                                        message = errorResponse.statusMsg
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        message = repository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the collecting coroutine stops
                    throw e
                } catch (e: Exception) {
                    // Anything else thrown during encryption, transport, decryption or parsing
                    // lands here.
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // An exception is forwarded to DataLakeLogger.logException only when endPath
                    // contains neither data-lake path. Failures while sending data-lake records
                    // are therefore not reported through the same logger.
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    }
                    // IOException gets the network text and every other exception the "our
                    // engineers" text, both under code 9999.
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        // Decryption failures, cast failures and JSON errors all end here with the
                        // generic text.
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
        })
}
