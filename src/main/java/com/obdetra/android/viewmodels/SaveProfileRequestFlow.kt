/*
 * Runs one profile-related network call chosen by the endpoint and turns its outcome into a single
 * ApiResult emitted to a flow collector. invoke routes city/state and geo endpoints to plain JSON
 * calls, the public certificate to an AES call with a null key, and everything else to a call
 * whose per-call AES key travels RSA-wrapped. Each fetch sends through repository.apiService and
 * hands the Retrofit response to fromJsonResponse or fromEncryptedResponse, which log failures to
 * DataLakeLogger and map them to error codes. Caught exceptions go to cancelledResult or
 * handleFailure, and the encrypted branches overwrite the payload's data field in place.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SaveProfileResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import network.ApiResult
import repository.ApiRepository
import app.context.AppContextHolder
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * The payload must be a String for the plain JSON endpoints and a BaseRequest otherwise; a wrong
 * type or null throws inside the fetch try block and ends as a 9999 error.
 */
class SaveProfileRequestFlow(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val payload: Any?
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<BaseResponseNew<SaveProfileResponse>>>
    ) {
        // Only the four listed endpoints leave the encrypted path, so any endpoint not named here
        // goes through fetchEncrypted.
        val result = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> fetchCityState()

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> fetchGeo()

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> fetchCertificate()

            else -> fetchEncrypted()
        }
        // One value is emitted per call, since each fetch method turns any caught Exception into
        // an ErrorResult instead of rethrowing.
        collector.emit(result)
    }

    private suspend fun fetchCityState(): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        val path = endpoint.endPath
        return try {
            // There is no separate cancellation clause here, and
            // java.util.concurrent.CancellationException is an Exception subclass, so a cancelled
            // call is reported through handleFailure rather than cancelledResult.
            val response = repository.apiService.fetchExternal(endpoint, payload as String)
            fromJsonResponse(response, path, object :
                TypeToken<BaseResponseNew<SaveProfileResponse>>() {}.type)
        } catch (e: Exception) {
            handleFailure(e, path, false)
        }
    }

    private suspend fun fetchGeo(): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        val path = endpoint.endPath
        return try {
            // The same flow as fetchCityState serves the three geo endpoints; the endpoint itself
            // is passed through to fetchExternal.
            val response = repository.apiService.fetchExternal(endpoint, payload as String)
            fromJsonResponse(response, path, object :
                TypeToken<BaseResponseNew<SaveProfileResponse>>() {}.type)
        } catch (e: Exception) {
            handleFailure(e, path, false)
        }
    }

    private suspend fun fetchCertificate(): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        val path = endpoint.endPath
        return try {
            val request = payload as BaseRequest
            // Replaces data on the caller's BaseRequest with its ciphertext, so passing the same
            // request object through again would encrypt it twice.
            request.data = AesCipher.encrypt(request.data, null)
            // No wrapped key accompanies this call, matching the null key used to decrypt its
            // reply in fromEncryptedResponse.
            val response = repository.apiService.postEncrypted(endpoint, request, null)
            fromEncryptedResponse(response, path, null, object :
                TypeToken<BaseResponseNew<SaveProfileResponse>>() {}.type)
        } catch (e: CancellationException) {
            cancelledResult()
        } catch (e: Exception) {
            handleFailure(e, path, true)
        }
    }

    // The payload is encrypted with a fresh session key; the key itself is sent RSA-encrypted.
    private suspend fun fetchEncrypted(): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        // Generated outside try so the key that encrypts the request is the same one later passed
        // to fromEncryptedResponse to decrypt the reply.
        val aesKey = CryptoHelper.randomAlphanumeric()
        val path = endpoint.endPath
        return try {
            val request = payload as BaseRequest
            request.data = CryptoHelper.encryptAes(request.data, aesKey)
            val service = repository.apiService
            // The RSA-wrapped key goes as the third postEncrypted argument, which the certificate
            // call leaves null.
            val token = AesCipher.encryptKeyWithRsa(aesKey)
            val response = service.postEncrypted(endpoint, request, token)
            fromEncryptedResponse(response, path, aesKey, object :
                TypeToken<BaseResponseNew<SaveProfileResponse>>() {}.type)
        } catch (e: CancellationException) {
            cancelledResult()
        } catch (e: Exception) {
            handleFailure(e, path, true)
        }
    }

    private fun fromJsonResponse(
        response: Response<JsonElement>,
        path: String,
        type: Type
    ): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        // On a non-2xx reply, the HTTP status becomes the error code: a 404 yields
        // ErrorResult(404, ...) with the messages repository maps to 404.
        if (!response.isSuccessful) {
            val code = response.code()
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "$code - ${repository.errorMessageFor(code)}",
                "",
                path,
                null
            )
            return ApiResult.ErrorResult(
                code,
                repository.errorMessageFor(code),
                message = repository.genericErrorMessageFor(code)
            )
        }

        // A successful response with no body is logged and mapped to the fixed code 909099 instead
        // of being parsed.
        val raw = response.body() ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "909099 - Received null body",
                "", path, null
            )
            return ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }

        // A mismatch between the JSON and the target type throws, and the calling fetch method's
        // catch handles it.
        val parsed = GsonBuilder()
            .setLenient()
            .create()
            .fromJson<BaseResponseNew<SaveProfileResponse>>(raw, type)

        AppLogger.logDebug(message = "data === before return $parsed")

        // The success code is the real HTTP status, such as 200 or 201.
        return ApiResult.SuccessResult(response.code(), parsed)
    }

    private fun fromEncryptedResponse(
        response: Response<EncryptedResponse>,
        path: String,
        aesKey: String?,
        type: Type
    ): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        // Unlike fromJsonResponse, failures go through fromFailedResponse so a 503 can surface the
        // server's own message.
        if (!response.isSuccessful) {
            return fromFailedResponse(response, path)
        }

        val encrypted = response.body() ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "909099 - Received null body",
                "", path, null
            )
            return ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                message = repository.genericErrorMessageFor(909099)
            )
        }

        // The decryption choice is keyed on the path string: the certificate path decrypts with a
        // null key as it was encrypted, while every other path expects an IV prefixed to the
        // ciphertext and uses the per-call key.
        val decoded = when (path) {
            ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath ->
                AesCipher.decrypt(encrypted.response, null)

            else ->
                AesCipher.decryptPrefixedIv(encrypted.response, aesKey)
        }

        AppLogger.logDebug(message = "data === $decoded")

        // Both a literal empty JSON object and an empty string give 909090, differing only in the
        // logged text.
        if (decoded == "{}") {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "909090 - Received Empty {} body",
                "",
                path,
                null
            )
            return ApiResult.ErrorResult(
                909090,
                repository.errorMessageFor(909090),
                message = repository.genericErrorMessageFor(909090)
            )
        }

        if (decoded.isEmpty()) {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "909090 - Received Empty body",
                "",
                path,
                null
            )
            return ApiResult.ErrorResult(
                909090,
                repository.errorMessageFor(909090),
                message = repository.genericErrorMessageFor(909090)
            )
        }

        val parsed = GsonBuilder()
            .setLenient()
            .create()
            .fromJson<BaseResponseNew<SaveProfileResponse>>(decoded, type)

        return ApiResult.SuccessResult(response.code(), parsed)
    }

    // A 503 carries the server's own error message in the error body.
    private fun fromFailedResponse(
        response: Response<*>,
        path: String
    ): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        val code = response.code()
        // Every non-503 failure uses the status code with repository messages, e.g. 500 returns
        // ErrorResult(500, errorMessageFor(500), ...).
        if (code != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "$code - ${repository.errorMessageFor(code)}",
                "",
                path,
                null
            )
            return ApiResult.ErrorResult(
                code,
                repository.errorMessageFor(code),
                message = repository.genericErrorMessageFor(code)
            )
        }

        // A 503 without an error body falls back to the generic messages and is not logged.
        val errorBody = response.errorBody()
            ?: return ApiResult.ErrorResult(
                code,
                repository.errorMessageFor(code),
                message = repository.genericErrorMessageFor(code)
            )

        return try {
            // errorBody.string() consumes the body. An unparsable body drops to the catch, and so
            // does an empty one, because fromJson then returns null and reading statusDes throws.
            val parsed = GsonBuilder()
                .setLenient()
                .create()
                .fromJson(errorBody.string(), HttpErrorResponse::class.java)

            ApiResult.ErrorResult(
                code,
                parsed.statusDes,
                message = parsed.statusMsg
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(
                code,
                repository.errorMessageFor(code),
                message = repository.genericErrorMessageFor(code)
            )
        }
    }

    /**
     * Uses the same 9999 code and strings as an IOException in handleFailure, so a cancelled call
     * shows as a network problem.
     */
    private fun cancelledResult(): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.appContext().getString(R.string.network_default_err),
            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
        )
    }

    private fun handleFailure(
        e: Exception,
        path: String,
        debugLogFirst: Boolean
    ): ApiResult<BaseResponseNew<SaveProfileResponse>> {
        e.printStackTrace()
        // debugLogFirst only places the debug line before or after the DataLakeLogger call;
        // encrypted fetches pass true and plain ones false.
        if (debugLogFirst) {
            AppLogger.logDebug(message = "inside exception")
        }

        // Uses contains, so any path that includes either data-lake endpoint path is left out of
        // DataLakeLogger reporting.
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.appContext(), e)
        }

        if (!debugLogFirst) {
            AppLogger.logDebug(message = "inside exception")
        }

        // IOException, thrown for connection and timeout failures, gets the network message; any
        // other exception, such as a cast or JSON error, gets the engineers-look message, both
        // under 9999.
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.appContext().getString(R.string.network_default_err),
                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
            )
        }
    }
}
