/*
 * Sends one network request chosen by an ApiEndpoint and turns its outcome into a single ApiResult
 * carrying a BaseResponseNew<NachStatusBody>, which is emitted to a flow collector. fetchResult
 * picks one of four paths by endpoint: a plain-text call for FETCH_CITY_STATE, a plain-text
 * external call for the IFSC, place and geocoder endpoints, an encrypted post with null keys for
 * GET_PUBLIC_CERTIFICATE, and an encrypted post with a fresh per-call key for every other
 * endpoint. Each path parses a successful body with a lenient Gson and maps null or empty bodies,
 * failing status codes and exceptions to ErrorResult values whose texts come from ApiRepository or
 * string resources. Most failures are also reported through DataLakeLogger. The exceptions are the
 * 503 path, the CancellationException catches, and exceptions from calls whose path contains a
 * data-lake send path.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.NachStatusBody
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds what one call needs: the endpoint that selects the path, the repository whose apiService
 * performs the request and whose errorMessageFor and genericErrorMessageFor supply error texts,
 * and an untyped request. The request must be a String for FETCH_CITY_STATE,
 * FETCH_IFSC_CODE_DETAILS, GOOGLE_PLACE_API and GOOGLE_GEOCODER_API, and a BaseRequest for every
 * other endpoint. A mismatched type throws ClassCastException inside the try, and that ends in a
 * 9999 ErrorResult with the our_engineers_look_err text.
 */
class NachStatusApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any
) {


    /**
     * Lets the object be called like a function inside a flow builder, with one emission per call.
     * Failures that the branches handle become ErrorResult values, so the collector normally still
     * gets a value. Anything thrown outside the try blocks, such as from
     * CryptoHelper.randomString, propagates instead, and nothing is emitted.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<BaseResponseNew<NachStatusBody>>>
    ) {
        // fetchResult runs to completion before emit, so the collector only ever receives the
        // final result, never a loading or partial state.
        collector.emit(fetchResult())
    }

    /**
     * Every branch returns from inside the when. Outcomes: a success with a parseable body gives
     * SuccessResult(code, data). A null body gives 909099. Empty decrypted text gives 909090, on
     * the encrypted paths only. Other failing statuses keep the server's status code, and
     * exceptions give 9999.
     */
    private suspend fun fetchResult(): ApiResult<BaseResponseNew<NachStatusBody>> {

        // Dispatch is on the enum constant. The endPath string is only used for log entries, the
        // data-lake exclusion in the catch, and the choice of decrypt method.
        when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                // The inner when has only an else arm, so it always runs that arm; its subject
                // binds apiName for the logging and catch below.
                return when (val apiName: String = endpoint.endPath) {
                    else -> {
                        try {
                            // The cast of request to String happens inside the try, so a
                            // BaseRequest passed for this endpoint is caught below rather than
                            // crashing the caller.
                            val response = repository.apiService.fetchCityState(
                                endpoint = endpoint,
                                request = request as String
                            )
                            // A failing status skips parsing and goes straight to the error arm,
                            // which logs and returns that same status code.
                            if (response.isSuccessful()) {
                                val body = response.body()
                                // A successful status can still arrive without a body; that case
                                // is reported as 909099 instead of being handed to Gson.
                                if (body != null) {
                                    // Lenient mode lets Gson accept JSON that is not strictly well
                                    // formed, such as unquoted names, instead of throwing at once.
                                    val gson = GsonBuilder()
                                        .setLenient()
                                        .create()

                                    // The anonymous TypeToken subclass keeps the full generic type
                                    // BaseResponseNew<NachStatusBody>, which a plain class literal
                                    // would lose to erasure, so the nested body is built as
                                    // NachStatusBody rather than a generic map.
                                    val str: Type = object :
                                        TypeToken<BaseResponseNew<NachStatusBody>>() {}.type
                                    // A syntax error while parsing throws into the catch below as
                                    // a non-IO exception, which gives 9999 with the
                                    // our_engineers_look_err text.
                                    val data = gson.fromJson<BaseResponseNew<NachStatusBody>>(
                                        body,
                                        str
                                    )

                                    // The whole parsed object goes to the debug log in its string
                                    // form.
                                    AppLogger.logDebug(message = "data === before return " + data)
                                    // The result keeps whatever status code counted as success,
                                    // not a fixed value.
                                    SuccessResult(response.code(), data)
                                } else {
                                    // Every DataLakeLogger report in this class passes an empty
                                    // screenName and a null eventValue; only apiName and the error
                                    // text identify the call.
                                    DataLakeLogger.logScreenError(
                                        context = AppContextHolder.getContext(),
                                        error = "909099 - Received null body",
                                        screenName = "",
                                        apiName = apiName,
                                        eventValue = null
                                    )
                                    // Both texts are looked up in the repository by the same code
                                    // 909099, so the messages registered there decide what the
                                    // user sees for a missing body.
                                    ErrorResult(
                                        909099,
                                        repository.errorMessageFor(909099),
                                        message = repository.genericErrorMessageFor(909099)
                                    )
                                }
                            } else {
                                // Worked example: a 404 response logs the text "404 - " followed
                                // by errorMessageFor(404), then returns ErrorResult with code 404
                                // and the repository's two texts for 404.
                                DataLakeLogger.logScreenError(
                                    context = AppContextHolder.getContext(),
                                    error = "${response.code()} - ${
                                        repository.errorMessageFor(response.code())
                                    }",
                                    screenName = "",
                                    apiName = apiName,
                                    eventValue = null
                                )
                                ErrorResult(
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // Exceptions from calls whose path contains either data-lake send path
                            // are not passed to DataLakeLogger.logException; all other exceptions
                            // are reported.
                            if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            )
                                DataLakeLogger.logException(AppContextHolder.getContext(), ex)
                            AppLogger.logDebug(message = "inside exception")
                            // IOException gets the network_default_err description, and every
                            // other type, including cast and parse errors, gets
                            // our_engineers_look_err. Both use code 9999 and the looks_like_prb
                            // message. This branch has no separate CancellationException catch, so
                            // a cancellation also lands here, is reported, and gets the
                            // our_engineers_look_err text.
                            if (ex is IOException)
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext().getString(R.string.network_default_err),
                                    message = AppContextHolder.getContext()
                                        .getString(R.string.looks_like_prb)
                                )
                            else
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                                    message = AppContextHolder.getContext()
                                        .getString(R.string.looks_like_prb)
                                )
                        }
                    }
                }
            }

            // These three endpoints share one arm, so any change here affects all of them. The
            // steps match the FETCH_CITY_STATE branch except that the call goes through
            // apiService.fetchExternal.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                // As above, the when has only an else arm and exists to bind apiName for logging
                // and the catch.
                return when (val apiName: String = endpoint.endPath) {
                    else -> {
                        try {
                            // The String cast of request is inside the try, so a wrong request
                            // type becomes a 9999 ErrorResult.
                            val response = repository.apiService.fetchExternal(
                                endpoint = endpoint,
                                request = request as String
                            )
                            // Only a successful status reaches the parse; every other status is
                            // logged and mapped through the repository by its own code.
                            if (response.isSuccessful()) {
                                val body = response.body()
                                // A missing body on a successful status is reported as 909099
                                // before any parsing.
                                if (body != null) {
                                    // Lenient parsing is used again so loosely formed external
                                    // JSON does not throw at once.
                                    val gson = GsonBuilder()
                                        .setLenient()
                                        .create()

                                    // The same generic TypeToken is used here, so the external
                                    // response must still fit the BaseResponseNew<NachStatusBody>
                                    // shape. Fields that do not match are simply left unset by
                                    // Gson.
                                    val str: Type = object :
                                        TypeToken<BaseResponseNew<NachStatusBody>>() {}.type
                                    val data = gson.fromJson<BaseResponseNew<NachStatusBody>>(
                                        body,
                                        str
                                    )

                                    // Debug-logs the parsed object before returning it.
                                    AppLogger.logDebug(message = "data === before return " + data)
                                    SuccessResult(response.code(), data)
                                } else {
                                    // The null-body report uses the fixed text "909099 - Received
                                    // null body" with the endpoint's path as apiName.
                                    DataLakeLogger.logScreenError(
                                        context = AppContextHolder.getContext(),
                                        error = "909099 - Received null body",
                                        screenName = "",
                                        apiName = apiName,
                                        eventValue = null
                                    )
                                    // The description and message both come from the repository
                                    // for 909099.
                                    ErrorResult(
                                        909099,
                                        repository.errorMessageFor(909099),
                                        message = repository.genericErrorMessageFor(909099)
                                    )
                                }
                            } else {
                                // The log text joins the status code and errorMessageFor of that
                                // code, for example "500 - " plus errorMessageFor(500).
                                DataLakeLogger.logScreenError(
                                    context = AppContextHolder.getContext(),
                                    error = "${response.code()} - ${
                                        repository.errorMessageFor(response.code())
                                    }",
                                    screenName = "",
                                    apiName = apiName,
                                    eventValue = null
                                )
                                // The returned ErrorResult keeps the server's status code and both
                                // repository texts for it.
                                ErrorResult(
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // The data-lake paths are matched by substring, so any endpoint path
                            // containing one of them is also excluded from exception reporting.
                            if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            )
                                DataLakeLogger.logException(AppContextHolder.getContext(), ex)
                            AppLogger.logDebug(message = "inside exception")
                            // The choice between the network text and the generic text rests only
                            // on whether the exception is an IOException.
                            if (ex is IOException)
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext().getString(R.string.network_default_err),
                                    message = AppContextHolder.getContext()
                                        .getString(R.string.looks_like_prb)
                                )
                            else
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                                    message = AppContextHolder.getContext()
                                        .getString(R.string.looks_like_prb)
                                )
                        }
                    }
                }
            }

            // Encrypted post whose AesCipher calls all receive null as their key, and the third
            // postEncrypted argument is also null.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                // apiName is read before the try so that both catch blocks can use it for the
                // data-lake exclusion.
                val apiName: String = endpoint.endPath
                // The try covers the cast, the encryption, the request and the parsing, so a
                // failure in any of them becomes an ErrorResult.
                return try {

                    when (apiName) {
                        else -> {
                            // The cast returns the caller's own BaseRequest, and its data field is
                            // overwritten in place. After the call, the caller's object holds the
                            // encrypted text, and calling again with the same object encrypts that
                            // text once more.
                            val baseRequest = request as BaseRequest
                            baseRequest.data = AesCipher.encrypt(baseRequest.data, null)

                            // isEncrypted is set to true, so the response text always goes through
                            // a decrypt call before parsing.
                            val isEncrypted = true
                            // The third argument is the key sent with the request. This path
                            // passes null, while the default branch passes its encrypted per-call
                            // key.
                            repository.apiService.postEncrypted(
                                endpoint = endpoint,
                                baseRequest,
                                null
                            ).let { response ->
                                when {
                                    // A successful status leads to decryption and parsing; all
                                    // other statuses go to the code-based arm further down.
                                    response.isSuccessful() -> {
                                        val body = response.body()
                                        // The body is an object whose response field holds the
                                        // encrypted text; a null body object gives 909099 without
                                        // any decryption attempt.
                                        if (body != null) {
                                            val furtherDecryption =
                                                if (isEncrypted) {
                                                    // On this branch apiName always equals the
                                                    // certificate path, so this test is false and
                                                    // AesCipher.decrypt with a null key is always used.
                                                    if (apiName != ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                                                        AesCipher.decryptPrefixedIv(
                                                            body.response,
                                                            null
                                                        )
                                                    else AesCipher.decrypt(body.response, null)
                                                } else body.response
                                            // Debug-logs the full decrypted text.
                                            AppLogger.logDebug(message = "data === " + furtherDecryption)
                                            // "{}" is tested first and logged as "Received Empty
                                            // {} body", and an empty string is logged as "Received
                                            // Empty body"; both return 909090. Any other text,
                                            // such as a JSON object with fields, goes to Gson.
                                            when {
                                                furtherDecryption == "{}" -> {
                                                    DataLakeLogger.logScreenError(
                                                        context = AppContextHolder.getContext(),
                                                        error = "909090 - Received Empty {} body",
                                                        screenName = "",
                                                        apiName = apiName,
                                                        eventValue = null
                                                    )
                                                    ErrorResult(
                                                        909090,
                                                        repository.errorMessageFor(909090),
                                                        message = repository.genericErrorMessageFor(909090)
                                                    )
                                                }

                                                furtherDecryption.isEmpty() -> {
                                                    DataLakeLogger.logScreenError(
                                                        context = AppContextHolder.getContext(),
                                                        error = "909090 - Received Empty body",
                                                        screenName = "",
                                                        apiName = apiName,
                                                        eventValue = null
                                                    )
                                                    ErrorResult(
                                                        909090,
                                                        repository.errorMessageFor(909090),
                                                        message = repository.genericErrorMessageFor(909090)
                                                    )
                                                }

                                                else -> {
                                                    // A lenient Gson is built again for the decrypted
                                                    // text, so loosely formed JSON after decryption is
                                                    // still accepted.
                                                    val gson = GsonBuilder()
                                                        .setLenient()
                                                        .create()

                                                    // The generic TypeToken keeps the NachStatusBody
                                                    // type for the nested body, as on the plain-text
                                                    // paths.
                                                    val str: Type =
                                                        object : TypeToken<BaseResponseNew<NachStatusBody>>() {}.type
                                                    // A parse error here throws to the outer catch and
                                                    // becomes 9999 with the our_engineers_look_err text.
                                                    SuccessResult(
                                                        response.code(),
                                                        gson.fromJson<BaseResponseNew<NachStatusBody>>(
                                                            furtherDecryption,
                                                            str
                                                        )
                                                    )
                                                }
                                            }
                                        } else {
                                            // A successful status with no body object is logged as
                                            // a null body and returns 909099.
                                            DataLakeLogger.logScreenError(
                                                context = AppContextHolder.getContext(),
                                                error = "909099 - Received null body",
                                                screenName = "",
                                                apiName = apiName,
                                                eventValue = null
                                            )
                                            ErrorResult(
                                                909099,
                                                repository.errorMessageFor(909099),
                                                message = repository.genericErrorMessageFor(909099)
                                            )
                                        }
                                    }

                                    else -> {
                                        // Only 503 gets special handling: its error body is read
                                        // for server-supplied texts and nothing is sent to
                                        // DataLakeLogger. Every other failing status is logged and
                                        // mapped through the repository.
                                        when (response.code()) {
                                            503 -> {
                                                // The let runs only when an error body exists. When
                                                // it is null, the elvis run block returns the
                                                // repository texts for 503.
                                                response.errorBody()?.let {
                                                    try {
                                                        val gson = GsonBuilder()
                                                            .setLenient()
                                                            .create()
                                                        // An error body that cannot be read or parsed into
                                                        // HttpErrorResponse throws into the inner catch and
                                                        // falls back to the repository texts for 503.
                                                        val responses: HttpErrorResponse =
                                                            gson.fromJson(
                                                                response.errorBody()?.string(),
                                                                HttpErrorResponse::class.java
                                                            )

                                                        // The server's statusDes becomes the description and
                                                        // statusMsg becomes the message, so for a parsed 503
                                                        // the server controls both texts shown.
                                                        ErrorResult(
                                                            code = response.code(),
                                                            description = responses.statusDes,
                                                            message = responses.statusMsg
                                                        )

                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                        // The fallback uses the same repository lookups as
                                                        // any other failing status, keyed by 503.
                                                        ErrorResult(
                                                            code = response.code(),
                                                            description = repository.errorMessageFor(
                                                                response.code()
                                                            ),
                                                            message = repository.genericErrorMessageFor(
                                                                response.code()
                                                            )
                                                        )
                                                    }
                                                } ?: kotlin.run {
                                                    // Reached only when errorBody() returned null.
                                                    ErrorResult(
                                                        code = response.code(),
                                                        description = repository.errorMessageFor(
                                                            response.code()
                                                        ),
                                                        message = repository.genericErrorMessageFor(
                                                            response.code()
                                                        )
                                                    )
                                                }
                                            }

                                            else -> {
                                                // Worked example: a 401 logs "401 - " followed by
                                                // errorMessageFor(401), then returns code 401 with
                                                // the repository's two texts for it.
                                                DataLakeLogger.logScreenError(
                                                    context = AppContextHolder.getContext(),
                                                    error = "${response.code()} - ${
                                                        repository.errorMessageFor(response.code())
                                                    }",
                                                    screenName = "",
                                                    apiName = apiName,
                                                    eventValue = null
                                                )
                                                ErrorResult(
                                                    code = response.code(),
                                                    description = repository.errorMessageFor(
                                                        response.code()
                                                    ),
                                                    message = repository.genericErrorMessageFor(
                                                        response.code()
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (ex: CancellationException) {
                    // This catch comes before the general Exception catch. On the JVM, the
                    // coroutine library's CancellationException is this same class, so a
                    // cancellation during this call ends in a 9999 result with the network texts
                    // instead of being rethrown, and it is not reported to DataLakeLogger.
                    ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } catch (ex: Exception) {
                    // Any other exception is printed and written to the debug log before being
                    // mapped.
                    ex.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // As on the other paths, calls whose path contains a data-lake send path skip
                    // DataLakeLogger.logException.
                    if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    )
                        DataLakeLogger.logException(AppContextHolder.getContext(), ex)
                    // IOException gets network_default_err; everything else, including cast,
                    // cipher and parse errors, gets our_engineers_look_err, with code 9999 and the
                    // looks_like_prb message either way.
                    if (ex is IOException)
                        ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    else
                        ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                }
            }

            else -> {
                // Default path for every endpoint not named above: an encrypted post with a key
                // made fresh for each call.
                val apiName: String = endpoint.endPath
                // The key is generated outside the try, so an exception here escapes fetchResult
                // and invoke emits nothing. The same key encrypts the request data and decrypts
                // the response, so it must stay unchanged for the whole call.
                val randomSecretKey = CryptoHelper.randomString()

                return try {
                    when (apiName) {
                        else -> {
                            // The cast to BaseRequest is inside the try, so a String request for
                            // this endpoint becomes a 9999 ErrorResult.
                            val baseRequest= request as BaseRequest
                            // The caller's BaseRequest.data is replaced in place with its
                            // encryption under the per-call key, as on the certificate path.
                            baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomSecretKey)

                            // The per-call key is passed through AesCipher.encryptKeyWithRsa, and
                            // that result, not the raw key string, is sent as the third argument.
                            val key = AesCipher.encryptKeyWithRsa(randomSecretKey)
                            val isEncrypted = true
                            // The request carries both the encrypted data and the encrypted key,
                            // so the receiving side has what it needs to read the data and to
                            // encrypt its reply.
                            repository.apiService.postEncrypted(
                                endpoint = endpoint,
                                baseRequest,
                                key
                            ).let { response ->
                                when {
                                    // A successful status leads to decryption with the per-call
                                    // key; any other status goes to the code-based arm below.
                                    response.isSuccessful() -> {
                                        val body = response.body()
                                        // A null body object gives 909099 before any decryption is
                                        // tried.
                                        if (body != null) {
                                            val furtherDecryption =
                                                if (isEncrypted) {
                                                    // For any path other than the certificate path, the
                                                    // response is decrypted with decryptPrefixedIv and
                                                    // the same randomSecretKey. If an endpoint here
                                                    // shared the certificate path, decrypt with a null
                                                    // key would be used instead.
                                                    if (apiName != ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                                                        AesCipher.decryptPrefixedIv(
                                                            body.response,
                                                            randomSecretKey
                                                        )
                                                    else AesCipher.decrypt(body.response, null)
                                                } else body.response
                                            // Debug-logs the full decrypted text.
                                            AppLogger.logDebug(message = "data === " + furtherDecryption)
                                            // These are the same checks as on the certificate
                                            // path: "{}" and the empty string both return 909090,
                                            // with different log texts.
                                            when {
                                                furtherDecryption == "{}" -> {
                                                    DataLakeLogger.logScreenError(
                                                        context = AppContextHolder.getContext(),
                                                        error = "909090 - Received Empty {} body",
                                                        screenName = "",
                                                        apiName = apiName,
                                                        eventValue = null
                                                    )
                                                    ErrorResult(
                                                        909090,
                                                        repository.errorMessageFor(909090),
                                                        message = repository.genericErrorMessageFor(909090)
                                                    )
                                                }

                                                furtherDecryption.isEmpty() -> {
                                                    DataLakeLogger.logScreenError(
                                                        context = AppContextHolder.getContext(),
                                                        error = "909090 - Received Empty body",
                                                        screenName = "",
                                                        apiName = apiName,
                                                        eventValue = null
                                                    )
                                                    ErrorResult(
                                                        909090,
                                                        repository.errorMessageFor(909090),
                                                        message = repository.genericErrorMessageFor(909090)
                                                    )
                                                }

                                                else -> {
                                                    // The decrypted text is parsed with a lenient Gson,
                                                    // so loosely formed JSON is still accepted.
                                                    val gson = GsonBuilder()
                                                        .setLenient()
                                                        .create()

                                                    // The TypeToken keeps the generic body type so the
                                                    // data arrives as NachStatusBody.
                                                    val str: Type = object :
                                                        TypeToken<BaseResponseNew<NachStatusBody>>() {}.type
                                                    // A parse error here throws to the outer catch and
                                                    // returns 9999 with the our_engineers_look_err text.
                                                    SuccessResult(
                                                        response.code(),
                                                        gson.fromJson<BaseResponseNew<NachStatusBody>>(
                                                            furtherDecryption,
                                                            str
                                                        )
                                                    )
                                                }
                                            }
                                        } else {
                                            // A successful status with no body object is logged
                                            // with the null-body text and apiName.
                                            DataLakeLogger.logScreenError(
                                                context = AppContextHolder.getContext(),
                                                error = "909099 - Received null body",
                                                screenName = "",
                                                apiName = apiName,
                                                eventValue = null
                                            )
                                            // The texts for 909099 come from the repository.
                                            ErrorResult(
                                                909099,
                                                repository.errorMessageFor(909099),
                                                message = repository.genericErrorMessageFor(909099)
                                            )
                                        }
                                    }

                                    else -> {
                                        // 503 is handled without a DataLakeLogger report, using
                                        // the server's error texts when they parse. Every other
                                        // failing status is logged and mapped by its own code.
                                        when (response.code()) {
                                            503 -> {
                                                // When errorBody() is null, this block is skipped
                                                // and the run block below supplies the repository
                                                // texts.
                                                response.errorBody()?.let {
                                                    try {
                                                        val gson = GsonBuilder()
                                                            .setLenient()
                                                            .create()
                                                        // A missing or unparseable HttpErrorResponse throws
                                                        // here and is handled by the inner catch, not the
                                                        // outer one.
                                                        val responses: HttpErrorResponse =
                                                            gson.fromJson(
                                                                response.errorBody()?.string(),
                                                                HttpErrorResponse::class.java
                                                            )

                                                        // For a parsed 503, the description is statusDes and
                                                        // the message is statusMsg, both taken from the
                                                        // server.
                                                        ErrorResult(
                                                            code = response.code(),
                                                            description = responses.statusDes,
                                                            message = responses.statusMsg
                                                        )

                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                        // The fallback uses errorMessageFor and
                                                        // genericErrorMessageFor keyed by 503.
                                                        ErrorResult(
                                                            code = response.code(),
                                                            description = repository.errorMessageFor(
                                                                response.code()
                                                            ),
                                                            message = repository.genericErrorMessageFor(
                                                                response.code()
                                                            )
                                                        )
                                                    }
                                                } ?: kotlin.run {
                                                    // Reached when the 503 response has no error body.
                                                    ErrorResult(
                                                        code = response.code(),
                                                        description = repository.errorMessageFor(
                                                            response.code()
                                                        ),
                                                        message = repository.genericErrorMessageFor(
                                                            response.code()
                                                        )
                                                    )
                                                }
                                            }

                                            else -> {
                                                // Worked example: a 500 logs "500 - " followed by
                                                // errorMessageFor(500), then returns code 500 with
                                                // both repository texts.
                                                DataLakeLogger.logScreenError(
                                                    context = AppContextHolder.getContext(),
                                                    error = "${response.code()} - ${
                                                        repository.errorMessageFor(response.code())
                                                    }",
                                                    screenName = "",
                                                    apiName = apiName,
                                                    eventValue = null
                                                )
                                                // The result keeps the server's status code so
                                                // callers can act on the exact failure.
                                                ErrorResult(
                                                    code = response.code(),
                                                    description = repository.errorMessageFor(
                                                        response.code()
                                                    ),
                                                    message = repository.genericErrorMessageFor(
                                                        response.code()
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (ex: CancellationException) {
                    // Cancellation during this call is returned as a 9999 ErrorResult with the
                    // network texts. It is not printed or reported to DataLakeLogger.
                    ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } catch (ex: Exception) {
                    // Other exceptions are printed and written to the debug log before being
                    // mapped.
                    ex.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // Exceptions from calls whose path contains a data-lake send path are not
                    // reported to DataLakeLogger.logException.
                    if (!apiName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !apiName.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    )
                        DataLakeLogger.logException(AppContextHolder.getContext(), ex)
                    // IOException maps to network_default_err and all other types map to
                    // our_engineers_look_err, with code 9999 and the looks_like_prb message in
                    // both cases.
                    if (ex is IOException)
                        ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    else
                        ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                }
            }
        }
    }
}
