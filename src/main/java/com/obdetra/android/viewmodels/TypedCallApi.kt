/*
 * Runs one API call per endpoint and emits the outcome as a single ApiResult on the flow. callAPI
 * picks a route by endpoint. Plain JSON endpoints go through jsonResult. The certificate endpoint
 * and all other endpoints have their request data encrypted before posting, and encryptedResult
 * decrypts and parses the reply through a lambda. Exceptions caught in callAPI, including a bad
 * request cast or a parse failure, become ErrorResult values through exceptionResult or
 * cancelledResult. The result is emitted instead of being thrown.
 */
package com.obdetra.android.viewmodels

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
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * T is reified so that each branch's TypeToken<T> keeps the full generic type, such as a List of a
 * model class, for Gson to deserialize into.
 */
internal suspend inline fun <reified T : Any> FlowCollector<ApiResult<T>>.callAPI(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?,
) {
    val path = endPoint.endPath

    val response: ApiResult<T> = when (endPoint) {
        // These endpoints expect request to be a String. Any other type throws ClassCastException
        // inside the try, and exceptionResult turns it into a 9999 ErrorResult.
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                jsonResult(
                    apiRepository.apiService.fetchCityState(endPoint, (request as String)),
                    path, apiRepository, object : TypeToken<T>() {}.type,
                )
            } catch (e: Exception) {
                // reportBeforeLog is true here, so the exception reaches the data lake before the
                // debug line is written.
                exceptionResult<T>(e, path, reportBeforeLog = true)
            }
        }

        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API,
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            -> {
            try {
                jsonResult(
                    apiRepository.apiService.fetchExternal(endPoint, (request as String)),
                    path, apiRepository, object : TypeToken<T>() {}.type,
                )
            } catch (e: Exception) {
                exceptionResult<T>(e, path, reportBeforeLog = true)
            }
        }

        // This route encrypts and decrypts with a null key and sends no wrapped key. This differs
        // from the per-call key used in the else branch.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val req = request as BaseRequest
                val aes = AesCipher.encrypt(req.data, null)
                // The caller's BaseRequest is changed in place and holds ciphertext after this
                // line. Passing the same object again would encrypt data that is already
                // encrypted.
                req.data = aes
                encryptedResult(
                    apiRepository.apiService.postEncrypted(
                        endPoint,
                        req,
                        null,
                    ),
                    path, apiRepository, { AesCipher.decrypt(it, null) }, object : TypeToken<T>() {}.type,
                )
            } catch (e: CancellationException) {
                // This catch must stay above the Exception catch. CancellationException is a
                // subclass of IllegalStateException, so it would otherwise be routed to
                // exceptionResult.
                cancelledResult<T>()
            } catch (e: Exception) {
                exceptionResult<T>(e, path, reportBeforeLog = false)
            }
        }

        else -> {
            // The key is created outside the try so the decrypt lambda uses the same key that
            // encrypted the request. Only its RSA-wrapped form is sent with the request.
            val aesKey = CryptoHelper.randomString()
            try {
                val req = request as BaseRequest
                val aes = CryptoHelper.encryptAes(req.data, aesKey)
                req.data = aes
                val encAesKey = AesCipher.encryptKeyWithRsa(aesKey)
                encryptedResult(
                    apiRepository.apiService.postEncrypted(
                        endPoint,
                        req,
                        encAesKey,
                    ),
                    path, apiRepository,
                    {
                        // The path is compared by endPath string. Only a path equal to the
                        // certificate endpoint's path takes the null-key decrypt; every other path
                        // uses the per-call key with decryptPrefixedIv.
                        if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                            AesCipher.decrypt(it, null)
                        } else {
                            AesCipher.decryptPrefixedIv(it, aesKey)
                        }
                    },
                    object : TypeToken<T>() {}.type,
                )
            } catch (e: CancellationException) {
                cancelledResult<T>()
            } catch (e: Exception) {
                exceptionResult<T>(e, path, reportBeforeLog = false)
            }
        }
    }
    // There is exactly one emission per call, whether the result is a success or an error.
    emit(response)
}

/**
 * This keeps the given code on the result and asks the repository for both the description and the
 * message text.
 */
private fun <T> errorFor(errorCode: Int, apiRepository: ApiRepository): ApiResult.ErrorResult<T> =
    ApiResult.ErrorResult(
        code = errorCode,
        description = apiRepository.errorMessageFor(errorCode),
        message = apiRepository.genericErrorMessageFor(errorCode),
    )

/**
 * A 2xx response with a body becomes a SuccessResult carrying the HTTP code. A 2xx response with a
 * null body becomes 909099. Any other status, for example 404, is logged and returns ErrorResult
 * with code 404.
 */
@PublishedApi
internal fun <T> jsonResult(
    response: Response<JsonElement>,
    path: String,
    apiRepository: ApiRepository,
    type: Type,
): ApiResult<T> {
    if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            // If the JSON does not match T, even in lenient mode, the parse throws here. The
            // exception propagates to callAPI's catch and ends up in exceptionResult.
            val data: T = GsonBuilder()
                .setLenient()
                .create()
                .fromJson(body, type)
            AppLogger.logDebug(message = "data === before return $data")
            return ApiResult.SuccessResult(
                code = response.code(),
                data = data,
            )
        } else {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", path, null)
            return errorFor(909099, apiRepository)
        }
    } else {
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
            "",
            path,
            null,
        )
        return errorFor(response.code(), apiRepository)
    }
}

@PublishedApi
internal fun <T> encryptedResult(
    response: Response<EncryptedResponse>,
    path: String,
    apiRepository: ApiRepository,
    decrypt: (String) -> String,
    type: Type,
): ApiResult<T> {
    if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val data = decrypt(body.response)
            AppLogger.logDebug(message = "data === $data")
            // A decrypted "{}" and an empty string both map to 909090. Each gets its own data lake
            // message so the two cases can be told apart.
            return if (data == "{}") {
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", path, null)
                errorFor(909090, apiRepository)
            } else if (data.isEmpty()) {
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", path, null)
                errorFor(909090, apiRepository)
            } else {
                ApiResult.SuccessResult(
                    code = response.code(),
                    data = GsonBuilder().setLenient().create().fromJson(data, type),
                )
            }
        } else {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", path, null)
            return errorFor(909099, apiRepository)
        }
    } else {
        // A 503 is not sent to the data lake. If it has an error body, that body is parsed for
        // server text; without one, it falls back to errorFor(503).
        return if (response.code() == 503) {
            response.errorBody()?.let {
                httpErrorResult(response, apiRepository)
            } ?: errorFor(response.code(), apiRepository)
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                "",
                path,
                null,
            )
            errorFor(response.code(), apiRepository)
        }
    }
}

/**
 * The error body is read with string(), which consumes it. If the body is absent, fromJson
 * receives null and returns null. Reading statusDes then throws, and the catch falls back to
 * errorFor.
 */
private fun <T> httpErrorResult(
    response: Response<*>,
    apiRepository: ApiRepository,
): ApiResult<T> =
    try {
        val errorBody = GsonBuilder()
            .setLenient()
            .create()
            .fromJson(
                response.errorBody()?.string(),
                HttpErrorResponse::class.java,
            )
        ApiResult.ErrorResult(
            code = response.code(),
            description = errorBody.statusDes,
            message = errorBody.statusMsg,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        errorFor(response.code(), apiRepository)
    }

// A cancelled encrypted call is reported as a network error.
@PublishedApi
internal fun <T> cancelledResult(): ApiResult<T> =
    ApiResult.ErrorResult(
        code = 9999,
        description = AppContextHolder.getContext().getString(R.string.network_default_err),
        message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
    )

// reportBeforeLog: the plain JSON endpoints report the exception before writing the debug log.
@PublishedApi
internal fun <T> exceptionResult(
    e: Exception,
    path: String,
    reportBeforeLog: Boolean,
): ApiResult<T> {
    // reportBeforeLog only decides whether the debug line comes before or after the data lake
    // report. The result is the same either way.
    e.printStackTrace()
    if (!reportBeforeLog) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Failures on the two data lake endpoints are not reported through DataLakeLogger.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(AppContextHolder.getContext(), e)
    }
    if (reportBeforeLog) {
        AppLogger.logDebug(message = "inside exception")
    }
    // IOException and other exceptions share code 9999 and the same message, and only the
    // description differs. The IOException case builds the same values as cancelledResult.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            code = 9999,
            description = AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
        )
    } else {
        ApiResult.ErrorResult(
            code = 9999,
            description = AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb),
        )
    }
}
