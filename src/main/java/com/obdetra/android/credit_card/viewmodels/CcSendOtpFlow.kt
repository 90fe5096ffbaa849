/*
 * Performs one network call for an ApiEndpoint and emits a single ApiResult wrapping
 * BaseResponseNew<CcSendOTPResponse>, choosing how the request travels by endpoint. The city-state
 * lookup and the IFSC, place and geocoder lookups send a plain String and parse the reply
 * directly. The public-certificate call encrypts its BaseRequest through AesCipher with a null
 * key, and every other endpoint encrypts with a fresh random key that it sends RSA-encrypted and
 * then uses to decrypt the reply. All branches map outcomes onto the same codes: the HTTP code for
 * a failed response, 909099 for a null body, 909090 for an empty decrypted body and 9999 for a
 * thrown exception. Because the flow is cold, each collection repeats the request.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcSendOTPResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import network.ApiResult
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

/**
 * Keeps no fields, so every call to invoke builds an independent flow; invoke is not declared
 * operator, so callers must name it.
 */
internal class CcSendOtpFlow() {

    /**
     * data is unchecked: the first two branches cast it to String and the rest to BaseRequest, and
     * a wrong type throws ClassCastException inside the try, returning a 9999 error with the
     * our_engineers_look_err message because it is not an IOException.
     */
    fun <T> invoke(
        endpoint: ApiEndpoint,
        appRepository: ApiRepository,
        data: T,
    ) = flow<ApiResult<BaseResponseNew<CcSendOTPResponse>>> {
        // The whole when is the argument to one emit, so every path must evaluate to an ApiResult;
        // failures come back as Error values, and only rethrown cancellations and exceptions
        // outside a try escape to the collector.
        emit(
            when (endpoint) {
                // Sends data as a plain String: neither the request is encrypted nor the reply
                // decrypted.
                ApiEndpoint.FETCH_CITY_STATE -> {
                    try {
                        val result =
                            appRepository.apiService.fetchCityState(endpoint, data as String)

                        // A response that is not successful skips parsing and is reported under
                        // its own HTTP code in the else further down.
                        if (result.isSuccessful) {
                            when (val body = result.body()) {
                                // A successful response with no body is still reported as an
                                // error, 909099, and the logged text names the cause.
                                null -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getAppContext(),
                                        "909099 - " + "Received null body",
                                        "",
                                        endpoint.endPath,
                                        null
                                    )
                                    val errorMsg: String =
                                        appRepository.errorMessageFor(909099)
                                    val errorDes: String =
                                        appRepository.genericErrorMessageFor(909099)
                                    ApiResult.Error(909099, errorMsg, null, errorDes)
                                }

                                else -> {
                                    // Parses with a lenient Gson, so loosely formed JSON is
                                    // accepted; a body that still cannot be parsed throws into the
                                    // catch below and becomes a 9999 error.
                                    val responseData: BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse> =
                                        GsonBuilder().setLenient().create().fromJson(
                                            body,
                                            object :
                                                TypeToken<BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse>>() {}.type
                                        )
                                    AppLogger.logDebug(message = "data === before return $responseData")
                                    // Success carries the HTTP code, not the statusCode inside the
                                    // body; callers read that from the parsed response.
                                    ApiResult.Success(
                                        result.code(),
                                        responseData
                                    )
                                }
                            }
                        } else {
                            // The log line joins the code with the repository's message for it, so
                            // a 404 is logged as "404 - " followed by errorMessageFor(404), and
                            // the same 404 is returned in the Error.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "${result.code()} - " + appRepository.errorMessageFor(result.code()),
                                "",
                                endpoint.endPath,
                                null
                            )
                            val errorMsg: String =
                                appRepository.errorMessageFor(result.code())
                            val errorDes: String =
                                appRepository.genericErrorMessageFor(result.code())
                            ApiResult.Error(result.code(), errorMsg, null, errorDes)
                        }
                    } catch (ex: Exception) {
                        // Catches every Exception from the cast, the call and the parse, so none
                        // of them escapes the flow from this branch.
                        ex.printStackTrace()
                        // The endpoint's path is compared by prefix with the two data-lake
                        // endpoints; a failing data-lake send is therefore not reported through
                        // DataLakeLogger itself.
                        if ((!endpoint.endPath.startsWith(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpoint.endPath.startsWith(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            ))
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), ex)
                        }
                        AppLogger.logDebug(message = "inside exception")
                        val errorMsg: String
                        val erroDes: String
                        // Only the headline depends on the exception type: an IOException gets
                        // network_default_err and anything else our_engineers_look_err, while the
                        // description is looks_like_prb either way.
                        if (ex is IOException) {
                            errorMsg = AppContextHolder.getAppContext().getString(R.string.network_default_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        } else {
                            errorMsg =
                                AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        }
                        // 9999 is returned for every thrown exception, whatever its type, so
                        // callers cannot tell a network failure from a parse failure by the code
                        // alone.
                        ApiResult.Error(9999, errorMsg, data = null, erroDes)
                    }
                }

                // The IFSC and the two Google lookups share this path: a String request through
                // fetchExternal, parsed like the city-state reply, with failures coded the same
                // way.
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    try {
                        val result =
                            appRepository.apiService.fetchExternal(endpoint, data as String)

                        // As in the city-state branch, only a successful response reaches the body
                        // check and the parse.
                        if (result.isSuccessful) {
                            when (val body = result.body()) {
                                null -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getAppContext(),
                                        "909099 - " + "Received null body",
                                        "",
                                        endpoint.endPath,
                                        null
                                    )
                                    val errorMsg: String =
                                        appRepository.errorMessageFor(909099)
                                    val errorDes: String =
                                        appRepository.genericErrorMessageFor(909099)
                                    // Uses the same 909099 code and messages as every other branch
                                    // for a body that is missing.
                                    ApiResult.Error(909099, errorMsg, null, errorDes)
                                }

                                else -> {
                                    // A parse failure here also throws into the catch and becomes
                                    // a 9999 error.
                                    val responseData: BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse> =
                                        GsonBuilder().setLenient().create().fromJson(
                                            body,
                                            object :
                                                TypeToken<BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse>>() {}.type
                                        )
                                    AppLogger.logDebug(message = "data === before return $responseData")
                                    ApiResult.Success(
                                        result.code(),
                                        responseData
                                    )
                                }
                            }
                        } else {
                            // Non-successful responses are logged and returned under their own
                            // code; these lookups do not treat 503 separately.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "${result.code()} - " + appRepository.errorMessageFor(result.code()),
                                "",
                                endpoint.endPath,
                                null
                            )
                            val errorMsg: String =
                                appRepository.errorMessageFor(result.code())
                            val errorDes: String =
                                appRepository.genericErrorMessageFor(result.code())
                            ApiResult.Error(result.code(), errorMsg, null, errorDes)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // The same data-lake exclusion as above; none of the endpoints named in
                        // this branch are data-lake endpoints.
                        if ((!endpoint.endPath.startsWith(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpoint.endPath.startsWith(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            ))
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), ex)
                        }
                        AppLogger.logDebug(message = "inside exception")
                        val errorMsg: String
                        val erroDes: String
                        if (ex is IOException) {
                            errorMsg = AppContextHolder.getAppContext().getString(R.string.network_default_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        } else {
                            errorMsg =
                                AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        }
                        // A thrown exception returns the same 9999 error as in the city-state
                        // branch.
                        ApiResult.Error(9999, errorMsg, data = null, erroDes)
                    }
                }

                // Encrypts with AesCipher and a null key and sends no uuid, unlike the default
                // branch, which generates its own key and sends it RSA-encrypted.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    try {
                        // Replaces data on the caller's BaseRequest in place, so afterwards that
                        // object holds the encrypted text; collecting again with the same object
                        // would encrypt it a second time.
                        val modifiedData = data as BaseRequest
                        modifiedData.data = AesCipher.encrypt(
                            modifiedData.data,
                            null
                        )

                        // uuid is null, so no encrypted key goes with this request.
                        val result = appRepository.apiService.postEncrypted(
                            endpoint = endpoint,
                            request = modifiedData,
                            uuid = null
                        )
                        if (result.isSuccessful) {
                            // The reply's response field is decrypted with the same null-key form
                            // used to encrypt the request.
                            when (val body = result.body()) {
                                null -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getAppContext(),
                                        "909099 - " + "Received null body",
                                        "",
                                        endpoint.endPath,
                                        null
                                    )
                                    val errorMsg: String =
                                        appRepository.errorMessageFor(909099)
                                    val errorDes: String =
                                        appRepository.genericErrorMessageFor(909099)
                                    ApiResult.Error(909099, errorMsg, null, errorDes)
                                }

                                else -> {
                                    // Decrypt response data
                                    val responseData =
                                        AesCipher.decrypt(
                                            body.response,
                                            null
                                        )
                                    AppLogger.logDebug(message = "data === $responseData")

                                    // The "{}" test runs before the empty test; both return
                                    // 909090, and only the logged text tells the two apart.
                                    if (responseData == "{}") {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getAppContext(),
                                            "909090 - " + "Received Empty {} body",
                                            "",
                                            endpoint.endPath,
                                            null
                                        )

                                        val errorMsg: String =
                                            appRepository.errorMessageFor(909090)
                                        val errorDes: String =
                                            appRepository.genericErrorMessageFor(909090)
                                        ApiResult.Error(909090, errorMsg, null, errorDes)

                                    } else if (responseData.isEmpty()) {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getAppContext(),
                                            "909090 - " + "Received Empty body",
                                            "",
                                            endpoint.endPath,
                                            null
                                        )
                                        val errorMsg =
                                            appRepository.errorMessageFor(909090)
                                        val errorDes = appRepository.genericErrorMessageFor(909090)
                                        ApiResult.Error(909090, errorMsg, null, errorDes)
                                    } else {
                                        // Reached only when the decrypted text is neither "{}" nor
                                        // empty; a decrypt or parse failure throws into the catch
                                        // and becomes 9999.
                                        val response: BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse> =
                                            GsonBuilder().setLenient().create()
                                                .fromJson(
                                                    responseData,
                                                    object :
                                                        TypeToken<BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse>>() {}.type
                                                )

                                        // As in the plain branches, the HTTP code goes into
                                        // Success and the body's own statusCode stays inside the
                                        // response.
                                        ApiResult.Success(result.code(), response)
                                    }
                                }
                            }
                        } else {
                            // A 503 is the only failure whose error body is read, and unlike other
                            // failures it is not logged to DataLakeLogger.
                            if (result.code() == 503) {
                                // A 503 error body carries the status message and description
                                if (result.errorBody() != null) {
                                    try {
                                        // Parsing happens inside its own try, so an unreadable
                                        // error body falls back to the repository's messages
                                        // instead of reaching the outer catch.
                                        val error: HttpErrorResponse =
                                            GsonBuilder().setLenient().create().fromJson(
                                                result.errorBody()?.string(),
                                                HttpErrorResponse::class.java
                                            )
                                        // statusDes goes in the message position and statusMsg in
                                        // the description position: a 503 body
                                        // {"statusMsg":"A","statusDes":"B"} gives Error(503, "B",
                                        // null, "A").
                                        ApiResult.Error(
                                            result.code(),
                                            error.statusDes,
                                            null,
                                            error.statusMsg
                                        )
                                    } catch (e: Exception) {
                                        // A 503 error body that cannot be parsed ends with the
                                        // same repository messages as a 503 with no error body.
                                        e.printStackTrace()
                                        val errorMsg: String =
                                            appRepository.errorMessageFor(result.code())
                                        val errorDes: String =
                                            appRepository.genericErrorMessageFor(result.code())
                                        ApiResult.Error(result.code(), errorMsg, null, errorDes)
                                    }
                                } else {
                                    val errorMsg: String =
                                        appRepository.errorMessageFor(result.code())
                                    val errorDes: String =
                                        appRepository.genericErrorMessageFor(result.code())
                                    ApiResult.Error(result.code(), errorMsg, null, errorDes)
                                }
                            } else {
                                // Every other failed code is logged and returned with the
                                // repository's messages for that code.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "${result.code()} - " + appRepository.errorMessageFor(result.code()),
                                    "",
                                    endpoint.endPath,
                                    null
                                )
                                val errorMsg: String =
                                    appRepository.errorMessageFor(result.code())
                                val errorDes: String =
                                    appRepository.genericErrorMessageFor(result.code())
                                ApiResult.Error(result.code(), errorMsg, null, errorDes)
                            }
                        }
                    } catch (ex: CancellationException) {
                        // Rethrowing lets coroutine cancellation stop the collector instead of
                        // being turned into a 9999 error; this clause must stay before the
                        // Exception clause, since the first matching catch wins.
                        throw ex
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        AppLogger.logDebug(message = "inside exception")
                        // Checked the same way here, though this branch only ever serves the
                        // certificate endpoint.
                        if ((!endpoint.endPath.startsWith(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpoint.endPath.startsWith(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            ))
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), ex)
                        }
                        val errorMsg: String
                        val erroDes: String
                        if (ex is IOException) {
                            errorMsg = AppContextHolder.getAppContext().getString(R.string.network_default_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        } else {
                            errorMsg =
                                AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        }
                        ApiResult.Error(9999, errorMsg, data = null, erroDes)
                    }
                }

                else -> {
                    // A fresh key is made on every collection; it sits outside the try, so a
                    // failure while making it is not turned into an Error and reaches the
                    // collector.
                    val aesKeyBase: String =
                        CryptoHelper.randomString()
                    try {
                        val modifiedData: BaseRequest = data as BaseRequest
                        // Encrypts the payload with the per-call key, again overwriting the
                        // caller's BaseRequest.
                        modifiedData.data = CryptoHelper.encryptAes(modifiedData.data, aesKeyBase)

                        // The key travels RSA-encrypted as the uuid argument, and the reply below
                        // is decrypted with the same aesKeyBase, so a reply only matches the
                        // collection that sent its request.
                        val apiKey: String? =
                            AesCipher.encryptKeyWithRsa(aesKeyBase)

                        val result = appRepository.apiService.postEncrypted(
                            endpoint = endpoint,
                            request = modifiedData,
                            uuid = apiKey
                        )
                        // The outcome handling from here on follows the certificate branch, apart
                        // from how the reply is decrypted.
                        if (result.isSuccessful) {
                            when (val body = result.body()) {
                                null -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getAppContext(),
                                        "909099 - " + "Received null body",
                                        "",
                                        endpoint.endPath,
                                        null
                                    )
                                    val errorMsg: String =
                                        appRepository.errorMessageFor(909099)
                                    val errorDes: String =
                                        appRepository.genericErrorMessageFor(909099)
                                    ApiResult.Error(909099, errorMsg, null, errorDes)
                                }

                                else -> {
                                    // Decrypt response data
                                    val responseData =
                                        AesCipher.decryptPrefixedIv(
                                            body.response,
                                            aesKeyBase
                                        )
                                    AppLogger.logDebug(message = "data === $responseData")

                                    // As before, "{}" is tested before emptiness and both map to
                                    // 909090 with different log text.
                                    if (responseData == "{}") {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getAppContext(),
                                            "909090 - " + "Received Empty {} body",
                                            "",
                                            endpoint.endPath,
                                            null
                                        )

                                        val errorMsg: String =
                                            appRepository.errorMessageFor(909090)
                                        val errorDes: String =
                                            appRepository.genericErrorMessageFor(909090)
                                        ApiResult.Error(909090, errorMsg, null, errorDes)

                                    } else if (responseData.isEmpty()) {
                                        DataLakeLogger.logScreenError(
                                            AppContextHolder.getAppContext(),
                                            "909090 - " + "Received Empty body",
                                            "",
                                            endpoint.endPath,
                                            null
                                        )
                                        val errorMsg =
                                            appRepository.errorMessageFor(909090)
                                        val errorDes = appRepository.genericErrorMessageFor(909090)
                                        ApiResult.Error(909090, errorMsg, null, errorDes)
                                    } else {
                                        // A reply that fails to decrypt or parse throws into the
                                        // catch below and becomes 9999.
                                        val response: BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse> =
                                            GsonBuilder().setLenient().create()
                                                .fromJson(
                                                    responseData,
                                                    object :
                                                        TypeToken<BaseResponseNew<com.obdetra.android.credit_card.models.responses.CcSendOTPResponse>>() {}.type
                                                )

                                        ApiResult.Success(result.code(), response)
                                    }
                                }
                            }
                        } else {
                            // 503 gets the same error-body handling as in the certificate branch,
                            // again without a DataLakeLogger entry.
                            if (result.code() == 503) {
                                // A 503 error body carries the status message and description
                                if (result.errorBody() != null) {
                                    try {
                                        val error: HttpErrorResponse =
                                            GsonBuilder().setLenient().create().fromJson(
                                                result.errorBody()?.string(),
                                                HttpErrorResponse::class.java
                                            )
                                        // Same argument order as before: statusDes as the message,
                                        // statusMsg as the description.
                                        ApiResult.Error(
                                            result.code(),
                                            error.statusDes,
                                            null,
                                            error.statusMsg
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        val errorMsg: String =
                                            appRepository.errorMessageFor(result.code())
                                        val errorDes: String =
                                            appRepository.genericErrorMessageFor(result.code())
                                        ApiResult.Error(result.code(), errorMsg, null, errorDes)
                                    }
                                } else {
                                    val errorMsg: String =
                                        appRepository.errorMessageFor(result.code())
                                    val errorDes: String =
                                        appRepository.genericErrorMessageFor(result.code())
                                    ApiResult.Error(result.code(), errorMsg, null, errorDes)
                                }
                            } else {
                                // Any other failed code is logged and returned under that code.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getAppContext(),
                                    "${result.code()} - " + appRepository.errorMessageFor(result.code()),
                                    "",
                                    endpoint.endPath,
                                    null
                                )
                                val errorMsg: String =
                                    appRepository.errorMessageFor(result.code())
                                val errorDes: String =
                                    appRepository.genericErrorMessageFor(result.code())
                                ApiResult.Error(result.code(), errorMsg, null, errorDes)
                            }
                        }
                    } catch (ex: CancellationException) {
                        // Kept ahead of the general catch for the same reason as in the
                        // certificate branch.
                        throw ex
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        AppLogger.logDebug(message = "inside exception")
                        // This is the branch the data-lake endpoints reach, since they are not
                        // named above, so this check is where their own failures are kept out of
                        // DataLakeLogger.
                        if ((!endpoint.endPath.startsWith(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpoint.endPath.startsWith(
                                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                            ))
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), ex)
                        }
                        val errorMsg: String
                        val erroDes: String
                        // Same split as the other branches: only the headline changes with the
                        // exception type.
                        if (ex is IOException) {
                            errorMsg = AppContextHolder.getAppContext().getString(R.string.network_default_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        } else {
                            errorMsg =
                                AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err)
                            erroDes = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        }
                        // Any exception inside the try, including a cast, encryption, decryption
                        // or parse failure, ends here with code 9999.
                        ApiResult.Error(9999, errorMsg, data = null, erroDes)
                    }
                }
            }
        )
    }
}
