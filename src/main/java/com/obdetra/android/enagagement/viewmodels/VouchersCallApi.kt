/*
 * Sends a voucher-list request to the endpoint's own fetcher and emits the result into the flow
 * collector. Each fetcher calls the repository's api service and turns either the Retrofit
 * response or a thrown exception into an ApiResult wrapping BaseResponseNew<VoucherList>. For the
 * plain JSON endpoints, a String request goes through fetchExternal and is parsed by
 * parseJsonResponse. The certificate and default endpoints first encrypt the data of a BaseRequest
 * and post it with postEncrypted; parseEncryptedResponse then decrypts the EncryptedResponse body
 * with a caller-supplied lambda before Gson parses it. Failures are logged through DataLakeLogger
 * and mapped to numeric error codes, and handleException covers exceptions.
 */
package com.obdetra.android.enagagement.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/***** Calls the endpoint and emits the parsed result **/
suspend fun FlowCollector<ApiResult<BaseResponseNew<VoucherList>>>.callVouchersApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    requestData: Any?
) {
    // Any endpoint not listed here goes to the encrypted default flow. The fetch is complete
    // before emit runs, so the collector gets one value per call, or none when a cancellation is
    // rethrown.
    val result = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> fetchCityState(endpoint, repository, requestData)
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> fetchOtherJson(endpoint, repository, requestData)
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> fetchPublicCertificate(endpoint, repository, requestData)
        else -> fetchEncryptedDefault(endpoint, repository, requestData)
    }
    emit(result)
}

/***** endpoint-specific branches ******/

private suspend fun fetchCityState(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    requestData: Any?
): ApiResult<BaseResponseNew<VoucherList>> {
    val path = endpoint.endPath
    return try {
        // requestData must be a String here; anything else throws ClassCastException, which the
        // catch below maps to code 9999 with the our_engineers_look_err text.
        val response = repository.apiService.fetchExternal(endpoint, requestData as String)
        parseJsonResponse(response, path, object : TypeToken<BaseResponseNew<VoucherList>>() {}.type, repository)
    } catch (e: Exception) {
        handleException(e, path, false)
    }
}

/**
 * Runs the same steps as fetchCityState, with the same response type and the same exception
 * handling.
 */
private suspend fun fetchOtherJson(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    requestData: Any?
): ApiResult<BaseResponseNew<VoucherList>> {
    val path = endpoint.endPath
    return try {
        val response = repository.apiService.fetchExternal(endpoint, requestData as String)
        parseJsonResponse(response, path, object : TypeToken<BaseResponseNew<VoucherList>>() {}.type, repository)
    } catch (e: Exception) {
        handleException(e, path, false)
    }
}

private suspend fun fetchPublicCertificate(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    requestData: Any?
): ApiResult<BaseResponseNew<VoucherList>> {
    val path = endpoint.endPath
    return try {
        // The cast request is changed in place, so after this call the caller's BaseRequest holds
        // ciphertext in data, not the plain value.
        val request = requestData as BaseRequest
        request.data = AesCipher.encrypt(request.data, null)
        // Unlike the default flow, no wrapped key is sent, so null is passed as the third
        // argument.
        val response = repository.apiService.postEncrypted(endpoint, request, null)
        parseEncryptedResponse(response, path, object : TypeToken<BaseResponseNew<VoucherList>>() {}.type, repository) { enc ->
            if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                AesCipher.decrypt(enc, null)
            else
                AesCipher.decryptPrefixedIv(enc, null)
        }
    } catch (e: CancellationException) {
        // This catch must stay before the Exception catch. CancellationException is itself an
        // Exception, so it would otherwise go to handleException. Here a cancelled call is
        // rethrown.
        throw e
    } catch (e: Exception) {
        handleException(e, path, true)
    }
}

private suspend fun fetchEncryptedDefault(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    requestData: Any?
): ApiResult<BaseResponseNew<VoucherList>> {
    val path = endpoint.endPath
    // A new random token is made for each call, outside the try, so the decrypt lambda below can
    // capture it; the token that encrypts the request also decrypts the response.
    val token = CryptoHelper.randomAlphanumeric()

    return try {
        val request = requestData as BaseRequest
        request.data = CryptoHelper.encryptAes(request.data, token)
        // The token is only ever sent in RSA-wrapped form, as the third argument to postEncrypted.
        val encKey = AesCipher.encryptKeyWithRsa(token)
        val response = repository.apiService.postEncrypted(endpoint, request, encKey)
        parseEncryptedResponse(response, path, object : TypeToken<BaseResponseNew<VoucherList>>() {}.type, repository) { enc ->
            if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                AesCipher.decrypt(enc, null)
            else
                AesCipher.decryptPrefixedIv(enc, token)
        }
    } catch (e: CancellationException) {
        // Rethrown for the same reason as in fetchPublicCertificate, so a cancelled call emits
        // nothing.
        throw e
    } catch (e: Exception) {
        handleException(e, path, true)
    }
}

/***** PARSE HELPERS ******/

private fun parseJsonResponse(
    response: Response<*>,
    path: String,
    type: Type,
    repository: ApiRepository
): ApiResult<BaseResponseNew<VoucherList>> {
    // isSuccessful is true only for HTTP codes 200 to 299; every other code takes the else branch.
    return if (response.isSuccessful()) {
        // The body must be a JsonElement. Any other type throws here, and the exception reaches
        // the calling fetcher's catch.
        val body = response.body() as JsonElement?
        if (body != null) {
            val gson = GsonBuilder().setLenient().create()
            val data = gson.fromJson<BaseResponseNew<VoucherList>>(body, type)
            AppLogger.logDebug(message = "data === before return ${data}")
            ApiResult.SuccessResult(response.code(), data)
        } else {
            // A 2xx reply with no body is reported under the fixed code 909099, not the HTTP code.
            DataLakeLogger
                .logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", path, null)
            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }
    } else {
        // The HTTP code is passed through. For example, a 404 gives ErrorResult(404,
        // errorMessageFor(404), genericErrorMessageFor(404)).
        DataLakeLogger
            .logScreenError(AppContextHolder.getContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", path, null)
        ApiResult.ErrorResult(
            response.code(),
            repository.errorMessageFor(response.code()),
            message = repository.genericErrorMessageFor(response.code())
        )
    }
}

private fun parseEncryptedResponse(
    response: Response<*>,
    path: String,
    type: Type,
    repository: ApiRepository,
    decryptFn: (String) -> String
): ApiResult<BaseResponseNew<VoucherList>> {
    return if (response.isSuccessful()) {
        val encrypted = response.body() as EncryptedResponse?
        if (encrypted != null) {
            // The lambda chosen by the caller picks the cipher and key, so this function itself
            // never deals with keys.
            val decrypted = decryptFn(encrypted.response)
            AppLogger.logDebug(message = "data === $decrypted")

            // This is an exact string match. A body of "{ }" with a space inside is not caught
            // here and is parsed as normal.
            if (decrypted == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty {} body", "", path, null
                )
                return ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            }

            // An empty plain text gets the same code 909090 as "{}"; only the logged text is
            // different.
            if (decrypted.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty body", "", path, null
                )
                return ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            }

            val gson = GsonBuilder().setLenient().create()
            val data = gson.fromJson<BaseResponseNew<VoucherList>>(decrypted, type)
            ApiResult.SuccessResult(response.code(), data)
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body", "", path, null
            )
            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }
    } else {
        // Only a 503 reply tries to read a message from the server's error body; every other
        // failing code uses the repository's own messages.
        if (response.code() != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${repository.errorMessageFor(response.code())}", "", path, null
            )
            ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        } else {
            // A 503 reply with no error body falls back to the repository messages and is not
            // logged to the data lake.
            if (response.errorBody() == null) {
                ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            } else {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    // string() reads the error body once. A malformed body, or one that Gson turns
                    // into null, fails here or at the non-null declaration, and the catch below
                    // falls back to the repository messages.
                    val error: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                    ApiResult.ErrorResult(
                        response.code(),
                        error.statusDes,
                        message = error.statusMsg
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
}

/***** EXCEPTION HANDLER ******/
// The encrypted calls write the debug line before reporting the exception, the plain JSON calls after it.
private fun handleException(
    e: Exception,
    path: String,
    logBeforeReport: Boolean
): ApiResult<BaseResponseNew<VoucherList>> {
    // logBeforeReport only moves the "inside exception" debug line before or after the data-lake
    // report; the result returned is the same either way.
    e.printStackTrace()

    if (logBeforeReport) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Exceptions from the data-lake send endpoints are not passed to DataLakeLogger, so a failed
    // log upload does not start another upload through the same logger.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.getContext(), e)
    }
    if (!logBeforeReport) {
        AppLogger.logDebug(message = "inside exception")
    }
    // IOException, which includes network failures, gets the network_default_err text. Every other
    // exception, such as a bad cast or a JSON parse error, gets our_engineers_look_err. Both cases
    // use code 9999 and the looks_like_prb message.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }
}
