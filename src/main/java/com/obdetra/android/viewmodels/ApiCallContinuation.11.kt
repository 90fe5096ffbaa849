/*
 * Sends a request for an ApiEndpoint and emits one ApiResult holding a
 * BaseResponseNew<KycMainResponse>. callApi picks a transport for each endpoint: plain JSON calls
 * for the city-state and external lookups, a body encrypted with a null key for the public
 * certificate, and, for every other endpoint, a fresh random key that encrypts the body and is
 * sent alongside in RSA-wrapped form. The two parse helpers turn HTTP responses into a success or
 * a coded error and log most failures to DataLakeLogger. handleException maps thrown errors to
 * code 9999 results, and the per-request key must reach parseEncryptedResponse so the reply can be
 * decrypted with it.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.DataLakeLogger
import app.util.AppLogger
import app.util.AesCipher
import app.security.CryptoHelper
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Calls [endpoint] through the repository's API service and emits the parsed result.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>>.callApi(endpoint: ApiEndpoint, repo: ApiRepository, body: Any?) {
    // The end path is used only for error logging and for the certificate check inside
    // parseEncryptedResponse.
    val path = endpoint.endPath
    val result = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // body must be a String here; any other type throws ClassCastException, which the
                // catch below turns into the 9999 engineers error.
                val jsonResponse: Response<JsonElement> = repo.apiService.fetchCityState(endpoint, body as String)
                parseJsonResponse(jsonResponse, repo, path, object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type)
            } catch (e: Exception) {
                handleException(e, path, true)
            }
        }

        // These three endpoints share fetchExternal and are parsed exactly like the city-state
        // call.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val response: Response<JsonElement> = repo.apiService.fetchExternal(endpoint, body as String)
                val type = object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type
                parseJsonResponse(response, repo, path, type)
            } catch (e: Exception) {
                handleException(e, path, true)
            }
        }

        // No auth key is sent for this endpoint, and parseEncryptedResponse recognises it by path
        // and decrypts the reply with a null key as well.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                (body as BaseRequest).data = AesCipher.encrypt(body.data, null)

                val encryptedResponse: Response<EncryptedResponse> = repo.apiService.postEncrypted(endpoint, body, null)

                parseEncryptedResponse(encryptedResponse, repo, path, null, true)
            } catch (e: CancellationException) {
                // Here a cancellation becomes a 9999 network error that is still emitted, whereas
                // the else branch rethrows it.
                ApiResultError(
                    9999,
                    AppContextHolder.getAppContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                handleException(e, path, false)
            }
        }
        else -> {
            // The key is created before the try so that the same value encrypts the request body
            // and later decrypts the response.
            val key = CryptoHelper.randomAlphanumeric()
            try {
                (body as BaseRequest).data = CryptoHelper.encryptAes(body.data, key)

                // The server receives the key only in its RSA-encrypted form, as the auth key
                // argument.
                val authKey = AesCipher.encryptKeyWithRsa(key)
                val encryptedResponse: Response<EncryptedResponse> = repo.apiService.postEncrypted(endpoint, body, authKey)

                parseEncryptedResponse(encryptedResponse, repo, path, key, true)
            } catch (e: CancellationException) {
                // Rethrowing lets coroutine cancellation propagate, so emit is skipped and no
                // result is produced.
                throw e
            } catch (e: Exception) {
                handleException(e, path, false)
            }
        }
    }
    // Unless the call is cancelled, it emits exactly one result, success or error, because every
    // branch otherwise yields a value instead of throwing.
    emit(result)
}



/**
 * A 2xx status with a body is parsed into type; a 2xx status with a null body gives 909099; any
 * other status, for example 404, gives an error with code 404 and the repository's messages for
 * 404.
 */
private fun parseJsonResponse(response: Response<JsonElement>, repo: ApiRepository, path: String, type: Type): ApiResult<BaseResponseNew<KycMainResponse>> {
    return if (response.isSuccessful()) {
        response.body()?.let { body ->
            val rData = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<KycMainResponse>>(body, type)
            AppLogger.logDebug(message = "data === before return $rData")
            ApiResultSuccess(response.code(), rData)
        } ?: run {
            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", path, null)
            ApiResultError(message = repo.genericErrorMessageFor(909099), code = 909099, description = repo.errorMessageFor(909099))
        }
    } else {
        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repo.errorMessageFor(response.code())}", "", path, null)
        ApiResultError(message = repo.genericErrorMessageFor(response.code()), code = response.code(), description = repo.errorMessageFor(response.code()))
    }
}

/**
 * key is used only for non-certificate paths. Every call from callApi passes isEncrypted true, so
 * the raw-body branch is not reached from there.
 */
private fun parseEncryptedResponse(response: Response<EncryptedResponse>, repo: ApiRepository, path: String, key: String?, isEncrypted: Boolean): ApiResult<BaseResponseNew<KycMainResponse>> {
    return if (response.isSuccessful()) {
        response.body()?.let { body ->
            // Decrypt the response
            val decryptedData = if (isEncrypted) {
                // Only the path string is passed in, so the certificate case is chosen by
                // comparing end paths.
                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    // Decrypt with null key for certificate endpoint
                    AesCipher.decrypt(body.response, null)
                } else {
                    // Decrypt with provided key for standard endpoints
                    AesCipher.decryptPrefixedIv(body.response, key)
                }
            } else {
                body.response
            }
            AppLogger.logDebug(message = "data === $decryptedData")

            // An empty object and an empty string both map to 909090. The two cases are logged
            // with different texts so they can be told apart.
            if(decryptedData == "{}"){
                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", path, null)
                // return inside the inline let returns from parseEncryptedResponse itself, not
                // just from the lambda.
                return ApiResultError(message = repo.genericErrorMessageFor(909090), code = 909090, description = repo.errorMessageFor(909090))
            }else if (decryptedData.isEmpty()) {
                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", path, null)
                return ApiResultError(message = repo.genericErrorMessageFor(909090), code = 909090, description = repo.errorMessageFor(909090))
            } else {
                val type = object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type

                // A malformed payload throws here, and callApi's catch maps it through
                // handleException.
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<KycMainResponse>>(decryptedData, type)
                return ApiResultSuccess(response.code(), data)
            }

        } ?: run {
            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", path, null)
            ApiResultError(message = repo.genericErrorMessageFor(909099), code = 909099, description = repo.errorMessageFor(909099))
        }
    } else {
        // A 503 tries to use the server's own statusMsg and statusDes. Unlike other failing codes,
        // it is not logged to the data lake.
        if (response.code() == 503) {
            return response.errorBody()?.let {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    // string() reads the error body, which can be consumed only once, so it is
                    // read a single time here.
                    val err: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                    ApiResultError(message = err.statusMsg, code = response.code(), description = err.statusDes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the error JSON cannot be parsed, the result falls back to the
                    // repository's messages for 503.
                    ApiResultError(message = repo.genericErrorMessageFor(response.code()), code = response.code(), description = repo.errorMessageFor(response.code()))
                }
            } ?: kotlin.run {
                ApiResultError(message = repo.genericErrorMessageFor(response.code()), code = response.code(), description = repo.errorMessageFor(response.code()))
            }
        } else {
            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repo.errorMessageFor(response.code())}", "", path, null)
            ApiResultError(message = repo.genericErrorMessageFor(response.code()), code = response.code(), description = repo.errorMessageFor(response.code()))
        }
    }
}

/**
 * Logs [e] and maps it to an error result; [reportFirst] reports the exception before the debug log.
 */
private fun handleException(e: Exception, path: String, reportFirst: Boolean): ApiResult<BaseResponseNew<KycMainResponse>> {
    // reportFirst is true for the JSON endpoints and false for the encrypted ones. Only the order
    // of the report and the debug log changes, and the exception is reported once.
    e.printStackTrace()
    if (reportFirst) {
        reportException(e, path)
    }
    AppLogger.logDebug(message = "inside exception")
    if (!reportFirst) {
        reportException(e, path)
    }
    // IOException, such as a connection failure, maps to the network message. Any other exception,
    // such as a cast, parse or cipher error, maps to the engineers message. Both results use code
    // 9999 and the same detail text.
    return when (e) {
        is IOException -> {
            ApiResultError(9999, AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
        }
        else -> {
            ApiResultError(9999, AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
        }
    }
}

// Skipped when the path contains either data-lake end path
private fun reportException(e: Exception, path: String) {
    // The check uses substring matching, so any path containing either data-lake end path is
    // skipped. This keeps failures of those logging calls from being sent to the same logger.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
    }
}
