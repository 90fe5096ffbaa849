/*
 * Runs one network call for a given endpoint and turns every outcome into an ApiResult that
 * carries a BaseResponseNew<PennyDropResponse>. apiCall chooses how to send the request based on
 * the endpoint and calls the repository's apiService. It then passes the Retrofit response to a
 * success handler, or passes any thrown exception to an exception handler. Success handlers parse
 * the JSON with a lenient Gson, and the encrypted endpoints decrypt the body first. Non-2xx
 * responses go to the error-type handlers, which look up description and message text in the
 * ApiRepository by status code. Failures are also reported through DataLakeLogger, with the
 * endpoint path as apiName, except 503s on the encrypted path and exceptions on the data lake
 * endpoints.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PennyDropResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Emits exactly one ApiResult per call unless it is cancelled. The endpoint picks the transport: a
 * raw POST, a raw GET, encryption with no key, or encryption with a per-request key. Other failures
 * inside each branch become ApiResult.Error and are not rethrown.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<PennyDropResponse>>>.apiCall(
    endpoint: ApiEndpoint, apiRepository: ApiRepository, request: Any?
) {
    // Each branch builds result inside a try and calls emit only after it. So an exception thrown
    // by emit itself is never turned into an Error.
    when (endpoint) {

        ApiEndpoint.FETCH_CITY_STATE -> {
            val endpointUrl = endpoint.endPath
            val result = try {
                val apiService = apiRepository.apiService
                // The request must be a String for this branch. Any other type throws
                // ClassCastException, which the general catch below turns into a code 9999 Error.
                val data = request as String
                handleNormalResultSuccess(
                    apiRepository,
                    apiService.fetchCityState(
                        endpoint, data
                    ),
                    endpointUrl
                )
            } catch (e: CancellationException) {
                // CancellationException is caught before the general Exception catch so that
                // coroutine cancellation keeps propagating instead of becoming an Error.
                throw e
            } catch (e: Exception) {
                handleNormalResultError(e, endpointUrl)
            }
            emit(result)
        }

        // These three endpoints go through fetchExternal but otherwise get the same handling as
        // FETCH_CITY_STATE.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val endpointUrl = endpoint.endPath
            val result = try {
                val apiService = apiRepository.apiService
                val data = request as String
                handleNormalResultSuccess(
                    apiRepository,
                    apiService.fetchExternal(
                        endpoint, data
                    ),
                    endpointUrl
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleNormalResultError(e, endpointUrl)
            }
            emit(result)
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val endpointUrl = endpoint.endPath
            val result = try {
                val baseRequest = request as BaseRequest
                // The cast does not copy, so the caller's BaseRequest has its data replaced in
                // place. The data is encrypted with a null key, matching the null-key decrypt that
                // handleEncryptedResult applies to this endpoint's reply.
                baseRequest.data = AesCipher.encrypt(
                    baseRequest.data,
                    null
                )
                val apiService = apiRepository.apiService
                // secretKey is null here because handleEncryptedResult recognises this endpoint by
                // path and decrypts it without a key.
                handleEncryptedResult(
                    apiRepository,
                    apiService.postEncrypted(
                        endpoint, baseRequest, null
                    ),
                    null,
                    true,
                    endpointUrl
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleEncryptedResultError(e, endpointUrl)
            }
            emit(result)
        }

        else -> {
            // A fresh key is made for each call, outside the try. The same value encrypts the
            // request data and is later passed as secretKey to decrypt the reply, so the two must
            // not diverge.
            val secretKey = CryptoHelper.randomString()
            val endpointUrl = endpoint.endPath
            val result = try {
                val baseRequest = request as BaseRequest
                baseRequest.data = CryptoHelper.encryptAes(
                    baseRequest.data,
                    secretKey
                )
                val apiService = apiRepository.apiService
                // Only the wrapped key travels with the request. The raw secretKey stays within
                // this call and is used for decryption.
                val rsaEncSecretkey = AesCipher.encryptKeyWithRsa(secretKey)
                handleEncryptedResult(
                    apiRepository,
                    apiService.postEncrypted(
                        endpoint, baseRequest, rsaEncSecretkey
                    ),
                    secretKey,
                    true,
                    endpointUrl
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleEncryptedResultError(e, endpointUrl)
            }
            emit(result)
        }
    }

}

/**
 * Parses a plain JSON response. A 2xx response with a body becomes Success with the HTTP code, a
 * 2xx response without a body becomes Error 909099, and any other status is handed to
 * handleNormalErrorType.
 */
private fun handleNormalResultSuccess(
    apiRepository: ApiRepository,
    httpResponse: Response<JsonElement>,
    path: String,
): ApiResult<BaseResponseNew<PennyDropResponse>> {
    if (httpResponse.isSuccessful) {
        val body = httpResponse.body()
        return if (body != null) {
            // The anonymous TypeToken subclass keeps the generic argument at runtime. Without it,
            // Gson could not build PennyDropResponse inside BaseResponseNew.
            val responseSubtype: Type =
                object : TypeToken<BaseResponseNew<PennyDropResponse>>() {}.type
            // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead
            // of throwing.
            val gson = GsonBuilder().setLenient().create()

            val data = gson.fromJson<BaseResponseNew<PennyDropResponse>>(body, responseSubtype)
            AppLogger.logDebug(message = "data === before return $data")
            ApiResult.Success(httpResponse.code(), data)
        } else {
            // A 2xx response with no body is logged and reported as 909099, using the repository's
            // text for that code.
            DataLakeLogger.logScreenError(
                context = AppContextHolder.context(),
                error = "909099 - Received null body",
                screenName = "",
                apiName = path,
                eventValue = null
            )
            ApiResult.Error(
                code = 909099,
                description = apiRepository.errorMessageFor(909099),
                message = apiRepository.genericErrorMessageFor(909099),
            )
        }
    } else {
        // Any status outside 2xx, for example 404, becomes Error(404) with the repository's
        // messages for 404.
        return handleNormalErrorType(apiRepository, httpResponse, path)
    }

}

/**
 * Decrypts and parses an encrypted response. The decrypted string is checked for "{}" and for
 * emptiness before it is parsed. Both cases yield Error 909090, each with its own log text.
 */
private fun handleEncryptedResult(
    apiRepository: ApiRepository,
    httpResponse: Response<EncryptedResponse>,
    secretKey: String?,
    isEncrypted: Boolean,
    path: String,
): ApiResult<BaseResponseNew<PennyDropResponse>> {
    return if (httpResponse.isSuccessful) {
        val body = httpResponse.body()
        if (body != null) {
            val data = if (isEncrypted) {
                // The public certificate response is decrypted without the per-request key
                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(
                        body.response, null
                    )
                } else {
                    // Every endpoint except the public certificate is decrypted with the per-call
                    // key from apiCall. A wrong or null key here fails inside the decrypt, and
                    // apiCall's catch maps that to a 9999 Error.
                    AesCipher.decryptPrefixedIv(
                        body.response, secretKey
                    )
                }
            } else {
                body.response
            }
            AppLogger.logDebug(message = "data === $data")
            // A literal "{}" is rejected before parsing, because Gson would otherwise produce an
            // empty response object and report it as Success.
            if (data == "{}") {
                DataLakeLogger.logScreenError(
                    context = AppContextHolder.context(),
                    error = "909090 - Received Empty {} body",
                    screenName = "",
                    apiName = path,
                    eventValue = null
                )
                return ApiResult.Error(
                    code = 909090,
                    description = apiRepository.errorMessageFor(909090),
                    message = apiRepository.genericErrorMessageFor(909090),
                )
            }
            // An empty string is caught here rather than left to Gson, which yields null for empty
            // input.
            if (data.isEmpty()) {
                DataLakeLogger.logScreenError(
                    context = AppContextHolder.context(),
                    error = "909090 - Received Empty body",
                    screenName = "",
                    apiName = path,
                    eventValue = null
                )
                return ApiResult.Error(
                    code = 909090,
                    description = apiRepository.errorMessageFor(909090),
                    message = apiRepository.genericErrorMessageFor(909090),
                )
            }
            val responseSubtype: Type =
                object : TypeToken<BaseResponseNew<PennyDropResponse>>() {}.type
            val gson = GsonBuilder().setLenient().create()
            // Success carries the HTTP code together with the parsed decrypted JSON.
            ApiResult.Success(
                httpResponse.code(),
                gson.fromJson<BaseResponseNew<PennyDropResponse>>(data, responseSubtype)
            )
        } else {
            DataLakeLogger.logScreenError(
                context = AppContextHolder.context(),
                error = "909099 - Received null body",
                screenName = "",
                apiName = path,
                eventValue = null
            )
            ApiResult.Error(
                code = 909099,
                description = apiRepository.errorMessageFor(909099),
                message = apiRepository.genericErrorMessageFor(909099),
            )
        }
    } else {
        // A non-2xx encrypted response is handled by handleEncryptedErrorType, which treats 503
        // differently from other codes.
        handleEncryptedErrorType(apiRepository, httpResponse, path)
    }
}

/**
 * Always logs the status code with the repository's description, then returns an Error whose texts
 * are looked up by that same code.
 */
private fun handleNormalErrorType(
    apiRepository: ApiRepository, httpResponse: Response<*>, path: String,
): ApiResult<BaseResponseNew<PennyDropResponse>> {
    val errorCode = httpResponse.code()
    DataLakeLogger.logScreenError(
        context = AppContextHolder.context(),
        error = "$errorCode - ${apiRepository.errorMessageFor(errorCode)}",
        screenName = "",
        apiName = path,
        eventValue = null
    )
    return ApiResult.Error(
        code = errorCode,
        description = apiRepository.errorMessageFor(errorCode),
        message = apiRepository.genericErrorMessageFor(errorCode),
    )
}

/**
 * Handles non-2xx responses on the encrypted path. Codes other than 503 behave like
 * handleNormalErrorType. A 503 is never logged to the data lake and tries to use the server's own
 * texts.
 */
private fun handleEncryptedErrorType(
    apiRepository: ApiRepository, httpResponse: Response<*>, path: String,
): ApiResult<BaseResponseNew<PennyDropResponse>> {
    val errorCode = httpResponse.code()
    if (errorCode != 503) {
        DataLakeLogger.logScreenError(
            context = AppContextHolder.context(),
            error = "$errorCode - ${apiRepository.errorMessageFor(errorCode)}",
            screenName = "",
            apiName = path,
            eventValue = null
        )
        return ApiResult.Error(
            code = errorCode,
            description = apiRepository.errorMessageFor(errorCode),
            message = apiRepository.genericErrorMessageFor(errorCode),
        )
    }

    // A 503 without an error body falls back to the repository's messages for 503.
    if (httpResponse.errorBody() == null) {
        return ApiResult.Error(
            code = errorCode,
            description = apiRepository.errorMessageFor(errorCode),
            message = apiRepository.genericErrorMessageFor(errorCode),
        )
    }

    // A 503 carries a server error description in its body
    return try {
        // Any failure here, including a body that does not parse into HttpErrorResponse, is caught
        // below and falls back to the repository's messages.
        val responseJsonString = httpResponse.errorBody()?.string()
        val gson = GsonBuilder().setLenient().create()
        val errorResponse: HttpErrorResponse =
            gson.fromJson(responseJsonString, HttpErrorResponse::class.java)
        ApiResult.Error(
            code = errorCode,
            description = errorResponse.statusDes,
            message = errorResponse.statusMsg,
        )

    } catch (e: Exception) {
        e.printStackTrace()
        ApiResult.Error(
            code = errorCode,
            description = apiRepository.errorMessageFor(errorCode),
            message = apiRepository.genericErrorMessageFor(errorCode),
        )
    }
}

/**
 * Maps a thrown exception to code 9999. An IOException gets the network message, and anything
 * else, including a failed cast or decrypt, gets the general message.
 */
private fun handleEncryptedResultError(
    ex: Exception, path: String,
): ApiResult<BaseResponseNew<PennyDropResponse>> {
    ex.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    // Failures of the data lake endpoints themselves are not reported to the data lake
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        // The exclusion uses contains on the path, so any path that includes either data lake
        // endpoint path is also skipped.
        DataLakeLogger.logException(
            context = AppContextHolder.context(), exception = ex
        )
    }
    // Both branches share code 9999 and the same message string. Only the description tells a
    // network failure apart from any other failure.
    return when (ex) {
        is IOException -> ApiResult.Error(
            code = 9999, description = AppContextHolder.context().getString(
                R.string.network_default_err
            ), message = AppContextHolder.context().getString(
                R.string.looks_like_prb
            )
        )

        else -> ApiResult.Error(
            code = 9999, description = AppContextHolder.context().getString(
                R.string.our_engineers_look_err
            ), message = AppContextHolder.context().getString(
                R.string.looks_like_prb
            )
        )
    }
}

/**
 * Handles exceptions the same way as handleEncryptedResultError, for the FETCH_CITY_STATE and
 * external-lookup branches.
 */
private fun handleNormalResultError(
    ex: Exception, path: String,
): ApiResult<BaseResponseNew<PennyDropResponse>> {
    ex.printStackTrace()
    // Failures of the data lake endpoints themselves are not reported to the data lake
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        DataLakeLogger.logException(
            context = AppContextHolder.context(), exception = ex
        )
    }
    AppLogger.logDebug(message = "inside exception")
    // An IOException gets the network description, and any other exception gets the general one.
    // Both use code 9999.
    return when (ex) {
        is IOException -> ApiResult.Error(
            code = 9999, description = AppContextHolder.context().getString(
                R.string.network_default_err
            ), message = AppContextHolder.context().getString(
                R.string.looks_like_prb
            )
        )

        else -> ApiResult.Error(
            code = 9999, description = AppContextHolder.context().getString(
                R.string.our_engineers_look_err
            ), message = AppContextHolder.context().getString(
                R.string.looks_like_prb
            )
        )
    }
}
