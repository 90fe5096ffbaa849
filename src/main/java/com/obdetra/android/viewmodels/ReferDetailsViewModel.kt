/*
 * Loads the referral details for the screen, and separately fires a spin-allocation request.
 * getRefererDetails raises the loading LiveData and builds a new request. It then runs a one-value
 * flow on the IO dispatcher that sends the request and decrypts and parses the reply, or turns any
 * failure into an ApiResult error. ReferralDetailsCollector receives that value on the ViewModel
 * scope, stores referralDetails and lowers loading. The request object is encrypted in place, so
 * it is built anew on each call. allocateSpin runs on its own on GlobalScope, and nothing reads
 * its reply.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.ReferralDetails
import com.obdetra.android.models.responses.ReferralMainDetailsResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * repository supplies apiService plus the errorMessageFor and genericErrorMessageFor lookups that
 * every error result below uses; application is handed to AndroidViewModel.
 */
class ReferDetailsViewModel(private val repository: ApiRepository, private val application: FibeApplication
) : AndroidViewModel(application) {
    /**
     * Holds null until the first fetch, true while a fetch is in flight, and false once
     * ReferralDetailsCollector handles its result, whether that result is an error or a success.
     */
    internal val loading = MutableLiveData<Boolean>(null)
    /**
     * ReferralDetailsCollector sets this only on a success whose envelope statusCode is 200 and
     * whose body is non-null. Any other result leaves the previous value in place, so a failed
     * refresh keeps the last details shown.
     */
    var referralDetails: ReferralDetails? = null
    /**
     * Fire-and-forget call to ALLOCATE_SPIN. It runs on GlobalScope, so clearing this ViewModel
     * does not cancel it. The value callApi returns is discarded, so callers get no result and
     * loading is not touched.
     */
    fun allocateSpin(){
        GlobalScope.launch(Dispatchers.IO) {
            // A new BaseRequest with a default BaseDataRequest as its data; the call takes no
            // input from the caller.
            val baseRequestHeaders = BaseRequest()
            baseRequestHeaders.data = BaseDataRequest()
            // The type argument Any means the reply is not parsed into a model here.
            repository.callApi<Any>(ApiEndpoint.ALLOCATE_SPIN, baseRequestHeaders)
        }
    }
    /**
     * Same as getRefererDetails; it returns as soon as the coroutine is launched, not when the
     * data arrives.
     */
    fun fetchReferralDetails() = getRefererDetails()

    /**
     * Returns at once; the outcome arrives later through loading and referralDetails. Calling it
     * again while a fetch is in flight starts a second, independent request, and each request sets
     * loading to false when its own result is handled.
     */
    fun getRefererDetails() {
        // viewModelScope runs on the main thread, so the LiveData writes here and in the collector
        // can use .value directly; the scope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Raised before any network work starts; ReferralDetailsCollector lowers it again for
            // both error and success results.
            loading.value = true
            // Built new on every call because the encrypting branches overwrite its data field
            // with ciphertext. Reusing one instance would encrypt already-encrypted data on the
            // next call.
            val baseRequestHeaders = BaseRequest()
            baseRequestHeaders.data = BaseDataRequest()
            // The endpoint decides both the branch taken in the when below and the path handed to
            // the service method.
            val endpoint = ApiEndpoint.GET_REFER_DETAILS
            val apiRepository = repository
            // body is the same object as baseRequestHeaders, typed as Any so that each branch
            // casts it to the type its service method takes.
            val body: Any = baseRequestHeaders
            // A cold flow that emits one ApiResult. flowOn(Dispatchers.IO) moves this block,
            // including encryption, the HTTP call and JSON parsing, off the main thread, while the
            // collect call below stays on the ViewModel's main-thread scope.
            val delay = flow<ApiResult<BaseResponseNew<ReferralMainDetailsResponse>>> {
                // The path string is used only in log messages and in the path comparisons below;
                // endpoint itself picks the branch and is passed to the service.
                val endPoint = endpoint.endPath
                // Declared without a value, so Kotlin makes every branch, including each catch
                // clause, assign it before the single emit at the end.
                var emitMsg: ApiResult<BaseResponseNew<ReferralMainDetailsResponse>>
                // endpoint is fixed to GET_REFER_DETAILS, which none of the named branches lists,
                // so this request goes through the else branch.
                when (endpoint) {
                    // Certificate request: the payload is encrypted by AesCipher with a null key,
                    // no RSA-wrapped key is sent, and the reply is decrypted the same way.
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                        try {
                            (body as BaseRequest).data = AesCipher.encrypt(body.data, null)
                            // run makes the response the receiver, so isSuccessful, body(), code()
                            // and errorBody() below all refer to it. The last expression of the
                            // if/else chain becomes emitMsg.
                            emitMsg = apiRepository.apiService.postEncrypted(endpoint, body as BaseRequest,null).run {
                                // Only a successful response is decrypted; failures are split
                                // below by whether the status is 503.
                                if (isSuccessful) {
                                    if (body() != null) {
                                        // The envelope's response field holds the ciphertext; it
                                        // decrypts to the JSON text that is parsed into
                                        // BaseResponseNew below.
                                        val data=AesCipher.decrypt(body()!!.response,null);
                                        AppLogger.logDebug("data === ${data}")
                                        // Two empty cases become errors with the same code,
                                        // 909090, but different log text: the literal "{}" and a
                                        // zero-length string. Anything else, even whitespace, goes
                                        // on to parsing.
                                        if(data=="{}"){
                                            DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "", endPoint, null)
                                            ApiResult.ErrorResult(
                                                909090,
                                                apiRepository.errorMessageFor(909090),
                                                null,
                                                apiRepository.genericErrorMessageFor(909090)
                                            )
                                        } else if (data.isEmpty()) {
                                            DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty body", "", endPoint, null)
                                            ApiResult.ErrorResult(
                                                909090,
                                                apiRepository.errorMessageFor(909090),
                                                null,
                                                apiRepository.genericErrorMessageFor(909090)
                                            )
                                        }else {
                                            // The anonymous TypeToken subclass keeps the generic
                                            // argument ReferralMainDetailsResponse at run time, so
                                            // Gson builds the nested body type instead of plain
                                            // maps.
                                            val type = object : TypeToken<BaseResponseNew<ReferralMainDetailsResponse>>() {}.type
                                            // Lenient mode accepts JSON that strict Gson rejects.
                                            // A payload that still cannot be parsed throws here
                                            // and reaches the Exception clause below as a 9999
                                            // non-network error.
                                            val modelResult: BaseResponseNew<ReferralMainDetailsResponse> =
                                                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<ReferralMainDetailsResponse>>(data, type)
                                            // The result carries the HTTP code, not the statusCode
                                            // inside the envelope. ReferralDetailsCollector checks
                                            // the envelope field, so HTTP 200 carrying statusCode
                                            // 500 still stores nothing.
                                            ApiResult.SuccessResult(code(), modelResult);
                                        }
                                    } else {
                                        // 909099 marks a successful status with no body at all;
                                        // unlike the 503 paths below, it is reported to the data
                                        // lake.
                                        DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPoint, null)
                                        ApiResult.ErrorResult(
                                            909099,
                                            apiRepository.errorMessageFor(909099),
                                            null,
                                            apiRepository.genericErrorMessageFor(909099)
                                        )
                                    }
                                } else if (code() != 503) {
                                    // Any failed status other than 503 is handled here. For
                                    // example, 404 is logged as "404 - " plus the repository
                                    // message and returned with the repository texts for 404.
                                    DataLakeLogger.logScreenError(AppContextHolder.context, "${code()} - ${apiRepository.errorMessageFor(code())}", "", endPoint, null)
                                    ApiResult.ErrorResult(
                                        code(),
                                        apiRepository.errorMessageFor(code()),
                                        null,
                                        apiRepository.genericErrorMessageFor(code())
                                    )
                                } else if (errorBody() == null) {
                                    // A 503 with no error body falls back to the repository texts
                                    // and, unlike other failed statuses, is not reported to the
                                    // data lake.
                                    ApiResult.ErrorResult(
                                        code(),
                                        apiRepository.errorMessageFor(code()),
                                        null,
                                        apiRepository.genericErrorMessageFor(code())
                                    )
                                } else {
                                    // Service unavailable: use the server's own error details when they can be read
                                    try {
                                        // The parsed statusDes becomes the error message and
                                        // statusMsg the generic message; errorBody().string()
                                        // consumes the body stream, so it is read only this once.
                                        val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create()
                                            .fromJson(errorBody()?.string(), HttpErrorResponse::class.java)
                                        ApiResult.ErrorResult(
                                            code(),
                                            errorResponse.statusDes,
                                            null,
                                            errorResponse.statusMsg
                                        )
                                    } catch (e: Exception) {
                                        // An unreadable 503 body gets the same repository texts as
                                        // the non-503 path, with no data-lake report.
                                        e.printStackTrace()
                                        ApiResult.ErrorResult(
                                            code(),
                                            apiRepository.errorMessageFor(code()),
                                            null,
                                            apiRepository.genericErrorMessageFor(code())
                                        )
                                    }
                                }
                            }
                        } catch (e: CancellationException) {
                            // This clause comes before the general Exception clause because
                            // CancellationException is itself an Exception and would otherwise be
                            // handled there. Cancellation becomes a 9999 error with the network
                            // text and no data-lake report.
                            emitMsg = ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.context.getString(R.string.network_default_err),
                                null,
                                AppContextHolder.context.getString(R.string.looks_like_prb)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Logs only a fixed marker, not the exception message.
                            AppLogger.logDebug("inside exception")
                            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPoint.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            ) {
                                DataLakeLogger.logException(AppContextHolder.context, e)
                            }
                            // Both outcomes use code 9999 and the looks_like_prb generic text;
                            // only the message differs. An IOException, such as a timeout, gets
                            // network_default_err, and any other exception, such as a Gson parse
                            // failure, gets our_engineers_look_err.
                            val res: ApiResult.ErrorResult<Nothing> = if (e is IOException) {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            } else {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            }

                            emitMsg = res
                        }
                    } ApiEndpoint.FETCH_CITY_STATE -> {
                        // Unencrypted call: the response body goes straight to Gson with no
                        // decryption and no empty "{}" or "" checks.
                        try {
                            emitMsg = apiRepository.apiService.fetchCityState(endpoint, body as String).run {
                                if (isSuccessful) {
                                    if (body() != null) {
                                        val type = object : TypeToken<BaseResponseNew<ReferralMainDetailsResponse>>() {}.type
                                        val modelResult: BaseResponseNew<ReferralMainDetailsResponse> =
                                            GsonBuilder().setLenient().create().fromJson<BaseResponseNew<ReferralMainDetailsResponse>>(body(), type)
                                        AppLogger.logDebug("data === before return ${modelResult}")
                                        ApiResult.SuccessResult(code(), modelResult);
                                    } else {
                                        DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPoint, null)
                                        ApiResult.ErrorResult(
                                            909099,
                                            apiRepository.errorMessageFor(909099),
                                            null,
                                            apiRepository.genericErrorMessageFor(909099)
                                        )
                                    }
                                } else {
                                    // Unlike the encrypted branches, every failed status here,
                                    // including 503, is logged and mapped to the repository texts;
                                    // no error body is read.
                                    DataLakeLogger.logScreenError(AppContextHolder.context, "${code()} - ${apiRepository.errorMessageFor(code())}", "", endPoint, null)
                                    ApiResult.ErrorResult(
                                        code(),
                                        apiRepository.errorMessageFor(code()),
                                        null,
                                        apiRepository.genericErrorMessageFor(code())
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // This branch has no separate CancellationException clause, so a
                            // cancelled call is handled here like any other non-IO exception and
                            // gets our_engineers_look_err.
                            e.printStackTrace()
                            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPoint.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            ) {
                                DataLakeLogger.logException(AppContextHolder.context, e)
                            }
                            AppLogger.logDebug("inside exception")
                            val res: ApiResult.ErrorResult<Nothing> = if (e is IOException) {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            } else {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            }

                            emitMsg = res
                        }
                    }
                    // These three endpoints share one fetchExternal call and handle the reply
                    // exactly as FETCH_CITY_STATE does.
                    ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                        try {
                            emitMsg = apiRepository.apiService.fetchExternal(endpoint, body as String).run {
                                if (isSuccessful) {
                                    if (body() != null) {
                                        val type = object : TypeToken<BaseResponseNew<ReferralMainDetailsResponse>>() {}.type
                                        val modelResult: BaseResponseNew<ReferralMainDetailsResponse> =
                                            GsonBuilder().setLenient().create().fromJson<BaseResponseNew<ReferralMainDetailsResponse>>(body(), type)
                                        AppLogger.logDebug("data === before return ${modelResult}")
                                        ApiResult.SuccessResult(code(), modelResult);
                                    } else {
                                        DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPoint, null)
                                        ApiResult.ErrorResult(
                                            909099,
                                            apiRepository.errorMessageFor(909099),
                                            null,
                                            apiRepository.genericErrorMessageFor(909099)
                                        )
                                    }
                                } else {
                                    // As above, 503 gets no special treatment in this branch.
                                    DataLakeLogger.logScreenError(AppContextHolder.context, "${code()} - ${apiRepository.errorMessageFor(code())}", "", endPoint, null)
                                    ApiResult.ErrorResult(
                                        code(),
                                        apiRepository.errorMessageFor(code()),
                                        null,
                                        apiRepository.genericErrorMessageFor(code())
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Cancellation also lands in this clause, because no separate clause
                            // for it exists here.
                            e.printStackTrace()
                            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPoint.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            ) {
                                DataLakeLogger.logException(AppContextHolder.context, e)
                            }
                            AppLogger.logDebug("inside exception")
                            val res: ApiResult.ErrorResult<Nothing> = if (e is IOException) {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            } else {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            }

                            emitMsg = res
                        }
                    }
                    else -> {
                        // Each request is encrypted with a fresh random key, sent RSA-encrypted alongside it
                        val key = CryptoHelper.randomString()
                        // encryptAes replaces the request's data with ciphertext in place, so
                        // after this line baseRequestHeaders no longer holds plain data.
                        try {
                            (body as BaseRequest).data = CryptoHelper.encryptAes((body as BaseRequest).data, key)
                            // Only the RSA-wrapped form of the key travels with the request; the
                            // plain key stays in this block and is used again to decrypt the
                            // reply.
                            val finalKey = AesCipher.encryptKeyWithRsa(key)
                            emitMsg =  apiRepository.apiService.postEncrypted(endpoint, body as BaseRequest,finalKey).run {
                                if (isSuccessful) {
                                    if (body() != null) {
                                        // A GET_PUBLIC_CERTIFICATE path is decrypted without the
                                        // random key, as in the certificate branch; every other
                                        // path, including this referral request, is decrypted with
                                        // this request's key.
                                        val data = if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                            AesCipher.decrypt(body()!!.response, null)
                                        } else {
                                            AesCipher.decryptPrefixedIv(body()!!.response, key)
                                        }
                                        AppLogger.logDebug("data === ${data}")
                                        // Same empty checks as the certificate branch: "{}" and ""
                                        // both give 909090, each with its own log text.
                                        if(data=="{}"){
                                            DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty {} body", "", endPoint, null)
                                            ApiResult.ErrorResult(
                                                909090,
                                                apiRepository.errorMessageFor(909090),
                                                null,
                                                apiRepository.genericErrorMessageFor(909090)
                                            )
                                        } else if (data.isEmpty()) {
                                            DataLakeLogger.logScreenError(AppContextHolder.context, "909090 - Received Empty body", "", endPoint, null)
                                            ApiResult.ErrorResult(
                                                909090,
                                                apiRepository.errorMessageFor(909090),
                                                null,
                                                apiRepository.genericErrorMessageFor(909090)
                                            )
                                        }else {
                                            val type = object : TypeToken<BaseResponseNew<ReferralMainDetailsResponse>>() {}.type
                                            val modelResult: BaseResponseNew<ReferralMainDetailsResponse> =
                                                GsonBuilder().setLenient().create().fromJson<BaseResponseNew<ReferralMainDetailsResponse>>(data, type)
                                            // The code is the HTTP status. For example, HTTP 200
                                            // carrying an envelope statusCode of 401 is a
                                            // SuccessResult here, and ReferralDetailsCollector
                                            // then leaves referralDetails unchanged.
                                            ApiResult.SuccessResult(code(), modelResult);
                                        }
                                    } else {
                                        // Successful status but no body at all: code 909099,
                                        // reported to the data lake.
                                        DataLakeLogger.logScreenError(AppContextHolder.context, "909099 - Received null body", "", endPoint, null)
                                        ApiResult.ErrorResult(
                                            909099,
                                            apiRepository.errorMessageFor(909099),
                                            null,
                                            apiRepository.genericErrorMessageFor(909099)
                                        )
                                    }
                                } else if (code() != 503) {
                                    // Failed statuses other than 503 are reported with their code
                                    // and message, then mapped to the repository texts.
                                    DataLakeLogger.logScreenError(AppContextHolder.context, "${code()} - ${apiRepository.errorMessageFor(code())}", "", endPoint, null)
                                    ApiResult.ErrorResult(
                                        code(),
                                        apiRepository.errorMessageFor(code()),
                                        null,
                                        apiRepository.genericErrorMessageFor(code())
                                    )
                                } else if (errorBody() == null) {
                                    // 503 without an error body: repository texts, with no
                                    // data-lake report.
                                    ApiResult.ErrorResult(
                                        code(),
                                        apiRepository.errorMessageFor(code()),
                                        null,
                                        apiRepository.genericErrorMessageFor(code())
                                    )
                                } else {
                                    // Service unavailable: use the server's own error details when they can be read
                                    try {
                                        val errorResponse: HttpErrorResponse = GsonBuilder().setLenient().create()
                                            .fromJson(errorBody()?.string(), HttpErrorResponse::class.java)
                                        ApiResult.ErrorResult(
                                            code(),
                                            errorResponse.statusDes,
                                            null,
                                            errorResponse.statusMsg
                                        )
                                    } catch (e: Exception) {
                                        // If the 503 error body cannot be parsed, the repository
                                        // texts are used instead.
                                        e.printStackTrace()
                                        ApiResult.ErrorResult(
                                            code(),
                                            apiRepository.errorMessageFor(code()),
                                            null,
                                            apiRepository.genericErrorMessageFor(code())
                                        )
                                    }
                                }
                            }
                        } catch (e: CancellationException) {
                            // Same cancellation handling as in the certificate branch: 9999 with
                            // the network text and no data-lake report.
                            emitMsg = ApiResult.ErrorResult(
                                9999,
                                AppContextHolder.context.getString(R.string.network_default_err),
                                null,
                                AppContextHolder.context.getString(R.string.looks_like_prb)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.logDebug("inside exception")
                            if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPoint.contains(
                                    ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
                                )
                            ) {
                                DataLakeLogger.logException(AppContextHolder.context, e)
                            }
                            // For example, a timeout is an IOException and gets
                            // network_default_err, while a malformed decrypted payload fails in
                            // Gson and gets our_engineers_look_err.
                            val res: ApiResult.ErrorResult<Nothing> = if (e is IOException) {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            } else {
                                ApiResult.ErrorResult(
                                    9999,
                                    AppContextHolder.context.getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.context.getString(R.string.looks_like_prb)
                                )
                            }

                            emitMsg = res
                        }
                    }
                }
                // The flow's single emit, sending the value built by whichever branch ran.
                emit(emitMsg);
            }.flowOn(Dispatchers.IO)
            // collect runs in viewModelScope on the main thread, so ReferralDetailsCollector can
            // set LiveData values directly; a new collector holding this ViewModel is created for
            // each call.
            delay.collect(ReferralDetailsCollector(this@ReferDetailsViewModel))
        }
    }

    /**
     * Returns the same object as the loading field, so ReferralDetailsCollector can write to it.
     */
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }


}
