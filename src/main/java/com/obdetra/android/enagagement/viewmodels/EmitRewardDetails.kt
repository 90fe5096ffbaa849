/*
 * Performs one reward-details request and emits exactly one ApiResult into the collecting flow.
 * The endpoint picks the transport: city/state and external lookups send a String and read plain
 * JSON, the public certificate call encrypts without a key, and every other endpoint encrypts with
 * a fresh per-call key sent RSA-wrapped. jsonResult and encryptedResult map HTTP failures, null
 * bodies and empty decrypted bodies to ErrorResult codes and parse the rest with lenient Gson.
 * Exceptions thrown during the request become ErrorResult 9999 and are emitted, not rethrown.
 */
package com.obdetra.android.enagagement.viewmodels

import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper

/**
 * requestString must be a String for the plain endpoints and a BaseRequest for the rest; a wrong
 * type fails the cast inside try and ends in exceptionResult. apiRepository also serves as the
 * ErrorMessageProvider for message lookups.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>>.emitRewardDetails(endpoint: ApiEndpoint, apiRepository: ApiRepository, requestString: Any?) {
    val result = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> try {
            val service = apiRepository.apiService
            jsonResult(service.fetchCityState(endpoint, requestString as String), object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type, endpoint, apiRepository)
        } catch (e: Exception) { exceptionResult(e, endpoint, false) }
        // The plain branches catch cancellation only as a generic Exception, so a cancelled plain
        // call is logged and reported like any other failure.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            val service = apiRepository.apiService
            jsonResult(service.fetchExternal(endpoint, requestString as String), object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type, endpoint, apiRepository)
        } catch (e: Exception) { exceptionResult(e, endpoint, false) }
        // req.data is replaced in place, so the caller's BaseRequest holds the encrypted payload
        // afterwards.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            val req = requestString as BaseRequest
            req.data = AesCipher.encrypt(req.data, null)
            val service = apiRepository.apiService
            // No key header is sent here; encryptedResult recognizes this endpoint by endPath and
            // decrypts with a null key.
            encryptedResult(service.postEncrypted(endpoint, req, null), object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type, endpoint, null, apiRepository)
        } catch (e: CancellationException) { cancelledResult() } catch (e: Exception) { exceptionResult(e, endpoint, true) }
        else -> {
            // A fresh key encrypts this request; the server receives it wrapped by encryptKeyWithRsa
            val key = CryptoHelper.randomString()
            // CancellationException is caught before Exception because it is itself an Exception;
            // the reverse order would send cancellations to exceptionResult and the data lake.
            try {
                val req = requestString as BaseRequest
                req.data = CryptoHelper.encryptAes(req.data, key)
                val service = apiRepository.apiService
                // The same key goes to encryptedResult, which decrypts the response with
                // decryptPrefixedIv.
                encryptedResult(service.postEncrypted(endpoint, req, AesCipher.encryptKeyWithRsa(key)), object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type, endpoint, key, apiRepository)
            } catch (e: CancellationException) { cancelledResult() } catch (e: Exception) { exceptionResult(e, endpoint, true) }
        }
    }
    emit(result)
}

/**
 * Non-success codes are logged and mapped to provider messages with no special case for 503,
 * unlike errorResult on the encrypted path.
 */
private fun jsonResult(response: Response<*>, type: Type, endpoint: ApiEndpoint, messages: ErrorMessages): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    if (!response.isSuccessful()) {
        val code = response.code();
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "$code - ${messages.errorMessageFor(code)}",
            "",
            endpoint.endPath,
            null
        );
        return ApiResult.ErrorResult(code, messages.errorMessageFor(code), null, messages.genericErrorMessageFor(code))
    }
    val body = response.body() as JsonElement?
        ?: return ApiResult.ErrorResult(
            909099,
            messages.errorMessageFor(909099),
            null,
            messages.genericErrorMessageFor(909099)
        ).also {
            DataLakeLogger.logScreenError(
                AppContextHolder.context(),
                "909099 - Received null body",
                "",
                endpoint.endPath,
                null
            )
        }
    // The SuccessResult carries the HTTP code, not the statusCode inside the parsed body.
    val data =
        GsonBuilder().setLenient().create().fromJson<BaseResponseNew<RewardResponseDetails>>(body, type); AppLogger.logDebug(
        message = "data === before return $data"
    ); return ApiResult.SuccessResult(response.code(), data)
}

private fun encryptedResult(
    response: Response<*>,
    type: Type,
    endpoint: ApiEndpoint,
    key: String?,
    messages: ErrorMessages
): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    if (!response.isSuccessful()) return errorResult(response, endpoint, messages)
    val body = response.body() as EncryptedResponse?
        ?: return ApiResult.ErrorResult(
            909099,
            messages.errorMessageFor(909099),
            null,
            messages.genericErrorMessageFor(909099)
        ).also {
            DataLakeLogger.logScreenError(
                AppContextHolder.context(),
                "909099 - Received null body",
                "",
                endpoint.endPath,
                null
            )
        }
    // GET_PUBLIC_CERTIFICATE is decrypted by AesCipher.decrypt with a null key; every other
    // endpoint uses decryptPrefixedIv with the key made for its request.
    val decrypted =
        if (endpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(body.response, null) else AesCipher.decryptPrefixedIv(
            body.response,
            key
        )
    AppLogger.logDebug(message = "data === $decrypted")
    // Both "{}" and an empty string map to 909090; only the logged text tells them apart.
    if (decrypted == "{}") return ApiResult.ErrorResult(
        909090,
        messages.errorMessageFor(909090),
        null,
        messages.genericErrorMessageFor(909090)
    ).also {
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "909090 - Received Empty {} body",
            "",
            endpoint.endPath,
            null
        )
    }
    if (decrypted.isEmpty()) return ApiResult.ErrorResult(
        909090,
        messages.errorMessageFor(909090),
        null,
        messages.genericErrorMessageFor(909090)
    ).also {
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "909090 - Received Empty body",
            "",
            endpoint.endPath,
            null
        )
    }
    val data =
        GsonBuilder().setLenient().create().fromJson<BaseResponseNew<RewardResponseDetails>>(decrypted, type); return ApiResult.SuccessResult(
        response.code(),
        data
    )
}

/**
 * Only 503 tries to parse the server's HttpErrorResponse, putting statusDes in the second slot and
 * statusMsg in the fourth, and falls back to provider messages if the body is absent or
 * unparsable. The 503 path returns without a data-lake log.
 */
private fun errorResult(
    response: Response<*>,
    endpoint: ApiEndpoint,
    messages: ErrorMessages
): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    val code = response.code()
    if (code == 503) {
        response.errorBody()
            ?: return ApiResult.ErrorResult(code, messages.errorMessageFor(code), null, messages.genericErrorMessageFor(code))
        return try {
            val error: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
            ApiResult.ErrorResult(code, error.statusDes, null, error.statusMsg)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ApiResult.ErrorResult(code, messages.errorMessageFor(code), null, messages.genericErrorMessageFor(code))
        }
    }
    DataLakeLogger.logScreenError(
        AppContextHolder.context(),
        "$code - ${messages.errorMessageFor(code)}",
        "",
        endpoint.endPath,
        null
    )
    return ApiResult.ErrorResult(code, messages.errorMessageFor(code), null, messages.genericErrorMessageFor(code))
}

// A cancelled encrypted call is reported as a network error without logging
private fun cancelledResult(): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    // Gives the same code and strings as the IOException case of exceptionResult, so callers
    // cannot tell a cancelled call from a network failure.
    val ctx = AppContextHolder.context()
    return ApiResult.ErrorResult(
        9999,
        ctx.getString(R.string.network_default_err),
        null,
        ctx.getString(R.string.looks_like_prb)
    )
}

/**
 * Both outcomes use code 9999: an IOException gets the network message, anything else the
 * engineers message. The encrypted flag only moves the debug log before or after the data-lake
 * report.
 */
private fun exceptionResult(e: Exception, endpoint: ApiEndpoint, encrypted: Boolean): ApiResult<BaseResponseNew<RewardResponseDetails>> {
    e.printStackTrace(); if (encrypted) AppLogger.logDebug(message = "inside exception")
    // Failures of the data lake endpoints themselves are not reported to the data lake
    if (!endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpoint.endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) DataLakeLogger.logException(AppContextHolder.context(), e)
    if (!encrypted) AppLogger.logDebug(message = "inside exception")
    val ctx = AppContextHolder.context()
    return if (e is IOException) ApiResult.ErrorResult(
        9999,
        ctx.getString(R.string.network_default_err),
        null,
        ctx.getString(R.string.looks_like_prb)
    )
    else ApiResult.ErrorResult(
        9999,
        ctx.getString(R.string.our_engineers_look_err),
        null,
        ctx.getString(R.string.looks_like_prb)
    )
}
