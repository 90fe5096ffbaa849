/*
 * Sends one request for the given endpoint through the repository's service and reduces whatever
 * happens to a single ApiResult, which is emitted into the calling collector at the end. City and
 * state, IFSC, place and geocoder lookups take a ready-made URL string and parse the JSON body
 * directly. The public certificate call encrypts and decrypts with AesCipher and no session key.
 * Every other endpoint encrypts the request data under a fresh random key, sends that key wrapped
 * by AesCipher.encryptKeyWithRsa, and decrypts the reply with the same key. HTTP failures, missing
 * or empty bodies and exceptions caught inside each branch are turned into ErrorResult values by
 * the private helpers below, which also report to the data lake.
 */
package com.obdetra.android.enagagement.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Calls [apiEndPoints] through [apiRepository] and emits one [ApiResult] into the collector,
 * encrypting the request and decrypting the response for the endpoints that need it.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.callApi(
    apiEndPoints: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
) {
    // endPath is used for the data lake log entries and for the exclusion check in
    // logApiException; the service methods receive the endpoint itself.
    val strUrl = apiEndPoints.endPath
    // Each branch evaluates to an ApiResult instead of emitting, so the collector is reached from
    // one place after the when.
    val responseD: ApiResult<BaseResponseNew<JSONObject>> = when (apiEndPoints) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // A request that is not a String throws ClassCastException here. The catch below
                // turns it into the generic engineers error, since it is not an IOException.
                val encodedURL = request as String
                val response = apiRepository.apiService.fetchCityState(apiEndPoints, encodedURL)
                if (response.isSuccessful) {
                    val data: JsonElement? = response.body()
                    if (data != null) {
                        // The Type object gives Gson the full generic type, which a plain class
                        // literal cannot carry because BaseResponseNew<JSONObject> is erased at
                        // runtime.
                        val typeInterface: Type = ConsentResponseType1().type
                        // Lenient parsing accepts slightly malformed JSON instead of throwing, and
                        // a new Gson instance is built on every call.
                        val baseResponse = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<JSONObject>>(data, typeInterface)
                        AppLogger.logDebug(null, "data === before return $baseResponse")
                        ApiResult.SuccessResult(response.code(), baseResponse)
                    } else {
                        // A 2xx reply whose body is null becomes error 909099 after being logged,
                        // not a success with null data.
                        nullBodyError(apiRepository, strUrl)
                    }
                } else {
                    // Non-2xx replies are logged with the code and its repository message. For
                    // example, a 404 is logged as "404 - " plus errorMessageFor(404), then
                    // returned as ErrorResult(404, errorMessageFor(404), null,
                    // genericErrorMessageFor(404)).
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        strUrl,
                        null
                    )
                    errorResponse(apiRepository, response.code())
                }
            } catch (t: Exception) {
                // This branch has no separate CancellationException catch, unlike the encrypted
                // branches. A cancelled call therefore lands here, is reported through
                // logApiException and, not being an IOException, yields the generic engineers
                // message.
                t.printStackTrace()
                logApiException(strUrl, t)
                AppLogger.logDebug(null, "inside exception")
                exceptionResult(t)
            }
        }

        // Same flow as the city and state branch, but it goes through fetchExternal and parses
        // with the ConsentResponseType2 type.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val encodedURL = request as String
                val response = apiRepository.apiService.fetchExternal(apiEndPoints, encodedURL)
                if (response.isSuccessful) {
                    val data: JsonElement? = response.body()
                    if (data != null) {
                        val typeInterface: Type = ConsentResponseType2().type
                        val baseResponse = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<JSONObject>>(data, typeInterface)
                        AppLogger.logDebug(null, "data === before return $baseResponse")
                        ApiResult.SuccessResult(response.code(), baseResponse)
                    } else {
                        nullBodyError(apiRepository, strUrl)
                    }
                } else {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        strUrl,
                        null
                    )
                    errorResponse(apiRepository, response.code())
                }
            } catch (t: Exception) {
                t.printStackTrace()
                logApiException(strUrl, t)
                AppLogger.logDebug(null, "inside exception")
                exceptionResult(t)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            // encrypted without a generated session key
            try {
                // The caller's BaseRequest is changed in place: its data is replaced by the
                // ciphertext. Passing the same object again would encrypt data that is already
                // encrypted.
                val requestModel = request as BaseRequest
                val encodedData = AesCipher.encrypt(requestModel.data, null)
                requestModel.data = encodedData
                // The third argument is null because no session key exists for this call; compare
                // the wrapped key passed in the branch below.
                val response = apiRepository.apiService.postEncrypted(apiEndPoints, requestModel, null)
                if (response.isSuccessful) {
                    val data: EncryptedResponse? = response.body()
                    if (data != null) {
                        // The reply is decrypted with the same null key used for the request, and
                        // the text is checked for emptiness before any parsing.
                        val decryptedResponse = AesCipher.decrypt(data.response, null)
                        AppLogger.logDebug(null, "data === $decryptedResponse")
                        // A decrypted "{}" counts as a failure with code 909090 rather than being
                        // parsed into an empty response. The string is compared exactly, so "{ }"
                        // with a space would go on to parsing.
                        if (decryptedResponse == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                strUrl,
                                null
                            )
                            ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                                909090, apiRepository.errorMessageFor(909090),
                                null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else if (decryptedResponse.isEmpty()) {
                            // An empty decrypted string is logged with a different message but
                            // produces the same 909090 ErrorResult as the "{}" case.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty body",
                                "",
                                strUrl,
                                null
                            )
                            ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                                909090, apiRepository.errorMessageFor(909090),
                                null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else {
                            val typeInterface: Type = ConsentResponseType3().type
                            val baseResponse = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<JSONObject>>(decryptedResponse, typeInterface)
                            ApiResult.SuccessResult(response.code(), baseResponse)
                        }
                    } else {
                        nullBodyError(apiRepository, strUrl)
                    }
                } else if (response.code() != 503) {
                    // Any unsuccessful code other than 503 is logged and mapped through
                    // errorResponse. Neither 503 path below writes to the data lake.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        strUrl,
                        null
                    )
                    errorResponse(apiRepository, response.code())
                } else if (response.errorBody() == null) {
                    // A 503 without an error body falls back to the repository messages for 503.
                    errorResponse(apiRepository, response.code())
                } else {
                    // a 503 carries its own status message in the error body
                    try {
                        // The error body is read once via string(). statusDes becomes the message
                        // and statusMsg the generic message. A body that parses to null fails the
                        // non-null assignment, and a malformed body throws; both fall back to
                        // errorResponse for 503.
                        val gson = GsonBuilder().setLenient().create()
                        val errorBodyResponse: HttpErrorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            errorBodyResponse.statusDes,
                            null,
                            errorBodyResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorResponse(apiRepository, response.code())
                    }
                }
            } catch (e: CancellationException) {
                // On the JVM this also catches coroutine cancellation. It is turned into the
                // network error result and is neither logged nor rethrown.
                networkErrorMsg()
            } catch (t: Exception) {
                t.printStackTrace()
                AppLogger.logDebug(null, "inside exception")
                logApiException(strUrl, t)
                exceptionResult(t)
            }
        }

        else -> {
            // The key is created before the try so the same value encrypts the request and later
            // decrypts the response; each call gets its own key.
            val secretKey = CryptoHelper.randomString()
            try {
                val requestModel = request as BaseRequest
                val encodedData = CryptoHelper.encryptAes(requestModel.data, secretKey)
                requestModel.data = encodedData
                // The key travels only in its RSA-wrapped form, passed as the third argument of
                // postEncrypted.
                val encodedSecretKey = AesCipher.encryptKeyWithRsa(secretKey)
                val response = apiRepository.apiService.postEncrypted(apiEndPoints, requestModel, encodedSecretKey)
                if (response.isSuccessful) {
                    val data: EncryptedResponse? = response.body()
                    if (data != null) {
                        val decryptedResponse = if (strUrl == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                            AesCipher.decrypt(data.response, null)
                        } else {
                            // Replies here are decrypted with decryptPrefixedIv and the session
                            // key, unlike the null-key decrypt used for the public certificate.
                            AesCipher.decryptPrefixedIv(data.response, secretKey)
                        }
                        AppLogger.logDebug(null, "data === $decryptedResponse")
                        if (decryptedResponse == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                strUrl,
                                null
                            )
                            ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                                909090, apiRepository.errorMessageFor(909090),
                                null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else if (decryptedResponse.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty body",
                                "",
                                strUrl,
                                null
                            )
                            ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                                909090, apiRepository.errorMessageFor(909090),
                                null, apiRepository.genericErrorMessageFor(909090)
                            )
                        } else {
                            // Parsing uses the ConsentResponseType4 type. A Gson syntax error
                            // thrown here is caught below and reported as the generic engineers
                            // error.
                            val typeInterface: Type = ConsentResponseType4().type
                            val baseResponse = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<JSONObject>>(decryptedResponse, typeInterface)
                            ApiResult.SuccessResult(response.code(), baseResponse)
                        }
                    } else {
                        nullBodyError(apiRepository, strUrl)
                    }
                } else if (response.code() != 503) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        strUrl,
                        null
                    )
                    errorResponse(apiRepository, response.code())
                } else if (response.errorBody() == null) {
                    // Same 503 handling as the public certificate branch: no error body means
                    // repository messages, otherwise the body's own status texts.
                    errorResponse(apiRepository, response.code())
                } else {
                    // a 503 carries its own status message in the error body
                    try {
                        val gson = GsonBuilder().setLenient().create()
                        val errorBodyResponse: HttpErrorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            errorBodyResponse.statusDes,
                            null,
                            errorBodyResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorResponse(apiRepository, response.code())
                    }
                }
            } catch (e: CancellationException) {
                // As in the branch above, cancellation becomes the network error result without
                // being logged.
                networkErrorMsg()
            } catch (t: Exception) {
                t.printStackTrace()
                AppLogger.logDebug(null, "inside exception")
                logApiException(strUrl, t)
                exceptionResult(t)
            }
        }
    }
    // One result is emitted per call, after the chosen branch has finished its logging.
    flow(responseD)
}

/**
 * Thin wrapper that keeps the emit in one place; it adds no buffering or transformation.
 */
private suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.flow(
    result: ApiResult<BaseResponseNew<JSONObject>>
) {
    emit(result)
}

/**
 * Code 9999 is also used by exceptionResult for failures that are not IOExceptions, so only the
 * message strings tell these apart.
 */
private fun networkErrorMsg(): ApiResult<BaseResponseNew<JSONObject>> {
    return ApiResult.ErrorResult(
        9999,
        AppContextHolder.getContext().getString(R.string.network_default_err),
        null,
        AppContextHolder.getContext().getString(R.string.looks_like_prb)
    )
}

/**
 * Builds an ErrorResult for any code from the repository's two message lookups, with null data. It
 * logs nothing itself, so callers log first where they need to.
 */
private fun errorResponse(
    apiRepository: ApiRepository,
    responseCode: Int
): ApiResult.ErrorResult<BaseResponseNew<JSONObject>> {
    return ApiResult.ErrorResult(
        responseCode,
        apiRepository.errorMessageFor(responseCode),
        null,
        apiRepository.genericErrorMessageFor(responseCode)
    )
}

/**
 * Logs and returns code 909099, used for every successful response whose body is null.
 */
private fun nullBodyError(
    apiRepository: ApiRepository,
    strUrl: String
): ApiResult<BaseResponseNew<JSONObject>> {
    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", strUrl, null)
    return errorResponse(apiRepository, 909099)
}

/**
 * Uses contains rather than equality, so any URL that includes either data lake path is skipped.
 */
private fun logApiException(strUrl: String, t: Exception) {
    // failures of the data lake calls themselves are not sent to the data lake
    if (!strUrl.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !strUrl.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.getContext(), t)
    }
}

private fun exceptionResult(t: Exception): ApiResult<BaseResponseNew<JSONObject>> {
    // An IOException, such as a timeout or a lost connection from the network layer, maps to the
    // network message. Anything else, including a ClassCastException from a wrong request type or
    // a Gson parse error, gets the engineers message; both use code 9999.
    return if (t is IOException) {
        networkErrorMsg()
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }
}
