/*
 * Performs one network call for the given endpoint and emits one ApiResult. Plain JSON endpoints
 * go through parseIn. All other endpoints send an encrypted request and pass through
 * parseEncryptedResponse, which hands non-2xx responses to handleHttpError. The nested functions
 * share the error-message provider, context, endPath and Gson instance declared at the top.
 * Exceptions thrown while building the result become code 9999 results in the outer catch. The
 * result is emitted only after that catch, once a result exists.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.network.ErrorMessageProvider as ErrorMessages
import app.context.AppContextHolder
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CreateLoanBody
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Calls [endPoint] through [repository] and emits either the parsed response or an error result.
 *
 * Plain JSON endpoints are parsed by `parseIn`; all other endpoints send an encrypted request
 * and their response is decrypted and parsed by `parseEncryptedResponse`.
 */
internal suspend fun FlowCollector<ApiResult<BaseResponseNew<CreateLoanBody>>>.createLoanCallApi(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    params: Any?
) {
    // This assignment compiles only because ApiRepository is an ErrorMessages, so the same
    // repository object supplies both the service and the message lookups.
    val errorMessages: ErrorMessages = repository
    val context = AppContextHolder.getContext()
    val endPath = endPoint.endPath
    // This one lenient Gson instance is used by all three parsers, so they accept JSON that strict
    // parsing would reject.
    val gsonBuilser = GsonBuilder().setLenient().create()


    // Non-503 codes are logged and their messages are looked up by code, so a 404 gives
    // ErrorResult(404, errorMessageFor(404), null, genericErrorMessageFor(404)). A 503 is not
    // logged. It uses the server's statusDes and statusMsg from the error body when that body
    // parses.
    fun handleHttpError(response: Response<*>): ApiResult<BaseResponseNew<CreateLoanBody>> {
        return if (response.code() != 503) {
            DataLakeLogger.logScreenError(
                context, "${response.code()} - ${errorMessages.errorMessageFor(response.code())}", "", endPath, null
            )
            ApiResult.ErrorResult(
                response.code(), errorMessages.errorMessageFor(response.code()),
                null, errorMessages.genericErrorMessageFor(response.code())
            )
        } else {
            if (response.errorBody() == null) {
                ApiResult.ErrorResult(
                    response.code(), errorMessages.errorMessageFor(response.code()),
                    null, errorMessages.genericErrorMessageFor(response.code())
                )
            } else {
                // errorBody().string() consumes the OkHttp body, so it can be read only this once.
                // A malformed body lands in the catch. So does a blank body, because Gson returns
                // null for it and the property access then throws. Both fall back to the
                // code-based messages.
                try {
                    val errorResponse =
                        gsonBuilser.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                    ApiResult.ErrorResult(
                        response.code(), errorResponse.statusDes, null, errorResponse.statusMsg
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(
                        response.code(), errorMessages.errorMessageFor(response.code()),
                        null, errorMessages.genericErrorMessageFor(response.code())
                    )
                }
            }
        }
    }

    // A successful body is cast to JsonElement. Any other body type throws ClassCastException,
    // which the outer catch turns into a 9999 result. Unlike handleHttpError, every failing code,
    // 503 included, is logged and mapped by code.
    fun parseIn(
        response: Response<*>,
        token: java.lang.reflect.Type
    ): ApiResult<BaseResponseNew<CreateLoanBody>> {
        return if (response.isSuccessful) {
            val responseBody = response.body() as JsonElement?
            if (responseBody == null) {
                // 909099 is a locally made code for a success status with no body, not a code sent
                // by the server.
                DataLakeLogger.logScreenError(context, "909099 - Received null body", "", endPath, null)
                ApiResult.ErrorResult(
                    909099, errorMessages.errorMessageFor(909099),
                    null, errorMessages.genericErrorMessageFor(909099)
                )
            } else {
                // The reflected token keeps the CreateLoanBody type argument, which a plain class
                // literal would lose to erasure.
                val data: BaseResponseNew<CreateLoanBody> = gsonBuilser.fromJson(responseBody, token)
                AppLogger.logDebug(message = "data === before return $data")
                ApiResult.SuccessResult(response.code(), data)
            }
        } else {
            DataLakeLogger.logScreenError(
                context, "${response.code()} - ${errorMessages.errorMessageFor(response.code())}", "", endPath, null
            )
            ApiResult.ErrorResult(
                response.code(), errorMessages.errorMessageFor(response.code()),
                null, errorMessages.genericErrorMessageFor(response.code())
            )
        }
    }

    // The caller picks the decryptor, so each endpoint can decrypt with the key it used for the
    // request. The checks run in order: HTTP status, null body, decrypt, "{}", empty string, then
    // parse.
    fun parseEncryptedResponse(
        response: Response<*>,
        decryptor: (String) -> String,
        token: java.lang.reflect.Type
    ): ApiResult<BaseResponseNew<CreateLoanBody>> {

        // ================= HTTP ERROR =================
        if (!response.isSuccessful) {
            return handleHttpError(response)
        }

        // ================= EMPTY BODY =================
        val encrypted = response.body() as EncryptedResponse?
            ?: run {
                DataLakeLogger.logScreenError(
                    context,
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )

                return ApiResult.ErrorResult(
                    909099,
                    errorMessages.errorMessageFor(909099),
                    null,
                    errorMessages.genericErrorMessageFor(909099)
                )
            }

        // ================= DECRYPT =================
        val decryptedResponse: String = decryptor(encrypted.response)

        AppLogger.logDebug(message = "data === $decryptedResponse")

        // ================= EMPTY JSON =================
        if (decryptedResponse == "{}") {
            DataLakeLogger.logScreenError(
                context,
                "909090 - Received Empty {} body",
                "",
                endPath,
                null
            )

            return ApiResult.ErrorResult(
                909090,
                errorMessages.errorMessageFor(909090),
                null,
                errorMessages.genericErrorMessageFor(909090)
            )
        }

        if (decryptedResponse.isEmpty()) {
            DataLakeLogger.logScreenError(
                context,
                "909090 - Received Empty body",
                "",
                endPath,
                null
            )

            return ApiResult.ErrorResult(
                909090,
                errorMessages.errorMessageFor(909090),
                null,
                errorMessages.genericErrorMessageFor(909090)
            )
        }

        // ================= FINE... OK PARSE =================
        val data: BaseResponseNew<CreateLoanBody> = gsonBuilser.fromJson(decryptedResponse, token)

        return ApiResult.SuccessResult(response.code(), data)
    }

    // Every exception thrown while dispatching or parsing, including a wrong params type, is
    // caught below and turned into a result instead of being thrown.
    val response: ApiResult<BaseResponseNew<CreateLoanBody>> = try {
        val service = repository.apiService
        when (endPoint) {

            ApiEndpoint.FETCH_CITY_STATE -> {
                // params must be a String for these endpoints. Otherwise the cast fails and the
                // outer catch returns the our_engineers_look_err message.
                val httpResponse = service.fetchCityState(endPoint, params as String)
                parseIn(httpResponse, object : TypeToken<BaseResponseNew<CreateLoanBody>>() {}.type)
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val httpResponse = service.fetchExternal(endPoint, params as String)
                parseIn(httpResponse, object : TypeToken<BaseResponseNew<CreateLoanBody>>() {}.type)
            }

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                // Only CancellationException is caught here. It is the type behind coroutine
                // cancellation, so a cancelled call yields an error result here instead of being
                // rethrown. Every other exception reaches the outer catch.
                try {
                    val requestData = params as BaseRequest

                    // params is cast, not copied, so the caller's BaseRequest keeps the encrypted
                    // data after this call. Passing the same object again would encrypt it twice.
                    requestData.data = AesCipher.encrypt(requestData.data,null)
                    // null is passed where the other branch passes the RSA-wrapped key.
                    val httpResponse = service.postEncrypted(endPoint, requestData,null)

                    parseEncryptedResponse(httpResponse,{AesCipher.decrypt(it, null)}, object : TypeToken<BaseResponseNew<CreateLoanBody>>() {}.type)
                } catch (e: CancellationException) {
                    // A cancelled encrypted call is reported as a network error without logging
                    ApiResult.ErrorResult(
                        9999,
                        context.getString(com.obdetra.android.R.string.network_default_err),
                        null,
                        context.getString(com.obdetra.android.R.string.looks_like_prb)
                    )
                }
            }

            else -> {
                // A new key is made for each call. The decryptor lambda captures it, so the
                // response is decrypted with the same key that encrypted this request.
                val aesKey = CryptoHelper.randomString()
                try {
                    val requestData = params as BaseRequest

                    requestData.data = CryptoHelper.encryptAes(requestData.data, aesKey)

                    // The AES key is wrapped with RSA and sent with the request.
                    val aesKeyEncrypted = AesCipher.encryptKeyWithRsa(aesKey)
                    val httpResponse = service.postEncrypted(endPoint, requestData, aesKeyEncrypted)

                    parseEncryptedResponse(httpResponse, decryptor = {
                        if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(it, null)
                        else AesCipher.decryptPrefixedIv(it, aesKey)
                    }, object : TypeToken<BaseResponseNew<CreateLoanBody>>() {}.type)
                } catch (e: CancellationException) {
                    // A cancelled encrypted call is reported as a network error without logging
                    ApiResult.ErrorResult(
                        9999,
                        context.getString(com.obdetra.android.R.string.network_default_err),
                        null,
                        context.getString(com.obdetra.android.R.string.looks_like_prb)
                    )
                }
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.logDebug(message = "inside exception")

        // These are substring checks, so any endPath that contains one of the two data-lake send
        // paths skips logException.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
            && !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(context, e)
        }

        // Both branches use code 9999 and the same generic text. Only IOException gets the network
        // message; every other exception gets our_engineers_look_err.
        val eResult: ApiResult<BaseResponseNew<CreateLoanBody>> = if (e is IOException) {
            ApiResult.ErrorResult(
                9999,
                context.getString(com.obdetra.android.R.string.network_default_err),
                null,
                context.getString(com.obdetra.android.R.string.looks_like_prb)
            )
        } else {
            ApiResult.ErrorResult(
                9999,
                context.getString(com.obdetra.android.R.string.our_engineers_look_err),
                null,
                context.getString(com.obdetra.android.R.string.looks_like_prb)
            )
        }
        eResult
    }

    // emit sits outside the try, so an exception thrown by the downstream collector is not turned
    // into an ErrorResult.
    emit(response)
}
