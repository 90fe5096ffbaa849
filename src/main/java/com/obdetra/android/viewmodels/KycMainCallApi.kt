/*
 * Performs one API call for an ApiEndpoint and emits its outcome as a single ApiResult of
 * BaseResponseNew<KycMainResponse> to the collector passed to invoke. City-state and external
 * lookups send a String request unencrypted and parse a plain JSON body. The public-certificate
 * call encrypts and decrypts with AesCipher and no per-request key. Every other endpoint encrypts
 * BaseRequest data under a fresh random key, sends that key RSA-wrapped and decrypts the reply
 * with it. Null bodies, empty decrypted payloads, HTTP codes and exceptions are mapped to
 * ErrorResult codes, and cancellation is rethrown.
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
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository

/**
 * request must be a String for FETCH_CITY_STATE and the three external lookups, and a BaseRequest
 * otherwise. The encrypted branches replace request.data with its ciphertext in place, so a second
 * invoke on the same instance would encrypt already encrypted data; build one instance per call.
 */
internal class KycMainCallApi(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?
) {
    /**
     * Emits exactly one ApiResult per call unless the call is cancelled. Every other failure inside
     * the when block is turned into an ErrorResult, so the collector never sees an exception from
     * the request itself.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>>) {
        // localEndpoint is the path string, used for log entries and the data-lake checks; the
        // enum endpoint picks the branch and is what goes to apiService.
        val localEndpoint = endpoint.endPath
        // resultFlow is a single value, not a flow: it holds whichever ApiResult the chosen branch
        // or a catch produced.
        val resultFlow: ApiResult<BaseResponseNew<KycMainResponse>> =
            try {
                when(endpoint){
                    // Example: FETCH_CITY_STATE with a request that is not a String throws
                    // ClassCastException, which is not an IOException, so the result is 9999 with
                    // our_engineers_look_err.
                    ApiEndpoint.FETCH_CITY_STATE -> {
                        val response = repository.apiService
                            .fetchCityState(
                                endpoint,
                                request as String
                            )

                        // isSuccessful covers codes 200 to 299; a 204 reply has no body, reaches
                        // the null branch and gives 909099.
                        if (response.isSuccessful()) {
                            response.body()?.let {
                                // The anonymous TypeToken subclass keeps the generic argument so
                                // Gson builds BaseResponseNew<KycMainResponse>. Lenient mode
                                // accepts slightly malformed JSON, but a body that still fails to
                                // parse throws and reaches the outer catch.
                                val obj = GsonBuilder()
                                    .setLenient()
                                    .create()
                                    .fromJson<BaseResponseNew<KycMainResponse>>(it, object :
                                        TypeToken<BaseResponseNew<KycMainResponse>?>() {}.type)
                                AppLogger.logDebug(message = "data === before return " + obj)
                                ApiResult.SuccessResult(response.code(), obj)
                            } ?: run {
                                // A null body is logged as a screen error under 909099, the same
                                // code returned just below.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.appContext(),
                                    "909099 - Received null body",
                                    "",
                                    localEndpoint,
                                    null
                                )
                                // Both texts come from the repository by code; the third argument
                                // is null in every ErrorResult built in this class.
                                ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(909099),
                                    null,
                                    repository.genericErrorMessageFor(909099)
                                )
                            }
                        } else {
                            // Non-2xx replies here are logged and mapped by their own code, with
                            // no reading of a 503 body. Example: 500 gives ErrorResult(500,
                            // errorMessageFor(500), null, genericErrorMessageFor(500)).
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                localEndpoint,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                null,
                                repository.genericErrorMessageFor(response.code())
                            )
                        }
                    }


                    // Same handling as the city-state branch, sent through fetchExternal; the
                    // String request passes through without encryption.
                    ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                    ApiEndpoint.GOOGLE_PLACE_API,
                    ApiEndpoint.GOOGLE_GEOCODER_API -> {
                        val response = repository.apiService
                            .fetchExternal(
                                endpoint,
                                request as String
                            )

                        // Results mirror the city-state branch: a 2xx reply with a body is parsed,
                        // a 2xx reply without a body gives 909099, and other codes give their own
                        // code.
                        if (response.isSuccessful()) {
                            response.body()?.let {
                                val obj = GsonBuilder()
                                    .setLenient()
                                    .create()
                                    .fromJson<BaseResponseNew<KycMainResponse>>(
                                        it,
                                        object : TypeToken<BaseResponseNew<KycMainResponse>?>() {}.type
                                    )
                                AppLogger.logDebug(message = "data === before return $obj")
                                ApiResult.SuccessResult(response.code(), obj)
                            } ?: run {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.appContext(),
                                    "909099 - Received null body",
                                    "",
                                    localEndpoint,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909099,
                                    repository.errorMessageFor(909099),
                                    null,
                                    repository.genericErrorMessageFor(909099)
                                )
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.appContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                localEndpoint,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                null,
                                repository.genericErrorMessageFor(response.code())
                            )
                        }
                    }


                    // Public-certificate call: no per-request key is made. AesCipher.encrypt and
                    // decrypt both get null as second argument, and postEncrypted gets null for
                    // the key argument.
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                        // This inner try turns failures of encryption, the call, decryption and
                        // parsing into 9999 results here, while cancellation is rethrown.
                        try {
                            (request as BaseRequest).data =
                                AesCipher.encrypt((request as BaseRequest).data, null)
                            val response = repository.apiService
                                .postEncrypted(
                                    endpoint,
                                    request as BaseRequest,
                                    null
                                )

                            // A 2xx reply with a body is decrypted and checked, and a 2xx reply
                            // without one gives 909099. Other codes are split on 503.
                            if (response.isSuccessful()) {
                                response.body()?.let {
                                    // The reply is decrypted the same keyless way the request was
                                    // encrypted.
                                    val decryptedResponse = AesCipher.decrypt(
                                        it.response,
                                        null
                                    )

                                    AppLogger.logDebug(message = "data === ${decryptedResponse}")
                                    // An empty JSON object and an empty string both give 909090,
                                    // and only the logged text tells them apart; any other
                                    // non-empty text goes on to parsing.
                                    if (decryptedResponse == "{}") {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.appContext(),
                                            "909090 - Received Empty {} body",
                                            "",
                                            localEndpoint,
                                            null
                                        )
                                        ApiResult.ErrorResult(
                                            909090,
                                            repository.errorMessageFor(909090),
                                            null,
                                            repository.genericErrorMessageFor(909090)
                                        )
                                    } else if (decryptedResponse.isEmpty()) {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.appContext(),
                                            "909090 - Received Empty body",
                                            "",
                                            localEndpoint,
                                            null
                                        )
                                        ApiResult.ErrorResult(
                                            909090,
                                            repository.errorMessageFor(909090),
                                            null,
                                            repository.genericErrorMessageFor(909090)
                                        )
                                    } else {
                                        // A Gson error here is caught by this branch's own catch
                                        // below, not by the outer one.
                                        val obj = GsonBuilder()
                                            .setLenient()
                                            .create()
                                            .fromJson<BaseResponseNew<KycMainResponse>>(
                                                decryptedResponse,
                                                object :
                                                    TypeToken<BaseResponseNew<KycMainResponse>?>() {}.type
                                            )
                                        ApiResult.SuccessResult(response.code(), obj)
                                    }
                                } ?: run {
                                    // A 2xx reply with a null body gives 909099, as in the plain
                                    // branches.
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.appContext(),
                                        "909099 - Received null body",
                                        "",
                                        localEndpoint,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909099,
                                        repository.errorMessageFor(909099),
                                        null,
                                        repository.genericErrorMessageFor(909099)
                                    )
                                }
                            } else {
                                // Only 503 (HTTP_UNAVAILABLE) has its error body read. The
                                // server's statusDes and statusMsg then become description and
                                // message, and this case is not logged as a screen error.
                                if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                                    response.errorBody()?.let {
                                        // string() reads the OkHttp body once; text that does not
                                        // parse falls back to the repository texts for 503.
                                        try {
                                            val obj = GsonBuilder()
                                                .setLenient()
                                                .create()
                                                .fromJson<BaseResponseNew<KycMainResponse>>(
                                                    it.string(),
                                                    HttpErrorResponse::class.java
                                                )
                                            ApiResult.ErrorResult(
                                                response.code(),
                                                obj.statusDes,
                                                null,
                                                obj.statusMsg
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            ApiResult.ErrorResult(
                                                response.code(),
                                                repository.errorMessageFor(response.code()),
                                                null,
                                                repository.genericErrorMessageFor(response.code())
                                            )
                                        }

                                    } ?: run {
                                        // With no error body, the repository texts for 503 are
                                        // used.
                                        ApiResult.ErrorResult(
                                            response.code(),
                                            repository.errorMessageFor(response.code()),
                                            null,
                                            repository.genericErrorMessageFor(response.code())
                                        )
                                    }
                                } else {
                                    // Any other failure code is logged and mapped by code.
                                    // Example: 401 gives ErrorResult(401, errorMessageFor(401),
                                    // null, genericErrorMessageFor(401)).
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.appContext(),
                                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                        "",
                                        localEndpoint,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        null,
                                        repository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                            // CancellationException is an Exception, so this catch must stay
                            // before the generic one; rethrowing lets the coroutine cancel and
                            // skips the emit.
                            throw e
                        } catch (e: Exception) {
                            // The branch's own catch prints the stack trace and a debug line and
                            // may send a data-lake report before the 9999 mapping.
                            e.printStackTrace()
                            AppLogger.logDebug(message = "inside exception")
                            if (!localEndpoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !localEndpoint.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            ) {
                                DataLakeLogger.logException(AppContextHolder.appContext(), e)
                            }
                            // The code is 9999 in both cases. An IOException such as a timeout
                            // gives network_default_err and anything else gives
                            // our_engineers_look_err, both with looks_like_prb as message.
                            if (e is IOException)
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.appContext().getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.appContext().getString(R.string.looks_like_prb)
                                )
                            else
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.appContext().getString(R.string.looks_like_prb)
                                )
                        }
                    }

                    else -> {
                        // Per-request key: encrypts the payload and is sent along wrapped with RSA
                        val key = CryptoHelper.randomString()
                        // request.data is replaced in place, so from here on the BaseRequest holds
                        // ciphertext even if the call later fails.
                        try {
                            (request as BaseRequest).data =
                                CryptoHelper.encryptAes((request as BaseRequest).data, key)
                            // The key leaves the device only in RSA-wrapped form, as the third
                            // argument of postEncrypted.
                            val encryptedKey =
                                AesCipher.encryptKeyWithRsa(
                                    key
                                )

                            val response = repository.apiService
                                .postEncrypted(
                                    endpoint,
                                    request as BaseRequest,
                                    encryptedKey
                                )

                            // Reply handling from here mirrors the certificate branch, except that
                            // decryption normally uses the per-request key.
                            if (response.isSuccessful()) {
                                response.body()?.let {

                                    val decryptedResponse = if (localEndpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(
                                            it.response,
                                            null
                                        )
                                    } else {
                                        // decryptPrefixedIv needs the same key that encrypted this
                                        // request, so the key must not be regenerated between
                                        // sending and decrypting.
                                        AesCipher.decryptPrefixedIv(
                                            it.response,
                                            key
                                        )
                                    }

                                    AppLogger.logDebug(message = "data === ${decryptedResponse}")
                                    // Same empty checks as the certificate branch: "{}" and ""
                                    // both give 909090, with different log texts.
                                    if (decryptedResponse == "{}") {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.appContext(),
                                            "909090 - Received Empty {} body",
                                            "",
                                            localEndpoint,
                                            null
                                        )
                                        ApiResult.ErrorResult(
                                            909090,
                                            repository.errorMessageFor(909090),
                                            null,
                                            repository.genericErrorMessageFor(909090)
                                        )
                                    } else if (decryptedResponse.isEmpty()) {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.appContext(),
                                            "909090 - Received Empty body",
                                            "",
                                            localEndpoint,
                                            null
                                        )
                                        ApiResult.ErrorResult(
                                            909090,
                                            repository.errorMessageFor(909090),
                                            null,
                                            repository.genericErrorMessageFor(909090)
                                        )
                                    } else {
                                        // Parsed into BaseResponseNew<KycMainResponse>, and the
                                        // reply's HTTP code goes into SuccessResult alongside it.
                                        val obj = GsonBuilder()
                                            .setLenient()
                                            .create()
                                            .fromJson<BaseResponseNew<KycMainResponse>>(
                                                decryptedResponse,
                                                object :
                                                    TypeToken<BaseResponseNew<KycMainResponse>?>() {}.type
                                            )
                                        ApiResult.SuccessResult(response.code(), obj)
                                    }
                                } ?: run {
                                    // A 2xx reply without a body gives 909099.
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.appContext(),
                                        "909099 - Received null body",
                                        "",
                                        localEndpoint,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909099,
                                        repository.errorMessageFor(909099),
                                        null,
                                        repository.genericErrorMessageFor(909099)
                                    )
                                }
                            } else {
                                // 503 handling matches the certificate branch: statusDes and
                                // statusMsg come from the error body, repository texts are used if
                                // the body is missing or unreadable, and nothing is logged as a
                                // screen error.
                                if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                                    response.errorBody()?.let {
                                        try {
                                            val obj = GsonBuilder()
                                                .setLenient()
                                                .create()
                                                .fromJson<BaseResponseNew<KycMainResponse>>(
                                                    it.string(),
                                                    HttpErrorResponse::class.java
                                                )
                                            ApiResult.ErrorResult(
                                                response.code(),
                                                obj.statusDes,
                                                null,
                                                obj.statusMsg
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            ApiResult.ErrorResult(
                                                response.code(),
                                                repository.errorMessageFor(response.code()),
                                                null,
                                                repository.genericErrorMessageFor(response.code())
                                            )
                                        }

                                    } ?: run {
                                        ApiResult.ErrorResult(
                                            response.code(),
                                            repository.errorMessageFor(response.code()),
                                            null,
                                            repository.genericErrorMessageFor(response.code())
                                        )
                                    }
                                } else {
                                    // Non-503 failure codes are logged and returned with their own
                                    // code.
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.appContext(),
                                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                        "",
                                        localEndpoint,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        null,
                                        repository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                            // Rethrown before the generic catch so that cancelling the calling
                            // coroutine is not turned into an error result.
                            throw e
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.logDebug(message = "inside exception")
                            // Example: when this call is SEND_DATA_LAKE_LOGIN or
                            // SEND_DATA_LAKE_WITHOUT_LOGIN, localEndpoint contains that path and
                            // logException is skipped. For any other endpoint the exception is
                            // sent.
                            if (!localEndpoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !localEndpoint.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            ) {
                                DataLakeLogger.logException(AppContextHolder.appContext(), e)
                            }
                            // The result is 9999 with network_default_err for an IOException and
                            // our_engineers_look_err otherwise.
                            if (e is IOException)
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.appContext().getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.appContext().getString(R.string.looks_like_prb)
                                )
                            else
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.appContext().getString(R.string.looks_like_prb)
                                )
                        }
                    }
                }

            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                // The outer catch is reached by the two plain branches and by anything thrown
                // outside the inner tries, such as key generation; cancellation is again rethrown.
                throw e
            } catch (e: Exception) {

                e.printStackTrace()
                // Applies the same data-lake exclusion as the encrypted branch's catch.
                if (!localEndpoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !localEndpoint.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                ) {
                    DataLakeLogger.logException(AppContextHolder.appContext(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                // Same 9999 mapping as the inner catches.
                if (e is IOException)
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.appContext().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.appContext().getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.appContext().getString(R.string.looks_like_prb)
                    )
            }
        // emit sits outside the try, so an exception thrown by the collector reaches the caller
        // rather than becoming an ErrorResult.
        collector.emit(resultFlow)
    }
}
