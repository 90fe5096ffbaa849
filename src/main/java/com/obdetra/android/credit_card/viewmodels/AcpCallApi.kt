/*
 * Runs one encrypted credit-card request and emits exactly one ApiResponse to the collector. The
 * request data is AES-encrypted under a fresh random key, and that key is RSA-wrapped and sent
 * with the request. The response envelope is decrypted with the same random key and parsed as
 * CcBaseResponse<EncryptedResponse>. When the envelope reports status 200 with a body, its inner
 * payload is decrypted with dataKey and parsed into ACPResponseMain. HTTP failures, empty or
 * undecodable bodies and exceptions become FullApiResponse with a numeric code and user-facing
 * text, while other envelope statuses come back as ResponseWithCodeAndData.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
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
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * request must be a CcBaseRequest, otherwise the cast throws and the generic catch emits code
 * 9999. dataKey is used only for the inner payload; the outer envelope uses the per-request key.
 */
internal suspend fun FlowCollector<ApiResponse<CcBaseResponse<ACPResponseMain?>>>.callApi(
    apiProvider: ApiProvider,
    endpoint: ApiEndpoint,
    request: Any,
    dataKey: String
) {
    val endPath = endpoint.endPath
    // Per-request key: encrypts the request data and decrypts the response envelope
    val randomKey = CryptoHelper.randomString()
    val result: ApiResponse<CcBaseResponse<ACPResponseMain?>> = try {
        val ccRequest = request as CcBaseRequest
        // Replaces data on the caller's request object in place, so passing the same object again
        // would encrypt text that is already encrypted.
        ccRequest.data = CryptoHelper.encryptAes(ccRequest.data, randomKey)
        // Only this wrapped form of the key is sent; randomKey itself stays local for decrypting
        // the reply.
        val randomKeyEncrypted = AesCipher.encryptKeyWithRsa(randomKey)
        val responseBody = apiProvider.ccApiRepository.submitRequest(endpoint, ccRequest, randomKeyEncrypted)
        if (!responseBody.isSuccessful) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "${responseBody.code()} - ${apiProvider.errorMessageFor(responseBody.code())}", "",
                endPath, "CREDIT_CARD"
            )
            // HTTP failures pass the HTTP status code through, with message and details looked up
            // from apiProvider by that code.
            ApiResponse.FullApiResponse(
                responseBody.code(),
                apiProvider.errorMessageFor(responseBody.code()),
                details = apiProvider.genericErrorMessageFor(responseBody.code()),
            )

        } else {
            if (responseBody.body() != null) {
                val data = AesCipher.decryptPrefixedIv(
                    responseBody.body()!!.response,
                    randomKey
                )
                AppLogger.logDebug("data === $data")

                // A decrypted "{}" and an empty string both yield code 909090 but log different
                // texts, so the two cases can be told apart in the logs.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty {} body", "",
                        endPath, "CREDIT_CARD"
                    )

                    ApiResponse.FullApiResponse(
                        909090,
                        apiProvider.errorMessageFor(909090),
                        details = apiProvider.genericErrorMessageFor(909090),
                    )
                } else if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty body", "",
                        endPath, "CREDIT_CARD"
                    )
                    ApiResponse.FullApiResponse(
                        909090,
                        apiProvider.errorMessageFor(909090),
                        details = apiProvider.genericErrorMessageFor(909090),
                    )
                } else {
                    val type =
                        EncryptedResponseTypeToken().type
                    // If parsing throws, the exception reaches the generic catch below and the
                    // caller gets code 9999 with the engineers message.
                    val gson = GsonBuilder().setLenient().create()

                    val res: CcBaseResponse<EncryptedResponse> = gson.fromJson(data, type)
                    AppLogger.logDebug("CC status code " + res.statusCode)
                    AppLogger.logDebug("CC body " + res.body?.response)
                    // Envelope-level outcomes keep the HTTP code as the ApiResponse code and carry
                    // the envelope status inside the data. For example, HTTP 200 with envelope
                    // statusCode 503 gives ResponseWithCodeAndData(200, statusCode 503, body
                    // null), so collectors must branch on data.statusCode.
                    if (res.body == null) {
                        val baseResponse = CcBaseResponse<ACPResponseMain?>(
                            res.statusCode, res.statusMsg, res.statusDes
                        )

                        baseResponse.body = null
                        ApiResponse.ResponseWithCodeAndData(responseBody.code(), baseResponse)
                    } else if (res.statusCode != 200) {
                        val baseResponse = CcBaseResponse<ACPResponseMain?>(
                            res.statusCode, res.statusMsg, res.statusDes
                        )
                        baseResponse.body = null
                        ApiResponse.ResponseWithCodeAndData(responseBody.code(), baseResponse)
                    } else {
                        // The inner payload is encrypted with the caller's data key
                        var data1: ACPResponseMain? = null
                        // Decryption or parse failures of the inner payload are logged and
                        // swallowed here; data1 then stays null and is turned into a 909099
                        // FullApiResponse below.
                        try {
                            val type2 = ACPResponseTypeToken().type
                            val gson2 = GsonBuilder().setLenient().create()
                            val decryptedData =
                                AesCipher.decryptPrefixedIv(res.body!!.response, dataKey)
                            data1 = gson2.fromJson(decryptedData, type2)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
                        }
                        val finalBaseResponse = CcBaseResponse<ACPResponseMain?>(
                            res.statusCode, res.statusMsg, res.statusDes
                        )

                        finalBaseResponse.body = data1
                        // A null data1 is reported with the same 909099 code as a missing HTTP
                        // body, whether it comes from a failure above or from a payload that
                        // parses to null.
                        if (data1 != null) ApiResponse.ResponseWithCodeAndData(
                            responseBody.code(),
                            finalBaseResponse
                        ) else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909099 - Received null body", "",
                                endPath, "CREDIT_CARD"
                            )
                            ApiResponse.FullApiResponse(
                                909099,
                                apiProvider.errorMessageFor(909099),
                                details = apiProvider.genericErrorMessageFor(909099)
                            )
                        }
                    }
                }

            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body", "",
                    endPath, "CREDIT_CARD"
                )
                ApiResponse.FullApiResponse(
                    909099,
                    apiProvider.errorMessageFor(909099),
                    details = apiProvider.genericErrorMessageFor(909099)
                )
            }
        }

    } catch (e: CancellationException) {
        // This catch must stay ahead of the generic Exception catch, because CancellationException
        // is itself an Exception. It is not logged, and it reports the same slow-connection text
        // as an IOException.
        ApiResponse.FullApiResponse(
            9999, "Your internet connection seems be slow. Please check internet connection & try again.",
            details = "Look's like there's some problem"
        )

    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")
        // Failures of the data lake calls themselves are not reported to the data lake
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        )
            DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
        // IOExceptions get the connection message and every other exception gets the engineers
        // message, both under code 9999.
        if (e is IOException) {
            ApiResponse.FullApiResponse(
                9999, "Your internet connection seems be slow. Please check internet connection & try again.",
                details = "Look's like there's some problem"
            )
        } else {
            ApiResponse.FullApiResponse(
                9999, "Our engineers are looking into this! Please try again later",
                details = "Look's like there's some problem"
            )
        }
    }

    // Emission happens once, after the try expression settles, so each path above produces exactly
    // one value.
    emit(
        result
    )
}
