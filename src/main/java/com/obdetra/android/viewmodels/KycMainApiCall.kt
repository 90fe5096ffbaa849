/*
 * Runs one network call chosen by the endpoint and emits its outcome as a single ApiResult into
 * the given flow collector. invoke picks the path. FETCH_CITY_STATE and three query endpoints send
 * requestData as a String and parse a plain JSON body. GET_PUBLIC_CERTIFICATE encrypts the request
 * data with AesCipher and no key. Every other endpoint encrypts with a fresh random key that is
 * sent RSA-encrypted with the request. Encrypted replies go through handleEncryptedResponse,
 * non-2xx replies through httpErrorResult, and exceptions caught inside each call's try block
 * through exceptionResult. Each of these ends as an ErrorResult holding a code and two user-facing
 * messages.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException

/**
 * requestData must be a String for FETCH_CITY_STATE and the three query endpoints, and a
 * BaseRequest for all others. A null or wrong-typed value makes the cast inside the try throw, and
 * the catch turns that into a 9999 result.
 */
class KycMainApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?
) {

    /**
     * The chosen call finishes before emit, so each invoke hands the collector exactly one value.
     */
    suspend fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>>) {
        val result = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> fetchCityState()
            // These three endpoints run queryByString, whose steps match fetchCityState line for
            // line.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> queryByString()
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> getPublicCertificate()
            else -> defaultCall()
        }
        collector.emit(result)
    }

    private suspend fun fetchCityState(): ApiResult<BaseResponseNew<KycMainResponse>> {
        val errorEndpoint = endpoint.endPath
        return try {
            // The body is passed straight to Gson with no decryption, unlike the BaseRequest
            // paths.
            val response = repository.apiService.fetchExternal(endpoint, requestData as String)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The anonymous TypeToken subclass keeps the generic arguments, so Gson builds
                    // BaseResponseNew<KycMainResponse> rather than a raw map.
                    val type = object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type
                    // setLenient lets Gson accept loosely formed JSON. A body that still fails to
                    // parse throws into the catch below.
                    val data: BaseResponseNew<KycMainResponse> = GsonBuilder().setLenient().create().fromJson(it, type)
                    AppLogger.logDebug("data === before return $data")
                    ApiResult.SuccessResult(response.code(), data)
                } ?: run {
                    // A successful status with a null body gets code 909099. It is logged to the
                    // data lake, and its messages are looked up from the repository.
                    val errorCode = 909099
                    DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - Received null body", "", errorEndpoint, null)
                    ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
                }
            } else {
                val errorCode = response.code()
                DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - ${repository.errorMessageFor(errorCode)}", "", errorEndpoint, null)
                ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
            }
        } catch (e: Exception) {
            // The true flag sends the exception to DataLakeLogger before the debug line. A
            // CancellationException here is also caught as an Exception, unlike in the encrypted
            // paths.
            exceptionResult(e, errorEndpoint, true)
        }
    }

    private suspend fun queryByString(): ApiResult<BaseResponseNew<KycMainResponse>> {
        val errorEndpoint = endpoint.endPath
        return try {
            val response = repository.apiService.fetchExternal(endpoint, requestData as String)
            if (response.isSuccessful) {
                response.body()?.let {
                    val type = object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type
                    val data: BaseResponseNew<KycMainResponse> = GsonBuilder().setLenient().create().fromJson(it, type)
                    AppLogger.logDebug("data === before return $data")
                    ApiResult.SuccessResult(response.code(), data)
                } ?: run {
                    val errorCode = 909099
                    DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - Received null body", "", errorEndpoint, null)
                    ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
                }
            } else {
                val errorCode = response.code()
                DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - ${repository.errorMessageFor(errorCode)}", "", errorEndpoint, null)
                ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
            }
        } catch (e: Exception) {
            exceptionResult(e, errorEndpoint, true)
        }
    }

    private suspend fun getPublicCertificate(): ApiResult<BaseResponseNew<KycMainResponse>> {
        val errorEndpoint = endpoint.endPath
        return try {
            val request = requestData as BaseRequest
            // The request data is encrypted with a null key, and no key is sent, so
            // handleEncryptedResponse must also decrypt this endpoint's reply with a null key.
            request.data = AesCipher.encrypt(request.data, null)
            val response = repository.apiService.postEncrypted(endpoint, request, null)
            handleEncryptedResponse(response, errorEndpoint, null, object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            networkError()
        } catch (e: Exception) {
            exceptionResult(e, errorEndpoint, false)
        }
    }

    private suspend fun defaultCall(): ApiResult<BaseResponseNew<KycMainResponse>> {
        val errorEndpoint = endpoint.endPath
        // A new key is made for each call. The same key encrypts the request and later decrypts
        // the reply, so it is kept and passed to handleEncryptedResponse.
        val secretKey = CryptoHelper.randomString()
        return try {
            val request = requestData as BaseRequest
            request.data = CryptoHelper.encryptAes(request.data, secretKey)
            val apiService = repository.apiService
            // The key travels RSA-encrypted next to the AES-encrypted data.
            val encryptedSecretKey = AesCipher.encryptKeyWithRsa(secretKey)
            val response = apiService.postEncrypted(endpoint, request, encryptedSecretKey)
            handleEncryptedResponse(response, errorEndpoint, secretKey, object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            networkError()
        } catch (e: Exception) {
            exceptionResult(e, errorEndpoint, false)
        }
    }

    // Decrypts the encrypted payload of a successful response and maps it to a result
    private fun handleEncryptedResponse(
        response: Response<EncryptedResponse>,
        endpoint: String,
        secretKey: String?,
        type: java.lang.reflect.Type
    ): ApiResult<BaseResponseNew<KycMainResponse>> {
        return if (response.isSuccessful) {
            response.body()?.let {
                // The decrypt method is chosen by comparing the path string with
                // GET_PUBLIC_CERTIFICATE's path. That path uses keyless decrypt, and every other
                // path uses decryptPrefixedIv with the call's key.
                val rawData = if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(it.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(it.response, secretKey)
                }
                AppLogger.logDebug("data === $rawData")
                // The literal "{}" and an empty string both give 909090 and differ only in the log
                // text. A variant such as "{ }" is not matched and goes on to parsing.
                if (rawData == "{}") {
                    val errorCode = 909090
                    DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - Received Empty {} body", "", endpoint, null)
                    ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
                } else if (rawData.isEmpty()) {
                    val errorCode = 909090
                    DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - Received Empty body", "", endpoint, null)
                    ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
                } else {
                    // A parse failure throws out of this method and is caught by the calling
                    // method's catch, which makes it a 9999 result.
                    val data: BaseResponseNew<KycMainResponse> = GsonBuilder().setLenient().create().fromJson(rawData, type)
                    ApiResult.SuccessResult(response.code(), data)
                }
            } ?: run {
                val errorCode = 909099
                DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - Received null body", "", endpoint, null)
                ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
            }
        } else {
            httpErrorResult(response, endpoint)
        }
    }

    /**
     * Maps a non-2xx reply to an ErrorResult. For 503 it tries to use the server's own statusDes
     * and statusMsg and does not log to the data lake. Every other code is logged and uses the
     * repository messages for that code. For example, a 404 logs "404 - <message>" and returns
     * ErrorResult(404, ...).
     */
    private fun httpErrorResult(response: Response<*>, endpoint: String): ApiResult<BaseResponseNew<KycMainResponse>> {
        val errorCode = response.code()
        return if (errorCode == 503) {
            if (response.errorBody() == null) {
                ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
            } else {
                try {
                    // string() reads and consumes the OkHttp error body, so it can be read only
                    // once.
                    val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                    ApiResult.ErrorResult(errorCode, errorResponse.statusDes, null, errorResponse.statusMsg)
                } catch (e: Exception) {
                    // An unreadable 503 body falls back to the repository messages for 503.
                    e.printStackTrace()
                    ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
                }
            }
        } else {
            DataLakeLogger.logScreenError(AppContextHolder.context, "$errorCode - ${repository.errorMessageFor(errorCode)}", "", endpoint, null)
            ApiResult.ErrorResult(errorCode, repository.errorMessageFor(errorCode), null, repository.genericErrorMessageFor(errorCode))
        }
    }

    /**
     * Uses the fixed code 9999 with the network message, the same result that exceptionResult
     * gives for an IOException.
     */
    private fun networkError(): ApiResult<BaseResponseNew<KycMainResponse>> {
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.network_default_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )
    }

    // reportBeforeLog: whether the exception is reported before the debug log line is written
    private fun exceptionResult(e: Exception, endpoint: String, reportBeforeLog: Boolean): ApiResult<BaseResponseNew<KycMainResponse>> {
        // The flag only changes whether the debug line comes before or after the data-lake report.
        // Both lines still run.
        e.printStackTrace()
        if (!reportBeforeLog) {
            AppLogger.logDebug("inside exception")
        }
        // Exceptions on any path that contains either data-lake endpoint path are not sent to
        // DataLakeLogger.logException.
        if (!endpoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endpoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
        if (reportBeforeLog) {
            AppLogger.logDebug("inside exception")
        }
        // Network failures such as timeouts are IOExceptions and get the network message. Anything
        // else, such as a bad cast or a Gson parse error, gets the our_engineers_look_err message.
        // Both use code 9999.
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
}
