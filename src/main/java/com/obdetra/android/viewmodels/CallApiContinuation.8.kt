/*
 * Sends one request for an ApiEndpoint through repository.apiService and turns its outcome into a
 * single ApiResult for the collecting flow. The endpoint picks the path. FETCH_CITY_STATE and the
 * three external endpoints send httpRequest as a plain String. GET_PUBLIC_CERTIFICATE encrypts the
 * BaseRequest data through AesCipher with a null key argument. Every other endpoint encrypts the
 * data with a fresh CryptoHelper key that travels with the request and later decrypts the reply.
 * Successful bodies go through a lenient Gson parse, while HTTP failures, empty bodies and thrown
 * exceptions each map to an error code and messages, and only assign emitResult for the single
 * emit at the end.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Runs one request for apiEndpoint and, unless cancelled, emits exactly one ApiResult, success or
 * error, to this collector. Every body is parsed as BaseResponseNew<PrepopulateCityStateResponse?> whatever T is.
 * The unchecked cast to T is erased at runtime, so a type mismatch only fails where the collector
 * reads the value.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> FlowCollector<ApiResult<T>>.callApi(
    apiEndpoint: ApiEndpoint,
    repository: ApiRepository,
    httpRequest: Any?
) {
    // The endpoint path is kept for the DataLakeLogger reports and for the outer catch, which
    // compares it against the data lake endpoints.
    val apiPath = apiEndpoint.endPath
    // Held in a variable instead of emitting inside each branch, so that emit runs outside the
    // try; an exception thrown by the downstream collector then propagates unchanged instead of
    // being caught below and turned into a second, error result.
    var emitResult: ApiResult<T>? = null
    try {
        when (apiEndpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                // httpRequest must be a non-null String here; any other value throws on the cast,
                // and the outer catch turns that into a 9999 ErrorResult with the
                // our_engineers_look_err message.
                val httpResponse = repository.apiService.fetchCityState(apiEndpoint, httpRequest as String)
                val responseBody = httpResponse.body()
                // Three outcomes. A successful status with a body is parsed, and a successful
                // status with a null body becomes code 909099. Any other status, for example 404,
                // is logged as "404 - " plus errorMessageFor(404) and emitted as ErrorResult(404,
                // ...).
                if (httpResponse.isSuccessful()) {
                    if (responseBody != null) {
                        // The anonymous TypeToken subclass keeps the full generic type at runtime,
                        // so Gson builds PrepopulateCityStateResponse inside BaseResponseNew
                        // instead of generic maps.
                        val datatype = object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse?>?>() {}.type
                        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as
                        // unquoted names; a parse that still fails throws and ends in the outer
                        // catch.
                        val gson = GsonBuilder().setLenient().create()
                        val data: BaseResponseNew<PrepopulateCityStateResponse>? = gson.fromJson(responseBody, datatype)
                        AppLogger.logDebug("data === before return $data")
                        emitResult =
                            ApiResult.SuccessResult(
                                httpResponse.code(),
                                data as T
                            )
                    } else {
                        // 909099 is the code this function uses for a successful status with no
                        // body; the same code is passed to errorMessageFor and
                        // genericErrorMessageFor to pick the messages.
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", apiPath, null)
                        emitResult = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                    }
                } else {
                    // In the unencrypted branches every non-success status is reported, with none
                    // of the special 503 handling used by the encrypted branches below.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        httpResponse.code().toString() + " - " + repository.errorMessageFor(
                            httpResponse.code()
                        ),
                        "",
                        apiPath,
                        null
                    )
                    emitResult =
                        ApiResult.ErrorResult(
                            httpResponse.code(),
                            repository.errorMessageFor(httpResponse.code()),
                            null,
                            repository.genericErrorMessageFor(httpResponse.code())
                        )
                }
            }

            // These three endpoints go through fetchExternal instead of fetchCityState but
            // otherwise share the city-state handling: a String request, an unencrypted body, and
            // the same 909099 and status-code errors.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val httpResponse = repository.apiService.fetchExternal(apiEndpoint, httpRequest as String)
                val responseBody = httpResponse.body()
                if (httpResponse.isSuccessful()) {
                    if (responseBody != null) {
                        val datatype = object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse?>?>() {}.type
                        val gson = GsonBuilder().setLenient().create()
                        val data: BaseResponseNew<PrepopulateCityStateResponse>? = gson.fromJson(responseBody, datatype)
                        AppLogger.logDebug("data === before return $data")
                        emitResult =
                            ApiResult.SuccessResult(
                                httpResponse.code(),
                                data as T
                            )
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", apiPath, null)
                        emitResult = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                    }
                } else {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        httpResponse.code().toString() + " - " + repository.errorMessageFor(
                            httpResponse.code()
                        ),
                        "",
                        apiPath,
                        null
                    )
                    emitResult =
                        ApiResult.ErrorResult(
                            httpResponse.code(),
                            repository.errorMessageFor(httpResponse.code()),
                            null,
                            repository.genericErrorMessageFor(httpResponse.code())
                        )
                }
            }

            // The BaseRequest passed in is changed in place: its data is replaced by the
            // AesCipher.encrypt output before sending, so after this call the caller's object no
            // longer holds the plain data.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                // Only cancellation is caught here; any other exception, including a failed cast,
                // encryption or network call, passes to the outer catch.
                try {
                    (httpRequest as BaseRequest)
                        .data = AesCipher.encrypt(
                        httpRequest.data,
                        null
                    )
                    val httpResponse = repository.apiService.postEncrypted(
                        apiEndpoint,
                        httpRequest,
                        null
                    )
                    // The encrypted reply is read from the response field of the body, and that
                    // field, not the body itself, is decrypted and parsed.
                    val responseBody = httpResponse.body()
                    if (httpResponse.isSuccessful()) {
                        if (responseBody != null) {
                            val datatype = object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse?>?>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val decryptedData = if (apiPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(responseBody.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(responseBody.response, null)
                            }
                            AppLogger.logDebug("data === $decryptedData")
                            // An empty decrypted payload is treated as an error, not as a success
                            // with no data. "{}" and "" both give code 909090 and differ only in
                            // the logged text. The match is exact, so " {}" with whitespace goes
                            // to Gson instead.
                            if (decryptedData == "{}") {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", apiPath, null)
                                emitResult = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                            } else if (decryptedData.isEmpty()) {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", apiPath, null)
                                emitResult = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                            } else {
                                val data: BaseResponseNew<PrepopulateCityStateResponse>? = gson.fromJson(decryptedData, datatype)
                                emitResult =
                                    ApiResult.SuccessResult(
                                        httpResponse.code(),
                                        data as T
                                    )
                            }
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", apiPath, null)
                            emitResult = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                        }
                    } else if (httpResponse.code() != 503) {
                        // Every failed status except 503 is logged and mapped through
                        // errorMessageFor; a 503 skips the DataLakeLogger report and may carry its
                        // own messages in the error body.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            httpResponse.code().toString() + " - " + repository.errorMessageFor(
                                httpResponse.code()
                            ),
                            "",
                            apiPath,
                            null
                        )
                        emitResult =
                            ApiResult.ErrorResult(
                                httpResponse.code(),
                                repository.errorMessageFor(httpResponse.code()),
                                null,
                                repository.genericErrorMessageFor(httpResponse.code())
                            )
                    } else if (httpResponse.errorBody() == null) {
                        // A 503 with no error body falls back to the repository messages, without
                        // any log report.
                        emitResult =
                            ApiResult.ErrorResult(
                                httpResponse.code(),
                                repository.errorMessageFor(httpResponse.code()),
                                null,
                                repository.genericErrorMessageFor(httpResponse.code())
                            )
                    } else {
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            // errorBody().string() reads the body stream, which can be consumed
                            // only once. If Gson gets null or an empty string it returns null, and
                            // reading statusDes then throws a NullPointerException. The catch
                            // below handles that like malformed JSON, with the repository
                            // messages.
                            val errorResponse = gson.fromJson(httpResponse.errorBody()?.string(), HttpErrorResponse::class.java)
                            // The server's statusDes and statusMsg take the argument slots that
                            // errorMessageFor and genericErrorMessageFor fill elsewhere, and the
                            // code stays the HTTP status, 503.
                            emitResult = ApiResult.ErrorResult(httpResponse.code(), errorResponse.statusDes, null, errorResponse.statusMsg)
                        } catch (ex: Exception) {
                            // The stack trace is only printed; unlike the outer catch, this parse
                            // failure is not sent to DataLakeLogger.
                            ex.printStackTrace()
                            emitResult =
                                ApiResult.ErrorResult(
                                    httpResponse.code(),
                                    repository.errorMessageFor(httpResponse.code()),
                                    null,
                                    repository.genericErrorMessageFor(httpResponse.code())
                                )
                        }
                    }
                } catch (cancellation: CancellationException) {
                    // On the JVM, coroutine cancellation is this CancellationException. It is
                    // rethrown so that cancellation propagates to the caller.
                    throw cancellation
                }
            }

            else -> {
                // Requests for all remaining endpoints are encrypted per call. A new key from
                // CryptoHelper encrypts data in place. The key itself goes through
                // AesCipher.encryptKeyWithRsa and is sent as the third argument of postEncrypted.
                try {
                    val cryptoHelper = CryptoHelper
                    // The key exists only inside this call and is needed again to decrypt the
                    // reply, so sending and decrypting must stay in this one branch.
                    val randomAesKey = cryptoHelper.generateRandomKey()
                    (httpRequest as BaseRequest).data = cryptoHelper.encryptAes(httpRequest.data, randomAesKey)
                    val encryptedKey = AesCipher.encryptKeyWithRsa(randomAesKey)
                    val httpResponse = repository.apiService.postEncrypted(
                        apiEndpoint,
                        httpRequest,
                        encryptedKey
                    )
                    val responseBody = httpResponse.body()
                    if (httpResponse.isSuccessful()) {
                        if (responseBody != null) {
                            val datatype = object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse?>?>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val decryptedData = if (apiPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(responseBody.response, null)
                            } else {
                                // The reply is decrypted with decryptPrefixedIv and the
                                // randomAesKey generated above, the same key that went out with
                                // the request.
                                AesCipher.decryptPrefixedIv(responseBody.response, randomAesKey)
                            }
                            AppLogger.logDebug("data === $decryptedData")
                            // Same empty-payload rule as the certificate branch: a decrypted "{}"
                            // or "" gives code 909090 instead of a SuccessResult.
                            if (decryptedData == "{}") {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", apiPath, null)
                                emitResult = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                            } else if (decryptedData.isEmpty()) {
                                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", apiPath, null)
                                emitResult = ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                            } else {
                                val data: BaseResponseNew<PrepopulateCityStateResponse>? = gson.fromJson(decryptedData, datatype)
                                emitResult =
                                    ApiResult.SuccessResult(
                                        httpResponse.code(),
                                        data as T
                                    )
                            }
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", apiPath, null)
                            emitResult = ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                        }
                    } else if (httpResponse.code() != 503) {
                        // Same status rule as the certificate branch: a 503 is not logged here,
                        // and its error body is tried for server messages first.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            httpResponse.code().toString() + " - " + repository.errorMessageFor(
                                httpResponse.code()
                            ),
                            "",
                            apiPath,
                            null
                        )
                        emitResult =
                            ApiResult.ErrorResult(
                                httpResponse.code(),
                                repository.errorMessageFor(httpResponse.code()),
                                null,
                                repository.genericErrorMessageFor(httpResponse.code())
                            )
                    } else if (httpResponse.errorBody() == null) {
                        emitResult =
                            ApiResult.ErrorResult(
                                httpResponse.code(),
                                repository.errorMessageFor(httpResponse.code()),
                                null,
                                repository.genericErrorMessageFor(httpResponse.code())
                            )
                    } else {
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            val errorResponse = gson.fromJson(httpResponse.errorBody()?.string(), HttpErrorResponse::class.java)
                            // As in the certificate branch, a parsed 503 error body supplies
                            // statusDes and statusMsg; any failure here uses the repository
                            // messages.
                            emitResult = ApiResult.ErrorResult(httpResponse.code(), errorResponse.statusDes, null, errorResponse.statusMsg)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            emitResult =
                                ApiResult.ErrorResult(
                                    httpResponse.code(),
                                    repository.errorMessageFor(httpResponse.code()),
                                    null,
                                    repository.genericErrorMessageFor(httpResponse.code())
                                )
                        }
                    }
                } catch (cancellation: CancellationException) {
                    throw cancellation
                }
            }
        }
    } catch (cancellation: CancellationException) {
        // Rethrown before the generic catch, because CancellationException is itself an Exception
        // and would otherwise be reported and emitted as a 9999 error.
        throw cancellation
    } catch (exception: Exception) {
        // unexpected exception
        exception.printStackTrace()
        AppLogger.logDebug("inside exception")
        // Exceptions are reported to DataLakeLogger except on the two data lake send endpoints,
        // matched by substring of the path, so a failing log upload does not produce another log
        // report.
        if (!(
            apiPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    apiPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        )
        ) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
        }
        // Both cases use code 9999 and the looks_like_prb text. Only an IOException, such as a
        // failed connection or timeout, gets network_default_err. Casts, parse errors and other
        // failures get our_engineers_look_err.
        emitResult = if (exception is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.getAppContext().getString(R.string.network_default_err),
                null,
                AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
            )
        }
    }
    // Every branch above and the outer catch assign emitResult, so one result is emitted for each
    // call that is not cancelled.
    if (emitResult != null) {
        emit(emitResult)
    }
}
