/*
 * Performs the network call behind a flow of BaseResponseNew<SelfEmpMasterDetails> results and
 * emits a single ApiResult for it. callAPI picks a helper by endpoint. Plain-string lookups go
 * through fetchExternal and are parsed straight from the body. The certificate endpoint and every
 * other endpoint post a BaseRequest whose data is encrypted first, and whose response field is
 * decrypted before parsing. The helpers map outcomes the same way: a parsable success body gives
 * SuccessResult, a null body gives 909099, an empty or "{}" decrypted payload gives 909090, a
 * non-success status gives that HTTP code, and any other exception gives 9999.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Emits exactly one ApiResult per call. Helpers turn failures into an ErrorResult instead of
 * throwing. Coroutine cancellation may still propagate to collectors.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>>.callAPI(apiEndpoint: ApiEndpoint,apiRepository: ApiRepository,requestModel:Any?){
    // IFSC, place and geocoder lookups share fetchByString, and fetchCityState runs the same
    // steps. Any endpoint not listed here falls to fetchEncrypted, so a newly added ApiEndpoint is
    // sent as an encrypted BaseRequest unless it gets its own branch.
    val apiResult = when (apiEndpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> fetchCityState(apiEndpoint, apiRepository, requestModel)
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS -> fetchByString(apiEndpoint, apiRepository, requestModel)
        ApiEndpoint.GOOGLE_PLACE_API -> fetchByString(apiEndpoint, apiRepository, requestModel)
        ApiEndpoint.GOOGLE_GEOCODER_API -> fetchByString(apiEndpoint, apiRepository, requestModel)
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> fetchPublicCertificate(apiEndpoint, apiRepository, requestModel)
        else -> fetchEncrypted(apiEndpoint, apiRepository, requestModel)
    }
    // The when is evaluated fully before emitting, so a helper that rethrows cancellation leaves
    // nothing emitted.
    emit(apiResult)
}

/**
 * Sends requestModel, which must be a String, through fetchExternal and parses the raw body
 * without any decryption. A null or non-String requestModel makes the cast throw, and the generic
 * catch turns that into code 9999.
 */
private suspend fun fetchCityState(
    apiEndpoint: ApiEndpoint,
    apiRepository: ApiRepository,
    requestModel: Any?
): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
    // The endpoint path is used as the screen label on every data-lake error entry this helper
    // writes.
    val screen = apiEndpoint.endPath
    return try {
        val returnedResponse = apiRepository.apiService.fetchExternal(apiEndpoint, requestModel as String)
        if (returnedResponse.isSuccessful) {
            returnedResponse.body()?.let { responseData ->
                val listType = object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type
                // A new lenient Gson instance tolerates loosely formed JSON. The TypeToken keeps
                // the generic SelfEmpMasterDetails argument, which a plain class literal would
                // lose to erasure.
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<SelfEmpMasterDetails>>(responseData, listType)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.SuccessResult(returnedResponse.code(), data)
            } ?: run {
                // 909099 marks an HTTP success whose body is null. Every helper uses this code
                // with the repository's texts for it.
                DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909099 - Received null body","",screen,null)
                ApiResult.ErrorResult(code =909099, message = apiRepository.genericErrorMessageFor(909099), description = apiRepository.errorMessageFor(909099))
            }
        } else {
            // Non-success statuses are logged as code plus generic message, and the result carries
            // the raw HTTP code. For example, a 404 becomes ErrorResult(404, ...) with the
            // repository's texts for 404.
            DataLakeLogger.logScreenError(AppContextHolder.appContext(),returnedResponse.code().toString()+ " - "+apiRepository.genericErrorMessageFor(returnedResponse.code()),"",screen,null)
            ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
        }
    } catch (e: CancellationException) {
        // This catch must stay ahead of the Exception catch. Otherwise a cancelled collection
        // would be reported as a 9999 error and emitted like a failure.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        if(!screen.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !screen.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            DataLakeLogger.logException(AppContextHolder.appContext(),e)
        AppLogger.logDebug(message = "inside exception")
        // Cancellation is rethrown by the catch above, so it never reaches this block.
        if (e is IOException) {
            // An IOException, such as a failed connection or timeout, gets the network text.
            // Anything else, including a failed cast or a JSON syntax error from Gson, gets the
            // generic text. Both use code 9999 and the same message.
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.network_default_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}

/**
 * Same steps as fetchCityState: a String requestModel goes to fetchExternal and the body is parsed
 * as is. It serves the IFSC, place and geocoder endpoints, so a change to either helper usually
 * needs the same change in the other.
 */
private suspend fun fetchByString(apiEndpoint: ApiEndpoint,apiRepository: ApiRepository,requestModel:Any?): ApiResult<BaseResponseNew<SelfEmpMasterDetails>>{
    val screen = apiEndpoint.endPath
    return try {
        val returnedResponse = apiRepository.apiService.fetchExternal(apiEndpoint, requestModel as String)
        if (returnedResponse.isSuccessful) {
            returnedResponse.body()?.let { responseData ->
                val listType = object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<SelfEmpMasterDetails>>(responseData, listType)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.SuccessResult(returnedResponse.code(), data)
            } ?: run {
                DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909099 - Received null body","",screen,null)
                ApiResult.ErrorResult(code =909099, message = apiRepository.genericErrorMessageFor(909099), description = apiRepository.errorMessageFor(909099))
            }
        } else {
            DataLakeLogger.logScreenError(AppContextHolder.appContext(),returnedResponse.code().toString()+ " - "+apiRepository.genericErrorMessageFor(returnedResponse.code()),"",screen,null)
            ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        if(!screen.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !screen.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            DataLakeLogger.logException(AppContextHolder.appContext(),e)
        AppLogger.logDebug(message = "inside exception")
        if (e is IOException) {
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.network_default_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}

/**
 * Posts a BaseRequest whose data is encrypted by AesCipher with a null key, passes null as the
 * third postEncrypted argument, and decrypts the response field before parsing.
 */
private suspend fun fetchPublicCertificate(apiEndpoint: ApiEndpoint,apiRepository: ApiRepository,requestModel:Any?): ApiResult<BaseResponseNew<SelfEmpMasterDetails>>{
    val screen = apiEndpoint.endPath
    return try {
        val reqModel = requestModel as BaseRequest
        // Overwrites data on the caller's BaseRequest. Reusing one instance for a second call
        // would therefore encrypt data that is already encrypted.
        reqModel.data = AesCipher.encrypt(reqModel.data, null)
        val returnedResponse = apiRepository.apiService.postEncrypted(apiEndpoint, reqModel, null)
        if (returnedResponse.isSuccessful) {
            returnedResponse.body()?.let { responseData ->
                val responseModel = if (screen == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(responseData.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(responseData.response, null)
                }
                AppLogger.logDebug(message = "data === $responseModel")
                // "{}" and an empty string are checked separately only to log different messages;
                // both return 909090. Only a non-empty payload other than "{}" reaches Gson.
                if ("{}" == responseModel) {
                    DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909090 - Received Empty {} body","",screen,null)
                    ApiResult.ErrorResult(909090, message = apiRepository.genericErrorMessageFor(909090), description = apiRepository.errorMessageFor(909090))
                } else if (responseModel.isEmpty()) {
                    DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909090 - Received Empty body","",screen,null)
                    ApiResult.ErrorResult(909090, message = apiRepository.genericErrorMessageFor(909090), description = apiRepository.errorMessageFor(909090))
                } else {
                    val listType = object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type
                    val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<SelfEmpMasterDetails>>(responseModel, listType)
                    ApiResult.SuccessResult(returnedResponse.code(), data)
                }
            } ?: run {
                DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909099 - Received null body","",screen,null)
                ApiResult.ErrorResult(code =909099, message = apiRepository.genericErrorMessageFor(909099), description = apiRepository.errorMessageFor(909099))
            }
        } else {
            // 503 is the only status whose error body is read: its statusDes and statusMsg become
            // description and message. Unlike other statuses, this branch writes nothing to the
            // data lake.
            if (returnedResponse.code() == 503) {
                if (returnedResponse.errorBody() != null) {
                    try {
                        // A missing, empty or malformed error body, or one Gson maps to null,
                        // throws here. The inner catch then falls back to the repository texts for
                        // 503.
                        val result = GsonBuilder().setLenient().create().fromJson(returnedResponse.errorBody()?.string(), HttpErrorResponse::class.java)
                        ApiResult.ErrorResult(returnedResponse.code(), result.statusDes, message = result.statusMsg)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
                    }
                } else {
                    ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
                }
            } else {
                // Every other non-success status is logged and mapped exactly as in the
                // plain-string helpers.
                DataLakeLogger.logScreenError(AppContextHolder.appContext(),returnedResponse.code().toString()+ " - "+apiRepository.genericErrorMessageFor(returnedResponse.code()),"",screen,null)
                ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is propagated to the caller
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        // Exceptions are printed and logged for debugging before the data-lake report, and the
        // result does not depend on that order.
        if(!screen.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !screen.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            DataLakeLogger.logException(AppContextHolder.appContext(),e)
        if (e is IOException) {
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.network_default_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}

/**
 * Used for every endpoint callAPI does not route elsewhere. Each request is sealed with its own
 * symmetric key, which is also needed to read the reply.
 */
private suspend fun fetchEncrypted(apiEndpoint: ApiEndpoint,apiRepository: ApiRepository,requestModel:Any?): ApiResult<BaseResponseNew<SelfEmpMasterDetails>>{
    val screen = apiEndpoint.endPath
    // A new random key is made for each call. It encrypts the request data, is sent RSA-encrypted
    // with the request, and is needed again to decrypt this call's response, so it must stay the
    // same for the whole call.
    val aesKey = CryptoHelper.randomString()
    return try {
        val reqModel = requestModel as BaseRequest
        // Uses CryptoHelper.encryptAes with the per-call key rather than AesCipher with null. The
        // caller's BaseRequest is changed in place here too.
        reqModel.data = CryptoHelper.encryptAes(reqModel.data, aesKey)
        // The third argument carries the RSA-encrypted per-call key, where the certificate helper
        // passes null.
        val returnedResponse = apiRepository.apiService.postEncrypted(apiEndpoint, reqModel, AesCipher.encryptKeyWithRsa(aesKey))
        if (returnedResponse.isSuccessful) {
            returnedResponse.body()?.let { responseData ->
                val responseModel = if (screen == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(responseData.response, null)
                } else {
                    // The response is decrypted with the same per-call key that encrypted the
                    // request. A reply sealed with any other key cannot be read, and the failure
                    // ends in the generic catch below.
                    AesCipher.decryptPrefixedIv(responseData.response, aesKey)
                }
                AppLogger.logDebug(message = "data === $responseModel")
                if ("{}" == responseModel) {
                    DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909090 - Received Empty {} body","",screen,null)
                    ApiResult.ErrorResult(909090, message = apiRepository.genericErrorMessageFor(909090), description = apiRepository.errorMessageFor(909090))
                } else if (responseModel.isEmpty()) {
                    DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909090 - Received Empty body","",screen,null)
                    ApiResult.ErrorResult(909090, message = apiRepository.genericErrorMessageFor(909090), description = apiRepository.errorMessageFor(909090))
                } else {
                    val listType = object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type
                    // Reached only when decryption gave a non-empty string other than "{}". A JSON
                    // syntax error here is caught below and returns 9999.
                    val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<SelfEmpMasterDetails>>(responseModel, listType)
                    ApiResult.SuccessResult(returnedResponse.code(), data)
                }
            } ?: run {
                DataLakeLogger.logScreenError(AppContextHolder.appContext(),"909099 - Received null body","",screen,null)
                // Same 909099 code and texts as the other helpers; only the argument style
                // differs.
                ApiResult.ErrorResult(909099, message = apiRepository.genericErrorMessageFor(909099), description = apiRepository.errorMessageFor(909099))
            }
        } else {
            if (returnedResponse.code() == 503) {
                // The 503 handling matches the certificate helper: it reads the server's own
                // status texts when the error body parses, and otherwise uses the repository's.
                if (returnedResponse.errorBody() != null) {
                    try {
                        val result = GsonBuilder().setLenient().create().fromJson(returnedResponse.errorBody()?.string(), HttpErrorResponse::class.java)
                        ApiResult.ErrorResult(returnedResponse.code(), result.statusDes, message = result.statusMsg)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
                    }
                } else {
                    ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
                }
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.appContext(),returnedResponse.code().toString()+ " - "+apiRepository.genericErrorMessageFor(returnedResponse.code()),"",screen,null)
                ApiResult.ErrorResult(returnedResponse.code(), description = apiRepository.errorMessageFor(returnedResponse.code()), message = apiRepository.genericErrorMessageFor(returnedResponse.code()))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is propagated to the caller
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        if(!screen.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !screen.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            DataLakeLogger.logException(AppContextHolder.appContext(),e)
        // As in every helper, only the description text differs between network and other
        // failures; the code is 9999 in both cases.
        if (e is IOException) {
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.network_default_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, AppContextHolder.appContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.appContext().getString(R.string.looks_like_prb))
        }
    }
}
