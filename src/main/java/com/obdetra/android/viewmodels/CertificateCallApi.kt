/*
 * Sends one API request and turns its outcome into a single ApiResult emitted on a flow, picking
 * the transport, encryption and parsing by endpoint. callApi hands off to loadCertificate, which
 * calls apiRepository.apiService and maps the HTTP response to a SuccessResult holding a
 * BaseResponseNew<CertificateResponse> parsed with lenient Gson, or to an ErrorResult whose
 * messages come from the repository's lookups. The city/state and external endpoints take a String
 * body and get back plain JSON. Every other endpoint takes a BaseRequest whose data field is
 * encrypted in place before sending and whose response field is decrypted before parsing. Thrown
 * exceptions go to two failure helpers that report to the data lake and choose a message by
 * whether the cause is an IOException.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CertificateResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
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
 * Emits exactly one value per call, success or error, so a collector sees one result and then this
 * function returns; failures come back as ErrorResult values rather than escaping to the
 * collector.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<CertificateResponse>>>.callApi(
    apiEndpoint: ApiEndpoint, apiRepository: ApiRepository, requestBody: Any?
) {
    emit(loadCertificate(apiEndpoint, apiRepository, requestBody))
}

/**
 * Each when branch returns on every path, through a result value or an early return from a catch,
 * so the when needs no value of its own.
 */
private suspend fun loadCertificate(
    apiEndpoint: ApiEndpoint, apiRepository: ApiRepository, requestBody: Any?
): ApiResult<BaseResponseNew<CertificateResponse>> {
    when (apiEndpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            val endPath = apiEndpoint.endPath
            val response = try {
                // The cast expects requestBody to be a String; a null or a value of another type
                // throws here, lands in the catch below, and ends as the non-IO 9999 error.
                apiRepository.apiService.fetchCityState(
                    apiEndpoint, requestBody as String
                )
            } catch (e: Exception) {
                // The return leaves loadCertificate at once, so response below is only ever a
                // value that actually came back from the service.
                return handleFailure(endPath, e)
            }
            // A second try covers parsing, so malformed JSON raised by Gson also goes through
            // handleFailure instead of escaping to the collector.
            return try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The anonymous TypeToken subclass keeps the generic arguments at runtime,
                        // which Gson needs to build CertificateResponse inside BaseResponseNew
                        // rather than plain maps.
                        val type: Type = object : TypeToken<BaseResponseNew<CertificateResponse>>() {}.type
                        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted
                        // names, instead of throwing on it.
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<CertificateResponse>>(body, type)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResult.SuccessResult(response.code(), data)
                    } else {
                        // A successful status with no body is logged and reported under the fixed
                        // code 909099 instead of the HTTP status.
                        DataLakeLogger.logApiFailure(
                            AppContextHolder.context(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // For a failed status the log text is the code joined to its message, for
                    // example 404 becomes "404 - " followed by errorMessageFor(404), and the same
                    // code is returned in the ErrorResult.
                    DataLakeLogger.logApiFailure(
                        AppContextHolder.context(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                handleFailure(endPath, e)
            }
        }

        // These three endpoints share fetchExternal but otherwise follow the same steps as
        // FETCH_CITY_STATE above, including the String cast and the error mapping.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val endPath = apiEndpoint.endPath
            val response = try {
                apiRepository.apiService.fetchExternal(
                    apiEndpoint, requestBody as String
                )
            } catch (e: Exception) {
                return handleFailure(endPath, e)
            }
            return try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val type: Type = object : TypeToken<BaseResponseNew<CertificateResponse>>() {}.type
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<CertificateResponse>>(body, type)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResult.SuccessResult(response.code(), data)
                    } else {
                        DataLakeLogger.logApiFailure(
                            AppContextHolder.context(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    DataLakeLogger.logApiFailure(
                        AppContextHolder.context(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                handleFailure(endPath, e)
            }
        }

        // This endpoint's request is encrypted with AesCipher and a null key, and no wrapped key
        // is sent in uuid, unlike the default branch below.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val endPath = apiEndpoint.endPath
            val isEncrypted = true
            val response = try {
                // The cast requires a BaseRequest; reassigning data mutates the caller's object,
                // so after this call its data holds ciphertext rather than the plain text passed
                // in.
                val baseRequest = requestBody as BaseRequest
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                apiRepository.apiService.postEncrypted(
                    endpoint = apiEndpoint, request = baseRequest, uuid = null
                )
            } catch (e: CancellationException) {
                return cancellationResult()
            } catch (e: Exception) {
                return handleEncryptedCallFailure(endPath, e)
            }
            return try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // Within this branch endPath always equals GET_PUBLIC_CERTIFICATE.endPath,
                        // so the body's response field is decrypted with AesCipher.decrypt and a
                        // null key.
                        val data = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(body.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(body.response, null)
                            }
                        } else {
                            body.response
                        }
                        AppLogger.logDebug(message = "data === $data")
                        when {
                            // The literal "{}" is tested before emptiness, so an empty JSON object
                            // and a zero-length string both end as code 909090 but are logged with
                            // different texts.
                            data == "{}" -> {
                                DataLakeLogger.logApiFailure(
                                    AppContextHolder.context(), "909090 - Received Empty {} body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    null,
                                    apiRepository.genericErrorMessageFor(909090)
                                )
                            }

                            data.isEmpty() -> {
                                DataLakeLogger.logApiFailure(
                                    AppContextHolder.context(), "909090 - Received Empty body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    null,
                                    apiRepository.genericErrorMessageFor(909090)
                                )
                            }

                            else -> {
                                // Only non-empty decrypted text reaches Gson; a parse failure
                                // throws into the outer catch and becomes a 9999 error.
                                val type: Type = object : TypeToken<BaseResponseNew<CertificateResponse>>() {}.type
                                val result = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<CertificateResponse>>(data, type)
                                ApiResult.SuccessResult(response.code(), result)
                            }
                        }
                    } else {
                        DataLakeLogger.logApiFailure(
                            AppContextHolder.context(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else if (response.code() != 503) {
                    // Every non-success status except 503 is logged and mapped through the
                    // repository's message lookups.
                    DataLakeLogger.logApiFailure(
                        AppContextHolder.context(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )
                } else if (response.errorBody() == null) {
                    // A 503 without an error body is returned with the looked-up messages and,
                    // unlike other failed statuses, is not logged to the data lake.
                    ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )
                } else {
                    // A 503 may carry a structured error body from the server
                    try {
                        val gson = GsonBuilder().setLenient().create()
                        val errorBody = response.errorBody()
                        // Reading errorBody through string() consumes it, so it is read only once;
                        // the parsed statusDes and statusMsg take the places that the looked-up
                        // messages fill in the other branches, e.g. a 503 body with both fields
                        // gives ErrorResult(503, statusDes, null, statusMsg).
                        val errorResponse: HttpErrorResponse =
                            gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
                        ApiResult.ErrorResult(
                            response.code(), errorResponse.statusDes, null, errorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        // If the error body cannot be read or parsed, the 503 falls back to the
                        // same looked-up messages as the null-body case.
                        e.printStackTrace()
                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            null,
                            apiRepository.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation raised while reading or decrypting the response gets the same
                // handling as cancellation during the request.
                cancellationResult()
            } catch (e: Exception) {
                handleEncryptedCallFailure(endPath, e)
            }
        }

        else -> {
            // The payload is encrypted with a fresh key that travels RSA-encrypted in the header
            val randomString = CryptoHelper.randomString()
            val endPath = apiEndpoint.endPath
            val isEncrypted = true
            val response = try {
                val baseRequest = requestBody as BaseRequest
                // The request data is encrypted with the fresh randomString, and the same string,
                // RSA-wrapped by encryptKeyWithRsa, travels in uuid so the server can recover it.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomString)
                apiRepository.apiService.postEncrypted(
                    endpoint = apiEndpoint,
                    request = baseRequest,
                    uuid = AesCipher.encryptKeyWithRsa(randomString)
                )
            } catch (e: CancellationException) {
                return cancellationResult()
            } catch (e: Exception) {
                return handleEncryptedCallFailure(endPath, e)
            }
            return try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val data = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(body.response, null)
                            } else {
                                // The response is decrypted with the same randomString used for
                                // the request, so the key must stay in scope from sending to
                                // decryption and is never reused across calls.
                                AesCipher.decryptPrefixedIv(body.response, randomString)
                            }
                        } else {
                            body.response
                        }
                        AppLogger.logDebug(message = "data === $data")
                        when {
                            // The empty-result checks, parsing and status mapping from here down
                            // match the GET_PUBLIC_CERTIFICATE branch; only the keys used differ.
                            data == "{}" -> {
                                DataLakeLogger.logApiFailure(
                                    AppContextHolder.context(), "909090 - Received Empty {} body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    null,
                                    apiRepository.genericErrorMessageFor(909090)
                                )
                            }

                            data.isEmpty() -> {
                                DataLakeLogger.logApiFailure(
                                    AppContextHolder.context(), "909090 - Received Empty body", "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    null,
                                    apiRepository.genericErrorMessageFor(909090)
                                )
                            }

                            else -> {
                                val type: Type = object : TypeToken<BaseResponseNew<CertificateResponse>>() {}.type
                                val result = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<CertificateResponse>>(data, type)
                                ApiResult.SuccessResult(response.code(), result)
                            }
                        }
                    } else {
                        DataLakeLogger.logApiFailure(
                            AppContextHolder.context(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            apiRepository.errorMessageFor(909099),
                            null,
                            apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else if (response.code() != 503) {
                    DataLakeLogger.logApiFailure(
                        AppContextHolder.context(),
                        "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )
                } else if (response.errorBody() == null) {
                    ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )
                } else {
                    // A 503 may carry a structured error body from the server
                    try {
                        val gson = GsonBuilder().setLenient().create()
                        val errorBody = response.errorBody()
                        // As above, an unreadable or unparsable 503 error body drops to the catch
                        // and uses the repository's messages for 503.
                        val errorResponse: HttpErrorResponse =
                            gson.fromJson(errorBody?.string(), HttpErrorResponse::class.java)
                        ApiResult.ErrorResult(
                            response.code(), errorResponse.statusDes, null, errorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            null,
                            apiRepository.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                cancellationResult()
            } catch (e: Exception) {
                handleEncryptedCallFailure(endPath, e)
            }
        }
    }
}

/**
 * Returns the same code and messages as an IOException failure but skips the stack trace and data
 * lake report, so a cancelled call looks like a network error to the UI.
 */
private fun cancellationResult(): ApiResult<BaseResponseNew<CertificateResponse>> {
    return ApiResult.ErrorResult(
        9999,
        AppContextHolder.context().getString(R.string.network_default_err),
        null,
        AppContextHolder.context().getString(R.string.looks_like_prb)
    )
}

/**
 * Used by the String-body endpoints; it prints the stack trace, reports to the data lake unless
 * the path belongs to a data lake endpoint, and returns code 9999 with a message chosen by
 * exception type.
 */
private fun handleFailure(
    endPath: String, exception: Exception
): ApiResult<BaseResponseNew<CertificateResponse>> {
    exception.printStackTrace()
    val context = AppContextHolder.context()
    // Failures of the data lake calls themselves are not reported again
    if (!endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath
        ) && !endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        DataLakeLogger.logException(context, exception)
    }
    AppLogger.logDebug(message = "inside exception")
    // IOException, such as a dropped connection, gets the network message; anything else,
    // including cast and parsing errors, gets the our_engineers_look_err message; both use
    // looks_like_prb as the second message.
    return if (exception is IOException) {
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

/**
 * Serves the encrypted branches and returns the same results as handleFailure for the same
 * exception, differing only in that the debug line is logged before the data lake report.
 */
private fun handleEncryptedCallFailure(
    endPath: String, exception: Exception
): ApiResult<BaseResponseNew<CertificateResponse>> {
    exception.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    val context = AppContextHolder.context()
    // Failures of the data lake calls themselves are not reported again
    if (!endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath
        ) && !endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        DataLakeLogger.logException(context, exception)
    }
    // Decryption errors are not IOExceptions here, so they fall into the our_engineers_look_err
    // branch unless the cipher code throws an IOException itself.
    return if (exception is IOException) {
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
