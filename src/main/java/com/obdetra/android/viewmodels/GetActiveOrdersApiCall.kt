/*
 * Performs one network call for an ApiEndpoint and emits exactly one ApiResult wrapping a
 * BaseResponseNew<GetActiveOrdersBody> into the collecting flow. The endpoint picks one of three
 * paths. FETCH_CITY_STATE goes through fetchCityState, and three external lookups go through
 * fetchExternal. Every other endpoint has its BaseRequest encrypted and posted with postEncrypted,
 * and its EncryptedResponse is decrypted before parsing. Each path parses JSON with a lenient Gson
 * and turns null or empty bodies and non-success HTTP codes into ErrorResult values, with texts
 * taken from the repository. Any other exception except cancellation becomes an ErrorResult with
 * code 9999.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.GetActiveOrdersBody
import com.obdetra.android.models.responses.HttpErrorResponse
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import repository.ApiRepository
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The expected type of data depends on endPoint: a String for FETCH_CITY_STATE and the three
 * external endpoints, and a BaseRequest for all others. A mismatch fails the cast with
 * ClassCastException, which the outer catch turns into a 9999 ErrorResult with the engineers
 * message, since it is not an IOException.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<GetActiveOrdersBody>>>.apiCallContinuation(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    data: Any?
) {
    // endPath is read once and used both as the location in every DataLakeLogger entry and in the
    // comparisons against the certificate and data-lake endpoints further down.
    val endPath = endPoint.endPath
    // The whole try expression is emitted exactly once, so every branch, including both catch
    // blocks, must end in an ApiResult. Only cancellation escapes this function.
    emit(
        try {
            when (endPoint) {
                ApiEndpoint.FETCH_CITY_STATE -> {
                    val response = repository.apiService.fetchCityState(endPoint, data as String)
                    when {
                        response.isSuccessful -> {
                            // A successful status with no body is not treated as success; it is
                            // logged and returned as error code 909099.
                            response.body()?.let { body ->
                                val type = object : TypeToken<BaseResponseNew<GetActiveOrdersBody>>() {}.type
                                // The parsed value is named data and hides the function parameter
                                // inside this lambda only. Gson is built lenient, so it accepts
                                // some JSON that strict parsing rejects, but a parse failure still
                                // throws and ends in the outer catch.
                                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<GetActiveOrdersBody>>(
                                    body,
                                    type
                                )
                                AppLogger.logDebug(message = "data === before return $data")
                                SuccessResult(response.code(), data)
                            } ?: run {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPath,
                                    null
                                )
                                ErrorResult(
                                    909099,
                                    repository.errorMessageFor(909099),
                                    message = repository.genericErrorMessageFor(909099)
                                )
                            }
                        }
                        else -> {
                            // For a failing status the log text joins the code and the repository
                            // message; for example, a 404 gives "404 - " followed by
                            // errorMessageFor(404). The same code also selects both texts of the
                            // returned ErrorResult.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                response.code().toString() + " - " + repository.errorMessageFor(response.code()),
                                "",
                                endPath,
                                null
                            )
                            ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                }
                // These three endpoints share the FETCH_CITY_STATE handling step for step and
                // differ only in calling fetchExternal, so a change to that handling has to be
                // made in both branches to keep them the same.
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val response = repository.apiService.fetchExternal(endPoint, data as String)
                    when {
                        response.isSuccessful -> {
                            response.body()?.let { body ->
                                val type = object : TypeToken<BaseResponseNew<GetActiveOrdersBody>>() {}.type
                                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<GetActiveOrdersBody>>(
                                    body,
                                    type
                                )
                                AppLogger.logDebug(message = "data === before return $data")
                                SuccessResult(response.code(), data)
                            } ?: run {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPath,
                                    null
                                )
                                ErrorResult(
                                    909099,
                                    repository.errorMessageFor(909099),
                                    message = repository.genericErrorMessageFor(909099)
                                )
                            }
                        }
                        else -> {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                response.code().toString() + " - " + repository.errorMessageFor(response.code()),
                                "",
                                endPath,
                                null
                            )
                            ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                }
                else -> {
                    // The public certificate call is encrypted without a per-request random key
                    val isAbSupport = endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE
                    // isAbSupport is true only for GET_PUBLIC_CERTIFICATE, so every other endpoint
                    // in this branch uses a random key.
                    val useRandomKey = !isAbSupport

                    // The key is generated once per call and kept for the whole call. The same
                    // value encrypts the request, is sent RSA-encrypted with it, and later
                    // decrypts the response, so a new key between those steps would leave the
                    // reply unreadable.
                    val enRandomKey = if (useRandomKey) {
                        CryptoHelper.randomString()
                    } else {
                        null
                    }
                    // Only CancellationException is caught here. On the JVM, coroutine
                    // cancellation is this type, and it is rethrown so that it propagates.
                    try {
                        val isEncrypted = true
                        // The cast yields the caller's own object, and its data field is
                        // overwritten with ciphertext in place. After this call the caller's
                        // BaseRequest no longer holds plain data, and passing it in again would
                        // encrypt the already encrypted value.
                        val baseRequest = data as BaseRequest
                        baseRequest.data = if (enRandomKey == null) {
                            AesCipher.encrypt(baseRequest.data, null)
                        } else {
                            CryptoHelper.encryptAes(baseRequest.data, enRandomKey)
                        }

                        // The third argument is the RSA-encrypted random key, or null for the
                        // certificate call, which uses AesCipher with a null key for both request
                        // and response.
                        val response = repository.apiService.postEncrypted(
                            endPoint,
                            baseRequest,
                            if (enRandomKey == null) null else AesCipher.encryptKeyWithRsa(enRandomKey)
                        )
                        when {
                            response.isSuccessful -> {
                                val body = response.body() as EncryptedResponse?
                                if (body != null) {
                                    val decData = if (isEncrypted) {
                                        // Decryption mirrors the request. The certificate
                                        // endpoint, matched by endPath, uses AesCipher.decrypt
                                        // with a null key, and all others use decryptPrefixedIv
                                        // with the key generated for this call.
                                        if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                            AesCipher.decrypt(body.response, null)
                                        } else {
                                            AesCipher.decryptPrefixedIv(body.response, enRandomKey)
                                        }
                                    } else {
                                        body.response
                                    }
                                    AppLogger.logDebug(message = "data === $decData")
                                    // The literal "{}" is checked before the empty string. Both
                                    // give code 909090 and differ only in the log text, so neither
                                    // an empty JSON object nor empty text ever reaches Gson.
                                    if (decData == "{}") {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getContext(),
                                            "909090 - Received Empty {} body",
                                            "",
                                            endPath,
                                            null
                                        )
                                        ErrorResult(
                                            909090,
                                            repository.errorMessageFor(909090),
                                            message = repository.genericErrorMessageFor(909090)
                                        )
                                    } else if (decData.isEmpty()) {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getContext(),
                                            "909090 - Received Empty body",
                                            "",
                                            endPath,
                                            null
                                        )
                                        ErrorResult(
                                            909090,
                                            repository.errorMessageFor(909090),
                                            message = repository.genericErrorMessageFor(909090)
                                        )
                                    } else {
                                        val type = if (isAbSupport) {
                                            object : TypeToken<BaseResponseNew<GetActiveOrdersBody>>() {}.type
                                        } else {
                                            object : TypeToken<BaseResponseNew<GetActiveOrdersBody>>() {}.type
                                        }
                                        // Malformed decrypted JSON makes Gson throw
                                        // JsonSyntaxException, which is a RuntimeException rather
                                        // than an IOException. It therefore ends as code 9999 with
                                        // the engineers message, not the network message.
                                        SuccessResult(
                                            response.code(),
                                            GsonBuilder().setLenient().create()
                                                .fromJson<BaseResponseNew<GetActiveOrdersBody>>(decData, type)
                                        )
                                    }
                                } else {
                                    // A successful status with a null body returns 909099, as in
                                    // the other two branches.
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909099 - Received null body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ErrorResult(
                                        909099,
                                        repository.errorMessageFor(909099),
                                        message = repository.genericErrorMessageFor(909099)
                                    )
                                }
                            }
                            else -> {
                                // A 503 carries its error details in the error body
                                if (response.code() == 503) {
                                    // With no error body there is nothing to parse, so the
                                    // repository texts for 503 are returned directly, without a
                                    // DataLakeLogger entry.
                                    if (response.errorBody() == null) {
                                        ErrorResult(
                                            response.code(),
                                            repository.errorMessageFor(response.code()),
                                            message = repository.genericErrorMessageFor(response.code())
                                        )
                                    } else {
                                        // This inner catch keeps a bad error body away from the
                                        // outer handler, so a parse failure still returns code 503
                                        // with the repository texts instead of becoming 9999. An
                                        // empty error body makes Gson return null, and reading
                                        // statusDes then throws, which this catch also handles.
                                        try {
                                            var gsonErrorResponse = GsonBuilder().setLenient().create()
                                                .fromJson(
                                                    response.errorBody()?.string(),
                                                    HttpErrorResponse::class.java
                                                )
                                            // On success, the server's statusDes becomes the error
                                            // text and statusMsg the message, in place of the
                                            // repository texts used elsewhere.
                                            ErrorResult(
                                                response.code(),
                                                gsonErrorResponse.statusDes,
                                                message = gsonErrorResponse.statusMsg
                                            )
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                            ErrorResult(
                                                response.code(),
                                                repository.errorMessageFor(response.code()),
                                                message = repository.genericErrorMessageFor(response.code())
                                            )
                                        }
                                    }
                                } else {
                                    // Every non-503 failure is logged as "code - message" and
                                    // returned with the repository texts for that code.
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        response.code().toString() + " - " + repository.errorMessageFor(response.code()),
                                        "",
                                        endPath,
                                        null
                                    )
                                    ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        message = repository.genericErrorMessageFor(response.code())
                                    )
                                }

                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the collecting scope sees it
                        throw e
                    }
                }

            }


        } catch (e: CancellationException) {
            // Cancellation is rethrown here too, ahead of the general Exception catch, so a
            // cancelled collector is not turned into a 9999 result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions are reported to DataLakeLogger for every endpoint except the two
            // data-lake sending endpoints; for those, only the stack trace and the debug line are
            // written.
            if (!(endPath.equals(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                        endPath.equals(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            )
                DataLakeLogger.logException(AppContextHolder.getContext(), e)
            AppLogger.logDebug(message = "inside exception")
            // Both cases use code 9999 and the same message. An IOException, such as a failed
            // connection, gets the network error text, and anything else, such as a failed cast or
            // a parse error, gets the engineers text.
            if (e is IOException) {
                ErrorResult(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } else {
                ErrorResult(
                    9999,
                    AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            }
        })
}
