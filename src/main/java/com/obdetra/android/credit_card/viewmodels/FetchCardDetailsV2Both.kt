/*
 * Fetches card details through a two-layer encrypted call and emits the outcome into a flow as one
 * ApiResponse. The public extension wraps the private request function and turns thrown exceptions
 * into code 9999 responses. The request function encrypts the request data with a fresh key, sends
 * that key RSA-wrapped, decrypts the reply with the same key, then decrypts the inner body with
 * the engagement token. Each failure on that path is reported to the data lake and becomes either
 * a FullApiResponse or a body-less ResponseWithCodeAndData.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import app.context.AppContextHolder
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiResponse
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Emits exactly one ApiResponse unless cancelled. Any other Exception from the call becomes a
 * FullApiResponse with code 9999; only cancellation is rethrown.
 */
suspend fun FlowCollector<ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain?>>>.fetchCardDetailsV2Both(
    apiProvider: ApiProvider,
    apiEndpoint: ApiEndpoint,
    ccBaseRequest: Any,
    engagementToken: String
) {
        // The try is an expression, so whichever branch finishes supplies the single emitted
        // value; emit runs after the try has produced that value, so an exception thrown by the
        // collector is not caught here.
        emit(
            try {
                makeCallToCardDetails(apiProvider, apiEndpoint, ccBaseRequest, engagementToken)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // An endpoint whose path contains either data-lake send path skips the exception
                // report, so a failure while sending to the data lake does not start another
                // data-lake send.
                if (!apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                    !apiEndpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                )
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), e, "CREDIT_CARD")
                // Both branches use code 9999 and null data; only an IOException, such as a socket
                // timeout, gets the connection message, while a failed cast or a Gson parse error
                // gets the generic one.
                when (e) {
                    is IOException ->
                        ApiResponse.FullApiResponse(
                            9999,
                            "Your internet connection seems be slow. Please check internet connection & try again.",
                            null,
                            "Look's like there's some problem"
                        )
                    else -> {
                        ApiResponse.FullApiResponse(
                            9999,
                            "Our engineers are looking into this! Please try again later",
                            null,
                            "Look's like there's some problem"
                        )
                    }
                }
            }
        )
}

private suspend fun makeCallToCardDetails(
    apiProvider: ApiProvider,
    apiEndpoint: ApiEndpoint,
    ccBaseRequest: Any,
    engagementToken: String
):
        ApiResponse<CcBaseResponse<LCMGetCardDetailsResponseMain?>> {
    // A new random key for each call encrypts the outgoing data, travels RSA-wrapped beside it,
    // and must decrypt the reply, so the same value is used for the whole call.
    val tempAes = CryptoHelper.randomAlphanumeric()
    val path = apiEndpoint.endPath
    (ccBaseRequest as CcBaseRequest).data = CryptoHelper.encryptAes(ccBaseRequest.data, tempAes)
    // The cast above replaces the caller's data field in place with its ciphertext, so a second
    // call with the same object encrypts already encrypted data; an argument that is not a
    // CcBaseRequest fails the cast and ends as the generic 9999 response.
    val backendResponse = apiProvider.ccApiRepository
        .submitRequest(
            apiEndpoint,
            ccBaseRequest,
            AesCipher.encryptKeyWithRsa(tempAes)
        )
    // A non-successful HTTP status returns that status code with messages looked up for it and
    // null data, without reading the body.
    return if (!backendResponse.isSuccessful) {
        DataLakeLogger.logScreenError(
            AppContextHolder.getAppContext(),
            backendResponse.code().toString() + " - " + apiProvider.errorMessageFor(backendResponse.code()),
            "",
            path,
            "CREDIT_CARD"
        )
        ApiResponse.FullApiResponse(
            backendResponse.code(),
            apiProvider.errorMessageFor(backendResponse.code()),
            null,
            apiProvider.genericErrorMessageFor(backendResponse.code())
        )
    } else {

        // A successful status with no body maps to 909099, the same code used below when the inner
        // payload cannot be decoded.
        val encryptedResponse = backendResponse.body()
        if (encryptedResponse == null) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "909099 - Received null body",
                "",
                path,
                "CREDIT_CARD"
            )
            return ApiResponse.FullApiResponse(
                909099,
                apiProvider.errorMessageFor(909099),
                null,
                apiProvider.genericErrorMessageFor(909099)
            )
        }
        // The outer envelope is decrypted with the per-call key; only the inner body further down
        // uses the engagement token.
        val data = AesCipher.decryptPrefixedIv(encryptedResponse.response, tempAes)

        AppLogger.logDebug(message = "data === $data")

        return when {
            // The literal "{}" is tested before the empty string; both cases map to 909090 and
            // differ only in the logged text.
            data == "{}" -> {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty {} body",
                    "",
                    path,
                    "CREDIT_CARD"
                )
                ApiResponse.FullApiResponse(
                    909090,
                    apiProvider.errorMessageFor(909090),
                    null,
                    apiProvider.genericErrorMessageFor(909090)
                )
            }

            data.isEmpty() -> {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty body",
                    "", path, "CREDIT_CARD"
                )
                ApiResponse.FullApiResponse(
                    909090,
                    apiProvider.errorMessageFor(909090),
                    null,
                    apiProvider.genericErrorMessageFor(909090)
                )
            }

            else -> {
                // Lenient parsing still throws on text that is not JSON, and that exception leaves
                // this function and becomes the generic 9999 response in the caller.
                val response = GsonBuilder().setLenient().create()
                    .fromJson<CcBaseResponse<EncryptedResponse>>(
                        data,
                        object :
                            TypeToken<CcBaseResponse<EncryptedResponse>?>() {}.type
                    )
                AppLogger.logDebug(message = "CC status code ${response.statusCode}")
                AppLogger.logDebug(message = "CC body ${response.body?.response}")
                val encData = response.body
                val statusCode = response.statusCode
                // A missing inner body or any statusCode other than 200, for example 401, returns
                // the success variant carrying the HTTP code, the envelope's status fields and a
                // null body, so callers must check statusCode themselves.
                if (encData == null || statusCode != 200) {
                    return ApiResponse.ResponseWithCodeAndData(
                        backendResponse.code(),
                        CcBaseResponse<LCMGetCardDetailsResponseMain?>(
                            response.statusCode,
                            response.statusMsg,
                            response.statusDes
                        ).apply {
                            body = null
                        }
                    )
                }

                var response1: LCMGetCardDetailsResponseMain? = null
                try {
                    // Decryption and parse failures are logged and swallowed here, leaving
                    // response1 null so the check below turns them into 909099.
                    response1 = GsonBuilder().setLenient().create()
                        .fromJson(
                            AesCipher.decryptPrefixedIv(encData.response, engagementToken),
                            object :
                                TypeToken<LCMGetCardDetailsResponseMain?>() {}.type
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                    DataLakeLogger.logException(
                        AppContextHolder.getAppContext(),
                        e, "CREDIT_CARD"
                    )
                }

                if (response1 == null) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "909099 - Received null body",
                        "",
                        path,
                        "CREDIT_CARD"
                    )
                    return ApiResponse.FullApiResponse(
                        909099,
                        apiProvider.errorMessageFor(909099),
                        null,
                        apiProvider.genericErrorMessageFor(909099)
                    )
                }

                // This is the only path that returns a body: the HTTP code and envelope status
                // fields, with the decoded card details attached.
                ApiResponse.ResponseWithCodeAndData(
                    backendResponse.code(),
                    CcBaseResponse<LCMGetCardDetailsResponseMain?>(
                        response.statusCode,
                        response.statusMsg,
                        response.statusDes
                    ).apply {
                        body = response1
                    }
                )
            }
        }
    }
}
