/*
 * Sends one request for the given endpoint and emits a single ApiResult onto the flow collector,
 * choosing the path with a when over the endpoint. The public-certificate endpoint encrypts with
 * AesCipher without a session key and goes through singleKeyRequest. The city/state and three
 * external endpoints send a raw String and parse the JSON body directly. Every other endpoint uses
 * a fresh random key: it encrypts the data, sends the key RSA-encrypted, and decrypts the reply in
 * generalRequest, which shares decryptBody and the empty, null and HTTP error mapping with
 * singleKeyRequest.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository

/**
 * The caller must pass a BaseRequest for the certificate and default endpoints and a String for
 * the other four. A wrong type fails the cast inside the try and is emitted as a code 9999 error
 * rather than thrown.
 */
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<ApiResult<BaseResponseNew<CCMainCardStatusResponse>>>.cardStatusRequest(endpoint: ApiEndpoint, repository: ApiRepository, request: Any?) {
    // Lenient parsing lets Gson accept JSON that strict mode would reject. This one instance is
    // used for every branch and passed to both helpers.
    val gson = GsonBuilder().setLenient().create()
    // endPath labels every DataLakeLogger entry. It also lets decryptBody recognise the
    // certificate endpoint and the exception mappers skip the data-lake endpoints.
    val endPath = endpoint.endPath

    emit(
        when (endpoint) {
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val requestData = request as BaseRequest
                    // This replaces data on the caller's BaseRequest object itself, so after the
                    // call that object holds the encrypted form.
                    requestData.data = AesCipher.encrypt(requestData.data, null)

                    // The anonymous subclass keeps the full generic type at runtime. Without it,
                    // Gson would not know to build CCMainCardStatusResponse inside
                    // BaseResponseNew.
                    val responseToken = object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>>() {}

                    // The helper passes null as the encrypted key to postEncrypted and null as the
                    // decryption key, matching the keyless encryption just above.
                    singleKeyRequest(repository, endpoint, requestData, endPath, gson, responseToken)
                } catch (ce: CancellationException) {
                    // Rethrowing lets coroutine cancellation stop the flow instead of being
                    // emitted as a code 9999 error result.
                    throw ce
                } catch (e: Exception) {
                    exceptionResult(e, endPath)
                }
            }

            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    // The request string goes to fetchCityState as is, with no encryption, and the
                    // reply body is parsed without any decryption step.
                    val googleCityResponse = repository.apiService.fetchCityState(endpoint, request as String)

                    if (googleCityResponse.isSuccessful) {
                        val jsonObject = googleCityResponse.body()

                        if (jsonObject != null) {
                            val responseToken = object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>>() {}
                            val data = gson.fromJson<BaseResponseNew<CCMainCardStatusResponse>>(jsonObject, responseToken.type)

                            AppLogger.logDebug("data === before return $data")
                            // The success result carries the real HTTP status code, for example
                            // 200, next to the parsed object.
                            ApiResult.SuccessResult(googleCityResponse.code(), data)
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPath, null)
                            // A successful status with no body becomes code 909099, with both
                            // messages looked up in the repository for that code.
                            ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                        }
                    } else {
                        // Every non-success status, 503 included, is logged and returned with
                        // repository messages for that code. The encrypted helpers instead read a
                        // 503 error body.
                        DataLakeLogger.logScreenError(AppContextHolder.context, "${googleCityResponse.code()} - ${repository.errorMessageFor(googleCityResponse.code())}", "", endPath, null)
                        ApiResult.ErrorResult(googleCityResponse.code(), repository.errorMessageFor(googleCityResponse.code()), null, repository.genericErrorMessageFor(googleCityResponse.code()))
                    }
                } catch (e: Exception) {
                    jsonExceptionResult(e, endPath)
                }
            }

            // These three endpoints share one path through fetchExternal, with the same parsing
            // and error mapping as the city/state branch.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val googleCityResponse = repository.apiService.fetchExternal(endpoint, request as String)

                    if (googleCityResponse.isSuccessful) {
                        val jsonObject = googleCityResponse.body()

                        if (jsonObject != null) {
                            val responseToken = object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>>() {}
                            val data = gson.fromJson<BaseResponseNew<CCMainCardStatusResponse>>(jsonObject, responseToken.type)

                            AppLogger.logDebug("data === before return $data")
                            ApiResult.SuccessResult(googleCityResponse.code(), data)
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPath, null)
                            ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.context, "${googleCityResponse.code()} - ${repository.errorMessageFor(googleCityResponse.code())}", "", endPath, null)
                        ApiResult.ErrorResult(googleCityResponse.code(), repository.errorMessageFor(googleCityResponse.code()), null, repository.genericErrorMessageFor(googleCityResponse.code()))
                    }
                } catch (e: Exception) {
                    jsonExceptionResult(e, endPath)
                }
            }

            else -> {
                // A fresh key encrypts the request; it is sent RSA-encrypted and also decrypts the response
                val key = CryptoHelper.randomAlphanumeric()
                try {
                    val requestData = request as BaseRequest
                    // The plain data is encrypted with the same key that is later handed to
                    // generalRequest to decrypt the response. Both uses must see the same value.
                    requestData.data = CryptoHelper.encryptAes(requestData.data, key)

                    // Only the RSA-wrapped form of the key travels with the request; the plain key
                    // stays local for decryption.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                    val responseToken = object : TypeToken<BaseResponseNew<CCMainCardStatusResponse>>() {}
                    generalRequest(repository, endpoint, requestData, endPath, gson, encryptedKey, key, responseToken)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Exception) {
                    // Failures from the crypto calls, the network call or parsing in
                    // generalRequest all end here and become code 9999 results.
                    exceptionResult(e, endPath)
                }
            }
        }
    )
}

/**
 * Posts the encrypted request and turns the response into a result. Exceptions are not caught
 * here, so they reach the caller's try. On success with a body, the body's response field is
 * decrypted with the session key. A decrypted "{}" or an empty string becomes code 909090, a null
 * body becomes 909099, and otherwise the text is parsed into the success value.
 */
private suspend fun generalRequest(
    repository: ApiRepository,
    endpoint: ApiEndpoint,
    requestData: BaseRequest,
    endPath: String,
    gson: Gson?,
    encryptedKey: String?,
    key: String,
    responseToken: TypeToken<BaseResponseNew<CCMainCardStatusResponse>>
): ApiResult<BaseResponseNew<CCMainCardStatusResponse>> {
    var result: ApiResult<BaseResponseNew<CCMainCardStatusResponse>>
    val response = repository.apiService.postEncrypted(endpoint, requestData, encryptedKey)

    if (response.isSuccessful) {
        val data = response.body()
        if (data != null) {
            val str = decryptBody(endPath, data.response, key)
            AppLogger.logDebug("data === $str")
            // A reply that decrypts to "{}" and one that decrypts to "" both yield 909090. Only
            // the logged text differs, "Empty {} body" versus "Empty body".
            if (str == "{}") {
                result = ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    null,
                    repository.genericErrorMessageFor(909090)
                )
                DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "", endPath, null)
            } else if (str.isEmpty()) {
                result = ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    null,
                    repository.genericErrorMessageFor(909090)
                )
                DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty body", "", endPath, null)
            } else {
                // Any JSON error thrown here escapes this function and is mapped by
                // exceptionResult in the caller.
                val parsed = gson!!.fromJson<BaseResponseNew<CCMainCardStatusResponse>>(str, responseToken.type)
                result = ApiResult.SuccessResult(response.code(), parsed)
            }
        } else {
            result = ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                null,
                repository.genericErrorMessageFor(909099)
            )
            DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPath, null)
        }
    } else if (response.code() == 503) {
        // A 503 is the only status whose error body is read. When there is none, the repository
        // messages for 503 are used and nothing is sent to DataLakeLogger.
        val errorBody = response.errorBody()
        if (errorBody == null) {
            result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), null, repository.genericErrorMessageFor(response.code()))
        } else {
            try {
                // string() consumes the error body, so it is read exactly once, here.
                val errorText = errorBody.string()
                val errorResponse = gson!!.fromJson(errorText, HttpErrorResponse::class.java)
                // The server's statusDes becomes the main message and statusMsg the generic one,
                // replacing the repository texts.
                result = ApiResult.ErrorResult(response.code(), errorResponse.statusDes, null, errorResponse.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure reading or parsing the error body, including a null parse result,
                // falls back to the repository messages for the same status code.
                result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), null, repository.genericErrorMessageFor(response.code()))
            }
        }
    } else {
        // Statuses other than 2xx and 503, for example 401, keep their own code and are both
        // returned and logged with the repository message.
        result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), null, repository.genericErrorMessageFor(response.code()))
        DataLakeLogger.logScreenError(AppContextHolder.context, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
    }
    return result
}

/**
 * Follows the same response mapping as generalRequest but never uses a session key. It is generic
 * over the result type R, which the reified parameter and the caller's TypeToken supply.
 */
private suspend inline fun <reified R> singleKeyRequest(
    repository: ApiRepository,
    endpoint: ApiEndpoint,
    requestData: BaseRequest,
    endPath: String,
    gson: Gson?,
    responseToken: TypeToken<R>
): ApiResult<R> {
    var result: ApiResult<R>
    val response = repository.apiService.postEncrypted(endpoint, requestData, null)

    if (response.isSuccessful) {
        val data = response.body()
        if (data != null) {
            val str = decryptBody(endPath, data.response, null)
            AppLogger.logDebug("data === $str")
            if (str == "{}") {
                result = ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    null,
                    repository.genericErrorMessageFor(909090)
                )
                DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "", endPath, null)
            } else if (str.isEmpty()) {
                result = ApiResult.ErrorResult(
                    909090,
                    repository.errorMessageFor(909090),
                    null,
                    repository.genericErrorMessageFor(909090)
                )
                DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty body", "", endPath, null)
            } else {
                val parsed = gson!!.fromJson<R>(str, responseToken.type)
                result = ApiResult.SuccessResult(response.code(), parsed)
            }
        } else {
            result = ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099),
                null,
                repository.genericErrorMessageFor(909099)
            )
            DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPath, null)
        }
    } else if (response.code() == 503) {
        val errorBody = response.errorBody()
        if (errorBody == null) {
            result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), null, repository.genericErrorMessageFor(response.code()))
        } else {
            try {
                val errorText = errorBody.string()
                val errorResponse = gson!!.fromJson(errorText, HttpErrorResponse::class.java)
                result = ApiResult.ErrorResult(response.code(), errorResponse.statusDes, null, errorResponse.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), null, repository.genericErrorMessageFor(response.code()))
            }
        }
    } else {
        result = ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), null, repository.genericErrorMessageFor(response.code()))
        DataLakeLogger.logScreenError(AppContextHolder.context, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
    }
    return result
}

// The public certificate response is decrypted without a session key
private fun decryptBody(endPath: String, body: String, key: String?): String {
    // The check is exact equality with the certificate endPath. Every other endpoint, including
    // any whose path merely contains it, takes the keyed branch.
    return if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
        AesCipher.decrypt(body, null)
    } else AesCipher.decryptPrefixedIv(body, key)
}

/**
 * Builds the network-failure result without needing an exception. It uses code 9999 and the same
 * two strings that exceptionResult returns for an IOException.
 */
inline fun <reified T> networkErrorResult(): ApiResult<T> {
    val context = AppContextHolder.context
    return ApiResult.ErrorResult(9999, context.getString(R.string.network_default_err), null, context.getString(R.string.looks_like_prb))
}

/**
 * Prints the stack trace and reports the exception to DataLakeLogger, then returns a code 9999
 * result whose main message depends on the exception type.
 */
inline fun <reified T> exceptionResult(e: Exception, endPath: String): ApiResult<T> {
    val context = AppContextHolder.context
    e.printStackTrace()
    AppLogger.logDebug("inside exception")
    // This is a substring test, so any endPath containing either data-lake path skips
    // logException. Failures while sending data-lake logs are therefore not reported through
    // DataLakeLogger.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(context, e)
    }
    // An IOException, such as a dropped connection, gets the network message. Anything else, such
    // as a ClassCastException from a wrong request type, gets the engineers message. Both share
    // the same generic string.
    return if (e is IOException) {
        ApiResult.ErrorResult(9999, context.getString(R.string.network_default_err), null, context.getString(R.string.looks_like_prb))
    } else {
        ApiResult.ErrorResult(9999, context.getString(R.string.our_engineers_look_err), null, context.getString(R.string.looks_like_prb))
    }
}

// Plain JSON requests report the exception before logging the debug line
private fun <T> jsonExceptionResult(e: Exception, endPath: String): ApiResult<T> {
    // The mapping to results matches exceptionResult exactly, but this function is not inline and
    // takes an ordinary type parameter.
    val context = AppContextHolder.context
    e.printStackTrace()
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(context, e)
    }
    AppLogger.logDebug("inside exception")
    return if (e is IOException) {
        ApiResult.ErrorResult(9999, context.getString(R.string.network_default_err), null, context.getString(R.string.looks_like_prb))
    } else {
        ApiResult.ErrorResult(9999, context.getString(R.string.our_engineers_look_err), null, context.getString(R.string.looks_like_prb))
    }
}
