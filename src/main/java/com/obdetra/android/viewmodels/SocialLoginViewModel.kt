/*
 * Runs a Google social sign-in and turns the server reply into LiveData state. setLoginDetails
 * stores the account fields, and callSocialLoginAPI then builds a request, encrypts it and posts
 * it inside a flow running on the IO dispatcher. The single emitted ApiResult goes to
 * LoginResponseCollector, which clears loading and sets socialLoginSuccess. cryptoResult decrypts
 * encrypted replies, while cityStateResult and placeResult parse plain JSON; all map failures to
 * ErrorResult codes, 909090 for an empty body, 909099 for a null body, the HTTP code otherwise,
 * and 9999 for thrown exceptions.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.SocialLoginDetails
import com.obdetra.android.models.requests.SocialLoginRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import repository.ApiRepository
import analytics.AnalyticsEvent
import app.context.AppContextHolder
import messaging.MessageHelper
import retrofit2.Response
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AnalyticsTracker
import app.util.AppInitializer
import app.util.AppLogger
import app.util.DataLakeLogger
import app.security.CryptoHelper

/**
 * Takes the repository for its API service and error-message lookups, and keeps the application so
 * the collector can read strings and pass it to tracking helpers.
 */
class SocialLoginViewModel(
    private val repository: ApiRepository,
    val application: FibeApplication
) : AndroidViewModel(application) {
    /**
     * These login fields stay null until setLoginDetails runs, and are read only when
     * callSocialLoginAPI builds the request.
     */
    private var userId: String? = null
    private var name: String? = null
    private var token: String? = null
    private var phone: String? = null

    /**
     * Acts as the in-flight guard: it is true from the start of callSocialLoginAPI until the
     * collector handles the result, and false after every outcome.
     */
    val loading: MutableLiveData<Boolean>
    /**
     * This is set to true only when the body's statusCode is 200, and nothing here sets it back to
     * false.
     */
    val socialLoginSuccess: MutableLiveData<Boolean>
    /**
     * Besides the request, this is read by the collector on success, where it must be non-null.
     */
    private var email: String? = null

    /**
     * Both start with a null value rather than false, so observers can tell "never called" apart
     * from "finished".
     */
    init {
        loading = MutableLiveData<Boolean>(null)
        socialLoginSuccess = MutableLiveData<Boolean>(null)
    }

    /**
     * Launches on viewModelScope, whose main dispatcher makes the check-then-set of loading below
     * run on one thread, so two taps cannot both pass the guard.
     */
    fun callSocialLoginAPI() = viewModelScope.launch {
        // A repeat call while a request is running returns at once; a null or false value lets the
        // call proceed.
        if (loading.value == true) return@launch
        loading.value = true
        val baseRequest = BaseRequest()
        // The provider is fixed to "GOOGLE". The constructor takes phone before email, while
        // setLoginDetails takes email before phone.
        val socialLoginDetails =
            SocialLoginDetails(userId, name, token, phone, email, "GOOGLE")
        baseRequest.data = SocialLoginRequest(socialLoginDetails)
        // The endpoint is fixed, so the when below takes only the branch matching SOCIAL_LOGIN;
        // the other branches act only for the endpoints they name.
        val endPoint = ApiEndpoint.SOCIAL_LOGIN
        // The flow body runs on IO because of flowOn, while collection stays on the launching
        // coroutine, so the collector may assign LiveData values directly.
        flow {
            // Every branch and catch yields an ApiResult, so result is always assigned and exactly
            // one value is emitted.
            val result: ApiResult<BaseResponseNew<String>> = try {
                when (endPoint) {
                    // The certificate call encrypts with a null key and sends no encrypted key;
                    // cryptoResult matches this endpoint by endPath and decrypts with
                    // AesCipher.decrypt and a null key.
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                        baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                        cryptoResult(
                            repository.apiService.postEncrypted(endPoint, baseRequest, null),
                            endPoint.endPath, null, true
                        )
                    }
                    // Exceptions here are caught locally, so this branch makes its own ErrorResult
                    // and the outer catch does not see them.
                    ApiEndpoint.FETCH_CITY_STATE -> {
                        try {
                            cityStateResult(
                                repository.apiService.fetchCityState(endPoint, baseRequest as String),
                                endPoint.endPath
                            )
                        } catch (e: Exception) {
                            // Logs the failure, then maps an IOException to the network message
                            // and anything else to the engineers message, both with code 9999 and
                            // the same secondary text.
                            e.printStackTrace()
                            if (!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                                !endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                            )
                                DataLakeLogger.logException(
                                    AppContextHolder.getContext(),
                                    e
                                )
                            AppLogger.logDebug(message = "inside exception")
                            if (e is IOException) {
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext().getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                )
                            } else {
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext()
                                        .getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                )
                            }
                        }
                    }
                    // These three endpoints share placeResult and use the same local exception
                    // mapping as the city/state branch.
                    ApiEndpoint.FETCH_IFSC_CODE_DETAILS ,
                    ApiEndpoint.GOOGLE_PLACE_API,
                    ApiEndpoint.GOOGLE_GEOCODER_API
                               -> {
                        try {
                            placeResult(
                                repository.apiService.fetchExternal(
                                    endPoint,
                                    baseRequest as String
                                ),
                                endPoint.endPath
                            )
                        } catch (e: Exception) {
                            // Same handling as the city/state catch: log, then code 9999 with a
                            // message chosen by whether the exception is an IOException.
                            e.printStackTrace()
                            if (!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                                !endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                            )
                                DataLakeLogger.logException(
                                    AppContextHolder.getContext(),
                                    e
                                )
                            AppLogger.logDebug(message = "inside exception")
                            if (e is IOException) {
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext().getString(R.string.network_default_err),
                                    null,
                                    AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                )
                            } else {
                                ErrorResult(
                                    9999,
                                    AppContextHolder.getContext()
                                        .getString(R.string.our_engineers_look_err),
                                    null,
                                    AppContextHolder.getContext().getString(R.string.looks_like_prb)
                                )
                            }
                        }
                    }
                    else -> {
                        // Each request gets a fresh random key that encrypts the data. The key
                        // itself is RSA-encrypted into ek and sent with the request, and the plain
                        // key goes to cryptoResult to decrypt the reply, so the same key must
                        // reach both steps.
                        val key = CryptoHelper.randomString()
                        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                        val ek = AesCipher.encryptKeyWithRsa(key)
                        cryptoResult(
                            repository.apiService.postEncrypted(endPoint, baseRequest, ek),
                            endPoint.endPath, key, true
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is turned into a code 9999 network-error result and emitted instead
                // of being rethrown.
                ErrorResult(
                    9999,
                    AppContextHolder.getContext().getString(R.string.network_default_err),
                    null,
                    AppContextHolder.getContext().getString(R.string.looks_like_prb)
                )
            } catch (e: Exception) {
                // Any other failure, including one thrown by the encryption steps or by
                // cryptoResult, is logged and mapped to 9999 by the IOException test.
                e.printStackTrace()
                AppLogger.logDebug(message = "inside exception")
                if (!endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) ||
                    !endPoint.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                )
                    DataLakeLogger.logException(
                        AppContextHolder.getContext(),
                        e
                    )
                if (e is IOException) {
                    ErrorResult(
                        9999,
                        AppContextHolder.getContext().getString(R.string.network_default_err),
                        null,
                        AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                } else {
                    ErrorResult(
                        9999,
                        AppContextHolder.getContext()
                            .getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.getContext().getString(R.string.looks_like_prb)
                    )
                }
            }
            // Emits the single result that LoginResponseCollector handles.
            emit(result)
        }
            .flowOn(Dispatchers.IO).collect(LoginResponseCollector(this@SocialLoginViewModel))
    }

    // Decrypts the payload of an encrypted call and maps it to a result
    private fun cryptoResult(
        response: Response<EncryptedResponse>,
        endPoint: String,
        key: String? = null,
        isEncrypted: Boolean
    ): ApiResult<BaseResponseNew<String>> {
        // A successful HTTP status with a null body falls through to the 909099 result and its log
        // entry.
        return if (response.isSuccessful) {
            response.body()?.let {
                // When isEncrypted is true, the certificate endpoint decrypts with no key and
                // every other endpoint uses decryptPrefixedIv with the per-request key; when
                // false, the raw response string is used.
                val data = (if (isEncrypted) {
                    if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(it.response, null) else
                        AesCipher.decryptPrefixedIv(it.response, key)
                } else it.response)
                AppLogger.logDebug(message = "data === $data")
                when {
                    // The literal "{}" is checked before the empty string; both give 909090 and
                    // differ only in the logged text.
                    data == "{}" -> {
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909090" + " - Received Empty {} body",
                            "",
                            endPoint,
                            null
                        )
                        ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }
                    // A body that decrypts to an empty string counts as an error, not a success
                    // with no data.
                    data.isEmpty() ->{
                        DataLakeLogger.logScreenError(
                            AppContextHolder.getContext(),
                            "909090" + " - Received Empty body",
                            "",
                            endPoint,
                            null
                        )
                        ErrorResult(
                            909090,
                            repository.errorMessageFor(909090),
                            null,
                            repository.genericErrorMessageFor(909090)
                        )
                    }
                    else -> {
                        // The anonymous TypeToken keeps the generic String argument so Gson can
                        // build BaseResponseNew<String>.
                        val tokenType = object :
                        TypeToken<BaseResponseNew<String>>() {}.type
                    // The HTTP code goes into SuccessResult, while the body's own statusCode is
                    // checked later by the collector.
                    SuccessResult(
                        response.code(), GsonBuilder().disableHtmlEscaping().create()
                            .fromJson(data, tokenType)
                    )
                }
                }

            }
                ?: ErrorResult(
                    909099,
                    repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099)
                ).also {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(), "909099" + " - Received null body",
                        "", endPoint, null
                    )
                }
        } else {
            // Non-503 failures are logged and use the repository's messages for that code; a 503
            // is not logged and instead reads the server's error body.
            if (response.code() != 503) {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(),
                    "${response.code()}" + " - " + repository.errorMessageFor(response.code()),
                    "", endPoint, null
                )
                ErrorResult(
                    response.code(), repository.errorMessageFor(response.code()),
                    null, repository.genericErrorMessageFor(response.code())
                )
            } else {
                // With no error body, a 503 falls back to the repository messages, just like the
                // other codes.
                if (response.errorBody() == null)
                    ErrorResult(
                        response.code(), repository.errorMessageFor(response.code()),
                        null, repository.genericErrorMessageFor(response.code())
                    )
                else try {
                    // The error body is parsed as HttpErrorResponse, whose statusDes and statusMsg
                    // become the two messages. The body stream is read here once.
                    GsonBuilder().disableHtmlEscaping().create().fromJson(
                        response.errorBody()?.string(),
                        HttpErrorResponse::class.java
                    ).let { error ->
                        ErrorResult(
                            response.code(), error.statusDes, null, error.statusMsg
                        )
                    }
                } catch (e: Exception) {
                    // A malformed 503 body falls back to the repository messages for code 503.
                    e.printStackTrace()
                    ErrorResult(
                        response.code(), repository.errorMessageFor(response.code()),
                        null, repository.genericErrorMessageFor(response.code())
                    )
                }
            }
        }
    }

    /**
     * Parses a plain JSON reply with no decryption and no empty-body checks. A null body gives
     * 909099, and every unsuccessful status, 503 included, is logged and mapped through the
     * repository.
     */
    private fun cityStateResult(
        response: Response<JsonElement>,
        endPoint: String
    ): ApiResult<BaseResponseNew<String>> {
        return if (response.isSuccessful) {
            response.body()?.let {
                val tokenType = object : TypeToken<BaseResponseNew<String>>() {}.type
                // The body arrives already parsed as a JsonElement, so Gson converts the tree
                // directly into BaseResponseNew<String>.
                GsonBuilder().disableHtmlEscaping().create().fromJson<BaseResponseNew<String>>(
                    it,
                    tokenType
                ).let { data ->
                    AppLogger.logDebug(message = "data === before return $data")
                    SuccessResult(response.code(), data)
                }
            } ?: ErrorResult(
                909099,
                repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099)
            ).also {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getContext(), "909099" + " - Received null body",
                    "", endPoint, null
                )
            }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()}" + " - " + repository.errorMessageFor(response.code()),
                "", endPoint, null
            )
            ErrorResult(
                response.code(), repository.errorMessageFor(response.code()),
                null, repository.genericErrorMessageFor(response.code())
            )
        }
    }

    /**
     * Applies the same mapping as cityStateResult, for the IFSC, place and geocoder endpoints.
     */
    private fun placeResult(
        response: Response<JsonElement>,
        endPoint: String
    ): ApiResult<BaseResponseNew<String>> {
        return if (response.isSuccessful) {
            response.body()?.let {
                val tokenType = object : TypeToken<BaseResponseNew<String>>() {}.type
                // A successful status with a non-null body always counts as a success here; its
                // statusCode is left to the caller.
                GsonBuilder().disableHtmlEscaping().create().fromJson<BaseResponseNew<String>>(
                    it,
                    tokenType
                ).let { data ->
                    AppLogger.logDebug(message = "data === before return $data")
                    SuccessResult(response.code(), data)
                }
            }
                ?: ErrorResult(
                    909099,
                    repository.errorMessageFor(909099), null, repository.genericErrorMessageFor(909099)
                ).also {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getContext(), "909099" + " - Received null body",
                        "", endPoint, null
                    )
                }
        } else {
            DataLakeLogger.logScreenError(
                AppContextHolder.getContext(),
                "${response.code()}" + " - " + repository.errorMessageFor(response.code()),
                "", endPoint, null
            )
            ErrorResult(
                response.code(), repository.errorMessageFor(response.code()),
                null, repository.genericErrorMessageFor(response.code())
            )
        }
    }

    /**
     * Receives the flow's value on the collecting coroutine and writes the outcome into the owning
     * view model's LiveData.
     */
    private class LoginResponseCollector(private val model: SocialLoginViewModel) :
        FlowCollector<ApiResult<BaseResponseNew<String>>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<String>>) {
            when (value) {
                is SuccessResult -> {
                    // A success needs the body's statusCode to equal 200. A null body, a null code
                    // or any other code only clears loading, the same as an ErrorResult.
                    if (value.data?.statusCode != null && value.data!!.statusCode == 200) {
                        AnalyticsTracker.logEvent(model.application.getString(R.string.new_app_social_login), true)
                        // Saves the stored email and tracks the event with it; this path requires
                        // setLoginDetails to have supplied a non-null email.
                        MessageHelper.saveEmail(model.application, model.email!!)
                        val event = AnalyticsEvent()
                        event.put(model.application.getString(R.string.attr_email_id), model.email)
                        AppInitializer.trackEvent(model.application.getString(R.string.event_social_login), event)
                        // Loading is cleared before success is set, so an observer reacting to
                        // success already sees loading as false.
                        model.loading.value = false
                        model.socialLoginSuccess.value = true

                    } else {
                        model.loading.value = false
                    }
                }
                is ErrorResult -> {
                    // Errors only clear loading, which lets callSocialLoginAPI run again;
                    // socialLoginSuccess keeps its previous value.
                    model.loading.value = false

                }
            }
        }
    }

    /**
     * Overwrites all five fields on every call, nulls included, and must run before
     * callSocialLoginAPI, which reads them when it builds the request.
     */
    fun setLoginDetails(
        userId: String?,
        name: String?,
        token: String?,
        email: String?,
        phone: String?
    ) {
        this.userId = userId
        this.name = name
        this.token = token
        this.email = email
        this.phone = phone
    }
}
