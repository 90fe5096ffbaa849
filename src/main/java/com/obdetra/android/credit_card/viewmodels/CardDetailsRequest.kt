/*
 * Sends a credit-card details request through the card API repository and emits an ApiResult into
 * the calling flow. The request data is AES-encrypted with a per-call random key. The response
 * envelope is decrypted with that same key and parsed with Gson into a CcBaseResponse whose body
 * still holds an encrypted string, which is then decrypted with the caller's key and parsed into
 * LCMGetCardDetailsResponseMain. Two try blocks run in order, the first only sending and the
 * second only reading; each failure branch reports to DataLakeLogger and emits an ApiResultError
 * with fixed or provider-supplied text.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import retrofit2.Response
import network.ApiResult
import app.network.ErrorMessageProvider
import api.ApiProvider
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>.requestCardDetails(
    apiProvider: ApiProvider,
    endPoint: ApiEndpoint,
    body: Any?,
    key: String
) {

    // Precondition: apiProvider must also implement ErrorMessageProvider. The cast sits outside
    // both try blocks, so a mismatch throws ClassCastException to the collector instead of
    // emitting an error.
    val errorMessageProvider = apiProvider as ErrorMessageProvider

    // Left unassigned here because the first try either assigns it or its catch returns, so it is
    // definitely set before the second try reads it.
    var response: Response<*>
    // Set only once submitRequest has returned, and it decides whether the response envelope is
    // decrypted with randomIvKey or read as is.
    var isEncrypted = false
    // The request data is encrypted with a fresh random key, which is sent RSA-encrypted
    var randomIvKey = CryptoHelper.randomString()

    val endPath = endPoint.endPath

    try {
        // body must be a CcBaseRequest; otherwise the ClassCastException is caught below and
        // emitted as the generic 9999 error. The caller's request object is changed in place, with
        // its data replaced by the ciphertext.
        val baseRequest = body as CcBaseRequest
        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomIvKey)

        // randomIvKey is also kept locally and later decrypts the response envelope, so it must
        // stay unchanged between sending and reading the response.
        response = apiProvider.ccApiRepository.submitRequest(
            endPoint,
            baseRequest,
            AesCipher.encryptKeyWithRsa(randomIvKey)
        )

        isEncrypted = true

    } catch (ce: CancellationException) {
        // Rethrown rather than emitted so coroutine cancellation propagates; on the JVM this is
        // the same class as the kotlinx.coroutines CancellationException.
        throw ce
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug("inside exception")

        // Exception reports go to DataLakeLogger unless endPath contains either data-lake send
        // path; the error is emitted either way.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(
                AppContextHolder.getContext(),
                e,
                "CREDIT_CARD"
            )
        }
        // Both branches use code 9999 with fixed texts: an IOException (network failures such as
        // timeouts) gets the connectivity message, and any other exception gets the generic one.
        return emit(
            if (e is IOException) {
                ApiResult.ApiResultError(
                    9999,
                    "Your internet connection seems be slow. Please check internet connection & try again.",
                    null,
                    "Look's like there's some problem"
                )
            } else {
                ApiResult.ApiResultError(
                    9999, "Our engineers are looking into this! Please try again later",
                    null,
                    "Look's like there's some problem"
                )
            }
        )
    }

    // Everything from here reads the response; exceptions from parsing, decryption or casting land
    // in the catch at the end, which mirrors the first one.
    try {

        // isSuccessful is Retrofit's 2xx check, so for example a 500 skips all decoding and goes
        // to the final else branch.
        if (response.isSuccessful()) {

            val body: String

            // A 2xx response with no body yields error 909099, with messages from
            // errorMessageProvider rather than fixed text.
            val encryptedBody = response.body() as EncryptedResponse?

            if (encryptedBody == null) {

                val dlError: String = "909099 - Received null body"

                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    dlError,
                    "",
                    endPath,
                    "CREDIT_CARD"
                )

                return emit(
                    ApiResult.ApiResultError(
                        909099,
                        errorMessageProvider.errorMessageFor(909099),
                        null,
                        errorMessageProvider.genericErrorMessageFor(909099)
                    )
                )
            } else {
                if (isEncrypted) {

                    // The outer envelope is decrypted with the random key generated for this call,
                    // not with the key parameter.
                    body =
                            AesCipher.decryptPrefixedIv(
                                encryptedBody.response, randomIvKey
                            )

                } else {
                    body = encryptedBody.response
                }

                AppLogger.logDebug("data === $body")
                // A literal "{}" and an empty string both emit 909090, and only the logged text
                // differs, so the two cases can be told apart in the data lake.
                if (body == "{}") {

                    val dlError: String = "909090 - Received Empty {} body"

                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        dlError,
                        "",
                        endPath,
                        "CREDIT_CARD"
                    )

                    return emit(
                        ApiResult.ApiResultError(
                            909090,
                            errorMessageProvider.errorMessageFor(909090),
                            null,
                            errorMessageProvider.genericErrorMessageFor(909090)
                        )
                    )
                } else if (body.isEmpty()) {

                    val dlError: String = "909090 - Received Empty body"

                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        dlError,
                        "",
                        endPath,
                        "CREDIT_CARD"
                    )
                    return emit(
                        ApiResult.ApiResultError(
                            909090,
                            errorMessageProvider.errorMessageFor(909090),
                            null,
                            errorMessageProvider.genericErrorMessageFor(909090)
                        )
                    )

                } else {
                    // A missing body or a non-200 status yields only the status fields;
                    // otherwise the inner body is decrypted and parsed

                    val type = object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
                    // Lenient parsing accepts slightly malformed JSON; a string that still fails
                    // throws, and the outer catch turns that into the generic 9999 error.
                    val gson = GsonBuilder().setLenient().create()

                    // At this point body.response is still ciphertext, and only the envelope's
                    // status fields are readable.
                    val ccBaseResponse: CcBaseResponse<EncryptedResponse> = gson.fromJson(body, type)

                    AppLogger.logDebug("CC status code " + ccBaseResponse.statusCode)
                    AppLogger.logDebug("CC body " + ccBaseResponse.body?.response)

                    if (ccBaseResponse.body == null) {

                        // A missing inner body is passed on as a success carrying the envelope's
                        // status fields and a null body, not as an error.
                        val r = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                            ccBaseResponse.statusCode,
                            ccBaseResponse.statusMsg,
                            ccBaseResponse.statusDes
                        )
                        r.body = null
                        return emit(
                            ApiResult.ApiResultSuccess(
                                response.code(), r
                            )
                        )

                    } else if (ccBaseResponse.statusCode != 200) {

                        // Also emitted as ApiResultSuccess with the HTTP code, so a collector must
                        // check r.statusCode itself; for example, HTTP 200 carrying statusCode 401
                        // emits ApiResultSuccess(200, r) with r.statusCode 401 and r.body null.
                        val r = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                            ccBaseResponse.statusCode,
                            ccBaseResponse.statusMsg,
                            ccBaseResponse.statusDes
                        )
                        r.body = null
                        return emit(
                            ApiResult.ApiResultSuccess(
                                response.code(), r
                            )
                        )

                    } else {

                        // 200 Success response coming

                        val enData = ccBaseResponse.body!!.response

                        // The inner payload is decrypted with the caller-supplied key, unlike the
                        // envelope. Any decryption or Gson failure is caught right here, logged,
                        // and turned into null instead of reaching the outer catch.
                        val de: LCMGetCardDetailsResponseMain? = try {
                            val type = object : TypeToken<LCMGetCardDetailsResponseMain>() {}.type

                            val gson = GsonBuilder().setLenient().create()
                            gson.fromJson<LCMGetCardDetailsResponseMain>(
                                    AesCipher.decryptPrefixedIv(
                                        enData, key
                                    ), type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DataLakeLogger.logException(
                                AppContextHolder.getContext(),
                                e,
                                "CREDIT_CARD"
                            )
                            null
                        }

                        val r = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                            ccBaseResponse.statusCode,
                            ccBaseResponse.statusMsg,
                            ccBaseResponse.statusDes
                        )
                        r.body = de

                        // A payload that could not be decrypted or parsed, or that parsed to null,
                        // is reported as 909099, the same code as a missing envelope body.
                        if (de == null) {

                            val dlError: String =
                                "909099 - Received null body"

                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                dlError,
                                "",
                                endPath,
                                "CREDIT_CARD"
                            )

                            return emit(
                                ApiResult.ApiResultError(
                                    909099,
                                    errorMessageProvider.errorMessageFor(909099),
                                    null,
                                    errorMessageProvider.genericErrorMessageFor(909099)
                                )
                            )

                        } else {
                            // This is the only path that emits a decoded body: statusCode 200 and
                            // a payload decoded into LCMGetCardDetailsResponseMain.
                            return emit(
                                ApiResult.ApiResultSuccess(
                                    response.code(), r
                                )
                            )

                        }

                    }
                }
            }

        } else {

            // Logged as the code plus the provider message; for example, a 503 logs "503 - "
            // followed by errorMessageFor(503), and the emitted error carries the HTTP code
            // itself.
            val dlError: String = "${response.code()} - ${errorMessageProvider.errorMessageFor(
                response.code()
            )}"

            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                dlError,
                "",
                endPath,
                "CREDIT_CARD"
            )

            return emit(
                ApiResult.ApiResultError(
                    response.code(),
                    errorMessageProvider.errorMessageFor(response.code()),
                    null,
                    errorMessageProvider.genericErrorMessageFor(response.code())
                )
            )
        }

    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        // Same handling as the send phase: data-lake endpoints skip the exception report, and
        // IOException versus any other exception selects the 9999 message.
        e.printStackTrace()
        AppLogger.logDebug("inside exception")

        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(
                AppContextHolder.getContext(),
                e,
                "CREDIT_CARD"
            )
        }
        return emit(
            if (e is IOException) {
                ApiResult.ApiResultError(
                    9999,
                    "Your internet connection seems be slow. Please check internet connection & try again.",
                    null,
                    "Look's like there's some problem"
                )
            } else {
                ApiResult.ApiResultError(
                    9999,
                    "Our engineers are looking into this! Please try again later",
                    null,
                    "Look's like there's some problem"
                )
            }
        )
    }
}
