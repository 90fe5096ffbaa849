/*
 * Runs one API call for the given endpoint and emits a single ApiResult wrapping a
 * BaseResponseNew<CoinTransactionGroup>. callApi chooses the transport from the endpoint.
 * City/state and the external lookups are plain JSON fetches. GET_PUBLIC_CERTIFICATE is a keyless
 * AES-encrypted post. Every other endpoint is a post encrypted with a fresh random key that is
 * itself sent RSA-encrypted. Responses pass through parseJsonBody or parseBody, which turn HTTP
 * status and null or empty bodies into ApiResultError codes and otherwise deserialize with lenient
 * Gson, while thrown exceptions go through plainCallFailed or encryptedCallFailed and end as code
 * 9999 via exceptionResult.
 */
package com.obdetra.android.enagagement.viewmodels

import android.content.Context
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CoinTransactionGroup
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import app.util.DataLakeLogger
import network.ApiResult
import network.ApiResult.ApiResultError
import network.ApiResult.ApiResultSuccess
import app.network.ErrorMessageProvider as ErrorMessages
import repository.ApiRepository
import app.security.CryptoHelper

internal fun callApi(
        endPoint: ApiEndpoint,
        apiRepository: ApiRepository,
        request: Any?
    ): Flow<ApiResult<BaseResponseNew<CoinTransactionGroup>>> = flow {
        // The repository itself serves as the error message provider, supplying errorFor and
        // genericErrorMessageFor texts for each status or internal code.
        val errorMessages: ErrorMessages = apiRepository
        // path feeds data lake logging, the data lake self-logging check and, in parseBody, the
        // choice of decryption mode.
        val  path = endPoint.endPath

        // The context is used only to resolve string resources and to hand to DataLakeLogger.
        val context = AppContextHolder.getContext()

        // Each branch catches its own exceptions, so the when always yields a result and the flow
        // never throws to its collector.
        val result: ApiResult<BaseResponseNew<CoinTransactionGroup>> = when (endPoint) {
            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    // request must be a String here; any other type raises ClassCastException,
                    // which the catch maps to the 9999 "engineers" error because it is not an
                    // IOException.
                    val responseBody = apiRepository.apiService
                        .fetchCityState(endPoint, request as String)
                    parseJsonBody(responseBody, path, errorMessages, context)
                } catch (e: Exception) {
                    plainCallFailed(e, path, context)
                }
            }

            // These three endpoints use fetchExternal but share the same plain JSON parsing and
            // failure handling as FETCH_CITY_STATE.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val responseBody = apiRepository.apiService
                        .fetchExternal(endPoint, request as String)
                    parseJsonBody(responseBody, path, errorMessages, context)
                } catch (e: Exception) {
                    plainCallFailed(e, path, context)
                }
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val tempReq = request as BaseRequest
                    // The payload is encrypted with no key and no encrypted key is sent; parseBody
                    // recognizes this endpoint by its path and decrypts keylessly to match.
                    tempReq.data = AesCipher.encrypt(tempReq.data, null)

                    val encryptedResponse = apiRepository.apiService
                        .postEncrypted(endPoint, tempReq, null)

                    parseBody(encryptedResponse, path, null, errorMessages, context)
                } catch (ce: CancellationException) {
                    // A cancelled call is reported as a network error instead of being rethrown
                    ApiResultError(
                        9999,
                        context.getString(R.string.network_default_err),
                        null,
                        context.getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    encryptedCallFailed(e, path, context)
                }
            }

            else -> {
                // A new key is made for every call and the same value is passed to parseBody, so
                // the response can only be decrypted with the key used for this request.
                val randomKey = CryptoHelper.randomAlphanumeric()
                try {
                    val req = request as BaseRequest
                    req.data = CryptoHelper.encryptAes(req.data, randomKey)
                    // Only the RSA-encrypted form of the random key travels with the request,
                    // alongside the AES-encrypted data.
                    val encKey = AesCipher.encryptKeyWithRsa(randomKey)
                    val encryptedResponse = apiRepository.apiService
                        .postEncrypted(endPoint, req, encKey)
                    parseBody(encryptedResponse, path, randomKey, errorMessages, context)
                } catch (ce: CancellationException) {
                    // A cancelled call is reported as a network error instead of being rethrown
                    ApiResultError(
                        9999,
                        context.getString(R.string.network_default_err),
                        null,
                        context.getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    encryptedCallFailed(e, path, context)
                }
            }
        }
        // Because every branch produces a value, the flow emits exactly one result and then
        // completes.
        emit(result)
    }

    /**
     * Both failure helpers print the stack trace, write a debug log, report to the data lake and
     * return exceptionResult; they differ only in the order of the two log calls.
     */
    private fun plainCallFailed(
        e: Exception,
        path: String,
        context: Context
    ): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        e.printStackTrace()
        logExceptionToDataLake(e, path, context)
        AppLogger.logDebug(message = "inside exception")
        return exceptionResult(e, context)
    }

    private fun encryptedCallFailed(
        e: Exception,
        path: String,
        context: Context
    ): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")
        logExceptionToDataLake(e, path, context)
        return exceptionResult(e, context)
    }

    private fun logExceptionToDataLake(e: Exception, path: String, context: Context) {
        // Failures from either data lake endpoint are not reported back to the data lake; for
        // example, a path containing SEND_DATA_LAKE_LOGIN.endPath skips logException.
        if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !path.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(context, e)
        }
    }

    private fun exceptionResult(
        e: Exception,
        context: Context
    ): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        // An IOException such as a timeout or lost connection gets the network message; anything
        // else, including a cast or parse error, gets our_engineers_look_err. Both use code 9999
        // with looks_like_prb as the secondary text.
        return if (e is IOException) {
            ApiResultError(
                9999,
                context.getString(R.string.network_default_err),
                null,
                context.getString(R.string.looks_like_prb)
            )
        } else {
            ApiResultError(
                9999,
                context.getString(R.string.our_engineers_look_err),
                null,
                context.getString(R.string.looks_like_prb)
            )
        }
    }

    private fun parseJsonBody(
        responseBody: Response<JsonElement>,
        path: String,
        errorMessages: ErrorMessages,
        context: Context
    ): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        if (responseBody.isSuccessful) {
            val jsonBody = responseBody.body()
            // A successful status with no body becomes error 909099 instead of a success carrying
            // null.
            if (jsonBody == null) {
                DataLakeLogger.logEvent(context, "909099 - Received null body", "", path, null)
                return ApiResultError(
                    909099,
                    errorMessages.errorFor(909099),
                    null,
                    errorMessages.genericErrorMessageFor(909099)
                )
            }
            val type = object : TypeToken<BaseResponseNew<CoinTransactionGroup >>() {}.type
            // The anonymous TypeToken keeps the generic CoinTransactionGroup argument that erasure
            // would drop, and lenient mode tolerates slightly malformed JSON.
            val tempValue = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CoinTransactionGroup>>(jsonBody, type)
            AppLogger.logDebug(message = "data === before return $tempValue")

            return ApiResultSuccess(responseBody.code(), tempValue)
        }
        // On a non-2xx response the HTTP status itself becomes the error code, e.g. 404 is logged
        // as "404 - <message>" and returns ApiResultError(404, errorFor(404), null,
        // genericErrorMessageFor(404)).
        DataLakeLogger.logEvent(context, "" + responseBody.code() + " - " + errorMessages.errorFor(responseBody.code()), "", path, null)
        return ApiResultError(
            responseBody.code(),
            errorMessages.errorFor(responseBody.code()),
            null,
            errorMessages.genericErrorMessageFor(responseBody.code())
        )
    }

    /**
     * key is the per-call random AES key from callApi, or null for GET_PUBLIC_CERTIFICATE.
     */
    private fun parseBody(
        responseBody: Response<EncryptedResponse>,
        path: String,
        key: String?,
        errorMessages: ErrorMessages,
        context: Context
    ): ApiResult<BaseResponseNew<CoinTransactionGroup>> {
        if (responseBody.isSuccessful){
            val encryptedResponse  = responseBody.body()
            if (encryptedResponse == null) {
                DataLakeLogger.logEvent(context, "909099 - Received null body", "", path, null)
                return ApiResultError(
                    909099,
                    errorMessages.errorFor(909099),
                    null,
                    errorMessages.genericErrorMessageFor(909099)
                )
            }

            var  data = encryptedResponse.response

            // The decryption mode mirrors how callApi encrypted the request: keyless decrypt for
            // the certificate path, and IV-prefixed decrypt with the per-call key for all other
            // paths.
            data = if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                AesCipher.decrypt(data, null)
            } else {
                AesCipher.decryptPrefixedIv(data, key)
            }
            AppLogger.logDebug(message = "data === $data")

            // Both a literal "{}" and an empty decrypted string map to 909090, each with its own
            // log text.
            if (data == "{}"){
               DataLakeLogger.logEvent(context,"909090 - Received Empty {} body","", path, null)
                return ApiResultError(
                    909090,
                    errorMessages.errorFor(909090),
                    null,
                    errorMessages.genericErrorMessageFor(909090)
                )
            }
            if (data.isEmpty()){
                DataLakeLogger.logEvent(context,"909090 - Received Empty body","", path, null)
                return ApiResultError(
                    909090,
                    errorMessages.errorFor(909090),
                    null,
                    errorMessages.genericErrorMessageFor(909090)
                )
            }
            val type = object : TypeToken<BaseResponseNew<CoinTransactionGroup >>() {}.type
            // A Gson failure here is not caught inside parseBody; it propagates to callApi's catch
            // and becomes a 9999 error.
            val tempValue = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<CoinTransactionGroup>>(data, type)

            return ApiResultSuccess(responseBody.code(), tempValue)

        }else{
            // Only a 503 tries to read a server-supplied error model, and that path is not logged
            // to the data lake; other failure statuses are logged and use the code-based messages.
            if (responseBody.code() == 503){
                return if (responseBody.errorBody() == null) {
                    ApiResultError(
                        responseBody.code(),
                        errorMessages.errorFor(responseBody.code()),
                        null,
                        errorMessages.genericErrorMessageFor(responseBody.code())
                    )
                } else {
                    try {
                        // errorBody().string() consumes the body stream, so it can be read only
                        // once.
                        val errorModel = GsonBuilder().setLenient().create().fromJson<HttpErrorResponse>(
                            responseBody.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                        // statusDes becomes the main message and statusMsg the secondary one.
                        ApiResultError(
                            responseBody.code(),
                            errorModel.statusDes,
                            null,
                            errorModel.statusMsg
                        )
                    } catch (e: Exception) {
                        // Any failure to read or parse the error body falls back to the code-based
                        // messages for 503.
                        e.printStackTrace()
                        ApiResultError(
                            responseBody.code(),
                            errorMessages.errorFor(responseBody.code()),
                            null,
                            errorMessages.genericErrorMessageFor(responseBody.code())
                        )
                    }
                }
            }else{
                // This matches parseJsonBody's failure handling: the status is logged with its
                // message and returned as the error code.
                DataLakeLogger.logEvent(context,""+responseBody.code()+" - "+errorMessages.errorFor(responseBody.code()),"", path, null)
                return ApiResultError(
                    responseBody.code(),
                    errorMessages.errorFor(responseBody.code()),
                    null,
                    errorMessages.genericErrorMessageFor(responseBody.code())
                )
            }
        }

    }
