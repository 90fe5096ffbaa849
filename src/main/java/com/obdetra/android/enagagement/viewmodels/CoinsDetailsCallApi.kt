/*
 * Makes one network call for the given endpoint and emits exactly one ApiResult wrapping
 * BaseResponseNew<FibeCoinsDetails> into the collector. The endpoint decides the path: three
 * groups of endpoints send a String request and have plain JSON responses read by decodeSimple,
 * while the certificate call and every other endpoint send an encrypted BaseRequest and have the
 * reply read by decodeEncrypted. HTTP failures, missing or empty bodies and exceptions thrown
 * during the call or decoding all become ApiResultError values instead of propagating. The local
 * helpers share loggingType, which tags each data lake event.
 */
package com.obdetra.android.enagagement.viewmodels

import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.FibeCoinsDetails
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun FlowCollector<ApiResult<BaseResponseNew<FibeCoinsDetails>?>>.callApi(
    endpoint: ApiEndpoint, apiRepository: ApiRepository, request: Any?
) {

    // Holds the endpoint path; it is the tag on every data lake event, decodeEncrypted checks it
    // to pick the certificate decryption, and reportException checks it to skip data lake
    // endpoints.
    var loggingType = endpoint.endPath

    // A 2xx reply with a body is parsed into the result. A 2xx reply with a null body is logged
    // and returns code 909099. Any other status is logged and returned under its own code, so a
    // 404 becomes ApiResultError(code = 404) with the repository's texts for 404.
    suspend fun decodeSimple(res: Response<JsonElement>): ApiResult<BaseResponseNew<FibeCoinsDetails>> =
        if (res.isSuccessful()) {
            val body = res.body()
            if (body != null) {
                // The anonymous TypeToken keeps the generic arguments, so Gson builds
                // FibeCoinsDetails objects instead of plain maps. Lenient mode also accepts JSON
                // that is not strict.
                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<FibeCoinsDetails>>(body,
                    object : TypeToken<BaseResponseNew<FibeCoinsDetails>>() {}.type)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.ApiResultSuccess(res.code(), data)
            } else {
                DataLakeLogger.logEvent(AppContextHolder.getAppContext(),
                    "909099 - Received null body",
                    "",
                    loggingType,
                    null)
                ApiResult.ApiResultError(code = 909099,
                    description = apiRepository.errorMessageFor(909099),
                    message = apiRepository.genericErrorMessageFor(909099))
            }
        } else {
            DataLakeLogger.logEvent(
                AppContextHolder.getAppContext(),
                res.code().toString() + " - " + apiRepository.errorMessageFor(res.code()),
                "",
                loggingType,
                null)
            ApiResult.ApiResultError(code = res.code(),
                description = apiRepository.errorMessageFor(res.code()),
                message = apiRepository.genericErrorMessageFor(res.code()))
        }

    // type is the key string that was used to encrypt the request; it is null for the certificate
    // call. When isEncrypted is false, the response string is parsed as it stands.
    suspend fun decodeEncrypted(res: Response<EncryptedResponse>, type: String?, isEncrypted: Boolean): ApiResult<BaseResponseNew<FibeCoinsDetails>> {

        return if (res.isSuccessful()) {
            val bodyRes = res.body()
            if (bodyRes != null) {
                // The certificate call has its own decryption; other calls use the key sent with the request
                val data = if (isEncrypted) {
                    if (loggingType == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        AesCipher.decrypt(bodyRes.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(bodyRes.response, type)
                    }
                } else {
                    bodyRes.response
                }
                AppLogger.logDebug(message = "data === $data")
                // The literal "{}" is checked before the empty string. Both return 909090 but log
                // different messages.
                if (data == "{}") {
                    DataLakeLogger.logEvent(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", loggingType, null)
                    ApiResult.ApiResultError(code = 909090,
                        description = apiRepository.errorMessageFor(909090),
                        message = apiRepository.genericErrorMessageFor(909090))
                } else if (data.isEmpty()) {
                    DataLakeLogger.logEvent(AppContextHolder.getAppContext(),
                        "909090 - Received Empty body",
                        "",
                        loggingType,
                        null)
                    ApiResult.ApiResultError(code = 909090,
                        description = apiRepository.errorMessageFor(909090),
                        message = apiRepository.genericErrorMessageFor(909090))
                } else {
                    // Decoding and parsing exceptions are not caught here; they reach the caller's
                    // catch blocks and come back as code 9999.
                    val successBodyData = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<FibeCoinsDetails>>(data,
                        object : TypeToken<BaseResponseNew<FibeCoinsDetails>>() {}.type)
                    ApiResult.ApiResultSuccess(res.code(), successBodyData)
                }
            } else {
                DataLakeLogger.logEvent(AppContextHolder.getAppContext(),
                    "909099 - Received null body",
                    "",
                    loggingType,
                    null)
                ApiResult.ApiResultError(code = 909099,
                    description = apiRepository.errorMessageFor(909099),
                    message = apiRepository.genericErrorMessageFor(909099))
            }
        } else {
            // Only a 503 reads the error body. Every other failing status is logged and gets the
            // repository texts, while a 503 is never logged to the data lake.
            if (res.code() != 503) {
                DataLakeLogger.logEvent(
                    AppContextHolder.getAppContext(),
                    res.code().toString() + " - " + apiRepository.errorMessageFor(res.code()),
                    "",
                    loggingType,
                    null)
                ApiResult.ApiResultError(code = res.code(),
                    description = apiRepository.errorMessageFor(res.code()),
                    message = apiRepository.genericErrorMessageFor(res.code()))
            } else if (res.errorBody() != null) {
                // The error body is parsed as HttpErrorResponse so the server's own statusDes and
                // statusMsg reach the caller. If parsing throws, the code falls back to the
                // repository texts for 503.
                try {
                    val errorResponse = GsonBuilder().setLenient().create().fromJson(
                        res.errorBody()?.string(), HttpErrorResponse::class.java)
                    ApiResult.ApiResultError(code = res.code(),
                        description = errorResponse.statusDes,
                        message = errorResponse.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ApiResultError(code = res.code(),
                        description = apiRepository.errorMessageFor(res.code()),
                        message = apiRepository.genericErrorMessageFor(res.code()))
                }
            } else
                ApiResult.ApiResultError(code = res.code(),
                    description = apiRepository.errorMessageFor(res.code()),
                    message = apiRepository.genericErrorMessageFor(res.code()))
        }
    }

    // Failures of the data lake calls themselves are not reported
    fun reportException(e: Exception) {
        // Uses contains, not equality, so any path that includes either data lake path is skipped
        // as well.
        if (!loggingType.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !loggingType.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(context = AppContextHolder.getAppContext(), exception = e)
        }
    }

    // Every thrown exception maps to code 9999 with the same message. IOException, such as a
    // failed connection or timeout, gets the network description; any other exception gets the
    // generic engineers description.
    fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<FibeCoinsDetails>> =
        when (e) {
            is IOException -> {
                ApiResult.ApiResultError(code = 9999,
                    description = AppContextHolder.getAppContext().getString(R.string.network_default_err),
                    message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
            }
            else -> {
                ApiResult.ApiResultError(code = 9999,
                    description = AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err),
                    message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
            }
        }

    // Uses the same texts as the IOException case, but callers neither print nor report a
    // cancellation.
    fun cancelledResult(): ApiResult<BaseResponseNew<FibeCoinsDetails>> =
        ApiResult.ApiResultError(code = 9999,
            description = AppContextHolder.getAppContext().getString(R.string.network_default_err),
            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))

    val result = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> try {
            // request must be a String here; anything else throws ClassCastException, which is
            // caught below and returned as 9999 with the generic description.
            decodeSimple(apiRepository.apiService.fetchCityState(endpoint, request as String))
        } catch (e: Exception) {
            e.printStackTrace()
            reportException(e)
            AppLogger.logDebug(message = "inside exception")
            exceptionResult(e)
        }
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> try {
            decodeSimple(apiRepository.apiService.fetchExternal(endpoint, request as String))
        } catch (e: Exception) {
            e.printStackTrace()
            reportException(e)
            AppLogger.logDebug(message = "inside exception")
            exceptionResult(e)
        }
        // request must be a BaseRequest. Its data field is overwritten in place with the
        // ciphertext, so the caller's object no longer holds the plain data after this call.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
            (request as BaseRequest).data = AesCipher.encrypt(request.data, null)
            decodeEncrypted(apiRepository.apiService.postEncrypted(endpoint, request, null), null, true)
        } catch (e: CancellationException) {
            cancelledResult()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            reportException(e)
            exceptionResult(e)
        }
        else -> {
            // date holds a fresh random alphanumeric string for each call. It encrypts the request
            // data, is passed through encryptKeyWithRsa and sent with the request, and is then
            // handed to decodeEncrypted to decrypt the reply.
            val date = CryptoHelper.randomAlphanumeric()
            try {
                (request as BaseRequest).data = CryptoHelper.encryptAes(request.data, date)
                val apiService = apiRepository.apiService
                // This value goes as the third argument of postEncrypted; the certificate branch
                // passes null in that place.
                val encryptedX = AesCipher.encryptKeyWithRsa(date)
                decodeEncrypted(apiService.postEncrypted(endpoint, request, encryptedX), date, true)
            } catch (e: CancellationException) {
                cancelledResult()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                reportException(e)
                exceptionResult(e)
            }
        }
    }
    // Reached on every path through the when block, so each invocation emits exactly one value,
    // success or error.
    emit(result)
}
