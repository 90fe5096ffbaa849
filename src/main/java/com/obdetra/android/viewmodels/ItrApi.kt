/*
 * Runs one request for an ApiEndpoint and emits the outcome as an ApiResult of
 * BaseResponseNew<JSONObject> into the FlowCollector on which ApiCall is invoked. fetch picks the
 * route by endpoint. City-state and external lookups send a String request and parse a plain JSON
 * body in handleJson. The public-certificate call and all other endpoints encrypt the BaseRequest
 * data and decrypt the reply in handleEncrypted. HTTP errors, null or empty bodies and exceptions
 * caught in a branch come back as ErrorResult values, with texts taken from ApiRepository or
 * string resources.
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
import app.security.CryptoHelper
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import org.json.JSONObject
import repository.ApiRepository
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Only a namespace for ApiCall; ApiCall is nested, not inner, so it holds no reference to an
 * ItrApi instance.
 */
class ItrApi {

    /**
     * request must be a String for FETCH_CITY_STATE and the external lookups, and a BaseRequest
     * for every other endpoint; a wrong type throws ClassCastException inside the branch try and
     * ends as a 9999 error. The BaseRequest data field is overwritten with ciphertext, so each
     * ApiCall needs its own freshly built request.
     */
    class ApiCall(
        private val endPoint: ApiEndpoint,
        private val repository: ApiRepository,
        private val request: Any?
    ){

        /**
         * Member extension operator: with an ApiCall in scope, calling collector() inside a flow
         * builder runs fetch and emits its single result.
         */
        suspend operator fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.invoke() {
            emit(fetch())
        }

        private suspend fun fetch(): ApiResult<BaseResponseNew<JSONObject>> {
            // The local endPoint is the path string, used for logging and the data-lake checks;
            // this.endPoint stays the enum that picks the branch and is passed to the service.
            val endPoint = this.endPoint.getEndPath()

            return when (this.endPoint) {
                // This branch and the next catch every Exception, so a CancellationException here
                // becomes a 9999 result with the non-network text instead of cancelling.
                ApiEndpoint.FETCH_CITY_STATE -> try {
                    val service = repository.apiService
                    val response = service.fetchCityState(this.endPoint, request as String)
                    handleJson(response, endPoint, ResponseTypeTokenOne().type)
                } catch (e: Exception) {
                    jsonExceptionResult(e, endPoint)
                }

                ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                ApiEndpoint.GOOGLE_PLACE_API,
                ApiEndpoint.GOOGLE_GEOCODER_API -> try {
                    val service = repository.apiService
                    val response = service.fetchExternal(this.endPoint, request as String)
                    handleJson(response, endPoint, ResponseTypeTokenTwo().type)
                } catch (e: Exception) {
                    jsonExceptionResult(e, endPoint)
                }

                // Public-certificate call: data is encrypted with nk = null, no key is sent in the
                // third argument, and handleEncrypted decrypts the reply the same keyless way.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                    val baseRequest = request as BaseRequest
                    baseRequest.data = AesCipher.encrypt(
                        baseRequest.data,
                        nk = null
                    )
                    val service = repository.apiService
                    val response = service.postEncrypted(this.endPoint, baseRequest, null)
                    handleEncrypted(
                        response,
                        endPoint,
                        null,
                        ResponseTypeTokenThree().type
                    )
                } catch (e: CancellationException) {
                    // CancellationException is caught before Exception, so it gets
                    // cancelledResult's network text; the order of the two catches decides which
                    // text is shown.
                    cancelledResult()
                } catch (e: Exception) {
                    encryptedExceptionResult(e, endPoint)
                }

                else -> {
                    // The key is made before the try, so a failure in randomAlphanumeric leaves
                    // fetch as an exception rather than an ErrorResult. The same key must reach
                    // handleEncrypted to decrypt the reply.
                    val key = CryptoHelper.randomAlphanumeric()
                    try {
                        val baseRequest = request as BaseRequest
                        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                        val service = repository.apiService
                        // The random AES key travels RSA-wrapped as the third argument of
                        // postEncrypted.
                        val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                        val response = service.postEncrypted(this.endPoint, baseRequest, encryptedKey)
                        handleEncrypted(response, endPoint, key, ResponseTypeTokenFour().type)
                    } catch (e: CancellationException) {
                        cancelledResult()
                    } catch (e: Exception) {
                        encryptedExceptionResult(e, endPoint)
                    }
                }
            }
        }

        /**
         * Both exception helpers log, report and map the same way; they differ only in the order
         * of the debug log and the data-lake report.
         */
        private fun jsonExceptionResult(
            e: Exception,
            endPoint: String
        ): ApiResult<BaseResponseNew<JSONObject>> {
            e.printStackTrace()
            reportException(e, endPoint)
            AppLogger.logDebug("inside exception")
            return exceptionResult(e)
        }

        private fun encryptedExceptionResult(
            e: Exception,
            endPoint: String
        ): ApiResult<BaseResponseNew<JSONObject>> {
            e.printStackTrace()
            AppLogger.logDebug("inside exception")
            reportException(e, endPoint)
            return exceptionResult(e)
        }

        // Exceptions of the data lake calls themselves are not reported to the data lake.
        private fun reportException(e: Exception, endPoint: String) {
            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) && !endPoint.contains(
                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath()
                )
            ) {
                DataLakeLogger.logException(AppContextHolder.context, e)
            }
        }

        /**
         * The code is always 9999; only the description changes. Example: a
         * SocketTimeoutException, being an IOException, gives network_default_err, while a
         * JsonSyntaxException from Gson gives our_engineers_look_err. Both carry looks_like_prb as
         * message.
         */
        private fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<JSONObject>> {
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

        /**
         * Gives the same values as the IOException case of exceptionResult, and nothing is
         * reported to the data lake.
         */
        private fun cancelledResult(): ApiResult<BaseResponseNew<JSONObject>> =
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.context.getString(R.string.network_default_err),
                message = AppContextHolder.context.getString(R.string.looks_like_prb)
            )


        /**
         * A 2xx reply with a body becomes SuccessResult, a 2xx reply with a null body becomes
         * 909099, and any other code becomes errorResult(code). Each failure is logged as a screen
         * error, and no 503 body is read here.
         */
        private fun handleJson(
            response: Response<JsonElement>,
            endPoint: String,
            type: Type
        ): ApiResult<BaseResponseNew<JSONObject>> {

            if (response.isSuccessful()) {
                val body = response.body()

                if (body != null) {
                    // Lenient Gson accepts slightly malformed JSON; a body that still fails to
                    // parse throws into the catch in fetch.
                    val data = GsonBuilder().setLenient().create().fromJson<Any>(body, type)
                    AppLogger.logDebug("data === before return $data")
                    return ApiResult.SuccessResult(response.code(), data as BaseResponseNew<JSONObject>)
                }
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    error = "909099 - Received null body",
                    screenName = "",
                    apiName = endPoint,
                    null
                )

                return errorResult(909099)
            }
            DataLakeLogger.logScreenError(
                AppContextHolder.context,
                error = response.code().toString() + " - " + repository.errorMessageFor(response.code()),
                screenName = "",
                apiName = endPoint,
                null
            )
            return errorResult(response.code())
        }

        /**
         * A null body gives 909099. A decrypted text of "{}" or "" gives 909090. Any other text is
         * parsed into SuccessResult, and non-2xx codes go to handleErrorResponse.
         */
        private fun handleEncrypted(
            response: Response<EncryptedResponse>,
            endPoint: String,
            key: String?,
            type: Type
        ): ApiResult<BaseResponseNew<JSONObject>> {
            return if (response.isSuccessful()) {
                val body = response.body()

                if (body == null) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        error = "909099 - Received null body",
                        screenName = "",
                        apiName = endPoint,
                        null
                    )

                    errorResult(909099)
                } else {
                    // Certificate replies use AesCipher.decrypt with no key; all others use
                    // decryptPrefixedIv with the key that encrypted this call's request, which is
                    // why key may be null only here.
                    val decrypted = if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                        AesCipher.decrypt(
                            body.response,
                            nk = null
                        )
                    } else {
                        AesCipher.decryptPrefixedIv(body.response, key)
                    }

                    AppLogger.logDebug("data === $decrypted")

                    // Both "{}" and "" give 909090; only the logged text tells the two cases
                    // apart.
                    if (decrypted == "{}") {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            error = "909090 - Received Empty {} body",
                            screenName = "",
                            apiName = endPoint,
                            null
                        )
                        errorResult(909090)

                    } else if (decrypted.isEmpty()) {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            error = "909090 - Received Empty body",
                            screenName = "",
                            apiName = endPoint,
                            null
                        )
                        errorResult(909090)
                    } else {
                        val data = GsonBuilder().setLenient().create().fromJson<Any>(decrypted, type)
                        ApiResult.SuccessResult(
                            response.code(),
                            data as BaseResponseNew<JSONObject>
                        )
                    }
                }
            } else {
                handleErrorResponse(response, endPoint)
            }
        }

        /**
         * Only a 503 has its error body read. Example: a 404 is logged and gives errorResult(404),
         * while a 503 whose body parses into HttpErrorResponse gives ErrorResult(503, statusDes,
         * message = statusMsg) without a screen-error log.
         */
        private fun handleErrorResponse(
            response: Response<*>,
            endPoint: String
        ): ApiResult<BaseResponseNew<JSONObject>> {

            val code = response.code()

            if (code != 503) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    error = code.toString() + " - " + repository.errorMessageFor(code),
                    screenName = "",
                    apiName = endPoint,
                    null
                )

                return errorResult(code)
            }

            // A 503 without an error body falls back to the repository texts for 503.
            val errorBody = response.errorBody() ?: return errorResult(code)

            return try {
                // string() consumes the OkHttp body, so it can be read only once; a parse failure
                // falls back to errorResult(503).
                val error = GsonBuilder().setLenient().create().fromJson(errorBody.string(), HttpErrorResponse::class.java)
                ApiResult.ErrorResult(code, error.statusDes, message = error.statusMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                errorResult(code)
            }
        }

        /**
         * Description and message both come from ApiRepository by code, for example 909099 for a
         * null body or the HTTP code itself.
         */
        private fun errorResult(code: Int): ApiResult.ErrorResult<BaseResponseNew<JSONObject>> =
            ApiResult.ErrorResult(
                code,
                repository.errorMessageFor(code),
                message = repository.genericErrorMessageFor(code)
            )

        /**
         * TypeToken keeps its generic argument only through a subclass, so each of these yields
         * the runtime Type BaseResponseNew<JSONObject> for Gson; the four are interchangeable.
         */
        private class ResponseTypeTokenOne : TypeToken<BaseResponseNew<JSONObject>>()
        private class ResponseTypeTokenTwo : TypeToken<BaseResponseNew<JSONObject>>()
        private class ResponseTypeTokenThree : TypeToken<BaseResponseNew<JSONObject>>()
        private class ResponseTypeTokenFour : TypeToken<BaseResponseNew<JSONObject>>()

    }
}
