/*
 * Sends one request to an endpoint and emits a single ApiResult into the flow, choosing the path
 * by endpoint. FETCH_CITY_STATE and the external lookups send a plain String and parse the
 * response body directly. GET_PUBLIC_CERTIFICATE encrypts and decrypts with AesCipher and a null
 * key. Every other endpoint encrypts with a fresh session key and decrypts the reply with that
 * same key. HTTP errors, null or empty bodies and exceptions all become ErrorResult values, with
 * their codes and texts taken from ApiRepository or string resources. Most of these failures are
 * also logged through DataLakeLogger.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import org.json.JSONObject
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Calls [apiEndpoint] through [apiRepository] and emits the parsed result, or an error result on failure.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.emitApiCall(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    requestBody: Any?,
) {
    // The path is used in log entries and by reportException, which skips reporting for the
    // data-lake endpoints.
    val apiPath = apiEndpoint.endPath
    val result: ApiResult<BaseResponseNew<JSONObject>> =
        when (apiEndpoint) {
            ApiEndpoint.FETCH_CITY_STATE ->
                try {
                    // A requestBody that is not a String throws ClassCastException here. The catch
                    // below turns that into the generic "engineers" error result.
                    val response = apiRepository.apiService.fetchCityState(apiEndpoint, requestBody as String)
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // builds BaseResponseNew<JSONObject> rather than a raw type. Lenient
                            // mode also accepts loosely formed JSON.
                            val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val data = gson.fromJson<BaseResponseNew<JSONObject>>(body, type)
                            AppLogger.logDebug(message = "data === before return $data")
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            // A success status with a null body gets its own code, 909099, and the
                            // repository supplies both message texts for it.
                            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", apiPath, null)
                            ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), message = apiRepository.genericErrorMessageFor(909099))
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                            "",
                            apiPath,
                            null,
                        )
                        // For a non-success status, the HTTP code itself becomes the result code,
                        // and the repository maps it to the two messages.
                        ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()), message = apiRepository.genericErrorMessageFor(response.code()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    reportException(apiPath, e)
                    AppLogger.logDebug(message = "inside exception")
                    // exceptionResult picks the text by exception class: an IOException gives the
                    // network message, and anything else gives the engineers message.
                    exceptionResult(e)
                }
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API,
            ->
                try {
                    // This branch matches the FETCH_CITY_STATE branch step for step, except that
                    // it calls fetchExternal.
                    val response = apiRepository.apiService.fetchExternal(apiEndpoint, requestBody as String)
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val data = gson.fromJson<BaseResponseNew<JSONObject>>(body, type)
                            AppLogger.logDebug(message = "data === before return $data")
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", apiPath, null)
                            ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), message = apiRepository.genericErrorMessageFor(909099))
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                            "",
                            apiPath,
                            null,
                        )
                        ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()), message = apiRepository.genericErrorMessageFor(response.code()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    reportException(apiPath, e)
                    AppLogger.logDebug(message = "inside exception")
                    exceptionResult(e)
                }
            ApiEndpoint.GET_PUBLIC_CERTIFICATE ->
                try {
                    // Encrypted endpoints need a BaseRequest. Any other type ends in the generic
                    // exception result.
                    val request = requestBody as BaseRequest
                    // This overwrites data on the caller's BaseRequest object. Passing the same
                    // object again would encrypt text that is already encrypted.
                    request.data = AesCipher.encrypt(request.data, null)
                    // Passing null means no RSA-wrapped key goes with this request.
                    // decodeEncryptedResponse then decrypts it with a null key, matched by path.
                    val response = apiRepository.apiService.postEncrypted(apiEndpoint, request, null)
                    decodeEncryptedResponse(apiEndpoint, apiRepository, response, null)
                } catch (e: CancellationException) {
                    // Cancellation is caught before the general handler, so it is neither printed
                    // nor reported. It still yields code 9999 with the network message.
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    reportException(apiPath, e)
                    exceptionResult(e)
                }
            else -> {
                // A new key is made for every call, and it is created before the try, so a failure
                // here is not caught. The same key must decrypt the reply, which is why it is
                // handed to decodeEncryptedResponse.
                val sessionKey = CryptoHelper.randomAlphanumeric()
                try {
                    val request = requestBody as BaseRequest
                    request.data = CryptoHelper.encryptAes(request.data, sessionKey)
                    // The session key travels RSA-encrypted alongside the AES-encrypted data, so
                    // only the holder of the private key can recover it.
                    val response =
                        apiRepository.apiService.postEncrypted(
                            apiEndpoint,
                            request,
                            AesCipher.encryptKeyWithRsa(sessionKey),
                        )
                    decodeEncryptedResponse(apiEndpoint, apiRepository, response, sessionKey)
                } catch (e: CancellationException) {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    reportException(apiPath, e)
                    exceptionResult(e)
                }
            }
        }
    // The single emit runs only after a branch has produced its result. A throw outside the try
    // blocks, such as key generation, emits nothing.
    emit(result)
}

/**
 * Reports an exception to DataLakeLogger unless the failing call was itself a data-lake upload.
 * This keeps a failed log upload from triggering another log upload.
 */
private fun reportException(
    apiPath: String,
    e: Exception,
) {
    // The match uses contains, so any path that includes either data-lake end path is skipped.
    if (!apiPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !apiPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath,
        )
    ) {
        DataLakeLogger.logException(AppContextHolder.getContext(), e)
    }
}

/**
 * Both outcomes use code 9999 and the same secondary message. Only the main text differs between
 * IOException and other exceptions.
 */
private fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<JSONObject>> =
    if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
        )
    }

/**
 * Turns an encrypted response into a result: HTTP errors first, then a null body, then decryption,
 * then checks for an empty payload before parsing.
 */
private fun decodeEncryptedResponse(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    response: Response<EncryptedResponse>,
    sessionKey: String?,
): ApiResult<BaseResponseNew<JSONObject>> {
    val apiPath = apiEndpoint.endPath
    // Non-success statuses never reach decryption. httpErrorResult handles them, including the
    // special 503 case.
    if (!response.isSuccessful) {
        return httpErrorResult(response, apiRepository, apiPath)
    }
    val encrypted = response.body()
    if (encrypted == null) {
        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", apiPath, null)
        return ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), message = apiRepository.genericErrorMessageFor(909099))
    }
    // The certificate endpoint is decrypted with a null key, matching its null-key request. All
    // others use decryptPrefixedIv with the call's session key.
    val decryptedData =
        if (apiPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
            AesCipher.decrypt(encrypted.response, null)
        } else {
            AesCipher.decryptPrefixedIv(encrypted.response, sessionKey)
        }
    AppLogger.logDebug(message = "data === $decryptedData")
    return when {
        // "{}" is checked before isEmpty because it is not empty. For example, a decrypted "{}"
        // returns ErrorResult(909090) logged as "Received Empty {} body", while "" gives the same
        // code with "Received Empty body".
        decryptedData == "{}" -> {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", apiPath, null)
            ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(909090), message = apiRepository.genericErrorMessageFor(909090))
        }
        decryptedData.isEmpty() -> {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", apiPath, null)
            ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(909090), message = apiRepository.genericErrorMessageFor(909090))
        }
        else -> {
            val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
            // Malformed JSON makes Gson throw here. That exception rises into emitApiCall's catch
            // and becomes an exceptionResult.
            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(decryptedData, type)
            ApiResult.SuccessResult(response.code(), data)
        }
    }
}

/**
 * Builds the error result for a non-success HTTP response. Only a 503 status has its error body
 * read for server-supplied texts.
 */
private fun httpErrorResult(
    response: Response<*>,
    apiRepository: ApiRepository,
    apiPath: String,
): ApiResult<BaseResponseNew<JSONObject>> {
    val code = response.code()
    // Every code except 503 is logged and mapped through the repository. For example, 404 gives
    // ErrorResult(404, errorMessageFor(404), genericErrorMessageFor(404)).
    if (code != 503) {
        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "$code - ${apiRepository.errorMessageFor(code)}", "", apiPath, null)
        return ApiResult.ErrorResult(code, apiRepository.errorMessageFor(code), message = apiRepository.genericErrorMessageFor(code))
    }
    if (response.errorBody() == null) {
        // A 503 with no error body falls back to the repository texts and is not logged.
        return ApiResult.ErrorResult(code, apiRepository.errorMessageFor(code), message = apiRepository.genericErrorMessageFor(code))
    }
    return try {
        // The error body is read once here with string(), and its statusDes and statusMsg fields
        // replace the repository texts.
        val erModel = GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
        ApiResult.ErrorResult(code, erModel.statusDes, message = erModel.statusMsg)
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResult.ErrorResult(code, apiRepository.errorMessageFor(code), message = apiRepository.genericErrorMessageFor(code))
    }
}
