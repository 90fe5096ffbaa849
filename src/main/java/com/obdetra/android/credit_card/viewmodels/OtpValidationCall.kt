/*
 * Sends one encrypted OTP-validation request and emits one ApiResponse to the given collector. A
 * fresh AES key encrypts the request data and travels RSA-wrapped with the request. The same key
 * decrypts the response envelope, and the envelope's inner payload is decrypted again using
 * requestId as the key. HTTP errors, empty or unreadable data and thrown exceptions all become a
 * FullApiResponse with a code and message. Envelope-level status errors come back as
 * ResponseWithCodeAndData with a null body.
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
import com.obdetra.android.credit_card.models.responses.LCMValidateOTPResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import api.ApiProvider

suspend fun otpValidationCall(
    collector: FlowCollector<ApiResponse<CcBaseResponse<LCMValidateOTPResponse>>>,
    api: ApiProvider,
    endpoint: ApiEndpoint,
    request: CcBaseRequest,
    requestId: String
) {
    // Created once per call and captured by fetch, because the same key both encrypts request.data
    // and decrypts the response body below, so a reply can be read only with this call's key.
    val ccAesKey = CryptoHelper.randomString()
    val endPath = endpoint.endPath

    suspend fun fetch(): ApiResponse<CcBaseResponse<LCMValidateOTPResponse>> {
        // Overwrites request.data in place with its ciphertext, so the caller's request object
        // holds encrypted data after this call.
        request.data = CryptoHelper.encryptAes(request.data, ccAesKey)
        // The AES key is sent RSA-wrapped with the request; the reply is decrypted with ccAesKey,
        // so the server has to encrypt it with this same key.
        val aesKey = AesCipher.encryptKeyWithRsa(
            ccAesKey
        )
        val response =
            api.ccApiRepository.submitRequest(endpoint, request, aesKey)
        // A non-2xx HTTP status is returned with that HTTP code and the messages api maps it to;
        // the body is never read.
        if (!response.isSuccessful) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context(),
                "${response.code()} - ${api.errorMessageFor(response.code())}", "",
                endPath,
                "CREDIT_CARD"
            )
            return ApiResponse.FullApiResponse(
                response.code(),
                api.errorMessageFor(response.code()),
                null,
                api.genericErrorMessageFor(response.code())
            )
        } else {
            val body = response.body()
            // A successful status with no body maps to the client-side code 909099.
            if (body == null) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    "909099 - Received null body", "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    909099,
                    api.errorMessageFor(909099),
                    null,
                    api.genericErrorMessageFor(909099)
                )
            }
            val decodedString = body.response
            // The body's response field is an IV-prefixed ciphertext under this call's key; its
            // plaintext is the JSON envelope parsed below.
            val data =
                AesCipher.decryptPrefixedIv(decodedString, ccAesKey)

            AppLogger.logDebug(message = "data === $data")
            // An envelope that decrypts to the literal "{}" and one that decrypts to an empty
            // string both map to 909090, each with its own log text.
            if (data == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    "909090 - Received Empty {} body", "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    909090,
                    api.errorMessageFor(909090),
                    null,
                    api.genericErrorMessageFor(909090)
                )
            }

            if (data.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    "909090 - Received Empty body", "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    909090,
                    api.errorMessageFor(909090),
                    null,
                    api.genericErrorMessageFor(909090)
                )
            }

            // A malformed envelope throws here even with lenient parsing and ends in the outer
            // catch as the 9999 generic error.
            val type = OtpEncryptedResponseType().type
            val gson = GsonBuilder().setLenient().create()
            val responseJson: CcBaseResponse<EncryptedResponse> = gson.fromJson(data, type)

            AppLogger.logDebug(message = "CC status code ${responseJson.statusCode}")
            AppLogger.logDebug(message = "CC body ${responseJson.body?.response}")

            // A missing body or any statusCode other than 200 returns the envelope's status fields
            // with a null body, paired with the outer HTTP code; the collector decides from
            // data.statusCode. Example: HTTP 200 with envelope statusCode 401 yields
            // ResponseWithCodeAndData(200, statusCode 401, body null).
            if (responseJson.body == null) {
                val resultWithCode: CcBaseResponse<LCMValidateOTPResponse> =
                    CcBaseResponse(
                        responseJson.statusCode,
                        responseJson.statusMsg,
                        responseJson.statusDes
                    )
                resultWithCode.body = null
                return ApiResponse.ResponseWithCodeAndData(
                    response.code(),
                    resultWithCode
                )
            }
            if (responseJson.statusCode != 200) {
                val resultWithCode: CcBaseResponse<LCMValidateOTPResponse> =
                    CcBaseResponse(
                        responseJson.statusCode,
                        responseJson.statusMsg,
                        responseJson.statusDes
                    )
                resultWithCode.body = null
                return ApiResponse.ResponseWithCodeAndData(
                    response.code(),
                    resultWithCode
                )
            }
            // Non-null here because the null-body case already returned above.
            val responseData = responseJson.body!!.response

            // The inner payload is keyed by requestId, not ccAesKey; any decrypt or parse failure
            // is logged and becomes null instead of reaching the outer catch.
            val responseProfile = try {
                val responseType1 = OtpValidationResponseType().type
                val gson1 = GsonBuilder().setLenient().create()
                gson1.fromJson<LCMValidateOTPResponse>(
                    AesCipher.decryptPrefixedIv(
                        responseData,
                        requestId
                    ), responseType1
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
            val resultWithCode: CcBaseResponse<LCMValidateOTPResponse> =
                CcBaseResponse(
                    responseJson.statusCode,
                    responseJson.statusMsg,
                    responseJson.statusDes
                )
            resultWithCode.body = responseProfile
            // A null profile, meaning the inner payload could not be read, is reported as 909099
            // like a missing body.
            if (responseProfile != null) {
                return ApiResponse.ResponseWithCodeAndData(
                    response.code(),
                    resultWithCode
                )
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context(),
                    "909099 - Received null body", "",
                    endPath,
                    "CREDIT_CARD"
                )
                return ApiResponse.FullApiResponse(
                    909099,
                    api.errorMessageFor(909099),
                    null,
                    api.genericErrorMessageFor(909099)
                )
            }


        }
    }

    // Every outcome of fetch, thrown exceptions included, is folded into one result, so the
    // collector receives one value per call.
    val result: ApiResponse<CcBaseResponse<LCMValidateOTPResponse>> = try {
        fetch()
    } catch (e: CancellationException) {
        ApiResponse.FullApiResponse(
            9999,
            "Your internet connection seems be slow. Please check internet connection & try again.",
            null,
            "Look's like there's some problem"
        )
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        // Exceptions are not sent to DataLakeLogger when the endpoint path contains either
        // data-lake logging path.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(
                AppContextHolder.context(),
                e,
                "CREDIT_CARD"
            )
        }
        // An IOException gets the slow-connection message and any other exception the generic one;
        // both use code 9999.
        if (e is IOException) {
            ApiResponse.FullApiResponse(
                9999,
                "Your internet connection seems be slow. Please check internet connection & try again.",
                null,
                "Look's like there's some problem"
            )
        } else {
            ApiResponse.FullApiResponse(
                9999,
                "Our engineers are looking into this! Please try again later",
                null,
                "Look's like there's some problem"
            )
        }
    }

    collector.emit(result)
}
