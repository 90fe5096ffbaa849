/*
 * Routes one request to a transport chosen by its endpoint and emits one ApiResult carrying a
 * BaseResponseNew<LevelAndUpgradeDetails> into the caller's flow. City, IFSC, place and geocoder
 * requests are plain strings sent through fetchExternal, and their JSON body is parsed as is. The
 * certificate endpoint posts a BaseRequest encrypted by AesCipher with no per-call key. Every
 * other endpoint gets a fresh session key that encrypts the payload and is itself sent
 * RSA-encrypted. The helpers return failures as ErrorResult values rather than throwing, report
 * most of them through DataLakeLogger, and on the encrypted paths overwrite request.data with
 * ciphertext before sending.
 */
package com.obdetra.android.enagagement.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper

/**
 * Emits once per call. Any endpoint not named in the first three branches falls into the
 * session-key path, so an endpoint that must go out unencrypted has to be listed in one of those
 * branches.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>>.callApi(apiEndPoint: ApiEndpoint, apiRepository: ApiRepository, request: Any?) {
    when (apiEndPoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            emit(fetchCity(apiEndPoint, apiRepository, request))
        }
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            emit(fetchIfsc(apiEndPoint, apiRepository, request))
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            emit(fetchPublic(apiEndPoint, apiRepository, request))
        }
        else -> {
            emit(fetchEncypted(apiEndPoint, apiRepository, request))
        }
    }
}

private suspend fun fetchCity(apiEndPoint: ApiEndpoint, apiRepository: ApiRepository, request: Any?) : ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>  {
    // endPath is used only for logging and for the data-lake check in the catch block; the request
    // itself is addressed by apiEndPoint.
    val url: String = apiEndPoint.endPath
    try {
        // A null or non-String request throws here and is caught below. For example, passing a
        // BaseRequest yields ErrorResult 9999 with the our_engineers_look_err text, because a cast
        // failure is not an IOException.
        val response: Response<JsonElement> = apiRepository.apiService.fetchExternal(apiEndPoint, request as String)
        return if (response.isSuccessful) {
            if (response.body() != null) {
                // Lenient parsing tolerates slightly malformed JSON. The anonymous TypeToken
                // subclass keeps the generic argument LevelAndUpgradeDetails at runtime, which a
                // plain class literal would lose to erasure. A body that still doesn't match
                // throws and ends in the generic catch.
                val data: BaseResponseNew<LevelAndUpgradeDetails> =
                    GsonBuilder().setLenient().create()
                        .fromJson(
                            response.body(), object : TypeToken<BaseResponseNew<LevelAndUpgradeDetails>>() {}.type
                        )
                AppLogger.logDebug("data === before return $data")
                ApiResult.SuccessResult(response.code(), data)
            } else {
                // A successful status with no body is still reported as an error, under the fixed
                // code 909099, with messages looked up from the repository for that code.
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    "909099 - Received null body",
                    "",
                    url,
                    null
                )
                return ApiResult.ErrorResult(
                    909099,
                    apiRepository.errorMessageFor(909099),
                    null,
                    apiRepository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // The logged text is the HTTP code followed by its mapped message, for example "404 -
            // " plus errorMessageFor(404). The same HTTP code becomes the ErrorResult code, so
            // callers see the real status.
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                response.code().toString() + " - " + apiRepository.errorMessageFor(
                    response.code()
                ),
                "",
                url,
                null
            )
            ApiResult.ErrorResult(
                response.code(),
                apiRepository.errorMessageFor(response.code()),
                null,
                apiRepository.genericErrorMessageFor(response.code())
            )
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        // Substring match: a failure on any url containing either data-lake send path is printed
        // only and is not passed to DataLakeLogger.logException.
        if(!url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !url.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            ))
        {
            DataLakeLogger.logException(AppContextHolder.appContext(), e)
        }

        AppLogger.logDebug("inside exception")
        // Both branches use code 9999 and the same description; only the message differs. I/O
        // failures such as timeouts or lost connections get network_default_err, and everything
        // else, including cast and JSON errors, gets our_engineers_look_err.
        return if (e is IOException) {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.network_default_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))

        } else {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.our_engineers_look_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}

/**
 * Same flow as fetchCity, used for the IFSC, place and geocoder endpoints: a String request, a
 * JSON body parsed without decryption, and the same mapping of null bodies, HTTP errors and
 * exceptions.
 */
private suspend fun fetchIfsc(apiEndPoint: ApiEndpoint, apiRepository: ApiRepository, request: Any?) : ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>  {
    val url: String = apiEndPoint.endPath
    try {
        val response: Response<JsonElement> = apiRepository.apiService.fetchExternal(apiEndPoint, request as String)
        return if (response.isSuccessful) {
            if (response.body() != null) {
                val data: BaseResponseNew<LevelAndUpgradeDetails> =
                    GsonBuilder().setLenient().create().fromJson(
                        response.body(), object : TypeToken<BaseResponseNew<LevelAndUpgradeDetails>>() {}.type
                    )
                AppLogger.logDebug("data === before return $data")
                ApiResult.SuccessResult(response.code(), data)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    "909099 - Received null body",
                    "",
                    url,
                    null
                )
                return ApiResult.ErrorResult(
                    909099,
                    apiRepository.errorMessageFor(909099),
                    null,
                    apiRepository.genericErrorMessageFor(909099)
                )
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.appContext(),
                response.code().toString() + " - " + apiRepository.errorMessageFor(
                    response.code()
                ),
                "",
                url,
                null
            )
            ApiResult.ErrorResult(
                response.code(),
                apiRepository.errorMessageFor(response.code()),
                null,
                apiRepository.genericErrorMessageFor(response.code())
            )
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        if(!url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !url.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            ))
        {
            DataLakeLogger.logException(AppContextHolder.appContext(), e)
        }

        AppLogger.logDebug("inside exception")
        return if (e is IOException) {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.network_default_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))

        } else {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.our_engineers_look_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}

/**
 * Certificate path. The payload is encrypted by AesCipher with a null key argument, no encrypted
 * key is sent, and the reply is decrypted the same way. A 503 reply can supply its own user-facing
 * texts.
 */
private suspend fun fetchPublic(apiEndPoint: ApiEndpoint, apiRepository: ApiRepository, request: Any?) : ApiResult<BaseResponseNew<LevelAndUpgradeDetails>>{
    val url: String = apiEndPoint.endPath
    var resData: String?
    try {
        // Smart-casts request for the rest of the block. A null or non-BaseRequest value throws
        // here and is mapped to 9999 with the our_engineers_look_err text.
        request as BaseRequest
        // Overwrites the caller's data field with ciphertext, so reusing the same BaseRequest for
        // another call would encrypt data that is already encrypted.
        request.data = AesCipher.encrypt(
            request.data,
            null
        )
        // The null third argument is the slot where fetchEncypted passes its RSA-encrypted session
        // key.
        val response: Response<EncryptedResponse> =
            apiRepository.apiService.postEncrypted(
                apiEndPoint,
                request,
                null
            )
        if (response.isSuccessful) {
            val encryptedResponse = response.body()
            return if (encryptedResponse != null) {
                // Decrypts with the same null key argument that was used for the request payload.
                resData = AesCipher.decrypt(
                    encryptedResponse.response,
                    null
                )
                AppLogger.logDebug("data === $resData")
                // An empty JSON object and an empty string both count as no data and map to
                // 909090. Their log texts differ, so the two cases stay distinguishable in the
                // data lake.
                if (resData.equals("{}")) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "909090 - Received Empty {} body",
                        "",
                        url,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        apiRepository.errorMessageFor(909090),
                        null,
                        apiRepository.genericErrorMessageFor(909090)
                    )
                } else if (resData.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "909090 - Received Empty body",
                        "",
                        url,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        apiRepository.errorMessageFor(909090),
                        null,
                        apiRepository.genericErrorMessageFor(909090)
                    )
                } else {
                    val data: BaseResponseNew<LevelAndUpgradeDetails> =
                        GsonBuilder().setLenient().create().fromJson(
                            resData,
                            object : TypeToken<BaseResponseNew<LevelAndUpgradeDetails>>() {}.type
                        )
                    ApiResult.SuccessResult(response.code(), data)
                }
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    "909099 - Received null body",
                    "",
                    url,
                    null
                )
                ApiResult.ErrorResult(
                    909099,
                    apiRepository.errorMessageFor(909099),
                    null,
                    apiRepository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // Every non-2xx code except 503 is logged and mapped through errorMessageFor. A 503
            // skips the screen-error log and tries the server's own texts first.
            if (response.code() != 503) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    response.code().toString() + " - " + apiRepository.errorMessageFor(
                        response.code()
                    ),
                    "",
                    url,
                    null
                )
                return ApiResult.ErrorResult(
                    response.code(),
                    apiRepository.errorMessageFor(response.code()),
                    null,
                    apiRepository.genericErrorMessageFor(response.code())
                )
            } else {
                // A 503 may carry a JSON error body with the message to show
                if (response.errorBody() != null) {
                    try {
                        // string() consumes the error body stream, so it can be read only once
                        // here. statusDes fills the message slot of ErrorResult and statusMsg
                        // fills the description slot.
                        val errorResponse: HttpErrorResponse =
                            GsonBuilder().setLenient().create()
                                .fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                        return ApiResult.ErrorResult(
                            response.code(),
                            errorResponse.statusDes,
                            null,
                            errorResponse.statusMsg
                        )
                    } catch (e: java.lang.Exception) {
                        // An unparsable 503 body falls back to the repository messages for 503,
                        // the same result as a 503 with no error body at all.
                        e.printStackTrace()
                        return ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            null,
                            apiRepository.genericErrorMessageFor(response.code())
                        )
                    }

                } else {
                    return ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )

                }
            }
        }
    } catch (e: CancellationException) {
        // This catch is listed before the generic Exception catch, which would otherwise also
        // match. Cancellation is returned as a 9999 network error, with no stack trace and no
        // data-lake report.
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.appContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.appContext().getString(R.string.looks_like_prb)
        )
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")
        if(!url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !url.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            ))
        {
            DataLakeLogger.logException(AppContextHolder.appContext(), e)
        }

        return if (e is IOException) {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.network_default_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))

        } else {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.our_engineers_look_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}

// Encrypts the payload with a fresh session key and sends that key RSA-encrypted with the request
private suspend fun fetchEncypted(apiEndPoint: ApiEndpoint, apiRepository: ApiRepository, request: Any?) : ApiResult<BaseResponseNew<LevelAndUpgradeDetails>> {
    // A fresh random key is made for each call and held only in this local, so the response below
    // can be decrypted only inside this call.
    val key = CryptoHelper.randomString()
    val url: String = apiEndPoint.endPath
    var resData: String?
    try {
        request as BaseRequest
        // Encrypts with CryptoHelper rather than AesCipher, using the session key. As in
        // fetchPublic, this replaces the caller's request.data.
        request.data = CryptoHelper.encryptAes(
            request.data,
            key
        )
        // Only the RSA-encrypted form of the key is passed to postEncrypted.
        val encKey = AesCipher.encryptKeyWithRsa(key)
        val response: Response<EncryptedResponse> =
            apiRepository.apiService.postEncrypted(
                apiEndPoint,
                request, encKey
            )
        return if (response.isSuccessful) {
            val encryptedResponse = response.body()
            if (encryptedResponse != null) {
                // Compares the full endPath for equality, not as a substring. A certificate
                // response is decrypted as in fetchPublic; all others use the session key that
                // encrypted this request.
                if (url == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    resData = AesCipher.decrypt(
                        encryptedResponse.response,
                        null
                    )
                } else {
                    resData = AesCipher.decryptPrefixedIv(
                        encryptedResponse.response,
                        key
                    )
                }

                AppLogger.logDebug("data === $resData")

                // Same emptiness rules as fetchPublic: both "{}" and "" become 909090 before any
                // parsing is tried.
                if (resData == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "909090 - Received Empty {} body",
                        "",
                        url,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        apiRepository.errorMessageFor(909090),
                        null,
                        apiRepository.genericErrorMessageFor(909090)
                    )
                } else if (resData.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext(),
                        "909090 - Received Empty body",
                        "",
                        url,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        apiRepository.errorMessageFor(909090),
                        null,
                        apiRepository.genericErrorMessageFor(909090)
                    )
                } else {
                    val data: BaseResponseNew<LevelAndUpgradeDetails> =
                        GsonBuilder().setLenient().create().fromJson(
                            resData,
                            object : TypeToken<BaseResponseNew<LevelAndUpgradeDetails>>() {}.type
                        )
                    ApiResult.SuccessResult(response.code(), data)
                }
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    "909099 - Received null body",
                    "",
                    url,
                    null
                )
                return ApiResult.ErrorResult(
                    909099,
                    apiRepository.errorMessageFor(909099),
                    null,
                    apiRepository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // HTTP errors are handled as in fetchPublic: a 503 uses the server's statusDes and
            // statusMsg when its error body parses, and other codes are logged and mapped by code.
            if (response.code() != 503) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext(),
                    response.code().toString() + " - " + apiRepository.errorMessageFor(
                        response.code()
                    ),
                    "",
                    url,
                    null
                )
                return ApiResult.ErrorResult(
                    response.code(),
                    apiRepository.errorMessageFor(response.code()),
                    null,
                    apiRepository.genericErrorMessageFor(response.code())
                )
            } else {
                // A 503 may carry a JSON error body with the message to show
                if (response.errorBody() != null) {
                    try {
                        val errorResponse: HttpErrorResponse =
                            GsonBuilder().setLenient().create()
                                .fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                        return ApiResult.ErrorResult(
                            response.code(),
                            errorResponse.statusDes,
                            null,
                            errorResponse.statusMsg
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        return ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            null,
                            apiRepository.genericErrorMessageFor(response.code())
                        )
                    }

                } else {
                    return ApiResult.ErrorResult(
                        response.code(),
                        apiRepository.errorMessageFor(response.code()),
                        null,
                        apiRepository.genericErrorMessageFor(response.code())
                    )

                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation becomes an unlogged 9999 network ErrorResult instead of propagating out of
        // this function.
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.appContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.appContext().getString(R.string.looks_like_prb)
        )
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")
        // A failing data-lake call is kept out of logException by a substring match on url, as in
        // the other helpers.
        if(!url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !url.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            ))
        {
            DataLakeLogger.logException(AppContextHolder.appContext(), e)
        }

        return if (e is IOException) {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.network_default_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))

        } else {
            ApiResult.ErrorResult(9999,AppContextHolder.appContext().getString(R.string.our_engineers_look_err), null, AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}
