/*
 * Builds a flow that makes one network call for an ApiEndpoint and emits it as an ApiResult
 * wrapping BaseResponseNew<FiboResponseBody>. fetchData picks one of four paths by endpoint. The
 * city-state lookup and three external lookups send a raw String and parse a plain JSON body. The
 * public certificate call encrypts the payload with AesCipher and no key. Every other endpoint
 * encrypts with a fresh per-request key, sends that key RSA-encrypted, and decrypts the reply with
 * the same key. On every path, a missing body, an empty decrypted body, a failing HTTP status or
 * an exception thrown inside the try becomes an ApiResult.ErrorResult carrying a code and two
 * texts, many of them also logged through DataLakeLogger. The flow has no flowOn, so the request
 * runs in the collector's context.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.ViewModel
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.FiboResponseBody
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Hilt injects ApiRepository. The class holds no other state, so separate fetchData calls do not
 * affect each other.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
) : ViewModel() {

    /**
     * suspend only marks the call site: the flow block runs when collected, and every new
     * collection repeats the request. data must be a String for the lookup endpoints and a
     * BaseRequest for all others. Each branch casts it, and a null or wrongly typed value ends in
     * that branch's catch as a 9999 error.
     */
    suspend fun fetchData(endpoint: ApiEndpoint, data: Any?) = flow {
        // path is used only in log entries, in the data-lake exclusion test, and in the
        // certificate check when a reply is decrypted.
        val path = endpoint.endPath

        // Each branch of this when ends in an ApiResult expression, which becomes result and is
        // emitted below.
        val result: ApiResult<BaseResponseNew<FiboResponseBody>> = when (endpoint) {

            ApiEndpoint.FETCH_CITY_STATE -> {

                try {
                    val apiService = apiRepository.apiService
                    // The bare cast narrows data to String for the call below. A null or
                    // non-String value throws here and is caught as a non-IO exception, giving
                    // code 9999 with our_engineers_look_err.
                    data as String
                    val response = apiService.fetchCityState(endpoint, data)

                    // isSuccessful is true for HTTP 200 to 299; only then is the body read.
                    if (response.isSuccessful) {
                        val jsonBody = response.body()
                        if (jsonBody != null) {
                            // The body arrives as a String and is parsed leniently. Text that
                            // still is not valid JSON throws and is caught below as a non-IO
                            // exception.
                            val body = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<FiboResponseBody>>(
                                    jsonBody,
                                    object : TypeToken<BaseResponseNew<FiboResponseBody>>() {}.type
                                )
                            AppLogger.logDebug(message = "data === before return $body")

                            ApiResult.SuccessResult(response.code(), body)
                        } else {
                            // A success status without a body is logged and reported with the
                            // fixed code 909099 and the repository's texts for that code.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body", "", path, null
                            )

                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {

                        // For example, a 404 logs "404 - " followed by errorMessageFor(404), then
                        // returns ErrorResult(404, errorMessageFor(404), message =
                        // genericErrorMessageFor(404)).
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            response.code().toString() + " - " + apiRepository.errorMessageFor(
                                response.code()
                            ), "", path, null
                        )

                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(
                                response.code()
                            )
                        )
                    }
                } catch (e: Exception) {

                    e.printStackTrace()
                    // Exceptions on any path containing either data-lake endpoint path are not
                    // passed to logException; all others are.
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    )
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    AppLogger.logDebug(message = "inside exception")
                    // An IOException gets the network_default_err text, and any other exception
                    // gets our_engineers_look_err. Both use code 9999 and looks_like_prb as the
                    // message.
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999, AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }

            }

            // These three endpoints are handled like the city-state branch, except the request
            // goes through fetchExternal with the endpoint and the String data.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {

                try {
                    val apiService = apiRepository.apiService
                    // The same cast rule applies here: a non-String request ends as a 9999 error
                    // with our_engineers_look_err.
                    data as String

                    val response = apiService.fetchExternal(endpoint, data)

                    if (response.isSuccessful) {
                        val jsonBody = response.body()
                        if (jsonBody != null) {
                            // Even these external answers are read as
                            // BaseResponseNew<FiboResponseBody>. Gson ignores JSON fields it
                            // cannot match and leaves unmatched class fields at their defaults.
                            val body = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<FiboResponseBody>>(
                                    jsonBody, object :
                                        TypeToken<BaseResponseNew<FiboResponseBody>>() {}.type
                                )
                            AppLogger.logDebug(message = "data === before return $body")

                            ApiResult.SuccessResult(response.code(), body)
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body", "", path, null
                            )

                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {

                        // Failing statuses here are logged with the code and its repository text
                        // before the ErrorResult is built, exactly as in the city-state branch.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()), "",
                            path, null
                        )

                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(
                                response.code()
                            )
                        )
                    }
                } catch (e: Exception) {

                    e.printStackTrace()
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    )
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    AppLogger.logDebug(message = "inside exception")
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999, AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // The certificate request is encrypted with AesCipher and a null key and sent with a
            // null key argument, whereas the else branch generates and sends a fresh RSA-encrypted
            // key.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {

                try {
                    data as BaseRequest
                    // This replaces data.data on the caller's own BaseRequest, and this branch
                    // does not put the plain value back.
                    data.data = AesCipher.encrypt(data.data, null)

                    val apiService = apiRepository.apiService
                    val isEncrypted = true
                    val response = apiService.postEncrypted(endpoint, data, null)

                    if (response.isSuccessful) {
                        // The success body is an EncryptedResponse whose response field holds the
                        // encrypted reply string.
                        val encResponse: EncryptedResponse? = response.body()
                        if (encResponse != null) {

                            val data = if (isEncrypted) {
                                // In this branch path is the certificate path, so the reply goes
                                // through AesCipher.decrypt with a null key.
                                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(encResponse.response, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(encResponse.response, null)
                                }
                            } else {
                                encResponse.response
                            }

                            AppLogger.logDebug(message = "data === $data")

                            // A decrypted literal {} and an empty string both count as no data.
                            // Each is logged with its own message and reported as code 909090.
                            if (data == "{}") {

                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty {} body", "", path, null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(
                                        909090
                                    )
                                )

                            } else if (data.isEmpty()) {

                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty body", "", path, null
                                )

                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(
                                        909090
                                    )
                                )

                            } else {

                                // Only plaintext that is neither empty nor {} is parsed. Malformed
                                // plaintext throws and becomes a 9999 error in the outer catch.
                                val body = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<FiboResponseBody>>(
                                        data,
                                        object :
                                            TypeToken<BaseResponseNew<FiboResponseBody>>() {}.type
                                    )

                                ApiResult.SuccessResult(response.code(), body)
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body", "", path, null
                            )

                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }

                    } else if (response.code() != 503) {
                        // Any failing status except 503 is logged and mapped through
                        // errorMessageFor and genericErrorMessageFor, as in the lookup branches.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                            "", path, null
                        )

                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(
                                response.code()
                            )
                        )
                    } else if (response.errorBody() == null) {
                        // A 503 with no error body gets the repository texts for 503. Like every
                        // 503 outcome in this branch, it is not sent to DataLakeLogger.
                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(response.code())
                        )
                    } else {
                        // 503 carries the status texts in its error body
                        try {
                            // The 503 error body is read as HttpErrorResponse, and its statusDes
                            // and statusMsg become the two texts. string() consumes the OkHttp
                            // body stream, which can be read only once.
                            val gson = GsonBuilder().setLenient().create()
                            val error: HttpErrorResponse = gson.fromJson(
                                response.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )

                            ApiResult.ErrorResult(
                                response.code(),
                                error.statusDes,
                                message = error.statusMsg
                            )
                        } catch (ex: Exception) {
                            // If reading or parsing the error body fails, including an empty body
                            // that Gson turns into null, the repository texts for 503 are used
                            // instead.
                            ex.printStackTrace()

                            ApiResult.ErrorResult(
                                response.code(),
                                apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // This catch comes before the general one, so a coroutine cancellation returns
                    // a 9999 network_default_err result with no stack trace and no DataLakeLogger
                    // report.
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext()
                            .getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {

                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    )
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    // The same split as the lookup branches applies: IOException gets
                    // network_default_err, and everything else gets our_engineers_look_err, both
                    // under code 9999.
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999, AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }

            }


            else -> {

                // The payload is encrypted with a fresh key; that key goes along, itself encrypted
                val key = CryptoHelper.randomAlphanumeric()

                // key is created before the try, so the value that encrypts the request is the one
                // decryptPrefixedIv uses on the reply.
                try {

                    data as BaseRequest
                    // The plain payload is kept so the finally below can restore it.
                    val plainData = data.data

                    val apiService = apiRepository.apiService
                    // The key is RSA-encrypted before the payload is touched, so if this call or
                    // encryptAes throws, data.data still holds the plain value.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                    val isEncrypted = true

                    data.data = CryptoHelper.encryptAes(plainData, key)
                    // finally restores the plain payload whether postEncrypted returns or throws,
                    // so the caller's BaseRequest is unchanged after the call.
                    val response = try {
                        apiService.postEncrypted(endpoint, data, encryptedKey)
                    } finally {
                        data.data = plainData
                    }

                    if (response.isSuccessful) {
                        val encResponse: EncryptedResponse? = response.body()
                        if (encResponse != null) {

                            val data = if (isEncrypted) {
                                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(encResponse.response, null)
                                } else {
                                    // Replies to any endpoint other than the certificate path are
                                    // decrypted with decryptPrefixedIv and this request's key.
                                    AesCipher.decryptPrefixedIv(encResponse.response, key)
                                }
                            } else {
                                encResponse.response
                            }

                            AppLogger.logDebug(message = "data === $data")

                            // Only these two exact strings count as empty. Whitespace or any other
                            // JSON text goes on to parsing.
                            if (data == "{}") {

                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty {} body", "", path, null
                                )

                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(
                                        909090
                                    )
                                )

                            } else if (data.isEmpty()) {

                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909090 - Received Empty body", "", path, null
                                )

                                ApiResult.ErrorResult(
                                    909090,
                                    apiRepository.errorMessageFor(909090),
                                    message = apiRepository.genericErrorMessageFor(
                                        909090
                                    )
                                )

                            } else {

                                val body = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<FiboResponseBody>>(
                                        data,
                                        object :
                                            TypeToken<BaseResponseNew<FiboResponseBody>>() {}.type
                                    )

                                // The status code from the response is passed along with the
                                // parsed body.
                                ApiResult.SuccessResult(response.code(), body)
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "909099 - Received null body", "", path, null
                            )

                            ApiResult.ErrorResult(
                                909099,
                                apiRepository.errorMessageFor(909099),
                                message = apiRepository.genericErrorMessageFor(909099)
                            )
                        }

                    } else if (response.code() != 503) {
                        // For example, a 401 logs "401 - " with errorMessageFor(401) and returns
                        // an ErrorResult with code 401 and the repository's two texts for it.
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                            "", path, null
                        )

                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(
                                response.code()
                            )
                        )
                    } else if (response.errorBody() == null) {
                        // A 503 without an error body returns the repository texts for 503
                        // unlogged, the same as in the certificate branch.
                        ApiResult.ErrorResult(
                            response.code(),
                            apiRepository.errorMessageFor(response.code()),
                            message = apiRepository.genericErrorMessageFor(response.code())
                        )
                    } else {
                        // 503 carries the status texts in its error body
                        try {
                            val gson = GsonBuilder().setLenient().create()
                            // statusDes fills the error text and statusMsg the message argument,
                            // the same slots errorMessageFor and genericErrorMessageFor fill in
                            // the other cases.
                            val error: HttpErrorResponse = gson.fromJson(
                                response.errorBody()?.string(),
                                HttpErrorResponse::class.java
                            )

                            ApiResult.ErrorResult(
                                response.code(),
                                error.statusDes,
                                message = error.statusMsg
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()

                            ApiResult.ErrorResult(
                                response.code(),
                                apiRepository.errorMessageFor(response.code()),
                                message = apiRepository.genericErrorMessageFor(response.code())
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // As in the certificate branch, a cancellation is reported as a 9999 network
                    // error and is not logged.
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        message = AppContextHolder.getContext()
                            .getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {

                    e.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // The exclusion uses contains, so any path that includes either data-lake
                    // endpoint path as a substring also skips logException.
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    )
                        DataLakeLogger.logException(AppContextHolder.getContext(), e)
                    if (e is IOException) {
                        ApiResult.ErrorResult(
                            9999,
                            AppContextHolder.getContext().getString(R.string.network_default_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            9999, AppContextHolder.getContext()
                                .getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.getContext()
                                .getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
        }

        // Exceptions thrown inside the try blocks have already been turned into an ErrorResult, so
        // collectors receive either a SuccessResult with the parsed body or an ErrorResult.
        emit(result)
    }

}
