/*
 * Performs one API call for the given endpoint and emits its outcome into a Flow as an ApiResult
 * wrapping BaseResponseNew<RepaymentOrderResponse>. The when picks one of four routes. The
 * public-certificate endpoint encrypts request.data with AesCipher and no key. Three lookup
 * endpoints and the city/state endpoint send a plain String and parse the body as is. Every other
 * endpoint encrypts with a fresh key, sends an RSA-wrapped copy of that key, and decrypts the
 * reply with the same key. Each route builds its result inside a try, turns HTTP failures, null or
 * empty bodies and exceptions into ErrorResult values, logs them through DataLakeLogger with
 * AppContextHolder.context, and emits once after the try.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.RepaymentOrderResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Emits one ApiResult per call unless cancelled; every other failure inside the try becomes an ErrorResult. The
 * endpoint picks both the request shape (BaseRequest or String) and the encryption path.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<RepaymentOrderResponse>>>.repaymentOrderApiCall(
    endpoint: ApiEndpoint, apiRepository: ApiRepository, params: Any?
) {
    // The branches repeat the same response handling but differ in the service method, in whether
    // the request is encrypted, and in which key decrypts the reply. A change to one branch's
    // error codes or messages is not picked up by the others.
    when (endpoint) {
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val result: ApiResult<BaseResponseNew<RepaymentOrderResponse>> = try {
                // A null or non-BaseRequest params makes this cast throw before any network call.
                // The Exception catch below turns that into ErrorResult 9999 with the
                // our_engineers_look_err message.
                val request = params as BaseRequest
                // This overwrites data on the caller's BaseRequest object, so after the call that
                // same object holds ciphertext, not the original payload.
                request.data = AesCipher.encrypt(request.data, null)
                val isEncrypted = true

                // This route passes null where the else branch passes an RSA-wrapped key, so no
                // key accompanies this request.
                val response = apiRepository.apiService.postEncrypted(endpoint, request, null)

                // The whole if/else below is one expression cast to
                // ApiResult<BaseResponseNew<RepaymentOrderResponse>>, which gives SuccessResult
                // and ErrorResult branches a single declared type for result.
                if (response.isSuccessful) {
                    val encryptedResponse = response.body()
                    if (encryptedResponse != null) {
                        // Within this branch the end path is compared with
                        // GET_PUBLIC_CERTIFICATE's. A match decrypts with AesCipher.decrypt and a
                        // null key; otherwise decryptPrefixedIv is used, also with a null key
                        // here.
                        val data = if (isEncrypted) {
                            if (endpoint.endPath ==
                                ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encryptedResponse.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(encryptedResponse.response, null)
                            }
                        } else {
                            encryptedResponse.response
                        }
                        AppLogger.logDebug(message = "data === $data")
                        // The "{}" test runs before parsing. Lenient Gson would turn "{}" into an
                        // object with default fields, and this check reports it as ErrorResult
                        // 909090 instead of a SuccessResult.
                        if (data == "{}") {
                            DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "",endpoint.endPath, null)
                            ApiResult.ErrorResult(909090,
                                apiRepository.errorMessageFor(909090), null, apiRepository.genericErrorMessageFor(
                                    909090))
                        } else {
                            // An empty decrypted string is also reported as 909090, only the
                            // logged message differs. Any other text goes to Gson, and a parse
                            // failure there throws into the Exception catch.
                            if(data.isNotEmpty()) {
                                // The anonymous TypeToken subclass keeps the generic argument
                                // RepaymentOrderResponse at runtime, which a plain class literal
                                // would lose.
                                val listType = object : TypeToken<BaseResponseNew<RepaymentOrderResponse>?>() {}.type
                                // Lenient mode lets Gson accept loosely formed JSON, such as
                                // unquoted names. SuccessResult carries the HTTP code, for example
                                // 200, and the parsed value, which may be null.
                                val responseData: BaseResponseNew<RepaymentOrderResponse>? = GsonBuilder().setLenient().create().fromJson(data,
                                    listType)
                                ApiResult.SuccessResult(response.code(), responseData)
                            }else{
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty body",
                                    "", endpoint.endPath, null)
                                ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(
                                    909090), null, apiRepository.genericErrorMessageFor(
                                    909090))
                            }
                        }
                    } else {
                        // A successful status with no body maps to 909099, separate from the
                        // 909090 used for an empty or "{}" body.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "", endpoint.endPath, null)
                        ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(
                            909099), null, apiRepository.genericErrorMessageFor(
                            909099))
                    }
                } else {
                    // Every non-2xx code except 503 is logged as "<code> - <message>", for example
                    // "404 - " followed by errorMessageFor(404), and returned with the messages
                    // ApiRepository maps to that code. The 503 path below does not log to
                    // DataLakeLogger.
                    if(response.code()!=503) {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context, "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                            "", endpoint.endPath, null)
                        ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()),
                            null, apiRepository.genericErrorMessageFor(response.code()))
                    }else{
                        // A 503 without an error body falls back to the same code-based messages
                        // as other failures.
                        if (response.errorBody()==null){
                            ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()),
                                null, apiRepository.genericErrorMessageFor(response.code()))
                        }else {
                            try {
                                // errorBody().string() consumes the body, so it is read only here.
                                // For a 503, HttpErrorResponse's statusDes and statusMsg become
                                // the ErrorResult messages in place of the ApiRepository texts.
                                val  data: HttpErrorResponse = GsonBuilder().setLenient().create()
                                    .fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)

                                ApiResult.ErrorResult(
                                    response.code(), data.statusDes, null, data.statusMsg
                                )
                            }catch (ex:Exception){
                                // If the 503 body cannot be parsed, the inner catch keeps the 503
                                // code and uses ApiRepository's messages, so the outer catch and
                                // its 9999 code are not reached.
                                ex.printStackTrace()
                                ApiResult.ErrorResult(
                                    response.code(),
                                    apiRepository.errorMessageFor(response.code()),
                                    null,
                                    apiRepository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    }
                } as ApiResult<BaseResponseNew<RepaymentOrderResponse>>
            } catch (ce: CancellationException){
                // CancellationException extends IllegalStateException, so this catch must stay
                // before the Exception catch. Cancellation is rethrown so the caller's coroutine
                // stops.
                throw ce
            }catch (e: Exception) {
                // Any exception other than cancellation in the try reaches here. This includes
                // cast failures, network errors, crypto errors and Gson errors outside the 503
                // parse. All of them produce code 9999.
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))) {
                } else {
                    // Only exceptions go through logException; HTTP-level failures above use
                    // logScreenError instead.
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                // An IOException, such as a timeout or lost connection, gets the
                // network_default_err text. Every other exception gets our_engineers_look_err.
                // Both share looks_like_prb as the second message.
                if (e is IOException) {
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

            // emit sits outside the try, so an exception thrown by the downstream collector
            // propagates to the caller instead of being caught and turned into a second
            // ErrorResult.
            emit(result)
        }

        // These three endpoints share one unencrypted path. Parameters arrive as a String and the
        // body is parsed directly, with no decryption and no 503 special case.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val result: ApiResult<BaseResponseNew<RepaymentOrderResponse>> = try {
                // Passing a BaseRequest here, or null, fails the cast and ends in ErrorResult
                // 9999.
                val request = params as String
                val response = apiRepository.apiService.fetchExternal(endpoint, request)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // A non-null body goes straight to lenient Gson. Unlike the encrypted
                        // routes, a "{}" or empty body is not checked first, so it reaches the
                        // parse.
                        val listType = object : TypeToken<BaseResponseNew<RepaymentOrderResponse>>() {}.type
                        val data =
                            GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<RepaymentOrderResponse>>(body, listType)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResult.SuccessResult(response.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "", endpoint.endPath, null)
                        ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(
                            909099), null, apiRepository.genericErrorMessageFor(
                            909099))
                    }
                } else {
                    // Every non-2xx code, 503 included, is logged and mapped through
                    // ApiRepository. No error body is read on this route.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context, "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "", endpoint.endPath, null)
                    ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
                } as ApiResult<BaseResponseNew<RepaymentOrderResponse>>
            } catch (ce: CancellationException){
                throw ce
            }catch (e: Exception) {
                e.printStackTrace()
                if (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))) {
                } else {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                AppLogger.logDebug(message = "inside exception")
                // The same IOException split as the other routes applies: a network failure gives
                // network_default_err, anything else gives our_engineers_look_err, both with code
                // 9999.
                if (e is IOException) {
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

            // As in the other routes, one result is emitted per call unless cancellation was
            // rethrown above.
            emit(result)
        }

        // City/state lookups follow the same plain-String handling as the lookup route above but
        // call fetchCityState instead of fetchExternal.
        ApiEndpoint.FETCH_CITY_STATE -> {
            val result: ApiResult<BaseResponseNew<RepaymentOrderResponse>> = try {
                val request = params as String
                val response = apiRepository.apiService.fetchCityState(endpoint, request)
                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body maps to 909099. A present body is parsed without any "{}" or
                    // empty check.
                    if (body != null) {
                        val listType = object : TypeToken<BaseResponseNew<RepaymentOrderResponse>>() {}.type
                        val data =
                            GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<RepaymentOrderResponse>>(body, listType)
                        AppLogger.logDebug(message = "data === before return $data")
                        ApiResult.SuccessResult(response.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "", endpoint.endPath, null)
                        ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(
                            909099), null, apiRepository.genericErrorMessageFor(
                            909099))
                    }
                } else {
                    // No 503 branch here either, so a 503 gets ApiRepository's code-based messages
                    // rather than fields from the error body.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context, "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                        "", endpoint.endPath, null)
                    ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
                } as ApiResult<BaseResponseNew<RepaymentOrderResponse>>
            } catch (ce: CancellationException){
                throw ce
            }catch (e: Exception) {
                e.printStackTrace()
                if (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))) {
                } else {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                AppLogger.logDebug(message = "inside exception")
                // IOException versus other exceptions chooses the first message; the code is 9999
                // either way.
                if (e is IOException) {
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

            // The emit stays outside the try for the same reason as in the other routes.
            emit(result)
        }

        else -> {
            // A new random key is made on every call. The same value must encrypt the request and
            // later decrypt the reply, so the two uses have to stay paired.
            val aesKey = CryptoHelper.randomString()
            val result: ApiResult<BaseResponseNew<RepaymentOrderResponse>> = try {
                val request = params as BaseRequest
                // As in the certificate route, the caller's BaseRequest.data is replaced with
                // ciphertext, here produced with the per-call key.
                request.data = CryptoHelper.encryptAes(request.data, aesKey)
                // Only the RSA-wrapped form of the key is sent, as the third argument to
                // postEncrypted.
                val encryptedKey =  AesCipher.encryptKeyWithRsa(aesKey)
                val isEncrypted = true
                val response = apiRepository.apiService.postEncrypted(endpoint, request,
                    encryptedKey)
                if (response.isSuccessful) {
                    val encryptedResponse = response.body()
                    if (encryptedResponse != null) {
                        // isEncrypted is set to true just above, so this if always takes the
                        // decrypting arm.
                        val data = if (isEncrypted) {
                            if (endpoint.endPath ==
                                ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(encryptedResponse.response, null)
                            } else {
                                // The reply is decrypted with the same aesKey that encrypted the
                                // request. A reply encrypted under any other key fails here and
                                // ends in the Exception catch with code 9999.
                                AesCipher.decryptPrefixedIv(encryptedResponse.response, aesKey)
                            }
                        } else {
                            encryptedResponse.response
                        }
                        AppLogger.logDebug(message = "data === $data")
                        // The "{}" check comes before parsing, as in the certificate route, so an
                        // empty JSON object becomes 909090 rather than a SuccessResult.
                        if (data == "{}") {
                            DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "", endpoint.endPath, null)
                            ApiResult.ErrorResult(909090,
                                apiRepository.errorMessageFor(909090), null, apiRepository.genericErrorMessageFor(
                                    909090))
                        } else {
                            if(data.isNotEmpty()) {
                                val listType = object : TypeToken<BaseResponseNew<RepaymentOrderResponse>?>() {}.type
                                val responseData: BaseResponseNew<RepaymentOrderResponse>? = GsonBuilder().setLenient().create().fromJson(data,
                                    listType)
                                ApiResult.SuccessResult(response.code(), responseData)
                            }else{
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty body",
                                    "", endpoint.endPath, null)
                                ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(
                                    909090), null, apiRepository.genericErrorMessageFor(
                                    909090))
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "", endpoint.endPath, null)
                        ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(
                            909099), null, apiRepository.genericErrorMessageFor(
                            909099))
                    }
                } else {
                    // Non-503 failures are logged and mapped by code. For a 503, a readable error
                    // body supplies the messages and an unreadable one falls back to
                    // ApiRepository.
                    if(response.code()!=503) {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context, "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                            "", endpoint.endPath, null)
                        ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()),
                            null, apiRepository.genericErrorMessageFor(response.code()))
                    }else{
                        if (response.errorBody()==null){
                            ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()),
                                null, apiRepository.genericErrorMessageFor(response.code()))
                        }else {
                            try {
                                // The error body is consumed by this single string() read. A parse
                                // failure stays inside the inner catch and keeps the 503 code.
                                val  data: HttpErrorResponse = GsonBuilder().setLenient().create()
                                    .fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)

                                ApiResult.ErrorResult(
                                    response.code(), data.statusDes, null, data.statusMsg
                                )
                            }catch (ex:Exception){
                                ex.printStackTrace()
                                ApiResult.ErrorResult(
                                    response.code(),
                                    apiRepository.errorMessageFor(response.code()),
                                    null,
                                    apiRepository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    }
                } as ApiResult<BaseResponseNew<RepaymentOrderResponse>>
            } catch (ce: CancellationException){
                throw ce
            }catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && (endpoint.endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))) {
                } else {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                // For example, a connection reset while posting gives ErrorResult(9999,
                // network_default_err, null, looks_like_prb). A failed decryption gives the
                // our_engineers_look_err text instead.
                if (e is IOException) {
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

            // Exactly one ApiResult is emitted for this route unless a CancellationException was
            // rethrown, in which case nothing is emitted.
            emit(result)
        }
    }
}
