/*
 * Performs one encrypted send-email call and reduces every outcome to a single ApiResponse for a
 * collector. fetch encrypts the request data with a fresh random key and sends it along with that
 * key wrapped by RSA. It then decrypts the reply in two layers: the outer envelope with the same
 * random key, and the inner body with the extra string. Each failure step logs to DataLakeLogger
 * under CREDIT_CARD and returns a FullApiResponse carrying an HTTP or 909xxx code, while a decoded
 * envelope, good or bad, becomes ResponseWithCodeAndData. emitTo wraps fetch so that thrown
 * errors, other than cancellation, also become values.
 */
package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import app.network.ApiResponse
import api.ApiProvider
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMSendEmailResponseMain
import com.obdetra.android.models.responses.EncryptedResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Sends the encrypted request to the endpoint and emits the decrypted result,
 * or an error, to the collector.
 */
class EmailSendSource(
    private val apiProvider: ApiProvider,
    private val endpoint: ApiEndpoint,
    private val request: Any?,
    private val extra: String
) {

    /**
     * Emits exactly one result per call unless cancelled. Exceptions from fetch other than
     * cancellation become FullApiResponse with code 9999, so the collector gets a value instead
     * of a throw.
     */
    suspend fun emitTo(
        collector: FlowCollector<ApiResponse<CcBaseResponse<LCMSendEmailResponseMain>>>
    ) {
        // The try is used as an expression: the normal path yields fetch's value and the general
        // catch yields a fallback value, so a single emit call follows either path.
        val result: ApiResponse<CcBaseResponse<LCMSendEmailResponseMain>> = try {
            fetch()
        } catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating. On the JVM,
            // kotlinx.coroutines.CancellationException is this same class, so cancellation never
            // becomes a 9999 result.
            throw ex
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            val path = endpoint.endPath
            // The exception is not sent to the data lake when the endpoint path contains either
            // data-lake endpoint path.
            val dataLakeExemptions = path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            if (!dataLakeExemptions) {
                DataLakeLogger.logException(
                    context = AppContextHolder.application,
                    exception = ex,
                    eventValue = "CREDIT_CARD"
                )
            }
            // An IOException, such as a socket timeout, gets the connectivity message. Anything
            // else gets the generic message, for example a JsonSyntaxException from the outer
            // envelope parse or a ClassCastException from the request cast. Both use code 9999.
            if (ex is IOException)
                ApiResponse.FullApiResponse(
                    code = 9999,
                    message = "Your internet connection seems be slow. Please check internet connection & try again.",
                    details = "Look's like there's some problem"
                )
            else
                ApiResponse.FullApiResponse(
                    code = 9999,
                    message = "Our engineers are looking into this! Please try again later",
                    details = "Look's like there's some problem"
                )
        }
        // Emitted outside the try, so an exception thrown by the collector itself is not converted
        // into a 9999 result.
        collector.emit(result)
    }

    /**
     * Returns a value for each handled failure. Exceptions from the cast, the crypto calls, the
     * network call and the outer JSON parse escape to emitTo.
     */
    private suspend fun fetch(): ApiResponse<CcBaseResponse<LCMSendEmailResponseMain>> {

        // The same key decrypts the reply envelope further down, so it is needed for the whole
        // call.
        val publicRandomKey = CryptoHelper.randomAlphanumeric()
        val endpointPath = endpoint.endPath
        val errorProvider = apiProvider

        // The payload is encrypted with a fresh random key, which is sent encrypted as well.
        val data = (request as CcBaseRequest)
        // Overwrites data on the passed CcBaseRequest, so the caller's request object holds
        // ciphertext afterwards. A request that is not a CcBaseRequest makes the cast throw, and
        // emitTo maps that to 9999.
        data.data = CryptoHelper.encryptAes(data.data, publicRandomKey)

        // Only this RSA-wrapped form of the key is sent with the request.
        val encryptedKey = AesCipher.encryptKeyWithRsa(publicRandomKey)
        val httpResponse: Response<EncryptedResponse> =
            apiProvider.ccApiRepository.submitRequest(endpoint, data, encryptedKey)

        // Any non-2xx status, for example 503, returns FullApiResponse(code = 503) with the
        // messages apiProvider gives for that code, and the body is never read.
        if (!httpResponse.isSuccessful) {
            DataLakeLogger.logScreenError(
                AppContextHolder.application,
                "${httpResponse.code()} - ${errorProvider.errorMessageFor(httpResponse.code())}",
                "",
                endpointPath,
                "CREDIT_CARD"
            )
            return ApiResponse.FullApiResponse(
                code = httpResponse.code(),
                message = errorProvider.errorMessageFor(httpResponse.code()),
                details = errorProvider.genericErrorMessageFor(httpResponse.code())
            )
        }

        val dataKey = httpResponse.body()
        // A 2xx reply with no body maps to 909099.
        if (dataKey == null) {
            DataLakeLogger.logScreenError(
                AppContextHolder.application,
                "909099 - Received null body",
                "",
                endpointPath,
                "CREDIT_CARD"
            )
            return ApiResponse.FullApiResponse(
                code = 909099,
                message = errorProvider.errorMessageFor(909099),
                details = errorProvider.genericErrorMessageFor(909099)
            )
        }

        val response = dataKey.response
        // The outer layer is decrypted with the key generated earlier in this same call.
        val decryptedBody = AesCipher.decryptPrefixedIv(
            response,
            publicRandomKey
        )

        AppLogger.logDebug(message = "data === $decryptedBody")

        // Both "{}" and an empty string map to 909090. The two cases differ only in the text that
        // is logged.
        if (decryptedBody == "{}") {
            DataLakeLogger.logScreenError(
                AppContextHolder.application,
                "909090 - Received Empty {} body",
                "",
                endpointPath,
                "CREDIT_CARD"
            )
            return ApiResponse.FullApiResponse(
                code = 909090,
                message = errorProvider.errorMessageFor(909090),
                details = errorProvider.genericErrorMessageFor(909090)
            )
        }
        if (decryptedBody.isEmpty()) {
            DataLakeLogger.logScreenError(
                AppContextHolder.application,
                "909090 - Received Empty body",
                "",
                endpointPath,
                "CREDIT_CARD"
            )
            return ApiResponse.FullApiResponse(
                code = 909090,
                message = errorProvider.errorMessageFor(909090),
                details = errorProvider.genericErrorMessageFor(909090)
            )
        }

        // Lenient Gson accepts slightly malformed JSON. The TypeToken subclass keeps the
        // EncryptedResponse type argument, which a plain class literal would lose. A parse failure
        // here is not caught locally and becomes 9999 in emitTo.
        val response1: CcBaseResponse<EncryptedResponse> = GsonBuilder()
            .setLenient()
            .create()
            .fromJson<CcBaseResponse<EncryptedResponse>>(
                decryptedBody,
                CcBaseEncryptedResponseType().type
            )

        AppLogger.logDebug(message = "CC status code " + response1.statusCode)
        AppLogger.logDebug(message = "CC body " + response1.body?.response)
        // A missing body or any status other than 200 is passed on as data, not as
        // FullApiResponse, with the 2xx HTTP code and the envelope's status fields, so
        // EmailSendCollector picks the dialog from statusCode. For example, status 200 with no
        // body reaches the collector's success path with a null body.
        if (response1.body == null || response1.statusCode != 200) {
            val ccEmailResponse = CcBaseResponse<LCMSendEmailResponseMain>(
                response1.statusCode,
                response1.statusMsg,
                response1.statusDes
            )
            ccEmailResponse.body = null
            return ApiResponse.ResponseWithCodeAndData(
                httpResponse.code(),
                ccEmailResponse
            )
        }

        // Not null here, because the check above returned whenever body was null.
        val encryptedBody = response1.body!!.response

        // The inner layer is decrypted with extra rather than the per-call key. Any decrypt or
        // parse error is logged and becomes null instead of escaping.
        val model = try {
            GsonBuilder().setLenient().create()
                .fromJson<LCMSendEmailResponseMain>(
                    AesCipher.decryptPrefixedIv(
                        encryptedBody,
                        extra
                    ), LcmSendEmailResponseType().type
                )
        } catch (ex: Exception) {
            ex.printStackTrace()
            DataLakeLogger.logException(
                context = AppContextHolder.application,
                exception = ex,
                eventValue = "CREDIT_CARD"
            )
            null
        }

        // Rebuilt with the same status fields so that the body is typed as
        // LCMSendEmailResponseMain rather than EncryptedResponse.
        val response2 =
            CcBaseResponse<LCMSendEmailResponseMain>(
                response1.statusCode,
                response1.statusMsg,
                response1.statusDes
            )
        response2.body = model

        // A null model, whether from the catch above or from input that Gson decodes to null, is
        // reported as 909099, the same code used for a missing HTTP body.
        return if (response2.body != null)
            ApiResponse.ResponseWithCodeAndData(httpResponse.code(), response2)
        else {
            DataLakeLogger.logScreenError(
                AppContextHolder.application,
                "909099 - Received null body",
                "",
                endpointPath,
                "CREDIT_CARD"
            )
            ApiResponse.FullApiResponse(
                code = 909099,
                message = errorProvider.errorMessageFor(909099),
                details = errorProvider.genericErrorMessageFor(909099)
            )
        }
    }

}
