/*
 * Sends one network request chosen by the ApiEndpoint value and turns the outcome into an
 * ApiResult carrying BaseResponseNew<PrepopulateCityStateResponse>. FETCH_CITY_STATE and the three
 * external endpoints pass a String body through fetchCityState or fetchExternal and parse the raw
 * body with lenient Gson. GET_PUBLIC_CERTIFICATE and all other endpoints pass a BaseRequest
 * through postEncrypted: its data is AES-encrypted first, and the response field is decrypted
 * before parsing. Every path writes the shared responseData variable, and the function reads it
 * once after the when block.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder as ContextProvider
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository as FibeRepository
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import com.obdetra.android.utility.ErrorLogger

/**
 * Runs one request for the given endpoint and emits exactly one ApiResult after the when block.
 * Failures thrown while the request runs, other than cancellation, become ApiResult.Error values
 * instead of propagating. The
 * expected type of body depends on the branch: a String for the plain GET-style endpoints and a
 * BaseRequest for the encrypted ones.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>>.callApi(
    api: ApiEndpoint,
    repository: FibeRepository,
    body: Any?
) {
    // lateinit lets each branch assign its own result; reading it before assignment throws
    // UninitializedPropertyAccessException, so any new path inside the when must set it before
    // control reaches emit.
    lateinit var responseData: ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>
    // Branches differ in request shape (String versus BaseRequest), service method and whether the
    // payload is encrypted; the error mapping is repeated in each so that codes and messages stay
    // the same across branches.
    when (api) {
        // endPath is read outside the try so the catch block can still use it when the call itself
        // throws.
        ApiEndpoint.FETCH_CITY_STATE -> {
            val endPath = api.endPath
            try {
                val apiService = repository.apiService
                // The cast sits inside the try, so a non-String body throws ClassCastException,
                // which the catch maps to the 9999 engineers error rather than crashing the
                // caller.
                val response = apiService.fetchCityState(api, body as String)
                // isSuccessful covers HTTP codes 200 to 299; any other code goes to the else
                // branch and is reported with that code.
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        // The anonymous TypeToken subclass keeps the generic arguments at runtime,
                        // which Gson needs to build a BaseResponseNew whose payload is a
                        // PrepopulateCityStateResponse rather than a raw map.
                        val type: Type =
                            object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type
                        // A new lenient Gson instance is built on every call; lenient mode accepts
                        // JSON that a strict parser would reject, and a syntax error still throws
                        // and lands in the catch below.
                        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PrepopulateCityStateResponse>>(
                            responseBody,
                            type
                        )
                        AppLogger.logDebug(message = "data === before return $data")
                        // Success keeps the real HTTP code, for example 200, together with the
                        // parsed object.
                        responseData = ApiResult.Success(response.code(), data)
                    } else {
                        // A 2xx response with no body is still treated as a failure; it is logged
                        // with the endpoint path before the error is built.
                        ErrorLogger.logApiError(
                            ContextProvider.getContext(),
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        // The null-body case uses the fixed code 909099, so the caller sees that
                        // code instead of the HTTP status.
                        responseData = ApiResult.Error(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // For example, a 404 is logged as "404 - " followed by errorMessageFor(404),
                    // and the same code is then placed in the result.
                    ErrorLogger.logApiError(
                        ContextProvider.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    // errorMessageFor gives the first message argument and genericErrorMessageFor
                    // gives the named message, both looked up by the same code.
                    responseData = ApiResult.Error(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                // Coroutine cancellation on the JVM uses this exception type, so it must be
                // rethrown; catching it would keep a cancelled collector running and emit a result
                // nobody awaits.
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorLogger.logException(ContextProvider.getContext(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                // Only IOException gets the network message. Any other exception gets the generic
                // engineers message, and all of them use code 9999. Cancellation is rethrown.
                responseData = if (e is IOException) {
                    ApiResult.Error(9999, ContextProvider.getContext()
                        .getString(com.obdetra.android.R.string.network_default_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                } else {
                    ApiResult.Error(9999,
                        ContextProvider.getContext().getString(com.obdetra.android.R.string.our_engineers_look_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                }
            }
        }
        // These three endpoints share one path that differs from FETCH_CITY_STATE only in calling
        // fetchExternal; the parsing and error mapping are the same.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val endPath = api.endPath
            try {
                val apiService = repository.apiService
                // As above, a body that is not a String fails the cast inside the try and becomes
                // a 9999 error.
                val response = apiService.fetchExternal(api, body as String)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        val type: Type =
                            object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type
                        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PrepopulateCityStateResponse>>(
                            responseBody,
                            type
                        )
                        AppLogger.logDebug(message = "data === before return $data")
                        responseData = ApiResult.Success(response.code(), data)
                    } else {
                        ErrorLogger.logApiError(
                            ContextProvider.getContext(),
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        responseData = ApiResult.Error(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    ErrorLogger.logApiError(
                        ContextProvider.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    responseData = ApiResult.Error(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorLogger.logException(ContextProvider.getContext(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                // The mapping matches the FETCH_CITY_STATE catch: IOException gives the network
                // message, anything else gives the engineers message, and both use 9999.
                responseData = if (e is IOException) {
                    ApiResult.Error(9999, ContextProvider.getContext()
                        .getString(com.obdetra.android.R.string.network_default_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                } else {
                    ApiResult.Error(9999,
                        ContextProvider.getContext().getString(com.obdetra.android.R.string.our_engineers_look_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                }
            }
        }
        // This branch encrypts and decrypts with the key local below instead of a generated one,
        // and it passes that same value as the uuid header argument.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val apiPath = api.endPath
            val key = null
            try {
                // The caller's BaseRequest is changed in place: its data field is replaced by the
                // ciphertext, so the caller should not reuse the object expecting plaintext.
                val baseRequest = body as BaseRequest
                baseRequest.data = AesCipher.encrypt(baseRequest.data, key)
                val apiService = repository.apiService
                val isEncrypted = true
                // Both the request encryption and the response decryption in this branch use the
                // same key value, so they must be changed together.
                val response = apiService.postEncrypted(endpoint = api, request = baseRequest,
                    uuid = key)
                if (response.isSuccessful) {
                    val publicCredential = response.body()
                    if (publicCredential != null) {
                        // isEncrypted is a local constant set to true, so the response field is
                        // always passed through AesCipher.decrypt here.
                        val decryptedResponse = if (isEncrypted) {
                            if (apiPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(publicCredential.response, key)
                            } else {
                                AesCipher.decrypt(publicCredential.response, key)
                            }
                        } else {
                            publicCredential.response
                        }
                        AppLogger.logDebug(message = "data === $decryptedResponse")
                        // A decrypted "{}" means the body was present but empty; it is rejected
                        // with code 909090 before Gson sees it.
                        if (decryptedResponse == "{}") {
                            ErrorLogger.logApiError(
                                ContextProvider.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                apiPath,
                                null
                            )
                            responseData = ApiResult.Error(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090))
                        } else if (decryptedResponse.isEmpty()) {
                            // Gson returns null for an empty string instead of throwing, so
                            // without this check a Success holding null data would reach the
                            // caller.
                            ErrorLogger.logApiError(
                                ContextProvider.getContext(),
                                "909090 - Received Empty body",
                                "",
                                apiPath,
                                null
                            )
                            responseData = ApiResult.Error(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090))
                        } else {
                            // Only a non-empty string that is not "{}" reaches the parser; a
                            // malformed one throws inside the try and becomes a 9999 error.
                            val type: Type =
                                object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type
                            val data = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<PrepopulateCityStateResponse>>(
                                    decryptedResponse,
                                    type
                                )
                            responseData = ApiResult.Success(response.code(), data)
                        }
                    } else {
                        ErrorLogger.logApiError(
                            ContextProvider.getContext(),
                            "909099 - Received null body",
                            "",
                            apiPath,
                            null
                        )
                        responseData = ApiResult.Error(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099))
                    }
                } else if (response.code() == 503) {
                    // For 503 the server's own error body is tried first; unlike the other non-2xx
                    // codes, this path does not call ErrorLogger.logApiError.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // The inner try keeps a malformed or non-JSON 503 body from reaching the
                        // outer catch, which would replace the 503 code with 9999.
                        responseData = try {
                            val gson = GsonBuilder().setLenient().create()
                            val httpErrorBody: HttpErrorResponse =
                                gson.fromJson(errorBody.string(), HttpErrorResponse::class.java)
                            // statusDes and statusMsg from the server replace the repository
                            // messages while the code stays 503.
                            ApiResult.Error(
                                response.code(),
                                httpErrorBody.statusDes,
                                message = httpErrorBody.statusMsg
                            )
                        } catch (e: Exception) {
                            // The fallback is the same repository lookup used for the other HTTP
                            // errors, keyed by 503.
                            e.printStackTrace()
                            ApiResult.Error(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        }
                    } else {
                        // A 503 with no error body gets the plain repository messages for 503.
                        responseData = ApiResult.Error(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } else {
                    // Every other non-2xx code is logged as "code - message" with the endpoint
                    // path, then returned with that code.
                    ErrorLogger.logApiError(
                        ContextProvider.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        apiPath,
                        null
                    )
                    responseData = ApiResult.Error(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation gets its own catch ahead of the general Exception catch, so it
                // leaves before any logging or result is built.
                throw e
            } catch (e: Exception) {
                // Failures from the cast, the encryption call, the network call, decryption or
                // parsing all end up here.
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!apiPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    !apiPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorLogger.logException(ContextProvider.getContext(), e)
                }
                // As elsewhere, IOException, for example a timeout or a dropped connection, gives
                // the network message, and every other exception gives the engineers message, both
                // with code 9999.
                responseData = if (e is IOException) {
                    ApiResult.Error(9999, ContextProvider.getContext()
                        .getString(com.obdetra.android.R.string.network_default_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                } else {
                    ApiResult.Error(9999,
                        ContextProvider.getContext().getString(com.obdetra.android.R.string.our_engineers_look_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                }
            }
        }
        else -> {
            // successData is a val assigned at most once, only on the path where the decrypted
            // text is parsed.
            val successData: BaseResponseNew<PrepopulateCityStateResponse>
            // A new random key is made for each call outside the try, so an exception from
            // randomAlphanumeric reaches the caller instead of becoming an ApiResult.Error.
            val key: String = CryptoHelper.randomAlphanumeric()
            val endPath = api.endPath
            try {
                // As in the certificate branch, the caller's BaseRequest has its data replaced by
                // the ciphertext.
                val baseRequest: BaseRequest = body as BaseRequest
                // The same key encrypts the request here and decrypts the response further down,
                // so it must not be regenerated between the two steps.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                val apiService =
                    repository.apiService
                val isEncrypted = true
                // The plain key is never sent as is: encryptKeyWithRsa wraps it and the result
                // goes in the uuid argument alongside the encrypted request.
                val response = apiService.postEncrypted(endpoint = api, request = baseRequest,
                    uuid = AesCipher.encryptKeyWithRsa(key))
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        val decryptedResponse = if (isEncrypted) {
                            // An endpoint whose endPath equals the certificate endpoint's path is
                            // decrypted with AesCipher.decrypt and a null key, just as in the
                            // branch above.
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(responseBody.response, null)
                            } else {
                                // Every other response is decrypted with decryptPrefixedIv and the
                                // per-call key, so a response meant for a different key fails here
                                // and is mapped in the catch.
                                AesCipher.decryptPrefixedIv(responseBody.response, key)
                            }
                        } else {
                            responseBody.response
                        }
                        AppLogger.logDebug(message = "data === $decryptedResponse")
                        // As in the certificate branch, "{}" and an empty string both give code
                        // 909090, each with its own log text, before any parsing.
                        if (decryptedResponse == "{}") {
                            ErrorLogger.logApiError(
                                ContextProvider.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endPath,
                                null
                            )
                            responseData = ApiResult.Error(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090))
                        } else if (decryptedResponse.isEmpty()) {
                            ErrorLogger.logApiError(
                                ContextProvider.getContext(),
                                "909090 - Received Empty body",
                                "",
                                endPath,
                                null
                            )
                            responseData = ApiResult.Error(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090))
                        } else {
                            val type: Type =
                                object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type
                            // The generic TypeToken type keeps the nested
                            // PrepopulateCityStateResponse type, so Gson builds it instead of a
                            // generic map.
                            successData = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<PrepopulateCityStateResponse>>(
                                    decryptedResponse,
                                    type
                                )
                            // The HTTP code from the response, for example 201, goes into Success
                            // unchanged.
                            responseData = ApiResult.Success(response.code(), successData)
                        }
                    } else {
                        ErrorLogger.logApiError(
                            ContextProvider.getContext(),
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        responseData = ApiResult.Error(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099))
                    }
                } else if (response.code() == 503) {
                    // The 503 handling here is the same as in the certificate branch: parsed
                    // server messages first, repository messages if parsing fails or the body is
                    // null.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        responseData = try {
                            val gson = GsonBuilder().setLenient().create()
                            val httpErrorBody: HttpErrorResponse =
                                gson.fromJson(errorBody.string(), HttpErrorResponse::class.java)
                            ApiResult.Error(
                                response.code(),
                                httpErrorBody.statusDes,
                                message = httpErrorBody.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResult.Error(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        }
                    } else {
                        responseData = ApiResult.Error(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } else {
                    ErrorLogger.logApiError(
                        ContextProvider.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    responseData = ApiResult.Error(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // With && the exception is sent to ErrorLogger only when endPath contains neither
                // data-lake path, so failures on those two endpoints are only printed and logged
                // to the debug log.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorLogger.logException(ContextProvider.getContext(), e)
                }
                // The same 9999 mapping as in the other branches, so callers can handle the error
                // the same way whichever endpoint failed.
                responseData = if (e is IOException) {
                    ApiResult.Error(9999, ContextProvider.getContext()
                        .getString(com.obdetra.android.R.string.network_default_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                } else {
                    ApiResult.Error(9999,
                        ContextProvider.getContext().getString(com.obdetra.android.R.string.our_engineers_look_err),
                        message = ContextProvider.getContext().getString(com.obdetra.android.R.string.looks_like_prb))
                }
            }
        }
    }
    // This is the only emit; each path in the when that returns normally has set responseData, and
    // exceptions that escape, such as cancellation, skip it, so nothing is emitted.
    emit(responseData)
}
