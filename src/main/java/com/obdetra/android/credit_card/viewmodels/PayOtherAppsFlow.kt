/*
 * Makes one API call and emits its outcome on the collecting flow as an ApiResult: either a
 * SuccessResult holding a parsed BaseResponseNew<CcPayOtherAppsResponse> or an ErrorResult.
 * emitPayOtherApps picks a request path by endpoint. City/state and external lookups send param as
 * a String and parse the plain body. The public certificate call and every other endpoint send a
 * BaseRequest whose data is AES-encrypted, then decrypt the response before parsing it. The
 * private helpers build error results, report exceptions and choose the decryption scheme. None of
 * them keep state, so they can be called in any order.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import com.obdetra.android.utility.ErrorLogger as ErrorReporter
import app.security.CryptoHelper

/**
 * The FlowCollector receiver means this must run inside a flow builder. param must be a String for
 * the lookup endpoints and a BaseRequest for all others. A wrong type throws ClassCastException
 * inside the branch's try, and exceptionResult turns it into code 9999 with the
 * our_engineers_look_err text, because ClassCastException is not an IOException.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<CcPayOtherAppsResponse>>>.emitPayOtherApps(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    param: Any?
) {
    // endPath appears in every error log, and it also steers reportException and decryptData.
    val endPath = endpoint.endPath
    // Each branch of this when only yields a result and none emits, so the emit after it is the
    // single emission for the call.
    val emitResult: ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> try {
            val response = repository.apiService.fetchCityState(endpoint, param as String)
            if (!response.isSuccessful()) {
                ErrorReporter.logApiError(
                    AppContextHolder.getContext(),
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )
                // The HTTP status serves both as the result code and as the key for both
                // repository message lookups.
                errorResult(response.code(), repository)
            } else {
                val body = response.body()
                if (body == null) {
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "909099 - Received null body",
                        "",
                        endPath,
                        null
                    )
                    // 909099 goes through the same repository lookups as an HTTP status would.
                    errorResult(909099, repository)
                } else {
                    // The anonymous TypeToken subclass keeps the generic arguments at runtime.
                    // Without it Gson could not know to build CcPayOtherAppsResponse as the inner
                    // type.
                    val type: Type = object : TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}.type
                    // A lenient Gson accepts some malformed JSON instead of throwing. A fresh
                    // instance is built on each call.
                    val data = GsonBuilder().setLenient().create()
                        .fromJson<BaseResponseNew<CcPayOtherAppsResponse>>(body, type)
                    AppLogger.logDebug(message = "data === before return $data")
                    ApiResult.SuccessResult(response.code(), data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The stack trace is printed and then reported, unless endPath contains one of the
            // data lake paths.
            reportException(e, endPath)
            AppLogger.logDebug(message = "inside exception")
            exceptionResult(e)
        }

        // These three endpoints share fetchExternal and handle responses exactly like the
        // city/state branch above.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            val response = repository.apiService.fetchExternal(endpoint, param as String)
            if (!response.isSuccessful()) {
                ErrorReporter.logApiError(
                    AppContextHolder.getContext(),
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )
                errorResult(response.code(), repository)
            } else {
                val body = response.body()
                if (body == null) {
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "909099 - Received null body",
                        "",
                        endPath,
                        null
                    )
                    errorResult(909099, repository)
                } else {
                    val type: Type = object : TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}.type
                    val data = GsonBuilder().setLenient().create()
                        .fromJson<BaseResponseNew<CcPayOtherAppsResponse>>(body, type)
                    AppLogger.logDebug(message = "data === before return $data")
                    ApiResult.SuccessResult(response.code(), data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportException(e, endPath)
            AppLogger.logDebug(message = "inside exception")
            exceptionResult(e)
        }

        // The certificate call uses AesCipher with a null key both to encrypt the request and to
        // decrypt the reply.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            val request = param as BaseRequest
            // This overwrites data on the caller's BaseRequest, so passing the same object twice
            // would encrypt already encrypted data.
            request.data = AesCipher.encrypt(request.data, null)
            // null is passed where the other branch passes the RSA-encrypted key.
            val response = repository.apiService.postEncrypted(endpoint, request, null)
            if (response.isSuccessful()) {
                val body = response.body()
                if (body != null) {
                    // decryptData sees the certificate endPath here, so it calls AesCipher.decrypt
                    // with a null key.
                    val data = decryptData(body.response, null, endPath)
                    AppLogger.logDebug(message = "data === $data")
                    // The literal "{}" is checked before the empty string. Both give 909090, and
                    // only the logged text differs.
                    if (data == "{}") {
                        ErrorReporter.logApiError(
                            AppContextHolder.getContext(),
                            "909090 - Received Empty {} body",
                            "",
                            endPath,
                            null
                        )
                        errorResult(909090, repository)
                    } else if (data.isEmpty()) {
                        ErrorReporter.logApiError(
                            AppContextHolder.getContext(),
                            "909090 - Received Empty body",
                            "",
                            endPath,
                            null
                        )
                        errorResult(909090, repository)
                    } else {
                        val type: Type = object : TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}.type
                        ApiResult.SuccessResult(
                            response.code(),
                            GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<CcPayOtherAppsResponse>>(data, type)
                        )
                    }
                } else {
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "909099 - Received null body",
                        "",
                        endPath,
                        null
                    )
                    errorResult(909099, repository)
                }
            } else if (response.code() != 503) {
                ErrorReporter.logApiError(
                    AppContextHolder.getContext(),
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )
                errorResult(response.code(), repository)
            } else if (response.errorBody() == null) {
                errorResult(response.code(), repository)
            } else {
                // A 503 carries its own status message in the error body
                try {
                    val gson = GsonBuilder().setLenient().create()
                    val errorBody = response.errorBody()
                    // The error body is read only once. If it does not parse to an object, the
                    // resulting exception goes to the inner catch, which falls back to
                    // errorResult.
                    val errorResponse: HttpErrorResponse = gson.fromJson(
                        errorBody?.string(),
                        HttpErrorResponse::class.java
                    )
                    // statusDes from the server fills the second argument and statusMsg the
                    // message, replacing the repository texts.
                    ApiResult.ErrorResult(
                        response.code(),
                        errorResponse.statusDes, message = errorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorResult(response.code(), repository)
                }
            }
        } catch (e: CancellationException) {
            // A cancelled call is passed on to the caller
            throw e
        } catch (e: Exception) {
            // This catch handles every other failure: the BaseRequest cast, encryption, decryption
            // or parsing. A CancellationException never lands here because it subclasses Exception
            // and its own clause comes first.
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            reportException(e, endPath)
            exceptionResult(e)
        }

        else -> {
            // The request is encrypted with a random key that is sent RSA-encrypted alongside it
            val encryptedKey = CryptoHelper.randomAlphanumeric()
            // The random key is created before this try, so one key covers both the request and
            // the decryption of its response.
            try {
                val request = param as BaseRequest
                val encryptedData = request.data
                // As in the certificate branch, this overwrites the data field of the caller's
                // BaseRequest.
                request.data = CryptoHelper.encryptAes(encryptedData, encryptedKey)
                val response =
                    repository.apiService
                        .postEncrypted(endpoint, request, AesCipher.encryptKeyWithRsa(encryptedKey))
                if (response.isSuccessful()) {
                    val body = response.body()
                    if (body != null) {
                        // endPath is not the certificate path here, so decryptData uses
                        // decryptPrefixedIv with the same random key that encrypted the request.
                        val data = decryptData(body.response, encryptedKey, endPath)
                        AppLogger.logDebug(message = "data === $data")
                        // The empty-reply, null-body and 503 handling below mirrors the
                        // certificate branch step for step.
                        if (data == "{}") {
                            ErrorReporter.logApiError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endPath,
                                null
                            )
                            errorResult(909090, repository)
                        } else if (data.isEmpty()) {
                            ErrorReporter.logApiError(
                                AppContextHolder.getContext(),
                                "909090 - Received Empty body",
                                "",
                                endPath,
                                null
                            )
                            errorResult(909090, repository)
                        } else {
                            val type: Type = object : TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}.type
                            ApiResult.SuccessResult(
                                response.code(),
                                GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<CcPayOtherAppsResponse>>(data, type)
                            )
                        }
                    } else {
                        ErrorReporter.logApiError(
                            AppContextHolder.getContext(),
                            "909099 - Received null body",
                            "",
                            endPath,
                            null
                        )
                        errorResult(909099, repository)
                    }
                } else if (response.code() != 503) {
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    errorResult(response.code(), repository)
                } else if (response.errorBody() == null) {
                    errorResult(response.code(), repository)
                } else {
                    // A 503 carries its own status message in the error body
                    try {
                        val gson = GsonBuilder().setLenient().create()
                        val errorBody = response.errorBody()
                        val errorResponse: HttpErrorResponse = gson.fromJson(
                            errorBody?.string(),
                            HttpErrorResponse::class.java
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            errorResponse.statusDes, message = errorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorResult(response.code(), repository)
                    }
                }
            } catch (e: CancellationException) {
                // A cancelled call is passed on to the caller
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // This is the same fallback as in the certificate branch, with the
                // ClassCastException, encryption and parse failures all ending as code 9999.
                AppLogger.logDebug(message = "inside exception")
                reportException(e, endPath)
                exceptionResult(e)
            }
        }

    }
    // This is reached with a result from every branch. Only a rethrown CancellationException, or
    // an exception from key creation outside the try, skips it.
    emit(emitResult)
}

/**
 * Both texts come from the repository for the same code. For example, a 404 yields
 * ErrorResult(404, errorMessageFor(404), message = genericErrorMessageFor(404)).
 */
private fun errorResult(
    code: Int,
    repository: ApiRepository
): ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> =
    ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))

/**
 * Both cases use code 9999 and the looks_like_prb message, and only the first text differs. A
 * SocketTimeoutException is an IOException, so it gets network_default_err, while a
 * JsonSyntaxException from Gson gets our_engineers_look_err.
 */
private fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> =
    if (e is IOException)
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    else
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )

// Exceptions of the data lake calls are not reported
private fun reportException(e: Exception, endPath: String) {
    // The match uses contains, not equality, so any endPath that includes either data lake path is
    // also left unreported.
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        ErrorReporter.logException(AppContextHolder.getContext(), e)
    }
}

/**
 * The choice compares endPath against the certificate path for exact equality. On that path the
 * key argument is ignored and null is passed to AesCipher.decrypt. Every other path uses
 * decryptPrefixedIv with the caller's key.
 */
private fun decryptData(data: String, key: String?, endPath: String): String {
    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
        return AesCipher.decrypt(data, null)
    return AesCipher.decryptPrefixedIv(data, key)
}
