/*
 * Performs one network call for the given endpoint and emits a single ApiResult describing its
 * outcome. The endpoint picks one of four paths. City-state and the three external lookups send a
 * String and parse a plain JSON body. The public-certificate call encrypts its request with
 * AesCipher and no key. Every other endpoint encrypts with a fresh per-call key, sends that key
 * RSA-wrapped and decrypts the reply with it. Parsed bodies become
 * BaseResponseNew<LimitEnhanceBody>, while absent or empty bodies, non-2xx codes and thrown
 * exceptions become ErrorResults coded 909099, 909090, the HTTP status or 9999, most of them also
 * reported through DataLakeLogger.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Calls [endpoint] through [repository] and emits either the parsed body or an error result.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<LimitEnhanceBody>>>.fetchLimitEnhance(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    body: Any?,
) {
    // The endpoint's endPath labels DataLakeLogger screen errors, picks the decryption call in the
    // encrypted branches and decides whether exceptions are reported.
    val path = endpoint.endPath
    // Kept as Any? and cast in each branch: the plain branches need a String and the encrypted
    // ones a BaseRequest, so a body of the wrong type throws ClassCastException inside the try.
    val request = body
    // Every branch produces exactly one ApiResult, and nothing is emitted until the whole when has
    // finished. Only cancellation and throwables that are not Exception escape without an emit.
    val result: ApiResult<BaseResponseNew<LimitEnhanceBody>> = when (endpoint) {
        // Plain path: the String request goes to fetchCityState and the reply is an unencrypted
        // JsonElement, so no key handling is involved.
        ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val response = repository.apiService.fetchCityState(endpoint, request as String)
                    // A non-2xx status uses the else arm, which builds the error from the status
                    // itself; a 404, for example, yields ErrorResult(404) with
                    // errorMessageFor(404) as description and genericErrorMessageFor(404) as
                    // message.
                    if (response.isSuccessful()) {
                        // The body is cast, not checked; a body of any other runtime type throws
                        // ClassCastException and ends in the generic 9999 result.
                        val json = response.body() as JsonElement?
                        if (json != null) {
                            // The anonymous TypeToken subclass keeps the generic arguments at
                            // runtime, so Gson builds a LimitEnhanceBody inside BaseResponseNew
                            // rather than a plain map.
                            val type = object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                            // If Gson returns null, for instance for a JSON null element,
                            // assigning it to this non-null type throws, and the catch below turns
                            // that into 9999.
                            val parsed: BaseResponseNew<LimitEnhanceBody> = GsonBuilder().setLenient().create().fromJson(json, type)
                            AppLogger.logDebug(message = "data === before return $parsed")
                            // The success result keeps the real HTTP status, so a caller sees 200
                            // or 201 as sent rather than a fixed code.
                            ApiResult.SuccessResult<BaseResponseNew<LimitEnhanceBody>>(
                                response.code(),
                                parsed,
                            )
                        } else {
                            // 909099 marks a successful status with no body; it is logged as a
                            // screen error with the endpoint path before its ErrorResult is built.
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", path, null)
                            ApiResult.ErrorResult(
                                code = 909099,
                                description = repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099),
                            )
                        }
                    } else {
                        // The logged text pairs the status with its repository message, such as
                        // "500 - " followed by errorMessageFor(500).
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", path, null)
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code()),
                        )
                    }
                } catch (throwable: CancellationException) {
                    // Rethrown ahead of the general Exception arm, so coroutine cancellation
                    // propagates instead of becoming an emitted error result.
                    throw throwable
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // Exceptions are reported to DataLakeLogger unless the path contains either
                    // data-lake send path, so a failing data-lake call is not reported through
                    // that same logger.
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                        DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                    }
                    AppLogger.logDebug(message = "inside exception")
                    // Every thrown exception maps to 9999. An IOException gets the network message
                    // and anything else the generic one, including a failed cast of the request.
                    with(exception) {
                        when (this) {
                            is IOException -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                            else -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                        }
                    }
                }
        }
        // Same flow as the city-state branch, except that all three external endpoints share
        // fetchExternal, which receives the endpoint along with the String request.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val response = repository.apiService.fetchExternal(endpoint, request as String)
                    if (response.isSuccessful()) {
                        val json = response.body() as JsonElement?
                        if (json != null) {
                            val type = object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                            val parsed: BaseResponseNew<LimitEnhanceBody> = GsonBuilder().setLenient().create().fromJson(json, type)
                            AppLogger.logDebug(message = "data === before return $parsed")
                            ApiResult.SuccessResult<BaseResponseNew<LimitEnhanceBody>>(
                                response.code(),
                                parsed,
                            )
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", path, null)
                            ApiResult.ErrorResult(
                                code = 909099,
                                description = repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099),
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", path, null)
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code()),
                        )
                    }
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                        DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                    }
                    AppLogger.logDebug(message = "inside exception")
                    // Every thrown exception maps to 9999. An IOException gets the network message
                    // and anything else the generic one, including a failed cast of the request.
                    with(exception) {
                        when (this) {
                            is IOException -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                            else -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                        }
                    }
                }
        }
        // The public-certificate call is encrypted without a per-call key: AesCipher gets null
        // when encrypting the request and when decrypting the reply, and postEncrypted gets null
        // as its key argument.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                @Suppress("UNCHECKED_CAST")
                val baseRequest = request as BaseRequest
                // The data field is replaced in place, so the caller's BaseRequest holds
                // ciphertext after this line.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val response = repository.apiService.postEncrypted(endpoint, baseRequest, null)
                if (response.isSuccessful()) {
                    // Its response field carries the ciphertext that is decrypted next; a body of
                    // another type throws and becomes 9999.
                    val encryptedResponse = response.body() as EncryptedResponse?
                    if (encryptedResponse != null) {
                        // Here path is this endpoint's own endPath, so the first arm runs: decrypt
                        // with a null key.
                        val data =
                            if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encryptedResponse.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(encryptedResponse.response, null)
                            }
                        AppLogger.logDebug(message = "data === $data")
                        // Order matters: "{}" is not empty, so it needs its own arm ahead of
                        // isEmpty. Both give 909090 and differ only in the logged text.
                        when {
                            data == "{}" -> {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", path, null)
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090),
                                )
                            }
                            data.isEmpty() -> {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", path, null)
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090),
                                )
                            }
                            else -> {
                                val type = object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                                // Unlike the plain branches, Gson parses the decrypted String
                                // here, with lenient mode accepting relaxed JSON syntax.
                                val parsed: BaseResponseNew<LimitEnhanceBody> = GsonBuilder().setLenient().create().fromJson(data, type)
                                ApiResult.SuccessResult<BaseResponseNew<LimitEnhanceBody>>(
                                    response.code(),
                                    parsed,
                                )
                            }
                        }
                    } else {
                        // 909099 here means the encrypted envelope itself was absent, as opposed
                        // to 909090 for an envelope that decrypts to "{}" or "".
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", path, null)
                        ApiResult.ErrorResult(
                            code = 909099,
                            description = repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099),
                        )
                    }
                } else {
                    // A 503 is handled apart from other failures: it is not logged as a screen
                    // error, and when the server sends an error body, that body's own texts are
                    // used.
                    if (response.code() == 503) {
                        // With no error body, the 503 falls back to the repository messages for
                        // 503.
                        if (response.errorBody() == null) {
                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code()),
                            )
                        } else {
                            try {
                                // An empty error body makes fromJson return null, and the non-null
                                // declaration then throws, so the catch below still yields the
                                // repository messages. A parsed HttpErrorResponse supplies
                                // statusDes as description and statusMsg as message.
                                val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                val error = errorResponse
                                ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = error.statusDes,
                                    message = error.statusMsg,
                                )
                            } catch (exception: Exception) {
                                // A failure reading or parsing the 503 body is handled here and
                                // never reaches the outer 9999 handling.
                                exception.printStackTrace()
                                ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code()),
                                )
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", path, null)
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code()),
                        )
                    }
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (exception: Exception) {
                // Handling mirrors the plain branches: data-lake paths are not reported, and the
                // result is 9999 with a network message for IOException and a generic one
                // otherwise.
                exception.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                }
                with(exception) {
                    when (this) {
                        is IOException -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                        else -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                    }
                }
            }
        }
        else -> {
            // Each call gets a fresh key. The same value encrypts the request data, travels
            // RSA-wrapped with the request and later decrypts the reply, so it must not change
            // between those steps.
            val rawAESKey = CryptoHelper.randomString()
            try {
                @Suppress("UNCHECKED_CAST")
                val baseRequest = request as BaseRequest
                // The request is encrypted with CryptoHelper.encryptAes while the reply is read by
                // AesCipher.decryptPrefixedIv; both take rawAESKey.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, rawAESKey)
                // The third argument carries the per-call key wrapped by
                // AesCipher.encryptKeyWithRsa, where the certificate branch passes null.
                val response = repository.apiService.postEncrypted(endpoint, baseRequest, AesCipher.encryptKeyWithRsa(rawAESKey))
                if (response.isSuccessful()) {
                    val encryptedResponse = response.body() as EncryptedResponse?
                    if (encryptedResponse != null) {
                        val data =
                            if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encryptedResponse.response, null)
                            } else {
                                // Any path other than the certificate path decrypts with
                                // rawAESKey, the same key used on the request.
                                AesCipher.decryptPrefixedIv(encryptedResponse.response, rawAESKey)
                            }
                        AppLogger.logDebug(message = "data === $data")
                        when {
                            data == "{}" -> {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", path, null)
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090),
                                )
                            }
                            data.isEmpty() -> {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", path, null)
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090),
                                )
                            }
                            else -> {
                                val type = object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                                val parsed: BaseResponseNew<LimitEnhanceBody> = GsonBuilder().setLenient().create().fromJson(data, type)
                                ApiResult.SuccessResult<BaseResponseNew<LimitEnhanceBody>>(
                                    response.code(),
                                    parsed,
                                )
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", path, null)
                        ApiResult.ErrorResult(
                            code = 909099,
                            description = repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099),
                        )
                    }
                } else {
                    // Non-2xx handling matches the certificate branch: a 503 with a readable body
                    // shows the server's statusDes and statusMsg, and any other status is logged
                    // and mapped through the repository.
                    if (response.code() == 503) {
                        if (response.errorBody() == null) {
                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code()),
                            )
                        } else {
                            try {
                                val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                val error = errorResponse
                                ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = error.statusDes,
                                    message = error.statusMsg,
                                )
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code()),
                                )
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", path, null)
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code()),
                        )
                    }
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                }
                with(exception) {
                    when (this) {
                        is IOException -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                        else -> ApiResult.ErrorResult(9999, description = AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                    }
                }
            }
        }
    }
    // emit runs outside every try, so an exception thrown by the collector while handling the
    // result propagates to the caller instead of being turned into an error result.
    emit(result)
}
