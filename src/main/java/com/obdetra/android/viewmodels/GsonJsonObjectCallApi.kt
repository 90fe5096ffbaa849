/*
 * Runs one API call inside a flow and emits one ApiResult for it. callApi chooses the transport by
 * endpoint: string requests go through plainResult, and encrypted POSTs go through
 * encryptedResult, which passes non-2xx replies to errorResult. Exceptions caught in a branch
 * become code 9999 results through failureResult or networkErrorResult. The only state carried
 * between steps is the per-request AES key made in callApi, which encrypts the request data and
 * later decrypts the reply, so both must use the same key.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Calls [apiEndPoint] through [repository] with [request] and emits the resulting [ApiResult].
 *
 * - CITY_STATE / IFSC / Google place and geocoder endpoints: the request is passed as a plain string.
 * - GET_PUBLIC_CERTIFICATE: the request data is encrypted without a per-request key.
 * - All other endpoints: the request data is encrypted with a freshly generated key, which is sent
 *   along in encrypted form and used again to decrypt the response.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<JsonObject>>>.callApi(
    apiEndPoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
) {
    // endPath is used for three things: logging, choosing the decryption mode in encryptedResult,
    // and skipping data lake reporting in failureResult.
    val endPath = apiEndPoint.endPath

    // The when is used as an expression and each branch catches its own exceptions, so one result
    // is built and emitted once at the end.
    val result: ApiResult<BaseResponseNew<JsonObject>> = when (apiEndPoint) {
        ApiEndpoint.FETCH_CITY_STATE -> try {
            // A non-String request fails this cast, and the catch below turns it into a 9999 result
            // with the engineers message.
            val response = repository.apiService.fetchCityState(apiEndPoint, request as String)
            plainResult(response, repository, endPath, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
        } catch (e: Exception) {
            // reportBeforeLog = true sends the exception to the data lake before the debug line is
            // written.
            failureResult(e, endPath, reportBeforeLog = true)
        }

        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            val response = repository.apiService.fetchExternal(apiEndPoint, request as String)
            plainResult(response, repository, endPath, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
        } catch (e: Exception) {
            failureResult(e, endPath, reportBeforeLog = true)
        }

        // CancellationException extends Exception, so it must be caught first; if the order were
        // swapped, a cancellation would go to failureResult and be reported.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            val baseRequest = request as BaseRequest
            // The cast does not copy, so this overwrites data on the caller's own request object,
            // which holds ciphertext afterwards.
            baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
            // Passes null where the other endpoints pass the RSA-encrypted key.
            val response = repository.apiService.postEncrypted(apiEndPoint, baseRequest, null)
            encryptedResult(response, repository, endPath, null, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
        } catch (e: CancellationException) {
            networkErrorResult()
        } catch (e: Exception) {
            failureResult(e, endPath, reportBeforeLog = false)
        }

        else -> {
            // The key is generated outside the try, so a failure here is not turned into a result
            // by this branch's catches.
            val randomKey = CryptoHelper.randomString()
            try {
                val baseRequest = request as BaseRequest
                // The raw randomKey encrypts the data, only its RSA-encrypted form is sent, and
                // the same raw key is given to encryptedResult to decrypt the reply.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomKey)
                val response = repository.apiService
                    .postEncrypted(apiEndPoint, baseRequest, AesCipher.encryptKeyWithRsa(randomKey))
                encryptedResult(response, repository, endPath, randomKey, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
            } catch (e: CancellationException) {
                networkErrorResult()
            } catch (e: Exception) {
                failureResult(e, endPath, reportBeforeLog = false)
            }
        }
    }

    emit(result)
}

private fun plainResult(
    response: Response<JsonElement>,
    repository: ApiRepository,
    endPath: String,
    type: Type
): ApiResult<BaseResponseNew<JsonObject>> {
    // isSuccessful means an HTTP status in 200..299; any other status is logged and mapped to
    // repository messages here without reading the error body, even for 503.
    return if (response.isSuccessful) {
        val result = response.body()
        if (result == null) {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null)
            // A 2xx reply with no body is reported as code 909099 rather than as success.
            ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
        } else {
            // Lenient Gson parses the already-decoded JsonElement tree into the type, and the
            // TypeToken keeps the JsonObject type argument that erasure would drop.
            val gson = GsonBuilder().setLenient().create()
            val data = gson.fromJson<BaseResponseNew<JsonObject>>(result, type)
            AppLogger.logDebug(message = "data === before return $data")
            ApiResult.SuccessResult(response.code(), data)
        }
    } else {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "${response.code()} - ${repository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            response.code(),
            repository.errorMessageFor(response.code()),
            null,
            repository.genericErrorMessageFor(response.code())
        )
    }
}

private fun encryptedResult(
    response: Response<EncryptedResponse>,
    repository: ApiRepository,
    endPath: String,
    decryptionKey: String?,
    type: Type
): ApiResult<BaseResponseNew<JsonObject>> {
    return if (response.isSuccessful) {
        val result = response.body()
        if (result == null) {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null)
            ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
        } else {
            // The mode is chosen by comparing path strings: when callApi is called with
            // GET_PUBLIC_CERTIFICATE, its endPath matches and the reply is decrypted without a
            // key, while every other path uses the per-request key with an IV prefixed to the
            // ciphertext.
            val data: String = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(result.response, null)
            } else {
                AesCipher.decryptPrefixedIv(result.response, decryptionKey)
            }
            AppLogger.logDebug(message = "data === $data")
            when {
                // "{}" and "" both become 909090; the check order only decides which log text is
                // written.
                data == "{}" -> {
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", endPath, null)
                    ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                }
                data.isEmpty() -> {
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", endPath, null)
                    ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                }
                else -> {
                    val gson = GsonBuilder().setLenient().create()
                    ApiResult.SuccessResult(response.code(), gson.fromJson<BaseResponseNew<JsonObject>>(data, type))
                }
            }
        }
    } else {
        errorResult(response, repository, endPath)
    }
}

private fun errorResult(
    response: Response<*>,
    repository: ApiRepository,
    endPath: String
): ApiResult<BaseResponseNew<JsonObject>> {
    // There are three outcomes. A non-503 code such as 404 is logged and mapped to repository
    // messages. A 503 with no error body gets the same messages but is not logged. A 503 with a
    // body is parsed as HttpErrorResponse, and its statusDes and statusMsg are used.
    return if (response.code() != 503) {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "${response.code()} - ${repository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            response.code(),
            repository.errorMessageFor(response.code()),
            null,
            repository.genericErrorMessageFor(response.code())
        )
    } else if (response.errorBody() == null) {
        ApiResult.ErrorResult(
            response.code(),
            repository.errorMessageFor(response.code()),
            null,
            repository.genericErrorMessageFor(response.code())
        )
    } else {
        try {
            val gson = GsonBuilder().setLenient().create()
            // string() reads the error body stream, so the body can be read only once.
            val errorResponse: HttpErrorResponse = gson.fromJson(
                response.errorBody()?.string(),
                HttpErrorResponse::class.java
            )
            ApiResult.ErrorResult(
                response.code(),
                errorResponse.statusDes,
                null,
                errorResponse.statusMsg
            )
        } catch (e: Exception) {
            // Any failure while reading or parsing falls back to the repository messages for the
            // same code.
            e.printStackTrace()
            ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                null,
                repository.genericErrorMessageFor(response.code())
            )
        }
    }
}

// Result for a cancelled encrypted call; nothing is logged or reported.
private fun networkErrorResult(): ApiResult<BaseResponseNew<JsonObject>> {
    // Uses the same code and messages that failureResult gives for an IOException.
    return ApiResult.ErrorResult(
        9999,
        AppContextHolder.getContext().getString(R.string.network_default_err),
        null,
        AppContextHolder.getContext().getString(R.string.looks_like_prb)
    )
}

private fun failureResult(
    e: Exception,
    endPath: String,
    reportBeforeLog: Boolean
): ApiResult<BaseResponseNew<JsonObject>> {
    // reportBeforeLog only changes whether the debug line comes before or after the data lake
    // report; the returned result is the same either way.
    e.printStackTrace()
    if (!reportBeforeLog) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Failures of the data lake endpoints themselves are not reported.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(AppContextHolder.getContext(), e)
    }
    if (reportBeforeLog) {
        AppLogger.logDebug(message = "inside exception")
    }
    // IOException leads to the network message, and any other exception leads to the engineers
    // message, both with code 9999. For example, a request that is not a BaseRequest throws
    // ClassCastException and gets our_engineers_look_err.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }
}
