/*
 * Turns one API call into a single-value Flow of ApiResult wrapping a parsed
 * BaseResponseNew<TenureDataResponse>. invoke picks the transport by endpoint: plain JSON calls
 * for the city/state and external lookups, a null-key encrypted post for the public certificate,
 * and for any other endpoint a fresh AES key that also travels RSA-wrapped with the request.
 * Replies go through emitJsonResponse or emitEncryptedResponse, which map success, null or empty
 * bodies and HTTP errors to results. Exceptions caught inside each branch pass through
 * emitJsonException, emitEncryptedException or networkDefaultEmit instead of propagating.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.TenureDataResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * baseRequest must be a String for the JSON branches and a BaseRequest for the encrypted ones; a
 * wrong type throws ClassCastException inside the try, and exceptionEmit then reports it as a
 * code-9999 error.
 */
fun invoke(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    baseRequest: Any?,
): Flow<ApiResult<BaseResponseNew<TenureDataResponse>>> = flow {
    val endPath = apiEndpoint.endPath
    // The whole when-expression is evaluated before emitting, so the flow emits exactly one value
    // once a branch returns.
    val result: ApiResult<BaseResponseNew<TenureDataResponse>> = when (apiEndpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                val response = apiRepository.apiService.fetchCityState(apiEndpoint, baseRequest as String)
                response.emitJsonResponse(endPath, apiRepository, object : TypeToken<BaseResponseNew<TenureDataResponse>>() {}.type)

            } catch (e: Exception) {
                e.emitJsonException(endPath)
            }
        }

        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val response = apiRepository.apiService.fetchExternal(apiEndpoint, baseRequest as String)
                response.emitJsonResponse(endPath, apiRepository, object : TypeToken<BaseResponseNew<TenureDataResponse>>() {}.type)

            } catch (e: Exception) {
                e.emitJsonException(endPath)
            }
        }

        // The certificate request is encrypted with a null key and sent with a null key argument;
        // emitEncryptedResponse recognises this endPath and decrypts the reply with a null key as
        // well.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE ->{
            try {
                val request = baseRequest as BaseRequest
                // request.data is overwritten in place, so the caller's BaseRequest holds
                // ciphertext after this call.
                request.data = AesCipher.encrypt(request.data, null)
                val encryptedResponse = apiRepository.apiService.postEncrypted(apiEndpoint, request, null)
                encryptedResponse.emitEncryptedResponse(endPath, apiRepository, null, object : TypeToken<BaseResponseNew<TenureDataResponse>>() {}.type)
            } catch (cex: CancellationException) {
                cex.networkDefaultEmit()
            } catch (ioe: Exception) {
                ioe.emitEncryptedException(endPath)
            }
        }

        else -> {
            // A new key is generated per call and lies outside the try; it must reach
            // emitEncryptedResponse because the reply is decrypted with the same key.
            val secretAesKey = CryptoHelper.randomAlphanumeric()
            try {
                val request = baseRequest as BaseRequest
                request.data = CryptoHelper.encryptAes(request.data, secretAesKey)
                // The AES key goes out RSA-encrypted as the third argument, alongside the data it
                // encrypted.
                val encryptedResponse = apiRepository.apiService.postEncrypted(apiEndpoint, request, AesCipher.encryptKeyWithRsa(secretAesKey))
                encryptedResponse.emitEncryptedResponse(endPath, apiRepository, secretAesKey, object : TypeToken<BaseResponseNew<TenureDataResponse>>() {}.type)
            } catch (cex: CancellationException) {
                cex.networkDefaultEmit()
            } catch (ioe: Exception) {
                ioe.emitEncryptedException(endPath)
            }
        }
    }
    emit(result)
}

/**
 * Maps a plain JSON reply: a 2xx response with a body becomes success, a 2xx response with a null
 * body becomes 909099, and any other status becomes an error built from the repository's messages
 * for that code.
 */
private fun Response<JsonElement>.emitJsonResponse(
    endPath: String,
    apiRepository: ApiRepository,
    genericType: Type
): ApiResult<BaseResponseNew<TenureDataResponse>> =
    if (isSuccessful()){
        body()?.let {
            // The TypeToken Type keeps the generic arguments that erasure would drop, so Gson can
            // build the nested TenureDataResponse.
            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<TenureDataResponse>>(it, genericType)
            AppLogger.logDebug(message = "data === before return $data")
            ApiResult.ApiResultSuccess(code(), data)
        } ?: run {
            //For Null body Receive
            DataLakeLogger.logScreenError(AppContextHolder.context,"909099 - Received null body", "", endPath, null)
            ApiResult.ApiResultError(909099,
                apiRepository.errorMessageFor(909099),
                message = apiRepository.genericErrorMessageFor(909099)
            )
        }
    } else {
        //For Error Body Receive
        DataLakeLogger.logScreenError(AppContextHolder.context,"${code()} - ${apiRepository.errorMessageFor(code())}", "", endPath, null)
        ApiResult.ApiResultError(code(),
            apiRepository.errorMessageFor(code()),
            message = apiRepository.genericErrorMessageFor(code()))
    }

private fun Response<EncryptedResponse>.emitEncryptedResponse(
    endPath: String,
    apiRepository: ApiRepository,
    aesKey: String?,
    genericType: Type
): ApiResult<BaseResponseNew<TenureDataResponse>> =
    if (isSuccessful())
        body()?.let {
            // The decryption mode is chosen by comparing endPath: the certificate endpoint uses
            // AesCipher.decrypt with a null key, and every other endpoint uses decryptPrefixedIv
            // with the per-call key.
            val data = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                AesCipher.decrypt(it.response, null)
            else
                AesCipher.decryptPrefixedIv(it.response, aesKey)
            AppLogger.logDebug(message = "data === $data")
            // Decrypted text of "{}" and an empty string both map to error 909090; only the logged
            // message differs.
            if (data == "{}") {
                DataLakeLogger.logScreenError(AppContextHolder.context,"909090 - Received Empty {} body", "", endPath, null)
                ApiResult.ApiResultError(909090,
                    apiRepository.errorMessageFor(909090),
                    message = apiRepository.genericErrorMessageFor(909090)
                )
            } else if(data.isEmpty()) {
                DataLakeLogger.logScreenError(AppContextHolder.context,"909090 - Received Empty body", "", endPath, null)
                ApiResult.ApiResultError(909090,
                    apiRepository.errorMessageFor(909090),
                    message = apiRepository.genericErrorMessageFor(909090)
                )
            }else {
                ApiResult.ApiResultSuccess(code(),
                    GsonBuilder().setLenient().create()
                        .fromJson<BaseResponseNew<TenureDataResponse>>(data, genericType)
                )
            }
        } ?: run {
            //For Null body Receive
            DataLakeLogger.logScreenError(AppContextHolder.context,"909099 - Received null body", "", endPath, null)
            ApiResult.ApiResultError(909099,
                apiRepository.errorMessageFor(909099),
                message = apiRepository.genericErrorMessageFor(909099)
            )
        }
    else if(code() == 503) {
        //For Error Body Receive
        if (errorBody() == null) {
            // Only a 503 reads errorBody, and this branch never logs to DataLakeLogger; with no
            // error body, the repository's messages for 503 are used.
            ApiResult.ApiResultError(code(), apiRepository.errorMessageFor(code()),message = apiRepository.genericErrorMessageFor(code()))
        } else {
            try {
                val gson = GsonBuilder().setLenient().create()
                // On a readable body, the server's statusDes and statusMsg become the error text;
                // any parse or read failure falls to the catch, which uses the repository's 503
                // messages.
                val response: HttpErrorResponse = gson.fromJson(errorBody()?.string(), HttpErrorResponse::class.java)
                ApiResult.ApiResultError(code(), response.statusDes, message = response.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ApiResultError(code(), apiRepository.errorMessageFor(code()),message = apiRepository.genericErrorMessageFor(code()))
            }
        }

    }else {
        // All other non-2xx codes, for example 401 or 500, are logged and mapped through
        // errorMessageFor and genericErrorMessageFor.
        DataLakeLogger.logScreenError(AppContextHolder.context,"${code()} - ${apiRepository.errorMessageFor(code())}", "", endPath, null)
        ApiResult.ApiResultError(code(), apiRepository.errorMessageFor(code()),message = apiRepository.genericErrorMessageFor(code()))
    }

/**
 * Prints and logs the exception, then converts it through exceptionEmit into a code-9999 error.
 */
private fun Exception.emitJsonException(endPath: String): ApiResult<BaseResponseNew<TenureDataResponse>>{
    this.printStackTrace()
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
        DataLakeLogger.logException(AppContextHolder.context, this)
    AppLogger.logDebug(message = "inside exception")
    return exceptionEmit()
}

private fun Exception.emitEncryptedException(endPath: String): ApiResult<BaseResponseNew<TenureDataResponse>> {
    this.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    // Skips data-lake logging when endPath contains either data-lake endpoint path, so a failing
    // data-lake call does not produce another data-lake log.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
        DataLakeLogger.logException(AppContextHolder.context, this)
    return exceptionEmit()
}

/**
 * Every exception maps to code 9999: an IOException gets the network text, anything else gets the
 * engineers text, and both share looks_like_prb as the message.
 */
private fun Exception.exceptionEmit(): ApiResult<BaseResponseNew<TenureDataResponse>> = when (this) {
    is IOException -> ApiResult.ApiResultError(9999, AppContextHolder.context.getString(R.string.network_default_err), message = AppContextHolder.context.getString(R.string.looks_like_prb))
    else -> ApiResult.ApiResultError(9999, AppContextHolder.context.getString(R.string.our_engineers_look_err), message = AppContextHolder.context.getString(R.string.looks_like_prb))
}

/**
 * Used for cancellation; it ignores the exception's type and always returns the same text as the
 * IOException case in exceptionEmit.
 */
private fun Exception.networkDefaultEmit(): ApiResult<BaseResponseNew<TenureDataResponse>> = ApiResult.ApiResultError(9999, AppContextHolder.context.getString(R.string.network_default_err),message = AppContextHolder.context.getString(R.string.looks_like_prb))
