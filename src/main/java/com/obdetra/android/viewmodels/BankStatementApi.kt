/*
 * Performs one API call and emits exactly one ApiResult to the flow collector. ApiCall picks a
 * path by endpoint: plain JSON fetches for the city-state, IFSC and Google endpoints, a null-key
 * cipher for the public certificate, and a fresh AES key wrapped with RSA for every other
 * endpoint. Each path turns the Retrofit response into ApiResultSuccess or ApiResultError, logging
 * most failures to DataLakeLogger, and exceptions become error results through handleException.
 * The encrypting paths overwrite the request's data field with ciphertext, so an ApiCall built on
 * a BaseRequest should be invoked only once; a second call would encrypt the ciphertext again.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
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
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds no state of its own and serves only as a container for ApiCall.
 */
class BankStatementApi {

    /**
     * The runtime type of apiRequest must match the endpoint: a String for the external fetch
     * endpoints and a BaseRequest for all others. A mismatch throws ClassCastException, which the
     * outer catch in invoke turns into a 9999 error result.
     */
    class ApiCall(
        private val endpoint: ApiEndpoint,
        private val repository: ApiRepository,
        private val apiRequest: Any?
    ) {
        /**
         * Declared as an operator so an instance can be called like a function with the
         * FlowCollector, for example from inside a flow builder. Every path is typed as
         * BaseResponseNew<VerifyTxnResponse>, whatever the endpoint returns.
         */
        suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<BaseResponseNew<VerifyTxnResponse>>>) {
            val apiEndPath = endpoint.endPath

            // Any Exception thrown by a path or by response parsing ends up in handleException, so
            // the collector receives an error value instead of an exception.
            val emitValue = try {
                when (endpoint) {
                    // **************************************************
                    // HANDLE STRING THINGS PARSING !!!
                    // **************************************************
                    ApiEndpoint.FETCH_CITY_STATE -> fetchCityState(apiEndPath)

                    // These three endpoints share the same plain fetch as FETCH_CITY_STATE, and
                    // their responses are parsed as BaseResponseNew<VerifyTxnResponse>.
                    ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                    ApiEndpoint.GOOGLE_PLACE_API,
                    ApiEndpoint.GOOGLE_GEOCODER_API -> fetchOther(apiEndPath)

                    // On these two encrypted paths, coroutine cancellation is returned as a 9999
                    // network-error result instead of propagating. On the external fetch paths it
                    // reaches handleException instead, which also logs it.
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                        publicCertificate(apiEndPath)
                    } catch (ex: CancellationException) {
                        cancelledResult()
                    }

                    // **************************************************
                    // DEFAULT CONTROL STATEMENT
                    // **************************************************
                    else -> try {
                        encryptedRequest(apiEndPath)
                    } catch (ex: CancellationException) {
                        cancelledResult()
                    }
                }
            } catch (ex: Exception) {
                // Runs only for exceptions not caught by the inner CancellationException handlers.
                handleException(ex, apiEndPath)
            }
            // Emitted after the try, so success and failure take the same single emit.
            flowCollector.emit(emitValue)
        }

        /**
         * The request String goes to fetchExternal unchanged, and no encryption or key header is
         * involved.
         */
        private suspend fun fetchCityState(apiEndPath: String): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
            val typeToken = object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}
            val apiResponse = repository.apiService.fetchExternal(endpoint, apiRequest as String)
            return jsonResult(apiResponse, apiEndPath, typeToken.type)
        }

        /**
         * Has the same body as fetchCityState; only the endpoint passed to fetchExternal differs.
         */
        private suspend fun fetchOther(apiEndPath: String): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
            val typeToken = object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}
            val apiResponse = repository.apiService.fetchExternal(endpoint, apiRequest as String)
            return jsonResult(apiResponse, apiEndPath, typeToken.type)
        }

        private suspend fun publicCertificate(apiEndPath: String): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
            val typeToken = object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}
            // The caller's BaseRequest is changed in place, so after this call its data field
            // holds ciphertext rather than the original payload.
            val payload = apiRequest as BaseRequest
            payload.data = AesCipher.encrypt(payload.data, null)
            // No RSA-wrapped key header is sent here. encryptedResult recognises this endpoint by
            // its path and decrypts the reply with a null key to match.
            val apiResponse = repository.apiService.postEncrypted(endpoint, payload, null)
            return encryptedResult(apiResponse, apiEndPath, null, typeToken.type)
        }

        // ***********************************************
        // DEFAULT CONTROLS
        // ***********************************************
        private suspend fun encryptedRequest(apiEndPath: String): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
            // A new random key is made for each call. It encrypts the request body, and the same
            // plain key is later passed to encryptedResult to decrypt the reply, so the request
            // and the response of one call share that key.
            val typeToken = object : TypeToken<BaseResponseNew<VerifyTxnResponse>>() {}
            val aesKey = CryptoHelper.randomString()
            val baseRequest = (apiRequest as BaseRequest)
            baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, aesKey)
            // Only this RSA-wrapped form of the key travels, as a header on postEncrypted; the
            // plain aesKey stays local to this call.
            val headerAesKey = AesCipher.encryptKeyWithRsa(aesKey)

            val apiResponse = repository.apiService.postEncrypted(endpoint, baseRequest, headerAesKey)
            return encryptedResult(apiResponse, apiEndPath, aesKey, typeToken.type)
        }

        // Cancelled encrypted calls are reported as network errors, without logging
        private fun cancelledResult(): ApiResult<BaseResponseNew<VerifyTxnResponse>> =
            ApiResultError(
                9999,
                AppContextHolder.getContext().getString(R.string.network_default_err),
                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )

        /**
         * A 2xx reply with a body is parsed with lenient Gson. A 2xx reply with a null body gives
         * error 909099, and a non-2xx reply uses its HTTP code; for example, a 404 yields
         * ApiResultError(404, errorMessageFor(404), genericErrorMessageFor(404)). Both failures
         * are logged to DataLakeLogger.
         */
        private fun jsonResult(
            apiResponse: Response<JsonElement>,
            apiEndPath: String,
            typeToken: Type
        ): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
            if (apiResponse.isSuccessful()) {
                val jsonElement = apiResponse.body()
                if (jsonElement != null) {
                    val gson = GsonBuilder().setLenient().create()
                    val data = gson.fromJson<BaseResponseNew<VerifyTxnResponse>>(jsonElement, typeToken)
                    AppLogger.logDebug(message = "data === before return $data")
                    return ApiResultSuccess(apiResponse.code(), data)
                } else {
                    val errorCode = 909099
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "$errorCode - Received null body",
                        "",
                        apiEndPath,
                        null
                    )
                    return ApiResultError(
                        errorCode, repository.errorMessageFor(errorCode), message = repository.genericErrorMessageFor(errorCode)
                    )
                }
            } else {
                val errorCode = apiResponse.code()
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "$errorCode - ${repository.errorMessageFor(errorCode)}",
                    "",
                    apiEndPath,
                    null
                )
                return ApiResultError(
                    errorCode,
                    repository.errorMessageFor(errorCode),
                    message = repository.genericErrorMessageFor(errorCode)
                )
            }
        }

        /**
         * Decrypts a successful encrypted reply and parses it. A null body gives 909099, and an
         * empty "{}" or "" result gives 909090. A 503 reply is read from its error body without
         * data-lake logging, and every other non-2xx reply logs and maps its HTTP code.
         */
        private fun encryptedResult(
            apiResponse: Response<EncryptedResponse>,
            apiEndPath: String,
            aesKey: String?,
            type: Type
        ): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
            if (apiResponse.isSuccessful()) {
                val encryptedResponse = apiResponse.body()
                if (encryptedResponse != null) {
                    val data: String

                    // DECRYPT THE SUCCESS RESPONSE
                    if (apiEndPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        // Chosen by comparing apiEndPath with the certificate path, which matches
                        // because invoke passes endpoint.endPath.
                        data = AesCipher.decrypt(encryptedResponse.response, null)
                    } else {
                        data = AesCipher.decryptPrefixedIv(encryptedResponse.response, aesKey)
                    }

                    AppLogger.logDebug(message = "data === $data")
                    // "{}" is checked before isEmpty only so the log text can tell the two apart;
                    // both return the same 909090 error.
                    if (data == "{}") {
                        val errorCode = 909090
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "$errorCode - Received Empty {} body",
                            "",
                            apiEndPath,
                            null
                        )
                        return ApiResultError(
                            errorCode,
                            repository.errorMessageFor(errorCode),
                            message = repository.genericErrorMessageFor(errorCode)
                        )
                    }
                    if (data.isEmpty()) {
                        val errorCode = 909090
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "$errorCode - Received Empty body",
                            "",
                            apiEndPath,
                            null
                        )
                        return ApiResultError(
                            errorCode,
                            repository.errorMessageFor(errorCode),
                            message = repository.genericErrorMessageFor(errorCode)
                        )
                    }
                    val gson = GsonBuilder().setLenient().create()
                    val obj = gson.fromJson<BaseResponseNew<VerifyTxnResponse>>(data, type)
                    return ApiResultSuccess(
                        apiResponse.code(),
                        obj
                    )
                } else {
                    val errorCode = 909099
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "$errorCode - Received null body",
                        "",
                        apiEndPath,
                        null
                    )
                    return ApiResultError(
                        errorCode,
                        repository.errorMessageFor(errorCode),
                        message = repository.genericErrorMessageFor(errorCode)
                    )
                }
            } else if (apiResponse.code() == 503) {
                // Unlike other failures, a 503 takes its texts from the server: statusDes becomes
                // the description and statusMsg the message.
                val errorCode = apiResponse.code()
                val errorBody = apiResponse.errorBody()
                if (errorBody != null) {
                    return try {
                        // The error body can be read only once, and any read or parse failure
                        // falls back to the repository's generic texts for 503.
                        val jsonStr = errorBody.string()
                        val gson = GsonBuilder().setLenient().create()
                        val errorResponse: HttpErrorResponse = gson.fromJson(jsonStr, HttpErrorResponse::class.java)
                        ApiResultError(
                            errorCode,
                            errorResponse.statusDes,
                            message = errorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResultError(
                            errorCode,
                            repository.errorMessageFor(errorCode),
                            message = repository.genericErrorMessageFor(errorCode)
                        )
                    }
                }
                // Also reached when the 503 reply has no error body; no data-lake entry is written
                // on either 503 branch.
                return ApiResultError(
                    errorCode,
                    repository.errorMessageFor(errorCode),
                    message = repository.genericErrorMessageFor(errorCode)
                )
            } else {
                // The HTTP code itself is the error code here, and errorMessageFor supplies both
                // the log text and the description.
                val errorCode = apiResponse.code()
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "$errorCode - ${repository.errorMessageFor(errorCode)}",
                    "",
                    apiEndPath,
                    null
                )
                return ApiResultError(
                    errorCode,
                    repository.errorMessageFor(errorCode),
                    message = repository.genericErrorMessageFor(errorCode)
                )
            }
        }

        /**
         * Always returns code 9999. Only the message text depends on whether the exception is an
         * IOException.
         */
        private fun handleException(
            exception: Exception,
            apiEndPath: String
        ): ApiResult<BaseResponseNew<VerifyTxnResponse>> {
            exception.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            // Matched with contains on the path, so exceptions from the two data-lake endpoints
            // are never passed to DataLakeLogger.logException.
            if (!apiEndPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !apiEndPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                DataLakeLogger.logException(AppContextHolder.getContext(), exception)
            }
            // An IOException gets the network-error text; anything else, such as a
            // ClassCastException from a mismatched request type or a Gson parse failure, gets the
            // generic error text.
            return if (exception is IOException) {
                ApiResultError(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } else {
                ApiResultError(
                    9999,
                    AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            }
        }
    }
}
