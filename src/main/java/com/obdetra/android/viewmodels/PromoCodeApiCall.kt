/*
 * Calls one backend or external endpoint chosen by the ApiEndpoint value, turns the reply into an
 * ApiResult holding a BaseResponseNew<PromoCodeMainResponse>, and emits that result into the flow
 * it extends. Plain endpoints take a String request and parse the JSON body directly.
 * GET_PUBLIC_CERTIFICATE and every other endpoint take a BaseRequest, encrypt its data field
 * before sending, and decrypt the EncryptedResponse before parsing. Empty bodies, non-2xx codes
 * and thrown exceptions become ErrorResult values with a code, a message and a title, and most of
 * them are also reported through DataLakeLogger. The two private Response helpers at the end
 * supply the success test and the body used by every branch.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PromoCodeMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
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
 * The caller must pass a String as requestObject for the first two branches and a BaseRequest for
 * the rest. The casts happen inside try, so passing the wrong type throws ClassCastException,
 * which is caught and returned as code 9999 with the our_engineers_look_err text.
 */
suspend fun  FlowCollector<ApiResult<BaseResponseNew<PromoCodeMainResponse>>>. apiCallCoroutine(
    endPoint: ApiEndpoint,
    apiRepository: ApiRepository,
    requestObject: Any?,
) {
    // There is no initial value here, so Kotlin's definite-assignment check forces every path of
    // every branch to set result before the emit at the end. A new branch or path that skips it
    // will not compile.
    var result: ApiResult<BaseResponseNew<PromoCodeMainResponse>>
    when (endPoint) {

        ApiEndpoint.FETCH_CITY_STATE -> {
            val requestStringUrl = endPoint.endPath
            try {
                val message = apiRepository.apiService.fetchCityState(endPoint, requestObject as String)
                if (message.f()) {
                    // a() returns body(), which is still null for a 2xx reply with no content.
                    // That case drops to the 909099 branch instead of reaching Gson.
                    val data = message.a() as JsonElement?
                    if (data != null) {
                        // A new lenient Gson is built on every call. Leniency lets slightly
                        // malformed JSON through, and parse errors that still occur are thrown to
                        // the catch below.
                        val gson = GsonBuilder().setLenient().create()
                        // The anonymous TypeToken subclass keeps the full generic type at runtime.
                        // Without it, Gson would not know the nested PromoCodeMainResponse type
                        // and would fill the inner data with maps.
                        val typeToken = object : TypeToken<BaseResponseNew<PromoCodeMainResponse>>() {}.type
                        val receivedData: BaseResponseNew<PromoCodeMainResponse> = gson.fromJson(data, typeToken)
                        AppLogger.logDebug("data === before return $receivedData")
                        // The HTTP status, for example 200 or 201, is passed through as the result
                        // code.
                        result = ApiResult.SuccessResult(message.code(), receivedData)
                    } else {
                        // A null result from message.body() is reported as 909099. That keeps it
                        // apart from 909090, which the encrypted branches use for an empty
                        // decrypted body.
                        DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - "+"Received null body","",requestStringUrl,null)
                        result = ApiResult.ErrorResult(909099,apiRepository.errorMessageFor(909099),null,apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    // Logged as the value of message.code() followed by the repository message. For
                    // example, b() = 401 logs "401 - " plus errorMessage(401).
                    DataLakeLogger.logScreenError(AppContextHolder.context(), message.b().toString()+" - "+apiRepository.errorMessageFor(message.b()),"",requestStringUrl,null)
                    // ErrorResult takes the code, the message, a null third value and a title, in
                    // that order. The 503 branch further down fills the same slots from
                    // HttpErrorResponse.
                    result = ApiResult.ErrorResult(
                        message.b(),
                        apiRepository.errorMessageFor(message.b()),
                        null,
                        apiRepository.genericErrorMessageFor(message.b())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures of the data lake calls themselves are not reported
                if (!requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.context(), e)
                }
                AppLogger.logDebug("inside exception")
                // Both cases use code 9999 and the looks_like_prb title, and differ only in the
                // message. A socket timeout is an IOException and gets network_default_err. A Gson
                // JsonSyntaxException or a ClassCastException gets our_engineers_look_err.
                result = when (e) {
                    is IOException -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                    else -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // These three endpoints follow the same steps as FETCH_CITY_STATE. The only difference is
        // that the String request goes to fetchExternal.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,ApiEndpoint.GOOGLE_PLACE_API,ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val requestStringUrl = endPoint.endPath
            try {
                val message = apiRepository.apiService.fetchExternal(endPoint, requestObject as String)
                if (message.f()) {
                    val data = message.a() as JsonElement?
                    if (data != null) {
                        val gson = GsonBuilder().setLenient().create()
                        val typeToken = object : TypeToken<BaseResponseNew<PromoCodeMainResponse>>() {}.type
                        val receivedData: BaseResponseNew<PromoCodeMainResponse> = gson.fromJson(data, typeToken)
                        AppLogger.logDebug("data === before return $receivedData")
                        result = ApiResult.SuccessResult(message.code(), receivedData)
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - "+"Received null body","",requestStringUrl,null)
                        result = ApiResult.ErrorResult(909099,apiRepository.errorMessageFor(909099),null,apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    DataLakeLogger.logScreenError(AppContextHolder.context(), message.b().toString()+" - "+apiRepository.errorMessageFor(message.b()),"",requestStringUrl,null)
                    result = ApiResult.ErrorResult(
                        message.b(),
                        apiRepository.errorMessageFor(message.b()),
                        null,
                        apiRepository.genericErrorMessageFor(message.b())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.context(), e)
                }
                AppLogger.logDebug("inside exception")
                result = when (e) {
                    is IOException -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                    else -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        // This is the only encrypted branch that sends no key. The data is encrypted and the reply
        // is decrypted by AesCipher with a null key argument, instead of a per-call random key.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val authKey = null
            val requestStringUrl = endPoint.endPath
            try {
                // The cast keeps a reference to the caller's object, so the next line overwrites
                // the caller's BaseRequest.data with ciphertext. Reusing that same object for
                // another call would encrypt the already encrypted text.
                val requestString = requestObject as BaseRequest
                requestString.data = AesCipher.encrypt(requestString.data, null)
                val isEncrypted = true
                // authKey is null, so postEncrypted receives no wrapped key for this endpoint.
                val message = apiRepository.apiService.postEncrypted(endPoint, requestString,authKey)
                if (message.f()) {
                    val response = message.a() as EncryptedResponse?
                    if (response != null) {
                        // In this branch requestStringUrl equals GET_PUBLIC_CERTIFICATE.endPath,
                        // so the AesCipher.decrypt path with a null key is the one taken.
                        val dataLake =
                            if (isEncrypted) {
                                if (requestStringUrl==ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                                   AesCipher.decrypt(response.response,null)
                                else
                                   AesCipher.decryptPrefixedIv(response.response,null)
                            } else {
                                response.response
                            }
                        AppLogger.logDebug("data === $dataLake")
                        // The literal "{}" is tested before the empty string. Both give code
                        // 909090 but log different texts. A body of spaces matches neither test
                        // and goes on to Gson.
                        if (dataLake == "{}") {
                            DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - "+"Received Empty {} body","",requestStringUrl,null)
                            result = ApiResult.ErrorResult(909090,apiRepository.errorMessageFor(909090),null,apiRepository.genericErrorMessageFor(909090))
                        } else if (dataLake.isEmpty()) {
                            DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - "+"Received Empty body","",requestStringUrl,null)
                            result = ApiResult.ErrorResult(909090,apiRepository.errorMessageFor(909090),null,apiRepository.genericErrorMessageFor(909090))
                        } else {
                            val gson = GsonBuilder().setLenient().create()
                            val typeToken = object : TypeToken<BaseResponseNew<PromoCodeMainResponse>>() {}.type
                            // Malformed decrypted text throws here, skips the success result, and
                            // is handled by the generic Exception catch.
                            val data: BaseResponseNew<PromoCodeMainResponse> = gson.fromJson(dataLake, typeToken)
                            result = ApiResult.SuccessResult(message.code(), data)
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - "+"Received null body","",requestStringUrl,null)
                        result = ApiResult.ErrorResult(909099,apiRepository.errorMessageFor(909099),null,apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    // 503 is handled apart from other non-f() results and is never sent to the
                    // data lake. The text from message.errorBody() is parsed as HttpErrorResponse:
                    // statusDes becomes the message and statusMsg the title. If that text is
                    // absent or does not parse, the repository's message and title for 503 are
                    // used instead.
                    if (message.code() == 503) {
                        // errorBody() is tested and then read once with string(). Reading it
                        // consumes the stream, so a second string() call on the same response
                        // would not return the text again.
                        if (message.errorBody() != null) {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val statusCodeResult: HttpErrorResponse = gson.fromJson(
                                    message.errorBody()?.string() , HttpErrorResponse::class.java)
                                // For an error body
                                // {"statusDes":"Down","statusMsg":"Maintenance"}, the result is
                                // ErrorResult(503, "Down", null, "Maintenance").
                                result = ApiResult.ErrorResult(message.code(), statusCodeResult.statusDes, null,statusCodeResult.statusMsg)
                            } catch (e:Exception){
                                e.printStackTrace()
                                // A parse failure of the error body is only printed. It is neither
                                // logged to the data lake nor allowed to reach the outer catch.
                                result = ApiResult.ErrorResult(message.b(),apiRepository.errorMessageFor(message.b()),null,apiRepository.genericErrorMessageFor(message.b()))
                            }
                        } else {
                            result = ApiResult.ErrorResult(message.b(),apiRepository.errorMessageFor(message.b()),null,apiRepository.genericErrorMessageFor(message.b()))
                        }
                    } else {
                        // Any other non-2xx code, for example 401, is reported to the data lake
                        // and mapped through the repository's message and title for that code.
                        DataLakeLogger.logScreenError(AppContextHolder.context(), message.b().toString()+" - "+apiRepository.errorMessageFor(message.b()),"",requestStringUrl,null)
                        result = ApiResult.ErrorResult(message.b(),apiRepository.errorMessageFor(message.b()),null,apiRepository.genericErrorMessageFor(message.b()))
                    }
                }
            } catch (e: CancellationException) {
                result = ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context().getString(R.string.network_default_err),
                    null,
                    AppContextHolder.context().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug("inside exception")
                if (!requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.context(), e)
                }
                // The mapping is the same as in the plain branches: IOException gets the network
                // text, anything else gets the engineers text, both with code 9999.
                result = when (e) {
                    is IOException -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                    else -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

        else -> {
            // A fresh random string is made for each call. It encrypts the request data, travels
            // to the server wrapped by RSA, and decrypts the reply. All three uses must see this
            // same value, or the reply cannot be decrypted.
            val randomString = CryptoHelper.randomString()
            val requestStringUrl = endPoint.endPath
            try {
                val requestString = requestObject as BaseRequest
                // As in the certificate branch, this replaces the caller's BaseRequest.data in
                // place before the request is sent.
                requestString.data = CryptoHelper.encryptAes(requestString.data, randomString)
                val isEncrypted = true
                // The third argument is the per-call key wrapped with RSA, where the certificate
                // branch passes null.
                val message = apiRepository.apiService.postEncrypted(endPoint, requestString, AesCipher.encryptKeyWithRsa(randomString))
                if (message.f()) {
                    val response = message.a() as EncryptedResponse?
                    if (response != null) {
                        val dataLake =
                            if (isEncrypted) {
                                if (requestStringUrl==ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                                    AesCipher.decrypt(response.response,null)
                                else
                                    AesCipher.decryptPrefixedIv(response.response,randomString)
                            } else {
                                response.response
                            }
                        AppLogger.logDebug("data === $dataLake")
                        // The empty-body checks match the certificate branch: "{}" and "" both
                        // give 909090, each with its own log text.
                        if (dataLake == "{}") {
                            DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - "+"Received Empty {} body","",requestStringUrl,null)
                            result = ApiResult.ErrorResult(909090,apiRepository.errorMessageFor(909090),null,apiRepository.genericErrorMessageFor(909090))
                        } else if (dataLake.isEmpty()) {
                            DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - "+"Received Empty body","",requestStringUrl,null)
                            result = ApiResult.ErrorResult(909090,apiRepository.errorMessageFor(909090),null,apiRepository.genericErrorMessageFor(909090))
                        } else {
                            val gson = GsonBuilder().setLenient().create()
                            val typeToken = object : TypeToken<BaseResponseNew<PromoCodeMainResponse>>() {}.type
                            val data: BaseResponseNew<PromoCodeMainResponse> = gson.fromJson(dataLake, typeToken)
                            result = ApiResult.SuccessResult(message.code(), data)
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - "+"Received null body","",requestStringUrl,null)
                        result = ApiResult.ErrorResult(909099,apiRepository.errorMessageFor(909099),null,apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    // A 503 again takes the HttpErrorResponse path and skips the data-lake report.
                    // Every other non-2xx code is reported below.
                    if (message.code() == 503) {
                        if (message.errorBody() != null) {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val statusCodeResult: HttpErrorResponse = gson.fromJson(
                                    message.errorBody()?.string() , HttpErrorResponse::class.java)
                                result = ApiResult.ErrorResult(message.code(), statusCodeResult.statusDes, null,statusCodeResult.statusMsg)
                            } catch (e:Exception){
                                e.printStackTrace()
                                result = ApiResult.ErrorResult(message.b(),apiRepository.errorMessageFor(message.b()),null,apiRepository.genericErrorMessageFor(message.b()))
                            }
                        } else {
                            result = ApiResult.ErrorResult(message.b(),apiRepository.errorMessageFor(message.b()),null,apiRepository.genericErrorMessageFor(message.b()))
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.context(), message.b().toString()+" - "+apiRepository.errorMessageFor(message.b()),"",requestStringUrl,null)
                        result = ApiResult.ErrorResult(message.b(),apiRepository.errorMessageFor(message.b()),null,apiRepository.genericErrorMessageFor(message.b()))
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is mapped the same way as in the certificate branch: code 9999,
                // network text, no stack trace and no report.
                result = ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.context().getString(R.string.network_default_err),
                    null,
                    AppContextHolder.context().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug("inside exception")
                if (!requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !requestStringUrl.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                    DataLakeLogger.logException(AppContextHolder.context(), e)
                }
                // Here, as in every branch, the data-lake report above runs before this mapping.
                // Only the in-app result depends on whether the exception is an IOException.
                result = when (e) {
                    is IOException -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                    else -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context().getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context().getString(R.string.looks_like_prb)
                    )
                }
            }
        }

    }
    // Every path that returns normally emits exactly one value, after whichever branch set result.
    // A collector therefore sees a single success or error per call.
    emit(result)
}

/** Whether the call answered with a 2xx code. */
private fun retrofit2.Response<*>.f(): Boolean = isSuccessful

/** The parsed body of a successful call. */
private fun retrofit2.Response<*>.a(): Any? = body()
