/*
 * Performs one request for a credit-offers response and wraps the outcome in an ApiResult, inside
 * a cold flow that emits the result once it is computed. The endpoint selects one of four paths:
 * plain calls whose body is parsed directly, external calls of the same shape, an encrypted call
 * without a per-request key, and, for every other endpoint, a call encrypted under a freshly drawn
 * key that is sent RSA-encrypted alongside the request. Each failure inside a path becomes an
 * ApiResult.Error carrying a code and two texts for the error screen, and most failures are also
 * reported through the error logger.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CreditOffers
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.R
import network.ApiResult
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import com.obdetra.android.utility.ErrorLogger as ErrorReporter
import app.security.CryptoHelper
import java.io.IOException

/**
 * Nothing runs until the returned flow is collected, and each collection repeats the request.
 * requestBody must be a String for the plain and external endpoints and a BaseRequest for the
 * encrypted ones. A wrong type throws ClassCastException inside the try and becomes a 9999 error
 * with the our_engineers_look_err text.
 */
fun fetchCreditOffers(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    requestBody: Any?
): Flow<ApiResult<BaseResponseNew<CreditOffers>>> = flow {
    val isEncrypted = true
    // The when is an expression: every branch, including each catch, yields an ApiResult, and the
    // single emit at the end sends it. Because emit sits outside the try blocks, an exception
    // thrown by the downstream collector is not caught here and turned into an error result.
    val result: ApiResult<BaseResponseNew<CreditOffers>> = when (endpoint) {
        // Plain JSON endpoints: the body is parsed straight from the returned JSON tree
        ApiEndpoint.FETCH_CITY_STATE -> {
            val endPath = endpoint.endPath
            try {
                // Non-2xx responses fall to the else branch below, where they are logged with the
                // repository's text for that code.
                val response = repository.apiService.fetchCityState(endpoint, requestBody as String)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The TypeToken keeps the generic argument CreditOffers, which a plain
                        // class literal would lose to type erasure. setLenient lets Gson accept
                        // JSON that strict parsing would reject.
                        val type = object : TypeToken<BaseResponseNew<CreditOffers>>() {}.type
                        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CreditOffers>>(body, type)
                        AppLogger.log(message = "data === before return $data")
                        // The Success result keeps the HTTP code from response.code(), not any
                        // status code found in the body.
                        ApiResult.Success(response.code(), data)
                    } else {
                        // A successful response with a null body is logged, then returned as code
                        // 909099 with the repository's texts for that code.
                        ErrorReporter.logApiError(
                            AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                } else {
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.Error(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                // These two plain paths do not catch CancellationException separately. A
                // cancellation therefore ends up here, is logged, and becomes the
                // our_engineers_look_err result.
                e.printStackTrace()
                // Exceptions are not sent to the error logger when the end path contains either
                // data-lake path. Here the end path is that of the endpoint this branch matched.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorReporter.logException(AppContextHolder.getContext(), e)
                }
                AppLogger.log(message = "inside exception")
                // An IOException such as a failed connection gives network_default_err. Anything
                // else, including a Gson parse error, gives our_engineers_look_err. Both results
                // carry code 9999 and the looks_like_prb message.
                if (e is IOException) {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // These endpoints are handled exactly like the plain path above, only sent through
        // fetchExternal.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val endPath = endpoint.endPath
            try {
                val response = repository.apiService.fetchExternal(endpoint, requestBody as String)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val type = object : TypeToken<BaseResponseNew<CreditOffers>>() {}.type
                        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CreditOffers>>(body, type)
                        AppLogger.log(message = "data === before return $data")
                        ApiResult.Success(response.code(), data)
                    } else {
                        ErrorReporter.logApiError(
                            AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                } else {
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.Error(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorReporter.logException(AppContextHolder.getContext(), e)
                }
                AppLogger.log(message = "inside exception")
                if (e is IOException) {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // Encrypted endpoint without a session key
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            // AesCipher.encrypt and AesCipher.decrypt are given a null key, and postEncrypted gets
            // null for its third argument. This path therefore works without a per-request key.
            val endPath = endpoint.endPath
            try {
                val request = requestBody as BaseRequest
                // request.data is replaced by its encrypted form, so the caller's BaseRequest is
                // changed in place and cannot be resent as it was.
                request.data = AesCipher.encrypt(request.data, null)
                val response = repository.apiService.postEncrypted(endpoint, request, null)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val data = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(body.response, null)
                            } else {
                                AesCipher.decrypt(body.response, null)
                            }
                        } else {
                            body.response
                        }
                        AppLogger.log(message = "data === $data")
                        // After decryption, a literal "{}" and an empty string both count as
                        // failures with code 909090. They are logged with different texts but
                        // return the same error; only other text is parsed.
                        if (data == "{}") {
                            ErrorReporter.logApiError(
                                AppContextHolder.getContext(), "909090 - Received Empty {} body", "", endPath, null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = repository.errorMessageFor(909090)
                            )
                        } else if (data.isEmpty()) {
                            ErrorReporter.logApiError(
                                AppContextHolder.getContext(), "909090 - Received Empty body", "", endPath, null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = repository.errorMessageFor(909090)
                            )
                        } else {
                            val type = object : TypeToken<BaseResponseNew<CreditOffers>>() {}.type
                            val responseModel =
                                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CreditOffers>>(data, type)
                            ApiResult.Success(response.code(), responseModel)
                        }
                    } else {
                        ErrorReporter.logApiError(
                            AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                } else if (response.code() != 503) {
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.Error(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                } else if (response.errorBody() == null) {
                    ApiResult.Error(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                } else {
                    // A 503 carries the server's own status message in the error body
                    try {
                        // string() reads the one-shot OkHttp error body, so it can be read only
                        // once. If it does not parse into an HttpErrorResponse, the inner catch
                        // falls back to the generic texts for 503.
                        val gson = GsonBuilder().setLenient().create()
                        val errorResponse: HttpErrorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                        // The server's statusMsg and statusDes replace the repository texts, while
                        // the code stays the HTTP 503.
                        ApiResult.Error(
                            message = errorResponse.statusMsg,
                            code = response.code(),
                            description = errorResponse.statusDes
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is caught before the general handler. A cancelled call
                // yields the network_default_err result and is neither printed nor logged.
                ApiResult.Error(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(message = "inside exception")
                // Reports to the logger unless the end path contains a data-lake path, and does so
                // after the stack trace is printed.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorReporter.logException(AppContextHolder.getContext(), e)
                }
                if (e is IOException) {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // Encrypted endpoints: the request is encrypted with a fresh key, sent along in a header
        else -> {
            // A fresh key is drawn on each collection. It encrypts request.data through
            // CryptoHelper.encryptAes, is RSA-encrypted by AesCipher.encryptKeyWithRsa into the
            // third postEncrypted argument, and later decrypts the response. It is drawn outside
            // the try, so a failure here is not turned into a result.
            val key = CryptoHelper.randomAlphanumeric()
            val endPath = endpoint.endPath
            try {
                val request = requestBody as BaseRequest
                // As in the path above, the caller's BaseRequest has its data replaced by the
                // encrypted form.
                request.data = CryptoHelper.encryptAes(request.data, key)
                val response = repository.apiService.postEncrypted(endpoint, request, AesCipher.encryptKeyWithRsa(key))
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val data = if (isEncrypted) {
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(body.response, null)
                            } else {
                                // The response is decrypted with decryptPrefixedIv under the same
                                // key that encrypted the request. A response encrypted under any
                                // other key will not decrypt here.
                                AesCipher.decryptPrefixedIv(body.response, key)
                            }
                        } else {
                            body.response
                        }
                        AppLogger.log(message = "data === $data")
                        // Empty results are handled as above: "{}" and "" both give 909090 and are
                        // not parsed.
                        if (data == "{}") {
                            ErrorReporter.logApiError(
                                AppContextHolder.getContext(), "909090 - Received Empty {} body", "", endPath, null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = repository.errorMessageFor(909090)
                            )
                        } else if (data.isEmpty()) {
                            ErrorReporter.logApiError(
                                AppContextHolder.getContext(), "909090 - Received Empty body", "", endPath, null
                            )
                            ApiResult.Error(
                                message = repository.genericErrorMessageFor(909090),
                                code = 909090,
                                description = repository.errorMessageFor(909090)
                            )
                        } else {
                            val type = object : TypeToken<BaseResponseNew<CreditOffers>>() {}.type
                            val responseModel =
                                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CreditOffers>>(data, type)
                            // Only a non-empty, non-"{}" payload reaches Gson. The result keeps
                            // the HTTP code.
                            ApiResult.Success(response.code(), responseModel)
                        }
                    } else {
                        ErrorReporter.logApiError(
                            AppContextHolder.getContext(), "909099 - Received null body", "", endPath, null
                        )
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                } else if (response.code() != 503) {
                    // Every failed status except 503 is logged with the repository's text and
                    // returned with that code.
                    ErrorReporter.logApiError(
                        AppContextHolder.getContext(),
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.Error(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                } else if (response.errorBody() == null) {
                    ApiResult.Error(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                } else {
                    // A 503 carries the server's own status message in the error body
                    try {
                        // For a 503 with an error body, the server's own status texts are used
                        // when the body parses; otherwise the generic texts for 503.
                        val gson = GsonBuilder().setLenient().create()
                        val errorResponse: HttpErrorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                        ApiResult.Error(
                            message = errorResponse.statusMsg,
                            code = response.code(),
                            description = errorResponse.statusDes
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResult.Error(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // A cancellation maps to the network text without logging, unlike the plain paths.
                ApiResult.Error(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(message = "inside exception")
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    ErrorReporter.logException(AppContextHolder.getContext(), e)
                }
                // The same split as the plain paths: IOException gives network_default_err, and
                // any other exception gives our_engineers_look_err, both with code 9999.
                if (e is IOException) {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.Error(
                        9999,
                        AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
        }
    }
    // The one result chosen above is emitted, after which the flow completes.
    emit(result)
}
