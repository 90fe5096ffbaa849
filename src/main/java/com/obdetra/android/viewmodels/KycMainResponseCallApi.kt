/*
 * Runs one KYC-related API call for a flow collector and emits a single ApiResult. callApi picks
 * the transport by endpoint. Plain endpoints go through plainResult, and the public certificate
 * endpoint is encrypted with no session key. Every other endpoint is encrypted with a fresh random
 * key, which is also sent in RSA-encrypted form. encryptedResult decrypts and parses successful
 * bodies, and exceptionResult turns any exception other than cancellation into an error result
 * carrying a code, a specific message and a generic message.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * For plain endpoints data must be a String, and for the rest it must be a BaseRequest; a wrong
 * type makes the cast throw, and that is reported through exceptionResult like any other
 * exception.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>>.callApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    data: Any?
) {
    val path = endpoint.endPath
    val result: ApiResult<BaseResponseNew<KycMainResponse>> = when (endpoint) {

        // Plain requests — body sent and returned without encryption
        ApiEndpoint.FETCH_CITY_STATE -> try {
            // The anonymous TypeToken keeps the full generic type, so Gson builds
            // BaseResponseNew<KycMainResponse> instead of losing the type argument to erasure.
            plainResult<KycMainResponse>(repository, repository.apiService.fetchCityState(endpoint, data as String), path, object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type)
        } catch (e: CancellationException) {
            // Cancellation is rethrown in every branch so coroutine cancellation propagates
            // instead of being emitted as an error result.
            throw e
        } catch (e: Exception) {
            exceptionResult(e, path, false)
        }

        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            plainResult<KycMainResponse>(repository, repository.apiService.fetchExternal(endpoint, data as String), path, object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult(e, path, false)
        }

        // Public certificate request — encrypted and decrypted without a session key
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            // also changes the caller's BaseRequest in place, replacing its data with the
            // ciphertext before posting.
            val req = (data as BaseRequest).also {
                it.data = AesCipher.encrypt(it.data, null)
            }
            val resp = repository.apiService.postEncrypted(endpoint, req, null)
            // The null key matches the null-key decryption that encryptedResult picks for this
            // endpoint's path.
            encryptedResult<KycMainResponse>(repository, endpoint, resp, null, object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult(e, path, true)
        }

        // Encrypted flow — body encrypted with a random key that is sent along in encrypted form
        else -> {
            // The key is created outside the try so the same value encrypts the request and later
            // decrypts the response; each call gets a new key.
            val key = CryptoHelper.randomString()
            try {
                val request = data as BaseRequest
                request.data = CryptoHelper.encryptAes(request.data, key)
                val service = repository.apiService
                // The key reaches the server only in RSA-encrypted form, passed alongside the
                // request.
                val encKey = AesCipher.encryptKeyWithRsa(key)
                val resp = service.postEncrypted(endpoint, request, encKey)
                encryptedResult<KycMainResponse>(repository, endpoint, resp, key, object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Passing true here changes only the order of the two logging steps in
                // exceptionResult, not the returned result.
                exceptionResult(e, path, true)
            }
        }
    }
    // Each call that is not cancelled emits exactly one result, because every branch turns its
    // other failures into an ErrorResult instead of throwing.
    emit(result)
}

// ── Result builders ───────────────────────────────────────────────────────────

// Handles plain (non-encrypted) HTTP responses.
private fun <T> plainResult(
    repository: ApiRepository,
    resp: Response<*>,
    path: String,
    type: Type
): ApiResult<BaseResponseNew<T>> {
    val ctx = AppContextHolder.context()

    if (resp.isSuccessful()) {
        // A successful status with a null body becomes error 909099, logged to the data lake, and
        // is not parsed.
        val body = resp.body() as JsonElement? ?: run {
            DataLakeLogger.logScreenError(ctx, "909099 - Received null body", "", path, null)
            return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
        }
        // Lenient Gson accepts slightly malformed JSON; the HTTP status code is kept in
        // SuccessResult alongside the parsed body.
        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<T>>(body, type)
        AppLogger.logDebug(message = "data === before return $data")
        return ApiResult.SuccessResult(resp.code(), data)
    }

    // HTTP error
    val code = resp.code()
    // For HTTP errors the message is looked up by status; for example, a 404 logs "404 - "
    // followed by errorMessageFor(404).
    DataLakeLogger.logScreenError(ctx, "$code - ${repository.errorMessageFor(code)}", "", path, null)
    return ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
}

// Handles encrypted HTTP responses — decrypt body then parse as BaseResponseNew<T>.
private fun <T> encryptedResult(
    repository: ApiRepository,
    endpoint: ApiEndpoint,
    resp: Response<*>,
    key: String?,
    type: Type
): ApiResult<BaseResponseNew<T>> {
    val path = endpoint.endPath
    val ctx = AppContextHolder.context()

    if (resp.isSuccessful()) {
        val body = resp.body() as EncryptedResponse? ?: run {
            DataLakeLogger.logScreenError(ctx, "909099 - Received null body", "", path, null)
            return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
        }

        // The decryption mode is chosen by comparing the path. The certificate endpoint decrypts
        // with a null key, while other endpoints treat the response as IV-prefixed ciphertext and
        // use this call's key.
        val raw = if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
            AesCipher.decrypt(body.response, null)
        } else {
            AesCipher.decryptPrefixedIv(body.response, key)
        }

        AppLogger.logDebug(message = "data === $raw")

        // Only the exact string "{}" or an empty string is caught; both give 909090 with different
        // log text, and everything else goes to Gson.
        when {
            raw == "{}" -> {
                DataLakeLogger.logScreenError(ctx, "909090 - Received Empty {} body", "", path, null)
                return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
            }
            raw.isEmpty() -> {
                DataLakeLogger.logScreenError(ctx, "909090 - Received Empty body", "", path, null)
                return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
            }
        }

        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<T>>(raw, type)
        return ApiResult.SuccessResult(resp.code(), data)
    }

    // HTTP error; a 503 may carry a JSON error body
    val code = resp.code()
    // Only a 503 tries to read the error body as HttpErrorResponse and use its statusDes and
    // statusMsg. A missing or unparseable body falls back to the repository messages. Unlike other
    // HTTP errors, this path does not log to the data lake.
    if (code == 503) {
        return resp.errorBody()?.let { errBody ->
            try {
                val errResp: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(errBody.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(code, errResp.statusDes, null, errResp.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
            }
        } ?: ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
    }

    DataLakeLogger.logScreenError(ctx, "$code - ${repository.errorMessageFor(code)}", "", path, null)
    return ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
}

// Handles exceptions thrown during the call (network, crypto, parsing, etc.)
private fun exceptionResult(
    e: Exception,
    path: String,
    encrypted: Boolean
): ApiResult<BaseResponseNew<KycMainResponse>> {
    val ctx = AppContextHolder.context()
    e.printStackTrace()
    // Encrypted calls log before reporting the exception, plain calls after
    if (encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }

    // Exceptions on the two data-lake sending endpoints, matched by substring of the path, are not
    // passed to DataLakeLogger.logException.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(ctx, e, null)
    }

    if (!encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }

    // An IOException, such as a connection failure or timeout, gets the network message. Anything
    // else, including a ClassCastException from the wrong data type or a Gson parse error, gets
    // the generic error message. Both cases use code 9999 and the same secondary message.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            ctx.getString(R.string.network_default_err),
            null,
            ctx.getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            ctx.getString(R.string.our_engineers_look_err),
            null,
            ctx.getString(R.string.looks_like_prb)
        )
    }
}
