/*
 * Sends one request for the given endpoint through the repository's apiService, turns the Retrofit
 * response or any thrown exception into an ApiResult, and emits that single result to the flow
 * collector. A `when` on the endpoint picks the path. Plain JSON endpoints are parsed by
 * jsonResponse. Every other endpoint has its request data encrypted, and its reply is decrypted
 * and parsed by encryptedResponse. The local helpers share currentEndPoint and repo, which they
 * use for data lake logging, for choosing the decryption mode and for looking up error messages.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import org.json.JSONObject
import repository.ApiRepository
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * request must be a String for the plain JSON endpoints and a BaseRequest for all others. A
 * mismatch throws ClassCastException inside the try, so it ends up as a 9999 result from
 * exceptionResult rather than escaping.
 */
private suspend fun callApi(
    flowCollector: FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>, apiEndPoint: ApiEndpoint,
    repo: ApiRepository,
    request: Any,
) {
    // Captured by every local helper below, so all logs and decryption choices refer to the
    // endpoint of this call.
    val currentEndPoint = apiEndPoint.endPath

    // Maps a plain JSON response onto one of three outcomes. A 2xx with a body becomes a
    // SuccessResult carrying the HTTP code. A 2xx with a null body becomes error 909099. A non-2xx
    // is logged and becomes an ErrorResult with the repository's messages for that code.
    fun jsonResponse(response: Response<JsonElement>, dataType: Type): ApiResult<BaseResponseNew<JSONObject>> {
        return if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                // A lenient Gson parse into the TypeToken type supplied by the caller. A malformed
                // body throws here, and the caller's catch turns that into a 9999 result.
                val dec = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(data, dataType)
                AppLogger.logDebug(message = "data === before return $dec")
                SuccessResult(response.code(), dec)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body", "", currentEndPoint, null
                )
                ErrorResult(
                    909099,
                    repo.errorMessageFor(909099),
                    null,
                    repo.genericErrorMessageFor(909099)
                )
            }
        } else {
            val code = response.code()
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                code.toString() + " - " + repo.errorMessageFor(code), "", currentEndPoint, null
            )
            ErrorResult(
                code, repo.errorMessageFor(code), null,
                repo.genericErrorMessageFor(code)
            )
        }
    }

    // Handles replies wrapped in EncryptedResponse. The response field is decrypted only when
    // encrypted is true. The key must be the same one used to encrypt the request, or decryption
    // cannot match.
    fun encryptedResponse(response: Response<EncryptedResponse>, key: String?, encrypted: Boolean, dataType: Type): ApiResult<BaseResponseNew<JSONObject>> {
        return if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                // decryption
                val decryptedString = if (encrypted) {
                    // The public certificate call encrypts its request with a null key (see the
                    // GET_PUBLIC_CERTIFICATE branch), so its reply is decrypted with a null key as
                    // well.
                    if (currentEndPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        AesCipher.decrypt(data.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(data.response, key)
                    }
                } else {
                    data.response
                }

                AppLogger.logDebug(message = "data === $decryptedString")

                // The literal "{}" is checked before the empty string. Both yield 909090 and
                // differ only in the logged text: a body of "" falls to the second branch, while
                // "{}" is caught by the first.
                when {
                    decryptedString == "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909090 - Received Empty {} body", "", currentEndPoint, null
                        )

                        ErrorResult(
                            909090,
                            repo.errorMessageFor(909090),
                            null,
                            repo.genericErrorMessageFor(909090)
                        )
                    }

                    decryptedString.isEmpty() -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909090 - Received Empty body", "", currentEndPoint, null
                        )

                        ErrorResult(
                            909090,
                            repo.errorMessageFor(909090),
                            null,
                            repo.genericErrorMessageFor(909090)
                        )
                    }

                    else -> {
                        val parsed =
                            GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<JSONObject>>(decryptedString, dataType)

                        SuccessResult(response.code(), parsed)
                    }
                }
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body", "", currentEndPoint, null
                )
                ErrorResult(
                    909099,
                    repo.errorMessageFor(909099),
                    null,
                    repo.genericErrorMessageFor(909099)
                )
            }
        } else {
            val code = response.code()
            // For 503, the server's own HttpErrorResponse is read from the error body, and its
            // statusDes and statusMsg are used instead of repository messages. This branch does
            // not log to the data lake. If the error body is empty, Gson returns null, reading
            // dec.statusDes throws, and the catch falls back to the repository messages.
            if (code == 503) {
                if (response.errorBody() != null) {
                    try {
                        val dec =
                            GsonBuilder().setLenient().create()
                                .fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                        ErrorResult(
                            code, dec.statusDes, null,
                            dec.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorResult(
                            code, repo.errorMessageFor(code), null,
                            repo.genericErrorMessageFor(code)
                        )
                    }
                } else {
                    ErrorResult(
                        code, repo.errorMessageFor(code), null,
                        repo.genericErrorMessageFor(code)
                    )
                }
            } else {
                // Every non-503 failure is logged with its code and message before being returned.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    code.toString() + " - " + repo.errorMessageFor(code), "", currentEndPoint, null
                )
                ErrorResult(
                    code, repo.errorMessageFor(code), null,
                    repo.genericErrorMessageFor(code)
                )
            }
        }
    }

    // Both cases use code 9999 and the same secondary message. An IOException gets the network
    // message, and any other exception gets the general one.
    fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<JSONObject>> =
        if (e is IOException)
            ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), null,
                AppContextHolder.context.getString(R.string.looks_like_prb))
        else ErrorResult(
            9999, AppContextHolder.context.
            getString(R.string.our_engineers_look_err), null, AppContextHolder.context
                .getString(R.string.looks_like_prb))

    // The check uses contains, so any endpoint whose path includes either data lake path is also
    // skipped.
    fun logExceptionToDataLake(e: Exception) {
        // Failures of the data lake calls themselves are not reported to the data lake
        if (!currentEndPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
            && !currentEndPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            // Log the exception to DataLake
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
    }

    // Plain JSON endpoints go through jsonResponse; all others are sent encrypted through
    // postEncrypted.
    val responsenew: ApiResult<BaseResponseNew<JSONObject>> = when(apiEndPoint) {
        // City/state lookup takes the raw String request and needs no encryption.
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                jsonResponse(repo.apiService.fetchCityState(apiEndPoint, request as String), object : TypeToken<BaseResponseNew<JSONObject>?>() {}.type)
            } catch (e: Exception) {
                // Coroutine cancellation is not caught separately in this branch, so it lands here
                // and is treated as a non-network exception.
                e.printStackTrace()
                logExceptionToDataLake(e)
                AppLogger.logDebug(message = "inside exception")
                exceptionResult(e)
            }
        }
        // These three external lookups share fetchExternal and are handled identically.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                jsonResponse(
                    repo.apiService.fetchExternal(apiEndPoint, request as String),
                    object : TypeToken<BaseResponseNew<JSONObject>?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                logExceptionToDataLake(e)
                AppLogger.logDebug(message = "inside exception")
                exceptionResult(e)
            }
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                (request as BaseRequest).data = AesCipher.encrypt(request.data, null)
                val retrofitResponse = repo.apiService.postEncrypted(
                    apiEndPoint, request, null
                )
                encryptedResponse(retrofitResponse, null, true, object : TypeToken<BaseResponseNew<JSONObject>>() {}.type)
            } catch (e: CancellationException) {
                // Cancellation is reported as a network error
                ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), null,
                    AppContextHolder.context.getString(R.string.looks_like_prb))
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                logExceptionToDataLake(e)
                exceptionResult(e)
            }
        }
        else -> {
            // A fresh key is generated for each call. It is created outside the try because it is
            // needed both to encrypt the request and, in encryptedResponse, to decrypt the reply.
            val some16CharKey: String = CryptoHelper.randomString()
            try {
                (request as BaseRequest).data = CryptoHelper.encryptAes(request.data, some16CharKey)
                // The AES key itself is RSA-encrypted before it is sent.
                val encryptedKey = AesCipher.encryptKeyWithRsa(some16CharKey)
                // The encrypted AES key is sent along with the request
                val retrofitResponse = repo.apiService.postEncrypted(apiEndPoint, request, encryptedKey)
                encryptedResponse(
                    retrofitResponse,
                    some16CharKey,
                    true,
                    object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                )
            } catch (e: CancellationException) {
                // Cancellation is reported as a network error
                ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), null,
                    AppContextHolder.context.getString(R.string.looks_like_prb))
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                logExceptionToDataLake(e)
                exceptionResult(e)
            }
        }
    }
    // Exactly one value is emitted per call, since every branch, including its catch blocks,
    // produces an ApiResult.
    flowCollector.emit(responsenew)
}
