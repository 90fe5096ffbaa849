/*
 * Runs one profile-related API call chosen by endpoint and emits a single ApiResult wrapping
 * BaseResponseNew<GetEditProfileResponse> into the flow. fetchProfile sends the plain-string
 * endpoints to parseJsonResponse. Every other endpoint goes through request encryption and then
 * parseEncryptedResponse, which uses decryptBody and, for non-2xx codes, errorResponse. Any
 * exception thrown along the way, including a failed body cast or a Gson parse error, reaches the
 * outer catch and becomes an error result from handleException, so the final emit runs for errors
 * as well as successes. Encrypted calls must decrypt the reply with the same key used to encrypt
 * the request.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import repository.ApiRepository
import retrofit2.Response
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.GetEditProfileResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Expects body to be a String for FETCH_CITY_STATE and the three external endpoints, and a
 * BaseRequest for all others. A mismatched type throws ClassCastException, which the outer catch
 * turns into a 9999 error with the our_engineers_look_err message.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<GetEditProfileResponse>>>.fetchProfile(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    body: Any?
) {
    // endPath is read before the try so the catch block can still pass it to handleException for
    // logging when the call itself fails.
    val endPath = endpoint.endPath
    val result = try {
        when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                val response = repository.apiService.fetchCityState(endpoint, body as String)
                parseJsonResponse(
                    response,
                    endPath,
                    repository,
                    object : TypeToken<BaseResponseNew<GetEditProfileResponse>>() {}.type
                )
            }

            // These three endpoints take the same plain-JSON parsing as FETCH_CITY_STATE but call
            // fetchExternal; for example, a 404 here yields ErrorResult(404, ...) and logs "404 -
            // <message>".
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val response = repository.apiService.fetchExternal(endpoint, body as String)
                parseJsonResponse(
                    response,
                    endPath,
                    repository,
                    object : TypeToken<BaseResponseNew<GetEditProfileResponse>>() {}.type
                )


            }

            // GET_PUBLIC_CERTIFICATE encrypts and decrypts with a null key on both sides.
            // decryptBody picks the matching null-key decrypt by comparing endPath with this
            // endpoint's path.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                // Cancellation of the encrypted calls is reported as a network error
                try {
                    val base = body as BaseRequest
                    // Overwrites base.data in place, so the caller's BaseRequest holds ciphertext
                    // after this call.
                    base.data = AesCipher.encrypt(base.data, null)
                    val response = repository.apiService.postEncrypted(endpoint, base, null)
                    parseEncryptedResponse(
                        response,
                        endPath,
                        repository,
                        null,
                        object : TypeToken<BaseResponseNew<GetEditProfileResponse>>() {}.type
                    )
                } catch (e: CancellationException) {
                    cancellationError()
                }
            }

            else -> {
                // A fresh key is made for each call. It encrypts the request data, is sent
                // RSA-wrapped as encryptedKey, and is passed to parseEncryptedResponse so the
                // reply is decrypted with the same key.
                val aesKey = CryptoHelper.randomAlphanumeric()
                try {
                    val base = body as BaseRequest
                    base.data = CryptoHelper.encryptAes(base.data, aesKey)
                    val encryptedKey = AesCipher.encryptKeyWithRsa(aesKey)
                    val response = repository.apiService.postEncrypted(endpoint, base, encryptedKey)
                    parseEncryptedResponse(
                        response,
                        endPath,
                        repository,
                        aesKey,
                        object : TypeToken<BaseResponseNew<GetEditProfileResponse>>() {}.type
                    )
                } catch (e: CancellationException) {
                    cancellationError()
                }
            }
        }

    } catch (e: Exception) {
        // Catches everything the branches throw, including parse errors from either parser and a
        // CancellationException from the plain JSON branches, which have no inner catch. Such a
        // cancellation therefore gets the generic non-IOException message, not the one from
        // cancellationError.
        handleException(e, endPath, repository)
    }

    // One emission per invocation, carrying either the success or the error result.
    emit(result)
}

/**
 * Gives the same result as the IOException branch of handleException, code 9999 with
 * network_default_err and looks_like_prb, but without the stack trace or data-lake logging.
 */
private fun cancellationError(): ApiResult<BaseResponseNew<GetEditProfileResponse>> {
    val context = AppContextHolder.getContext()

    return ApiResult.ErrorResult(
        9999,
        context.getString(R.string.network_default_err),
        null,
        context.getString(R.string.looks_like_prb)
    )
}

private fun decryptBody(
    encryptedBody: String,
    endPath: String,
    aesKey: String?
): String {
    // An equality test on the full path, unlike the contains test in handleException.
    return if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
        AesCipher.decrypt(encryptedBody, null)
    } else {
        // Every other endpoint decrypts with the per-call aesKey generated in fetchProfile.
        AesCipher.decryptPrefixedIv(encryptedBody, aesKey)
    }
}

private fun parseEncryptedResponse(
    response: Response<*>,
    endPath: String,
    repository: ApiRepository,
    aesKey: String?,
    type: Type
): ApiResult<BaseResponseNew<GetEditProfileResponse>> {
    return if (response._isSuccessful()) {
        // The cast assumes the service returns EncryptedResponse for encrypted calls; any other
        // body type throws and lands in fetchProfile's outer catch.
        val responseBody = response.body() as EncryptedResponse?

        if (responseBody != null) {
            val decryptedData = decryptBody(responseBody.response, endPath, aesKey)
            AppLogger.logDebug(null, "data === $decryptedData")

            when {
                // "{}" is checked before the empty string. Both give code 909090 and differ only
                // in the logged text; for example, "" logs "909090 - Received Empty body".
                decryptedData == "{}" -> {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )

                }

                decryptedData.isEmpty() -> {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }

                else -> {
                    // Lenient Gson accepts non-strict JSON. Text it still cannot parse throws
                    // JsonSyntaxException, which propagates to fetchProfile's catch instead of
                    // yielding 909090.
                    val gson = GsonBuilder()
                        .setLenient()
                        .create()
                    val parsedData =
                        gson.fromJson<BaseResponseNew<GetEditProfileResponse>>(decryptedData, type)
                    // The success result carries the HTTP status code, for example 200, not a code
                    // taken from the parsed body.
                    ApiResult.SuccessResult(response.code(), parsedData)
                }
            }
        } else {
            // A 2xx reply with no body maps to 909099, which is distinct from the 909090 used when
            // the decrypted text is empty or "{}".
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                null,
                repository.genericErrorMessageFor(909099)
            )
        }

    } else {
        // Non-2xx codes go to errorResponse, which reads the error body only for 503.
        errorResponse(response, endPath, repository)
    }
}

private fun parseJsonResponse(
    response: Response<*>,
    endPath: String,
    repository: ApiRepository,
    type: Type
): ApiResult<BaseResponseNew<GetEditProfileResponse>> {
    return if (response._isSuccessful()) {
        // Same pattern as the encrypted path, but the body is already a JsonElement, so Gson maps
        // it directly with no decryption step.
        val responseBody = response.body() as JsonElement?

        if (responseBody != null) {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            val data = gson.fromJson<BaseResponseNew<GetEditProfileResponse>>(responseBody, type)
            AppLogger.logDebug(null, "data === before return $data")
            ApiResult.SuccessResult(response.code(), data)
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                null,
                repository.genericErrorMessageFor(909099)
            )
        }

    } else {
        // Plain JSON calls do not read the error body, not even for 503
        val responseCode = response.code()
        // Every non-2xx plain JSON reply is logged with its code and the repository message before
        // the error result is built.
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "$responseCode - ${repository.errorMessageFor(responseCode)}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            responseCode,
            repository.errorMessageFor(responseCode),
            null,
            repository.genericErrorMessageFor(responseCode)
        )
    }
}

private fun errorResponse(
    response: Response<*>,
    endPath: String,
    repository: ApiRepository
): ApiResult<BaseResponseNew<GetEditProfileResponse>> {
    val responseCode = response.code()

    // Only 503 reads the error body, and this branch writes nothing to DataLakeLogger; every other
    // code is logged below.
    return if (responseCode == 503) {

        val errorBody = response.errorBody()
        // When errorBody() is null, the elvis fallback returns the repository messages for 503,
        // the same result as when parsing fails.
        errorBody?.let { body ->
            try {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                // body.string() consumes the error stream, so it can be read only once. statusDes
                // becomes the message and statusMsg the last field, for example ErrorResult(503,
                // statusDes, null, statusMsg).
                val errorRes: HttpErrorResponse =
                    gson.fromJson(body.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(
                    responseCode,
                    errorRes.statusDes,
                    null,
                    errorRes.statusMsg
                )

            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ErrorResult(
                    responseCode,
                    repository.errorMessageFor(responseCode),
                    null,
                    repository.genericErrorMessageFor(responseCode)
                )
            }
        } ?: ApiResult.ErrorResult(
            responseCode,
            repository.errorMessageFor(responseCode),
            null,
            repository.genericErrorMessageFor(responseCode)
        )

    } else {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "$responseCode - ${repository.errorMessageFor(responseCode)}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            responseCode,
            repository.errorMessageFor(responseCode),
            null,
            repository.genericErrorMessageFor(responseCode)
        )
    }
}

private fun handleException(
    e: Exception,
    endPath: String,
    repository: ApiRepository
): ApiResult<BaseResponseNew<GetEditProfileResponse>> {
    e.printStackTrace()

    AppLogger.logDebug(null, "inside exception")

    // Uses contains, so any endPath that includes either data-lake path is kept out of
    // logException. Those failures are still printed and turned into a result.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.getContext(), e)
    }

    val context = AppContextHolder.getContext()

    // IOException, such as a timeout or lost connection, maps to network_default_err. Any other
    // exception, such as a cast or parse failure, maps to our_engineers_look_err. Both use code
    // 9999.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            context.getString(R.string.network_default_err),
            null,
            context.getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            context.getString(R.string.our_engineers_look_err),
            null,
            context.getString(R.string.looks_like_prb)
        )
    }
}

/** Whether the call answered with a 2xx code. */
private fun Response<*>._isSuccessful(): Boolean = isSuccessful
