/*
 * Runs one network call for the repayment transaction status flow and turns its outcome into a
 * single ApiResult, which is emitted into a flow collector. apiCallContinuation picks a transport
 * by endpoint. Plain calls are parsed by parseJsonResponse. Encrypted calls have their request
 * data encrypted first, and parseEncryptedResponse decrypts and parses the reply. Non-success HTTP
 * codes, missing or empty bodies and thrown exceptions are turned into ApiResultError by apiError,
 * failureResult and exceptionResult, and many of these paths also log through DataLakeLogger.
 * Cancellation is rethrown rather than turned into a result.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.RepaymentTransactionStatusResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException

/**
 * Performs the API call for [endPoint] and emits the resulting [ApiResult] into [this]
 * collector. Plain endpoints send [requestData] as a string and get a JSON body back;
 * all others send it as an encrypted [BaseRequest] and get an [EncryptedResponse] back.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>>>.apiCallContinuation(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    requestData: Any?,
) {
    // Computed once and passed down, so that logging and the certificate check in
    // parseEncryptedResponse use the same path string.
    val endpointPath = endPoint.getEndPath()
    val result: ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>> = when (endPoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // Errors thrown while parsing, such as a Gson failure on a malformed body, are not
                // caught inside parseJsonResponse. They reach the catch below and become an error
                // result.
                parseJsonResponse(
                    apiRepository.apiService
                        .fetchCityState(endPoint, requestData as String),
                    endpointPath, apiRepository,
                    object : TypeToken<BaseResponseNew<RepaymentTransactionStatusResponse>>() {}.type,
                )
            } catch (e: Exception) {
                // This branch has no separate CancellationException catch. Cancellation is still
                // rethrown, because exceptionResult throws it back first.
                exceptionResult(e, endpointPath, reportBeforeLog = true)
            }
        }
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                parseJsonResponse(
                    apiRepository.apiService
                        .fetchExternal(endPoint, requestData as String),
                    endpointPath, apiRepository,
                    object : TypeToken<BaseResponseNew<RepaymentTransactionStatusResponse>>() {}.type,
                )
            } catch (e: Exception) {
                exceptionResult(e, endpointPath, reportBeforeLog = true)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                // If requestData is not a BaseRequest, the cast throws ClassCastException. The
                // general catch turns it into the generic error result.
                val request = requestData as BaseRequest
                // This assigns to the caller's request object, so after the call its data field
                // holds the encrypted text rather than the original value.
                request.data = AesCipher.encrypt(request.data, null)
                parseEncryptedResponse(
                    apiRepository.apiService.postEncrypted(
                        endPoint, request, null,
                    ),
                    endpointPath, apiRepository, null,
                    object : TypeToken<BaseResponseNew<RepaymentTransactionStatusResponse>>() {}.type,
                )
            } catch (e: CancellationException) {
                // This catch must stay above the general one, since CancellationException is an
                // Exception. A cancelled call is rethrown without logging or reporting.
                throw e
            } catch (e: Exception) {
                exceptionResult(e, endpointPath, reportBeforeLog = false)
            }
        }
        else -> {
            // The key is created outside the try because the same value serves twice: it encrypts
            // the request and is passed as aesKey to decrypt the reply.
            val aesKey = CryptoHelper.randomString()
            try {
                val request = requestData as BaseRequest
                request.data = CryptoHelper.encryptAes(request.data, aesKey)
                // The AES key itself goes out RSA-encrypted as encryptionKey, while the
                // certificate branch above sends null.
                val encryptionKey = AesCipher.encryptKeyWithRsa(aesKey)
                parseEncryptedResponse(
                    apiRepository.apiService.postEncrypted(
                        endPoint, request, encryptionKey,
                    ),
                    endpointPath, apiRepository, aesKey,
                    object : TypeToken<BaseResponseNew<RepaymentTransactionStatusResponse>>() {}.type,
                )
            } catch (e: CancellationException) {
                // Same as the certificate branch: a cancelled call is rethrown unlogged.
                throw e
            } catch (e: Exception) {
                exceptionResult(e, endpointPath, reportBeforeLog = false)
            }
        }
    }
    // Exactly one value is emitted per call. Failures arrive as ApiResultError, not as thrown
    // exceptions.
    emit(result)
}

private fun apiError(
    apiRepository: ApiRepository, statusCode: Int,
): ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>> {
    // The generic message becomes the result's message, and errorMessageFor supplies the second
    // positional argument.
    val title = apiRepository.genericErrorMessageFor(statusCode)
    return ApiResult.ApiResultError(
        statusCode, apiRepository.errorMessageFor(statusCode),
        message = title,
    )
}

/**
 * Maps an exception of the call to an error result; cancellation is rethrown. Plain endpoints
 * report the exception before the debug log, encrypted ones after it.
 */
private fun exceptionResult(
    e: Exception, endpointPath: String, reportBeforeLog: Boolean,
): ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>> {
    // This guards the plain-endpoint branches, which catch every Exception, so a cancelled
    // coroutine still stops instead of being reported as a failure.
    if (e is CancellationException) throw e
    e.printStackTrace()
    if (!reportBeforeLog) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Exceptions from calls whose path contains either data-lake send path are not passed to
    // DataLakeLogger.logException. They are only printed and debug-logged.
    if (!endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) &&
        !endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
    ) {
        DataLakeLogger.logException(
            AppContextHolder.getContext(), e,
        )
    }
    if (reportBeforeLog) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Both branches use status code 9999 and the same message text. Only the second argument
    // differs: IOException, such as a dropped connection, gets the network text, and any other
    // exception gets the engineers text.
    return if (e is IOException) {
        ApiResult.ApiResultError(
            9999,
            AppContextHolder.getContext().getString(com.obdetra.android.R.string.network_default_err),
            message = AppContextHolder.getContext().getString(com.obdetra.android.R.string.looks_like_prb),
        )
    } else {
        ApiResult.ApiResultError(
            9999,
            AppContextHolder.getContext()
                .getString(com.obdetra.android.R.string.our_engineers_look_err),
            message = AppContextHolder.getContext().getString(com.obdetra.android.R.string.looks_like_prb),
        )
    }
}

/**
 * Handles an unsuccessful encrypted call: any status other than 503 is logged and mapped
 * through [apiRepository]; a 503 uses the [HttpErrorResponse] from the error body when
 * there is one that can be parsed.
 */
private fun <T> failureResult(
    response: Response<T>, endpointPath: String,
    apiRepository: ApiRepository,
): ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>> {
    // For example, a 404 is logged as "404 - " plus the errorMessageFor text for 404 and then
    // returned through apiError. A 503 is not logged here.
    if (response.code() != 503) {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(), "${response.code()} - ${apiRepository.errorMessageFor(
                response.code(),
            )}", "", endpointPath, null,
        )
        return apiError(
            apiRepository, response.code(),
        )
    }
    val errorBody = response.errorBody()
    if (errorBody == null) {
        return apiError(
            apiRepository, response.code(),
        )
    }
    // Reading or parsing the error body may throw. In that case the fallback is the same apiError
    // result as a 503 with no body.
    return try {
        // Lenient mode lets Gson accept error bodies that are not strict JSON.
        val gson = GsonBuilder().setLenient().create()
        val errorData = gson.fromJson(
            errorBody.string(), HttpErrorResponse::class.java,
        )
        ApiResult.ApiResultError(
            response.code(), errorData.statusDes, message = errorData.statusMsg,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        apiError(
            apiRepository, response.code(),
        )
    }
}

private fun parseJsonResponse(
    response: Response<JsonElement>, endpointPath: String,
    apiRepository: ApiRepository, type: Type,
): ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>> {
    // Any code outside the 2xx range lands here. It is logged with the code and message, then
    // returned through apiError with that same code.
    if (!response.isSuccessful()) {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(), "${response.code()} - ${apiRepository.errorMessageFor(
                response.code(),
            )}", "", endpointPath, null,
        )
        return apiError(
            apiRepository, response.code(),
        )
    }
    // A successful status with no body is reported with the code 909099 instead of the HTTP code.
    val body = response.body()
        ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(), "909099 - Received null body", "", endpointPath, null,
            )
            return apiError(
                apiRepository, 909099,
            )
        }
    val gson = GsonBuilder().setLenient().create()
    // The TypeToken type from the caller gives Gson the full generic type, so the nested
    // RepaymentTransactionStatusResponse is built rather than left as generic maps.
    val baseResponse = gson.fromJson<BaseResponseNew<RepaymentTransactionStatusResponse>>(body, type)
    AppLogger.logDebug(message = "data === before return $baseResponse")
    return ApiResult.ApiResultSuccess(
        response.code(),
        baseResponse,
    )

}

private fun parseEncryptedResponse(
    response: Response<EncryptedResponse>,
    endpointPath: String, apiRepository: ApiRepository, aesKey: String?,
    type: Type,
): ApiResult<BaseResponseNew<RepaymentTransactionStatusResponse>> {
    // Unlike the plain path, failed encrypted calls go to failureResult, which treats 503
    // differently.
    if (!response.isSuccessful()) {
        return failureResult(
            response, endpointPath, apiRepository,
        )
    }
    val body = response.body()
        ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(), "909099 - Received null body", "", endpointPath, null,
            )
            return apiError(
                apiRepository, 909099,
            )
        }
    val encryptedData = body.response
    // The certificate endpoint is decrypted with a null key, mirroring how its request was
    // encrypted. All other endpoints use the per-call aesKey with the prefixed-IV variant. This
    // check is exact equality, while exceptionResult uses contains.
    val data = if (endpointPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
        AesCipher.decrypt(encryptedData, null)
    } else {
        AesCipher.decryptPrefixedIv(encryptedData, aesKey)
    }
    AppLogger.logDebug(message = "data === $data")
    // A decrypted "{}" and an empty result both give code 909090. Only the logged text differs, so
    // the two cases stay separate.
    if (data == "{}") {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(), "909090 - Received Empty {} body", "", endpointPath,
            null,
        )
        return apiError(
            apiRepository, 909090,
        )
    }
    if (data.isEmpty()) {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(), "909090 - Received Empty body", "", endpointPath,
            null,
        )
        return apiError(
            apiRepository, 909090,
        )
    }
    // Decryption or parse failures in this function are not caught here. They propagate to the
    // caller's catch and become error results through exceptionResult.
    val gson = GsonBuilder().setLenient().create()
    val baseResponse = gson.fromJson<BaseResponseNew<RepaymentTransactionStatusResponse>>(data, type)
    return ApiResult.ApiResultSuccess(
        response.code(),
        baseResponse,
    )


}
