/*
 * Performs one encrypted statement request and emits exactly one ApiResponse to the collector it
 * extends. statementFetchSource makes a fresh key per call and maps any Exception to a
 * FullApiResponse with code 9999. fetchStatement unwraps the reply in two layers: first the
 * envelope with the per-call key, then the statement with the caller's statementKey. Transport and
 * decoding failures become FullApiResponse values, while server replies, even non-200 ones, become
 * ResponseWithCodeAndData so StatementFetchCollector can route them by status code.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMCardDetailsResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiResponse
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

internal suspend fun FlowCollector<ApiResponse<CcBaseResponse<LCMCardDetailsResponse>>>.statementFetchSource(
    api: ApiProvider,
    endpoint: ApiEndpoint,
    request: Any,
    statementKey: String,
    dataLakeContext: String
) {
    // The same key encrypts the request and decrypts its reply, so both steps must stay within one
    // invocation.
    val mixedKey = CryptoHelper.randomString()
    val response: ApiResponse<CcBaseResponse<LCMCardDetailsResponse>> = try {
        fetchStatement(api, endpoint, request, mixedKey, statementKey)
    } catch (e: CancellationException) {
        ApiResponse.FullApiResponse(
            9999,
            "Your internet connection seems be slow. Please check internet connection & try again.",
            details = "Look's like there's some problem"
        )
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        // Exceptions from the data-lake endpoints themselves are not sent to the data lake; every
        // other endpoint logs them.
        if (!endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
            !endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            DataLakeLogger.logException(
                AppContextHolder.loggingContext(),
                e,
                "CREDIT_CARD"
            )
        }
        // IO failures share the connection message with cancellation. Any other exception, such as
        // a failed request cast or a JSON error, gets the generic text, all under code 9999.
        if (e is IOException) {
            ApiResponse.FullApiResponse(
                9999,
                "Your internet connection seems be slow. Please check internet connection & try again.",
                details = "Look's like there's some problem"
            )
        } else {
            ApiResponse.FullApiResponse(
                9999,
                "Our engineers are looking into this! Please try again later",
                details = "Look's like there's some problem"
            )
        }
    }
    emit(response)
}

private suspend fun fetchStatement(
    api: ApiProvider,
    endpoint: ApiEndpoint,
    request: Any,
    mixedKey: String,
    statementKey: String
): ApiResponse<CcBaseResponse<LCMCardDetailsResponse>> {
    // The payload is encrypted with a one-off key that is sent encrypted alongside it.
    val baseRequest = request as CcBaseRequest
    // This overwrites data on the caller's request object, so afterwards that object holds
    // ciphertext, not the original payload.
    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, mixedKey)
    val encryptedBody = AesCipher.encryptKeyWithRsa(mixedKey)
    val response = api.ccApiRepository.submitRequest(endpoint, baseRequest, encryptedBody)
    // A non-2xx HTTP reply keeps its HTTP code; for example, a 503 reaches the collector as
    // statusCode 503.
    if (!response.isSuccessful) {
        DataLakeLogger.logScreenError(
            AppContextHolder.loggingContext(),
            "${response.code()} - ${api.errorMessageFor(response.code())}",
            "",
            endpoint.endPath,
            "CREDIT_CARD"
        )
        return ApiResponse.FullApiResponse(
            response.code(),
            message = api.errorMessageFor(response.code()),
            details = api.genericErrorMessageFor(response.code())
        )
    }
    val data = response.body()
    // A successful HTTP reply with no body becomes 909099, the same code used when the inner
    // statement cannot be decoded.
    if (data == null) {
        DataLakeLogger.logScreenError(
            AppContextHolder.loggingContext(),
            "909099 - Received null body",
            "",
            endpoint.endPath,
            "CREDIT_CARD"
        )
        return ApiResponse.FullApiResponse(
            909099,
            message = api.errorMessageFor(909099),
            details = api.genericErrorMessageFor(909099)
        )
    }
    val jsonString = AesCipher.decryptPrefixedIv(data.response, mixedKey)
    AppLogger.logDebug(message = "data === $jsonString")
    // An empty JSON object and an empty string both map to 909090; they differ only in the logged
    // text.
    if (jsonString == "{}") {
        DataLakeLogger.logScreenError(
            AppContextHolder.loggingContext(),
            "909090 - Received Empty {} body",
            "",
            endpoint.endPath,
            "CREDIT_CARD"
        )
        return ApiResponse.FullApiResponse(
            909090,
            message = api.errorMessageFor(909090),
            details = api.genericErrorMessageFor(909090)
        )
    }
    if (jsonString.isEmpty()) {
        DataLakeLogger.logScreenError(
            AppContextHolder.loggingContext(),
            "909090 - Received Empty body",
            "",
            endpoint.endPath,
            "CREDIT_CARD"
        )
        return ApiResponse.FullApiResponse(
            909090,
            message = api.errorMessageFor(909090),
            details = api.genericErrorMessageFor(909090)
        )
    }
    // The envelope is parsed with its body still encrypted; a malformed string throws here and
    // ends in the caller's 9999 path.
    val type = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
    val gson = GsonBuilder().setLenient().create()
    val encryptedResponse: CcBaseResponse<EncryptedResponse> = gson.fromJson(jsonString, type)
    AppLogger.logDebug(message = "CC status code ${encryptedResponse.statusCode}")
    AppLogger.logDebug(message = "CC body ${encryptedResponse.body?.response}")
    // A 200 with a body is decrypted further. A non-200 status or a missing body is passed on with
    // a null body and the server's status fields.
    return if (encryptedResponse.body != null) {
        if (encryptedResponse.statusCode == 200) {
            // The statement itself is encrypted with the caller's statement key.
            val statement = try {
                // Decryption and parsing failures are both caught and yield null, which becomes
                // the 909099 response below rather than reaching the outer handler.
                GsonBuilder().setLenient().create().fromJson<LCMCardDetailsResponse>(
                    AesCipher.decryptPrefixedIv(
                        encryptedResponse.body!!.response,
                        statementKey
                    ),
                    object : TypeToken<LCMCardDetailsResponse>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                DataLakeLogger.logException(
                    AppContextHolder.loggingContext(),
                    e,
                    "CREDIT_CARD"
                )
                null
            }
            val body = CcBaseResponse<LCMCardDetailsResponse>(
                encryptedResponse.statusCode,
                encryptedResponse.statusMsg,
                encryptedResponse.statusDes
            )
            body.body = statement
            if (statement != null) {
                // This is wrapped with the HTTP code, while the server status code stays inside
                // the body, where the collector reads it.
                ApiResponse.ResponseWithCodeAndData(response.code(), body)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.loggingContext(),
                    "909099 - Received null body",
                    "",
                    endpoint.endPath,
                    "CREDIT_CARD"
                )
                ApiResponse.FullApiResponse(
                    909099,
                    message = api.errorMessageFor(909099),
                    details = api.genericErrorMessageFor(909099)
                )
            }
        } else {
            val body = CcBaseResponse<LCMCardDetailsResponse>(
                encryptedResponse.statusCode,
                encryptedResponse.statusMsg,
                encryptedResponse.statusDes
            )
            body.body = null
            // A non-200 server status reaches the collector as data, so its ranges decide between
            // an error screen and the loaded flag.
            ApiResponse.ResponseWithCodeAndData(response.code(), body)
        }
    } else {
        val body = CcBaseResponse<LCMCardDetailsResponse>(
            encryptedResponse.statusCode,
            encryptedResponse.statusMsg,
            encryptedResponse.statusDes
        )
        body.body = null
        // With a null envelope body even a 200 is returned this way, and the collector's 200
        // branch then stores nothing.
        ApiResponse.ResponseWithCodeAndData(response.code(), body)
    }
}
