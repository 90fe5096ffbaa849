/*
 * Performs one network call for a given endpoint and turns its outcome into a single ApiResult
 * that is emitted into a flow. callApi picks a branch by endpoint: the city-state and external
 * lookups send a String and go through parseJsonResponse, while the public-certificate call and
 * every other endpoint encrypt a BaseRequest and go through parseEncryptedResponse. Any
 * non-cancellation exception in a branch is mapped by exceptionResult instead. Error titles and
 * messages come from apiRepository acting as the error message provider, and failures are reported
 * to DataLakeLogger together with the endpoint path.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.TilesOtherSectionsBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Emits exactly one ApiResult per call. Thrown exceptions become an ErrorResult rather than
 * propagating out of the collector, except cancellation, which propagates.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<TilesOtherSectionsBody>>>.callApi(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
) {
    // The path is passed to the parsers for logging. exceptionResult also uses it to decide
    // whether the failure is reported to the data lake.
    val path = apiEndpoint.endPath
    // ApiRepository is used directly as the ErrorMessageProvider. It supplies errorMessageFor and
    // genericErrorMessageFor for every code-based error result below.
    val errorMessages: ErrorMessages = apiRepository
    // The when yields a value rather than emitting. Every branch, including its catch blocks, must
    // therefore produce a result, so that the single emit at the end runs exactly once.
    val apiResult: ApiResult<BaseResponseNew<TilesOtherSectionsBody>> = when (apiEndpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> try {
            val apiService = apiRepository.apiService
            // The request must be a String here. Any other type throws ClassCastException, which
            // the generic catch turns into an ErrorResult.
            val response = apiService.fetchCityState(apiEndpoint, request as String)
            parseJsonResponse(
                response = response,
                path = path,
                errorMessages = errorMessages,
                type = object : TypeToken<BaseResponseNew<TilesOtherSectionsBody>>() {}.type
            )
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so it is not reported as an API error. This catch has to
            // stay above the generic Exception catch, or cancellation would be swallowed.
            throw exception
        } catch (exception: Exception) {
            // With logBeforeReporting set to false, the debug line is written after the data lake
            // report.
            exceptionResult(exception, path, logBeforeReporting = false)
        }

        // These three endpoints share one path through fetchExternal and are parsed exactly like
        // the city-state call.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            val apiService = apiRepository.apiService
            val response = apiService.fetchExternal(apiEndpoint, request as String)
            parseJsonResponse(
                response = response,
                path = path,
                errorMessages = errorMessages,
                type = object : TypeToken<BaseResponseNew<TilesOtherSectionsBody>>() {}.type
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exceptionResult(exception, path, logBeforeReporting = false)
        }

        // The certificate call sends no encrypted key. parseEncryptedResponse recognises it by
        // comparing the path with this endpoint's endPath and decrypts with AesCipher.decrypt.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            val baseRequest = request as BaseRequest
            // The cast returns the caller's own object, so its data field is replaced by the
            // encrypted value in place.
            baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
            val apiService = apiRepository.apiService
            val response = apiService.postEncrypted(apiEndpoint, baseRequest, null)
            parseEncryptedResponse(
                response = response,
                logPath = path,
                errorMessages = errorMessages,
                isEncrypted = true,
                decryptionKey = null
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exceptionResult(exception, path, logBeforeReporting = true)
        }

        else -> {
            // A fresh random key is made for each call. It encrypts the request data and is then
            // passed as decryptionKey, so the response is decrypted with the same key.
            val aesKey = CryptoHelper.randomAlphanumeric()
            try {
                val baseRequest = request as BaseRequest

                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, aesKey)
                val apiService = apiRepository.apiService
                // The AES key travels to the server RSA-encrypted, as the third argument of
                // postEncrypted.
                val encryptedKey = AesCipher.encryptKeyWithRsa(aesKey)

                val response = apiService.postEncrypted(apiEndpoint, baseRequest, encryptedKey)
                parseEncryptedResponse(
                    response = response,
                    logPath = path,
                    errorMessages = errorMessages,
                    isEncrypted = true,
                    decryptionKey = aesKey
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exceptionResult(exception, path, logBeforeReporting = true)
            }
        }
    }

    // This is the only emit, reached after exactly one branch of the when has produced its result.
    emit(apiResult)
}

/**
 * Prints the stack trace, reports to the data lake unless the path belongs to a data lake
 * endpoint, and returns code 9999. logBeforeReporting only moves the debug log before or after
 * that report. An IOException gets the network_default_err title; any other exception gets
 * our_engineers_look_err. Both use looks_like_prb as the message.
 */
private fun exceptionResult(
    exception: Exception,
    path: String,
    logBeforeReporting: Boolean
): ApiResult<BaseResponseNew<TilesOtherSectionsBody>> {
    exception.printStackTrace()

    if (logBeforeReporting) {
        AppLogger.logDebug(message = "inside exception")
    }

    // Failures of the data lake calls themselves are not reported to the data lake
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        // The guard above uses contains, so any path that includes either data lake endPath as a
        // substring also skips this report.
        DataLakeLogger.logException(AppContextHolder.getContext(), exception)
    }

    if (!logBeforeReporting) {
        AppLogger.logDebug(message = "inside exception")
    }

    // The title is chosen by exception type alone; the code is 9999 in both cases.
    return if (exception is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext()
                .getString(R.string.network_default_err),
            message = AppContextHolder.getContext()
                .getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext()
                .getString(R.string.our_engineers_look_err),
            message = AppContextHolder.getContext()
                .getString(R.string.looks_like_prb)
        )
    }
}

/**
 * Maps a plain JSON response in three ways. A successful response with a body is parsed into the
 * given type and keeps its HTTP code. A successful response with a null body becomes code 909099.
 * A non-successful response keeps its own HTTP code.
 */
private fun parseJsonResponse(
    response: Response<JsonElement>,
    path: String,
    errorMessages: ErrorMessages,
    type: java.lang.reflect.Type
): ApiResult<BaseResponseNew<TilesOtherSectionsBody>> {
    return if (response.isSuccessful()) {
        val body = response.body()

        if (body != null) {
            // A lenient Gson instance is built on every call, and the JsonElement is converted to
            // the given type. Any parse exception propagates to callApi's catch.
            val parsed = GsonBuilder().setLenient().create()
                .fromJson<BaseResponseNew<TilesOtherSectionsBody>>(body, type)
            AppLogger.logDebug(message = "data === before return $parsed")
            ApiResult.SuccessResult(
                response.code(),
                parsed
            )
        } else {
            // The logged text repeats the code, so the data lake entry and the returned
            // ErrorResult both carry 909099.
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                path,
                null
            )
            ApiResult.ErrorResult(
                909099,
                errorMessages.errorMessageFor(909099),
                message = errorMessages.genericErrorMessageFor(909099)
            )
        }
    } else {
        // The HTTP code is used for both the log text and the result. For example, a 404 is logged
        // as "404 - " followed by errorMessageFor(404).
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            response.code().toString() + " - " + errorMessages.errorMessageFor(response.code()),
            "",
            path,
            null
        )
        ApiResult.ErrorResult(
            response.code(),
            errorMessages.errorMessageFor(response.code()),
            message = errorMessages.genericErrorMessageFor(response.code())
        )
    }
}

/**
 * Decrypts and parses a response wrapped in EncryptedResponse. Its error results mirror
 * parseJsonResponse, with extra handling for empty decrypted data and for 503 error bodies.
 */
private fun parseEncryptedResponse(
    response: Response<EncryptedResponse>,
    logPath: String,
    errorMessages: ErrorMessages,
    isEncrypted: Boolean,
    decryptionKey: String?
): ApiResult<BaseResponseNew<TilesOtherSectionsBody>> {
    return if (response.isSuccessful()) {
        val body = response.body()
        if (body != null) {
            // When isEncrypted is false the raw response string is used as is; both callers pass
            // true.
            var data = body.response
            if (isEncrypted) {
                // The decrypt method is chosen by exact equality with the certificate endPath,
                // unlike the contains check in exceptionResult.
                data = if (logPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, decryptionKey)
                }
            }

            AppLogger.logDebug(message = "data === $data")

            // Only the exact text "{}" matches here. Variants such as "{ }" fall through to the
            // parse branch. Both empty cases below return 909090 and differ only in their logged
            // text.
            if (data == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty {} body",
                    "",
                    logPath,
                    null
                )

                ApiResult.ErrorResult(
                    909090,
                    errorMessages.errorMessageFor(909090),
                    message = errorMessages.genericErrorMessageFor(909090)
                )
            } else if (data.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty body",
                    "",
                    logPath,
                    null
                )

                ApiResult.ErrorResult(
                    909090,
                    errorMessages.errorMessageFor(909090),
                    message = errorMessages.genericErrorMessageFor(909090)
                )
            } else {
                // A parse failure here is not caught locally. It reaches callApi's generic catch
                // and becomes a 9999 result.
                val type = object : TypeToken<BaseResponseNew<TilesOtherSectionsBody>>() {}.type
                ApiResult.SuccessResult(
                    response.code(),
                    GsonBuilder().setLenient().create()
                        .fromJson(data, type)
                )
            }
        } else {
            // This is the same null-body handling and code 909099 as in parseJsonResponse.
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                logPath,
                null
            )
            ApiResult.ErrorResult(
                909099,
                errorMessages.errorMessageFor(909099),
                message = errorMessages.genericErrorMessageFor(909099)
            )
        }
    } else {
        // Every non-successful code except 503 is logged to the data lake; a 503 is never logged
        // here.
        if (response.code() != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                response.code().toString() + " - " + errorMessages.errorMessageFor(response.code()),
                "",
                logPath,
                null
            )
            ApiResult.ErrorResult(
                response.code(),
                errorMessages.errorMessageFor(response.code()),
                message = errorMessages.genericErrorMessageFor(response.code())
            )
        } else {
            // A 503 carries the server's error details in its error body
            response.errorBody()?.let { responseBody ->
                try {
                    // For a 503, statusDes becomes the second argument of ErrorResult and
                    // statusMsg its message. The error body is read once through string().
                    val error: HttpErrorResponse =
                        GsonBuilder().setLenient().create().fromJson(
                            responseBody.string(),
                            HttpErrorResponse::class.java
                        )
                    ApiResult.ErrorResult(
                        response.code(),
                        error.statusDes,
                        message = error.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the 503 body cannot be read or parsed, or the error body is null, the
                    // result falls back to the provider's messages for 503.
                    ApiResult.ErrorResult(
                        response.code(),
                        errorMessages.errorMessageFor(response.code()),
                        message = errorMessages.genericErrorMessageFor(response.code())
                    )
                }
            } ?: ApiResult.ErrorResult(
                response.code(),
                errorMessages.errorMessageFor(response.code()),
                message = errorMessages.genericErrorMessageFor(response.code())
            )
        }
    }
}
