/*
 * Sends one API request for the given endpoint, turns the HTTP outcome into a single ApiResult and
 * emits it into the calling flow. Endpoints fall into three groups. The city/state endpoint and
 * the external lookups send a plain string and parse the body directly. The public certificate
 * request goes through the AesCipher path with a null key. Every other endpoint encrypts its
 * request with a key made for that call and decrypts the response with the same key. Every branch
 * reports failures to DataLakeLogger through logApiException or direct calls, and maps exceptions
 * to fallback errors through exceptionResult.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.AesCipher
import network.ApiResult
import app.context.AppContextHolder
import app.security.CryptoHelper

/**
 * Extension on a FlowCollector, so it must run inside a flow builder; extras is cast to String or
 * BaseRequest depending on the endpoint, and a wrong type fails inside the try and becomes an
 * error result.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.callApi(
    endPoint: ApiEndpoint,
    httpHandler: ApiRepository,
    extras: Any?
) {
    // Every arm of this when evaluates to a result instead of emitting, so each call ends in
    // exactly one emit at the bottom, whether it succeeds, fails or throws.
    val data: ApiResult<BaseResponseNew<JSONObject>> = when (endPoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            val path = endPoint.endPath
            try {
                // A null or non-String extras throws here; the generic catch below turns that into
                // code 9999 with the non-network message, because it is not an IOException.
                val response = httpHandler.apiService.fetchCityState(endPoint, extras as String)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The anonymous TypeToken subclass keeps the generic argument JSONObject
                        // at runtime, which a plain class literal for BaseResponseNew would lose.
                        val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                        // A new lenient Gson is built for each parse; malformed JSON that lenient
                        // mode still rejects throws and is handled by the catch of this branch.
                        val parsed = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<JSONObject>>(body, type)
                        AppLogger.logDebug(message = "data === before return $parsed")
                        ApiResult.Success(response.code(), parsed)
                    } else {
                        // A successful status with no body is logged and mapped to code 909099,
                        // with both messages taken from httpHandler for that code.
                        DataLakeLogger.logApiError(
                            AppContextHolder.get(), "909099 - Received null body", "", path, null
                        )
                        ApiResult.Error(
                            909099,
                            httpHandler.errorMessageFor(909099),
                            message = httpHandler.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // For any non-2xx status the code itself is logged with httpHandler's text for
                    // it, then returned with the same text and a generic message. For example, a
                    // 404 gives Error(404, errorMessageFor(404), genericErrorMessageFor(404)).
                    DataLakeLogger.logApiError(
                        AppContextHolder.get(),
                        "${response.code()} - ${httpHandler.errorMessageFor(response.code())}",
                        "",
                        path,
                        null
                    )
                    ApiResult.Error(
                        response.code(),
                        httpHandler.errorMessageFor(response.code()),
                        message = httpHandler.genericErrorMessageFor(response.code())
                    )
                }
            } catch (ex: Exception) {
                // This branch has no separate cancellation catch, so a cancellation exception
                // reaching here also goes through logApiException and gets the non-network message
                // from exceptionResult.
                ex.printStackTrace()
                logApiException(path, ex)
                AppLogger.logDebug(message = "inside exception")
                exceptionResult(ex)
            }
        }

        // These three endpoints share one handling path identical to the one above except for the
        // call they make to apiService.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val path = endPoint.endPath
            try {
                // Same String cast as the city/state branch; the string is handed to fetchExternal
                // unchanged.
                val response = httpHandler.apiService.fetchExternal(endPoint, extras as String)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                        val parsed = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<JSONObject>>(body, type)
                        AppLogger.logDebug(message = "data === before return $parsed")
                        ApiResult.Success(response.code(), parsed)
                    } else {
                        DataLakeLogger.logApiError(
                            AppContextHolder.get(), "909099 - Received null body", "", path, null
                        )
                        ApiResult.Error(
                            909099,
                            httpHandler.errorMessageFor(909099),
                            message = httpHandler.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    DataLakeLogger.logApiError(
                        AppContextHolder.get(),
                        "${response.code()} - ${httpHandler.errorMessageFor(response.code())}",
                        "",
                        path,
                        null
                    )
                    ApiResult.Error(
                        response.code(),
                        httpHandler.errorMessageFor(response.code()),
                        message = httpHandler.genericErrorMessageFor(response.code())
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                logApiException(path, ex)
                AppLogger.logDebug(message = "inside exception")
                exceptionResult(ex)
            }
        }

        // isEncrypted is a constant here, so only the decrypting arm below ever runs in this
        // branch.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val path = endPoint.endPath
            val isEncrypted = true
            try {
                // apply rewrites data on the caller's BaseRequest object in place before it is
                // sent, so the caller sees the transformed value afterwards.
                val response = (extras as BaseRequest)
                    .apply { this.data = AesCipher.decrypt(this.data, null) }
                    .run {
                        // The third argument is null for this endpoint, where the other encrypted
                        // endpoints pass a key derived from the per-call value.
                        httpHandler.apiService.postEncrypted(
                            endPoint, this, null
                        )
                    }
                if (response.isSuccessful) {
                    val encryptedResponse: EncryptedResponse? = response.body()
                    if (encryptedResponse != null) {
                        // Both inner arms call AesCipher.decrypt with a null key, so the response
                        // string is always passed through that call before any checks.
                        val decrypted = if (isEncrypted) {
                            if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encryptedResponse.response, null)
                            } else {
                                AesCipher.decrypt(encryptedResponse.response, null)
                            }
                        } else {
                            encryptedResponse.response
                        }
                        AppLogger.logDebug(message = "data === $decrypted")
                        // "{}" is tested before isEmpty. Both give code 909090, and only the
                        // logged text differs, so the data lake records which kind of empty body
                        // arrived.
                        if (decrypted == "{}") {
                            DataLakeLogger.logApiError(
                                AppContextHolder.get(), "909090 - Received Empty {} body", "", path, null
                            )
                            ApiResult.Error(
                                909090,
                                httpHandler.errorMessageFor(909090),
                                message = httpHandler.genericErrorMessageFor(909090)
                            )
                        } else if (decrypted.isEmpty()) {
                            DataLakeLogger.logApiError(
                                AppContextHolder.get(), "909090 - Received Empty body", "", path, null
                            )
                            ApiResult.Error(
                                909090,
                                httpHandler.errorMessageFor(909090),
                                message = httpHandler.genericErrorMessageFor(909090)
                            )
                        } else {
                            // Only a non-empty body other than "{}" is parsed; a Gson failure here
                            // falls to the generic catch and becomes a 9999 error.
                            val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                            ApiResult.Success(
                                response.code(),
                                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(decrypted, type)
                            )
                        }
                    } else {
                        // A null EncryptedResponse body is handled like the plain branches, with
                        // code 909099.
                        DataLakeLogger.logApiError(
                            AppContextHolder.get(), "909099 - Received null body", "", path, null
                        )
                        ApiResult.Error(
                            909099,
                            httpHandler.errorMessageFor(909099),
                            message = httpHandler.genericErrorMessageFor(909099)
                        )
                    }
                } else if (response.code() != 503) {
                    // Statuses other than 503 are logged and mapped through httpHandler; 503 is
                    // split off below because it may carry its own messages.
                    DataLakeLogger.logApiError(
                        AppContextHolder.get(),
                        "${response.code()} - ${httpHandler.errorMessageFor(response.code())}",
                        "",
                        path,
                        null
                    )
                    ApiResult.Error(
                        response.code(),
                        httpHandler.errorMessageFor(response.code()),
                        message = httpHandler.genericErrorMessageFor(response.code())
                    )
                } else if (response.errorBody() == null) {
                    // A 503 with no error body is returned with httpHandler's text and is not sent
                    // to the data lake, unlike other failing statuses.
                    ApiResult.Error(
                        response.code(),
                        httpHandler.errorMessageFor(response.code()),
                        message = httpHandler.genericErrorMessageFor(response.code())
                    )
                } else {
                    // A 503 may carry a structured error body
                    try {
                        val gson = GsonBuilder().setLenient().create()
                        // string() reads the error body stream, so it can be consumed only once;
                        // lenient Gson maps it onto HttpErrorResponse.
                        val errorResponse: HttpErrorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                        // The server's statusDes and statusMsg replace the httpHandler texts, so
                        // the user sees the server's own wording for the 503.
                        ApiResult.Error(
                            response.code(),
                            errorResponse.statusDes,
                            message = errorResponse.statusMsg
                        )
                    } catch (ex: Exception) {
                        // Any read or parse failure of the 503 body falls back to the same
                        // httpHandler texts as a 503 without a body.
                        ex.printStackTrace()
                        ApiResult.Error(
                            response.code(),
                            httpHandler.errorMessageFor(response.code()),
                            message = httpHandler.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (ex: CancellationException) {
                // This catch must stay before the Exception catch because CancellationException is
                // itself an Exception. Cancellation is not logged and always yields 9999 with the
                // network message.
                ApiResult.Error(
                    9999,
                    AppContextHolder.get().getString(R.string.network_default_err),
                    message = AppContextHolder.get().getString(R.string.looks_like_prb)
                )
            } catch (ex: Exception) {
                // Other exceptions are reported unless the path belongs to the data lake
                // endpoints, then mapped by type in exceptionResult.
                ex.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                logApiException(path, ex)
                exceptionResult(ex)
            }
        }

        else -> {
            // The value is created once, before the request is built, because the same value must
            // both encrypt the request and decrypt this call's response; a new value per step
            // would make the response unreadable.
            val licenseKey = CryptoHelper.randomAlphanumeric()
            val path = endPoint.endPath
            val isEncrypted = true
            try {
                // The request's data is replaced in place with its encrypted form using
                // licenseKey, so the caller's BaseRequest holds ciphertext after the call.
                val response = (extras as BaseRequest)
                    .apply { this.data = CryptoHelper.encryptAes(this.data, licenseKey) }
                    .run {
                        // A key derived from licenseKey travels with the request, which lets the
                        // server answer with a response that decryptPrefixedIv can open using the
                        // same licenseKey.
                        httpHandler.apiService.postEncrypted(
                            endPoint, this, AesCipher.deriveKey(licenseKey)
                        )
                    }
                if (response.isSuccessful) {
                    val encryptedResponse: EncryptedResponse? = response.body()
                    if (encryptedResponse != null) {
                        val decrypted = if (isEncrypted) {
                            if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                // This arm is taken only if the endpoint's path string equals the
                                // public certificate path, because the comparison is on strings,
                                // not on the enum value.
                                AesCipher.decrypt(encryptedResponse.response, null)
                            } else {
                                // The response is decrypted with the licenseKey generated at the
                                // top of this branch.
                                AesCipher.decryptPrefixedIv(encryptedResponse.response, licenseKey)
                            }
                        } else {
                            encryptedResponse.response
                        }
                        AppLogger.logDebug(message = "data === $decrypted")
                        // Same empty checks as the certificate branch: "{}" and "" both end as
                        // 909090 with different log text.
                        if (decrypted == "{}") {
                            DataLakeLogger.logApiError(
                                AppContextHolder.get(), "909090 - Received Empty {} body", "", path, null
                            )
                            ApiResult.Error(
                                909090,
                                httpHandler.errorMessageFor(909090),
                                message = httpHandler.genericErrorMessageFor(909090)
                            )
                        } else if (decrypted.isEmpty()) {
                            DataLakeLogger.logApiError(
                                AppContextHolder.get(), "909090 - Received Empty body", "", path, null
                            )
                            ApiResult.Error(
                                909090,
                                httpHandler.errorMessageFor(909090),
                                message = httpHandler.genericErrorMessageFor(909090)
                            )
                        } else {
                            val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                            // Parsing happens after decryption. Invalid JSON or a failed
                            // decryption throws into the generic catch, which makes it 9999.
                            ApiResult.Success(
                                response.code(),
                                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(decrypted, type)
                            )
                        }
                    } else {
                        DataLakeLogger.logApiError(
                            AppContextHolder.get(), "909099 - Received null body", "", path, null
                        )
                        ApiResult.Error(
                            909099,
                            httpHandler.errorMessageFor(909099),
                            message = httpHandler.genericErrorMessageFor(909099)
                        )
                    }
                } else if (response.code() != 503) {
                    // The status handling from here on mirrors the certificate branch: non-503
                    // statuses are logged, and 503 is returned unlogged or with the server's own
                    // messages.
                    DataLakeLogger.logApiError(
                        AppContextHolder.get(),
                        "${response.code()} - ${httpHandler.errorMessageFor(response.code())}",
                        "",
                        path,
                        null
                    )
                    ApiResult.Error(
                        response.code(),
                        httpHandler.errorMessageFor(response.code()),
                        message = httpHandler.genericErrorMessageFor(response.code())
                    )
                } else if (response.errorBody() == null) {
                    ApiResult.Error(
                        response.code(),
                        httpHandler.errorMessageFor(response.code()),
                        message = httpHandler.genericErrorMessageFor(response.code())
                    )
                } else {
                    // A 503 may carry a structured error body
                    try {
                        val gson = GsonBuilder().setLenient().create()
                        // The error body stream is read once here. A parse failure drops to the
                        // fallback catch, not to the outer one.
                        val errorResponse: HttpErrorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                        ApiResult.Error(
                            response.code(),
                            errorResponse.statusDes,
                            message = errorResponse.statusMsg
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        ApiResult.Error(
                            response.code(),
                            httpHandler.errorMessageFor(response.code()),
                            message = httpHandler.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (ex: CancellationException) {
                // Placed before the Exception catch for the same reason as in the certificate
                // branch, and not logged.
                ApiResult.Error(
                    9999,
                    AppContextHolder.get().getString(R.string.network_default_err),
                    message = AppContextHolder.get().getString(R.string.looks_like_prb)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                logApiException(path, ex)
                exceptionResult(ex)
            }
        }
    }

    // emit may suspend until the collector has taken the value.
    emit(data)
}

// Reports the exception unless the failing call itself goes to the data lake
private fun logApiException(path: String, ex: Exception) {
    // contains is used rather than equality, so any path that includes either data lake endpoint
    // path is also skipped.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(
            AppContextHolder.get(),
            ex
        )
    }
}

/**
 * IOException, such as a failed connection or a timeout, gets the network message, and every other
 * exception gets the engineers message. Both use code 9999 and the same secondary message.
 */
private fun exceptionResult(ex: Exception): ApiResult<BaseResponseNew<JSONObject>> =
    if (ex is IOException) {
        // Example: a timeout while calling fetchCityState is an IOException, so the result is
        // Error(9999, network_default_err, looks_like_prb).
        ApiResult.Error(
            9999,
            AppContextHolder.get().getString(R.string.network_default_err),
            message = AppContextHolder.get().getString(R.string.looks_like_prb)
        )
    } else {
        // A ClassCastException from a wrong extras type or a Gson parse error lands here, with the
        // same code as network failures but different text.
        ApiResult.Error(
            9999,
            AppContextHolder.get().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.get().getString(R.string.looks_like_prb)
        )
    }
