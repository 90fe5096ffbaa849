package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import analytics.AnalyticsEvent
import messaging.MessageHelper
import network.ApiResult
import retrofit2.Response
import repository.ApiRepository as FibeRepository
import app.security.CryptoHelper
import app.util.AesCipher
import app.util.AnalyticsTracker
import app.util.ApiEndpoint
import app.util.AppInitializer
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.DocumentCopier
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DocUploadRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.EncryptedResponse
import com.obdetra.android.models.responses.HttpErrorResponse
import com.obdetra.android.models.responses.SuspendAndHoldData
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Holds document upload state for the suspend flow. The lateinit fields title, ctaText, screenType
 * and errorType are assigned only on an ErrorResult, so reading them before one arrives throws
 * UninitializedPropertyAccessException.
 */
class SuspendJourneyViewModel(private val repository: FibeRepository, val application: FibeApplication) :
    AndroidViewModel(application) {

    val loading = MutableLiveData(false)
    val success = MutableLiveData<Boolean>(null)
    val failure = MutableLiveData<Boolean>(null)
    lateinit var title: String
    var message: String? = null
    lateinit var ctaText: String
    lateinit var screenType: AcknowledgementFragment.ScreenType
    lateinit var errorType: AcknowledgementFragment.AnimationType
    var errorCode = 0
    val errorMessage = MutableLiveData<String>(null)


    private fun onSalarySlipUploaded(type: String?) {
        // This does nothing unless type equals the salary slip document type.
        if (type == DocumentUploadFragment.DocumentType.REQUIRED_SALARY_SLIP.documentType) {
            var map = AnalyticsEvent()
            map.put(application.getString(R.string.attr_suspend_salary_slip_manual), true)
            MessageHelper.showMessage(application, application.getString(R.string.attr_suspend_salary_slip_manual), true)
            AnalyticsTracker.logEvent(application.getString(R.string.Suspend_salary_slip_submisson), true)
            AppInitializer.trackEvent(application.getString(R.string.event_suspend_salary_slip), map)
        }
    }


    fun callDocumentUploadData(documentTypeId: Int, journey: String, fileArray: ArrayList<String>, loanId: String?): Job {
        return viewModelScope.launch {
            // A FIRST_JOBBER journey saves an offer letter and sends no suspendAndHoldData. Every
            // other journey is sent as suspend/hold and carries loanId, which may be null.
            val type = if (journey == "FIRST_JOBBER") "SAVE_OFFER_LETTER" else "SUSPEND_LO_HOLD"
            val request = BaseRequest()
            request.data = DocUploadRequest(documentTypeId, type, fileArray,
                    journey = journey,
                    suspendAndHoldData = if (journey == "FIRST_JOBBER") null else SuspendAndHoldData(
                            loanId = loanId))
            flow {

                // flowOn moves only fetchApi onto IO. collect runs on viewModelScope's dispatcher,
                // so the LiveData .value writes below happen on the main thread.
                emit(fetchApi(ApiEndpoint.DOCUMENT_UPLOAD, request))
            }.flowOn(Dispatchers.IO).collect { resource ->
                when (resource) {
                    is ApiResult.SuccessResult -> {

                        // SuccessResult only means the HTTP call worked and the body decoded. The
                        // business result is in statusCode, and any value other than 200 is shown
                        // through errorMessage using statusDes.
                        if (resource.data?.statusCode == 200) {
                            loading.value = false

                            // Clearing local copies is best effort. An exception here still lets
                            // the upload count as a success.
                            try {
                                DocumentCopier.clearCopies(application)

                            } catch (exc: Exception) {

                            }
                            onSalarySlipUploaded(loanId)
                            success.value = true
                        } else {
                            loading.value = false
                            failure.value = null
                            errorMessage.value = resource.data?.statusDes
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        loading.value = false
                        errorCode = resource.code
                        // These fields are set before failure.value changes, so an observer
                        // reacting to failure can read them.
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        title = resource.message!!
                        message = resource.message
                        ctaText = AppContextHolder.getSharedActivityContext().getString(R.string.cta_retry)
                        failure.value = false
                    }
                }
            }
        }

    }

    /************************** Communicate with Server  ************************/

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchApi(endpoint: ApiEndpoint, requestData: Any?): ApiResult<BaseResponseNew<String>> {

        /**************************  Single Call *******************/

        val endPoint = endpoint.endPath
        // Casting requestData to the wrong type throws ClassCastException. The catch turns it into
        // a 9999 ErrorResult instead of crashing.
        return when (endpoint) {

            ApiEndpoint.FETCH_CITY_STATE -> {
                try {
                    val requestData = requestData as String
                    val response = repository.apiService.fetchCityState(endpoint, requestData)
                    val responseType = object : TypeToken<BaseResponseNew<String>>() {}.type
                    parseJson(response, responseType, endPoint)
                } catch (exc: Exception) {
                    handleException(exc, endPoint, false)
                }
            }

            ApiEndpoint.FETCH_IFSC_CODE_DETAILS, ApiEndpoint.GOOGLE_PLACE_API, ApiEndpoint.GOOGLE_GEOCODER_API -> {
                try {
                    val requestData = requestData as String
                    val response = repository.apiService.fetchExternal(endpoint, requestData)
                    val responseType = object : TypeToken<BaseResponseNew<String>>() {}.type
                    parseJson(response, responseType, endPoint)
                } catch (exc: Exception) {
                    handleException(exc, endPoint, false)
                }
            }


            /**************************  Encrypted and Encrypted Encode Call *******************/

            ApiEndpoint.GET_PUBLIC_CERTIFICATE -> {
                try {
                    val requestData = requestData as BaseRequest
                    requestData.data = AesCipher.encrypt(requestData.data, null)
                    val response = repository.apiService.postEncrypted(endpoint, requestData, null)
                    parseEncrypted(response, endPoint, true, null)
                } catch (exc: CancellationException) {
                    ApiResult.ErrorResult(9999, AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                } catch (exc: Exception) {
                    handleException(exc, endPoint, true)
                }
            }

            else -> {

                // A new random AES key is made for each call. It encrypts the request, goes to
                // postRequest only after RSA encryption, and is passed to parseEncrypted so the
                // same key decrypts the response.
                val noPaddingAesKey = CryptoHelper.randomString()
                try {
                    val requestData = requestData as BaseRequest
                    requestData.data = CryptoHelper.encryptAes(requestData.data, noPaddingAesKey)
                    val encryptedKey = AesCipher.encryptKeyWithRsa(noPaddingAesKey)
                    val response = repository.apiService.postEncrypted(endpoint, requestData, encryptedKey)
                    parseEncrypted(response, endPoint, true, noPaddingAesKey)
                } catch (exc: CancellationException) {
                    ApiResult.ErrorResult(9999, AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
                } catch (exc: Exception) {
                    handleException(exc, endPoint, true)
                }
            }


        }


    }

    // Encrypted calls write the debug log before reporting the exception, plain calls after it.
    private fun handleException(exc: Exception, endPoint: String, isEncryptedCall: Boolean): ApiResult<BaseResponseNew<String>> {
        exc.printStackTrace()
        if (isEncryptedCall) {
            AppLogger.logDebug(message = "inside exception")
        }
        if (!endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath) || !endPoint.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), exc)
        }
        if (!isEncryptedCall) {
            AppLogger.logDebug(message = "inside exception")
        }
        // The code is always 9999. Only the title changes: network text for IOException, and a
        // generic error text for everything else.
        return if (exc is IOException) {
            ApiResult.ErrorResult(9999, AppContextHolder.getAppContext().getString(R.string.network_default_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))
        } else {
            ApiResult.ErrorResult(9999, AppContextHolder.getAppContext().getString(R.string.our_engineers_look_err), message = AppContextHolder.getAppContext().getString(R.string.looks_like_prb))

        }
    }

    /********************** Handling Responses ************************/


    private fun parseJson(response: Response<*>, responseType: Type, endPoint: String?): ApiResult<BaseResponseNew<String>> {

        if (response.isSuccessful) {

            // A successful response with a null body is reported as 909099 and not parsed.
            val data: JsonElement? = response.body() as JsonElement?
            if (data != null) {
                val gson = GsonBuilder().setLenient().create()
                val result: BaseResponseNew<String> = gson.fromJson(data, responseType)
                AppLogger.logDebug(message = "data === before return $result")
                return ApiResult.SuccessResult(response.code(), result)
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPoint, null)
                val errMsg = repository.genericErrorMessageFor(909099)
                val errTitle = repository.errorMessageFor(909099)
                return ApiResult.ErrorResult(909099, errTitle, message = errMsg)
            }
        } else {
            // On a failed status, the title and message come from repository, keyed by the HTTP
            // code.
            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPoint, null)
            val errMsg = repository.genericErrorMessageFor(response.code())
            val errTitle = repository.errorMessageFor(response.code())
            return ApiResult.ErrorResult(response.code(), errTitle, message = errMsg)
        }
    }


    private fun parseEncrypted(response: Response<*>, endPoint: String?, shouldDecrypt: Boolean, noPaddingAesKey: String?): ApiResult<BaseResponseNew<String>> {

        if (response.isSuccessful) {

            val encryptedResponse: EncryptedResponse? = response.body() as EncryptedResponse?
            if (encryptedResponse != null) {

                val data = if (shouldDecrypt) {
                    // The decrypt method is chosen by endpoint path. The certificate response uses
                    // AesCipher.decrypt with a null key, matching how fetchApi encrypts that
                    // request. Every other encrypted response is read as IV-prefixed under the
                    // per-call key. An endpoint moved into the certificate branch of fetchApi must
                    // also be matched here.
                    if (endPoint == ApiEndpoint.GET_PUBLIC_CERTIFICATE.endPath)
                        AesCipher.decrypt(encryptedResponse.response, null)
                    else {
                        AesCipher.decryptPrefixedIv(encryptedResponse.response, noPaddingAesKey)
                    }
                } else {
                    encryptedResponse.response
                }
                AppLogger.logDebug(message = "data === $data")
                // Both "{}" and "" become a 909090 error before Gson runs, so callers never get a
                // SuccessResult with nothing in it.
                if (data == "{}") {
                    DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty {} body", "", endPoint, null)
                    return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                } else if (data.isEmpty()) {
                    DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909090 - Received Empty body", "", endPoint, null)
                    return ApiResult.ErrorResult(909090, repository.errorMessageFor(909090), message = repository.genericErrorMessageFor(909090))
                }
                val gson = GsonBuilder().setLenient().create()
                val responseType = object : TypeToken<BaseResponseNew<String>>() {}.type
                val result: BaseResponseNew<String> = gson.fromJson(data, responseType)
                return ApiResult.SuccessResult(response.code(), result)
            } else {
                DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "909099 - Received null body", "", endPoint, null)
                return ApiResult.ErrorResult(909099, repository.errorMessageFor(909099), message = repository.genericErrorMessageFor(909099))
            }
        } else if (response.code() == 503) {
            if (response.errorBody() != null) {
                return parseError(response, endPoint)
            } else {
                return ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
            }
        } else {
            DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${response.code()} - ${repository.errorMessageFor(response.code())}", "", endPoint, null)

            return ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))
        }

    }


    private fun parseError(response: Response<*>, endPoint: String?): ApiResult<BaseResponseNew<String>> {
        // A missing or unparseable error body throws here and falls back to the repository texts
        // for the same status code.
        return try {
            val gson = GsonBuilder().setLenient().create()
            val error = gson.fromJson(response.errorBody()?.string(), HttpErrorResponse::class.java)
            val data = ApiResult.ErrorResult<BaseResponseNew<String>>(response.code(), description = error.statusDes, message = error.statusMsg)
            return data
        } catch (exception: Exception) {
            exception.printStackTrace()
            ApiResult.ErrorResult(response.code(), repository.errorMessageFor(response.code()), message = repository.genericErrorMessageFor(response.code()))

        }
    }

}
