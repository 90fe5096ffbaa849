/*
 * Sends one card details request with per-call AES and RSA encryption and turns the reply into an
 * ApiResponse. callApi makes a random key, AES-encrypts the request's data with it, RSA-wraps the
 * key and submits both through the repository. A successful reply is decrypted with that same key
 * into a status envelope. Only when the envelope's statusCode is 200 and its body is present is
 * the inner cipher text decrypted again, with the caller's data string, and parsed into
 * LCMCardDetailsResponse. Each failure maps to a FullApiResponse coded 909099, 909090, the HTTP
 * code or 9999, and most failures are first reported to the data lake.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import app.network.ApiResponse
import app.network.ApiResponse.FullApiResponse
import app.network.ApiResponse.ResponseWithCodeAndData
import api.ApiProvider
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMCardDetailsResponse
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds no fields of its own; each call keeps its key in a local, so separate calls share no state
 * here.
 */
object CardDetailsApiCall {

    suspend fun callApi(
        apiProvider: ApiProvider,
        endpoint: ApiEndpoint,
        requestModel: Any,
        data: String
    ): ApiResponse<CcBaseResponse<LCMCardDetailsResponse>> {
        // A fresh key for each call: it encrypts the outgoing data and later decrypts the outer
        // reply, so both steps must use this one value within the same call.
        val encryptionKey = CryptoHelper.randomString()
        val endPoint = endpoint.endPath
        // The CancellationException catch sits before the generic one. CancellationException
        // extends Exception, so otherwise the generic catch would take it. Cancellation is
        // rethrown so the calling coroutine stops.
        try {
            // The cast throws for anything but a CcBaseRequest, and the generic catch turns that
            // into a 9999 result. This is the caller's own object, so its data is overwritten with
            // cipher text; passing the same object again would encrypt already encrypted data.
            val request = requestModel as CcBaseRequest
            request.data = CryptoHelper.encryptAes(request.data, encryptionKey)
            // The plain AES key never leaves the device; only this RSA-wrapped copy is sent with
            // the request.
            val encryptedKey = AesCipher.encryptKeyWithRsa(encryptionKey)
            val response = apiProvider.ccApiRepository.submitRequest(
                endpoint,
                request = request,
                encryptedKey
            )

            // We handle what type of error is reported given the code
            if (response.isSuccessful) {
                // An HTTP success can still carry no body, and that case is reported as 909099
                // rather than passed on.
                val encryptedResponse = response.body()
                if (encryptedResponse == null) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.appContext,
                        "909099 - Received null body",
                        "",
                        endPoint,
                        "CREDIT_CARD"
                    )
                    return FullApiResponse(
                        909099,
                        apiProvider.errorMessageFor(909099),
                        details = apiProvider.genericErrorMessageFor(909099)
                    )
                } else {
                    // The outer payload is decrypted with this call's key, the same one that
                    // encrypted the request data above.
                    val responseData = AesCipher.decryptPrefixedIv(
                        encryptedResponse.response,
                        encryptionKey
                    )

                    AppLogger.logDebug(message = "data === $responseData")
                    // The literal {} is tested before the empty case; both return 909090 and
                    // differ only in the text logged.
                    if (responseData == "{}"){
                        DataLakeLogger.logScreenError(
                            AppContextHolder.appContext,
                            "909090 - Received Empty {} body",
                            "",
                            endPoint,
                            "CREDIT_CARD"
                        )
                        return FullApiResponse(
                            909090,
                            apiProvider.errorMessageFor(909090),
                            details = apiProvider.genericErrorMessageFor(909090)
                        )
                    }

                    /**
                     * Handle cc server response ***/

                    if (responseData.isEmpty()){
                        DataLakeLogger.logScreenError(
                            AppContextHolder.appContext,
                            "909090 - Received Empty body",
                            "",
                            endPoint,
                            "CREDIT_CARD"
                        )
                        return FullApiResponse(
                            909090,
                            apiProvider.errorMessageFor(909090),
                            details = apiProvider.genericErrorMessageFor(909090)
                        )
                    }else{

                        // The TypeToken keeps the generic arguments so Gson builds the envelope
                        // with an EncryptedResponse body; lenient parsing accepts loosely formed
                        // JSON, and text it still cannot read throws into the generic catch as
                        // 9999.
                        val mEncryptedResponseToken: Type =
                            object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
                        val gson = GsonBuilder().setLenient().create()
                        val ccBaseEncryptedResponse = gson.fromJson<CcBaseResponse<EncryptedResponse>>(
                            responseData,
                            mEncryptedResponseToken
                        )

                        AppLogger.logDebug(message = "CC status code ${ccBaseEncryptedResponse.statusCode}")
                        AppLogger.logDebug(message = "CC body ${ccBaseEncryptedResponse.body?.response}")

                        // A missing body is not treated as a failure: the envelope's status fields
                        // are passed on with body null, under the HTTP code.
                        if (ccBaseEncryptedResponse.body == null) {

                            val ccBaseResponse = CcBaseResponse<LCMCardDetailsResponse>(
                                statusCode = ccBaseEncryptedResponse.statusCode,
                                statusMsg = ccBaseEncryptedResponse.statusMsg,
                                statusDes = ccBaseEncryptedResponse.statusDes
                            ).apply { body = null }
                            return ResponseWithCodeAndData(
                                code = response.code(),
                                data = ccBaseResponse
                            )
                        } else {
                            // Any status other than 200 is passed through without decrypting the
                            // body, e.g. HTTP 200 carrying statusCode 401 gives
                            // ResponseWithCodeAndData(200, envelope with statusCode 401 and body
                            // null).
                            if (ccBaseEncryptedResponse.statusCode != 200) {
                                val ccBaseResponse = CcBaseResponse<LCMCardDetailsResponse>(
                                    statusCode = ccBaseEncryptedResponse.statusCode,
                                    statusMsg = ccBaseEncryptedResponse.statusMsg,
                                    statusDes = ccBaseEncryptedResponse.statusDes
                                ).apply { body = null }
                                return ResponseWithCodeAndData(
                                    code = response.code(),
                                    data = ccBaseResponse
                                )
                            } else {
                                // The !! cannot throw here, because the null body case has already
                                // returned above.
                                val cipherText = ccBaseEncryptedResponse.body!!.response

                                var responseBody: LCMCardDetailsResponse? = null

                                // Decryption and parsing errors are caught locally so they end as
                                // a 909099 result below instead of the generic 9999.
                                try {

                                    val jsonTypeD: Type = object : TypeToken<LCMCardDetailsResponse>() {}.type

                                    // The inner cipher text is decrypted with the caller's data
                                    // argument as the key, not with encryptionKey.
                                    val decryptedData = AesCipher.decryptPrefixedIv(
                                        cipherText,
                                        data
                                    )

                                    // Gson returns null for empty text, so an inner payload that
                                    // decrypts to nothing also reaches the 909099 branch.
                                    responseBody = GsonBuilder().setLenient().create()
                                        .fromJson(decryptedData, jsonTypeD)
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                    DataLakeLogger.logException(
                                        context = AppContextHolder.appContext,
                                        exception = exception,
                                        eventValue = "CREDIT_CARD"
                                    )
                                }

                                val ccBaseResponse = CcBaseResponse<LCMCardDetailsResponse>(
                                    statusCode = ccBaseEncryptedResponse.statusCode,
                                    statusMsg = ccBaseEncryptedResponse.statusMsg,
                                    statusDes = ccBaseEncryptedResponse.statusDes,
                                ).apply { body = responseBody }

                                // A 200 status whose body could not be decrypted or parsed is
                                // reported as 909099, and the envelope built above is then
                                // dropped.
                                return if (responseBody != null) {
                                    ResponseWithCodeAndData(response.code(), ccBaseResponse)
                                } else {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.appContext,
                                        "909099 - Received null body",
                                        "",
                                        endPoint,
                                        "CREDIT_CARD"
                                    )
                                    FullApiResponse(
                                        909099,
                                        apiProvider.errorMessageFor(909099),
                                        details = apiProvider.genericErrorMessageFor(
                                            909099
                                        )
                                    )
                                }
                            }
                        }

                    }
                }
            } else {
                // A non-success HTTP code passes straight through, e.g. 500 gives
                // FullApiResponse(500, errorMessageFor(500), genericErrorMessageFor(500)).
                DataLakeLogger.logScreenError(
                    AppContextHolder.appContext,
                    "${response.code()} - ${
                        apiProvider.errorMessageFor(response.code())
                    }",
                    "",
                    endPoint, "CREDIT_CARD"
                )
                return FullApiResponse(
                    code = response.code(),
                    message = apiProvider.errorMessageFor(response.code()),
                    details = apiProvider.genericErrorMessageFor(response.code())
                )
            }
        } catch (ex: CancellationException) {
            // Handle cancellation if needed
            throw ex
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")

            // The check uses contains, so any endpoint path that includes either data lake path
            // skips this report, and a failing data lake send is not itself logged to the data
            // lake.
            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPoint.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                )
            ) {
                DataLakeLogger.logException(AppContextHolder.appContext, e, "CREDIT_CARD")
            }
            // I/O failure, e.g. no internet connection
            return if (e is IOException) {
                // Both exception cases return code 9999; only the message text tells an I/O
                // failure apart from any other.
                FullApiResponse(
                    9999,
                    message = "Your internet connection seems be slow. Please check internet connection & try again.",
                    details = "Look's like there's some problem"
                )
            } else {
                // Other exception type
                FullApiResponse(
                    9999,
                    message = "Our engineers are looking into this! Please try again later",
                    details = "Look's like there's some problem"
                )
            }
        }
    }
}
