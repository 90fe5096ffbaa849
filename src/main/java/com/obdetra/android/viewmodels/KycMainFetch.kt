/*
 * Performs one KYC-related network call chosen by an ApiEndpoint and turns its outcome into a
 * single ApiResult for a flow collector. invoke calls fetch, which sends city/state and external
 * lookups through plain JSON parsing. Every other endpoint goes through an encrypted request whose
 * reply is decrypted before Gson maps it to BaseResponseNew<KycMainResponse>. Exceptions become
 * code 9999 results in errorFromException. HTTP failures and null or empty bodies become results
 * carrying the status code, 909090 or 909099, with texts from the repository. Most failures are
 * also reported through DataLakeLogger before the result is returned.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import retrofit2.Response
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Holds one request. requestData must be a String for FETCH_CITY_STATE and the three external
 * endpoints, and a BaseRequest for the rest; otherwise the cast fails inside the try and yields a
 * 9999 result. The BaseRequest's data field is overwritten with ciphertext in place, so the same
 * object passed to a second call would be encrypted twice.
 */
class KycMainFetch(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?,
) {
    /**
     * Emits exactly one result per call: failures arrive as ErrorResult values rather than being
     * thrown, except for anything raised outside fetch's try blocks.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<KycMainResponse>>>) {
        collector.emit(fetch())
    }

    /**
     * Plain calls report every failure as an exception result; encrypted calls
     * turn a cancellation into a network error result instead of rethrowing it.
     */
    private suspend fun fetch(): ApiResult<BaseResponseNew<KycMainResponse>> {
        val endPath = endpoint.endPath
        when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                return try {
                    parsePlain(
                        repository.apiService.fetchCityState(endpoint, requestData as String), endPath
                    )
                } catch (e: Exception) {
                    errorFromException(e, endPath, false)
                }
            }

            // These three endpoints take the same plain path as city/state, but through
            // fetchExternal and parseJsonElement.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                return try {
                    parseJsonElement(
                        repository.apiService.fetchExternal(endpoint, requestData as String), endPath
                    )
                } catch (e: Exception) {
                    errorFromException(e, endPath, false)
                }
            }

            // The certificate request is encrypted by AesCipher with a null key and sends no key
            // argument. Its reply is decrypted by parseEncrypted through the matching null-key
            // branch, which is chosen by comparing endPath.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                return try {
                    val payload = requestData as BaseRequest
                    payload.data = AesCipher.encrypt(payload.data, null)
                    parseEncrypted(
                        repository.apiService.postEncrypted(endpoint, payload, null), endPath, null, true
                    )
                } catch (e: CancellationException) {
                    cancelledResult()
                } catch (e: Exception) {
                    errorFromException(e, endPath, true)
                }
            }

            else -> {
                // The random key encrypts the request and is sent in wrapped form via
                // AesCipher.encryptKeyWithRsa. It is also passed to parseEncrypted, so
                // decryptPrefixedIv opens the reply with the same key. It is created before the
                // try, so a failure here is not converted into a result.
                val random = CryptoHelper.randomAlphanumeric()
                return try {
                    val payload = requestData as BaseRequest
                    payload.data = CryptoHelper.encryptAes(payload.data, random)
                    parseEncrypted(
                        repository.apiService
                            .postEncrypted(endpoint, payload, AesCipher.encryptKeyWithRsa(random)), endPath, random, true
                    )
                } catch (e: CancellationException) {
                    cancelledResult()
                } catch (e: Exception) {
                    errorFromException(e, endPath, true)
                }
            }
        }
    }

    /**
     * Uses the same texts as the IOException branch of errorFromException, so a cancelled
     * encrypted call looks like a connectivity problem to the user; code 9999 is shared with every
     * exception result.
     */
    private fun cancelledResult(): ApiResult<BaseResponseNew<KycMainResponse>> {
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }

    private fun errorFromException(
        e: Exception, endPath: String, encrypted: Boolean
    ): ApiResult<BaseResponseNew<KycMainResponse>> {
        e.printStackTrace()
        // Encrypted calls log before reporting the exception, plain calls after
        if (encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }
        // The substring match on endPath skips exception reporting when the failing call is one of
        // the two data-lake endpoints, so failures of those endpoints are not fed back into
        // DataLakeLogger.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(
                AppContextHolder.getContext(), e
            )
        }
        if (!encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }

        // Example: a socket timeout is an IOException and gets the network text. A Gson
        // JsonSyntaxException, or a ClassCastException from the requestData cast, is not, and gets
        // the engineers text.
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.network_default_err),
                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.our_engineers_look_err),
                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        }
    }

    private fun parsePlain(
        response: Response<JsonElement>, endPath: String
    ): ApiResult<BaseResponseNew<KycMainResponse>> {
        // Every non-2xx code is logged and mapped through the repository; unlike errorFromStatus,
        // 503 gets no special handling here.
        if (response.isSuccessful) {
            response.body()?.let { jsonElement ->

                val type = object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type

                // The anonymous TypeToken keeps the generic argument KycMainResponse at runtime. A
                // JSON shape mismatch throws here and is caught in fetch, becoming a 9999 result.
                val data =
                    GsonBuilder().setLenient().create().fromJson<BaseResponseNew<KycMainResponse>>(jsonElement, type)
                AppLogger.logDebug(message = "data === before return $data")
                return ApiResult.SuccessResult(
                    response.code(), data
                )

            } ?: run {
                // A 2xx response with no body becomes 909099, the same code the encrypted path
                // uses.
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body", "", endPath, null
                )
                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "", endPath, null
            )
            return ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        }
    }

    /**
     * Same steps and result codes as parsePlain, used for the external endpoints.
     */
    private fun parseJsonElement(
        response: Response<JsonElement>, endPath: String
    ): ApiResult<BaseResponseNew<KycMainResponse>> {
        if (response.isSuccessful) {
            response.body()?.let { jsonElement ->

                val type = object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type

                val data =
                    GsonBuilder().setLenient().create().fromJson<BaseResponseNew<KycMainResponse>>(jsonElement, type)
                AppLogger.logDebug(message = "data === before return $data")
                return ApiResult.SuccessResult(
                    response.code(), data
                )

            } ?: run {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body", "", endPath, null
                )
                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "", endPath, null
            )
            return ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        }
    }

    private fun parseEncrypted(
        response: Response<EncryptedResponse>, endPath: String, key: String?, isEncrypted: Boolean
    ): ApiResult<BaseResponseNew<KycMainResponse>> {
        if (response.isSuccessful) {
            response.body()?.let { encryptedResponse ->
                val data = if (isEncrypted) {
                    // The certificate endpoint's reply uses the null-key decrypt. Every other
                    // encrypted reply is opened with the per-request random key, so key must be
                    // the same value given to encryptAes in fetch.
                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(
                        encryptedResponse.response,
                        null
                    ) else AesCipher.decryptPrefixedIv(encryptedResponse.response, key)
                } else {
                    encryptedResponse.response
                }
                AppLogger.logDebug(message = "data === $data")
                // An empty JSON object and an empty string both map to 909090 but log different
                // texts. The "{}" check is an exact string match, so "{ }" with a space passes on
                // to Gson.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty {} body", "", endPath, null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                }
                if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty body", "", endPath, null
                    )
                    return ApiResult.ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        message = repository.genericErrorMessageFor(909090)
                    )
                }

                val type = object : TypeToken<BaseResponseNew<KycMainResponse>>() {}.type

                val data2 =
                    GsonBuilder().setLenient().create().fromJson<BaseResponseNew<KycMainResponse>>(data, type)
                return ApiResult.SuccessResult(
                    response.code(), data2
                )
            } ?: run {
                // A successful response without a body maps to 909099, as on the plain paths.
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body", "", endPath, null
                )
                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }
        } else {
            // Error statuses of encrypted calls go through errorFromStatus, the only place that
            // reads the error body.
            return errorFromStatus(response, endPath)
        }
    }

    private fun errorFromStatus(
        response: Response<*>,
        endPath: String
    ): ApiResult<BaseResponseNew<KycMainResponse>> {
        // Only 503 is decoded from the error body. Every other status is logged and mapped to
        // repository texts; for example, a 401 yields ErrorResult(401, errorMessageFor(401),
        // genericErrorMessageFor(401)).
        if (response.code() != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "", endPath, null
            )
            return ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        } else {
            // The body stream can be read only once, so string() is called a single time. If
            // parsing fails or the body is absent, the result falls back to the repository texts
            // for 503, and no DataLakeLogger entry is written on this branch.
            return response.errorBody()?.let { responseBody ->
                try {
                    val gson = GsonBuilder().setLenient().create()

                    val errorResponse =
                        gson.fromJson(responseBody.string(), HttpErrorResponse::class.java)

                    // statusDes becomes the main error text and statusMsg the message, matching
                    // the roles of errorMessageFor and genericErrorMessageFor in the other
                    // branches.
                    ApiResult.ErrorResult(
                        response.code(),
                        errorResponse.statusDes,
                        message = errorResponse.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        message = repository.genericErrorMessageFor(response.code())
                    )

                }
            } ?: run {
                ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )

            }
        }
    }
}
