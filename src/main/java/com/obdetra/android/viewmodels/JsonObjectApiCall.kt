/*
 * Runs one API call inside a flow and emits exactly one ApiResult wrapping a
 * BaseResponseNew<JSONObject>. apiCall picks a path by endpoint. A few external endpoints send the
 * body as a String and get back a JsonElement, which handleTypedResponse converts. All other
 * endpoints encrypt the data of a BaseRequest, post it, and decrypt the EncryptedResponse in
 * handleStringResponse. Thrown exceptions become 9999 error results through typedCallFailed or
 * encryptedCallFailed, which also report them unless the path is a data lake endpoint, and the
 * repository is passed on as the error message provider for failed responses.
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
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import app.network.ErrorMessageProvider as ErrorMessages
import org.json.JSONObject
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.apiCall(endpoint: ApiEndpoint, repository: ApiRepository, body: Any?) {
    val path = endpoint.endPath
    // The result is built entirely inside this when, so the collector gets one emit per call,
    // success or error; emit runs after the try/catch blocks, so exceptions from downstream
    // collectors are not caught here.
    val errorResultResponseLiveData: ApiResult<BaseResponseNew<JSONObject>> = when(endpoint){
        // For these endpoints the body must be a String; any other type throws ClassCastException
        // inside the try and becomes a 9999 error result through typedCallFailed.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,ApiEndpoint.GOOGLE_PLACE_API,ApiEndpoint.GOOGLE_GEOCODER_API-> {
            try {
                repository.apiService.fetchExternal(endpoint, body as String).handleTypedResponse(path, repository)
            } catch (e: Exception) {
                typedCallFailed(e, path)
            }
        }
        // Handled exactly like the external endpoints above.
        ApiEndpoint.FETCH_CITY_STATE-> {
            try {
                repository.apiService.fetchExternal(endpoint, body as String).handleTypedResponse(path, repository)
            } catch (e: Exception) {
                typedCallFailed(e, path)
            }
        }
        // The certificate call uses the null-key forms of AesCipher for both the request and the
        // reply, so no per-call key is created; handleStringResponse recognises this path by exact
        // match and also decrypts with null.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val apiRequest = body  as BaseRequest
                apiRequest.data = AesCipher.encrypt(apiRequest.data, null)

                repository.apiService.postEncrypted(
                    endpoint,
                    apiRequest,
                    null
                ).handleStringResponse(path, true, null, repository)
            } catch (e: CancellationException) {
                cancelledResult()
            } catch (e: Exception) {
                encryptedCallFailed(e, path)
            }
        }
        else -> {
            // A fresh key per call: the same value encrypts the request data, is sent in derived
            // form through AesCipher.deriveKey, and is passed to handleStringResponse to decrypt
            // the reply with decryptPrefixedIv, so all three steps must see the same key.
            val key = CryptoHelper.randomAlphanumeric()
            try {
                val apiRequest = body  as BaseRequest
                apiRequest.data = CryptoHelper.encryptAes(apiRequest.data, key)
                repository.apiService.postEncrypted(
                    endpoint,
                    apiRequest,
                    AesCipher.deriveKey(key)
                ).handleStringResponse(path, true, key, repository)
            } catch (e: CancellationException) {
                cancelledResult()
            } catch (e: Exception) {
                encryptedCallFailed(e, path)
            }
        }
    }
    emit(errorResultResponseLiveData)

}


/**
 * Prefix match, so a path such as SEND_DATA_LAKE_LOGIN.endPath followed by any suffix is also
 * excluded; failures of the data lake calls themselves are then not reported back to the data lake
 * logger.
 */
private fun isReportable(path: String): Boolean =
    !path.startsWith(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
        !path.startsWith(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)


/**
 * Failure of a call answered with a [JsonElement]
 */
private fun typedCallFailed(e: Exception, path: String): ApiResult<BaseResponseNew<JSONObject>> {
    e.printStackTrace()
    if (isReportable(path)) {
        DataLakeLogger.logException(AppContextHolder.get(), e)
    }
    AppLogger.logDebug(message="inside exception")
    return exceptionResult(e)
}


/**
 * Failure of a call answered with an [EncryptedResponse]
 */
private fun encryptedCallFailed(e: Exception, path: String): ApiResult<BaseResponseNew<JSONObject>> {
    e.printStackTrace()
    AppLogger.logDebug(message="inside exception")
    if (isReportable(path)) {
        DataLakeLogger.logException(AppContextHolder.get(), e)
    }
    return exceptionResult(e)
}


/**
 * IOException, the usual type for connection and read failures, gets the network message; every
 * other exception, including bad casts and JSON parse errors, gets the generic one. Both use code
 * 9999 and the same looks_like_prb text.
 */
private fun exceptionResult(e: Exception): ApiResult<BaseResponseNew<JSONObject>> {
    return if(e is IOException){
        ErrorResult(9999,
            AppContextHolder.get().getString(R.string.network_default_err),
            message = AppContextHolder.get().getString(
                R.string.looks_like_prb
            )
        )
    } else {
        ErrorResult(9999, AppContextHolder.get().getString(R.string.our_engineers_look_err), message = AppContextHolder.get().getString(
            R.string.looks_like_prb))

    }
}


/**
 * A cancelled encrypted call is reported as a network error
 */
private fun cancelledResult(): ApiResult<BaseResponseNew<JSONObject>> {
    // Same content as the IOException case of exceptionResult.
    return ErrorResult(9999,
        AppContextHolder.get().getString(R.string.network_default_err),
        message = AppContextHolder.get().getString(
            R.string.looks_like_prb
        )
    )
}


/**
 * Handles an [EncryptedResponse] result, decrypting its payload when [isEncrypted] is set
 */
private fun Response<EncryptedResponse>.handleStringResponse(
    path: String,
    isEncrypted: Boolean,
    key: String?,
    messages: ErrorMessages
): ApiResult<BaseResponseNew<JSONObject>> {

    // On success a null body yields 909099; decrypted text that is exactly "{}" or empty yields
    // 909090; anything else is parsed leniently and returned with the HTTP code, for example 200
    // gives SuccessResult(200, parsed).
    if (this.isSuccessful()) {
        this.body()?.let {
            // With isEncrypted false the raw response string is used unchanged; both callers in
            // this file pass true.
            val data = if (isEncrypted) {
                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                    AesCipher.decrypt(it.response, null)
                else
                    AesCipher.decryptPrefixedIv(it.response, key)
            } else it.response
            AppLogger.logDebug(message = "data === $data")
            // Checked before parsing, so such replies surface as errors rather than as a success
            // carrying an empty response.
            if(data=="{}"){
                DataLakeLogger.logScreenError(
                    AppContextHolder.get(),
                    "909090 - Received Empty {} body",
                    "",
                    path,
                    null
                )
                return ErrorResult(
                    909090,
                    messages.errorMessageFor(909090),
                    message = messages.get(
                        909090,
                    )
                )
            }
            else if(data.isEmpty()){
                DataLakeLogger.logScreenError(
                    AppContextHolder.get(),
                    "909090 - Received Empty body",
                    "",
                    path,
                    null
                )
                return ErrorResult(
                    909090,
                    messages.errorMessageFor(909090),
                    message = messages.get(
                        909090,
                    )
                )
            }
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // knows the full target type.
            val listType = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type

            val data2 =
                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(data, listType)
            return SuccessResult(this.code(), data2)
        }  ?: run {
            DataLakeLogger.logScreenError(
                AppContextHolder.get(),
                "909099 - Received null body",
                "",
                path,
                null
            )
            return ErrorResult(
                909099,
                messages.errorMessageFor(909099),
                message = messages.get(
                    909099,
                )
            )
        }
    } else {
        // Only 503 reads the error body, using its statusDes and statusMsg as the error texts; a
        // null or unparsable body falls back to the provider's messages for the code. Any other
        // code is logged and answered from the provider, e.g. 404 gives ErrorResult(404,
        // errorMessageFor(404), get(404)).
        when (this.code()) {
            503 -> {
                this.errorBody()?.let {
                    return try {

                        // string() consumes the error body, so it can be read only once.
                        val httperrorbody = GsonBuilder().setLenient().create()
                            .fromJson(it.string(), HttpErrorResponse::class.java)
                        ErrorResult(
                            this.code(),
                            httperrorbody.statusDes,
                            message = httperrorbody.statusMsg
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorResult(
                            this.code(),
                            messages.errorMessageFor(this.code()),
                            message = messages.get(
                                this.code()
                            )
                        )
                    }
                }
                    ?: return ErrorResult(
                        this.code(),
                        messages.errorMessageFor(this.code()),
                        message = messages.get(
                            this.code()
                        )
                    )
            }
            else -> {
                // Unlike the 503 case, these failures are logged to the data lake before
                // returning.
                DataLakeLogger.logScreenError(
                    AppContextHolder.get(),
                    "${this.code()} - ${messages.errorMessageFor(this.code())}",
                    "",
                    path,
                    null
                )
                return ErrorResult(
                    this.code(),
                    messages.errorMessageFor(this.code()),
                    message = messages.get(
                        this.code(),
                    )
                )
            }
        }
    }
}


/**
 * Handles a [JsonElement] result
 */
private fun Response<JsonElement>.handleTypedResponse(path: String, messages: ErrorMessages): ApiResult<BaseResponseNew<JSONObject>> {
    // Follows handleStringResponse without decryption or empty-body checks; Gson converts the
    // JsonElement directly, so "{}" here becomes a success.
    return if (this.isSuccessful()) {
        this.body()?.let {
            val listType = object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
            val data =
                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(it, listType)
            AppLogger.logDebug(message = "data === before return $data")
            SuccessResult(this.code(), data)
        } ?: run {

            DataLakeLogger.logScreenError(
                AppContextHolder.get(),
                "909099 - Received null body",
                "",
                path,
                null
            )
            // This return leaves the whole function, bypassing the outer if expression.
            return ErrorResult(
                909099,
                messages.errorMessageFor(909099),
                message = messages.get(
                    909099,
                )
            )
        }
    } else {
        // There is no 503 special case here; every failure code is logged and answered from the
        // provider.
        DataLakeLogger.logScreenError(
            AppContextHolder.get(),
            "${this.code()} - ${messages.errorMessageFor(this.code())}",
            "",
            path,
            null
        )
        ErrorResult(
            this.code(),
            messages.errorMessageFor(this.code()),
            message = messages.get(
                this.code()
            )
        )
    }
}
