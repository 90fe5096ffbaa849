/*
 * Runs one encrypted credit card EMI request and turns the outcome into a single ApiResult, which
 * it emits to the given collector. A random key is made for each call. It encrypts the request
 * data, goes to the repository in the form returned by AesCipher.encryptKeyWithRsa, and then
 * decrypts the outer response. The inner EMI payload is decrypted separately with the caller's
 * encKey. HTTP failures, empty or unreadable bodies and thrown exceptions each become an
 * ApiResultError with a numeric code and are logged through DataLakeLogger. Server status codes
 * other than 200 come back as a success wrapper that holds only the status fields, and the
 * collector (such as EmiCollector) decides what they mean.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AesCipher
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.GetEMIResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import api.ApiProvider

/**
 * Core suspend function for credit card API calls with encryption.
 * Encrypts the request data with a fresh key, submits the request and decrypts the response.
 *
 * @param collector FlowCollector to emit the API result
 * @param ccApiProvider Provider of the credit card API service and error messages
 * @param endpoint API endpoint to call
 * @param requestBody Request body to send
 * @param encKey Key used to decrypt the inner response body
 */
internal suspend fun callApiSuspend(
    collector: FlowCollector<ApiResult<CcBaseResponse<GetEMIResponseMain>>>,
    ccApiProvider: ApiProvider,
    endpoint: ApiEndpoint,
    requestBody: Any,
    encKey: String,
    messageType: String,
) {
    // A new key is made for each call. The same value encrypts the request data and later decrypts
    // the outer response, so both steps must use this one key.
    val encryptionKey: String = CryptoHelper.randomAlphanumeric()
    val endpointUrl: String = endpoint.endPath

    val resultApiResult = try {
        // The cast sits inside the try. A requestBody that is not a CcBaseRequest therefore ends
        // as a ClassCastException in the generic catch and gives code 9999 with the engineers
        // message, instead of escaping to the caller.
        val request: CcBaseRequest = requestBody as CcBaseRequest
        // This replaces data on the caller's request object in place, so the object holds
        // ciphertext after the call; passing the same object in again would encrypt its data
        // twice.
        request.data = CryptoHelper.encryptAes(request.data, encryptionKey)
        val isEncrypted = true
        // The key travels with the request only in the wrapped form from
        // AesCipher.encryptKeyWithRsa; the plain key stays inside this function.
        val responseApi = ccApiProvider.ccApiRepository.submitRequest(
            endpoint,
            request,
            AesCipher.encryptKeyWithRsa(encryptionKey)
        )

        var returnValue: ApiResult<CcBaseResponse<GetEMIResponseMain>>
        // A non-2xx HTTP response skips decryption entirely and goes to the final else, which uses
        // the HTTP code itself as the error code.
        if (responseApi.isSuccessful) {
            val responsePojoApi = responseApi.body()
            if (responsePojoApi != null) {
                val responseStr: String

                responseStr = if (isEncrypted) {
                    // This outer decryption has no try of its own. A bad ciphertext or a
                    // mismatched key throws to the outer catch and becomes a 9999 result.
                    AesCipher.decryptPrefixedIv(
                        responsePojoApi.response, encryptionKey
                    )
                } else {
                    responsePojoApi.response
                }

                AppLogger.logDebug(message = "data === $responseStr")

                // A literal empty JSON object and a zero-length string both give code 909090. Only
                // the log text differs, so the data lake log shows which of the two arrived.
                if (responseStr == "{}") {
                    returnValue = ApiResult.ApiResultError(
                        code = 909090,
                        description = ccApiProvider.errorMessageFor(909090),
                        data = null,
                        message = ccApiProvider.genericErrorMessageFor(
                            909090
                        )
                    )
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty {} body", "",
                        endpointUrl, "CREDIT_CARD"
                    )
                } else if (responseStr.isEmpty()) {
                    returnValue = ApiResult.ApiResultError(
                        code = 909090,
                        description = ccApiProvider.errorMessageFor(909090),
                        data = null,
                        message = ccApiProvider.genericErrorMessageFor(
                            909090
                        )
                    )
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty body", "",
                        endpointUrl, "CREDIT_CARD"
                    )
                } else {
                    // Lenient Gson parses the outer envelope, whose body is still an encrypted
                    // string. A malformed envelope throws a Gson exception, which is not an
                    // IOException, so it reaches the outer catch and yields the engineers message
                    // rather than the slow connection one.
                    val returnType = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
                    val ccBaseResponse: CcBaseResponse<EncryptedResponse> = GsonBuilder()
                        .setLenient().create()
                        .fromJson(responseStr, returnType)

                    AppLogger.logDebug(message = "CC status code " + ccBaseResponse.statusCode)
                    AppLogger.logDebug(message = "CC body " + ccBaseResponse.body?.response)

                    // A missing body or any status other than 200 comes back as ApiResultSuccess,
                    // with the status code, message and description copied and the body set to
                    // null. The collector must treat statusCode != 200 as an error. A 200 status
                    // with a null body also lands here and carries no payload.
                    if (ccBaseResponse.body == null || ccBaseResponse.statusCode != 200) {
                        val ccTransformedResponse: CcBaseResponse<GetEMIResponseMain> =
                            CcBaseResponse(
                                ccBaseResponse.statusCode,
                                ccBaseResponse.statusMsg,
                                ccBaseResponse.statusDes
                            )
                        ccTransformedResponse.body = null
                        returnValue =
                            ApiResult.ApiResultSuccess(responseApi.code(), ccTransformedResponse)
                    } else {
                        // The inner payload is decrypted with the caller's encKey, not with the
                        // per-call key used for the outer layer.
                        val emiEncryptedResponse: String = ccBaseResponse.body!!.response
                        // Any failure while decrypting or parsing the inner payload is caught here
                        // and becomes null. It then yields code 909099 below instead of reaching
                        // the outer catch.
                        val apiResult: GetEMIResponseMain? = try {
                            val type: Type = object : TypeToken<GetEMIResponseMain>() {}.type
                            GsonBuilder().setLenient().create().fromJson(
                                AesCipher.decryptPrefixedIv(emiEncryptedResponse, encKey), type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
                            null
                        }
                        val ccTransformedResponse: CcBaseResponse<GetEMIResponseMain> =
                            CcBaseResponse(
                                ccBaseResponse.statusCode,
                                ccBaseResponse.statusMsg,
                                ccBaseResponse.statusDes
                            )
                        ccTransformedResponse.body = apiResult

                        if (apiResult != null) {
                            returnValue = ApiResult.ApiResultSuccess(
                                responseApi.code(),
                                ccTransformedResponse
                            )
                        } else {
                            returnValue = ApiResult.ApiResultError(
                                code = 909099,
                                description = ccApiProvider.errorMessageFor(909099),
                                data = null,
                                message = ccApiProvider.genericErrorMessageFor(
                                    909099
                                )
                            )
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909099 - Received null body", "",
                                endpointUrl, "CREDIT_CARD"
                            )
                        }
                    }
                }
            } else {
                returnValue = ApiResult.ApiResultError(
                    code = 909099,
                    description = ccApiProvider.errorMessageFor(909099),
                    data = null,
                    message = ccApiProvider.genericErrorMessageFor(909099)
                )
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body", "",
                    endpointUrl, "CREDIT_CARD"
                )
            }
        } else {
            // The HTTP status becomes the error code. For example, a 503 response gives code 503
            // with the messages that ccApiProvider maps for 503.
            returnValue = ApiResult.ApiResultError(
                code = responseApi.code(),
                description = ccApiProvider.errorMessageFor(responseApi.code()),
                data = null,
                message = ccApiProvider.genericErrorMessageFor(responseApi.code())
            )
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                responseApi.code().toString() + " - " + ccApiProvider.errorMessageFor(
                    responseApi.code()
                ), "",
                endpointUrl, "CREDIT_CARD"
            )
        }
        returnValue
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it propagates to the calling scope.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        if (endpointUrl.contains(
                ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath
            ) && endpointUrl.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            // No data report logs when the datalake endpoint calls
        } else {
            DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
        }
        // Both branches use code 9999; only the description separates a network IOException, such
        // as a timeout or dropped connection, from any other exception.
        if (e is IOException) {
            ApiResult.ApiResultError(
                code = 9999,
                description = "Your internet connection seems be slow. Please check internet connection & try again.",
                data = null,
                message = "Look's like there's some problem",
            )
        } else {
            ApiResult.ApiResultError(
                code = 9999,
                description = "Our engineers are looking into this! Please try again later",
                data = null,
                message = "Look's like there's some problem",
            )
        }
    }
    // Every path above that is not cancelled produces exactly one result, so the collector receives
    // exactly one emission per completed call.
    collector.emit(resultApiResult)
}
