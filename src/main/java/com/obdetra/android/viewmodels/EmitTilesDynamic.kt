/*
 * Runs one API call for the given endpoint and emits one ApiResult wrapping a
 * BaseResponseNew<TilesDynamicBody?> into the collecting flow. City/state and external lookups get
 * plain JSON and parse it directly. The public-certificate call and every other endpoint send a
 * BaseRequest whose data is encrypted, then decrypt the EncryptedResponse before parsing. The
 * local helpers share the endpoint path, the app context and the repository, and turn HTTP
 * failures, empty or null bodies and thrown exceptions into ApiResultError values with codes and
 * messages. The when block settles the result, and it is emitted once at the end.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.TilesDynamicBody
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
 * requestBody must be a String for the FETCH_CITY_STATE and external branches and a BaseRequest
 * for the rest; a wrong type throws ClassCastException inside the try, which ends as the generic
 * 9999 error rather than the network one.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<TilesDynamicBody?>>>.emitTilesDynamic(
    apiEndpoint: ApiEndpoint,
    repository: ApiRepository,
    requestBody: Any?
) {
    // Assigned exactly once, from the when block below, before the single emit.
    var finalResponse: ApiResult<BaseResponseNew<TilesDynamicBody?>>

    // Shared by every helper: it sets the data lake exclusion, picks the certificate decryption
    // and tags each logged screen error.
    val endPath = apiEndpoint.endPath

    val context = AppContextHolder.getContext()

    // Only handleException uses this, and only for IOException.
    fun networkErrorResponse() =
        ApiResult.ApiResultError<BaseResponseNew<TilesDynamicBody?>>(
            9999,
            context.getString(R.string.network_default_err),
            message = context.getString(R.string.looks_like_prb)
        )

    // Both outcomes carry code 9999 and differ only in the description string, so callers can't
    // tell them apart by code.
    fun handleException(e: Exception): ApiResult<BaseResponseNew<TilesDynamicBody?>> {
        e.printStackTrace()
        // Failures of the data lake endpoints themselves are not reported to the data lake
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(context, e)
        }
        AppLogger.logDebug(message = "inside exception")
        // For example, a socket timeout is an IOException and gives the network message, while a
        // Gson parse error or a bad cast falls to the engineers message.
        return if (e is IOException) {
            networkErrorResponse()
        } else {
            ApiResult.ApiResultError(
                9999,
                context.getString(R.string.our_engineers_look_err),
                message = context.getString(R.string.looks_like_prb)
            )
        }
    }

    // Used for endpoints that answer with unencrypted JSON.
    fun handleSimpleResponse(response: Response<JsonElement>, typeToken: Type): ApiResult<BaseResponseNew<TilesDynamicBody?>> {
        return if (response.isSuccessful()) {
            // A successful call with a null body becomes 909099.
            response.body()?.let { body ->
                val data: BaseResponseNew<TilesDynamicBody?> = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson(body, typeToken)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.ApiResultSuccess(response.code(), data)
            } ?: run {
                DataLakeLogger.logScreenError(
                    context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )
                ApiResult.ApiResultError(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // For example, a 404 is logged as "404 - <errorMessageFor(404)>" and returned as
            // ApiResultError with code 404.
            DataLakeLogger.logScreenError(
                context,
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "",
                endPath,
                null
            )
            ApiResult.ApiResultError(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        }
    }

    // key must be the same value that encrypted the request, because the prefixed-IV decryption
    // uses it for the response.
    fun handleEncryptedResponse(response: Response<EncryptedResponse>, key: String?, typeToken: Type): ApiResult<BaseResponseNew<TilesDynamicBody?>> {
        return if (response.isSuccessful()) {
            response.body()?.let { body ->
                val decryptedData = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, key)
                }

                AppLogger.logDebug(message = "data === $decryptedData")

                // A literal "{}" and an empty string both map to 909090; only the logged text
                // differs.
                if (decryptedData == "{}") {
                    DataLakeLogger.logScreenError(
                        context,
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )

                    ApiResult.ApiResultError(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                } else {
                    if (decryptedData.isEmpty()) {
                        DataLakeLogger.logScreenError(
                            context,
                            "909090 - Received Empty body",
                            "",
                            endPath,
                            null
                        )

                        ApiResult.ApiResultError(
                            909090,
                            repository.errorMessageFor(909090),
                            message = repository.genericErrorMessageFor(909090)
                        )
                    } else {
                        // As in handleSimpleResponse, malformed decrypted JSON throws and reaches
                        // handleException through the caller's catch.
                        val data: BaseResponseNew<TilesDynamicBody?> =
                            GsonBuilder().setLenient().create()
                                .fromJson(
                                    decryptedData,
                                    typeToken
                                )
                        ApiResult.ApiResultSuccess(
                            response.code(),
                            data
                        )
                    }
                }
            } ?: run {
                DataLakeLogger.logScreenError(
                    context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )

                ApiResult.ApiResultError(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // A 503 may carry a JSON error body with its own message and title
            if (response.code() == 503) {
                // Unlike the other non-success codes, neither 503 case logs a screen error to the
                // data lake.
                if (response.errorBody() == null) {
                    ApiResult.ApiResultError(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                } else {
                    try {
                        // Any failure while reading or parsing the error body, including a body
                        // that parses to null, lands in the catch and falls back to the repository
                        // messages.
                        val httpErrorResponse = GsonBuilder().setLenient().create()
                            .fromJson(
                                response.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )

                        ApiResult.ApiResultError(
                            response.code(),
                            httpErrorResponse.statusDes,
                            message = httpErrorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResult.ApiResultError(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } else {
                // Every non-success code other than 503 is logged and then mapped through the
                // repository's message lookups.
                DataLakeLogger.logScreenError(
                    context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )
                ApiResult.ApiResultError(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        }
    }

    // Each endpoint picks a transport and a response handler; every branch yields a value, so
    // finalResponse is always set when no exception escapes.
    finalResponse = when (apiEndpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                val response: Response<JsonElement> =
                    repository.apiService.fetchCityState(apiEndpoint, requestBody as String)
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // can build the nested BaseResponseNew<TilesDynamicBody?>.
                handleSimpleResponse(response, object : TypeToken<BaseResponseNew<TilesDynamicBody?>?>() {}.type)
            } catch (e: Exception) {
                handleException(e)
            }
        }
        // These three share one service call and the plain-JSON handler; their requestBody must be
        // a String.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val response: Response<JsonElement> =
                    repository.apiService.fetchExternal(apiEndpoint, requestBody as String)
                handleSimpleResponse(response, object : TypeToken<BaseResponseNew<TilesDynamicBody?>?>() {}.type)
            } catch (e: Exception) {
                handleException(e)
            }
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                // Both the inner and outer catches rethrow CancellationException, so a cancelled
                // coroutine is not turned into an error result here. The plain-JSON branches above
                // do not do this, and their catch(Exception) maps cancellation like any other
                // exception.
                try {
                    val baseRequest = requestBody as BaseRequest
                    // The caller's BaseRequest is modified in place: its data is replaced with the
                    // encrypted form.
                    baseRequest.data = AesCipher.encrypt(baseRequest.data, null)

                    val response: Response<EncryptedResponse> =
                        repository.apiService.postEncrypted(apiEndpoint, baseRequest, null)

                    handleEncryptedResponse(response, null, object : TypeToken<BaseResponseNew<TilesDynamicBody?>?>() {}.type)
                } catch (e: CancellationException) {
                    throw e
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleException(e)
            }
        }
        else -> {
            // Per-request key; its encrypted form is sent along with the request
            val randomString = CryptoHelper.randomString()
            try {
                try {
                    val baseRequest = requestBody as BaseRequest
                    // The same randomString encrypts the payload here and is later passed as the
                    // key for decrypting the response.
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomString)

                    // The RSA-encrypted key is sent as the third argument so the server can
                    // recover randomString.
                    val encRandomString: String? = AesCipher.encryptKeyWithRsa(randomString)

                    val response: Response<EncryptedResponse> =
                        repository.apiService.postEncrypted(apiEndpoint, baseRequest, encRandomString)

                    handleEncryptedResponse(response, randomString, object : TypeToken<BaseResponseNew<TilesDynamicBody?>?>() {}.type)
                } catch (e: CancellationException) {
                    throw e
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    // Sends the settled result downstream; this is the only emit in the function.
    emit(finalResponse)
}
