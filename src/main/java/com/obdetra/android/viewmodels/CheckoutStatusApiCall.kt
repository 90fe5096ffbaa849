/*
 * Runs one checkout-status API request and emits its outcome as a single ApiResult into a flow.
 * invoke calls fetchData, which picks the transport by endpoint: plain typed calls for the
 * city/state and external lookups, and encrypted posts for all other endpoints. The raw Retrofit
 * response then goes to handleTypedResponse or handleResponse, which turn the HTTP status, empty
 * bodies and decrypted JSON into a SuccessResult or an ErrorResult. Exceptions thrown inside each
 * branch's try, other than cancellation, become an ErrorResult through handleException. Failures
 * are also reported to DataLakeLogger, so the collector receives a result rather than an
 * exception.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CheckoutTransactionStatusResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * requestData must be a String for the typed-lookup endpoints and a BaseRequest for the encrypted
 * ones; a wrong type throws ClassCastException inside the branch's try, and handleException turns
 * that into the generic error with code 9999.
 */
class CheckoutStatusApiCall(
    private val endpoints: ApiEndpoint,
    private val apiRepository: ApiRepository,
    private val requestData: Any?
) {
    /**
     * Emits exactly one value per call; as an operator, an instance is called like a function from
     * inside a flow builder.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>>>
    ) {
        val result = fetchData()

        collector.emit(result)
    }

    private suspend fun fetchData(): ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>> {

        val path = endpoints.endPath

        // Only FETCH_CITY_STATE and the three external lookup endpoints skip encryption; every
        // other endpoint, including any added later, falls into the encrypted else branch.
        return when (endpoints) {
            ApiEndpoint.FETCH_CITY_STATE -> try {
                handleTypedResponse(
                    apiRepository.apiService.fetchCityState(endpoints, requestData as String),
                    path
                )
            } catch (ex: CancellationException) {
                // Without this rethrow the broader Exception catch below would swallow coroutine
                // cancellation and emit an error result instead of stopping.
                throw ex
            } catch (ex: Exception) {
                handleException(ex, path, logDebugFirst = false)
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> try {
                handleTypedResponse(
                    apiRepository.apiService
                        .fetchExternal(endpoints, requestData as String),
                    path
                )
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                handleException(ex, path, logDebugFirst = false)
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                val request = requestData as BaseRequest
                // The BaseRequest's data field is overwritten in place with ciphertext, so passing
                // the same request object to a second invoke would encrypt data that is already
                // encrypted.
                request.data = AesCipher.encrypt(request.data, null)
                val body = apiRepository.apiService.postEncrypted(endpoints, request, null)
                handleResponse(body, path, null, isEncrypted = true)
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine stops
                throw ex
            } catch (ex: Exception) {
                handleException(ex, path, logDebugFirst = true)
            }

            else -> {
                // A new key is made for each call and kept in plain form so the reply can be
                // decrypted with the same key in handleResponse.
                val aesKey = CryptoHelper.randomString()
                try {
                    val request = requestData as BaseRequest
                    request.data = CryptoHelper.encryptAes(request.data, aesKey)
                    val service = apiRepository.apiService
                    // The key itself travels with the request only in the form returned by
                    // encryptKeyWithRsa; the plain aesKey never leaves this method.
                    val encryptedAesKey = AesCipher.encryptKeyWithRsa(aesKey)
                    val body = service.postEncrypted(endpoints, request, encryptedAesKey)
                    handleResponse(body, path, aesKey, isEncrypted = true)
                } catch (ex: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops
                    throw ex
                } catch (ex: Exception) {
                    handleException(ex, path, logDebugFirst = true)
                }
            }
        }
    }

    private fun handleException(
        ex: Exception,
        path: String,
        logDebugFirst: Boolean
    ): ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>> {
        ex.printStackTrace()
        // logDebugFirst only moves the debug line before or after the data-lake report; the
        // returned result is the same either way.
        if (logDebugFirst) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Failures on the data-lake send endpoints are not reported to the data lake, which keeps
        // a failing data-lake send from producing another data-lake call.
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(
                AppContextHolder.getAppContext(),
                ex
            )
        }
        if (!logDebugFirst) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Both outcomes use code 9999 and the same message; only the description differs, for
        // example a socket timeout, an IOException, gets the network text.
        return if (ex is IOException) {
            networkErrorResult()
        } else {
            ApiResult.ErrorResult(
                code = 9999,
                description = AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
            )
        }
    }

    private fun networkErrorResult(): ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>> {
        return ApiResult.ErrorResult(
            code = 9999,
            description = AppContextHolder.getAppContext().getString(R.string.network_default_err),
            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
        )
    }

    private fun handleTypedResponse(
        response: Response<*>, path: String
    ): ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>> {
        return if (response.isSuccessful) {
            // A successful body that is not a JsonElement throws ClassCastException here, which
            // reaches the caller's catch and becomes the 9999 error.
            val body = response.body() as JsonElement?
            if (body == null) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909099 - Received null body",
                    "",
                    path,
                    null
                )
                ApiResult.ErrorResult(
                    message = apiRepository.genericErrorMessageFor(909099),
                    code = 909099,
                    description = apiRepository.errorMessageFor(909099)
                )
            } else {
                // The anonymous TypeToken subclass keeps the generic argument
                // CheckoutTransactionStatusResponse, which Gson would otherwise lose to type
                // erasure.
                val type = object : TypeToken<BaseResponseNew<CheckoutTransactionStatusResponse>>() {}.type
                val data = GsonBuilder().setLenient().create()
                    .fromJson<BaseResponseNew<CheckoutTransactionStatusResponse>>(body, type)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.SuccessResult(
                    code = response.code(),
                    data = data
                )
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                "",
                path,
                null
            )
            // Message and description come from the repository lookups keyed by the HTTP status,
            // so a 404 yields whatever texts errorMessageFor and genericErrorMessageFor hold for
            // 404.
            ApiResult.ErrorResult(
                message = apiRepository.genericErrorMessageFor(response.code()),
                code = response.code(),
                description = apiRepository.errorMessageFor(response.code())
            )
        }
    }

    private fun handleResponse(
        response: Response<*>,
        path: String,
        aesKey: String?,
        isEncrypted: Boolean
    ): ApiResult<BaseResponseNew<CheckoutTransactionStatusResponse>> {
        if (response.isSuccessful) {
            // The encrypted endpoints answer with a wrapper whose response field holds the payload
            // string.
            val body = response.body() as EncryptedResponse?
            if (body == null) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909099 - Received null body",
                    "",
                    path,
                    null
                )
                return ApiResult.ErrorResult(
                    message = apiRepository.genericErrorMessageFor(909099),
                    code = 909099,
                    description = apiRepository.errorMessageFor(909099)
                )
            }
            val data = if (isEncrypted) {
                // The public-certificate endpoint is decrypted without a key, matching how its
                // request was encrypted in fetchData; all other endpoints use the per-call key
                // generated in fetchData's else branch.
                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(
                        body.response,
                        null
                    )
                } else {
                    AesCipher.decryptPrefixedIv(
                        body.response,
                        aesKey
                    )
                }
            } else {
                body.response
            }
            AppLogger.logDebug(message = "data === $data")
            // Only the exact text {} matches; a variant such as "{ }" skips this check and goes on
            // to parsing.
            if (data == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty {} body",
                    "",
                    path,
                    null
                )
                return ApiResult.ErrorResult(
                    message = apiRepository.genericErrorMessageFor(909090),
                    code = 909090,
                    description = apiRepository.errorMessageFor(909090)
                )
            }
            // Both the {} case and the empty case return code 909090; only the logged text
            // differs.
            if (data.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty body",
                    "",
                    path,
                    null
                )
                return ApiResult.ErrorResult(
                    message = apiRepository.genericErrorMessageFor(909090),
                    code = 909090,
                    description = apiRepository.errorMessageFor(909090)
                )
            }
            val type = object : TypeToken<BaseResponseNew<CheckoutTransactionStatusResponse>>() {}.type
            // Lenient parsing accepts looser JSON; a payload that still cannot be parsed throws,
            // and fetchData's catch turns that into an error result.
            val parsed = GsonBuilder().setLenient().create()
                .fromJson<BaseResponseNew<CheckoutTransactionStatusResponse>>(data, type)
            return ApiResult.SuccessResult(
                code = response.code(),
                data = parsed
            )
        }
        // Any failure status other than 503 gets repository-mapped texts; only a 503 tries to read
        // server-supplied messages from the error body.
        if (response.code() != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                response.code().toString() + " - " + apiRepository.errorMessageFor(response.code()),
                "",
                path,
                null
            )
            return ApiResult.ErrorResult(
                message = apiRepository.genericErrorMessageFor(response.code()),
                code = response.code(),
                description = apiRepository.errorMessageFor(response.code())
            )
        }
        // A 503 with no error body falls back to the same repository-mapped texts as other
        // failures.
        if (response.errorBody() == null) {
            return ApiResult.ErrorResult(
                message = apiRepository.genericErrorMessageFor(response.code()),
                code = response.code(),
                description = apiRepository.errorMessageFor(response.code())
            )
        }
        // The error body is read once with string(); its statusMsg and statusDes become the
        // message and description shown to the caller.
        return try {
            val gson = GsonBuilder().setLenient().create()
            val error: HttpErrorResponse =
                gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
            ApiResult.ErrorResult(
                message = error.statusMsg,
                code = response.code(),
                description = error.statusDes
            )
        } catch (e: Exception) {
            // A 503 body that cannot be parsed falls back to the repository texts for 503 instead
            // of propagating the parse exception.
            e.printStackTrace()
            ApiResult.ErrorResult(
                message = apiRepository.genericErrorMessageFor(response.code()),
                code = response.code(),
                description = apiRepository.errorMessageFor(response.code())
            )
        }
    }
}
