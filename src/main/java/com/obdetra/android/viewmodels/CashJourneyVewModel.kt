/*
 * Loads the cash journey screen data for a view model and turns the outcome into fields and
 * LiveData flags that a screen reads. getScreenData builds an empty request and picks a request
 * path from a fixed endpoint. It runs the call inside a flow on the IO dispatcher and hands the
 * single emitted ApiResult to ScreenDataCollector on the view model's scope. The collector clears
 * loading, then either copies the journey payload into the view model and sets dataLoaded to true,
 * or fills the status code, title, description, screen type, animation and button text for an
 * acknowledgement screen and sets dataLoaded to false. Observers should read those fields only
 * after dataLoaded changes from null.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.appContext
import app.context.sharedActivityContext
import app.util.AesCipher
import network.ApiResult
import app.util.ApiEndpoint
import app.util.AppLogger
import app.security.CryptoHelper
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ComputationalModalData
import com.obdetra.android.models.responses.DisbursementJourneyData
import com.obdetra.android.models.responses.DisbursementMainResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.TopUpLoanInfo
import repository.ApiRepository
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * The repository supplies the API service and the generic and specific error message lookups used
 * by every failure path; the application is handed to AndroidViewModel.
 */
class CashJourneyVewModel(private val repository: ApiRepository, private val application: FibeApplication) : AndroidViewModel(application) {
    /**
     * The journey payload fields are filled only from a successful envelope with status 200, and
     * each is overwritten only when the response carries a non-null value for it, so a later call
     * without that part keeps the earlier one.
     */
    var disbursementJourneyData: DisbursementJourneyData? = null
    var topUpLoanInfo: TopUpLoanInfo? = null
    /**
     * Set only on the success path; reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disbursementJourneyType: String
    var computationalModalData: ComputationalModalData? = null
    /**
     * Holds the HTTP, envelope or local error code behind the last failure; it stays 0 until a
     * failure has been handled and is not reset on success.
     */
    var statusCode: Int = 0
    /**
     * title, screenType, ackBlobType and ctaText are lateinit and set only on failure paths, so
     * reading any of them before the first failure has been handled throws.
     */
    lateinit var title: String
    var description: String? = null
    lateinit var screenType: AcknowledgementFragment.ScreenType
    lateinit var ackBlobType: AcknowledgementFragment.AnimationType
    lateinit var ctaText: String

    /**
     * True while a request is in flight: set at launch and cleared as soon as the collector
     * receives a result, success or failure.
     */
    val loading = MutableLiveData(false)
    /**
     * null means no result yet, true means the journey fields are ready, and false means the
     * acknowledgement fields describe a failure.
     */
    val dataLoaded = MutableLiveData<Boolean?>(null)
    /**
     * Starts null and is only ever set to false here, on each failure path.
     */
    val ctaLoading = MutableLiveData<Boolean?>(null)

    /**
     * Returns the launched Job. Each call starts an independent request, and because the collector
     * writes shared fields, overlapping calls leave behind whichever result arrives last.
     */
    fun getScreenData() = viewModelScope.launch {
        loading.value = true
        // The request wraps an empty BaseDataRequest. The encrypting branches below replace its
        // data in place with the encrypted form, so the object must not be reused after a call.
        val param = BaseRequest().apply {
            data = BaseDataRequest()
        }
        // The endpoint chosen here decides which branch of the when below builds the request and
        // parses the response.
        val endpoint = ApiEndpoint.GET_CASH_SCREEN_JOURNEY

        // The flow emits exactly one result. All network work and parsing run inside it so that
        // flowOn can move them off the main thread.
        flow<ApiResult<BaseResponseNew<DisbursementMainResponse>>> {
            // Each branch converts every outcome, including exceptions, into an ApiResult value,
            // so the collector always receives something to show.
            val result: ApiResult<BaseResponseNew<DisbursementMainResponse>> = when (endpoint) {
                // In this branch and the next, the response body is parsed directly as JSON with
                // no decryption step.
                ApiEndpoint.FETCH_CITY_STATE -> {
                    val endPath = endpoint.endPath
                    // Exceptions thrown by the call, by reading the body or by Gson parsing are
                    // all caught below and mapped to code 9999.
                    try {
                        val response = repository.apiService.fetchCityState(endpoint, param as String)
                        // A non-2xx HTTP code is reported with the repository's messages for that
                        // same code; for example, a 500 becomes code 500 with
                        // genericErrorMessageFor(500) as the message and errorMessageFor(500) as
                        // the description.
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val type: Type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                // Lenient Gson tolerates minor deviations from strict JSON. The
                                // TypeToken keeps the generic parameter, so the nested
                                // DisbursementMainResponse is built rather than a raw map.
                                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<DisbursementMainResponse>>(body, type)
                                AppLogger.log(message = "data === before return $data")
                                ApiResult.SuccessResult(response.code(), data)
                            } else {
                                // A successful response with a null body is mapped to local code
                                // 909099, with messages looked up for that code.
                                DataLakeLogger.logEvent(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909099), code = 909099, description = repository.errorMessageFor(909099))
                            }
                        } else {
                            DataLakeLogger.logEvent(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                            ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            DataLakeLogger.logException(appContext, e)
                        }
                        AppLogger.log(message = "inside exception")
                        // IOException and any other exception share code 9999 and the same message
                        // but get different descriptions, so the screen can tell a connectivity
                        // problem from other errors.
                        if (e is IOException) {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.network_default_err), message = appContext.getString(R.string.looks_like_prb))
                        } else {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.our_engineers_look_err), message = appContext.getString(R.string.looks_like_prb))
                        }
                    }
                }
                ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                    val endPath = endpoint.endPath
                    try {
                        val response = repository.apiService.fetchExternal(endpoint, param as String)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val type: Type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                val data = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<DisbursementMainResponse>>(body, type)
                                AppLogger.log(message = "data === before return $data")
                                ApiResult.SuccessResult(response.code(), data)
                            } else {
                                DataLakeLogger.logEvent(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909099), code = 909099, description = repository.errorMessageFor(909099))
                            }
                        } else {
                            DataLakeLogger.logEvent(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                            ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            DataLakeLogger.logException(appContext, e)
                        }
                        AppLogger.log(message = "inside exception")
                        if (e is IOException) {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.network_default_err), message = appContext.getString(R.string.looks_like_prb))
                        } else {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.our_engineers_look_err), message = appContext.getString(R.string.looks_like_prb))
                        }
                    }
                }
                // This branch encrypts and decrypts through AesCipher with a null key and passes
                // null instead of an encrypted key to postEncrypted.
                ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                    val endPath = endpoint.endPath
                    val isEncrypted = true
                    try {
                        val request = param as BaseRequest
                        // The request's data is replaced in place by its encrypted form before
                        // posting.
                        request.data = AesCipher.encrypt(request.data, null)
                        val response = repository.apiService.postEncrypted(endpoint, request, null)
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val data = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(body.response, null)
                                    } else {
                                        AesCipher.decrypt(body.response, null)
                                    }
                                } else {
                                    body.response
                                }
                                AppLogger.log(message = "data === $data")
                                // A decrypted payload of exactly "{}" and an empty payload both
                                // become code 909090; only the logged message differs.
                                if (data == "{}") {
                                    DataLakeLogger.logEvent(appContext, "909090 - Received Empty {} body", "", endPath, null)
                                    ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909090), code = 909090, description = repository.errorMessageFor(909090))
                                } else if (data.isEmpty()) {
                                    DataLakeLogger.logEvent(appContext, "909090 - Received Empty body", "", endPath, null)
                                    ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909090), code = 909090, description = repository.errorMessageFor(909090))
                                } else {
                                    // Only a non-empty decrypted string reaches the parser; a
                                    // parse error falls to the outer catch and becomes code 9999.
                                    val type: Type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                    val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<DisbursementMainResponse>>(data, type)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                DataLakeLogger.logEvent(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909099), code = 909099, description = repository.errorMessageFor(909099))
                            }
                        } else if (response.code() != 503) {
                            DataLakeLogger.logEvent(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                            ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                        } else if (response.errorBody() == null) {
                            ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                        } else {
                            // 503 responses carry their own status message in the error body
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                // string() consumes the error body, so it is read once here. If it
                                // cannot be parsed, the inner catch falls back to the repository
                                // messages for 503.
                                val errorResponse: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(message = errorResponse.statusMsg, code = response.code(), description = errorResponse.statusDes)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                            }
                        }
                    } catch (e: CancellationException) {
                        ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.network_default_err), message = appContext.getString(R.string.looks_like_prb))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            DataLakeLogger.logException(appContext, e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.network_default_err), message = appContext.getString(R.string.looks_like_prb))
                        } else {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.our_engineers_look_err), message = appContext.getString(R.string.looks_like_prb))
                        }
                    }
                }
                else -> {
                    // Request data is encrypted with a fresh key; the key is sent encrypted alongside it
                    val key = CryptoHelper.randomAlphanumeric()
                    // The fresh key encrypts the request data through CryptoHelper, is passed
                    // wrapped by AesCipher.encryptKeyWithRsa as postEncrypted's third argument,
                    // and is kept to decode the response.
                    val endPath = endpoint.endPath
                    val isEncrypted = true
                    try {
                        val request = param as BaseRequest
                        request.data = CryptoHelper.encryptAes(request.data, key)
                        val response = repository.apiService.postEncrypted(endpoint, request, AesCipher.encryptKeyWithRsa(key))
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                val data = if (isEncrypted) {
                                    if (endPath == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath) {
                                        AesCipher.decrypt(body.response, null)
                                    } else {
                                        // The response is decoded with the same per-request key
                                        // that encrypted the request, so the key must stay
                                        // unchanged between sending and decoding.
                                        AesCipher.decryptPrefixedIv(body.response, key)
                                    }
                                } else {
                                    body.response
                                }
                                AppLogger.log(message = "data === $data")
                                if (data == "{}") {
                                    DataLakeLogger.logEvent(appContext, "909090 - Received Empty {} body", "", endPath, null)
                                    ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909090), code = 909090, description = repository.errorMessageFor(909090))
                                } else if (data.isEmpty()) {
                                    DataLakeLogger.logEvent(appContext, "909090 - Received Empty body", "", endPath, null)
                                    ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909090), code = 909090, description = repository.errorMessageFor(909090))
                                } else {
                                    val type: Type = object : TypeToken<BaseResponseNew<DisbursementMainResponse>>() {}.type
                                    val parsed = GsonBuilder().setLenient().create().fromJson<BaseResponseNew<DisbursementMainResponse>>(data, type)
                                    ApiResult.SuccessResult(response.code(), parsed)
                                }
                            } else {
                                DataLakeLogger.logEvent(appContext, "909099 - Received null body", "", endPath, null)
                                ApiResult.ErrorResult(message = repository.genericErrorMessageFor(909099), code = 909099, description = repository.errorMessageFor(909099))
                            }
                        } else if (response.code() != 503) {
                            DataLakeLogger.logEvent(appContext, "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPath, null)
                            ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                        } else if (response.errorBody() == null) {
                            ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                        } else {
                            // 503 responses carry their own status message in the error body
                            try {
                                val gson = GsonBuilder().setLenient().create()
                                val errorResponse: HttpErrorResponse = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
                                ApiResult.ErrorResult(message = errorResponse.statusMsg, code = response.code(), description = errorResponse.statusDes)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ApiResult.ErrorResult(message = repository.genericErrorMessageFor(response.code()), code = response.code(), description = repository.errorMessageFor(response.code()))
                            }
                        }
                    } catch (e: CancellationException) {
                        ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.network_default_err), message = appContext.getString(R.string.looks_like_prb))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log(message = "inside exception")
                        if (!endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
                            DataLakeLogger.logException(appContext, e)
                        }
                        if (e is IOException) {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.network_default_err), message = appContext.getString(R.string.looks_like_prb))
                        } else {
                            ApiResult.ErrorResult(code = 9999, description = appContext.getString(R.string.our_engineers_look_err), message = appContext.getString(R.string.looks_like_prb))
                        }
                    }
                }
            }
            // emit runs once with the branch's result. flowOn applies only upstream, so collect,
            // and with it ScreenDataCollector, runs on the launching viewModelScope dispatcher and
            // not on IO.
            emit(result)
        }.flowOn(Dispatchers.IO).collect(ScreenDataCollector(this@CashJourneyVewModel))

    }

    /**
     * Receives the single result on viewModelScope, which runs on the main thread, so setting
     * LiveData values here is allowed.
     */
    private class ScreenDataCollector(val model: CashJourneyVewModel) : FlowCollector<ApiResult<BaseResponseNew<DisbursementMainResponse>>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<DisbursementMainResponse>>) {
            // loading is cleared first on every path, before any field or dataLoaded changes.
            model.loading.value = false
            // Two outcomes arrive. ErrorResult covers transport, HTTP, empty-body and exception
            // failures from the branches above. SuccessResult carries a parsed envelope whose own
            // statusCode still has to be checked.
            when (value) {
                is ApiResult.ErrorResult<BaseResponseNew<DisbursementMainResponse>> -> {
                    model.dataLoaded.value = false
                    // Every ErrorResult gets the failure screen, the error animation and the retry
                    // button, whatever its code.
                    model.statusCode = value.code
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.ackBlobType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    // A 503 whose body has no statusMsg carries no message; the title is then empty.
                    model.title = value.message ?: ""
                    // description comes straight from the result and may be null, unlike title.
                    model.description = value.description
                    // Button texts come from sharedActivityContext, so that context must be
                    // available when a result arrives.
                    model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    model.ctaLoading.value = false
                }
                is ApiResult.SuccessResult<BaseResponseNew<DisbursementMainResponse>> -> {
                    // value.data is the parsed envelope. Its statusCode is the status inside the
                    // payload, separate from the HTTP code that already succeeded.
                    val brn = value.data
                    // Any envelope status other than 200 is shown as a failure screen, even though
                    // the HTTP call itself succeeded.
                    if (brn?.statusCode != HttpURLConnection.HTTP_OK) {
                        model.dataLoaded.value = false
                        model.statusCode = brn?.statusCode!!
                        // A code inside clientErrorRange gets the neutral screen and neutral
                        // animation. Every other code, including those in serverErrorRange, gets
                        // the failure screen and error animation.
                        model.screenType = if (ResponseCodeRanges.clientErrorRange.first <= model.statusCode && model.statusCode <= ResponseCodeRanges.clientErrorRange.last) AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL else AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.ackBlobType = if (ResponseCodeRanges.clientErrorRange.first <= model.statusCode && model.statusCode <= ResponseCodeRanges.clientErrorRange.last) AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT else AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        // Missing statusMsg or statusDes become empty strings, so the screen shows
                        // blank text rather than null.
                        model.title = brn?.statusMsg ?:""
                        model.description = brn?.statusDes ?:""
                        // A code inside serverErrorRange or clientErrorRange gets cta_ok_got_it,
                        // and a code outside both gets cta_retry. For example, if neither range
                        // includes 302, an envelope status of 302 offers retry.
                        model.ctaText = if (ResponseCodeRanges.serverErrorRange.first <= model.statusCode && model.statusCode <= ResponseCodeRanges.serverErrorRange.last) sharedActivityContext.getString(R.string.cta_ok_got_it) else if (ResponseCodeRanges.clientErrorRange.first <= model.statusCode && model.statusCode <= ResponseCodeRanges.clientErrorRange.last) sharedActivityContext.getString(R.string.cta_ok_got_it) else sharedActivityContext.getString(R.string.cta_retry)
                        model.ctaLoading.value = false
                    } else if (brn.body != null) {
                        val body = brn.body
                        // disbursementJourneyType is required on this path; the three optional
                        // parts below are copied only when present, so absent parts keep values
                        // from an earlier call.
                        model.disbursementJourneyType = body!!.disbursementJourneyType
                        if (body.disbursementJourneyData != null)
                            model.disbursementJourneyData = body.disbursementJourneyData
                        if (body.topupLoanInfo != null)
                            model.topUpLoanInfo = body.topupLoanInfo
                        if (body.topUpLoanDetails != null)
                            model.computationalModalData = body.topUpLoanDetails

                        // dataLoaded is set last, so observers reacting to it see the journey
                        // fields already filled.
                        model.dataLoaded.value = true

                    } else {
                        // A 200 envelope without a body is treated like a null response body:
                        // local code 909099 with the failure screen and retry.
                        model.dataLoaded.value = false
                        model.statusCode = 909099
                        model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.ackBlobType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        // These texts come from string resources, not from the repository lookups
                        // used for 909099 in the request branches, so the two null-body cases can
                        // show different wording.
                        model.title = sharedActivityContext.getString(R.string.looks_like_prb)
                        model.description = sharedActivityContext.getString(R.string.our_engineers_look_err)
                        model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        model.ctaLoading.value = false
                    }
                }
            }
        }
    }

}
