/*
 * Sends one request for an ApiEndpoint and emits the outcome as an ApiResult wrapping
 * BaseResponseNew<RegisteredCouncilMasterDetails>. callApi chooses a plain JSON path or an
 * encrypted path. fetchJson and fetchEncrypted run the call inside a try and pass the Response to
 * handleJson or handleEncrypted. Those turn the response into a SuccessResult or an ErrorResult.
 * Exceptions go to handleException, which logs them and maps them to code 9999.
 * AppContextHolder.context must be set before any of these run, because every error path reads
 * strings or logs through it.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import retrofit2.Response
import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.RegisteredCouncilMasterDetails
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * The type of `any` depends on the endpoint: a String for the JSON endpoints and a BaseRequest for
 * all others. A wrong type throws ClassCastException inside the call lambda. That exception is
 * caught by the fetch helper and becomes a 9999 ErrorResult.
 */
suspend fun callApi(apiEndpoint: ApiEndpoint, apiRepository: ApiRepository, any: Any, emitter: FlowCollector<ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>>>) {
    var apiResulted: ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>>

    val path = apiEndpoint.endPath
    when (apiEndpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            apiResulted = fetchJson(path, apiRepository, object : TypeToken<BaseResponseNew<RegisteredCouncilMasterDetails>>() {}.type, {
                apiRepository.apiService.fetchCityState(apiEndpoint, any as String)
            })
        }
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            apiResulted = fetchJson(path, apiRepository, object : TypeToken<BaseResponseNew<RegisteredCouncilMasterDetails>>() {}.type, {
                apiRepository.apiService.fetchExternal(apiEndpoint, any as String)
            })
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            // The certificate request is encrypted and decrypted with AesCipher using a null key.
            // No RSA-wrapped key is sent, unlike the default branch.
            apiResulted = fetchEncrypted(path, apiRepository, object : TypeToken<BaseResponseNew<RegisteredCouncilMasterDetails>>() {}.type, { s -> AesCipher.decrypt(s, null) }, {
                val baseRequest = any as BaseRequest
                // This replaces the caller's BaseRequest.data in place, so the caller's object
                // holds ciphertext after the call.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                apiRepository.apiService.postEncrypted(apiEndpoint, baseRequest, null)
            })
        }
        else -> {
            // A fresh random string is made for each request. It is the key for encrypting this
            // request's data and for decryptPrefixedIv on the reply, so both must use the same
            // value. It is created outside the fetch helper's try, so an exception here is not
            // turned into an ErrorResult.
            val random = CryptoHelper.randomString()
            apiResulted = fetchEncrypted(path, apiRepository, object : TypeToken<BaseResponseNew<RegisteredCouncilMasterDetails>>() {}.type, { s -> if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(s, null) else AesCipher.decryptPrefixedIv(s, random) }, {
                val baseRequest = any as BaseRequest
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, random)
                // The same random string is passed through encryptKeyWithRsa and sent as the third
                // argument of postEncrypted, alongside the encrypted body.
                apiRepository.apiService.postEncrypted(apiEndpoint, baseRequest, AesCipher.encryptKeyWithRsa(random))
            })
        }
    }

    // Exactly one value is emitted per callApi invocation, whether it is a success or an error
    // built by the helpers.
    emitter.emit(apiResulted)
}

/**
 * There is no separate CancellationException branch here. A cancelled call lands in
 * handleException and, not being an IOException, gets the our_engineers_look_err message.
 */
private suspend fun fetchJson(url: String, messages: ErrorMessages, type: Type, call: suspend () -> Response<JsonElement>): ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>> {
    return try {
        var apiResult = call()
        // handleJson runs inside the try, so a Gson parse failure on the body is also routed to
        // handleException.
        handleJson(apiResult, url, messages, type)
    } catch (e: Exception) {
        handleException(e, url)
    }
}

private suspend fun fetchEncrypted(url: String, messages: ErrorMessages, type: Type, decrypt: (String) -> String, call: suspend () -> Response<EncryptedResponse>): ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>> {
    return try {
        var apiResult = call()
        handleEncrypted(apiResult, url, messages, type, decrypt)
    } catch (e: CancellationException) {
        // Cancelled calls are reported as a network error without logging
        val context = AppContextHolder.context
        ApiResult.ErrorResult(9999, context.getString(R.string.network_default_err), null, context.getString(R.string.looks_like_prb))
    } catch (e: Exception) {
        handleException(e, url)
    }
}

private fun handleJson(apiResult: Response<JsonElement>, url: String, messages: ErrorMessages, type: Type): ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>> {
    val context = AppContextHolder.context
    var apiResulted: ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>>
    if (apiResult.isSuccessful) {
        val body = apiResult.body()
        if (body != null) {
            // The lenient Gson parse accepts loosely formed JSON. A syntax error still throws, and
            // the caller's try catches it.
            val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<RegisteredCouncilMasterDetails>>(body, type)
            AppLogger.logDebug("data === before return $parsed")
            apiResulted = ApiResult.SuccessResult(apiResult.code(), parsed)
        } else {
            val errorCode = 909099
            // For a null body the error is logged before the result is built; for non-2xx
            // responses it is built first and then logged. Both orders give the same outcome.
            DataLakeLogger.logScreenError(context, "$errorCode - Received null body", "", url, null)
            val error = messages.description(errorCode)
            val title = messages.title(errorCode)
            apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
        }
    } else {
        val errorCode = apiResult.code()
        val error = messages.description(errorCode)
        val title = messages.title(errorCode)
        apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
        DataLakeLogger.logScreenError(context, "$errorCode - $error", "", url, null)
    }
    return apiResulted
}

private fun handleEncrypted(apiResult: Response<EncryptedResponse>, url: String, messages: ErrorMessages, type: Type, decrypt: (String) -> String): ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>> {
    val context = AppContextHolder.context
    var apiResulted: ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>>
    if (apiResult.isSuccessful) {
        val body = apiResult.body()
        if (body != null) {
            // Decryption runs inside fetchEncrypted's try. A decrypt failure therefore becomes a
            // 9999 ErrorResult rather than escaping.
            val data = decrypt(body.response)
            AppLogger.logDebug("data === $data")
            // A decrypted "{}" and an empty string both map to code 909090. Only the data-lake
            // message differs between them.
            if (data == "{}") {
                val errorCode = 909090
                val error = messages.description(errorCode)
                val title = messages.title(errorCode)
                apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
                DataLakeLogger.logScreenError(context, "$errorCode - Received Empty {} body", "", url, null)
            } else if (data.isEmpty()) {
                val errorCode = 909090
                val error = messages.description(errorCode)
                val title = messages.title(errorCode)
                apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
                DataLakeLogger.logScreenError(context, "$errorCode - Received Empty body", "", url, null)
            } else {
                val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<RegisteredCouncilMasterDetails>>(data, type)
                apiResulted = ApiResult.SuccessResult(apiResult.code(), parsed)
            }
        } else {
            val errorCode = 909099
            val error = messages.description(errorCode)
            val title = messages.title(errorCode)
            apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
            DataLakeLogger.logScreenError(context, "$errorCode - Received null body", "", url, null)
        }
    } else {
        val errorCode = apiResult.code()
        // Of all the error paths in this method, only 503 responses are not reported to the data
        // lake.
        if (errorCode == 503) {
            // A 503 may carry the server's own message in the error body
            val errorBody = apiResult.errorBody()
            if (errorBody != null) {
                try {
                    // errorBody.string() reads the OkHttp body, which can be consumed once, so it
                    // is read only here.
                    val respError = errorBody.string()
                    val result = GsonBuilder().setLenient().create().fromJson(respError, HttpErrorResponse::class.java)
                    // If the error body is empty, Gson returns null and the statusDes access
                    // throws. The catch then falls back to the ErrorMessages texts for 503. On a
                    // successful parse, statusDes becomes the description and statusMsg the title.
                    apiResulted = ApiResult.ErrorResult(errorCode, result.statusDes, null, result.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val error = messages.description(errorCode)
                    val title = messages.title(errorCode)
                    apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
                }
            } else {
                val error = messages.description(errorCode)
                val title = messages.title(errorCode)
                apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
            }
        } else {
            val error = messages.description(errorCode)
            val title = messages.title(errorCode)
            apiResulted = ApiResult.ErrorResult(errorCode, error, null, title)
            DataLakeLogger.logScreenError(context, "$errorCode - $error", "", url, null)
        }
    }
    return apiResulted
}

/**
 * Every exception yields code 9999 with the looks_like_prb title. Only the description varies,
 * depending on whether the failure is an IOException.
 */
private fun handleException(e: Exception, url: String): ApiResult<BaseResponseNew<RegisteredCouncilMasterDetails>> {
    val context = AppContextHolder.context
    e.printStackTrace()
    AppLogger.logDebug("inside exception")
    // Failures of the data-lake calls themselves are not reported to the data lake
    if (!url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !url.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(context, e)
    }
    return if (e is IOException) {
        ApiResult.ErrorResult(9999, context.getString(R.string.network_default_err), null, context.getString(R.string.looks_like_prb))
    } else {
        ApiResult.ErrorResult(9999, context.getString(R.string.our_engineers_look_err), null, context.getString(R.string.looks_like_prb))
    }
}
