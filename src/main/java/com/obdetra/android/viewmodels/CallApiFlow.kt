/*
 * Runs one API request and emits its outcome as a single ApiResult into a flow. callApi picks a
 * path by endpoint. Plain calls send a String and parse the JSON reply directly. Other calls
 * encrypt the BaseRequest's data field, send it, then decrypt the EncryptedResponse body before
 * Gson parses it. Failures become ErrorResult values, with codes and messages taken from
 * ApiRepository or string resources, and most are also reported through DataLakeLogger. The only
 * state carried across steps is the per-request AES key in postEncrypted, which must reach
 * parseEncryptedResponse so the reply can be decrypted.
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
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Emits exactly one ApiResult per call, because every branch returns a value instead of throwing.
 * executeData must be a String for the first two branches and a BaseRequest for the rest. A wrong
 * type throws ClassCastException inside the callee's try and ends as a 9999 error from
 * handleException.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<VerifyTxnResponse>>>.callApi(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    executeData: Any?
) {
    // For example, GOOGLE_GEOCODER_API goes to fetchByRoute, GET_PUBLIC_CERTIFICATE to
    // postCertificate, and any endpoint not listed goes to postEncrypted.
    val dataState = when (endPoint) {
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> fetchByRoute(endPoint, apiRepository, executeData)
        ApiEndpoint.FETCH_CITY_STATE -> fetchCityState(endPoint, apiRepository, executeData)
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> postCertificate(endPoint, apiRepository, executeData)
        else -> postEncrypted(endPoint, apiRepository, executeData)
    }
    emit(dataState)
}

/**
 * Sends executeData as a String through fetchCityState and parses the plain JSON reply. Any
 * exception goes to handleException with the debug line written after the data-lake report.
 */
private suspend fun fetchCityState(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    executeData: Any?
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    val endPath = endPoint.endPath
    return try {
        val response = apiRepository.apiService.fetchCityState(endPoint, executeData as String)
        parseJsonResponse(
            response,
            apiRepository,
            endPath,
            object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}.type
        )
    } catch (e: Exception) {
        handleException(endPath, e, false)
    }
}

/**
 * Same flow as fetchCityState, but the request goes through fetchExternal.
 */
private suspend fun fetchByRoute(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    executeData: Any?
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    val endPath = endPoint.endPath
    return try {
        val response = apiRepository.apiService.fetchExternal(endPoint, executeData as String)
        parseJsonResponse(
            response,
            apiRepository,
            endPath,
            object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}.type
        )
    } catch (e: Exception) {
        handleException(endPath, e, false)
    }
}

/**
 * Encrypts with AesCipher and a null key, and sends a null key header, so no per-request key
 * exists to recover. The reply is later decrypted by matching this endpoint's endPath in
 * parseEncryptedResponse.
 */
private suspend fun postCertificate(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    executeData: Any?
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    val endPath = endPoint.endPath
    return try {
        // apply changes the caller's BaseRequest in place, so after the call its data field holds
        // ciphertext, not the original text.
        val requestData = (executeData as BaseRequest).apply {
            data = AesCipher.encrypt(data, null)
        }
        val response = apiRepository.apiService.postEncrypted(endPoint, requestData, null)
        parseEncryptedResponse(
            response,
            apiRepository,
            endPath,
            null,
            true,
            object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}.type
        )
    } catch (e: CancellationException) {
        // This catch must stay above the Exception catch, because CancellationException is itself
        // an Exception. Here cancellation yields the network-error result without logging or
        // data-lake reporting.
        networkError()
    } catch (e: Exception) {
        handleException(endPath, e, true)
    }
}

private suspend fun postEncrypted(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    executeData: Any?
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    // A fresh key for each request does two jobs. It encrypts the request data, and it is passed
    // on to decrypt the reply. It also travels RSA-encrypted with the request, so the two sides
    // share the same key.
    val key = CryptoHelper.randomString()
    val endPath = endPoint.endPath
    return try {
        val requestData = (executeData as BaseRequest).apply {
            data = CryptoHelper.encryptAes(data, key)
        }
        val response = apiRepository.apiService.postEncrypted(
            endPoint, requestData, AesCipher.encryptKeyWithRsa(key)
        )
        parseEncryptedResponse(
            response,
            apiRepository,
            endPath,
            key,
            true,
            object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}.type
        )
    } catch (e: CancellationException) {
        networkError()
    } catch (e: Exception) {
        handleException(endPath, e, true)
    }
}

/**
 * A successful response with a null body becomes error 909099. A non-success code is logged and
 * returned with the repository's messages for that code. Lenient Gson accepts loosely formed JSON.
 */
private fun parseJsonResponse(
    response: Response<JsonElement>,
    apiRepository: ApiRepository,
    endPath: String,
    responseType: Type
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    return if (response.isSuccessful) {
        val body = response.body() ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.get(), "909099 - Received null body", "", endPath, null
            )
            return ApiResult.ErrorResult(
                909099,
                apiRepository.errorMessageFor(909099),
                null,
                apiRepository.genericErrorMessageFor(909099)
            )
        }
        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<VerifyTxnResponse>>(body, responseType)
        AppLogger.logDebug("data === before return $data")
        ApiResult.SuccessResult(response.code(), data)
    } else {
        DataLakeLogger.logScreenError(
            AppContextHolder.get(),
            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            response.code(),
            apiRepository.errorMessageFor(response.code()),
            null,
            apiRepository.genericErrorMessageFor(response.code())
        )
    }
}

/**
 * Unlike parseJsonResponse, success is not enough. The decrypted text must also be non-empty and
 * not exactly "{}", or the result is error 909090.
 */
private fun parseEncryptedResponse(
    response: Response<EncryptedResponse>,
    apiRepository: ApiRepository,
    endPath: String,
    key: String?,
    isEncrypted: Boolean,
    responseType: Type
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    return if (response.isSuccessful) {
        val body = response.body() ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.get(), "909099 - Received null body", "", endPath, null
            )
            return ApiResult.ErrorResult(
                909099,
                apiRepository.errorMessageFor(909099),
                null,
                apiRepository.genericErrorMessageFor(909099)
            )
        }
        // A reply for GET_PUBLIC_CERTIFICATE's endPath is decrypted with a null key. Any other
        // reply uses decryptPrefixedIv with the request key. The comparison is exact equality on
        // endPath.
        val data = if (isEncrypted) {
            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(body.response, null)
            } else {
                AesCipher.decryptPrefixedIv(body.response, key)
            }
        } else {
            body.response
        }
        AppLogger.logDebug("data === $data")
        // Only the literal "{}" matches, so "{ }" or an object with fields still reaches Gson.
        if (data == "{}") {
            DataLakeLogger.logScreenError(
                AppContextHolder.get(), "909090 - Received Empty {} body", "", endPath, null
            )
            return ApiResult.ErrorResult(
                909090,
                apiRepository.errorMessageFor(909090),
                null,
                apiRepository.genericErrorMessageFor(909090)
            )
        }
        if (data.isEmpty()) {
            DataLakeLogger.logScreenError(
                AppContextHolder.get(), "909090 - Received Empty body", "", endPath, null
            )
            return ApiResult.ErrorResult(
                909090,
                apiRepository.errorMessageFor(909090),
                null,
                apiRepository.genericErrorMessageFor(909090)
            )
        }
        val dataResponse = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<VerifyTxnResponse>>(data, responseType)
        ApiResult.SuccessResult(response.code(), dataResponse)
    } else {
        // Every non-success code except 503 is logged to the data lake and mapped to repository
        // messages. A 503 is not logged. Instead it tries to use the server's own
        // HttpErrorResponse text.
        if (response.code() != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.get(),
                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                "",
                endPath,
                null
            )
            return ApiResult.ErrorResult(
                response.code(),
                apiRepository.errorMessageFor(response.code()),
                null,
                apiRepository.genericErrorMessageFor(response.code())
            )
        }
        // With no error body on a 503, the result falls back to the repository messages for 503.
        val errorBody = response.errorBody()
        if (errorBody == null) {
            return ApiResult.ErrorResult(
                response.code(),
                apiRepository.errorMessageFor(response.code()),
                null,
                apiRepository.genericErrorMessageFor(response.code())
            )
        }
        // errorBody.string() reads the body once. Malformed JSON falls back to the repository
        // messages, with the 503 code kept.
        try {
            val errorResponse = GsonBuilder().setLenient().create().fromJson(
                errorBody.string(), HttpErrorResponse::class.java
            )
            ApiResult.ErrorResult(response.code(), errorResponse.statusDes, null, errorResponse.statusMsg)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(
                response.code(),
                apiRepository.errorMessageFor(response.code()),
                null,
                apiRepository.genericErrorMessageFor(response.code())
            )
        }
    }
}

// Encrypted calls write the debug line before reporting to the data lake, plain calls after it.
private fun handleException(
    endPath: String,
    e: Exception,
    logBeforeReport: Boolean
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    // The reported error depends only on whether e is an IOException. The endPath only decides
    // whether the data lake is told.
    e.printStackTrace()
    if (logBeforeReport) {
        AppLogger.logDebug("inside exception")
    }
    // The check uses contains, so any endPath that includes either data-lake path skips the
    // report. This keeps a failed data-lake upload from starting another data-lake report.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.get(), e)
    }
    if (!logBeforeReport) {
        AppLogger.logDebug("inside exception")
    }
    // 9_999 and 9999 are the same number. An IOException and any other exception differ only in
    // the first message, network_default_err versus our_engineers_look_err.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9_999,
            AppContextHolder.get().getString(R.string.network_default_err),
            null,
            AppContextHolder.get().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.get().getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.get().getString(R.string.looks_like_prb)
        )
    }
}

/**
 * Gives the same result as the IOException branch of handleException, but with no stack trace,
 * debug line or data-lake report.
 */
private fun networkError(): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    return ApiResult.ErrorResult(
        9999,
        AppContextHolder.get().getString(R.string.network_default_err),
        null,
        AppContextHolder.get().getString(R.string.looks_like_prb)
    )
}
