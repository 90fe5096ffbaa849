package com.obdetra.android.viewmodels

import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

fun fetchBankDetails(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
): Flow<ApiResult<BaseResponseNew<BSBankDetails>>> = flow {
    // The flow emits exactly one result, and the request runs again on every collection.
    emit(requestBankDetails(apiEndpoint, apiRepository, request))
}

private suspend fun requestBankDetails(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    request: Any?
): ApiResult<BaseResponseNew<BSBankDetails>> {

    val endpoint: String = apiEndpoint.endPath
    // The context is taken once and shared by the string lookups and the data lake logging in
    // every branch.
    val context = AppContextHolder.getContextStatic()

    // Encrypted calls write the debug log before reporting the exception, plain calls after it.
    fun handleException(
        e: Exception,
        endpointPath: String,
        debugLogFirst: Boolean = false
    ): ApiResult<BaseResponseNew<BSBankDetails>> {
        e.printStackTrace()
        if (debugLogFirst)
            AppLogger.logDebug(message = "inside exception")

        // Exceptions of the data lake calls themselves are not reported to the data lake
        if (!endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        )
            DataLakeLogger.logException(context, e)

        if (!debugLogFirst)
            AppLogger.logDebug(message = "inside exception")

        // Every exception maps to code 9999. Only an IOException gets the network message;
        // anything else, including a failed parse or cast, gets the engineers message.
        return ApiResultError(
            9999,
            if (e is IOException) context.getString(R.string.network_default_err)
            else context.getString(R.string.our_engineers_look_err),
            message = context.getString(R.string.looks_like_prb)
        )
    }

    return when (apiEndpoint) {

        ApiEndpoint.FETCH_CITY_STATE,
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {

                // This group of endpoints expects a String request, while all other endpoints
                // expect a BaseRequest. A wrong type throws ClassCastException, which the catch
                // turns into error 9999.
                val response = request as String
                val callResponse = if (apiEndpoint == ApiEndpoint.FETCH_CITY_STATE) {
                    apiRepository.apiService.fetchExternal(apiEndpoint, response)

                } else {
                    apiRepository.apiService.fetchExternal(apiEndpoint, response)
                }

                val response2 = callResponse.body()

                return if (callResponse.isSuccessful) {
                    // Only a null body is rejected here. Unlike the encrypted branches, an empty
                    // or "{}" body is passed on to Gson.
                    if (response2 != null) {
                        val type2 = object : TypeToken<BaseResponseNew<BSBankDetails>>() {}.type
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<BSBankDetails>>(response2, type2)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResultSuccess(callResponse.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            "909099 - Received null body",
                            "", endpoint, null
                        )
                        // 909099 marks a successful status with a null body. It is kept apart from
                        // 909090, which is used for an empty decrypted body.
                        ApiResultError(
                            909099, apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {

                    DataLakeLogger.logScreenError(
                        context,
                        callResponse.code().toString() + " - " +
                                apiRepository.errorMessageFor(callResponse.code()), "", endpoint, null
                    )
                    // The HTTP status itself is used as the error code, so callers see for example
                    // 404 rather than a local code.
                    ApiResultError(callResponse.code(), apiRepository.errorMessageFor(callResponse.code()),
                        message = apiRepository.genericErrorMessageFor(callResponse.code())
                    )
                }

            } catch (e: Exception) {
                // This branch has no separate cancellation catch. A cancellation therefore goes
                // through handleException: it is reported to the data lake and, not being an
                // IOException, shows the engineers message.
                handleException(e, endpoint)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val response = request as BaseRequest
                // The cast does not copy, so this overwrites the data field on the caller's own
                // request object. Passing the same object in a second time would encrypt
                // already-encrypted data.
                response.data = AesCipher.encrypt(response.data, null)
                val callResponse = apiRepository.apiService.postEncrypted(apiEndpoint, response, null)
                val response2 = callResponse.body() as EncryptedResponse?

                return if (callResponse.isSuccessful) {
                    if (response2 != null) {
                        var dataString = ""

                        // In this branch the endpoint is always GET_PUBLIC_CERTIFICATE, so the
                        // check always holds and the reply is decrypted without a key.
                        val dataStringNew = if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(response2.response, null)
                        else
                            AesCipher.decryptPrefixedIv(response2.response, null)

                        AppLogger.logDebug(message = "data === $dataStringNew")
                        // A "{}" reply and an empty reply both map to 909090. The two data lake
                        // messages differ so the two cases can be told apart.
                        if (dataStringNew != "{}") {
                            if (dataStringNew.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    context, "909090 - Received Empty body", "", endpoint, null
                                )
                                return ApiResultError(
                                    909090, apiRepository.errorMessageFor(
                                        909090
                                    ),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // dataString is assigned only on this path, so its empty initial
                                // value is never parsed.
                                dataString = dataStringNew
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                context,
                                "909090 - Received Empty {} body",
                                "", endpoint, null
                            )
                            return ApiResultError(
                                909090,
                                apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )

                        }

                        val type = object : TypeToken<BaseResponseNew<BSBankDetails>>() {}.type
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<BSBankDetails>>(dataString, type)

                        ApiResultSuccess(callResponse.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            "909099 - Received null body",
                            "", endpoint, null
                        )
                        ApiResultError(
                            909099, apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // A 503 is not sent to the data lake, while every other failing status is.
                    if (callResponse.code() == 503) {
                        // Without an error body there is no server message, so the repository
                        // defaults for 503 are used.
                        if (callResponse.errorBody() == null) {
                            return ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                        // A 503 may carry the server's own status message in its error body
                        return try {
                            // If the error body is not valid HttpErrorResponse JSON, the catch
                            // falls back to the repository defaults for 503.
                            val dataError: HttpErrorResponse = GsonBuilder()
                                .setLenient()
                                .create()
                                .fromJson(callResponse.errorBody()?.charStream(), HttpErrorResponse::class.java)
                            ApiResultError(
                                callResponse.code(),
                                dataError.statusDes,
                                message = dataError.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            callResponse.code().toString() + " - " +
                                    apiRepository.errorMessageFor(callResponse.code()), "", endpoint, null
                        )
                        ApiResultError(
                            callResponse.code(),
                            apiRepository.errorMessageFor(callResponse.code()),
                            message = apiRepository.genericErrorMessageFor(callResponse.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is turned into the generic network error here, before the Exception
                // handler below can see it. So a cancelled call is never reported to the data
                // lake, and the coroutine sees a result instead of the exception.
                ApiResultError(
                    9999,
                    context.getString(R.string.network_default_err),
                    message = context.getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                handleException(e, endpoint, debugLogFirst = true)
            }
        }

        else -> {
            try {
                // A fresh random key is made for every call and sent to the server only in
                // RSA-wrapped form. The same key decrypts the reply, so it must stay the one used
                // to encrypt this request's data.
                val key = CryptoHelper.randomAlphanumeric()
                val response = request as BaseRequest
                response.data = CryptoHelper.encryptAes(response.data, key)
                val encKey = AesCipher.encryptKeyWithRsa(key)
                val callResponse = apiRepository.apiService.postEncrypted(apiEndpoint, response, encKey)
                // The cast to EncryptedResponse? accepts a null body, which is then reported below
                // as 909099 rather than thrown.
                val response2 = callResponse.body() as EncryptedResponse?

                return if (callResponse.isSuccessful) {
                    if (response2 != null) {
                        var dataString = ""

                        val dataStringNew = if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(response2.response, null)
                        else
                            AesCipher.decryptPrefixedIv(response2.response, key)
                        AppLogger.logDebug(message = "data === $dataStringNew")
                        // "{}" and empty decrypted text both give 909090, each with its own logged
                        // message. Only other text reaches the parser.
                        if (dataStringNew != "{}") {
                            if (dataStringNew.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    context, "909090 - Received Empty body", "", endpoint, null
                                )
                                return ApiResultError(
                                    909090, apiRepository.errorMessageFor(
                                        909090
                                    ),
                                    message = apiRepository.genericErrorMessageFor(909090)
                                )
                            } else {
                                dataString = dataStringNew
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                context,
                                "909090 - Received Empty {} body",
                                "", endpoint, null
                            )
                            return ApiResultError(
                                909090,
                                apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )

                        }

                        val type = object : TypeToken<BaseResponseNew<BSBankDetails>>() {}.type
                        val data = GsonBuilder().setLenient().create()
                            .fromJson<BaseResponseNew<BSBankDetails>>(dataString, type)

                        ApiResultSuccess(callResponse.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            "909099 - Received null body",
                            "", endpoint, null
                        )
                        ApiResultError(
                            909099, apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    if (callResponse.code() == 503) {
                        if (callResponse.errorBody() == null) {
                            return ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                        // A 503 may carry the server's own status message in its error body
                        return try {
                            val dataError: HttpErrorResponse = GsonBuilder()
                                .setLenient()
                                .create()
                                .fromJson(callResponse.errorBody()?.charStream(), HttpErrorResponse::class.java)
                            ApiResultError(
                                callResponse.code(),
                                dataError.statusDes,
                                message = dataError.statusMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ApiResultError(
                                callResponse.code(),
                                apiRepository.errorMessageFor(callResponse.code()),
                                message = apiRepository.genericErrorMessageFor(callResponse.code())
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            context,
                            callResponse.code().toString() + " - " +
                                    apiRepository.errorMessageFor(callResponse.code()), "", endpoint, null
                        )
                        ApiResultError(
                            callResponse.code(),
                            apiRepository.errorMessageFor(callResponse.code()),
                            message = apiRepository.genericErrorMessageFor(callResponse.code())
                        )
                    }
                }


            } catch (e: CancellationException) {
                // As in the certificate branch, cancellation ends as a network error result and
                // never reaches handleException.
                ApiResultError(
                    9999,
                    context.getString(R.string.network_default_err),
                    message = context.getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                handleException(e, endpoint, debugLogFirst = true)
            }
        }
    }
}
