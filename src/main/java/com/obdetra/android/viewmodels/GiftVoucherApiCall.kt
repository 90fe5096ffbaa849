/*
 * Sends one request to an endpoint and turns every outcome into an ApiResult for a gift voucher
 * response. apiCall picks the transport by endpoint: plain JSON replies go through jsonResult,
 * encrypted posts go through encryptedResult, and caught exceptions go through jsonCallFailed or
 * encryptedCallFailed, which share exceptionResult. Each failure path builds an ErrorResult with a
 * code, a description and a message. These texts come from the repository's lookups for the code,
 * from string resources, or from a 503 error body, and many of the paths also log to the data
 * lake.
 */
package com.obdetra.android.viewmodels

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
import com.obdetra.android.models.responses.GiftVoucherResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import repository.ApiRepository
import app.context.AppContextHolder
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The type of data must match the branch: a String for the lookup endpoints, and a BaseRequest for
 * the encrypted ones. Any other type throws ClassCastException inside the try and ends as the
 * generic non-network error. Each branch catches Exception and returns an ErrorResult instead of
 * throwing.
 */
suspend fun apiCall(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    data: Any,
): ApiResult<BaseResponseNew<GiftVoucherResponse>> {
    val endPath = endpoint.endPath

    return when (endpoint) {
        // The city/state lookup sends data as a raw string and parses the JSON reply directly,
        // with no encryption.
        ApiEndpoint.FETCH_CITY_STATE -> {
            try {
                val response = repository.apiService.fetchCityState(
                    endpoint,
                    data as String,
                )
                jsonResult(response, endPath, repository)
            } catch (exception: Exception) {
                jsonCallFailed(exception, endPath)
            }
        }

        // These external lookups share one service method and the same plain JSON handling.
        ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
        ApiEndpoint.GOOGLE_PLACE_API,
        ApiEndpoint.GOOGLE_GEOCODER_API -> {
            try {
                val response = repository.apiService.fetchExternal(endpoint, data as String)
                jsonResult(response, endPath, repository)
            } catch (exception: Exception) {
                jsonCallFailed(exception, endPath)
            }
        }

        // The certificate request has no per-call key. Both the request and the reply use
        // AesCipher with a null key, and no key header is sent.
        ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
            try {
                // apply rewrites the caller's request object in place, so its data field holds the
                // encrypted payload after the call.
                val baseDataRequest = (data as BaseRequest).apply {
                    this.data = AesCipher.encrypt(this.data, null)
                }
                val response = repository.apiService.postEncrypted(endpoint, baseDataRequest, null)
                encryptedResult(response, endPath, repository, null, true)
            } catch (exception: CancellationException) {
                cancelledResult()
            } catch (exception: Exception) {
                encryptedCallFailed(exception, endPath)
            }
        }

        else -> {
            // A fresh key is made for each call. The payload is encrypted with it, the key itself
            // is sent RSA-encrypted in the header, and encryptedResult uses the same key to
            // decrypt the reply.
            val randomKey = CryptoHelper.randomString()
            try {
                val baseDataRequest = (data as BaseRequest).apply {
                    this.data = CryptoHelper.encryptAes(this.data, randomKey)
                }
                val service = repository.apiService
                val encryptedHeader = AesCipher.encryptKeyWithRsa(randomKey)
                val response = service.postEncrypted(
                    endpoint,
                    baseDataRequest,
                    encryptedHeader,
                )
                encryptedResult(response, endPath, repository, randomKey, true)
            } catch (exception: CancellationException) {
                cancelledResult()
            } catch (exception: Exception) {
                encryptedCallFailed(exception, endPath)
            }
        }
    }
}

/**
 * Prints and logs the exception, then maps it through exceptionResult. It differs from
 * encryptedCallFailed only in the order of the two log calls.
 */
private fun jsonCallFailed(
    exception: Exception,
    endPath: String,
): ApiResult<BaseResponseNew<GiftVoucherResponse>> {
    exception.printStackTrace()

    // failures of the data lake calls themselves are not reported to the data lake
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath,
        )
    ) {
        DataLakeLogger.logException(
            AppContextHolder.getAppContext(),
            exception,
        )
    }

    AppLogger.logDebug(message = "inside exception")

    return exceptionResult(exception)
}

private fun encryptedCallFailed(
    exception: Exception,
    endPath: String,
): ApiResult<BaseResponseNew<GiftVoucherResponse>> {
    exception.printStackTrace()

    AppLogger.logDebug(message = "inside exception")

    // failures of the data lake calls themselves are not reported to the data lake
    if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
            ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath,
        )
    ) {
        DataLakeLogger.logException(
            AppContextHolder.getAppContext(),
            exception,
        )
    }

    return exceptionResult(exception)
}

/**
 * Both cases use code 9999 and the same message. An IOException gets the network text as its
 * description, and anything else gets the engineers text. For example, a ClassCastException from a
 * wrong data type lands in the second case.
 */
private fun exceptionResult(
    exception: Exception,
): ApiResult<BaseResponseNew<GiftVoucherResponse>> {
    return if (exception is IOException) {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getAppContext().getString(R.string.network_default_err),
            message = AppContextHolder.getAppContext()
                .getString(R.string.looks_like_prb),
        )
    } else {
        ApiResult.ErrorResult(
            9999,
            AppContextHolder.getAppContext()
                .getString(R.string.our_engineers_look_err), message = AppContextHolder.getAppContext()
                .getString(R.string.looks_like_prb),
        )
    }
}

/**
 * Gives the same result as an IOException in exceptionResult, but nothing is printed or logged.
 */
private fun cancelledResult(): ApiResult<BaseResponseNew<GiftVoucherResponse>> {
    return ApiResult.ErrorResult(
        9999,
        AppContextHolder.getAppContext().getString(R.string.network_default_err),
        message = AppContextHolder.getAppContext()
            .getString(R.string.looks_like_prb),
    )
}

/**
 * Turns a plain JSON reply into a result. A successful (2xx) response with a body is parsed by a
 * lenient Gson into the gift voucher type and keeps the HTTP code. A missing body or a non-2xx
 * code becomes an ErrorResult whose texts come from the repository for that code, and it is logged
 * as a screen error under the endpoint path.
 */
private fun jsonResult(
    response: Response<JsonElement>,
    endPath: String,
    repository: ApiRepository,
): ApiResult<BaseResponseNew<GiftVoucherResponse>> {
    return if (response.isSuccessful) {
        val baseResponseBody: JsonElement? = response.body()
        if (baseResponseBody != null) {
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, which Gson
            // needs to build the nested types.
            val type =
                object : TypeToken<BaseResponseNew<GiftVoucherResponse>>() {}.type
            val data = GsonBuilder().setLenient()
                .create()
                .fromJson<BaseResponseNew<GiftVoucherResponse>>(baseResponseBody, type)
            AppLogger.logDebug(message = "data === before return $data")
            ApiResult.SuccessResult(response.code(), data)
        } else {
            // null body error
            val statusCode = 909099
            // The repository texts are looked up for this fixed code, just as they are for any
            // HTTP code.
            val statusDes = repository.errorMessageFor(statusCode)
            val statusMsg = repository.genericErrorMessageFor(statusCode)

            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "$statusCode - Received null body",
                "",
                endPath,
                null,
            )
            ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
        }
    } else {
        // unsuccessful error
        val statusCode = response.code()
        val statusDes = repository.errorMessageFor(statusCode)
        val statusMsg = repository.genericErrorMessageFor(statusCode)

        DataLakeLogger.logScreenError(
            AppContextHolder.getAppContext(),
            "$statusCode - $statusDes",
            "",
            endPath,
            null,
        )
        ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
    }
}

/**
 * Decodes an encrypted reply and maps it like jsonResult, with extra cases. A decrypted text that
 * is empty or exactly "{}" yields code 909090, and a 503 reads its texts from the error body.
 * randomKey must be the key used for the request, while the certificate endpoint decrypts with a
 * null key instead. With isBase64 false, the response field is parsed as it is.
 */
private fun encryptedResult(
    response: Response<EncryptedResponse>,
    endPath: String,
    repository: ApiRepository,
    randomKey: String? = null,
    isBase64: Boolean = false,
): ApiResult<BaseResponseNew<GiftVoucherResponse>> {
    return if (response.isSuccessful) {
        val baseResponseBody: EncryptedResponse? = response.body()
        if (baseResponseBody != null) {
            var decryptedDataAes =
                if (isBase64) {
                    // The choice is made by path, so the certificate reply is the only one
                    // decrypted without the per-call key.
                    val isCertificate = (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                    if (isCertificate) {
                        AesCipher.decrypt(baseResponseBody.response, null)
                    } else {
                        AesCipher.decryptPrefixedIv(baseResponseBody.response, randomKey)
                    }
                } else {
                    baseResponseBody.response
                }
            AppLogger.logDebug(message = "data === $decryptedDataAes")
            // The two empty cases share a code but log different messages, so the data lake
            // entries tell them apart.
            if (decryptedDataAes != "{}") {
                if (decryptedDataAes.isNotEmpty()) {
                    val type =
                        object : TypeToken<BaseResponseNew<GiftVoucherResponse>>() {}.type
                    val data = GsonBuilder().setLenient()
                        .create()
                        .fromJson<BaseResponseNew<GiftVoucherResponse>>(decryptedDataAes, type)

                    // Decryption or Gson failures in this branch are not caught locally. They
                    // reach the catch in apiCall and become generic errors.
                    ApiResult.SuccessResult(response.code(), data)
                } else {
                    // empty body
                    val statusCode = 909090
                    val statusDes = repository.errorMessageFor(statusCode)
                    val statusMsg = repository.genericErrorMessageFor(statusCode)

                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "$statusCode - Received Empty body",
                        "",
                        endPath,
                        null,
                    )

                    ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
                }
            } else {
                // empty body ({}) error
                val statusCode = 909090
                val statusDes = repository.errorMessageFor(statusCode)
                val statusMsg = repository.genericErrorMessageFor(statusCode)

                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(),
                    "$statusCode - Received Empty {} body",
                    "",
                    endPath,
                    null,
                )
                ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
            }
        } else {
            // null body error
            val statusCode = 909099
            val statusDes = repository.errorMessageFor(statusCode)
            val statusMsg = repository.genericErrorMessageFor(statusCode)

            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "$statusCode - Received null body",
                "",
                endPath,
                null,
            )
            ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
        }
    } else {
        // unsuccessful error
        val statusCode = response.code()
        // A 503 is not logged to the data lake in either of its branches.
        if (statusCode != 503) {
            // status code is not 503
            val statusDes = repository.errorMessageFor(statusCode)
            val statusMsg = repository.genericErrorMessageFor(statusCode)

            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "$statusCode - $statusDes",
                "",
                endPath,
                null,
            )
            ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
        } else {
            // on 503 the error body, when present, carries the status texts
            if (response.errorBody() == null) {
                val statusDes = repository.errorMessageFor(statusCode)
                val statusMsg = repository.genericErrorMessageFor(statusCode)

                ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
            } else {
                try {
                    // A malformed error body, or one that parses to null, throws when its fields
                    // are read and lands in the catch below, which uses the repository texts.
                    // string() consumes the body stream, so it can be read only once.
                    val responseBody =
                        GsonBuilder().setLenient().create().fromJson<HttpErrorResponse>(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java,
                        )
                    // The server's statusMsg goes in as the message, which the collector shows as
                    // the acknowledgement title.
                    ApiResult.ErrorResult(
                        statusCode,
                        responseBody.statusDes,
                        message = responseBody.statusMsg,
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    val statusDes = repository.errorMessageFor(statusCode)
                    val statusMsg = repository.genericErrorMessageFor(statusCode)
                    ApiResult.ErrorResult(statusCode, statusDes, message = statusMsg)
                }
            }
        }
    }
}
