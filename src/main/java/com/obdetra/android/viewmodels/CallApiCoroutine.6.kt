/*
 * Sends one API call chosen by the endpoint and emits a single ApiResult into the flow collector,
 * turning every response and caught exception into either a SuccessResult holding a parsed
 * BaseResponseNew or an ErrorResult with a code, a description and a message. Three lookup
 * endpoints and FETCH_CITY_STATE send a raw string and parse the returned JsonElement directly.
 * GET_PUBLIC_CERTIFICATE and every other endpoint go through an encrypted envelope: the request's
 * data field is replaced by ciphertext before posting, and the EncryptedResponse payload is
 * decrypted before it is parsed. Non-success codes and null or empty bodies are reported through
 * DataLakeLogger.logScreenError, and the error texts come from the repository or from string
 * resources.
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
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The expected type of request depends on the branch: a String for the lookup branches and a
 * BaseRequest for all others. A wrong type or a null request fails the cast inside the try block,
 * so it is caught and becomes a 9999 error with the our_engineers_look_err text, not a crash. For
 * BaseRequest callers, the object passed in is changed in place, because its data field is
 * overwritten with ciphertext.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<JSONObject>>>.callApi(
    apiEndpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?,
) {
    // Dispatch is on the endpoint itself, so an endpoint not listed in the first three cases falls
    // through to the per-request-key encryption in the else branch.
    when (apiEndpoint) {
        // These three endpoints share one plain, unencrypted path. The response body is expected
        // to be a JsonElement that maps straight onto BaseResponseNew.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {

            // The endpoint's path serves as the screen name in data-lake error reports and is
            // checked in the catch block before exceptions are reported.
            val qualifierPath = apiEndpoint.endPath
            // Wrapping the try/catch in run makes the whole expression yield one ApiResult. Every
            // success, error and catch branch ends in an ApiResult expression, so each path emits
            // exactly once.
            emit(run {
                try {
                    // The string request goes to the service unchanged, together with the endpoint
                    // so the service can build the target.
                    val response = repository.apiService.fetchExternal(apiEndpoint, request as String)
                    // A success status still needs a non-null body; a null body is handled as its
                    // own error case below.
                    if (response.isSuccessful()) {
                        // This is an unchecked cast, so a body of any other non-null type throws
                        // ClassCastException and ends in the generic 9999 error.
                        val element = (response.body() as JsonElement?)
                        if (element != null) {
                            // The anonymous TypeToken subclass keeps the generic argument
                            // JSONObject at runtime, which a plain class literal would lose to
                            // erasure. The lenient Gson also accepts slightly malformed JSON.
                            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(
                                element,
                                object :
                                    TypeToken<BaseResponseNew<JSONObject>>() {}
                                    .type
                            )

                            // This logs the whole parsed response at debug level, including any
                            // data it contains.
                            AppLogger.logDebug("data === before return ${data}")
                            // The HTTP status code is passed along with the data, so callers can
                            // tell different 2xx codes apart.
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            // A successful status with no body is logged under code 909099 with
                            // the endpoint path as the screen.
                            DataLakeLogger.logScreenError(AppContextHolder.context(),
                                "909099 - Received null body",
                                "",
                                qualifierPath,
                                null
                            )
                            // The description and message are looked up by the same code. For
                            // example, 909099 gives errorMessageFor(909099) and
                            // genericErrorMessageFor(909099).
                            ApiResult.ErrorResult(
                                code = 909099,
                                description = repository.errorMessageFor(
                                    909099),
                                message = repository.genericErrorMessageFor(909099))
                        }
                    } else {
                        // The logged text pairs the HTTP code with its repository message. For
                        // example, a 404 is logged as "404 - " followed by errorMessageFor(404).
                        DataLakeLogger.logScreenError(AppContextHolder.context(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            qualifierPath,
                            null
                        )
                        // The error keeps the real HTTP code, so a 500 response becomes
                        // ErrorResult(code = 500) with both texts looked up for 500.
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(
                                response.code()), message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (ex: Exception) {
                    // Exceptions from the service call, the casts and the parsing all land here.
                    ex.printStackTrace()
                    // Exceptions are reported to the data lake only when the path contains neither
                    // data-lake sending endpoint path, so failures of those sending calls are not
                    // sent back through the data lake.
                    if (!qualifierPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !qualifierPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.context(), ex)
                    }
                    AppLogger.logDebug("inside exception")
                    // An IOException gets the network-error text and any other exception gets the
                    // generic engineering text. Both use code 9999 and the same message string.
                    if (ex is IOException) {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.network_default_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    } else {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    }
                }
            })
        }
        // This branch repeats the lookup flow above, but calls fetchCityState instead of
        // fetchExternal. The success, null-body, error-code and exception handling are all the
        // same.
        ApiEndpoint.FETCH_CITY_STATE -> {

            val qualifierPath = apiEndpoint.endPath
            emit(run {
                try {
                    // As with the lookups, request must be a String; anything else is caught below
                    // as a non-IO exception.
                    val response = repository.apiService.fetchCityState(apiEndpoint, request as String)
                    if (response.isSuccessful()) {
                        val element = (response.body() as JsonElement?)
                        if (element != null) {
                            val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(
                                element,
                                object :
                                    TypeToken<BaseResponseNew<JSONObject>>() {}
                                    .type
                            )

                            AppLogger.logDebug("data === before return ${data}")
                            ApiResult.SuccessResult(response.code(), data)
                        } else {
                            DataLakeLogger.logScreenError(AppContextHolder.context(),
                                "909099 - Received null body",
                                "",
                                qualifierPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = 909099,
                                description = repository.errorMessageFor(
                                    909099),
                                message = repository.genericErrorMessageFor(909099))
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.context(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            qualifierPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(
                                response.code()), message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (ex: Exception) {
                    // Unlike the encrypted branches, this catch has no separate
                    // CancellationException case, so a cancellation here is reported to the data
                    // lake like any other exception.
                    ex.printStackTrace()
                    if (!qualifierPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !qualifierPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.context(), ex)
                    }
                    AppLogger.logDebug("inside exception")
                    if (ex is IOException) {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.network_default_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    } else {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    }
                }
            })
        }
        // The certificate call uses the encrypted envelope without a generated per-request key;
        // null is the key for encryption, for the post and for decryption.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            val qualifierPath = apiEndpoint.endPath

            emit(run {
                try {
                    // Whatever AesCipher does with a null key decides how this request and its
                    // response are enciphered.
                    val keyForRPC = null
                    (request as BaseRequest).data = AesCipher.encrypt(request.data, keyForRPC)
                    val isEncrypted = true
                    // The request now carries ciphertext in its data field. The third argument is
                    // the key value, here null.
                    val response = repository.apiService.postEncrypted(apiEndpoint, request, keyForRPC)
                    if (response.isSuccessful()) {
                        (response.body() as EncryptedResponse?)?.let {
                            // data is the decrypted payload string that is checked and then parsed
                            // below.
                            val data = if (isEncrypted) {
                                if (qualifierPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decryptPrefixedIv(it.response, keyForRPC)
                                }else{
                                    AesCipher.decryptPrefixedIv(it.response, keyForRPC)
                                }
                            } else {
                                it.response
                            }
                            // The decrypted plaintext is logged at debug level before any
                            // validation.
                            AppLogger.logDebug("data === ${data}")
                            // The literal "{}" is checked before emptiness, and both cases map to
                            // error 909090 with different log texts. So "{}" is logged as
                            // "Received Empty {} body" and "" as "Received Empty body", while "{
                            // }" with a space matches neither and goes on to parsing.
                            if(data == "{}") {
                                DataLakeLogger.logScreenError(AppContextHolder.context(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    qualifierPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(
                                        909090), message = repository.genericErrorMessageFor(909090))
                            } else if (data.isEmpty()) {
                                DataLakeLogger.logScreenError(AppContextHolder.context(),
                                    "909090 - Received Empty body",
                                    "",
                                    qualifierPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(
                                        909090), message = repository.genericErrorMessageFor(909090))
                            } else {
                                // The decrypted string, not a JsonElement, is parsed with the same
                                // TypeToken approach as the plain branches.
                                val data1 = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(
                                    data,
                                    object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                                )
                                ApiResult.SuccessResult(response.code(), data1)
                            }
                        } ?: run {
                            // The let block always yields a non-null ApiResult, so this fallback
                            // runs only when the response body itself is null.
                            DataLakeLogger.logScreenError(AppContextHolder.context(),
                                "909099 - Received null body",
                                "",
                                qualifierPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = 909099,
                                description = repository.errorMessageFor(
                                    909099),
                                message = repository.genericErrorMessageFor(909099))
                        }
                    } else if (response.code() == 503) {
                        // The 503 error body carries the message to show
                        if (response.errorBody() != null) {
                            // For 503, the error body is parsed as HttpErrorResponse and its
                            // statusDes and statusMsg are shown as the description and message.
                            // Unlike other error codes, a 503 is not sent to logScreenError.
                            try {
                                val errorResponse = GsonBuilder().setLenient().create()
                                    .fromJson<HttpErrorResponse>(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(code = response.code(),
                                    description = errorResponse.statusDes, message = errorResponse.statusMsg)
                            } catch (ex: Exception) {
                                // If the 503 body cannot be parsed, the result falls back to the
                                // repository texts for code 503.
                                ex.printStackTrace()
                                ApiResult.ErrorResult(code = response.code(), description = repository.errorMessageFor(
                                    response.code()), message = repository.genericErrorMessageFor(response.code()))
                            }
                        } else {
                            ApiResult.ErrorResult(code = response.code(), description = repository.errorMessageFor(
                                response.code()), message = repository.genericErrorMessageFor(response.code()))
                        }
                    } else {
                        DataLakeLogger.logScreenError(AppContextHolder.context(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            qualifierPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(
                                response.code()), message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (ce: CancellationException) {
                    // This catch must come before catch (Exception), because CancellationException
                    // is an Exception subclass. Cancellation therefore becomes a 9999
                    // network-style error without a stack trace or a data-lake report.
                    ApiResult.ErrorResult(9999,
                        AppContextHolder.context().getString(R.string.network_default_err),
                        message = AppContextHolder.context().getString(R.string.looks_like_prb))
                } catch (ex: Exception) {
                    // For other exceptions, the stack trace and debug line come first; then the
                    // data-lake report is filtered by path as in the plain branches.
                    ex.printStackTrace()
                    AppLogger.logDebug("inside exception")
                    if (!qualifierPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !qualifierPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        DataLakeLogger.logException(AppContextHolder.context(), ex)
                    }
                    if (ex is IOException) {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.network_default_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    } else {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    }
                }
            })
        }
        else -> {
            // A fresh random key is made once per call, before emit. The same key must encrypt the
            // request and later decrypt the response, so it has to outlive the network call.
            val requestKey = CryptoHelper.randomString()
            val qualifierPath = apiEndpoint.endPath
            emit(run {
                try {
                    (request as BaseRequest).data = CryptoHelper.encryptAes(request.data, requestKey)
                    // The per-request key travels RSA-encrypted with the call
                    val encryptedKey = AesCipher.encryptKeyWithRsa(requestKey)
                    val isEncrypted = true
                    // Only the RSA-wrapped form of the key is sent; the raw requestKey stays local
                    // for decrypting the reply.
                    val response = repository.apiService.postEncrypted(apiEndpoint, request, encryptedKey)
                    if (response.isSuccessful()) {
                        (response.body() as EncryptedResponse?)?.let {
                            val data = if (isEncrypted) {
                                if (qualifierPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                    AesCipher.decrypt(it.response, null)
                                }else{
                                    // The response payload is decrypted with the same requestKey
                                    // that encrypted this call's request, so each reply is tied to
                                    // its own request key.
                                    AesCipher.decryptPrefixedIv(it.response, requestKey)
                                }
                            } else {
                                it.response
                            }
                            AppLogger.logDebug("data === ${data}")
                            // The empty-payload checks match the certificate branch: "{}" and ""
                            // both give error 909090 with distinct log texts.
                            if(data == "{}") {
                                DataLakeLogger.logScreenError(AppContextHolder.context(),
                                    "909090 - Received Empty {} body",
                                    "",
                                    qualifierPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(
                                        909090), message = repository.genericErrorMessageFor(909090))
                            } else if (data.isEmpty()) {
                                DataLakeLogger.logScreenError(AppContextHolder.context(),
                                    "909090 - Received Empty body",
                                    "",
                                    qualifierPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909090,
                                    description = repository.errorMessageFor(
                                        909090), message = repository.genericErrorMessageFor(909090))
                            } else {
                                // The non-empty plaintext is parsed into
                                // BaseResponseNew<JSONObject>; a parse failure throws and ends in
                                // the generic 9999 error.
                                val data1 = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<JSONObject>>(
                                    data,
                                    object : TypeToken<BaseResponseNew<JSONObject>>() {}.type
                                )
                                // The success result keeps the HTTP status code next to the parsed
                                // data.
                                ApiResult.SuccessResult(response.code(), data1)
                            }
                        } ?: run {
                            // A null EncryptedResponse body on a success status is logged and
                            // mapped to 909099, the same code the plain branches use for a missing
                            // body.
                            DataLakeLogger.logScreenError(AppContextHolder.context(),
                                "909099 - Received null body",
                                "",
                                qualifierPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                code = 909099,
                                description = repository.errorMessageFor(
                                    909099),
                                message = repository.genericErrorMessageFor(909099))
                        }
                    } else if (response.code() == 503) {
                        // The 503 error body carries the message to show
                        if (response.errorBody() != null) {
                            // The errorBody stream is read once inside the parse; if that parse
                            // fails, the code returns repository texts rather than reading the
                            // body again.
                            try {
                                val errorResponse = GsonBuilder().setLenient().create()
                                    .fromJson<HttpErrorResponse>(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(code = response.code(),
                                    description = errorResponse.statusDes, message = errorResponse.statusMsg)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                ApiResult.ErrorResult(code = response.code(), description = repository.errorMessageFor(
                                    response.code()), message = repository.genericErrorMessageFor(response.code()))
                            }
                        } else {
                            ApiResult.ErrorResult(code = response.code(), description = repository.errorMessageFor(
                                response.code()), message = repository.genericErrorMessageFor(response.code()))
                        }
                    } else {
                        // All non-success codes other than 503 are logged with the endpoint path
                        // before the error result is built.
                        DataLakeLogger.logScreenError(AppContextHolder.context(),
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            qualifierPath,
                            null
                        )
                        ApiResult.ErrorResult(
                            code = response.code(),
                            description = repository.errorMessageFor(
                                response.code()), message = repository.genericErrorMessageFor(response.code())
                        )
                    }
                } catch (ce: CancellationException) {
                    // A cancelled call still emits a result, carrying the network-error text and
                    // code 9999.
                    ApiResult.ErrorResult(9999,
                        AppContextHolder.context().getString(R.string.network_default_err),
                        message = AppContextHolder.context().getString(R.string.looks_like_prb))
                } catch (ex: Exception) {
                    // Failures during key generation, encryption, RSA wrapping, the post,
                    // decryption or parsing all reach this handler.
                    ex.printStackTrace()
                    AppLogger.logDebug("inside exception")
                    if (!qualifierPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !qualifierPath.contains(
                            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                        )
                    ) {
                        // Only paths outside the two data-lake sending endpoints are reported
                        // here.
                        DataLakeLogger.logException(AppContextHolder.context(), ex)
                    }
                    // IOException is the only type that gets the network text; every other
                    // exception shows the engineering text, always with code 9999.
                    if (ex is IOException) {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.network_default_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    } else {
                        ApiResult.ErrorResult(9999,
                            AppContextHolder.context().getString(R.string.our_engineers_look_err),
                            message = AppContextHolder.context().getString(R.string.looks_like_prb))
                    }
                }
            })
        }
    }
}
