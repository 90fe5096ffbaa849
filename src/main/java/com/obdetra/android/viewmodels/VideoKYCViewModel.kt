/*
 * Asks the backend for a video KYC call link and publishes either the link or failure details
 * through LiveData fields that the screen observes. getVideoLinkToStartCall builds the request,
 * runs callApi on the IO dispatcher inside a single-value flow, and then writes the outcome to
 * loading, videoUrl, ctaEnabled and the plain status fields. callApi chooses how to send the
 * request from the endpoint: plain string calls, a certificate call through AesCipher with no key,
 * or a default path that encrypts with a fresh random key and sends that key RSA-wrapped. Each
 * branch turns HTTP errors, empty or missing bodies and caught exceptions into ApiResult values
 * with a code, message and description instead of throwing. The failure fields are assigned before
 * ctaEnabled is posted, so an observer reacting to ctaEnabled can read them.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ack.AcknowledgementFragment
import app.context.appContext
import app.context.sharedActivityContext
import network.ApiResult
import repository.ApiRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.JourneyRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.VideoKycMainResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * The repository supplies the HTTP service and the code-to-message lookups used by every error
 * result in callApi.
 */
class VideoKYCViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * The status fields, ctaText and screenType are written only on a failure. A success leaves
     * them as they were, so they always describe the most recent failure.
     */
    var statusCode : Int = 0
    var statusMsg : String? = null
    var statusDes : String? = null
    /**
     * Assigned only in the failure branches below, so reading it before any failure has been
     * reported throws UninitializedPropertyAccessException.
     */
    lateinit var ctaText : String
    lateinit var screenType : AcknowledgementFragment.ScreenType
   /**
    * Set true when a request starts and false as soon as its result is collected, whether that
    * result is a success or an error.
    */
   val loading = MutableLiveData(false)
     /**
      * Posted only when the body's own statusCode is 200. It can still be null if the body has no
      * videoKycResponse or no url.
      */
     val videoUrl = MutableLiveData<String?>(null)
     /**
      * Posted false on each failure and never set to true here, so observers treat a non-null
      * false as the signal to show the failure screen.
      */
     val ctaEnabled = MutableLiveData<Boolean?>(null)


    /**
     * Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     * Results arrive only through the LiveData fields and the status fields.
     */
    fun getVideoLinkToStartCall(vkycId: String?) {
        viewModelScope.launch {

            loading.postValue(true)
            val baseRequest = BaseRequest()
            // A null or empty id sends a bare BaseDataRequest. Any other id is sent as the
            // journeyId of a JourneyRequest. A new BaseRequest is built on every call because
            // callApi replaces its data with ciphertext.
            if(vkycId.isNullOrEmpty()){
                baseRequest.data = BaseDataRequest()
            }else{
                baseRequest.data = JourneyRequest(
                    journeyId = vkycId
                )
            }

            // flowOn moves only the emit, and with it callApi and the network work, onto
            // Dispatchers.IO. The collector below still runs in viewModelScope's context. The flow
            // emits exactly one result.
            flow { emit(callApi(ApiEndpoint.START_VIDEO_KYC, baseRequest)) }
                .flowOn(Dispatchers.IO)
                .collect(object : FlowCollector<ApiResult<BaseResponseNew<VideoKycMainResponse>>>{
                    // The value received here is already decoded and parsed by callApi. It is not
                    // encrypted at this point.
                    override suspend fun emit(encryptedResponse: ApiResult<BaseResponseNew<VideoKycMainResponse>>) {
                        // Loading is cleared before branching, so it ends for both error and
                        // success results.
                        loading.postValue(false)
                        when (encryptedResponse) {
                            is ApiResult.ErrorResult -> {
                                // Error results carry the HTTP code when the server answered with
                                // a non-2xx status. Otherwise they carry 909099 for a missing
                                // body, 909090 for an empty one, or 9999 for a caught exception.
                                statusCode = encryptedResponse.code
                                statusMsg = encryptedResponse.message!!
                                statusDes = encryptedResponse.description
                                // The retry label is read from sharedActivityContext, not from the
                                // application context that callApi uses for its messages.
                                ctaText = sharedActivityContext.getString(R.string.cta_retry)
                                screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                ctaEnabled.postValue(false)
                            }

                            is ApiResult.SuccessResult -> {
                                when {
                                    // A 2xx transport result is not enough: the statusCode inside
                                    // the parsed body must also be 200. For example, HTTP 200 with
                                    // a body statusCode of 400 falls through to the else branch.
                                    encryptedResponse.data?.statusCode== HttpURLConnection.HTTP_OK -> {
                                        val data = encryptedResponse.data.body
                                        videoUrl.postValue(data?.videoKycResponse?.url)
                                    }

                                    else -> {
                                        // Here statusCode takes the HTTP code from the
                                        // SuccessResult, such as 200, while the message and
                                        // description come from the body. The HTTP 200, body 400
                                        // example would therefore store 200.
                                        statusCode = encryptedResponse.code
                                        statusMsg = encryptedResponse.data?.statusMsg
                                        statusDes = encryptedResponse.data?.statusDes
                                        ctaText = sharedActivityContext.getString(R.string.cta_retry)
                                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                        ctaEnabled.postValue(false)
                                    }
                                }
                            }
                        }

                }

            })
        }
    }


    /**
     * Each TypeToken subclass keeps the full generic type BaseResponseNew<VideoKycMainResponse> at
     * runtime, so Gson can build the nested objects despite type erasure. A is used by the
     * city/state branch and B by the external-lookup branch.
     */
    internal class VideoKycResponseTokenA : TypeToken<BaseResponseNew<VideoKycMainResponse>>()

    internal class VideoKycResponseTokenB : TypeToken<BaseResponseNew<VideoKycMainResponse>>()

    /**
     * C is used by the certificate branch and D by the default encrypted branch. All four tokens
     * describe the same type.
     */
    internal class VideoKycResponseTokenC : TypeToken<BaseResponseNew<VideoKycMainResponse>>()

    internal class VideoKycResponseTokenD : TypeToken<BaseResponseNew<VideoKycMainResponse>>()

    /**
     * Returns an ApiResult in every handled case instead of throwing. A SuccessResult means only
     * that a 2xx response had a body that parsed; the caller still has to check the body's own
     * statusCode.
     */
    private suspend fun callApi(
        endpoint: ApiEndpoint,
        request: Any?
    ) : ApiResult<BaseResponseNew<VideoKycMainResponse>>{
        /**
         * The branch decides both which apiService method is called and how the request and
         * response are encoded. Any endpoint not listed goes to the encrypted else branch.
         */
        when (endpoint) {
            // In this branch the request must be a String. Any other type fails the cast inside
            // the try and comes back as a 9999 error.
            ApiEndpoint.FETCH_CITY_STATE -> {
                val path = endpoint.getEndPath()
                try {
                    val response = repository.apiService.fetchCityState(endpoint, request as String)
                    // isSuccessful covers the 2xx range. Every other status goes to the logging
                    // and error return below.
                    if (response.isSuccessful()) {
                        val body = response.body()
                        if (body != null) {
                            val type = VideoKycResponseTokenA().type
                            // A lenient Gson accepts some malformed JSON, such as unquoted names,
                            // instead of throwing. A parse that still fails is caught below and
                            // becomes a 9999 error.
                            val data = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<VideoKycMainResponse>>(body, type)
                            AppLogger.logDebugDefault(message = "data === before return $data")
                            // The HTTP code is stored next to the parsed body so the collector can
                            // report it if the body's own status is not 200.
                            return ApiResult.SuccessResult(response.code(), data)
                        }
                        // A 2xx response with no body is logged to the data lake and reported as
                        // code 909099, using the repository's messages for that code.
                        DataLakeLogger.logEventDefaults(appContext, "909099 - Received null body", "", path, null)
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                    // A non-2xx status is logged with its code and the repository's description
                    // before the same code is returned as an error.
                    DataLakeLogger.logEventDefaults(
                        appContext,
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        path,
                        null
                    )
                    return ApiResult.ErrorResult(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) ||
                        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
                    ) {
                        DataLakeLogger.logException(appContext, e)
                    }
                    AppLogger.logDebugDefault(message = "inside exception")
                    // IOException, which covers network and timeout failures, gets the network
                    // message. Every other exception gets the generic one. Both use code 9999 and
                    // the same headline message.
                    return if (e is IOException) {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.network_default_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.our_engineers_look_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // These three external lookups go through fetchExternal. Apart from the TypeToken
            // used, they follow the same body, status and exception handling as the city/state
            // branch.
            ApiEndpoint.FETCH_IFSC_CODE_DETAILS,
            ApiEndpoint.GOOGLE_PLACE_API,
            ApiEndpoint.GOOGLE_GEOCODER_API -> {
                val path = endpoint.getEndPath()
                try {
                    // The request is cast to String here as well, and a cast failure is caught
                    // like any other exception.
                    val response = repository.apiService.fetchExternal(endpoint, request as String)
                    if (response.isSuccessful()) {
                        val body = response.body()
                        if (body != null) {
                            val type = VideoKycResponseTokenB().type
                            val data = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<VideoKycMainResponse>>(body, type)
                            AppLogger.logDebugDefault(message = "data === before return $data")
                            return ApiResult.SuccessResult(response.code(), data)
                        }
                        DataLakeLogger.logEventDefaults(appContext, "909099 - Received null body", "", path, null)
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                    DataLakeLogger.logEventDefaults(
                        appContext,
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        path,
                        null
                    )
                    return ApiResult.ErrorResult(
                        message = repository.genericErrorMessageFor(response.code()),
                        code = response.code(),
                        description = repository.errorMessageFor(response.code())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) ||
                        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
                    ) {
                        DataLakeLogger.logException(appContext, e)
                    }
                    AppLogger.logDebugDefault(message = "inside exception")
                    return if (e is IOException) {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.network_default_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.our_engineers_look_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            // The certificate call encrypts and decrypts with AesCipher and a null key, and passes
            // null as the third argument of postEncrypted, so no wrapped key is sent.
            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                val path = endpoint.getEndPath()
                val isEncrypted = true
                try {
                    val baseRequest = request as BaseRequest
                    // The caller's BaseRequest is changed in place: after this line its data holds
                    // ciphertext, and passing the same object again would encrypt it twice.
                    baseRequest.data = AesCipher.encrypt(baseRequest.data, null)
                    val response = repository.apiService.postEncrypted(endpoint, baseRequest, null)
                    if (response.isSuccessful()) {
                        val body = response.body()
                        if (body != null) {
                            val data = if (isEncrypted) {
                                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                                    AesCipher.decrypt(body.response, null)
                                } else {
                                    AesCipher.decrypt(body.response, null)
                                }
                            } else {
                                body.response
                            }
                            AppLogger.logDebugDefault(message = "data === $data")
                            // "{}" and an empty string are both rejected as 909090 before parsing.
                            // Gson returns null for empty input, which would otherwise become a
                            // SuccessResult with no data.
                            if (data == "{}") {
                                DataLakeLogger.logEventDefaults(
                                    appContext, "909090 - Received Empty {} body", "", path, null
                                )
                                return ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            }
                            if (data.isEmpty()) {
                                DataLakeLogger.logEventDefaults(
                                    appContext, "909090 - Received Empty body", "", path, null
                                )
                                return ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            }
                            val type = VideoKycResponseTokenC().type
                            val parsed = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<VideoKycMainResponse>>(data, type)
                            return ApiResult.SuccessResult(response.code(), parsed)
                        }
                        DataLakeLogger.logEventDefaults(appContext, "909099 - Received null body", "", path, null)
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                    // A non-2xx status other than 503 is logged and answered with the repository's
                    // messages. A 503 is not logged to the data lake.
                    if (response.code() != 503) {
                        DataLakeLogger.logEventDefaults(
                            appContext,
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            path,
                            null
                        )
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                    // A 503 with no error body falls back to the repository messages for code 503.
                    if (response.errorBody() == null) {
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                    // A 503 response carries its status message and description in the error body
                    try {
                        // This inner try keeps a bad 503 error body from reaching the outer catch.
                        // A parse failure there would turn the result into a 9999 error and log it
                        // as an exception.
                        val gson = GsonBuilder().setLenient().create()
                        // errorBody().string() consumes the response stream, so the body is read
                        // only once, here.
                        val errorBody = response.errorBody()
                        val errorResponse: HttpErrorResponse = gson.fromJson(
                            errorBody?.string(),
                            HttpErrorResponse::class.java
                        )
                        // The server's own statusMsg and statusDes are passed through, together
                        // with the HTTP code 503.
                        return ApiResult.ErrorResult(
                            message = errorResponse.statusMsg,
                            code = response.code(),
                            description = errorResponse.statusDes
                        )
                    } catch (e: Exception) {
                        // If the error body cannot be parsed, the result keeps code 503 and uses
                        // the repository messages instead.
                        e.printStackTrace()
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                } catch (ce: CancellationException) {
                    // Cancellation is passed on to the caller, and it is not sent
                    // to DataLakeLogger.
                    throw ce
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebugDefault(message = "inside exception")
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) ||
                        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
                    ) {
                        DataLakeLogger.logException(appContext, e)
                    }
                    return if (e is IOException) {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.network_default_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.our_engineers_look_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    }
                }
            }

            else -> {
                // A new random key is made for every call. It encrypts the request data, travels
                // RSA-wrapped through encryptKeyWithRsa, and is needed again to decrypt this
                // call's response, so it must not be shared between calls.
                val key = CryptoHelper.randomAlphanumeric()
                val path = endpoint.getEndPath()
                val isEncrypted = true
                try {
                    val baseRequest = request as BaseRequest
                    //Encrypt the Data
                    baseRequest.data = CryptoHelper.encryptAes(baseRequest.data, key)
                    // The wrapped key goes in postEncrypted's third argument, where the
                    // certificate branch passes null.
                    val response = repository.apiService
                        .postEncrypted(endpoint, baseRequest, AesCipher.encryptKeyWithRsa(key))
                    if (response.isSuccessful()) {
                        val body = response.body()
                        if (body != null) {
                            val data = if (isEncrypted) {
                                if (path == ApiEndpoint.GET_PUBLIC_CERTIFICATE.getEndPath()) {
                                    AesCipher.decrypt(body.response, null)
                                } else {
                                    // The response is decrypted with the same per-call key through
                                    // decryptPrefixedIv, not through the keyless AesCipher.decrypt
                                    // used for the certificate.
                                    AesCipher.decryptPrefixedIv(body.response, key)
                                }
                            } else {
                                body.response
                            }
                            AppLogger.logDebugDefault(message = "data === $data")
                            if (data == "{}") {
                                DataLakeLogger.logEventDefaults(
                                    appContext, "909090 - Received Empty {} body", "", path, null
                                )
                                return ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            }
                            // As in the certificate branch, an empty payload after decryption is
                            // reported as 909090 instead of being handed to Gson.
                            if (data.isEmpty()) {
                                DataLakeLogger.logEventDefaults(
                                    appContext, "909090 - Received Empty body", "", path, null
                                )
                                return ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(909090),
                                    code = 909090,
                                    description = repository.errorMessageFor(909090)
                                )
                            }
                            val type = VideoKycResponseTokenD().type
                            val videoKycResponse = GsonBuilder().setLenient().create()
                                .fromJson<BaseResponseNew<VideoKycMainResponse>>(data, type)
                            // The parsed body is returned with its HTTP code.
                            // getVideoLinkToStartCall then checks the statusCode inside the body
                            // before using the video URL.
                            return ApiResult.SuccessResult(response.code(), videoKycResponse)
                        }
                        DataLakeLogger.logEventDefaults(appContext, "909099 - Received null body", "", path, null)
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(909099),
                            code = 909099,
                            description = repository.errorMessageFor(909099)
                        )
                    }
                    // Status handling matches the certificate branch: a non-503 failure is logged
                    // and mapped through the repository, and a 503 is read from its error body.
                    if (response.code() != 503) {
                        DataLakeLogger.logEventDefaults(
                            appContext,
                            "${response.code()} - ${repository.errorMessageFor(response.code())}",
                            "",
                            path,
                            null
                        )
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                    if (response.errorBody() == null) {
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                    // A 503 response carries its status message and description in the error body
                    try {
                        // The error body is parsed with a lenient Gson into HttpErrorResponse, and
                        // any parse failure falls back to the repository messages for the HTTP
                        // code.
                        val gson = GsonBuilder().setLenient().create()
                        val errorBody = response.errorBody()
                        val errorResponse: HttpErrorResponse = gson.fromJson(
                            errorBody?.string(),
                            HttpErrorResponse::class.java
                        )
                        return ApiResult.ErrorResult(
                            message = errorResponse.statusMsg,
                            code = response.code(),
                            description = errorResponse.statusDes
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ApiResult.ErrorResult(
                            message = repository.genericErrorMessageFor(response.code()),
                            code = response.code(),
                            description = repository.errorMessageFor(response.code())
                        )
                    }
                } catch (ce: CancellationException) {
                    // Cancellation is passed on to the caller, and it is not sent
                    // to DataLakeLogger.
                    throw ce
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logDebugDefault(message = "inside exception")
                    if (!path.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath()) ||
                        !path.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.getEndPath())
                    ) {
                        DataLakeLogger.logException(appContext, e)
                    }
                    // As in the other branches, code 9999 is returned with the network message for
                    // an IOException and the generic message for any other exception.
                    return if (e is IOException) {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.network_default_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    } else {
                        ApiResult.ErrorResult(
                            code = 9999,
                            description = appContext.getString(R.string.our_engineers_look_err),
                            message = appContext.getString(R.string.looks_like_prb)
                        )
                    }
                }
            }
        }
    }
}
