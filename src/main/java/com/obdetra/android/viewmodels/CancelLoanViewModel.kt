/*
 * Loads the data for the loan-cancellation screen and submits the reason the user picks.
 * fetchCancelLoanDetailsData wraps the loan id in a BaseRequest and builds one ApiResult inside a
 * single-value flow on the IO dispatcher. It collects that result on the ViewModel scope: a
 * success stores loanCancelData, and a failure fills errorCode, screenType, title, description and
 * ctaText. loadingLiveData turns true before the request and false when the result arrives, and
 * successLiveData then tells the observer which set of fields to read. Request building,
 * encryption, decryption and error mapping for each endpoint family are written inline in the
 * flow, while saveLoanCancellationReason hands its request to repository.callApi.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.FetchLoanCancelData
import com.obdetra.android.models.requests.SubmitLoanCancelReason
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.LoanCancelData
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.ack.AcknowledgementFragment.ScreenType
import app.context.appContext
import app.context.sharedActivityContext
import app.util.AesCipher
import network.ApiResult
import repository.ApiRepository
import app.util.ApiEndpoint
import app.util.AppLogger
import app.security.CryptoHelper
import app.util.DataLakeLogger
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Takes the ApiRepository for its apiService and its error-message lookups, and passes the
 * application to AndroidViewModel. String resources are read through appContext and
 * sharedActivityContext, not through this application.
 */
public class CancelLoanViewModel(private val repository: ApiRepository, private val application: FibeApplication) : AndroidViewModel(application) {

    /**
     * Holds the body of the last response whose statusCode was 200. It stays null until then, and
     * a later failed fetch does not clear it.
     */
    public var loanCancelData: LoanCancelData? = null

    /**
     * Set on every failure to the code carried by the ApiResult: an HTTP status, or the internal
     * 909099, 909090 or 9999. A body-level failure under HTTP 200 stores 200 here, not the body's
     * statusCode.
     */
    public var errorCode: Int = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * title, screenType and ctaText are assigned only on a failure path, so reading any of them
     * before the first failure throws UninitializedPropertyAccessException.
     */
    public lateinit var title: String

    /**
     * Nullable because both the body's statusDes and the ErrorResult description may be absent.
     */
    public var description: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    public lateinit var screenType: ScreenType

    public lateinit var ctaText: String

    /**
     * Starts as null so observers see no state until the first fetch. It is true while a request
     * is in flight and false once its result is collected.
     */
    val loadingLiveData : MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Null until a fetch finishes, then true when loanCancelData was filled or false when the
     * failure fields were filled. Observers should read those fields only after this value
     * changes.
     */
    val successLiveData : MutableLiveData<Boolean> = MutableLiveData(null)

    /**
     * Runs on viewModelScope, so the request is cancelled along with the ViewModel. A second call
     * while one is running starts another request, both results write the same fields, and the one
     * that finishes last wins.
     */
    fun fetchCancelLoanDetailsData(loanId: String){
        viewModelScope.launch {
            // Set on the main thread before any work starts, because only the collect block below
            // clears it.
            loadingLiveData.value = true
            // FetchLoanCancelData carries only the loan id. It becomes the data field that the
            // encrypted branches later replace with ciphertext.
            val data = FetchLoanCancelData(loanId)
            val baseRequest = BaseRequest()
            baseRequest.data = data
            // The endpoint is fixed for this method, so the when below picks its branch from this
            // one value.
            val endpoint = ApiEndpoint.FETCH_LOAN_CANCELLATION_DATA
            // Typed as Any so each branch can cast it to whatever its own service call takes.
            val request: Any = baseRequest
            // The flow emits exactly one value. Exceptions raised by a call or by parsing are
            // caught inside each branch and become ErrorResult values instead of escaping the
            // flow.
            flow<ApiResult<BaseResponseNew<LoanCancelData>>> {
                // Chooses the transport by endpoint. City-state and external lookups use plain
                // calls, GET_PUBLIC_CERTIFICATE uses an encrypted post with a null key, and any
                // other endpoint uses a fresh key for each request.
                val result: ApiResult<BaseResponseNew<LoanCancelData>> = when (endpoint) {
                    ApiEndpoint.FETCH_CITY_STATE -> {
                        val endPath = endpoint.endPath
                        try {
                            // Sends through fetchCityState, and the body that comes back is parsed
                            // below with Gson.
                            val response = repository.apiService.fetchCityState(endpoint, request as String)
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null) {
                                    // The anonymous TypeToken subclass keeps the nested generic
                                    // type at run time, so Gson builds LoanCancelData inside
                                    // BaseResponseNew instead of a plain map.
                                    val type = object : TypeToken<BaseResponseNew<LoanCancelData>>() {}.type
                                    // Lenient mode lets Gson accept loosely formed JSON. A body
                                    // that still cannot be parsed throws, and the catch below
                                    // turns it into a 9999 result.
                                    val parsed: BaseResponseNew<LoanCancelData> = GsonBuilder().setLenient().create().fromJson(body, type)
                                    AppLogger.log(message = "data === before return $parsed")
                                    ApiResult.SuccessResult(response.code(), parsed)
                                } else {
                                    // A 2xx status with no body becomes internal code 909099, and
                                    // the repository supplies both the message and the description
                                    // for that code.
                                    DataLakeLogger.logApiError(appContext, "909099 - Received null body", "", endPath, null)
                                    ApiResult.ErrorResult(
                                        code = 909099,
                                        message = repository.genericErrorMessageFor(909099),
                                        description = repository.errorMessageFor(909099)
                                    )
                                }
                            } else {
                                // Any status outside 2xx is logged and returned with its own code.
                                // For example, a 404 gives code 404 with the repository's texts
                                // for 404.
                                DataLakeLogger.logApiError(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                                DataLakeLogger.logException(appContext, e)
                            }
                            AppLogger.log(message = "inside exception")
                            // An IOException covers network failures and gets the network text as
                            // its description. Any other exception gets the engineers text. Both
                            // use code 9999 and the same headline.
                            if (e is IOException) {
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
                    // Same handling as the city-state branch, except that the call goes through
                    // fetchExternal.
                    ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                        val endPath = endpoint.endPath
                        try {
                            // The request goes out as is here, with no encryption step in this
                            // branch.
                            val response = repository.apiService.fetchExternal(endpoint, request as String)
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null) {
                                    val type = object : TypeToken<BaseResponseNew<LoanCancelData>>() {}.type
                                    val parsed: BaseResponseNew<LoanCancelData> = GsonBuilder().setLenient().create().fromJson(body, type)
                                    AppLogger.log(message = "data === before return $parsed")
                                    ApiResult.SuccessResult(response.code(), parsed)
                                } else {
                                    DataLakeLogger.logApiError(appContext, "909099 - Received null body", "", endPath, null)
                                    ApiResult.ErrorResult(
                                        code = 909099,
                                        message = repository.genericErrorMessageFor(909099),
                                        description = repository.errorMessageFor(909099)
                                    )
                                }
                            } else {
                                DataLakeLogger.logApiError(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                                DataLakeLogger.logException(appContext, e)
                            }
                            AppLogger.log(message = "inside exception")
                            if (e is IOException) {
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
                    ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                        val endPath = endpoint.endPath
                        try {
                            // Casts back to the BaseRequest built above and replaces its data in
                            // place, so from here on that same object holds ciphertext.
                            val encryptedRequest = request as BaseRequest
                            // AesCipher.encrypt gets a null key for this endpoint, instead of the
                            // per-request key used in the last branch.
                            encryptedRequest.data = AesCipher.encrypt(encryptedRequest.data, null)
                            val apiService = repository.apiService
                            val isEncrypted = true
                            // The null third argument is the slot where the last branch passes its
                            // encrypted key.
                            val response = apiService.postEncrypted(endpoint, encryptedRequest, null)
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null) {
                                    // Both inner branches call AesCipher.decrypt with a null key
                                    // for this endpoint.
                                    val decrypted = if (isEncrypted) {
                                        if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                            AesCipher.decrypt(body.response, null)
                                        } else {
                                            AesCipher.decrypt(body.response, null)
                                        }
                                    } else {
                                        body.response
                                    }
                                    AppLogger.log(message = "data === $decrypted")
                                    // Only these two exact forms count as empty and map to 909090
                                    // without parsing. A payload like "{ }" with a space is still
                                    // handed to Gson.
                                    if (decrypted == "{}") {
                                        DataLakeLogger.logApiError(appContext, "909090 - Received Empty {} body", "", endPath, null)
                                        ApiResult.ErrorResult(
                                            code = 909090,
                                            message = repository.genericErrorMessageFor(909090),
                                            description = repository.errorMessageFor(909090)
                                        )
                                    } else if (decrypted.isEmpty()) {
                                        DataLakeLogger.logApiError(appContext, "909090 - Received Empty body", "", endPath, null)
                                        ApiResult.ErrorResult(
                                            code = 909090,
                                            message = repository.genericErrorMessageFor(909090),
                                            description = repository.errorMessageFor(909090)
                                        )
                                    } else {
                                        // Only a non-empty payload that is not exactly {} reaches
                                        // Gson. A malformed one throws into the outer catch and
                                        // becomes 9999 with the engineers text.
                                        val type = object : TypeToken<BaseResponseNew<LoanCancelData>>() {}.type
                                        val parsed: BaseResponseNew<LoanCancelData> = GsonBuilder().setLenient().create().fromJson(decrypted, type)
                                        ApiResult.SuccessResult(response.code(), parsed)
                                    }
                                } else {
                                    // A 2xx reply with no body gives 909099, the same code the
                                    // plain branches use.
                                    DataLakeLogger.logApiError(appContext, "909099 - Received null body", "", endPath, null)
                                    ApiResult.ErrorResult(
                                        code = 909099,
                                        message = repository.genericErrorMessageFor(909099),
                                        description = repository.errorMessageFor(909099)
                                    )
                                }
                            } else if (response.code() != 503) {
                                // Statuses outside 2xx other than 503 are logged and use the
                                // repository's texts for their code. A 503 is handled separately
                                // because its error body may carry the server's own text.
                                DataLakeLogger.logApiError(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            } else if (response.errorBody() == null) {
                                // A 503 with no error body is not logged and falls back to the
                                // repository's texts for 503.
                                ApiResult.ErrorResult(
                                    message = repository.genericErrorMessageFor(response.code()),
                                    code = response.code(),
                                    description = repository.errorMessageFor(response.code())
                                )
                            } else {
                                // A 503 carries the server's own error message in its body
                                try {
                                    val gson = GsonBuilder().setLenient().create()
                                    // An empty error body makes Gson return null, which fails the
                                    // non-null declaration and lands in the catch below.
                                    val errorResponse: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                    ApiResult.ErrorResult(
                                        message = errorResponse.statusMsg,
                                        code = response.code(),
                                        description = errorResponse.statusDes
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // If the error body cannot be parsed, the result keeps code
                                    // 503 but uses the repository's generic texts.
                                    ApiResult.ErrorResult(
                                        message = repository.genericErrorMessageFor(response.code()),
                                        code = response.code(),
                                        description = repository.errorMessageFor(response.code())
                                    )
                                }
                            }
                        } catch (e: CancellationException) {
                            // Caught before the general Exception handler, so it skips the stack
                            // trace and the DataLakeLogger call, yet it yields the same 9999
                            // network-error result as an IOException.
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = appContext.getString(R.string.network_default_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.log(message = "inside exception")
                            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                                DataLakeLogger.logException(appContext, e)
                            }
                            // Same split as the plain branches: IOException gets the network
                            // description, anything else gets the engineers description, all with
                            // code 9999.
                            if (e is IOException) {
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
                        // Each request is encrypted with a fresh key that is sent encrypted alongside it
                        val key = CryptoHelper.randomAlphanumeric()
                        // The key created above is used for this one request only, for both the
                        // outgoing data and the reply.
                        val endPath = endpoint.endPath
                        try {
                            // The cast and in-place replacement work as in the certificate branch,
                            // so the BaseRequest built at the start now holds data encrypted with
                            // this call's key.
                            val encryptedRequest = request as BaseRequest
                            encryptedRequest.data = CryptoHelper.encryptAes(encryptedRequest.data, key)
                            val apiService = repository.apiService
                            // Only the output of AesCipher.encryptKeyWithRsa, not the plain key,
                            // is passed to postEncrypted. The plain key stays in this block to
                            // decrypt the reply.
                            val encryptedKey = AesCipher.encryptKeyWithRsa(key)
                            val isEncrypted = true
                            // The encrypted key is the third argument, where the certificate
                            // branch passes null.
                            val response = apiService.postEncrypted(endpoint, encryptedRequest, encryptedKey)
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null) {
                                    val decrypted = if (isEncrypted) {
                                        if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                            AesCipher.decrypt(body.response, null)
                                        } else {
                                            // The reply is decrypted with the same key that
                                            // encrypted the request, so changing how the key is
                                            // made or encrypted affects both directions.
                                            AesCipher.decryptPrefixedIv(body.response, key)
                                        }
                                    } else {
                                        body.response
                                    }
                                    AppLogger.log(message = "data === $decrypted")
                                    // Same empty-payload rule as the certificate branch: exactly
                                    // {} or zero length gives 909090.
                                    if (decrypted == "{}") {
                                        DataLakeLogger.logApiError(appContext, "909090 - Received Empty {} body", "", endPath, null)
                                        ApiResult.ErrorResult(
                                            code = 909090,
                                            message = repository.genericErrorMessageFor(909090),
                                            description = repository.errorMessageFor(909090)
                                        )
                                    } else if (decrypted.isEmpty()) {
                                        DataLakeLogger.logApiError(appContext, "909090 - Received Empty body", "", endPath, null)
                                        ApiResult.ErrorResult(
                                            code = 909090,
                                            message = repository.genericErrorMessageFor(909090),
                                            description = repository.errorMessageFor(909090)
                                        )
                                    } else {
                                        // Parsed with the same TypeToken and lenient Gson as the
                                        // other branches, so a parse failure also ends as 9999.
                                        val type = object : TypeToken<BaseResponseNew<LoanCancelData>>() {}.type
                                        val parsed: BaseResponseNew<LoanCancelData> = GsonBuilder().setLenient().create().fromJson(decrypted, type)
                                        ApiResult.SuccessResult(response.code(), parsed)
                                    }
                                } else {
                                    // A 2xx reply without a body again maps to 909099.
                                    DataLakeLogger.logApiError(appContext, "909099 - Received null body", "", endPath, null)
                                    ApiResult.ErrorResult(
                                        code = 909099,
                                        message = repository.genericErrorMessageFor(909099),
                                        description = repository.errorMessageFor(909099)
                                    )
                                }
                            } else if (response.code() != 503) {
                                // Non-503 failures are logged and carry their own HTTP code with
                                // the repository's texts.
                                DataLakeLogger.logApiError(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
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
                                // A 503 carries the server's own error message in its body
                                try {
                                    val gson = GsonBuilder().setLenient().create()
                                    // As in the certificate branch, statusMsg and statusDes become
                                    // the message and description while the code stays 503.
                                    val errorResponse: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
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
                            // A cancellation yields the 9999 network-error result without being
                            // logged.
                            ApiResult.ErrorResult(
                                code = 9999,
                                description = appContext.getString(R.string.network_default_err),
                                message = appContext.getString(R.string.looks_like_prb)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.log(message = "inside exception")
                            if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                                DataLakeLogger.logException(appContext, e)
                            }
                            if (e is IOException) {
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
                // flowOn moves only the flow body to Dispatchers.IO. The collect block still runs
                // on the viewModelScope dispatcher, which is the main thread, so LiveData values
                // can be set directly.
                emit(result)
            }.flowOn(Dispatchers.IO).collect { data ->
                loadingLiveData.value = false
                // The loading flag is cleared before the outcome is published, so an observer of
                // successLiveData already sees loading as false.
                when (data) {
                    is ApiResult.SuccessResult -> {
                        // A transport success still counts as a failure unless the parsed body
                        // reports statusCode 200, and a null response object also lands here
                        // because null is not 200. Example: HTTP 200 with a body statusCode of 401
                        // stores errorCode 200 and uses the body's statusMsg as the title.
                        if (data.data?.statusCode != 200) {
                            errorCode = data.code
                            screenType = ScreenType.SCREEN_FAILURE
                            // title is lateinit and non-null, so a missing statusMsg or body
                            // falls back to the generic failure text.
                            title = data.data?.statusMsg ?: appContext.getString(R.string.looks_like_prb)
                            description = data.data?.statusDes
                            ctaText = sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                            successLiveData.value = false
                        } else {
                            // Assigned before successLiveData so an observer reacting to true
                            // reads the new body. It can still be null if the response object had
                            // no body.
                            loanCancelData = data.data?.body
                            successLiveData.value = true
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // Every ErrorResult, whether from a bad status, an empty or missing body,
                        // or an exception, fills the same failure fields. The code tells them
                        // apart, for example 909090 for an empty payload and 9999 for an
                        // exception.
                        errorCode = data.code
                        screenType = ScreenType.SCREEN_FAILURE
                        // The 503 path takes the message from the server's statusMsg, which may be
                        // missing; title then falls back to the generic failure text.
                        title = data.message ?: appContext.getString(R.string.looks_like_prb)
                        description = data.description
                        ctaText = sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        successLiveData.value = false
                    }
                }
            }
        }
    }

    /**
     * Submits the reason without touching any LiveData, so the screen gets no progress, success or
     * error signal from this call.
     */
    fun saveLoanCancellationReason(loanId: String, reasonId: Int, reason: String){
        // GlobalScope is not tied to the ViewModel, so the request keeps running after the screen
        // closes and the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // The loan id, reason id and free-text reason travel together in the BaseRequest data
            // field. This method does no encryption before handing it to callApi.
            val data = SubmitLoanCancelReason(loanId, reasonId, reason)
            val baseRequest = BaseRequest()
            baseRequest.data = data
            // Unlike the fetch, this goes through repository.callApi rather than the inline
            // encryption in this class.
            repository.callApi<BaseResponseNew<com.google.gson.JsonElement>>(ApiEndpoint.SAVE_LOAN_CANCELLATION_REASON, baseRequest)
        }
    }

}
