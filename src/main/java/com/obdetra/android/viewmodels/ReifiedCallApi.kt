/*
 * Turns one API call into one ApiResult for a flow collector, and picks the transport by endpoint.
 * The city/state lookup and the external lookups send a plain string and parse a JSON body
 * directly. The certificate endpoint and every other endpoint send a BaseRequest whose data is
 * AES-encrypted, then read an EncryptedResponse that is decrypted before Gson parses it. The
 * branches map failures the same way: a non-success status, a null body or an empty decrypted body
 * becomes an ErrorResult with texts from the repository, most of them also logged to the data
 * lake. A thrown exception becomes code 9999 with string-resource texts.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper

/**
 * Sends at most one ApiResult for each call: every branch, including each caught exception other
 * than cancellation, which is rethrown, ends in a SuccessResult or an ErrorResult. The function is
 * reified and inline so each TypeToken below
 * keeps the concrete BaseResponseNew<T> type for Gson at runtime.
 */
private suspend inline fun <reified T> FlowCollector<ApiResult<BaseResponseNew<T>>>.callAPI(
    endpoint: ApiEndpoint,
    repo: ApiRepository,
    request: Any?
) = emit(
    when (endpoint) {
        // FETCH_CITY_STATE expects the request to be a String. Any other request type throws
        // ClassCastException at the cast. That is not an IOException, so the catch below turns it
        // into the 9999 error with the our_engineers_look_err text.
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                val response = repo.apiService
                    .fetchCityState(endpoint, request as String)
                // A non-success status skips the body entirely. For example, a 404 is logged as
                // "404 - " followed by repo.errorMessageFor(404), and the call returns
                // ErrorResult(404, that message, null, repo.genericErrorMessageFor(404)).
                if (response.isSuccessful()) {
                    // The body is cast to a nullable JsonElement, so a missing body reaches the
                    // 909099 branch instead of being handed to Gson.
                    val responseData = response.body() as JsonElement?
                    if (responseData != null) {
                        // Because T is reified, the anonymous TypeToken captures the concrete
                        // BaseResponseNew<T>, so the nested data is built as T. A
                        // JsonSyntaxException from this parse is not an IOException, so it ends in
                        // the 9999 error with our_engineers_look_err.
                        val success: BaseResponseNew<T> = GsonBuilder().setLenient()
                            .create().fromJson(
                                responseData,
                                object : TypeToken<BaseResponseNew<T>>() {}.type
                            )
                        // The parsed object is written to the debug log through its toString
                        // before it is returned.
                        AppLogger.logDebug(
                            message = "data === before return $success"
                        )
                        // The HTTP status code is carried into the success result next to the
                        // parsed body.
                        ApiResult.SuccessResult(response.code(), success)
                    } else {

                        // A success status with no body is logged under the fixed code 909099. The
                        // same code is then used to look up both the specific and the generic
                        // message.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "909099 - Received null body",
                            "",
                            endpoint.endPath,
                            null
                        )

                        ApiResult.ErrorResult(
                            909099,
                            repo.errorMessageFor(909099),
                            null, repo.genericErrorMessageFor(
                                909099
                            )
                        )
                    }
                } else {
                    // The logged text joins the status code with the repository's message for that
                    // code, so it matches the message placed in the ErrorResult below.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "${response.code()} - ${repo.errorMessageFor(response.code())}",
                        "",
                        endpoint.endPath,
                        null
                    )
                    // The status code is passed through unchanged as the error code, and both
                    // texts come from the repository's lookup for that code.
                    ApiResult.ErrorResult(
                        response.code(),
                        repo.errorMessageFor(response.code()),
                        null,
                        repo.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown before any logging, so coroutine cancellation
                // propagates instead of being emitted as an error result.
                if (e is CancellationException) throw e
                // The stack trace is printed on every non-cancellation failure, whether or not it
                // is sent to the data lake.
                e.printStackTrace()
                // Failures of the data lake calls themselves are not reported to the data lake
                if (!endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    // The exception is reported with the application context. This is skipped only
                    // when the endpoint path contains one of the two data lake paths, so a failing
                    // data lake call does not report itself again.
                    DataLakeLogger.logException(
                        AppContextHolder.getAppContext(),
                        e
                    )
                }
                // Ordering matters only for the logs: the debug line follows the data lake report.
                AppLogger.logDebug(message = "inside exception")
                // An IOException, such as a connection or read failure, gets network_default_err.
                // Every other exception gets our_engineers_look_err. Both use code 9999 and
                // looks_like_prb as the second text.
                if (e is IOException)
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
            }
        }

        // The three external lookups share fetchExternal but otherwise repeat the FETCH_CITY_STATE
        // steps: a String request, a JsonElement body, a lenient Gson parse, and the same 909099
        // and 9999 codes.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                // The endpoint itself is passed along with the raw string request. A request that
                // is not a String fails the cast and is caught below.
                val response = repo.apiService
                    .fetchExternal(endpoint, request as String)
                if (response.isSuccessful()) {
                    // A null body is allowed by the nullable cast and handled in the else branch
                    // rather than thrown.
                    val responseData = response.body() as JsonElement?
                    if (responseData != null) {
                        // A new lenient Gson instance is built for each parse, which accepts some
                        // loosely formed JSON that strict mode would reject.
                        val success: BaseResponseNew<T> =
                            GsonBuilder().setLenient().create().fromJson(
                                responseData,
                                object : TypeToken<BaseResponseNew<T>>() {}.type
                            )
                        AppLogger.logDebug(
                            message = "data === before return $success"
                        )
                        ApiResult.SuccessResult(response.code(), success)
                    } else {

                        // The null-body case is logged under 909099 with the endpoint path, the
                        // same way as in the city/state branch.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "909099 - Received null body",
                            "",
                            endpoint.endPath, null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            repo.errorMessageFor(909099),
                            null, repo.genericErrorMessageFor(
                                909099
                            )
                        )
                    }
                } else {
                    // Non-success statuses here include 503; this branch does not treat 503
                    // separately.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "${response.code()} - ${repo.errorMessageFor(response.code())}",
                        "",
                        endpoint.endPath, null
                    )
                    ApiResult.ErrorResult(
                        response.code(),
                        repo.errorMessageFor(response.code()),
                        null, repo.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown first, so it never reaches the data lake report or the
                // error result.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Failures of the data lake calls themselves are not reported to the data lake
                if (!endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(
                        AppContextHolder.getAppContext(),
                        e
                    )
                }
                AppLogger.logDebug(message = "inside exception")
                // The same IOException split decides which message resource is used, and the code
                // is 9999 either way.
                if (e is IOException)
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
            }
        }

        // The certificate call encrypts with AesCipher and passes null as the key and as the third
        // postEncrypted argument. The else branch sends a per-call random key instead.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                // Because isEncrypted is true, responseData.response is decrypted before it is
                // parsed.
                val isEncrypted = true
                val response = repo.apiService
                    .postEncrypted(
                        endpoint,
                        (request as BaseRequest).also {
                            // The also block changes the caller's BaseRequest in place and returns
                            // that same object. After this call the request holds the encrypted
                            // data, so sending it again would encrypt already encrypted text.
                            it.data = AesCipher
                                .encrypt(it.data, null)
                        }, null
                    )
                if (response.isSuccessful()) {
                    // The body is an EncryptedResponse whose response field holds the text that is
                    // decrypted below.
                    val responseData = response.body() as EncryptedResponse?
                    if (responseData != null) {
                        val data = if (isEncrypted) {
                            // Inside this branch the endpoint is GET_PUBLIC_CERTIFICATE, so the
                            // path comparison matches and AesCipher.decrypt is called with a null
                            // key.
                            if (endpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(responseData.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(responseData.response, null)
                            }
                        } else {
                            responseData.response
                        }
                        AppLogger.logDebug(message = "data === $data")
                        // This is an exact string match: only the two characters {} count as empty
                        // JSON. Text such as "{ }" goes on to Gson.
                        if (data == "{}") { // A blank json - {}
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endpoint.endPath, null
                            )
                            // The "{}" body and the empty body both return 909090. They differ
                            // only in the logged text, so the two cases can still be told apart in
                            // the data lake.
                            ApiResult.ErrorResult(
                                909090,
                                repo.errorMessageFor(909090),
                                null, repo.genericErrorMessageFor(909090)
                            )
                        } else if (data.isEmpty()) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty body",
                                "",
                                endpoint.endPath, null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                repo.errorMessageFor(909090),
                                null, repo.genericErrorMessageFor(909090)
                            )
                        } else {
                            // Gson parses the decrypted String here rather than a JsonElement.
                            // Malformed plaintext throws and ends in the outer 9999 handler.
                            val success: BaseResponseNew<T> =
                                GsonBuilder().setLenient().create().fromJson(
                                    data,
                                    object : TypeToken<BaseResponseNew<T>>() {}.type
                                )
                            ApiResult.SuccessResult(
                                response.code(),
                                success
                            )
                        }
                    } else {

                        // An encrypted call that returns a success status with no body gets the
                        // same 909099 handling as the plain calls.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "909099 - Received null body",
                            "",
                            endpoint.endPath, null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            repo.errorMessageFor(909099),
                            null, repo.genericErrorMessageFor(909099)
                        )
                    }
                } else if (response.code() != 503) {

                    // Non-success codes other than 503 are logged and mapped through the
                    // repository. A 503 skips the data lake log and is handled by the next two
                    // branches.
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "${response.code()} - ${repo.errorMessageFor(response.code())}",
                        "",
                        endpoint.endPath, null
                    )
                    ApiResult.ErrorResult(
                        response.code(),
                        repo.errorMessageFor(response.code()),
                        null, repo.genericErrorMessageFor(response.code())
                    )
                } else if (response.errorBody() == null) {
                    // A 503 with no error body falls back to the repository messages for 503.
                    ApiResult.ErrorResult(
                        response.code(),
                        repo.errorMessageFor(response.code()),
                        null, repo.genericErrorMessageFor(response.code())
                    )
                } else {
                    // A 503 carries its status texts in a JSON error body
                    try {
                        // The error body is read into a string once and parsed as
                        // HttpErrorResponse. For example, {"statusDes":"a","statusMsg":"b"} gives
                        // ErrorResult(503, "a", null, "b").
                        val errorResponse: HttpErrorResponse =
                            GsonBuilder().setLenient()
                                .create().fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                        ApiResult.ErrorResult(
                            response.code(),
                            errorResponse.statusDes,
                            null, errorResponse.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception while reading or parsing the error body is caught here. A
                        // malformed 503 body therefore still yields the repository texts for 503
                        // instead of reaching the outer 9999 handler.
                        ApiResult.ErrorResult(
                            response.code(),
                            repo.errorMessageFor(response.code()),
                            null, repo.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // This catch must stay ahead of catch (e: Exception), because
                // CancellationException is itself an Exception and would otherwise be turned into
                // an error result.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // Failures of the data lake calls themselves are not reported to the data lake
                if (!endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    // The data lake report is skipped when the endpoint path contains either data
                    // lake path, just as in the plain branches.
                    DataLakeLogger.logException(
                        AppContextHolder.getAppContext(),
                        e
                    )
                }
                // An IOException from the call or from reading the response gets the network text,
                // and anything else gets the engineers text, both with code 9999.
                if (e is IOException)
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
            }
        }

        else -> {
            // The key is created before the try so it is in scope both for encrypting the request
            // and for decrypting the response. A new key is made for every call.
            val key = CryptoHelper.randomString()
            try {
                val isEncrypted = true
                // The request data is encrypted with CryptoHelper.encryptAes under the key, while
                // the key itself is passed as the third argument after
                // AesCipher.encryptKeyWithRsa.
                val response = repo.apiService
                    .postEncrypted(
                        endpoint,
                        (request as BaseRequest).also {
                            // As in the certificate branch, this overwrites the caller's
                            // BaseRequest.data with the encrypted text.
                            it.data = CryptoHelper
                                .encryptAes(it.data, key)
                        }, AesCipher.encryptKeyWithRsa(key)
                    )

                if (response.isSuccessful()) {
                    val responseData = response.body() as EncryptedResponse?
                    if (responseData != null) {
                        val data = if (isEncrypted) {
                            // Only an endpoint whose endPath equals the certificate path uses
                            // AesCipher.decrypt with a null key. Every other endpoint here uses
                            // decryptPrefixedIv with the per-call key.
                            if (endpoint.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(responseData.response, null)
                            } else {
                                // The response is decrypted with the same key that encrypted the
                                // request, so the reply can only be read if it was encrypted under
                                // that key.
                                AesCipher.decryptPrefixedIv(responseData.response, key)
                            }
                        } else {
                            responseData.response
                        }
                        AppLogger.logDebug(
                            message = "data === $data"
                        )
                        // The check for {} comes before the isEmpty check. Both return 909090, and
                        // each is logged with its own text.
                        if (data == "{}") { // A blank json - {}
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty {} body",
                                "",
                                endpoint.endPath, null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                repo.errorMessageFor(
                                    909090
                                ),
                                null, repo.genericErrorMessageFor(
                                    909090
                                )
                            )
                        } else if (data.isEmpty()) {

                            DataLakeLogger.logScreenError(
                                AppContextHolder.getAppContext(),
                                "909090 - Received Empty body",
                                "",
                                endpoint.endPath, null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                repo.errorMessageFor(
                                    909090
                                ),
                                null, repo.genericErrorMessageFor(
                                    909090
                                )
                            )
                        } else {
                            // Parsing the decrypted text into BaseResponseNew<T> relies on the
                            // reified T, as in the other branches.
                            val success: BaseResponseNew<T> =
                                GsonBuilder().setLenient().create().fromJson(
                                    data,
                                    object : TypeToken<BaseResponseNew<T>>() {}.type
                                )
                            // Only this path yields a SuccessResult; every other outcome of the
                            // encrypted call is an ErrorResult.
                            ApiResult.SuccessResult(response.code(), success)
                        }
                    } else {

                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "909099 - Received null body",
                            "",
                            endpoint.endPath, null
                        )

                        // A missing encrypted body is reported as 909099, the same as for the
                        // plain calls.
                        ApiResult.ErrorResult(
                            909099,
                            repo.errorMessageFor(909099),
                            null, repo.genericErrorMessageFor(
                                909099
                            )
                        )
                    }
                } else {
                    // A 503 is never logged to the data lake. Its texts come from the error body
                    // when one is present, otherwise from the repository.
                    if (response.code() == 503) {
                        // A 503 carries its status texts in a JSON error body
                        if (response.errorBody() != null) {
                            try {
                                // The error body is consumed by string() here, so it cannot be
                                // read a second time from this response.
                                val signupResponse: HttpErrorResponse =
                                    GsonBuilder().setLenient()
                                        .create().fromJson(
                                            response.errorBody()?.string(),
                                            HttpErrorResponse::class.java
                                        )
                                ApiResult.ErrorResult(
                                    response.code(),
                                    signupResponse.statusDes,
                                    null, signupResponse.statusMsg
                                )
                            } catch (e: Exception) {
                                // A parse failure is printed and swallowed, and the repository's
                                // 503 texts are returned instead.
                                e.printStackTrace()

                                ApiResult.ErrorResult(
                                    response.code(),
                                    repo.errorMessageFor(response.code()),
                                    null, repo.genericErrorMessageFor(response.code())
                                )
                            }
                        } else {

                            // This covers a 503 with no error body and mirrors the repository
                            // fallback above.
                            ApiResult.ErrorResult(
                                response.code(),
                                repo.errorMessageFor(response.code()),
                                null, repo.genericErrorMessageFor(response.code())
                            )
                        }
                    } else {

                        // Every other non-success code is logged as the code joined with the
                        // repository message before the matching ErrorResult is returned.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getAppContext(),
                            "${response.code()} - ${repo.errorMessageFor(response.code())}",
                            "",
                            endpoint.endPath, null
                        )

                        ApiResult.ErrorResult(
                            response.code(),
                            repo.errorMessageFor(response.code()),
                            null, repo.genericErrorMessageFor(response.code())
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps the coroutine cancellable; without it a cancelled call would
                // emit an error result.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in the cast, the encryption, the network call, the decryption or the
                // Gson parse arrives here.
                AppLogger.logDebug(message = "inside exception")
                // Failures of the data lake calls themselves are not reported to the data lake
                if (!endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    // The exception is reported unless the endpoint path contains one of the data
                    // lake paths.
                    DataLakeLogger.logException(
                        AppContextHolder.getAppContext(),
                        e
                    )
                }
                // IOException maps to network_default_err, and any other exception maps to
                // our_engineers_look_err, both with code 9999.
                if (e is IOException)
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
                else
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getAppContext()
                            .getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.getAppContext()
                            .getString(R.string.looks_like_prb)
                    )
            }
        }
    }
)
