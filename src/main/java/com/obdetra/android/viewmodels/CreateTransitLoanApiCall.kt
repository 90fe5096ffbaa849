/*
 * Performs one network request for a transit-loan related endpoint and emits its outcome as a
 * single ApiResult to a flow collector. invoke calls fetch, which picks one of two paths by
 * endpoint: a plain JSON path for the lookup endpoints (parseJson) or an encrypted path for
 * everything else (parseEncrypted). Each Retrofit call is passed in as a lambda, so it runs inside
 * the parser's try block. For encrypted calls, the request data is encrypted in place before
 * sending, and the response is decrypted with the matching key before Gson maps it to
 * BaseResponseNew<CreateTransitLoanBody>. HTTP failures, missing or empty bodies and thrown
 * exceptions become ApiResult.Error values instead of propagating.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CreateTransitLoanBody
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import network.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import app.util.DataLakeLogger
import app.security.CryptoHelper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The request's expected type depends on the endpoint: a String for the lookup endpoints and a
 * BaseRequest for all others. A request of the wrong type throws ClassCastException inside the
 * lambda, and the parser turns it into a 9999 error.
 */
class CreateTransitLoanApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,
    private val request: Any?
) {

    /**
     * Emits exactly one value per invocation, whether it is a success or an error.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<BaseResponseNew<CreateTransitLoanBody>>>) {
        collector.emit(this.fetch())
    }

    private suspend fun fetch(): ApiResult<BaseResponseNew<CreateTransitLoanBody>> {
        val endPath = endpoint.endPath
        // The local endpoint holds the same value as the field and is the one the branch lambdas
        // pass to the service.
        return when (val endpoint = this@CreateTransitLoanApiCall.endpoint) {
            ApiEndpoint.FETCH_CITY_STATE -> parseJson(endPath) {
                val service = repository.apiService
                val pincode = request as String
                service.fetchCityState(endpoint, pincode)
            }

            // These three endpoints share one service method and differ only in the endpoint
            // passed with the query string.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> parseJson(endPath) {
                val service = repository.apiService
                val query = request as String
                service.fetchExternal(endpoint, query)
            }

            // The certificate endpoint uses AesCipher with a null key in both directions and sends
            // no wrapped key. The response is decrypted the same way, because parseEncrypted
            // matches this endPath.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> parseEncrypted(endPath, true, null) {
                val baseRequest = request as BaseRequest
                // This overwrites data on the caller's BaseRequest, so reusing one request object
                // for a second call would encrypt data that is already encrypted.
                baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                val service = repository.apiService
                service.postEncrypted(endpoint, baseRequest, null)
            }
            else -> {
                // The key is created outside the lambda because the same value must also reach
                // parseEncrypted to decrypt the response. Each fetch gets a fresh key.
                val randomKey = CryptoHelper.randomAlphanumeric()
                parseEncrypted(endPath, true, randomKey) {
                    val baseRequest = request as BaseRequest
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomKey)
                    val service = repository.apiService
                    // The random key is wrapped with RSA and passed as the third argument,
                    // alongside the body encrypted with that key.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(randomKey)
                    service.postEncrypted(endpoint, baseRequest, encryptedKey)
                }
            }
        }
    }

    /**
     * Maps a plain JSON response to an ApiResult. A non-2xx status is logged and mapped through
     * the repository's messages for that code. A null body gives 909099. Otherwise the JSON
     * element is parsed. Any exception becomes a 9999 error.
     */
    private suspend fun parseJson(
        endPath: String,
        call: suspend () -> Response<JsonElement>
    ): ApiResult<BaseResponseNew<CreateTransitLoanBody>> {
        return try {
            val response = call()
            if (!response.isSuccessful()) {
                DataLakeLogger.logEvent(
                    AppContextHolder.context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )
                ApiResult.Error(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    null, repository.genericErrorMessageFor(response.code())
                )
            } else {
                val body = response.body()
                if (body == null) {
                    DataLakeLogger.logEvent(
                        AppContextHolder.context,
                        "909099 - Received null body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.Error(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                } else {
                    // The anonymous TypeToken subclass keeps the generic argument
                    // CreateTransitLoanBody, which a plain class literal would lose to erasure.
                    // The lenient Gson also accepts loosely formed JSON.
                    val des = object : TypeToken<BaseResponseNew<CreateTransitLoanBody>>() {}.type
                    val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CreateTransitLoanBody>>(body, des)
                    AppLogger.logDebug(message = "data === before return $data")
                    ApiResult.Success(response.code(), data)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Exceptions from the two data-lake endpoints are not reported through DataLakeLogger.
            // All other paths are.
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) DataLakeLogger.logException(AppContextHolder.context, exception)
            AppLogger.logDebug(message = "inside exception")
            // Both branches use code 9999 and the same fourth argument. Only the message differs:
            // IOException gets the network message and everything else gets the generic one.
            when (exception) {
                is IOException -> ApiResult.Error(
                    9999,
                    AppContextHolder.context.getString(R.string.network_default_err),
                    null, AppContextHolder.context.getString(R.string.looks_like_prb)
                )
                else -> ApiResult.Error(
                    9999,
                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                    null, AppContextHolder.context.getString(R.string.looks_like_prb)
                )
            }
        }
    }

    /**
     * Handles success, then non-503 errors, then 503 with and without an error body, in that
     * order. The randomKey must be the one that encrypted the request, or decryptPrefixedIv cannot
     * recover the plaintext.
     */
    private suspend fun parseEncrypted(
        endPath: String, isEncrypted: Boolean, randomKey: String?,
        call: suspend () -> Response<EncryptedResponse>
    ): ApiResult<BaseResponseNew<CreateTransitLoanBody>> {
        return try {
            val response = call()
            if (response.isSuccessful()) {
                val body = response.body()
                if (body == null) {
                    DataLakeLogger.logEvent(
                        AppContextHolder.context,
                        "909099 - Received null body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.Error(909099, repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099))
                } else {
                    // Only GET_PUBLIC_CERTIFICATE uses the keyless AesCipher.decrypt. Every other
                    // encrypted path decrypts with the per-call random key.
                    val rawData = if (isEncrypted) {
                        if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                            AesCipher.decrypt(body.response, null)
                        else
                            AesCipher.decryptPrefixedIv(body.response, randomKey)
                    } else body.response


                    AppLogger.logDebug(message = "data === $rawData")
                    // This is an exact string match, so only the literal two-character body is
                    // caught here. Both this case and an empty string give 909090, with different
                    // log messages.
                    if(rawData == "{}"){
                        DataLakeLogger.logEvent(
                            AppContextHolder.context,
                            "909090 - Received Empty {} body",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            909090,
                            repository.errorMessageFor(909090),
                            null, repository.genericErrorMessageFor(909090)
                        )
                    } else if(rawData.isEmpty()) {
                        DataLakeLogger.logEvent(
                            AppContextHolder.context,
                            "909090 - Received Empty body",
                            "",
                            endPath,
                            null
                        )
                        ApiResult.Error(
                            909090,
                            repository.errorMessageFor(909090),
                            null, repository.genericErrorMessageFor(909090)
                        )
                    } else {
                        val des = object : TypeToken<BaseResponseNew<CreateTransitLoanBody>>() {}.type
                        // Any JSON that parses becomes a Success with the HTTP code, even if its
                        // fields are empty.
                        val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CreateTransitLoanBody>>(rawData, des)
                            ApiResult.Success(response.code(), data)
                    }
                }
            } else if (response.code() != 503){
                // Non-503 failures are logged to the data lake with the code and its repository
                // message. The 503 branches below are not logged.
                DataLakeLogger.logEvent(
                    AppContextHolder.context,
                    "${response.code()} - ${repository.errorMessageFor(response.code())}",
                    "",
                    endPath,
                    null
                )
                ApiResult.Error(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    null, repository.genericErrorMessageFor(response.code())
                )
            } else if (response.errorBody() == null) {
                // A 503 without an error body gets the same repository messages as other codes,
                // but nothing is logged.
                ApiResult.Error(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    null, repository.genericErrorMessageFor(response.code())
                )
            } else {
                // A 503 carries its own status message in the error body
                try {
                    // string() reads the error body stream. If parsing fails or yields no object,
                    // the catch below falls back to the repository messages. On success, statusDes
                    // becomes the message and statusMsg the fourth argument.
                    val http: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                        response.errorBody()?.string(),
                        HttpErrorResponse::class.java
                    )
                    ApiResult.Error(
                        response.code(),
                        http.statusDes,
                        null, http.statusMsg
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.Error(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        null, repository.genericErrorMessageFor(response.code())
                    )
                }
            }
        } catch (exception: CancellationException) {
            // A cancelled call propagates its cancellation to the caller
            throw exception
        } catch (exception: Exception) {
            // Reached for exceptions other than cancellation, including failures from the
            // encryption code run inside the call lambda.
            exception.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            // As in parseJson, failures on the data-lake endpoints are not sent to DataLakeLogger.
            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
            ) DataLakeLogger.logException(AppContextHolder.context, exception)
            when (exception) {
                is IOException -> ApiResult.Error(
                    9999,
                    AppContextHolder.context.getString(R.string.network_default_err),
                    null, AppContextHolder.context.getString(R.string.looks_like_prb)
                )
                else -> ApiResult.Error(
                    9999,
                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                    null, AppContextHolder.context.getString(R.string.looks_like_prb)
                )

            }
        }
    }
}
