/*
 * Sends one request to the endpoint given at construction and emits a single ApiResult wrapping a
 * BaseResponseNew<PaymentServiceBody>. The private run chooses a transport by endpoint. City/state
 * and external lookups send the request as a plain string and parse the JSON reply directly. The
 * public-certificate call encrypts with AesCipher and a null key. Every other endpoint encrypts
 * with a fresh random key, wraps that key with RSA and sends it alongside. Replies go to one of
 * two response handlers and thrown errors to two exception handlers, which map every outcome they
 * reach to SuccessResult or ErrorResult instead of rethrowing.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PaymentServiceBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import repository.ApiRepository
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * The type the request must have depends on the endpoint: a String for the direct branches and a
 * BaseRequest for the encrypted ones. A mismatch or null request fails the cast inside a try and
 * becomes an ErrorResult with code 9999.
 */
class PaymentServiceApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?
) {
    /**
     * Exactly one value is emitted per call; failures in the request path are already converted to
     * ErrorResult by the inner run.
     */
    suspend fun run(collector: FlowCollector<ApiResult<BaseResponseNew<PaymentServiceBody>>>) {
        collector.emit(run())
    }

    private suspend fun run(): ApiResult<BaseResponseNew<PaymentServiceBody>> {
        // The path is passed to every handler for error logging, and handleEncryptedResponse also
        // compares it to choose how to decrypt.
        val path = endpoint.endPath
        return when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val response = repository.apiService.fetchCityState(
                        endpoint,
                        request as String
                    )
                    // An anonymous TypeToken subclass keeps the generic arguments at runtime, so
                    // Gson builds PaymentServiceBody inside the wrapper rather than untyped maps.
                    handleDirectResponse(response, object : TypeToken<BaseResponseNew<PaymentServiceBody>>() {}.type, path)
                } catch (e: Exception) {
                    // Direct calls catch every Exception in one clause, so cancellation here goes
                    // through handleDirectException like any other failure.
                    handleDirectException(e, path)
                }
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val response = repository.apiService.fetchExternal(
                        endpoint,
                        request as String
                    )
                    handleDirectResponse(response, object : TypeToken<BaseResponseNew<PaymentServiceBody>>() {}.type, path)
                } catch (e: Exception) {
                    handleDirectException(e, path)
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val req = request as BaseRequest
                    // The request data is encrypted with a null key, and the reply is decrypted
                    // with a null key too, because handleEncryptedResponse matches this endpoint's
                    // path.
                    req.data = AesCipher.encrypt(req.data, null)
                    val response = repository.apiService.postEncrypted(endpoint, req, null)
                    handleEncryptedResponse(response, object : TypeToken<BaseResponseNew<PaymentServiceBody>>() {}.type, path, null, true)
                } catch (e: CancellationException) {
                    handleCancellation()
                } catch (e: Exception) {
                    handleException(e, path)
                }
            }

            else -> {
                // The key is created before the try so it stays in scope for
                // handleEncryptedResponse, which must decrypt the reply with the same key.
                val key = CryptoHelper.randomString()
                try {
                    val req = request as BaseRequest
                    req.data = CryptoHelper.encryptAes(
                        req.data,
                        key
                    )
                    // Only the RSA-wrapped form of the key is sent with the request; the raw key
                    // stays in this local.
                    val encKey = AesCipher.encryptKeyWithRsa(key)
                    val response = repository.apiService.postEncrypted(endpoint, req, encKey)
                    // The final true makes handleEncryptedResponse decrypt; with false it would
                    // parse body.response as received.
                    handleEncryptedResponse(response, object : TypeToken<BaseResponseNew<PaymentServiceBody>>() {}.type, path, key, true)
                } catch (e: CancellationException) {
                    handleCancellation()
                } catch (e: Exception) {
                    handleException(e, path)
                }
            }
        }
    }

    /**
     * Parses a successful, non-null body with a lenient Gson. A null body gives code 909099. A
     * non-2xx status gives an ErrorResult built from repository texts; for example, 404 logs "404
     * - " followed by errorMessageFor(404).
     */
    private fun handleDirectResponse(
        response: Response<JsonElement>,
        type: Type,
        endPath: String
    ): ApiResult<BaseResponseNew<PaymentServiceBody>> {
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val responseObj = GsonBuilder().setLenient().create()
                    .fromJson<BaseResponseNew<PaymentServiceBody>>(body, type)
                AppLogger.logDebug(message = "data === before return $responseObj")
                ApiResult.SuccessResult(response.code(), responseObj)
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", endPath, null)
                ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
            }
        } else {
            val code = response.code()
            val message = code.toString() + " - " + repository.errorMessageFor(code)
            DataLakeLogger.logScreenError(AppContextHolder.context(), message, "", endPath, null)
            ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
        }
    }

    /**
     * Steps run in a fixed order: decrypt body.response, reject empty content, then parse. Parse
     * exceptions propagate to the caller's catch.
     */
    private fun handleEncryptedResponse(
        response: Response<EncryptedResponse>,
        type: Type,
        endPath: String,
        keyStr: String?,
        isEncrypted: Boolean
    ): ApiResult<BaseResponseNew<PaymentServiceBody>> {
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                var data = body.response
                if (isEncrypted) {
                    // Exact path equality selects the null-key decrypt for the certificate
                    // endpoint. All other paths use decryptPrefixedIv with the per-call key.
                    data = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(data, null)
                    else AesCipher.decryptPrefixedIv(data, keyStr)
                }
                AppLogger.logDebug(message = "data === $data")
                // The decrypted text "{}" and the empty string are both rejected with code 909090
                // before Gson sees them. Any other content, however short, is parsed.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty {} body", "", endPath, null)
                    return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                }
                if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty body", "", endPath, null)
                    return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                }
                val obj = GsonBuilder().setLenient().create()
                    .fromJson<BaseResponseNew<PaymentServiceBody>>(data, type)
                ApiResult.SuccessResult(response.code(), obj)
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", endPath, null)
                ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
            }
        } else {
            // Non-2xx replies are delegated so that a 503 can carry server-supplied text.
            handleFailureCodes(response, endPath)
        }
    }

    /**
     * Only status 503 reads the error body. Other codes are logged and mapped to repository texts;
     * for example, 500 gives ErrorResult(500, errorMessageFor(500), genericErrorMessageFor(500)).
     */
    private fun handleFailureCodes(
        response: Response<*>,
        endPath: String
    ): ApiResult<BaseResponseNew<PaymentServiceBody>> {
        val code = response.code()
        if (code != 503) {
            val message = code.toString() + " - " + repository.errorMessageFor(code)
            DataLakeLogger.logScreenError(AppContextHolder.context(), message, "", endPath, null)
            return ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
        }
        // If the 503 error body parses as HttpErrorResponse, its statusDes and statusMsg become
        // the error text. A parse failure falls back to the repository texts. Unlike the other
        // codes, this branch writes nothing to DataLakeLogger.
        return if (response.errorBody() != null) {
            try {
                val errorResponse = GsonBuilder().setLenient().create()
                    .fromJson<HttpErrorResponse>(response.errorBody()?.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(code, errorResponse.statusDes, message = errorResponse.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
            }
        } else {
            ApiResult.ErrorResult(code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code))
        }
    }

    // A cancelled encrypted call is reported as a network error instead of being rethrown.
    private fun handleCancellation(): ApiResult<BaseResponseNew<PaymentServiceBody>> {
        return ApiResult.ErrorResult(
            9999,
            AppContextHolder.context().getString(R.string.network_default_err),
            message = AppContextHolder.context().getString(R.string.looks_like_prb)
        )
    }

    /**
     * Logs the exception to DataLakeLogger unless the path contains either data-lake send path, so
     * a failing data-lake call does not report itself through the same logger.
     */
    private fun handleDirectException(
        e: Exception,
        endPath: String
    ): ApiResult<BaseResponseNew<PaymentServiceBody>> {
        e.printStackTrace()
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context(), e)
        }
        AppLogger.logDebug(message = "inside exception")
        // An IOException maps to the network error text; anything else, such as a failed cast or
        // parse, maps to the engineers text. Both results use code 9999 and the same
        // looks_like_prb message.
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.network_default_err),
                message = AppContextHolder.context().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.our_engineers_look_err),
                message = AppContextHolder.context().getString(R.string.looks_like_prb)
            )
        }
    }

    /**
     * Gives encrypted calls the same mapping as handleDirectException; only the order of the debug
     * log and the data-lake log differs.
     */
    private fun handleException(
        e: Exception,
        endPath: String
    ): ApiResult<BaseResponseNew<PaymentServiceBody>> {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(AppContextHolder.context(), e)
        }
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.network_default_err),
                message = AppContextHolder.context().getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.our_engineers_look_err),
                message = AppContextHolder.context().getString(R.string.looks_like_prb)
            )
        }
    }
}
