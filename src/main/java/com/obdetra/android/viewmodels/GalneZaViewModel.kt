/*
 * A view model that loads the exit-survey reasons for a journey type and submits the chosen reason
 * with optional notes, through one generic request helper. Each public call builds a fresh
 * BaseRequest, picks the credit-card or general endpoint, and runs callApi on Dispatchers.IO
 * inside a flow that is collected on viewModelScope. callApi encrypts the body, posts it and hands
 * the response to a parser, which returns an ApiResult. Failures are reported to DataLakeLogger
 * before the error result is built. The results reach the screens through the reasons property and
 * the isLoading and submitResponse LiveData.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.JourneyRequest
import com.obdetra.android.models.requests.SubmitGalneZaRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.GalneZaReasons
import com.obdetra.android.models.responses.GalneZaResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import network.ApiResult
import repository.ApiRepository
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * The repository supplies both the HTTP service and the error-message lookups used by every parser
 * below.
 */
class GalneZaViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {



    /**
     * It is set only from collectors running on viewModelScope, so writing .value directly stays
     * on the main thread.
     */
    val isLoading = MutableLiveData(false)
    /**
     * Null means no submit result is pending. Any non-null value is the latest server or error
     * payload.
     */
    val submitResponse = MutableLiveData<BaseResponseNew<JsonObject>?>(null)

    /**
     * It is a plain property, not LiveData, so no observer is told when it changes. It stays null
     * until a config call succeeds.
     */
    var reasons: ArrayList<GalneZaReasons>? = null

    /** The screens observe the loading state under this name. */
    val loading: MutableLiveData<Boolean> get() = isLoading

    /**
     * This is a read-only alias of reasons and holds the same list reference.
     */
    val galneZaReasons: ArrayList<GalneZaReasons>? get() = reasons

    /**
     * Without the JvmName, this function would clash on the JVM with the getter generated for var
     * reasons.
     */
    @JvmName("reasonsValue")
    fun getReasons(): ArrayList<GalneZaReasons>? = reasons

    /**
     * It returns the launched Job, so a caller can join it before reading reasons.
     */
    fun fetchGalneZaReasons(journeyType: String) = callGalneZaConfig(journeyType)

    /**
     * flowOn moves only the emit block to IO. The collect block runs on viewModelScope's main
     * dispatcher, where reasons is assigned.
     */
    fun callGalneZaConfig(journeyType: String) = viewModelScope.launch {
        val request = JourneyRequest(journeyType)
        val baseRequest = BaseRequest()
        baseRequest.data = request
        // Only the exact string "CREDIT_CARD" selects the card endpoint. Any other value, in any
        // other case, uses the general one.
        val apiEndpoint: ApiEndpoint = if(journeyType == "CREDIT_CARD"){
            ApiEndpoint.CC_GET_EXIT_SURVEY_CONFIGURATION
        }else{
            ApiEndpoint.GET_EXIT_SURVEY_CONFIGURATION
        }

        flow<ApiResult<BaseResponseNew<GalneZaResponse>>> {
            emit(
                callApi(
                    endpoint = apiEndpoint,
                    requestData = baseRequest,
                    type = object : TypeToken<BaseResponseNew<GalneZaResponse>>() {}.type,
                    repository = repository
                )
            )
        }.flowOn(Dispatchers.IO).collect { response ->
            if (response is ApiResult.SuccessResult) {
                response.data.apply {
                    // Two checks must both pass: the transport result must be a success and the
                    // body's own statusCode must be 200. Otherwise reasons keeps its previous
                    // value.
                    if (this?.statusCode == 200) {
                        reasons = body?.galneZa
                    }
                }
            }else{

            }
        }
    }


    fun callSubmitGalneZa(
        journeyType: String?,
        reasonId: String?,
        notes: String? = null
    ): Job = viewModelScope.launch {
        // Loading is raised before the request is built, so the screen shows progress for the
        // whole call, including encryption.
        isLoading.value = true

        val baseRequest = BaseRequest()
        baseRequest.data = SubmitGalneZaRequest(journeyType, reasonId, notes)

        // This uses the same "CREDIT_CARD" endpoint split as the config call.
        val endPoint = if (journeyType == "CREDIT_CARD")
            ApiEndpoint.CC_SUBMIT_EXIT_SURVEY
        else
            ApiEndpoint.SUBMIT_EXIT_SURVEY

        flow {
            // The explicit TypeToken carries the full generic type, because T is erased and Gson
            // needs it to build BaseResponseNew<JsonObject>.
            emit(callApi<JsonObject>(endPoint, repository, baseRequest, object : TypeToken<BaseResponseNew<JsonObject>>() {}.type))
        }.flowOn(Dispatchers.IO)
            .collect { result ->
                when (result) {
                    is ApiResult.SuccessResult -> {
                        // Both statusCode outcomes publish result.data and clear loading. An
                        // ErrorResult does the same, while any other ApiResult subtype leaves
                        // loading and submitResponse unchanged.
                        if (result.data?.statusCode == 200) {
                            isLoading.value = false
                            submitResponse.value = result.data
                        } else {
                            isLoading.value = false
                            submitResponse.value = result.data
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        isLoading.value = false
                        submitResponse.value = result.data
                    }
                    else -> { /* no-op */ }
                }
            }
    }

    /**
     * LiveData replays its last value to new observers, so resetting to null stops an old submit
     * result from being handled again.
     */
    fun clearSubmitResponse() { submitResponse.value = null }

    /**
     * Routes a request by endpoint. Every endpoint this class calls itself reaches the else
     * branch, which uses per-call key encryption.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> callApi(
        endpoint: ApiEndpoint, repository: ApiRepository, requestData: Any, type: Type
    ): ApiResult<BaseResponseNew<T>> {

        val endPath = endpoint.endPath
        return when (endpoint) {
            // requestData must be a String here. Any other type throws ClassCastException inside
            // the try and becomes an exceptionResult.
            ApiEndpoint.FETCH_CITY_STATE -> try {
                val response = repository.apiService.fetchCityState(endpoint, requestData as String)
                parseJsonResponse<T>(response, repository, endPath, type)
            } catch (exception: Exception) {
                exceptionResult(exception, endPath, false)
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> try {
                val response = repository.apiService.fetchExternal(endpoint, requestData as String)
                parseJsonResponse<T>(response, repository, endPath, type)
            } catch (exception: Exception) {
                exceptionResult(exception, endPath, false)
            }

            // The certificate call encrypts and decrypts with a null key and sends no wrapped key.
            // Its data field is replaced in place, so the same BaseRequest must not be sent twice.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> try {
                val base = requestData as BaseRequest
                base.data = AesCipher.encrypt(base.data, null)
                val response = repository.apiService.postEncrypted(endpoint, base, null)
                parseEncryptedResponse<T>(response, repository, endPath, null, type)
            } catch (exception: CancellationException) {
                networkErrorResult()
            } catch (exception: Exception) {
                exceptionResult(exception, endPath, true)
            }

            else -> {
                // A new key is generated for each call, and the same key decrypts that call's
                // response in parseEncryptedResponse.
                val secretKey = CryptoHelper.randomAlphanumeric()
                try {
                    val base = requestData as BaseRequest
                    // This overwrites base.data with ciphertext. Both public callers build a new
                    // BaseRequest each time, which avoids encrypting an already encrypted body.
                    base.data = CryptoHelper.encryptAes(base.data, secretKey)
                    // The AES key travels with the request only in RSA-wrapped form.
                    val encryptedKey = AesCipher.encryptKeyWithRsa(secretKey)
                    val response = repository.apiService.postEncrypted(endpoint, base, encryptedKey)
                    parseEncryptedResponse<T>(response, repository, endPath, secretKey, type)
                } catch (exception: CancellationException) {
                    networkErrorResult()
                } catch (exception: Exception) {
                    exceptionResult(exception, endPath, true)
                }
            }
        }
    }

    // HELPERS

    /**
     * Builds the generic error for a failed network call or a cancelled encrypted call.
     */
    private fun <T> networkErrorResult(): ApiResult<BaseResponseNew<T>> = ApiResult.ErrorResult(
        9999,
        AppContextHolder.getAppContext().getString(R.string.network_default_err),
        message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
    )

    /**
     * Reports an exception thrown while calling [endPath] and builds the matching error.
     * Encrypted calls write the debug line before the report, plain ones after it.
     */
    private fun <T> exceptionResult(
        exception: Exception, endPath: String, encrypted: Boolean
    ): ApiResult<BaseResponseNew<T>> {
        exception.printStackTrace()
        if (encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }
        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(
                ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath
            )
        ) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), exception)
        }
        if (!encrypted) {
            AppLogger.logDebug(message = "inside exception")
        }
        // IOExceptions map to the shared network error. Any other exception, such as a failed cast
        // or a Gson parse error, gets the engineers message.
        return if (exception is IOException) {
            networkErrorResult()
        } else {
            ApiResult.ErrorResult(
                9999,
                AppContextHolder.getAppContext()
                    .getString(R.string.our_engineers_look_err),
                message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb)
            )
        }
    }

    /**
     * Parses a [Response] whose body is a plain [JsonElement] (e.g. city-state).
     */
    private fun <T> parseJsonResponse(
        response: Response<JsonElement>, repository: ApiRepository, endPath: String, type: Type
    ): ApiResult<BaseResponseNew<T>> {
        // The SuccessResult code is the HTTP code, not the statusCode inside the parsed body that
        // the callers check.
        if (response.isSuccessful) {
            val rawJson = response.body()
            return if (rawJson != null) {
                val parsed: BaseResponseNew<T> =
                    GsonBuilder().setLenient().create().fromJson(rawJson, type)
                AppLogger.logDebug(message = "data === before return $parsed")
                ApiResult.SuccessResult(response.code(), parsed)
            } else {
                // A successful response with no body counts as a failure, using code 909099.
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(), "909099 - Received null body", "", endPath, null
                )
                ApiResult.ErrorResult(
                    909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099)
                )
            }
        }
        // Unsuccessful plain responses are logged and mapped here directly, without the 503
        // handling in errorResult.
        val code = response.code()
        DataLakeLogger.logScreenError(
            AppContextHolder.getAppContext(),
            "$code - ${repository.errorMessageFor(code)}",
            "",
            endPath,
            null
        )
        return ApiResult.ErrorResult(
            code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code)
        )
    }

    /**
     * Parses a [Response] whose body is an [EncryptedResponse]. Decrypts the body and then
     * parses the decrypted text into a [BaseResponseNew]
     *
     * @param secretKey the key the request body was encrypted with; used to decrypt the response
     *                  of every endpoint except [ApiEndpoint.GET_PUBLIC_CERTIFICATE].
     */
    private fun <T> parseEncryptedResponse(
        response: Response<EncryptedResponse>,
        repository: ApiRepository,
        endPath: String,
        secretKey: String?,
        type: Type
    ): ApiResult<BaseResponseNew<T>> {
        if (response.isSuccessful) {
            val encryptedResponse = response.body()
            if (encryptedResponse != null) {
                // The endpoint is identified by comparing endPath, since only the path reaches
                // this parser.
                val data = if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) AesCipher.decrypt(
                    encryptedResponse.response, null
                )
                else AesCipher.decryptPrefixedIv(encryptedResponse.response, secretKey)
                AppLogger.logDebug(message = "data === $data")
                // The literal "{}" is checked before the empty string. Both produce the same
                // 909090 error but log different messages.
                if ("{}" == data) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(),
                        "909090 - Received Empty {} body",
                        "",
                        endPath,
                        null
                    )
                    return ApiResult.ErrorResult(
                        909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090)
                    )
                }
                if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.getAppContext(), "909090 - Received Empty body", "", endPath, null
                    )
                    return ApiResult.ErrorResult(
                        909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090)
                    )
                }

                // A malformed decrypted body makes fromJson throw. That exception propagates to
                // callApi's catch and becomes the engineers error.
                val parsed: BaseResponseNew<T> =
                    GsonBuilder().setLenient().create().fromJson(data, type)

                return ApiResult.SuccessResult(response.code(), parsed)
            } else {
                DataLakeLogger.logScreenError(
                    AppContextHolder.getAppContext(), "909099 - Received null body", "", endPath, null
                )
                return ApiResult.ErrorResult(
                    909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099)
                )
            }
        }
        // Every non-2xx encrypted response is handled by errorResult.
        return errorResult(response, repository, endPath)
    }

    /**
     * Builds an [ApiResult.ErrorResult] from an unsuccessful response.
     * For 503 the error body is parsed as [HttpErrorResponse] to use the backend's own message.
     */
    private fun <T> errorResult(
        response: Response<*>, repository: ApiRepository, endPath: String
    ): ApiResult<BaseResponseNew<T>> {
        val code = response.code()

        // Every code except 503 is logged and uses the repository's messages. A 503 response is
        // not logged here.
        if (code != 503) {
            DataLakeLogger.logScreenError(
                AppContextHolder.getAppContext(),
                "$code - ${repository.errorMessageFor(code)}",
                "",
                endPath,
                null
            )
            return ApiResult.ErrorResult(
                code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code)
            )
        }
        // A 503 with no error body falls back to the repository's messages.
        val errorBody = response.errorBody()
            ?: return ApiResult.ErrorResult(
                code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code)
            )

        return try {
            // errorBody.string() consumes the body, so it can be read only once.
            val parsed: HttpErrorResponse = GsonBuilder().setLenient().create()
                .fromJson(errorBody.string(), HttpErrorResponse::class.java)
            // statusDes becomes the error text and statusMsg the message, mirroring how the
            // repository messages are used on the other paths.
            ApiResult.ErrorResult(code, parsed.statusDes, message = parsed.statusMsg)
        } catch (e: Exception) {
            // An error body that cannot be read or parsed falls back to the repository's messages
            // for the same code.
            e.printStackTrace()
            ApiResult.ErrorResult(
                code, repository.errorMessageFor(code), message = repository.genericErrorMessageFor(code)
            )
        }
    }
}
