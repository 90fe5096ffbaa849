/*
 * Sends one request for an ApiEndpoint, turns the HTTP outcome into an ApiResult holding a
 * BaseResponseNew<VoucherList>, and emits it to the FlowCollector it is called on. The endpoint
 * decides the path. Four endpoints send a plain String and are read by handleSimpleResponse. The
 * certificate endpoint and every other endpoint send a BaseRequest whose data is AES-encrypted
 * first, and are read by handleEncryptedResponse. Exceptions thrown inside the try blocks become
 * results through failureResult or networkErrorResult, so a failed call still reaches the single
 * emit. Errors along the way are also reported to DataLakeLogger using the context from
 * AppContextHolder.
 */
package com.obdetra.android.enagagement.viewmodels

import android.content.Context
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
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
 * Result codes that mark a bad body rather than an HTTP status. NULL_BODY is used when a
 * successful response has no body, and EMPTY_BODY when a decrypted body is "{}" or empty. The code
 * is also passed to errorMessageFor and genericErrorMessageFor to get the user-facing text.
 */
const val NULL_BODY: Int = 909099
const val NULL_BODY_MESSAGE: String = "Received null body"
const val EMPTY_BODY: Int = 909090
const val EMPTY_BODY_MESSAGE: String = "Received Empty body"

/**
 * The caller must pass req as a String for the four external endpoints and as a BaseRequest for
 * all others. A wrong type throws ClassCastException inside the try, which failureResult turns
 * into a 9999 error with the non-network message.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<VoucherList>>>.fibeCallApi(
        api: ApiEndpoint,
        apiRepository: ApiRepository,
        req: Any?
) {
    // Assigned exactly once in each branch of the when. The else branch makes the when exhaustive,
    // so result is always set before emit.
    val result: ApiResult<BaseResponseNew<VoucherList>>
    when (api) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            val endPath: String = api.endPath
            // The try is used as an expression, so result is either the handler's value or the
            // failure result from the catch.
            result = try {
                val response: Response<JsonElement> = apiRepository.apiService.fetchCityState(
                    api,
                    req as String
                )
                handleSimpleResponse(
                    response,
                    endPath,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    apiRepository
                )
            } catch (e: Exception) {
                // Passing false means the "inside exception" debug line is written after the data
                // lake report instead of before it.
                failureResult(e, endPath, false)
            }
        }
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS -> {
            val endPath: String = api.endPath
            result = try {
                // FETCH_IFSC_CODE_DETAILS and both Google endpoints share fetchExternal, and the
                // endpoint argument selects the target. Only FETCH_CITY_STATE uses fetchCityState.
                val response: Response<JsonElement> = apiRepository.apiService.fetchExternal(
                    api,
                    req as String
                )
                handleSimpleResponse(
                    response,
                    endPath,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    apiRepository
                )
            } catch (e: Exception) {
                failureResult(e, endPath, false)
            }
        }
        ApiEndpoint.GOOGLE_PLACE_API -> {
            val endPath: String = api.endPath
            result = try {
                val response: Response<JsonElement> = apiRepository.apiService.fetchExternal(
                    api,
                    req as String
                )
                handleSimpleResponse(
                    response,
                    endPath,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    apiRepository
                )
            } catch (e: Exception) {
                failureResult(e, endPath, false)
            }
        }
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val endPath: String = api.endPath
            result = try {
                val response: Response<JsonElement> = apiRepository.apiService.fetchExternal(
                    api,
                    req as String
                )
                handleSimpleResponse(
                    response,
                    endPath,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    apiRepository
                )
            } catch (e: Exception) {
                failureResult(e, endPath, false)
            }
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            // Null here flows into AesCipher.encrypt and into handleEncryptedResponse. For this
            // endPath, handleEncryptedResponse decrypts with AesCipher.decrypt(..., null) and
            // never reads the key.
            val key: String? = null
            val endPath: String = api.endPath
            result = try {
                val baseRequest: BaseRequest = req as BaseRequest
                // data is overwritten on the caller's own BaseRequest, so after this call the
                // object holds ciphertext, and reusing it would encrypt it again.
                baseRequest.data = AesCipher.encrypt(
                        baseRequest.data,
                        key
                    )
                val request: BaseRequest = baseRequest
                val encKey: String? = null
                // No wrapped key is sent for the certificate request, unlike the else branch,
                // which sends the RSA-wrapped key.
                val response: Response<EncryptedResponse> =
                    apiRepository.apiService.postEncrypted(api, request, encKey)
                handleEncryptedResponse(
                    response,
                    endPath,
                    key,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    apiRepository
                )
            } catch (ex: CancellationException) {
                networkErrorResult()
            } catch (ex: Exception) {
                failureResult(ex, endPath, true)
            }
        }
        else -> {
            // The payload is encrypted with a per-request key, which is sent along in encrypted form
            val key: String = CryptoHelper.randomString()
            val endPath: String = api.endPath
            result = try {
                val baseRequest: BaseRequest = req as BaseRequest
                // The same random key is later given to handleEncryptedResponse, which uses it in
                // decryptPrefixedIv to read the server's reply.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                val request: BaseRequest = baseRequest
                val encKey: String? = AesCipher.encryptKeyWithRsa(key)
                val response: Response<EncryptedResponse> =
                    apiRepository.apiService.postEncrypted(api, request, encKey)
                handleEncryptedResponse(
                    response,
                    endPath,
                    key,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    apiRepository
                )
            } catch (ex: CancellationException) {
                networkErrorResult()
            } catch (ex: Exception) {
                failureResult(ex, endPath, true)
            }
        }
    }
    // Outside every try, so an exception thrown by emit itself is not converted into an ApiResult
    // here.
    `emit`(result)
}

/**
 * Only a 2xx status with a non-null body yields SuccessResult, carrying the HTTP code. A Gson
 * parse failure is not caught here and reaches the caller's catch. A non-2xx status is passed
 * through as the error code: for example, 404 gives ErrorResult(404, errorMessageFor(404), null,
 * genericErrorMessageFor(404)) and a data lake log line "404 - <that message>".
 */
private fun handleSimpleResponse(
        response: Response<JsonElement>,
        endPath: String,
        type: Type?,
        apiRepository: ApiRepository
): ApiResult<BaseResponseNew<VoucherList>> {
    return if (response.isSuccessful) {
        val payload: JsonElement? = response.body()
        if (payload != null) {
            // A new lenient Gson is built on every call. The TypeToken type from the caller keeps
            // the VoucherList generic argument that erasure would otherwise lose.
            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<VoucherList>>(
                payload,
                type
            )
            AppLogger.logDebug(null, "data === before return $data")
            ApiResult.SuccessResult(
                response.code(),
                data
            )
        } else {
            val dataLakeContext: Context = AppContextHolder.getContext()
            DataLakeLogger.logScreenError(
                dataLakeContext,
                "$NULL_BODY - $NULL_BODY_MESSAGE",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(
                NULL_BODY,
                apiRepository.errorMessageFor(NULL_BODY),
                null,
                apiRepository.genericErrorMessageFor(NULL_BODY)
            )
        }
    } else {
        val dataLakeContext: Context = AppContextHolder.getContext()
        DataLakeLogger.logScreenError(
            dataLakeContext,
            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            response.code(),
            apiRepository.errorMessageFor(response.code()),
            null,
            apiRepository.genericErrorMessageFor(response.code())
        )
    }
}

/**
 * Checks run in this order: HTTP success, then a null body, then the decrypted text being exactly
 * "{}", then the text being empty, then the parse. Failures other than 503 are logged and keep
 * their HTTP code. A 503 skips the data lake log and uses the server's HttpErrorResponse text when
 * one can be parsed.
 */
private fun handleEncryptedResponse(
        response: Response<EncryptedResponse>,
        endPath: String,
        key: String?,
        type: Type?,
        apiRepository: ApiRepository
): ApiResult<BaseResponseNew<VoucherList>> {
    // Declared without a value and assigned only in the branch that reads it, which the compiler
    // accepts for a val.
    val decodedResponse: String
    return if (response.isSuccessful) {
        val encryptedResponse: EncryptedResponse? = response.body()
        if (encryptedResponse != null) {
            // The public certificate response is decrypted without a request key
            decodedResponse = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(encryptedResponse.response, null)
            } else {
                AesCipher.decryptPrefixedIv(
                    encryptedResponse.response,
                    key
                )
            }
            AppLogger.logDebug(null, "data === $decodedResponse")
            // Exact string comparison, so a body such as "{ }" with a space is not caught here and
            // goes on to the parse.
            if ((decodedResponse == "{}")) {
                val dataLakeContext: Context = AppContextHolder.getContext()
                DataLakeLogger.logScreenError(
                    dataLakeContext,
                    "$EMPTY_BODY - Received Empty {} body",
                    "",
                    endPath,
                    null
                )
                ApiResult.ErrorResult(
                    EMPTY_BODY,
                    apiRepository.errorMessageFor(EMPTY_BODY),
                    null,
                    apiRepository.genericErrorMessageFor(EMPTY_BODY)
                )
            } else if ((decodedResponse.length == 0)) {
                val dataLakeContext: Context = AppContextHolder.getContext()
                DataLakeLogger.logScreenError(
                    dataLakeContext,
                    "$EMPTY_BODY - $EMPTY_BODY_MESSAGE",
                    "",
                    endPath,
                    null
                )
                ApiResult.ErrorResult(
                    EMPTY_BODY,
                    apiRepository.errorMessageFor(EMPTY_BODY),
                    null,
                    apiRepository.genericErrorMessageFor(EMPTY_BODY)
                )
            } else {
                // Exceptions from decryption or from this parse are not caught here. They reach
                // the caller's catch and become a 9999 result through failureResult with logLoad
                // true.
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<VoucherList>>(
                    decodedResponse,
                    type
                )
                ApiResult.SuccessResult(
                    response.code(),
                    data
                )
            }
        } else {
            val dataLakeContext: Context = AppContextHolder.getContext()
            DataLakeLogger.logScreenError(
                dataLakeContext,
                "$NULL_BODY - $NULL_BODY_MESSAGE",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(
                NULL_BODY,
                apiRepository.errorMessageFor(NULL_BODY),
                null,
                apiRepository.genericErrorMessageFor(NULL_BODY)
            )
        }
    } else if (response.code() != 503) {
        val dataLakeContext: Context = AppContextHolder.getContext()
        DataLakeLogger.logScreenError(
            dataLakeContext,
            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            response.code(),
            apiRepository.errorMessageFor(response.code()),
            null,
            apiRepository.genericErrorMessageFor(response.code())
        )
    } else if ((response.errorBody() == null)) {
        // A 503 with no error body gets the repository's messages for 503 and is not sent to the
        // data lake.
        ApiResult.ErrorResult(
            response.code(),
            apiRepository.errorMessageFor(response.code()),
            null,
            apiRepository.genericErrorMessageFor(response.code())
        )
    } else {
        // A 503 response may carry an HttpErrorResponse body
        try {
            // string() reads the OkHttp body stream, which can be consumed only once. Any
            // exception from reading or parsing falls to the catch below, which uses the
            // repository's messages instead.
            val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                response.errorBody()?.string(),
                HttpErrorResponse::class.java
            )
            // The server's statusDes takes the message slot that errorMessageFor fills elsewhere,
            // and statusMsg takes the generic-message slot.
            ApiResult.ErrorResult(
                response.code(),
                errorResponse.statusDes,
                null, errorResponse.statusMsg
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(
                response.code(),
                apiRepository.errorMessageFor(response.code()),
                null, apiRepository.genericErrorMessageFor(response.code())
            )
        }
    }
}

/**
 * Always returns code 9999, with looks_like_prb as the second text. An IOException, such as a
 * socket timeout, gets network_default_err, and any other exception gets our_engineers_look_err.
 * logLoad only moves the debug line before or after the report. The endpoint check uses contains,
 * so any endPath holding either data lake path as a substring is left unreported.
 */
private fun failureResult(
        e: Exception,
        endPath: String,
        logLoad: Boolean
): ApiResult<BaseResponseNew<VoucherList>> {
    e.printStackTrace()

    if (logLoad) {
        AppLogger.logDebug(null, "inside exception")
    }

    val dataLakeContext: Context = AppContextHolder.getContext()

    // Failures of the data lake endpoints themselves are not reported
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
            && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(
            dataLakeContext,
            e
        )
    }

    if (!logLoad) {
        AppLogger.logDebug(null, "inside exception")
    }
    val context: Context = AppContextHolder.getContext()
    return if ((e is IOException)) {
        ApiResult.ErrorResult(9999,
                context.getString(R.string.network_default_err),
                null,
                context.getString(R.string.looks_like_prb)
        )
    } else ApiResult.ErrorResult(9999,
                context.getString(R.string.our_engineers_look_err),
                null,
                context.getString(R.string.looks_like_prb)
        )
}

/**
 * Gives the same code and texts as failureResult's IOException case, but logs nothing and makes no
 * data lake report. The return type is narrowed to ErrorResult.
 */
internal fun networkErrorResult():
        ApiResult.ErrorResult<BaseResponseNew<VoucherList>> {
    val context: Context = AppContextHolder.getContext()
    return ApiResult.ErrorResult(9999,
            context.getString(R.string.network_default_err),
            null,
            context.getString(R.string.looks_like_prb)
    )
}
