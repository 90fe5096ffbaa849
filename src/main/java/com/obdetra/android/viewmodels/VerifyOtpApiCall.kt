/*
 * Performs one OTP-verification request for an ApiEndpoint and emits a single ApiResult typed to
 * BaseResponseNew<VerifyOtpForAlreadyLoginResponse>. callApi picks the transport by endpoint.
 * City/state and the three external lookups use plain JSON. GET_PUBLIC_CERTIFICATE uses null-key
 * encryption, and all others use a fresh RSA-wrapped session key. Plain replies go to parsePlain
 * and encrypted ones to parseEncrypted. Both share emptyBody, and parseEncrypted hands HTTP
 * failures to httpError. Thrown exceptions other than cancellation are turned into results by
 * exceptionResult.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * requestData must be a String for the four JSON endpoints and a BaseRequest otherwise. A
 * BaseRequest has its data replaced with ciphertext during the call.
 */
class VerifyOtpApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?
) {

    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>>
    ) {
        // If callApi rethrows a CancellationException, it escapes here and nothing is emitted.
        collector.emit(callApi())
    }

    private suspend fun callApi(): ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>> {
        val endPoint = endpoint.endPath

        // CancellationException is itself an Exception. Each branch therefore catches it first and
        // rethrows it before the general handler could turn it into an error result.
        return when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                // Unencrypted request and response
                try {
                    val service = repository.apiService
                    val resp = service.fetchCityState(endpoint, requestData as String)
                    parsePlain(resp, endPoint, object : TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Plain endpoints write the debug log after the data-lake report, and
                    // encrypted ones write it before.
                    exceptionResult(e, endPoint, logBeforeReport = false)
                }
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val service = repository.apiService
                    val resp = service.fetchExternal(endpoint, requestData as String)
                    parsePlain(resp, endPoint, object : TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionResult(e, endPoint, logBeforeReport = false)
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val request = requestData as BaseRequest
                    // Encrypted without a session key
                    val encryptedData = AesCipher.encrypt(request.data, null)
                    request.data = encryptedData
                    val service = repository.apiService
                    // uuid = null sends no session key. Passing keyForBody = null goes with the
                    // path check in parseEncrypted, which picks the null-key decrypt for this
                    // endpoint.
                    val resp = service.postEncrypted(endpoint, request, uuid = null)
                    parseEncrypted(resp, endPoint, keyForBody = null, type = object :
                        TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionResult(e, endPoint, logBeforeReport = true)
                }
            }

            else -> {
                // Fresh session key: encrypts the body and is sent RSA-encrypted with the request
                val aesString = CryptoHelper.randomString()
                // aesString is created outside the try and used inside it. It encrypts the data,
                // is RSA-encrypted into the uuid argument, and is passed as keyForBody, so the
                // reply is decrypted with the same key.
                try {
                    val request = requestData as BaseRequest
                    val encryptedData: String =
                        CryptoHelper.encryptAes(request.data, aesString)
                    request.data = encryptedData
                    val service = repository.apiService
                    val rsaKeyToEncrypted: String = AesCipher.encryptKeyWithRsa(aesString)

                    val resp = service.postEncrypted(endpoint, request, uuid = rsaKeyToEncrypted)
                    parseEncrypted(resp, endPoint, keyForBody = aesString, type = object :
                        TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionResult(e, endPoint, logBeforeReport = true)
                }
            }
        }
    }

    /**
     * Reports a thrown exception to the data lake, except for the data-lake endpoints themselves.
     * It then maps the exception to ApiResultError with code 9999. An IOException yields
     * network_default_err and any other exception our_engineers_look_err, each with looks_like_prb
     * as message. logBeforeReport only decides whether the debug log comes before or after the
     * report.
     */
    private fun exceptionResult(
        e: Exception,
        endPoint: String,
        logBeforeReport: Boolean
    ): ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>> {
        e.printStackTrace()
        if (logBeforeReport) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Matched with contains, so any path that includes a data-lake path is skipped too.
        if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
            && !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
        if (!logBeforeReport) {
            AppLogger.logDebug(message = "inside exception")
        }

        val context = AppContextHolder.context
        return if (e is IOException) {
            ApiResult.ApiResultError(
                9999,
                context.getString(R.string.network_default_err),
                message = context.getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ApiResultError(
                9999,
                context.getString(R.string.our_engineers_look_err),
                message = context.getString(R.string.looks_like_prb)
            )
        }
    }

    // ------------- Parsers -------------

    private fun parsePlain(
        resp: Response<JsonElement>,
        endPoint: String,
        type: Type
    ): ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>> {
        // Any HTTP failure, 503 included, is logged as a screen error and returned with the
        // repository's messages for its code. The error body is never read here.
        if (!resp.isSuccessful()) {
            val code = resp.code()
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "$code - ${repository.errorMessageFor(code)}",
                "",
                endPoint,
                null
            )
            return ApiResult.ApiResultError(
                code,
                repository.errorMessageFor(code),
                message = repository.genericErrorMessageFor(code)
            )
        }
        // A successful status with no body maps to code 909099 through emptyBody.
        val json = resp.body() ?: return emptyBody(909099, endPoint)
        // A new lenient Gson is built for each parse, and lenient parsing accepts slightly
        // malformed JSON.
        val gson = GsonBuilder().setLenient().create()
        val parsed = gson.fromJson<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(json, type)
        AppLogger.logDebug(message = "data === before return $parsed")
        // The result carries the real HTTP status code, not the envelope's own statusCode.
        return ApiResult.ApiResultSuccess(resp.code(), parsed)
    }

    private fun parseEncrypted(
        resp: Response<EncryptedResponse>,
        endPoint: String,
        keyForBody: String?,                 // session key, or null
        type: Type
    ): ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>> {
        // HTTP failures go to httpError before the body is touched. Decryption therefore runs only
        // on a successful response that has a body.
        if (!resp.isSuccessful()) return httpError(resp, endPoint)
        val enc = resp.body() ?: return emptyBody(909099, endPoint)

        // The path decides the key. GET_PUBLIC_CERTIFICATE uses the null-key decrypt, and every
        // other path uses decryptPrefixedIv with keyForBody. An exception from either is caught in
        // callApi.
        val data = when {
            endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath ->
                AesCipher.decrypt(enc.response, null)
            else -> AesCipher.decryptPrefixedIv(enc.response, keyForBody)
        }

        AppLogger.logDebug(message = "data === $data")

        // A literal {} (exact match) and an empty string both become 909090 with a logged screen
        // error. Only the logged text tells the two apart.
        if (data == "{}") {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "909090 - Received Empty {} body",
                "",
                endPoint,
                null
            )
            return ApiResult.ApiResultError(
                909090,
                repository.errorMessageFor(909090),
                message = repository.genericErrorMessageFor(909090)
            )
        }
        if (data.isEmpty()) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "909090 - Received Empty body",
                "",
                endPoint,
                null
            )
            return ApiResult.ApiResultError(
                909090,
                repository.errorMessageFor(909090),
                message = repository.genericErrorMessageFor(909090)
            )
        }

        val gson = GsonBuilder().setLenient().create()
        // The type token keeps the generic parameter at runtime, so the payload is parsed as
        // VerifyOtpForAlreadyLoginResponse.
        val parsed = gson.fromJson<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(data, type)
        return ApiResult.ApiResultSuccess(resp.code(), parsed)
    }

    /**
     * Logs a null-body screen error and returns ApiResultError with the repository's messages for
     * code. Both callers pass 909099, which matches the logged text.
     */
    private fun emptyBody(code: Int, endPoint: String) =
        run {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "909099 - Received null body",
                "",
                endPoint,
                null
            )
            ApiResult.ApiResultError<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(
                code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code)
            )
        }

    /**
     * Maps an unsuccessful response. Codes other than 503 are logged and get the repository's
     * messages. A 503 is not logged; instead its error body is read as HttpErrorResponse.
     */
    private fun httpError(
        resp: Response<*>,
        endPoint: String
    ): ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>> =
        run {
            val code = resp.code()
            if (code != 503) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "$code - ${repository.errorMessageFor(code)}",
                    "",
                    endPoint,
                    null
                )
                ApiResult.ApiResultError<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(
                    code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code)
                )
            } else {
                // A missing error body, like an unparseable one below, falls back to the
                // repository's messages for 503.
                val errorBody = resp.errorBody() ?: return ApiResult.ApiResultError(
                    code,
                    repository.errorMessageFor(code),
                    message = repository.genericErrorMessageFor(code)
                )
                return try {
                    val gson = GsonBuilder().setLenient().create()
                    // string() consumes the error body, so it can be read only once.
                    val error = gson.fromJson(
                        errorBody.string(),
                        HttpErrorResponse::class.java
                    )
                    // On success, statusDes becomes the second argument and statusMsg becomes the
                    // message.
                    ApiResult.ApiResultError(code, error.statusDes, message = error.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ApiResultError(
                        code,
                        repository.errorMessageFor(code),
                        message = repository.genericErrorMessageFor(code)
                    )
                }
            }
        }
}
