/*
 * Runs one encrypted card-details call and emits one ApiResponse. A fresh random AES key encrypts
 * the request's data field and is sent RSA-encrypted. The reply is decrypted with that key into a
 * JSON envelope whose status fields are copied into a CcBaseResponse, and whose own encrypted body
 * is decrypted again with requestUuid as the key and parsed into card details. HTTP failures,
 * empty or undecodable bodies and thrown exceptions become FullApiResponse with a numeric code,
 * while a non-200 envelope status is passed on as data for the collector to judge.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import app.context.AppContextHolder
import app.network.ApiResponse
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AesCipher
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
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Flow body that posts the encrypted request to [endpoint] and emits the decrypted
 * card details, or an error result.
 */
internal suspend fun FlowCollector<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>>>.fetchCardDetails(
    service: ApiProvider,
    endpoint: ApiEndpoint,
    body: Any?,
    requestUuid: String
) {
    // A new key per call; the same key later decrypts the reply, so it must stay in scope.
    val aesKey = CryptoHelper.randomString()
    val endPath: String = endpoint.getEndPath()

    val response: ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain>> = try {
        // body must be a CcBaseRequest; anything else throws ClassCastException, which the generic
        // catch turns into 9999. Its data field is overwritten with ciphertext, so the caller's
        // request object is changed.
        val payload = body as CcBaseRequest
        payload.data = CryptoHelper.encryptAes(payload.data, aesKey)

        val encryptedKey = AesCipher.encryptKeyWithRsa(aesKey)

        val ktrResponse: Response<EncryptedResponse> = service.ccApiRepository
            .submitRequest(endpoint, payload, encryptedKey)

        if (ktrResponse.isSuccessful()) {
            val body1: EncryptedResponse? = ktrResponse.body()
            if (body1 != null) {
                val data = AesCipher.decryptPrefixedIv((body1 as EncryptedResponse).response, aesKey)
                AppLogger.logDebug(message = "data === $data")
                // An empty JSON object and an empty string both count as no data, each giving code
                // 909090 with its own log message.
                if ("{}" == data) {
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty {} body", "", endPath, "CREDIT_CARD")
                    ApiResponse.FullApiResponse(909090, service.errorMessageFor(909090), details = service.genericErrorMessageFor(909090))
                } else if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909090 - Received Empty body", "", endPath, "CREDIT_CARD")
                    ApiResponse.FullApiResponse(909090, service.errorMessageFor(909090), details = service.genericErrorMessageFor(909090))
                } else {
                    // A parse failure here throws and lands in the generic catch as 9999 with the
                    // engineers message.
                    val gson1 = GsonBuilder().setLenient().create()
                    val type: Type = EncryptedResponseTypeToken().getType()
                    val outer: CcBaseResponse<EncryptedResponse> = gson1.fromJson(data, type)

                    AppLogger.logDebug(message = "CC status code " + outer.statusCode)
                    AppLogger.logDebug(message = "CC body " + outer.body?.response)

                    // A missing body or non-200 status is not turned into an error here: only
                    // status fields are copied, and the collector decides from statusCode.
                    if (outer.body == null || outer.statusCode != 200) {
                        val wrapper = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                            outer.statusCode,
                            outer.statusMsg,
                            outer.statusDes
                        )
                        wrapper.body = null
                        ApiResponse.ResponseWithCodeAndData(ktrResponse.code(), wrapper)
                    } else {
                        val encrypted = outer.body!!.response
                        val inner: LCMGetCardDetailsResponseMain? = try {
                            val gson2 = GsonBuilder().setLenient().create()
                            val innerType: Type = CardDetailsTypeToken().getType()
                            // The inner body uses requestUuid as the key, not aesKey; any decrypt
                            // or parse exception is logged and becomes null.
                            val rawDecrypted = AesCipher.decryptPrefixedIv(encrypted, requestUuid)
                            gson2.fromJson(rawDecrypted, innerType)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            DataLakeLogger.logException(AppContextHolder.getContext(), ex, "CREDIT_CARD")
                            null
                        }

                        val fromServer = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                            outer.statusCode,
                            outer.statusMsg,
                            outer.statusDes
                        )
                        fromServer.body = inner
                        // A null inner result becomes 909099, so a success from this branch always
                        // carries a body.
                        if (inner != null) {
                            ApiResponse.ResponseWithCodeAndData(ktrResponse.code(), fromServer)
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPath, "CREDIT_CARD")
                            ApiResponse.FullApiResponse(909099, service.errorMessageFor(909099), details = service.genericErrorMessageFor(909099))
                        }
                    }
                }
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.getContext(), "909099 - Received null body", "", endPath, "CREDIT_CARD")
                ApiResponse.FullApiResponse(909099, service.errorMessageFor(909099), details = service.genericErrorMessageFor(909099))
            }
        } else {
            // A non-2xx HTTP code is passed through as the result code, with messages looked up
            // for that code.
            DataLakeLogger.logScreenError(AppContextHolder.getContext(), "${ktrResponse.code()} - ${service.errorMessageFor(ktrResponse.code())}", "", endPath, "CREDIT_CARD")
            ApiResponse.FullApiResponse(ktrResponse.code(), service.errorMessageFor(ktrResponse.code()), details = service.genericErrorMessageFor(ktrResponse.code()))
        }
    } catch (ex: CancellationException) {
        // Coroutine cancellation is thrown as this exception type, so a cancelled call emits the
        // slow-connection result here instead of rethrowing.
        ApiResponse.FullApiResponse(9999, "Your internet connection seems be slow. Please check internet connection & try again.", details = "Look's like there's some problem")
    } catch (ex: Exception) {
        ex.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        // Exceptions are reported unless endPath contains either data-lake endpoint path; every
        // exception still yields 9999.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())) {
            DataLakeLogger.logException(AppContextHolder.getContext(), ex, "CREDIT_CARD")
        }
        // IOException gets the connection message; any other exception, such as a cast or parse
        // failure, gets the generic one.
        if (ex is IOException) {
            ApiResponse.FullApiResponse(9999, "Your internet connection seems be slow. Please check internet connection & try again.", details = "Look's like there's some problem")
        } else {
            ApiResponse.FullApiResponse(9999, "Our engineers are looking into this! Please try again later", details = "Look's like there's some problem")
        }
    }

    // The single emission sits after the try, so each branch above contributes exactly one value.
    emit(response)
}
