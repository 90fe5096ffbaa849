/*
 * Sends one API call chosen by endpoint and emits exactly one ApiResult to the collector. callApi
 * picks a transport per endpoint: plain string requests go to fetchCityState or fetchExternal and
 * are read by parseJsonBody, while BaseRequest calls go through postEncrypted and are decrypted
 * and read by parseEncryptedBody. That function hands non-success responses to httpErrorResult.
 * Any exception thrown inside a branch's try, including Gson parse errors from the parsers, is
 * mapped by handleFailure to code 9999. Each branch only builds a result, and the single emit
 * comes after the when.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger as Logger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Calls [endpoint] through the repository's API service and emits the parsed result
 * or an error result.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.callApi(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    requestT: Any?
) {
    // Every branch evaluates to an ApiResult instead of emitting, so the collector gets one value
    // per call, whether it succeeds or fails.
    val result: ApiResult<BaseResponseNew<JSONObject>> = when (endpoint) {
        // String request, plain JSON response.
        ApiEndpoint.FETCH_CITY_STATE -> {
            val logTag = endpoint.endPath
            try {
                // requestT must be a String here. A ClassCastException from the cast is caught
                // below and becomes a 9999 result with the our_engineers_look_err message.
                val httpResponse = apiRepository.apiService.fetchCityState(endpoint, requestT as String)
                parseJsonBody(httpResponse, logTag, apiRepository, object : TypeToken<BaseResponseNew<JSONObject>>() {}.type)
            } catch (e: Exception) {
                handleFailure(e, logTag)
            }
        }

        // These three endpoints share one path: a String request through fetchExternal, with the
        // reply parsed as plain JSON.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val logTag = endpoint.endPath
            try {
                val httpResponse = apiRepository.apiService.fetchExternal(endpoint, requestT as String)
                    parseJsonBody(httpResponse, logTag, apiRepository, object : TypeToken<BaseResponseNew<JSONObject>>() {}.type)
            } catch (e: Exception) {
                handleFailure(e, logTag)
            }
        }

        // Request and response are encrypted without a per-request key.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val logTag = endpoint.endPath
            try {
                val request = requestT as BaseRequest
                // The data field is overwritten in place with its encrypted form, using a null
                // key. No RSA-wrapped key goes with the request.
                request.data = AesCipher.encrypt(request.data, null)
                val httpResponse = apiRepository.apiService.postEncrypted(endpoint, request, null)
                // The reply is decrypted with the same null-key call that encrypted the request.
                parseEncryptedBody(httpResponse, logTag, apiRepository, object : TypeToken<BaseResponseNew<JSONObject>>() {}.type) { raw ->
                    AesCipher.decrypt(raw, null)
                }
            } catch (e: CancellationException) {
                // A java.util.concurrent CancellationException, which is also the JVM type of
                // coroutine cancellation, is caught before Exception. It becomes the network
                // message without reaching handleFailure's logging.
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context.getString(com.obdetra.android.R.string.network_default_err),
                    null,
                    AppContextHolder.context.getString(com.obdetra.android.R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                handleFailure(e, logTag)
            }
        }

        // Default: per-request AES key, sent RSA-wrapped along with the request.
        else -> {
            // A fresh random key is made for every call. It encrypts the request and must also
            // decrypt this call's reply, so it lives only in this branch.
            val aesToken = CryptoHelper.randomAlphanumeric()
            val logTag = endpoint.endPath
            try {
                val request = requestT as BaseRequest
                request.data = CryptoHelper.encryptAes(request.data, aesToken)
                // The AES key itself is RSA-encrypted and sent with the request, so the server can
                // recover it for this one exchange.
                val rsaToken = AesCipher.encryptKeyWithRsa(aesToken)
                val httpResponse = apiRepository.apiService.postEncrypted(endpoint, request, rsaToken)
                parseEncryptedBody(httpResponse, logTag, apiRepository, object : TypeToken<BaseResponseNew<JSONObject>>() {}.type) { raw ->
                    if (logTag == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        AesCipher.decrypt(raw, null)
                    } else {
                        // The reply is decrypted with the same aesToken used at the encryption
                        // step, so a reply meant for another call's key will not decrypt here.
                        AesCipher.decryptPrefixedIv(raw, aesToken)
                    }
                }
            } catch (e: CancellationException) {
                // This catch is the same as the one in the certificate branch: cancellation yields
                // 9999 with the network message.
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context.getString(com.obdetra.android.R.string.network_default_err),
                    null,
                    AppContextHolder.context.getString(com.obdetra.android.R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                handleFailure(e, logTag)
            }
        }
    }

    // This is the only emit in the function, reached after whichever branch ran.
    emit(result)
}

/**
 * Reads an unencrypted JSON reply. A success with a null body gives 909099. Any other success is
 * deserialized into responseType. A non-success is logged and mapped through the repository's
 * messages, and any server error body is not read.
 */
private fun parseJsonBody(
    httpResponse: Response<JsonElement>,
    logTag: String,
    apiRepository: ApiRepository,
    responseType: Type
): ApiResult<BaseResponseNew<JSONObject>> {
    return if (httpResponse.isSuccessful()) {
        val body = httpResponse.body()
        if (body == null) {
            Logger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", logTag, null)
            ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), null, apiRepository.genericErrorMessageFor(909099))
        } else {
            val type = responseType
            // Malformed JSON throws here and is caught in callApi. A JsonSyntaxException is not an
            // IOException, so the user sees our_engineers_look_err.
            val baseResponse: BaseResponseNew<JSONObject> =
                GsonBuilder().setLenient().create().fromJson(body, type)
            AppLogger.logDebug(null, "data === before return $baseResponse")
            ApiResult.SuccessResult(httpResponse.code(), baseResponse)
        }
    } else {
        val httpCode = httpResponse.code()
        Logger.logScreenError(AppContextHolder.context, "$httpCode - ${apiRepository.errorMessageFor(httpCode)}", "", logTag, null)
        ApiResult.ErrorResult(httpCode, apiRepository.errorMessageFor(httpCode), null, apiRepository.genericErrorMessageFor(httpCode))
    }
}

/**
 * Decrypts the response field of an encrypted reply, then deserializes it. The decrypt lambda
 * holds the caller's key choice, so this function needs no key of its own.
 */
private fun parseEncryptedBody(
    httpResponse: Response<EncryptedResponse>,
    logTag: String,
    apiRepository: ApiRepository,
    responseType: Type,
    decrypt: (String) -> String
): ApiResult<BaseResponseNew<JSONObject>> {
    return if (httpResponse.isSuccessful()) {
        val responseT = httpResponse.body()
        if (responseT != null) {
            val decryptedResponse = decrypt(responseT.response)
            AppLogger.logDebug(null, "data === $decryptedResponse")
            // Only the exact strings "{}" and "" count as empty and give 909090. Text such as "
            // {}" with a space falls through to Gson.
            when (decryptedResponse) {
                "{}" -> {
                    Logger.logScreenError(AppContextHolder.context,  "909090 - Received Empty {} body", "", logTag, null)
                    ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(909090), null, apiRepository.genericErrorMessageFor(909090))
                }
                "" -> {
                    Logger.logScreenError(AppContextHolder.context,  "909090 - Received Empty body", "", logTag, null)
                    ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(909090), null, apiRepository.genericErrorMessageFor(909090))
                }
                else -> {
                    val baseResponse: BaseResponseNew<JSONObject> =
                        GsonBuilder().setLenient().create().fromJson(decryptedResponse, responseType)
                    ApiResult.SuccessResult(httpResponse.code(), baseResponse)
                }
            }
        } else {
            Logger.logScreenError(AppContextHolder.context,  "909099 - Received null body", "", logTag, null)
            ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), null, apiRepository.genericErrorMessageFor(909099))
        }
    } else httpErrorResult(httpResponse.code(), httpResponse.errorBody(), logTag, apiRepository)
}

/**
 * Maps an HTTP error code to an ErrorResult. Only 503 looks at the error body, and only codes
 * other than 503 are logged as screen errors.
 */
private fun httpErrorResult(
    httpCode: Int,
    errorResponse: ResponseBody?,
    logTag: String,
    apiRepository: ApiRepository
): ApiResult<BaseResponseNew<JSONObject>> {
    return when (httpCode) {
        503 -> if (errorResponse != null) {
            try {
                val errorResult: HttpErrorResponse =
                    GsonBuilder().setLenient().create().fromJson(errorResponse.string(), HttpErrorResponse::class.java)
                // statusDes becomes the main message and statusMsg the generic one, in the same
                // slots as errorMessageFor and genericErrorMessageFor.
                ApiResult.ErrorResult(httpCode, errorResult.statusDes, null, errorResult.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ErrorResult(httpCode, apiRepository.errorMessageFor(httpCode), null, apiRepository.genericErrorMessageFor(httpCode))
            }
        } else {
            ApiResult.ErrorResult(httpCode, apiRepository.errorMessageFor(httpCode), null, apiRepository.genericErrorMessageFor(httpCode))
        }
        else -> {
            Logger.logScreenError(AppContextHolder.context,  "$httpCode - ${apiRepository.errorMessageFor(httpCode)}", "", logTag, null)
            ApiResult.ErrorResult(httpCode, apiRepository.errorMessageFor(httpCode), null, apiRepository.genericErrorMessageFor(httpCode))
        }
    }
}

/**
 * Turns any thrown exception into a 9999 ErrorResult and prints its stack trace.
 */
private fun handleFailure(e: Exception, logTag: String): ApiResult<BaseResponseNew<JSONObject>> {
    e.printStackTrace()
    AppLogger.logDebug(null, "inside exception")
    // When logTag contains either data-lake endpoint path, the exception is not passed to
    // Logger.logException.
    if (!logTag.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !logTag.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) Logger.logException(AppContextHolder.context, e)
        val appContext = AppContextHolder.context
        // The exception type picks the message. A socket timeout, which is an IOException, gives
        // network_default_err. A ClassCastException or a Gson error gives our_engineers_look_err.
        // Both carry looks_like_prb as the generic message.
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                appContext.getString(com.obdetra.android.R.string.network_default_err),
                null,
                appContext.getString(com.obdetra.android.R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                appContext.getString(com.obdetra.android.R.string.our_engineers_look_err),
                null,
                appContext.getString(com.obdetra.android.R.string.looks_like_prb)
            )
        }
}
