/*
 * Performs one encrypted card-details request and turns its outcome into a single ApiResult
 * emitted to a flow collector. The request data is encrypted with a fresh random key, which is
 * sent wrapped alongside it. The response is decrypted twice, first the envelope with that key and
 * then the card payload with the caller's key. HTTP failures, empty bodies and undecodable
 * payloads become ApiResult.Error and are logged, while an envelope with no body or a non-200
 * statusCode comes back as Success with a null body.
 */
package com.obdetra.android.credit_card.viewmodels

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
import api.ApiProvider
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Emits one result per call, since fetchCardDetails returns a value on every path except
 * cancellation, which it rethrows so nothing is emitted.
 */
suspend fun FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>.collectCardDetails(apiProvider: ApiProvider,endpoint: ApiEndpoint,request: Any?,decryptionKey: String) {
    emit(fetchCardDetails(apiProvider, endpoint, request, decryptionKey))
}

private suspend fun fetchCardDetails(
    apiProvider: ApiProvider,
    endpoint: ApiEndpoint,
    request: Any?,
    decryptionKey: String
): ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> {
    // A new key is generated on every call, so each request and its response envelope use their
    // own key.
    val key1 = CryptoHelper.randomAlphanumeric()
    val endPoint = endpoint.endPath
    try {
        // A null request, or one that is not a CcBaseRequest, throws here and ends in the generic
        // 9999 error from the outer catch.
        val baseRequest = request as CcBaseRequest
        val encryptedData = CryptoHelper.encryptAes(baseRequest.data, key1)
        // The caller's request object is changed in place, so after this call its data field holds
        // the ciphertext.
        baseRequest.data = encryptedData
        val response =
            apiProvider.ccApiRepository.submitRequest(endpoint, baseRequest, AesCipher.encryptKeyWithRsa(key1))
        // A non-2xx HTTP status, for example 500, returns an Error carrying that status and the
        // provider's messages for it, without reading the body.
        if (!response.isSuccessful) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context, response.code().toString() + " - " + apiProvider.errorMessageFor(response.code()), "", endPoint, "CREDIT_CARD"
            )
            return ApiResult.Error(
                response.code(),
                apiProvider.errorMessageFor(response.code()),
                null,
                apiProvider.genericErrorMessageFor(response.code())
            )
        }
        // A successful status with no body is reported as 909099, the same code used when the card
        // payload cannot be decoded.
        val data = response.body() ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.context, "909099 - Received null body", "", endPoint, "CREDIT_CARD"
            )
            return ApiResult.Error(
                909099,
                apiProvider.errorMessageFor(909099),
                null,
                apiProvider.genericErrorMessageFor(909099)
            )
        }
        val body = data.response
        // The envelope is decrypted with the per-request key, the card data inside it with the caller's key
        val decryptedBody = AesCipher.decryptPrefixedIv(body, key1)
        AppLogger.logDebug("data === $decryptedBody")
        // A body that decrypts to exactly "{}" and one that decrypts to an empty string both yield
        // 909090, and only the logged message differs.
        if (decryptedBody == "{}") {
            DataLakeLogger.logScreenError(
                AppContextHolder.context, "909090 - Received Empty {} body", "", endPoint, "CREDIT_CARD"
            )
            return ApiResult.Error(
                909090,
                apiProvider.errorMessageFor(909090),
                null,
                apiProvider.genericErrorMessageFor(909090)
            )
        }
        if (decryptedBody.isEmpty()) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context, "909090 - Received Empty body", "", endPoint, "CREDIT_CARD"
            )
            return ApiResult.Error(
                909090,
                apiProvider.errorMessageFor(909090),
                null,
                apiProvider.genericErrorMessageFor(909090)
            )
        }
        // The TypeToken subclass keeps the generic argument EncryptedResponse, which erasure would
        // otherwise lose, and lenient parsing accepts loosely formed JSON.
        val baseType = EncryptedCardResponseType().type
        val encryptedBaseResponse: CcBaseResponse<EncryptedResponse> =
            GsonBuilder().setLenient().create().fromJson(decryptedBody,baseType)
        AppLogger.logDebug("CC status code " + encryptedBaseResponse.statusCode)
        AppLogger.logDebug("CC body " + encryptedBaseResponse.body?.response)
        // A missing body is not an error here. The envelope's status fields are passed through in
        // a Success with a null body, so callers must check body before using it.
        if (encryptedBaseResponse.body == null) {
            return ApiResult.Success(
                code = response.code(),
                data = CcBaseResponse<LCMGetCardDetailsResponseMain>(encryptedBaseResponse.statusCode, encryptedBaseResponse.statusMsg, encryptedBaseResponse.statusDes)
                    .also { it.body = null })
        }
        // A business failure, such as statusCode 401 inside an HTTP 200 response, also yields
        // Success with code 200 and a null body, and statusCode, statusMsg and statusDes tell the
        // caller what happened.
        if (encryptedBaseResponse.statusCode != 200) {
            return ApiResult.Success(
                code = response.code(),
                data = CcBaseResponse<LCMGetCardDetailsResponseMain>(encryptedBaseResponse.statusCode, encryptedBaseResponse.statusMsg, encryptedBaseResponse.statusDes)
                    .also { it.body = null })
        }
        // The non-null assertion cannot fail, because a null body already returned above.
        val encryptedBodyData = encryptedBaseResponse.body!!.response
        // Decryption or parse failures of the card payload are caught here instead of by the outer
        // catch, so they end as 909099 rather than 9999.
        val dataBody = try {
            val decryptedData = AesCipher.decryptPrefixedIv(encryptedBodyData, decryptionKey)
            val dataType = CardDetailsResponseType().type
            GsonBuilder().setLenient().create().fromJson<LCMGetCardDetailsResponseMain>(
                decryptedData,
                dataType
            )
        } catch (e: Exception) {
            e.printStackTrace()
            DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
            null
        }
        val finalResponse =
            CcBaseResponse<LCMGetCardDetailsResponseMain>(encryptedBaseResponse.statusCode, encryptedBaseResponse.statusMsg, encryptedBaseResponse.statusDes).also { it.body = dataBody }
        // Success is returned only when the card payload parsed to a non-null object, and the HTTP
        // code becomes the result code.
        return if (dataBody != null) {
            ApiResult.Success(response.code(), finalResponse)
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.context, "909099 - Received null body", "", endPoint, "CREDIT_CARD"
            )
            ApiResult.Error(
                909099,
                apiProvider.errorMessageFor(909099),
                null,
                apiProvider.genericErrorMessageFor(909099)
            )
        }
    } catch (e: CancellationException) {
        // This catch must come before the Exception catch because CancellationException is an
        // Exception. Cancellation is rethrown so that it propagates to the collecting coroutine.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")
        // Exceptions raised while calling either data-lake endpoint are not logged to the data
        // lake, while every other endpoint logs them.
        if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
        }
        // Both branches use code 9999. An IOException, such as a failed or timed-out network call,
        // gets the connectivity message, while cast, decryption and JSON errors get the generic
        // one.
        return when (e) {
            is IOException -> ApiResult.Error(
                9999,
                "Your internet connection seems be slow. Please check internet connection & try again.",
                null,
                "Look's like there's some problem"
            )
            else -> ApiResult.Error(
                9999,
                "Our engineers are looking into this! Please try again later",
                null,
                "Look's like there's some problem"
            )
        }
    }
}
