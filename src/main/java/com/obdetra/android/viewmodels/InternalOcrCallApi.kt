/*
 * Runs one API call for the given endpoint and emits a single ApiResult holding a
 * BaseResponseNew<InternalOcrBody> into the supplied flow collector. A when over the endpoint
 * picks one of two paths. Four lookup endpoints make a plain JSON call that parseJson decodes. The
 * certificate endpoint and every other endpoint post an encrypted request, and parseEncrypted
 * decrypts the reply before decoding it. Each failure becomes an ApiResult.ErrorResult with a
 * numeric code and two messages. Exceptions go through onJsonException or onEncryptedException,
 * which both end in exceptionResult.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.InternalOcrBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * input must be a String for the four lookup endpoints and a BaseRequest for all others. A wrong
 * type throws ClassCastException inside the branch's try, and the caller gets the 9999 non-network
 * error.
 */
private suspend fun callApiSuspendLambda(
    flowCollector: FlowCollector<ApiResult<BaseResponseNew<InternalOcrBody>>>,
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    input: Any?
) {
    // Read once so the local helpers can log it with each error and compare it against the
    // certificate and data-lake paths.
    val endPath = endpoint.endPath

    // The order of checks is non-2xx status, then a null body, then a lenient Gson decode. A Gson
    // parse exception is not caught here; it goes to the branch's catch and then to
    // onJsonException.
    fun parseJson(
        response: Response<JsonElement>,
        type: Type
    ): ApiResult<BaseResponseNew<InternalOcrBody>> {
        return if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                val data: BaseResponseNew<InternalOcrBody> =
                    GsonBuilder().setLenient().create().fromJson(body, type)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.SuccessResult(response.code(), data)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )
                // 909099 is this code's own marker for a successful response with no body, and the
                // logged message above shows the endpoint.
                ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                null,
                repository.genericErrorMessageFor(response.code())
            )
        }
    }

    // body.response holds encrypted text. For GET_PUBLIC_CERTIFICATE it is decrypted with a null
    // key. Every other endpoint uses decryptPrefixedIv with the per-request AES key, so key is
    // null only on the certificate call.
    fun parseEncrypted(
        response: Response<EncryptedResponse>,
        key: String?,
        type: Type
    ): ApiResult<BaseResponseNew<InternalOcrBody>> {
        return if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                val data = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, key)
                }
                AppLogger.logDebug(message = "data === $data")
                // Both a literal "{}" and an empty string give 909090, but they log different
                // messages so the two cases can be told apart in the data lake.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }
                if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "909090 - Received Empty body",
                        "",
                        endPath,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }
                // The decrypted text is parsed like a plain JSON body. A parse failure throws to
                // the caller's catch and becomes onEncryptedException.
                val decodedData: BaseResponseNew<InternalOcrBody> =
                    GsonBuilder().setLenient().create().fromJson(data, type)
                ApiResult.SuccessResult(response.code(), decodedData)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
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
            val code = response.code()
            // Any status other than 503 returns at once with repository messages; for example, 401
            // gives ErrorResult(401, errorMessageFor(401), null, genericErrorMessageFor(401)).
            // Only 503 reads the server's own message, and that path does not log to
            // DataLakeLogger.
            if (code != 503) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    "${response.code()} - ${repository.errorMessageFor(code)}",
                    "",
                    endPath,
                    null
                )
                return ApiResult.ErrorResult(
                    code,
                    repository.errorMessageFor(code),
                    null,
                    repository.genericErrorMessageFor(code)
                )
            }

            // errorBody.string() reads the body stream. If the body is missing or is not valid
            // HttpErrorResponse JSON, the 503 result falls back to the repository messages for
            // 503.
            response.errorBody()?.let { errorBody ->
                try {
                    val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                        errorBody.string(),
                        HttpErrorResponse::class.java
                    )
                    ApiResult.ErrorResult(
                        code,
                        errorResponse.statusDes,
                        null,
                        errorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(
                        code,
                        repository.errorMessageFor(code),
                        null,
                        repository.genericErrorMessageFor(code)
                    )
                }
            } ?: ApiResult.ErrorResult(
                code,
                repository.errorMessageFor(code),
                null,
                repository.genericErrorMessageFor(code)
            )
        }
    }

    // 9999 is shared by every exception result. Only the first message string separates network
    // failures from other errors.
    fun networkErrorResult(): ApiResult<BaseResponseNew<InternalOcrBody>> {
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.appContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.appContext().getString(R.string.looks_like_prb)
        )
    }

    // IOException, which covers connection and socket failures, gets the network message. Any
    // other exception, such as ClassCastException or a Gson parse error, gets the engineers
    // message with the same code.
    fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<InternalOcrBody>> {
        return if (e is IOException) {
            networkErrorResult()
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.appContext().getString(R.string.looks_like_prb)
            )
        }
    }

    fun onJsonException(e: Exception): ApiResult<BaseResponseNew<InternalOcrBody>> {
        e.printStackTrace()
        // Exceptions on either data-lake send endpoint are not passed to DataLakeLogger, so a
        // failed data-lake send does not start another data-lake report. The match uses contains,
        // not equality.
        if ((!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
        ) {
            DataLakeLogger.logException(AppContextHolder.appContext(), e)
        }
        AppLogger.logDebug(message = "inside exception")
        return exceptionResult(e)
    }

    // Gives the same result as onJsonException; only the order of the debug log and the data-lake
    // report differs.
    fun onEncryptedException(e: Exception): ApiResult<BaseResponseNew<InternalOcrBody>> {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        if ((!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
        ) {
            DataLakeLogger.logException(AppContextHolder.appContext(), e)
        }
        return exceptionResult(e)
    }

    // The branches differ only in how the request is built and which parser reads it. The result
    // type and the exception mapping are shared.
    val result: ApiResult<BaseResponseNew<InternalOcrBody>> = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                val apiService = repository.apiService
                val pincode = input as String
                val jsonResponse = apiService.fetchCityState(endpoint, pincode)
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // InternalOcrBody rather than untyped maps for the body.
                val type = object : TypeToken<BaseResponseNew<InternalOcrBody>>() {}.type
                parseJson(jsonResponse, type)
            } catch (e: Exception) {
                onJsonException(e)
            }
        }
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS -> {
            try {
                val apiService = repository.apiService
                val queryParam = input as String
                val jsonResponse = apiService.fetchExternal(endpoint, queryParam)
                val type = object : TypeToken<BaseResponseNew<InternalOcrBody>>() {}.type
                parseJson(jsonResponse, type)
            } catch (e: Exception) {
                onJsonException(e)
            }
        }
        ApiEndpoint.GOOGLE_PLACE_API -> {
            try {
                val apiService = repository.apiService
                val queryParam = input as String
                val jsonResponse = apiService.fetchExternal(endpoint, queryParam)
                val type = object : TypeToken<BaseResponseNew<InternalOcrBody>>() {}.type
                parseJson(jsonResponse, type)
            } catch (e: Exception) {
                onJsonException(e)
            }
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val baseRequest = input as BaseRequest
                // This overwrites data on the caller's BaseRequest with ciphertext made with a
                // null key. No RSA-wrapped key is sent on this call, so the reply is decrypted
                // with the null-key path too.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val apiService = repository.apiService
                val encryptedResponse = apiService.postEncrypted(endpoint, baseRequest, null)
                val type = object : TypeToken<BaseResponseNew<InternalOcrBody>>() {}.type
                parseEncrypted(encryptedResponse, null, type)
            } catch (e: CancellationException) {
                // A cancelled request is reported like a network error
                networkErrorResult()
            } catch (e: Exception) {
                onEncryptedException(e)
            }
        }
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val apiService = repository.apiService
                val queryParam = input as String
                val jsonResponse = apiService.fetchExternal(endpoint, queryParam)
                val type = object : TypeToken<BaseResponseNew<InternalOcrBody>>() {}.type
                parseJson(jsonResponse, type)
            } catch (e: Exception) {
                onJsonException(e)
            }
        }
       else -> {
            // The payload is encrypted with a fresh key that is sent along in encrypted form
            val aesKey: String = CryptoHelper.randomString()
            try {
                val requestData = input as BaseRequest
                requestData.data = CryptoHelper.encryptAes(requestData.data, aesKey)
                val apiService = repository.apiService
                // Only the RSA-encrypted form of the key travels with the request. The plain
                // aesKey stays local and is passed to parseEncrypted to decrypt the reply.
                val rsaEncrypted = AesCipher.encryptKeyWithRsa(aesKey)
                val encryptedResponse: Response<EncryptedResponse> =
                    apiService.postEncrypted(endpoint, requestData, rsaEncrypted)
                val type =
                    object : TypeToken<BaseResponseNew<InternalOcrBody>>() {}.type
                // aesKey is made before the try, so a failure in randomString is not turned into
                // an ErrorResult and nothing is emitted.
                parseEncrypted(encryptedResponse, aesKey, type)
            } catch (e: CancellationException) {
                // A cancelled request is reported like a network error
                networkErrorResult()
            } catch (e: Exception) {
                onEncryptedException(e)
            }
        }
    }

    // The emit runs once, after whichever branch ran. An exception thrown by the collector during
    // emit is not caught here.
    flowCollector.emit(result)
}
