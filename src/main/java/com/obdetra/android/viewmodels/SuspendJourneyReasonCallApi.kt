/*
 * Builds a flow that makes one API call for the given endpoint and emits a single ApiResult
 * holding BaseResponseNew<SuspendJourneyReasonResponse>. A when on the endpoint picks how the call
 * is made. The three external lookups and the city/state fetch send the request object as a String
 * and parse a plain JSON body. The public-certificate call encrypts with AesCipher and no key.
 * Every other endpoint encrypts with a fresh random key, sends that key RSA-wrapped, and decrypts
 * the reply with it. Local helpers share the endpoint path captured at the top; the call runs
 * again on each collection of the flow.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import retrofit2.Response
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SuspendJourneyReasonResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow

/**
 * requestObject must be a String for the plain-JSON endpoints and a BaseRequest for the encrypted
 * ones; a wrong type throws ClassCastException inside the branch's try and becomes a 9999 error
 * result.
 */
suspend fun callAPI(endpoint: ApiEndpoint, apiRepository: ApiRepository, requestObject: Any?) = flow<ApiResult<BaseResponseNew<SuspendJourneyReasonResponse>>> {
    val apiEndPath = endpoint.endPath
    // Compared by equality in processEncryptedResponse so the certificate reply is decrypted
    // without the per-call key.
    val encryptedPath = ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath

    fun handleHttpError(response: Response<*>): ApiResult<BaseResponseNew<SuspendJourneyReasonResponse>> {
        // Non-2xx response: could be a 503 with JSON body
        val errorCode = response.code()
        // Only a 503 has its error body parsed, and it is not sent to the data lake; any other
        // code, for example 404, is logged as "404 - <repository message>" and returns
        // ErrorResult(404, ...).
        return if (errorCode == 503) {
            // Try to parse the error body as JSON
            val errorBody = response.errorBody()
            if (errorBody != null) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    // string() reads the body once. An empty body makes fromJson return null, so
                    // reading statusDes throws and the catch falls back to the repository
                    // messages.
                    val errorResponse = gson.fromJson(errorBody.string(), HttpErrorResponse::class.java)
                    ApiResult.ErrorResult(errorCode, errorResponse.statusDes, null, errorResponse.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(errorCode, apiRepository.errorMessageFor(errorCode), null, apiRepository.genericErrorMessageFor(errorCode))
                }
            } else {
                ApiResult.ErrorResult(errorCode, apiRepository.errorMessageFor(errorCode), null, apiRepository.genericErrorMessageFor(errorCode))
            }
        } else {
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "$errorCode - ${apiRepository.errorMessageFor(errorCode)}", "", apiEndPath, null)
            ApiResult.ErrorResult(errorCode, apiRepository.errorMessageFor(errorCode), null, apiRepository.genericErrorMessageFor(errorCode))
        }
    }

    fun processEncryptedResponse(
        response: Response<EncryptedResponse>,
        token: Type,
        key: String? = null
    ): ApiResult<BaseResponseNew<SuspendJourneyReasonResponse>> {
        // A successful response goes through decryption; a non-2xx one goes to handleHttpError.
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                var decryptData: String
                // The certificate endpoint uses the keyless decrypt; every other encrypted
                // endpoint expects the IV prefixed to the ciphertext and needs the same key that
                // encrypted the request.
                if (apiEndPath == encryptedPath) {
                    // getPublicCertificate
                    decryptData = AesCipher.decrypt(body.response, null)
                } else {
                    decryptData = AesCipher.decryptPrefixedIv(body.response, key)
                }

                AppLogger.logDebug("data === $decryptData")

                // Both "{}" and an empty string map to 909090 and differ only in the logged text.
                // They are checked before parsing because Gson returns null for an empty string
                // and an all-unset object for "{}".
                if(decryptData == "{}"){
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", apiEndPath, null)
                    return ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(909090), null, apiRepository.genericErrorMessageFor(909090))
                }

                if(decryptData.isEmpty()){
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", apiEndPath, null)
                    return ApiResult.ErrorResult(909090, apiRepository.errorMessageFor(909090), null, apiRepository.genericErrorMessageFor(909090))
                }

                // Malformed JSON throws here, and the caller's catch turns it into a 9999 result.
                val data: BaseResponseNew<SuspendJourneyReasonResponse> =
                    GsonBuilder().setLenient().create().fromJson(decryptData, token)
                ApiResult.SuccessResult(response.code(), data)
            } else {
                // 909099 marks a successful status with no body.
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", apiEndPath, null)
                ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), null, apiRepository.genericErrorMessageFor(909099))
            }
        } else {
            handleHttpError(response)
        }
    }

    // Data lake endpoints are not reported, so a failing report does not report itself again
    fun reportException(ex: Exception) {
        if (!(apiEndPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || apiEndPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))) {
            DataLakeLogger.logException(AppContextHolder.getContext(), ex)
        }
    }

    // Both cases use code 9999 and the same second message; only the first message differs.
    fun exceptionResult(ex: Exception): ApiResult<BaseResponseNew<SuspendJourneyReasonResponse>> {
        // IOException covers network failures such as timeouts, so they get the network message;
        // anything else, such as a cast or parse failure, gets the engineers message.
        return if (ex is IOException) {
            ApiResult.ErrorResult(9999, AppContextHolder.getContext().getString(R.string.network_default_err), null, AppContextHolder.getContext().getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, AppContextHolder.getContext().getString(R.string.our_engineers_look_err), null, AppContextHolder.getContext().getString(R.string.looks_like_prb))
        }
    }

    // Each branch catches its own exceptions, so data always holds a result and the flow does not
    // fail on errors that extend Exception.
    val data = when(endpoint) {
        // These endpoints return a plain (non-encrypted) JSON response
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                // The response body is a JSON string and is parsed directly with no decryption.
                val response = apiRepository.apiService.fetchExternal(endpoint,requestObject as String)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val data: BaseResponseNew<SuspendJourneyReasonResponse> =
                            GsonBuilder().setLenient().create().fromJson(body, object : TypeToken<BaseResponseNew<SuspendJourneyReasonResponse>>() {}.type)
                        AppLogger.logDebug("data === before return $data")
                        ApiResult.SuccessResult(response.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", apiEndPath, null)
                        ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), null, apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    // Unlike handleHttpError, this branch parses no 503 body; every non-2xx code
                    // is logged and mapped through the repository messages.
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "${response.code()} - ${apiRepository.errorMessageFor(response.code())}", "", apiEndPath, null)
                    ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportException(ex)
                AppLogger.logDebug("inside exception")
                exceptionResult(ex)
            }
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val request = requestObject as BaseRequest
                // The BaseRequest is changed in place, so passing the same object to a second call
                // would encrypt the already encrypted data again.
                request.data = AesCipher.encrypt(request.data, null)
                val response: Response<EncryptedResponse>  = apiRepository.apiService.postEncrypted(endpoint,request,null)
                processEncryptedResponse(response, object : TypeToken<BaseResponseNew<SuspendJourneyReasonResponse>>() {}.type)
            } catch (ex: CancellationException) {
                ApiResult.ErrorResult(9999, AppContextHolder.getContext().getString(R.string.network_default_err), null, AppContextHolder.getContext().getString(R.string.looks_like_prb))
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logDebug("inside exception")
                reportException(ex)
                exceptionResult(ex)
            }
        }
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // Same handling as the external lookups, but sent through fetchCityState.
                val response = apiRepository.apiService.fetchCityState(endpoint,requestObject as String)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val data: BaseResponseNew<SuspendJourneyReasonResponse> =
                            GsonBuilder().setLenient().create().fromJson(body, object : TypeToken<BaseResponseNew<SuspendJourneyReasonResponse>>() {}.type)
                        AppLogger.logDebug("data === before return $data")
                        ApiResult.SuccessResult(response.code(), data)
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", apiEndPath, null)
                        ApiResult.ErrorResult(909099, apiRepository.errorMessageFor(909099), null, apiRepository.genericErrorMessageFor(909099))
                    }
                } else {
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "${response.code()} - ${apiRepository.errorMessageFor(response.code())}", "", apiEndPath, null)
                    ApiResult.ErrorResult(response.code(), apiRepository.errorMessageFor(response.code()), null, apiRepository.genericErrorMessageFor(response.code()))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportException(ex)
                AppLogger.logDebug("inside exception")
                exceptionResult(ex)
            }
        }
        else -> {
            // A new random key for each call encrypts the request data. Its RSA-encrypted form
            // goes with the request, and processEncryptedResponse decrypts the reply with the
            // plain key.
            val key = CryptoHelper.randomString()
            try {
                val request = requestObject as BaseRequest
                request.data = CryptoHelper.encryptAes(request.data, key)
                // Only the RSA-wrapped key leaves the device; the plain key stays local for
                // decryption.
                val rKey = AesCipher.encryptKeyWithRsa(key)
                val response: Response<EncryptedResponse>  = apiRepository.apiService.postEncrypted(endpoint,request,rKey)
                processEncryptedResponse(response, object : TypeToken<BaseResponseNew<SuspendJourneyReasonResponse>>() {}.type, key)
            } catch (ex: CancellationException) {
                ApiResult.ErrorResult(9999, AppContextHolder.getContext().getString(R.string.network_default_err), null, AppContextHolder.getContext().getString(R.string.looks_like_prb))
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logDebug("inside exception")
                reportException(ex)
                exceptionResult(ex)
            }
        }
    }
    // The single emission is the only value collectors receive before the flow completes.
    emit(data)
}
