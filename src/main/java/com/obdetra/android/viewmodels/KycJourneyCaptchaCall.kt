/*
 * Runs one network call for a chosen ApiEndpoint and turns its outcome into a single ApiResult
 * that is emitted to a flow collector. execute picks a path by endpoint. A few endpoints send a
 * plain string and get raw JSON back. The public-certificate endpoint is encrypted without a
 * per-call key. Every other endpoint is encrypted with a fresh random key, which is RSA-wrapped
 * and sent with the request. Replies pass through handleNonEncrypted or handleEncrypted, which
 * decrypt where needed and parse with lenient Gson, while HTTP failures and thrown exceptions
 * become ErrorResult values with numeric codes. Encrypted paths overwrite req.data in place, so
 * reusing one request instance would encrypt data that is already encrypted.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.GetCaptchaResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Flow body that calls [endpoint] through [repository] and emits the parsed captcha response.
 */
internal class KycJourneyCaptchaCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?,
) {

    /**
     * Emits exactly one value per invocation; a rethrown cancellation propagates instead of being
     * emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<GetCaptchaResponse>>>) {
        collector.emit(execute())
    }

    /**
     * request must match the branch: a String for the plain endpoints and a BaseRequest for all
     * others. Otherwise the cast throws inside the try and is mapped as a non-IO failure with code
     * 9999.
     */
    private suspend fun execute(): ApiResult<BaseResponseNew<GetCaptchaResponse>> {
        val endPath = endpoint.endPath

        return when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> try {
                val service = repository.apiService
                // The string is sent as-is; the raw JsonElement reply is parsed afterwards against
                // the BaseResponseNew<GetCaptchaResponse> type token.
                val resp = service.fetchCityState(endpoint, request as String)
                handleNonEncrypted(resp, endPath, object : TypeToken<BaseResponseNew<GetCaptchaResponse>>() {}.type)
            } catch (e: Exception) {
                handleUnencryptedException(e, endPath)
            }

            // These three endpoints share one external call and the same unencrypted handling.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> try {
                val service = repository.apiService
                val resp = service.fetchExternal(endpoint, request as String)
                handleNonEncrypted(resp, endPath, object : TypeToken<BaseResponseNew<GetCaptchaResponse>>() {}.type)
            } catch (e: Exception) {
                handleUnencryptedException(e, endPath)
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                val req = request as BaseRequest
                // The data field is replaced in place with its ciphertext; a null key is passed
                // here, unlike the per-call key of the else branch.
                req.data = AesCipher.encrypt(req.data, null)
                val service = repository.apiService
                // No wrapped key is sent, and handleEncrypted gets a null key to match.
                val resp = service.postEncrypted(endpoint, req, null)
                handleEncrypted(resp, endPath, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleException(e, endPath)
            }

            else -> {
                // One key per call does three jobs: it encrypts the request, it is wrapped with
                // RSA for the server, and it decrypts the reply. The same value must flow through
                // all three steps.
                val secretKey = CryptoHelper.randomString()
                try {
                    val req = request as BaseRequest
                    req.data = CryptoHelper.encryptAes(req.data, secretKey)
                    val service = repository.apiService
                    val publicKey = AesCipher.encryptKeyWithRsa(secretKey)
                    val resp = service.postEncrypted(endpoint, req, publicKey)
                    handleEncrypted(resp, endPath, secretKey)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleException(e, endPath)
                }
            }
        }
    }

    /**
     * Maps a plain JSON reply. A success with a body becomes SuccessResult with the HTTP code. A
     * success without a body becomes error 909099. Any non-2xx code becomes an error with that
     * code, e.g. 404 gives code 404 with the repository texts for 404. Unlike handleEncrypted, it
     * has no 503 error-body parsing.
     */
    private fun handleNonEncrypted(
        response: Response<JsonElement>,
        endPath: String,
        type: Type,
    ): ApiResult<BaseResponseNew<GetCaptchaResponse>> {
        var apiResult: ApiResult<BaseResponseNew<GetCaptchaResponse>>
        if (response.isSuccessful()) {
            val body = response.body()
            if (body == null) {
                DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", endPath, null)
                apiResult = ApiResult.ErrorResult(
                    message = repository.genericErrorMessageFor(909099),
                    code = 909099,
                    description = repository.errorMessageFor(909099),
                )
            } else {
                // Lenient Gson tolerates loosely formed JSON. A syntax failure thrown here leaves
                // this method and reaches the caller's catch.
                val data = GsonBuilder().setLenient().create()
                    .fromJson<BaseResponseNew<GetCaptchaResponse>>(body, type)
                AppLogger.logDebug(message = "data === before return $data")
                apiResult = ApiResult.SuccessResult(response.code(), data)
            }
        } else {
            val httpCode = response.code()
            DataLakeLogger.logScreenError(AppContextHolder.context(), "$httpCode - ${repository.errorMessageFor(httpCode)}", "", endPath, null)
            apiResult = ApiResult.ErrorResult(
                message = repository.genericErrorMessageFor(httpCode),
                code = httpCode,
                description = repository.errorMessageFor(httpCode),
            )
        }
        return apiResult
    }

    /**
     * Maps an encrypted reply. A null body gives 909099, and a decrypted body of "{}" or "" gives
     * 909090. Any other text is parsed into SuccessResult, and non-2xx codes go to
     * handleHttpError.
     */
    private fun handleEncrypted(
        response: Response<EncryptedResponse>,
        endPath: String,
        secretKey: String?,
    ): ApiResult<BaseResponseNew<GetCaptchaResponse>> {
        var apiResult: ApiResult<BaseResponseNew<GetCaptchaResponse>>
        if (response.isSuccessful()) {
            val encryptedResponse: EncryptedResponse = response.body()
                ?: run {
                    DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", endPath, null)
                    return ApiResult.ErrorResult(
                        message = repository.genericErrorMessageFor(909099),
                        code = 909099,
                        description = repository.errorMessageFor(909099),
                    )
                }

            // Decryption errors are not caught here; they propagate to execute's catch and become
            // code 9999.
            val dataStr = decryptBody(encryptedResponse.response, endPath, secretKey)
            AppLogger.logDebug(message = "data === $dataStr")

            // This check comes before the empty-string case, so each case logs its own text,
            // though both return 909090.
            if (dataStr == "{}") {
                DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty {} body", "", endPath, null)
                return ApiResult.ErrorResult(
                    message = repository.genericErrorMessageFor(909090),
                    code = 909090,
                    description = repository.errorMessageFor(909090),
                )
            }
            apiResult = if (dataStr.isEmpty()) {
                DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty body", "", endPath, null)
                ApiResult.ErrorResult(
                    message = repository.genericErrorMessageFor(909090),
                    code = 909090,
                    description = repository.errorMessageFor(909090),
                )
            } else {
                val res = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<GetCaptchaResponse>>(
                    dataStr,
                    object : TypeToken<BaseResponseNew<GetCaptchaResponse>>() {}.type
                )
                // The success code is the HTTP status, e.g. 200, not any code carried inside the
                // decrypted body.
                ApiResult.SuccessResult(response.code(), res)
            }
        } else {
            apiResult = handleHttpError(response, endPath)
        }
        return apiResult
    }

    /**
     * Chooses decryption by endPath. The public-certificate path uses decrypt with no key. Every
     * other path uses decryptPrefixedIv with the caller's secretKey, which is null only for the
     * public-certificate call.
     */
    private fun decryptBody(value: String, endPath: String, secretKey: String?): String {
        return if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
            AesCipher.decrypt(value, null)
        } else {
            AesCipher.decryptPrefixedIv(value, secretKey)
        }
    }

    /**
     * Only status 503 reads the error body. Any other failing code, e.g. 500, is logged and mapped
     * to the repository texts for that code. For 503, the body's statusMsg and statusDes become
     * the message and description. The repository texts are the fallback when there is no body or
     * parsing fails. A 503 is never sent to DataLakeLogger.
     */
    private fun handleHttpError(
        response: Response<*>,
        endPath: String,
    ): ApiResult<BaseResponseNew<GetCaptchaResponse>> {
        val httpCode = response.code()
        if (httpCode != 503) {
            DataLakeLogger.logScreenError(AppContextHolder.context(), "$httpCode - ${repository.errorMessageFor(httpCode)}", "", endPath, null)
            return ApiResult.ErrorResult(
                message = repository.genericErrorMessageFor(httpCode),
                code = httpCode,
                description = repository.errorMessageFor(httpCode),
            )
        }
        val errBody = response.errorBody()
        if (errBody == null) {
            return ApiResult.ErrorResult(
                message = repository.genericErrorMessageFor(httpCode),
                code = httpCode,
                description = repository.errorMessageFor(httpCode),
            )
        }
        return try {
            val gson = GsonBuilder().setLenient().create()
            // errBody.string() consumes the OkHttp body stream, so the body can be read only once.
            val errorResponse: HttpErrorResponse = gson.fromJson(errBody.string(), HttpErrorResponse::class.java)
            ApiResult.ErrorResult(
                message = errorResponse.statusMsg,
                code = httpCode,
                description = errorResponse.statusDes,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(
                message = repository.genericErrorMessageFor(httpCode),
                code = httpCode,
                description = repository.errorMessageFor(httpCode),
            )
        }
    }

    /**
     * Turns any thrown failure into code 9999. An IOException, such as a dropped connection, gets
     * the network text, and anything else gets the engineers text. Both carry the same
     * looks_like_prb message.
     */
    private fun handleException(
        e: Exception,
        endPath: String,
    ): ApiResult<BaseResponseNew<GetCaptchaResponse>> {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        // Failures on the data-lake send endpoints are not passed to logException. The match uses
        // contains, so any path that includes either end path is skipped.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context(), e)
        }
        val context = AppContextHolder.context()
        return if (e is IOException) {
            ApiResult.ErrorResult(9999, context.getString(R.string.network_default_err), message = context.getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, context.getString(R.string.our_engineers_look_err), message = context.getString(R.string.looks_like_prb))
        }
    }

    /**
     * Same mapping as handleException, used by the unencrypted branches; only the order of the
     * debug log differs.
     */
    private fun handleUnencryptedException(
        e: Exception,
        endPath: String,
    ): ApiResult<BaseResponseNew<GetCaptchaResponse>> {
        e.printStackTrace()
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context(), e)
        }
        AppLogger.logDebug(message = "inside exception")
        val context = AppContextHolder.context()
        return if (e is IOException) {
            ApiResult.ErrorResult(9999, context.getString(R.string.network_default_err), message = context.getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, context.getString(R.string.our_engineers_look_err), message = context.getString(R.string.looks_like_prb))
        }
    }
}
