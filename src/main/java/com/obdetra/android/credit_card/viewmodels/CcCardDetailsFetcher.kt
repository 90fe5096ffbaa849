/*
 * Performs one encrypted card-details call and turns its outcome into a single ApiResult that is
 * emitted to the given collector at the end. The request data is AES-encrypted with a fresh key,
 * the key is sent RSA-encrypted, and the reply is decrypted twice. The outer envelope uses that
 * key, and the inner card-details payload uses requestUuid. Failures at each stage become
 * ApiResultError values with their own codes and are reported through DataLakeLogger. A parsed
 * envelope becomes an ApiResultSuccess whose body is filled only for status 200.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMGetCardDetailsResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun CcCardDetailsFetcher(
    collector: FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>,
    apiProvider: ApiProvider,
    endpoint: ApiEndpoint,
    request: CcBaseRequest,
    requestUuid: String,
    deviceIdentifier: String,
) {
    // Fresh AES key per call; it is sent RSA-encrypted along with the request
    val encryptKey = CryptoHelper.randomString()
    val result =
        try {
            // This overwrites request.data, so afterwards the caller's request object holds
            // ciphertext, and reusing it would encrypt the already encrypted data again.
            request.data = CryptoHelper.encryptAes(request.data, encryptKey)

            val response =
                apiProvider.ccApiRepository
                    .submitRequest(
                        endpoint,
                        request,
                        AesCipher.encryptKeyWithRsa(encryptKey),
                    )

            // An unsuccessful response keeps its own code. For example, a 503 is logged as "503 -
            // …" and becomes an error with code 503 and apiProvider's texts for 503.
            if (!response.isSuccessful) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getApplication(),
                    "${response.code()} - ${apiProvider.errorMessageFor(response.code())}",
                    "",
                    endpoint.endPath,
                    "CREDIT_CARD",
                )

                ApiResult.ApiResultError(
                    code = response.code(),
                    description = apiProvider.errorMessageFor(response.code()),
                    message = apiProvider.genericErrorMessageFor(response.code()),
                )
            } else {
                val edelResponse = response.body()

                // A successful response without a body gets code 909099, the same code used below
                // when the inner payload cannot be parsed.
                if (edelResponse == null) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getApplication(),
                        "909099 - Received null body",
                        "",
                        endpoint.endPath,
                        "CREDIT_CARD",
                    )

                    ApiResult.ApiResultError(
                        code = 909099,
                        description = apiProvider.errorMessageFor(909099),
                        message = apiProvider.genericErrorMessageFor(909099),
                    )
                } else {
                    // The envelope is decrypted with the same encryptKey used on the request, so
                    // that key must stay in scope for the whole call.
                    var ccData = AesCipher.decryptPrefixedIv(edelResponse.response, encryptKey)
                    AppLogger.logDebug("data === $ccData")

                    // A literal "{}" and an empty string are checked separately so that each logs
                    // its own message, but both yield code 909090.
                    if (ccData == "{}") {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getApplication(),
                            "909090 - Received Empty {} body",
                            "",
                            endpoint.endPath,
                            "CREDIT_CARD",
                        )

                        ApiResult.ApiResultError(
                            code = 909090,
                            description = apiProvider.errorMessageFor(909090),
                            message = apiProvider.genericErrorMessageFor(909090),
                        )
                    } else if (ccData.isEmpty()) {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getApplication(),
                            "909090 - Received Empty body",
                            "",
                            endpoint.endPath,
                            "CREDIT_CARD",
                        )

                        ApiResult.ApiResultError(
                            code = 909090,
                            description = apiProvider.errorMessageFor(909090),
                            message = apiProvider.genericErrorMessageFor(909090),
                        )
                    } else {
                        // Lenient mode lets Gson accept JSON that strict parsing would reject,
                        // such as unquoted names.
                        val gson =
                            GsonBuilder()
                                .setLenient()
                                .create()

                        val resultModel =
                            gson.fromJson<CcBaseResponse<EncryptedResponse>>(
                                ccData,
                                CcEncryptedResponseTypeToken().type,
                            )

                        // Status code, message and description are copied first, so they reach the
                        // collector whatever happens to the body.
                        val edelItemResult =
                            CcBaseResponse<LCMGetCardDetailsResponseMain>(
                                statusCode = resultModel.statusCode,
                                statusMsg = resultModel.statusMsg,
                                statusDes = resultModel.statusDes,
                            )

                        AppLogger.logDebug("CC status code ${resultModel.statusCode}")
                        AppLogger.logDebug("CC body ${resultModel.body?.response}")

                        // A missing body is still returned as a success, with the status fields
                        // carried and a null body.
                        if (resultModel.body == null) {
                            edelItemResult.body = null
                            ApiResult.ApiResultSuccess(
                                code = response.code(),
                                data = edelItemResult,
                            )
                        } else {
                            // Only status 200 has its inner payload decrypted. For any other
                            // status the body is dropped and the status fields alone come back as
                            // a success.
                            if (resultModel.statusCode == 200) {
                                val encryptedPayload = resultModel.body!!.response

                                // The inner payload is encrypted with the caller-supplied key
                                val details =
                                    try {
                                        // Decryption and parsing failures are both caught here,
                                        // logged as exceptions, and turned into null, which the
                                        // check below reports as 909099.
                                        gson.fromJson<LCMGetCardDetailsResponseMain>(
                                            AesCipher.decryptPrefixedIv(
                                                encryptedPayload,
                                                requestUuid,
                                            ),
                                            CcCardDetailsTypeToken().type,
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        DataLakeLogger.logException(AppContextHolder.getApplication(), e, "CREDIT_CARD")

                                        null
                                    }

                                edelItemResult.body = details

                                if (details != null) {
                                    ApiResult.ApiResultSuccess(
                                        code = response.code(),
                                        data = edelItemResult,
                                    )
                                } else {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getApplication(),
                                        "909099 - Received null body",
                                        "",
                                        endpoint.endPath,
                                        "CREDIT_CARD",
                                    )

                                    ApiResult.ApiResultError(
                                        code = 909099,
                                        description = apiProvider.errorMessageFor(909099),
                                        message = apiProvider.genericErrorMessageFor(909099),
                                    )
                                }
                            } else {
                                edelItemResult.body = null

                                ApiResult.ApiResultSuccess(
                                    code = response.code(),
                                    data = edelItemResult,
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // This is the type behind coroutine cancellation, so a cancelled call is turned into a
            // 9999 error result instead of propagating.
            ApiResult.ApiResultError(
                code = 9999,
                description = "Your internet connection seems be slow. Please check internet connection & try again.",
                message = "Look's like there's some problem",
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug("inside exception")
            // Exceptions from either data-lake send endpoint are not passed to DataLakeLogger.
            if (!endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !endpoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                DataLakeLogger.logException(AppContextHolder.getApplication(), e, "CREDIT_CARD")
            }

            // Every caught exception gets code 9999 and the same message. Only the description
            // differs: IOException gets the connectivity text and anything else gets the generic
            // one.
            when (e) {
                is IOException -> {
                    ApiResult.ApiResultError(
                        code = 9999,
                        description = "Your internet connection seems be slow. Please check internet connection & try again.",
                        message = "Look's like there's some problem",
                    )
                }

                else -> {
                    ApiResult.ApiResultError(
                        code = 9999,
                        description = "Our engineers are looking into this! Please try again later",
                        message = "Look's like there's some problem",
                    )
                }
            }
        }

    // emit sits outside the try, so an exception thrown by the collector reaches the caller rather
    // than becoming an error result.
    collector.emit(result)
}
