/*
 * Makes one network call for an endpoint and turns the outcome into an ApiResult that wraps
 * BaseResponseNew<RepaymentMainData>. fetchCheckout calls requestCheckout and emits what it
 * returns. requestCheckout picks one of three paths by endpoint. The first is a plain
 * fetchExternal call for four external lookups. The second is GET_PUBLIC_CERTIFICATE, which
 * AES-encrypts with a null key. The third covers every other endpoint: a fresh random key encrypts
 * the payload, travels RSA-wrapped with the request, and then decrypts the response. Each path
 * parses success bodies leniently with Gson and maps HTTP errors, empty bodies and exceptions to
 * ErrorResult codes, logging through DataLakeLogger.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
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
 * Emits exactly one ApiResult per call. Failures other than cancellation inside requestCheckout's
 * try blocks become ErrorResult values, so the collector sees an error item rather than an exception.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<RepaymentMainData>>>.fetchCheckout(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
) {
    // The whole request finishes before the single emit, so the collector gets no partial or
    // loading item from this function, only the final result.
    val result = requestCheckout(endPoint, repository, request)
    emit(result)
}

/**
 * Returns an ApiResult in place of throwing for failures caught inside its try blocks.
 * CancellationException is the exception: it is rethrown so coroutine cancellation still reaches
 * the caller. The endpoint alone picks the branch, and each branch expects a different request
 * type.
 */
private suspend fun requestCheckout(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
): ApiResult<BaseResponseNew<RepaymentMainData>> {
    // The endpoint is matched by enum constant here. The logging checks further down compare
    // endPath strings instead.
    when (endPoint) {

        // These four endpoints take no encryption: the request is a ready-made URL string handed
        // to fetchExternal, and the raw body is parsed straight into the response model.
        ApiEndpoint.FETCH_CITY_STATE, ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            return try {
                // A null or non-String request fails this cast inside the try. It ends in the
                // generic handler as code 9999 with the our_engineers_look_err text.
                val url = request as String
                val data = if (endPoint == ApiEndpoint.FETCH_CITY_STATE) {
                    repository.apiService.fetchExternal(endPoint, url)
                } else {
                    repository.apiService.fetchExternal(endPoint, url)
                }

                // isSuccessful covers 2xx statuses only. Every other status goes to the else
                // branch without the body being read.
                if (data.isSuccessful()) {
                    val mResponse = data.body()
                    if (mResponse != null) {
                        // The anonymous TypeToken subclass keeps the nested generic type so Gson
                        // can build BaseResponseNew<RepaymentMainData>. A body that parses to JSON
                        // null fails the non-null declaration below and lands in the generic
                        // catch.
                        val type = object : TypeToken<BaseResponseNew<RepaymentMainData>>() {}.type
                        val ifsc: BaseResponseNew<RepaymentMainData> =
                            GsonBuilder().setLenient()
                                .create().fromJson(mResponse, type)
                        AppLogger.logDebug(message = "data === before return ${ifsc.toString()}")
                        ApiResult.SuccessResult(data.code(), ifsc)
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context, "909099 - Received null body", "", endPoint.endPath, null
                        )
                        // 909099 is both the result code and the key passed to the repository.
                        // errorMessageFor supplies the second argument and genericErrorMessageFor
                        // supplies the message field.
                        ApiResult.ErrorResult(909099, repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099))
                    }
                } else {
                    // Unlike the encrypted branches, this path does not special-case 503. Every
                    // non-2xx code is logged and mapped through the repository in the same way.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "${data.code()} - ${repository.errorMessageFor(data.code())}",
                        "",
                        endPoint.endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        data.code(),
                        repository.errorMessageFor(data.code()), message = repository.genericErrorMessageFor(data.code())
                    )
                }
            } catch (e: CancellationException) {
                // This catch has to come before catch (Exception). Without it, cancelling the
                // collecting coroutine would be turned into a 9999 ErrorResult.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // The check is a substring test on endPath. An endpoint whose path contains either
                // data-lake path is not reported through logException, so a failed data-lake send
                // does not trigger another data-lake call.
                if (!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                AppLogger.logDebug(message = "inside exception")
                // Socket, timeout and other IOException failures get the network_default_err text.
                // Parse errors, cast failures and other exceptions get our_engineers_look_err.
                // Both use code 9999 and the same looks_like_prb message.
                if (e is IOException) {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // The certificate call uses AesCipher with a null key both ways and sends no wrapped key.
        // No per-request key exists yet on this path.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            return try {
                // The request is changed in place: after this branch, baseRequest.data holds
                // ciphertext, not the caller's original payload.
                val baseRequest = request as BaseRequest
                val encData = AesCipher.encrypt(baseRequest.data, null)
                baseRequest.data = encData

                val isEncrypted = true
                val data =
                    repository.apiService.postEncrypted(endPoint, baseRequest, null)
                if (data.isSuccessful()) {
                    val encResponses = data.body()

                    // A 2xx response with a null body becomes 909099, the same code the external
                    // branch uses.
                    return if (encResponses != null) {
                        // the certificate call is encrypted without a session key
                        val jsonObject = if (isEncrypted) {
                            if (endPoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encResponses.response, null)
                            } else {
                                AesCipher.decrypt(encResponses.response, null)
                            }
                        } else {
                            encResponses.response
                        }
                        AppLogger.logDebug(message = "data === ${jsonObject}")
                        // The exact "{}" string is checked before the empty check. Both give
                        // 909090 but log different text. Whitespace-padded JSON such as "{ }"
                        // passes both checks and goes on to Gson.
                        if (jsonObject == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty {} body", "", endPoint.endPath, null
                            )
                            return ApiResult.ErrorResult(
                                909090, repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }

                        // An empty decrypted string is caught here rather than reaching Gson. With
                        // lenient parsing, Gson would otherwise return null for it and fail the
                        // non-null declaration.
                        if (jsonObject.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty body", "", endPoint.endPath, null
                            )
                            return ApiResult.ErrorResult(
                                909090, repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }
                        val type = object : TypeToken<BaseResponseNew<RepaymentMainData>>() {}.type
                        val certificates: BaseResponseNew<RepaymentMainData> =
                            GsonBuilder().setLenient()
                                .create().fromJson(jsonObject, type)
                        ApiResult.SuccessResult(data.code(), certificates)
                    } else {
                        //return error

                        DataLakeLogger.logScreenError(
                            AppContextHolder.context, "909099 - Received null body", "", endPoint.endPath, null
                        )
                        return ApiResult.ErrorResult(
                            909099, repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // Non-503 failures are logged and get repository text for their status code.
                    // For example, a 404 becomes ErrorResult(404, errorMessageFor(404),
                    // genericErrorMessageFor(404)). A 503 skips the screen-error log and reads the
                    // server's own error body instead.
                    if (data.code() != 503) {
                        // valid response received but status 4xx , 5xx
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "${data.code()} - ${
                                repository.errorMessageFor(
                                    data.code()
                                )
                            }", "", endPoint.endPath, null
                        )
                        ApiResult.ErrorResult(
                            data.code(),
                            repository.errorMessageFor(data.code()), message = repository.genericErrorMessageFor(data.code())
                        )
                    } else {
                        // invalid response received but status 503
                        // extract the data from the error body here
                        if (data.errorBody() == null) {
                            //return generic error from here
                            return ApiResult.ErrorResult(
                                data.code(),
                                repository.errorMessageFor(data.code()), message = repository.genericErrorMessageFor(data.code())
                            )
                        }
                        // The inner try keeps a bad 503 body from reaching the outer catch. An
                        // empty or unparsable body falls back to the repository messages with code
                        // 503, not 9999.
                        return try {
                            val gsonBuilder = GsonBuilder().setLenient()
                                .create()
                            // string() reads the error body once. If it is empty, Gson returns
                            // null, so reading statusDes throws a NullPointerException and the
                            // inner catch below takes over.
                            val errorResponse = gsonBuilder.fromJson(
                                data.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )
                            ApiResult.ErrorResult(
                                data.code(),
                                errorResponse.statusDes,
                                message = errorResponse.statusMsg
                            )
                        } catch (e: Exception) {
                            //return generic error
                            e.printStackTrace()
                            // The fallback keeps the real status code, so callers can still tell a
                            // 503 apart from the 9999 exception results.
                            ApiResult.ErrorResult(
                                data.code(),
                                repository.errorMessageFor(data.code()), message = repository.genericErrorMessageFor(data.code())
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // This handler comes before the generic Exception one, so a cancellation is
                // rethrown without printing a stack trace or calling DataLakeLogger.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // Same substring exclusion as the external branch. It stops exceptions on the
                // data-lake endpoints from being sent back through DataLakeLogger.
                if (!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                // Same split as the external branch: an IOException gets the network text,
                // anything else gets the engineers text, and both use code 9999.
                if (e is IOException) {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        else -> {
            // A new key is made on every call, outside the try, so an exception here propagates to
            // the collector instead of becoming an ErrorResult. The same key encrypts the request,
            // is sent RSA-wrapped, and decrypts the reply.
            val randomKey = CryptoHelper.randomAlphanumeric()
            return try {
                // The request must be a BaseRequest. A wrong type fails here and returns a 9999
                // ErrorResult.
                val baseRequest = request as BaseRequest

                // baseRequest.data is replaced in place by ciphertext made with randomKey. Calling
                // again with the same object would encrypt the ciphertext again.
                val encData = CryptoHelper.encryptAes(baseRequest.data, randomKey)
                baseRequest.data = encData
                // Only this RSA-wrapped form of randomKey goes with the request. The plain key
                // stays in this function and is needed later for decryption.
                val rsa = AesCipher.encryptKeyWithRsa(randomKey)
                val isEncrypted = true
                // The third argument carries the wrapped key, the part that separates this branch
                // from the certificate call.
                val data =
                    repository.apiService.postEncrypted(endPoint, baseRequest, rsa)
                if (data.isSuccessful()) {
                    val encResponses = data.body()
                    return if (encResponses != null) {
                        val jsonObject = if (isEncrypted) {
                            if (endPoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encResponses.response, null)
                            } else {
                                // The response is decrypted with the same randomKey generated for
                                // this call. A response encrypted under any other key fails here
                                // and ends in the non-IO catch as 9999.
                                AesCipher.decryptPrefixedIv(encResponses.response, randomKey)
                            }
                        } else {
                            encResponses.response
                        }

                        AppLogger.logDebug(message = "data === ${jsonObject}")
                        // The empty-object and empty-string checks run after decryption, so they
                        // test the plaintext, not the encrypted envelope.
                        if (jsonObject == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty {} body", "", endPoint.endPath, null
                            )
                            return ApiResult.ErrorResult(
                                909090, repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }

                        if (jsonObject.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909090 - Received Empty body", "", endPoint.endPath, null
                            )
                            return ApiResult.ErrorResult(
                                909090, repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }
                        // Parsing is lenient. A malformed but non-empty plaintext that Gson still
                        // rejects throws, and the outer catch reports it as 9999 with the
                        // engineers text.
                        val type = object : TypeToken<BaseResponseNew<RepaymentMainData>>() {}.type
                        val responseData: BaseResponseNew<RepaymentMainData> =
                            GsonBuilder().setLenient()
                                .create().fromJson(jsonObject, type)
                        ApiResult.SuccessResult(data.code(), responseData)

                    } else {
                        //return error

                        DataLakeLogger.logScreenError(
                            AppContextHolder.context, "909099 - Received null body", "", endPoint.endPath, null
                        )
                        return ApiResult.ErrorResult(
                            909099, repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // Same status handling as the certificate branch. Non-503 codes are logged
                    // with repository text, and 503 tries the server's HttpErrorResponse body.
                    if (data.code() != 503) {
                        // valid response received but status 4xx , 5xx
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "${data.code()} - ${
                                repository.errorMessageFor(
                                    data.code()
                                )
                            }", "", endPoint.endPath, null
                        )
                        ApiResult.ErrorResult(
                            data.code(),
                            repository.errorMessageFor(data.code()), message = repository.genericErrorMessageFor(data.code())
                        )
                    } else {
                        // invalid response received but status 503
                        // extract the data from the error body here
                        if (data.errorBody() == null) {
                            //return generic error from here
                            return ApiResult.ErrorResult(
                                data.code(),
                                repository.errorMessageFor(data.code()), message = repository.genericErrorMessageFor(data.code())
                            )
                        }
                        // If the 503 body parses, statusDes and statusMsg come straight from the
                        // server. They fill the same two text slots that the repository lookups
                        // fill elsewhere.
                        return try {
                            val gsonBuilder = GsonBuilder().setLenient()
                                .create()
                            val errorResponse = gsonBuilder.fromJson(
                                data.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )
                            ApiResult.ErrorResult(
                                data.code(),
                                errorResponse.statusDes,
                                message = errorResponse.statusMsg
                            )
                        } catch (e: Exception) {
                            //return generic error
                            e.printStackTrace()
                            // Reached when the 503 body cannot be read or parsed, or when it
                            // parses to null. The status code is kept and repository text is used.
                            ApiResult.ErrorResult(
                                data.code(),
                                repository.errorMessageFor(data.code()), message = repository.genericErrorMessageFor(data.code())
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // The first catch that matches wins, so cancellation is never logged to
                // DataLakeLogger and is always rethrown to the caller.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // Substring match on endPath again. Failures of the data-lake endpoints are
                // printed and logged to AppLogger but are not sent through logException.
                if (!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                // The final mapping matches the other two branches, so callers see one shape of
                // 9999 error whichever endpoint failed.
                if (e is IOException) {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                }
            }
        }
    }
}
