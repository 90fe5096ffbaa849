/*
 * Runs one network call for a given ApiEndpoint and hands exactly one ApiResult wrapping a
 * BaseResponseNew<JSONObject> to a flow collector. invoke calls execute, which chooses a transport
 * by endpoint. City/state and external lookups go out as plain JSON. The public certificate call
 * is encrypted without a per-call key. Every other endpoint gets a fresh random key that encrypts
 * the payload and is itself RSA-encrypted and sent along. Replies go through processJsonResponse
 * or processEncryptedResponse, and exceptions caught in execute go to handleException or the
 * cancellation branches, so transport, parsing and cast failures come back as an ErrorResult
 * rather than propagating to the collector.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import retrofit2.Response
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.ApiEndpoint.FETCH_CITY_STATE
import app.util.ApiEndpoint.FETCH_IFSC_CODE_DETAILS
import app.util.ApiEndpoint.GET_PUBLIC_CERTIFICATE
import app.util.ApiEndpoint.GOOGLE_GEOCODER_API
import app.util.ApiEndpoint.GOOGLE_PLACE_API
import app.util.ApiEndpoint.SEND_DATA_LAKE_LOGIN
import app.util.ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

class SendOtpFlow(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?
) {
    /**
     * Each call sends one request and emits one result, whether it is a success or an error.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>) {
        collector.emit(execute())
    }

    private suspend fun execute(): ApiResult<BaseResponseNew<JSONObject>> {
        // endPath is read once and reused: the response parsers use it in their log entries, and
        // processEncryptedResponse also uses it to choose the decryption mode.
        val endPath = endpoint.endPath
        return when (endpoint) {
            // The request must be a String here. Any other type throws ClassCastException, which
            // the catch below sends to handleException. Because that is not an IOException, the
            // result carries code 9999 with the our_engineers_look_err text.
            FETCH_CITY_STATE -> {
                try {
                    val response =
                        repository.apiService.fetchCityState(endpoint, request as String)
                    processJsonResponse(
                        response, endPath,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    )
                } catch (e: Exception) {
                    handleException(e, endPath)
                }
            }

            // These three endpoints share fetchExternal and the same plain JSON parsing as the
            // city/state call. They also have the same String cast requirement.
            FETCH_IFSC_CODE_DETAILS, // Bank
            GOOGLE_PLACE_API,
            GOOGLE_GEOCODER_API -> {
                try {
                    val response =
                        repository.apiService.fetchExternal(endpoint, request as String)
                    processJsonResponse(
                        response, endPath,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    )
                } catch (e: Exception) {
                    handleException(e, endPath)
                }
            }

            GET_PUBLIC_CERTIFICATE -> {
                try {
                    // The request must be a BaseRequest. Its data field is overwritten in place
                    // with ciphertext, so the caller's object is changed. A second invoke on the
                    // same instance would encrypt the already encrypted data.
                    val baseRequest = request as BaseRequest
                    // A null key is used both here and in AesCipher.decrypt at the response side.
                    // processEncryptedResponse picks that decrypt call by matching
                    // GET_PUBLIC_CERTIFICATE.endPath, so the two sides have to change together.
                    baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                    val response =
                        repository.apiService.postEncrypted(endpoint, baseRequest, null)
                    processEncryptedResponse(
                        response, endPath, null,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    )
                } catch (e: CancellationException) {
                    // A cancellation is turned into the same 9999 network error text that
                    // handleException gives an IOException. Unlike that path, it prints no stack
                    // trace and sends nothing to DataLakeLogger.
                    val errResponse =
                        ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    errResponse
                } catch (e: Exception) {
                    handleException(e, endPath)
                }
            }

            else -> {
                // A new key is made for each call and kept outside the try. The same string is
                // then passed to processEncryptedResponse, because it both encrypts the payload
                // and decrypts the reply.
                val encryptionKey = CryptoHelper.randomAlphanumeric()
                try {
                    val baseRequest = request as BaseRequest
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, encryptionKey)
                    // The key travels with the request only in RSA-encrypted form. It is passed to
                    // postEncrypted as a separate argument next to the encrypted body.
                    val encryptedKey =
                        AesCipher.encryptKeyWithRsa(encryptionKey)
                    val response =
                        repository.apiService.postEncrypted(
                            endpoint,
                            baseRequest,
                            encryptedKey
                        )
                    processEncryptedResponse(
                        response, endPath, encryptionKey,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    )

                } catch (e: CancellationException) {
                    val errResponse =
                        ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                            9999,
                            AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    errResponse
                } catch (e: Exception) {
                    handleException(e, endPath)
                }
            }
        }
    }

    //// Parse Without Encryption
    private fun processJsonResponse(
        response: Response<JsonElement>,
        endPath: String,
        receivedType: Type
    ): ApiResult<BaseResponseNew<JSONObject>> {
        // Any non-2xx status goes to the else branch. There the body is not read at all, and only
        // the status code drives the messages.
        return if (response.isSuccessful) {
            val jsonData = response.body()

            // A 2xx reply with no body becomes the synthetic code 909099 instead of a success
            // holding null data.
            jsonData?.let {
                val gson = GsonBuilder().serializeNulls().create()
                val data = gson.fromJson<BaseResponseNew<JSONObject>>(jsonData, receivedType)

                AppLogger.logDebug("data === before return $data")
                // This return leaves processJsonResponse directly from inside let, so the run
                // block below only runs when the body is null.
                return ApiResult.SuccessResult(response.code(), data)
            } ?: run { //Handle null body
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )

                ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // Example: a 404 is logged as "404 - " followed by errorMessageFor(404), then returned
            // as ErrorResult(404, errorMessageFor(404), genericErrorMessageFor(404)).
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
                message = repository.genericErrorMessageFor(response.code())
            )
        }
    }

    //// Parse Encryption
    private fun processEncryptedResponse(
        response: Response<EncryptedResponse>,
        endPath: String,
        encryptionKey: String?,
        receivedType: Type
    ): ApiResult<BaseResponseNew<JSONObject>> {

        return if (response.isSuccessful) {
            val jsonData = response.body()

            jsonData?.let {
                // The decryption mode is chosen by comparing endPath to
                // GET_PUBLIC_CERTIFICATE.endPath. The null-key decrypt pairs with the null-key
                // encrypt in execute, and every other endpoint uses the per-call key.
                val decrptedString = if (endPath == GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(jsonData.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(jsonData.response, encryptionKey)
                }

                AppLogger.logDebug("data === $decrptedString")

                // A decrypted "{}" and an empty string both map to 909090. The two cases write
                // different log text, so the logs can tell them apart while callers cannot.
                if (decrptedString == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )

                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                } else if (decrptedString.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty body",
                        "",
                        endPath,
                        null
                    )

                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                }

                val gson = GsonBuilder().serializeNulls().create()
                // Malformed decrypted JSON makes fromJson throw here. The exception is not caught
                // in this method, so it reaches execute's catch and becomes a 9999
                // our_engineers_look_err result.
                val data =
                    gson.fromJson<BaseResponseNew<JSONObject>>(decrptedString, receivedType)

                return ApiResult.SuccessResult(response.code(), data)

            } ?: run { //Handle null body
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )

                ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // A 503 is handled apart from other errors. The server's error body is shown through
            // its statusDes and statusMsg, and nothing is sent to DataLakeLogger on this path.
            if (response.code() == 503) {
                response.errorBody()?.let { errorBody ->
                    try {
                        val gson = GsonBuilder().serializeNulls().create()
                        // errorBody.string() reads the error body. If the body is missing, or Gson
                        // fails to parse it, the result falls back to the repository messages for
                        // 503.
                        val errData: HttpErrorResponse = gson.fromJson(
                            errorBody.string(),
                            HttpErrorResponse::class.java
                        )
                        val data = ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                            response.code(),
                            errData.statusDes,
                            message = errData.statusMsg
                        )

                        data
                    } catch (e: Exception) {
                        e.printStackTrace()

                        ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } ?: ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            } else {
                // Every other non-success status is logged and mapped the same way as in
                // processJsonResponse.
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
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        }
    }

    private fun handleException(
        e: Exception,
        endPath: String
    ): ApiResult<BaseResponseNew<JSONObject>> {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")

        // The match uses contains, so any endPath holding either data lake path as a substring
        // skips DataLakeLogger.logException. Every other exception passed in is reported there.
        if (endPath.contains(SEND_DATA_LAKE_LOGIN.endPath)
            || endPath.contains(SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            // DataLake API Exception
        } else {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
        }
        // Both branches return code 9999, so callers can tell a network failure from any other
        // failure only by the message text. An IOException gets network_default_err. Anything
        // else, such as a cast, crypto or Gson error, gets our_engineers_look_err.
        return if (e is IOException) {
            val errorData = ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                9999,
                AppContextHolder.getContext()
                    .getString(R.string.network_default_err),
                message = AppContextHolder.getContext()
                    .getString(R.string.looks_like_prb)
            )
            errorData
        } else {
            val errorData = ApiResult.ErrorResult<BaseResponseNew<JSONObject>>(
                9999,
                AppContextHolder.getContext()
                    .getString(R.string.our_engineers_look_err),
                message = AppContextHolder.getContext()
                    .getString(R.string.looks_like_prb)
            )
            errorData
        }
    }
}
