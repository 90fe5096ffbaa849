/*
 * Turns one API call into one ApiResult emitted on a flow, choosing by endpoint between plain JSON
 * requests and encrypted POSTs. apiCall sends the request through apiRepository.apiService and
 * passes the Retrofit response to jsonResult or decryptResult. Those two parse the body with Gson
 * into the reified type T, or build an ErrorResult from a code and two messages taken from
 * apiRepository. Thrown exceptions go to handleJsonException or handleException, which map them to
 * code 9999. Every error path reads strings or logs through AppContextHolder.context.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Each when branch catches its own exceptions, including a failed cast of request, so the
 * collector gets a single result instead of an exception. The request must be a String for lookup
 * endpoints and a BaseRequest for all others.
 */
internal suspend inline fun <reified T> FlowCollector<ApiResult<T>>.apiCall(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
) {
    val path = apiEndpoint.endPath
    val response: ApiResult<T> = when (apiEndpoint) {

        ApiEndpoint.FETCH_CITY_STATE -> try {
            // If request is not a String, the ClassCastException is not an IOException, so the
            // catch returns 9999 with the our_engineers_look_err message.
            val resp = apiRepository.apiService.fetchCityState(apiEndpoint, request as String)
            resp.jsonResult(apiRepository, path)
        } catch (e: Exception) {
            e.handleJsonException(path)
        }

        // These three endpoints share fetchExternal and take the same plain JSON parsing path as
        // the city lookup.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            val resp = apiRepository.apiService.fetchExternal(apiEndpoint, request as String)
            resp.jsonResult(apiRepository, path)
        } catch (e: Exception) {
            e.handleJsonException(path)
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            val req = request as BaseRequest
            // The caller's BaseRequest is overwritten in place, so sending the same object again
            // would encrypt data that is already encrypted. This endpoint uses a null key both
            // here and when decrypting the reply.
            req.data = AesCipher.encrypt(req.data, null)
            val resp = apiRepository.apiService.postEncrypted(apiEndpoint, req, null)
            resp.decryptResult(apiRepository, path, null, true)
        } catch (e: CancellationException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                null,
                AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } catch (e: Exception) {
            e.handleException(path)
        }

        else -> {
            // One key per call: the same value encrypts req.data, is sent through
            // AesCipher.encryptKeyWithRsa, and decrypts the reply, so it must stay the same across
            // all three steps.
            val aesKey = CryptoHelper.randomString()
            try {
                val req = request as BaseRequest
                req.data = CryptoHelper.encryptAes(req.data, aesKey)
                val resp = apiRepository.apiService
                    .postEncrypted(apiEndpoint, req, AesCipher.encryptKeyWithRsa(aesKey))
                resp.decryptResult(apiRepository, path, aesKey, true)
            } catch (e: CancellationException) {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context.getString(R.string.network_default_err),
                    null,
                    AppContextHolder.context.getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.handleException(path)
            }
        }
    }
    // Emitting after the when gives exactly one emission whether the call succeeded or failed.
    emit(response)
}

@Suppress("UNREACHABLE_CODE")
inline fun <reified T> Response<JsonElement>.jsonResult(
    apiRepository: ApiRepository, path: String
): ApiResult<T> = if (isSuccessful()) {
    // A successful status with a null body falls to the elvis branch and becomes error 909099.
    body()?.let {
        // Because T is reified, the anonymous TypeToken keeps the full generic type, so a T of
        // List<City> yields City objects rather than generic maps.
        val data: T =
            GsonBuilder().setLenient().create().fromJson<T>(
                it, object : TypeToken<T>() {}.type
            )
        AppLogger.logDebug(
            message = "data === before return $data"
        )
        ApiResult.SuccessResult(
            code(), data
        )
    } ?: let {
        DataLakeLogger.logScreenError(
            AppContextHolder.context, "909099 - Received null body", "", path, null
        )
        ApiResult.ErrorResult(
            909099,
            apiRepository.errorMessageFor(909099),
            null,
            apiRepository.genericErrorMessageFor(909099)
        )
    }

} else {
    // Any non-2xx status, for example 404, is logged as "404 - <message>" and returned as an
    // ErrorResult carrying that status code.
    DataLakeLogger.logScreenError(
        AppContextHolder.context, "${
            code().toString()
        } - ${apiRepository.errorMessageFor(code())}", "", path, null
    )
    ApiResult.ErrorResult(
        code(), apiRepository.errorMessageFor(code()), null, apiRepository.genericErrorMessageFor(code())
    )
}

private inline fun <reified T> Response<EncryptedResponse>.decryptResult(
    apiRepository: ApiRepository, path: String, key: String?, isEncrypted: Boolean
): ApiResult<T> = if (isSuccessful()) {
    // The return statements inside this let leave decryptResult itself, because both let and
    // decryptResult are inline.
    body()?.let {
        val responseEn = it.response
        // The public certificate is decrypted without the session key
        val decrypted = if (isEncrypted) {
            // An exact path match selects the keyless decrypt, which pairs with the null key used
            // when sending the certificate request.
            if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(
                responseEn, null
            ) else AesCipher.decryptPrefixedIv(responseEn, key)
        } else responseEn

        AppLogger.logDebug(
            message = "data === $decrypted"
        )

        // Both "{}" and an empty string produce error 909090; only the logged text differs.
        if (decrypted == "{}") {
            DataLakeLogger.logScreenError(
                AppContextHolder.context, "909090 - Received Empty {} body", "", path, null
            )
            return ApiResult.ErrorResult(
                909090,
                apiRepository.errorMessageFor(909090),
                null,
                apiRepository.genericErrorMessageFor(909090)
            )
        } else if (decrypted.isEmpty()) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context, "909090 - Received Empty body", "", path, null
            )
            return ApiResult.ErrorResult(
                909090,
                apiRepository.errorMessageFor(909090),
                null,
                apiRepository.genericErrorMessageFor(909090)
            )
        }


        val data: T = GsonBuilder().setLenient().create().fromJson<T>(
            decrypted, object : TypeToken<T>() {}.type
        )
        return ApiResult.SuccessResult(
            code(), data
        )
    } ?: let {
        DataLakeLogger.logScreenError(
            AppContextHolder.context, "909099 - Received null body", "", path, null
        )
        ApiResult.ErrorResult(
            909099,
            apiRepository.errorMessageFor(909099),
            null,
            apiRepository.genericErrorMessageFor(909099)
        )
    }

} else {
    // Only the 503 branch skips DataLakeLogger and, when an error body exists, takes its messages
    // from the server instead of the repository.
    val errMsg = if (code() == 503) {
        // A 503 carries the status message in its error body
        if (errorBody() == null) {
            ApiResult.ErrorResult(
                code(), apiRepository.errorMessageFor(code()), null, apiRepository.genericErrorMessageFor(code())
            )
        } else try {
            // string() consumes the error body, and unparsable content falls to the catch, which
            // uses the repository messages.
            val errResponse: HttpErrorResponse = GsonBuilder().setLenient().create()
                .fromJson(errorBody()?.string(), HttpErrorResponse::class.java)
            ApiResult.ErrorResult(
                code(), errResponse.statusDes, null, errResponse.statusMsg
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(
                code(), apiRepository.errorMessageFor(code()), null, apiRepository.genericErrorMessageFor(code())
            )
        }
    } else {
        DataLakeLogger.logScreenError(
            AppContextHolder.context, "${
                code().toString()
            } - ${apiRepository.errorMessageFor(code())}", "", path, null
        )
        ApiResult.ErrorResult(
            code(), apiRepository.errorMessageFor(code()), null, apiRepository.genericErrorMessageFor(code())
        )
    }
    errMsg
}

/**
 * Used by the JSON endpoints; it returns the same results as handleException.
 */
internal inline fun Exception.handleJsonException(path: String): ApiResult<Nothing> {
    printStackTrace()
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !path.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        DataLakeLogger.logException(AppContextHolder.context, this)
    }
    AppLogger.logDebug(
        message = "inside exception"
    )
    // IOExceptions get the network message and all other exceptions the engineers message, both
    // with code 9999 and looks_like_prb as the generic text.
    return if (this is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.network_default_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )
    }
}

internal inline fun Exception.handleException(path: String): ApiResult<Nothing> {
    printStackTrace()
    AppLogger.logDebug(
        message = "inside exception"
    )
    // Exceptions from either data-lake upload path are not passed to DataLakeLogger.logException,
    // so a failed log upload is not logged again through the same logger.
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
        )
    ) {
        DataLakeLogger.logException(AppContextHolder.context, this)
    }
    // Both results use code 9999, so callers can tell a network failure from other failures only
    // by the message text.
    return if (this is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.network_default_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.our_engineers_look_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )
    }
}
