/*
 * Performs one API call chosen by the endpoint and emits one ApiResult of
 * BaseResponseNew<SelfEmpMasterDetails> to the collecting flow. The when block picks the route.
 * Plain query endpoints go through errorHandlingJson, and every other endpoint is posted encrypted
 * through errorHandling: the public-certificate call uses no key, and the rest use a fresh random
 * key wrapped by encryptKeyWithRsa. Both helpers turn HTTP failures, empty bodies and unreadable
 * error bodies into ErrorResult values built from the repository's message lookups. Exceptions
 * they throw are caught in the when branches, logged and mapped by exceptionResult. The local
 * functions close over endpoint, repository, data and eventName, so they share that state for the
 * single call.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * data must be a String query for the JSON endpoints and a BaseRequest for all others; each cast
 * runs inside a try, so a wrong type becomes an error result instead of escaping.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>>.collectApi(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    data: Any?
) {
    // The endpoint path serves as the event name in every screen-error log and decides whether
    // exceptions are reported.
    val eventName = endpoint.endPath

    fun logException(exp: Exception) {
        // Skips reporting when the path contains either data-lake endpoint path, so failures of
        // those calls themselves are not sent through DataLakeLogger.logException.
        if (!eventName.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !eventName.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            DataLakeLogger.logException(AppContextHolder.getContext(), exp)
    }

    // Generic error result with the given title and the common "looks like a problem" message
    fun errorResult(titleRes: Int): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> =
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(titleRes),
            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )

    // IOException, which covers typical connection and timeout failures, maps to the network
    // message; any other exception, such as a cast or Gson parse error, maps to the engineers
    // message, both under code 9999.
    fun exceptionResult(exp: Exception): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> =
        if (exp is IOException) {
            errorResult(R.string.network_default_err)
        } else {
            errorResult(R.string.our_engineers_look_err)
        }

    // Posts the request with the optional wrapped key, then runs the caller's decryption lambda on
    // the body's response field before parsing; type must describe
    // BaseResponseNew<SelfEmpMasterDetails> so Gson can rebuild the generic type.
    suspend fun errorHandling(
        request: BaseRequest,
        encryptKey: String?,
        type: Type,
        decryption: (encryptedData: String) -> String
    ): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        val response = repository
            .apiService
            .postEncrypted(
                endpoint,
                request,
                encryptKey
            )


        if (response.isSuccessful()) {
            val encryptedResponse = response.body()
            // A successful status with no body becomes error 909099 rather than a null success.
            if (encryptedResponse == null) {
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", eventName, null)
                return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099))
            }
            val decryptedData: String = decryption(encryptedResponse.response)
            AppLogger.logDebug("data === $decryptedData")
            // A decrypted "{}" and an empty string both end as error 909090 with different log
            // texts; only other text reaches Gson.
            if(decryptedData == "{}"){
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", eventName, null)
                return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090))
            }
            if(decryptedData.isEmpty()){
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", eventName, null)
                return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090),
                    message = repository.genericErrorMessageFor(909090))
            }
            // Lenient parsing tolerates loosely formed JSON; if Gson still fails it throws, and
            // the caller's when branch maps the exception.
            val gson = GsonBuilder().setLenient().create()
            val data  = gson.fromJson<BaseResponseNew<SelfEmpMasterDetails>>(
                decryptedData,
                type
            )

            return ApiResult.SuccessResult(
                response.code(),
                data
            )
        } else {
            // Any failing status other than 503, for example 401, is logged and answered from the
            // repository's messages for that code; only a 503 goes on to read the server's error
            // body.
            if(response.b() != 503) {
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "${response.b()} - ${repository.errorMessageFor(response.b())}", "", eventName, null)
                return ApiResult.ErrorResult(response.b(), repository.errorMessageFor(response.b()),
                    message = repository.genericErrorMessageFor(response.b())
                )
            }
            // A 503 without an error body falls back to the repository messages and is not logged.
            if (response.errorBody() == null) {
                // Handle null body scenario
                return ApiResult.ErrorResult(response.b(), repository.errorMessageFor(response.b()),
                    message = repository.genericErrorMessageFor(response.b()))
            }
            return try {
                // Attempt to parse errorBody if it's not null
                val errorBody = response.errorBody()
                // string() reads the error body stream, so it is read only this once;
                // HttpErrorResponse's statusDes fills the title slot and statusMsg the message.
                val data = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson(errorBody?.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(response.code(), data.statusDes,
                    message =  data.statusMsg)

            } catch (e: Exception) {
                // Malformed JSON, or an empty body that parses to null and fails on
                // data.statusDes, lands here and falls back to the repository messages.
                e.printStackTrace()
                // Handle the case when errorBody parsing fails
                ApiResult.ErrorResult(response.b(), repository.errorMessageFor(response.b()),
                    message = repository.genericErrorMessageFor(response.b()))
            }
        }
    }

    // Sends data as a plain query without encryption; isExternalApi selects fetchExternal instead
    // of fetchCityState, and the body string is parsed directly.
    suspend fun errorHandlingJson(type: Type, isExternalApi: Boolean): ApiResult<BaseResponseNew<SelfEmpMasterDetails>> {
        val apiService = repository.apiService
        // A non-String data throws ClassCastException here, which the calling branch maps to the
        // engineers message.
        val query = data as String
        val response = if (isExternalApi)
            apiService.fetchExternal(endpoint, query)
        else
            apiService.fetchCityState(endpoint, query)

        if (response.isSuccessful()) {
            val result = response.body()
            if (result == null) {
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", eventName, null)
                return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099))
            }
            val gson = GsonBuilder().setLenient().create()
            val data  = gson.fromJson<BaseResponseNew<SelfEmpMasterDetails>>(
                result,
                type
            )

            AppLogger.logDebug("data === before return $data")

            return ApiResult.SuccessResult(
                response.code(),
                data
            )
        } else {
            // Unlike errorHandling, every failing status, including 503, is logged and mapped from
            // the repository messages without reading the error body.
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "${response.b()} - ${repository.errorMessageFor(response.b())}", "", eventName, null)
            return ApiResult.ErrorResult(response.b(), repository.errorMessageFor(response.b()),
                message = repository.genericErrorMessageFor(response.b()))
        }
    }


    val result: ApiResult<BaseResponseNew<SelfEmpMasterDetails>> = when (endpoint) {

        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                errorHandlingJson(object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type, isExternalApi = false)
            } catch (exp: Exception) {
                exp.printStackTrace()
                logException(exp)
                AppLogger.logDebug("inside exception")
                exceptionResult(exp)
            }
        }

        // These three endpoints share the external fetch and the same response type as the
        // city-state call.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API ->{
            try {
                errorHandlingJson(object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type, isExternalApi = true)
            } catch (exp: Exception) {
                exp.printStackTrace()
                logException(exp)
                AppLogger.logDebug("inside exception")
                exceptionResult(exp)
            }
        }
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                // request.data is overwritten in place with its AesCipher encryption under a null
                // key, so the caller's BaseRequest object is modified.
                val request = data as BaseRequest
                request.data = AesCipher.encrypt(request.data, null)
                // eventName always equals this endpoint's path here, so the lambda takes the
                // AesCipher.decrypt branch with a null key.
                errorHandling(
                    request,
                    null,//for getPublicKey, no key will be needed.
                    object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type
                ) {
                    (if (eventName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                        AesCipher.decrypt(it, null)
                    else
                        AesCipher.decryptPrefixedIv(it, null))
                }
            } catch (exp: CancellationException) {
                // A CancellationException is turned into the network error result without printing
                // or logging.
                errorResult(R.string.network_default_err)
            } catch (exp: Exception) {
                exp.printStackTrace()
                AppLogger.logDebug("inside exception")
                logException(exp)
                exceptionResult(exp)
            }
        }
        else -> {
            // A new key is made for each call: it encrypts the request data, travels wrapped by
            // encryptKeyWithRsa, and the same key decrypts the reply through decryptPrefixedIv.
            val key = CryptoHelper.randomString()
            try {
                val request = data as BaseRequest
                request.data = CryptoHelper.encryptAes(request.data, key)
                errorHandling(
                    request,
                    AesCipher.encryptKeyWithRsa(key),
                    object : TypeToken<BaseResponseNew<SelfEmpMasterDetails>>() {}.type
                ) {
                    (if (eventName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                        AesCipher.decrypt(it, null)
                    else
                        AesCipher.decryptPrefixedIv(it, key))
                }
            } catch (exp: CancellationException) {
                errorResult(R.string.network_default_err)
            } catch (exp: Exception) {
                exp.printStackTrace()
                AppLogger.logDebug("inside exception")
                logException(exp)
                exceptionResult(exp)
            }
        }
    }
    // Exactly one result, success or error, is emitted for the call.
    emit(result)
}

/** The HTTP status code under the name these calls read it by. */
fun retrofit2.Response<*>.b(): Int = code()
