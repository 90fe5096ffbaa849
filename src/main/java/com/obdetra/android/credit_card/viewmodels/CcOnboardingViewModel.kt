/*
 * Runs the repository calls for credit-card onboarding: pincode verification, city and state
 * lookup, onboarding questions, OTP sending, application submission and status checks. Each method
 * launches a coroutine, sets loading or error LiveData on the main thread, runs the request on
 * Dispatchers.IO through flowOn, and passes each ApiResult to a collector that receives this view
 * model. The collectors and the acknowledgement screen share state through the public LiveData and
 * the mutable fields such as currentIndex, errorMessage, currentScreen and retryText.
 * submitApplicationData sends nothing while applicationId is null, and it sends whatever
 * submitAnswers holds at that moment.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ack.AcknowledgementFragment
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.ResponseCodeRanges

import network.ApiResult

import com.obdetra.android.R
import com.obdetra.android.credit_card.models.request.CcCardStatusRequest
import com.obdetra.android.credit_card.models.request.CcOnBoardingAnswers
import com.obdetra.android.credit_card.models.request.CcSubmitApplicationRequest
import com.obdetra.android.credit_card.models.requests.CcPincodeRequest
import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.obdetra.android.credit_card.models.responses.CcOnboardingQueAnsResponse
import com.obdetra.android.credit_card.models.responses.CcSendOTPResponse
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.SendOtpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.obdetra.android.ui.base.FibeApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import repository.ApiRepository
import org.json.JSONObject

class CcOnboardingViewModel(
    private val repository: ApiRepository, application: FibeApplication
) : AndroidViewModel(application) {
    /**
     * Kept as FibeApplication so that strings such as cta_retry can be read from it.
     */
    val fibeApplication: FibeApplication = application
    val isLoading = MutableLiveData(false)
    val pincodeLoading = MutableLiveData(false)
    val submitLoading = MutableLiveData(false)
    val onboardingLoading = MutableLiveData(false)
    val otpLoading = MutableLiveData(false)
    /**
     * Starts as null, unlike the other loading flags, so it can hold three states: not yet set,
     * true and false.
     */
    val statusLoading = MutableLiveData<Boolean?>(null)
    /** The submit and status collectors drive the same flag under this name. */
    val cardStatusLoading get() = statusLoading

    val otpError = MutableLiveData<String?>(null)
    /**
     * Null until an error sets it; in this class only the city-state error path sets it to true.
     */
    val retryVisible = MutableLiveData<Boolean?>(null)

    val onboardingQuestionsLive = MutableLiveData<ArrayList<CcOnboardingAns>>()
    var answers: ArrayList<CcOnboardingAns> = arrayListOf()

    var stateName: String? = null
        private set
    var cityName: String? = null
        private set
    var address: String? = null
        private set
    var landmark: String? = null
        private set
    val pincodeError = MutableLiveData<String?>(null)
    val cityStateError = MutableLiveData<String?>(null)
    val pincodeVerifyError = MutableLiveData<String?>(null)
    val cityStateResponse = MutableLiveData<PrepopulateCityStateResponse>()
    /**
     * Clears the earlier verify error and raises pincodeLoading before the request is made; this
     * method never lowers pincodeLoading again after the call.
     */
    fun callVerifyPincode(pincode: Int): Job = viewModelScope.launch {
        pincodeVerifyError.value = null
        pincodeLoading.value = true
        val baseRequest = BaseRequest()
        // The pincode travels as an Int, so a leading zero is lost; for example, 012345 is sent as
        // 12345.
        baseRequest.data = CcPincodeRequest(pincode)

        repository.apiCall<BaseResponseNew<JSONObject?>>(
            ApiEndpoint.CC_VERIFY_PINCODE, baseRequest
        ).flowOn(Dispatchers.IO).collect(SaveResponseCollector<Any>(viewModel = this@CcOnboardingViewModel))
    }

    fun saveOnboardingAnswers(queAnsList: ArrayList<CcOnBoardingAnswers>) {
        // Runs in GlobalScope on Dispatchers.IO, so the save is not cancelled when viewModelScope
        // is cleared.
        GlobalScope.launch(Dispatchers.IO) { saveAndQuit(this@CcOnboardingViewModel, queAnsList) }
    }

    fun checkApplicationStatus() {
        viewModelScope.launch {
            val basRequest = BaseRequest()
            // The status request is always built with its flag set to false.
            basRequest.data = CcCardStatusRequest(false)
            repository.apiCall<BaseResponseNew<CCMainCardStatusResponse>>(
                ApiEndpoint.CC_CHECK_CARD_STATUS, basRequest
            ).flowOn(Dispatchers.IO).collect(CallResultCollector(this@CcOnboardingViewModel))
        }
    }

    fun callFetchCityState(pincode: String): Job = viewModelScope.launch {
        // Clears the earlier message first, so that a failed lookup from a previous pincode does
        // not stay on screen.
        cityStateError.value = null
        // Unlike the other calls, the pincode string is passed directly rather than wrapped in a
        // BaseRequest.
        repository.apiCall<BaseResponseNew<PrepopulateCityStateResponse>>(
            ApiEndpoint.FETCH_CITY_STATE, pincode
        ).flowOn(Dispatchers.IO).collect(
            object : FlowCollector<ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>> {
                override suspend fun emit(value: ApiResult<BaseResponseNew<PrepopulateCityStateResponse>>) {
                    if (value is ApiResult.SuccessResult) {
                        // A SuccessResult still counts as a failure unless the body's statusCode
                        // is 200. For example, a 400 puts statusDes into cityStateError, and null
                        // data also lands here because null is not equal to 200.
                        if (value.data?.statusCode != 200) {
                            AppLogger.logDebug(message = "error ${value.data?.statusMsg}")
                            cityStateError.value = value.data?.statusDes
                        } else {
                            // A 200 response with a null body leaves the previous
                            // cityStateResponse value unchanged.
                            if (value.data.body != null) cityStateResponse.value = value.data.body
                        }
                    } else if (value is ApiResult.ErrorResult) {
                        // An error result fills the acknowledgement fields: its code becomes
                        // currentIndex, which ResponseCodeRanges maps to currentScreen.
                        cityStateError.value = value.message
                        currentIndex = value.code
                        applicationNumber = value.description!!
                        errorMessage = value.message
                        retryText = fibeApplication.getString(R.string.cta_retry)
                        currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                        fiboErrorType =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        // Set after all the fields above, so an observer of retryVisible finds
                        // them already filled in.
                        retryVisible.value = true

                    }
                }
            })
    }

    /**
     * Gates submitApplicationData and is sent there as tokenReferenceId.
     */
    var applicationId: String? = null

    var retryText: String? = null
    /**
     * Holds the most recent error code; it starts at 0 before any error arrives.
     */
    var currentIndex: Int = 0
    var applicationNumber: String? = null
    var errorMessage: String? = null
    var statusDetails: CcStatusDetailsResponse? = null
    var screenMessage: String? = null
    var fiboErrorType: AcknowledgementFragment.AnimationType? =
        null
    /**
     * Remains SCREEN_FAILURE until an error code is mapped to a different screen.
     */
    var currentScreen = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
    /** The collectors read the texts through the application under this name. */
    val appContext: FibeApplication get() = fibeApplication
    /** The collectors set the animation under this name. */
    var animationType: AcknowledgementFragment.AnimationType?
        get() = fiboErrorType
        set(value) { fiboErrorType = value }
    /** The save-and-quit call sends through the view model's repository. */
    internal fun getRepository(): ApiRepository = repository
    /**
     * Sent as custJourneyAns on submit, so it must be filled before submitApplicationData is
     * called.
     */
    var submitAnswers = ArrayList<CcOnBoardingAnswers>()
    /**
     * Wall-clock milliseconds, set when the view model is created and refreshed only by
     * updateLastActivityTime.
     */
    var lastActivityTime = System.currentTimeMillis()
        private set
    fun updateLastActivityTime() {
        lastActivityTime = System.currentTimeMillis()
    }

    fun getOnboardingQuestions(): Job = viewModelScope.launch {
        onboardingLoading.value = true
        val requestModel = BaseRequest()
        requestModel.data = BaseDataRequest()
        repository.apiCall<BaseResponseNew<CcOnboardingQueAnsResponse>?>(
            ApiEndpoint.CC_GET_ONBOARDING_QUESTION, requestModel
        ).flowOn(Dispatchers.IO)
            .collect(OnboardingQuestionsCollector(viewModel = this@CcOnboardingViewModel))
    }

    /**
     * isOtpLoading selects the spinner: true raises otpLoading for a resend, while false raises
     * onboardingLoading. The same value is passed to the collector as isResend.
     */
    fun sendOtp(isOtpLoading: Boolean): Job = viewModelScope.launch {
        otpError.value = null
        if (isOtpLoading) {
            otpLoading.value = true
        } else {
            onboardingLoading.value = true
        }
        val requestModel = BaseRequest()
        // Every OTP from this method is requested with the fixed submit-application context.
        requestModel.data = SendOtpRequest("SUBMIT_APPLICATION_CONTEXT")
        repository.apiCall<BaseResponseNew<CcSendOTPResponse>?>(endpoint = ApiEndpoint.CC_SEND_OTP_BANK, request = requestModel).flowOn(Dispatchers.IO).collect(SendOtpCollector(isResend = isOtpLoading, viewModel = this@CcOnboardingViewModel))

    }

    fun submitApplicationData(otp: String, pincode: String?): Job = viewModelScope.launch {

        // When applicationId is null the job completes without sending a request, and
        // submitLoading is left unchanged.
        applicationId?.let {
            submitLoading.value = true
            val baseRequest = BaseRequest()
            baseRequest.data = CcSubmitApplicationRequest(
                tokenValue = otp, tokenReferenceId = it, custJourneyAns = submitAnswers, serNo = pincode
            )

            repository.apiCall<BaseResponseNew<CCMainCardStatusResponse>?>(
                ApiEndpoint.CC_SUBMIT_APPLICATION, baseRequest
            ).flowOn(Dispatchers.IO).collect(SubmitApplicationCollector(viewModel = this@CcOnboardingViewModel))
        }
    }
}
