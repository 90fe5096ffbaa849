/*
 * Makes one API call chosen by an ApiEndpoint and emits its outcome as a single ApiResult to a
 * flow collector. invoke runs doRequest, which sends the request one of two ways: a plain call
 * with a String request for the lookup endpoints, or a POST of a BaseRequest whose data is
 * encrypted first. Replies go to handleJsonElement or handleEncrypted, which parse the body with
 * lenient Gson into BaseResponseNew<CcSendOTPResponse>. HTTP failures, empty bodies and thrown
 * exceptions become ErrorResult values, with messages taken from the repository or from string
 * resources, and most are logged through DataLakeLogger. Coroutine cancellation is rethrown, not
 * turned into a result.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import repository.ApiRepository
import retrofit2.Response
import network.ApiResult
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcSendOTPResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * The request must be a String for the lookup endpoints and a BaseRequest for all others; a wrong
 * type fails the cast with ClassCastException, which doRequest turns into a 9999 error.
 */
class SendOtpRequestFlow(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?
) {
    /**
     * Emits exactly one value per call. Failures arrive as ErrorResult rather than as exceptions
     * in the flow, except cancellation.
     */
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<ApiResult<BaseResponseNew<CcSendOTPResponse>>>
    ) {
        val result = doRequest()
        collector.emit(result)
    }

    private suspend fun doRequest(): ApiResult<BaseResponseNew<CcSendOTPResponse>> {
        // Read before the try so the catch blocks can pass the path to handleException.
        val endpointPath = endpoint.endPath
        return try {
            when (endpoint) {
                ApiEndpoint.FETCH_CITY_STATE -> {
                    val r = repository.apiService.fetchCityState(endpoint, request as String)
                    handleJsonElement(r, endpointPath)
                }

                ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                ApiEndpoint.GOOGLE_PLACE_API,
                ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val r = repository.apiService.fetchExternal(endpoint, request as String)
                    handleJsonElement(r, endpointPath)
                }

                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    try {
                        val baseReq = request as BaseRequest
                        // The request's data is overwritten in place with its ciphertext, so
                        // invoking this instance a second time would encrypt data that is already
                        // encrypted.
                        baseReq.data = AesCipher.encrypt(baseReq.data, null)

                        // No wrapped key is sent here, and handleEncrypted receives a null key to
                        // match.
                        val r = repository.apiService.postEncrypted(endpoint, baseReq, null)
                        handleEncrypted(r, endpointPath, null)
                    } catch (ex: CancellationException) {
                        throw ex
                    }
                }

                else -> {
                    // A fresh key is made for every call. It encrypts the payload, travels
                    // RSA-wrapped with the request, and is passed unwrapped to handleEncrypted to
                    // decrypt the reply.
                    val key = CryptoHelper.randomAlphanumeric()
                    try {
                        val baseReq = request as BaseRequest
                        baseReq.data = CryptoHelper.encryptAes(baseReq.data, key)

                        val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                        val r = repository.apiService.postEncrypted(endpoint, baseReq, encryptedKey)
                        handleEncrypted(r, endpointPath, key)
                    } catch (ex: CancellationException) {
                        throw ex
                    }
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            handleException(ex, endpointPath)
        }
    }

    // ---------- Response handlers ----------

    private suspend fun handleJsonElement(
        resp: Response<JsonElement>,
        endPath: String
    ): ApiResult<BaseResponseNew<CcSendOTPResponse>> {

        // Only 2xx statuses count as success. A missing body maps to 909099. Any other status is
        // logged and mapped through the repository, without the 503 error-body parsing that
        // httpFailure does.
        return when {
            resp.isSuccessful() -> {
                val raw = resp.body()
                if (raw != null) {
                    val type = object :
                        TypeToken<BaseResponseNew<CcSendOTPResponse>>() {}.type
                    // A JSON shape that does not fit the target type makes Gson throw. doRequest's
                    // generic catch then yields a 9999 result.
                    val gson = GsonBuilder().setLenient().create()
                    val data: BaseResponseNew<CcSendOTPResponse> =
                        gson.fromJson(raw, type)

                    AppLogger.logDebug("data === before return $data")

                    ApiResult.SuccessResult(resp.code(), data)
                } else {
                    DataLakeLogger.logScreenError(AppContextHolder.context(),
                        "909099 - Received null body", "", endPath, null)
                    ApiResult.ErrorResult(909099, repository.errorMessageFor(909099),null,repository.genericErrorMessageFor(909099))
                }
            }

            else -> {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    "${resp.code()} - ${repository.errorMessageFor(resp.code())}",
                    "",
                    endPath,
                    null
                )
                ApiResult.ErrorResult(resp.code(), repository.errorMessageFor(resp.code()),null,repository.genericErrorMessageFor(resp.code()))
            }
        }
    }

    private suspend fun handleEncrypted(
        resp: Response<EncryptedResponse>,
        endPath: String,
        key: String?
    ): ApiResult<BaseResponseNew<CcSendOTPResponse>> {

        return when {
            resp.isSuccessful() -> {
                val raw = resp.body()
                if (raw != null) {
                    // The decryption mode is picked by comparing paths. The certificate endpoint
                    // is decrypted with a null key, and every other endpoint with the per-call
                    // key, the ciphertext carrying its IV as a prefix.
                    val decrypted = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        AesCipher.decrypt(raw.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(raw.response, key)
                    }

                    AppLogger.logDebug("data === $decrypted")

                    when {
                        // The literal "{}" is tested before isEmpty. Both map to 909090 and differ
                        // only in the logged text.
                        decrypted == "{}" -> {
                            DataLakeLogger.logScreenError(AppContextHolder.context(),
                                "909090 - Received Empty {} body", "", endPath, null)
                            ApiResult.ErrorResult(909090,repository.errorMessageFor(909090),null,repository.genericErrorMessageFor(909090))
                        }

                        decrypted.isEmpty() -> {
                            DataLakeLogger.logScreenError(AppContextHolder.context(),
                                "909090 - Received Empty body", "", endPath, null)
                            ApiResult.ErrorResult(909090,repository.errorMessageFor(909090),null,repository.genericErrorMessageFor(909090))
                        }

                        else -> {
                            val type = object :
                                TypeToken<BaseResponseNew<CcSendOTPResponse>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val parsed: BaseResponseNew<CcSendOTPResponse> =
                                gson.fromJson(decrypted, type)
                            ApiResult.SuccessResult(resp.code(), parsed)
                        }
                    }
                } else {
                    DataLakeLogger.logScreenError(AppContextHolder.context(),
                        "909099 - Received null body", "", endPath, null)
                    ApiResult.ErrorResult(909099, repository.errorMessageFor(909099),null,repository.genericErrorMessageFor(909099))
                }
            }

            else -> httpFailure(resp, endPath)
        }
    }

    // ---------- Error handlers ----------

    private fun httpFailure(resp: Response<*>, endPath: String): ApiResult<BaseResponseNew<CcSendOTPResponse>> {
        // 503 is the only status whose error body is read. For example, a 404 is logged and
        // returns ErrorResult(404, errorMessageFor(404), null, genericErrorMessageFor(404)). A 503
        // instead uses statusDes and statusMsg from the body and is not logged to DataLakeLogger.
        return if (resp.code() != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context(),
                "${resp.code()} - ${repository.errorMessageFor(resp.code())}",
                "",
                endPath ,
                null
            )
            ApiResult.ErrorResult(resp.code(), repository.errorMessageFor(resp.code()),null,repository.genericErrorMessageFor(resp.code()))
        } else {
            // errorBody can be read only once; string() consumes it.
            val err: ResponseBody? = resp.errorBody()
            if (err != null) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    val httpErrorResponse = gson.fromJson(
                        err.string(),
                        HttpErrorResponse::class.java
                    )
                    ApiResult.ErrorResult(resp.code(), httpErrorResponse.statusDes, null, httpErrorResponse.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A 503 body that cannot be parsed falls back to the repository messages, just
                    // like a 503 with no body.
                    ApiResult.ErrorResult(resp.code(), repository.errorMessageFor(resp.code()),null,repository.genericErrorMessageFor(resp.code()))
                }
            } else {
                ApiResult.ErrorResult(resp.code(), repository.errorMessageFor(resp.code()),null,repository.genericErrorMessageFor(resp.code()))
            }
        }
    }

    /**
     * Every exception caught by doRequest ends here with code 9999, whatever failed: the network,
     * a cast, decryption or Gson parsing.
     */
    private fun handleException(ex: Exception, endPath: String): ApiResult<BaseResponseNew<CcSendOTPResponse>> {
        ex.printStackTrace()
        AppLogger.logDebug("inside exception")

        // Paths containing either data-lake endpoint skip logException, so failures of those calls
        // are not reported through DataLakeLogger.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
            && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context(), ex)
        }

        // Only IOException, such as a timeout or a dropped connection, gets the network message.
        // Every other exception gets the general message; both share the same second message.
        return if (ex is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.network_default_err),null,
                AppContextHolder.context().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.our_engineers_look_err),null,
                AppContextHolder.context().getString(R.string.looks_like_prb)
            )
        }
    }
}
