/*
 * Runs one request chosen by an ApiEndpoint and hands its outcome, as an ApiResult around
 * BaseResponseNew<RewardResponseDetails>, to a flow collector. invoke calls call, which routes by
 * endpoint either to a plain fetch, where request is a String URL and the JsonElement reply goes
 * through parseJson, or to an encrypted post, where request is a BaseRequest whose data is
 * encrypted before sending and whose EncryptedResponse is decrypted in parseEncrypted. Every
 * branch catches its own exceptions and turns them into an ErrorResult through handleFailure. The
 * caller's BaseRequest is changed in place, since its data field is overwritten with ciphertext.
 */
package com.obdetra.android.enagagement.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Holds one endpoint, the repository whose apiService and error-message lookups every path uses,
 * and an untyped request whose expected type depends on the endpoint.
 */
class RewardDetailsApiCall(
    private val endpoint: ApiEndpoint,
    private val repository: ApiRepository,

    private val request: Any?  // String for the plain calls, BaseRequest for the encrypted ones
) {

    /**
     * Emits exactly one result per call. Request, decode and parse exceptions are turned into
     * error results before emit, so the collector sees a value rather than an exception for those
     * failures.
     */
    suspend operator fun invoke(
        data: FlowCollector<ApiResult<BaseResponseNew<RewardResponseDetails>>>
    ) {
        val result = call()
        data.emit(result)
    }


    /**
     * The endpoint decides both the transport and how request is cast. Endpoints not listed here
     * all take the encrypted default path.
     */
    private suspend fun call(): ApiResult<BaseResponseNew<RewardResponseDetails>> {

        val path = endpoint.endPath

        return when (endpoint) {

            ApiEndpoint.FETCH_CITY_STATE -> {
                fetchCityState(
                path,
            )
            }

            // These three endpoints share one plain external fetch and parse the same way as
            // FETCH_CITY_STATE.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                fetchOther(
                path,
            )

            }
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                getPublicCertificate(path)

            }

            else -> {
                defaultCall(path)
            }
        }
    }


    private suspend fun fetchCityState(path: String): ApiResult<BaseResponseNew<RewardResponseDetails>> {
        return try {

            // If request is not a String, this cast throws ClassCastException. The catch below
            // turns it into a 9999 result with the our_engineers_look_err text, because it is not
            // an IOException.
            val url = request as String
            val response: Response<JsonElement> = repository.apiService.fetchCityState(
                endpoint,
                url
            )

            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson can
            // build the nested BaseResponseNew<RewardResponseDetails>.
            parseJson(response, path, object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type)

        } catch (e: Exception) {
            // false selects the plain-call log order in handleFailure.
            handleFailure(e, path, false)
        }
    }


    private suspend fun fetchOther(path: String): ApiResult<BaseResponseNew<RewardResponseDetails>> {
        return try {

            val url = request as String
            val response: Response<JsonElement> = repository.apiService.fetchExternal(
                endpoint,
                url
            )

            parseJson(response, path, object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type)

        } catch (e: Exception) {
            handleFailure(e, path, false)
        }
    }


    private suspend fun getPublicCertificate(path: String): ApiResult<BaseResponseNew<RewardResponseDetails>> {
        return try {

            // The data field is replaced in place, so the same BaseRequest holds ciphertext after
            // this call.
            val body = request as BaseRequest
            body.data = AesCipher.encrypt(body.data, null)

            // No key header is sent on this path, unlike defaultCall.
            val response: Response<EncryptedResponse> = repository.apiService.postEncrypted(
                endpoint,
                body,
                null
            )

            // token is null because parseEncrypted recognises this path and decrypts with
            // AesCipher.decrypt, which takes no token.
            parseEncrypted(
                response, path, isEncrypted = true, token = null,
                type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type
            )

        } catch (e: CancellationException) {
            // A cancelled call is reported like a network failure
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } catch (e: Exception) {
            handleFailure(e, path, true)
        }
    }


    private suspend fun defaultCall(path: String): ApiResult<BaseResponseNew<RewardResponseDetails>> {


        // A fresh token per call, made before try, so the same value both encrypts the body and
        // later decrypts the reply.
        val randomToken = CryptoHelper.randomString()

        return try {

            val body = request as BaseRequest
            body.data = CryptoHelper.encryptAes(body.data, randomToken)
            // The token is sent RSA-encrypted in the header, so the server can recover the key for
            // this one exchange.
            val header = AesCipher.encryptKeyWithRsa(randomToken)

            val response: Response<EncryptedResponse> = repository.apiService.postEncrypted(
                endpoint,
                body,
                header
            )

            parseEncrypted(
                response, path, isEncrypted = true, token = randomToken,
                type = object : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}.type
            )

        } catch (e: CancellationException) {
            // A cancelled call is reported like a network failure
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } catch (e: Exception) {
            handleFailure(e, path, true)
        }
    }


    private fun parseJson(
        response: Response<JsonElement>,
        path: String,
        type: Type
    ): ApiResult<BaseResponseNew<RewardResponseDetails>> {

        // Any non-2xx code skips parsing and goes to the error branch with that code.
        if (response.isSuccessful) {

            val body = response.body()

            if (body != null) {

                // Lenient Gson accepts looser JSON. A parse exception here propagates to the
                // caller's catch and ends in handleFailure.
                val data = GsonBuilder()
                    .setLenient()
                    .create()
                    .fromJson<BaseResponseNew<RewardResponseDetails>>(body, type)

                AppLogger.logDebug(message = "data === before return ${data}")
                return ApiResult.SuccessResult(
                    response.code(),
                    data
                )
            } else {

                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body", "", path, null
                )

                // A successful status with no body is reported under the fixed code 909099, which
                // is the same code parseEncrypted uses for this case.
                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }

        } else {

            // The log text pairs the HTTP code with the repository's message for it, for example
            // "404 - " followed by errorMessageFor(404).
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                "", path, null
            )

            return ApiResult.ErrorResult(
                response.code(),
                repository.errorMessageFor(response.code()),
                message = repository.genericErrorMessageFor(response.code())
            )
        }
    }


    private fun parseEncrypted(
        response: Response<EncryptedResponse>,
        path: String,
        isEncrypted: Boolean,
        token: String?,
        type: Type
    ): ApiResult<BaseResponseNew<RewardResponseDetails>> {

        if (response.isSuccessful) {

            val encrypted = response.body()

            if (encrypted != null) {

                val json = if (isEncrypted) {
                    // The decryption scheme is chosen by comparing the path. The certificate call
                    // uses AesCipher.decrypt with no key, and every other path uses
                    // decryptPrefixedIv with the per-call token.
                    if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                        AesCipher.decrypt(encrypted.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(encrypted.response, token)
                    }
                } else {
                    encrypted.response
                }
                AppLogger.logDebug(message = "data === ${json}")

                return when {
                    // Exact string checks: "{}" hits this branch and "" hits the next, both giving
                    // 909090 with different log texts. Something like " {}" with a space matches
                    // neither and goes to Gson.
                    json == "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909090 - Received Empty {} body", "", path, null
                        )
                        ApiResult.ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            message = repository.genericErrorMessageFor(909090)
                        )
                    }

                    json.isEmpty() -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909090 - Received Empty body", "", path, null
                        )
                        ApiResult.ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            message = repository.genericErrorMessageFor(909090)
                        )
                    }

                    else -> {
                        // Exceptions from malformed decrypted JSON, or from the decrypt calls
                        // above, leave this method and are caught in the calling method.
                        val data = GsonBuilder()
                            .setLenient()
                            .create()
                            .fromJson<BaseResponseNew<RewardResponseDetails>>(json, type)

                        ApiResult.SuccessResult(response.code(), data)
                    }
                }

            } else {

                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "909099 - Received null body", "", path, null
                )

                return ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099),
                    message = repository.genericErrorMessageFor(909099)
                )
            }

        } else {

            val code = response.code()

            // A 503 reply may carry a server error body, whose statusDes and statusMsg are shown
            // instead of the repository's messages. Unlike the other codes, 503 is not sent to the
            // data lake.
            if (code == 503) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    try {
                        // errorBody.string() reads the body stream once, so it cannot be parsed a
                        // second time.
                        val res: HttpErrorResponse = GsonBuilder().setLenient().create().fromJson(
                            errorBody.string(), HttpErrorResponse::class.java
                        )
                        return ApiResult.ErrorResult(
                            code,
                            res.statusDes,
                            message = res.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An unreadable 503 body falls back to the same repository messages used
                        // for other codes.
                        return ApiResult.ErrorResult(
                            code,
                            repository.errorMessageFor(code),
                            message = repository.genericErrorMessageFor(code)
                        )
                    }
                } else {
                    return ApiResult.ErrorResult(
                        code,
                        repository.errorMessageFor(code),
                        message = repository.genericErrorMessageFor(code)
                    )
                }
            } else {

                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    "$code - ${repository.errorMessageFor(code)}", "", path, null
                )

                return ApiResult.ErrorResult(
                    code,
                    repository.errorMessageFor(code),
                    message = repository.genericErrorMessageFor(code)
                )
            }
        }
    }


    /**
     * Maps any thrown exception to a 9999 ErrorResult. Only the wording differs: network trouble
     * gets one text, everything else gets another.
     */
    private fun handleFailure(
        e: Exception,
        path: String,
        encrypted: Boolean
    ): ApiResult<BaseResponseNew<RewardResponseDetails>> {

        e.printStackTrace()
        // The encrypted calls log before reporting the exception, the plain ones after
        if (encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Failures of the data lake calls themselves are not reported to the data lake
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
            && !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
        ) {
            // contains is used rather than equality, so any path that includes either data lake
            // endpoint path is skipped.
            DataLakeLogger.logException(AppContextHolder.context, e)
        }

        if (!encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }
        // IOException, including subclasses such as socket timeouts, gives the network_default_err
        // text. Any other exception, for example a ClassCastException from a wrong request type,
        // gives our_engineers_look_err. Both use looks_like_prb as the message.
        return if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.our_engineers_look_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )
        }
    }
}
