/*
 * Sends one encrypted credit-card request and turns every outcome into exactly one ApiResult
 * emitted to the calling flow collector. A fresh random key encrypts the request data, is sent to
 * the server RSA-encrypted, and later decrypts the outer reply. The inner card-status payload is
 * decrypted with the device id instead. HTTP failures, empty or unreadable replies and thrown
 * exceptions become ApiResultError with a code. Any reply the server answers at the application
 * level, even one with a non-200 statusCode, becomes ApiResultSuccess, and the collector must
 * inspect it.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import app.context.AppContextHolder
import network.ApiResult
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import app.util.DataLakeLogger
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMUpdateCardStatusResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * As an extension on the collector, it is called from inside a flow builder and emits into that
 * flow. inits must be a CcBaseRequest; any other type makes the cast throw, and getOrElse turns
 * that into the generic 9999 error.
 */
private suspend fun FlowCollector<ApiResult<CcBaseResponse<LCMUpdateCardStatusResponseMain>>>.cardStatusUpdateCallApi(
    apiProvider: ApiProvider,
    apiEndPoint: ApiEndpoint,
    inits: Any?,
    deviceId: String,
    clientID: String
){
    val endPoint = apiEndPoint.endPath
    // Generated per call and kept in scope for the whole exchange, because the same value decrypts
    // the outer response later.
    val secretKey = CryptoHelper.randomString()

    // runCatching wraps the whole exchange, so every path ends in a single emit, including thrown
    // exceptions mapped in getOrElse.
    return emit(
        runCatching {
            val request = inits as CcBaseRequest
            // Overwrites data on the passed request object itself, so after this line that object
            // holds ciphertext, not the caller's original data.
            request.data = CryptoHelper.encryptAes(request.data, secretKey)
            val response =
                apiProvider.ccApiRepository.submitRequest(
                    apiEndPoint,
                    request,
                    AesCipher.encryptKeyWithRsa(secretKey),
                )

            // For a non-2xx HTTP status, the HTTP code itself becomes the error code. For example,
            // a 404 reply yields ApiResultError(code = 404) with the texts apiProvider maps for
            // 404.
            if (!response.isSuccessful) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "${response.code()}" + " - " + apiProvider.errorMessageFor(
                        response.code(),
                    ),
                    "",
                    endPoint,
                    "CREDIT_CARD"
                )
                return@runCatching ApiResult.ApiResultError(
                    code = response.code(),
                    description = apiProvider.errorMessageFor(response.code()),
                    message = apiProvider.genericErrorMessageFor(response.code())
                )
            }
            val baseResponse: EncryptedResponse? = response.body()
            if (baseResponse == null) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909099 - Received null body",
                    "",
                    endPoint,
                    "CREDIT_CARD"
                )
                return@runCatching ApiResult.ApiResultError(
                    code = 909099,
                    description = apiProvider.errorMessageFor(909099),
                    message = apiProvider.genericErrorMessageFor(909099)
                )
            }
            // Uses the per-call secretKey, the same key sent RSA-wrapped with the request. If
            // decryption throws, the exception is handled in getOrElse.
            val responseData: String = AesCipher.decryptPrefixedIv(baseResponse.response, secretKey)
            AppLogger.logDebug(message = "data === $responseData")
            // The literal "{}" is checked before the empty string. Both give 909090 and differ
            // only in the logged text.
            if (responseData == "{}") {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty {} body",
                    "",
                    endPoint,
                    "CREDIT_CARD"
                )
                return@runCatching ApiResult.ApiResultError(
                    code = 909090,
                    description = apiProvider.errorMessageFor(909090),
                    message = apiProvider.genericErrorMessageFor(909090)
                )
            }
            if (responseData.isEmpty()) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "909090 - Received Empty body",
                    "",
                    endPoint,
                    "CREDIT_CARD"
                )
                return@runCatching ApiResult.ApiResultError(
                    code = 909090,
                    description = apiProvider.errorMessageFor(909090),
                    message = apiProvider.genericErrorMessageFor(909090)
                )
            }

            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
            // build a CcBaseResponse with an EncryptedResponse body. setLenient lets Gson accept
            // JSON that strict parsing would reject.
            val type =
                object : TypeToken<CcBaseResponse<EncryptedResponse>>() {}.type
            val serverResponse =
                GsonBuilder()
                    .setLenient().create().fromJson<CcBaseResponse<EncryptedResponse>>(
                        responseData,
                        type
                    )
            AppLogger.logDebug(message = "CC status code ${serverResponse.statusCode}")
            AppLogger
                .logDebug(message = "CC body ${serverResponse.body?.response}")

            // A missing body is still returned as success, with the status fields copied and body
            // null. The collector then branches on statusCode rather than on the result kind.
            if (serverResponse.body == null) {
                return@runCatching ApiResult.ApiResultSuccess(
                    response.code(),
                    CcBaseResponse<LCMUpdateCardStatusResponseMain>(
                        statusCode = serverResponse.statusCode,
                        statusMsg = serverResponse.statusMsg,
                        statusDes = serverResponse.statusDes,
                    ).apply { body = null },
                )
            }

            // Same result shape as the null-body case. For example, statusCode 500 with a body
            // yields ApiResultSuccess whose data.statusCode is 500 and whose body is null.
            if (serverResponse.statusCode != 200) {
                return@runCatching ApiResult.ApiResultSuccess(
                    response.code(),
                    CcBaseResponse<LCMUpdateCardStatusResponseMain>(
                        statusCode = serverResponse.statusCode,
                        statusMsg = serverResponse.statusMsg,
                        statusDes = serverResponse.statusDes,
                    ).apply { body = null },
                )
            }

            // body cannot be null here, because that case returned above. Its inner response
            // string is decrypted with deviceId rather than secretKey.
            serverResponse.body!!.let { responseBody: EncryptedResponse ->
                val responseData: String = responseBody.response
                val model =
                    object : TypeToken<LCMUpdateCardStatusResponseMain>() {}.type
                // Decryption and parsing failures are caught here rather than in getOrElse. They
                // are logged and turned into null, which becomes the 909099 error below instead of
                // a 9999 one.
                val modelResponse = try {
                    GsonBuilder()
                        .setLenient().create().fromJson<LCMUpdateCardStatusResponseMain>(
                            AesCipher.decryptPrefixedIv(responseData, deviceId),
                            model
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), e, "CREDIT_CARD")
                    null
                }
                // Built before the null check, but emitted only when the inner payload parsed.
                val responseMain = CcBaseResponse<LCMUpdateCardStatusResponseMain>(
                    statusCode = serverResponse.statusCode,
                    statusMsg = serverResponse.statusMsg,
                    statusDes = serverResponse.statusDes
                ).apply { body = modelResponse }
                return@runCatching if (modelResponse != null) {
                    ApiResult.ApiResultSuccess(
                        code = response.code(),
                        data = responseMain,
                    )
                } else {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "909099 - Received null body",
                        "",
                        endPoint,
                        "CREDIT_CARD"
                    )
                    ApiResult.ApiResultError(
                        code = 909099,
                        description = apiProvider.errorMessageFor(909099),
                        message = apiProvider.genericErrorMessageFor(909099)
                    )
                }

            }
        }.getOrElse {
            // runCatching also catches cancellation, which is mapped to the slow-connection error
            // without printing or logging instead of being propagated. Throwables that are not
            // Exceptions are rethrown.
            when(it){
                is CancellationException -> {
                    ApiResult.ApiResultError(
                        code = 9999,
                        description = "Your internet connection seems be slow. Please check internet connection & try again.",
                        message = "Look's like there's some problem"
                    )
                }
                is Exception ->{
                    it.printStackTrace()
                    AppLogger.logDebug(message = "inside exception")
                    // Exceptions from the data lake endpoints themselves are not reported back to the data lake
                    if ((!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)) &&
                        !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) DataLakeLogger.logException(AppContextHolder.getAppContext(), it, "CREDIT_CARD")
                    // IOException, which covers network failures, gets the connection message.
                    // Every other exception gets the generic message, including a failed cast of
                    // inits or a Gson parse error on the outer reply. Both carry code 9999.
                    if (it is IOException) {
                        ApiResult.ApiResultError(
                            code =  9999,
                            description =    "Your internet connection seems be slow. Please check internet connection & try again.",
                            message =  "Look's like there's some problem"
                            )
                    } else {
                        ApiResult.ApiResultError(
                            code =  9999,
                            description =   "Our engineers are looking into this! Please try again later",
                            message =  "Look's like there's some problem"
                        )
                    }
                }
                else -> throw it
            }
    }
    )

}
