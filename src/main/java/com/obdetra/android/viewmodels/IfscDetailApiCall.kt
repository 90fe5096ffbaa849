/*
 * Performs one API call for the given endpoint and emits its IFSCDetailResponse result once into a
 * supplied FlowCollector. fetchResult picks a path by endpoint. The plain endpoints go through
 * fetchExternal and parseJson, while the certificate endpoint and all others send an encrypted
 * BaseRequest and go through parseEncrypted. Exceptions become an ErrorResult through
 * failureResult, except cancellation on the encrypted paths, which maps straight to a network
 * error. Each path hands Gson the type from its own TypeToken class.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.IFSCDetailResponse
import com.google.gson.GsonBuilder
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * requestData must be a String for the plain endpoints and a BaseRequest for the rest. A
 * BaseRequest has its data replaced in place, so one instance should not serve two calls.
 */
class IfscDetailApiCall(private val endpoint: ApiEndpoint,
                           private val repository: ApiRepository,
                           private val requestData: Any?) {

    suspend operator fun invoke(collector: FlowCollector<ApiResult<IFSCDetailResponse?>>) {
        collector.emit(fetchResult())
    }

    private suspend fun fetchResult(): ApiResult<IFSCDetailResponse?> =
        when (endpoint) {
            // City and state lookup here goes through fetchExternal like fetchDetails, and differs
            // only in the type token it uses.
            ApiEndpoint.FETCH_CITY_STATE -> fetchCityState()
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> fetchPublicCertificate()
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> fetchDetails()
            else -> fetchRandomEncrypted()
        }

    private suspend fun fetchCityState(): ApiResult<IFSCDetailResponse?> {
        val endPath = endpoint.endPath
        return try {
            val response = repository.apiService.fetchExternal(
                endpoint, requestData as String
            )
            // Plain paths pass true, so the exception is reported before the debug line is
            // written.
            parseJson(response, endPath, IfscDetailTypeTokenA().type)
        } catch (e: Exception) {
            failureResult(e, endPath, true)
        }
    }

    private suspend fun fetchDetails(): ApiResult<IFSCDetailResponse?> {
        val endPath = endpoint.endPath
        return try {
            val response = repository.apiService.fetchExternal(
                endpoint, requestData as String
            )

            parseJson(response, endPath, IfscDetailTypeTokenB().type)
        } catch (e: Exception) {
            failureResult(e, endPath, true)
        }
    }

    private suspend fun fetchPublicCertificate(): ApiResult<IFSCDetailResponse?> {
        val endPath = endpoint.endPath
        return try {
            val request = requestData as BaseRequest
            // The null key is matched by the endPath check in parseEncrypted, which decrypts this
            // reply without a key.
            request.data = AesCipher.encrypt(request.data, null)
            val response = repository.apiService.postEncrypted(
                endpoint, request, null
            )
            parseEncrypted(
                response, endPath, null, IfscDetailTypeTokenC().type
            )
        } catch (e: CancellationException) {
            // Cancellation is caught ahead of Exception, so it returns a network error without
            // printing or reporting.
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.network_default_err), null,
                AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        } catch (e: Exception) {
            failureResult(e, endPath)
        }
    }

    private suspend fun fetchRandomEncrypted(): ApiResult<IFSCDetailResponse?> {
        // randomKey is used three times: to encrypt the payload, RSA-wrapped as the key argument,
        // and to decrypt the reply. All three uses must see the same value.
        val randomKey = CryptoHelper.randomString()
        val endPath = endpoint.endPath
        return try {
            val request = requestData as BaseRequest
            request.data = CryptoHelper.encryptAes(request.data, randomKey)
            val encryptedKey = AesCipher.encryptKeyWithRsa(randomKey)
            val response = repository.apiService.postEncrypted(
                endpoint, request, encryptedKey
            )
            parseEncrypted(
                response, endPath, randomKey, IfscDetailTypeTokenD().type
            )
        } catch (e: CancellationException) {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.getContext().getString(R.string.network_default_err), null,
                AppContextHolder.getContext().getString(R.string.looks_like_prb)
            )
        } catch (e: Exception) {
            failureResult(e, endPath)
        }
    }

    /**
     * On a 2xx with a body, the JsonElement is decoded with the given type. A null body gives
     * 909099, and any non-2xx is logged through logScreenError with the repository messages.
     */
    private fun parseJson(
        response: Response<com.google.gson.JsonElement>,
        endPath: String,
        type: Type
    ): ApiResult<IFSCDetailResponse?> = if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val data: IFSCDetailResponse? = GsonBuilder().setLenient().create()
                .fromJson(body, type)
            AppLogger.logDebug(message = "data === before return $data")
            ApiResult.SuccessResult(response.code(), data)
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "909099 - Received null body",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(
                909099,
                repository.errorMessageFor(909099), null,
                repository.genericErrorMessageFor(909099)
            )
        }
    } else {
        val code = response.code()
        DataLakeLogger.logScreenError(
            AppContextHolder.getContext(),
            "$code - ${repository.errorMessageFor(code)}",
            "",
            endPath,
            null
        )
        ApiResult.ErrorResult(
            code,
            repository.errorMessageFor(code), null,
            repository.genericErrorMessageFor(code)
        )
    }

    /**
     * Cases are checked in order: 2xx, then 503, then every other code. On success the body is
     * decrypted first, and two empty forms are rejected before Gson sees it.
     */
    private fun parseEncrypted(
        response: Response<EncryptedResponse>, endPath: String, secretKey: String?, type: Type
    ): ApiResult<IFSCDetailResponse?> {
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val dataDecrypted: String
                // The decrypt function is chosen by endPath. For any endpoint other than the
                // certificate, secretKey must be the key that encrypted the request.
                dataDecrypted = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                    AesCipher.decrypt(body.response, null)
                } else {
                    AesCipher.decryptPrefixedIv(body.response, secretKey)
                }
                AppLogger.logDebug(message = "data === $dataDecrypted")
                // "{}" and "" both yield 909090, with different log messages. Any other text, even
                // padded with whitespace, goes to Gson.
                if (dataDecrypted == "{}") {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        909090, repository.errorMessageFor(909090), null,
                        repository.genericErrorMessageFor(909090)
                    )
                } else if (dataDecrypted.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(),
                        "909090 - Received Empty body",
                        "",
                        endPath,
                        null
                    )
                    ApiResult.ErrorResult(
                        909090, repository.errorMessageFor(909090), null,
                        repository.genericErrorMessageFor(909090)
                    )
                } else {
                    val data =
                        GsonBuilder().setLenient().create().fromJson<IFSCDetailResponse?>(
                            dataDecrypted, type
                        )
                    ApiResult.SuccessResult(response.code(), data)
                }
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "909099 - Received null body",
                    "",
                    endPath,
                    null
                )
                ApiResult.ErrorResult(
                    909099,
                    repository.errorMessageFor(909099), null,
                    repository.genericErrorMessageFor(909099)
                )
            }
        } else if (response.code() == 503) {
            // 503 is the only non-2xx case that is never logged.
            val code = response.code()
            if (response.errorBody() == null) {
                ApiResult.ErrorResult(
                    code, repository.errorMessageFor(code), null,
                    repository.genericErrorMessageFor(code)
                )
            } else {
                // With an error body, statusDes becomes the message and statusMsg the description.
                // Unparsable text throws, and so does an empty body, because Gson returns null and
                // that fails the non-null declaration. Either way the code falls back to the
                // repository messages.
                try {
                    val err: HttpErrorResponse =
                        GsonBuilder().setLenient().create().fromJson(
                            response.errorBody()?.string(),
                            HttpErrorResponse::class.java
                        )
                    ApiResult.ErrorResult(code, err.statusDes, null, err.statusMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResult.ErrorResult(
                        code,
                        repository.errorMessageFor(code), null,
                        repository.genericErrorMessageFor(code)
                    )
                }
            }
        } else {
            // Every non-2xx code other than 503 is logged together with its mapped message.
            val code = response.code()
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "$code - ${repository.errorMessageFor(code)}",
                "",
                endPath,
                null
            )
            ApiResult.ErrorResult(
                code,
                repository.errorMessageFor(code), null,
                repository.genericErrorMessageFor(code)
            )
        }
    }

    // JSON endpoints report the exception before writing the debug log, encrypted ones after it.
    private fun failureResult(
        e: Exception,
        endPath: String,
        reportBeforeDebugLog: Boolean = false
    ): ApiResult<IFSCDetailResponse?> {
        e.printStackTrace()
        if (!reportBeforeDebugLog) {
            AppLogger.logDebug(message = "inside exception")
        }
        // The exception is reported only when endPath contains neither data-lake path.
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) && !endPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
        }
        if (reportBeforeDebugLog) {
            AppLogger.logDebug(message = "inside exception")
        }
        // Every thrown failure gets code 9999 and looks_like_prb. An IOException gets
        // network_default_err, and anything else gets our_engineers_look_err.
        return if (e is IOException) ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.network_default_err), null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        ) else ApiResult.ErrorResult(
            9999,
            AppContextHolder.getContext().getString(R.string.our_engineers_look_err), null,
            AppContextHolder.getContext().getString(R.string.looks_like_prb)
        )
    }
}
