/*
 * Sends one API call chosen by endpoint and emits exactly one ApiResult into the calling flow. The
 * external lookup endpoints send a String request through fetchExternal and parse the JSON reply
 * in onPlainText. The certificate endpoint and all other endpoints encrypt a BaseRequest, post it
 * with postEncrypted and decrypt the reply in onEncryptedResponse through a lambda that captures
 * the matching key. HTTP failures become ErrorResult values carrying repository messages, and
 * exceptions caught in a branch become code 9999 through onErrorHandle.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import retrofit2.Response
import repository.ApiRepository
import network.ApiResult
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * The when is used as an expression, so every branch must return an ApiResult; also then emits
 * that single value. The request must be a String for the first four endpoints and a BaseRequest
 * for the rest.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.callAPI(
    apiEndPoints: ApiEndpoint, repository: ApiRepository, request: Any?
) {

    when (apiEndPoints) {
        ApiEndpoint.FETCH_CITY_STATE -> fetchCityState(apiEndPoints, repository, request)
        // These three endpoints share one handler, so they all expect a plain String request and a
        // JSON reply.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API ->
            fetchPlaceDetails(apiEndPoints, repository, request)

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> getPublicCertificate(apiEndPoints, repository, request)
        else -> postEncryptedRequest(apiEndPoints, repository, request)
    }.also { emit(it) }
}

/**
 * A request that is not a String throws ClassCastException inside the try, so it is returned as a
 * 9999 error rather than thrown to the collector.
 */
private suspend fun fetchCityState(
    apiEndPoints: ApiEndpoint, repository: ApiRepository, request: Any?
): ApiResult<BaseResponseNew<JSONObject>> {
    val endPath = apiEndPoints.endPath
    return try {
        // The reply body is later cast to JsonElement in onPlainText, so the service must return
        // one for this endpoint.
        val response = repository.apiService.fetchExternal(apiEndPoints, request as String)
        onPlainText(
            response, endPath, repository,
            object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
        )
    } catch (e: Exception) {
        onErrorHandle(e, endPath)
    }
}

private suspend fun fetchPlaceDetails(
    apiEndPoints: ApiEndpoint, repository: ApiRepository, request: Any?
): ApiResult<BaseResponseNew<JSONObject>> {
    val endPath = apiEndPoints.endPath
    return try {
        val response = repository.apiService.fetchExternal(apiEndPoints, request as String)
        onPlainText(
            response, endPath, repository,
            object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
        )
    } catch (e: Exception) {
        onErrorHandle(e, endPath)
    }
}

private suspend fun getPublicCertificate(
    apiEndPoints: ApiEndpoint, repository: ApiRepository, request: Any?
): ApiResult<BaseResponseNew<JSONObject>> {
    val endPath = apiEndPoints.endPath
    return try {
        // The caller's BaseRequest is changed in place, and no key is passed, so no RSA-wrapped
        // key is sent in the third argument.
        val baseRequest = request as BaseRequest
        baseRequest.data = AesCipher.encrypt(baseRequest.data, null)

        val response = repository.apiService.postEncrypted(apiEndPoints, baseRequest, null)
        onEncryptedResponse(
            response = response,
            endPath = endPath,
            repository = repository,
            type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
        ) {
            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                AesCipher.decrypt(it, null)
            else
                AesCipher.decryptPrefixedIv(it, null)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onErrorHandle(e, endPath, logBeforeReport = true)
    }
}

private suspend fun postEncryptedRequest(
    apiEndPoints: ApiEndpoint, repository: ApiRepository, request: Any?
): ApiResult<BaseResponseNew<JSONObject>> {
    // A new key is made on every call and used three times: to encrypt the request, wrapped with
    // RSA for the server, and captured by the decrypt lambda for the reply.
    val key = CryptoHelper.randomString()
    val endPath = apiEndPoints.endPath
    return try {
        val baseRequest = request as BaseRequest
        // The request data is overwritten, so the BaseRequest must hold plaintext; passing the
        // same object again would encrypt data that is already encrypted.
        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)

        val response = repository.apiService.postEncrypted(
            apiEndPoints, baseRequest, AesCipher.encryptKeyWithRsa(key)
        )
        onEncryptedResponse(
            response = response,
            endPath = endPath,
            repository = repository,
            type = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
        ) {
            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                AesCipher.decrypt(it, null)
            else
                AesCipher.decryptPrefixedIv(it, key)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onErrorHandle(e, endPath, logBeforeReport = true)
    }
}

/**
 * Successful replies are deserialized straight from the JSON body, without any decryption.
 */
private fun onPlainText(
    response: Response<*>,
    endPath: String,
    repository: ApiRepository,
    type: Type
): ApiResult<BaseResponseNew<JSONObject>> = when (response.isSuccessful) {
    true -> {
        // A non-null body of another type throws here; the callers' try turns that into a 9999
        // error.
        val data = response.body() as JsonElement?
        if (data == null) {
            val context = AppContextHolder.context
            DataLakeLogger.logScreenError(
                context, "909099 - Received null body", "", endPath, null
            )

            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                null,
                repository.genericErrorMessageFor(909099)
            )
        } else {
            // The TypeToken passed in carries the generic type; a lenient Gson also accepts
            // slightly malformed JSON.
            GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(
                data, type
            ).also {
                AppLogger.logDebug(message = "data === before return $it")
            }.let {
                ApiResult.SuccessResult(response.code(), it)
            }
        }
    }

    false -> {
        // For a failed plain reply, every status code, 503 included, is logged and mapped by the
        // repository.
        val code = response.code()
        val context = AppContextHolder.context
        DataLakeLogger.logScreenError(
            context, "$code - ${repository.errorMessageFor(code)}", "", endPath, null
        )

        ApiResult.ErrorResult(
            code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
        )
    }
}

/**
 * The caller supplies decrypt so this function never handles keys; exceptions thrown by decrypt or
 * Gson reach the caller's catch.
 */
private fun onEncryptedResponse(
    response: Response<*>,
    endPath: String,
    repository: ApiRepository,
    type: Type,
    decrypt: (String) -> String
): ApiResult<BaseResponseNew<JSONObject>> = when (response.isSuccessful) {
    true -> {
        val data = response.body() as EncryptedResponse?
        if (data == null) {
            val context = AppContextHolder.context
            DataLakeLogger.logScreenError(
                context, "909099 - Received null body", "", endPath, null
            )

            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                null,
                repository.genericErrorMessageFor(909099)
            )
        } else {
            val decryptResponse = decrypt(data.response)
            AppLogger.logDebug(message = "data === $decryptResponse")
            // Only the exact text "{}" matches here; for example "{ }" with a space skips both
            // empty checks and is parsed. Both empty cases return 909090 and differ only in the
            // logged text.
            if (decryptResponse == "{}") {
                val context = AppContextHolder.context
                DataLakeLogger.logScreenError(
                    context, "909090 - Received Empty {} body", "", endPath, null
                )
                ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    null,
                    repository.genericErrorMessageFor(909090)
                )
            } else if (decryptResponse.isEmpty()) {
                val context = AppContextHolder.context
                DataLakeLogger.logScreenError(
                    context, "909090 - Received Empty body", "", endPath, null
                )
                ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    null,
                    repository.genericErrorMessageFor(909090)
                )
            } else {
                GsonBuilder().setLenient().create()
                    .fromJson<BaseResponseNew<JSONObject>>(
                        decryptResponse, type
                    ).let {
                        ApiResult.SuccessResult(response.code(), it)
                    }
            }
        }
    }

    // Failures are passed to onErrorResponse, which gives 503 its own handling that onPlainText
    // does not have.
    false -> onErrorResponse(response, endPath, repository)
}

// Error handling.
private fun onErrorResponse(
    response: Response<*>,
    endPath: String,
    repository: ApiRepository
): ApiResult<BaseResponseNew<JSONObject>> = response.code().let { code ->
    if (code == 503) {
        // With no error body, the elvis fallback below uses the repository messages. string()
        // reads the body stream, so it can be read only once.
        response.errorBody()?.let {
            try {
                val mainObject: HttpErrorResponse =
                    GsonBuilder().setLenient().create().fromJson(
                        it.string(), HttpErrorResponse::class.java
                    )
                // On 503 the messages come from the server's body, and DataLakeLogger is not
                // called on this path.
                ApiResult.ErrorResult(code, mainObject.statusDes, null, mainObject.statusMsg)
            } catch (e: Exception) {
                // A 503 body that cannot be parsed falls back to the same repository messages as a
                // missing body.
                e.printStackTrace()
                ApiResult.ErrorResult(
                    code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
                )
            }
        } ?: ApiResult.ErrorResult(
            code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
        )
    } else {
        val context = AppContextHolder.context
        DataLakeLogger.logScreenError(
            context, "$code - ${repository.errorMessageFor(code)}", "", endPath, null
        )

        ApiResult.ErrorResult(
            code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code)
        )
    }
}

private fun onErrorHandle(
    e: Exception,
    endPath: String,
    logBeforeReport: Boolean = false
): ApiResult<BaseResponseNew<JSONObject>> {
    e.printStackTrace()
    // Encrypted calls log before reporting the exception, plain calls after it.
    if (logBeforeReport) {
        AppLogger.logDebug(message = "inside exception")
    }
    // The check uses contains, so any path that includes either data-lake endpoint path is not
    // reported again through DataLakeLogger.
    if (!endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath
        ) && !endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        val context = AppContextHolder.context
        DataLakeLogger.logException(context, e)
    }
    if (!logBeforeReport) {
        AppLogger.logDebug(message = "inside exception")
    }

    val context = AppContextHolder.context
    // Both branches return code 9999 with the same second message; only the first message differs,
    // network wording for IOException and general wording for everything else.
    return when (e is IOException) {
        true -> {
            ApiResult.ErrorResult(
                9999,
                context.getString(R.string.network_default_err),
                null,
                context.getString(R.string.looks_like_prb)
            )
        }

        false -> {
            ApiResult.ErrorResult(
                9999,
                context.getString(R.string.our_engineers_look_err),
                null,
                context.getString(R.string.looks_like_prb)
            )
        }
    }
}
