/*
 * Performs one network call for a chosen endpoint and emits exactly one ApiResult into the given
 * flow collector. HTTP failures, missing or empty bodies, and exceptions thrown inside a branch
 * all become an ErrorResult. callApi picks a route by endpoint. Plain string requests return JSON,
 * which jsonResult parses. The certificate request is encrypted without a key. Every other request
 * is encrypted with a fresh random key, which is RSA-wrapped and sent along with it.
 * encryptedResult decrypts the reply through decryptFor with that same key, so the key created in
 * callApi must reach the parser unchanged. Failures are logged to DataLakeLogger with the endpoint
 * path.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

suspend fun callApi(
    flowCollector: FlowCollector<ApiResult<BaseResponseNew<CcPayOtherAppsResponse>>>,
    apiRepository: ApiRepository,
    apiEndpoint: ApiEndpoint,
    requestBody: Any?
) {
    // The path is read once and passed down, so logging and decryptFor can tell which endpoint
    // produced a response.
    val endPath = apiEndpoint.endPath

    val apiResult = when (apiEndpoint) {
        // requestBody must be a String here. Any other type throws ClassCastException, which the
        // catch below turns into an exceptionResult with encrypted set to false.
        ApiEndpoint.FETCH_CITY_STATE -> try {
            val api = apiRepository.apiService
            jsonResult(api.fetchCityState(apiEndpoint, requestBody as String), apiRepository, endPath)
        } catch (t: Exception) {
            exceptionResult(t, endPath, false)
        }

        // These three lookups share one unencrypted fetchExternal route and the same JSON handling
        // as the city and state call.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            val api = apiRepository.apiService
            jsonResult(api.fetchExternal(apiEndpoint, requestBody as String), apiRepository, endPath)
        } catch (t: Exception) {
            exceptionResult(t, endPath, false)
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            val req = requestBody as BaseRequest
            // The certificate payload is encrypted with a null key and no encrypted key is sent.
            // The null key handed to encryptedResult makes decryptFor use the matching keyless
            // decrypt.
            req.data = AesCipher.encrypt(req.data, null)
            val api = apiRepository.apiService
            encryptedResult(api.postEncrypted(apiEndpoint, req, null), apiRepository, endPath, null)
        } catch (e: CancellationException) {
            cancelledResult()
        } catch (t: Exception) {
            exceptionResult(t, endPath, true)
        }

        else -> try {
            // A new key is made for each call. It encrypts the payload and is also passed to
            // encryptedResult, because the reply is decrypted with the same key.
            val key = CryptoHelper.randomString()
            val req = requestBody as BaseRequest
            req.data = CryptoHelper.encryptAes(req.data, key)
            val api = apiRepository.apiService
            // Only the RSA-wrapped form of the key goes to postEncrypted along with the request.
            // The plain key stays local.
            val encKey = AesCipher.encryptKeyWithRsa(key)
            encryptedResult(api.postEncrypted(apiEndpoint, req, encKey), apiRepository, endPath, key)
        } catch (e: CancellationException) {
            cancelledResult()
        } catch (t: Exception) {
            exceptionResult(t, endPath, true)
        }
    }

    // Each branch returns a result instead of throwing, so this single emit runs once for every
    // branch.
    flowCollector.emit(apiResult)
}

/**
 * A non-2xx code is logged and mapped to repository messages. A 2xx reply with no body becomes
 * code 909099. Anything else is converted from the JSON tree with a lenient Gson, and a parse
 * error thrown here reaches the catch in callApi.
 */
private fun jsonResult(
    response: Response<JsonElement>,
    repository: ErrorMessages,
    endPath: String
): ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> =
    if (!response.isSuccessful) {
        val code = response.code()
        DataLakeLogger.logScreenError(
            AppContextHolder.appContext(),
            "$code - ${repository.errorMessageFor(code)}",
            "",
            endPath,
            null
        )
        // The one status code drives both texts: errorMessageFor gives the description and
        // genericErrorMessageFor gives the message.
        ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
    } else {
        val value = response.body()
        if (value == null) {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "${909099} - Received null body",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
        } else {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // CcPayOtherAppsResponse objects inside BaseResponseNew.
            val type: Type = object : TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}.type
            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CcPayOtherAppsResponse>>(value, type)
            AppLogger.logDebug(message = "data === before return $data")
            ApiResult.SuccessResult(response.code(), data)
        }
    }

/**
 * Non-2xx replies go to failureResult, and a missing body gives 909099. The decrypted text is then
 * checked. Both "{}" and "" give 909090, but with different log texts so the two can be told
 * apart. Any other text is parsed, and a whitespace-only string is not caught by either test.
 */
private fun encryptedResult(
    response: Response<EncryptedResponse>,
    repository: ErrorMessages,
    endPath: String,
    key: String?
): ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> =
    if (!response.isSuccessful) {
        failureResult(response, repository, endPath)
    } else {
        val value = response.body()
        if (value == null) {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                "${909099} - Received null body",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
        } else {
            // decryptFor needs the same key that encrypted the request, or null for the
            // certificate endpoint.
            val decrypted = decryptFor(endPath, value.response, key)
            AppLogger.logDebug(message = "data === $decrypted")
            when {
                decrypted == "{}" -> {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "${909090} - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                }

                decrypted.isEmpty() -> {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "${909090} - Received Empty body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                }

                else -> {
                    val type: Type = object : TypeToken<BaseResponseNew<CcPayOtherAppsResponse>>() {}.type
                    val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CcPayOtherAppsResponse>>(decrypted, type)
                    ApiResult.SuccessResult(response.code(), data)
                }
            }
        }
    }

/**
 * The public certificate response is decrypted without a key; all other responses use the request key.
 */
private fun decryptFor(endPath: String, data: String, key: String?): String =
    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
        AesCipher.decrypt(data, null)
    } else {
        AesCipher.decryptPrefixedIv(data, key)
    }

/**
 * Only status 503 gets its error body read. For example, a 404 is logged and mapped from
 * repository messages. A 503 whose body parses into HttpErrorResponse returns its statusDes and
 * statusMsg and is not logged. A 503 with no body, or a body that fails to parse, falls back to
 * repository messages.
 */
private fun failureResult(
    response: Response<*>,
    repository: ErrorMessages,
    endPath: String
): ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> {
    val code = response.code()
    if (code != 503) {
        DataLakeLogger.logScreenError(
            AppContextHolder.appContext(),
            "$code - ${repository.errorMessageFor(code)}",
            "",
            endPath,
            null
        )
        return ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
    }
    val errBody = response.errorBody()
        ?: return ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
    return try {
        val gson = GsonBuilder().setLenient().create()
        // errorBody().string() consumes the body stream, so it is read once and used right away.
        val httpError: HttpErrorResponse = gson.fromJson(errBody.string(), HttpErrorResponse::class.java)
        ApiResult.ErrorResult(code, httpError.statusDes, message = httpError.statusMsg)
    } catch (t: Exception) {
        t.printStackTrace()
        ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
    }
}

/**
 * A cancelled encrypted call is reported as a network error without logging.
 */
private fun cancelledResult(): ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> =
    ApiResult.ErrorResult(
        9999,
        AppContextHolder.appContext().getString(R.string.network_default_err),
        message = AppContextHolder.appContext().getString(R.string.looks_like_prb)
    )

private fun exceptionResult(
    e: Exception,
    endPath: String,
    encrypted: Boolean
): ApiResult<BaseResponseNew<CcPayOtherAppsResponse>> {
    // Both encrypted and plain calls end up with code 9999. Only the flag changes when the debug
    // line is written.
    e.printStackTrace()
    // Encrypted calls log before reporting the exception, plain calls after
    if (encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }
    // A failure on either data lake send path is not itself sent to DataLakeLogger, so a failing
    // log upload does not start another log upload.
    if (
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        DataLakeLogger.logException(AppContextHolder.appContext(), e)
    }
    if (!encrypted) {
        AppLogger.logDebug(message = "inside exception")
    }
    val context = AppContextHolder.appContext()
    // Network I/O failures get network_default_err. Anything else, such as a ClassCastException
    // from a wrong requestBody type or a Gson parse exception, gets our_engineers_look_err. Both
    // cases share the looks_like_prb message.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            context.getString(R.string.network_default_err),
            message = context.getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            context.getString(R.string.our_engineers_look_err),
            message = context.getString(R.string.looks_like_prb)
        )
    }
}
