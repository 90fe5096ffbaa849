/*
 * Runs one network call for the given endpoint and emits one ApiResult wrapping a
 * BaseResponseNew<VoucherList> into the flow. callApi picks the transport by endpoint. Four
 * endpoints send a String and get plain JSON, which jsonResult maps. GET_PUBLIC_CERTIFICATE sends
 * a BaseRequest encrypted with AesCipher and no session key. Every other endpoint encrypts with a
 * fresh random key and sends that key wrapped with RSA, and encryptedResult needs the same plain
 * key to decrypt the reply. Exceptions caught in these paths become 9999 error results through
 * failureResult, so the collector gets an ApiResult rather than an exception.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.VoucherList
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * data must be a String for the JSON endpoints and a BaseRequest for the rest. A wrong type throws
 * ClassCastException inside the try, and failureResult turns it into a 9999 result with the
 * engineers message, since it is not an IOException.
 */
suspend fun FlowCollector<ApiResult<BaseResponseNew<VoucherList>>>.callApi(
    endpoint: ApiEndpoint, repo: ApiRepository, data: Any?
) {
    // The end path is used both as the logging tag and by encryptedResult to recognise the
    // certificate endpoint.
    val tagPath = endpoint.getEndPath()
    val result: ApiResult<BaseResponseNew<VoucherList>> = when (endpoint) {
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                val response: Response<JsonElement> =
                    repo.apiService.fetchCityState(endpoint, data as String)
                jsonResult(
                    response,
                    repo,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    tagPath
                )
            } catch (e: Exception) {
                failureResult(e, tagPath, true)
            }
        }

        // These three endpoints share one unencrypted call; only the endpoint value passed to
        // fetchExternal differs.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val response: Response<JsonElement> =
                    repo.apiService.fetchExternal(endpoint, data as String)
                jsonResult(
                    response,
                    repo,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type,
                    tagPath
                )
            } catch (e: Exception) {
                failureResult(e, tagPath, true)
            }
        }

        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                val encryptedRequest: BaseRequest = data as BaseRequest
                // The cast does not copy, so the caller's BaseRequest object holds the ciphertext
                // in its data field after this line.
                encryptedRequest.data = AesCipher.encrypt(encryptedRequest.data, null)
                val response: Response<EncryptedResponse> =
                    repo.apiService.postEncrypted(endpoint, encryptedRequest, null)
                encryptedResult(
                    response,
                    repo,
                    tagPath,
                    null,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type
                )
            } catch (e: CancellationException) {
                // Cancellation gets the same messages that failureResult gives an IOException, but
                // nothing is printed or logged.
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.get()
                        .getString(R.string.network_default_err),
                    message = AppContextHolder.get()
                        .getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                failureResult(e, tagPath, false)
            }
        }

        else -> {
            // A new key is made for each call. It is kept outside the try so the same value
            // encrypts the request here and decrypts the reply in encryptedResult.
            val secretKey = CryptoHelper.randomString()
            try {
                val encryptedRequest: BaseRequest = data as BaseRequest
                encryptedRequest.data = CryptoHelper.encryptAes(encryptedRequest.data, secretKey)
                // Only the RSA-wrapped form of the key is sent with the request; the plain key is
                // passed on to encryptedResult.
                val keyEncrypted = AesCipher.encryptKeyWithRsa(secretKey)
                val response: Response<EncryptedResponse> =
                    repo.apiService.postEncrypted(endpoint, encryptedRequest, keyEncrypted)
                encryptedResult(
                    response,
                    repo,
                    tagPath,
                    secretKey,
                    object : TypeToken<BaseResponseNew<VoucherList>>() {}.type
                )
            } catch (e: CancellationException) {
                ApiResult.ErrorResult(
                    9999,
                    AppContextHolder.get()
                        .getString(R.string.network_default_err),
                    message = AppContextHolder.get()
                        .getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                failureResult(e, tagPath, false)
            }
        }
    }
    emit(result)
}

/**
 * Maps a plain JSON response. A success with a body is parsed into the given type. A success with
 * a null body gives code 909099. Any other HTTP status gives an error carrying that status and the
 * repository's messages for it.
 */
fun jsonResult(
    response: Response<JsonElement>, repo: ApiRepository, token: Type, tagPath: String
): ApiResult<BaseResponseNew<VoucherList>> {
    return try {
        if (response.isSuccessful) {
            // The return inside let leaves jsonResult itself, so the code below runs only when the
            // body is null.
            response.body()?.let {
                val mData: BaseResponseNew<VoucherList> =
                    GsonBuilder().setLenient().create().fromJson(it, token)
                AppLogger.logDebug(message = "data === before return $mData")
                return ApiResult.SuccessResult(response.code(), mData)
            }

            DataLakeLogger.logScreenError(
                AppContextHolder.get(),
                "909099 - Received null body",
                "",
                tagPath,
                null
            )
            ApiResult.ErrorResult(
                message = repo.genericErrorMessageFor(909099),
                code = 909099,
                description = repo.errorMessageFor(909099)
            )
        } else {
            // For example, a 404 logs "404 - " followed by the repository's text for 404, and
            // returns an ErrorResult with code 404.
            DataLakeLogger.logScreenError(
                AppContextHolder.get(),
                "${response.code().toString()} - ${repo.errorMessageFor(response.code())}",
                "",
                tagPath,
                null
            )
            ApiResult.ErrorResult(
                message = repo.genericErrorMessageFor(response.code()),
                code = response.code(),
                description = repo.errorMessageFor(response.code())
            )
        }
    } catch (e: Exception) {
        failureResult(e, tagPath, true)
    }
}

/**
 * Follows the same mapping as jsonResult for encrypted bodies, with three additions: it decrypts
 * the body, checks for empty results and treats status 503 specially.
 */
fun encryptedResult(
    response: Response<EncryptedResponse>,
    repo: ApiRepository,
    tagPath: String,
    secKey: String?,
    token: Type
): ApiResult<BaseResponseNew<VoucherList>> {
    return try {
        if (response.isSuccessful) {
            response.body()?.let {
                // The certificate reply is decrypted without a key, like its request. Every other
                // reply goes through decryptPrefixedIv with the key that encrypted the request, so
                // secKey must be that same value.
                val decData: String = if (tagPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                    AesCipher.decrypt(it.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(it.response, secKey)
                }

                AppLogger.logDebug(message = "data === $decData")

                // An empty JSON object and an empty string both give code 909090; only the logged
                // text differs. Anything else is parsed, and a parse error falls to the catch at
                // the end.
                if (decData == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.get(),
                        "909090 - Received Empty {} body",
                        "",
                        tagPath,
                        null
                    )

                    return ApiResult.ErrorResult(
                        message = repo.genericErrorMessageFor(909090),
                        code = 909090,
                        description = repo.errorMessageFor(909090)
                    )
                } else if (decData.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.get(),
                        "909090 - Received Empty body",
                        "",
                        tagPath,
                        null
                    )

                    return ApiResult.ErrorResult(
                        message = repo.genericErrorMessageFor(909090),
                        code = 909090,
                        description = repo.errorMessageFor(909090)
                    )
                } else {
                    val mData: BaseResponseNew<VoucherList> =
                        GsonBuilder().setLenient().create()
                            .fromJson(decData, token)
                    return ApiResult.SuccessResult(response.code(), mData)
                }
            }

            // This is reached only when body() is null, because every branch inside let returns.
            DataLakeLogger.logScreenError(
                AppContextHolder.get(),
                "909099 - Received null body",
                "",
                tagPath,
                null
            )
            ApiResult.ErrorResult(
                message = repo.genericErrorMessageFor(909099),
                code = 909099,
                description = repo.errorMessageFor(909099)
            )
        } else {
            // Only a 503 reads the error body for messages from the server; every other failure
            // status is logged and uses the repository's messages.
            if (response.code() != 503) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.get(),
                    "${response.code().toString()} - ${repo.errorMessageFor(response.code())}",
                    "",
                    tagPath,
                    null
                )

                ApiResult.ErrorResult(
                    message = repo.genericErrorMessageFor(response.code()),
                    code = response.code(),
                    description = repo.errorMessageFor(response.code())
                )
            } else {
                response.errorBody()?.let {
                    try {
                        // If the error body cannot be parsed as HttpErrorResponse, the exception
                        // is caught below and the repository's messages for 503 are used instead.
                        val errorResponse: HttpErrorResponse =
                            GsonBuilder().setLenient().create().fromJson(
                                response.errorBody()?.string(), HttpErrorResponse::class.java
                            )
                        ApiResult.ErrorResult(
                            message = errorResponse.statusMsg,
                            code = response.code(),
                            description = errorResponse.statusDes
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ApiResult.ErrorResult(
                            message = repo.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repo.errorMessageFor(response.code())
                        )
                    }
                } ?: run {
                    // A 503 with no error body falls back to the repository's messages, as other
                    // statuses do.
                    ApiResult.ErrorResult(
                        message = repo.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repo.errorMessageFor(response.code())
                    )
                }
            }
        }
    } catch (e: CancellationException) {
        // the caller maps cancellation to the network error result
        throw e
    } catch (e: Exception) {
        // false writes the debug line before the data lake report, the reverse of jsonResult's
        // order.
        failureResult(e, tagPath, false)
    }
}

// reportBeforeDebugLog: the plain JSON endpoints report the exception before the debug log
private fun failureResult(
    e: Exception, tagPath: String, reportBeforeDebugLog: Boolean
): ApiResult<BaseResponseNew<VoucherList>> {
    e.printStackTrace()
    if (!reportBeforeDebugLog) {
        AppLogger.logDebug(message = "inside exception")
    }
    // Exceptions whose tag contains either data lake sending end path are not reported to the data
    // lake. The check uses contains, so the end path may appear anywhere in tagPath.
    if (!tagPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath())
        && !tagPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
    ) {
        DataLakeLogger.logException(AppContextHolder.get(), e)
    }
    if (reportBeforeDebugLog) {
        AppLogger.logDebug(message = "inside exception")
    }

    // An IOException, such as a lost connection or socket timeout, gets the network message. Any
    // other exception, including cast and parse errors, gets the engineers message. Both results
    // use code 9999 and the same looks_like_prb message.
    return if (e is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.get()
                .getString(R.string.network_default_err),
            message = AppContextHolder.get()
                .getString(R.string.looks_like_prb)
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.get()
                .getString(R.string.our_engineers_look_err),
            message = AppContextHolder.get()
                .getString(R.string.looks_like_prb)
        )
    }
}
