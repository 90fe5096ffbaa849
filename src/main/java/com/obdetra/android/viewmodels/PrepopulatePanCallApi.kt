/*
 * Performs one request for an ApiEndpoint and emits a single ApiResult that wraps a
 * BaseResponseNew envelope of PrepopulatePanResponse. The whole result is built by one when
 * expression passed to emit. Three endpoints go through fetchExternal and one through
 * fetchCityState, each with a String request and a JSON reply; the certificate endpoint and all
 * others post a BaseRequest with encrypted data and decrypt the reply before parsing. Each branch
 * runs the same ladder: a 2xx reply with a usable body gives SuccessResult, a missing or empty
 * body gives 909099 or 909090, a non-2xx status gives that status, and a caught exception gives
 * 9999. Status-based errors take their texts from the repository's errorMessageFor and
 * genericErrorMessageFor, while 9999 errors take theirs from string resources.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PrepopulatePanResponse
import com.google.gson.GsonBuilder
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
 * Emits exactly one ApiResult per call, because every branch of the when below evaluates to a
 * result. Cancellation is rethrown; other exceptions are caught inside their branch, so apart
 * from that only a failure in emit itself can escape.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<PrepopulatePanResponse>>>.callApi(
    url: ApiEndpoint,
    apiRepository: ApiRepository,
    requestBody: Any?
) {
    // endPoint is the path string, used as the log tag, in the data-lake filter and in the
    // decryption choice; url, the enum value, selects the branch.
    val endPoint = url.endPath
    emit(
        when (url) {
            // These three endpoints share one path. The request must be a String; any other type
            // throws ClassCastException, which the catch below turns into a 9999 error with the
            // non-IO text.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val service = apiRepository.apiService
                    // The reply is a JSON tree and not a typed body, so it is null-checked and
                    // deserialized here.
                    val response = service.fetchExternal(url, requestBody as String)
                    if (response.isSuccessful) {
                        // let runs only for a non-null body, and its last expression, the
                        // SuccessResult, becomes the branch value. A null body falls through to
                        // run, which yields the 909099 error.
                        response.body()?.let {
                            // The anonymous TypeToken subclass captures the full generic type, so
                            // Gson builds the nested PrepopulatePanResponse instead of a map.
                            val typeOfT = object : com.google.gson.reflect.TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val data = gson.fromJson<BaseResponseNew<PrepopulatePanResponse>>(it, typeOfT)
                            AppLogger.logDebug(message = "data === before return $data")
                            // Carries the real HTTP status, for example 200, not a fixed success
                            // code.
                            ApiResult.SuccessResult(response.code(), data)
                        } ?: run {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                "909099 - " + "Received null body",
                                "",
                                endPoint,
                                null
                            )
                            // The same 909099 feeds the log line, errorMessageFor for description
                            // and genericErrorMessageFor for message.
                            ApiResult.ErrorResult(
                                909099,
                                description = apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Every non-2xx status is logged here, 503 included; only the encrypted
                        // branches handle 503 separately. For example, a 404 logs "404 - "
                        // followed by errorMessageFor(404) and returns ErrorResult(404, ...).
                        DataLakeLogger.logScreenError(
                            AppContextHolder.appContext(),
                            response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                            "",
                            endPoint,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            description = apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown before anything else, so a cancelled coroutine is
                    // neither reported nor turned into a 9999 result. The check sits inside this
                    // catch because the catch only names Exception.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    // Exceptions go to DataLakeLogger unless endPoint contains one of the two
                    // data-lake send paths, so failures of those calls are not reported through
                    // that logger. As a substring test, this also skips any path that contains one
                    // of them.
                    if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                        && !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(context = AppContextHolder.appContext(), ex = e)
                    }
                    AppLogger.logDebug(message = "inside exception")

                    // This when yields the catch block's value. Both cases use 9999 and
                    // looks_like_prb. An IOException such as a timeout gets network_default_err as
                    // description; anything else, such as a Gson JsonSyntaxException, gets
                    // our_engineers_look_err.
                    when (e) {
                        is IOException -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.network_default_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                        else -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
            // Runs the same ladder as the branch above; only the service call differs,
            // fetchCityState instead of fetchExternal.
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val service = apiRepository.apiService
                    val response = service.fetchCityState(url, requestBody as String)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val typeOfT = object : com.google.gson.reflect.TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val data = gson.fromJson<BaseResponseNew<PrepopulatePanResponse>>(it, typeOfT)
                            AppLogger.logDebug(message = "data === before return $data")
                            ApiResult.SuccessResult(response.code(), data)
                        } ?: run {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                "909099 - " + "Received null body",
                                "",
                                endPoint,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                description = apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Non-2xx handling here matches the fetchExternal branch: each status is
                        // logged, 503 included, and the error body is never read.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.appContext(),
                            response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                            "",
                            endPoint,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            description = apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                        && !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(context = AppContextHolder.appContext(), ex = e)
                    }
                    AppLogger.logDebug(message = "inside exception")

                    when (e) {
                        is IOException -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.network_default_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                        else -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
            // The certificate exchange encrypts with AesCipher and a null key and passes null as
            // the third postEncrypted argument; no random key is generated for it.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val encrypted = true
                    val base = requestBody as BaseRequest
                    // The cast BaseRequest is the caller's own object, and its data field is
                    // overwritten with ciphertext, so reusing that request would encrypt it twice.
                    base.data = AesCipher.encrypt(base.data, null)
                    val response = apiRepository.apiService.postEncrypted(url, base, null)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // url is GET_PUBLIC_CERTIFICATE in this branch, so endPoint matches
                            // the certificate path and the reply is decrypted with
                            // AesCipher.decrypt and a null key.
                            val decrypt: String = if (encrypted) {
                                if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(it.response, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(it.response, null)
                                }
                            } else {
                                it.response
                            }
                            AppLogger.logDebug(message = "data === $decrypt")
                            // Only the exact text {} is treated as an empty object. The
                            // empty-string check follows with the same 909090 code but a different
                            // log text, and anything else, whitespace included, goes to Gson.
                            if (decrypt == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.appContext(),
                                    "909090 - " + "Received Empty {} body",
                                    "",
                                    endPoint,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    description = apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else if (decrypt.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.appContext(),
                                    "909090 - " + "Received Empty body",
                                    "",
                                    endPoint,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    description = apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // A malformed decrypted text makes Gson throw JsonSyntaxException,
                                // which the outer catch turns into a 9999 error with
                                // our_engineers_look_err.
                                val gson = GsonBuilder().setLenient().create()
                                val data = gson.fromJson<BaseResponseNew<PrepopulatePanResponse>>(
                                    decrypt,
                                    object : com.google.gson.reflect.TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                                )
                                ApiResult.SuccessResult(response.code(), data)
                            }
                        } ?: run {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                "909099 - " + "Received null body",
                                "",
                                endPoint,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                description = apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // For non-2xx replies, any status except 503 is logged and answered from
                        // the repository texts. A 503 is not logged at all; if it carries an error
                        // body, the server's own statusDes and statusMsg are returned instead.
                        if (response.code() != 503) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                                "",
                                endPoint,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            // A 503 with no error body falls back to the repository texts looked
                            // up for 503.
                            if (response.errorBody() == null) {
                                ApiResult.ErrorResult(
                                    response.code(),
                                    description = apiRepository.errorMessageFor(response.code()),
                                    message = apiRepository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                // errorBody().string() consumes the body, so it is read once.
                                // Malformed JSON throws, and an empty body makes Gson return null,
                                // which fails the non-null type of errorResponse. Both cases land
                                // in the inner catch and fall back to the repository texts, still
                                // with code 503.
                                try {
                                    val errorResponse: HttpErrorResponse =
                                        GsonBuilder().setLenient().create().fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        )
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        description = errorResponse.statusDes,
                                        message = errorResponse.statusMsg
                                    )
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        description = apiRepository.errorMessageFor(response.code()),
                                        message = apiRepository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        }
                    }
                } catch (ex: CancellationException) {
                    // On the JVM, kotlinx coroutine cancellation is this java.util.concurrent
                    // type. Catching it before Exception keeps a cancelled request from becoming a
                    // 9999 network error. The cancellation is not logged and is rethrown.
                    throw ex
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // Uses the same data-lake filter as the unencrypted branches; here the debug
                    // line is written before the report.
                    if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                        && !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(context = AppContextHolder.appContext(), ex = e)
                    }

                    // Both cases still map to 9999. For example, a socket timeout inside
                    // postEncrypted is an IOException and gets network_default_err.
                    when (e) {
                        is IOException -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.network_default_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                        else -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
            else -> {
                // One random key per call. It encrypts the request data, is sent in RSA-wrapped
                // form, and is needed again in plain form to decrypt the reply, so the same value
                // must be used throughout.
                val key = CryptoHelper.randomString()
                try {
                    val encrypted = true
                    val baseRequest = requestBody as BaseRequest
                    // The caller's BaseRequest has its data replaced in place by AES ciphertext
                    // under key.
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                    val service = apiRepository.apiService
                    // Only the RSA-encrypted form of the key is passed to the service; the plain
                    // key stays inside this function.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                    val response = service.postEncrypted(url, baseRequest, encryptedKey)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // An endpoint whose path equals the certificate path is decrypted with
                            // AesCipher.decrypt and a null key; every other path uses
                            // decryptPrefixedIv with the key generated above.
                            val decrypt: String = if (encrypted) {
                                if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(it.response, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(it.response, key)
                                }
                            } else {
                                it.response
                            }

                            AppLogger.logDebug(message = "data === $decrypt")

                            // For example, a reply that decrypts to {} gives ErrorResult(909090)
                            // logged as "Received Empty {} body", while one that decrypts to an
                            // empty string gives the same code logged as "Received Empty body".
                            if (decrypt == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.appContext(),
                                    "909090 - " + "Received Empty {} body",
                                    "",
                                    endPoint,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    description = apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else if (decrypt.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.appContext(),
                                    "909090 - " + "Received Empty body",
                                    "",
                                    endPoint,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    description = apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                val gson = GsonBuilder().setLenient().create()
                                val data = gson.fromJson<BaseResponseNew<PrepopulatePanResponse>>(
                                    decrypt,
                                    object : com.google.gson.reflect.TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                                )
                                // Carries the HTTP status of the encrypted reply, so a 201 stays
                                // 201.
                                ApiResult.SuccessResult(response.code(), data)
                            }
                        } ?: run {
                            // A 2xx reply with no EncryptedResponse body gets 909099, the same
                            // code the unencrypted branches use for a missing JSON body.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                "909099 - " + "Received null body",
                                "",
                                endPoint,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                description = apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Follows the same 503 rule as the certificate branch: other statuses are
                        // logged, while a 503 is not logged and may use the server's own texts.
                        if (response.code() != 503) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                                "",
                                endPoint,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            if (response.errorBody() == null) {
                                ApiResult.ErrorResult(
                                    response.code(),
                                    description = apiRepository.errorMessageFor(response.code()),
                                    message = apiRepository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                try {
                                    val errorResponse: HttpErrorResponse =
                                        GsonBuilder().setLenient().create().fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        )
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        description = errorResponse.statusDes,
                                        message = errorResponse.statusMsg
                                    )
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        description = apiRepository.errorMessageFor(response.code()),
                                        message = apiRepository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        }
                    }
                } catch (ex: CancellationException) {
                    // Cancellation, including coroutine cancellation, is not logged and is
                    // rethrown.
                    throw ex
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                        && !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(context = AppContextHolder.appContext(), ex = e)
                    }

                    // For example, a dropped connection during postEncrypted surfaces as an
                    // IOException and yields ErrorResult(9999) with network_default_err and
                    // looks_like_prb.
                    when (e) {
                        is IOException -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.network_default_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                        else -> {
                            ApiResult.ErrorResult(
                                9999,
                                description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
        }
    )
}
