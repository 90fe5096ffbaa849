/*
 * Runs one backend call for an ApiEndpoint and emits the outcome as a single ApiResult to a flow
 * collector. invoke calls fetch, which picks a transport by endpoint: plain JSON paths that read
 * requestData as a String, a certificate path encrypted without a session key, and a default path
 * that encrypts BaseRequest.data with a fresh random key and sends that key wrapped. Each path
 * hands the Retrofit response to a handler that decrypts if needed, rejects null or empty bodies
 * and parses with lenient Gson into BaseResponseNew<JSONObject>. Exceptions other than
 * cancellation go to handleException, which logs them and returns code 9999.
 */
package com.obdetra.android.viewmodels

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
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import repository.ApiRepository
import app.context.AppContextHolder
import app.security.CryptoHelper
import network.ApiResult
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * requestData must be a String for the plain JSON endpoints and a BaseRequest for all others. A
 * wrong type throws ClassCastException inside fetch's try, so it ends as a 9999 error with the
 * engineers text, not the network text.
 */
class LoginApiFlowBody(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?
) {

    /**
     * Being an operator, an instance can be called like a function with the collector of a flow
     * builder.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>
    ) {
        // Failures inside fetch other than cancellation become an ErrorResult instead of
        // propagating, so each invocation that is not cancelled emits one result.
        val result = fetch()
        collector.emit(result)
    }


    // -------------------- CORE REQUEST --------------------

    private suspend fun fetch(): ApiResult<BaseResponseNew<JSONObject>> {

        // Read once and passed to every handler, where it labels logged errors and decides which
        // decryption applies.
        val endPath = endpoint.endPath

        // Endpoints not named in a branch fall to else, which uses the session-key encrypted flow.
        return when (endpoint) {

            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val res = repository.apiService
                        .fetchCityState(endpoint, requestData as String)
                    handleJsonResponse(res, endPath)
                } catch (e: CancellationException) {
                    // CancellationException is an Exception, so without this rethrow the generic
                    // catch below would turn coroutine cancellation into an ErrorResult.
                    throw e
                } catch (e: Exception) {
                    // reportFirst = true sends the data-lake report before the debug log.
                    handleException(e, reportFirst = true)
                }
            }

            // These three share fetchExternal and handleLooseResponse, so they get the same
            // parsing and error codes as FETCH_CITY_STATE.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val res = repository.apiService
                        .fetchExternal(endpoint, requestData as String)
                    handleLooseResponse(res, endPath)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleException(e, reportFirst = true)
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val baseRequest = requestData as BaseRequest
                    val plainData = baseRequest.data

                    // data holds ciphertext only while the request is sent. The finally puts
                    // plainData back even when encrypt or the post throws, so the caller's
                    // BaseRequest keeps its plaintext afterwards, while the outer catch still
                    // receives the exception.
                    val res = try {
                        baseRequest.data =
                            AesCipher.encrypt(plainData, null)

                        // No wrapped key is sent for this endpoint.
                        repository.apiService
                            .postEncrypted(endpoint, baseRequest, null)
                    } finally {
                        baseRequest.data = plainData
                    }

                    // A null key is fine here because handleEncryptedResponse selects the
                    // certificate decryption by endPath, not by the key.
                    handleEncryptedResponse(
                        res,
                        endPath,
                        key = null
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleException(e)
                }
            }

            else -> {
                // A new key per call, created before the try so the same value encrypts the
                // request and is later passed to handleEncryptedResponse to decrypt the reply.
                val key = CryptoHelper.randomAlphanumeric()
                try {
                    val baseRequest = requestData as BaseRequest
                    val plainData = baseRequest.data

                    val res = try {
                        baseRequest.data =
                            CryptoHelper.encryptAes(plainData, key)

                        // The session key goes with the request as encodedEKey, in the form
                        // encryptKeyWithRsa returns.
                        val encodedEKey = AesCipher.encryptKeyWithRsa(key)

                        repository.apiService
                            .postEncrypted(endpoint, baseRequest, encodedEKey)
                    } finally {
                        baseRequest.data = plainData
                    }

                    handleEncryptedResponse(res, endPath, key = key)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleException(e)
                }
            }
        }
    }


    // -------------------- RESPONSE HANDLERS --------------------

    private fun handleJsonResponse(
        response: Response<JsonElement>,
        endPath: String
    ): ApiResult<BaseResponseNew<JSONObject>> {

        // Cases: a 2xx response with a body is parsed, a 2xx response without a body gives 909099,
        // and any other code is logged and returned with the repository's texts for that code.
        if (response.isSuccessful()) {
            val body = response.body()

            if (body != null) {
                // The anonymous TypeToken subclass keeps the JSONObject type argument at runtime;
                // a plain class literal would lose it to erasure.
                val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                // A body that cannot be mapped makes Gson throw, and that exception is caught in
                // fetch and becomes a 9999 result.
                val parsed = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson<BaseResponseNew<JSONObject>>(body, type)

                AppLogger.logDebug(
                    message = "data === before return $parsed"
                )

                return ApiResult.SuccessResult(
                    response.code(),
                    parsed
                )

            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )

                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }

        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "",
                endPath,
                null
            )

            return ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        }
    }

    private fun handleLooseResponse(
        response: Response<JsonElement>,
        endPath: String
    ): ApiResult<BaseResponseNew<JSONObject>> {

        // Delegates unchanged, so every input gets exactly the handling of handleJsonResponse.
        return handleJsonResponse(response, endPath)
    }

    private fun handleEncryptedResponse(
        response: Response<EncryptedResponse>,
        endPath: String,
        key: String?,
        isEncrypted: Boolean = true
    ): ApiResult<BaseResponseNew<JSONObject>> {

        // Same shape as handleJsonResponse, plus decryption, empty-payload checks and separate
        // handling of 503.
        if (response.isSuccessful()) {

            val body = response.body()

            if (body != null) {

                // The public certificate response uses its own decryption without a session key
                val decrypted =
                    if (isEncrypted) {
                        // Equal endPath strings mean the certificate endpoint, which is decrypted
                        // without a session key.
                        if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                            AesCipher.decrypt(body.response, null)
                        } else {
                            // Uses the session key generated in fetch for this same call.
                            AesCipher.decryptPrefixedIv(body.response, key)
                        }
                    } else {
                        body.response
                    }

                AppLogger.logDebug(
                    message = "data === $decrypted"
                )

                // Checked in this order, both giving 909090: "{}" fails here, "" fails at the next
                // check. A whitespace-only string passes both and reaches Gson.
                if (decrypted == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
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
                }

                if (decrypted.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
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

                // Same runtime type capture as in handleJsonResponse, here parsing the decrypted
                // String.
                val type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                val parsed = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson<BaseResponseNew<JSONObject>>(decrypted, type)

                // The HTTP code, for example 200, is passed through with the parsed body.
                return ApiResult.SuccessResult(
                    response.code(),
                    parsed
                )

            } else {
                // Null body after a 2xx response; reported with the same code and texts as in
                // handleJsonResponse.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )

                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }

        } else {

            // A 503 is not reported to DataLakeLogger; its texts come from the server's error body
            // when that body can be read.
            if (response.code() == 503) {

                val error = response.errorBody()

                if (error == null) {

                    return ApiResult.ErrorResult(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )

                } else {

                    return try {

                        // string() reads the error body stream. An empty body makes fromJson
                        // return null, so reading err.statusDes throws, and the catch below
                        // supplies the repository texts instead.
                        val err =
                            GsonBuilder()
                                .setLenient()
                                .create()
                                .fromJson(
                                    error.string(),
                                    HttpErrorResponse::class.java
                                )

                        ApiResult.ErrorResult(
                            response.code(),
                            err.statusDes,
                            message = err.statusMsg
                        )

                    } catch (e: Exception) {

                        e.printStackTrace()

                        ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                }

            } else {

                // Any other failing code, for example 401 or 500, is logged and then returned with
                // that code.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )

                return ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        }
    }

    // Plain JSON calls report the exception before the debug log, encrypted calls after it
    private fun handleException(
        e: Exception,
        reportFirst: Boolean = false
    ): ApiResult<BaseResponseNew<JSONObject>> {

        e.printStackTrace()

        if (!reportFirst) {
            AppLogger.logDebug(
                message = "inside exception"
            )
        }

        // Any endPath that contains either data-lake path skips the DataLakeLogger.logException
        // report; the debug log and the returned error still happen.
        val endPath = endpoint.endPath

        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context, e)
        }

        if (reportFirst) {
            AppLogger.logDebug(
                message = "inside exception"
            )
        }

        // Both branches return 9999 with the looks_like_prb message. Only the first text differs:
        // an IOException such as a timeout gets network_default_err, and anything else, such as a
        // Gson parse failure, gets our_engineers_look_err.
        return if (e is IOException) {

            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )

        } else {

            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.our_engineers_look_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        }
    }
}
