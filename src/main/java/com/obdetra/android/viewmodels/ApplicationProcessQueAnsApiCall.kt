/*
 * Performs one backend call for the application-process flow and emits its outcome as a single
 * ApiResult into the surrounding flow. The endpoint picks one of four paths: a plain city/state
 * lookup; a plain external lookup for the IFSC, place and geocoder endpoints; an AES-encrypted
 * certificate request; and, for every other endpoint, an AES request whose random key is wrapped
 * with RSA and sent with it. Successful bodies are parsed with a lenient Gson into
 * BaseResponseNew<ApplicationProcessQueAns>. Null bodies, empty decrypted bodies, HTTP errors and
 * thrown exceptions each become an ErrorResult with a numeric code and messages from the
 * repository or string resources, and on most paths the failure is also reported through
 * DataLakeLogger.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * Extension on a FlowCollector so a flow builder can call it directly. The model must match the
 * endpoint: a String for the city/state and external lookups, and a BaseRequest for every other
 * endpoint. A mismatched or null model fails its cast inside the try, so it ends as a 9999 error
 * result rather than an exception thrown to the collector.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>>.applicationProcessQueAnsApiCall(
    end_point: ApiEndpoint,
    repository: ApiRepository,
    model: Any?,
) {
    // The context is fetched once, before any branch runs, and is used for every string resource
    // and DataLakeLogger call below.
    val context = AppContextHolder.get()
    // The when is used as an expression: each branch, including its catch blocks, yields exactly
    // one ApiResult, which is stored here and emitted once at the end.
    val result: ApiResult<BaseResponseNew<ApplicationProcessQueAns>> = when (end_point) {

        ApiEndpoint.FETCH_CITY_STATE -> {
            val str_url = end_point.endPath
            try {
                // The model is cast to String inside the try, so passing anything else throws and
                // ends in the general catch below.
                val response = repository.apiService.fetchCityState(end_point, model as String)
                when {
                    response.isSuccessful -> {
                        val data = response.body()
                        // A successful status can still carry a null body, which falls through to
                        // the run block and becomes code 909099.
                        data?.let {
                            // Parse only the successful response
                            val type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                            // Lenient parsing lets Gson accept slightly malformed JSON. The
                            // TypeToken subclass above keeps the nested generic type, so the inner
                            // ApplicationProcessQueAns is built as that class rather than as a raw
                            // map.
                            val gson = GsonBuilder().setLenient().create()
                            val serverResponse = gson.fromJson<BaseResponseNew<ApplicationProcessQueAns>>(
                                data,
                                type
                            )
                            AppLogger.logDebug(message = "data === before return $serverResponse")
                            // The HTTP status is passed through with the parsed body; for example,
                            // a 200 response yields SuccessResult(200, parsed).
                            ApiResult.SuccessResult(response.code(), serverResponse)
                        } ?: run {
                            // The log uses the endpoint path as the screen name and an empty
                            // request string, so the request payload is not recorded here.
                            DataLakeLogger.logScreenError(
                                context = context,
                                exceptionMessage = "909099 - Received null body",
                                request = "",
                                screenName = str_url,
                                null
                            )
                            // The same code 909099 goes to both repository lookups, which give a
                            // specific and a generic text.
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    }

                    else -> {
                        // Any status outside 200 to 299 lands here. For example, a 404 is logged
                        // as "404 - " followed by the repository text and returned as
                        // ErrorResult(404, ...).
                        val responseCode: Int = response.code()
                        DataLakeLogger.logScreenError(
                            context = context,
                            exceptionMessage = "$responseCode - ${repository.errorMessageFor(responseCode)}",
                            request = "",
                            screenName = str_url,
                            null
                        )
                        ApiResult.ErrorResult(
                            responseCode,
                            repository.errorMessageFor(responseCode),
                            message = repository.genericErrorMessageFor(responseCode)
                        )
                    }
                }

            } catch (e: Exception) {
                // Any exception from the call, the cast or Gson parsing ends here. Coroutine
                // cancellation is also an Exception, so in this branch it too is turned into a
                // result.
                e.printStackTrace()
                if (!str_url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    || !str_url.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(
                        context = context,
                        ex = e,
                    )
                }
                // This debug line records only that an exception occurred; the exception itself
                // goes to printStackTrace and to DataLakeLogger.
                AppLogger.logDebug(message = "inside exception")
                // Return error result from the exception
                val errorMsg =
                    if (e is IOException)
                        // An IOException, such as a dropped connection, gets the network text.
                        // Every other exception, for example a Gson syntax error or a failed cast,
                        // gets the generic engineering text.
                        context.getString(R.string.network_default_err)
                    else
                        context.getString(R.string.our_engineers_look_err)
                // All caught exceptions share code 9999, so callers can tell network failures from
                // other failures only by the message text.
                ApiResult.ErrorResult(
                    9999, errorMsg, message = context.getString(R.string.looks_like_prb)
                )
            }
        }

        // These three endpoints share one path. It sends the model as a String through
        // fetchExternal and handles the result the same way as the city/state branch.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            val str_url = end_point.endPath
            try {
                // As above, a non-String model throws here and becomes a 9999 result.
                val response = repository.apiService.fetchExternal(end_point, model as String)
                when {
                    response.isSuccessful -> {
                        val data = response.body()
                        data?.let {
                            // Parse only the successful response
                            val type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                            val gson = GsonBuilder().setLenient().create()
                            val serverResponse = gson.fromJson<BaseResponseNew<ApplicationProcessQueAns>>(
                                data,
                                type
                            )
                            AppLogger.logDebug(message = "data === before return $serverResponse")
                            ApiResult.SuccessResult(response.code(), serverResponse)
                        } ?: run {
                            DataLakeLogger.logScreenError(
                                context = context,
                                exceptionMessage = "909099 - Received null body",
                                request = "",
                                screenName = str_url,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    }

                    else -> {
                        val responseCode: Int = response.code()
                        DataLakeLogger.logScreenError(
                            context = context,
                            exceptionMessage = "$responseCode - ${repository.errorMessageFor(responseCode)}",
                            request = "",
                            screenName = str_url,
                            null
                        )
                        ApiResult.ErrorResult(
                            responseCode,
                            repository.errorMessageFor(responseCode),
                            message = repository.genericErrorMessageFor(responseCode)
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                if (!str_url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    || !str_url.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(
                        context = context,
                        ex = e,
                    )
                }
                AppLogger.logDebug(message = "inside exception")
                // Return error result from the exception
                val errorMsg =
                    if (e is IOException)
                        context.getString(R.string.network_default_err)
                    else
                        context.getString(R.string.our_engineers_look_err)
                ApiResult.ErrorResult(
                    9999, errorMsg, message = context.getString(R.string.looks_like_prb)
                )
            }
        }

        // The certificate request is encrypted with AesCipher and a null key, and no RSA-wrapped
        // key is sent. Its response goes through the same empty-body, 503 and error handling as
        // the final branch.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val str_url = end_point.endPath
            val isEncrypted = true
            try {
                // The model must be a BaseRequest. Its data field is overwritten with the
                // ciphertext, so the caller's object is changed; sending it again would encrypt
                // data that is already encrypted.
                val request = model as BaseRequest
                request.data = AesCipher.encrypt(request.data, null)
                // The third argument is null here, whereas the final branch passes the RSA-wrapped
                // key.
                val response = repository.apiService.postEncrypted(end_point, request, null)
                when {
                    response.isSuccessful -> {
                        val data = response.body()
                        data?.let {
                            // isEncrypted is a constant true, so the decrypting path always runs
                            // in this branch.
                            val decryptedJobs = if (isEncrypted) {
                                // Only GET_PUBLIC_CERTIFICATE reaches this branch, so the path
                                // comparison picks AesCipher.decrypt with a null key, which
                                // matches how the request was encrypted.
                                if (str_url == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(it.response, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(it.response, null)
                                }
                            } else {
                                it.response
                            }
                            AppLogger.logDebug(message = "data === $decryptedJobs")
                            when {
                                // A decrypted body of exactly "{}" counts as empty and is checked
                                // before isEmpty. Both cases give code 909090 but write different
                                // log texts, so the log shows which case happened.
                                decryptedJobs == "{}" -> {
                                    DataLakeLogger.logScreenError(
                                        context = context,
                                        exceptionMessage = "909090 - Received Empty {} body",
                                        request = "",
                                        screenName = str_url,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                }

                                decryptedJobs.isEmpty() -> {
                                    DataLakeLogger.logScreenError(
                                        context = context,
                                        exceptionMessage = "909090 - Received Empty body",
                                        request = "",
                                        screenName = str_url,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                }

                                else -> {
                                    // Parse only the successful response
                                    val type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                    // Only plaintext that is neither empty nor "{}" is parsed
                                    // here. Invalid JSON throws and ends in the catch as a 9999
                                    // result.
                                    val gson = GsonBuilder().setLenient().create()
                                    val serverResponse =
                                        gson.fromJson<BaseResponseNew<ApplicationProcessQueAns>>(
                                            decryptedJobs,
                                            type
                                        )
                                    ApiResult.SuccessResult(response.code(), serverResponse)
                                }
                            }
                        } ?: run {
                            // A null body after a successful status gives 909099, the same as in
                            // the plain branches.
                            DataLakeLogger.logScreenError(
                                context = context,
                                exceptionMessage = "909099 - Received null body",
                                request = "",
                                screenName = str_url,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    }

                    // A 503 is handled apart from other errors and is not sent to DataLakeLogger.
                    // When the server sends an error body, that body supplies the messages.
                    response.code() == 503 -> {
                        if (response.errorBody() == null) {
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else try {
                            // The error body stream can be read only once, so it is read a single
                            // time here. If Gson reads the body as null, data.statusDes throws,
                            // and the inner catch turns that into the generic 503 result.
                            val data =
                                GsonBuilder().setLenient().create().fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                            // For a 503 with a readable body, statusDes becomes the error text and
                            // statusMsg the message, giving ErrorResult(503, statusDes,
                            // statusMsg).
                            ApiResult.ErrorResult(response.code(), data.statusDes, message = data.statusMsg)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            val responseCode: Int = response.code()
                            ApiResult.ErrorResult(
                                responseCode,
                                repository.errorMessageFor(
                                    responseCode
                                ),
                                message = repository.genericErrorMessageFor(responseCode)
                            )
                        }
                    }

                    else -> {
                        // Every other status outside 200 to 299 is logged and mapped through the
                        // repository lookups, as in the plain branches.
                        val responseCode: Int = response.code()
                        DataLakeLogger.logScreenError(
                            context = context,
                            exceptionMessage = "$responseCode - ${repository.errorMessageFor(responseCode)}",
                            request = "",
                            screenName = str_url,
                            null
                        )
                        ApiResult.ErrorResult(
                            responseCode,
                            repository.errorMessageFor(responseCode),
                            message = repository.genericErrorMessageFor(responseCode)
                        )
                    }
                }

            } catch (e: CancellationException) {
                // This catch comes before the general one, so a cancellation is turned into a 9999
                // result with the network text, without a stack trace or a DataLakeLogger call.
                ApiResult.ErrorResult(
                    9999,
                    context.getString(R.string.network_default_err),
                    message = context.getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!str_url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    || !str_url.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(
                        context = context,
                        ex = e,
                    )
                }
                // Return error result from the exception
                val errorMsg =
                    if (e is IOException)
                        context.getString(R.string.network_default_err)
                    else
                        context.getString(R.string.our_engineers_look_err)
                // The mapping matches the plain branches: an IOException gives the network text
                // and anything else gives the generic text, both under code 9999.
                ApiResult.ErrorResult(
                    9999, errorMsg, message = context.getString(R.string.looks_like_prb)
                )
            }
        }

        else -> {
            // A fresh random key is made for each call. It is needed twice: to encrypt the request
            // here and to decrypt the response further down.
            val clientKey = CryptoHelper.randomString()
            val str_url = end_point.endPath
            val isEncrypted = true
            try {
                val request = model as BaseRequest

                // The request data is replaced in place with AES ciphertext under clientKey, so
                // this call changes the BaseRequest passed in.
                request.data = CryptoHelper.encryptAes(request.data, clientKey)
                // The client key is encrypted with RSA so it can travel with the request. Only
                // this wrapped form is sent.
                val encryptedKey = AesCipher.encryptKeyWithRsa(clientKey)

                // Passing the wrapped key as the third argument is what sets this branch apart
                // from the certificate branch, which passes null.
                val response = repository.apiService.postEncrypted(end_point, request, encryptedKey)
                when {
                    response.isSuccessful -> {
                        val data = response.body()
                        data?.let {

                            val decryptedJobs = if (isEncrypted) {
                                // A path equal to the certificate path keeps certificate
                                // decryption. Any other path uses decryptPrefixedIv with the same
                                // clientKey that encrypted the request, so the key must stay in
                                // scope for the whole call.
                                if (str_url == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(it.response, null)
                                } else {
                                    AesCipher.decryptPrefixedIv(it.response, clientKey)
                                }
                            } else {
                                it.response
                            }

                            AppLogger.logDebug(message = "data === $decryptedJobs")
                            when {
                                // These are the same empty-body checks as in the certificate
                                // branch: "{}" first, then an empty string, each logged and
                                // returned as 909090.
                                decryptedJobs == "{}" -> {
                                    DataLakeLogger.logScreenError(
                                        context = context,
                                        exceptionMessage = "909090 - Received Empty {} body",
                                        request = "",
                                        screenName = str_url,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                }

                                decryptedJobs.isEmpty() -> {
                                    DataLakeLogger.logScreenError(
                                        context = context,
                                        exceptionMessage = "909090 - Received Empty body",
                                        request = "",
                                        screenName = str_url,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        909090,
                                        repository.errorMessageFor(909090),
                                        message = repository.genericErrorMessageFor(909090)
                                    )
                                }

                                else -> {
                                    // Parse only the successful response
                                    val type = object : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>() {}.type
                                    val gson = GsonBuilder().setLenient().create()
                                    val serverResponse =
                                        gson.fromJson<BaseResponseNew<ApplicationProcessQueAns>>(
                                            decryptedJobs,
                                            type
                                        )
                                    // On success the original HTTP status, such as 200 or 201, is
                                    // kept in the result together with the parsed body.
                                    ApiResult.SuccessResult(response.code(), serverResponse)
                                }
                            }
                        } ?: run {
                            DataLakeLogger.logScreenError(
                                context = context,
                                exceptionMessage = "909099 - Received null body",
                                request = "",
                                screenName = str_url,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                message = repository.genericErrorMessageFor(909099)
                            )
                        }
                    }

                    // The 503 handling matches the certificate branch: the server error body is
                    // used if it can be read, the repository texts otherwise, and there is no
                    // DataLakeLogger call.
                    response.code() == 503 -> {
                        if (response.errorBody() == null) {
                            ApiResult.ErrorResult(
                                response.code(),
                                repository.errorMessageFor(response.code()),
                                message = repository.genericErrorMessageFor(response.code())
                            )
                        } else try {
                            val data =
                                GsonBuilder().setLenient().create().fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                            ApiResult.ErrorResult(response.code(), data.statusDes, message = data.statusMsg)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            val responseCode: Int = response.code()
                            ApiResult.ErrorResult(
                                responseCode,
                                repository.errorMessageFor(
                                    responseCode
                                ),
                                message = repository.genericErrorMessageFor(responseCode)
                            )
                        }
                    }

                    else -> {
                        val responseCode: Int = response.code()
                        DataLakeLogger.logScreenError(
                            context = context,
                            exceptionMessage = "$responseCode - ${repository.errorMessageFor(responseCode)}",
                            request = "",
                            screenName = str_url,
                            null
                        )
                        ApiResult.ErrorResult(
                            responseCode,
                            repository.errorMessageFor(responseCode),
                            message = repository.genericErrorMessageFor(responseCode)
                        )
                    }
                }

            } catch (e: CancellationException) {
                // Cancellation is mapped the same way as in the certificate branch and is caught
                // before the general catch.
                ApiResult.ErrorResult(
                    9999,
                    context.getString(R.string.network_default_err),
                    message = context.getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                // Exceptions go to DataLakeLogger.logException only when the path contains neither
                // data-lake send path. A failure on a data-lake upload endpoint is printed and
                // logged at debug level only.
                if (!str_url.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    && !str_url.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(
                        context = context,
                        ex = e,
                    )
                }
                // Return error result from the exception
                val errorMsg =
                    if (e is IOException)
                        context.getString(R.string.network_default_err)
                    else
                        context.getString(R.string.our_engineers_look_err)
                ApiResult.ErrorResult(
                    9999, errorMsg, message = context.getString(R.string.looks_like_prb)
                )
            }
        }
    }
    // Exactly one value is emitted per call, after a branch has produced it; nothing, such as a
    // loading state, is emitted earlier.
    emit(result)
}
