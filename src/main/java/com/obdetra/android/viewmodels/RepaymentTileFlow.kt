/*
 * Sends one request for the repayment tile flow and turns the reply into one ApiResult, which is
 * emitted to the collector once everything has been handled. The endpoint picks the transport. The
 * public-certificate endpoint posts a BaseRequest encrypted by AesCipher with no key. The
 * city/state, IFSC and place/geocoder lookups send a plain String and hand the body straight to
 * Gson. Every other endpoint encrypts with a fresh per-request key, sends that key RSA-encrypted,
 * and decrypts the reply with it. Each branch covers success with content, success with no body,
 * HTTP failure and thrown exceptions, reporting failures to DataLakeLogger and taking messages
 * from api.errorMessageFor and api.genericErrorMessageFor.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.RepaymentTileBody
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Calls [endpoint] through [api] with [request] and emits the parsed result or an error result.
 * Plain lookups take a String; every other endpoint sends an encrypted [BaseRequest].
 */
 suspend fun FlowCollector<ApiResult<BaseResponseNew<RepaymentTileBody>>>.emitRepaymentTile(
     endpoint: ApiEndpoint,
     api: ApiRepository,
     request: Any?
 ) {

    // Captured once so every log call and the data-lake path checks in the catch blocks use the
    // same path string.
    val endPath = endpoint.endPath
    // The when is an expression, so each branch, including each catch block, must end in an
    // ApiResult. That value becomes result and is emitted at the end; nothing inside the branches
    // emits directly.
    val result: ApiResult<BaseResponseNew<RepaymentTileBody>> =when (endpoint) {
        ApiEndpoint.GET_PUBLIC_CERTIFICATE ->  try {
            // The cast throws for any request that is not a BaseRequest, which lands in catch
            // Exception below as a 9999 result. apply returns the same instance, so the caller's
            // BaseRequest has its data field replaced by the ciphertext.
            val encData = (request as BaseRequest).apply {
                data = AesCipher.encrypt(data, null)
            }
            // The key argument is null here, unlike the default branch, which sends an RSA-wrapped
            // key alongside the body.
            val apiResponse = api.apiService.postEncrypted(endpoint, encData, null)

            // isSuccessful separates 2xx replies, whose body carries the encrypted response, from
            // every other status, which is handled in the else further down.
            if (apiResponse.isSuccessful) {
                val encResponse = apiResponse.body()
                if (encResponse != null) {
                    // Inside this branch endpoint is GET_PUBLIC_CERTIFICATE, so the path
                    // comparison selects AesCipher.decrypt with a null key.
                    val data = if (endpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        AesCipher.decrypt(encResponse.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(encResponse.response, null)
                    }
                    AppLogger.logDebug(message = "data === $data")
                    when {
                        // The literal "{}" is tested before isEmpty, so the two cases log
                        // different descriptions. Both still return code 909090 with the messages
                        // api gives for that code.
                        data == "{}" -> {
                            val errDesc = "909090 - Received Empty {} body"
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                errDesc,
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                api.errorMessageFor(909090), null,
                                api.genericErrorMessageFor(909090)
                            )

                        }

                        data.isEmpty() -> {
                            val errDesc = "909090 - Received Empty body"
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                errDesc,
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                api.errorMessageFor(909090), null,
                                api.genericErrorMessageFor(909090)
                            )

                        }

                        else -> {
                            // setLenient lets Gson accept loosely formed JSON. Input it still
                            // cannot parse throws, and that exception reaches catch Exception and
                            // becomes a 9999 result.
                            val gson =  GsonBuilder().setLenient().create()

                            // The anonymous TypeToken subclass keeps the generic argument
                            // RepaymentTileBody at runtime, so Gson builds the nested body type
                            // instead of a plain map.
                            val type = object : TypeToken<BaseResponseNew<RepaymentTileBody>>() {}.type
                            // This local data shadows the decrypted String of the same name; from
                            // here on data is the parsed model.
                            val data: BaseResponseNew<RepaymentTileBody> = gson.fromJson(data, type)
                            // The HTTP status code from the response is carried alongside the
                            // parsed model.
                            ApiResult.SuccessResult(apiResponse.code(), data)
                        }
                    }
                } else {
                    // A successful status with a null body gets its own code, 909099, separate
                    // from the 909090 code used for empty content.
                    val errDesc = "909099 - Received null body"
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        errDesc,
                        "",
                        endPath,
                        null
                    )

                    ApiResult.ErrorResult(
                        909099,
                        api.errorMessageFor(909099), null,
                        api.genericErrorMessageFor(909099)
                    )

                }
            } else {
                // For example, a 404 is logged as "404 - " followed by api's message and returns
                // ErrorResult(404, ...) built from the code alone. The server's error body is not
                // read on this path.
                if (apiResponse.code() != 503) {
                    val errDesc = "${apiResponse.code()} - ${api.errorMessageFor(apiResponse.code())}"
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        errDesc,
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        apiResponse.code(),
                        api.errorMessageFor(apiResponse.code()), null,
                        api.genericErrorMessageFor(apiResponse.code())
                    )

                } else {
                    // A 503 is never logged here. With no error body it falls back to the same
                    // code-based messages as other failures.
                    if (apiResponse.errorBody() == null) {
                        ApiResult.ErrorResult(
                            apiResponse.code(),
                            api.errorMessageFor(apiResponse.code()), null,
                            api.genericErrorMessageFor(apiResponse.code())
                        )

                    } else {
                        // For a 503 with an error body, the body is parsed as HttpErrorResponse,
                        // so the server's statusDes becomes the message and statusMsg the title.
                        // If reading or parsing throws, the inner catch falls back to the
                        // code-based messages.
                        try {
                            val gson =
                                GsonBuilder().setLenient().create()
                            val type = HttpErrorResponse::class.java
                            val errorResponseBaseModel: HttpErrorResponse =
                                gson.fromJson(apiResponse.errorBody()?.string(), type)
                            ApiResult.ErrorResult(
                                apiResponse.code(),
                                errorResponseBaseModel.statusDes,
                                null,
                                errorResponseBaseModel.statusMsg
                            )

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            ApiResult.ErrorResult(
                                apiResponse.code(),
                                api.errorMessageFor(apiResponse.code()), null,
                                api.genericErrorMessageFor(apiResponse.code())
                            )
                        }
                    }
                }
            }
        } catch (ce: CancellationException) {
            // This catch has to stay ahead of catch Exception, because CancellationException is an
            // Exception subclass. Cancellation is rethrown so the collecting coroutine stops.
            throw ce

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            // Exceptions go to DataLakeLogger.logException unless endPath contains either
            // data-lake send path. A match on either one skips that log.
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                DataLakeLogger.logException(AppContextHolder.context, e)
            }
            // An IOException gets the network message. Anything else thrown, such as a failed cast
            // or a Gson parse error, gets the engineers message. Both use code 9999 and the
            // looks_like_prb title.
            if (e is IOException) {
                ApiResult.ErrorResult(9999, AppContextHolder.context.getString(
                    R.string.network_default_err), null, AppContextHolder.context.getString(
                    R.string.looks_like_prb))

            } else {
                ApiResult.ErrorResult(9999, AppContextHolder.context.getString(
                    R.string.our_engineers_look_err), null, AppContextHolder.context.getString(
                    R.string.looks_like_prb))

            }

        }
        // This lookup branch sends no encryption and makes no empty-content or 503 checks. Every
        // non-2xx code is logged and mapped from the code alone.
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // request must be a non-null String. Anything else makes the cast throw, and the
                // catch below turns that into a 9999 result.
                val apiResponse = api.apiService.fetchCityState(endpoint, request  as String)
                if (apiResponse.isSuccessful) {
                    val encResponse = apiResponse.body()
                    if (encResponse != null) {
                        val gson = GsonBuilder().setLenient().create()

                        val type = object : TypeToken<BaseResponseNew<RepaymentTileBody>>() {}.type
                        // With no "{}" check here, a body of {} parses into a model with unset
                        // fields and is returned as a SuccessResult.
                        val data: BaseResponseNew<RepaymentTileBody> = gson.fromJson(encResponse,type)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResult.SuccessResult(apiResponse.code(), data)
                    } else {
                        val errDesc = "909099 - Received null body"
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            errDesc,
                            "",
                            endPath,
                            null
                        )
                        // The null-body case uses the same 909099 code as the encrypted branches.
                        ApiResult.ErrorResult(909099, api.errorMessageFor(909099), null, api.genericErrorMessageFor(909099))

                    }
                } else {
                    // 503 gets no special treatment in this branch; it is logged and mapped like
                    // any other failing code.
                    val errDesc =
                        "${apiResponse.code()} - ${api.errorMessageFor(apiResponse.code())}"
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        errDesc,
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(apiResponse.code(), api.errorMessageFor(apiResponse.code()), null,
                        api.genericErrorMessageFor(apiResponse.code()))

                }

            } catch (e: Exception) {
                // Cancellation is rethrown before any logging so the collecting coroutine stops.
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                AppLogger.logDebug(message = "inside exception")
                // The title is the same for both outcomes, so it is fetched once before the
                // message is chosen.
                val errorTitle: String =
                    AppContextHolder.context.getString(R.string.looks_like_prb)

                if (e is IOException) {
                    ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err ), null,
                        errorTitle)

                } else {
                    ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.our_engineers_look_err ), null,
                        errorTitle)

                }
            }
        }
        // These three endpoints share one path. It is the same handling as the city/state branch,
        // except the call goes through apiService.fetchExternal.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,ApiEndpoint.GOOGLE_PLACE_API,ApiEndpoint.GOOGLE_GEOCODER_API
        -> {
            try {
                // request must be a String here too, and Gson receives the body exactly as
                // fetchExternal returns it.
                val apiResponse = api.apiService.fetchExternal(endpoint, request as String)
                if (apiResponse.isSuccessful) {
                    val encResponse = apiResponse.body()
                    if (encResponse != null) {
                        val gson = GsonBuilder().setLenient().create()

                        val type = object : TypeToken<BaseResponseNew<RepaymentTileBody>>() {}.type
                        val data: BaseResponseNew<RepaymentTileBody> = gson.fromJson(encResponse,type)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResult.SuccessResult(apiResponse.code(), data)
                    } else {
                        val errDesc = "909099 - Received null body"
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            errDesc,
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(909099, api.errorMessageFor(909099), null, api.genericErrorMessageFor(909099))

                    }
                } else {
                    // Every non-2xx code, 503 included, is logged with its code and api's message.
                    val errDesc =
                        "${apiResponse.code()} - ${api.errorMessageFor(apiResponse.code())}"
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        errDesc,
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(apiResponse.code(), api.errorMessageFor(apiResponse.code()), null,
                        api.genericErrorMessageFor(apiResponse.code()))

                }

            } catch (e: Exception) {
                // As in the branch above, cancellation is rethrown before any logging.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Exception logging follows the same data-lake path rule as the other branches.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                AppLogger.logDebug(message = "inside exception")
                val errorTitle: String =
                    AppContextHolder.context.getString(R.string.looks_like_prb)

                if (e is IOException) {
                    ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err ), null,
                        errorTitle)

                } else {
                    ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.our_engineers_look_err ), null,
                        errorTitle)

                }
            }
        }
        else -> {
            // Fresh key for this request; it is sent encrypted alongside the body
            val imei = CryptoHelper.randomString()
            try {
                // imei is generated before this try, so a failure in CryptoHelper.randomString
                // propagates to the caller instead of becoming a 9999 result. The body is
                // encrypted with CryptoHelper.encryptAes under that key, and apply overwrites data
                // on the caller's object, as in the first branch.
                val encData = (request as BaseRequest).apply {
                    data =  CryptoHelper.encryptAes(data, imei)
                }

                // The same imei is RSA-wrapped by AesCipher and sent with the request, and the
                // reply is decrypted below with the plain imei, so both steps must use this one
                // string.
                val encKey = AesCipher.encryptKeyWithRsa(imei)
                val apiResponse = api.apiService.postEncrypted(endpoint, encData, encKey)

                if (apiResponse.isSuccessful) {
                    val encResponse = apiResponse.body()
                    if (encResponse != null) {
                        // An endpoint whose path matches the public-certificate path is decrypted
                        // with no key. Every other path uses decryptPrefixedIv with this request's
                        // imei, the key sent above.
                        val data = if (endpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                            AesCipher.decrypt(encResponse.response, null)
                        } else {
                            AesCipher.decryptPrefixedIv(encResponse.response, imei)
                        }
                        AppLogger.logDebug(message = "data === $data")
                        // These are the same content checks as the certificate branch: "{}" and
                        // then empty content both give 909090 with different log descriptions, and
                        // anything else is parsed.
                        when {
                            data == "{}" -> {
                                val errDesc = "909090 - Received Empty {} body"
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    errDesc,
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(909090, api.errorMessageFor(909090), null, api.genericErrorMessageFor(909090))

                            }

                            data.isEmpty() -> {
                                val errDesc = "909090 - Received Empty body"
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    errDesc,
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(909090, api.errorMessageFor(909090), null, api.genericErrorMessageFor(909090))

                            }

                            else -> {
                                val gson =  GsonBuilder().setLenient().create()

                                val type = object : TypeToken<BaseResponseNew<RepaymentTileBody>>() {}.type
                                // A parse failure here throws to catch Exception and becomes a
                                // 9999 result, not a 909090.
                                val data: BaseResponseNew<RepaymentTileBody> = gson.fromJson(data,type)
                                ApiResult.SuccessResult(apiResponse.code(), data)
                            }
                        }
                    } else {
                        // A 2xx reply with a null body is logged and mapped to 909099.
                        val errDesc = "909099 - Received null body"
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            errDesc,
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(909099, api.errorMessageFor(909099), null, api.genericErrorMessageFor(909099))

                    }
                } else {
                    // Non-503 failures are logged and mapped by code, while a 503 is not logged
                    // and prefers the server's error body. For example, a 500 gives
                    // ErrorResult(500, ...) from api's messages.
                    if (apiResponse.code() != 503) {
                        val errDesc = "${apiResponse.code()} - ${api.errorMessageFor(apiResponse.code())}"
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            errDesc,
                            "",
                            endPath,
                            null
                        )
                        ApiResult.ErrorResult(apiResponse.code(), api.errorMessageFor(apiResponse.code()), null, api.genericErrorMessageFor(
                            apiResponse.code()))

                    } else {
                        // A 503 with no error body gets the same code-based messages as any other
                        // failure.
                        if (apiResponse.errorBody() == null) {
                            ApiResult.ErrorResult(apiResponse.code(), api.errorMessageFor(apiResponse.code()), null, api.genericErrorMessageFor(
                                apiResponse.code()
                            ))

                        } else {
                            // If the 503 error body is missing fields or cannot be parsed, the
                            // inner catch below falls back to the code-based messages, so this
                            // path does not reach the outer catch.
                            try {
                                val gson =
                                    GsonBuilder().setLenient().create()
                                val type = HttpErrorResponse::class.java
                                val errorResponseBaseModel: HttpErrorResponse =
                                    gson.fromJson(apiResponse.errorBody()?.string(), type)
                                ApiResult.ErrorResult(apiResponse.code(), errorResponseBaseModel.statusDes, null, errorResponseBaseModel.statusMsg)

                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                ApiResult.ErrorResult(apiResponse.code(), api.errorMessageFor(apiResponse.code()), null, api.genericErrorMessageFor(
                                    apiResponse.code()
                                ))
                            }
                        }
                    }
                }
            } catch (ce: CancellationException) {
                // Kept before catch Exception because CancellationException is a subclass. It is
                // rethrown so the collecting coroutine stops.
                throw ce

            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // Exceptions are logged to the data lake unless the path contains either data-lake
                // send path.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                // The shared title is read once; only the message differs between network and
                // other exceptions.
                val errorTitle: String = AppContextHolder.context.getString(R.string.looks_like_prb)
                if (e is IOException) {
                    ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err ), null,
                        errorTitle)

                } else {
                    ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.our_engineers_look_err ), null,
                        errorTitle)
                }
            }
        }
    }
    // Emitting after the when gives one value per call on every path that finishes normally. An
    // exception thrown by the collector during emit is outside every try above, so it propagates
    // rather than turning into an ErrorResult.
    emit(result)
}
