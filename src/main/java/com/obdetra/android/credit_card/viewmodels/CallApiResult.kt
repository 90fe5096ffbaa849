/*
 * Performs one API call for the card flow and emits its outcome into a Flow as a single ApiResult
 * of BaseResponseNew<CCMainCardStatusResponse>. callApiResult delegates to fetchCardStatus, which
 * picks the transport by endpoint. The city/state and external lookups take a URL parameter
 * string. The public certificate request is encrypted with a null key. Every other endpoint gets a
 * fresh random key, sent only in wrapped form. Replies go through parseJsonResponse or
 * parseEncryptedResponse, which decode with lenient Gson. Non-2xx codes, null or empty bodies and
 * thrown exceptions all come back as ErrorResult values, using repository message lookups or the
 * fixed code 9999.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import repository.ApiRepository
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Emits exactly one value per call, because fetchCardStatus converts call and parse exceptions
 * into ErrorResult instead of throwing them, so the collector sees a result rather than a failure.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<CCMainCardStatusResponse>?>>.callApiResult(
    type: ApiEndpoint,
    repository: ApiRepository,
    body: Any?
) {
    val response: ApiResult<BaseResponseNew<CCMainCardStatusResponse>?> =
        fetchCardStatus(type, repository, body)
    emit(response)
}
private suspend fun fetchCardStatus(
    type: ApiEndpoint,
    repository: ApiRepository,
    body: Any?
): ApiResult<BaseResponseNew<CCMainCardStatusResponse>?> {

    // The endpoint path is read once and passed on. The parsers use it for logging and to choose
    // the decryption routine, and handleFailure uses it to decide whether to report to the data
    // lake.
    val endPath = type.endPath

    return when (type) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {

                // body must be a String for this endpoint. Any other type throws
                // ClassCastException, which the catch below maps through handleFailure to the 9999
                // "engineers" message, since it is not an IOException.
                val urlParams = body as String

                val response = repository.apiService.fetchCityState(type, urlParams)

                parseJsonResponse(response, endPath, repository, object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>?>() {}.type)
            } catch (e: Exception) {
                handleFailure(e, endPath)
            }
        }

        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {

                val urlParams =  body as String

                val response = repository.apiService.fetchExternal(type, urlParams)

                parseJsonResponse(response, endPath, repository, object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>?>() {}.type)
            } catch (e: Exception) {
                handleFailure(e, endPath)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {

                val request = body as BaseRequest
                // Encrypting with a null key pairs with the null-key AesCipher.decrypt that
                // parseEncryptedResponse selects for this same endPath. No wrapped key is sent
                // with this request.
                request.data = AesCipher.encrypt(request.data, null)

                val response = repository.apiService.postEncrypted(type, request, null)

                parseEncryptedResponse(response, endPath, repository, null, object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>?>() {}.type)
            } catch (e: CancellationException) {
                handleCancellation()
            } catch (e: Exception) {
                handleFailure(e, endPath)
            }
        }

        else -> {

            // A new key per call. The same value encrypts request.data and is later handed to
            // parseEncryptedResponse for decryptPrefixedIv, so both steps must use this one
            // variable.
            val key = CryptoHelper.randomString()

            try {

                val request = body as BaseRequest

                // This reassigns data on the caller's BaseRequest in place. Passing the same
                // object to a second call would encrypt text that is already encrypted.
                request.data = CryptoHelper.encryptAes(request.data, key)

                // The plain key never travels. Only the output of encryptKeyWithRsa goes to
                // postEncrypted as its third argument.
                val wrappedKey = AesCipher.encryptKeyWithRsa(key)

                val response = repository.apiService.postEncrypted(type, request, wrappedKey)

                parseEncryptedResponse(response, endPath, repository, key, object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>?>() {}.type)
            } catch (e: CancellationException) {
                handleCancellation()
            } catch (e: Exception) {
                handleFailure(e, endPath)
            }
        }
    }
}



/**
 * A 2xx reply with a body becomes SuccessResult holding the Gson result, which can be null if the
 * JSON is null. A 2xx reply without a body becomes 909099. A non-2xx reply keeps its HTTP code.
 * Gson exceptions go to handleFailure.
 */
private fun parseJsonResponse(
    response: Response<JsonElement>,
    endPath: String,
    repository: ApiRepository,
    type: Type
): ApiResult<BaseResponseNew<CCMainCardStatusResponse>?> {
    return try {
        if (response.isSuccessful()) {
            val rootElement = response.body()
            if (rootElement != null) {
                // A new lenient Gson instance is built per call, so slightly malformed JSON is
                // still accepted instead of throwing.
                val gson = GsonBuilder().setLenient().create()
                val result =
                    gson.fromJson<BaseResponseNew<CCMainCardStatusResponse>?>(rootElement, type)

                AppLogger.logDebug(message = "data === before return $result")

                // The HTTP status, for example 200, becomes the success code.
                SuccessResult(response.code(), result)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )
                ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // For example, a 404 is logged as "404 - <repository message for 404>" under this
            // endPath before the ErrorResult with the same code is returned.
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "",
                endPath,
                null
            )
            ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                null,
                repository.genericErrorMessageFor(response.code())
            )
        }
    } catch (e: Exception) {
        handleFailure(e, endPath)
    }
}


/**
 * Mirrors parseJsonResponse, but first decrypts the response string. It also treats "{}" and empty
 * plaintext as errors and gives 503 special handling. It catches CancellationException separately
 * so that cancellation skips handleFailure's logging.
 */
private fun parseEncryptedResponse(
    response: Response<EncryptedResponse>,
    endPath: String,
    repository: ApiRepository,
    key: String?,
    type: Type
): ApiResult<BaseResponseNew<CCMainCardStatusResponse>?> {
    return try {
        if (response.isSuccessful()) {
            val encryptedResponse = response.body()
            if (encryptedResponse != null) {
                val encryptedResponseString = encryptedResponse.response

                // The routine is chosen by comparing path strings, not the endpoint type. Only the
                // certificate path uses null-key decrypt. Every other path needs the call's key
                // and an IV-prefixed payload.
                val originalResponse = when (endPath) {
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath -> {
                        AesCipher.decrypt(encryptedResponseString, null)
                    }
                    else -> {
                        AesCipher.decryptPrefixedIv(encryptedResponseString, key)
                    }
                }

                AppLogger.logDebug(message = "data === $originalResponse")

                when {
                    // "{}" is tested before isEmpty. Both map to 909090 and differ only in the
                    // logged text. For example, decrypted "{}" logs "Received Empty {} body".
                    originalResponse == "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909090 - Received Empty {} body",
                            "",
                            endPath,
                            null
                        )
                        ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }
                    originalResponse.isEmpty() -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909090 - Received Empty body",
                            "",
                            endPath,
                            null
                        )
                        ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }
                    else -> {
                        val gson = GsonBuilder().setLenient().create()
                        val result =
                            gson.fromJson<BaseResponseNew<CCMainCardStatusResponse>?>(
                                originalResponse,
                                type
                            )

                        SuccessResult(response.code(), result)
                    }
                }
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )
                ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // A 503 is not sent to DataLakeLogger. If it carries an error body, the server's own
            // statusDes and statusMsg are used. Without one, the repository messages for 503 are
            // used.
            if (response.code() == 503) {
                if (response.errorBody() == null) {
                    ErrorResult(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        null,
                        repository.genericErrorMessageFor(response.code())
                    )
                } else {
                    parseErrorBody(response, repository)
                }
            } else {
                // Any other non-2xx code is logged with its repository message, then returned with
                // that code.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )
                ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    null,
                    repository.genericErrorMessageFor(response.code())
                )
            }
        }
    } catch (e: CancellationException) {
        // Gives the same code and text as a network IOException, but without printing or data-lake
        // reporting.
        handleCancellation()
    } catch (e: Exception) {
        handleFailure(e, endPath)
    }
}

/**
 * Reads the error body as a string, which consumes it, then maps statusDes to the first message
 * and statusMsg to the second. Any exception while reading or decoding falls back to the
 * repository messages for the same HTTP code.
 */
private fun parseErrorBody(
    response: Response<*>, repository: ApiRepository
): ApiResult<BaseResponseNew<CCMainCardStatusResponse>?> {
    return try {
        val bodyString = response.errorBody()?.string()
        val gson = GsonBuilder().setLenient().create()
        val error: HttpErrorResponse = gson.fromJson(bodyString, HttpErrorResponse::class.java)

        ErrorResult(response.code(), error.statusDes, null, error.statusMsg)
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorResult(
            response.code(),
            repository.errorMessageFor(response.code()),
            null,
            repository.genericErrorMessageFor(response.code())
        )
    }
}

/**
 * Code 9999 with the network-error text, identical to handleFailure's IOException case apart from
 * the logging steps it skips.
 */
private fun handleCancellation(): ApiResult<BaseResponseNew<CCMainCardStatusResponse>?> {
    return ErrorResult(
        9999,
        AppContextHolder.context.getString(R.string.network_default_err),
        null,
        AppContextHolder.context.getString(R.string.looks_like_prb)
    )
}

private fun handleFailure(
    e: Exception,
    endPath: String
): ApiResult<BaseResponseNew<CCMainCardStatusResponse>?> {
    e.printStackTrace()
    AppLogger.logDebug(message = "inside exception")

    // The contains checks skip data-lake exception reporting for both data-lake endpoints, so a
    // failing log upload does not trigger another data-lake call.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
        && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.context, e)
    }

    // IOException subclasses, such as socket timeouts, get the network message. Anything else,
    // such as ClassCastException or a Gson parse error, gets the "engineers" message. Both use
    // code 9999 and the same second text.
    return if (e is IOException) {
        ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.network_default_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )

    } else {
        ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )
    }
}
