/*
 * Sends one encrypted instalment-conversion request and emits one ApiResponse to the given flow
 * collector. A fresh random key encrypts the request data, travels RSA-encrypted with the request,
 * and decrypts the response envelope. The inner payload decrypts with requestPath instead. HTTP
 * failures, missing or empty bodies and an inner payload that cannot be decoded become
 * FullApiResponse with fixed codes. A parsed envelope that has no body or a non-200 status becomes
 * ResponseWithCodeAndData carrying only the status fields, and caught exceptions end as code 9999.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import app.network.ApiResponse
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.ConvertTxnToInstalmentResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import api.ApiProvider
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * requestPath is used as the decryption key for the inner payload, not as a path; endpoint both
 * selects the call and supplies endPath for logging.
 */
class ConvertTxnToInstalmentApiCall(
    private val apiProvider: ApiProvider,
    private val endpoint: ApiEndpoint,
    private val request: Any?,
    private val requestPath: String,
    private val extra: String,
) {

    /**
     * Emits exactly once per call, because every branch of fetchResult returns a value instead of
     * throwing.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ApiResponse<CcBaseResponse<ConvertTxnToInstalmentResponseMain>>>,
    ) {
        collector.emit(fetchResult())
    }

    private suspend fun fetchResult(): ApiResponse<CcBaseResponse<ConvertTxnToInstalmentResponseMain>> {
        // One key per call, and the same value must be used to encrypt the request, to wrap with
        // RSA and to decrypt the envelope, or the envelope will not decrypt.
        val secretKey = CryptoHelper.randomString()
        val endPath = endpoint.endPath
        return try {
            // A null request or one that is not a CcBaseRequest fails this cast and ends in the
            // generic 9999 branch; otherwise the caller's object is changed in place and keeps the
            // ciphertext afterwards.
            val ccRequest = request as CcBaseRequest
            // Encrypt the request payload with the session key
            ccRequest.data = CryptoHelper.encryptAes(ccRequest.data, secretKey)

            // The server receives the key only in this RSA-wrapped form, passed alongside the
            // payload to submitRequest.
            val rsaSafeKey = AesCipher.encryptKeyWithRsa(secretKey)

            val httpResponse = apiProvider.ccApiRepository.submitRequest(
                endpoint,
                ccRequest,
                rsaSafeKey
            )

            // A non-2xx HTTP status is returned as its own code, with texts that apiProvider looks
            // up for that code, for example 500 with errorMessageFor(500).
            if (!httpResponse.isSuccessful) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${httpResponse.code()} - ${apiProvider.errorMessageFor(httpResponse.code())}",
                    "",
                    endPath, "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    code = httpResponse.code(),
                    message = apiProvider.errorMessageFor(httpResponse.code()),
                    details = apiProvider.genericErrorMessageFor(httpResponse.code())
                )
            }

            // A successful response with no body gives 909099, the same code used when the inner
            // payload cannot be decoded.
            val encryptedBody = httpResponse.body() ?: run {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${909099} - Received null body",
                    "",
                    endPath, "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    code = 909099,
                    message = apiProvider.errorMessageFor(909099),
                    details = apiProvider.genericErrorMessageFor(909099)
                )
            }

            // The envelope carries its IV as a prefix and decrypts with the per-call key, not the
            // caller's key.
            val rawData = AesCipher.decryptPrefixedIv(encryptedBody.response, secretKey)
            AppLogger.logDebug(message = "data === $rawData")

            // An empty JSON object and an empty string are both reported as 909090, each with its
            // own log text.
            if (rawData == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${909090} - Received Empty {} body",
                    "",
                    endPath, "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    code = 909090,
                    message = apiProvider.errorMessageFor(909090),
                    details = apiProvider.genericErrorMessageFor(909090)
                )
            } else if (rawData.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${909090} - Received Empty body",
                    "",
                    endPath, "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    code = 909090,
                    message = apiProvider.errorMessageFor(909090),
                    details = apiProvider.genericErrorMessageFor(909090)
                )
            }

            // Malformed JSON here throws, which is caught by the outer handler and returned as the
            // generic 9999 error.
            val parsed: CcBaseResponse<EncryptedResponse> = GsonBuilder().setLenient().create()
                .fromJson(
                    rawData,
                    EncryptedResponseTypeToken().type
                )
            AppLogger.logDebug(message = "CC status code ${parsed.statusCode}")
            AppLogger.logDebug(message = "CC body ${parsed.body?.response}")

            // A missing body still yields a success-shaped response whose code is the HTTP code.
            // The server's status stays inside, so callers must check both statusCode and body.
            if (parsed.body == null) {
                val response = CcBaseResponse<ConvertTxnToInstalmentResponseMain>(
                    statusCode = parsed.statusCode,
                    statusDes = parsed.statusDes,
                    statusMsg = parsed.statusMsg
                )
                response.body = null
                return ApiResponse.ResponseWithCodeAndData(httpResponse.code(), response)
            }

            // A body with a non-200 status is dropped, and only the status fields are passed on.
            if (parsed.statusCode != 200) {
                val response = CcBaseResponse<ConvertTxnToInstalmentResponseMain>(
                    statusCode = parsed.statusCode,
                    statusDes = parsed.statusDes,
                    statusMsg = parsed.statusMsg
                )
                response.body = null
                return ApiResponse.ResponseWithCodeAndData(httpResponse.code(), response)
            }

            val encryptedPayload = parsed.body!!.response
            var innerBody: ConvertTxnToInstalmentResponseMain? = null
            try {
                // Any decryption or parse failure is logged and leaves innerBody null, which turns
                // into 909099 below rather than 9999.
                val decryptedInner = AesCipher.decryptPrefixedIv(encryptedPayload, requestPath)
                val gson = GsonBuilder().setLenient().create()
                val convertResp =
                    gson.fromJson<ConvertTxnToInstalmentResponseMain>(
                        decryptedInner,
                        ConvertTxnResponseTypeToken().type
                    )
                innerBody = convertResp
            } catch (e: Exception) {
                e.printStackTrace()
                DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
            }

            val response =
                CcBaseResponse<ConvertTxnToInstalmentResponseMain>(
                    statusCode = parsed.statusCode,
                    statusDes = parsed.statusDes,
                    statusMsg = parsed.statusMsg
                )
            response.body = innerBody

            // The wrapper is built with the decoded body, but it is returned only when that body
            // is non-null.
            innerBody?.let {
                ApiResponse.ResponseWithCodeAndData(httpResponse.code(), response)
            } ?: run {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${909099} - Received null body",
                    "",
                    endPath, "CREDIT_CARD"
                )
                ApiResponse.FullApiResponse(
                    code = 909099,
                    message = apiProvider.errorMessageFor(909099),
                    details = apiProvider.genericErrorMessageFor(909099)
                )
            }
        } catch (cancel: CancellationException) {
            ApiResponse.FullApiResponse(
                code = 9999,
                message = "Your internet connection seems be slow. Please check internet connection & try again.",
                details = "Look's like there's some problem"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            // Exceptions on the two data-lake endpoints are not sent to DataLakeLogger; they are
            // still printed and mapped to 9999.
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                )
            ) {
                DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
            }
            // An IOException gets the connection message and every other exception gets the
            // generic one, both with code 9999 and the same details text.
            if (e is IOException) {
                ApiResponse.FullApiResponse(
                    code = 9999,
                    message = "Your internet connection seems be slow. Please check internet connection & try again.",
                    details = "Look's like there's some problem"
                )
            } else {
                ApiResponse.FullApiResponse(
                    code = 9999,
                    message = "Our engineers are looking into this! Please try again later",
                    details = "Look's like there's some problem"
                )
            }
        }
    }
}
