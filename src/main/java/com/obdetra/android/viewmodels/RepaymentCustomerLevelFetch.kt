/*
 * Fetches repayment-related data through ApiRepository for one ApiEndpoint and emits a single
 * ApiResult into the calling flow. The endpoint picks the path: city/state and the three external
 * lookups parse a plain JsonElement body, the public-certificate call encrypts its payload with
 * AesCipher and no per-request key, and every other endpoint encrypts with a fresh random key that
 * is sent RSA-encrypted and reused to decrypt the reply. Encrypted replies go through
 * handleEncrypted, non-success encrypted replies through handleFailure, and caught exceptions
 * through handleException. Each of these returns an ApiResultSuccess or an ApiResultError that
 * ends up in the one emit.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * dataRequired must be a String for the first two branches and a BaseRequest for the others; a
 * wrong type throws ClassCastException inside the try, which the generic catch turns into the
 * engineers error. In the BaseRequest branches the caller's request object has its data field
 * overwritten with ciphertext.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<RepaymentMainData>>>.repaymentCustomerLevelFetch(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    dataRequired: Any?
)
{
    val endPath = endPoint.endPath
    // Declared as a val so that each when branch assigns it exactly once, and the result is
    // emitted only after the when.
    val result: ApiResult<BaseResponseNew<RepaymentMainData>>
    when (endPoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            result = try {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // the nested RepaymentMainData and not an erased map.
                val t = object : TypeToken<BaseResponseNew<RepaymentMainData>>() {}.type
                val dataRequested: Response<JsonElement> = repository.apiService.fetchCityState(endPoint, dataRequired as String)
                if (dataRequested.isSuccessful) {
                    dataRequested.body()?.let { body ->
                        val data = GsonBuilder()
                            .setLenient()
                            .create()
                            .fromJson<BaseResponseNew<RepaymentMainData>>(body, t)
                        AppLogger.logDebug(message = "data === before return $data")
                        return@let ApiResult.ApiResultSuccess<BaseResponseNew<RepaymentMainData>>(
                            dataRequested.code(),
                            data
                        )
                    }
                    ?: let {
                        // A successful status with a null body is turned into the 909099 error,
                        // and it is logged to the data lake before being returned.
                        DataLakeLogger.logScreenError(AppContextHolder.appContext, "909099 - Received null body", "", endPath, null)
                        ApiResult.ApiResultError(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                    }

                } else {
                    // For a non-success status the HTTP code itself becomes the error code, and
                    // both messages are looked up from the repository by that code.
                    DataLakeLogger.logScreenError(AppContextHolder.appContext, "${dataRequested.code()} - ${repository.errorMessageFor(dataRequested.code())}", "", endPath, null)
                    ApiResult.ApiResultError(dataRequested.code(), repository.errorMessageFor(dataRequested.code()), null, repository.genericErrorMessageFor(dataRequested.code()))
                }
            } catch (e: Exception) {
                // Passing false makes handleException write its debug line after the data-lake
                // logging.
                handleException(e, endPath, false)
            }
        }

        // These three endpoints share the city/state parsing path but are sent through
        // fetchExternal.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            result = try {
                val t = object : TypeToken<BaseResponseNew<RepaymentMainData>>() {}.type
                val dataRequested: Response<JsonElement> = repository.apiService.fetchExternal(endPoint, dataRequired as String)
                if (dataRequested.isSuccessful) {
                    dataRequested.body()?.let { body ->
                        val data = GsonBuilder()
                            .setLenient()
                            .create()
                            .fromJson<BaseResponseNew<RepaymentMainData>>(body, t)
                        AppLogger.logDebug(message = "data === before return $data")
                        return@let ApiResult.ApiResultSuccess<BaseResponseNew<RepaymentMainData>>(
                            dataRequested.code(),
                            data
                        )
                    }
                    ?: let {
                        DataLakeLogger.logScreenError(AppContextHolder.appContext, "909099 - Received null body", "", endPath, null)
                        ApiResult.ApiResultError(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                    }
                } else {
                    DataLakeLogger.logScreenError(AppContextHolder.appContext, "${dataRequested.code()} - ${repository.errorMessageFor(dataRequested.code())}", "", endPath, null)
                    ApiResult.ApiResultError(dataRequested.code(), repository.errorMessageFor(dataRequested.code()), null, repository.genericErrorMessageFor(dataRequested.code()))
                }
            } catch (e: Exception) {
                handleException(e, endPath, false)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            result = try {
                val request: BaseRequest = (dataRequired as BaseRequest)
                // Encrypted with a null key; the matching reply is decrypted in handleEncrypted,
                // which chooses AesCipher.decrypt by comparing endPath with this endpoint's path.
                request.data = AesCipher.encrypt(request.data, null)
                val t = object : TypeToken<BaseResponseNew<RepaymentMainData>>() {}.type
                val dataRequested: Response<EncryptedResponse> = repository.apiService.postEncrypted(endPoint, request, null)
                handleEncrypted(repository, dataRequested, endPath, null, t)
            } catch (e: CancellationException) {
                // A cancelled request is reported as a network error
                ApiResult.ApiResultError(
                    9999,
                    AppContextHolder.appContext.getString(R.string.network_default_err),
                    null,
                    AppContextHolder.appContext.getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                // Reached only for exceptions other than CancellationException, which the earlier
                // catch claims first because it is itself an Exception subtype.
                handleException(e, endPath, true)
            }
        }

        else -> {
            // The payload is encrypted with a one-time key that is sent along in encrypted form
            val randomKey = CryptoHelper.randomString()
            result = try {
                val request: BaseRequest = (dataRequired as BaseRequest)
                // The payload is encrypted with the one-time key, and that same key is then
                // RSA-wrapped so the server can recover it.
                request.data = CryptoHelper.encryptAes(request.data, randomKey)
                val securedKey = AesCipher.encryptKeyWithRsa(randomKey)
                val t = object : TypeToken<BaseResponseNew<RepaymentMainData>>() {}.type
                val dataRequested: Response<EncryptedResponse> =
                    repository.apiService.postEncrypted(endPoint, request, securedKey)
                // randomKey is passed on as the pin, so the reply is decrypted with the same
                // one-time key that encrypted the request.
                handleEncrypted(repository, dataRequested, endPath, randomKey, t)
            } catch (e: CancellationException) {
                // A cancelled request is reported as a network error
                ApiResult.ApiResultError(
                    9999,
                    AppContextHolder.appContext.getString(R.string.network_default_err),
                    null,
                    AppContextHolder.appContext.getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                handleException(e, endPath, true)
            }
        }
    }
    emit(result)
}

/**
 * Maps any thrown exception to error code 9999. An IOException yields the network message, and
 * anything else yields the engineers message; both carry looks_like_prb as the generic text.
 * logMessageFirst only moves the debug line before or after the data-lake logging.
 */
private fun handleException(
    e: Exception,
    endPath: String,
    logMessageFirst: Boolean
): ApiResult<BaseResponseNew<RepaymentMainData>> {
    e.printStackTrace()
    if (logMessageFirst) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Exception logging is skipped when endPath contains either data-lake endpoint path, so a
    // failing data-lake upload is not itself reported through DataLakeLogger.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(AppContextHolder.appContext, e)
    }
    if (!logMessageFirst) {
        AppLogger.logDebug(message = "inside exception")
    }
    return if (e is IOException) {
        ApiResult.ApiResultError(
            9999,
            AppContextHolder.appContext.getString(R.string.network_default_err),
            null,
            AppContextHolder.appContext.getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ApiResultError(
            9999,
            AppContextHolder.appContext.getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.appContext.getString(R.string.looks_like_prb)
        )
    }
}

/**
 * Decrypts and parses a successful encrypted reply, or hands a failed one to handleFailure. A
 * decrypted "{}" or an empty string becomes error 909090, and a null body becomes 909099.
 */
private fun handleEncrypted(
    repository: ApiRepository,
    response: Response<EncryptedResponse>,
    endPath: String,
    pin: String?,
    t: Type
): ApiResult<BaseResponseNew<RepaymentMainData>> {
    return if (response.isSuccessful) {
        response.body()?.let { body ->
            val encryptedResponse: String = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(body.response, null)
            } else {
                AesCipher.decryptPrefixedIv(body.response, pin)
            }
            AppLogger.logDebug(message = "data === $encryptedResponse")
            // Both empty forms are checked before Gson runs, so an empty reply becomes a coded
            // error and never reaches the parser.
            if(encryptedResponse == "{}") {
                DataLakeLogger.logScreenError(AppContextHolder.appContext, "909090 - Received Empty {} body", "", endPath, null)
                // Because let is inline, this return exits handleEncrypted itself, not just the
                // lambda.
                return ApiResult.ApiResultError(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
            }
            if(encryptedResponse.isEmpty()) {
                DataLakeLogger.logScreenError(AppContextHolder.appContext, "909090 - Received Empty body", "", endPath, null)
                return ApiResult.ApiResultError(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
            }
            val data = GsonBuilder()
                .setLenient()
                .create()
                .fromJson<BaseResponseNew<RepaymentMainData>>(encryptedResponse, t)
            // The HTTP status code, for example 200, is carried along with the parsed data.
            ApiResult.ApiResultSuccess(response.code(), data)
        }
        ?: run {
            DataLakeLogger.logScreenError(AppContextHolder.appContext, "909099 - Received null body", "", endPath, null)
            ApiResult.ApiResultError(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
        }
    } else {
        handleFailure(repository, response,endPath)
    }
}
/**
 * Non-503 statuses are logged and mapped through the repository. A 503 is not logged, and it takes
 * its messages from the server's HttpErrorResponse body when one is present and parses. For
 * example, a 404 gives ApiResultError(404, errorMessageFor(404), null,
 * genericErrorMessageFor(404)).
 */
private fun handleFailure(repository: ApiRepository, response: Response<*>,endPath: String): ApiResult<BaseResponseNew<RepaymentMainData>> {
    val statusCode = response.code()
    if(statusCode != 503)
    {
        DataLakeLogger.logScreenError(AppContextHolder.appContext,"${statusCode} - ${repository.errorMessageFor(statusCode)}", "", endPath, null)
    }
    if (statusCode != 503) {
        return ApiResult.ApiResultError(
            statusCode,
            repository.errorMessageFor(statusCode),
            null,
            repository.genericErrorMessageFor(statusCode)
        )
    }

    // A 503 response may carry the server's error details in its body
    val errorBody = response.errorBody()
        ?: return ApiResult.ApiResultError(
            statusCode,
            repository.errorMessageFor(statusCode),
            null,
            repository.genericErrorMessageFor(statusCode)
        )

    return try {
        // errorBody.string() reads the body stream, so the body can be consumed only once here.
        val error = GsonBuilder()
            .setLenient()
            .create()
            .fromJson(errorBody.string(), HttpErrorResponse::class.java)

        // statusDes becomes the main message and statusMsg becomes the generic one.
        ApiResult.ApiResultError(statusCode, error.statusDes, null, error.statusMsg)
    } catch (e: Exception) {
        e.printStackTrace()
        // When the body cannot be read or parsed, the result falls back to the same repository
        // messages used for other statuses.
        ApiResult.ApiResultError(
            statusCode,
            repository.errorMessageFor(statusCode),
            null,
            repository.genericErrorMessageFor(statusCode)
        )
    }
}
