/*
 * Fetches card details through an encrypted request and response exchange and emits one ApiResult
 * to a flow collector on each call that finishes without cancellation. fetch wraps fetchResult and
 * turns any non-cancellation exception into a generic error result. fetchResult encrypts the
 * request data with a fresh random key and sends that key RSA-wrapped alongside it. It then
 * decrypts the outer response with the same key, parses the status envelope and, for status 200,
 * decrypts the inner card payload with seed. HTTP failures, null or empty bodies and an unreadable
 * inner payload become logged ApiResultError values, while a non-200 envelope or a missing body
 * becomes a success that carries only the status fields.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import app.context.AppContextHolder
import network.ApiResult
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * request must be a CcBaseRequest at runtime because fetchResult casts it, and its data field is
 * overwritten in place with ciphertext; seed decrypts only the inner payload, while the outer
 * layer uses a random key made for each call.
 */
class CardDetailsFetcher(
    private val client: ApiProvider,
    private val endpoint: ApiEndpoint,
    private val request: Any,
    private val seed: String,
    private val extra: String,
)  {
    suspend fun fetch(
        collector: FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>
    ) {
        val endPoint = endpoint.endPath
        val result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> = try {
            fetchResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()

            AppLogger.logDebug("inside exception")
            // The check uses contains, so failures on any endpoint whose path includes either
            // data-lake path are not sent to DataLakeLogger.
            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                )
            ) {
                DataLakeLogger.logException(AppContextHolder.context(), e, "CREDIT_CARD")
            }

            // Both branches use code 9999 and the same message, so callers can tell a connectivity
            // failure from other failures only by the description text.
            if (e is IOException) {
                ApiResult.ApiResultError(
                    code = 9999,
                    description = "Your internet connection seems be slow. Please check internet connection & try again.",
                    message = "Look's like there's some problem"
                )
            } else {
                ApiResult.ApiResultError(
                    code = 9999,
                    description = "Our engineers are looking into this! Please try again later",
                    message = "Look's like there's some problem"
                )
            }
        }
        // emit sits outside the try, so an exception thrown by the collector propagates to the
        // caller rather than becoming an error result.
        collector.emit(result)
    }

    private suspend fun fetchResult(): ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> {
        val endPoint = endpoint.endPath
        // With isEncrypted fixed at 1, the response below is always decrypted with secretKey.
        val isEncrypted = 1
        // A new key is made for each call, and the same value must stay available because it also
        // decrypts this call's response.
        val secretKey = CryptoHelper.randomAlphanumeric()
        val encrypted = request as CcBaseRequest
        encrypted.data = CryptoHelper.encryptAes(encrypted.data, secretKey)

        // Only the RSA-wrapped form of secretKey goes out with the request; the plain key stays
        // local for decrypting the reply.
        val encryptedKey = AesCipher.encryptKeyWithRsa(secretKey)
        val response: HttpResponse = client.ccApiRepository
            .submitRequest(endpoint, encrypted, encryptedKey)
        val bodyResult: EncryptedResponse?
        val data: String
        val errorTitle: String
        val errorMessage: String
        // On a non-success HTTP status, both messages are looked up from the HTTP code, and that
        // same code is returned, for example 404 gives ApiResultError(code = 404).
        when (response.isSuccessful()) {
            false -> {
                errorTitle = client.genericErrorMessageFor(response.code())
                errorMessage = client.errorMessageFor(response.code())
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    response.code().toString() + " - " + errorMessage,
                    "",
                    endPoint,
                    "CREDIT_CARD"
                )
                return ApiResult.ApiResultError(
                    code = response.code(),
                    description = errorMessage,
                    message = errorTitle
                )
            }
            else -> {
                // A successful HTTP status with no body is reported as error 909099 instead of
                // being parsed.
                bodyResult = response.body() as EncryptedResponse?
                if (bodyResult == null) {
                    val errorCode = 909099
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context(),
                        "$errorCode - Received null body",
                        "",
                        endPoint,
                        "CREDIT_CARD"
                    )
                    return ApiResult.ApiResultError(
                        code = errorCode,
                        description = client.errorMessageFor(errorCode),
                        message = client.genericErrorMessageFor(errorCode)
                    )
                }
                data = when (isEncrypted != 0) {
                    true -> {
                        AesCipher.decryptPrefixedIv(bodyResult.response, secretKey)
                    }
                    else -> {
                        bodyResult.response
                    }
                }
                AppLogger.logDebug("data === $data")
                // The literal "{}" is checked before the empty string; both give code 909090 and
                // differ only in the logged text.
                return when {
                    data == "{}" -> {
                        val errorCode = 909090
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "$errorCode - Received Empty {} body",
                            "",
                            endPoint,
                            "CREDIT_CARD"
                        )
                        ApiResult.ApiResultError(
                            code = errorCode,
                            description = client.errorMessageFor(errorCode),
                            message = client.genericErrorMessageFor(errorCode)
                        )
                    }
                    data?.isEmpty() == true -> {
                        val errorCode = 909090
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context(),
                            "$errorCode - Received Empty body",
                            "",
                            endPoint,
                            "CREDIT_CARD"
                        )
                        ApiResult.ApiResultError(
                            code = errorCode,
                            description = client.errorMessageFor(errorCode),
                            message = client.genericErrorMessageFor(errorCode)
                        )
                    }
                    else -> {
                        // Lenient Gson accepts slightly malformed JSON, and the type token keeps
                        // the generic argument that erasure would otherwise lose.
                        val gson = GsonBuilder().setLenient().create()
                        val encryptedResponseType =
                            CcBaseEncryptedResponseToken().type
                        val ccResponse: CcBaseResponse<EncryptedResponse> = gson.fromJson(
                            data, encryptedResponseType
                        )

                        AppLogger.logDebug("CC status code ${ccResponse.statusCode}")
                        AppLogger.logDebug("CC body ${ccResponse.body?.response}")

                        // A missing envelope body is still a success, built from the HTTP code
                        // with the envelope's status fields and a null body.
                        if (ccResponse.body == null) {
                            val response2 = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                                statusCode = ccResponse.statusCode,
                                statusMsg = ccResponse.statusMsg,
                                statusDes = ccResponse.statusDes
                            )

                            response2.body = null
                            ApiResult.ApiResultSuccess(response.code(), response2)
                        } else {
                            // Only envelope statusCode 200 unwraps the inner body, which is
                            // decrypted with seed rather than the per-call secretKey.
                            if (ccResponse.statusCode == 200) {
                                val encryptedResponse = ccResponse.body!!.response
                                // Any decryption or parsing failure is logged and collapsed to
                                // null, so it reaches the caller as the 909099 error below rather
                                // than as an exception.
                                val gResponse: LCMGetCardDetailsResponseMain? = try {
                                    val convertedData: String =
                                        AesCipher.decryptPrefixedIv(encryptedResponse, seed)
                                    val parsedResponseForClass = GsonBuilder().setLenient().create()
                                    val responseType =
                                        CardDetailsResponseToken().type
                                    parsedResponseForClass.fromJson<LCMGetCardDetailsResponseMain?>(
                                        convertedData,
                                        responseType
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    DataLakeLogger.logException(
                                        AppContextHolder.context(),
                                        e,
                                        "CREDIT_CARD"
                                    )
                                    null
                                }

                                val response2 = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                                    statusCode = ccResponse.statusCode,
                                    statusMsg = ccResponse.statusMsg,
                                    statusDes = ccResponse.statusDes
                                )
                                response2.body = gResponse
                                // For example, statusCode 200 with an inner payload that fails to
                                // decrypt yields ApiResultError(909099), while a parsed payload
                                // yields ApiResultSuccess carrying the HTTP code.
                                if (gResponse != null) {
                                    ApiResult.ApiResultSuccess(
                                        response.code(),
                                        response2
                                    )
                                } else {
                                    val errorCode = 909099
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.context(),
                                        "$errorCode - Received null body",
                                        "",
                                        endPoint,
                                        "CREDIT_CARD"
                                    )
                                    ApiResult.ApiResultError(
                                        code = errorCode,
                                        description = client.errorMessageFor(errorCode),
                                        message = client.genericErrorMessageFor(errorCode)
                                    )
                                }
                            } else {
                                // A non-200 envelope status is still returned as ApiResultSuccess
                                // with a null body, so HTTP 200 with statusCode 500 gives
                                // ApiResultSuccess(200) whose statusCode is 500; callers must
                                // check statusCode.
                                val response2 = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                                    statusCode = ccResponse.statusCode,
                                    statusMsg = ccResponse.statusMsg,
                                    statusDes = ccResponse.statusDes
                                )
                                response2.body = null
                                ApiResult.ApiResultSuccess(response.code(), response2)
                            }
                        }
                    }
                }
            }
        }
    }
}
