/*
 * Performs one network call picked by the endpoint and emits its outcome as a single ApiResult.
 * invoke routes lookup endpoints to a plain path that sends the request as a string and parses a
 * JSON body. The public-certificate endpoint and every other endpoint send a BaseRequest whose
 * data is encrypted, then decrypt an EncryptedResponse before parsing. Both parsers turn non-2xx
 * codes and empty or null bodies into ErrorResult, taking messages from the repository, and
 * handleException turns thrown errors into code 9999 results.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Has the shape of a suspend function over a FlowCollector, so an instance can serve as a flow
 * body. The request type must match the endpoint: a String for the lookup endpoints and a
 * BaseRequest for all others.
 */
internal class PrepopulateCityStateApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?,
) : suspend (FlowCollector<ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>>) -> Unit {
    /**
     * Emits once per call, and a failure is emitted as an ErrorResult.
     */
    override suspend fun invoke(flowCollector: FlowCollector<ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>>) {
        val result = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> fetchCityState()
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API,
                 -> fetchDetails()
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> fetchPublicCertificate()
            else -> fetchEncryptedWithKey()
        }
        flowCollector.emit(result)
    }

    /**
     * A request that is not a String throws ClassCastException inside the try, so the caller gets
     * the 9999 "engineers" result from handleException.
     */
    private suspend fun fetchCityState(): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> {
        val path = endpoint.endPath
        return try {
            val response = repository.apiService.fetchExternal(endpoint, request as String)
            parseJsonResponse(response, path, object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type)
        } catch (e: Exception) {
            handleException(e, path)
        }
    }

    /**
     * Shared by the three lookup endpoints listed in invoke; only the endpoint passed to
     * fetchExternal differs.
     */
    private suspend fun fetchDetails(): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> {
        val path = endpoint.endPath
        return try {
            val response = repository.apiService.fetchExternal(endpoint, request as String)
            parseJsonResponse(response, path, object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type)
        } catch (e: Exception) {
            handleException(e, path)
        }
    }

    /**
     * Encrypts with AesCipher using a null key and sends no key header. The reply is decrypted the
     * same way, so no per-request key is involved.
     */
    private suspend fun fetchPublicCertificate(): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> {
        val path = endpoint.endPath
        return try {
            val baseRequest = request as BaseRequest
            // Overwrites data on the caller's BaseRequest, so passing the same object again would
            // encrypt text that is already encrypted.
            baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
            val response = repository.apiService.postEncrypted(endpoint, baseRequest, null)
            parseEncryptedResponse(
                response,
                path,
                object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type,
            ) { encrypted -> AesCipher.decrypt(encrypted, null) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleException(e, path)
        }
    }

    private suspend fun fetchEncryptedWithKey(): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> {
        // Per-request key: encrypts the payload and decrypts the reply.
        val randomKey = CryptoHelper.randomString()
        val path = endpoint.endPath
        return try {
            val baseRequest = request as BaseRequest
            // The key is created before the try so that the reply lambda below captures the same
            // value used to encrypt the request.
            baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomKey)
            // The AES key travels RSA-encrypted next to the payload, so the server can recover it
            // and encrypt its reply with it.
            val encryptedKey = AesCipher.encryptKeyWithRsa(randomKey)
            val response = repository.apiService.postEncrypted(endpoint, baseRequest, encryptedKey)
            parseEncryptedResponse(
                response,
                path,
                object : TypeToken<BaseResponseNew<PrepopulateCityStateResponse>>() {}.type,
            ) { encrypted ->
                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(encrypted, null)
                } else {
                    // A normal reply is decrypted with this request's own key, so a reply can only
                    // be read by the call that produced it.
                    AesCipher.decryptPrefixedIv(encrypted, randomKey)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleException(e, path)
        }
    }

    /**
     * Three outcomes. A 2xx response with a body is parsed into the given type. A 2xx response
     * with a null body gives 909099. Any other status becomes its own code, for example 404 gives
     * ErrorResult(404, errorMessageFor(404), null, genericErrorMessageFor(404)), and is logged.
     */
    private fun parseJsonResponse(
        response: Response<*>,
        path: String,
        type: Type,
    ): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> {
        if (response.isSuccessful()) {
            // The service must return a JsonElement here. Any other type throws, and the caller's
            // catch reports it through handleException.
            val body = response.body() as JsonElement?
            if (body != null) {
                // Malformed JSON makes fromJson throw. That is not an IOException, so
                // handleException gives the "engineers" message.
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PrepopulateCityStateResponse>>(body, type)
                AppLogger.logDebug(message = "data === before return $data")
                return ApiResult.SuccessResult(response.code(), data)
            }
            DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", path, null)
            return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
        }

        val code = response.code()
        DataLakeLogger.logScreenError(AppContextHolder.context(), "$code - ${repository.errorMessageFor(code)}", "", path, null)
        return ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
    }

    /**
     * The caller passes in the decrypt function, so one parser serves both the null-key scheme and
     * the per-request-key scheme.
     */
    private fun parseEncryptedResponse(
        response: Response<*>,
        path: String,
        type: Type,
        decrypt: (String) -> String,
    ): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> {
        if (response.isSuccessful()) {
            val encryptedResponse = response.body() as EncryptedResponse?
            if (encryptedResponse != null) {
                val decryptedData = decrypt(encryptedResponse.response)
                AppLogger.logDebug(message = "data === $decryptedData")
                // "{}" and "" both return 909090, but they log different messages so the two can
                // be told apart in the data lake.
                if (decryptedData == "{}") {
                    DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty {} body", "", path, null)
                    return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                }
                if (decryptedData.isEmpty()) {
                    DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty body", "", path, null)
                    return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                }
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<PrepopulateCityStateResponse>>(decryptedData, type)
                return ApiResult.SuccessResult(response.code(), data)
            }
            DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", path, null)
            return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
        }

        val code = response.code()
        // A 503 may carry a structured error body with its own messages.
        if (code == 503) {
            // For a 503 only, the server's own statusDes and statusMsg replace the repository
            // messages. Unlike other failure codes, this branch is not sent to DataLakeLogger.
            if (response.errorBody() != null) {
                try {
                    val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                        response.errorBody()?.string(),
                        HttpErrorResponse::class.java,
                    )
                    return ApiResult.ErrorResult(code, errorResponse.statusDes, null, errorResponse.statusMsg)
                } catch (e: Exception) {
                    // If the error body does not parse, the code falls through to the generic 503
                    // messages below instead of failing.
                    e.printStackTrace()
                }
            }
            return ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
        }
        DataLakeLogger.logScreenError(AppContextHolder.context(), "$code - ${repository.errorMessageFor(code)}", "", path, null)
        return ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
    }

    private fun cancelledResult(): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> =
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.context().getString(R.string.network_default_err),
            null,
            AppContextHolder.context().getString(R.string.looks_like_prb),
        )

    /**
     * All thrown errors map to code 9999 with the same secondary message. An IOException, such as
     * a socket timeout, gets the network message, and anything else, such as a ClassCastException
     * from a wrong request type, gets the "engineers" message.
     */
    private fun handleException(e: Exception, path: String): ApiResult<BaseResponseNew<PrepopulateCityStateResponse>> {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        // Exceptions on the data-lake send endpoints are not reported through logException, so a
        // failing report call does not start another report.
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(AppContextHolder.context(), e)
        }
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.network_default_err),
                null,
                AppContextHolder.context().getString(R.string.looks_like_prb),
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context().getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.context().getString(R.string.looks_like_prb),
            )
        }
    }
}
