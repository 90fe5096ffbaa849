/*
 * Performs one network call for a given endpoint and emits exactly one ApiResult into the calling
 * flow. The result is worked out inside a single try expression that has three routes. Four lookup
 * endpoints are fetched as plain strings and parsed directly. The public-certificate request is
 * AES-encrypted with a null key argument. Every other endpoint gets a fresh random token that
 * encrypts the body, is sent RSA-wrapped with it, and later decrypts the reply. HTTP failures,
 * null or empty bodies and thrown exceptions are turned into ErrorResult values, using messages
 * from the repository or string resources, and most of them are reported through DataLakeLogger
 * before the single emit at the end.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import org.json.JSONObject
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The payload must be a String for the four plain endpoints and a BaseRequest for all others. A
 * wrong type throws ClassCastException inside the try, which the catch turns into code 9999 with
 * the our_engineers_look_err description.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.callAPI(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    payload: Any?,
) {
    // endPath is used only in log calls and in the path comparisons in the encrypted branches and
    // the catch block.
    val endPath = endpoint.endPath
    // The same flag chooses the unencrypted route and also changes how the catch block treats a
    // cancelled call.
    val isPlainResp: Boolean = (endpoint == ApiEndpoint.FETCH_CITY_STATE ||
        endpoint == ApiEndpoint.FETCH_IFSC_CODE_DETAILS ||
        endpoint == ApiEndpoint.GOOGLE_PLACE_API ||
        endpoint == ApiEndpoint.GOOGLE_GEOCODER_API)
    // Because the try wraps the whole when, failures from casts, encryption, decryption and Gson
    // parsing all reach the catch below instead of escaping the flow.
    val result = try {
        when {
            isPlainResp -> {
                val response = if (endpoint == ApiEndpoint.FETCH_CITY_STATE) {
                    // The endpoint and the raw string payload are passed to fetchExternal, and
                    // nothing is encrypted on this route.
                    repository.apiService.fetchExternal(endpoint, payload as String)
                } else {
                    repository.apiService.fetchExternal(endpoint, payload as String)
                }
                // isSuccessful is true for HTTP 2xx codes. Any other code goes to the error branch
                // without reading the error body.
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        val type = if (endpoint == ApiEndpoint.FETCH_CITY_STATE) {
                            // The anonymous TypeToken subclass keeps the generic
                            // BaseResponseNew<JSONObject> type at runtime so that Gson can build
                            // the typed object.
                            object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                        } else {
                            object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                        }
                        // A lenient Gson accepts input that is not strictly valid JSON. A body
                        // that still cannot be parsed throws, and the catch maps it to 9999.
                        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(res, type)
                        AppLogger.logDebug("data === before return $data")
                        ApiResult.SuccessResult(code = response.code(), data = data)
                    } else {
                        // A 2xx response with a null body is logged and reported as 909099. The
                        // repository supplies both the detailed and the generic message for that
                        // code.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            code = 909099,
                            description = repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // On this route every non-2xx code is treated the same way: the code is logged
                    // with its repository message and returned without looking at the server's
                    // error body.
                    val code = response.code()
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "$code - ${repository.errorMessageFor(code)}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        code = code,
                        description = repository.errorMessageFor(code),
                        message = repository.genericErrorMessageFor(code)
                    )
                }
            }

            endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val isEncrypted = true
                // reqData is the caller's own BaseRequest, so overwriting data changes that
                // object. Passing the same object to a second call would encrypt already encrypted
                // data.
                val reqData = payload as BaseRequest
                reqData.data = AesCipher.encrypt(reqData.data, null)
                // The third argument is null here, so unlike the general route no wrapped key is
                // sent with this request.
                val response = repository.apiService.postEncrypted(endpoint, reqData, null)
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        // isEncrypted is always true here, so the decrypted text of res.response
                        // is what gets checked and parsed.
                        val data = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(res.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(res.response, null)
                            }
                        } else {
                            res.response
                        }
                        AppLogger.logDebug("data === $data")
                        // The literal "{}" is tested before isEmpty. Both give 909090, but the log
                        // text differs: "{}" is logged as "Received Empty {} body" and "" as
                        // "Received Empty body".
                        when {
                            data == "{}" -> {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            }
                            data.isEmpty() -> {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            }
                            else -> {
                                // Only non-empty decrypted text reaches the parser. The HTTP
                                // status from the response is kept as the success code.
                                val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                                val dataObj = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(data, type)
                                ApiResult.SuccessResult(code = response.code(), data = dataObj)
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            code = 909099,
                            description = repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    val code = response.code()
                    // Code 503 is the only status whose error body is read, so server-supplied
                    // statusDes and statusMsg can reach the caller. This path is not reported
                    // through DataLakeLogger.
                    when (code) {
                        503 -> {
                            val error = response.errorBody()
                            if (error != null) {
                                try {
                                    // string() reads the error body. If reading or parsing fails,
                                    // the inner catch falls back to the repository messages, so
                                    // the failure does not reach the outer catch.
                                    val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create()
                                        .fromJson(error.string(), HttpErrorResponse::class.java)
                                    ApiResult.ErrorResult(
                                        code = code,
                                        description = errorResponse.statusDes,
                                        message = errorResponse.statusMsg
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        code = code,
                                        description = repository.errorMessageFor(code),
                                        message = repository.genericErrorMessageFor(code)
                                    )
                                }
                            } else {
                                ApiResult.ErrorResult(
                                    code = code,
                                    description = repository.errorMessageFor(code),
                                    message = repository.genericErrorMessageFor(code)
                                )
                            }
                        }
                        else -> {
                            // Every other non-2xx code is logged and returned with the
                            // repository's messages for that code.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "$code - ${repository.errorMessageFor(code)}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = code,
                                description = repository.errorMessageFor(code),
                                message = repository.genericErrorMessageFor(code)
                            )
                        }
                    }
                }
            }

            else -> {
                val isEncrypted = true
                // A new token is made on each call, and the same token must both encrypt this
                // request and decrypt its response. For that reason it is held in a local value
                // until the reply arrives.
                val cryptoToken = CryptoHelper.randomString()
                val reqData = payload as BaseRequest
                // As in the certificate branch, this overwrites data on the caller's BaseRequest
                // with the ciphertext.
                reqData.data = CryptoHelper.encryptAes(reqData.data, cryptoToken)
                // The session key travels RSA-encrypted alongside the AES-encrypted body
                val response = repository.apiService.postEncrypted(endpoint, reqData, AesCipher.encryptKeyWithRsa(cryptoToken))
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        val data = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(res.response, null)
                            } else {
                                // The response is decrypted with this call's token. A reply
                                // encrypted under a different token would fail here and be mapped
                                // to 9999 by the catch.
                                AesCipher.decryptPrefixedIv(res.response, cryptoToken)
                            }
                        } else {
                            res.response
                        }
                        AppLogger.logDebug("data === $data")
                        // The empty-body checks run in the same order as in the certificate
                        // branch, for the same reason: "{}" is matched before "".
                        when {
                            data == "{}" -> {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            }
                            data.isEmpty() -> {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            }
                            else -> {
                                // The parsing and success handling here are the same as in the
                                // certificate branch.
                                val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                                val dataObj = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(data, type)
                                ApiResult.SuccessResult(code = response.code(), data = dataObj)
                            }
                        }
                    } else {
                        // A null 2xx body is handled the same way as on the other routes: it is
                        // logged and returned as 909099.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            code = 909099,
                            description = repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    val code = response.code()
                    when (code) {
                        // 503 handling matches the certificate branch: the server's error text is
                        // used when it parses, and the repository messages are used otherwise.
                        503 -> {
                            val error = response.errorBody()
                            if (error != null) {
                                try {
                                    val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create()
                                        .fromJson(error.string(), HttpErrorResponse::class.java)
                                    ApiResult.ErrorResult(
                                        code = code,
                                        description = errorResponse.statusDes,
                                        message = errorResponse.statusMsg
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        code = code,
                                        description = repository.errorMessageFor(code),
                                        message = repository.genericErrorMessageFor(code)
                                    )
                                }
                            } else {
                                ApiResult.ErrorResult(
                                    code = code,
                                    description = repository.errorMessageFor(code),
                                    message = repository.genericErrorMessageFor(code)
                                )
                            }
                        }
                        else -> {
                            // Non-503 failures are logged with the code and the repository
                            // description before the ErrorResult is returned.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "$code - ${repository.errorMessageFor(code)}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = code,
                                description = repository.errorMessageFor(code),
                                message = repository.genericErrorMessageFor(code)
                            )
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Cancelled encrypted calls are reported as a plain network error without logging
        if (e is CancellationException && !isPlainResp) {
            // This returns the same network message an IOException would get, but skips
            // printStackTrace and DataLakeLogger.
            ApiResult.ErrorResult(
                code = 9999,
                description = AppContextHolder.context.getString(R.string.network_default_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } else {
            // This branch also handles cancellation on the plain endpoints, which is logged like
            // any other exception.
            e.printStackTrace()
            if (!isPlainResp) {
                AppLogger.logDebug("inside exception")
            }
            // The contains checks use substrings, so any path that includes either data-lake path
            // is not passed to DataLakeLogger.logException. This keeps a failure of those
            // endpoints from being reported back through the same logger.
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                DataLakeLogger.logException(AppContextHolder.context, e)
            }
            // The debug line is written before the data-lake report for encrypted calls and after
            // it for plain ones. Only the order differs.
            if (isPlainResp) {
                AppLogger.logDebug("inside exception")
            }
            // Both cases use code 9999 and differ only in the description. For example, a socket
            // timeout (an IOException) gets network_default_err, while a Gson or cast failure gets
            // our_engineers_look_err.
            when (e) {
                is IOException -> ApiResult.ErrorResult(
                    code = 9999,
                    description = AppContextHolder.context.getString(R.string.network_default_err),
                    message = AppContextHolder.context.getString(R.string.looks_like_prb)
                )
                else -> ApiResult.ErrorResult(
                    code = 9999,
                    description = AppContextHolder.context.getString(R.string.our_engineers_look_err),
                    message = AppContextHolder.context.getString(R.string.looks_like_prb)
                )
            }
        }
    }
    // Every route above yields a value rather than throwing, so unless a call inside the catch
    // throws, the collector gets exactly one emission per call.
    emit(result)
}
