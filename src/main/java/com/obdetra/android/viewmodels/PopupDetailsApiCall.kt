/*
 * Performs one network call for popup details and emits its outcome to a flow collector as an
 * ApiResult. invoke runs fetch, which picks a transport by endpoint. The city/state, IFSC and
 * Google endpoints send a plain string and parse a JSON reply. The public-certificate endpoint
 * AES-encrypts its BaseRequest with a null key. Every other endpoint encrypts with a fresh random
 * string that is also needed to decrypt the reply. parseJsonResponse and parseEncryptedResponse
 * map bodies and HTTP codes to results, while failureResult and cancelledResult map thrown
 * exceptions, so fetch returns a value instead of throwing.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PopupDetailsMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * requestData must be a String for the string-payload endpoints and a BaseRequest for every other
 * endpoint. A wrong type throws ClassCastException inside the try and comes back as an
 * ErrorResult.
 */
class PopupDetailsApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?,
) {
    /**
     * Emits exactly one result per call, because fetch turns its own exceptions into ErrorResults.
     * An exception thrown by emit itself is not caught here.
     */
    suspend fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<PopupDetailsMainResponse>?>>) {
        val result = fetch()
        collector.emit(result)
    }

    private suspend fun fetch(): ApiResult<BaseResponseNew<PopupDetailsMainResponse>?> {
        val endpointPath = endpoint.getEndPath()
        // The repository doubles as the ErrorMessageProvider, which supplies the detail and
        // generic texts for each error code used below.
        val errorMessages: ErrorMessages = repository

        return when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> try {
                val apiService = repository.apiService
                val req = requestData as String
                val response = apiService.fetchCityState(endpoint, req)
                parseJsonResponse(response, endpointPath, errorMessages)
            } catch (e: Exception) {
                // Passing true makes the data lake report happen before the debug log line. This
                // is the only difference from the encrypted branches, which pass false.
                failureResult(e, endpointPath, reportBeforeLog = true)
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> try {
                val apiService = repository.apiService
                val req = requestData as String
                val response = apiService.fetchExternal(endpoint, req)
                parseJsonResponse(response, endpointPath, errorMessages)
            } catch (e: Exception) {
                failureResult(e, endpointPath, reportBeforeLog = true)
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                val baseRequest = requestData as BaseRequest
                // The certificate request is encrypted with a null key and sent with a null
                // encoded key. For that reason its reply is decrypted by AesCipher.decrypt rather
                // than the prefixed-IV path.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val apiService = repository.apiService

                val response = apiService.postEncrypted(endpoint, baseRequest, null)
                parseEncryptedResponse(response, endpointPath, errorMessages, true, null)
            } catch (e: CancellationException) {
                cancelledResult()
            } catch (e: Exception) {
                failureResult(e, endpointPath, reportBeforeLog = false)
            }

            else -> {
                // The random string is created before the try so that the same value is available
                // both to encrypt the request and, inside parseEncryptedResponse, to decrypt the
                // reply.
                val randomString = CryptoHelper.randomString()
                try {
                    val baseRequest = requestData as BaseRequest
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomString)
                    val apiService = repository.apiService
                    // Only the RSA-encrypted form of the random string is passed to postEncrypted.
                    // The plain string stays local and is handed to the parser for decryption.
                    val encodedKey = AesCipher.encryptKeyWithRsa(randomString)

                    val response = apiService.postEncrypted(endpoint, baseRequest, encodedKey)
                    parseEncryptedResponse(response, endpointPath, errorMessages, true, randomString)
                } catch (e: CancellationException) {
                    cancelledResult()
                } catch (e: Exception) {
                    failureResult(e, endpointPath, reportBeforeLog = false)
                }
            }
        }
    }

    /**
     * Builds the same error code and texts that failureResult gives an IOException, but without
     * logging or reporting.
     */
    private fun cancelledResult(): ApiResult<BaseResponseNew<PopupDetailsMainResponse>?> {
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }

    /**
     * reportBeforeLog only orders the debug log line relative to the data lake report. The
     * returned ErrorResult depends solely on the exception type.
     */
    private fun failureResult(
        e: Exception,
        endpointPath: String,
        reportBeforeLog: Boolean
    ): ApiResult<BaseResponseNew<PopupDetailsMainResponse>?> {
        e.printStackTrace()
        if (!reportBeforeLog) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Failures of the data lake calls themselves are not reported to the data lake
        if (!endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) && !endpointPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
        }
        if (reportBeforeLog) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Network I/O failures get network_default_err. Anything else gets our_engineers_look_err,
        // including a ClassCastException from requestData or a Gson parse exception thrown inside
        // the parsers.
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

    /**
     * Handles the two string branches. A 2xx reply with a body becomes SuccessResult with the HTTP
     * code, a 2xx with no body becomes the 909099 error, and any other code becomes an ErrorResult
     * carrying that code. Both failure cases are reported to the data lake first.
     */
    private fun parseJsonResponse(
        response: Response<JsonElement>,
        endpointPath: String,
        errorMessages: ErrorMessages
    ): ApiResult<BaseResponseNew<PopupDetailsMainResponse>?> {
        return if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                // The anonymous TypeToken subclass keeps the generic arguments of
                // BaseResponseNew<PopupDetailsMainResponse>, which Gson would otherwise lose to
                // erasure.
                val responseType = object : TypeToken<BaseResponseNew<PopupDetailsMainResponse>>() {}.type
                // A new lenient Gson is built per call so that slightly malformed JSON still
                // parses. A JSON syntax error still throws and is caught by the caller's try.
                val apiResponse = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PopupDetailsMainResponse>>(body, responseType)

                AppLogger.logDebug(message = "data === before return $apiResponse")
                ApiResult.SuccessResult(response.code(), apiResponse)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body",
                    "",
                    endpointPath,
                    null
                )
                // For this synthetic code, the message texts come from the provider exactly as
                // they do for real HTTP codes.
                ApiResult.ErrorResult(909099, errorMessages.errorMessageFor(909099), null, errorMessages.genericErrorMessageFor(909099))
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${errorMessages.errorMessageFor(response.code())}",
                "",
                endpointPath,
                null
            )
            ApiResult.ErrorResult(response.code(), errorMessages.errorMessageFor(response.code()), null, errorMessages.genericErrorMessageFor(response.code()))
        }
    }

    private fun parseEncryptedResponse(
        response: Response<EncryptedResponse>,
        endpointPath: String,
        errorMessages: ErrorMessages,
        isCertificateCase: Boolean,
        randomString: String?
    ): ApiResult<BaseResponseNew<PopupDetailsMainResponse>?> {
        return if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                // The path decides the decryption. For the certificate path the reply is decrypted
                // with a null key. Any other path uses decryptPrefixedIv with the per-call random
                // string from fetch.
                val decryptedResponse = if (isCertificateCase) {
                    if (endpointPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                        AesCipher.decrypt(body.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(body.response, randomString)
                    }
                } else {
                    body.response
                }

                AppLogger.logDebug(message = "data === $decryptedResponse")

                when {
                    // The literal "{}" is checked before the empty string. Both give error 909090,
                    // but the data lake messages differ, so the two cases stay distinguishable in
                    // reports.
                    decryptedResponse == "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909090 - Received Empty {} body",
                            "",
                            endpointPath,
                            null
                        )
                        ApiResult.ErrorResult(909090, errorMessages.errorMessageFor(909090), null, errorMessages.genericErrorMessageFor(909090))
                    }
                    decryptedResponse.isEmpty() -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909090 - Received Empty body",
                            "",
                            endpointPath,
                            null
                        )
                        ApiResult.ErrorResult(909090, errorMessages.errorMessageFor(909090), null, errorMessages.genericErrorMessageFor(909090))
                    }
                    else -> {
                        // Only a non-empty, non-"{}" plaintext reaches Gson. It uses the same
                        // lenient setup and TypeToken as parseJsonResponse, so both paths yield
                        // the same result type.
                        val responseType = object : TypeToken<BaseResponseNew<PopupDetailsMainResponse>>() {}.type
                        val apiResponse = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PopupDetailsMainResponse>>(
                            decryptedResponse,
                            responseType
                        )
                        ApiResult.SuccessResult(response.code(), apiResponse)
                    }
                }
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body",
                    "",
                    endpointPath,
                    null
                )
                // A 2xx reply without a body gets the same 909099 handling as in
                // parseJsonResponse.
                ApiResult.ErrorResult(909099, errorMessages.errorMessageFor(909099), null, errorMessages.genericErrorMessageFor(909099))
            }
        } else if (response.code() == 503) {
            if (response.errorBody() != null) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    // The error body is read once with string(). If reading or parsing fails, the
                    // catch falls back to the provider's texts for 503.
                    val httpErrorResponse = gson.fromJson(
                        response.errorBody()?.string(),
                        HttpErrorResponse::class.java
                    )
                    // statusDes becomes the detail message and statusMsg the generic one, matching
                    // the argument order used with the provider elsewhere.
                    ApiResult.ErrorResult(
                        response.code(),
                        httpErrorResponse.statusDes,
                        null,
                        httpErrorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(response.code(), errorMessages.errorMessageFor(response.code()), null, errorMessages.genericErrorMessageFor(response.code()))
                }
            } else {
                ApiResult.ErrorResult(response.code(), errorMessages.errorMessageFor(response.code()), null, errorMessages.genericErrorMessageFor(response.code()))
            }
        } else {
            // Every other non-success code is reported with its code and provider message before
            // being returned. For example, a 401 yields ErrorResult(401, ...).
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${errorMessages.errorMessageFor(response.code())}",
                "",
                endpointPath,
                null
            )
            ApiResult.ErrorResult(response.code(), errorMessages.errorMessageFor(response.code()), null, errorMessages.genericErrorMessageFor(response.code()))
        }
    }
}
