/*
 * Builds a cold flow that makes one network call for the given endpoint and emits a single
 * ApiResult that wraps a parsed BaseResponseNew<RewardResponseDetails>. vouchersAndCouponsCall
 * picks the transport from the endpoint. City/state and external lookups go through
 * responseForJsonRequest. The public certificate and every other endpoint go through
 * responseForEncryptedRequest. Each helper invokes the supplied suspend lambda inside its own try
 * and maps the HTTP status, the body or a thrown exception to SuccessResult or ErrorResult,
 * reporting failures through DataLakeLogger. Request bodies are cast and encrypted inside those
 * lambdas, so they are built only when the helper calls them.
 */
package com.obdetra.android.enagagement.viewmodels

import app.context.AppContextHolder
import retrofit2.Response
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * request must be a String for the JSON endpoints and a BaseRequest for all others. Because the
 * cast runs inside the lambda, a wrong type throws within the helper's try and comes back as a
 * 9999 ErrorResult rather than escaping the flow.
 */
fun vouchersAndCouponsCall(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?,
): Flow<ApiResult<BaseResponseNew<RewardResponseDetails>>> = flow {
    // endPath is used only for error logs, for the data lake exclusion check, and to choose
    // certificate decryption in the encrypted helper.
    var endPath: String = endPoint.getEndPath()
    val result = when (endPoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            responseForJsonRequest(endPath, apiRepository) {
                apiRepository.apiService.fetchCityState(endPoint, request as String)
            }
        }

        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            responseForJsonRequest(endPath, apiRepository) {
                apiRepository.apiService.fetchExternal(endPoint, request as String)
            }
        }

        // The certificate call uses AesCipher with a null key and sends null in place of a wrapped
        // key. Passing null as encryptAesKey makes the helper decrypt the reply with
        // AesCipher.decrypt(…, null).
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            responseForEncryptedRequest(endPath, apiRepository, endPoint, null) {
                // The caller's BaseRequest object is modified in place: its data field is replaced
                // by the ciphertext.
                var baseRequest: BaseRequest = request as BaseRequest
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)

                apiRepository.apiService.postEncrypted(endPoint, baseRequest, null)
            }
        }

        else -> {
            // A new key is generated for every request and sent along with it
            var encryptAesKey = CryptoHelper.randomAlphanumeric()
            // The same key is handed to the helper so it can decrypt the reply with
            // decryptPrefixedIv; a different key here would make decryption of the response fail.
            responseForEncryptedRequest(endPath, apiRepository, endPoint, encryptAesKey) {
                var baseRequest: BaseRequest = request as BaseRequest
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, encryptAesKey)

                // The third argument carries this request's AES key wrapped with RSA.
                apiRepository.apiService
                    .postEncrypted(endPoint, baseRequest, AesCipher.encryptKeyWithRsa(encryptAesKey))
            }
        }
    }
    // Each collection of the flow runs the whole call again, and for the default branch that means
    // a new random key.
    emit(result)
}

/**
 * Runs a call whose body is raw JSON. It parses a successful body into the reward response type. A
 * null body becomes error 909099, a non-2xx status becomes an ErrorResult carrying that status,
 * and any exception becomes error 9999.
 */
private suspend fun responseForJsonRequest(
    endPath: String,
    apiRepository: ApiRepository,
    call: suspend () -> Response<JsonElement>
): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    try {
        val httpPingResponse = call()

        if (httpPingResponse.isSuccessful()) {
            val bodyJsonObject = httpPingResponse.body()

            bodyJsonObject?.let {
                // The anonymous TypeToken subclass keeps the generic arguments so Gson builds the
                // nested RewardResponseDetails rather than untyped maps.
                val type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type
                // A body that Gson cannot map throws here and is handled by the catch below as a
                // non-IO error.
                val parsed: BaseResponseNew<RewardResponseDetails> = GsonBuilder().setLenient().create().fromJson(
                    bodyJsonObject,
                    type
                )
                AppLogger.logDebug(message = "data === before return $parsed")

                // The result carries the real HTTP code, for example 200 or 201, not a fixed
                // success value.
                return SuccessResult(httpPingResponse.code(), parsed)

            } ?: run {
                // A 2xx reply with no body, such as a 204, ends here and is logged as 909099
                // against endPath.
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )
                return ErrorResult(
                    909099,
                    apiRepository.errorMessageFor(909099),
                    null,
                    apiRepository.genericErrorMessageFor(909099)
                )
            }

        } else {
            // For example, a 404 is logged as "404 - " plus the repository's message for 404 and
            // returned with code 404.
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${httpPingResponse.code().toString()} - ${apiRepository.errorMessageFor(httpPingResponse.code())}",
                "",
                endPath,
                null
            )
            return ErrorResult(
                httpPingResponse.code(),
                apiRepository.errorMessageFor(httpPingResponse.code()), null,
                apiRepository.genericErrorMessageFor(httpPingResponse.code())
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Failures of the data lake calls themselves are not reported to the data lake
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath())
            && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
        ) {
            DataLakeLogger.logException(
                AppContextHolder.getContext(),
                e
            )
        }
        AppLogger.logDebug(message = "inside exception")
        // Both branches return code 9999 and the same secondary text. Only the primary message
        // tells a network failure apart from any other failure.
        if (e is IOException) {
            return ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.network_default_err),
                null,
                AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        } else {
            return ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        }
    }
}

/**
 * Like responseForJsonRequest, but the body's response field is decrypted before parsing. A 503 is
 * handled separately: its error body is parsed for server-supplied messages and it is not sent to
 * the data lake.
 */
private suspend fun responseForEncryptedRequest(
    endPath: String,
    apiRepository: ApiRepository,
    endPoint: ApiEndpoint,
    encryptAesKey: String?,
    call: suspend () -> Response<EncryptedResponse>
): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    try {
        val httpPingResponse = call()

        if (httpPingResponse.isSuccessful()) {
            val bodyJsonObject = httpPingResponse.body()
            val data: String
            var parsed: BaseResponseNew<RewardResponseDetails>

            bodyJsonObject?.let {
                // Decryption is chosen by the key and the endpoint. The certificate reply is
                // decrypted without a key, replies with a key use the IV-prefixed form, and with
                // neither the field is parsed as it is. The shown caller passes a null key only
                // for the certificate.
                if (encryptAesKey != null || endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE) {
                    data = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                        AesCipher.decrypt(bodyJsonObject.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(bodyJsonObject.response, encryptAesKey)
                    }
                } else {
                    data = bodyJsonObject.response
                }
                AppLogger.logDebug(message = "data === $data")
                // A decrypted "{}" and an empty string both return 909090; only the logged text
                // differs, so the data lake can tell the two cases apart.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    return ErrorResult(
                        909090,
                        apiRepository.errorMessageFor(909090),
                        null,
                        apiRepository.genericErrorMessageFor(909090)
                    )
                }
                if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty body",
                        "",
                        endPath,
                        null
                    )
                    return ErrorResult(
                        909090,
                        apiRepository.errorMessageFor(909090),
                        null,
                        apiRepository.genericErrorMessageFor(909090)
                    )
                }

                val type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type

                // A decryption or parse failure here throws and is mapped to 9999 by the catch
                // clauses below.
                parsed = GsonBuilder().setLenient().create().fromJson(data, type)

                return SuccessResult(httpPingResponse.code(), parsed)
            } ?: run {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )
                return ErrorResult(
                    909099,
                    apiRepository.errorMessageFor(909099),
                    null,
                    apiRepository.genericErrorMessageFor(909099)
                )
            }
        } else if (httpPingResponse.code() == 503) {
            // A 503 may carry the server's own error message in its body
            return if (httpPingResponse.errorBody() != null) {
                try {
                    // statusDes becomes the main message and statusMsg the generic one. string()
                    // reads the error body, so it can be read only once. If reading or parsing
                    // throws, the repository's messages for 503 are used instead.
                    val httpErrorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                        httpPingResponse.errorBody()?.string(),
                        HttpErrorResponse::class.java
                    )
                    ErrorResult(
                        httpPingResponse.code(),
                        httpErrorResponse.statusDes,
                        null,
                        httpErrorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorResult(
                        httpPingResponse.code(),
                        apiRepository.errorMessageFor(httpPingResponse.code()), null,
                        apiRepository.genericErrorMessageFor(httpPingResponse.code())
                    )
                }
            } else {
                // A 503 with no error body falls back to the repository's messages for 503, and
                // like the other 503 paths it returns before the data lake log below.
                ErrorResult(
                    httpPingResponse.code(),
                    apiRepository.errorMessageFor(httpPingResponse.code()), null,
                    apiRepository.genericErrorMessageFor(httpPingResponse.code())
                )
            }
        }
        // Reached only for non-2xx statuses other than 503, because every earlier branch returns.
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "${httpPingResponse.code().toString()} - ${apiRepository.errorMessageFor(httpPingResponse.code())}",
            "",
            endPath,
            null
        )
        return ErrorResult(
            httpPingResponse.code(),
            apiRepository.errorMessageFor(httpPingResponse.code()), null,
            apiRepository.genericErrorMessageFor(httpPingResponse.code())
        )
    } catch (e: CancellationException) {
        // Cancellation is reported as a network error without a stack trace or data lake log, and
        // is returned as a result rather than rethrown.
        return ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        // Failures of the data lake calls themselves are not reported to the data lake
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath())
            && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
        ) {
            DataLakeLogger.logException(
                AppContextHolder.getContext(),
                e
            )
        }
        // As in the JSON helper, an IOException gets the network message and anything else gets
        // the generic failure message, both with code 9999.
        if (e is IOException) {
            return ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.network_default_err),
                null,
                AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        } else {
            return ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        }
    }
}
