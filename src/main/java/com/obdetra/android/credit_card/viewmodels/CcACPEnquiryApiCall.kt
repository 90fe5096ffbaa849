/*
 * Performs one encrypted ACP enquiry round trip and reduces its outcome to a single ApiResponse
 * for the collector. The request data is AES-encrypted with a key string obtained from
 * CryptoHelper.randomString for this call, and that key is sent RSA-encrypted with the request.
 * The reply is decrypted with the same key into a CcBaseResponse envelope, and the envelope's
 * inner payload is decrypted again with requestUuid. HTTP failures, empty bodies, unparsable
 * payloads and exceptions each map to a FullApiResponse with a numeric code and messages from
 * apiProvider, while a parsed envelope is wrapped as ResponseWithCodeAndData. HTTP failures, empty
 * bodies and payload decoding failures are also reported to DataLakeLogger under the CREDIT_CARD
 * tag.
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
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import api.ApiProvider
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Sends an encrypted ACP enquiry and calls collector.emit once unless cancelled. Every other
 * outcome, including exceptions, is turned into an ApiResponse.
 */
suspend fun callAcpEnquiryApi(
    apiProvider: ApiProvider,
    endpoint: ApiEndpoint,
    requestData: Any?,
    requestUuid: String,
    collector: FlowCollector<ApiResponse<CcBaseResponse<ACPResponseMain>>>
) {
    // The same key encrypts request.data and decrypts the outer reply, so it is created once,
    // before the try, and used for both directions of this call.
    val aesKey = CryptoHelper.randomString()
    val endPath = endpoint.endPath
    // Local fallback for anything thrown inside the try, including a failed cast of requestData or
    // of the repository result; every exception becomes code 9999, and only the message differs
    // between IOException and other exceptions.
    fun handleException(e: Exception): ApiResponse<CcBaseResponse<ACPResponseMain>> {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")
        // Exceptions are not sent to the data lake when endPath contains either of the data-lake
        // send paths.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(AppContextHolder.applicationContext, e, "CREDIT_CARD")
        }
        return if (e is IOException) {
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


    // The if/when tree below is an expression: each leaf is the value assigned here, and exactly
    // one of them is produced before the single emit at the end.
    val response: ApiResponse<CcBaseResponse<ACPResponseMain>> = try {
        // requestData must be a CcBaseRequest; its data field is overwritten in place with the
        // ciphertext, so the caller's object no longer holds the plain data after this call.
        val request = requestData as CcBaseRequest
        request.data = CryptoHelper.encryptAes(
            request.data,
            aesKey
        )

        // The RSA-wrapped aesKey lets the server decrypt request.data; the cast to
        // Response<EncryptedResponse> cannot check the generic argument at runtime.
        val resp = apiProvider.ccApiRepository.submitRequest(
            endpoint,
            request,
            AesCipher.encryptKeyWithRsa(aesKey)
        ) as Response<EncryptedResponse>

        // A non-2xx HTTP status skips decryption and falls to the final else, which uses the HTTP
        // code itself as the error code; for example, 500 yields FullApiResponse(code = 500) with
        // messages looked up for 500.
        if (resp.isSuccessful) {
            val body = resp.body()
            if (body != null) {

                // The outer body is decrypted with the request key, and the decrypted text is
                // logged in full at debug level.
                val result = AesCipher.decryptPrefixedIv(body.response, aesKey)
                AppLogger.logDebug("data === $result")

                // Only the exact strings "{}" and "" count as empty replies, and both are reported
                // as 909090; any other text, including braces with surrounding whitespace, goes on
                // to JSON parsing.
                when (result) {
                    "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.applicationContext,
                            "909090 - Received Empty {} body",
                            "",
                            endPath,
                            "CREDIT_CARD"
                        )
                        val genericMessage = apiProvider.genericErrorMessageFor(909090)
                        val message = apiProvider.errorMessageFor(909090)
                        ApiResponse.FullApiResponse(code = 909090, message = message, details = genericMessage)
                    }

                    "" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.applicationContext,
                            "909090 - Received Empty body",
                            "",
                            endPath,
                            "CREDIT_CARD"
                        )
                        val genericMessage = apiProvider.genericErrorMessageFor(909090)
                        val message = apiProvider.errorMessageFor(909090)
                        ApiResponse.FullApiResponse(code = 909090, message = message, details = genericMessage)
                    }

                    else -> {
                        // Lenient Gson parses the decrypted text into an envelope whose body is
                        // still an EncryptedResponse; a JSON or type error here is caught by the
                        // outer catch and becomes code 9999.
                        val type =
                            EncryptedCcBaseResponseTypeToken().type
                        val encryptedResponse: CcBaseResponse<EncryptedResponse> =
                            GsonBuilder()
                                .setLenient()
                                .create()
                                .fromJson(
                                    result,
                                    type
                                )
                        AppLogger.logDebug("CC status code ${encryptedResponse.statusCode}")
                        AppLogger.logDebug("CC body ${encryptedResponse.body?.response}")
                        // A missing envelope body or a statusCode other than 200 is passed through
                        // as ResponseWithCodeAndData with a null body, so the collector decides
                        // what the status means; for example, statusCode 503 arrives as
                        // data.statusCode = 503, with the HTTP code from resp.code().
                        if (encryptedResponse.body != null) {
                            if (encryptedResponse.statusCode == 200) {
                                val acpResult = encryptedResponse.body!!.response
                                // The inner ACP payload is encrypted with requestUuid, not with the request key
                                val parsed: ACPResponseMain? = try {
                                    val newType = AcpResponseMainTypeToken().type
                                    GsonBuilder().setLenient().create().fromJson<ACPResponseMain>(
                                        AesCipher.decryptPrefixedIv(acpResult, requestUuid),
                                        newType
                                    )
                                } catch (e: Exception) {
                                    // A failure to decrypt or parse the inner payload is logged
                                    // and swallowed, so it is reported below as 909099 rather than
                                    // as the generic 9999.
                                    e.printStackTrace()
                                    DataLakeLogger.logException(
                                        AppContextHolder.applicationContext,
                                        e,
                                        "CREDIT_CARD"
                                    )
                                    null
                                }
                                // The envelope's status fields are copied onto a new
                                // CcBaseResponse typed for ACPResponseMain, because the parsed
                                // envelope's body type is EncryptedResponse.
                                val encryptedResponseMain: CcBaseResponse<ACPResponseMain> =
                                    CcBaseResponse(
                                        statusCode = encryptedResponse.statusCode,
                                        statusMsg = encryptedResponse.statusMsg,
                                        statusDes = encryptedResponse.statusDes
                                    )
                                encryptedResponseMain.body = parsed

                                // A null parse result gets the same 909099 code as a missing HTTP
                                // body, so the collector cannot tell the two cases apart.
                                if (parsed != null) {
                                    // resp.code() is the HTTP status; the envelope status stays in
                                    // data.statusCode for the collector to check.
                                    ApiResponse.ResponseWithCodeAndData<CcBaseResponse<ACPResponseMain>>(
                                        resp.code(),
                                        encryptedResponseMain
                                    )
                                } else {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.applicationContext,
                                        "909099 - Received null body",
                                        "",
                                        endPath,
                                        "CREDIT_CARD"
                                    )
                                    val genericMessage = apiProvider.genericErrorMessageFor(909099)
                                    val message = apiProvider.errorMessageFor(909099)
                                    ApiResponse.FullApiResponse(code = 909099, message = message, details = genericMessage)
                                }
                            } else {
                                val encryptedResponseMain: CcBaseResponse<ACPResponseMain> =
                                    CcBaseResponse(
                                        statusCode = encryptedResponse.statusCode,
                                        statusMsg = encryptedResponse.statusMsg,
                                        statusDes = encryptedResponse.statusDes
                                    )
                                encryptedResponseMain.body = null
                                ApiResponse.ResponseWithCodeAndData(
                                    resp.code(),
                                    encryptedResponseMain
                                )
                            }
                        } else {
                            val encryptedResponseMain: CcBaseResponse<ACPResponseMain> =
                                CcBaseResponse(
                                    statusCode = encryptedResponse.statusCode,
                                    statusMsg = encryptedResponse.statusMsg,
                                    statusDes = encryptedResponse.statusDes
                                )
                            encryptedResponseMain.body = null
                            ApiResponse.ResponseWithCodeAndData(
                                resp.code(),
                                encryptedResponseMain
                            )

                        }
                    }
                }
            } else {
                // A successful HTTP status with no body is reported as 909099.
                DataLakeLogger.logScreenError(
                    AppContextHolder.applicationContext,
                    "909099 - Received null body",
                    "",
                    endPath,
                    "CREDIT_CARD"
                )
                val genericMessage = apiProvider.genericErrorMessageFor(909099)
                val message = apiProvider.errorMessageFor(909099)
                ApiResponse.FullApiResponse(code = 909099, message = message, details = genericMessage)
            }
        } else {
            // The logged line joins the HTTP code and its looked-up message; for example, 404
            // gives "404 - " followed by errorMessageFor(404).
            DataLakeLogger.logScreenError(
                AppContextHolder.applicationContext,
                "" + resp.code() + " - " + apiProvider.errorMessageFor(resp.code()),
                "",
                endPath,
                "CREDIT_CARD"
            )
            val genericMessage = apiProvider.genericErrorMessageFor(resp.code())
            val message = apiProvider.errorMessageFor(resp.code())
            ApiResponse.FullApiResponse(code = resp.code(), message = message, details = genericMessage)
        }
    } catch (e: CancellationException) {
        // Rethrown ahead of the generic catch so coroutine cancellation propagates and no error is
        // emitted; on the JVM this is the exception class that coroutines use for cancellation.
        throw e
    } catch (e: Exception) {
        handleException(e)
    }
    // Emission happens outside the try, so an exception thrown by the collector itself is not
    // turned into an error response.
    collector.emit(response)
}
