/*
 * Runs one API call for a chosen endpoint and reports the outcome as a single ApiResult holding a
 * BaseResponseNew<CoinTransactionGroup>. invoke wraps fetch in a flow. fetch picks the request
 * style by endpoint: plain typed calls for a few lookup endpoints, encrypted posts for the rest.
 * It then passes the HTTP response to handleTypedResponse or handleEncryptedResponse. Both
 * handlers log failures through DataLakeLogger and get error messages from apiRepository, while
 * thrown exceptions are mapped by cancelledResult or networkErrorResult.
 */
package com.obdetra.android.enagagement.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CoinTransactionGroup
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.security.CryptoHelper
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * request must match the endpoint: a String for the typed calls and a BaseRequest otherwise. A
 * mismatched or null value makes the cast in fetch throw, and the surrounding catch turns that
 * into networkErrorResult's non-IO message.
 */
class CoinsDetailsFetcher(
    private val api  : ApiEndpoint,
    private val apiRepository: ApiRepository,
    private val request: Any?
)  {
    /**
     * The flow is cold, so each collect runs fetch again and sends a new request.
     */
    suspend operator fun invoke(
    ): Flow<ApiResult<BaseResponseNew<CoinTransactionGroup>>> = flow {
        // Emits exactly one ApiResult. Exceptions inside fetch are caught and turned into
        // ApiResult.Error, so collectors see failures as values rather than thrown errors.
        emit(fetch())
    }

    /**
     * endPoints is computed once, before the when, so every branch logs and reports under the same
     * path. Every branch parses into CoinTransactionGroup because they all share one result type.
     */
    private suspend fun fetch(): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        val endPoints = api.getEndPath()
        return when (api) {
            // This branch has no separate CancellationException catch, so a cancellation here
            // reaches the general handler and yields networkErrorResult rather than
            // cancelledResult.
            ApiEndpoint.FETCH_CITY_STATE -> try {
                handleTypedResponse(apiRepository.apiService.fetchCityState(api, request as String), endPoints)
            } catch (e: Exception) {
                e.printStackTrace()
                reportException(e, endPoints)
                AppLogger.log(message = "inside exception")
                networkErrorResult(e)
            }
            // These three endpoints share one call, fetchExternal, with the same String request
            // and typed parsing.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> try {
                handleTypedResponse(apiRepository.apiService.fetchExternal(api, request as String), endPoints)
            } catch (e: Exception) {
                e.printStackTrace()
                reportException(e, endPoints)
                AppLogger.log(message = "inside exception")
                networkErrorResult(e)
            }
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                val baseRequest = request as BaseRequest
                // The payload is replaced in place on the passed BaseRequest, so the caller's
                // object holds the encrypted data afterwards. This branch passes null as the key
                // argument to both AesCipher.encrypt and postEncrypted, and passes a null secret
                // to the handler.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val httpResponse: Response<*> = apiRepository.apiService.postEncrypted(api, baseRequest, null)
                handleEncryptedResponse(httpResponse, endPoints, null, true)
            } catch (e: CancellationException) {
                cancelledResult()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log(message = "inside exception")
                reportException(e, endPoints)
                networkErrorResult(e)
            }
            else -> {
                // Per-request key: encrypts the payload and is sent encrypted alongside it
                val secret = CryptoHelper.randomAlphanumeric()
                try {
                    val baseRequest = request as BaseRequest
                    // The same secret encrypts the payload, is RSA-wrapped for postEncrypted, and
                    // is handed to handleEncryptedResponse, so the reply is decrypted with the key
                    // made for this call.
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, secret)
                    val httpResponse: Response<*> =
                        apiRepository.apiService.postEncrypted(api, baseRequest, AesCipher.encryptKeyWithRsa(secret))
                    handleEncryptedResponse(httpResponse, endPoints, secret, true)
                } catch (e: CancellationException) {
                    cancelledResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log(message = "inside exception")
                    reportException(e, endPoints)
                    networkErrorResult(e)
                }
            }
        }
    }

    /**
     * A 2xx response with a body is parsed straight from the JsonElement, and a 2xx with a null
     * body gives code 909099. Any non-2xx response returns its own HTTP code, with messages from
     * genericErrorMessageFor.
     */
    private fun handleTypedResponse(response: Response<*>, endPoints: String): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        val code = response.code()
        return if (response.isSuccessful()) {
            val body = response.body() as JsonElement?
            if (body == null) {
                DataLakeLogger.logApiError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPoints, null)
                ApiResult.Error(909099, apiRepository.genericErrorMessageFor(909099), null, apiRepository.genericErrorMessageFor(909099))
            } else {
                // A new lenient Gson is built per call. Parse errors are not caught here and
                // propagate to the catch blocks in fetch.
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CoinTransactionGroup>>(body, object : TypeToken<BaseResponseNew<CoinTransactionGroup>>() {}.type)
                AppLogger.log(message = "data === before return $data")
                ApiResult.Success(response.code(), data)
            }
        } else {
            DataLakeLogger.logApiError(AppContextHolder.getAppContext(), "$code - ${apiRepository.genericErrorMessageFor(code)}", "", endPoints, null)
            ApiResult.Error(response.code(), apiRepository.genericErrorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
        }
    }

    /**
     * A 2xx body is decrypted, checked for emptiness and parsed. A 503 tries the server's error
     * body, and other failures get the generic message.
     */
    private fun handleEncryptedResponse(response: Response<*>, endPoints: String, secret: String?, isEncrypted: Boolean): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        val code = response.code()
        return when {
            response.isSuccessful() -> {
                val body = (response.body() as EncryptedResponse?)
                if (body == null) {
                    DataLakeLogger.logApiError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPoints, null)
                    ApiResult.Error(909099, apiRepository.genericErrorMessageFor(909099), null, apiRepository.genericErrorMessageFor(909099))
                } else {
                    val str = if (isEncrypted) {
                        // The decrypt method is chosen by path. The certificate endpoint uses
                        // AesCipher.decrypt with null, matching its null-key request, and every
                        // other endpoint uses decryptPrefixedIv with the per-request secret.
                        if (endPoints.equals(ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath())) AesCipher.decrypt(
                            body.response,
                            null
                        )
                        else AesCipher.decryptPrefixedIv(
                            body.response,
                            secret
                        )
                    } else {
                        body.response
                    }
                    AppLogger.log(message = "data === $str")
                    when {
                        // "{}" and "" both give code 909090, with different log text to tell them
                        // apart. Only the exact string "{}" matches, so "{ }" would go on to
                        // parsing.
                        str == "{}" -> {
                            DataLakeLogger.logApiError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", endPoints, null)
                            ApiResult.Error(909090, apiRepository.genericErrorMessageFor(909090), null, apiRepository.genericErrorMessageFor(909090))
                        }
                        str.isEmpty() -> {
                            DataLakeLogger.logApiError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", endPoints, null)
                            ApiResult.Error(909090, apiRepository.genericErrorMessageFor(909090), null, apiRepository.genericErrorMessageFor(909090))
                        }
                        else -> {
                            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CoinTransactionGroup>>(str, object : TypeToken<BaseResponseNew<CoinTransactionGroup>>() {}.type)
                            ApiResult.Success(response.code(), data)
                        }
                    }
                }
            }
            // For a 503, statusDes and statusMsg from the server's HttpErrorResponse are used when
            // the error body parses. A missing or unparsable body falls back to the generic
            // message. Unlike other failures, this case is not logged to DataLakeLogger.
            response.code() == 503 -> {
                if (response.errorBody() != null) {
                    try {
                        // string() consumes the error body, so it can be read only once.
                        val httpErrorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                        ApiResult.Error(response.code(), httpErrorResponse.statusDes, null, httpErrorResponse.statusMsg)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        ApiResult.Error(response.code(), apiRepository.genericErrorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
                    }
                } else {
                    ApiResult.Error(response.code(), apiRepository.genericErrorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
                }
            }
            else -> {
                // This covers all remaining non-2xx codes. For example, a 404 logs "404 - <generic
                // message>" and returns Error(404, ...).
                DataLakeLogger.logApiError(AppContextHolder.getAppContext(), "$code - ${apiRepository.genericErrorMessageFor(code)}", "", endPoints, null)
                ApiResult.Error(response.code(), apiRepository.genericErrorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
            }
        }
    }

    // Data lake endpoints are not reported
    private fun reportException(e: Exception, endPoints: String) {
        // The match uses contains, so any path that includes either data-lake path is skipped as
        // well.
        if (!endPoints.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) &&
            !endPoints.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
        ) {
            DataLakeLogger.logException(
                AppContextHolder.getAppContext(),
                e,
            )
        }
    }

    /**
     * This returns code 9999 with the same strings as the IOException case in networkErrorResult,
     * so a cancellation reads like a connectivity error.
     */
    private fun cancelledResult(): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        val appContext = AppContextHolder.getAppContext()
        return ApiResult.Error(
            9999,
            appContext.getString(R.string.network_default_err),
            null,
            appContext.getString(R.string.looks_like_prb)
        )
    }

    private fun networkErrorResult(e: Exception): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        val appContext = AppContextHolder.getAppContext()
        // IOException gets the network message. Every other exception, including failed casts and
        // Gson parse errors, gets the our_engineers_look_err message. Both results use code 9999
        // and looks_like_prb.
        if (e is IOException) {
            return ApiResult.Error(
                9999,
                appContext.getString(R.string.network_default_err),
                null,
                appContext.getString(R.string.looks_like_prb)
            )
        } else {
            return ApiResult.Error(
                9999,
                appContext.getString(R.string.our_engineers_look_err),
                null,
                appContext.getString(R.string.looks_like_prb)
            )
        }

    }
}
