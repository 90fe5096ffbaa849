/*
 * Runs one network call for games data and emits its outcome as a single ApiResult into a flow.
 * The invoke extension picks a path by endpoint. Two plain JSON paths take a String request. A
 * certificate path encrypts the BaseRequest data with AesCipher and no key. The default path
 * encrypts with a fresh random key and sends that key with the request. Plain replies go through
 * parseJsonResponse and encrypted replies through parseEncryptedResponse, which turn empty, null
 * and non-2xx replies into ApiResultError codes and deserialize success bodies with Gson, while
 * any exception thrown inside invoke ends in exceptionResult.
 */
package com.obdetra.android.enagagement.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.GamesData
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds one call's inputs. The request must be a String for the plain JSON endpoints and a
 * BaseRequest for all others, since invoke casts it that way. A wrong type is caught as an
 * exception and reported through exceptionResult.
 */
class GamesDataApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?
) {
    /**
     * Declared as a member extension, so it can only be called where both a FlowCollector and this
     * instance are receivers, for example inside a flow builder wrapped in with(call). It emits
     * exactly one value per call.
     */
    suspend fun FlowCollector<ApiResult<BaseResponseNew<ArrayList<GamesData>>>>.invoke() {
        // Every branch evaluates to a result instead of returning or emitting early, so successes
        // and errors share the single emit at the end.
        val result: ApiResult<BaseResponseNew<ArrayList<GamesData>>> = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                val callPath = endpoint.endPath
                try {
                    // A request that is not a String makes this cast throw, and the catch below
                    // turns it into the non-network error description.
                    val res = repository.apiService.fetchCityState(endpoint, request as String)
                    // The anonymous TypeToken subclass keeps the full generic type at run time, so
                    // Gson builds GamesData elements for the list instead of plain maps.
                    parseJsonResponse(
                        res,
                        callPath,
                        object :
                            TypeToken<BaseResponseNew<ArrayList<GamesData>>>() {}.type
                    )
                } catch (e: Exception) {
                    // These plain branches have no separate cancellation catch, so a
                    // CancellationException also ends here and is logged and reported like any
                    // other failure.
                    exceptionResult(e, callPath, encrypted = false)
                }
            }

            // The external endpoints share one service call, and they use the same JSON parsing as
            // the city and state lookup.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val callPath = endpoint.endPath
                try {
                    val res = repository.apiService.fetchExternal(
                        endpoint,
                        request as String
                    )
                    parseJsonResponse(
                        res,
                        callPath,
                        object :
                            TypeToken<BaseResponseNew<ArrayList<GamesData>>>() {}.type
                    )
                } catch (e: Exception) {
                    exceptionResult(e, callPath, encrypted = false)
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val callPath = endpoint.endPath
                try {
                    val req = request as BaseRequest
                    // The request object is changed in place, with its data replaced by the
                    // ciphertext. Passing the same BaseRequest to another call would therefore
                    // encrypt already encrypted data.
                    req.data = AesCipher.encrypt(req.data, null)
                    val res =
                        repository.apiService.postEncrypted(endpoint, req, null)
                    // No key is sent for this endpoint. parseEncryptedResponse recognizes it by
                    // its path and decrypts with a null key to match.
                    parseEncryptedResponse(
                        res,
                        callPath,
                        null,
                        object :
                            TypeToken<BaseResponseNew<ArrayList<GamesData>>>() {}.type
                    )
                } catch (e: CancellationException) {
                    // Cancellation is turned into the network error result rather than rethrown,
                    // and it skips the logging done in exceptionResult.
                    ApiResult.ApiResultError(
                        code = 9999,
                        description = AppContextHolder.context.getString(R.string.network_default_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    exceptionResult(e, callPath, encrypted = true)
                }
            }

            else -> {
                // A new random key is made for each call. The same key must reach
                // parseEncryptedResponse, because the reply is decrypted with it.
                val key = CryptoHelper.randomString()
                val callPath = endpoint.endPath
                try {
                    val req = request as BaseRequest
                    // As in the certificate branch, the caller's BaseRequest has its data
                    // overwritten with the encrypted form.
                    req.data = CryptoHelper.encryptAes(req.data, key)
                    // The key goes through AesCipher.encryptKeyWithRsa before it is sent, while
                    // the plain key stays local for decrypting the reply.
                    val res = repository.apiService.postEncrypted(
                        endpoint,
                        req,
                        AesCipher.encryptKeyWithRsa(key)
                    )
                    parseEncryptedResponse(
                        res,
                        callPath,
                        key,
                        object :
                            TypeToken<BaseResponseNew<ArrayList<GamesData>>>() {}.type
                    )
                } catch (e: CancellationException) {
                    ApiResult.ApiResultError(
                        code = 9999,
                        description = AppContextHolder.context.getString(R.string.network_default_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    exceptionResult(e, callPath, encrypted = true)
                }
            }
        }
        // This is the only emission, so the flow sees no loading or intermediate states from this
        // call.
        emit(result)
    }

    /**
     * Maps any exception to an ApiResultError with code 9999. The message is always
     * looks_like_prb, and only the description depends on the exception type.
     */
    private fun exceptionResult(
        e: Exception,
        callPath: String,
        encrypted: Boolean
    ): ApiResult<BaseResponseNew<ArrayList<GamesData>>> {
        e.printStackTrace()
        // Encrypted calls log before reporting the exception, plain JSON calls after.
        if (encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }
        // The path is matched by substring. A failing data lake upload call therefore does not
        // report its own exception through DataLakeLogger.
        if (!callPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !callPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
        if (!encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }
        // An IOException, such as a dropped connection or a socket timeout, gets the network
        // description. Anything else, including a failed cast or a Gson parse error, gets the
        // our_engineers_look_err description.
        return if (e is IOException) {
            ApiResult.ApiResultError(
                code = 9999,
                description = AppContextHolder.context.getString(R.string.network_default_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ApiResultError(
                code = 9999,
                description = AppContextHolder.context.getString(
                    R.string.our_engineers_look_err
                ),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        }
    }

    /**
     * Turns a plain JSON Retrofit response into an ApiResult. Gson parse errors are not caught
     * here, so they reach the catch in invoke.
     */
    private fun parseJsonResponse(
        res: Response<JsonElement>,
        callPath: String,
        type: Type
    ): ApiResult<BaseResponseNew<ArrayList<GamesData>>> {
        // A non-2xx response is logged with its code and description, for example errorMessage "404
        // - <description for 404>", and both returned texts come from the repository for that
        // code.
        return if (res.isSuccessful) {
            val response = res.body()
            if (response != null) {
                // A lenient Gson accepts slightly malformed JSON, and a new instance is built on
                // every call.
                val data = GsonBuilder().setLenient().create()
                    .fromJson<BaseResponseNew<ArrayList<GamesData>>>(response, type)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.ApiResultSuccess(res.code(), data)
            } else {
                // A 2xx reply with no body is treated as an error with code 909099 and logged with
                // this text.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    errorMessage = "909099 - " + "Received null body", dropDowns = "",
                    source = callPath, apiError = null
                )
                val errorMessage =
                    repository.genericErrorMessageFor(909099)
                ApiResult.ApiResultError(
                    code = 909099,
                    description = repository.errorMessageFor(
                        909099
                    ), message = errorMessage
                )
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                errorMessage = res.code().toString() + " - " + repository.errorMessageFor(
                    res.code()
                ), dropDowns = "", source = callPath, apiError = null
            )
            val errorMessage =
                repository.genericErrorMessageFor(res.code())
            ApiResult.ApiResultError(
                code = res.code(),
                description = repository.errorMessageFor(res.code()),
                message = errorMessage
            )
        }
    }

    /**
     * Decrypts and parses an encrypted Retrofit response. The key must be the one used to encrypt
     * the request, or null for the certificate path.
     */
    private fun parseEncryptedResponse(
        res: Response<EncryptedResponse>,
        callPath: String,
        key: String?,
        type: Type
    ): ApiResult<BaseResponseNew<ArrayList<GamesData>>> {
        return if (res.isSuccessful) {
            val response = res.body()
            if (response != null) {
                // The decryption mode is chosen by comparing the path string rather than the
                // endpoint, so this relies on the certificate endPath differing from every other
                // path.
                val data = if (callPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(response.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(response.response, key)
                }
                AppLogger.logDebug(message = "data === $data")
                // Both a decrypted "{}" and an empty string yield code 909090 and differ only in
                // the logged text. The early returns skip Gson for both.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        errorMessage = "909090 - " + "Received Empty {} body", dropDowns = "",
                        source = callPath, apiError = null
                    )
                    val errorMessage =
                        repository.genericErrorMessageFor(909090)
                    return ApiResult.ApiResultError(
                        code = 909090,
                        description = repository.errorMessageFor(
                            909090
                        ),
                        message = errorMessage
                    )
                }
                if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        errorMessage = "909090 - " + "Received Empty body",
                        dropDowns = "",
                        source = callPath, apiError = null
                    )
                    val errorMessage =
                        repository.genericErrorMessageFor(909090)
                    return ApiResult.ApiResultError(
                        code = 909090,
                        description = repository.errorMessageFor(
                            909090
                        ), message = errorMessage
                    )
                }
                // Reached only for data that is neither empty nor "{}". Malformed decrypted text
                // makes fromJson throw, and that exception reaches invoke, where it becomes a 9999
                // result through exceptionResult with encrypted set.
                val gson = GsonBuilder()
                val g = gson.setLenient().create()
                val result = g.fromJson<BaseResponseNew<ArrayList<GamesData>>>(data, type)
                ApiResult.ApiResultSuccess(res.code(), result)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    errorMessage = "909099 - " + "Received null body",
                    dropDowns = "",
                    source = callPath, apiError = null
                )
                val errorMessage =
                    repository.genericErrorMessageFor(909099)
                ApiResult.ApiResultError(
                    code = 909099,
                    description = repository.errorMessageFor(909099),
                    message = errorMessage
                )
            }
        } else {
            // Non-2xx codes split into 503, which is not sent to the screen error log, and
            // everything else, which is.
            when (res.code()) {
                // A 503 may carry a JSON error body with its own status texts.
                503 ->
                    if (res.errorBody() == null) {
                        val errorMessage =
                            repository.genericErrorMessageFor(res.code())
                        ApiResult.ApiResultError(
                            code = res.code(),
                            description = repository.errorMessageFor(res.code()),
                            message = errorMessage
                        )
                    } else {
                        try {
                            val gson = GsonBuilder()
                            val g = gson.setLenient().create()
                            // string() consumes the error body, so it is read only once here. If
                            // the JSON cannot be parsed, the catch falls back to the repository
                            // texts for 503.
                            val errorResponse = g.fromJson(
                                res.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )
                            ApiResult.ApiResultError(
                                code = res.code(),
                                description = errorResponse.statusDes,
                                message = errorResponse.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val errorMessage =
                                repository
                                    .genericErrorMessageFor(res.code())
                            ApiResult.ApiResultError(
                                code = res.code(),
                                description = repository.errorMessageFor(res.code()),
                                message = errorMessage
                            )
                        }
                    }

                else -> {
                    // errorMessage reads like "500 - <description for 500>", built from the HTTP
                    // code and the repository description.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        errorMessage = res.code().toString() + " - " + repository.errorMessageFor(
                            res.code()
                        ), dropDowns = "", source = callPath, apiError = null
                    )
                    // As in the JSON path, both the description and the message come from the
                    // repository for the HTTP code.
                    val errorMessage =
                        repository
                            .genericErrorMessageFor(res.code())
                    ApiResult.ApiResultError(
                        code = res.code(),
                        description = repository.errorMessageFor(res.code()),
                        message = errorMessage
                    )
                }
            }
        }
    }
}
