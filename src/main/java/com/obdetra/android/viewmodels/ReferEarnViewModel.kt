/*
 * Runs three referral calls (fetch details, edit the user's refer code, refer a company) and
 * publishes their outcomes through LiveData for the screen to observe. Each call sets a loading
 * flag, wraps its payload in a BaseRequest, and collects the repository flow, with upstream work
 * on IO. A body status of 200 posts the result. Any other outcome fills the shared failure fields
 * (statusCode, title, description, ctaText, screen, errorType) and then posts showFailure true, so
 * an observer of showFailure reads those plain fields after they are set. The reset methods swap
 * in new LiveData instances, so observers must fetch them again through the getters.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.ReferralCodeRequest
import com.obdetra.android.models.requests.ReferralReferCompany
import com.obdetra.android.models.requests.ReferralReferCompanyRequest
import com.obdetra.android.models.requests.ReferralRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ReferralGetDetailsBody
import com.obdetra.android.ui.base.FibeApplication
import app.context.sharedActivityContext
import repository.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import org.json.JSONObject
import app.util.ApiEndpoint
import app.util.AppInitializer
import app.util.ResponseCodeRanges

class ReferEarnViewModel(
    private val repository: ApiRepository,
    internal val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * Of the three calls, only callGetDetailsAPI sets and clears this flag; it is cleared on each
     * of that call's paths.
     */
    val loading: MutableLiveData<Boolean>? = MutableLiveData(false)
    private val referCodeRetryLoading = MutableLiveData(false)
    /**
     * Cleared on the first emission of the refer-company flow, before the result is examined.
     */
    internal val referCompanyLoading = MutableLiveData(false)
    /**
     * Cleared on the first emission of the refer-code flow, whatever the outcome.
     */
    internal val referCodeLoading = MutableLiveData(false)


    //////////////////////////////////////////////GET DETAILS

    internal val referralDetails = MutableLiveData<ReferralGetDetailsBody?>(null)

    /**
     * Stays null until a details load succeeds, then mirrors referralDetails.enableEdit, which may
     * itself be null; setEnableEdit can overwrite it.
     */
    internal var enableEdit: Boolean? = null


    /**
     * Returns the launched Job so a caller can join or cancel it; the coroutine is cancelled with
     * the ViewModel.
     */
    fun callGetDetailsAPI(): Job {
        return viewModelScope.launch {
            loading?.postValue(true)

            val requestedData = BaseDataRequest()

            val getReq = BaseRequest()
            getReq.data = requestedData

            // flowOn moves only the upstream request to IO; the collect block runs on
            // viewModelScope's dispatcher.
            repository.apiCall<BaseResponseNew<ReferralGetDetailsBody>>(
                ApiEndpoint.REFERRAL_GET_DETAILS,
                getReq
            ).flowOn(Dispatchers.IO).collect { result ->
                    when (result) {
                        is ApiResult.SuccessResult<*> -> {
                            // A null body also takes this branch, because null != 200. For
                            // example, a body with statusCode 404 shows a failure screen titled
                            // with its statusMsg.
                            if ((result.data as BaseResponseNew<*>?)?.statusCode != 200) {
                                // The shared statusCode takes the transport code from the result,
                                // while the branch was chosen by the body's own statusCode.
                                statusCode = result.code
                                title = (result.data as BaseResponseNew<*>?)?.statusMsg ?: ""
                                description = (result.data as BaseResponseNew<*>?)?.statusDes
                                // A server-reported failure offers an acknowledge button, while a
                                // transport error offers retry.
                                ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                                screen = ScreenType.SCREEN_FAILURE
                                errorType = AnimationType.FIBO_ERROR_DEFAULT
                                    showFailure.postValue(true)
                                    loading?.postValue(false)

                            } else {
                                    (result.data as BaseResponseNew<ReferralGetDetailsBody>).body.let { references ->
                                        referCode = references?.referralDetails?.referCode ?: ""
                                        // referCode falls back to an empty string when absent, but
                                        // enableEdit is copied as is, so it can stay null.
                                        enableEdit = references?.referralDetails?.enableEdit
                                        // If the body is null, null is posted and observers
                                        // receive it.
                                        referralDetails.postValue(references)
                                        loading?.postValue(false)
                                    }
                                }
                        }

                        is ApiResult.ErrorResult -> {
                            // For transport errors, the failure screen is chosen from the code by
                            // ResponseCodeRanges.toScreenState, not fixed to SCREEN_FAILURE.
                            statusCode = result.code
                            title = result.message ?: ""
                            description = result.description
                            ctaText = sharedActivityContext.getString(R.string.cta_retry)
                            screen = ResponseCodeRanges.toScreenState(statusCode)
                            errorType = AnimationType.FIBO_ERROR_DEFAULT
                                showFailure.postValue(true)
                                loading?.postValue(false)
                        }
                    }
                }
        }
    }
    /////////////////////////////POST REFER CODE

    internal var referCodeResponse = MutableLiveData<BaseResponseNew<JSONObject>?>(null)
    private val referCodeResponseCache = MutableLiveData<BaseResponseNew<JSONObject>?>(null)
    internal var referCodeError = MutableLiveData<String?>(null)




    /**
     * Same request pattern as callGetDetailsAPI, but it drives referCodeLoading and reports
     * through referCodeResponse or referCodeError.
     */
    fun callReferralCodeAPI(newReferCode: String): Job {
        return viewModelScope.launch {
            referCodeLoading.postValue(true)

            val requestedData = ReferralCodeRequest(
                ReferralRequest(newReferCode)
            )

            val getReq = BaseRequest()
            getReq.data = requestedData

            repository.apiCall<BaseResponseNew<JSONObject>>(
                ApiEndpoint.REFERRAL_EDIT_REFER_CODE,
                getReq
            ).flowOn(Dispatchers.IO).collect { result ->
                    referCodeLoading.postValue(false)
                    // Loading has already been cleared above, so every outcome ends the spinner.
                    when (result) {
                        is ApiResult.SuccessResult<*> -> {
                            if ((result.data as BaseResponseNew<*>?)?.statusCode != 200) {
                                // A body status of 500 is treated as an inline message: statusDes
                                // goes to referCodeError and no failure screen is shown. For
                                // example, a 500 body sets referCodeError, while a 403 body opens
                                // the failure screen.
                                if ((result.data as BaseResponseNew<*>?)?.statusCode != 500) {
                                    statusCode = result.code
                                    title = (result.data as BaseResponseNew<*>?)?.statusMsg ?: ""
                                    description = (result.data as BaseResponseNew<*>?)?.statusDes
                                    ctaText =
                                        sharedActivityContext.getString(R.string.cta_ok_got_it)
                                    screen = ScreenType.SCREEN_FAILURE
                                    errorType = AnimationType.FIBO_ERROR_DEFAULT
                                    showFailure.postValue(true)
                                } else {
                                    // The non-null cast holds here because this branch is reached
                                    // only when the body's statusCode equals 500, which a null
                                    // body cannot match.
                                    referCodeError.postValue((result.data as BaseResponseNew<*>).statusDes)

                                }
                            } else {
                                    // The save event is tracked only when the body reports 200.
                                    AppInitializer.trackEvent(
                                        application.getString(R.string.event_refer_save_code)
                                    )
                                    referCodeResponse.postValue(result.data as BaseResponseNew<JSONObject>)
                                }

                        }

                        is ApiResult.ErrorResult -> {
                            statusCode = result.code
                            title = result.message ?: ""
                            description = result.description
                            ctaText = sharedActivityContext.getString(R.string.cta_retry)
                            screen = ResponseCodeRanges.toScreenState(statusCode)
                            errorType = AnimationType.FIBO_ERROR_DEFAULT
                            showFailure.postValue(true)
                        }
                    }
                }
        }
    }

    //////////////////////////REFER COMPANY

    internal var referCompanyResponse = MutableLiveData<BaseResponseNew<JSONObject>?>(null)


    /**
     * Mirrors callReferralCodeAPI without the 500 special case: any non-200 body opens the failure
     * screen.
     */
    fun callReferralReferCompanyAPI(referralReferCompany: ReferralReferCompany): Job {
        return viewModelScope.launch {
            referCompanyLoading.postValue(true)

            val requestedData = ReferralReferCompanyRequest(referralReferCompany)

            val getReq = BaseRequest()
            getReq.data = requestedData

            repository.apiCall<BaseResponseNew<JSONObject>>(
                ApiEndpoint.REFERRAL_REFER_COMPANY,
                getReq
            ).flowOn(Dispatchers.IO).collect { result ->
                referCompanyLoading.postValue(false)
                // referCompanyLoading was cleared just above, so it is false on every path.
                when (result) {
                    is ApiResult.SuccessResult<*> -> {
                        if ((result.data as BaseResponseNew<*>?)?.statusCode != 200) {
                            statusCode = result.code
                            title = (result.data as BaseResponseNew<*>?)?.statusMsg ?: ""
                            description = (result.data as BaseResponseNew<*>?)?.statusDes
                            ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                            screen = ScreenType.SCREEN_FAILURE
                            errorType = AnimationType.FIBO_ERROR_DEFAULT
                            showFailure.postValue(true)
                        } else {
                            referCompanyResponse.postValue(result.data as BaseResponseNew<JSONObject>)
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        statusCode = result.code
                        title = result.message ?: ""
                        description = result.description
                        ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        screen = ResponseCodeRanges.toScreenState(statusCode)
                        errorType = AnimationType.FIBO_ERROR_DEFAULT
                        showFailure.postValue(true)
                    }
                }
            }
        }
    }

    //////////////////////////RESET
    fun resetReferCodeState() {
        // Assigns value directly, so this must be called on the main thread.
        referCodeLoading.value = false
        // Replaces the instance instead of clearing it, so the new LiveData holds no value and a
        // stale response is not redelivered. Observers still attached to the old instance will
        // miss later posts from callReferralCodeAPI.
        referCodeResponse = MutableLiveData()

    }

    fun resetCompanyState() {
        // Direct assignment, so this must be called on the main thread.
        referCompanyLoading.value = false
        // New instance with no value; observers must subscribe again via getReferCompanyResponse.
        referCompanyResponse = MutableLiveData()

    }



    ///////////////////////////////////////COMMON FAILURE/SUCCESS////////////////////////////////
    internal var errorType: AnimationType? = null
    /**
     * Stays 0 until a failure path or setStatusCode assigns it.
     */
    internal var statusCode = 0
    /**
     * Reading ctaText or title before any failure path has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ctaText: String
    lateinit var title: String
    internal var description: String? = null
    internal var screen: ScreenType?=null

    /**
     * In this class, these four texts are written only through the post methods below.
     */
    private val errorText = MutableLiveData<String?>(null)
    private val buttonText = MutableLiveData<String?>(null)
    private val subtitle = MutableLiveData<String?>(null)
    private val header = MutableLiveData<String?>(null)
    /**
     * Starts null and is only ever posted true here, so an observer sees each failure as a new
     * emission.
     */
    internal val showFailure = MutableLiveData<Boolean?>(null)
    /**
     * Filled from a successful details load, or through setReferCode.
     */
    internal var referCode = ""


    fun getErrorType() = errorType

    fun getStatusCode() = statusCode

    fun getDescription() = description

    fun getShowFailure() = showFailure

    fun getHeader() = header

    fun getSubtitle() = subtitle

    fun getButtonText() = buttonText

    fun getErrorText() = errorText

    fun getReferCodeLoading() = referCodeLoading

    fun getReferCompanyLoading() = referCompanyLoading

    fun getReferCode()= referCode

    /**
     * Returns whichever instance is current, which changes after resetReferCodeState.
     */
    fun getReferCodeResponse() = referCodeResponse

    fun getReferCodeError() = referCodeError

    fun getReferralDetails() = referralDetails

    /**
     * Returns the current instance, which resetCompanyState replaces.
     */
    fun getReferCompanyResponse() = referCompanyResponse

    fun getFibeApplication() = application

    fun getScreen() = screen

    fun getEnableEdit() = enableEdit

    fun setErrorType(errorType: AnimationType?) {
        this.errorType = errorType
    }

    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    fun setDescription(description: String?) {
        this.description = description
    }
    fun setEnableEdit(enableEdit: Boolean?) {
        this.enableEdit = enableEdit
    }

    fun setReferCode(referCode: String) {
        this.referCode = referCode
    }

    fun setScreen(screen: ScreenType?) {
        this.screen = screen
    }

    /**
     * postValue is safe to call from any thread, but the header updates only after the main thread
     * handles the post.
     */
    fun postHeader(headerText: String?){
        header.postValue(headerText)
    }

    fun postSubtitle(subTitle: String?){
        subtitle.postValue(subTitle)
    }

    fun postButtonText(buttonTxt : String?){
        buttonText.postValue(buttonTxt)
    }

    fun postErrorText(errorTxt : String?){
        errorText.postValue(errorTxt)
    }

 }
