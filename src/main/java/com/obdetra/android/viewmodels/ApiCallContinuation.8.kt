/*
 * Runs one network call for an endpoint and emits one ApiResult into the collecting flow. apiCall
 * picks the request style by endpoint. The certificate endpoint and the default endpoints send an
 * encrypted BaseRequest and read the reply through parseEncryptedBody. The city/state lookup and
 * three external lookups fetch plain JSON through parseJsonBody. Both parsers turn a Retrofit
 * Response into ApiResultSuccess holding a BaseResponseNew<JSONObject>, or into ApiResultError
 * with a code and messages from ApiRepository. Caught exceptions become error code 9999, so the
 * collector gets a result instead of a thrown Exception.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import org.json.JSONObject
import retrofit2.Response
import app.util.ApiEndpoint
import com.obdetra.android.utility.ErrorLogger as AnalyticsLogger
import app.util.AppLogger
import app.util.AesCipher
import app.security.CryptoHelper
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * mdata must be a BaseRequest for the encrypted endpoints and a String for the JSON lookups. A
 * wrong type throws ClassCastException, which ends as a 9999 error through one of the catch
 * blocks.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.apiCall(
    mEndPoint: ApiEndpoint,
    mApiRepository: ApiRepository,
    mdata: Any?
) {
    // path is read before the try so that both catch blocks can use it to skip analytics for the
    // data-lake send paths.
    val path = mEndPoint.endPath
    val result: ApiResult<BaseResponseNew<JSONObject>> = try {
        when (mEndPoint) {
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                // The BaseRequest is changed in place. After the call, the caller's object holds
                // ciphertext in data instead of the original payload.
                val data = mdata as BaseRequest
                data.data = AesCipher.encrypt(data.data, null)
                parseEncryptedBody(
                    mApiRepository.apiService.postEncrypted(mEndPoint, data, null),
                    path,
                    mApiRepository,
                    null,
                    true
                )
            }

            ApiEndpoint.FETCH_CITY_STATE -> {
                // This inner catch takes every Exception, CancellationException included. For
                // these endpoints a failure therefore never reaches the outer catches and always
                // goes through jsonCallError.
                try {
                    parseJsonBody(
                        mApiRepository.apiService.fetchCityState(mEndPoint, mdata as String),
                        path,
                        mApiRepository
                    )
                } catch (ex: Exception) {
                    jsonCallError(ex, path)
                }
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    parseJsonBody(
                        mApiRepository.apiService.fetchExternal(mEndPoint, mdata as String),
                        path,
                        mApiRepository
                    )
                } catch (ex: Exception) {
                    jsonCallError(ex, path)
                }
            }

            else -> {
                // A new random key is made on each call. The same value must reach
                // parseEncryptedBody as password, because the response is decrypted with it.
                val password: String = CryptoHelper.randomString()
                val data = mdata as BaseRequest
                data.data = CryptoHelper.encryptAes(data.data, password)

                // The key is wrapped with RSA and sent along with the request. Its type allows
                // null, and postEncrypted receives it either way.
                val passwordEncrypted: String? = AesCipher.encryptKeyWithRsa(password)
                parseEncryptedBody(
                    mApiRepository.apiService.postEncrypted(mEndPoint, data, passwordEncrypted),
                    path,
                    mApiRepository,
                    password,
                    true
                )
            }
        }
    } catch (ex: CancellationException) {
        // Cancellation is turned into the same network-error strings that IOException gets. The
        // result is then emitted below like any other.
        ApiResultError(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        AppLogger.log(message = "inside exception")
        // The check uses contains, so any path that includes either data-lake end path skips
        // analytics. Local printing and logging still happen.
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            AnalyticsLogger.logException(AppContextHolder.getContext(), ex)
        }
        // Both branches use code 9999 and differ only in the first string: network_default_err for
        // an IOException, our_engineers_look_err for anything else.
        if (ex is IOException) {
            ApiResultError(
                9999,
                AppContextHolder.getContext().getString(R.string.network_default_err),
                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResultError(
                9999,
                AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        }
    }

    // The emit sits after the try/catch, so exactly one value is emitted on each path that returns
    // normally.
    emit(result)
}

// Failures of the plain JSON calls, cancellation included, are reported before they are logged.
private fun jsonCallError(
    ex: Exception,
    path: String
): ApiResult<BaseResponseNew<JSONObject>> {
    ex.printStackTrace()
    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
    ) {
        AnalyticsLogger.logException(AppContextHolder.getContext(), ex)
    }
    AppLogger.log(message = "inside exception")
    // This is the same IOException versus other split that apiCall's outer catch uses, so JSON and
    // encrypted calls show matching messages.
    return if (ex is IOException) {
        ApiResultError(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    } else {
        ApiResultError(
            9999,
            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }
}

private fun parseJsonBody(
    response: Response<JsonElement>,
    path: String,
    mApiRepository: ApiRepository
): ApiResult<BaseResponseNew<JSONObject>> {
    // isSuccessful is true only for HTTP codes 200 to 299.
    return if (response.isSuccessful()) {
        val body = response.body()
        if (body != null) {
            // The anonymous TypeToken subclass keeps the generic arguments, so Gson builds a
            // BaseResponseNew<JSONObject> and not a raw type. A parse failure throws here and
            // reaches jsonCallError through the caller's catch.
            val type: Type =
                object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
            val data: BaseResponseNew<JSONObject> =
                GsonBuilder().setLenient().create()
                    .fromJson(body, type)

            AppLogger.log(message = "data === before return $data")
            ApiResultSuccess(
                code = response.code(),
                data = data
            )
        } else {
            // A successful code with no body, such as 204, is reported as 909099.
            AnalyticsLogger.logError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                path,
                null
            )
            ApiResultError(
                909099,
                mApiRepository.errorMessageFor(909099),
                message = mApiRepository.genericErrorMessageFor(909099)
            )
        }
    } else {
        // For example, a 404 logs "404 - " followed by errorMessageFor(404), and returns code 404
        // with the repository's messages.
        AnalyticsLogger.logError(
            AppContextHolder.getContext(),
            "${response.code()} - ${mApiRepository.errorMessageFor(response.code())}",
            "",
            path,
            null
        )
        ApiResultError(
            response.code(),
            mApiRepository.errorMessageFor(response.code()),
            message = mApiRepository.genericErrorMessageFor(response.code())
        )
    }
}

private fun parseEncryptedBody(
    response: Response<EncryptedResponse>,
    path: String,
    mApiRepository: ApiRepository,
    password: String?,
    isEncrypted: Boolean
): ApiResult<BaseResponseNew<JSONObject>> {
    return if (response.isSuccessful()) {
        val body = response.body()
        if (body != null) {
            // The certificate response is decrypted without the session key
            val data: String = if (isEncrypted) {
                // The comparison is an exact match on the path, unlike the contains checks used
                // for the data-lake filter.
                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    // This uses the same password that apiCall generated for the request.
                    AesCipher.decryptPrefixedIv(body.response, password)
                }
            } else {
                body.response
            }
            AppLogger.log(message = "data === $data")
            // A literal "{}" and an empty string both give 909090. The two log texts differ so the
            // cases can be told apart in analytics.
            if (data == "{}") {
                AnalyticsLogger.logError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty {} body",
                    "",
                    path,
                    null
                )
                ApiResultError(
                    909090,
                    mApiRepository.errorMessageFor(909090),
                    message = mApiRepository.genericErrorMessageFor(909090)
                )
            } else if (data.isEmpty()) {
                AnalyticsLogger.logError(
                    AppContextHolder.getContext(),
                    "909090 - Received Empty body",
                    "",
                    path,
                    null
                )
                ApiResultError(
                    909090,
                    mApiRepository.errorMessageFor(909090),
                    message = mApiRepository.genericErrorMessageFor(909090)
                )
            } else {
                val type: Type =
                    object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                // The lenient Gson accepts loosely formed JSON. A parse error is not caught here
                // and reaches apiCall's outer catch as a 9999 error.
                val dataParsed: BaseResponseNew<JSONObject> =
                    GsonBuilder().setLenient()
                        .create().fromJson(data, type)

                ApiResultSuccess(
                    code = response.code(),
                    data = dataParsed
                )
            }
        } else {
            AnalyticsLogger.logError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                path,
                null
            )
            ApiResultError(
                909099,
                mApiRepository.errorMessageFor(909099),
                message = mApiRepository.genericErrorMessageFor(909099)
            )
        }
    } else if (response.code() != 503) {
        AnalyticsLogger.logError(
            AppContextHolder.getContext(),
            "${response.code()} - ${mApiRepository.errorMessageFor(response.code())}",
            "",
            path,
            null
        )
        ApiResultError(
            response.code(),
            mApiRepository.errorMessageFor(response.code()),
            message = mApiRepository.genericErrorMessageFor(response.code())
        )
    } else if (response.errorBody() == null) {
        // A 503 with no error body falls back to the repository messages for 503.
        ApiResultError(
            response.code(),
            mApiRepository.errorMessageFor(response.code()),
            message = mApiRepository.genericErrorMessageFor(response.code())
        )
    } else {
        try {
            // The 503 error body is parsed into HttpErrorResponse. Its statusDes becomes the error
            // text and its statusMsg the message. If the body is empty, fromJson returns null,
            // which fails the non-null declaration and lands in the catch below.
            val error: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                response.errorBody()?.string(),
                HttpErrorResponse::class.java
            )
            ApiResultError(
                response.code(),
                error.statusDes,
                message = error.statusMsg
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Malformed error bodies give the same fallback as a missing body, so every 503 still
            // yields an ApiResultError carrying code 503.
            ApiResultError(
                response.code(),
                mApiRepository.errorMessageFor(response.code()),
                message = mApiRepository.genericErrorMessageFor(response.code())
            )
        }
    }
}
