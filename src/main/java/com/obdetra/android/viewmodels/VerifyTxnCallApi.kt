/*
 * Sends one request through the repository's apiService and turns the outcome into exactly one
 * ApiResult of BaseResponseNew<VerifyTxnResponse>, emitted by a cold Flow. callApi picks a path by
 * endpoint: plain JSON calls for city/state and outside lookups, and encrypted posts for
 * everything else, where the request data is encrypted before sending and the reply text is
 * decrypted before parsing. handleJsonResponse and handleEncryptedResponse map HTTP status and
 * null or empty bodies to ApiResult.Error codes, and parse good bodies with a lenient Gson. Thrown
 * exceptions go through jsonCallFailed or encryptedCallFailed, which log and then build the error
 * with exceptionResult, while the repository supplies the error texts by code.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import retrofit2.Response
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
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun ApiRepository.callApi(
    endPoint: ApiEndpoint,
    apiRequestBody: Any?
): Flow<ApiResult<BaseResponseNew<VerifyTxnResponse>>> = flow {
    val apiEndPath: String = endPoint.endPath
    // The whole if/else chain is one expression, and every branch returns or catches, so each
    // path, failures included, yields a single ApiResult that the flow emits once at the end.
    val result: ApiResult<BaseResponseNew<VerifyTxnResponse>> =
        if (endPoint == ApiEndpoint.FETCH_CITY_STATE) {
            try {
                // apiRequestBody must be a String here; any other type throws ClassCastException,
                // which the catch sends to exceptionResult's non-network message.
                handleJsonResponse(apiService.fetchCityState(endPoint, apiRequestBody as String), apiEndPath, this@callApi)
            } catch (exception: Exception) {
                jsonCallFailed(exception, apiEndPath)
            }
        } else if (endPoint == ApiEndpoint.FETCH_IFSC_CODE_DETAILS ||
            endPoint == ApiEndpoint.GOOGLE_PLACE_API ||
            endPoint == ApiEndpoint.GOOGLE_GEOCODER_API) {
            try {
                handleJsonResponse(apiService.fetchExternal(endPoint, apiRequestBody as String), apiEndPath, this@callApi)
            } catch (exception: Exception) {
                jsonCallFailed(exception, apiEndPath)
            }
        } else if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE) {
            try {
                val apiRequestData = apiRequestBody as BaseRequest
                // This overwrites data on the caller's own BaseRequest object, so afterwards that
                // object holds ciphertext and sending the same request again would encrypt it a
                // second time.
                apiRequestData.data = AesCipher.encrypt(apiRequestData.data, null)
                // Unlike the general branch, no wrapped key is passed as the third argument.
                val resp = apiService.postEncrypted(endPoint, apiRequestData, null)
                // Decryption of this reply does not depend on the null key:
                // handleEncryptedResponse chooses AesCipher.decrypt by matching this end path.
                handleEncryptedResponse(resp, apiEndPath, true, null, this@callApi)
            } catch (cancellation: CancellationException) {
                cancelledCallResult()
            } catch (exception: Exception) {
                encryptedCallFailed(exception, apiEndPath)
            }
        } else {
            // A new key is made for each call, and the same value encrypts the request and later
            // decrypts the reply in handleEncryptedResponse, so both steps must use this one
            // variable.
            val key = CryptoHelper.randomAlphanumeric()
            try {
                val apiRequestData = apiRequestBody as BaseRequest
                apiRequestData.data = CryptoHelper.encryptAes(apiRequestData.data, key)

                // The key itself is never sent; only this wrapped form goes out, as the third
                // argument of postEncrypted.
                val encryptedKey: String = AesCipher.encryptKeyWithRsa(key)
                val resp = apiService.postEncrypted(endPoint, apiRequestData, encryptedKey)
                handleEncryptedResponse(resp, apiEndPath, true, key, this@callApi)
            } catch (cancellation: CancellationException) {
                cancelledCallResult()
            } catch (exception: Exception) {
                encryptedCallFailed(exception, apiEndPath)
            }
        }
    emit(result)
}

private fun jsonCallFailed(
    exception: Exception,
    endPath: String
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    exception.printStackTrace()
    if(!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(
            AppContextHolder.getContext(),
            exception
        )
    }
    AppLogger.logDebug(message = "inside exception")
    return exceptionResult(exception)
}

private fun encryptedCallFailed(
    exception: Exception,
    endPath: String
): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
    exception.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    // Failures whose end path contains either data lake path are not sent back to DataLakeLogger;
    // every other end path is logged.
    if(!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(
            AppContextHolder.getContext(),
            exception
        )
    }
    return exceptionResult(exception)
}

/**
 * Both results carry code 9999 and the looks_like_prb message and differ only in the error text.
 * For example, a SocketTimeoutException is an IOException and gets network_default_err, while a
 * ClassCastException from a wrong body type gets our_engineers_look_err.
 */
private fun exceptionResult(exception: Exception): ApiResult<BaseResponseNew<VerifyTxnResponse>> =
    if (exception is IOException)
        ApiResult.Error(
            9999, AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    else ApiResult.Error(
        9999,
        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
    )

// A cancelled encrypted call is reported as a network error.
private fun cancelledCallResult(): ApiResult<BaseResponseNew<VerifyTxnResponse>> =
    ApiResult.Error(
        9999, AppContextHolder.getContext().getString(R.string.network_default_err),
        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
    )

private fun handleJsonResponse(
    response: Response<JsonElement>,
    endPath: String,
    repository: ApiRepository
): ApiResult<BaseResponseNew<VerifyTxnResponse>> =
    if (response.isSuccessful) {
        val responseBody = response.body()
        if (responseBody != null) {
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson
            // builds VerifyTxnResponse objects instead of plain maps.
            val dataType = object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}.type
            // The Gson instance is lenient, so slightly malformed JSON is accepted; a body that
            // still cannot be mapped throws, and callApi's catch handles it.
            val data: BaseResponseNew<VerifyTxnResponse> = GsonBuilder().setLenient().create().fromJson(responseBody, dataType)
            AppLogger.logDebug(message = "data === before return $data")
            ApiResult.Success(response.code(), data)
        } else {
            // A successful status with a null body is still treated as a failure, with code
            // 909099.
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body", "", endPath, null
            )
            ApiResult.Error(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }
    } else {
        // The log text joins the status and the repository text, for example a 500 gives "500 - "
        // followed by errorMessageFor(500).
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            response.code().toString() + " - " + repository.errorMessageFor(response.code()), "", endPath, null)
        ApiResult.Error(
            response.code(),
            repository.errorMessageFor(response.code()),
            message = repository.genericErrorMessageFor(response.code())
        )
    }

private fun handleEncryptedResponse(
    response: Response<EncryptedResponse>,
    endPath: String,
    isEncrypted: Boolean,
    key: String?,
    repository: ApiRepository
): ApiResult<BaseResponseNew<VerifyTxnResponse>> =
    if (response.isSuccessful) {
        val responseBody = response.body()
        if (responseBody != null) {
            var responseText: String = responseBody.response
            // Both callers pass true, so this decryption step always runs for replies that reach
            // it.
            if (isEncrypted) {
                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    responseText = AesCipher.decrypt(responseText, null)
                } else {
                    // This uses the same key that encrypted the request in callApi.
                    responseText = AesCipher.decryptPrefixedIv(responseText, key)
                }
            }
            AppLogger.logDebug(message = "data === $responseText")
            // This is an exact string match, so "{ }" or "{}" with whitespace is not caught here
            // and goes on to Gson. Both empty cases produce 909090 and differ only in the logged
            // text.
            if (responseText == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty {} body", "", endPath, null
                )
                ApiResult.Error(
                    909090,
                    repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            } else if (responseText.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty body", "", endPath, null
                )
                ApiResult.Error(
                    909090,
                    repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090)
                )
            } else {
                val dataType = object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}.type
                // responseText is the decrypted plain JSON at this point, and it is parsed with
                // the same lenient Gson and TypeToken as the JSON path.
                val data: BaseResponseNew<VerifyTxnResponse> = GsonBuilder().setLenient().create().fromJson(responseText, dataType)
                ApiResult.Success(response.code(), data)
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body", "", endPath, null
            )
            ApiResult.Error(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }
    } else {
        // Only 503 reads the server's own error body, and this branch writes nothing to the data
        // lake, unlike the other failed statuses.
        if (response.code() == 503) {
            // Without an error body, a 503 falls back to the repository's texts for that status.
            if (response.errorBody() == null) {
                ApiResult.Error(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            } else {
                try {
                    // errorBody().string() consumes the body stream, so it can be read only once
                    // here.
                    val responseModel: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                        response.errorBody()?.string(),
                        HttpErrorResponse::class.java
                    )
                    // statusDes becomes the error text and statusMsg the message, taken straight
                    // from the server's reply.
                    ApiResult.Error(
                        response.code(), responseModel.statusDes,
                        message = responseModel.statusMsg
                    )
                } catch (e: Exception) {
                    // If the error body cannot be parsed as HttpErrorResponse, the result falls
                    // back to the repository texts for 503.
                    e.printStackTrace()
                    ApiResult.Error(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                response.code().toString() + " - " + repository.errorMessageFor(response.code()), "", endPath, null)
            ApiResult.Error(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        }
    }
