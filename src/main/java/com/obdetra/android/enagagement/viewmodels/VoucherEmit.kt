/*
 * Sends one request chosen by the ApiEndpoint value and emits a single ApiResult wrapping a
 * BaseResponseNew<VoucherList>. Plain JSON endpoints go through processJson, which parses a
 * JsonElement body. Encrypted endpoints go through processEncrypted, which decrypts the body
 * before parsing. Both helpers map HTTP failures to ErrorResult codes and messages taken from the
 * repository. Any exception goes through handleError, except CancellationException in the
 * encrypted branches, which becomes an error result directly.
 */
package com.obdetra.android.enagagement.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import retrofit2.Response

// Calls the given endpoint and emits either the parsed voucher response or an error result.
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<VoucherList>>>.emitVoucher(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    body: Any?
) {

    // logFirst: whether "inside exception" is logged before the exception is reported
    fun handleError(e: Exception, endPath: String, logFirst: Boolean = true): ApiResult<BaseResponseNew<VoucherList>> {
        e.printStackTrace()
        // JSON branches pass logFirst = false, so their debug line comes after the data-lake
        // report. Encrypted branches use the default and log it first.
        if (logFirst) {
            AppLogger.instance.logDebug("inside exception")
        }
        // Failures on either data-lake send endpoint are not reported back through the data lake.
        // All other paths report the exception.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.instance.logException(AppContextHolder.context, e)
        }
        if (!logFirst) {
            AppLogger.instance.logDebug("inside exception")
        }
        // IOException gets the network message and every other exception gets the engineers
        // message. Both use code 9999 and the same secondary text, so a ClassCastException from a
        // wrong body type lands in the second case.
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                null,
                AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        }
    }

    // The caller supplies the target type, and lenient Gson converts the already-parsed
    // JsonElement into it. Success keeps the real HTTP code.
    fun processJson(
        response: Response<*>,
        endPath: String,
        type: Type
    ): ApiResult<BaseResponseNew<VoucherList>> {
        return if (response.isSuccessful) {
            // A body that is not a JsonElement throws ClassCastException here. That exception
            // reaches the caller's catch, not the null branch.
            val jsonResponse = response.body() as JsonElement?
            if (jsonResponse != null) {
                val gson = GsonBuilder().setLenient().create()
                val data = gson.fromJson<BaseResponseNew<VoucherList>>(jsonResponse, type)
                AppLogger.instance.logDebug("data === before return $data")
                ApiResult.SuccessResult(response.code(), data)
            } else {
                // A 2xx response with no body maps to code 909099.
                DataLakeLogger.instance.logScreenError(
                    AppContextHolder.context, "909099 - Received null body", "", endPath, null
                )
                ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // Non-2xx codes are logged and the HTTP code is used directly as the lookup key. For
            // example, 404 yields errorMessageFor(404) and genericErrorMessageFor(404).
            val code = response.code()
            DataLakeLogger.instance.logScreenError(
                AppContextHolder.context, "$code - ${repository.errorMessageFor(code)}", "", endPath, null
            )
            ApiResult.ErrorResult(
                code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
            )
        }
    }

    // The body must be an EncryptedResponse whose response string is decrypted and then parsed.
    // The key must be the same one the caller used to encrypt the request.
    fun processEncrypted(
        response: Response<*>,
        endPath: String,
        key: String?
    ): ApiResult<BaseResponseNew<VoucherList>> {
        return if (response.isSuccessful) {
            val encryptedResponse = response.body() as EncryptedResponse?
            if (encryptedResponse != null) {
                // The certificate endpoint decrypts with a null key, matching the null-key
                // encryption of its request. Every other path uses the caller's random key and
                // expects the IV as a prefix.
                val data = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(encryptedResponse.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(encryptedResponse.response, key)
                }
                AppLogger.instance.logDebug("data === $data")
                // An empty object and an empty string both map to 909090. Only the logged text
                // differs, and both checks run before Gson sees the data.
                if (data == "{}") {
                    DataLakeLogger.instance.logScreenError(
                        AppContextHolder.context, "909090 - Received Empty {} body", "", endPath, null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }
                if (data.isEmpty()) {
                    DataLakeLogger.instance.logScreenError(
                        AppContextHolder.context, "909090 - Received Empty body", "", endPath, null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }
                val type = object : TypeToken<BaseResponseNew<VoucherList>>() {}.type
                val gson = GsonBuilder().setLenient().create()
                // Malformed decrypted text throws here and is handled by the caller's catch
                // through handleError.
                val finalData = gson.fromJson<BaseResponseNew<VoucherList>>(data, type)
                ApiResult.SuccessResult(response.code(), finalData)
            } else {
                DataLakeLogger.instance.logScreenError(
                    AppContextHolder.context, "909099 - Received null body", "", endPath, null
                )
                ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            val code = response.code()
            // Only 503 tries to read the server's error body and show its statusDes and statusMsg.
            // This path writes no data-lake screen error.
            if (code == 503) {
                if (response.errorBody() != null) {
                    try {
                        val errorResponse = GsonBuilder().setLenient().create().fromJson(
                            response.errorBody()?.string(), HttpErrorResponse::class.java
                        )
                        ApiResult.ErrorResult(
                            code,
                            errorResponse.statusDes,
                            null,
                            errorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        // If the 503 error body cannot be parsed, the result falls back to the
                        // repository's messages for 503.
                        e.printStackTrace()
                        ApiResult.ErrorResult(
                            code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
                        )
                    }
                } else {
                    ApiResult.ErrorResult(
                        code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
                    )
                }
            } else {
                DataLakeLogger.instance.logScreenError(
                    AppContextHolder.context, "$code - ${repository.errorMessageFor(code)}", "", endPath, null
                )
                ApiResult.ErrorResult(
                    code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
                )
            }
        }
    }

    // Every branch yields an ApiResult value, so exactly one result is emitted per call.
    val finalResult = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            val endPath = endpoint.endPath
            try {
                // These endpoints expect body to be a String. Any other type throws
                // ClassCastException, which handleError turns into a 9999 result.
                val response = repository.apiService.fetchCityState(endpoint, body as String)
                val type = object : TypeToken<BaseResponseNew<VoucherList>>() {}.type
                processJson(response, endPath, type)
            } catch (ex: Exception) {
                handleError(ex, endPath, logFirst = false)
            }
        }

        // External lookups share the JSON handling but are called through fetchExternal instead of
        // fetchCityState.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val endPath = endpoint.endPath
            try {
                val response = repository.apiService.fetchExternal(endpoint, body as String)
                val type = object : TypeToken<BaseResponseNew<VoucherList>>() {}.type
                processJson(response, endPath, type)
            } catch (ex: Exception) {
                handleError(ex, endPath, logFirst = false)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val endPath = endpoint.endPath
            try {
                // The request's data field is replaced in place with ciphertext, so the caller's
                // BaseRequest object is changed.
                val request = body as BaseRequest
                request.data = AesCipher.encrypt(request.data, null)
                // No wrapped key is sent for this endpoint, matching the null-key decryption in
                // processEncrypted.
                val response = repository.apiService.postEncrypted(endpoint, request, null)
                processEncrypted(response, endPath, null)
            } catch (ex: CancellationException) {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context.getString(R.string.network_default_err),
                    null,
                    AppContextHolder.context.getString(R.string.looks_like_prb)
                )
            } catch (ex: Exception) {
                handleError(ex, endPath)
            }
        }

        else -> {
            // A fresh key is made per call. The same key encrypts the request here and decrypts
            // the response in processEncrypted, so the two must never be generated separately.
            val key = CryptoHelper.randomString()
            val endPath = endpoint.endPath
            try {
                val request = body as BaseRequest
                request.data = CryptoHelper.encryptAes(request.data, key)
                // The random key travels RSA-encrypted alongside the request so the server can
                // recover it.
                val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                val response = repository.apiService.postEncrypted(endpoint, request, encryptedKey)
                processEncrypted(response, endPath, key)
            } catch (ex: CancellationException) {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context.getString(R.string.network_default_err),
                    null,
                    AppContextHolder.context.getString(R.string.looks_like_prb)
                )
            } catch (ex: Exception) {
                handleError(ex, endPath)
            }
        }
    }

    // The collector receives the result only after the whole request and processing have finished.
    emit(finalResult)
}
