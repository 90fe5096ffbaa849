/*
 * Sends one request for the given ApiEndpoint, turns the HTTP result into a single ApiResult
 * wrapping BaseResponseNew<NachStatusBody>, and emits it to the collecting flow. FETCH_CITY_STATE
 * and the IFSC, place and geocoder endpoints send a plain String and parse the plain JSON body.
 * Every other endpoint goes through an encrypted path: the BaseRequest's data is encrypted, an
 * RSA-wrapped per-call key is sent, and the reply is decrypted with that key. Each kind of failure
 * becomes an ErrorResult with a status code, and exceptions that are caught become code 9999.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.NachStatusBody
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import network.ApiResult
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Sends baseRequest to apiEndpoint and always emits exactly one ApiResult, since every branch and
 * every caught exception ends in a result. The caller must pass a String for the three plain
 * endpoint groups and a BaseRequest for all others. A wrong type throws ClassCastException, which
 * is caught and reported as a generic error. Only a cancellation is passed on, with no result.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<NachStatusBody>>>.fetchNachStatus(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    baseRequest: Any
) {
    // Used to tag log entries and to spot the data-lake endpoints. In the encrypted branch it also
    // selects the decryption.
    val endPath = apiEndpoint.endPath
    val apiResult: ApiResult<BaseResponseNew<NachStatusBody>> =
        when (apiEndpoint) {

            // Plain branch for FETCH_CITY_STATE: the request is a String, and the body arrives as
            // JSON text.
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val result =
                        apiRepository.d().c(
                            apiEndpoint,
                            baseRequest as String
                        )
                    // A successful response whose body is null is not passed on; it becomes error
                    // code 909099 instead.
                    if (result.isSuccessful()) {
                        val nachStatusBody = result.body()
                        if (nachStatusBody != null) {
                            // The TypeToken subclass keeps the generic argument NachStatusBody,
                            // which a plain class literal would lose. setLenient lets Gson accept
                            // some non-standard JSON.
                            val decryptedData: BaseResponseNew<NachStatusBody> = GsonBuilder().setLenient().create()
                                .fromJson(nachStatusBody,
                                    object : TypeToken<BaseResponseNew<NachStatusBody>>() {}
                                        .type
                                )
                            AppLogger.logDebug("data === before return $decryptedData")
                            ApiResult.SuccessResult(result.code(), decryptedData)
                        } else {
                            // 909099 is the code for a null body in all three branches, and it is
                            // logged before it is returned.
                            val code = 909099
                            DataLakeLogger.logScreenError(
                                AppContextHolder.d(),
                                "$code - Received null body",
                                "", endPath, null
                            )
                            ApiResult.ErrorResult(
                                code,
                                apiRepository.a(code),
                                null,
                                apiRepository.b(code)
                            )
                        }
                    } else {
                        // An unsuccessful response is logged with its code and returned as an
                        // ErrorResult carrying the same code.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.d(),
                            "${result.code()} - ${
                                apiRepository.a(
                                    result.code()
                                )
                            }",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            result.code(),
                            apiRepository.a(result.code()),
                            null,
                            apiRepository.b(result.code())
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception ends here, including the ClassCastException raised when
                    // baseRequest is not a String.
                    ex.printStackTrace()
                    // Failures on the two data-lake endpoints are not sent to
                    // DataLakeLogger.logException. The check is a substring test on endPath.
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) DataLakeLogger.logException(AppContextHolder.d(), ex)
                    AppLogger.logDebug("inside exception")
                    // Both outcomes use code 9999; only the message text separates I/O failures
                    // from all other exceptions.
                    if (ex is IOException) {
                        ApiResult.ErrorResult(
                            9999, AppContextHolder.d().getString(R.string.network_default_err),
                            null, AppContextHolder.d().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.d().getString(R.string.our_engineers_look_err), null,
                            AppContextHolder.d().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // Handled the same way as the FETCH_CITY_STATE branch, but sent through a different
            // repository call.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API
            -> {
                try {
                    val result =
                        apiRepository.d().d(
                            apiEndpoint,
                            baseRequest as String
                        )
                    if (result.isSuccessful()) {
                        val nachStatusBody = result.body()
                        // As in the first branch, the plain body is parsed directly, with no
                        // decryption step.
                        if (nachStatusBody != null) {
                            val decryptedData: BaseResponseNew<NachStatusBody> = GsonBuilder().setLenient().create()
                                .fromJson(nachStatusBody,
                                    object : TypeToken<BaseResponseNew<NachStatusBody>>() {}
                                        .type
                                )
                            AppLogger.logDebug("data === before return $decryptedData")
                            ApiResult.SuccessResult(result.code(), decryptedData)
                        } else {
                            val code = 909099
                            DataLakeLogger.logScreenError(
                                AppContextHolder.d(),
                                "$code - Received null body",
                                "", endPath, null
                            )
                            ApiResult.ErrorResult(
                                code,
                                apiRepository.a(code),
                                null,
                                apiRepository.b(code)
                            )
                        }
                    } else {
                        // Non-success responses are logged under this endpoint's path before the
                        // error is returned.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.d(),
                            "${result.code()} - ${
                                apiRepository.a(
                                    result.code()
                                )
                            }",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            result.code(),
                            apiRepository.a(result.code()),
                            null,
                            apiRepository.b(result.code())
                        )
                    }
                } catch (ex: Exception) {
                    // Printed and logged under the same rules as the first branch, ending in code
                    // 9999.
                    ex.printStackTrace()
                    //Capture remaining exceptions to data lake
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) DataLakeLogger.logException(AppContextHolder.d(), ex)
                    AppLogger.logDebug("inside exception")
                    if (ex is IOException) {
                        ApiResult.ErrorResult(
                            9999, AppContextHolder.d().getString(R.string.network_default_err),
                            null, AppContextHolder.d().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.d().getString(R.string.our_engineers_look_err), null,
                            AppContextHolder.d().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            else -> {
                // Encrypted branch, covering every other endpoint. GET_PUBLIC_CERTIFICATE is the
                // only case here without a per-call key.
                val publicKeyCertEndPoint = apiEndpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE
                var encryptedKey: String? = null
                // encryptedKey is non-null exactly when publicKeyCertEndPoint is false, and the
                // later !! reads rely on that.
                if (!publicKeyCertEndPoint) encryptedKey = CryptoHelper.randomAlphanumeric()
                try {
                    // A cast used as a statement. A String here throws ClassCastException into the
                    // general catch; otherwise baseRequest is smart-cast to BaseRequest for the
                    // lines that follow.
                    baseRequest as BaseRequest
                    // Replaces data in the caller's BaseRequest, so after this call that object
                    // holds the encrypted form rather than the original data.
                    baseRequest.data =
                        if (publicKeyCertEndPoint) AesCipher.encrypt(
                            baseRequest.data,
                            null
                        ) else CryptoHelper.encryptAes(baseRequest.data, encryptedKey!!)
                    val result =
                        if (publicKeyCertEndPoint) apiRepository.d().e(
                            apiEndpoint,
                            baseRequest,
                            null
                        ) else {
                            // The per-call key goes with the request in RSA-encrypted form and
                            // stays in encryptedKey to decrypt the reply.
                            apiRepository.d().e(
                                apiEndpoint,
                                baseRequest, AesCipher.encryptKeyWithRsa(
                                    encryptedKey!!
                                )
                            )
                        }
                    if (result.isSuccessful()) {
                        val encryptedResponse = result.body()
                        if (encryptedResponse != null) {
                            // The certificate endpoint's reply is decrypted without a key. Every
                            // other reply is decrypted with the same per-call key that encrypted
                            // its request.
                            val decryptedData: String =
                                if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(
                                    encryptedResponse.response,
                                    null
                                ) else AesCipher.decryptPrefixedIv(
                                    encryptedResponse.response,
                                    encryptedKey!!
                                )
                            AppLogger.logDebug("data === $decryptedData")
                            // "{}" and the empty string both give code 909090 and are told apart
                            // only by the log text. Any other text is parsed as JSON.
                            if (decryptedData == "{}") {
                                val code = 909090
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.d(),
                                    "$code - Received Empty {} body",
                                    "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    code,
                                    apiRepository.a(code),
                                    null,
                                    apiRepository.b(code)
                                )
                            } else if (decryptedData.isEmpty()) {
                                val code = 909090
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.d(),
                                    "$code - Received Empty body",
                                    "", endPath, null
                                )
                                ApiResult.ErrorResult(
                                    code,
                                    apiRepository.a(code),
                                    null,
                                    apiRepository.b(code)
                                )
                            } else {
                                // Parsed with the same lenient Gson and TypeToken as the plain
                                // branches.
                                val nachStatusResponse: BaseResponseNew<NachStatusBody> =
                                    GsonBuilder().setLenient().create().fromJson(
                                        decryptedData,
                                        object : TypeToken<BaseResponseNew<NachStatusBody>>() {}
                                            .type
                                    )
                                ApiResult.SuccessResult(result.code(), nachStatusResponse)
                            }
                        } else {
                            // A successful call whose body is null gives 909099, the same as in
                            // the plain branches.
                            val code = 909099
                            DataLakeLogger.logScreenError(
                                AppContextHolder.d(),
                                "$code - Received null body",
                                "", endPath, null
                            )
                            ApiResult.ErrorResult(
                                code,
                                apiRepository.a(code),
                                null,
                                apiRepository.b(code)
                            )
                        }
                    } else {
                        // Only a 503 reads the server's own error body. 503 is not logged to the
                        // data lake here, while every other failing code is logged with its code.
                        if (result.code() == 503) {
                            if (result.errorBody() == null) ApiResult.ErrorResult(
                                result.code(),
                                apiRepository.a(
                                    result.code()
                                ),
                                null,
                                apiRepository.b(result.code())
                            ) else {
                                try {
                                    // errorBody().string() reads the body. A parse failure, or
                                    // Gson returning null for an empty body so that statusDes
                                    // throws, falls to the catch below and gives the code-based
                                    // result.
                                    val httpError =
                                        GsonBuilder().setLenient().create()
                                            .fromJson(
                                                result.errorBody()?.string(),
                                                HttpErrorResponse::class.java
                                            )
                                    // The message slot takes statusDes, and the last slot takes
                                    // statusMsg from the server's error body.
                                    ApiResult.ErrorResult(
                                        result.code(),
                                        httpError.statusDes,
                                        null,
                                        httpError.statusMsg
                                    )
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                    ApiResult.ErrorResult(
                                        result.code(),
                                        apiRepository.a(
                                            result.code()
                                        ),
                                        null,
                                        apiRepository.b(result.code())
                                    )
                                }
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.d(),
                                "${result.code()} - ${
                                    apiRepository.a(
                                        result.code()
                                    )
                                }", "", endPath, null
                            )
                            ApiResult.ErrorResult(
                                result.code(),
                                apiRepository.a(result.code()),
                                null,
                                apiRepository.b(result.code())
                            )
                        }
                    }
                } catch (ex: CancellationException) {
                    // Rethrown before the general catch, so a cancelled coroutine stops instead of
                    // emitting an error result.
                    throw ex
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AppLogger.logDebug("inside exception")
                    //Capture remaining exceptions to data lake
                    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) DataLakeLogger.logException(AppContextHolder.d(), ex)
                    // As in the plain branches, code 9999 is used with the I/O text or the general
                    // text.
                    if (ex is IOException) {
                        ApiResult.ErrorResult(
                            9999, AppContextHolder.d().getString(R.string.network_default_err),
                            null, AppContextHolder.d().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.d().getString(R.string.our_engineers_look_err), null,
                            AppContextHolder.d().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

        }
    // The single emit for every branch. When a cancellation is rethrown above, nothing is emitted.
    emit(apiResult)
}
