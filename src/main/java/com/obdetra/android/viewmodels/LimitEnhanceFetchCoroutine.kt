/*
 * Sends one request to the endpoint given and turns the outcome into a single ApiResult carrying a
 * BaseResponseNew<LimitEnhanceBody> parsed by Gson, which it emits into the flow. The endpoint
 * chooses one of four paths. City-state lookups and the external lookups send a String request and
 * parse the body directly. The public-certificate call encrypts the BaseRequest data with a null
 * key. Every other endpoint encrypts with a fresh random key, sends that key wrapped with RSA, and
 * uses the same key to decrypt the reply. Each path maps null bodies, empty replies, non-success
 * codes and thrown exceptions to an ErrorResult, taking codes and messages from the repository or
 * from string resources, and reports most failures to DataLakeLogger.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.LimitEnhanceBody
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * This emits exactly one ApiResult per call unless the coroutine is cancelled. Any other Exception
 * thrown while building it is caught and mapped to an ErrorResult.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<LimitEnhanceBody>>>.fetchLimitEnhance(
    endPoint: ApiEndpoint,
    repository: ApiRepository,
    baseRequest: Any
) = emit(when (endPoint) {
    // On this path baseRequest must be a String. Any other type throws ClassCastException inside
    // the try and ends as a 9999 ErrorResult with the engineers message.
    ApiEndpoint.FETCH_CITY_STATE -> {
        // The path string tags each data-lake screen error and decides whether an exception is
        // sent to the data lake.
        val endPointName=endPoint.endPath
        try {
            val response =
                repository.apiService.fetchCityState(endPoint, request = baseRequest as String)
            // isSuccessful is true only for 2xx codes. Any other code goes to the else branch,
            // which reports the HTTP code itself.
            if (response.isSuccessful) {
                val data = response.body()
                if(data!=null) {
                    // The anonymous TypeToken subclass keeps the generic arguments at runtime, so
                    // Gson can build BaseResponseNew<LimitEnhanceBody> and not a raw type.
                    val listType = object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                    // Lenient Gson accepts some malformed JSON. Text it still cannot parse throws
                    // here, and because that is not an IOException the catch returns 9999 with the
                    // engineers message.
                    val data1= GsonBuilder().setLenient().create().fromJson<BaseResponseNew<LimitEnhanceBody>>(data, listType)
                    AppLogger.logDebug(message = "data === before return $data1")
                    ApiResult.SuccessResult(
                        response.code(),
                        data1
                    )
                }else{
                    // A 2xx reply with no body gets the fixed code 909099. The same code is logged
                    // and used to look up both messages from the repository.
                    val errMsg="909099 - Received null body"
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,errMsg,"",endPointName,null)
                    ApiResult.ErrorResult(
                        909099,
                        repository.errorMessageFor(909099),
                        message = repository.genericErrorMessageFor(909099)
                    ) }
            } else {
                // Example: a 404 reply logs "404 - " followed by errorMessageFor(404), then
                // returns ErrorResult(404, errorMessageFor(404), genericErrorMessageFor(404)).
                val errMsg =
                    response.code().toString() + " - " + repository.errorMessageFor(response.code())
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    errMsg, "", endPointName, null
                )
                ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown and never turned into an ErrorResult, so the collecting
            // coroutine stops without receiving an error. kotlinx's CancellationException is this
            // same JVM class, so the check matches it.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // An exception is sent to the data lake unless the path equals the path of either
            // data-lake send endpoint.
            if (endPointName != ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath && endPointName != ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                DataLakeLogger.logException(
                    AppContextHolder.context, e
                )
            AppLogger.logDebug(message = "inside exception")
            // An IOException, such as a connection, timeout or read failure, gets the network
            // message. Any other exception, including parse and cast failures, gets the engineers
            // message. Both use code 9999 and the same secondary message.
            if (e is IOException) {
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

    // The three outside lookups share one path through fetchExternal. Apart from the service call,
    // it behaves like the city-state branch: it needs a String request and uses 909099 for a null
    // body.
    ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
        val endPointName=endPoint.endPath
        try {
            val response =
                repository.apiService.fetchExternal(endPoint, request = baseRequest as String)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    val listType = object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                    // The same parse as the city-state branch: a parse failure skips the success
                    // result and ends in the catch below.
                    val data1 = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<LimitEnhanceBody>>(data, listType)
                    AppLogger.logDebug(message = "data === before return $data1")
                    ApiResult.SuccessResult(
                        response.code(),
                        data1
                    )
                } else {
                    val errMsg = "909099 - Received null body"
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context, errMsg, "", endPointName, null
                    )
                    ApiResult.ErrorResult(
                        909099,
                        repository.errorMessageFor(909099),
                        message = repository.genericErrorMessageFor(909099)
                    )
                }
            } else {
                // Non-2xx replies are logged with their code and the repository's text, and no
                // attempt is made to read the error body.
                val errMsg =
                    response.code().toString() + " - " + repository.errorMessageFor(response.code())
                DataLakeLogger.logScreenError(
                    AppContextHolder.context,
                    errMsg, "", endPointName, null
                )
                ApiResult.ErrorResult(
                    response.code(),
                    repository.errorMessageFor(response.code()),
                    message = repository.genericErrorMessageFor(response.code())
                )
            }
        } catch (e: Exception) {
            // Cancellation and exception mapping match the city-state branch: IOException gives
            // the network message, anything else gives the engineers message, and both use code
            // 9999.
            if (e is CancellationException) throw e
            e.printStackTrace()
            if (endPointName != ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath && endPointName != ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath) {
                DataLakeLogger.logException(
                    AppContextHolder.context, e
                )
            }
            AppLogger.logDebug(message = "inside exception")
            if (e is IOException) {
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

    // An encrypted call without a per-call key. The request is encrypted and the reply decrypted
    // by AesCipher with a null key, and no wrapped key goes to the service.
    ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
        val endPointName=endPoint.endPath
        // Fixed to true, so the reply text always comes from decryption and never from
        // data.response as it stands.
        val isEncrypted = true
        try {
            // This inner try intercepts only CancellationException. Every other exception passes
            // to the outer catch, which maps it to a 9999 result.
            val result: ApiResult<BaseResponseNew<LimitEnhanceBody>> = try {
                // The cast yields the caller's own BaseRequest, so the next line overwrites its
                // data with ciphertext. Passing the same object again would encrypt already
                // encrypted data.
                val request = baseRequest as BaseRequest
                request.data = AesCipher.encrypt(request.data, null)
                // The third argument carries the wrapped key. It is null here, while the default
                // branch passes an RSA-wrapped key.
                val response = repository.apiService.postEncrypted(endPoint, request = request, null)

                if (response.isSuccessful) {
                    val data: EncryptedResponse? = response.body()
                    if (data != null) {
                        val responseText = if (isEncrypted) {
                            // Here the path always equals the certificate path, so the reply is
                            // decrypted with decrypt and a null key, matching how the request was
                            // encrypted.
                            if (endPointName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(data.response, null) else AesCipher.decryptPrefixedIv(data.response, null)
                        } else data.response
                        AppLogger.logDebug(message = "data === $responseText")
                        // A decrypted "{}" and an empty string both yield 909090 with different
                        // log texts. "{}" is matched exactly, so text such as "{ }" goes on to
                        // parsing.
                        if (responseText == "{}") {
                            val errMsg="909090 - Received Empty {} body"
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,errMsg,"",endPointName,null)
                            ApiResult.ErrorResult(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            ) }
                        else if (responseText.isEmpty()) {
                            val errMsg="909090 - Received Empty body"
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,errMsg,"",endPointName,null)
                            ApiResult.ErrorResult(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        } else {
                            // Only non-empty text that is not "{}" is parsed. A Gson failure here
                            // throws to the outer catch and becomes a 9999 result.
                            val listType = object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                            ApiResult.SuccessResult(
                                response.code(),
                                GsonBuilder().setLenient().create().fromJson(responseText, listType)
                            )
                        }
                    } else {
                        // A 2xx reply with a null EncryptedResponse gets 909099, the same as a
                        // null body on the plain paths.
                        val errMsg="909099 - Received null body"
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,errMsg,"",endPointName,null)
                        ApiResult.ErrorResult(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // Non-503 failures are logged to the data lake and use the repository's
                    // messages. A 503 is not logged and instead tries to take its messages from
                    // the error body.
                    if (response.code() != 503) {
                        val errMsg=response.code().toString() + " - " + repository.errorMessageFor(response.code())
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,errMsg,"",endPointName,null)
                        ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    } else {
                        // errorBody may be null. In that case the repository's messages for 503
                        // are used.
                        val error = response.errorBody()
                        if (error == null) {
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            try {
                                // string() consumes the body stream. A body that cannot be read or
                                // parsed throws and is caught just below, so it falls back to the
                                // repository's 503 messages and does not reach the outer catch.
                                val err = GsonBuilder().setLenient().create()
                                    .fromJson(error.string(), HttpErrorResponse::class.java)
                                // statusDes becomes the error text and statusMsg the secondary
                                // message. Gson leaves a field null when the JSON lacks it, so
                                // either may be null.
                                ApiResult.ErrorResult(
                                    response.code(),
                                    err.statusDes,
                                    message = err.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    }
                }
            }catch (e:CancellationException){
                // Rethrown as is, so the outer catch rethrows it once more and cancellation
                // reaches the collector.
                throw e
            }
            // This is the inner try's value: the parsed result.
            result
        }catch (e:Exception){
            // Exceptions from encryption, the cast, the call or the parse all land here and get
            // code 9999. Only IOException gets the network message.
            if (e is CancellationException) throw e
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            if (endPointName != ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath && endPointName != ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                DataLakeLogger.logException(AppContextHolder.context,e)
            if (e is IOException) {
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
    else -> {
        // The default path for every endpoint not matched above. A key made for this call encrypts
        // the request and is later used to decrypt the reply.
        val endPointName=endPoint.endPath
        // A new random key is made on each call and used for both request encryption and response
        // decryption, so every call has its own key.
        var key = CryptoHelper.randomString()
        val isEncrypted = true
        try {
            try {
                val request = baseRequest as BaseRequest
                // The data is encrypted with the raw key through CryptoHelper. As in the
                // certificate branch, this replaces data in the caller's object.
                request.data = CryptoHelper.encryptAes(request.data, key)
                // The key reaches the server only in its RSA-wrapped form, passed as the third
                // argument of postEncrypted.
                val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                val response = repository.apiService.postEncrypted(endPoint, request = request, encryptedKey)

                if (response.isSuccessful) {
                    val data: EncryptedResponse? = response.body()
                    if (data != null) {
                        // The reply is decrypted with decryptPrefixedIv using the key made for
                        // this call.
                        val responseText = if (isEncrypted) {
                            if (endPointName == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(data.response, null)
                            else AesCipher.decryptPrefixedIv(data.response, key)
                        } else data.response
                        AppLogger.logDebug(message = "data === $responseText")
                        // The same empty-reply rule as the certificate branch: an exact "{}" or an
                        // empty string gives 909090, and only the log text differs.
                        if (responseText == "{}") {
                            val errMsg = "909090 - Received Empty {} body"
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                errMsg,
                                "",
                                endPointName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        } else if (responseText.isEmpty()) {
                            val errMsg = "909090 - Received Empty body"
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                errMsg,
                                "",
                                endPointName,
                                null
                            )
                            ApiResult.ErrorResult(
                                909090,
                                repository.errorMessageFor(909090),
                                message = repository.genericErrorMessageFor(909090)
                            )
                        } else {
                            // A parse failure here throws past the inner catch to the outer one
                            // and becomes a 9999 result.
                            val listType =
                                object : TypeToken<BaseResponseNew<LimitEnhanceBody>>() {}.type
                            ApiResult.SuccessResult(
                                response.code(),
                                GsonBuilder().setLenient().create().fromJson(responseText, listType)
                            )
                        }
                    } else {
                        // A null EncryptedResponse on a 2xx reply is reported as 909099.
                        val errMsg = "909099 - Received null body"
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            errMsg,
                            "",
                            endPointName,
                            null
                        )
                        ApiResult.ErrorResult(
                            909099,
                            repository.errorMessageFor(909099),
                            message = repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    // Only 503 skips the data-lake log and reads its messages from the error body.
                    // Every other failing code uses the repository's messages.
                    if (response.code() != 503) {
                        val errMsg =
                            response.code().toString() + " - " + repository.errorMessageFor(
                                response.code()
                            )
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            errMsg,
                            "",
                            endPointName,
                            null
                        )
                        ApiResult.ErrorResult(
                            response.code(),
                            repository.errorMessageFor(response.code()),
                            message = repository.genericErrorMessageFor(response.code())
                        )
                    } else {
                        val error = response.errorBody()
                        if (error == null) {
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else {
                            try {
                                // Reading or parsing the 503 body can fail. The catch below then
                                // falls back to the repository's messages for 503.
                                val err = GsonBuilder().setLenient().create()
                                    .fromJson(error.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(
                                    response.code(),
                                    err.statusDes,
                                    message = err.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    response.code(),
                                    repository.errorMessageFor(response.code()),
                                    message = repository.genericErrorMessageFor(response.code())
                                )
                            }
                        }
                    }
                }
            }catch (e: CancellationException){
                // With cancellation rethrown, the value of this try, the result chosen above, is
                // also the value of the outer try and so is emitted.
                throw e
            }
        }catch (e: Exception){
            // The same mapping as the other branches. Cancellation is rethrown, and other failures
            // are logged unless the path is a data-lake send path, then become 9999 with the
            // network or engineers message.
            if (e is CancellationException) throw e
            e.printStackTrace()
            AppLogger.logDebug(message = "inside exception")
            if (endPointName != ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath && endPointName != ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                DataLakeLogger.logException(AppContextHolder.context, e)
            if (e is IOException) {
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
})
