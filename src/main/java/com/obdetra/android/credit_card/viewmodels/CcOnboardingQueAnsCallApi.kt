/*
 * Runs one onboarding request for the given endpoint and emits its outcome as a single ApiResult
 * on the flow. The when picks one of four paths: city/state and the three external lookups send a
 * String request and parse the reply body directly; the public certificate endpoint encrypts with
 * null as the key and sends no wrapped key; every other endpoint gets a random AES key that is
 * RSA-wrapped, sent with the request and then used to decrypt the reply. All paths parse into
 * BaseResponseNew<CcOnboardingQueAnsResponse> and share one error scheme: 909099 for a null body,
 * 909090 for an empty or {} payload, the HTTP code for a non-success reply and 9999 for
 * exceptions. Cancellation is rethrown, so nothing is emitted then.
 */
package com.obdetra.android.credit_card.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcOnboardingQueAnsResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * request must be a String for the city/state and external branches and a BaseRequest for the
 * rest; a wrong type throws ClassCastException inside the branch's try and is emitted as a 9999
 * error.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<CcOnboardingQueAnsResponse>>>.callApi(
    apiEndpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
) {

    // emit wraps the whole when, so it runs once, after the chosen branch has produced its result;
    // the only exception that escapes a branch is cancellation, and then no result is emitted.
    return emit(
        when (apiEndpoint) {
            // This branch sends the request unencrypted and never reads errorBody, so a 503 here
            // gets the same generic handling as any other failing code.
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    // The request string is sent as is, with no encryption and no key header.
                    val fetchCityStateResponse = repository.apiService.fetchCityState(apiEndpoint, request=request as String)
                    if (fetchCityStateResponse.isSuccessful) {
                        // A null body becomes 909099; a body Gson cannot read throws and is
                        // emitted as 9999 through the catch below.
                        val data = fetchCityStateResponse.body()

                        if (data != null) {
                            // The TypeToken keeps the generic arguments so Gson can build the
                            // nested response type; a plain class token would lose
                            // CcOnboardingQueAnsResponse.
                            val typeToken = object : TypeToken<BaseResponseNew<CcOnboardingQueAnsResponse>>() {}.type
                            val customGson = GsonBuilder().setLenient().create()
                            val baseResponse = customGson.fromJson<BaseResponseNew<CcOnboardingQueAnsResponse>>(data, typeToken)
                            AppLogger.instance.logDebug("data === before return $baseResponse")

                            // Success carries the HTTP code, not any status field inside the body,
                            // so the collector still has to inspect baseResponse for business
                            // errors.
                            ApiResult.SuccessResult(fetchCityStateResponse.code(), baseResponse)

                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909099 - Received null body",
                                "",
                                apiEndpoint.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Every non-success code is logged to the data lake with the repository's
                        // message for that code before being emitted.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "${fetchCityStateResponse.code()} - ${repository.errorMessageFor(fetchCityStateResponse.code())}",
                            "",
                            apiEndpoint.endPath,
                            null
                        )
                        // All three fields come from the repository lookups, e.g. a 404 gives
                        // ErrorResult(404, errorMessageFor(404), message =
                        // genericErrorMessageFor(404)).
                        ApiResult.ErrorResult(
                            fetchCityStateResponse.code(),
                            repository.errorMessageFor(fetchCityStateResponse.code()),
                            message = repository.genericErrorMessageFor((fetchCityStateResponse.code()))
                        )
                    }
                } catch (exception: Exception) {
                    // CancellationException extends Exception, so this single handler has to
                    // rethrow it first or the collector's coroutine would keep running after
                    // cancellation.
                    if (exception is CancellationException) throw exception
                    exception.printStackTrace()
                    // The empty branch means paths that contain either data lake endpoint path
                    // skip the data lake report, so a failed data lake send is not reported
                    // through the data lake again; other endpoints are reported.
                    if(apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)){

                    }else{
                        DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                    }
                    AppLogger.instance.logDebug("inside exception")
                    // IOException covers network failures such as timeouts and dropped
                    // connections; both cases use code 9999 and differ only in the string resource
                    // chosen.
                    if (exception is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    }

                }

            }
            // These three endpoints share one path and differ only in the apiEndpoint handed to
            // fetchExternal; replies go through the same parse and error mapping as city/state.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    // As with city/state, the String request is sent unencrypted and no key is
                    // generated.
                    val ifscResponse = repository.apiService.fetchExternal(apiEndpoint, request=request as String)
                    if (ifscResponse.isSuccessful) {
                        val data = ifscResponse.body()

                        if (data != null) {
                            val typeToken = object : TypeToken<BaseResponseNew<CcOnboardingQueAnsResponse>>() {}.type
                            val customGson = GsonBuilder().setLenient().create()
                            val baseResponse = customGson.fromJson<BaseResponseNew<CcOnboardingQueAnsResponse>>(data, typeToken)
                            AppLogger.instance.logDebug("data === before return $baseResponse")

                            // The HTTP code is emitted with the parsed body even when that body
                            // describes a failure of its own.
                            ApiResult.SuccessResult(ifscResponse.code(), baseResponse)

                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909099 - Received null body",
                                "",
                                apiEndpoint.endPath,
                                null
                            )
                            // A successful status with no body is still an error, coded 909099 and
                            // logged before emitting.
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "${ifscResponse.code()} - ${repository.errorMessageFor(ifscResponse.code())}",
                            "",
                            apiEndpoint.endPath,
                            null
                        )
                        // Non-success codes, 503 included, are mapped through the repository
                        // lookups here without reading the error body.
                        ApiResult.ErrorResult(
                            ifscResponse.code(),
                            repository.errorMessageFor(ifscResponse.code()),
                            message = repository.genericErrorMessageFor((ifscResponse.code()))
                        )
                    }
                } catch (exception: Exception) {
                    // Cancellation is rethrown before any logging, so a cancelled lookup leaves no
                    // data lake entry and emits nothing.
                    if (exception is CancellationException) throw exception
                    exception.printStackTrace()
                    if(apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)){

                    }else{
                        DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                    }
                    AppLogger.instance.logDebug("inside exception")
                    // The choice of message depends only on whether the exception is an
                    // IOException; the endpoint makes no difference.
                    if (exception is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    }

                }

            }
            // The certificate request passes null as the key to both encrypt and postEncrypted, so
            // no random key is made and no wrapped key is sent, unlike the default branch.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                val isEncrypted = true
                // The caller's BaseRequest is changed in place: after this line its data holds the
                // encrypted form.
                val baseRequest = request as BaseRequest
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val response = repository.apiService.postEncrypted(apiEndpoint, baseRequest, null)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        val decryptedResponse: String
                        if (isEncrypted) {
                            if(apiEndpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath){
                                // The certificate reply is read with AesCipher.decrypt and a null
                                // key, the counterpart of the AesCipher.encrypt call used for the
                                // request.
                                decryptedResponse = AesCipher.decrypt(data.response, null)
                            }else{
                                decryptedResponse = AesCipher.decryptPrefixedIv(data.response, null)
                            }
                        } else {
                            decryptedResponse = data.response
                        }

                        AppLogger.instance.logDebug("data === $decryptedResponse")
                        // {} is tested before emptiness; both give 909090, and a {} reply is
                        // rejected although it would parse.
                        if (decryptedResponse == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty {} body",
                                "",
                                apiEndpoint.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        }else{
                            if(decryptedResponse.isEmpty()){
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "909090 - Received Empty body",
                                    "",
                                    apiEndpoint.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            }else{
                                val typeToken = object : TypeToken<BaseResponseNew<CcOnboardingQueAnsResponse>>() {}.type
                                val customGson = GsonBuilder().setLenient().create()
                                // Lenient Gson tolerates loosely formed JSON; text it still cannot
                                // read throws and is emitted as 9999 by the handler below.
                                val baseResponse = customGson.fromJson<BaseResponseNew<CcOnboardingQueAnsResponse>>(decryptedResponse, typeToken)


                                // The emitted code is the HTTP status, e.g. 200, whatever status
                                // the parsed body itself reports.
                                ApiResult.SuccessResult(response.code(), baseResponse)
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "909099 - Received null body",
                            "",
                            apiEndpoint.endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // 503 is the only non-success code whose error body is read, so the server's
                    // own texts can reach the user; this path writes no data lake entry, while
                    // every other failing code is logged.
                    if (response.code() == 503) {
                        // Without an error body there is nothing to parse, so the repository's
                        // messages for 503 are used.
                        if (response.errorBody() == null) {
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            try {
                                // errorBody().string() consumes the body stream, so it is read
                                // once here. If the text is empty, Gson returns null and reading
                                // statusDes throws; the inner catch then falls back to the
                                // repository messages.
                                val errorResponse = GsonBuilder().setLenient().create().fromJson(
                                    response.errorBody()
                                        ?.string(), HttpErrorResponse::class.java
                                )
                                // The server's statusDes fills the second argument and statusMsg
                                // the message, the same slots the repository lookups fill
                                // elsewhere.
                                ApiResult.ErrorResult(
                                    response.code(),
                                    errorResponse.statusDes,
                                    message = errorResponse.statusMsg
                                )
                            } catch (exp: Exception) {
                                // A malformed error body is printed but not sent to the data lake,
                                // and the code stays 503.
                                exp.printStackTrace()
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    } else {
                        // Any other failing code is logged with its repository message and emitted
                        // with the repository texts for that code.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            apiEndpoint.endPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor((response.code()))
                        )
                    }

                }
            } catch (exception: CancellationException) {
                // On the JVM, coroutine cancellation is this same exception type, so it is caught
                // here and rethrown without printing or data lake logging. This clause must stay
                // before the general Exception clause or cancellation would be logged as a failure.
                // The first two branches have no such clause, so their Exception handler rethrows it.
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppLogger.instance.logDebug("inside exception")
                // Same data lake exclusion as the other branches: failures on paths containing the
                // data lake endpoints are printed but not reported.
                if(apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)){

                }else{
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                }

                // Both outcomes carry 9999, so the collector can tell a network failure from other
                // errors only by the texts.
                if (exception is IOException) {
                    ApiResult.ErrorResult(
                        9999,
                        description = AppContextHolder.getAppContext()
                            .getString(R.string.network_default_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ApiResult.ErrorResult(
                        9999,
                        description = AppContextHolder.getAppContext()
                            .getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                    )
                }

            }

            else -> {
                // A new random key for each call; the same value must encrypt the outgoing data
                // and decrypt the reply, so it lives for the whole branch.
                val encredential = CryptoHelper.randomString()
                try {
                    val isEncrypted = true
                    // The cast throws for a non-BaseRequest, which the generic handler below emits
                    // as 9999; the object's data is then overwritten in place with cipher text.
                    val baseRequest = request as BaseRequest
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, encredential)
                    // The key travels only in RSA-wrapped form, passed alongside the encrypted
                    // request.
                    val response = repository.apiService.postEncrypted(apiEndpoint, baseRequest, AesCipher.encryptKeyWithRsa(encredential))
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null) {

                            val decryptedResponse: String
                            if (isEncrypted) {
                                // Only an endpoint whose path equals the certificate path uses the
                                // unkeyed decrypt here; every other path is decrypted with this
                                // call's key in the IV-prefixed format.
                                if(apiEndpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath){
                                    decryptedResponse = AesCipher.decrypt(data.response, null)
                                }else{
                                    decryptedResponse = AesCipher.decryptPrefixedIv(data.response, encredential)
                                }
                            } else {
                                decryptedResponse = data.response
                            }

                            AppLogger.instance.logDebug("data === $decryptedResponse")
                            // A decrypted {} counts as no data, e.g. that reply yields
                            // ErrorResult(909090, ...) rather than a parsed empty response.
                            if (decryptedResponse == "{}") {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    apiEndpoint.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    message = repository.genericErrorMessageFor(909090)
                                )
                            }else{
                                // An empty decrypted string is rejected before Gson, which would
                                // otherwise return null for it.
                                if(decryptedResponse.isEmpty()){
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getAppContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        apiEndpoint.endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                }else{
                                    // The TypeToken keeps the nested generic type so the body
                                    // parses into CcOnboardingQueAnsResponse rather than a plain
                                    // map.
                                    val typeToken = object : TypeToken<BaseResponseNew<CcOnboardingQueAnsResponse>>() {}.type
                                    val customGson = GsonBuilder().setLenient().create()
                                    val baseResponse = customGson.fromJson<BaseResponseNew<CcOnboardingQueAnsResponse>>(decryptedResponse, typeToken)


                                    // The HTTP code is kept, e.g. 200, while any business status
                                    // stays inside baseResponse for the collector to check.
                                    ApiResult.SuccessResult(response.code(), baseResponse)
                                }
                            }
                        } else {
                            // A successful reply without a body is logged and emitted as 909099,
                            // the same mapping the other branches use.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909099 - Received null body",
                                "",
                                apiEndpoint.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // As in the certificate branch, only 503 reads the error body; it is not
                        // logged to the data lake, while all other codes are.
                        if (response.code() == 503) {
                            if (response.errorBody() == null) {
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            } else {
                                // Reading the error body consumes it; an empty or unreadable body
                                // throws here and falls back to the repository messages for 503.
                                try {
                                    val errorResponse = GsonBuilder().setLenient().create().fromJson(
                                        response.errorBody()
                                            ?.string(), HttpErrorResponse::class.java
                                    )
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        errorResponse.statusDes,
                                        message = errorResponse.statusMsg
                                    )
                                } catch (exp: Exception) {
                                    exp.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        repository.errorMessageFor(response.code()),
                                        message = repository.genericErrorMessageFor(response.code())
                                    )
                                }
                            }
                        } else {
                            // Every other non-success code is logged, then emitted with the
                            // repository messages for that code.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                apiEndpoint.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor((response.code()))
                            )
                        }

                    }
                } catch (exception: CancellationException) {
                    // Rethrown before the general handler, so a cancelled request is neither
                    // printed nor reported, and no result is emitted.
                    throw exception
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    AppLogger.instance.logDebug("inside exception")
                    // Paths containing either data lake endpoint path skip the report, so a
                    // failing data lake send does not trigger another data lake call.
                    if(apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)){

                    }else{
                        DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
                    }
                    // An IOException gets the network message; every other exception, including a
                    // failed cast or parse, gets the generic one, both under 9999.
                    if (exception is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    }

                }
            }
        }
    )
}
