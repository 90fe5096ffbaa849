/*
 * Runs one network call picked by the endpoint and emits exactly one ApiResult wrapping
 * BaseResponseNew<SelfEmpMasterDetails> to the collector. The three external lookups and the
 * city/state endpoint send a String through fetchExternal and parse plain JSON in parseJson. The
 * certificate endpoint and every other endpoint encrypt a BaseRequest in place, post it through
 * postEncrypted, and decrypt the reply in parseEncrypted. Any Exception thrown inside a fetch path
 * is caught there and becomes an ErrorResult with code 9999, so collect does not throw for those
 * failures.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * The type requestData must have depends on the endpoint: a String for the fetchExternal endpoints
 * and a BaseRequest otherwise. A mismatch throws ClassCastException, which is caught and reported
 * as the generic 9999 error.
 */
class ConsentRequestFlow(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?
) {
    
    /**
     * The endpoint alone decides which fetch path runs. The result is emitted once, after that
     * path has fully finished.
     */
    suspend fun collect(collector: FlowCollector<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>>) {
        val result = when (endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> fetchCityState()
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, 
            ApiEndpoint.GOOGLE_PLACE_API, 
            ApiEndpoint.GOOGLE_GEOCODER_API -> fetchLocation()
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> fetchCertificate()
            else -> fetchEncrypted()
        }
        collector.emit(result)
    }

    private suspend fun fetchCityState(): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        val path = endpoint.endPath
        return try {
            val service = repository.apiService
            // A non-String requestData fails this cast; handleException then returns 9999 with the
            // our_engineers_look_err message.
            val response = service.fetchExternal(endpoint, requestData as String)
            parseJson(response, path, object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type)
        } catch (e: Exception) {
            handleException(e, path)
        }
    }

    /**
     * Follows the same steps and the same parsing as fetchCityState, shared by three endpoints.
     */
    private suspend fun fetchLocation(): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        val path = endpoint.endPath
        return try {
            val service = repository.apiService
            val response = service.fetchExternal(endpoint, requestData as String)
            parseJson(response, path, object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type)
        } catch (e: Exception) {
            handleException(e, path)
        }
    }

    private suspend fun fetchCertificate(): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        val path = endpoint.endPath
        return try {
            val requestBody = requestData as BaseRequest
            // This overwrites data on the caller's BaseRequest object, so the same request should
            // not be encrypted a second time. The null key here pairs with the null passed to
            // AesCipher.decrypt in parseEncrypted.
            requestBody.data = AesCipher.encrypt(requestBody.data, null)
            
            val service = repository.apiService
            val response = service.postEncrypted(endpoint, requestBody, null)
            
            parseEncrypted(response, path, null, object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type)
        } catch (e: CancellationException) {
            networkError()
        } catch (e: Exception) {
            handleException(e, path, true)
        }
    }

    // The payload is encrypted with a fresh random key, which is sent along in encrypted form.
    private suspend fun fetchEncrypted(): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        // uid must stay in scope until parseEncrypted, because the reply is decrypted with the
        // same value.
        val uid = CryptoHelper.randomString()
        val path = endpoint.endPath
        return try {
            val requestBody = requestData as BaseRequest
            requestBody.data = CryptoHelper.encryptAes(requestBody.data, uid)
            
            val service = repository.apiService
            val key = AesCipher.encryptKeyWithRsa(uid)
            val response = service.postEncrypted(endpoint, requestBody, key)
            
            parseEncrypted(response, path, uid, object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type)
        } catch (e: CancellationException) {
            networkError()
        } catch (e: Exception) {
            handleException(e, path, true)
        }
    }

    /**
     * A successful response with a body is parsed leniently by Gson into the given type. A null
     * body gives 909099. An HTTP failure keeps its status code; for example, a 404 becomes
     * ErrorResult(404, errorMessageFor(404), null, genericErrorMessageFor(404)) and is logged to
     * the data lake.
     */
    private fun parseJson(
        response: Response<JsonElement>,
        path: String,
        type: Type
    ): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<SelfEmpMasterDetails>>(body, type)
                AppLogger.logDebug("data === before return $parsed")
                ApiResult.SuccessResult(response.code(), parsed)
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", path, null)
                ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
            }
        } else {
            val code = response.code()
            DataLakeLogger.logScreenError(AppContextHolder.context, "$code - ${repository.errorMessageFor(code)}", "", path, null)
            ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
        }
    }

    private fun parseEncrypted(
        response: Response<EncryptedResponse>,
        path: String,
        uid: String?,
        type: Type
    ): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // path comes from endpoint.endPath, so this comparison picks the keyless decrypt
                // only for the certificate endpoint. Every other endpoint uses the per-request
                // uid.
                val responseData = if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, uid)
                }
                
                AppLogger.logDebug("data === $responseData")
                
                // An empty object "{}" and an empty string both yield 909090. Only the data lake
                // message differs between them.
                if (responseData == "{}") {
                    DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "", path, null)
                    ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                } else if (responseData.isEmpty()) {
                    DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty body", "", path, null)
                    ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                } else {
                    val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<SelfEmpMasterDetails>>(responseData, type)
                    ApiResult.SuccessResult(response.code(), parsed)
                }
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", path, null)
                ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
            }
        } else {
            val code = response.code()
            // A 503 carrying an error body uses the server's statusDes and statusMsg.
            // errorBody().string() consumes the body, so it is read only once, here. If parsing
            // fails, the repository messages for 503 are used instead.
            if (code == 503 && response.errorBody() != null) {
                try {
                    val errorData = GsonBuilder().setLenient().create().fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                    ApiResult.ErrorResult(code, errorData.statusDes, null, errorData.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
                }
            } else {
                // A 503 without an error body skips the data lake log. Every other failing code,
                // for example 500, is logged before its ErrorResult is returned.
                if (code != 503) {
                    DataLakeLogger.logScreenError(AppContextHolder.context, "$code - ${repository.errorMessageFor(code)}", "", path, null)
                }
                ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
            }
        }
    }

    /**
     * logBeforeReport changes only whether the debug line is written before or after the data lake
     * report. An IOException maps to network_default_err and any other exception to
     * our_engineers_look_err. Both results carry code 9999 and the looks_like_prb message.
     */
    private fun handleException(
        e: Exception,
        path: String,
        logBeforeReport: Boolean = false
    ): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        e.printStackTrace()
        if (logBeforeReport) {
            AppLogger.logDebug("inside exception")
        }
        // Failures of the data lake calls themselves are not reported.
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(AppContextHolder.context, e)
        }
        if (!logBeforeReport) {
            AppLogger.logDebug("inside exception")
        }
        // Subclasses of IOException, such as timeouts raised by the network stack, also take this
        // branch.
        return if (e is IOException) {
            ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), null, AppContextHolder.context.getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.our_engineers_look_err), null, AppContextHolder.context.getString(R.string.looks_like_prb))
        }
    }

    /**
     * Returns the same ErrorResult as the IOException branch of handleException, but with no stack
     * trace, debug log or data lake report.
     */
    private fun networkError(): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        return ApiResult.ErrorResult(9999, AppContextHolder.context.getString(R.string.network_default_err), null, AppContextHolder.context.getString(R.string.looks_like_prb))
    }
}
