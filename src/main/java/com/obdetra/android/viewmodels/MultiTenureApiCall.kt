/*
 * Runs one network call for the endpoint given at construction and turns its outcome into an
 * ApiResult wrapping BaseResponseNew<MultiTenureResponse>. call picks one of four paths by
 * endpoint: two send the String in data and read a JSON reply, one posts an encrypted BaseRequest
 * without a per-call key, and the rest post a request encrypted under a fresh random key that is
 * sent RSA-wrapped alongside it. JSON replies go through getJsonResponse; encrypted replies go
 * through getResponse, which relies on decryptResponse. Exceptions caught inside call go through
 * getExceptionResult, and cancellations on the encrypted paths go through getCancellationResult.
 * For the encrypted paths the BaseRequest's data field is overwritten in place with ciphertext.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.MultiTenureResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * data must match the endpoint: a String for the JSON paths and a BaseRequest otherwise. A
 * mismatch throws ClassCastException inside the try, so it comes back as an ErrorResult with the
 * engineers message.
 */
open class MultiTenureApiCall(private val endpoint: ApiEndpoint,
                                    private val repository: ApiRepository,
                                    private val data: Any?) {

    // Emits the single result of the call to the flow's collector.
    suspend fun emitTo(collector: FlowCollector<ApiResult<BaseResponseNew<MultiTenureResponse>>>) {
        collector.emit(call())
    }

    suspend fun call(): ApiResult<BaseResponseNew<MultiTenureResponse>> {
        // endPath is read once and handed to every helper, which use it to tag data-lake log
        // entries and to choose the decryption mode.
        val endPath = endpoint.endPath

        return when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val response = repository.apiService.fetchCityState(endpoint, data as String)
                    // The anonymous TypeToken subclass keeps the full generic type
                    // BaseResponseNew<MultiTenureResponse> at runtime, so Gson can build the
                    // nested objects despite type erasure.
                    val type: Type = object : TypeToken<BaseResponseNew<MultiTenureResponse>>() {}.type
                    getJsonResponse(response, type, endPath)
                } catch (exp: Exception) {
                    // Passing true only moves the debug log after the data-lake logging; the
                    // returned result is the same as on the encrypted paths.
                    getExceptionResult(exp, endPath, true)
                }
            }
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val response = repository.apiService.fetchExternal(endpoint, data as String)
                    val type: Type = object : TypeToken<BaseResponseNew<MultiTenureResponse>>() {}.type
                    getJsonResponse(response, type, endPath)
                } catch (exp: Exception) {
                    getExceptionResult(exp, endPath, true)
                }
            }
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val request = data as BaseRequest
                    // This path uses AesCipher with a null key, and decryptResponse picks the
                    // matching null-key decryption by comparing endPath.
                    request.data = AesCipher.encrypt(request.data, null)
                    val response = repository.apiService.postEncrypted(endpoint, request, null)
                    val type: Type = object : TypeToken<BaseResponseNew<MultiTenureResponse>>() {}.type
                    getResponse(response, type, endPath, null)
                } catch (exp: CancellationException) {
                    getCancellationResult()
                } catch (exp: Exception) {
                    getExceptionResult(exp, endPath, false)
                }
            }
            else -> {
                // The key is created outside the try, so an exception thrown while generating it
                // is not turned into an ErrorResult.
                val randomKey = CryptoHelper.randomAlphanumeric()
                try {
                    val request = data as BaseRequest
                    // The same randomKey encrypts the body here, is RSA-wrapped for the server
                    // next, and is passed to getResponse to decrypt the reply, so all three steps
                    // must use one value.
                    request.data = CryptoHelper.encryptAes(request.data, randomKey)
                    val encryptedKeyBytes = AesCipher.encryptKeyWithRsa(randomKey)

                    val response = repository.apiService.postEncrypted(endpoint, request, encryptedKeyBytes)
                    val type: Type = object : TypeToken<BaseResponseNew<MultiTenureResponse>>() {}.type
                    getResponse(response, type, endPath, randomKey)
                } catch (exp: CancellationException) {
                    getCancellationResult()
                } catch (exp: Exception) {
                    getExceptionResult(exp, endPath, false)
                }
            }
        }
    }

    // A cancelled encrypted call is reported as a network error without logging.
    private fun getCancellationResult(): ApiResult<BaseResponseNew<MultiTenureResponse>> {
        // This uses the same 9999 code and network message as an IOException in getExceptionResult
        // but skips all logging.
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.context().getString(R.string.network_default_err),
            null,
            AppContextHolder.context().getString(R.string.looks_like_prb)
        )
    }

    private fun getExceptionResult(
        exp: Exception,
        endPath: String,
        isJsonCall: Boolean
    ): ApiResult<BaseResponseNew<MultiTenureResponse>> {
        exp.printStackTrace()
        if (!isJsonCall) {
            AppLogger.logDebug(null, "inside exception")
        }
        // The contains checks skip data-lake logging when the failing call is itself a data-lake
        // send, so a failed upload does not queue another exception entry.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(AppContextHolder.context(), exp)
        }
        if (isJsonCall) {
            AppLogger.logDebug(null, "inside exception")
        }
        // The message depends on the exception class. For example, a SocketTimeoutException is an
        // IOException and gets network_default_err, while a ClassCastException from a wrong data
        // type gets our_engineers_look_err.
        return ApiResult.ErrorResult(
            9999,
            if (exp is IOException) {
                AppContextHolder.context().getString(R.string.network_default_err)
            } else {
                // Our engineers are already looking into this problem
                AppContextHolder.context().getString(R.string.our_engineers_look_err)
            },
            null,
            AppContextHolder.context().getString(R.string.looks_like_prb)
        )
    }

    /**
     * Retrofit's isSuccessful covers HTTP 200–299. Within that range a null body yields code
     * 909099, and any other body is parsed into the target type.
     */
    protected fun getJsonResponse(
        response: Response<out JsonElement>,
        type: Type?,
        endPath: String
    ): ApiResult<BaseResponseNew<MultiTenureResponse>> {
        if (response.isSuccessful()) {
            // Server successfully accessed.
            val jsonObjectResponse = response.body()
            if (jsonObjectResponse == null) {
                // The response is not a (400/500 error response) so body should not null
                val errorCodeForFailure = 909099
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    errorCodeForFailure.toString() + " - " + "Received null body",
                    "", endPath, null
                )
                return ApiResult.ErrorResult(
                    errorCodeForFailure,
                    repository.errorMessageFor(errorCodeForFailure),
                    null,
                    repository.genericErrorMessageFor(errorCodeForFailure)
                )
            }

            // A JSON syntax or shape error thrown here escapes this method and is caught in call,
            // which reports it through getExceptionResult.
            val japiResponse: BaseResponseNew<MultiTenureResponse> = GsonBuilder().setLenient().create().fromJson(jsonObjectResponse, type)
            AppLogger.logDebug(null, "data === before return $japiResponse")
            return ApiResult.SuccessResult(response.code(), japiResponse)
        }

        // Server error.
        val errorCodeForResponseFailure = response.code()
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            errorCodeForResponseFailure.toString() + " - " + repository.errorMessageFor(
                errorCodeForResponseFailure
            ), "", endPath, null
        )
        return ApiResult.ErrorResult(
            errorCodeForResponseFailure,
            repository.errorMessageFor(errorCodeForResponseFailure),
            null,
            repository.genericErrorMessageFor(errorCodeForResponseFailure)
        )
    }

    /**
     * This is the encrypted counterpart of getJsonResponse. A 2xx body's response string is
     * decrypted, checked for emptiness and parsed, and 503 gets special handling before the
     * generic error path.
     */
    protected fun getResponse(
        response: Response<EncryptedResponse>,
        type: Type?,
        endPath: String,
        randomKey: String?
    ): ApiResult<BaseResponseNew<MultiTenureResponse>> {
        if (response.isSuccessful()) {
            // Server successfully accessed.
            val encryptedResponse = response.body()
            if (encryptedResponse == null) {
                // The response is not a (400/500 error response) so body should not null
                val errorCodeForFailure = 909099
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    errorCodeForFailure.toString() + " - " + "Received null body",
                    "", endPath, null
                )
                return ApiResult.ErrorResult(
                    errorCodeForFailure,
                    repository.errorMessageFor(errorCodeForFailure),
                    null,
                    repository.genericErrorMessageFor(errorCodeForFailure)
                )
            }

            // randomKey is null on the public-certificate path; decryptResponse picks the key mode
            // from endPath, not from whether randomKey is null.
            val strResponse = decryptResponse(encryptedResponse.response, endPath, randomKey)
            AppLogger.logDebug(null, "data === $strResponse")

            // An empty JSON object and an empty string both yield 909090; only the logged text
            // differs, so the two cases can be told apart in the data lake.
            if (strResponse == "{}") {
                val errorCodeForDecryptionFailure = 909090
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    errorCodeForDecryptionFailure.toString() + " - " + "Received Empty {} body",
                    "", endPath, null
                )
                return ApiResult.ErrorResult(
                    errorCodeForDecryptionFailure,
                    repository.errorMessageFor(errorCodeForDecryptionFailure),
                    null,
                    repository.genericErrorMessageFor(errorCodeForDecryptionFailure)
                )
            }
            if (strResponse.isEmpty()) {
                val errorCodeForDecryptionFailure = 909090
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    errorCodeForDecryptionFailure.toString() + " - " + "Received Empty body",
                    "", endPath, null
                )
                return ApiResult.ErrorResult(
                    errorCodeForDecryptionFailure,
                    repository.errorMessageFor(errorCodeForDecryptionFailure),
                    null,
                    repository.genericErrorMessageFor(errorCodeForDecryptionFailure)
                )
            }

            // Lenient Gson accepts slightly malformed JSON. A parse failure still throws and is
            // caught in call.
            val decryptedData: BaseResponseNew<MultiTenureResponse> =
                GsonBuilder().setLenient().create().fromJson(strResponse, type)
            return ApiResult.SuccessResult(response.code(), decryptedData)
        }

        // Server error.
        if (response.code() == 503) {
            if (response.errorBody() != null) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    // errorBody().string() consumes the OkHttp body stream, so the body can be
                    // read only once here.
                    val errorResponse: HttpErrorResponse = gson.fromJson(
                        response.errorBody()?.string(),
                        HttpErrorResponse::class.java
                    )
                    return ApiResult.ErrorResult(
                        response.code(),
                        errorResponse.statusDes,
                        null,
                        errorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ApiResult.ErrorResult(
                        response.b(),
                        repository.errorMessageFor(response.b()),
                        null,
                        repository.genericErrorMessageFor(response.b())
                    )
                }
            }

            return ApiResult.ErrorResult(
                response.b(),
                repository.errorMessageFor(response.b()),
                null,
                repository.genericErrorMessageFor(response.b())
            )
        }

        // All other non-2xx codes are logged and mapped the same way as in getJsonResponse.
        val errorCodeForResponseFailure = response.code()
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            errorCodeForResponseFailure.toString() + " - " + repository.errorMessageFor(
                errorCodeForResponseFailure
            ), "", endPath, null
        )
        return ApiResult.ErrorResult(
            errorCodeForResponseFailure,
            repository.errorMessageFor(errorCodeForResponseFailure),
            null,
            repository.genericErrorMessageFor(errorCodeForResponseFailure)
        )
    }

    /**
     * An exact match on the GET_PUBLIC_CERTIFICATE path selects null-key decryption. Every other
     * endpoint is decrypted with the per-call randomKey using the prefixed-IV format. Unlike
     * getExceptionResult, this uses equals, not contains.
     */
    protected fun decryptResponse(response: String, endPath: String, randomKey: String?): String {
        return if(endPath.equals(ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)){
            AesCipher.decrypt(response, null)
        } else {
            AesCipher.decryptPrefixedIv(response, randomKey)
        }
    }
}
