/*
 * Runs as a WorkManager coroutine job that asks the server for pending consent letters and hands
 * any returned list to CommonUtility for download. doWork switches to the IO dispatcher and calls
 * downloadConsentLetters. That method builds an empty BaseRequest and sends it through a cold
 * flow, which picks a transport by endpoint and turns each HTTP, parsing or exception outcome into
 * an ApiResult. The flow emits one result, collected in the same call; only a success with
 * statusCode 200 and a non-empty list starts downloads, and error results are dropped. The job
 * reports failure only when an exception escapes this chain.
 */
package com.obdetra.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.utilities.CommonUtility
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Besides the usual Context and WorkerParameters, the constructor takes an ApiRepository.
 * WorkManager's default factory only looks for a (Context, WorkerParameters) constructor, so a
 * factory that supplies the repository has to create this worker. The repository provides both the
 * Retrofit-style apiService used for every call and the genericErrorMessageFor and errorMessageFor
 * texts used for every error result built below.
 */
class FileDownloadWorker(
    val context: Context,
    private val repository: ApiRepository,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Sends one request, turns the outcome into a single ApiResult inside a flow, then collects
     * that result on the calling coroutine and starts downloads only on a usable success. It
     * returns Unit either way, so callers cannot tell a failed request from an empty list. Network
     * and parsing exceptions are caught inside the flow; an exception thrown while collecting
     * propagates up to doWork.
     */
    private suspend fun downloadConsentLetters() {
        // The payload starts as an empty BaseDataRequest. The encrypting branches replace data
        // with ciphertext before sending, so the object is changed in place.
        val baseRequest = BaseRequest().apply {
            data = BaseDataRequest()
        }

        // The endpoint picks which branch of the when below builds the result, and the branch
        // decides the transport, the encryption and the decryption key.
        val apiEndpoint = ApiEndpoint.DOWNLOAD_PENDING_CONSENT_LETTERS
        // Held as Any? so that each branch can cast it to the shape its transport needs: a String
        // for the plain calls, a BaseRequest for the encrypted posts.
        val requestBody: Any? = baseRequest

        // Calls the endpoint, decrypts the response where needed and emits either the parsed body or an error
        flow {
            // The when is used as an expression, so every branch, including each nested if and
            // each catch, has to end in an ApiResult. The type parameter fixes what a success
            // parses to, whatever the endpoint.
            val result: ApiResult<BaseResponseNew<ConsentLetterListResponse>> = when (apiEndpoint) {
                // Plain branch: the request goes out unencrypted, and the response body is treated
                // as a JSON string that is parsed directly, with no decryption step.
                ApiEndpoint.FETCH_CITY_STATE -> {
                    val endPath = apiEndpoint.endPath
                    // Wrapping the call in try means a thrown exception becomes a 9999 ErrorResult
                    // instead of ending the flow with an exception.
                    try {
                        val response = repository.apiService.fetchCityState(apiEndpoint, requestBody as String)
                        if (response.isSuccessful()) {
                            val body = response.body()
                            if (body != null) {
                                // The anonymous TypeToken subclass keeps the full generic type at
                                // runtime. Without it Gson would only see BaseResponseNew and
                                // would fill body with generic maps instead of
                                // ConsentLetterListResponse.
                                val type = object : TypeToken<BaseResponseNew<ConsentLetterListResponse>>() {}.type
                                // A new lenient Gson is built on every call. Lenient mode lets
                                // slightly malformed JSON through instead of throwing, and any
                                // exception that is still thrown here is caught by the catch
                                // below.
                                val data = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<ConsentLetterListResponse>>(body, type)
                                AppLogger.log(message = "data === before return $data")
                                // The result carries the real HTTP status code, for example 200 or
                                // 201, together with the parsed envelope. The envelope's own
                                // statusCode is checked later, in collect.
                                ApiResult.SuccessResult(response.code(), data)
                            } else {
                                // A successful response with no body, such as an empty 204, is
                                // logged under the fixed code 909099 and turned into an error with
                                // that code, so collect never sees a null payload.
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getAppContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            // A non-2xx response is logged with its code and the repository's text
                            // for that code. Example: a 404 is logged as "404 - " followed by
                            // errorMessageFor(404), and then returned as an ErrorResult with code
                            // 404.
                            DataLakeLogger.logApiError(
                                AppContextHolder.getAppContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                        }
                        AppLogger.log(message = "inside exception")
                        // Every exception maps to code 9999 with the same message. Only the
                        // description changes: IOException, meaning a connection or read failure,
                        // gets the network text, and anything else, such as a parse error, gets
                        // the generic engineers text.
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                // The three external lookups share one path through fetchExternal: a plain string
                // request and a JSON body parsed directly, with the same error mapping as the
                // branch above.
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                ApiEndpoint.GOOGLE_PLACE_API,
                ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val endPath = apiEndpoint.endPath
                    try {
                        // Any exception thrown by this call or by the parsing below ends in the
                        // catch at the bottom of this branch, which maps it to a 9999 result.
                        val response = repository.apiService.fetchExternal(apiEndpoint, requestBody as String)
                        if (response.isSuccessful()) {
                            val body = response.body()
                            if (body != null) {
                                // The same TypeToken pattern as above, needed here as well so that
                                // Gson builds the nested ConsentLetterListResponse objects.
                                val type = object : TypeToken<BaseResponseNew<ConsentLetterListResponse>>() {}.type
                                val data = GsonBuilder().setLenient().create()
                                    .fromJson<BaseResponseNew<ConsentLetterListResponse>>(body, type)
                                AppLogger.log(message = "data === before return $data")
                                ApiResult.SuccessResult(response.code(), data)
                            } else {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getAppContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            DataLakeLogger.logApiError(
                                AppContextHolder.getAppContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            // The result uses the HTTP code itself as its code, so a caller
                            // looking at ErrorResult can tell server codes apart from the local
                            // 909099 and 9999 codes.
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                        }
                        AppLogger.log(message = "inside exception")
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                // Certificate branch: the payload is encrypted with AesCipher and a null key, and
                // the response is decrypted the same way. No RSA-wrapped session key is sent with
                // the request.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val endPath = apiEndpoint.endPath
                    try {
                        // Setting data on this cast reference also changes baseRequest, because
                        // requestBody and baseRequest point to the same object.
                        val request = requestBody as BaseRequest
                        // The certificate request is encrypted without a session key
                        request.data = AesCipher.encrypt(request.data, null)
                        val isEncrypted = true
                        // The null third argument means no wrapped key travels with this request.
                        // The server has to handle it using only the null-key AesCipher scheme.
                        val response = repository.apiService.postEncrypted(apiEndpoint, request, null)
                        if (response.isSuccessful()) {
                            val body = response.body()
                            if (body != null) {
                                val data = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        // The response field is decrypted with the same null-key
                                        // scheme that encrypted the request. An exception thrown
                                        // while decrypting lands in the outer catch and becomes a
                                        // 9999 result.
                                        AesCipher.decrypt(body.response, null)
                                    } else {
                                        AesCipher.decrypt(body.response, null)
                                    }
                                } else {
                                    body.response
                                }
                                AppLogger.log(message = "data === $data")
                                // Two kinds of empty payload are both rejected with 909090 but
                                // logged with different texts. Example: decrypted text "{}" is
                                // logged as "Received Empty {} body", while "" falls to the next
                                // check and is logged as "Received Empty body".
                                if (data == "{}") {
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getAppContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else if (data.isEmpty()) {
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getAppContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else {
                                    // Only non-empty decrypted text that is not "{}" reaches Gson.
                                    // The same generic TypeToken is used so that body parses into
                                    // ConsentLetterListResponse.
                                    val type =
                                        object : TypeToken<BaseResponseNew<ConsentLetterListResponse>>() {}.type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<ConsentLetterListResponse>>(data, type)
                                    // The parsed envelope goes out with the HTTP code. Whether its
                                    // statusCode is 200 is checked only in collect, so a 200
                                    // response with a failing envelope still counts as a success
                                    // here.
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getAppContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // Every non-2xx code except 503 is logged and answered from the
                            // repository's message table. 503 alone goes on to look at the
                            // server's error body. Example: a 500 returns ErrorResult(code 500)
                            // with errorMessageFor(500) as its description.
                            DataLakeLogger.logApiError(
                                AppContextHolder.getAppContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else if (response.errorBody() == null) {
                            // A 503 with no error body falls back to the repository texts for 503
                            // and is not sent to DataLakeLogger.
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                // The 503 error body is parsed as HttpErrorResponse so that the
                                // server's own statusMsg and statusDes replace the repository
                                // texts. The body stream can be read only once, and if parsing
                                // throws, the inner catch falls back to the repository texts.
                                val errorResponse: HttpErrorResponse = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                                ApiResult.ErrorResult(
                                    message = errorResponse.statusMsg,
                                    code = response.code(),
                                    description = errorResponse.statusDes
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // This catch has to come before the general Exception catch, because
                        // CancellationException is a subclass of Exception and would otherwise be
                        // taken by that catch. It returns the network-style 9999 result and skips
                        // the exception logging.
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        // Unexpected failures, including decryption or JSON errors, are printed
                        // and logged, then mapped to 9999 in the same way as in the plain
                        // branches.
                        e.printStackTrace()
                        AppLogger.log(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }

                else -> {
                    // A fresh key encrypts this request and decrypts its response
                    val key = CryptoHelper.randomAlphanumeric()
                    // Default branch, used by the consent-letter request set above: each call gets
                    // its own random key, so no key is shared between requests.
                    val endPath = apiEndpoint.endPath
                    try {
                        // The data object is replaced in place with its AES ciphertext under the
                        // fresh key, which also changes baseRequest.
                        val request = requestBody as BaseRequest
                        request.data = CryptoHelper.encryptAes(request.data, key)
                        val isEncrypted = true
                        // The session key travels with the request wrapped by encryptKeyWithRsa.
                        // The server unwraps it to read the payload and uses it again for the
                        // response, which the decrypt below depends on.
                        val response = repository.apiService.postEncrypted(
                            apiEndpoint,
                            request,
                            AesCipher.encryptKeyWithRsa(key)
                        )
                        if (response.isSuccessful()) {
                            val body = response.body()
                            if (body != null) {
                                val data = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(body.response, null)
                                    } else {
                                        // Responses in this branch are decrypted with the same
                                        // per-request key through decryptPrefixedIv. If the server
                                        // used any other key or format, decryption would throw and
                                        // the outer catch would return 9999.
                                        AesCipher.decryptPrefixedIv(body.response, key)
                                    }
                                } else {
                                    body.response
                                }
                                AppLogger.log(message = "data === $data")
                                // As in the certificate branch, "{}" and "" are both rejected with
                                // 909090 before parsing, so Gson never receives an empty payload.
                                if (data == "{}") {
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getAppContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else if (data.isEmpty()) {
                                    DataLakeLogger.logApiError(
                                        AppContextHolder.getAppContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        endPath,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = repository.genericErrorMessageFor(909090),
                                        description = repository.errorMessageFor(909090)
                                    )
                                } else {
                                    val type =
                                        object : TypeToken<BaseResponseNew<ConsentLetterListResponse>>() {}.type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<BaseResponseNew<ConsentLetterListResponse>>(data, type)
                                    // A parsed envelope goes out with the HTTP code. Checking the
                                    // envelope's statusCode is left to collect.
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                DataLakeLogger.logApiError(
                                    AppContextHolder.getAppContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = repository.genericErrorMessageFor(909099),
                                    description = repository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // Non-503 failures are logged and mapped from the repository table.
                            // Example: a 401 becomes ErrorResult(code 401) carrying
                            // genericErrorMessageFor(401) as its message.
                            DataLakeLogger.logApiError(
                                AppContextHolder.getAppContext(),
                                "${response.code()} - ${repository.errorMessageFor(response.code())}",
                                "",
                                endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else if (response.errorBody() == null) {
                            ApiResult.ErrorResult(
                                message = repository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = repository.errorMessageFor(response.code())
                            )
                        } else {
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                // For a 503 with a body, the server's own texts are used. A body
                                // that fails to parse falls through to the repository texts in the
                                // catch below.
                                val errorResponse: HttpErrorResponse = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                                ApiResult.ErrorResult(
                                    message = errorResponse.statusMsg,
                                    code = response.code(),
                                    description = errorResponse.statusDes
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Placed before the general catch for the same reason as above, since
                        // CancellationException is an Exception too. Cancellation is turned into a
                        // network-style result here instead of being rethrown.
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextHolder.getAppContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                            !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                        }
                        // Code 9999 is returned in both cases. IOException picks the network
                        // description, and every other exception picks the generic one.
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getAppContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
            // The flow emits exactly one result. flowOn runs the request block on Dispatchers.IO,
            // while the collect lambda runs in the coroutine that calls collect.
            emit(result)
        }.flowOn(Dispatchers.IO).collect { networkResult ->
            when (networkResult) {
                is ApiResult.SuccessResult -> {
                    // Two levels of success are required: the HTTP call succeeded, and the
                    // envelope's own statusCode is 200. An HTTP 200 whose envelope reports another
                    // status leads to no downloads. ErrorResult values are ignored below.
                    if (networkResult.data?.statusCode == 200) {
                        // These are the files to be downloaded
                        val consentLetterList = networkResult.data.body?.consentLetterList
                        // A null body or list and an empty list both skip the download step, so
                        // the job still ends as a success with nothing fetched.
                        if (!consentLetterList.isNullOrEmpty()) {
                            // The worker's context and the non-empty list go to a new
                            // CommonUtility instance. An exception thrown there is not caught
                            // inside the flow and reaches doWork.
                            CommonUtility().downloadConsentLetters(context, consentLetterList)
                        }
                    }
                }
                is ApiResult.ErrorResult -> {}
            }
        }
    }

    /**
     * Runs the whole fetch-and-download sequence once per scheduled run and maps the outcome to a
     * WorkManager Result.
     */
    override suspend fun doWork(): Result {
        return try {
            // withContext moves the sequence off CoroutineWorker's default dispatcher onto
            // Dispatchers.IO. The request part is also moved there by flowOn.
            withContext(Dispatchers.IO) {
                downloadConsentLetters()
            }
            // Success is reported whenever no exception escapes, even when the request ended in an
            // ErrorResult. Example: a 500 from the server still ends the work as succeeded.
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // failure is returned rather than retry, so WorkManager does not schedule a backoff
            // retry for this run.
            Result.failure()
        }
    }
}
