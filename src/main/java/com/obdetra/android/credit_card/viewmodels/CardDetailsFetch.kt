/*
 * Fetches credit card details through one encrypted request and emits a single ApiResult to the
 * given collector. invoke makes a random key, AES-encrypts the request's data with it, sends the
 * key wrapped by encryptKeyWithRsa, and decrypts the reply envelope with that same key. The
 * envelope parses as a CcBaseResponse with an encrypted body; on status 200 that body is decrypted
 * with requestKeyStr and parsed into LCMGetCardDetailsResponseMain. Each outcome inside the try,
 * failures included, becomes the value of result, which is emitted once at the end.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import api.ApiProvider
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * ccBaseRequest is typed Any? but must be a CcBaseRequest when invoke runs; null or another type
 * makes the cast throw, ending in the generic 9999 error. requestKeyStr decrypts the inner body,
 * not the outer envelope.
 */
class CardDetailsFetch(
    private val apiProvider: ApiProvider,
    private val endpoint: ApiEndpoint,
    private val ccBaseRequest: Any?,
    private val requestKeyStr: String,
    private val requestToken: String
) {

    // Sends the request encrypted with a fresh key and emits the decrypted card details or an error.
    suspend operator fun invoke(collector: FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) {
        // A new key is made for each call, and this one value both encrypts the request data and
        // decrypts the response envelope.
        val key = CryptoHelper.randomAlphanumeric()
        // Read before the try so the catch block can check it against the data lake endpoints.
        val endUrl = endpoint.endPath
        val result: ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> =
        try {
            val request = ccBaseRequest as CcBaseRequest

            // Overwrites data on the caller's request object with ciphertext, so passing the same
            // CcBaseRequest to a second call would encrypt text that is already encrypted.
            request.data = CryptoHelper.encryptAes(request.data, key)

            // The key goes out wrapped by encryptKeyWithRsa, and the reply body is later decrypted
            // with the same plain key.
            val response = apiProvider.ccApiRepository.submitRequest(
                endpoint,
                request,
                AesCipher.encryptKeyWithRsa(key)
            )

            if (response.isSuccessful) {
                if (response.body() != null) {

                    val data = AesCipher.decryptPrefixedIv(response.body()!!.response, key)
                    AppLogger.logDebug(message = "data === $data")
                    // Exact string match: a body of "{}" maps to error 909090, while any other
                    // text, even "{ }", goes on to parsing.
                    if (data == "{}") {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context, "909090 - Received Empty {} body", "",
                            endUrl, "CREDIT_CARD"
                        )
                        ApiResultError(
                            909090, apiProvider.errorMessageFor(909090),
                            message = apiProvider.genericErrorMessageFor(909090)
                        )

                    } else {
                        // An empty decrypted string falls to the last else and also yields 909090,
                        // with a different log message.
                        if (data.isNotEmpty()) {

                            val gson = GsonBuilder().setLenient().create()
                            val baseModelType: Type =
                                object : TypeToken<CcBaseResponse<EncryptedResponse>?>() {}.type
                            // The envelope keeps body as EncryptedResponse, whose response string
                            // is a second encrypted layer decrypted below.
                            val baseBaseModel: CcBaseResponse<EncryptedResponse> =
                                gson.fromJson(data, baseModelType)
                            AppLogger.logDebug(
                                message = "CC status code ${baseBaseModel.statusCode}"
                            )
                            AppLogger.logDebug(
                                message = "CC body ${baseBaseModel.body?.response}"
                            )
                            // Both a body and envelope status 200 are needed; otherwise the else
                            // branch returns a success that carries only the status fields.
                            if (baseBaseModel.body != null && baseBaseModel.statusCode == 200) {
                                val bodyResponse = baseBaseModel.body!!.response

                                var ccStatementModel: CcBaseResponse<LCMGetCardDetailsResponseMain>
                                var ccTestDataModel: LCMGetCardDetailsResponseMain? = null
                                // Failures to decrypt or parse the inner body are logged here and
                                // leave ccTestDataModel null, so they become error 909099 below
                                // instead of reaching the outer catch.
                                try {
                                    val gson = GsonBuilder().setLenient().create()
                                    val mType: Type = object :
                                        TypeToken<LCMGetCardDetailsResponseMain?>() {}.type

                                    // The inner layer uses requestKeyStr from the constructor, not
                                    // the per-call key.
                                    ccTestDataModel = gson.fromJson(
                                        AesCipher.decryptPrefixedIv(bodyResponse, requestKeyStr),
                                        mType
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    DataLakeLogger.logException(
                                        AppContextHolder.context, e,
                                        "CREDIT_CARD"
                                    )
                                }
                                // Copies status code, message and description from the envelope;
                                // the parsed details are attached as body next.
                                ccStatementModel = CcBaseResponse(
                                    baseBaseModel.statusCode,
                                    baseBaseModel.statusMsg,
                                    baseBaseModel.statusDes
                                )


                                ccStatementModel.body = ccTestDataModel
                                // Null when parsing failed or when Gson returns null, for example
                                // for decrypted text "null"; that case reports 909099.
                                if (ccStatementModel.body != null) {
                                    ApiResultSuccess(response.code(), ccStatementModel)
                                } else {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.context, "909099 - Received null body", "",
                                        endUrl, "CREDIT_CARD"
                                    )
                                    ApiResultError(
                                        909099, apiProvider.errorMessageFor(909099),
                                        message = apiProvider.genericErrorMessageFor(
                                            909099
                                        )
                                    )
                                }

                            } else {
                                // Example: HTTP 200 with envelope statusCode 401 gives
                                // ApiResultSuccess(200, ...) holding statusCode 401 and a null
                                // body, so the caller must check statusCode itself.
                                val ccStatementModel = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                                    baseBaseModel.statusCode,
                                    baseBaseModel.statusMsg,
                                    baseBaseModel.statusDes
                                )
                                ccStatementModel.body = null
                                ApiResultSuccess(response.code(), ccStatementModel)
                            }

                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context, "909090 - Received Empty body", "",
                                endUrl, "CREDIT_CARD"
                            )
                            ApiResultError(
                                909090, apiProvider.errorMessageFor(909090),
                                message = apiProvider.genericErrorMessageFor(909090)
                            )
                        }
                    }

                } else {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context, "909099 - Received null body", "",
                        endUrl, "CREDIT_CARD"
                    )
                    // A successful HTTP response without a body reports 909099, the same code as
                    // an inner body that could not be parsed.
                    ApiResultError(
                        909099, apiProvider.errorMessageFor(909099),
                        message = apiProvider.genericErrorMessageFor(909099)
                    )
                }
            } else {
                // The HTTP status code serves both as the error code and as the key for looking up
                // its messages.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "${response.code()} - ${apiProvider.errorMessageFor(response.code())}",
                    "",
                    endUrl,
                    "CREDIT_CARD"
                )
                ApiResultError(
                    response.code(), apiProvider.errorMessageFor(response.code()),
                    message = apiProvider.genericErrorMessageFor(response.code())
                )

            }

        } catch (e: CancellationException) {
            // Caught before Exception, so a CancellationException skips stack printing and data
            // lake logging and maps straight to code 9999 with the slow-connection text.
            ApiResultError(
                9999, "Your internet connection seems be slow. Please check internet connection & try again.",
                message = "Look's like there's some problem"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            // Failures of the data lake endpoints themselves are not reported to the data lake
            if (!endUrl!!.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath!!) && !endUrl.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath!!
                )
            ) {
                DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
            }
            // Both branches use code 9999; only the description differs, with IOException getting
            // the connection text.
            if (e is IOException) {
                ApiResultError(
                    9999, "Your internet connection seems be slow. Please check internet connection & try again.",
                    message = "Look's like there's some problem"
                )
            } else {
                ApiResultError(
                    9999, "Our engineers are looking into this! Please try again later",
                    message = "Look's like there's some problem"
                )
            }
        }
        // Runs after every branch, so a call that gets past the first two lines emits exactly one
        // value, success or error.
        collector.emit(result)
    }
}
