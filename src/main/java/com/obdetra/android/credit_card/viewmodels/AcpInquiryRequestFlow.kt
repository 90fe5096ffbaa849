/*
 * Extension on a FlowCollector that performs one ACP inquiry round trip and emits exactly one
 * ApiResult. The request's data is AES-encrypted with a fresh random key, which is RSA-wrapped and
 * sent along with it. The response envelope is decrypted with that same key and parsed by lenient
 * Gson through EncryptedResponseType, and its inner payload is then decrypted with agreementKey
 * and parsed into ACPResponseMain. Failing steps are logged to DataLakeLogger under CREDIT_CARD
 * with the endpoint path and become ApiResultError. A missing body or non-200 envelope status
 * passes through as a body-less success, so the collector can judge its status code.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import app.context.AppContextHolder
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Sends the encrypted ACP inquiry request and emits the decrypted result,
 * or an error result when any step fails.
 */
suspend fun FlowCollector<ApiResult<CcBaseResponse<ACPResponseMain>>>.acpInquiryRequest(
    apiProvider: ApiProvider,
    apiEndPoint: ApiEndpoint,
    requestEntity: Any?,
    agreementKey: String,
    requestUUID: String
) {
    // A new key is made for each call; it encrypts the request data, travels RSA-wrapped with the
    // request, and decrypts the outer response, so it must stay the same for the whole call.
    val requestKey = CryptoHelper.randomAlphanumeric()
    val path = apiEndPoint.endPath

    // The labelled run lets every early exit return@result a value, so all paths converge on the
    // single emit at the end.
    val result: ApiResult<CcBaseResponse<ACPResponseMain>> = run result@{
        try {
            // Encrypt the request data
            val jsonBeforeEncryption = requestEntity as CcBaseRequest
            // Overwrites the data field of the caller's request object with its ciphertext rather
            // than working on a copy.
            jsonBeforeEncryption.data = CryptoHelper.encryptAes(jsonBeforeEncryption.data, requestKey)
            val encrypt = AesCipher.encryptKeyWithRsa(requestKey)
            val response: Response<EncryptedResponse> =
                apiProvider.ccApiRepository.submitRequest(
                    apiEndPoint,
                    jsonBeforeEncryption,
                    encrypt
                )

            // Any non-2xx HTTP code is logged and returned with description and message looked up
            // from apiProvider for that same code.
            if (!response.isSuccessful()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${response.code()} - ${apiProvider.errorMessageFor(response.code())}",
                    "",
                    path,
                    "CREDIT_CARD"
                )
                return@result ApiResult.ApiResultError(
                    code = response.code(),
                    description = apiProvider.errorMessageFor(response.code()),
                    message = apiProvider.genericErrorMessageFor(response.code())
                )
            }

            val respBody = response.body()
            // A successful HTTP response without a body maps to code 909099, the same code used
            // when the inner payload cannot be decoded.
            if (respBody == null) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    path,
                    "CREDIT_CARD"
                )
                return@result ApiResult.ApiResultError(
                    code = 909099, // NULL BODY ERROR CODE
                    description = apiProvider.errorMessageFor(909099),
                    message = apiProvider.genericErrorMessageFor(909099)
                )
            }

            // Decrypt the response body
            val decryptedData = AesCipher.decryptPrefixedIv(
                respBody.response,
                requestKey
            )
            AppLogger.logDebug(message = "data === $decryptedData")

            // An empty JSON object and an empty string both map to 909090; only the logged text
            // differs.
            if (decryptedData == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909090 - Received Empty {} body",
                    "",
                    path,
                    "CREDIT_CARD"
                )
                return@result ApiResult.ApiResultError(
                    code = 909090, // EMPTY BODY ERROR CODE
                    description = apiProvider.errorMessageFor(909090),
                    message = apiProvider.genericErrorMessageFor(909090)
                )
            }

            if (decryptedData.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909090 - Received Empty body",
                    "",
                    path,
                    "CREDIT_CARD"
                )
                return@result ApiResult.ApiResultError(
                    code = 909090, // EMPTY BODY ERROR CODE
                    description = apiProvider.errorMessageFor(909090),
                    message = apiProvider.genericErrorMessageFor(909090)
                )
            }

            // Parse the decrypted response
            val type = EncryptedResponseType().type
            // The outer envelope is parsed with lenient Gson, so slightly malformed JSON is still
            // accepted.
            val responseBase: CcBaseResponse<EncryptedResponse> =
                GsonBuilder().setLenient().create()
                    .fromJson(decryptedData, type)

            AppLogger.logDebug(message = "CC status code ${responseBase.statusCode}")
            AppLogger.logDebug(message = "CC body ${responseBase.body?.response}")

            // A missing body or an envelope status other than 200 is returned as a success
            // carrying only the status fields, so AcpInquiryCollector applies its maintenance,
            // upstream or fallback branches.
            if (responseBase.body == null || responseBase.statusCode != 200) {
                val responseBaseNoBody = CcBaseResponse<ACPResponseMain>(
                    statusCode = responseBase.statusCode,
                    statusDes = responseBase.statusDes,
                    statusMsg = responseBase.statusMsg
                )
                responseBaseNoBody.body = null
                // The code passed here is the HTTP code, while the envelope's own code stays
                // inside responseBaseNoBody.
                return@result ApiResult.ApiResultSuccess(response.code(), responseBaseNoBody)
            }

            // Decrypt the response body using agreementKey
            val encryptedResponse = responseBase.body!!.response
            // The inner payload uses agreementKey, not requestKey. Decrypt or parse failures are
            // logged and yield null instead of reaching the outer catch, which leads to the 909099
            // result below.
            val respType = try {
                val typeResponseMain = AcpResponseMainType().type
                GsonBuilder().setLenient().create()
                    .fromJson<ACPResponseMain>(
                        AesCipher.decryptPrefixedIv(
                            encryptedResponse,
                            agreementKey
                        ),
                        typeResponseMain
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
                null
            }

            val responseDecryptedBase = CcBaseResponse<ACPResponseMain>(
                statusCode = responseBase.statusCode,
                statusDes = responseBase.statusDes,
                statusMsg = responseBase.statusMsg
            )
            responseDecryptedBase.body = respType

            // A payload that decrypts but parses to null takes the same 909099 path as a failed
            // decrypt.
            if (respType != null) {
                return@result ApiResult.ApiResultSuccess(response.code(), responseDecryptedBase)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    path,
                    "CREDIT_CARD"
                )
                return@result ApiResult.ApiResultError(
                    code = 909099, // NULL BODY ERROR CODE
                    description = apiProvider.errorMessageFor(909099),
                    message = apiProvider.genericErrorMessageFor(909099)
                )
            }
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation also has this type; it is rethrown, and any other
            // cancellation is mapped to the same slow-connection message as IOException.
            currentCoroutineContext().ensureActive()
            ApiResult.ApiResultError(
                code = 9999, // OWN GENERIC ERROR CODE
                description = "Your internet connection seems be slow. Please check internet connection & try again.",
                message = "Look's like there's some problem"
            )
        } catch (e: Exception) {
            // Any other failure in the round trip, including a failed cast, encryption or outer
            // parse, ends here with code 9999.
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")

            // Log the exception
            if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                // The exception is not logged when the path contains either data-lake endpoint
                // path.
                DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
            }

            // IOException gets the slow-connection description and every other exception the
            // engineers description; both share code 9999 and the same message.
            when (e) {
                is IOException -> ApiResult.ApiResultError(
                    code = 9999, // OWN GENERIC ERROR CODE
                    description = "Your internet connection seems be slow. Please check internet connection & try again.",
                    message = "Look's like there's some problem"
                )

                else -> ApiResult.ApiResultError(
                    code = 9999, // OWN GENERIC ERROR CODE
                    description = "Our engineers are looking into this! Please try again later",
                    message = "Look's like there's some problem"
                )
            }
        }
    }
    // The collector is called once per request and outside the try, so an exception thrown by the
    // collector's emit reaches the caller instead of being mapped to an error result.
    emit(result)
}
