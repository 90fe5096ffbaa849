/*
 * Runs one API call chosen by the endpoint and emits a single ApiResult wrapping
 * BaseResponseNew<ApplicationProcessQueAns> to the given flow collector. City/state, IFSC, place
 * and geocoder calls are plain external fetches whose JSON body is parsed directly. The
 * certificate endpoint and every other endpoint post an encrypted request, and their encrypted
 * response is decrypted before Gson parses it. HTTP failures, missing or empty bodies and
 * exceptions thrown inside each call's try block become ErrorResult values rather than
 * propagating. requestData must be a String for the external fetches and a BaseRequest for the
 * encrypted posts.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper

/**
 * The encrypted paths overwrite request.data with ciphertext in place, so the BaseRequest passed
 * in holds encrypted data after collect returns.
 */
class ApiCallCollector(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?,
) {
    suspend fun collect(
        collector: FlowCollector<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>>
    ) {
        // Any endpoint not listed here falls to sendEncrypted, so a new endpoint is encrypted with
        // a per-call key unless it is added to a branch.
        val result = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> fetchCityState()
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> fetchLocation()
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> getPublicCertificate()
            else -> sendEncrypted()
        }
        // Exactly one value is emitted per collect call, and failures arrive as ErrorResult rather
        // than as exceptions.
        collector.emit(result)
    }

    private suspend fun fetchCityState(): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        val endPath = endpoint.endPath
        return try {
            // A requestData that is not a String fails this cast inside the try, so it ends as a
            // 9999 ErrorResult instead of crashing.
            val response = repository.apiService.fetchExternal(endpoint, requestData as String)
            parseElement(response, endPath, object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type)
        } catch (e: Exception) {
            // Passing false makes the data lake log come before the debug log, and
            // CancellationException is not split out here, so it takes this same path.
            exceptionResult(e, endPath, false)
        }
    }

    private suspend fun fetchLocation(): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        val endPath = endpoint.endPath
        return try {
            val response = repository.apiService.fetchExternal(endpoint, requestData as String)
            parseElement(response, endPath, object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type)
        } catch (e: Exception) {
            exceptionResult(e, endPath, false)
        }
    }

    private suspend fun getPublicCertificate(): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        val endPath = endpoint.endPath
        return try {
            val request = requestData as BaseRequest
            // Both directions use AesCipher with a null key, and null is also passed as the key
            // argument of postEncrypted.
            request.data = AesCipher.encrypt(request.data, null)
            val response = repository.apiService.postEncrypted(endpoint, request, null)
            parseEncrypted(response, endPath, object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type) {
                AesCipher.decrypt(it, null)
            }
        } catch (e: CancellationException) {
            cancelledResult()
        } catch (e: Exception) {
            exceptionResult(e, endPath, true)
        }
    }

    private suspend fun sendEncrypted(): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        // A fresh random key is made for each call; it is sent wrapped with RSA and reused to
        // decrypt the response.
        val aesKey = CryptoHelper.randomString()
        val endPath = endpoint.endPath
        return try {
            val request = requestData as BaseRequest
            request.data = CryptoHelper.encryptAes(request.data, aesKey)
            val encryptedKey = AesCipher.encryptKeyWithRsa(aesKey)
            val response = repository.apiService.postEncrypted(endpoint, request, encryptedKey)
            parseEncrypted(response, endPath, object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type) {
                // The response is expected to carry its IV as a prefix, so it uses
                // decryptPrefixedIv rather than the plain decrypt used for the certificate.
                AesCipher.decryptPrefixedIv(it, aesKey)
            }
        } catch (e: CancellationException) {
            cancelledResult()
        } catch (e: Exception) {
            exceptionResult(e, endPath, true)
        }
    }

    private fun parseElement(
        response: Response<*>,
        endPath: String,
        type: Type,
    ): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        // Non-2xx responses are logged with their code and returned with the repository's
        // messages; this path has no special 503 handling.
        if (!response.isSuccessful) {
            val code = response.code()
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "$code - ${repository.errorMessageFor(code)}",
                "",
                endPath,
                null,
            )
            return ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
        }

        val body = response.body() as JsonElement?
        if (body == null) {
            // An empty body on a successful response is reported with code 909099.
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null)
            return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
        }

        val data: BaseResponseNew<ApplicationProcessQueAns> =
            GsonBuilder().setLenient().create().fromJson(body, type)
        AppLogger.logDebug(message = "data === before return $data")
        // The real HTTP code is kept, for example 200 or 201.
        return ApiResult.SuccessResult(response.code(), data)
    }

    private fun parseEncrypted(
        response: Response<*>,
        endPath: String,
        type: Type,
        decrypt: (String) -> String,
    ): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        if (!response.isSuccessful) return failureResult(response, endPath)

        // The body is an envelope whose response field holds the ciphertext.
        val encrypted = response.body() as EncryptedResponse?
        if (encrypted == null) {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null)
            return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
        }

        // The caller supplies the decryption, so this method works with either key scheme.
        val decryptedBody = decrypt(encrypted.response)
        AppLogger.logDebug(message = "data === $decryptedBody")

        // Only the exact text "{}" matches here; whitespace variants reach Gson and parse as an
        // empty object.
        if (decryptedBody == "{}") {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", endPath, null)
            return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
        }

        // An empty string gets the same code 909090 as "{}"; only the logged text differs.
        if (decryptedBody.isEmpty()) {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", endPath, null)
            return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
        }

        val data: BaseResponseNew<ApplicationProcessQueAns> =
            GsonBuilder().setLenient().create().fromJson(decryptedBody, type)
        return ApiResult.SuccessResult(response.code(), data)
    }

    private fun failureResult(
        response: Response<*>,
        endPath: String,
    ): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        val code = response.code()
        // A 503 reads the server's own error body and is not sent to the data lake, while every
        // other code uses the repository's messages and is logged.
        when (code) {
            503 -> {
                // With no error body, the generic messages for 503 are returned.
                val errorBody = response.errorBody()
                    ?: return ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
                return try {
                    // string() consumes the body, so it can be read only once; unreadable or
                    // unparsable JSON falls back to the repository messages.
                    val json = errorBody.string()
                    val errorResponse = GsonBuilder().setLenient().create()
                        .fromJson(json, HttpErrorResponse::class.java)
                    // statusDes becomes the error text and statusMsg the message shown.
                    ApiResult.ErrorResult(code, errorResponse.statusDes, message = errorResponse.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
                }
            }
            else -> {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "$code - ${repository.errorMessageFor(code)}",
                    "",
                    endPath,
                    null,
                )
                return ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
            }
        }
    }

    // A cancelled call is reported as a network error without logging.
    private fun cancelledResult(): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> =
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
        )

    /**
     * Turns a caught exception into a 9999 ErrorResult, choosing the text by exception type;
     * debugLogFirst only orders the debug log around the data lake log, and the encrypted paths
     * pass true.
     */
    private fun exceptionResult(
        e: Exception,
        endPath: String,
        debugLogFirst: Boolean,
    ): ApiResult<BaseResponseNew<ApplicationProcessQueAns>> {
        e.printStackTrace()
        if (debugLogFirst) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Failures of the data lake calls themselves are not reported to the data lake.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
        }
        if (!debugLogFirst) {
            AppLogger.logDebug(message = "inside exception")
        }
        // IOException, such as a timeout or no connection, maps to the network message; anything
        // else, including cast and Gson errors, maps to the engineers message. Both use code 9999
        // and the looks_like_prb message.
        return if (e is IOException) {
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
    }
}
