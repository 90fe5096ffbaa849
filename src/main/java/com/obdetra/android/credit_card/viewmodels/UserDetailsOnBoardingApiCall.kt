/*
 * Runs one onboarding API call for a given endpoint and emits the result as a single ApiResult to
 * a flow collector. invoke chooses one of three request paths by endpoint. City/state and external
 * lookups send a plain string and parse the JSON reply through handleResponse. The
 * public-certificate call and every other endpoint encrypt the request body, call postEncrypted
 * and decrypt the reply in handleEncryptedResponse. HTTP errors and thrown exceptions become
 * ApiResult.Failure through codeFailure, exceptionFailure or cancellationFailure, using the HTTP
 * code, the codes 909099 or 909090, or 9999.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder as ContextProvider
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.UserDetailsOnBoardingResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.util.AesCipher
import app.security.CryptoHelper
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.FibeRepository
import retrofit2.Response
import app.util.ApiEndpoint as ApiEndPoint
import app.util.AppLogger
import com.obdetra.android.utility.ErrorLogger as ErrorReporter
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Implements the suspend function type over a FlowCollector, so an instance can be called directly
 * with a collector; requestData's expected runtime type depends on endPoint.
 */
class UserDetailsOnBoardingApiCall(
    private val endPoint: ApiEndPoint,
    private val repository: FibeRepository,
    private val requestData: Any?
) : suspend (FlowCollector<ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>>>
    ) {
        // Each branch evaluates to an ApiResult rather than throwing, so the single emit below
        // receives either a success or a failure.
        val apiResult: ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> = when (endPoint) {
            ApiEndPoint.FETCH_CITY_STATE -> {
                val endPath = endPoint.endPath
                try {
                    val service = repository.apiService
                    // requestData must be a String here; any other type throws ClassCastException,
                    // which the catch turns into the non-network 9999 failure.
                    val response = service.fetchCityState(endPoint, requestData as String)
                    handleResponse(response, endPath)
                } catch (e: Exception) {
                    handleJsonException(e, endPath)
                }
            }
            // These three endpoints share the fetchExternal call and differ only in the endPoint
            // passed through.
            ApiEndPoint.FETCH_IFSC_CODE_DETAILS, ApiEndPoint.GOOGLE_PLACE_API, ApiEndPoint.GOOGLE_GEOCODER_API -> {
                val endPath = endPoint.endPath
                try {
                    val service = repository.apiService
                    val response = service.fetchExternal(endPoint, requestData as String)
                    handleResponse(response, endPath)
                } catch (e: Exception) {
                    handleJsonException(e, endPath)
                }
            }
            ApiEndPoint.GET_PUBLIC_CERTIFICATE -> {
                val endPath = endPoint.endPath
                try {
                    val request = requestData as BaseRequest
                    // Encrypted with a null key, which matches the null-key AesCipher.decrypt
                    // applied to this endpoint's reply in handleEncryptedResponse.
                    request.data = AesCipher.encrypt(request.data, null)
                    val service = repository.apiService
                    val response = service.postEncrypted(endPoint, request, null)
                    handleEncryptedResponse(response, endPath, true, null)
                } catch (e: CancellationException) {
                    // Cancellation gets the same code and strings as a network IOException and is
                    // not reported.
                    cancellationFailure()
                } catch (e: Exception) {
                    handleEncryptedException(e, endPath)
                }
            }
            else -> {
                // The payload is encrypted with a fresh session key, which is sent along in encrypted form
                val sessionKey = CryptoHelper.randomAlphanumeric()
                val endPath = endPoint.endPath
                try {
                    val request = requestData as BaseRequest
                    request.data = CryptoHelper.encryptAes(request.data, sessionKey)
                    val service = repository.apiService
                    // Only the RSA-wrapped key goes over the wire, while the raw sessionKey is
                    // kept and passed to handleEncryptedResponse to decrypt the reply.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(sessionKey)
                    val response = service.postEncrypted(endPoint, request, encryptedKey)
                    handleEncryptedResponse(response, endPath, true, sessionKey)
                } catch (e: CancellationException) {
                    cancellationFailure()
                } catch (e: Exception) {
                    handleEncryptedException(e, endPath)
                }
            }
        }
        collector.emit(apiResult)
    }

    private fun handleResponse(
        response: Response<out JsonElement>,
        endPath: String
    ): ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> {
        // A 2xx with no body becomes failure 909099, not a null success.
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                ErrorReporter.reportApiError(ContextProvider.getContext(), "909099 - Received null body", "", endPath, null)
                return codeFailure(909099)
            }
            // The anonymous TypeToken subclass keeps the generic type arguments at runtime so Gson
            // can build the nested UserDetailsOnBoardingResponse.
            val type: Type = object : TypeToken<BaseResponseNew<UserDetailsOnBoardingResponse>>() {}.type
            val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<UserDetailsOnBoardingResponse>>(body, type)
            AppLogger.log(message = "data === before return $parsed")
            return ApiResult.Success(response.code(), parsed)
        }
        ErrorReporter.reportApiError(
            ContextProvider.getContext(),
            response.code().toString() + " - " + repository.genericErrorMessageFor(response.code()),
            "", endPath, null
        )
        // Non-2xx replies are reported with the repository's generic message for that code and
        // then mapped to a failure carrying the same code.
        return codeFailure(response.code())
    }

    private fun handleEncryptedResponse(
        response: Response<EncryptedResponse>,
        endPath: String,
        isEncrypted: Boolean,
        sessionKey: String?
    ): ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                ErrorReporter.reportApiError(ContextProvider.getContext(), "909099 - Received null body", "", endPath, null)
                return codeFailure(909099)
            }
            // Both callers pass isEncrypted = true, so the plain body.response branch is not
            // reached from invoke.
            val responseText = if (isEncrypted) {
                // The branch is chosen by comparing endPath, not the endpoint: the certificate
                // reply uses the null-key decrypt, and every other reply uses the request's
                // session key.
                if (endPath == ApiEndPoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, sessionKey)
                }
            } else {
                body.response
            }
            AppLogger.log(message = "data === $responseText")
            // A decrypted "{}" and an empty string both give 909090, with different report texts,
            // before any parsing happens.
            if (responseText == "{}") {
                ErrorReporter.reportApiError(ContextProvider.getContext(), "909090 - Received Empty {} body", "", endPath, null)
                return codeFailure(909090)
            }
            if (responseText.isEmpty()) {
                ErrorReporter.reportApiError(ContextProvider.getContext(), "909090 - Received Empty body", "", endPath, null)
                return codeFailure(909090)
            }
            val type: Type = object : TypeToken<BaseResponseNew<UserDetailsOnBoardingResponse>>() {}.type
            val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<UserDetailsOnBoardingResponse>>(responseText, type)
            return ApiResult.Success(response.code(), parsed)
        }
        // Every non-2xx code except 503 is reported and mapped by code alone. A 503 is not
        // reported and is examined further below.
        if (response.code() != 503) {
            ErrorReporter.reportApiError(
                ContextProvider.getContext(),
                response.code().toString() + " - " + repository.genericErrorMessageFor(response.code()),
                "", endPath, null
            )
            return codeFailure(response.code())
        }
        // A 503 without an error body falls back to the generic message for 503.
        if (response.errorBody() == null) {
            return codeFailure(response.code())
        }
        // A 503 carries the server's own error description in its body
        return try {
            val gson = GsonBuilder().setLenient().create()
            val errorBody = response.errorBody()
            // The error body is read once here. If it is not valid HttpErrorResponse JSON, the
            // exception falls through to the plain code failure.
            val errorResponse: HttpErrorResponse = gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
            val statusMsg = errorResponse.statusMsg
            val code = response.code()
            val statusDes = errorResponse.statusDes
            // The server's statusDes becomes the failure's second argument and statusMsg its
            // message, keeping the real HTTP code (503).
            ApiResult.Failure(code, statusDes, message = statusMsg)
        } catch (e: Exception) {
            e.printStackTrace()
            codeFailure(response.code())
        }
    }

    private fun handleJsonException(
        e: Exception,
        endPath: String
    ): ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> {
        e.printStackTrace()
        // Failures on the two data-lake endpoints skip exception reporting but still return the
        // same failure result; contains is used, so any endPath embedding those paths also
        // matches.
        if (!endPath.contains(ApiEndPoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndPoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            ErrorReporter.reportException(ContextProvider.getContext(), e)
        }
        AppLogger.log(message = "inside exception")
        return exceptionFailure(e)
    }

    /**
     * Same outcome as handleJsonException, used by the encrypted paths. The only difference is
     * that the log line is written before the report.
     */
    private fun handleEncryptedException(
        e: Exception,
        endPath: String
    ): ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> {
        e.printStackTrace()
        AppLogger.log(message = "inside exception")
        if (!endPath.contains(ApiEndPoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndPoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            ErrorReporter.reportException(ContextProvider.getContext(), e)
        }
        return exceptionFailure(e)
    }

    /**
     * Title and message come from the same lookup, so both fields carry identical text for a given
     * code, e.g. 909099 or 503.
     */
    private fun codeFailure(code: Int): ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> {
        val title = repository.genericErrorMessageFor(code)
        val message = repository.genericErrorMessageFor(code)
        return ApiResult.Failure(code, message, message = title)
    }

    private fun exceptionFailure(e: Exception): ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> {
        // IOException (connection or read failures) gets the network error text, while any other
        // exception, including casts and parse errors, gets the engineers text; both use code 9999
        // and the same title string.
        return if (e is IOException) {
            ApiResult.Failure(
                9999,
                ContextProvider.getContext().getString(R.string.network_default_err),
                message = ContextProvider.getContext().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.Failure(
                9999,
                ContextProvider.getContext().getString(R.string.our_engineers_look_err),
                message = ContextProvider.getContext().getString(R.string.looks_like_prb)
            )
        }
    }

    /**
     * Uses the same code and strings as the IOException case of exceptionFailure.
     */
    private fun cancellationFailure(): ApiResult<BaseResponseNew<UserDetailsOnBoardingResponse>> {
        return ApiResult.Failure(
            9999,
            ContextProvider.getContext().getString(R.string.network_default_err),
            message = ContextProvider.getContext().getString(R.string.looks_like_prb)
        )
    }
}
