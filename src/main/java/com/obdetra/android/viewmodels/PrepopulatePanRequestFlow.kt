/*
 * Performs one network call chosen by the endpoint and emits its outcome as an ApiResult wrapping
 * BaseResponseNew<PrepopulatePanResponse>. The city/state lookup and the three external lookups
 * send a String request as it is and parse the JSON body directly. The public-certificate call
 * replaces the BaseRequest's data with AesCipher output made with a null key argument, and every
 * other endpoint encrypts the data with a random key generated for the call, sends that key
 * through AesCipher.encryptKeyWithRsa with the request and decrypts the reply with it. The three
 * styles repeat the same status, body and exception handling, so a change to one mapping has to be
 * made in every branch.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PrepopulatePanResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Each endpoint group builds exactly one ApiResult. Exceptions inside the branches are caught, apart
 * from cancellation, which is rethrown, so the flow otherwise emits a single
 * value: success, an HTTP error, 909099 for a null body, 909090 for an
 * empty decrypted body, or 9999 for a thrown exception.
 */
private fun callPrepopulatePanAPI(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
): Flow<ApiResult<BaseResponseNew<PrepopulatePanResponse>>> = flow {
    // The endpoint's path names the call in each log entry and is compared with the data-lake
    // paths and the certificate path below.
    val apiName = apiEndpoint.endPath
    // Each branch's try/catch is used as an expression: the last expression on each path through
    // it is the value assigned here.
    val result: ApiResult<BaseResponseNew<PrepopulatePanResponse>> =
        when (apiEndpoint) {
            // The request must be the pincode String; any other type fails the cast, which lands
            // in the general catch and becomes a 9999 result with the engineers' message.
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val apiService = apiRepository.apiService
                    val httpResponse =
                        apiService.fetchCityState(
                            apiEndpoint,
                            request as String
                        )
                    // isSuccessful covers status codes 200 to 299; any other code goes to the else
                    // branch, which logs it and passes the code through.
                    if (httpResponse.isSuccessful) {
                        val responseJsonElement = httpResponse.body()
                        if (responseJsonElement != null) {
                            // The TypeToken keeps the generic arguments that type erasure would
                            // drop, so Gson can build PrepopulatePanResponse inside
                            // BaseResponseNew; lenient mode accepts relaxed JSON syntax, and a
                            // parse failure still throws into the catch below.
                            val typeToken =
                                object : TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                            val response: BaseResponseNew<PrepopulatePanResponse> =
                                GsonBuilder().setLenient().create().fromJson(
                                    responseJsonElement,
                                    typeToken
                                )
                            // Logs the parsed response at debug level before it is returned.
                            AppLogger.logDebug("data === before return $response")
                            ApiResult.SuccessResult(
                                httpResponse.code(),
                                response
                            )
                        } else {
                            // A 2xx reply without a body is logged and mapped to 909099 instead of
                            // being treated as a success.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.get(),
                                "909099 - Received null body",
                                "",
                                apiName,
                                null
                            )
                            // Both texts for 909099 come from the repository's code lookup: the
                            // specific one as the error and the generic one as message.
                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // The log text is the status code, " - " and its mapped text, for example
                        // "404 - " followed by errorMessageFor(404); the ErrorResult carries the
                        // bare code with the specific and generic texts kept apart.
                        val message = "" +
                                httpResponse.code().toString() + " - " + apiRepository.errorMessageFor(
                            httpResponse.code()
                        )

                        DataLakeLogger.logScreenError(
                            AppContextHolder.get(),
                            message,
                            "",
                            apiName,
                            null
                        )
                        ApiResult.ErrorResult(
                            httpResponse.code(),
                            apiRepository.errorMessageFor(httpResponse.code()),
                            message = apiRepository.genericErrorMessageFor(httpResponse.code())
                        )
                    }

                } catch (ex: CancellationException) {
                    // kotlinx.coroutines' CancellationException is this same Java class, so
                    // cancelling the collecting coroutine propagates instead of being turned into
                    // a 9999 result by the catch-all below.
                    throw ex
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Endpoints whose path contains either data-lake path are not reported through
                    // DataLakeLogger.logException; every other failure is.
                    if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.get(), ex)
                    }
                    AppLogger.logDebug("inside exception")
                    // Both mappings use code 9999 and the same generic message: an IOException
                    // such as a timeout or a lost connection gets the network text, and anything
                    // else, such as a failed cast or a JSON parse error, gets the engineers' text.
                    if (ex is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get().getString(R.string.network_default_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
            // Handled like the city/state branch; only the service method differs, fetchExternal
            // instead of fetchCityState, and the request must again be a String.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_GEOCODER_API,
            ApiEndpoint.GOOGLE_PLACE_API -> {
                try {
                    val apiService = apiRepository.apiService
                    val httpResponse =
                        apiService.fetchExternal(
                            apiEndpoint,
                            request as String
                        )
                    if (httpResponse.isSuccessful) {
                        val responseJsonElement = httpResponse.body()
                        if (responseJsonElement != null) {
                            val typeToken =
                                object :
                                    TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                            val response: BaseResponseNew<PrepopulatePanResponse> =
                                GsonBuilder().setLenient().create().fromJson(
                                    responseJsonElement,
                                    typeToken
                                )
                            AppLogger.logDebug("data === before return $response")
                            ApiResult.SuccessResult(
                                httpResponse.code(),
                                response
                            )
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.get(),
                                "909099 - Received null body",
                                "",
                                apiName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        val message = "" +
                                httpResponse.code().toString() + " - " + apiRepository.errorMessageFor(
                            httpResponse.code()
                        )

                        DataLakeLogger.logScreenError(
                            AppContextHolder.get(),
                            message,
                            "",
                            apiName,
                            null
                        )
                        ApiResult.ErrorResult(
                            httpResponse.code(),
                            apiRepository.errorMessageFor(httpResponse.code()),
                            message = apiRepository.genericErrorMessageFor(httpResponse.code())
                        )
                    }

                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.get(), ex)
                    }
                    AppLogger.logDebug("inside exception")
                    if (ex is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get().getString(R.string.network_default_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
            // Unlike the default branch, the certificate request is encrypted and decrypted by
            // AesCipher with a null key argument, and postEncrypted receives null as its key.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val isEncrypted = true
                    // The cast requires a BaseRequest, and its data is replaced in place, so after
                    // this call the caller's request object holds the encrypted form.
                    val encryptedRequest =
                        request as BaseRequest
                    val encryptData =
                        AesCipher.encrypt(
                            encryptedRequest.data,
                            null
                        )
                    encryptedRequest.data = encryptData

                    val apiService = apiRepository.apiService
                    val httpResponse =
                        apiService.postEncrypted(
                            apiEndpoint,
                            encryptedRequest,
                            null
                        )
                    // Only a 2xx reply reaches decryption; other codes go to the status mapping
                    // below.
                    if (httpResponse.isSuccessful) {
                        val encryptedResponse = httpResponse.body()
                        if (encryptedResponse != null) {
                            val decryptedStr =
                                if (isEncrypted) {
                                    // Within this branch apiName is always the certificate path,
                                    // so AesCipher.decrypt is the method used.
                                    if (apiName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(
                                            encryptedResponse.response,
                                            null
                                        )
                                    } else {
                                        AesCipher.decryptPrefixedIv(
                                            encryptedResponse.response,
                                            null
                                        )
                                    }
                                } else {
                                    encryptedResponse.response
                                }
                            // The decrypted text is written to the debug log in full before it is
                            // checked.
                            AppLogger.logDebug("data === $decryptedStr")
                            // A decrypted "{}" and an empty string are both refused as 909090, and
                            // only the logged text tells them apart; anything else is parsed, and
                            // invalid JSON throws into the catch-all as 9999.
                            if (decryptedStr == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.get(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    apiName,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else if (decryptedStr.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.get(),
                                    "909090 - Received Empty body",
                                    "",
                                    apiName,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                val typeToken =
                                    object :
                                        TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                                val response: BaseResponseNew<PrepopulatePanResponse> =
                                    GsonBuilder().setLenient().create().fromJson(
                                        decryptedStr,
                                        typeToken
                                    )

                                ApiResult.SuccessResult(
                                    httpResponse.code(),
                                    response
                                )
                            }
                        } else {
                            // A 2xx reply with no body is 909099, as in the plain branches.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.get(),
                                "909099 - Received null body",
                                "",
                                apiName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // On 503 the server may send its own messages in the error body
                        if(httpResponse.code() == 503){
                            // The 503 path writes nothing to the data lake. Gson returns null for
                            // an empty error body, and reading statusDes from null throws, so an
                            // empty or unreadable body falls back to the mapped 503 texts; a
                            // readable body gives statusDes as the error text and statusMsg as the
                            // message.
                            if (httpResponse.errorBody() != null) {
                                try {
                                    val gson = GsonBuilder().setLenient().create()
                                    val boda = gson.fromJson(
                                        httpResponse.errorBody()?.string(),
                                        HttpErrorResponse::class.java
                                    )
                                    ApiResult.ErrorResult(
                                        httpResponse.code(),
                                        boda.statusDes,
                                        message = boda.statusMsg
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        httpResponse.code(),
                                        apiRepository.errorMessageFor(httpResponse.code()),
                                        message = apiRepository.genericErrorMessageFor(httpResponse.code())
                                    )
                                }
                            } else {
                                ApiResult.ErrorResult(
                                    httpResponse.code(),
                                    apiRepository.errorMessageFor(httpResponse.code()),
                                    message = apiRepository.genericErrorMessageFor(httpResponse.code())
                                )
                            }
                        }else{
                            // Any other failing status is logged as code and text, then passed
                            // through with the mapped texts.
                            val message = "" +
                                    httpResponse.code().toString() + " - " + apiRepository.errorMessageFor(
                                httpResponse.code()
                            )

                            DataLakeLogger.logScreenError(
                                AppContextHolder.get(),
                                message,
                                "",
                                apiName,
                                null
                            )
                            ApiResult.ErrorResult(
                                httpResponse.code(),
                                apiRepository.errorMessageFor(httpResponse.code()),
                                message = apiRepository.genericErrorMessageFor(httpResponse.code())
                            )
                        }
                    }

                } catch (ex: CancellationException) {
                    // Cancellation is rethrown unlogged, as in every branch.
                    throw ex
                } catch (ex: Exception) {
                    // Same exception mapping as the other branches; here the debug line is written
                    // before the data-lake report.
                    ex.printStackTrace()
                    AppLogger.logDebug("inside exception")
                    if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.get(), ex)
                    }
                    if (ex is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get().getString(R.string.network_default_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
            else -> {
                // The key is created before the try and used both to encrypt the request and to
                // decrypt the reply; the flow builder runs again on each collection, so every call
                // gets a new key.
                val key = CryptoHelper.randomAlphanumeric()
                try {
                    val isEncrypted = true
                    val encryptedRequest =
                        request as BaseRequest
                    val encryptData =
                        CryptoHelper.encryptAes(
                            encryptedRequest.data,
                            key
                        )
                    encryptedRequest.data = encryptData
                    val apiService = apiRepository.apiService
                    // The call key is passed through AesCipher.encryptKeyWithRsa and sent as
                    // postEncrypted's third argument, where the certificate branch passes null.
                    val encryptKey = AesCipher.encryptKeyWithRsa(key)

                    val httpResponse =
                        apiService.postEncrypted(
                            apiEndpoint,
                            encryptedRequest,
                            encryptKey
                        )
                    if (httpResponse.isSuccessful) {
                        val encryptedResponse = httpResponse.body()
                        if (encryptedResponse != null) {
                            // Decrypt Data from here using key
                            val decryptedStr =
                                if (isEncrypted) {
                                    // Unless this endpoint's path equals the certificate path, the
                                    // reply is read with decryptPrefixedIv and the call key; if it
                                    // does, AesCipher.decrypt with a null key is used, as in the
                                    // certificate branch.
                                    if (apiName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(
                                            encryptedResponse.response,
                                            null
                                        )
                                    } else {
                                        AesCipher.decryptPrefixedIv(
                                            encryptedResponse.response,
                                            key
                                        )
                                    }
                                } else {
                                    encryptedResponse.response
                                }
                            AppLogger.logDebug("data === $decryptedStr")
                            // Empty replies are refused as 909090, as in the certificate branch.
                            if (decryptedStr == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.get(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    apiName,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else if (decryptedStr.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.get(),
                                    "909090 - Received Empty body",
                                    "",
                                    apiName,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                val typeToken =
                                    object :
                                        TypeToken<BaseResponseNew<PrepopulatePanResponse>>() {}.type
                                val response: BaseResponseNew<PrepopulatePanResponse> =
                                    GsonBuilder().setLenient().create().fromJson(
                                        decryptedStr,
                                        typeToken
                                    )

                                ApiResult.SuccessResult(
                                    httpResponse.code(),
                                    response
                                )
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.get(),
                                "909099 - Received null body",
                                "",
                                apiName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // On 503 the server may send its own messages in the error body
                        if(httpResponse.code() == 503){
                            // Same 503 handling as the certificate branch: the server's texts from
                            // the error body when Gson can read it, the mapped 503 texts
                            // otherwise, and no data-lake entry.
                            if (httpResponse.errorBody() != null) {
                                try {
                                    val gson = GsonBuilder().setLenient().create()
                                    val boda = gson.fromJson(
                                        httpResponse.errorBody()?.string(),
                                        HttpErrorResponse::class.java
                                    )
                                    ApiResult.ErrorResult(
                                        httpResponse.code(),
                                        boda.statusDes,
                                        message = boda.statusMsg
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        httpResponse.code(),
                                        apiRepository.errorMessageFor(httpResponse.code()),
                                        message = apiRepository.genericErrorMessageFor(httpResponse.code())
                                    )
                                }
                            } else {
                                ApiResult.ErrorResult(
                                    httpResponse.code(),
                                    apiRepository.errorMessageFor(httpResponse.code()),
                                    message = apiRepository.genericErrorMessageFor(httpResponse.code())
                                )
                            }
                        }else{
                            // Non-503 failures are logged as code and text before being passed
                            // through.
                            val message = "" +
                                    httpResponse.code().toString() + " - " + apiRepository.errorMessageFor(
                                httpResponse.code()
                            )

                            DataLakeLogger.logScreenError(
                                AppContextHolder.get(),
                                message,
                                "",
                                apiName,
                                null
                            )
                            ApiResult.ErrorResult(
                                httpResponse.code(),
                                apiRepository.errorMessageFor(httpResponse.code()),
                                message = apiRepository.genericErrorMessageFor(httpResponse.code())
                            )
                        }
                    }

                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    // Exceptions are mapped to 9999 as in the other branches, with data-lake
                    // reporting skipped for the data-lake endpoints.
                    ex.printStackTrace()
                    AppLogger.logDebug("inside exception")
                    if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.get(), ex)
                    }
                    if (ex is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get().getString(R.string.network_default_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.get()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.get()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
        }
    // Emitted only after the call and its decoding have finished; the flow is cold, so collecting
    // it again repeats the whole request, encryption included.
    emit(result)
}
