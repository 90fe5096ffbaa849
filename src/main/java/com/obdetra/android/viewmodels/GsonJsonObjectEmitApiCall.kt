/*
 * Sends one request chosen by the endpoint and emits exactly one ApiResult wrapping a
 * BaseResponseNew<JsonObject>. City/state and external lookups send a plain String and parse the
 * JSON reply directly. The public-certificate call encrypts with AesCipher and no key, and every
 * other endpoint encrypts the payload with a fresh random AES key that is also sent RSA-encrypted.
 * Encrypted replies are decrypted with the matching key before parsing, while HTTP failures, null
 * or empty bodies and thrown exceptions each become an ErrorResult, and most of these are also
 * reported to DataLakeLogger.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Calls [endpoint] through [repository] with [data] and emits the parsed
 * response, or an error result when the call fails.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<JsonObject>>>.emitApiCall(
    endpoint: ApiEndpoint, repository: ApiRepository, data: Any?
) {
    // endPath labels the logs and, in encryptedResult, decides which decryption path a reply
    // takes.
    val endPath = endpoint.endPath
    val result: ApiResult<BaseResponseNew<JsonObject>> = when (endpoint) {

        // data must be a String here; a wrong type throws a ClassCastException, which the catch
        // turns into a failure result with encrypted set to false.
        ApiEndpoint.FETCH_CITY_STATE -> try {
            val response = repository.apiService.fetchCityState(endpoint, data as String)
            jsonResult(response, repository, endPath, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
        } catch (e: Exception) { failure(e, endPath, false) }

        // These three endpoints share one call shape and are parsed without decryption.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            val response = repository.apiService.fetchExternal(endpoint, data as String)
            jsonResult(response, repository, endPath, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
        } catch (e: Exception) { failure(e, endPath, false) }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            val req = data as BaseRequest
            // The payload is replaced in place on the caller's BaseRequest, so that object holds
            // ciphertext from here on.
            req.data = AesCipher.encrypt(req.data, null)
            val response = repository.apiService
                .postEncrypted(endpoint, req, null)
            // The null key matches the keyless AesCipher.decrypt branch that encryptedResult picks
            // for this endpoint.
            encryptedResult(response, repository, endPath, null, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
        } catch (e: CancellationException) { cancelled() } catch (e: Exception) { failure(e, endPath, true) }

        else -> {
            // The same random string encrypts the payload, is RSA-encrypted for the request, and
            // is passed to encryptedResult to decrypt the reply, so all three uses must see this
            // one value.
            val random = CryptoHelper.randomString()
            try {
                val req = data as BaseRequest
                req.data = CryptoHelper.encryptAes(req.data, random)
                val apiService = repository.apiService
                val aesKeyRsaEncrypt = AesCipher.encryptKeyWithRsa(random)
                val response = apiService
                    .postEncrypted(endpoint, req, aesKeyRsaEncrypt)
                encryptedResult(response, repository, endPath, random, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type)
            } catch (e: CancellationException) { cancelled() } catch (e: Exception) { failure(e, endPath, true) }
        }
    }

    // Success and every error path both reach this single emit.
    emit(result)
}

/**
 * The messages come from repository lookups keyed by the code, including the local codes 909099
 * and 909090 used below.
 */
private fun errorFor(repository: ApiRepository,
    code: Int
): ApiResult<BaseResponseNew<JsonObject>> =
    ApiResult.ErrorResult(
        code,
        repository.errorMessageFor(code),
        null,
        repository.genericErrorMessageFor(code)
    )

// A cancelled encrypted call is reported as a network error.
private fun cancelled(): ApiResult<BaseResponseNew<JsonObject>> =
    ApiResult.ErrorResult(
        9999,
        AppContextHolder.context().getString(R.string.network_default_err),
        null,
        AppContextHolder.context().getString(R.string.looks_like_prb)
    )

private fun failure(
    e: Exception,
    endPath: String,
    encrypted: Boolean
): ApiResult<BaseResponseNew<JsonObject>> {
    e.printStackTrace()
    // Encrypted calls log before reporting the exception, plain JSON calls after.
    if (encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }
    // The match is by substring, so any endPath containing either data-lake send path skips
    // DataLakeLogger.logException.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !
        endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(
            AppContextHolder.context(),
            e
        )
    }
    if (!encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }
    // An IOException such as a timeout or a lost connection gets the network message, and anything
    // else, including cast and parse errors, gets the other message; both cases use code 9999.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context().getString(R.string.network_default_err),
            null,
            AppContextHolder.context().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context().getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.context().getString(R.string.looks_like_prb)
        )
    }
}

private fun httpError(response: Response<*>,
    repository: ApiRepository,
    endPath: String
): ApiResult<BaseResponseNew<JsonObject>> {
    // A non-503 failure such as 404 is logged as "404 - <repository message>" and returns code 404
    // with the repository's messages; only a 503 reads the server's error body.
    if (response.code() != 503) {
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "${response.code()} - ${repository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        return ApiResult.ErrorResult(
            response.code(),
            repository.errorMessageFor(response.code()),
            null,
            repository.genericErrorMessageFor(response.code())
        )
    }
    // A 503 with no error body falls back to the repository's messages for 503.
    val body = response.errorBody() ?: return errorFor(
        repository,
        response.code()
    )
    return try {
        // statusDes becomes the main message and statusMsg the generic one; a body that does not
        // parse lands in the catch and falls back to the repository's messages.
        val httpError = GsonBuilder().setLenient().create()
            .fromJson(body.string(), HttpErrorResponse::class.java)
        ApiResult.ErrorResult(
            response.code(), httpError.statusDes, null, httpError.statusMsg
        )
    } catch (e: Exception) {
        e.printStackTrace()
        errorFor(
            repository,
            response.code()
        )
    }
}

private fun jsonResult(
    response: Response<*>, repository: ApiRepository, endPath: String, type: Type
): ApiResult<BaseResponseNew<JsonObject>> {
    if (!response.isSuccessful()) {
        // Plain JSON calls do not parse a 503 error body.
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "${response.code()} - ${repository.errorMessageFor(response.code())}",
            "",
            endPath,
            null
        )
        return errorFor(repository, response.code())
    }
    // The body is treated as a JsonElement and converted to the target type afterwards.
    val data = response.body() as JsonElement?
    if (data == null) {
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "909099 - Received null body",
            "",
            endPath,
            null
        )

        // 909099 stands for a successful status that arrived with no body.
        return errorFor(repository, 909099)
    }
    // The type comes from the caller's TypeToken for BaseResponseNew<JsonObject>, so Gson keeps
    // the generic argument.
    val baseResponse = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JsonObject>>(data, type)
    AppLogger.logDebug(message = "data === before return $baseResponse")
    return ApiResult.SuccessResult(response.code(), baseResponse)
}

private fun encryptedResult(
    response: Response<*>, repository: ApiRepository, endPath: String, key: String?, type: Type
): ApiResult<BaseResponseNew<JsonObject>> {
    if (!response.isSuccessful()) return httpError(response, repository, endPath)
    val data = response.body() as EncryptedResponse?
    if (data == null) {
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "909099 - Received null body",
            "",
            endPath,
            null
        )
        return errorFor(repository, 909099)
    }
    val incomingData = data.response
    // The public-certificate reply is decrypted without a key, just as its request was encrypted,
    // and every other reply is decrypted with the call's random key.
    val decryptedData = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(incomingData, null) else AesCipher.decryptPrefixedIv(incomingData, key)
    AppLogger.logDebug(message = "data === $decryptedData")
    // The check is an exact string match, so "{}" padded with whitespace goes on to parsing; both
    // this case and the empty string return 909090 under different log messages.
    if (decryptedData == "{}") {
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "909090 - Received Empty {} body",
            "",
            endPath,
            null
        )

        return errorFor(repository, 909090)
    }
    if (decryptedData.isEmpty()) {
        DataLakeLogger.logScreenError(
            AppContextHolder.context(),
            "909090 - Received Empty body",
            "",
            endPath,
            null
        )

        return errorFor(repository, 909090)
    }
    // A parse error thrown here goes up to the caller's catch, which turns it into a 9999 failure.
    return ApiResult.SuccessResult(
        response.code(), GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JsonObject>>(decryptedData, type)
    )
}
