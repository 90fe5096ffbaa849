/*
 * Runs one network call for an ApiEndpoint and emits its outcome into a flow collector as an
 * ApiResult of BaseResponseNew<RepaymentOrderResponse>. fetchRepaymentOrder picks the transport by
 * endpoint: plain JSON calls go through plainResult, and encrypted posts go through
 * encryptedResult. Any thrown exception other than cancellation goes through plainFailure or
 * encryptedFailure and then exceptionResult. Both result builders turn HTTP failures and empty
 * bodies into ErrorResult, taking codes and texts from the repository acting as ErrorMessages, and
 * parse good bodies with a lenient Gson. Errors are reported to DataLakeLogger, except exceptions
 * from the data-lake endpoints themselves.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.RepaymentOrderResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Emits exactly one result per call, because every branch catches Exception and rethrows only
 * cancellation. The request must be a String for the plain endpoints and a BaseRequest otherwise;
 * a wrong type throws ClassCastException, which becomes an error result.
 */
private suspend fun FlowCollector<ApiResult<BaseResponseNew<RepaymentOrderResponse>>>.fetchRepaymentOrder(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
) {
    val result = when (endpoint) {

        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                // The repository is passed twice, as the service owner and as the ErrorMessages
                // source for codes and texts.
                plainResult(repository.apiService.fetchCityState(endpoint, request as String), repository, endpoint.endPath)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                plainFailure(e, endpoint.endPath)
            }
        }

        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                plainResult(repository.apiService.fetchExternal(endpoint, request as String), repository, endpoint.endPath)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                plainFailure(e, endpoint.endPath)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val req = request as BaseRequest
                // The certificate call encrypts with a null key and sends no RSA-wrapped key, so
                // encryptedResult decrypts it with a null key as well.
                req.data = AesCipher.encrypt(req.data, null)
                encryptedResult(repository.apiService.postEncrypted(endpoint, req, null), endpoint.endPath, null, repository)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                encryptedFailure(e, endpoint.endPath)
            }
        }

        else -> {
            // A fresh AES key encrypts the payload; the key itself travels RSA-encrypted
            val aesKey = CryptoHelper.randomString()
            // aesKey is created outside the try so it can be handed to encryptedResult, which
            // needs the same key to decrypt the reply.
            try {
                val plain = request as BaseRequest
                // This overwrites the caller's BaseRequest.data with ciphertext, so sending the
                // same object again would encrypt it twice.
                plain.data = CryptoHelper.encryptAes(plain.data, aesKey)
                val encryptedAesSKey = AesCipher.encryptKeyWithRsa(aesKey)
                encryptedResult(repository.apiService.postEncrypted(endpoint, plain, encryptedAesSKey), endpoint.endPath, aesKey, repository)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                encryptedFailure(e, endpoint.endPath)
            }
        }
    }
    // Cancellation never reaches this point, because it was rethrown above; every other outcome is
    // emitted here.
    emit(result)
}

private fun plainFailure(e: Exception, endpoint: String): ApiResult<BaseResponseNew<RepaymentOrderResponse>> {
    e.printStackTrace()
    // The check uses contains, so any path that includes either data-lake path skips
    // DataLakeLogger.
    if (!endpoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(AppContextHolder.context(), e)
    }
    AppLogger.logDebug(message = "inside exception")
    return exceptionResult(e)
}

private fun encryptedFailure(e: Exception, endpoint: String): ApiResult<BaseResponseNew<RepaymentOrderResponse>> {
    e.printStackTrace()
    AppLogger.logDebug(message = "inside exception")
    if (!endpoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endpoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
        DataLakeLogger.logException(AppContextHolder.context(), e)
    }
    return exceptionResult(e)
}

/**
 * Both cases use code 9999 and the same message. Only the description differs: an IOException,
 * such as a failed connection, gets the network text, and anything else gets the generic one.
 */
private fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<RepaymentOrderResponse>> {
    return when (e) {
        is IOException -> ApiResult.ErrorResult(
            9999,
            AppContextHolder.context().getString(R.string.network_default_err),
            message = AppContextHolder.context().getString(R.string.looks_like_prb)
        )

        else -> ApiResult.ErrorResult(
            9999,
            AppContextHolder.context().getString(R.string.our_engineers_look_err),
            message = AppContextHolder.context().getString(R.string.looks_like_prb)
        )
    }
}

private fun plainResult(
    response: Response<JsonElement>,
    errorModel: ErrorMessages,
    endpoint: String
): ApiResult<BaseResponseNew<RepaymentOrderResponse>> {
    return if (response.isSuccessful) {
        val data = response.body()
        // A successful status with no body is still treated as a failure, with code 909099.
        if (data == null) {
            DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", endpoint, null)
            ApiResult.ErrorResult(909099, errorModel.errorMessageFor(909099), message = errorModel.genericErrorMessageFor(909099))
        } else {
            val type = object : TypeToken<BaseResponseNew<RepaymentOrderResponse>>() {}.type
            // A new lenient Gson is built on every call. A body that does not match the type
            // throws, and the caller's catch turns that into exceptionResult.
            val out: BaseResponseNew<RepaymentOrderResponse> = GsonBuilder().setLenient().create().fromJson(data, type)
            AppLogger.logDebug(message = "data === before return $out")
            ApiResult.SuccessResult(response.code(), out)
        }
    } else {
        // The log line is the code plus its mapped text, for example "404 - " followed by
        // errorMessageFor(404).
        DataLakeLogger.logScreenError(AppContextHolder.context(), "${response.code()} - ${errorModel.errorMessageFor(response.code())}", "", endpoint, null)
        ApiResult.ErrorResult(response.code(), errorModel.errorMessageFor(response.code()), message = errorModel.genericErrorMessageFor(response.code()))
    }
}

private fun encryptedResult(
    response: Response<EncryptedResponse>,
    endpoint: String,
    aesKey: String?,
    errorModel: ErrorMessages
): ApiResult<BaseResponseNew<RepaymentOrderResponse>> {
    return if (response.isSuccessful) {
        val resp = response.body()
        if (resp == null) {
            DataLakeLogger.logScreenError(AppContextHolder.context(), "909099 - Received null body", "", endpoint, null)
            ApiResult.ErrorResult(909099, errorModel.errorMessageFor(909099), message = errorModel.genericErrorMessageFor(909099))
        } else {
            // The key choice depends on exact equality with the certificate path, which matches
            // the null-key encryption in fetchRepaymentOrder.
            val responseText = if (endpoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(resp.response, null)
            } else {
                AesCipher.decryptPrefixedIv(resp.response, aesKey)
            }
            AppLogger.logDebug(message = "data === $responseText")
            // Both "{}" and an empty string give code 909090; only the logged text differs.
            if (responseText == "{}") {
                DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty {} body", "", endpoint, null)
                ApiResult.ErrorResult(909090, errorModel.errorMessageFor(909090), message = errorModel.genericErrorMessageFor(909090))
            } else if (responseText.isEmpty()) {
                DataLakeLogger.logScreenError(AppContextHolder.context(), "909090 - Received Empty body", "", endpoint, null)
                ApiResult.ErrorResult(909090, errorModel.errorMessageFor(909090), message = errorModel.genericErrorMessageFor(909090))
            } else {
                val type = object : TypeToken<BaseResponseNew<RepaymentOrderResponse>>() {}.type
                val out: BaseResponseNew<RepaymentOrderResponse> = GsonBuilder().setLenient().create().fromJson(responseText, type)
                ApiResult.SuccessResult(response.code(), out)
            }
        }
    } else {
        // A 503 always returns inside this block, so it is never sent to logScreenError below.
        if (response.code() == 503) {
            if (response.errorBody() == null) {
                return ApiResult.ErrorResult(response.code(), errorModel.errorMessageFor(response.code()), message = errorModel.genericErrorMessageFor(response.code()))
            }
            // A 503 carries its own status texts in the error body
            return try {
                val gson = GsonBuilder().setLenient().create()
                // string() consumes the error body. A null or non-JSON body makes fromJson return
                // null or throw, and either way control ends in the catch fallback.
                val errorResponse: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(response.code(), errorResponse.statusDes, message = errorResponse.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.ErrorResult(response.code(), errorModel.errorMessageFor(response.code()), message = errorModel.genericErrorMessageFor(response.code()))
            }
        }
        // Every other non-success code, such as 401 or 500, is logged and mapped through
        // errorModel.
        DataLakeLogger.logScreenError(AppContextHolder.context(), "${response.code()} - ${errorModel.errorMessageFor(response.code())}", "", endpoint, null)
        ApiResult.ErrorResult(response.code(), errorModel.errorMessageFor(response.code()), message = errorModel.genericErrorMessageFor(response.code()))
    }
}
