/*
 * Turns one API call into a single ApiResult emitted on a flow, choosing a transport by endpoint.
 * City/state and the three external endpoints send a String and parse a plain JSON reply in
 * jsonResult. The certificate endpoint and every other endpoint send an encrypted BaseRequest and
 * decrypt the reply in encryptedResult. HTTP failures go through failureResult (encrypted) or
 * jsonResult's own error branch (plain), and thrown exceptions go through exceptionResult or
 * cancelledResult.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.TilesOtherProductBody
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import retrofit2.Response
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Never throws for call or parse failures, because each branch catches Exception and turns it into
 * an ErrorResult. Anything the collector throws from emit is not caught here.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<TilesOtherProductBody>>>.callAPI(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    requestJson: Any?
) {
    // The result is built first and emitted once at the end, so the collector always receives
    // exactly one value per call.
    val result: ApiResult<BaseResponseNew<TilesOtherProductBody>> = when (endpoint) {
        // requestJson must be a String here; any other type makes the cast throw, which is caught
        // and reported through the non-IO message.
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                jsonResult(
                    apiResponse = repository.apiService.fetchCityState(endpoint, requestJson as String),
                    endpoint = endpoint,
                    repository = repository
                )
            } catch (e: Exception) {
                exceptionResult(e, endpoint = endpoint, logBeforeReport = false)
            }
        }

        // These three endpoints share the plain-JSON path through fetchExternal and differ from
        // FETCH_CITY_STATE only in the service method called.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                jsonResult(
                    apiResponse = repository.apiService.fetchExternal(endpoint, requestJson as String),
                    endpoint = endpoint,
                    repository = repository
                )
            } catch (e: Exception) {
                exceptionResult(e, endpoint = endpoint, logBeforeReport = false)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val requestBody = requestJson as BaseRequest
                // The certificate request is encrypted without a session key
                requestBody.data = AesCipher.encrypt(requestBody.data, null)
                // Passing key = null here matters because encryptedResult picks the null-key
                // decrypt only when endPath equals the certificate endpoint's path.
                encryptedResult(
                    httpResponse = repository.apiService.postEncrypted(endpoint, requestBody, null),
                    endpoint = endpoint,
                    repository = repository,
                    key = null
                )
            } catch (c: CancellationException) {
                // Only the encrypted branches catch CancellationException separately; in the plain
                // branches it falls into the generic Exception catch.
                cancelledResult()
            } catch (e: Exception) {
                exceptionResult(e, endpoint = endpoint, logBeforeReport = true)
            }
        }

        else -> {
            // A fresh key is made on each call, outside the try, and the same value encrypts the
            // request data and decrypts the reply; a reply encrypted with any other key cannot be
            // read here.
            val key = CryptoHelper.randomString()
            try {
                val requestBody = requestJson as BaseRequest
                requestBody.data = CryptoHelper.encryptAes(requestBody.data, key)
                // The RSA-encrypted form of the key travels with the request so the server can
                // recover the key used on requestBody.data.
                val encryptedKeyBytes = AesCipher.encryptKeyWithRsa(key)
                encryptedResult(
                    httpResponse = repository
                        .apiService
                        .postEncrypted(endpoint, requestBody, encryptedKeyBytes),
                    endpoint = endpoint,
                    repository = repository,
                    key = key
                )
            } catch (c: CancellationException) {
                cancelledResult()
            } catch (e: Exception) {
                exceptionResult(e, endpoint = endpoint, logBeforeReport = true)
            }
        }
    }
    // Emits on the caller's collector, so this must run inside a flow builder or another
    // FlowCollector context.
    emit(result)
}

// A cancelled encrypted call is reported as a network error
private fun cancelledResult(): ApiResult<BaseResponseNew<TilesOtherProductBody>> =
    ApiResult.ErrorResult(
        code = 9999,
        description = AppContextHolder.getContext().getString(R.string.network_default_err),
        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
    )

/**
 * logBeforeReport only moves the "inside exception" debug line before or after the data-lake
 * report; the returned result is the same either way.
 */
private fun exceptionResult(
    e: Exception,
    endpoint: ApiEndpoint,
    logBeforeReport: Boolean
): ApiResult<BaseResponseNew<TilesOtherProductBody>> {
    e.printStackTrace()
    val endPoint = endpoint.endPath
    if (logBeforeReport) {
        AppLogger.debug(message = "inside exception")
    }
    // The check is a substring match on endPath. An exception from any endpoint whose path
    // contains either data-lake path is not sent to DataLakeLogger.
    if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        DataLakeLogger.logException(AppContextHolder.getContext(), e)
    }
    if (!logBeforeReport) {
        AppLogger.debug(message = "inside exception")
    }
    // IOException, including its subclasses, gets the network message; any other exception, such
    // as a failed cast or a JSON parse error, gets the generic message. Both use code 9999 and the
    // same message text.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            code = 9999,
            description = AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            code = 9999,
            description = AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }
}

/**
 * Handles the encrypted reply: a 2xx response with a body is decrypted and parsed, and any other
 * status goes to failureResult. Decrypt and parse errors are not caught here; they propagate to
 * callAPI's catch and become a 9999 result.
 */
private fun encryptedResult(
    httpResponse: Response<EncryptedResponse>,
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    key: String? = null
): ApiResult<BaseResponseNew<TilesOtherProductBody>> {
    return if (httpResponse.isSuccessful()) {
        val endPoint = endpoint.endPath
        val body = httpResponse.body()
        if (body == null) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                endPoint,
                null
            )
            ApiResult.ErrorResult(
                code = 909099,
                description = repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        } else {
            // The decrypt mode is chosen by comparing endPath with the certificate endpoint's
            // path, not by whether key is null. That pairs it with the null key passed only from
            // the certificate branch.
            val data = if (endpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(body.response, null)
            } else {
                AesCipher.decryptPrefixedIv(body.response, key)
            }

            AppLogger.debug(message = "data === $data")
            // "{}" is tested before the empty check. Both give code 909090 and differ only in the
            // logged text.
            if (data == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty {} body",
                    "",
                    endPoint,
                    null
                )
                ApiResult.ErrorResult(
                    code = 909090,
                    description = repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            } else if (data.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty body",
                    "",
                    endPoint,
                    null
                )
                ApiResult.ErrorResult(
                    code = 909090,
                    description = repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            } else {
                // The lenient Gson parser accepts some malformed JSON. Input it still cannot parse
                // throws, and callAPI's catch turns that into a 9999 error.
                val res: BaseResponseNew<TilesOtherProductBody> =
                    GsonBuilder()
                        .setLenient()
                        .create()
                        .fromJson(data, object : TypeToken<BaseResponseNew<TilesOtherProductBody>>() {}.type)
                ApiResult.SuccessResult(code = httpResponse.b(), data = res)
            }
        }
    } else {
        failureResult(httpResponse, endpoint, repository)
    }
}

/**
 * Handles replies already delivered as a Gson JsonElement: no decryption, just a typed conversion
 * of the body tree into BaseResponseNew.
 */
private fun jsonResult(
    apiResponse: Response<com.google.gson.JsonElement>,
    endpoint: ApiEndpoint,
    repository: ApiRepository
): ApiResult<BaseResponseNew<TilesOtherProductBody>> {
    return if (apiResponse.isSuccessful()) {
        val body = apiResponse.body()
        if (body == null) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                endpoint.endPath,
                null
            )
            ApiResult.ErrorResult(
                code = 909099,
                description = repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        } else {
            // Gson's fromJson(JsonElement, Type) maps the tree directly; a shape mismatch throws
            // and reaches callAPI's catch.
            val data: BaseResponseNew<TilesOtherProductBody> =
                GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson(body, object : TypeToken<BaseResponseNew<TilesOtherProductBody>>() {}.type)
            AppLogger.debug(message = "data === before return $data")
            ApiResult.SuccessResult(code = apiResponse.b(), data = data)
        }
    } else {
        // A non-2xx reply keeps its HTTP status as the result code. For example, a 404 is logged
        // as "404 - …" and returned with code 404 and the repository's texts for 404.
        val code = apiResponse.code()
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "$code - ${repository.errorMessageFor(code)}",
            "",
            endpoint.endPath,
            null
        )
        ApiResult.ErrorResult(
            code = code,
            description = repository.errorMessageFor(code),
            message = repository.genericErrorMessageFor(code)
        )
    }
}

/**
 * Builds the error for a non-2xx encrypted reply. The when has only an else branch, so every
 * status takes the same path, with 503 treated apart inside it.
 */
private fun failureResult(
    httpResponse: Response<*>,
    endpoint: ApiEndpoint,
    repository: ApiRepository
): ApiResult<BaseResponseNew<TilesOtherProductBody>> {
    val code = httpResponse.code()
    return when (code) {
        else -> {
            // On 503 the server's own status description and message, read from the error body as
            // HttpErrorResponse, are returned, and nothing is sent to DataLakeLogger.
            if (code == 503) {
                val errorResponse = httpResponse.errorBody()
                if (errorResponse != null) {
                    // If the 503 error body fails to read or parse, the code falls back to the
                    // repository's texts for 503.
                    return try {
                        val gson =
                            GsonBuilder()
                                .setLenient()
                                .create()
                                .fromJson(
                                    errorResponse.string(),
                                    HttpErrorResponse::class.java
                                )
                        ApiResult.ErrorResult(
                            code = code,
                            description = gson.statusDes,
                            message = gson.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResult.ErrorResult(
                            code = code,
                            description = repository.errorMessageFor(code),
                            message = repository.genericErrorMessageFor(code)
                        )
                    }
                }
                // Reached only on 503 with a null error body; it returns the repository's texts
                // without logging.
                return ApiResult.ErrorResult<BaseResponseNew<TilesOtherProductBody>>(
                    code = code,
                    description = repository.errorMessageFor(code),
                    message = repository.genericErrorMessageFor(code)
                )
            }
            // Every status other than 503 is logged to the data lake before the error result is
            // built.
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "$code - ${repository.errorMessageFor(code)}",
                "",
                endpoint.endPath,
                null
            )
            ApiResult.ErrorResult(
                code = code,
                description = repository.errorMessageFor(code),
                message = repository.genericErrorMessageFor(code)
            )
        }
    }
}
