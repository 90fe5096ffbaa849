/*
 * Wraps two encrypted calls as cold flows that each emit a single ApiResult when collected.
 * cardStatusRequest delegates to the FlowCollector extension, while publicKeyRequest runs its own
 * sequence: encrypt with a fresh key, post it, check the status and body, decrypt with the same
 * key, then parse. Failures are emitted as ErrorResult values instead of being thrown.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.DataLakeLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository
import java.util.concurrent.CancellationException

/** The card status request as a flow of its one result, the form CcCardStatusCheckViewModel collects. */
fun cardStatusRequest(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
): Flow<ApiResult<BaseResponseNew<CCMainCardStatusResponse>>> =
    flow { this.cardStatusRequest(endpoint, repository, request) }

/**
 * The key request (CC_GET_KEY) as a flow of its one result. The request data goes out encrypted
 * under a fresh key, which travels RSA-wrapped in the uuid header; the answer decrypts with the
 * same key into BaseResponseNew<EncryptedResponse>, whose body carries the certificate.
 */
fun publicKeyRequest(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: BaseRequest
): Flow<ApiResult<BaseResponseNew<EncryptedResponse>>> = flow {
    val endPath = endpoint.endPath
    val key = CryptoHelper.randomAlphanumeric()
    emit(
        try {
            // The caller's request object is overwritten with ciphertext, so sending it again
            // would encrypt it twice.
            request.data = CryptoHelper.encryptAes(request.data, key)
            val response =
                repository.apiService.postEncrypted(endpoint, request, AesCipher.encryptKeyWithRsa(key))
            val body = response.body()
            // Folds three cases into one code. A non-2xx status keeps its HTTP code (404 stays
            // 404), a 2xx response with no body becomes 909099, and 0 means continue.
            val code = if (!response.isSuccessful) response.code() else if (body == null) 909099 else 0
            if (code != 0) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    if (code == 909099) "909099 - Received null body" else "$code - ${repository.errorMessageFor(code)}",
                    "", endPath, null
                )
                ApiResult.ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
            } else {
                // The force-unwrap holds because code 0 is only reached when body is non-null.
                val str = AesCipher.decryptPrefixedIv(body!!.response, key)
                // "{}" and an empty string share one error code and one log message here.
                if (str.isEmpty() || str == "{}") {
                    DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty body", "", endPath, null)
                    ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), null, repository.genericErrorMessageFor(909090))
                } else {
                    val type = object : TypeToken<BaseResponseNew<EncryptedResponse>>() {}.type
                    // Parsed with a default Gson, so lenient JSON is not accepted, unlike in
                    // cardStatusRequest.
                    ApiResult.SuccessResult(response.code(), Gson().fromJson<BaseResponseNew<EncryptedResponse>>(str, type))
                }
            }
        } catch (ce: CancellationException) {
            // Cancellation is emitted as the 9999 network result with nothing logged, rather than
            // rethrown.
            networkErrorResult()
        } catch (e: Exception) {
            exceptionResult(e, endPath)
        }
    )
}
