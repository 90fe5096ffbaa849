/*
 * Fetches order details through one of four request paths chosen by the endpoint, and emits a
 * single ApiResult wrapping BaseResponseNew<GetOrderDetailsBody> from a cold flow. The plain
 * endpoints take a String request and call the repository's service, and parseJsonResponse decodes
 * their JsonElement body. The certificate endpoint and all remaining endpoints take a BaseRequest
 * whose data is encrypted in place before postEncrypted, and parseEncryptedResponse decrypts the
 * reply. Exceptions caught in each branch become error results through plainRequestFailure or
 * encryptedRequestFailure, which both build their result with failureResult.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.ViewModel
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.GetOrderDetailsBody
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Holds only the repository, and each call to fetchOrderDetails builds a new flow, so no request
 * state is kept between calls.
 */
class CheckoutOrderDetailsViewModel(
    private val repository: ApiRepository,
) : ViewModel() {

    /**
     * The flow is cold, so nothing runs until it is collected, and each collection sends the
     * request again. The request must match the endpoint: a String for the plain JSON endpoints
     * and a BaseRequest for the rest. Otherwise the cast throws, and the branch's catch turns the
     * ClassCastException into an error result.
     */
    fun fetchOrderDetails(
        endpoint: ApiEndpoint,
        request: Any?,
    ): Flow<ApiResult<BaseResponseNew<GetOrderDetailsBody>>> = flow {
        val result: ApiResult<BaseResponseNew<GetOrderDetailsBody>> = when (endpoint) {
            // City and state lookup uses its own service call, fetchCityState. It shares the JSON
            // parsing and plain failure handling with the branch below.
            ApiEndpoint.FETCH_CITY_STATE -> {
                val endPath = endpoint.endPath
                try {
                    val service = repository.apiService
                    // A non-String request throws here and lands in plainRequestFailure. It is not
                    // an IOException, so it yields the our_engineers_look_err message.
                    val response = service.fetchCityState(endpoint, request as String)
                    parseJsonResponse(response, endPath)
                } catch (e: Exception) {
                    plainRequestFailure(e, endPath)
                }
            }
            // These three endpoints share one path: fetchExternal with the endpoint and a String
            // request, parsed as plain JSON.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val endPath = endpoint.endPath
                try {
                    val service = repository.apiService
                    val response = service.fetchExternal(endpoint, request as String)
                    parseJsonResponse(response, endPath)
                } catch (e: Exception) {
                    plainRequestFailure(e, endPath)
                }
            }
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val endPath = endpoint.endPath
                try {
                    // The certificate call sends its payload AES-encrypted without a per-request
                    // key, since no RSA key can be wrapped before the certificate is fetched.
                    val value = request as BaseRequest
                    // data is overwritten in place, so the caller's BaseRequest holds ciphertext
                    // after this call. Passing the same object again would encrypt the already
                    // encrypted data.
                    value.data = AesCipher.encrypt(value.data, null)
                    val service = repository.apiService
                    val response = service.postEncrypted(endpoint, value, null)
                    // The null key works only because parseEncryptedResponse recognises this
                    // endpoint by its endPath and decrypts without a key.
                    parseEncryptedResponse(response, endPath, null, true)
                } catch (e: CancellationException) {
                    cancelledRequestFailure()
                } catch (e: Exception) {
                    encryptedRequestFailure(e, endPath)
                }
            }
            else -> {
                // A fresh key is made for each request. The same value encrypts the payload, is
                // wrapped with RSA for the server, and is passed to parseEncryptedResponse to
                // decrypt the reply.
                val secretKey = CryptoHelper.randomAlphanumeric()
                val endPath = endpoint.endPath
                try {
                    val value = request as BaseRequest
                    value.data = CryptoHelper.encryptAes(value.data, secretKey)
                    val service = repository.apiService
                    // The server receives the key only in its RSA-wrapped form, sent alongside the
                    // encrypted body.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(secretKey)
                    val response = service.postEncrypted(endpoint, value, encryptedKey)
                    parseEncryptedResponse(response, endPath, secretKey, true)
                } catch (e: CancellationException) {
                    cancelledRequestFailure()
                } catch (e: Exception) {
                    encryptedRequestFailure(e, endPath)
                }
            }
        }
        // There is exactly one emission, made after result is fully computed, so the collector
        // sees either the parsed envelope or a mapped error.
        emit(result)
    }

    /**
     * On a 2xx with a body, the JSON is decoded into the generic envelope. A 2xx with a null body,
     * or any non-2xx status, is logged to DataLakeLogger and becomes an ApiResultError whose texts
     * come from the repository's lookups for that code.
     */
    private fun parseJsonResponse(
        response: Response<JsonElement>,
        endPath: String,
    ): ApiResult<BaseResponseNew<GetOrderDetailsBody>> {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // The anonymous TypeToken subclass keeps the GetOrderDetailsBody type argument at
                // runtime. With a raw class, Gson would build maps for the body instead of
                // GetOrderDetailsBody.
                val type = object : TypeToken<BaseResponseNew<GetOrderDetailsBody>>() {}.type
                // A JsonSyntaxException thrown here propagates to the catch in fetchOrderDetails
                // and becomes a failure result, not a 909099 error.
                val responseObject = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson<BaseResponseNew<GetOrderDetailsBody>>(body, type)
                AppLogger.logDebug("data === before return $responseObject")
                return ApiResult.ApiResultSuccess(response.code(), responseObject)
            }
            // This is reached by a 2xx reply with no body, for example a 204, for which Retrofit
            // gives a null body.
            DataLakeLogger.logEvent(
                AppContextHolder.context,
                "909099 - Received null body",
                "",
                endPath,
                null
            )
            return ApiResult.ApiResultError(
                909099,
                repository.errorMessageFor(909099),
                null,
                repository.genericErrorMessageFor(909099)
            )
        }

        // Any non-2xx status, for example 404, is logged with its mapped message and returned
        // without data. Unlike parseEncryptedResponse, this path never reads the error body.
        DataLakeLogger.logEvent(
            AppContextHolder.context,
            "${response.code()} - ${repository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        return ApiResult.ApiResultError(
            response.code(),
            repository.errorMessageFor(response.code()),
            null,
            repository.genericErrorMessageFor(response.code())
        )
    }

    /**
     * Four cases are checked in order: a 2xx, a non-2xx other than 503, a 503 with no error body,
     * and a 503 with an error body. Only the 2xx case decrypts, and only the last case uses the
     * server's own status fields.
     */
    private fun parseEncryptedResponse(
        response: Response<EncryptedResponse>,
        endPath: String,
        secretKey: String?,
        isEncrypted: Boolean,
    ): ApiResult<BaseResponseNew<GetOrderDetailsBody>> {
        when {
            response.isSuccessful -> {
                // return inside run exits parseEncryptedResponse itself, so body is non-null from
                // here on.
                val body = response.body()
                    ?: run {
                        DataLakeLogger.logEvent(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        return ApiResult.ApiResultError(
                            909099,
                            repository.errorMessageFor(909099),
                            null,
                            repository.genericErrorMessageFor(909099)
                        )
                    }

                // The decrypt function is chosen by comparing endPath, not by whether secretKey is
                // null. Every endpoint other than the certificate needs secretKey to be the exact
                // value that encrypted its request.
                val jsonInString = if (isEncrypted) {
                    // The certificate response is decrypted without the per-request key
                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        AesCipher.decrypt(body.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(body.response, secretKey)
                    }
                } else {
                    body.response
                }
                AppLogger.logDebug("data === $jsonInString")

                // Two empty forms are rejected after decryption: the literal "{}" and an empty
                // string both map to 909090, with different log messages. Text such as " {} "
                // matches neither check and goes on to Gson.
                if (jsonInString == "{}") {
                    DataLakeLogger.logEvent(
                        AppContextHolder.context,
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    return ApiResult.ApiResultError(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }
                if (jsonInString.isEmpty()) {
                    DataLakeLogger.logEvent(
                        AppContextHolder.context,
                        "909090 - Received Empty body",
                        "",
                        endPath,
                        null
                    )
                    return ApiResult.ApiResultError(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }

                // This is the same TypeToken decoding as parseJsonResponse, but here Gson parses
                // raw decrypted text, so lenient mode affects what it accepts.
                val type = object : TypeToken<BaseResponseNew<GetOrderDetailsBody>>() {}.type
                val responseObject = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson<BaseResponseNew<GetOrderDetailsBody>>(jsonInString, type)

                return ApiResult.ApiResultSuccess(response.code(), responseObject)
            }
            // Every non-2xx except 503 is logged and mapped through the repository. For example, a
            // 401 gives errorMessageFor(401) and genericErrorMessageFor(401).
            response.code() != 503 -> {
                DataLakeLogger.logEvent(
                    AppContextHolder.context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )

                return ApiResult.ApiResultError(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    null,
                    repository.genericErrorMessageFor(response.code())
                )
            }
            // A 503 without an error body is returned with the repository messages and, like the
            // case below, is not logged.
            response.errorBody() == null -> {
                return ApiResult.ApiResultError(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    null,
                    repository.genericErrorMessageFor(response.code())
                )
            }
            else -> {
                // The server's statusDes becomes the message and statusMsg the description.
                // string() consumes the error body, so it is read only this once. If the body is
                // not valid JSON, the catch falls back to the repository messages. An empty body
                // makes fromJson return null, which fails the non-null declaration and also
                // reaches the catch.
                return try {
                    val gson = GsonBuilder().setLenient().create()
                    val errorResponse: HttpErrorResponse = gson.fromJson(
                        response.errorBody()?.string(),
                        HttpErrorResponse::class.java
                    )
                    ApiResult.ApiResultError(
                        response.code(),
                        errorResponse.statusDes,
                        null,
                        errorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ApiResultError(
                        response.code(), repository.errorMessageFor(response.code()),
                        null,
                        repository.genericErrorMessageFor(response.code())
                    )
                }
            }
        }
    }

    /**
     * Used by the plain JSON endpoints. It prints the trace, may report the exception to
     * DataLakeLogger depending on endPath, writes a debug line, and then lets failureResult build
     * the result.
     */
    private fun plainRequestFailure(
        e: Exception,
        endPath: String,
    ): ApiResult<BaseResponseNew<GetOrderDetailsBody>> {
        e.printStackTrace()
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
        AppLogger.logDebug("inside exception")
        return failureResult(e)
    }

    /**
     * Used by the encrypted endpoints. It takes the same steps as plainRequestFailure, but writes
     * the debug line before the report.
     */
    private fun encryptedRequestFailure(
        e: Exception,
        endPath: String,
    ): ApiResult<BaseResponseNew<GetOrderDetailsBody>> {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")
        // The exception is reported only when endPath contains neither data-lake path, so a failed
        // call to those logging endpoints does not trigger another DataLakeLogger report.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
        return failureResult(e)
    }

    /**
     * Both branches use code 9999 and the looks_like_prb description, and only the message
     * differs. An IOException, such as a timeout or no connection, gets network_default_err.
     * Anything else, such as a ClassCastException or a JSON parse error, gets
     * our_engineers_look_err.
     */
    private fun failureResult(e: Exception): ApiResult<BaseResponseNew<GetOrderDetailsBody>> =
        if (e is IOException) {
            ApiResult.ApiResultError(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                null,
                AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ApiResultError(
                9999,
                AppContextHolder.context.getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        }

    // Cancellation is reported as a network error and is not logged
    private fun cancelledRequestFailure(): ApiResult<BaseResponseNew<GetOrderDetailsBody>> =
        ApiResult.ApiResultError(
            9999,
            AppContextHolder.context.getString(R.string.network_default_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )
}
