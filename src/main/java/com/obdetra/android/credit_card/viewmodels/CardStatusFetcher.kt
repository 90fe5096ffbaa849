/*
 * Sends one card request under two layers of encryption and reports the outcome as an ApiResult.
 * The request data is AES-encrypted with a fresh random key, which travels beside it in
 * RSA-encrypted form. The response is decrypted with that same key and parsed leniently into a
 * CcBaseResponse whose body is still ciphertext. Only when that inner statusCode is 200 is the
 * body decrypted again, with userPin, and parsed into LCMGetCardDetailsResponseMain. HTTP
 * failures, empty or undecodable payloads and thrown exceptions become ApiResultError values
 * carrying the HTTP code or a fixed code, each logged through DataLakeLogger except exceptions on
 * the data-lake endpoints.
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
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Runs one encrypted card request and emits exactly one ApiResult to the collector. Exceptions other
 * than cancellation are turned into error results, not thrown.
 */
class CardStatusFetcher(
    val apiProvider: ApiProvider,
    val apiEndpoint: ApiEndpoint,
    val request: Any?,
    val userPin: String,
    val serverRequestUUID: String
) : suspend (FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) -> Unit {

    /** The dashboard's form: reKey, the key the inner answer decrypts with, is the userPin. */
    constructor(repository: ApiProvider, endPoint: ApiEndpoint, req: Any?, reKey: String) :
        this(repository, endPoint, req, reKey, "")

    /**
     * All the work is one try expression whose value becomes the result; the collector is called
     * once after it, and a rethrown cancellation skips that call.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) {
        // A new key is made on every call, and the outer response is decrypted with this same key,
        // so both halves of one exchange depend on this value.
        val key = CryptoHelper.randomString()
        val endPoint = apiEndpoint.endPath
        val targetEndpoint = apiEndpoint
        val isEncrypted = true
        val result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> = try {
            // A null request, or one of another type, makes this cast throw, and the generic catch
            // below reports it as error 9999.
            val ccRequest: CcBaseRequest = request as CcBaseRequest

            // The request object's data is replaced in place by its ciphertext, so the caller's
            // object no longer holds the plain data after this call.
            ccRequest.data = CryptoHelper.encryptAes(ccRequest.data, key);
            // The AES key goes out only in RSA-encrypted form, passed beside the encrypted
            // request.
            val response = apiProvider.ccApiRepository.submitRequest(targetEndpoint, ccRequest, AesCipher.encryptKeyWithRsa(key))

            // A non-successful HTTP status skips decryption and becomes an error carrying that
            // HTTP code and the provider's messages for it.
            if (response.isSuccessful()) {
                //fetch api success
                val encryptedResponse: EncryptedResponse? = response.body()

                if (encryptedResponse != null) {

                    val decrypted: String = if (isEncrypted) {
                        AesCipher.decryptPrefixedIv(encryptedResponse.response, key)
                    } else {
                        encryptedResponse.response
                    }
                    AppLogger.logDebug(message = "data === ${decrypted}")

                    // A literal "{}" and an empty string both map to 909090; only the logged text
                    // differs.
                    if (decrypted == "{}") {
                        DataLakeLogger.logScreenError(AppContextHolder.logContext(),
                            "909090 - Received Empty {} body",
                            "",
                            endPoint,
                            "CREDIT_CARD")
                        ApiResult.ApiResultError(909090,
                            apiProvider.errorMessageFor(909090),
                            null,
                            apiProvider.genericErrorMessageFor(909090))
                    } else if (decrypted.isEmpty()) {
                        DataLakeLogger.logScreenError(AppContextHolder.logContext(),
                            "909090 - Received Empty body",
                            "",
                            endPoint,
                            "CREDIT_CARD")
                        ApiResult.ApiResultError(909090,
                            apiProvider.errorMessageFor(909090),
                            null,
                            apiProvider.genericErrorMessageFor(909090))
                    } else {
                        //getting tru status code msg etc.
                        val baseResponse: CcBaseResponse<EncryptedResponse> = GsonBuilder().setLenient().create()
                            .fromJson(decrypted, EncryptedResponseTypeToken().type)

                        AppLogger.logDebug(message = "CC status code ${baseResponse.statusCode}")
                        AppLogger.logDebug(message = "CC body ${baseResponse.body?.response}")

                        // With no body, the outer status fields are still passed on as a success
                        // with a null body, so the collector decides the outcome from statusCode
                        // alone.
                        if (baseResponse.body == null) {
                            ApiResult.ApiResultSuccess(response.code(),
                                CcBaseResponse<LCMGetCardDetailsResponseMain>(statusCode = baseResponse.statusCode,
                                    statusDes = baseResponse.statusDes,
                                    statusMsg = baseResponse.statusMsg).apply { this.body = null })
                        } else {
                            // Any status other than 200 is passed on as a success with its status
                            // fields and a null body; for example, a statusCode of 401 reaches the
                            // collector as a SuccessResult whose body is null.
                            if (baseResponse.statusCode == 200) {

                                //real data decryption
                                val encryptedBody = baseResponse.body!!.response
                                // The inner body is decrypted with userPin, not the per-call key.
                                // A decrypt or parse failure is caught and logged here and yields
                                // null, so it never reaches the outer catch.
                                val cardDetails: LCMGetCardDetailsResponseMain? = try {
                                    GsonBuilder().setLenient().create()
                                        .fromJson(AesCipher.decryptPrefixedIv(encryptedBody, userPin),
                                            CardDetailsTypeToken().type)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    //logging parsing error
                                    DataLakeLogger.logException(AppContextHolder.logContext(),
                                        e,
                                        "CREDIT_CARD")
                                    null
                                }

                                val cardDetailsResponse =
                                    CcBaseResponse<LCMGetCardDetailsResponseMain>(statusCode = baseResponse.statusCode,
                                        statusDes = baseResponse.statusDes,
                                        statusMsg = baseResponse.statusMsg)
                                cardDetailsResponse.body = cardDetails
                                if (cardDetails != null) {
                                    // The result's code is the HTTP code; the card-level status
                                    // stays in cardDetailsResponse.statusCode.
                                    ApiResult.ApiResultSuccess(response.code(), cardDetailsResponse)
                                } else {
                                    //we received null body. which is not acceptable.
                                    //logging as error
                                    DataLakeLogger.logScreenError(AppContextHolder.logContext(),
                                        "909099 - Received null body",
                                        "",
                                        endPoint,
                                        "CREDIT_CARD")
                                    // A body that fails to decode ends here with 909099, the same
                                    // code used when the outer body is missing.
                                    ApiResult.ApiResultError(909099,
                                        apiProvider.errorMessageFor(909099),
                                        null,
                                        apiProvider.genericErrorMessageFor(909099))
                                }
                            } else {
                                ApiResult.ApiResultSuccess(response.code(),
                                    CcBaseResponse<LCMGetCardDetailsResponseMain>(statusCode = baseResponse.statusCode,
                                        statusDes = baseResponse.statusDes,
                                        statusMsg = baseResponse.statusMsg).apply { this.body = null })
                            }
                        }
                    }
                } else {
                    //log hit >> null body
                    //we received null body. which is not acceptable.
                    //logging as error
                    DataLakeLogger.logScreenError(AppContextHolder.logContext(),
                        "909099 - Received null body",
                        "",
                        endPoint,
                        "CREDIT_CARD")
                    // An HTTP success with no body gets the same 909099 code as an inner body that
                    // fails to decode.
                    ApiResult.ApiResultError(909099,
                        apiProvider.errorMessageFor(909099),
                        null,
                        apiProvider.genericErrorMessageFor(909099))
                }
            } else {
                //fetch api fail
                DataLakeLogger.logScreenError(AppContextHolder.logContext(),
                    "${response.code()} - ${
                        apiProvider.errorMessageFor(response.code())
                    }",
                    "",
                    endPoint,
                    "CREDIT_CARD")
                ApiResult.ApiResultError(response.code(),
                    apiProvider.errorMessageFor(response.code()),
                    null,
                    apiProvider.genericErrorMessageFor(response.code()))
            }
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown so that it is not reported as an error.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            // The exception is reported to DataLakeLogger unless the endpoint path contains either
            // data-lake send path; either way it still becomes an error result.
            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                DataLakeLogger.logException(AppContextHolder.logContext(),
                    e,
                    "CREDIT_CARD")
            }
            // Both branches use code 9999; an IOException only swaps in the connectivity message.
            if (e is IOException) {
                ApiResult.ApiResultError(9999,
                    "Your internet connection seems be slow. Please check internet connection & try again.",
                    null,
                    "Look's like there's some problem")
            } else {
                ApiResult.ApiResultError(9999,
                    "Our engineers are looking into this! Please try again later",
                    null,
                    "Look's like there's some problem")
            }
        }

        // The emit sits outside the try, so an exception thrown by the collector itself is not
        // turned into an error result.
        collector.emit(result)
    }
}
