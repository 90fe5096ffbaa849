/*
 * Fetches an NPS survey configuration and submits survey answers, exposing results to the UI as
 * LiveData. Both calls launch in viewModelScope and build a BaseRequest. A flow running on
 * Dispatchers.IO encrypts the payload with a fresh random key, posts it with the RSA-wrapped key,
 * decrypts the reply with the same key and turns every outcome into a single ApiResult. The
 * collector clears loading and updates state. A config result is published 3000 ms later through a
 * main-Looper Handler, and its pending runnable is removed when a new fetch starts or the
 * ViewModel is cleared.
 */
package com.obdetra.android.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiResult
import app.context.AppContextHolder
import repository.FibeRepository
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.AesCipher
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.NpsConfigRequest
import com.obdetra.android.models.requests.NpsRequest
import com.obdetra.android.models.requests.NpsSubmitSurveyRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.NpsConfigBody
import com.obdetra.android.models.responses.NpsJourneyDetail
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The repository supplies both the apiService used for the encrypted POST and the per-code error
 * messages used in every ErrorResult.
 */
class NpsViewModel(private val repository: FibeRepository, private val application: FibeApplication) :
    AndroidViewModel(application) {

    /**
     * Set true when either call starts and false when that call's single result is collected,
     * whether it succeeded or failed.
     */
    val loading = MutableLiveData(false)

    /**
     * Stays null until a config response arrives with statusCode 400; 3000 ms later it is posted
     * as false, and nothing else here writes it.
     */
    val retryFlag = MutableLiveData<Boolean?>(null)

    /**
     * Each fetch first posts null, then posts the body 3000 ms after a statusCode 200 reply, so
     * observers see null while a fetch is in flight and after any failed fetch.
     */
    val npsConfigData = MutableLiveData<NpsConfigBody?>(null)

    /**
     * Plain field holding the same body as npsConfigData; it is set in the same delayed runnable,
     * so it keeps the previous fetch's value until that runnable runs.
     */
    var npsConfig: NpsConfigBody? = null

    /**
     * Main-Looper handler for the delayed config publish; pendingConfigPost holds only the most
     * recently scheduled runnable so that it can be removed.
     */
    private val configHandler = Handler(Looper.getMainLooper())
    private var pendingConfigPost: Runnable? = null

    var journeyDetail: NpsJourneyDetail? = null

    private val surveyResponse = MutableLiveData<BaseResponseNew<JsonObject>?>(null)

    val submitResponse = MutableLiveData<BaseResponseNew<JsonObject>?>(null)
    /**
     * Callers may store a request here; submitNpsSurvey takes its request as a parameter and does
     * not read this field.
     */
    var submitSurveyRequest: NpsSubmitSurveyRequest? = null
    /**
     * Starts false; after each submit result it becomes the retry argument on statusCode 200 and
     * false in every other case.
     */
    var submitSuccess: Boolean? = false
    /**
     * Starts at -1 and is not changed in this class.
     */
    var selectedScore: Int = -1

    @JvmName("journeyDetailValue")
    fun getJourneyDetail(): NpsJourneyDetail? = journeyDetail
    @JvmName("npsConfigValue")
    fun getNpsConfig(): NpsConfigBody? = npsConfig
    @JvmName("submitSurveyRequestValue")
    fun getSubmitSurveyRequest(): NpsSubmitSurveyRequest? = submitSurveyRequest
    @JvmName("submitResponseLiveData")
    fun getSubmitResponse(): MutableLiveData<BaseResponseNew<JsonObject>?> = submitResponse
    @JvmName("submitSuccessValue")
    fun getSubmitSuccess(): Boolean? = submitSuccess

    /**
     * Same as callNpsConfigAPI; the returned Job lets the caller cancel or join the fetch.
     */
    fun fetchNpsConfig(npsModuleName: String): Job = callNpsConfigAPI(npsModuleName)

    /**
     * Removes a still-pending config runnable so it cannot write npsConfig or npsConfigData after
     * clearing; super.onCleared comes after this step.
     */
    override fun onCleared() {
        pendingConfigPost?.let { configHandler.removeCallbacks(it) }
        super.onCleared()
    }

    /**
     * Returns the same LiveData instance as npsConfigData, not a copy.
     */
    fun npsConfig(): MutableLiveData<NpsConfigBody?> = npsConfigData

    /**
     * Whether the user has already referred; stays null until set.
     */
    val referEarnStatus = MutableLiveData<Boolean?>(null)

    /**
     * Returns the same LiveData as the referEarnStatus property; nothing in this class posts to
     * it.
     */
    fun referEarnStatus(): MutableLiveData<Boolean?> = referEarnStatus

    /**
     * retry is passed through unchanged and only matters on a statusCode 200 reply, where it
     * becomes submitSuccess.
     */
    fun submitNpsSurvey(npsSubmitSurveyRequest: NpsSubmitSurveyRequest, retry: Boolean): Job =
        callSubmitNpsSurvey(npsSubmitSurveyRequest, retry)

    /**
     * Resets the published config, posts one encrypted request naming the module, and schedules
     * the config for publishing 3000 ms after a statusCode 200 reply; other status codes and
     * errors only clear loading.
     */
    fun callNpsConfigAPI(npsModuleName: String): Job {
        return viewModelScope.launch {
            // Drops the delayed publish left by an earlier fetch so that its result does not land
            // after the reset below; an earlier job whose reply has not yet arrived can still
            // schedule one.
            pendingConfigPost?.let { configHandler.removeCallbacks(it) }
            // postValue is used because the coroutine may not be on the main thread; observers
            // lose the old config at once.
            npsConfigData.postValue(null)
            loading.postValue(true)
            // The module name and the fixed "APP" string are wrapped in NpsConfigRequest, and that
            // in NpsRequest, to form the request data.
            val npsRequest = NpsRequest(NpsConfigRequest(npsModuleName, "APP"))
            val request = BaseRequest().apply { data = npsRequest }
            val url = ApiEndpoint.GET_NPS_CONFIG

            // A cold flow that emits exactly one ApiResult per collection: every branch and catch
            // below yields a value instead of throwing.
            val apiResultFlow = flow<ApiResult<BaseResponseNew<NpsConfigBody>>> {
                // A new key for each request; the same key is used to encrypt this request and to
                // decrypt its reply.
                val secretKey = CryptoHelper.randomAlphanumeric()
                val apiResult: ApiResult<BaseResponseNew<NpsConfigBody>> = try {
                    // Replaces the plain NpsRequest in this call's own BaseRequest with its
                    // encrypted form before sending.
                    request.data = CryptoHelper.encryptAes(request.data, secretKey)
                    // The symmetric key goes to the server only in RSA-encrypted form, as a
                    // separate argument beside the encrypted body.
                    val res = repository.apiService.postEncrypted(url, request, AesCipher.encryptKeyWithRsa(secretKey))
                    if (res.isSuccessful) {
                        val body = res.body()
                        if (body != null) {
                            // Only the public certificate endpoint is decrypted without the key;
                            // here url is GET_NPS_CONFIG, so the decryptPrefixedIv branch runs
                            // unless the two endPaths are equal.
                            val data = if (url.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(body.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(body.response, secretKey)
                            }
                            AppLogger.logDebug(
                                "data === $data"
                            )
                            // A literal "{}" and an empty string both become error code 909090;
                            // they differ only in the message sent to DataLakeLogger.
                            if ("{}" == data) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty {} body",
                                    "",
                                    url.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    null,
                                    repository.genericErrorMessageFor(909090)
                                )
                            } else if (data.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty body",
                                    "",
                                    url.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    null,
                                    repository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // The anonymous TypeToken keeps the generic argument
                                // NpsConfigBody, which would otherwise be lost to erasure; the
                                // lenient Gson accepts slightly malformed JSON.
                                val type = object : TypeToken<BaseResponseNew<NpsConfigBody>>() {}.type
                                val baseResponse: BaseResponseNew<NpsConfigBody> =
                                    GsonBuilder().setLenient().create().fromJson(data, type)

                                // Carries the HTTP code, but the collector branches on the
                                // statusCode inside the parsed body, so a 200 HTTP reply can still
                                // carry statusCode 400.
                                ApiResult.SuccessResult(
                                    res.code(),
                                    baseResponse
                                )
                            }
                        } else {
                            // A successful HTTP reply with no body becomes code 909099.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909099 - Received null body",
                                "",
                                url.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                null,
                                repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Every failed HTTP code except 503 is logged and mapped to the
                        // repository's messages; only 503 with an error body has that body parsed.
                        // For example, 404 gives ErrorResult(404, errorMessageFor(404), null,
                        // genericErrorMessageFor(404)).
                        if (res.code() != 503) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                res.code().toString() + " - " + repository.errorMessageFor(res.code()),
                                "",
                                url.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                res.code(),
                                repository.errorMessageFor(res.code()),
                                null,
                                repository.genericErrorMessageFor(res.code())
                            )
                        } else if (res.errorBody() == null) {
                            // A 503 without an error body gets the same repository messages as
                            // other codes, but it is not logged.
                            ApiResult.ErrorResult(
                                res.code(),
                                repository.errorMessageFor(res.code()),
                                null,
                                repository.genericErrorMessageFor(res.code())
                            )
                        } else {
                            // For a 503, the server's statusDes and statusMsg replace the
                            // repository messages; if parsing throws, the catch falls back to the
                            // repository messages.
                            try {
                                val errorResponse: HttpErrorResponse =
                                    GsonBuilder().setLenient().create().fromJson(res.errorBody()?.string(), HttpErrorResponse::class.java)

                                ApiResult.ErrorResult(
                                    res.code(),
                                    errorResponse.statusDes,
                                    null,
                                    errorResponse.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    res.code(),
                                    repository.errorMessageFor(res.code()),
                                    null,
                                    repository.genericErrorMessageFor(res.code())
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is turned into a 9999 result with the network message instead
                    // of being rethrown.
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    // Any other failure, such as encryption, network or JSON parsing, is printed
                    // and reported to DataLakeLogger before being mapped.
                    e.printStackTrace()
                    AppLogger.logDebug("inside exception")
                    if (!url.endPath.equals(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                        !url.endPath.equals(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(AppContextHolder.context, e)
                    }
                    // An IOException gets the network message and any other exception gets the
                    // engineers message; both use code 9999 and the same second string.
                    if (e is IOException) ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                    else ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                }
                // The single emission; flowOn makes everything above run on Dispatchers.IO while
                // collect runs in viewModelScope.
                emit(apiResult)
            }.flowOn(Dispatchers.IO)

            // Runs once per call because the flow emits once; loading is cleared before the result
            // is inspected.
            apiResultFlow.collect { apiResult ->
                loading.postValue(false)
                when (apiResult) {
                    is ApiResult.SuccessResult<BaseResponseNew<NpsConfigBody>> -> {
                        val brn = apiResult.data
                        // Only body statusCode 200 and 400 change state; any other code, a null
                        // body and every ErrorResult leave the config null after the reset at the
                        // start.
                        when (brn?.statusCode) {
                            200 -> {
                                // The config is published 3000 ms after the response arrives. This
                                // runnable goes to the main Looper and is removed when a new fetch
                                // starts or the ViewModel is cleared.
                                val post = Runnable {
                                    // If the reply arrives at time t, npsConfig and npsConfigData
                                    // both receive the body at about t + 3000 ms, unless another
                                    // fetch or onCleared removes this runnable first.
                                    npsConfig = brn?.body
                                    npsConfigData.postValue(brn?.body)
                                }
                                // Stored so that the next fetch or onCleared can remove it; it
                                // replaces any earlier reference.
                                pendingConfigPost = post
                                configHandler.postDelayed(post, 3000)
                            }

                            400 -> {
                                // This delayed post uses a separate Handler and is not stored in
                                // pendingConfigPost.
                                Handler(Looper.getMainLooper()).postDelayed({
                                        retryFlag.postValue(false)
                                },3000)
                            }
                        }
                    }

                    is ApiResult.ErrorResult<BaseResponseNew<NpsConfigBody>> -> {

                    }
                }
            }
        }
    }

    /**
     * Same encrypted request and response pipeline as callNpsConfigAPI, but it neither resets
     * earlier results nor delays publishing; the outcome goes to submitSuccess and, on statusCode
     * 200, to submitResponse.
     */
    fun callSubmitNpsSurvey(npsSubmitSurveyRequest: NpsSubmitSurveyRequest, retry: Boolean): Job {
        return viewModelScope.launch {
            loading.postValue(true)
            // Wraps the caller's request object directly; the encryption below replaces only this
            // BaseRequest's data field.
            val request = BaseRequest().apply { data = npsSubmitSurveyRequest }
            val url = ApiEndpoint.SUBMIT_NPS_SURVEY

            val apiResultFlow = flow<ApiResult<BaseResponseNew<JsonObject>>> {
                // A new key for each submit, used both to encrypt this request and to decrypt its
                // reply.
                val secretKey = CryptoHelper.randomAlphanumeric()
                val apiResult: ApiResult<BaseResponseNew<JsonObject>> = try {
                    request.data = CryptoHelper.encryptAes(request.data, secretKey)
                    val res = repository.apiService.postEncrypted(url, request, AesCipher.encryptKeyWithRsa(secretKey))
                    if (res.isSuccessful) {
                        val body = res.body()
                        if (body != null) {
                            // url is SUBMIT_NPS_SURVEY here, so the reply is decrypted with
                            // secretKey unless its endPath equals the certificate endpoint's.
                            val data = if (url.endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                AesCipher.decrypt(body.response, null)
                            } else {
                                AesCipher.decryptPrefixedIv(body.response, secretKey)
                            }
                            AppLogger.logDebug(
                                "data === $data"
                            )
                            // A "{}" reply or an empty reply maps to 909090, and a missing body
                            // maps to 909099 further down, exactly as in the config fetch.
                            if ("{}" == data) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty {} body",
                                    "",
                                    url.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    null,
                                    repository.genericErrorMessageFor(909090)
                                )
                            } else if (data.isEmpty()) {
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.context,
                                    "909090 - Received Empty body",
                                    "",
                                    url.endPath,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    909090,
                                    repository.errorMessageFor(909090),
                                    null,
                                    repository.genericErrorMessageFor(909090)
                                )
                            } else {
                                // Parsed as a raw JsonObject body, because the submit reply has no
                                // model class here.
                                val type = object : TypeToken<BaseResponseNew<JsonObject>>() {}.type
                                val baseResponse: BaseResponseNew<JsonObject> =
                                    GsonBuilder().setLenient().create().fromJson(data, type)

                                ApiResult.SuccessResult(
                                    res.code(),
                                    baseResponse
                                )
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "909099 - Received null body",
                                "",
                                url.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                909099,
                                repository.errorMessageFor(909099),
                                null,
                                repository.genericErrorMessageFor(909099)
                            )
                        }
                    } else {
                        // Every failed code except 503 is logged with repository messages; only
                        // 503 with an error body uses the server's statusDes and statusMsg.
                        if (res.code() != 503) {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                res.code().toString() + " - " + repository.errorMessageFor(res.code()),
                                "",
                                url.endPath,
                                null
                            )
                            ApiResult.ErrorResult(
                                res.code(),
                                repository.errorMessageFor(res.code()),
                                null,
                                repository.genericErrorMessageFor(res.code())
                            )
                        } else if (res.errorBody() == null) {
                            ApiResult.ErrorResult(
                                res.code(),
                                repository.errorMessageFor(res.code()),
                                null,
                                repository.genericErrorMessageFor(res.code())
                            )
                        } else {
                            try {
                                val errorResponse: HttpErrorResponse =
                                    GsonBuilder().setLenient().create().fromJson(res.errorBody()?.string(), HttpErrorResponse::class.java)

                                ApiResult.ErrorResult(
                                    res.code(),
                                    errorResponse.statusDes,
                                    null,
                                    errorResponse.statusMsg
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    res.code(),
                                    repository.errorMessageFor(res.code()),
                                    null,
                                    repository.genericErrorMessageFor(res.code())
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation again becomes a 9999 network-message result instead of
                    // propagating.
                    ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebug("inside exception")
                    if (!url.endPath.equals(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                        !url.endPath.equals(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                    ) {
                        DataLakeLogger.logException(AppContextHolder.context, e)
                    }
                    // An IOException gets the network message and anything else gets the engineers
                    // message, both with code 9999.
                    if (e is IOException) ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                    else ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                }
                // One emission per submit; the work above runs on Dispatchers.IO.
                emit(apiResult)
            }.flowOn(Dispatchers.IO)

            // loading is cleared for every result, success or error.
            apiResultFlow.collect { apiResult ->
                loading.postValue(false)
                when (apiResult) {
                    is ApiResult.SuccessResult<BaseResponseNew<JsonObject>> -> {
                        val brn = apiResult.data
                        when (brn?.statusCode) {
                            200 -> {
                                // With statusCode 200 and retry true, submitSuccess becomes true;
                                // with retry false it becomes false, even though submitResponse is
                                // still posted below.
                                submitSuccess = retry
                                submitResponse.postValue(apiResult.data)
                            }
                            else -> {
                                // submitResponse is not touched here, so it keeps whatever an
                                // earlier successful submit posted.
                                submitSuccess = false
                            }
                        }
                    }

                    is ApiResult.ErrorResult<BaseResponseNew<JsonObject>> -> {
                        // Transport, HTTP and decoding failures all reduce to false here; their
                        // messages are not stored anywhere in this class.
                        submitSuccess = false
                    }
                }
            }
        }
    }
}
