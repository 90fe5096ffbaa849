/*
 * Performs one API call for a given endpoint and emits a single ApiResult to a flow collector.
 * invoke picks a transport by endpoint: plain string calls for the lookup endpoints and encrypted
 * posts for the rest. It then hands the Retrofit response to handleStringResponse or
 * handleEncryptedResponse, which turn it into a SuccessResult or an ErrorResult. Exceptions thrown
 * along the way, including parse and decryption failures inside the handlers, are caught in invoke
 * and mapped by exceptionResult or cancelledResult. Error texts come from string resources or from
 * the repository's message lookups keyed by status code.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import org.json.JSONObject
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.AesCipher
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * requestData must be a String for the lookup and city-state endpoints and a BaseRequest for every
 * other endpoint; otherwise the cast throws and the collector gets an ErrorResult.
 */
class ProfileFlowBlock(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val requestData: Any?
) {
    /**
     * As an operator, an instance can be called as block(collector); it runs the request and emits
     * the mapped result.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>
    ) {

        // endPath serves as the tag for logging, for the decrypt choice and for the data-lake
        // exclusion in exceptionResult.
        val tag = endpoint.endPath

        val result: ApiResult<BaseResponseNew<JSONObject>> = when (endpoint) {
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    // The request string is passed through unchanged; a non-String requestData
                    // throws ClassCastException, which the catch below maps as a non-IO error.
                    val response = repository.apiService.fetchExternal(endpoint, requestData as String)
                    handleStringResponse(
                        response,
                        tag,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    )
                } catch (ex: Exception) {
                    // These plain branches have no separate CancellationException catch, so a
                    // cancellation here gets the our_engineers_look_err message rather than the
                    // network message.
                    exceptionResult(ex, tag, encrypted = false)
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val request = requestData as BaseRequest
                    // Encrypts with a null key and overwrites the caller's BaseRequest data in
                    // place, so that object holds ciphertext after the call.
                    request.data = AesCipher.encrypt(request.data, null)

                    // No RSA-wrapped key is sent for this endpoint, unlike the else branch.
                    val response = repository.apiService.postEncrypted(endpoint, request, null)
                    handleEncryptedResponse(
                        response,
                        tag,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    ) { enc ->
                        if (tag == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(enc, null)
                        else
                            AesCipher.decryptPrefixedIv(enc, null)
                    }
                } catch (ex: CancellationException) {
                    // Kotlin coroutine cancellation on the JVM uses
                    // java.util.concurrent.CancellationException, so a cancelled call becomes the
                    // network-style result from cancelledResult instead of propagating.
                    cancelledResult()
                } catch (ex: Exception) {
                    exceptionResult(ex, tag, encrypted = true)
                }
            }

            // Follows the same string-based path as the lookup endpoints, but calls
            // fetchCityState.
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val response = repository.apiService.fetchCityState(endpoint, requestData as String)
                    handleStringResponse(
                        response,
                        tag,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    )
                } catch (ex: Exception) {
                    exceptionResult(ex, tag, encrypted = false)
                }
            }

            else -> {
                // Payload is encrypted with a fresh key that travels encrypted alongside it.
                val randomKey = CryptoHelper.randomString()
                try {
                    val request = requestData as BaseRequest
                    // The same randomKey later decrypts the response in the lambda below, so it
                    // must stay the key sent with this request.
                    request.data = CryptoHelper.encryptAes(request.data, randomKey)

                    // The random AES key travels RSA-encrypted as the third argument, while
                    // request.data carries the AES ciphertext.
                    val response = repository.apiService.postEncrypted(
                        endpoint,
                        request,
                        AesCipher.encryptKeyWithRsa(randomKey)
                    )
                    handleEncryptedResponse(
                        response,
                        tag,
                        object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                    ) { enc ->
                        if (tag == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(enc, null)
                        else
                            AesCipher.decryptPrefixedIv(enc, randomKey)
                    }
                } catch (ex: CancellationException) {
                    cancelledResult()
                } catch (ex: Exception) {
                    exceptionResult(ex, tag, encrypted = true)
                }
            }
        }

        // Emission happens after the when, so each branch's result, including caught failures, is
        // emitted once.
        collector.emit(result)
    }

    /**
     * Builds the same network_default_err result with status 9999 that exceptionResult returns for
     * an IOException.
     */
    private fun cancelledResult(): ApiResult<BaseResponseNew<JSONObject>> =
        ErrorResult(
            9999,
            AppContextHolder.context.getString(R.string.network_default_err),
            null,
            AppContextHolder.context.getString(R.string.looks_like_prb)
        )

    /**
     * Prints and logs the exception and maps it to a 9999 ErrorResult; the encrypted flag only
     * changes whether the debug line is written before or after the data-lake log.
     */
    private fun exceptionResult(
        ex: Exception,
        tag: String,
        encrypted: Boolean
    ): ApiResult<BaseResponseNew<JSONObject>> {
        ex.printStackTrace()
        if (encrypted)
            AppLogger.logDebug("inside exception")
        // Exceptions on the two data-lake sending endpoints are not forwarded to DataLakeLogger;
        // the match uses contains on the tag.
        if (!tag.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !tag.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath))
            DataLakeLogger.logException(AppContextHolder.context, ex)
        if (!encrypted)
            AppLogger.logDebug("inside exception")
        // An IOException, such as a failed connection, yields network_default_err; anything else,
        // for example a ClassCastException from a wrong requestData type or a Gson parse error,
        // yields our_engineers_look_err.
        return if (ex is IOException)
            ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                null,
                AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        else
            ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.our_engineers_look_err),
                null,
                AppContextHolder.context.getString(R.string.looks_like_prb)
            )
    }

    /**
     * A successful response has its body decrypted with the supplied lambda and parsed into
     * dataType; an unsuccessful one becomes an ErrorResult keyed by HTTP status.
     */
    private fun handleEncryptedResponse(
        response: Response<*>,
        tag: String,
        dataType: Type,
        decrypt: (String) -> String
    ): ApiResult<BaseResponseNew<JSONObject>> {

        return if (response.isSuccessful()) {

            // A null body is logged and 909099 is returned straight from the function through the
            // run block.
            val body = response.body() as EncryptedResponse?
                ?: run {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909099 - Received null body",
                        "", tag, null
                    )
                    return ErrorResult(
                        909099,
                        repository.errorMessageFor(909099),
                        null,
                        repository.genericErrorMessageFor(909099)
                    )
                }

            // A decryption failure throws out of this method, and the caller's catch turns it into
            // an ErrorResult.
            val decryptedData = decrypt(body.response)
            AppLogger.logDebug("data === $decryptedData")

            // A literal "{}" and an empty string both yield 909090, logged with different
            // messages; only other text reaches the parser.
            when {
                decryptedData == "{}" -> {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty {} body",
                        "", tag, null
                    )
                    ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }

                decryptedData.isEmpty() -> {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909090 - Received Empty body",
                        "", tag, null
                    )
                    return ErrorResult(
                        909090,
                        repository.errorMessageFor(909090),
                        null,
                        repository.genericErrorMessageFor(909090)
                    )
                }

                else -> {
                    // Lenient Gson accepts loosely formed JSON; the result carries the HTTP
                    // status, for example 200.
                    val parsedData: BaseResponseNew<JSONObject> =
                        GsonBuilder().setLenient().create()
                            .fromJson(decryptedData, dataType)

                    SuccessResult(response.code(), parsedData)
                }
            }

        } else {
            val code = response.code()
            // For 503, the texts come from the server's error body fields statusDes and statusMsg
            // rather than the repository lookup, and no screen error is logged for this status.
            if (code == 503) {
                response.errorBody()?.let {
                    try {
                        // it.string() consumes the error body; if it is not valid
                        // HttpErrorResponse JSON, the catch falls back to the repository messages
                        // for 503.
                        val errBody =
                            GsonBuilder().setLenient().create()
                                .fromJson(it.string(), HttpErrorResponse::class.java)

                        ErrorResult(code, errBody.statusDes, null, errBody.statusMsg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
                    }
                } ?: ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))

            } else {
                // Every other failing status, such as 401 or 500, is logged with the repository's
                // message for that code before the ErrorResult is built.
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "$code - ${repository.errorMessageFor(code)}",
                    "", tag, null
                )

                ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))
            }
        }
    }

    /**
     * The body is already a JsonElement here, so it is parsed directly, with no decryption and no
     * empty-body checks; every failing status is logged and mapped through the repository.
     */
    private fun handleStringResponse(
        response: Response<*>,
        tag: String,
        dataType: Type
    ): ApiResult<BaseResponseNew<JSONObject>> {

        return if (response.isSuccessful()) {

            // A null body is logged and 909099 is returned, the same as on the encrypted path.
            val body = response.body() as JsonElement?
                ?: run {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "909099 - Received null body",
                        "", tag, null
                    )
                    return ErrorResult(
                        909099,
                        repository.errorMessageFor(909099),
                        null,
                        repository.genericErrorMessageFor(909099)
                    )
                }


            // Gson maps the JsonElement tree into dataType; a mismatch throws, and invoke reports
            // it as our_engineers_look_err.
            val parsedData: BaseResponseNew<JSONObject> =
                GsonBuilder().setLenient().create()
                    .fromJson(body, dataType)
            AppLogger.logDebug("data === before return $parsedData")

            SuccessResult(response.code(), parsedData)

        } else {
            val code = response.code()
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "$code - ${repository.errorMessageFor(code)}",
                "", tag, null
            )

            ErrorResult(code, repository.errorMessageFor(code), null, repository.genericErrorMessageFor(code))

        }
    }


}
