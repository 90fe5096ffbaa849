/*
 * Fetches credit-card details through one encrypted request and emits the outcome as a single
 * ApiResult into a flow collector. fetch encrypts the request's data with a fresh random key and
 * wraps that key with RSA. It submits both through the provider's cc repository and hands the raw
 * Response to parse. parse decrypts the envelope with the same per-request key and reads a
 * CcBaseResponse whose body holds a second ciphertext, which it decrypts with responseKey.
 * Failures other than cancellation become ApiResultError values with a code, while a non-200 inner
 * status comes back as a success with a null body.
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
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import api.ApiProvider
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * As a suspend function of a collector, an instance can be invoked with any matching
 * FlowCollector, and each invocation runs one fresh request.
 */
internal class CardDetailsFetcher(
    private val apiProvider: ApiProvider,
    private val endpoint: ApiEndpoint,
    private val request: Any?,
    private val responseKey: String,
    private val label: String,
) : suspend (FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) -> Unit {

    /** The dashboard's form: the endpoint's name serves as the label. */
    constructor(repository: ApiProvider, endPoint: ApiEndpoint, req: Any?, reKey: String) :
        this(repository, endPoint, req, reKey, endPoint.name)

    /**
     * Calling the instance as a function and calling collectInto behave the same way.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>) = collectInto(collector)

    suspend fun collectInto(
        collector: FlowCollector<ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>>>,
    ) {
        // Emits exactly once per call. fetch already maps failures to error results, so only
        // cancellation escapes without an emission.
        collector.emit(fetch())
    }

    private suspend fun fetch(): ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> {
        // A new key is made for each call and passed down to parse, because the response envelope
        // is decrypted with this same key; regenerating it there would break decryption.
        val requestKey = CryptoHelper.randomAlphanumeric()
        val endPath = endpoint.endPath
        return try {
            // The cast throws when request is null or not a CcBaseRequest, and the generic
            // Exception branch below turns that into the 9999 "engineers" error.
            val ccRequest = request as CcBaseRequest
            // Overwrites the request's data in place, so the passed request object holds
            // ciphertext afterwards, and a second fetch with the same object would encrypt it
            // again.
            ccRequest.data = CryptoHelper.encryptAes(ccRequest.data, requestKey)
            val rsaKey = AesCipher.encryptKeyWithRsa(requestKey)
            val encrypted = apiProvider.ccApiRepository.submitRequest(endpoint, ccRequest, rsaKey)
            parse(encrypted, requestKey, endPath)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the broad Exception handler below does not swallow it as
            // an error result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug("", "inside exception")
            // Failures of the data lake endpoints themselves are not reported to the data lake, so
            // a failing log call does not produce another log call.
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) {
                DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
            }
            // Both branches use code 9999. IOException gets the connection message, and anything
            // else, including cast or decryption errors escaping parse, gets the generic one.
            if (e is IOException) {
                ApiResult.ApiResultError(
                    9999,
                    "Your internet connection seems be slow. Please check internet connection & try again.",
                    null,
                    "Look's like there's some problem",
                )
            } else {
                ApiResult.ApiResultError(
                    9999,
                    "Our engineers are looking into this! Please try again later",
                    null,
                    "Look's like there's some problem",
                )
            }
        }
    }

    /**
     * Checks run in order: the HTTP status, the null body, the empty decrypted payload, the inner
     * status or missing body, and then decryption of the inner body. The first check that fails
     * returns.
     */
    private suspend fun parse(
        result: Response<*>,
        requestKey: String,
        endPath: String,
    ): ApiResult<CcBaseResponse<LCMGetCardDetailsResponseMain>> {
        val statusCode = result.code()
        // Non-2xx HTTP codes are passed through. For example, a 500 yields ApiResultError(500,
        // errorMessageFor(500), null, genericErrorMessageFor(500)).
        if (!result.isSuccessful()) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                statusCode.toString() + " - " + apiProvider.errorMessageFor(statusCode),
                "",
                endPath,
                "CREDIT_CARD",
            )
            return ApiResult.ApiResultError(
                statusCode,
                apiProvider.errorMessageFor(statusCode),
                null,
                apiProvider.genericErrorMessageFor(statusCode),
            )
        }

        // Assumes the repository returns an EncryptedResponse body. Any other body type throws
        // here and is caught by fetch's generic handler.
        val response: EncryptedResponse? = result.body() as EncryptedResponse?
        if (response == null) {
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "909099 - Received null body",
                "",
                endPath,
                "CREDIT_CARD",
            )
            return ApiResult.ApiResultError(
                909099,
                apiProvider.errorMessageFor(909099),
                null,
                apiProvider.genericErrorMessageFor(909099),
            )
        } else {
            // The envelope is decrypted with the per-request key, its body with the caller's key.
            val data: String = AesCipher.decryptPrefixedIv(response.response, requestKey)
            AppLogger.logDebug("", "data === $data")
            // "{}" and "" both map to 909090, but they are logged with different messages so they
            // can be told apart.
            if (data == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909090 - Received Empty {} body",
                    "",
                    endPath,
                    "CREDIT_CARD",
                )
                return ApiResult.ApiResultError(
                    909090,
                    apiProvider.errorMessageFor(909090),
                    null,
                    apiProvider.genericErrorMessageFor(909090),
                )
            } else if (data.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909090 - Received Empty body",
                    "",
                    endPath,
                    "CREDIT_CARD",
                )
                return ApiResult.ApiResultError(
                    909090,
                    apiProvider.errorMessageFor(909090),
                    null,
                    apiProvider.genericErrorMessageFor(909090),
                )
            } else {
                val type: Type = EncryptedResponseTypeToken().type
                val gson: Gson = GsonBuilder().setLenient().create()
                val encryptedResponse: CcBaseResponse<EncryptedResponse> = gson.fromJson(data, type)
                AppLogger.logDebug("", "CC status code ${encryptedResponse.statusCode}")

                AppLogger.logDebug("", "CC body ${encryptedResponse.body?.response}")

                // HTTP 200 with an inner status of 401 returns ApiResultSuccess(200, ...) with
                // inner statusCode 401 and a null body. Callers must check the inner statusCode,
                // not just the success type.
                if (encryptedResponse.body == null || encryptedResponse.statusCode != 200) {
                    val bodyLess = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                        encryptedResponse.statusCode,
                        encryptedResponse.statusMsg,
                        encryptedResponse.statusDes,
                    )
                    bodyLess.body = null
                    return ApiResult.ApiResultSuccess(statusCode, bodyLess)
                }

                var accountResponse: LCMGetCardDetailsResponseMain?
                try {
                    // The inner payload is decrypted with responseKey, not with the per-request
                    // key used for the envelope.
                    val encryptedResult = encryptedResponse.body!!.response
                    val accountType: Type = CardDetailsTypeToken().type
                    val accountGson = GsonBuilder().setLenient().create()
                    accountResponse = accountGson.fromJson(
                        AesCipher.decryptPrefixedIv(encryptedResult, responseKey),
                        accountType,
                    )
                } catch (e: Exception) {
                    // Decryption or parse failures are caught here, so they are logged and turned
                    // into a null body instead of reaching fetch's generic 9999 error.
                    accountResponse = null
                    e.printStackTrace()
                    DataLakeLogger.logException(AppContextHolder.context, e, "CREDIT_CARD")
                }

                val baseResponse = CcBaseResponse<LCMGetCardDetailsResponseMain>(
                    encryptedResponse.statusCode,
                    encryptedResponse.statusMsg,
                    encryptedResponse.statusDes,
                )
                baseResponse.body = accountResponse
                // Only a parsed, non-null body counts as success. A null from the catch above or
                // from Gson falls through to 909099, the same code as a missing HTTP body.
                if (accountResponse != null) {
                    return ApiResult.ApiResultSuccess(statusCode, baseResponse)
                }
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    "CREDIT_CARD",
                )
                return ApiResult.ApiResultError(
                    909099,
                    apiProvider.errorMessageFor(909099),
                    null,
                    apiProvider.genericErrorMessageFor(909099),
                )
            }
        }
    }
}
