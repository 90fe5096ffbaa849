/*
 * Performs one network call selected by an ApiEndpoint and emits the outcome as a single ApiResult
 * of BaseResponseNew<ConsentLetterListResponse>. run emits whatever fetch returns. fetch sends the
 * city/state lookup and the external lookups as plain calls and parses them in handleJsonResponse.
 * The public-certificate call and every other endpoint send an AES-encrypted BaseRequest, and
 * handleResponse decrypts and parses the reply. Non-cancellation exceptions become error results
 * through plainFailure or encryptedFailure, which share reportException and failureFor, while
 * failing HTTP codes map to repository messages unless a 503 carries an error body.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder as App
import app.security.CryptoHelper
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.util.AesCipher
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.FibeRepository
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.AppLogger as DebugLog
import com.obdetra.android.utility.ErrorLogger as ErrorReporter
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Runs one request for the given endpoint and turns every outcome, including thrown exceptions,
 * into a single ApiResult.
 */
internal class ConsentLetterListApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: FibeRepository,
    private val payload: Any?
) {
    /**
     * Emits a single value per call, so a collector sees one result or a propagated exception.
     */
    suspend fun run(collector: FlowCollector<ApiResult<BaseResponseNew<ConsentLetterListResponse>>>) {
        collector.emit(fetch())
    }

    /**
     * The branch decides the service method and the key. FETCH_CITY_STATE and the
     * IFSC/place/geocoder endpoints cast the payload to String. GET_PUBLIC_CERTIFICATE encrypts
     * with a null key and sends no wrapped key, and every other endpoint gets a fresh key. A
     * payload of the wrong type throws ClassCastException, which is caught and becomes the
     * non-network failure.
     */
    private suspend fun fetch(): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        // The path is used for error logging and, in handleResponse, to choose the decryption
        // variant.
        val path = endpoint.endPath
        return when (endpoint) {
            // In this branch and the next, cancellation is rethrown and does not go through
            // plainFailure.
            ApiEndpoint.FETCH_CITY_STATE -> try {
                handleJsonResponse(
                    repository.apiService.fetchCityState(endpoint, payload as String),
                    path
                )
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                plainFailure(e, path)
            }
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> try {
                handleJsonResponse(
                    repository.apiService.fetchExternal(endpoint, payload as String),
                    path
                )
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                plainFailure(e, path)
            }
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                val applicationRequest = payload as BaseRequest
                // Overwrites the caller's BaseRequest.data with ciphertext in place. The null key
                // pairs with the null-key decrypt that handleResponse applies to this same path.
                applicationRequest.data = AesCipher.encrypt(applicationRequest.data, null)
                handleResponse(
                    repository.apiService.postEncrypted(endpoint, applicationRequest, null),
                    path,
                    null,
                    true
                )
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so that it reaches the collecting coroutine.
                throw ce
            } catch (e: Exception) {
                encryptedFailure(e, path)
            }
            else -> {
                // Per-request key; it is sent encrypted together with the request
                val key = CryptoHelper.randomAlphanumeric()
                // The key is created before the try, so the catch blocks below only cover
                // encryption, the call and response handling.
                try {
                    val applicationRequest = payload as BaseRequest
                    // The plain key is kept and passed to handleResponse for decryptPrefixedIv.
                    // Only the RSA-wrapped copy is sent with the request.
                    applicationRequest.data = AesCipher.encrypt(applicationRequest.data, key)
                    handleResponse(
                        repository.apiService
                            .postEncrypted(endpoint, applicationRequest, AesCipher.encryptKeyWithRsa(key)),
                        path,
                        key,
                        true
                    )
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Exception) {
                    encryptedFailure(e, path)
                }
            }
        }
    }

    /**
     * Both failure helpers print the stack trace, report and log, and differ only in whether
     * reporting comes before the debug log. The returned result always comes from failureFor.
     */
    private fun plainFailure(e: Exception, path: String): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        e.printStackTrace()
        reportException(e, path)
        DebugLog.log(message = "inside exception")
        return failureFor(e)
    }

    private fun encryptedFailure(e: Exception, path: String): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        e.printStackTrace()
        DebugLog.log(message = "inside exception")
        reportException(e, path)
        return failureFor(e)
    }

    private fun reportException(e: Exception, path: String) {
        // Reporting is skipped only when the path contains both data-lake endpoint paths. A path
        // containing just one of them is still reported.
        if (!(path.contains(
                ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath
            ) && path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
        ) {
            ErrorReporter.logException(App.getContext(), e)
        }
    }

    private fun failureFor(e: Exception): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        // An IOException, such as a socket timeout, maps to the network message. Any other
        // exception, such as a ClassCastException from a wrong payload or a Gson parse error, maps
        // to the engineers message. Both use code 9999 and the same looks_like_prb text.
        return if (e is IOException) {
            ApiResult.Error(
                9999,
                App.getContext().getString(R.string.network_default_err),
                message = App.getContext().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.Error(
                9999,
                App.getContext().getString(R.string.our_engineers_look_err),
                message = App.getContext().getString(
                    R.string.looks_like_prb
                )
            )
        }
    }

    private fun cancelled(): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        return ApiResult.Error(
            9999,
            App.getContext().getString(R.string.network_default_err),
            message = App.getContext().getString(R.string.looks_like_prb)
        )
    }

    private fun handleJsonResponse(
        responseObject: Response<JsonElement>,
        path: String
    ): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        // Only 2xx codes reach parsing. Any other code becomes an error carrying that HTTP code,
        // with both description and message taken from repository.errorMessageFor.
        if (responseObject.isSuccessful) {
            val body = responseObject.body()
            if (body != null) {
                val typeToken = object :
                    TypeToken<BaseResponseNew<ConsentLetterListResponse>>() {}.type
                // The anonymous TypeToken keeps the generic arguments, so the nested
                // ConsentLetterListResponse is built as that type. Lenient mode accepts loosely
                // formed JSON.
                val parsed = GsonBuilder().setLenient().create()
                    .fromJson<BaseResponseNew<ConsentLetterListResponse>>(body, typeToken)
                DebugLog.log(message = "data === before return $parsed")
                return ApiResult.Success(responseObject.code(), parsed)
            }
            // 909099 marks a successful status with no body. handleResponse uses the same code and
            // log text.
            ErrorReporter.logApiError(App.getContext(), "909099 - Received null body", "", path, null)
            return ApiResult.Error(
                909099,
                repository.errorMessageFor(909099),
                message = repository.errorMessageFor(909099)
            )
        }
        ErrorReporter.logApiError(
            App.getContext(),
            responseObject.code().toString() + " - " + repository.errorMessageFor(responseObject.code()),
            "",
            path,
            null
        )
        return ApiResult.Error(
            responseObject.code(),
            repository.errorMessageFor(responseObject.code()),
            message = repository.errorMessageFor(responseObject.code())
        )
    }

    private fun handleResponse(
        responseObject: Response<EncryptedResponse>,
        path: String,
        key: String?,
        encrypted: Boolean
    ): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        if (responseObject.isSuccessful) {
            val body = responseObject.body()
            if (body == null) {
                ErrorReporter.logApiError(App.getContext(), "909099 - Received null body", "", path, null)
                return ApiResult.Error(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.errorMessageFor(909099)
                )
            }
            // Decryption is chosen by path, not by whether a key exists. The certificate path uses
            // decrypt with null, and every other encrypted path uses decryptPrefixedIv with the
            // per-request key.
            val data = if (encrypted) {
                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, key)
                }
            } else {
                body.response
            }
            DebugLog.log(message = "data === $data")
            // Empty-object and empty-string payloads are both rejected with 909090 before parsing
            // and differ only in the logged text. A payload written as "{ }" with a space does not
            // match here and goes on to Gson.
            if (data == "{}") {
                ErrorReporter.logApiError(App.getContext(), "909090 - Received Empty {} body", "", path, null)
                return ApiResult.Error(
                    909090,
                    repository.errorMessageFor(909090),
                    message = repository.errorMessageFor(909090)
                )
            }
            if (data.isEmpty()) {
                ErrorReporter.logApiError(App.getContext(), "909090 - Received Empty body", "", path, null)
                return ApiResult.Error(
                    909090,
                    repository.errorMessageFor(909090),
                    message = repository.errorMessageFor(909090)
                )
            }
            val typeToken = object :
                TypeToken<BaseResponseNew<ConsentLetterListResponse>>() {}.type
            val parsed = GsonBuilder().setLenient().create()
                .fromJson<BaseResponseNew<ConsentLetterListResponse>>(data, typeToken)
            // Success keeps the real HTTP code, such as 200 or 201, rather than a fixed value.
            return ApiResult.Success(responseObject.code(), parsed)
        } else {
            // A 503 with an error body goes to errorFromBody, and a 503 without one is not
            // reported either. Any other failing code, such as 401, is logged as "401 - <message>"
            // before the error is returned.
            if (responseObject.code() == 503 && responseObject.errorBody() != null) {
                return errorFromBody(responseObject)
            } else {
                if (responseObject.code() != 503) {
                    ErrorReporter.logApiError(
                        App.getContext(),
                        responseObject.code()
                            .toString() + " - " + repository.errorMessageFor(responseObject.code()),
                        "",
                        path,
                        null
                    )
                }
                return ApiResult.Error(
                    responseObject.code(),
                    repository.errorMessageFor(responseObject.code()),
                    message = repository.errorMessageFor(
                        responseObject.code()
                    )
                )
            }
        }
    }

    /**
     * The error body is read once as a string, and the server's statusDes becomes the description
     * and statusMsg the message. A missing or empty body makes Gson return null, which fails the
     * non-null declaration. That failure, like any read or parse error, falls back to the
     * repository's message for the HTTP code.
     */
    private fun errorFromBody(responseObject: Response<*>): ApiResult<BaseResponseNew<ConsentLetterListResponse>> {
        return try {
            val errorBase: HttpErrorResponse = GsonBuilder().setLenient().create()
                .fromJson(responseObject.errorBody()?.string(), HttpErrorResponse::class.java)
            ApiResult.Error(
                responseObject.code(),
                errorBase.statusDes,
                message = errorBase.statusMsg
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.Error(
                responseObject.code(),
                repository.errorMessageFor(responseObject.code()),
                message = repository.errorMessageFor(
                    responseObject.code()
                )
            )
        }
    }
}
