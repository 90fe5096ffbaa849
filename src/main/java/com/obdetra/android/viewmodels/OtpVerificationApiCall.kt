/*
 * Performs one network call for the given ApiEndpoint and emits its outcome as an ApiResult
 * holding BaseResponseNew<VerifyOtpForAlreadyLoginResponse>. A when on type picks the path:
 * city/state and external lookups send a String body and parse the reply directly; the certificate
 * endpoint encrypts the request's data field with AesCipher and no key; every other endpoint
 * encrypts it with a fresh random key, sends that key RSA-encrypted and decrypts the reply with
 * it. Failed statuses, null or empty bodies and exceptions become ErrorResult values, reported to
 * DataLakeLogger apart from 503 replies, cancellations and data-lake endpoints' own exceptions.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder.getContext as context
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Extension on the flow collector, so it runs inside a flow builder or collector scope; it
 * suspends during the repository call and then emits. requestBody must be a String for the fetch
 * and external branches and a BaseRequest for the two encrypted branches. A null or other type
 * fails the cast inside the try and comes back as a 9999 error with the our_engineers_look_err
 * text.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>>.otpVerificationApiCall(
    type: ApiEndpoint,
    repository: ApiRepository,
    requestBody: Any?
) {
    // The repository itself serves as the error-message provider, so ApiRepository has to
    // implement ErrorMessageProvider. ErrorResults that carry an HTTP or internal code take their
    // message from genericErrorMessageFor and their description from errorMessageFor, except the
    // parsed 503 case.
    val errorMessages: ErrorMessages = repository
    // Endpoint path used as the location in each data-lake log entry and compared against the
    // data-lake endpoints before exceptions are reported; it is set once from type and not
    // reassigned in this function.
    var path: String = type.getEndPath()

    // The when is used as an expression: every branch, including each catch, ends in an ApiResult,
    // and that value is emitted once. An exception thrown outside the try blocks, such as from key
    // generation in the default branch, escapes without any emit.
    emit(
        when (type) {

            // Unencrypted path: the body goes out as a String and the reply body is handed to Gson
            // without any decryption step.
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    // Throws when requestBody is not a String; the catch below then yields the
                    // 9999 result with our_engineers_look_err, since a failed cast is not an
                    // IOException.
                    val apiResponseJsonString = repository.apiService.fetchCityState(type, requestBody as String)

                    val response = apiResponseJsonString

                    // isSuccessful is true for codes 200 to 299; a 2xx reply with no body still
                    // ends as an error through the run block below.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Lenient Gson accepts slightly malformed JSON instead of failing; a
                            // new instance is built for each response.
                            val gson = GsonBuilder().setLenient().create()
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds BaseResponseNew with VerifyOtpForAlreadyLoginResponse
                            // inside rather than raw maps. A JSON syntax error here throws and is
                            // handled by the catch as a non-IO failure.
                            val jsonData = gson.fromJson<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(
                                it,
                                object : TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type
                            )
                            AppLogger.logDebug(message = "data === before return $jsonData")

                            // The success result carries the actual 2xx code from the response,
                            // not a fixed 200.
                            ApiResult.SuccessResult(response.code(), jsonData)
                        } ?: run {
                            // A successful status with a null body is reported as code 909099: the
                            // text is logged to the data lake with the endpoint path, and the same
                            // code looks up the texts returned to the caller.
                            val errorMsg = "909099 - Received null body"
                            DataLakeLogger.logScreenError(
                                context(),
                                errorMsg,
                                "",
                                path,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = 909099,
                                message = errorMessages.genericErrorMessageFor(909099),
                                description = errorMessages.errorMessageFor(909099)
                            )
                        }
                    } else {
                        // For example a 404 logs "404 - " followed by the generic text for 404,
                        // then returns ErrorResult(404, ...) with both texts looked up for 404.
                        val errorMsg =
                            response.code().toString() + " - " + errorMessages.genericErrorMessageFor(response.code())
                        DataLakeLogger.logScreenError(
                            context(),
                            errorMsg,
                            "",
                            path,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            message = errorMessages.genericErrorMessageFor(response.code()),
                            description = errorMessages.errorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Failures of the data lake endpoints are not reported back to the data lake
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath()
                        )
                    )
                        DataLakeLogger.logException(context(), e)
                    AppLogger.logDebug(message = "inside exception")

                    // Transport failures such as timeouts or lost connections surface as
                    // IOException and get network_default_err; every other exception gets
                    // our_engineers_look_err. Both use code 9999 with looks_like_prb as the
                    // message.
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.network_default_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.our_engineers_look_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // Three endpoints share one handler through fetchExternal; apart from that service
            // method the handling matches the city/state branch step for step, so a change to one
            // usually needs the same change in the other.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {

                    // Same String-cast rule as the city/state branch: a non-String requestBody
                    // fails here and becomes a 9999 error.
                    val apiResponseJsonString = repository.apiService.fetchExternal(
                        type,
                        requestBody as String
                    )

                    val response = apiResponseJsonString

                    if (response.isSuccessful) {
                        response.body()?.let {
                            val gson = GsonBuilder().setLenient().create()

                            val jsonData = gson.fromJson<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(
                                it,
                                object : TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type
                            )
                            AppLogger.logDebug(message = "data === before return $jsonData")
                            ApiResult.SuccessResult(response.code(), jsonData)
                        } ?: run {
                            val errorMsg = "909099 - Received null body"
                            DataLakeLogger.logScreenError(
                                context(),
                                errorMsg,
                                "",
                                path,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = 909099,
                                message = errorMessages.genericErrorMessageFor(909099),
                                description = errorMessages.errorMessageFor(909099)
                            )
                        }
                    } else {
                        val errorMsg =
                            response.code().toString() + " - " + errorMessages.genericErrorMessageFor(response.code())
                        DataLakeLogger.logScreenError(
                            context(),
                            errorMsg,
                            "",
                            path,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            message = errorMessages.genericErrorMessageFor(response.code()),
                            description = errorMessages.errorMessageFor(response.code())
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The test uses contains, so any path that includes either data-lake end path
                    // is left out of exception reporting, not only exact matches.
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath()
                        )
                    )
                        DataLakeLogger.logException(context(), e)
                    AppLogger.logDebug(message = "inside exception")
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.network_default_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.our_engineers_look_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // Certificate path: the request data is encrypted and the reply decrypted with
            // AesCipher using null in place of a key, and postEncrypted gets null as its third
            // argument, so no random key is generated or sent.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    (requestBody as BaseRequest).run {
                        // Changes the caller's BaseRequest in place: after this line its data
                        // field holds ciphertext, and that object is what postEncrypted
                        // serializes. Passing the same object into another call would encrypt the
                        // already encrypted text again.
                        data = AesCipher.encrypt(data, null)
                    } // change the data field string that will be converted to json

                    val apiResponseJsonString = repository.apiService.postEncrypted(
                        type,
                        requestBody,
                        null
                    )

                    val response = apiResponseJsonString

                    if (response.isSuccessful) {
                        response.body()?.let {
                            // The reply's response field carries the encrypted payload. Decryption
                            // is chosen by comparing path with the certificate endpoint's path:
                            // equal paths use AesCipher.decrypt, any other uses decryptPrefixedIv,
                            // both with a null key.
                            val actualJson = if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                                AesCipher.decrypt(it.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(it.response, null)
                            }
                            AppLogger.logDebug(message = "data === $actualJson")
                            // The "{}" test guards the parse: Gson would turn an empty object into
                            // a BaseResponseNew with unset fields that would pass as success. It
                            // returns 909090 and logs the text below with the endpoint path.
                            if( actualJson == "{}"){
                                val errorMsg = "909090 - Received Empty {} body"
                                DataLakeLogger.logScreenError(
                                    context(),
                                    errorMsg,
                                    "",
                                    path,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    message = errorMessages.genericErrorMessageFor(909090),
                                    description = errorMessages.errorMessageFor(909090)
                                )

                            }
                            else if(actualJson.isEmpty()){
                                // Gson returns null for empty input rather than throwing, so an
                                // empty decrypted string is turned into the same 909090 error
                                // here, differing from the "{}" case only in the logged text.
                                val errorMsg = "909090 - Received Empty body"
                                DataLakeLogger.logScreenError(
                                    context(),
                                    errorMsg,
                                    "",
                                    path,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    message = errorMessages.genericErrorMessageFor(909090),
                                    description = errorMessages.errorMessageFor(909090)
                                )

                            }
                            else {
                                // Only a decrypted, non-empty payload other than "{}" reaches this
                                // parse; a malformed one throws and is handled by the outer catch.
                                val jsonData =
                                    GsonBuilder().setLenient().create().fromJson<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(
                                        actualJson,
                                        object : TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type
                                    )
                                ApiResult.SuccessResult(response.code(), jsonData)
                            }
                        } ?: run {
                            val errorMsg = "909099 - Received null body"
                            DataLakeLogger.logScreenError(
                                context(),
                                errorMsg,
                                "",
                                path,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = 909099,
                                message = errorMessages.genericErrorMessageFor(909099),
                                description = errorMessages.errorMessageFor(909099)
                            )
                        }
                    } else {
                        // A 503 with an error body is parsed as HttpErrorResponse and is not
                        // logged to the data lake; statusDes goes into the second positional
                        // parameter and statusMsg into message. A 503 without an error body falls
                        // to the last else and gets the generic texts, also unlogged.
                        if (response.code() == 503 && response.errorBody() != null) {
                            try {
                                // string() reads the error body stream, so it is consumed here. If
                                // the body is not valid HttpErrorResponse JSON, the inner catch
                                // returns the generic 503 texts instead of letting the outer catch
                                // produce a 9999 result.
                                val errorResponse: HttpErrorResponse =
                                    GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(
                                    response.code(),
                                    errorResponse.statusDes,
                                    message = errorResponse.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    response.code(),
                                    message = errorMessages.genericErrorMessageFor(response.code()),
                                    description = errorMessages.errorMessageFor(response.code())
                                )
                            }
                        } else if (response.code() != 503) {
                            // Every non-503 failure status, for example 401 or 500, is logged as
                            // "<code> - <generic text>" before the result is returned.
                            val errorMsg =
                                response.code().toString() + " - " + errorMessages.genericErrorMessageFor(
                                    response.code()
                                )
                            DataLakeLogger.logScreenError(
                                context(),
                                errorMsg,
                                "",
                                path,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                message = errorMessages.genericErrorMessageFor(response.code()),
                                description = errorMessages.errorMessageFor(response.code())
                            )
                        } else {
                            // Reached only for a 503 whose error body is null.
                            ApiResult.ErrorResult(
                                response.code(),
                                message = errorMessages.genericErrorMessageFor(response.code()),
                                description = errorMessages.errorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Placed before the general Exception handler, because CancellationException
                    // is itself an Exception and the later clause would otherwise take it; it
                    // returns the network_default_err result without printing, debug logging or
                    // data-lake reporting.
                    ApiResult.ErrorResult(
                        9999,
                        context().getString(R.string.network_default_err),
                        message = context().getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath()
                        )
                    )
                        DataLakeLogger.logException(context(), e)

                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.network_default_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.our_engineers_look_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    }
                }

            }

            else -> {
                // Fresh random key for this call only. It is created before the try, so a failure
                // here is not turned into an ErrorResult, and the same value is later used to
                // decrypt the reply.
                val key = CryptoHelper.randomAlphanumeric()
                try {
                    (requestBody as BaseRequest).run {
                        // Encrypts the caller's BaseRequest data in place with the random key, as
                        // in the certificate branch but through CryptoHelper rather than
                        // AesCipher.
                        data = CryptoHelper.encryptAes(data, key)
                    } // change the data field string that will be converted to json
                    // The random key is RSA-encrypted and sent as the third postEncrypted
                    // argument; the plain key is passed only to the local encrypt and decrypt
                    // calls.
                    val equalSign = AesCipher.encryptKeyWithRsa(key)


                    val apiResponseJsonString = repository.apiService.postEncrypted(
                        type,
                        requestBody,
                        equalSign
                    )

                    val response = apiResponseJsonString

                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Non-certificate paths decrypt with decryptPrefixedIv and the key
                            // generated above; a path equal to the certificate endpoint's uses
                            // AesCipher.decrypt with a null key.
                            val actualJson = if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) AesCipher.decrypt(it.response,null) else AesCipher.decryptPrefixedIv(it.response,key)
                            AppLogger.logDebug(message = "data === $actualJson")
                            // Same empty-payload guards as the certificate branch: "{}" and ""
                            // both return 909090 before any parsing.
                            if( actualJson == "{}"){
                                val errorMsg = "909090 - Received Empty {} body"
                                DataLakeLogger.logScreenError(
                                    context(),
                                    errorMsg,
                                    "",
                                    path,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    message = errorMessages.genericErrorMessageFor(909090),
                                    description = errorMessages.errorMessageFor(909090)
                                )

                            }
                            else if(actualJson.isEmpty()){
                                val errorMsg = "909090 - Received Empty body"
                                DataLakeLogger.logScreenError(
                                    context(),
                                    errorMsg,
                                    "",
                                    path,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    message = errorMessages.genericErrorMessageFor(909090),
                                    description = errorMessages.errorMessageFor(909090)
                                )

                            }
                            else {
                                // A Gson error on the decrypted text, for example a truncated
                                // object, throws and ends in the outer catch as a 9999
                                // our_engineers_look_err result.
                                val jsonData =
                                    GsonBuilder().setLenient().create().fromJson<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>(
                                        actualJson,
                                        object : TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>() {}.type
                                    )
                                ApiResult.SuccessResult(response.code(), jsonData)
                            }
                        } ?: run {
                            val errorMsg = "909099 - Received null body"
                            DataLakeLogger.logScreenError(
                                context(),
                                errorMsg,
                                "",
                                path,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = 909099,
                                message = errorMessages.genericErrorMessageFor(909099),
                                description = errorMessages.errorMessageFor(909099)
                            )
                        }
                    } else {
                        // 503 handling mirrors the certificate branch: a parsed error body
                        // supplies statusDes and statusMsg and skips data-lake logging; a parse
                        // failure or missing body gives the generic 503 texts.
                        if (response.code() == 503 && response.errorBody() != null) {
                            try {
                                val errorResponse: HttpErrorResponse =
                                    GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(
                                    response.code(),
                                    errorResponse.statusDes,
                                    message = errorResponse.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    response.code(),
                                    message = errorMessages.genericErrorMessageFor(response.code()),
                                    description = errorMessages.errorMessageFor(response.code())
                                )
                            }
                        } else if (response.code() != 503) {
                            // As in the certificate branch, any other failure status is logged
                            // with its code and generic text before returning.
                            val errorMsg =
                                response.code().toString() + " - " + errorMessages.genericErrorMessageFor(
                                    response.code()
                                )
                            DataLakeLogger.logScreenError(
                                context(),
                                errorMsg,
                                "",
                                path,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.code(),
                                message = errorMessages.genericErrorMessageFor(response.code()),
                                description = errorMessages.errorMessageFor(response.code())
                            )
                        } else {
                            ApiResult.ErrorResult(
                                response.code(),
                                message = errorMessages.genericErrorMessageFor(response.code()),
                                description = errorMessages.errorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Must stay ahead of the Exception clause below; a cancellation yields the
                    // network_default_err result with no data-lake report.
                    ApiResult.ErrorResult(
                        9999,
                        context().getString(R.string.network_default_err),
                        message = context().getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // For a data-lake endpoint the exception is only printed and debug-logged, yet
                    // the caller still receives the 9999 result built below.
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath()
                        )
                    )
                        DataLakeLogger.logException(context(), e)

                    // A failed cast, a Gson parse error or any other non-IO exception reports
                    // our_engineers_look_err; only IOException and its subclasses get
                    // network_default_err.
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.network_default_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999,
                            context().getString(R.string.our_engineers_look_err),
                            message = context().getString(R.string.looks_like_prb)
                        )
                    }
                }

            }
        }
    )
}
