/*
 * Calls one backend endpoint, turns whatever happens into a single ApiResult wrapping
 * BaseResponseNew<CustomerLoanBody>, and emits it to the given flow collector. The endpoint picks
 * one of four paths. Three external lookups and FETCH_CITY_STATE get plain JSON.
 * GET_PUBLIC_CERTIFICATE encrypts and decrypts with AesCipher and a null key. Every other endpoint
 * encrypts with a fresh random key, sends that key RSA-encrypted as the uuid argument, and
 * decrypts the reply with it. Every branch, including its catch blocks, assigns apiResult, and
 * emission happens once after the when ends. Error text comes from apiRepository for HTTP and
 * sentinel codes, and from string resources for thrown exceptions.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CustomerLoanBody
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import retrofit2.Response

/**
 * Suspends on the service call and on emit. bodyParam must be a String for the first two branches
 * and a BaseRequest for the rest. Every such cast sits inside a try, so a wrong type becomes a
 * ClassCastException and ends as a 9999 result carrying our_engineers_look_err.
 */
suspend fun callApi(
    collector: FlowCollector<ApiResult<BaseResponseNew<CustomerLoanBody>>>,
    apiEnd: ApiEndpoint,
    apiRepository: ApiRepository,
    bodyParam: Any?,
) {
    // Declared without an initializer and assigned once in each of the first three branches; the
    // last branch uses bodyParam directly.
    val updatedParam: Any?
    val response: Response<*>
    // A var because success, HTTP-error, sentinel and catch blocks each assign it on their own
    // path, and the emit at the end reads whichever value was set.
    var apiResult: ApiResult<BaseResponseNew<CustomerLoanBody>>
    when (apiEnd) {
        // These three endpoints go through fetchExternal with the raw String parameter and expect
        // the response body to be a JsonElement.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            updatedParam = bodyParam
            // Kept outside the try so the catch block can test it against the data-lake endpoint
            // paths.
            val endPath = apiEnd.endPath
            try {
                // The String cast is inside the try, so a non-String bodyParam is reported through
                // the generic catch instead of escaping the function.
                response = apiRepository.apiService.fetchExternal(apiEnd, updatedParam as String)

                if (response.isSuccessful) {
                    // If the body is not an JsonElement, the cast throws ClassCastException and the
                    // generic catch handles it. A missing body stays null and leads to the 909099
                    // result.
                    val data = response.body() as JsonElement?
                    if (data != null) {
                        // An anonymous TypeToken subclass keeps the generic arguments at runtime,
                        // so Gson builds CustomerLoanBody objects rather than untyped maps for the
                        // nested body.
                        val type = object : TypeToken<BaseResponseNew<CustomerLoanBody>>() {}.type
                        // A lenient Gson is built on every call; it accepts some malformed JSON
                        // that a strict parser would reject with JsonSyntaxException.
                        val gson = GsonBuilder().setLenient().create()
                        val customerData: BaseResponseNew<CustomerLoanBody> =
                            gson.fromJson<BaseResponseNew<CustomerLoanBody>>(data, type)
                        // Logs the whole parsed object at debug level, including any customer
                        // fields it holds.
                        AppLogger.logDebug(message = "data === before return $customerData")
                        // The real HTTP status, for example 200, is kept as the result code.
                        apiResult = ApiResult.SuccessResult(
                            code = response.code(),
                            data = customerData
                        )
                    } else {
                        // Retrofit leaves body() null when a successful response has no content,
                        // for example a 204; such a reply is logged and mapped to the fixed code
                        // 909099.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "909099 - Received null body", "",
                            endPath, null
                        )
                        // The sentinel code is resolved through the same two repository lookups as
                        // real HTTP codes, so its wording comes from apiRepository.
                        apiResult = ApiResult.ErrorResult(
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }

                } else {
                    // A non-2xx status is logged as "<code> - <repository message>", for example
                    // "404 - ...", and then returned with that same code.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context(),
                        "${response.code()} - ${
                            apiRepository.errorMessageFor(
                                response.code()
                            )
                        }", "", endPath, null
                    )
                    apiResult = ApiResult.ErrorResult(
                        code = response.code(),
                        description = apiRepository.errorMessageFor(response.code()),
                        message = apiRepository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                // The stack trace is printed before any filtering, so every caught exception
                // reaches the console.
                e.printStackTrace()
                // Exceptions go to DataLakeLogger.logException unless endPath contains either
                // data-lake endpoint path. For those paths the stack trace is still printed.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )) {
                    DataLakeLogger.logException(AppContextHolder.context(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                // IOException and its subclasses, such as a socket timeout, map to
                // network_default_err. Anything else, such as a cast failure or a Gson parse
                // error, maps to our_engineers_look_err. Both use code 9999 and looks_like_prb as
                // the message.
                apiResult = if (e is IOException)
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.network_default_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
            }
        }

        // Same flow as the external lookups, but the request goes through fetchCityState; non-2xx
        // statuses, 503 included, are not parsed for an error body.
        ApiEndpoint.FETCH_CITY_STATE -> {
            updatedParam = bodyParam

            // Captured before the try for use by the data-lake filter in the catch block.
            val endPath = apiEnd.endPath

            try {
                response = apiRepository.apiService
                    .fetchCityState(apiEnd, request = updatedParam as String)

                if (response.isSuccessful()) {
                    // A body that is not a JsonElement fails this cast and ends in the generic
                    // catch as a 9999 result.
                    val data = response.body() as JsonElement?
                    if (data != null) {
                        val type = object : TypeToken<BaseResponseNew<CustomerLoanBody>>() {}.type
                        val gson = GsonBuilder().setLenient().create()
                        val customerData: BaseResponseNew<CustomerLoanBody> =
                            gson.fromJson<BaseResponseNew<CustomerLoanBody>>(data, type)
                        AppLogger.logDebug(message = "data === before return $customerData")
                        apiResult = ApiResult.SuccessResult(
                            code = response.code(),
                            data = customerData
                        )
                    } else {
                        // A successful response with no body is logged and mapped to 909099, as in
                        // the branch above.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "909099 - Received null body", "",
                            endPath, null
                        )
                        apiResult = ApiResult.ErrorResult(
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // The non-2xx status is logged with its repository text before being returned
                    // unchanged as the result code.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context(),
                        "${response.code()} - ${
                            apiRepository.errorMessageFor(
                                response.code()
                            )
                        }", "",
                        endPath, null
                    )
                    apiResult = ApiResult.ErrorResult(
                        code = response.code(),
                        description = apiRepository.errorMessageFor(response.code()),
                        message = apiRepository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                // Exception handling matches the first branch: console trace, filtered data-lake
                // logging, then 9999 with text chosen by IOException or not.
                e.printStackTrace()
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )) {
                    DataLakeLogger.logException(AppContextHolder.context(), e)
                }
                AppLogger.logDebug(message = "inside exception")
                apiResult = if (e is IOException)
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.network_default_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
            }
        }

        // The payload is encrypted and the reply decrypted by AesCipher with a null key, and no
        // key is passed as uuid, so this request does not depend on a per-call random key.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            updatedParam = bodyParam
            val endPath = apiEnd.endPath
            // Inside the try, bodyParam must be a BaseRequest. Its data field is overwritten in
            // place with ciphertext, so the caller's request object no longer holds the plain data
            // after this call.
            try {

                (updatedParam as BaseRequest).data =
                    AesCipher.encrypt(updatedParam.data, null)
                response = apiRepository.apiService
                    .postEncrypted(apiEnd, request = updatedParam, uuid = null)

                if (response.isSuccessful()) {
                    // The successful body is expected to be an EncryptedResponse whose response
                    // field holds the ciphertext.
                    val encryptedResponse = response.body() as EncryptedResponse?
                    if (encryptedResponse != null) {
                        val dec = AesCipher.decrypt(encryptedResponse.response, null)
                        AppLogger.logDebug(message = "data === $dec")
                        // The "{}" check runs first, then the empty-string check. Both give 909090
                        // but log different messages. A reply such as " {}" with extra whitespace
                        // matches neither and goes on to Gson.
                        if (dec == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context(),
                                "909090 - Received Empty {} body", "",
                                endPath, null
                            )
                            apiResult = ApiResult.ErrorResult(
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )
                        } else if (dec.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context(),
                                "909090 - Received Empty body", "",
                                endPath, null
                            )
                            apiResult = ApiResult.ErrorResult(
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )
                        } else {
                            // Only a non-empty decrypted string other than "{}" reaches the
                            // parser; a Gson failure here becomes a 9999 result through the outer
                            // catch.
                            val type =
                                object : TypeToken<BaseResponseNew<CustomerLoanBody>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val customerData: BaseResponseNew<CustomerLoanBody> =
                                gson.fromJson<BaseResponseNew<CustomerLoanBody>>(dec, type)
                            apiResult = ApiResult.SuccessResult(
                                code = response.code(),
                                data = customerData
                            )
                        }
                    } else {
                        // A null EncryptedResponse gives the same 909099 result as a null JSON
                        // body in the plain branches.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "909099 - Received null body", "",
                            endPath, null
                        )
                        apiResult = ApiResult.ErrorResult(
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // A 503 may carry an error body with the status message and description
                    if (response.code() == 503) {
                        // A 503 without an error body gets the repository's text for 503. No 503
                        // response in this branch is sent to DataLakeLogger.
                        if (response.errorBody() == null) {
                            apiResult = ApiResult.ErrorResult(
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            // errorBody().string() reads the body stream, which can be consumed
                            // only once. Gson returns null for empty text, so reading statusDes
                            // then throws a NullPointerException. That, like a JSON error, falls
                            // to the inner catch and gives the repository's text for 503.
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val apiError = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                                // Server-supplied statusDes and statusMsg replace the repository
                                // text, while the code stays 503.
                                apiResult = ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = apiError.statusDes,
                                    message = apiError.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                apiResult = ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = apiRepository.errorMessageFor(response.code()),
                                    message = apiRepository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "${response.code()} - ${
                                apiRepository.errorMessageFor(
                                    response.code()
                                )
                            }", "",
                            endPath, null
                        )
                        apiResult = ApiResult.ErrorResult(
                            code = response.code(),
                            description = apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Listed before the generic catch because CancellationException extends
                // IllegalStateException. Here it gives 9999 with network_default_err and is
                // neither printed nor logged, and the function still goes on to emit.
                apiResult = ApiResult.ErrorResult(
                    code = 9999,
                    description = AppContextHolder.context().getString(R.string.network_default_err),
                    message = AppContextHolder.context().getString(R.string.looks_like_prb)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // The data-lake filter and the IOException split work as in the plain branches.
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )) {
                    DataLakeLogger.logException(AppContextHolder.context(), ex)
                }
                apiResult = if (ex is IOException)
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.network_default_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
            }

        }

        else -> {
            // A fresh random string per call is the AES key for this request and for decrypting
            // its reply, so it must stay the same value between the two steps.
            val rand = CryptoHelper.randomString()

            val endPath = apiEnd.endPath

            // The cast and the in-place overwrite of bodyParam.data sit inside the try, so a
            // non-BaseRequest parameter ends as a 9999 result.
            try {

                (bodyParam as BaseRequest).data =
                    CryptoHelper.encryptAes(bodyParam.data, rand)
                // The random key is encrypted with RSA and passed as the uuid argument of
                // postEncrypted, alongside the body encrypted under that same key.
                val header = AesCipher.encryptKeyWithRsa(rand)
                response = apiRepository.apiService
                    .postEncrypted(apiEnd, request = bodyParam, uuid = header)

                if (response.isSuccessful()) {
                    val encryptedResponse = response.body() as EncryptedResponse?
                    if (encryptedResponse != null) {
                        // The ciphertext is decrypted with the same rand that encrypted the
                        // request, via decryptPrefixedIv.
                        val dec =
                            if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(
                                encryptedResponse.response, null
                            ) else AesCipher.decryptPrefixedIv(encryptedResponse.response, rand)
                        AppLogger.logDebug(message = "data === $dec")
                        // Empty results are handled as in the certificate branch: "{}" and "" both
                        // give 909090 with different log messages.
                        if (dec == "{}") {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context(),
                                "909090 - Received Empty {} body", "",
                                endPath, null
                            )
                            apiResult = ApiResult.ErrorResult(
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )
                        } else if (dec.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context(),
                                "909090 - Received Empty body", "",
                                endPath, null
                            )
                            apiResult = ApiResult.ErrorResult(
                                code = 909090,
                                description = apiRepository.errorMessageFor(909090),
                                message = apiRepository.genericErrorMessageFor(909090)
                            )
                        } else {
                            // The decrypted JSON is parsed into the same generic type as every
                            // other branch, so callers receive one result shape.
                            val type =
                                object : TypeToken<BaseResponseNew<CustomerLoanBody>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val customerData: BaseResponseNew<CustomerLoanBody> =
                                gson.fromJson<BaseResponseNew<CustomerLoanBody>>(dec, type)
                            apiResult = ApiResult.SuccessResult(
                                code = response.code(),
                                data = customerData
                            )
                        }
                    } else {
                        // A successful response with no EncryptedResponse body is logged and
                        // mapped to 909099.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "909099 - Received null body", "",
                            endPath, null
                        )
                        apiResult = ApiResult.ErrorResult(
                            code = 909099,
                            description = apiRepository.errorMessageFor(909099),
                            message = apiRepository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // A 503 may carry an error body with the status message and description
                    if (response.code() == 503) {
                        // A 503 is never sent to DataLakeLogger; without an error body it falls
                        // back to the repository's text for 503.
                        if (response.errorBody() == null) {
                            apiResult = ApiResult.ErrorResult(
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            // Any failure while reading or parsing the error body, a null parse
                            // result included, falls back to the repository's text with code 503.
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val apiError = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                                apiResult = ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = apiError.statusDes,
                                    message = apiError.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                apiResult = ApiResult.ErrorResult(
                                    code = response.code(),
                                    description = apiRepository.errorMessageFor(response.code()),
                                    message = apiRepository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    } else {
                        // All other non-2xx statuses are logged with the repository text and
                        // returned with their own code.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "${response.code()} - ${
                                apiRepository.errorMessageFor(
                                    response.code()
                                )
                            }", "",
                            endPath, null
                        )
                        apiResult = ApiResult.ErrorResult(
                            code = response.code(),
                            description = apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Caught ahead of the generic handler so cancellation gives the network message
                // without a stack trace or data-lake report.
                apiResult = ApiResult.ErrorResult(
                    code = 9999,
                    description = AppContextHolder.context().getString(R.string.network_default_err),
                    message = AppContextHolder.context().getString(R.string.looks_like_prb)
                )
            } catch (ex: Exception) {
                // Non-cancellation exceptions, including a failure in encryption or key wrapping,
                // are printed, filtered for data-lake logging and split by IOException as
                // elsewhere.
                ex.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                        ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                    )) {
                    DataLakeLogger.logException(AppContextHolder.context(), ex)
                }
                apiResult = if (ex is IOException)
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.network_default_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        code = 9999,
                        description = AppContextHolder.context()
                            .getString(R.string.our_engineers_look_err),
                        message = AppContextHolder.context()
                            .getString(R.string.looks_like_prb)
                    )
            }

        }
    }
    // The single emission for this call. It suspends until the collector accepts the value, and an
    // exception from the collector is not caught here.
    collector.emit(apiResult)
}
