/*
 * Runs one API call for an ApiEndpoint and emits a single ApiResult wrapping
 * BaseResponseNew<JSONObject?> to the collecting flow. The endpoint chooses one of three paths.
 * Four lookup endpoints send a String and get plain JSON back. GET_PUBLIC_CERTIFICATE encrypts its
 * request with a null key. Every other endpoint encrypts with a fresh random key, sends that key
 * RSA-wrapped, and reuses it to decrypt the reply. Both encrypted paths share handleResponse, and
 * exceptions thrown inside the try blocks become error results through exceptionError, so the
 * collector gets a result rather than that exception.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import org.json.JSONObject
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

// Calls the endpoint and emits the result on this FlowCollector.
suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject?>>>.callApiFlow(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    anyRequestData: Any?,
) {
    // The path string is used as the logging source and matched against the data-lake paths in
    // every catch block.
    val endPoint = endpoint.endPath
    val result: ApiResult<BaseResponseNew<JSONObject?>> = when (endpoint) {
        // Any of these four endpoints must receive a String as anyRequestData. Anything else fails
        // the cast, the general catch handles it, and the result is code 9999 with the
        // our_engineers_look_err description.
        ApiEndpoint.FETCH_CITY_STATE,
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API,
        -> try {
            val service = apiRepository.apiService
            // Only FETCH_CITY_STATE goes through fetchCityState. The other three lookup endpoints
            // share fetchExternal.
            val response = if (endpoint == ApiEndpoint.FETCH_CITY_STATE) {
                service.fetchCityState(endpoint, anyRequestData as String)
            } else {
                service.fetchExternal(endpoint, anyRequestData as String)
            }
            // Plain JSON body: no decryption and no special 503 handling
            if (response.isSuccessful()) {
                response.body()?.let {
                    // The anonymous TypeToken subclass keeps the generic argument JSONObject? at
                    // runtime, so Gson can build the nested type. A plain class literal would lose
                    // it.
                    val type = object : TypeToken<BaseResponseNew<JSONObject?>>() {}.type
                    val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject?>>(it, type)
                    AppLogger.logDebug(message = "data === before return $data")
                    // The HTTP status code is carried into the success result next to the parsed
                    // body.
                    ApiResult.ApiResultSuccess(data = data, code = response.code())
                } ?: run {
                    // A successful status with a null body is logged and reported as code 909099.
                    // The same code is used for the encrypted paths in handleResponse.
                    DataLakeLogger.logScreenError(
                        context = AppContextHolder.get(),
                        errorMessage = "909099 - Received null body",
                        dropDowns = "",
                        source = endPoint,
                        apiError = null,
                    )
                    ApiResult.ApiResultError(
                        message = apiRepository.genericErrorMessageFor(909099),
                        code = 909099,
                        description = apiRepository.errorMessageFor(909099),
                    )
                }
            } else {
                // For these endpoints every non-success status, 503 included, is logged and mapped
                // through the repository's message lookups. No error body is parsed.
                DataLakeLogger.logScreenError(
                    context = AppContextHolder.get(),
                    errorMessage = response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                    dropDowns = "",
                    source = endPoint,
                    apiError = null,
                )
                ApiResult.ApiResultError(
                    message = apiRepository.genericErrorMessageFor(response.code()),
                    code = response.code(),
                    description = apiRepository.errorMessageFor(response.code()),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The crash report is skipped when the path contains either data-lake endpoint path.
            // The exception is still turned into an error result.
            if (!(endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || endPoint.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath,
                ))
            ) {
                DataLakeLogger.reportCrash(context = AppContextHolder.get(), exception = e)
            }
            AppLogger.logDebug(message = "inside exception")
            exceptionError(e)
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            // The request's data field is replaced in place with its encrypted form, so the
            // caller's BaseRequest object is changed by this call.
            val request = anyRequestData as BaseRequest
            request.data = AesCipher.encrypt(request.data, null)
            val service = apiRepository.apiService
            // No encrypted key is sent here. The matching decryption in handleResponse also uses a
            // null key, chosen because endPoint equals this endpoint's endPath.
            val response = service.postEncrypted(endpoint, request, null)
            handleResponse(response, endPoint, true, null, apiRepository)
        } catch (e: CancellationException) {
            // Cancellation is caught before the general catch. It yields the same 9999 result as a
            // network IOException but skips the printed trace and the crash report.
            ApiResult.ApiResultError(
                code = 9999,
                description = AppContextHolder.get()
                    .getString(R.string.network_default_err),
                message = AppContextHolder.get()
                    .getString(R.string.looks_like_prb),
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            if (!(endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || endPoint.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath,
                ))
            ) {
                DataLakeLogger.reportCrash(context = AppContextHolder.get(), exception = e)
            }
            exceptionError(e)
        }
        else -> {
            // The key is created outside the try, so a failure here is not turned into an error
            // result. The same key encrypts the request, is RSA-wrapped for the server, and is
            // passed to handleResponse to decrypt the reply.
            val randomKey = CryptoHelper.randomAlphanumeric()
            try {
                val requestData = anyRequestData as BaseRequest
                requestData.data = CryptoHelper.encryptAes(requestData.data, randomKey)
                val service = apiRepository.apiService
                val encryptedKey = AesCipher.encryptKeyWithRsa(randomKey)
                val response = service.postEncrypted(endpoint, requestData, encryptedKey)
                handleResponse(response, endPoint, true, randomKey, apiRepository)
            } catch (e: CancellationException) {
                ApiResult.ApiResultError(
                    code = 9999,
                    description = AppContextHolder.get()
                        .getString(R.string.network_default_err),
                    message = AppContextHolder.get()
                        .getString(R.string.looks_like_prb),
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!(endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || endPoint.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath,
                    ))
                ) {
                    DataLakeLogger.reportCrash(context = AppContextHolder.get(), exception = e)
                }
                exceptionError(e)
            }
        }
    }
    // Exactly one value is emitted per call, whichever branch produced it.
    emit(result)
}

/**
 * Every result from here has code 9999 and the looks_like_prb message. Only the description
 * differs: an IOException gets network_default_err, and any other exception gets
 * our_engineers_look_err.
 */
private fun exceptionError(e: Exception): ApiResult<BaseResponseNew<JSONObject?>> {
    return if (e is IOException) {
        ApiResult.ApiResultError(
            code = 9999,
            description = AppContextHolder.get()
                .getString(R.string.network_default_err),
            message = AppContextHolder.get()
                .getString(R.string.looks_like_prb),
        )
    } else {
        ApiResult.ApiResultError(
            code = 9999,
            description = AppContextHolder.get()
                .getString(R.string.our_engineers_look_err),
            message = AppContextHolder.get()
                .getString(R.string.looks_like_prb),
        )
    }
}

/**
 * Turns a Retrofit response carrying an encrypted envelope into an ApiResult. The decryption key
 * must match the one used for the request: null for GET_PUBLIC_CERTIFICATE, the random key
 * otherwise. Both callers in this file pass encrypted = true.
 */
private fun handleResponse(
    response: Response<EncryptedResponse>,
    endPoint: String,
    encrypted: Boolean,
    key: String?,
    apiRepository: ApiRepository,
): ApiResult<BaseResponseNew<JSONObject?>> {
    return if (response.isSuccessful()) {
        response.body()?.let {
            val body = if (encrypted) {
                // The mode is chosen by comparing the path string, not by the key. With
                // GET_PUBLIC_CERTIFICATE the key argument is ignored and null is used.
                if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(it.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(it.response, key)
                }
            } else {
                it.response
            }
            AppLogger.logDebug(message = "data === $body")
            // "{}" is checked separately because it is not empty and would otherwise reach the
            // parser. Both cases return 909090 and differ only in the logged message.
            if (body == "{}") {
                DataLakeLogger.logScreenError(
                    context = AppContextHolder.get(),
                    errorMessage = "909090 - Received Empty {} body",
                    dropDowns = "",
                    source = endPoint,
                    apiError = null,
                )
                ApiResult.ApiResultError(
                    message = apiRepository.genericErrorMessageFor(909090),
                    code = 909090,
                    description = apiRepository.errorMessageFor(909090),
                )
            } else if (body.isEmpty()) {
                DataLakeLogger.logScreenError(
                    context = AppContextHolder.get(),
                    errorMessage = "909090 - Received Empty body",
                    dropDowns = "",
                    source = endPoint,
                    apiError = null,
                )
                ApiResult.ApiResultError(
                    message = apiRepository.genericErrorMessageFor(909090),
                    code = 909090,
                    description = apiRepository.errorMessageFor(909090),
                )
            } else {
                // Lenient parsing accepts slightly malformed JSON. A parse failure throws out of
                // this function to the caller's catch, which maps it through exceptionError.
                val gson = GsonBuilder().setLenient().create()
                val type = object : TypeToken<BaseResponseNew<JSONObject?>>() {}.type
                val result = gson.fromJson<BaseResponseNew<JSONObject?>>(body, type)
                ApiResult.ApiResultSuccess(data = result, code = response.code())
            }
        } ?: run {
            DataLakeLogger.logScreenError(
                context = AppContextHolder.get(),
                errorMessage = "909099 - Received null body",
                dropDowns = "",
                source = endPoint,
                apiError = null,
            )
            ApiResult.ApiResultError(
                message = apiRepository.genericErrorMessageFor(909099),
                code = 909099,
                description = apiRepository.errorMessageFor(909099),
            )
        }
    } else if (response.code() != 503) {
        DataLakeLogger.logScreenError(
            context = AppContextHolder.get(),
            errorMessage = response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
            dropDowns = "",
            source = endPoint,
            apiError = null,
        )
        ApiResult.ApiResultError(
            message = apiRepository.genericErrorMessageFor(response.code()),
            code = response.code(),
            description = apiRepository.errorMessageFor(response.code()),
        )
    } else if (response.errorBody() == null) {
        // A 503 without an error body falls back to the repository messages for code 503.
        ApiResult.ApiResultError(
            message = apiRepository.genericErrorMessageFor(response.code()),
            code = response.code(),
            description = apiRepository.errorMessageFor(response.code()),
        )
    } else {
        try {
            val gson = GsonBuilder().setLenient().create()
            val errorBody = response.errorBody()
            // The error body stream is read once here. statusMsg and statusDes become the message
            // and description.
            val errorResponse: HttpErrorResponse = gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
            ApiResult.ApiResultError(
                message = errorResponse.statusMsg,
                code = response.code(),
                description = errorResponse.statusDes,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ApiResultError(
                message = apiRepository.genericErrorMessageFor(response.code()),
                code = response.code(),
                description = apiRepository.errorMessageFor(response.code()),
            )
        }
    }
}
