/*
 * Turns one network call into one typed ApiResult for a flow collector, choosing how to send and
 * decode it by endpoint. The city/state, IFSC, place and geocoder endpoints send a String body and
 * parse the returned JSON element. The public-certificate endpoint and every other endpoint send a
 * BaseRequest whose data is AES-encrypted, then decrypt the response text before Gson parses it
 * into BaseResponseNew<T>. Failures become ApiResultError codes: the HTTP status, 909099 for a
 * null body, 909090 for an empty decrypted body and 9999 for exceptions. Many of these failures
 * are also reported through DataLakeLogger, which, like the string resources, takes its context
 * from AppContextHolder.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Every path, including thrown exceptions other than cancellation, is turned into exactly one ApiResult and emitted once
 * at the end. T must be reified so the TypeToken below captures the concrete response type at each
 * call site.
 */
suspend inline fun <reified T : Any> FlowCollector<ApiResult<BaseResponseNew<T>>>.callAPI(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    body: Any?,
) {
    // Each branch of this when expression ends in an ApiResultSuccess or ApiResultError value
    // instead of emitting, and that value becomes result. Branches are picked by endpoint
    // identity, and every endpoint not listed falls to else.
    val result: ApiResult<BaseResponseNew<T>> = when (endPoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // body must be a String here. A null or any other type makes the cast throw, and
                // the catch below turns that into a 9999 result with the our_engineers_look_err
                // text rather than the network text.
                val response = repository.apiService.fetchCityState(endPoint, body as String)
                if (response.isSuccessful) {
                    val jsonElement = response.body()
                    if (jsonElement != null) {
                        // The anonymous TypeToken subclass keeps the concrete type argument, so
                        // Gson builds T objects rather than generic maps. setLenient lets Gson
                        // accept loosely formed JSON, and a new Gson instance is built on every
                        // call.
                        val type = object : TypeToken<BaseResponseNew<T>>() {}.type
                        val baseResponse: BaseResponseNew<T> =
                            GsonBuilder().setLenient().create().fromJson(jsonElement, type)
                        AppLogger.logDebug(message = "data === before return $baseResponse")
                        ApiResultSuccess(
                            response.code(), baseResponse
                        )
                    } else {
                        // A success status with a null body is reported as 909099, a fixed code
                        // that errorMessageFor and genericErrorMessageFor turn into text, not as
                        // the HTTP status.
                        DataLakeLogger.logEvent(AppContextHolder.getContext(),"909099 - Received null body","", endPoint.endPath, null)
                        ApiResultError(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // Non-2xx statuses pass the HTTP code straight through. For example, a 404
                    // becomes ApiResultError(404, errorMessageFor(404), ...) and is logged to the
                    // data lake as "404 - " followed by that text.
                    DataLakeLogger.logEvent(AppContextHolder.getContext(),"${response.code()} - ${repository.errorMessageFor(response.code())}","", endPoint.endPath, null)
                    ApiResultError(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions go to the data lake unless this endpoint's path contains the path of
                // either data-lake endpoint. As a result, failures while sending data-lake logs
                // are not themselves reported through logException.
                if(!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                // An IOException, such as a connection or read failure, gets network_default_err.
                // Anything else, such as a failed cast or a Gson parse error, gets
                // our_engineers_look_err. Both use code 9999 and the same looks_like_prb message.
                if(e is IOException) {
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
        }

        // These three endpoints share one path through fetchExternal. They handle success, null
        // body, bad status and exceptions exactly as the city/state branch does.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val response = repository.apiService.fetchExternal(endPoint, body as String)
                if (response.isSuccessful) {
                    val jsonElement = response.body()
                    if (jsonElement != null) {
                        val type = object : TypeToken<BaseResponseNew<T>>() {}.type
                        val baseResponse: BaseResponseNew<T> =
                            GsonBuilder().setLenient().create().fromJson(jsonElement, type)
                        AppLogger.logDebug(message = "data === before return $baseResponse")
                        ApiResultSuccess(
                            response.code(), baseResponse
                        )
                    } else {
                        DataLakeLogger.logEvent(AppContextHolder.getContext(),"909099 - Received null body","", endPoint.endPath, null)
                        ApiResultError(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    DataLakeLogger.logEvent(AppContextHolder.getContext(),"${response.code()} - ${repository.errorMessageFor(response.code())}","", endPoint.endPath, null)
                    ApiResultError(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if(!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                if(e is IOException) {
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
        }

        // This branch uses AesCipher with a null key in both directions and passes null where the
        // else branch passes the RSA-wrapped session key.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val isEncrypted = true
            try {
                val baseRequest = body as BaseRequest
                // The BaseRequest passed in is changed in place, so its data holds ciphertext
                // after the call. Reusing the same object for another call would encrypt already
                // encrypted text, so callers need a fresh request each time.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val response = repository.apiService.postEncrypted(endPoint, baseRequest, null)
                if(response.isSuccessful) {
                    val encryptedData = response.body()
                    if(encryptedData != null) {
                        // Because isEncrypted is true, the response field is decrypted before any
                        // check. Here the endpoint path equals GET_PUBLIC_CERTIFICATE's path, so
                        // decrypt with a null key is chosen.
                        val finalResponse = if (isEncrypted) {
                            if (endPoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encryptedData.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(encryptedData.response, null)
                            }
                        } else {
                            encryptedData.response
                        }
                        AppLogger.logDebug(message = "data === $finalResponse")
                        // Decrypted text of exactly "{}" or exactly "" maps to 909090, with a
                        // different log message for each. Any other text, including "{ }" with a
                        // space, goes on to Gson.
                        if(finalResponse == "{}"){
                            DataLakeLogger.logEvent(AppContextHolder.getContext(),"909090 - Received Empty {} body","", endPoint.endPath, null)
                            ApiResultError(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }else if(finalResponse.isEmpty()){
                            DataLakeLogger.logEvent(AppContextHolder.getContext(),"909090 - Received Empty body","", endPoint.endPath, null)
                            ApiResultError(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }else{
                            // Unlike the plain branches, Gson parses the decrypted String here
                            // rather than a JSON element.
                            val type = object : TypeToken<BaseResponseNew<T>>() {}.type
                            val baseResponse: BaseResponseNew<T> =
                                GsonBuilder().setLenient().create().fromJson(finalResponse, type)
                            ApiResultSuccess(
                                response.code(), baseResponse
                            )
                        }
                    }else {
                        // A success status with no body object at all gives 909099, while a body
                        // whose decrypted text is empty gives 909090 above.
                        DataLakeLogger.logEvent(AppContextHolder.getContext(),"909099 - Received null body","", endPoint.endPath, null)
                        ApiResultError(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                }else{
                    // Only a 503 tries the server's error JSON for its text. Every other failing
                    // status uses the repository's code-based messages and is logged to the data
                    // lake. 503 results are never logged there.
                    if(response.code() != 503) {
                        DataLakeLogger.logEvent(AppContextHolder.getContext(),"${response.code()} - ${repository.errorMessageFor(response.code())}","",
                            endPoint.endPath, null)
                        ApiResultError(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )

                    }else {
                        // When there is no error body, a 503 falls back to the same code-based
                        // messages as other statuses.
                        if (response.errorBody() == null) {
                            ApiResultError(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            try {
                                // If the error body is empty, Gson returns null and reading
                                // statusDes then throws. If the body is not valid JSON, Gson
                                // throws. Either way the inner catch falls back to errorMessageFor
                                // and genericErrorMessageFor.
                                val error = GsonBuilder().setLenient().create()
                                    .fromJson(
                                        response.errorBody()?.string(),
                                        HttpErrorResponse::class.java
                                    )
                                // The server's statusDes and statusMsg take the places that
                                // errorMessageFor and genericErrorMessageFor fill in other error
                                // results.
                                ApiResultError(
                                    response.code(),
                                    error.statusDes,
                                    message = error.statusMsg
                                )
                            } catch (error: Exception) {
                                // This inner catch keeps a bad 503 body from reaching the outer
                                // handler, so the result keeps code 503 instead of becoming 9999.
                                error.printStackTrace()
                                ApiResultError(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing lets coroutine cancellation propagate, so a cancelled call emits no
                // ApiResult. This catch has to stay ahead of the generic Exception catch to take
                // effect.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if(!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                if(e is IOException) {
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
        }

        else -> {
            // Per-request key: encrypts the request data and decrypts the response
            val sessionKey = CryptoHelper.randomString()
            val isEncrypted = true
            try {
                val baseRequest = body as BaseRequest
                // The per-request key from CryptoHelper replaces data with ciphertext, so the
                // caller's BaseRequest is modified in place, as in the certificate branch.
                baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, sessionKey)
                // Only the RSA-encrypted form of the key leaves the device, as the third argument
                // of postEncrypted. The plain sessionKey stays in this call for decrypting the
                // reply.
                val encryptedSession = AesCipher.encryptKeyWithRsa(sessionKey)
                val response = repository.apiService.postEncrypted(endPoint, baseRequest, encryptedSession)
                if(response.isSuccessful) {
                    val encryptedData = response.body()
                    if(encryptedData != null) {
                        val finalResponse = if (isEncrypted) {
                            if (endPoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encryptedData.response, null)
                            } else {
                                // Endpoints reaching else normally have a path different from
                                // GET_PUBLIC_CERTIFICATE's, so decryptPrefixedIv with this call's
                                // sessionKey is used. If decryption throws, the outer catch turns
                                // the error into a 9999 result.
                                AesCipher.decryptPrefixedIv(encryptedData.response, sessionKey)
                            }
                        } else {
                            encryptedData.response
                        }
                        AppLogger.logDebug(message = "data === $finalResponse")
                        // The empty-body rules are the same as in the certificate branch: "{}" and
                        // "" both give 909090, and anything else is parsed.
                        if(finalResponse == "{}"){
                            DataLakeLogger.logEvent(AppContextHolder.getContext(),"909090 - Received Empty {} body","", endPoint.endPath, null)
                            ApiResultError(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }else if(finalResponse.isEmpty()){
                            DataLakeLogger.logEvent(AppContextHolder.getContext(),"909090 - Received Empty body","", endPoint.endPath, null)
                            ApiResultError(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }else{
                            val type = object : TypeToken<BaseResponseNew<T>>() {}.type
                            val baseResponse: BaseResponseNew<T> =
                                GsonBuilder().setLenient().create().fromJson(finalResponse, type)
                            ApiResultSuccess(
                                response.code(), baseResponse
                            )
                        }
                    }else {
                        DataLakeLogger.logEvent(AppContextHolder.getContext(),"909099 - Received null body","", endPoint.endPath, null)
                        ApiResultError(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                }else{
                    // Status handling matches the certificate branch. For example, a 500 becomes
                    // ApiResultError(500, errorMessageFor(500), ...) and is logged, while a 503
                    // first tries the server's error JSON.
                    if(response.code() != 503) {
                        DataLakeLogger.logEvent(AppContextHolder.getContext(),"${response.code()} - ${repository.errorMessageFor(response.code())}","",
                            endPoint.endPath, null)
                        ApiResultError(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    }else {
                        if (response.errorBody() == null) {
                            ApiResultError(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            try {
                                val error = GsonBuilder().setLenient().create()
                                    .fromJson(
                                        response.errorBody()?.string(),
                                        HttpErrorResponse::class.java
                                    )
                                ApiResultError(
                                    response.code(),
                                    error.statusDes,
                                    message = error.statusMsg
                                )
                            } catch (error: Exception) {
                                error.printStackTrace()
                                ApiResultError(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is caught ahead of the generic handler, so it is rethrown
                // and is not logged to the data lake.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if(!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.getContext(), e)
                }
                // The 9999 mapping matches the other branches, so callers see the same code and
                // texts for exceptions whatever endpoint was used.
                if(e is IOException) {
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
        }
    }
    // emit sits outside every try block. An exception thrown by the downstream collector therefore
    // propagates to the caller instead of becoming a 9999 result.
    emit(result)
}
