/*
 * Makes one API call for the autopayment/OCR flow and emits its outcome into a flow as a single
 * ApiResult. callAPI picks a fetch path by endpoint. City/state, IFSC and place lookups post a
 * plain string and parse the JSON reply directly through simpleResult. The certificate call
 * encrypts with AesCipher, passing null as the key. All other endpoints encrypt with a fresh
 * random key that is sent RSA-wrapped in a header, and both encrypted paths decode through
 * decryptedResult. Each fetch path turns HTTP failures, empty bodies and thrown exceptions into
 * ErrorResult values instead of letting them escape, logging them through DataLakeLogger on the
 * way.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.InternalOcrAutopaymentResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Because this is a FlowCollector extension, it must run inside a flow builder; it emits exactly
 * one result per call.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>>>.callAPI(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
) {

    // The branch decides both the request type expected and whether the reply is encrypted. The
    // first three branches cast the request to String and the others to BaseRequest, so a request
    // of the wrong type fails the cast and comes back as the generic 9999 error from
    // handleException.
    val data = when (endpoint) {

        ApiEndpoint.FETCH_CITY_STATE -> {
            fetchCityState(endpoint, apiRepository, request)
        }

        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            fetchIfscOrPlaces(endpoint, apiRepository, request)
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            fetchPublicCertificate(endpoint, apiRepository, request)
        }

        else -> {
            // Every endpoint not listed above takes the generated-key encrypted path.
            fetchWithGeneratedKey(endpoint, apiRepository, request)
        }
    }

    emit(data)
}

/**
 * Sends the body as a raw string through fetchExternal. A null or non-String body throws at the
 * cast and goes to handleException with logBeforeReport false, so the data lake report is written
 * before the debug log.
 */
private suspend fun fetchCityState(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    body: Any?,
): ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>> =
    try {

        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build InternalOcrAutopaymentResponse inside BaseResponseNew rather than a raw map.
        val tokenType =
            object : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>() {}.type

        val response =
            apiRepository.apiService
                .fetchExternal(endpoint, body as String)

        simpleResult(
            response,
            endpoint.endPath,
            apiRepository,
            tokenType,
        )

    } catch (e: Exception) {
        handleException(e, endpoint.endPath, false)
    }

/**
 * Follows the same steps as fetchCityState for the IFSC lookup and both Google place and geocoder
 * endpoints; the reply is parsed as plain, unencrypted JSON.
 */
private suspend fun fetchIfscOrPlaces(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    body: Any?,
): ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>> =
    try {

        val tokenType =
            object : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>() {}.type

        val response =
            apiRepository.apiService
                .fetchExternal(endpoint, body as String)

        simpleResult(
            response,
            endpoint.endPath,
            apiRepository,
            tokenType
        )

    } catch (e: Exception) {
        handleException(e, endpoint.endPath, false)
    }

private suspend fun fetchPublicCertificate(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
): ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>> =
    try {

        // After this line request is smart-cast to BaseRequest; any other type throws into the
        // catch blocks below.
        request as BaseRequest

        // Overwrites data on the caller's own BaseRequest object, so passing the same object in
        // again would encrypt data that is already encrypted.
        request.data =
            AesCipher.encrypt(request.data, null)

        val tokenType =
            object : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>() {}.type

        val response =
            apiRepository.apiService
                .postEncrypted(endpoint, request, null)

        // Here decryptedResult takes its certificate branch, because the url equals the
        // certificate path, and decrypts with AesCipher.decrypt and no key.
        decryptedResult(
            response,
            endpoint.endPath,
            key = null,
            tokenType,
            apiRepository
        )

    } catch (e: CancellationException) {

        // Cancellation is reported as a network error
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )

    } catch (e: Exception) {
        handleException(e, endpoint.endPath, true)
    }

private suspend fun fetchWithGeneratedKey(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
): ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>> {

    // The key is created once per call and used twice, first to encrypt the request and later to
    // decrypt the reply, so each request gets its own key.
    val secretKey =
        CryptoHelper.randomAlphanumeric()

    return try {

        request as BaseRequest

        request.data =
            CryptoHelper.encryptAes(
                request.data,
                secretKey
            )

        // The key reaches the server only in RSA-encrypted form, as the header argument of
        // postEncrypted.
        val secretKeyHeader =
            AesCipher.encryptKeyWithRsa(secretKey)

        val tokenType =
            object : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>() {}.type

        val response =
            apiRepository.apiService
                .postEncrypted(
                    endpoint,
                    request,
                    secretKeyHeader
                )

        // For any path other than the certificate path, decryptedResult calls decryptPrefixedIv
        // with this same secretKey.
        decryptedResult(
            response,
            endpoint.endPath,
            secretKey,
            tokenType,
            apiRepository
        )

    } catch (e: CancellationException) {

        // Cancellation is reported as a network error
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )

    } catch (e: Exception) {
        handleException(e, endpoint.endPath, true)
    }
}

/*
==========================================
SIMPLE RESULT (NO DECRYPTION)
==========================================
*/
private fun simpleResult(
    response: Response<JsonElement>,
    url: String,
    apiRepository: ApiRepository,
    tokenType: Type
): ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>> {

    val context = AppContextHolder.getContext()

    // Any non-2xx code is logged and returned as an ErrorResult. For example, a 404 is logged as
    // "404 - " followed by apiRepository's message for 404.
    if (!response.isSuccessful()) {

        val error =
            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}"

        DataLakeLogger.logScreenError(
            context,
            error,
            "",
            url,
            null
        )

        return ApiResult.ErrorResult(
            response.code(),
            apiRepository.errorMessageFor(response.code()),
            null,
            apiRepository.genericErrorMessageFor(response.code())
        )
    }

    val body = response.body()

    // A 2xx reply with no body becomes the fixed code 909099 rather than a success carrying null
    // data.
    if (body == null) {

        DataLakeLogger.logScreenError(
            context,
            "909099 - Received null body",
            "",
            url,
            null
        )

        return ApiResult.ErrorResult(
            909099,
            apiRepository.errorMessageFor(909099),
            null,
            apiRepository.genericErrorMessageFor(909099)
        )
    }

    // Lenient Gson parses the JsonElement tree against tokenType. The success result carries the
    // HTTP code, for example 200, alongside the parsed data.
    val data = GsonBuilder()
        .setLenient()
        .create()
        .fromJson<BaseResponseNew<InternalOcrAutopaymentResponse>>(
            body,
            tokenType
        )

    AppLogger.logDebug(
        message = "data === before return $data"
    )

    return ApiResult.SuccessResult(
        response.code(),
        data
    )
}

/*
==========================================
ENCRYPTED RESULT
==========================================
*/
private fun decryptedResult(
    response: Response<EncryptedResponse>,
    url: String,
    key: String?,
    tokenType: Type,
    apiRepository: ApiRepository
): ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>> {

    val context = AppContextHolder.getContext()

    // Success and failure are handled in separate branches, and only a 503 failure reads the error
    // body.
    if (response.isSuccessful()) {

        val body = response.body()

        if (body == null) {

            DataLakeLogger.logScreenError(
                context,
                "909099 - Received null body",
                "",
                url,
                null
            )

            return ApiResult.ErrorResult(
                909099,
                apiRepository.errorMessageFor(909099),
                null,
                apiRepository.genericErrorMessageFor(909099)
            )
        }

        // The branch is chosen by an exact comparison of url with the certificate path, not by
        // whether key is null.
        val decryptedData =
            if (url == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {

                AesCipher.decrypt(
                    body.response,
                    null
                )

            } else {

                AesCipher.decryptPrefixedIv(
                    body.response,
                    key
                )
            }

        AppLogger.logDebug(
            message = "data === $decryptedData"
        )

        // This is an exact string match, so "{}" surrounded by whitespace is not caught here and
        // reaches Gson. It is tested before isEmpty; both cases return 909090 but are logged with
        // different messages.
        if (decryptedData == "{}") {

            DataLakeLogger.logScreenError(
                context,
                "909090 - Received Empty {} body",
                "",
                url,
                null
            )

            return ApiResult.ErrorResult(
                909090,
                apiRepository.errorMessageFor(909090),
                null,
                apiRepository.genericErrorMessageFor(909090)
            )
        }

        if (decryptedData.isEmpty()) {

            DataLakeLogger.logScreenError(
                context,
                "909090 - Received Empty body",
                "",
                url,
                null
            )

            return ApiResult.ErrorResult(
                909090,
                apiRepository.errorMessageFor(909090),
                null,
                apiRepository.genericErrorMessageFor(909090)
            )
        }

        val data = GsonBuilder()
            .setLenient()
            .create()
            .fromJson<BaseResponseNew<InternalOcrAutopaymentResponse>>(
                decryptedData,
                tokenType
            )

        return ApiResult.SuccessResult(
            response.code(),
            data
        )

    } else {

        val code = response.code()

        // Every failure code except 503, such as 500 or 401, is logged and mapped the same way as
        // in simpleResult.
        if (code != 503) {

            DataLakeLogger.logScreenError(
                context,
                "$code - ${apiRepository.errorMessageFor(code)}",
                "",
                url,
                null
            )

            return ApiResult.ErrorResult(
                code,
                apiRepository.errorMessageFor(code),
                null,
                apiRepository.genericErrorMessageFor(code)
            )
        }

        // For a 503, the server's own error JSON supplies the text: statusDes becomes the message
        // and statusMsg the generic text. No DataLakeLogger entry is written on this path, and a
        // missing error body falls back to apiRepository's messages for the code.
        return response.errorBody()?.let { errorBody ->

            try {

                // errorBody.string() consumes the stream, so it can be read only once. An empty
                // body makes Gson return null, reading statusDes then throws, and the catch below
                // falls back to apiRepository's messages.
                val httpErrorResponse =
                    GsonBuilder()
                        .setLenient()
                        .create()
                        .fromJson(
                            errorBody.string(),
                            HttpErrorResponse::class.java
                        )

                ApiResult.ErrorResult(
                    code,
                    httpErrorResponse.statusDes,
                    null,
                    httpErrorResponse.statusMsg
                )

            } catch (e: Exception) {

                e.printStackTrace()

                ApiResult.ErrorResult(
                    code,
                    apiRepository.errorMessageFor(code),
                    null,
                    apiRepository.genericErrorMessageFor(code)
                )
            }

        } ?: ApiResult.ErrorResult(
            code,
            apiRepository.errorMessageFor(code),
            null,
            apiRepository.genericErrorMessageFor(code)
        )
    }
}

/*
==========================================
EXCEPTION HANDLER
==========================================
*/
private fun handleException(
    e: Exception,
    url: String,
    logBeforeReport: Boolean
): ApiResult<BaseResponseNew<InternalOcrAutopaymentResponse>> {

    e.printStackTrace()

    val context = AppContextHolder.getContext()

    // The flag only moves the "inside exception" debug line: true logs it before the data lake
    // report and false logs it after. The encrypted paths pass true and the plain paths pass
    // false.
    if (logBeforeReport) {

        AppLogger.logDebug(
            message = "inside exception"
        )
    }

    // Failures of the data lake endpoints themselves are not reported
    if (!url.contains(
            ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath
        ) &&
        !url.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {

        // The check uses contains, so any url that holds either data lake path is skipped, not
        // just exact matches.
        DataLakeLogger.logException(
            context,
            e
        )
    }

    if (!logBeforeReport) {

        AppLogger.logDebug(
            message = "inside exception"
        )
    }

    // Every exception maps to code 9999, and only the text differs. For example, a socket timeout
    // is an IOException and gets the network message, while a ClassCastException from a request of
    // the wrong type gets the our_engineers_look_err text.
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
