package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper

/**
 * Maps each ApiEndpoint to one of four request paths and turns every outcome, success or failure,
 * into a single ApiResult, so callers branch on the result rather than catching exceptions.
 */
class ApplicationProcessApi {

    /**
     * The type of data depends on the endpoint: FETCH_CITY_STATE and the three sendAlt endpoints
     * expect a String, and all others expect a BaseRequest. A mismatch throws ClassCastException
     * inside the try and comes back as code 9999. The flow is cold, so nothing is sent until it is
     * collected, and each new collection sends the request again.
     */
    fun callAPI(
        endPoint: ApiEndpoint,
        api: ApiRepository,
        data: Any?
    ): Flow<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>> = flow {
        // Every branch, including every catch, yields a value, so result is always assigned and
        // the flow emits exactly once.
        val result: ApiResult<BaseResponseNew<ApplicationProcessQueAns>> = when (endPoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                val endPath = endPoint.endPath
                try {
                    // The cast sits inside the try so that wrong input becomes an error result
                    // instead of escaping the flow.
                    val res = api.apiService.fetchCityState(endPoint, data as String)
                    if (res.isSuccessful) {
                        val body = res.body()
                        if (body != null) {
                            // The anonymous TypeToken subclass keeps the generic arguments at
                            // runtime, so Gson builds ApplicationProcessQueAns objects for the
                            // nested data instead of plain maps.
                            val type: Type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                            val model = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<ApplicationProcessQueAns>>(body, type)
                            // This logs the whole parsed model.
                            AppLogger.log(message = "data === before return $model")
                            ApiResult.Success(res.code(), model)
                        } else {
                            // 909099 is an app-side code meaning the HTTP status was a success but
                            // the body was null. It is reported through the same error tables as
                            // server codes.
                            DataLakeLogger.logApiError(
                                AppContextHolder.appContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = api.genericErrorMessageFor(909099),
                                code = 909099,
                                description = api.errorMessageFor(909099)
                            )
                        }
                    } else {
                        // Any non-2xx status is logged together with its mapped description. For
                        // example, a 404 is logged as "404 - " followed by the text from
                        // getErrorDescription(404).
                        DataLakeLogger.logApiError(
                            AppContextHolder.appContext(),
                            "${res.code()} - ${api.errorMessageFor(res.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            message = api.genericErrorMessageFor(res.code()),
                            code = res.code(),
                            description = api.errorMessageFor(res.code())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        // The Data Lake report happens before the error result is built, so it is
                        // sent whichever error is returned.
                        DataLakeLogger.logException(AppContextHolder.appContext(), e)
                    }
                    AppLogger.log(message = "inside exception")
                    // A network failure and any other failure, such as a parse error or a bad
                    // cast, both use code 9999. Only the description text tells them apart.
                    if (e is IOException) {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.network_default_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // These three endpoints go through sendAlt with a plain String body. No encryption or
            // key exchange is done on this path.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val endPath = endPoint.endPath
                try {
                    // Same handling as the FETCH_CITY_STATE branch above, apart from the send
                    // call.
                    val res = api.apiService.fetchExternal(endPoint, data as String)
                    if (res.isSuccessful) {
                        val body = res.body()
                        if (body != null) {
                            val type: Type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                            val model = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<ApplicationProcessQueAns>>(body, type)
                            AppLogger.log(message = "data === before return $model")
                            ApiResult.Success(res.code(), model)
                        } else {
                            DataLakeLogger.logApiError(
                                AppContextHolder.appContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = api.genericErrorMessageFor(909099),
                                code = 909099,
                                description = api.errorMessageFor(909099)
                            )
                        }
                    } else {
                        DataLakeLogger.logApiError(
                            AppContextHolder.appContext(),
                            "${res.code()} - ${api.errorMessageFor(res.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            message = api.genericErrorMessageFor(res.code()),
                            code = res.code(),
                            description = api.errorMessageFor(res.code())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(AppContextHolder.appContext(), e)
                    }
                    AppLogger.log(message = "inside exception")
                    if (e is IOException) {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.network_default_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val endPath = endPoint.endPath
                try {
                    // This is the caller's own object, so assigning request.data changes it for
                    // the caller too. Passing the same BaseRequest again would encrypt data that
                    // is already encrypted.
                    val request = data as BaseRequest
                    // The certificate fetch uses the "forNew" cipher pair with a null key, and no
                    // wrapped key is sent with the request.
                    request.data = AesCipher.encrypt(request.data, null)
                    val isEncrypted = true
                    val res = api.apiService.postEncrypted(endPoint, request, null)
                    if (res.isSuccessful) {
                        val body = res.body()
                        if (body != null) {
                            val decrypted = if (isEncrypted) {
                                // The reply is decoded with decryptDataforNew, matching the
                                // encryptDataforNew call used on the request.
                                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(body.response, null)
                                } else {
                                    AesCipher.decrypt(body.response, null)
                                }
                            } else {
                                body.response
                            }
                            AppLogger.log(message = "data === $decrypted")
                            // "{}" is checked before isEmpty. Both give 909090, but the logged
                            // text differs, so the logs show which kind of empty reply arrived.
                            if (decrypted == "{}") {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.appContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = api.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = api.errorMessageFor(909090)
                                )
                            } else if (decrypted.isEmpty()) {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.appContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = api.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = api.errorMessageFor(909090)
                                )
                            } else {
                                val type: Type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                val model = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<ApplicationProcessQueAns>>(decrypted, type)
                                ApiResult.Success(res.code(), model)
                            }
                        } else {
                            DataLakeLogger.logApiError(
                                AppContextHolder.appContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = api.genericErrorMessageFor(909099),
                                code = 909099,
                                description = api.errorMessageFor(909099)
                            )
                        }
                    } else if (res.code() != 503) {
                        DataLakeLogger.logApiError(
                            AppContextHolder.appContext(),
                            "${res.code()} - ${api.errorMessageFor(res.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            message = api.genericErrorMessageFor(res.code()),
                            code = res.code(),
                            description = api.errorMessageFor(res.code())
                        )
                    } else if (res.errorBody() == null) {
                        ApiResult.Error(
                            message = api.genericErrorMessageFor(res.code()),
                            code = res.code(),
                            description = api.errorMessageFor(res.code())
                        )
                    } else {
                        // The inner try keeps a malformed 503 body from reaching the outer catch.
                        // Otherwise it would be logged as an exception and reported as 9999, and
                        // the 503 code would be lost.
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            // string() consumes the error body stream, so it is read only once
                            // here.
                            val errorResponse: HttpErrorResponse = gson.fromJson(
                                res.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )
                            // The message and description shown to the user come from the server,
                            // but the code stays as the HTTP status.
                            ApiResult.Error(
                                message = errorResponse.statusMsg,
                                code = res.code(),
                                description = errorResponse.statusDes
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResult.Error(
                                message = api.genericErrorMessageFor(res.code()),
                                code = res.code(),
                                description = api.errorMessageFor(res.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    ApiResult.Error(
                        code = 9999,
                        description = AppContextHolder.appContext().getString(R.string.network_default_err),
                        message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    // From here on the handling matches the earlier branches. Any exception that
                    // is not an IOException, such as JSON parsing or decryption, gets the
                    // our_engineers_look_err text.
                    e.printStackTrace()
                    AppLogger.log(message = "inside exception")
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(AppContextHolder.appContext(), e)
                    }
                    if (e is IOException) {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.network_default_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            else -> {
                // The payload is encrypted with a one-time key; that key is sent encrypted alongside
                val randomKey = CryptoHelper.randomString()
                // randomKey is created once per call, so every request and its reply share a key
                // that is never reused by a later call.
                val endPath = endPoint.endPath
                try {
                    val request = data as BaseRequest
                    // The payload is encrypted with the one-time key before the key itself is
                    // wrapped.
                    request.data = CryptoHelper.encryptAes(request.data, randomKey)
                    // The RSA-wrapped key goes to sendRequest as its third argument. The plain
                    // randomKey stays local and is later used to decrypt the reply.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(randomKey)
                    val isEncrypted = true
                    val res = api.apiService.postEncrypted(endPoint, request, encryptedKey)
                    if (res.isSuccessful) {
                        val body = res.body()
                        if (body != null) {
                            val decrypted = if (isEncrypted) {
                                // This branch compares endPath with the certificate path, so an
                                // endpoint sharing that path is decoded with decryptDataforNew and
                                // no key instead of randomKey.
                                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(body.response, null)
                                } else {
                                    // The reply is decrypted with the same randomKey that
                                    // encrypted this request.
                                    AesCipher.decryptPrefixedIv(body.response, randomKey)
                                }
                            } else {
                                body.response
                            }
                            AppLogger.log(message = "data === $decrypted")
                            // The empty-reply and null-body handling matches the certificate
                            // branch, with 909090 for an empty reply and 909099 for a null body.
                            if (decrypted == "{}") {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.appContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = api.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = api.errorMessageFor(909090)
                                )
                            } else if (decrypted.isEmpty()) {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.appContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.Error(
                                    message = api.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = api.errorMessageFor(909090)
                                )
                            } else {
                                val type: Type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                val model = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<ApplicationProcessQueAns>>(decrypted, type)
                                ApiResult.Success(res.code(), model)
                            }
                        } else {
                            DataLakeLogger.logApiError(
                                AppContextHolder.appContext(),
                                "909099 - Received null body",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.Error(
                                message = api.genericErrorMessageFor(909099),
                                code = 909099,
                                description = api.errorMessageFor(909099)
                            )
                        }
                    } else if (res.code() != 503) {
                        DataLakeLogger.logApiError(
                            AppContextHolder.appContext(),
                            "${res.code()} - ${api.errorMessageFor(res.code())}",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            message = api.genericErrorMessageFor(res.code()),
                            code = res.code(),
                            description = api.errorMessageFor(res.code())
                        )
                    } else if (res.errorBody() == null) {
                        ApiResult.Error(
                            message = api.genericErrorMessageFor(res.code()),
                            code = res.code(),
                            description = api.errorMessageFor(res.code())
                        )
                    } else {
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            val errorResponse: HttpErrorResponse = gson.fromJson(
                                res.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )
                            ApiResult.Error(
                                message = errorResponse.statusMsg,
                                code = res.code(),
                                description = errorResponse.statusDes
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResult.Error(
                                message = api.genericErrorMessageFor(res.code()),
                                code = res.code(),
                                description = api.errorMessageFor(res.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    ApiResult.Error(
                        code = 9999,
                        description = AppContextHolder.appContext().getString(R.string.network_default_err),
                        message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log(message = "inside exception")
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(AppContextHolder.appContext(), e)
                    }
                    if (e is IOException) {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.network_default_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.Error(
                            code = 9999,
                            description = AppContextHolder.appContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
        }
        // This single emit is the only value the flow produces for each collection.
        emit(result)
    }

}
