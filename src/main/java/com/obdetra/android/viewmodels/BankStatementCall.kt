/*
 * Wraps one API request in a cold Flow that emits a single ApiResult carrying a Gson-parsed
 * BaseResponseNew<JsonElement>. fetchBankStatement chooses the transport from the endpoint. Three
 * external lookups and the city/state fetch send a String and parse the body as returned. The
 * public-certificate fetch encrypts with AesCipher and no key. Every other endpoint encrypts with
 * a fresh random pass key, sends that key RSA-wrapped, and decrypts the reply with the same key.
 * Null bodies, empty decrypted payloads, HTTP failures and exceptions all become ErrorResult
 * values, which the private helpers at the end of the file help build.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing runs until the flow is collected, and each collection performs the request again and
 * emits exactly one result. Exceptions inside fetchBankStatement are turned into ErrorResult
 * values, so collectors see a result rather than a thrown error.
 */
fun bankStatementCall(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    data: Any
): Flow<ApiResult<BaseResponseNew<JsonElement>?>> =
    flow {
        val returnData = fetchBankStatement(endPoint, apiRepository, data)
        emit(returnData)
    }

/**
 * The type of data must match the branch: a String for the external and city/state endpoints, and
 * a BaseRequest for the rest. A wrong type throws ClassCastException inside the try, which maps to
 * code 9999 with the our_engineers_look_err text.
 */
private suspend fun fetchBankStatement(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    data: Any,
): ApiResult<BaseResponseNew<JsonElement>?> {
    // The path string is used both as the location in screen-error logs and to recognise the
    // data-lake endpoints when deciding whether to log an exception.
    val endpointPoint = endPoint.endPath
    when (endPoint) {
        // These endpoints go through fetchExternal, and the body is parsed straight into
        // BaseResponseNew with no decryption step.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            return try {
                val response =
                    apiRepository.apiService
                        .fetchExternal(endPoint, data as String)
                if (response.isSuccessful) {
                    val encryptedResponse = response.body()
                    // A successful status with no body still fails. It returns code 909099, and
                    // the log text carries the same number.
                    if (encryptedResponse == null) {
                        val errMsg = "Received null body"
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                            "909099 - $errMsg",
                            "",
                            endpointPoint,
                            null)
                        ApiResult.ErrorResult(909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099))
                    } else {
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson builds BaseResponseNew with JsonElement data. setLenient lets
                        // slightly malformed JSON parse instead of throwing.
                        val jsonObjectType =
                            object : TypeToken<BaseResponseNew<JsonElement>>() {}.type
                        val objectResponse: BaseResponseNew<JsonElement> =
                            GsonBuilder().setLenient().create()
                                .fromJson(encryptedResponse, jsonObjectType)
                        AppLogger.logDebug("data === before return $objectResponse")
                        ApiResult.SuccessResult(response.code(), objectResponse)
                    }
                } else {
                    // On a non-2xx status the error body is not read. For example, a 404 logs "404
                    // - " plus the mapped message and returns ErrorResult(404, mapped message,
                    // null, generic message).
                    DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        endpointPoint,
                        null)
                    ApiResult.ErrorResult(response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception is reported to the data lake only when the path contains neither
                // data-lake send path. This keeps failures of those sends from being reported
                // through the same logger.
                if (!endpointPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    && !endpointPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                )
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                AppLogger.logDebug("inside exception")
                // Both outcomes use code 9999. An IOException such as a timeout gets
                // network_default_err, and anything else, including a Gson parse error, gets
                // our_engineers_look_err. Both share looks_like_prb as the second message.
                if (e is IOException)
                    ApiResult.ErrorResult(9999,
                        AppContextHolder.getAppContext().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                else
                    ApiResult.ErrorResult(9999,
                        AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
            }
        }
        // This branch handles results and errors the same way as the external branch, but the call
        // goes through fetchCityState.
        ApiEndpoint.FETCH_CITY_STATE -> {
            return try {
                val response =
                    apiRepository.apiService.fetchCityState(endPoint, data as String)
                if (response.isSuccessful) {
                    val encryptedResponse = response.body()
                    if (encryptedResponse == null) {
                        val errMsg = "Received null body"
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                            "909099 - $errMsg",
                            "",
                            endpointPoint,
                            null)
                        ApiResult.ErrorResult(909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099))
                    } else {
                        val jsonObjectType =
                            object : TypeToken<BaseResponseNew<JsonElement>>() {}.type
                        val objectResponse: BaseResponseNew<JsonElement> =
                            GsonBuilder().setLenient().create().fromJson(encryptedResponse, jsonObjectType)
                        AppLogger.logDebug("data === before return $objectResponse")
                        ApiResult.SuccessResult(response.code(), objectResponse)
                    }
                } else {
                    DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        endpointPoint,
                        null)
                    ApiResult.ErrorResult(response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!endpointPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    && !endpointPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                )
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                AppLogger.logDebug("inside exception")
                if (e is IOException)
                    ApiResult.ErrorResult(9999,
                        AppContextHolder.getAppContext().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                else
                    ApiResult.ErrorResult(9999,
                        AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
            }
        }
        // The request is encrypted with a null key, and no wrapped key is passed to postEncrypted,
        // unlike the default branch.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            return try {
                val request = data as BaseRequest
                // The caller's BaseRequest is changed in place: its data is replaced with
                // ciphertext, so the same object no longer holds the plain payload after this
                // call.
                request.data = AesCipher.encrypt(request.data, null)
                val response =
                    apiRepository.apiService
                        .postEncrypted(endPoint, request, null)
                if (response.isSuccessful) {
                    val encryptedResponse = response.body()
                    if (encryptedResponse == null) {
                        val errMsg = "Received null body"
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                            "909099 - $errMsg",
                            "",
                            endpointPoint,
                            null)
                        ApiResult.ErrorResult(909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099))
                    } else {
                        val actualData = if (endpointPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                            // The reply's response field is decrypted here with a null key,
                            // matching how the request was encrypted.
                            AesCipher.decrypt(encryptedResponse.response, null)
                        } else {
                            AesCipher.decryptPrefixedIv(encryptedResponse.response, null)
                        }

                        AppLogger.logDebug("data === $actualData")
                        // A decrypted "{}" and an empty string both return 909090. Only the logged
                        // text differs, so callers cannot tell the two cases apart.
                        if (actualData == "{}") {
                            val errMsg = "Received Empty {} body"
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                                "909090 - $errMsg",
                                "",
                                endpointPoint,
                                null)
                            ApiResult.ErrorResult(909090,
                                apiRepository.errorMessageFor(909090),
                                null,
                                apiRepository.genericErrorMessageFor(909090))
                        } else if (actualData.isEmpty()) {
                            val errMsg = "Received Empty body"
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                                "909090 - $errMsg",
                                "",
                                endpointPoint,
                                null)
                            ApiResult.ErrorResult(909090,
                                apiRepository.errorMessageFor(909090),
                                null,
                                apiRepository.genericErrorMessageFor(909090))
                        } else {
                            // The nullable JsonElement argument gives Gson the same erased type as
                            // elsewhere. It lets a JSON null in the data field come through
                            // without a type mismatch.
                            val jsonObjectType = object :
                                TypeToken<BaseResponseNew<JsonElement?>>() {}.type
                            val objectResponse: BaseResponseNew<JsonElement> =
                                GsonBuilder().setLenient().create()
                                    .fromJson(actualData, jsonObjectType)
                            ApiResult.SuccessResult(response.code(), objectResponse)
                        }
                    }
                } else {
                    // Failures in the encrypted branches go to encryptedFailureResult, which can
                    // read messages from a 503 error body, unlike the plain branches above.
                    return encryptedFailureResult(apiRepository, response, endpointPoint)
                }
            } catch (e: CancellationException) {
                return networkDefaultError()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug("inside exception")
                if (!endpointPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpointPoint.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(),
                        e)
                }
                // Non-cancellation exceptions use the shared IOException versus other-error
                // mapping, after the same data-lake filter as the plain branches.
                return failureResult(e)
            }
        }
        else -> {
            // A new pass key is made on every call. The same key encrypts the request and later
            // decrypts the reply, so each reply can only be read with the key of its own request.
            val passKey = CryptoHelper.randomString()
            return try {
                val request = data as BaseRequest
                // The payload is encrypted with the pass key, and the key itself travels
                // RSA-encrypted as the third argument. The caller's request object is changed in
                // place here too.
                request.data = CryptoHelper.encryptAes(request.data, passKey)
                val response = apiRepository.apiService
                    .postEncrypted(endPoint,
                        request,
                        AesCipher.encryptKeyWithRsa(passKey))
                if (response.isSuccessful) {
                    val encryptedResponse = response.body()
                    if (encryptedResponse == null) {
                        val errMsg = "Received null body"
                        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                            "909099 - $errMsg",
                            "",
                            endpointPoint,
                            null)
                        ApiResult.ErrorResult(909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099))
                    } else {
                        val actualData = if (endpointPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                            AesCipher.decrypt(encryptedResponse.response, null)
                        } else {
                            // The reply is decrypted with the passKey generated for this call. If
                            // the server used a different key, the decrypt call throws and the
                            // catch below returns code 9999.
                            AesCipher.decryptPrefixedIv(encryptedResponse.response, passKey)
                        }

                        AppLogger.logDebug("data === $actualData")
                        // Empty-payload checks run on the decrypted text, so an encrypted reply
                        // that decrypts to "{}" or "" becomes 909090 instead of an empty success.
                        if (actualData == "{}") {
                            val errMsg = "Received Empty {} body"
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                                "909090 - $errMsg",
                                "",
                                endpointPoint,
                                null)
                            ApiResult.ErrorResult(909090,
                                apiRepository.errorMessageFor(909090),
                                null,
                                apiRepository.genericErrorMessageFor(909090))
                        } else if (actualData.isEmpty()) {
                            val errMsg = "Received Empty body"
                            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
                                "909090 - $errMsg",
                                "",
                                endpointPoint,
                                null)
                            ApiResult.ErrorResult(909090,
                                apiRepository.errorMessageFor(909090),
                                null,
                                apiRepository.genericErrorMessageFor(909090))
                        } else {
                            val jsonObjectType = object :
                                TypeToken<BaseResponseNew<JsonElement?>>() {}.type

                            val objectResponse: BaseResponseNew<JsonElement> =
                                GsonBuilder().setLenient().create()
                                    .fromJson(actualData, jsonObjectType)
                            // A success carries the HTTP status code, normally 200, together with
                            // the parsed envelope. Any status or error fields inside
                            // BaseResponseNew are left for the caller to check.
                            ApiResult.SuccessResult(response.code(), objectResponse)
                        }
                    }
                } else {
                    return encryptedFailureResult(apiRepository, response, endpointPoint)
                }
            } catch (e: CancellationException) {
                return networkDefaultError()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug("inside exception")
                if (!endpointPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpointPoint.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(),
                        e)
                }
                return failureResult(e)
            }
        }
    }
}

/**
 * Maps a caught exception to code 9999. IOException and its subclasses get the network message,
 * and any other exception gets the engineers message. Both use looks_like_prb as the generic text.
 */
private fun failureResult(e: Exception): ApiResult<BaseResponseNew<JsonElement>?> {
    return if (e is IOException)
        ApiResult.ErrorResult(9999,
            AppContextHolder.getAppContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
    else
        ApiResult.ErrorResult(9999,
            AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
}

/**
 * Always returns code 9999 with the network message. It is used for cancellation, so a cancelled
 * call looks the same as a connectivity failure to the collector.
 */
private fun networkDefaultError(): ApiResult<BaseResponseNew<JsonElement>?> {
    return ApiResult.ErrorResult(9999,
        AppContextHolder.getAppContext().getString(R.string.network_default_err),
        null,
        AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
}

/**
 * Builds the error result for a failed encrypted call. Every status except 503 is logged and
 * mapped through the repository's message lookups. A 503 is not logged and takes its texts from
 * the error body when one can be parsed.
 */
private fun encryptedFailureResult(
    apiRepository: ApiRepository,
    response: Response<EncryptedResponse>,
    endpointPoint: String
): ApiResult<BaseResponseNew<JsonElement>?> {
    val apiResult: ApiResult<BaseResponseNew<JsonElement>?>
    // For example, a 401 logs "401 - " plus the mapped text and returns ErrorResult(401, mapped
    // message, null, generic message).
    if (response.code() != 503) {
        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(),
            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
            "",
            endpointPoint,
            null)

        apiResult = ApiResult.ErrorResult(response.code(),
            apiRepository.errorMessageFor(response.code()),
            null,
            apiRepository.genericErrorMessageFor(response.code()))
    } else {
        // A 503 may carry a structured error body with the status texts to show
        apiResult = if (response.errorBody() == null) {
            // With no error body, a 503 falls back to the repository's mapped messages, the same
            // as other statuses but without the screen-error log.
            ApiResult.ErrorResult(response.code(),
                apiRepository.errorMessageFor(response.code()),
                null,
                apiRepository.genericErrorMessageFor(response.code()))
        } else {
            try {
                val type = GsonBuilder().setLenient().create()
                // string() reads and consumes the error body, so it can be read only once. When
                // parsing succeeds, statusDes becomes the main message and statusMsg the generic
                // one, for example ErrorResult(503, statusDes, null, statusMsg).
                val errResp = type.fromJson(response.errorBody()?.string(),
                    HttpErrorResponse::class.java)

                ApiResult.ErrorResult(response.code(),
                    errResp.statusDes,
                    null,
                    errResp.statusMsg)
            } catch (e: Exception) {
                // A parse failure lands here. So does an empty body: Gson returns null for empty
                // input, and reading statusDes from that null then throws. Both fall back to the
                // mapped messages.
                e.printStackTrace()
                ApiResult.ErrorResult(response.code(),
                    apiRepository.errorMessageFor(response.code()),
                    null,
                    apiRepository.genericErrorMessageFor(response.code()))
            }
        }
    }
    // All branches above assign apiResult exactly once, so the val is always set before this
    // return.
    return apiResult
}
