/*
 * Sends one request for a given ApiEndpoint and emits a single ApiResult wrapping a
 * BaseResponseNew<EncryptedResponse> into the calling flow. callApi picks one of four request
 * styles by endpoint: an AES-wrapped certificate request, a plain city/state lookup, plain
 * external lookups, and a default path that encrypts the payload with a fresh per-call key sent
 * wrapped with RSA. Every style maps HTTP success, empty or null bodies, a 503 with an error body
 * where handled, and other status codes to SuccessResult or ErrorResult. Exceptions go through
 * reportFailure or reportFailureLogFirst, which log them and build a code-9999 ErrorResult through
 * unexpectedError. Coroutine cancellation is rethrown in most places so it is not turned into an
 * error value.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import repository.ApiRepository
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 *
 * Dynamic API Calling Using When
 *
 */

internal suspend inline fun <reified T> FlowCollector<ApiResult<BaseResponseNew<EncryptedResponse>>>.callApi(
    endpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: T
) {
    // Each branch of this when evaluates to an ApiResult, either from the response or from a catch
    // block, so apiResult is always assigned unless an exception is rethrown.
    val apiResult: ApiResult<BaseResponseNew<EncryptedResponse>> =
        when (endpoint) {
            // Certificate request: the payload is encrypted with AesCipher using a null key
            // argument, and no wrapped key is sent with the request.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                // Any failure in this branch is caught by the outer catches, except the inner
                // blocks that produce their own results. Cancellation is rethrown and anything
                // else becomes reportFailureLogFirst's 9999 result.
                try {
                    val apiService = apiRepository.apiService
                    // The request must be a BaseRequest. Any other type throws ClassCastException
                    // here, which the outer catch turns into a 9999 error instead of a crash.
                    val jsonData = request as BaseRequest

                    val key = AesCipher.encrypt(jsonData.data, null)

                    // The request object is changed in place, so the caller's BaseRequest holds
                    // the encrypted data after this call.
                    jsonData.data = key

                    // This flag is fixed to true, so the response is always sent through the
                    // decrypting branch below.
                    val isEncrypted = true
                    val response = apiService.postEncrypted(
                        endpoint,
                        jsonData,
                        null
                    )
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // BaseResponseNew<EncryptedResponse> rather than an erased raw type.
                    val responseType = object : TypeToken<BaseResponseNew<EncryptedResponse>>() {}.type

                    // Checked in order: any 2xx goes first, then exactly 503, then every other
                    // code.
                    when {
                        response.isSuccessful -> {
                            // A successful status with no body is reported as the synthetic code
                            // 909099 instead of being parsed.
                            if (response.body() == null) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909099 - Received null body",
                                    "",
                                    endpoint.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    description = apiRepository.errorMessageFor(909099),
                                    message = apiRepository.genericErrorMessageFor(909099)
                                )
                            } else {
                                // Decryption and parsing have their own try, so a bad ciphertext
                                // or malformed JSON yields reportFailureLogFirst's 9999 result
                                // while cancellation still propagates.
                                try {
                                    val modifiedMessage = if (isEncrypted) {
                                        // Inside this branch the endpoint is
                                        // GET_PUBLIC_CERTIFICATE, so its endPath always matches
                                        // and the plain AesCipher.decrypt path is the one taken.
                                        if (endpoint.endPath ==
                                            ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath
                                        ) {
                                            AesCipher.decrypt(
                                                (response.body() as EncryptedResponse).response,
                                                null
                                            )
                                        } else
                                            AesCipher.decryptPrefixedIv(
                                                (response.body() as EncryptedResponse).response,
                                                null
                                            )
                                    } else {
                                        (response.body() as EncryptedResponse).response
                                    }
                                    // The decrypted plaintext is written to the debug log before
                                    // it is checked.
                                    AppLogger.logDebug(
                                        message = "data === $modifiedMessage"
                                    )

                                    // Only the exact strings "{}" and "" are treated as empty. For
                                    // example, "{ }" with a space does not match and is handed to
                                    // Gson.
                                    when (modifiedMessage) {
                                        "{}" -> {
                                            // Both empty cases share code 909090 and differ only
                                            // in the text sent to DataLakeLogger.
                                            DataLakeLogger.logScreenError(
                                                AppContextHolder.context,
                                                "909090 - Received Empty {} body",
                                                "",
                                                endpoint.endPath,
                                                null
                                            )
                                            ApiResult.ErrorResult(
                                                code = 909090,
                                                description = apiRepository.errorMessageFor(909090),
                                                message = apiRepository.genericErrorMessageFor(909090)
                                            )
                                        }

                                        "" -> {
                                            DataLakeLogger.logScreenError(
                                                AppContextHolder.context,
                                                "909090 - Received Empty body",
                                                "",
                                                endpoint.endPath,
                                                null
                                            )
                                            ApiResult.ErrorResult(
                                                code = 909090,
                                                description = apiRepository.errorMessageFor(909090),
                                                message = apiRepository.genericErrorMessageFor(909090)
                                            )
                                        }

                                        else -> {
                                            // Lenient Gson accepts loosely formed JSON. If the
                                            // text parses to null, such as the literal null, the
                                            // cast to a non-null type throws and the catch below
                                            // reports it.
                                            val st =
                                                GsonBuilder().setLenient().create().fromJson(
                                                    modifiedMessage,
                                                    responseType
                                                ) as BaseResponseNew<EncryptedResponse>
                                            // The HTTP status code is kept alongside the parsed
                                            // body, so callers see the real code, for example 200,
                                            // on success.
                                            ApiResult.SuccessResult(response.code(), st)
                                        }
                                    }
                                } catch (e: CancellationException) {
                                    // Rethrowing cancellation keeps structured concurrency
                                    // working. Without it, a cancelled collector would receive a
                                    // 9999 error.
                                    throw e
                                } catch (e: Exception) {
                                    reportFailureLogFirst(e, endpoint.endPath)
                                }
                            }
                        }
                        // Only status 503 tries to read a server-provided error description. Other
                        // failures fall through to the generic mapping.
                        response.code() == 503 -> {
                            if (response.errorBody() == null) {
                                // With no error body, the description and message come from
                                // apiRepository's lookups for 503.
                                ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = apiRepository.errorMessageFor(response.code()),
                                    message = apiRepository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                try {
                                    // The error body is parsed as HttpErrorResponse, and its
                                    // statusDes and statusMsg become the result's description and
                                    // message.
                                    val errorParser =
                                        GsonBuilder().setLenient().create().fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        ) as HttpErrorResponse
                                    ApiResult.ErrorResult(
                                        code = response.code(),
                                        description = errorParser.statusDes,
                                        message = errorParser.statusMsg
                                    )
                                } catch (e: Exception) {
                                    // A 503 body that fails to parse falls back to the same
                                    // repository-provided text as a missing body, still with code
                                    // 503.
                                    try {
                                        e.printStackTrace()

                                        ApiResult.ErrorResult(
                                            code = response.code(),
                                            description = apiRepository.errorMessageFor(response.code()),
                                            message = apiRepository.genericErrorMessageFor(response.code())
                                        )
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        reportFailureLogFirst(e, endpoint.endPath)
                                    }
                                }
                            }
                        }
                        else -> {
                            // For any other non-success code, such as 404, the screen-error log
                            // line is "404 - " followed by errorMessageFor(404), and the result
                            // carries 404 with the repository texts.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endpoint.endPath,
                                null
                            )

                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation from the network call itself is rethrown here rather than
                    // mapped to an error.
                    throw e
                } catch (e: Exception) {
                    reportFailureLogFirst(e, endpoint.endPath)
                }
            }
            // City/state lookup: the request must be a String, is passed as-is without encryption,
            // and has no special 503 handling.
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val apiService = apiRepository.apiService
                    // A non-String request throws ClassCastException, which the outer catch maps
                    // to 9999 via reportFailure.
                    val jsonData = request as String

                    val response = apiService.fetchCityState(
                        endpoint,
                        jsonData
                    )
                    val responseType = object : TypeToken<BaseResponseNew<EncryptedResponse>>() {}.type

                    when {
                        response.isSuccessful -> {
                            // A successful response with a null body gets the same 909099 result
                            // as the encrypted paths.
                            if (response.body() == null) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909099 - Received null body",
                                    "",
                                    endpoint.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    description = apiRepository.errorMessageFor(909099),
                                    message = apiRepository.genericErrorMessageFor(909099)
                                )
                            } else {
                                // The body is parsed directly, without decryption. Because this
                                // line is outside the inner try, a parse failure reaches the outer
                                // catch instead.
                                val gson =
                                    GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<EncryptedResponse>>(response.body(), responseType)
                                // This inner try only covers the debug log and result
                                // construction, and sends failures to reportFailure.
                                try {
                                    AppLogger.logDebug(
                                        message = "data === before return $gson"
                                    )

                                    // On success the parsed object is returned with the real HTTP
                                    // status code.
                                    ApiResult.SuccessResult(response.code(), gson)
                                } catch (e: Exception) {
                                    reportFailure(e, endpoint.endPath)
                                }
                            }
                        }
                        else -> {
                            // Every non-2xx code, 503 included, gets the generic code-based error
                            // here.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endpoint.endPath,
                                null
                            )

                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: Exception) {
                    // This branch has no separate CancellationException catch, so a cancellation
                    // is rethrown here before reportFailure.
                    if (e is CancellationException) throw e
                    // reportFailure logs to DataLakeLogger before the debug line, unlike
                    // reportFailureLogFirst, but returns the same kind of 9999 result.
                    reportFailure(e, endpoint.endPath)
                }
            }
            // The three external lookups share one flow: a String request sent through
            // fetchExternal, a plain JSON body, and no 503 special case.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val apiService = apiRepository.apiService
                    // The request must be a String, the same as for the city/state lookup.
                    val jsonData = request as String

                    val response = apiService.fetchExternal(
                        endpoint,
                        jsonData
                    )
                    // The response is parsed into the same wrapper type as every other endpoint,
                    // so all branches emit one result type.
                    val responseType = object : TypeToken<BaseResponseNew<EncryptedResponse>>() {}.type

                    when {
                        response.isSuccessful -> {
                            // A successful response with a null body is mapped to 909099.
                            if (response.body() == null) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909099 - Received null body",
                                    "",
                                    endpoint.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    description = apiRepository.errorMessageFor(909099),
                                    message = apiRepository.genericErrorMessageFor(909099)
                                )
                            } else {
                                // The body is parsed without decryption. A parse failure skips the
                                // inner try and is handled by the outer catch.
                                val gson =
                                    GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<EncryptedResponse>>(response.body(), responseType)
                                try {
                                    AppLogger.logDebug(
                                        message = "data === before return $gson"
                                    )

                                    // The parsed wrapper is returned with the HTTP status code.
                                    ApiResult.SuccessResult(response.code(), gson)
                                } catch (e: Exception) {
                                    reportFailure(e, endpoint.endPath)
                                }
                            }
                        }
                        else -> {
                            // Any non-success code, 503 included, is logged and mapped with the
                            // repository's texts for that code.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endpoint.endPath,
                                null
                            )

                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: Exception) {
                    // This outer catch sends every exception straight to reportFailure.
                    reportFailure(e, endpoint.endPath)
                }
            }
            else -> {
                // The key is created before the try so that one value encrypts the request and
                // decrypts the response. A new random key is made on each call.
                val key = CryptoHelper.randomString()
                try {
                    val apiService = apiRepository.apiService
                    // The request must be a BaseRequest. Its data field is replaced in place by
                    // the ciphertext.
                    val jsonData = request as BaseRequest

                    // The payload is AES-encrypted with the per-call key before sending.
                    jsonData.data = CryptoHelper.encryptAes(jsonData.data, key)

                    val isEncrypted = true
                    // The per-call key goes with the request only in RSA-wrapped form, as the
                    // third argument.
                    val response = apiService.postEncrypted(
                        endpoint,
                        jsonData,
                        AesCipher.encryptKeyWithRsa(key)
                    )
                    val responseType = object : TypeToken<BaseResponseNew<EncryptedResponse>>() {}.type

                    when {
                        response.isSuccessful -> {
                            // A 2xx response with no body gives 909099 rather than an attempt to
                            // decrypt.
                            if (response.body() == null) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909099 - Received null body",
                                    "",
                                    endpoint.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    description = apiRepository.errorMessageFor(909099),
                                    message = apiRepository.genericErrorMessageFor(909099)
                                )
                            } else {
                                // Decryption and parsing failures go to reportFailureLogFirst, and
                                // cancellation is rethrown.
                                try {
                                    val modifiedMessage = if (isEncrypted) {
                                        // Only an endpoint whose endPath equals the certificate
                                        // path uses keyless decrypt. Every other path uses
                                        // decryptPrefixedIv with the per-call key.
                                        if (endpoint.endPath ==
                                            ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath
                                        ) {
                                            AesCipher.decrypt(
                                                (response.body() as EncryptedResponse).response,
                                                null
                                            )
                                        } else {
                                            // decryptPrefixedIv is given the same key that
                                            // encrypted the request at the start of this branch.
                                            AesCipher.decryptPrefixedIv(
                                                (response.body() as EncryptedResponse).response,
                                                key
                                            )
                                        }
                                    } else {
                                        (response.body() as EncryptedResponse).response
                                    }
                                    // The decrypted plaintext is written to the debug log before
                                    // the empty checks.
                                    AppLogger.logDebug(
                                        message = "data === $modifiedMessage"
                                    )

                                    // An exact "{}" or "" after decryption becomes error 909090.
                                    // Any other text is parsed as JSON.
                                    when (modifiedMessage) {
                                        "{}" -> {
                                            DataLakeLogger.logScreenError(
                                                AppContextHolder.context,
                                                "909090 - Received Empty {} body",
                                                "",
                                                endpoint.endPath,
                                                null
                                            )
                                            ApiResult.ErrorResult(
                                                code = 909090,
                                                description = apiRepository.errorMessageFor(909090),
                                                message = apiRepository.genericErrorMessageFor(909090)
                                            )
                                        }

                                        "" -> {
                                            // The empty-string case logs a different message from
                                            // "{}" but returns the same code, 909090.
                                            DataLakeLogger.logScreenError(
                                                AppContextHolder.context,
                                                "909090 - Received Empty body",
                                                "",
                                                endpoint.endPath,
                                                null
                                            )
                                            ApiResult.ErrorResult(
                                                code = 909090,
                                                description = apiRepository.errorMessageFor(909090),
                                                message = apiRepository.genericErrorMessageFor(909090)
                                            )
                                        }

                                        else -> {
                                            // If the text parses to null, the non-null cast throws
                                            // and the catch below maps it to 9999.
                                            val st =
                                                GsonBuilder().setLenient().create().fromJson(
                                                    modifiedMessage,
                                                    responseType
                                                ) as BaseResponseNew<EncryptedResponse>
                                            // The status code comes from the HTTP response, not
                                            // from the decrypted payload.
                                            ApiResult.SuccessResult(response.code(), st)
                                        }
                                    }
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    reportFailureLogFirst(e, endpoint.endPath)
                                }
                            }
                        }
                        // A 503 status may carry a server-provided description in its error body.
                        response.code() == 503 -> {
                            // The error body is held in a local so it is read through string()
                            // only once. An OkHttp ResponseBody can only be consumed once.
                            val message = response.errorBody()
                            if (message == null) {
                                ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = apiRepository.errorMessageFor(response.code()),
                                    message = apiRepository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                try {
                                    // The error body is parsed as HttpErrorResponse, and its
                                    // statusDes and statusMsg become the description and message.
                                    val errorParser =
                                        GsonBuilder()
                                            .setLenient()
                                            .create()
                                            .fromJson(
                                                message.string(),
                                                HttpErrorResponse::class.java
                                            ) as HttpErrorResponse
                                    ApiResult.ErrorResult(
                                        code = response.code(),
                                        description = errorParser.statusDes,
                                        message = errorParser.statusMsg
                                    )
                                } catch (e: Exception) {
                                    // If the 503 body does not parse, the result falls back to the
                                    // repository texts for code 503.
                                    try {
                                        e.printStackTrace()

                                        ApiResult.ErrorResult(
                                            code = response.code(),
                                            description = apiRepository.errorMessageFor(response.code()),
                                            message = apiRepository.genericErrorMessageFor(response.code())
                                        )
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        reportFailureLogFirst(e, endpoint.endPath)
                                    }
                                }
                            }
                        }
                        else -> {
                            // All remaining status codes are logged with their code and repository
                            // message, then returned as an ErrorResult.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endpoint.endPath,
                                null
                            )

                            ApiResult.ErrorResult(
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation during encryption, the network call or response handling
                    // propagates instead of becoming an error result.
                    throw e
                } catch (e: Exception) {
                    reportFailureLogFirst(e, endpoint.endPath)
                }
            }
        }
    // Exactly one value is emitted per call, after the whole when has finished. Nothing is emitted
    // if a cancellation is rethrown.
    emit(apiResult)
}

// region ErrorGeneratorHelper
@Suppress("FunctionName")
private fun unexpectedError(e: Exception): ApiResult<BaseResponseNew<EncryptedResponse>> {
    // IOException failures, such as network errors, get network_default_err as the description.
    // Any other exception gets our_engineers_look_err. Both use code 9999 and the looks_like_prb
    // message.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context.getString(
                R.string.network_default_err
            ),
            message =
            AppContextHolder.context.getString(
                R.string.looks_like_prb
            )
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context.getString(
                R.string.our_engineers_look_err
            ),
            message =
            AppContextHolder.context.getString(
                R.string.looks_like_prb
            )
        )
    }
}
// endregion ErrorGeneratorHelper

// region ExceptionMacro
@Suppress("FunctionName")
private fun reportFailure(e: Exception, path: String): ApiResult<BaseResponseNew<EncryptedResponse>> {

    // Prints the stack trace, sends the exception to DataLakeLogger unless the path contains a
    // data-lake send path, then writes a debug line. Returns the result from unexpectedError.
    e.printStackTrace()
    // contains is a substring match, so any path containing either data-lake send endPath skips
    // DataLakeLogger.logException. Such failures are only printed and debug-logged.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.context, e)
    }

    AppLogger.logDebug(message = "inside exception")
    // The returned ErrorResult always has code 9999. Only its description changes, depending on
    // whether e is an IOException.
    return unexpectedError(e)
}

/**
 * Same handling as reportFailure, except the "inside exception" debug line is written before the
 * data-lake logging. It returns the same 9999 result from unexpectedError.
 */
@Suppress("FunctionName")
private fun reportFailureLogFirst(e: Exception, path: String): ApiResult<BaseResponseNew<EncryptedResponse>> {

    e.printStackTrace()

    AppLogger.logDebug(message = "inside exception")

    // Failures on paths containing the data-lake send endPaths are kept out of
    // DataLakeLogger.logException, the same rule as in reportFailure.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.context, e)
    }
    // The result depends only on the exception type, not on the path: 9999 with an
    // IOException-specific or general description.
    return unexpectedError(e)
}
// endregion ExceptionMacro
