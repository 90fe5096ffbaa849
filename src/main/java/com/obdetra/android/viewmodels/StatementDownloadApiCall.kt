/*
 * Sends one request for a single endpoint and turns the outcome into an ApiResult of
 * StatementAccountDownloadResponse for a flow collector. invoke runs fetch and emits what it
 * returns. fetch chooses a path by endpoint. Four lookup endpoints send a String payload and parse
 * the raw reply. The certificate endpoint encrypts a BaseRequest with no key. Every other endpoint
 * encrypts with a fresh per-call key that also travels RSA-wrapped in the request. Successful
 * bodies are parsed with lenient Gson, while null or empty bodies, HTTP failures and thrown
 * exceptions become ErrorResult values with a code and two messages, most of them also logged
 * through DataLakeLogger.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.StatementAccountDownloadResponse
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
 * Each instance wraps one request, and endpoint decides both the branch taken and the endPath used
 * as the screen label in logs. payload must be a String for the four lookup endpoints and a
 * BaseRequest for all others. A payload of the wrong type throws ClassCastException inside fetch,
 * which the outer catch turns into a 9999 ErrorResult. For BaseRequest payloads the data field is
 * overwritten with its encrypted form, so the caller's object changes, and passing the same
 * instance again would encrypt data that is already encrypted.
 */
class StatementDownloadApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val payload: Any?
) {
    /**
     * Emits exactly one result per call. fetch catches every Exception except cancellation and
     * turns it into an ErrorResult, so only cancellation or a non-Exception Throwable escapes
     * before emit.
     */
    suspend fun invoke(emit: FlowCollector<ApiResult<StatementAccountDownloadResponse>>) {
        // fetch runs the whole request, decryption and parsing before anything is emitted, so the
        // collector receives nothing until the call has finished or failed.
        val result = fetch()
        emit.emit(result)
    }

    /**
     * Every branch returns from inside the try. Any Exception thrown on the way falls to the
     * single catch at the end, which builds the 9999 result, so the function never returns without
     * a value unless cancellation or a non-Exception Throwable escapes.
     */
    private suspend fun fetch(): ApiResult<StatementAccountDownloadResponse> {
        // Taken once, before the try, so it is available to the catch. It is both the screen
        // argument of every data-lake error log and the string that the catch checks to skip
        // exception reporting for the data-lake endpoints.
        val screenName = endpoint.endPath
        try {

            val api = repository.apiService

            when (endpoint) {

                // These three lookups send the String payload as is, and the body is already plain
                // JSON text, so there is no encryption or decryption step, unlike the branches
                // below.
                ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API, ApiEndpoint.FETCH_IFSC_CODE_DETAILS -> {
                    val input = payload as String
                    val response = api.fetchExternal(endpoint, input)

                    return if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            // Parsing with a TypeToken of the nullable response type yields the
                            // response object directly from the body string. Malformed JSON throws
                            // here and ends in the outer catch as a 9999 result, not as a 909099
                            // one.
                            val data =
                                GsonBuilder().setLenient().create()
                                    .fromJson<StatementAccountDownloadResponse>(
                                        responseBody,
                                        object : TypeToken<StatementAccountDownloadResponse?>() {}.type
                                    )
                            AppLogger.logDebug(null, "data === before return $data")
                            // The result carries response.code(), while the failure branches below
                            // use response.b() as their code.
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                screenName,
                                null
                            )
                            // A successful status with no body is turned into a fixed code,
                            // 909099, and the repository maps that code to both the display
                            // message and the generic message.
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                null,
                                repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // The logged text is built from response.b() and its mapped message, for
                        // example "<value> - <message>", and the ErrorResult below uses the same
                        // value for its code and both messages.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${response.b()} - ${repository.errorMessageFor(response.b())}",
                            "",
                            screenName,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.b(),
                            repository.errorMessageFor(response.b()),
                            null,
                            repository.genericErrorMessageFor(response.b())
                        )
                    }

                }

                // Behaves the same as the lookup branch above in every step. The only difference
                // is that the call goes through fetchCityState instead of fetchExternal.
                ApiEndpoint.FETCH_CITY_STATE-> {
                    val input = payload as String
                    val response = api.fetchCityState(endpoint, input)

                    return if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val data =
                                GsonBuilder().setLenient().create()
                                    .fromJson<StatementAccountDownloadResponse>(
                                        responseBody,
                                        object : TypeToken<StatementAccountDownloadResponse?>() {}.type
                                    )
                            AppLogger.logDebug(null, "data === before return $data")
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                screenName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                null,
                                repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "${response.b()} - ${repository.errorMessageFor(response.b())}",
                            "",
                            screenName,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.b(),
                            repository.errorMessageFor(response.b()),
                            null,
                            repository.genericErrorMessageFor(response.b())
                        )
                    }
                }

                // The certificate request passes null as the key to both AesCipher.encrypt and
                // AesCipher.decrypt. It also passes null as the third postEncrypted argument,
                // where the branch for other endpoints passes the RSA-wrapped key.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val requestBody = payload as BaseRequest

                    // The encrypted text replaces data on the caller's BaseRequest before posting.
                    // The request object itself is what gets sent.
                    requestBody.data = AesCipher.encrypt(requestBody.data, null)


                    val response =
                        api.postEncrypted(endpoint, requestBody, null)

                    return if (response.isSuccessful()) {
                        val encryptedResponse = response.body()
                        if (encryptedResponse != null) {
                            // Only the response field of the body is decrypted. A decryption
                            // failure throws and is handled by the outer catch.
                            val data = AesCipher.decrypt(
                                encryptedResponse.response, null
                            )

                            AppLogger.logDebug(
                                null, "data === $data"
                            )

                            // The checks run in order. A body that decrypts to "{}" and one that
                            // decrypts to "" both give code 909090 and differ only in the logged
                            // text, and any other string is parsed as JSON.
                            when {
                                data == "{}" -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        screenName,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        null,
                                        repository.genericErrorMessageFor(909090)
                                    )
                                }

                                data.isEmpty() -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        screenName,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        null,
                                        repository.genericErrorMessageFor(909090)

                                    )
                                }

                                else -> {
                                    // A decrypted string such as "{}" never reaches this parse,
                                    // because it was filtered out above.
                                    val dataLog = GsonBuilder().setLenient().create()
                                        .fromJson<StatementAccountDownloadResponse>(
                                            data,
                                            object :
                                                TypeToken<StatementAccountDownloadResponse?>() {}.type
                                        )
                                    ApiResult.SuccessResult(response.code(), dataLog)
                                }
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                screenName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                null,
                                repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // For non-2xx replies, status 503 is the only one whose error body is
                        // read. It is also the only failure path that writes no data-lake log.
                        val httpCode = response.code()
                        if (httpCode == 503) {
                            //Parse Error Response
                            if (response.errorBody() != null) {
                                try {
                                    val errorBody =
                                        response.errorBody()?.string()
                                    // The error body is parsed as HttpErrorResponse, and its
                                    // statusDes and statusMsg become the two messages. For
                                    // example, a 503 whose body parses gives ErrorResult(503,
                                    // statusDes, null, statusMsg).
                                    val errorResonse = GsonBuilder().setLenient().create()
                                        .fromJson(
                                            errorBody,
                                            HttpErrorResponse::class.java
                                        )
                                    // Unlike the other failure results, the code here comes from
                                    // response.code() rather than response.b().
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        errorResonse.statusDes,
                                        null,
                                        errorResonse.statusMsg
                                    )
                                } catch (e: Exception) {
                                    // If reading or parsing the 503 body throws, this inner catch
                                    // handles it. The result then falls back to the value from
                                    // response.b() and the repository messages, so the outer 9999
                                    // path is not reached.
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.b(),
                                        repository.errorMessageFor(response.b()),
                                        null,
                                        repository.genericErrorMessageFor(response.b())
                                    )
                                }
                            } else {
                                // A 503 with no error body takes the same fallback as a parse
                                // failure.
                                ApiResult.ErrorResult(
                                    response.b(),
                                    repository.errorMessageFor(response.b()),
                                    null,
                                    repository.genericErrorMessageFor(response.b())
                                )
                            }
                        } else {
                            // Any other failure status, such as 500, is logged with the value from
                            // response.b() and its mapped message before the matching ErrorResult
                            // is returned.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.b()} - ${repository.errorMessageFor(response.b())}",
                                "",
                                screenName,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.b(),
                                repository.errorMessageFor(response.b()),
                                null,
                                repository.genericErrorMessageFor(response.b())
                            )
                        }
                    }
                }

                else -> {

                    // A new random key is made on every call, and it is needed twice: to encrypt
                    // the request here and to decrypt this call's response below.
                    val token = CryptoHelper.randomString()

                    val requestBody = payload as BaseRequest

                    // This branch encrypts with CryptoHelper.encryptAes, while the certificate
                    // branch uses AesCipher.encrypt. The encrypted text replaces data on the
                    // caller's request object.
                    requestBody.data = CryptoHelper.encryptAes(requestBody.data, token)


                    // The per-call key is wrapped with AesCipher.encryptKeyWithRsa, and the
                    // resulting bytes go out as the third postEncrypted argument.
                    val byteArray = AesCipher.encryptKeyWithRsa(token)


                    val response = api.postEncrypted(endpoint, requestBody, byteArray)

                    return if (response.isSuccessful()) {
                        val encryptedResponse = response.body()
                        if (encryptedResponse != null) {

                            // If endPath equals the certificate endpoint's path, the reply is
                            // decrypted with a null key as in the branch above. Otherwise it is
                            // decrypted with the same token that encrypted the request, using the
                            // prefixed-IV variant.
                            val data: String =
                                if (screenName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(
                                        encryptedResponse.response, null
                                    )
                                } else {
                                    AesCipher.decryptPrefixedIv(
                                        encryptedResponse.response, token
                                    )
                                }

                            AppLogger.logDebug(
                                null,
                                "data === $data"
                            )

                            // The same ordered checks as in the certificate branch: "{}" first,
                            // then an empty string, both mapped to 909090, and any other text
                            // parsed as JSON.
                            when {
                                data == "{}" -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        screenName,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        null,
                                        repository.genericErrorMessageFor(909090)
                                    )
                                }

                                data.isEmpty() -> {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        screenName,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        null,
                                        repository.genericErrorMessageFor(909090)
                                    )
                                }

                                else -> {
                                    val dataLog = GsonBuilder().setLenient().create()
                                        .fromJson<StatementAccountDownloadResponse>(
                                            data,
                                            object :
                                                TypeToken<StatementAccountDownloadResponse?>() {}.type
                                        )
                                    ApiResult.SuccessResult(response.code(), dataLog)
                                }
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body",
                                "",
                                screenName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                null,
                                repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Handles failure statuses the same way as the certificate branch: a 503
                        // error body is parsed when present, and every other status is logged and
                        // mapped through response.b().
                        val httpCode = response.code()
                        if (httpCode == 503) {
                            //Parse Error Response
                            if (response.errorBody() != null) {
                                try {
                                    val errorBody =
                                        response.errorBody()?.string()
                                    val errorResonse = GsonBuilder().setLenient().create()
                                        .fromJson(
                                            errorBody,
                                            HttpErrorResponse::class.java
                                        )
                                    ApiResult.ErrorResult(
                                        response.code(),
                                        errorResonse.statusDes,
                                        null,
                                        errorResonse.statusMsg
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ApiResult.ErrorResult(
                                        response.b(),
                                        repository.errorMessageFor(response.b()),
                                        null,
                                        repository.genericErrorMessageFor(response.b())
                                    )
                                }
                            } else {
                                ApiResult.ErrorResult(
                                    response.b(),
                                    repository.errorMessageFor(response.b()),
                                    null,
                                    repository.genericErrorMessageFor(response.b())
                                )
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.b()} - ${repository.errorMessageFor(response.b())}",
                                "",
                                screenName,
                                null
                            )
                            ApiResult.ErrorResult(
                                response.b(),
                                repository.errorMessageFor(response.b()),
                                null,
                                repository.genericErrorMessageFor(response.b())
                            )
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine stops cooperatively.
            if (e is CancellationException) throw e
            // Plain endpoints differ in that the debug line is written after the data-lake log
            // instead of before it.
            val isPlainRequest = when (endpoint) {
                // isPlainRequest is true only for the four endpoints whose payload is a String. It
                // changes nothing but whether the "inside exception" debug line comes before or
                // after the data-lake report.
                ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API,
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.FETCH_CITY_STATE -> true
                else -> false
            }

            e.printStackTrace()
            if (!isPlainRequest) {
                AppLogger.logDebug(null, "inside exception")
            }

            // Exceptions are not reported when screenName contains either data-lake endpoint path.
            // A failing data-lake upload therefore does not trigger another data-lake report from
            // this code.
            if (!screenName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !screenName.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                )
            ) {


                DataLakeLogger.logException(AppContextHolder.getContext(), e)
            }
            if (isPlainRequest) {
                AppLogger.logDebug(null, "inside exception")
            }
             // Both outcomes use code 9999 and the same generic string, looks_like_prb. An
             // IOException gets network_default_err as its message, and any other exception,
             // including a ClassCastException from a wrong payload type, gets
             // our_engineers_look_err.
             return if (e is IOException) {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    null,
                    AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } else {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                    null,
                    AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            }



        }

    }
}
