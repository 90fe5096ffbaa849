/*
 * Loads the level and upgrade details and exposes the outcome through LiveData and plain fields.
 * fetchLevelUpgradeDetails sets loading, builds an empty BaseRequest and collects the one-item
 * flow from fetchResponse with LevelUpgradeResponseCollector, which writes the body or the
 * acknowledgement-screen fields back into this model. fetchResponse picks a transport by endpoint:
 * plain string calls for city/state and the external lookups, a null-key AES call for
 * GET_PUBLIC_CERTIFICATE, and a per-call random AES key wrapped with RSA for all other endpoints.
 * Each path maps HTTP failures, empty bodies and caught exceptions to ApiResult.ErrorResult
 * values.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.LevelUpgradeDetails
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger

/**
 * The error-screen fields are plain vars, not LiveData, so setting them notifies no observer; see
 * ctaEnabled for the value that signals they are filled.
 */
class LevelUpgradeViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication,
) : AndroidViewModel(application) {

    /**
     * lateinit: reading it before the collector has handled an error result throws
     * UninitializedPropertyAccessException, because nothing here gives it a default.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    /**
     * Stays 0 until an error result carries a code; the collector's fallback branch keeps the old
     * value when the response has no code.
     */
    var statusCode = 0
    var statusMsg: String? = null
    var statusDes: String? = null
    var ctaText: String? = null
    /**
     * The collector sets this only for codes in the server or client error ranges, so after other
     * error paths it keeps its earlier value, null at first.
     */
    var fiboState: AcknowledgementFragment.AnimationType? = null
    /**
     * Starts null. Every error path in the collector sets it to false after the plain fields, and
     * setValue notifies active observers at once, so an observer of this value can read statusMsg,
     * ctaText and the rest already filled.
     */
    val ctaEnabled: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Receives the parsed body only when the response statusCode is 200; stays null until then.
     */
    val levelUpgradeDetails: MutableLiveData<LevelUpgradeDetails> = MutableLiveData(null)
    /**
     * Null until the first fetch, true while a request is in flight, and false as soon as the
     * collector receives the result.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(null)

    /**
     * Returns the launched Job. viewModelScope ties the request to this model's lifetime, so
     * clearing the model cancels it. GET_LEVEL_AND_UPGRADE_INFO is none of the endpoints named in
     * fetchResponse, so it goes through the random-key encrypted branch.
     */
    fun fetchLevelUpgradeDetails() = viewModelScope.launch {
        loading.value = true
        // The body carries an empty BaseDataRequest; fetchResponse overwrites data with its
        // encrypted form on this same object.
        val levelUpgradeDetailsRequest = BaseRequest().apply {
            data = BaseDataRequest()
        }

        // flowOn moves only the flow body (network call, encryption, decryption and parsing) onto
        // Dispatchers.IO. The collector still runs in this coroutine, which lets it set LiveData
        // values directly.
        fetchResponse<BaseResponseNew<LevelUpgradeDetails>>(
            repository,
            ApiEndpoint.GET_LEVEL_AND_UPGRADE_INFO,
            levelUpgradeDetailsRequest
        ).flowOn(Dispatchers.IO).collect(
            LevelUpgradeResponseCollector(this@LevelUpgradeViewModel)
        )
    }

    // Calls the endpoint and emits a single result; encrypted endpoints are decrypted before parsing.
    private inline fun <reified T> fetchResponse(
        apiRepository: ApiRepository,
        endpoint: ApiEndpoint,
        request: Any?
    ): Flow<ApiResult<T>> {
        // Cold flow: each collect runs the body again and emits one ApiResult once the when has
        // produced it. T is reified so the TypeToken subclasses below capture the full generic
        // type, for example BaseResponseNew<LevelUpgradeDetails>, rather than an erased one.
        return flow {
            // Every branch ends in an expression, so the last value of the chosen branch, success
            // or error, becomes result.
            val result: ApiResult<T> = when (endpoint) {
                // Plain call: the request must already be a String. Anything else fails the cast
                // inside the try and comes back as a 9999 error with the our_engineers_look_err
                // description.
                ApiEndpoint.FETCH_CITY_STATE -> {
                    val endPathStr = endpoint.endPath
                    try {
                        val response =
                            apiRepository.apiService.fetchCityState(endpoint, request as String)
                        if (response.isSuccessful) {
                            val jsonBody = response.body()
                            if (jsonBody != null) {
                                // The anonymous TypeToken subclass keeps the generic arguments of
                                // T for Gson. setLenient lets Gson accept JSON that strict parsing
                                // would reject.
                                val responseTypeToken: Type = object : TypeToken<T>() {}.type
                                val parsed = GsonBuilder().setLenient().create()
                                    .fromJson<T>(jsonBody, responseTypeToken)
                                AppLogger.logDebug(message = "data === before return $parsed")
                                ApiResult.SuccessResult(response.code(), parsed)
                            } else {
                                // A successful status with a null body is logged and mapped to
                                // code 909099, with texts from the repository.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPathStr,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = apiRepository.genericErrorMessageFor(909099),
                                    description = apiRepository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            // Non-2xx statuses are logged with the repository's description and
                            // returned with that status as the code. For example, a 404 becomes
                            // ErrorResult(code = 404) with genericErrorMessageFor(404) as message.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endPathStr,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = apiRepository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code())
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Failures on endpoints whose path contains either data-lake send path are
                        // not passed to logException; all others are.
                        if (!endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                            !endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getContext(), e)
                        }
                        AppLogger.logDebug(message = "inside exception")
                        // IOException gets the network_default_err description and any other
                        // exception gets our_engineers_look_err; both use code 9999 and the
                        // looks_like_prb message.
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
                // Same handling as FETCH_CITY_STATE but through fetchExternal; the request must
                // again be a String.
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
                ApiEndpoint.GOOGLE_PLACE_API,
                ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val endPathStr = endpoint.endPath
                    try {
                        val response =
                            apiRepository.apiService.fetchExternal(endpoint, request as String)
                        if (response.isSuccessful) {
                            val jsonBody = response.body()
                            if (jsonBody != null) {
                                val responseTypeToken: Type = object : TypeToken<T>() {}.type
                                val parsed = GsonBuilder().setLenient().create()
                                    .fromJson<T>(jsonBody, responseTypeToken)
                                AppLogger.logDebug(message = "data === before return $parsed")
                                ApiResult.SuccessResult(response.code(), parsed)
                            } else {
                                // Same null-body mapping to 909099 as the city/state branch.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPathStr,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = apiRepository.genericErrorMessageFor(909099),
                                    description = apiRepository.errorMessageFor(909099)
                                )
                            }
                        } else {
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endPathStr,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = apiRepository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code())
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions here, including a failed String cast, follow the same logging
                        // and 9999 mapping as FETCH_CITY_STATE.
                        e.printStackTrace()
                        if (!endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                            !endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getContext(), e)
                        }
                        AppLogger.logDebug(message = "inside exception")
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
                // Uses AesCipher with a null key for both the request and the reply, and passes
                // null where other encrypted calls send the RSA-wrapped key.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val endPathStr = endpoint.endPath
                    try {
                        // The cast does not copy, so the next line overwrites data on the caller's
                        // BaseRequest. An argument that is not a BaseRequest lands in the generic
                        // catch.
                        val baseRequest = request as BaseRequest
                        baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                        val isEncrypted = true
                        val response = apiRepository.apiService.postEncrypted(endpoint, baseRequest, null)
                        if (response.isSuccessful) {
                            val encResponse = response.body()
                            if (encResponse != null) {
                                // isEncrypted is fixed to true and this branch's path equals
                                // GET_PUBLIC_CERTIFICATE's, so the reply goes through
                                // AesCipher.decrypt with the null key.
                                val data = if (isEncrypted) {
                                    if (endPathStr == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(encResponse.response, null)
                                    } else {
                                        AesCipher.decryptPrefixedIv(encResponse.response, null)
                                    }
                                } else {
                                    encResponse.response
                                }
                                AppLogger.logDebug(message = "data === $data")
                                // Decrypted text of "{}" and an empty string both become code
                                // 909090; only the logged text differs. Either way, no parse is
                                // attempted.
                                if (data == "{}") {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        endPathStr,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = apiRepository.genericErrorMessageFor(909090),
                                        description = apiRepository.errorMessageFor(909090)
                                    )
                                } else if (data.isEmpty()) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        endPathStr,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = apiRepository.genericErrorMessageFor(909090),
                                        description = apiRepository.errorMessageFor(909090)
                                    )
                                } else {
                                    // Any other text is parsed as T. Text that Gson still rejects
                                    // throws a non-IO exception, which the generic catch turns
                                    // into code 9999 with the our_engineers_look_err description.
                                    val decryptedResponseTypeToken: Type = object : TypeToken<T>() {}.type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<T>(data, decryptedResponseTypeToken)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                // A 2xx reply with no body maps to code 909099, as in the plain
                                // branches.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPathStr,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = apiRepository.genericErrorMessageFor(909099),
                                    description = apiRepository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // Every failure status except 503 is logged and mapped through the
                            // repository texts.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endPathStr,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = apiRepository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code())
                            )
                        } else if (response.errorBody() == null) {
                            // A 503 without an error body is not logged and uses the repository
                            // texts.
                            ApiResult.ErrorResult(
                                message = apiRepository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code())
                            )
                        } else {
                            // A 503 with an error body takes statusMsg and statusDes from it, and
                            // the collector shows these on its failure screen.
                            // errorBody().string() reads the body, so it is read only once here.
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                // Gson returns null for an empty body. Assigning that platform
                                // value to the non-null declaration throws, so the inner catch
                                // falls back to the repository texts, as it does for JSON that
                                // cannot be parsed.
                                val httpErrorResponse: HttpErrorResponse = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                                ApiResult.ErrorResult(
                                    message = httpErrorResponse.statusMsg,
                                    code = response.code(),
                                    description = httpErrorResponse.statusDes
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    message = apiRepository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = apiRepository.errorMessageFor(response.code())
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Placed before the generic Exception catch because CancellationException
                        // is itself an Exception. It is neither printed nor sent to logException,
                        // and it becomes a 9999 result with the network description.
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        // Same mapping as the plain branches; only the order of the debug log and
                        // logException differs.
                        e.printStackTrace()
                        AppLogger.logDebug(message = "inside exception")
                        if (!endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                            !endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getContext(), e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
                else -> {
                    // A fresh key for each call, made before the try so that the same value
                    // encrypts the request, travels RSA-wrapped with it, and decrypts the reply.
                    val randomAesKey = CryptoHelper.randomString()
                    val endPathStr = endpoint.endPath
                    try {
                        val baseRequest = request as BaseRequest
                        // Overwrites data on the caller's BaseRequest with the AES-encrypted form
                        // made with the per-call key.
                        baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, randomAesKey)
                        val isEncrypted = true
                        // The third argument is the random key encrypted by
                        // AesCipher.encryptKeyWithRsa; GET_PUBLIC_CERTIFICATE passes null there
                        // instead.
                        val response = apiRepository.apiService.postEncrypted(
                            endpoint,
                            baseRequest,
                            AesCipher.encryptKeyWithRsa(randomAesKey)
                        )
                        if (response.isSuccessful) {
                            val encResponse = response.body()
                            if (encResponse != null) {
                                // For an endpoint whose path differs from
                                // GET_PUBLIC_CERTIFICATE's, the reply is decrypted with
                                // decryptPrefixedIv and the same random key used for the request.
                                val data = if (isEncrypted) {
                                    if (endPathStr == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(encResponse.response, null)
                                    } else {
                                        AesCipher.decryptPrefixedIv(
                                            encResponse.response,
                                            randomAesKey
                                        )
                                    }
                                } else {
                                    encResponse.response
                                }
                                AppLogger.logDebug(message = "data === $data")
                                // Same checks as the certificate branch: "{}" or empty text gives
                                // 909090, and anything else is parsed with T's TypeToken.
                                if (data == "{}") {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty {} body",
                                        "",
                                        endPathStr,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = apiRepository.genericErrorMessageFor(909090),
                                        description = apiRepository.errorMessageFor(909090)
                                    )
                                } else if (data.isEmpty()) {
                                    DataLakeLogger.logScreenError(
                                        AppContextHolder.getContext(),
                                        "909090 - Received Empty body",
                                        "",
                                        endPathStr,
                                        null
                                    )
                                    ApiResult.ErrorResult(
                                        code = 909090,
                                        message = apiRepository.genericErrorMessageFor(909090),
                                        description = apiRepository.errorMessageFor(909090)
                                    )
                                } else {
                                    val decryptedResponseTypeToken: Type = object : TypeToken<T>() {}.type
                                    val parsed = GsonBuilder().setLenient().create()
                                        .fromJson<T>(data, decryptedResponseTypeToken)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                // A 2xx reply without a body is logged and returned as code
                                // 909099.
                                DataLakeLogger.logScreenError(
                                    AppContextHolder.getContext(),
                                    "909099 - Received null body",
                                    "",
                                    endPathStr,
                                    null
                                )
                                ApiResult.ErrorResult(
                                    code = 909099,
                                    message = apiRepository.genericErrorMessageFor(909099),
                                    description = apiRepository.errorMessageFor(909099)
                                )
                            }
                        } else if (response.code() != 503) {
                            // Failure handling below matches the certificate branch, so only a 503
                            // can carry the server's own texts from its error body.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.getContext(),
                                "${response.code()} - ${apiRepository.errorMessageFor(response.code())}",
                                "",
                                endPathStr,
                                null
                            )
                            ApiResult.ErrorResult(
                                message = apiRepository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code())
                            )
                        } else if (response.errorBody() == null) {
                            ApiResult.ErrorResult(
                                message = apiRepository.genericErrorMessageFor(response.code()),
                                code = response.code(),
                                description = apiRepository.errorMessageFor(response.code())
                            )
                        } else {
                            try {
                                // Parses the 503 error body for statusMsg and statusDes; a null or
                                // unparsable body drops to the repository texts in the inner
                                // catch.
                                val gson = GsonBuilder().setLenient().create()
                                val httpErrorResponse: HttpErrorResponse = gson.fromJson(
                                    response.errorBody()?.string(),
                                    HttpErrorResponse::class.java
                                )
                                ApiResult.ErrorResult(
                                    message = httpErrorResponse.statusMsg,
                                    code = response.code(),
                                    description = httpErrorResponse.statusDes
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(
                                    message = apiRepository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = apiRepository.errorMessageFor(response.code())
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation of viewModelScope, for example when the model is cleared,
                        // arrives here, since the kotlinx CancellationException is this
                        // java.util.concurrent type on the JVM.
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = AppContextHolder.getContext()
                                .getString(R.string.network_default_err),
                            message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                        )
                    } catch (e: Exception) {
                        // IOException and other exceptions map to 9999 with different
                        // descriptions, as in the other branches.
                        e.printStackTrace()
                        AppLogger.logDebug(message = "inside exception")
                        if (!endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) &&
                            !endPathStr.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                        ) {
                            DataLakeLogger.logException(AppContextHolder.getContext(), e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.network_default_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        } else {
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = AppContextHolder.getContext()
                                    .getString(R.string.our_engineers_look_err),
                                message = AppContextHolder.getContext().getString(R.string.looks_like_prb)
                            )
                        }
                    }
                }
            }
            // The single emission; flowOn hands it from IO to the collecting coroutine, where
            // LevelUpgradeResponseCollector.emit receives it.
            emit(result)
        }
    }
}
