/*
 * Holds the state of the auto-debit setup screens and runs their network calls. Most call methods
 * follow the same pattern: set currentStep to the step's name, raise a loading LiveData, wrap a
 * request in BaseRequest, and fetch it through a one-value flow whose upstream runs on
 * Dispatchers.IO. When the status code matches, the method writes the body into a LiveData that
 * the screens observe. A failed call yields null from callBody, so its code matches no 200 branch,
 * and the earlier value stays unless the method clears it. The second half of the class exposes
 * the same fields under the names the screens use, plus thin wrappers that store their inputs
 * before starting a call.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.models.UpiAppPkgNameMap
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.EmailNachRequest
import com.obdetra.android.models.requests.ErrorScreenRequest
import com.obdetra.android.models.requests.InternalOcrRequest
import com.obdetra.android.models.requests.NachUploadRequest
import com.obdetra.android.models.requests.OrderIdRequest
import com.obdetra.android.models.requests.PaymentServiceRequest
import com.obdetra.android.models.requests.RepaymentRequestX
import com.obdetra.android.models.requests.UpiRequest
import com.obdetra.android.models.responses.AdditionalDocuments
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ConsentLetterListResponse
import com.obdetra.android.models.responses.InternalOcrAutopaymentResponse
import com.obdetra.android.models.responses.InternalOcrBody
import com.obdetra.android.models.responses.LoanModalData
import com.obdetra.android.models.responses.NachStatusBody
import com.obdetra.android.models.responses.NachStatusResponse
import com.obdetra.android.models.responses.OnlineMethod
import com.obdetra.android.models.responses.PaymentServiceBody
import com.obdetra.android.models.responses.PendingNachObject
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.models.responses.SendAutoPayMailBody
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.Gson
import com.razorpay.BaseRazorpay
import com.razorpay.Razorpay
import repository.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.ack.AcknowledgementFragment as UiTypes
import app.util.AnalyticsTracker
import app.util.ApiEndpoint
import app.util.AppInitializer
import app.util.AppLogger

/** The response of a call, or null when the call failed; the calls below read its status. */
private suspend inline fun <reified T> ApiRepository.callBody(endpoint: ApiEndpoint, request: Any?): T? =
    (callApi<T>(endpoint, request) as? network.ApiResult.SuccessResult<T>)?.data

/** The status of a response as the calls below read it. */
private class ResponseMeta(val code: Int)

/**
 * Builds a new ResponseMeta from statusCode on every read. Callers use value?.meta?.code, so a
 * null response gives a null code, which matches no branch of the when blocks below.
 */
private val BaseResponseNew<*>.meta: ResponseMeta get() = ResponseMeta(statusCode)

/**
 * Takes the repository that every call goes through and the application used for strings and the
 * Razorpay app lookup. As an AndroidViewModel, each call's coroutine lives in viewModelScope and
 * ends when the ViewModel is cleared.
 */
class AutoDebitViewModel(
    private val repository: ApiRepository,
    val application: FibeApplication
) : AndroidViewModel(application) {

    // ========== Loading State ==========
    val loadingState = MutableLiveData(false)
    /**
     * Exposed as isShimmerLoading. callNachStatusAPI raises it and lowers it when its flow emits,
     * including the null emitted by a failed call.
     */
    val nachStatusLoading = MutableLiveData(false)
    /**
     * Has three states: null before the first UPI check, true while callUpiValidationAPI runs, and
     * false after that call ends, whatever the outcome. Exposed as isVerifyLoading.
     */
    val errorState = MutableLiveData<Boolean?>(null)
    val consentLoading = MutableLiveData(false)
    val upiLoading = MutableLiveData(false)
    /**
     * Shared by callConsentLetterAPI and callSendAutoPayMailAPI. Each sets it to !silent at start
     * and to false on its response, so when both run, the first to finish clears it for both.
     */
    val consentDownloadLoading = MutableLiveData(false)
    /**
     * Shared by the NACH upload and the consent-letter upload, and exposed as isUploadLoading.
     * uploadNachForm may override it right after the upload starts.
     */
    val uploadLoading = MutableLiveData(false)
    val paymentLoading = MutableLiveData(false)
    val errorScreenLoading = MutableLiveData(false)

    // ========== UI/Message State ==========
    val uiMessage = MutableLiveData<String?>(null)
    /**
     * Set from the note of the list that callConsentLetterAPI receives, and kept when that call
     * fails.
     */
    val consentNote = MutableLiveData<String?>(null)

    // ========== API Response LiveData ==========
    val nachStatusLive = MutableLiveData<NachStatusBody?>(null)
    val nachStatusResponseLive = MutableLiveData<NachStatusResponse?>()
    val mailSentLive = MutableLiveData<SendAutoPayMailBody?>(null)
    val consentLetterListLive = MutableLiveData<ConsentLetterListResponse?>(null)
    /**
     * Declared as var, so a new LiveData can be assigned. The alias getters below read the field
     * on each access and follow such a change, but observers attached to the old object do not.
     */
    var ocrBodyLive = MutableLiveData<InternalOcrBody?>(null)
    /**
     * Filled by callInternalOcrAPI and read as internalOcrResponse.
     */
    var ocrBodyLiveB = MutableLiveData<InternalOcrBody?>(null)
    /**
     * Filled by callConsentLetterOcrAPI and read as internalOcrAutopaymentResponse.
     */
    var ocrAutopaymentLiveA = MutableLiveData<InternalOcrAutopaymentResponse?>(null)
    var ocrAutopaymentLiveB = MutableLiveData<InternalOcrAutopaymentResponse?>(null)

    var orderId = ""
    var referenceId = ""
    /**
     * Written by both callPaymentServiceAPI and callUpiValidationAPI, so an observer cannot tell
     * from the value alone which call produced it.
     */
    val paymentServiceLive = MutableLiveData<PaymentServiceBody?>(null)
    /**
     * Holds the whole wrapped response of callErrorScreenAPI, status code included, and is read as
     * offlineNachResponse.
     */
    val nachStatusResponseWrapLive = MutableLiveData<BaseResponseNew<NachStatusBody>?>(null)

    // ========== UPI Related ==========
    val upiValidationMessage = MutableLiveData<String?>(null)
    /**
     * Filled by loadAppsWhichSupportAutoPayIntent with one entry per listed app that has a name,
     * and read through modeOptions.
     */
    val bsModeOptions = ArrayList<BSModeOptions?>()
    /**
     * Built from the same entries in the same order as bsModeOptions, so index i in both lists
     * names the same app.
     */
    val upiAppMappings = ArrayList<UpiAppPkgNameMap?>()

    // ========== Flags & Tracking ==========
    var autoDebitSource = "AUTO_DEBIT"
    var accountHolder = ""
    var attemptCount = 0
    var paymentModeId: Int? = null
    var ocrRetried = false
    var mandateSubmitted = false
    var retryLimit = 0
    var email = ""
    /**
     * Sent with the payment and UPI requests. callNachStatusAPI resets it to null, so it must be
     * set again after a status fetch if a later request is to carry a tenure.
     */
    var tenureId: Int? = null

    /**
     * questionList returns this same list rather than a copy, so changes made under either name
     * are shared.
     */
    val queAnsList: ArrayList<QueAnsList> = ArrayList()

    // ========== Other State ==========
    val uiLoadingA = MutableLiveData<Boolean?>(null)
    /**
     * Set to null by clearOcrResults. The OCR calls set it to false only when they finish as
     * described at each call.
     */
    val ocrLoading = MutableLiveData<Boolean?>(null)
    val ocrAutoLoading = MutableLiveData<Boolean?>(null)
    val upiValidationLoading = MutableLiveData<Boolean?>(null)

    /**
     * Holds the acknowledgement code and is read and written as ackType and by
     * updateCardStepIndex.
     */
    var cardStepIndex = 0


    /**
     * Declared lateinit, so reading it before the first write throws
     * UninitializedPropertyAccessException. ackTitle checks isInitialized and returns null in that
     * case.
     */
    lateinit var title: String

    /**
     * Also serves as the acknowledgement subtitle, through ackSubTitle.
     */
    var pendingErrorMessage: String? = null
    /**
     * Also serves as the acknowledgement CTA text, through ackCtaText and getBankCode.
     */
    var bankCode: String? = null
    /**
     * Cleared to null at the start of most calls below. callNachStatusAPI and
     * callAllConsentLetterAPI leave it unchanged.
     */
    var lastUpdateReason: String? = null

    /**
     * Holds the acknowledgement screen type, through ackScreenType and updatePaymentCallback.
     */
    var paymentCallback: UiTypes.ScreenType? = null
    /**
     * Holds the acknowledgement animation, through ackAnimation and updateNachListener.
     */
    var nachListener: UiTypes.AnimationType? = null
    var razorpayInstance: Razorpay? = null

    var pendingNach: PendingNachObject? = null
    /**
     * Set in init from the fixed JSON and read as loanModalData.
     */
    var loanModal: LoanModalData? = null
    var consentStatus: String? = null

    // ========== Documents ==========
    var additionalDocuments = ArrayList<AdditionalDocuments?>()
    var pendingFileNames: ArrayList<String?>? = ArrayList()

    var onlineMethods = ArrayList<OnlineMethod>()
    var bankAccountRef: String? = null

    // ========== State Tracking ==========
    var currentStep = ""
    /**
     * Raised by one at the start of each callConsentLetterOcrAPI call and sent with the
     * consent-letter upload. ocrAttemptCount gives another name for it, for example to reset it.
     */
    var ocrAttempts: Int = 0
    /**
     * Sent with the consent-letter upload and read and written as isAutoDebitConfirmed.
     */
    var autoDebitConfirmed = false

    /**
     * Runs at construction. It first parses the fixed text of the abort-warning dialog into
     * loanModal, then asks Razorpay for the UPI apps that support autopay.
     */
    init {
        val gson = Gson()
        val loanModalData =
            "{\n" +
                    "  \"isOptional\": false,\n" +
                    "  \"ctaMessage\": \"Continue\",\n" +
                    "  \"headerMessage\": \"Please note\",\n" +
                    "  \"question\": \"Still you want to abort the step?\\u00a0\",\n" +
                    "  \"description\": \"<b>Do not press back button</b> or refresh the page until the setup is done. If interrupted in between, setup via online method <b>would be disable for 10 mins</b>\",  \"bulletPoints\": [\n" +
                    "    {\n" +
                    "      \"description\": [\n" +
                    "        \"Click on the cancel/close button & not the back button of the App or your device.\"\n" +
                    "      ]\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"description\": [\n" +
                    "        \"This is the fastest way to setup Auto debit & to get money to your bank account.\"\n" +
                    "      ]\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}"
        // Gson throws JsonSyntaxException on text that is not valid JSON, and here that would fail
        // the construction of the ViewModel.
        this.loanModal = gson.fromJson<LoanModalData?>(
            loanModalData,
            LoanModalData::class.java
        )
        // Called from init, so both app lists start filling as soon as the ViewModel exists.
        loadAppsWhichSupportAutoPayIntent()
    }

    /**
     * Fetches every pending consent letter with an empty data request and no order id. It touches
     * no loading flag.
     */
    fun callAllConsentLetterAPI() {
        // This runs on viewModelScope, so it is cancelled when the ViewModel is cleared and does
        // not post to consentLetterListLive afterwards.
        viewModelScope.launch(Dispatchers.IO) {
            val request = BaseRequest()
            request.data = BaseDataRequest()
            // A one-value flow: the repository call runs once on collection, and its result, or
            // null on failure, is emitted once.
            val responseFlow = flow<BaseResponseNew<ConsentLetterListResponse>?> {
                emit(repository.callBody(ApiEndpoint.DOWNLOAD_PENDING_CONSENT_LETTERS, request))
            }
                .flowOn(Dispatchers.IO)
            responseFlow.collect(object : FlowCollector<BaseResponseNew<ConsentLetterListResponse>?> {
                override suspend fun emit(value: BaseResponseNew<ConsentLetterListResponse>?) {
                    // Collected off the main thread, so values are posted
                    val body = value?.body
                    // A 200 with a body posts the list. Any other code, a missing body or a failed
                    // call posts null, so observers see the same null for a failure as for no
                    // data.
                    if (value?.meta?.code == 200 && body != null) {
                        consentLetterListLive.postValue(body)
                    } else {
                        consentLetterListLive.postValue(null)
                    }
                }
            })
        }
    }

    /**
     * Fetches the pending consent letters for one order. With silent set to true, the loader stays
     * hidden.
     */
    fun callConsentLetterAPI(silent: Boolean, orderID: String): Job {
        return viewModelScope.launch {
            currentStep = "DOWNLOAD_PENDING_CONSENT_LETTERS"
            consentDownloadLoading.value = !silent
            lastUpdateReason = null

            val request = BaseRequest()
            request.data = OrderIdRequest(orderID)

            val responseFlow = flow<BaseResponseNew<ConsentLetterListResponse>?> {
                emit(repository.callBody(ApiEndpoint.DOWNLOAD_PENDING_CONSENT_LETTERS, request))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<ConsentLetterListResponse>?> {
                override suspend fun emit(value: BaseResponseNew<ConsentLetterListResponse>?) {
                    // Cleared first, so the loader ends even when the call failed.
                    consentDownloadLoading.value = false
                    // On a failed call, the list and note keep their earlier values.
                    val base = value ?: return
                    // No status check is made here: any non-null response writes its body, even a
                    // null body, and the note follows it.
                    consentLetterListLive.value = base.body
                    consentNote.value = base.body?.note
                }
            })
        }
    }

    /**
     * Sends a base64 image for OCR with request code 137, together with uuid and tenure.
     */
    fun callConsentLetterOcrAPI(base64Data: String?, uuid: String?, tenure: Int?, silent: Boolean = false): Job {
        return viewModelScope.launch {
            currentStep = "CONSENT_LETTER_OCR"
            // Counted before the request goes out, so a failed attempt still counts. For example,
            // two calls followed by an upload send ocrAttempts as 2.
            ocrAttempts += 1
            lastUpdateReason = null

            val ocrRequest = InternalOcrRequest(137, base64Data, uuid, tenure)

            val wrapper = BaseRequest()
            wrapper.data = ocrRequest

            val responseFlow = flow<BaseResponseNew<InternalOcrAutopaymentResponse>?> {
                emit(repository.callBody(ApiEndpoint.CONSENT_LETTER_OCR, wrapper))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<InternalOcrAutopaymentResponse>?> {
                override suspend fun emit(value: BaseResponseNew<InternalOcrAutopaymentResponse>?) {
                    // Only a 200 is handled: it posts the body and posts false to ocrLoading.
                    // Other codes and failed calls leave both unchanged.
                    when (value?.meta?.code) {
                        200 -> {
                            ocrAutopaymentLiveA.postValue(value?.body)
                            ocrLoading.postValue(false)
                        }
                    }
                }
            })
        }
    }

    /**
     * Saves the consent letter identified by uuid. On a 200 the returned status replaces
     * nachStatusLive.
     */
    fun callConsentLetterUploadAPI(uuid: String?): Job {
        return viewModelScope.launch {
            currentStep = "CONSENT_LETTER_UPLOAD"
            uploadLoading.value = true
            lastUpdateReason = null

            // ocrAttempts, autoDebitConfirmed and checkoutOrderValueLogId are read once, when the
            // coroutine starts, so later changes are not sent. The code 137 matches the one used by
            // callConsentLetterOcrAPI.
            val uploadRequest = NachUploadRequest(
                137,
                uuid,
                ocrAttempts,
                autoDebitConfirmed,
                checkoutOrderValueLogId
            )

            val wrapper = BaseRequest()
            wrapper.data = uploadRequest

            val responseFlow = flow<BaseResponseNew<NachStatusBody>?> {
                emit(repository.callBody(ApiEndpoint.SAVE_CONSENT_LETTER, wrapper))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<NachStatusBody>?> {
                override suspend fun emit(value: BaseResponseNew<NachStatusBody>?) {
                    // Cleared before the status check, so the loader ends on every outcome.
                    uploadLoading.value = false
                    when (value?.meta?.code) {
                        200 -> nachStatusLive.value = value?.body
                    }
                }
            })
        }
    }

    /**
     * Sends the error reason and publishes the whole wrapped response.
     */
    fun callErrorScreenAPI(errorReason: String): Job {
        return viewModelScope.launch {
            currentStep = "ERROR_SCREEN"
            lastUpdateReason = null
            errorScreenLoading.value = true
            // Cleared before the call, so observers never see the previous response while this one
            // is pending. On codes other than 200 it stays null.
            nachStatusResponseWrapLive.value = null

            val errorRequest = ErrorScreenRequest(errorReason)
            val wrapper = BaseRequest()
            wrapper.data = errorRequest

            val responseFlow = flow<BaseResponseNew<NachStatusBody>?> {
                emit(repository.callBody(ApiEndpoint.ERROR_SCREEN, wrapper))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<NachStatusBody>?> {
                override suspend fun emit(value: BaseResponseNew<NachStatusBody>?) {
                    errorScreenLoading.value = false
                    when (value?.meta?.code) {
                        200 -> nachStatusResponseWrapLive.value = value

                        // A status code of 0 leaves it null, the same as the clear made before the
                        // request.
                        0 -> nachStatusResponseWrapLive.value = null

                    }
                }
            })
        }
    }

    /**
     * Sends a base64 image for OCR with request code 74. silent is passed in but does not affect
     * this call.
     */
    fun callInternalOcrAPI(base64Data: String?, silent: Boolean): Job {
        return viewModelScope.launch {
            currentStep = "INTERNAL_OCR"
            lastUpdateReason = null

            val ocrRequest = InternalOcrRequest(74, base64Data)

            val wrapper = BaseRequest()
            wrapper.data = ocrRequest

            val responseFlow = flow<BaseResponseNew<InternalOcrBody>?> {
                emit(repository.callBody(ApiEndpoint.INTERNAL_OCR, wrapper))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<InternalOcrBody>?> {
                override suspend fun emit(value: BaseResponseNew<InternalOcrBody>?) {
                    when (value?.meta?.code) {
                        200 -> {
                            val body = value?.body

                            // A 200 with a null body keeps the earlier ocrBodyLiveB value but
                            // still ends the loader.
                            if (body != null) {
                                ocrBodyLiveB.postValue(body)
                            }

                            ocrLoading.postValue(false)
                        }

                        // Set directly rather than posted. The collector runs on the main thread,
                        // because flowOn changes only the upstream dispatcher and viewModelScope
                        // launches on the main dispatcher.
                        0 -> ocrLoading.value = false
                    }
                }
            })
        }
    }

    /**
     * Logs the smart-repay click to both trackers, then fetches the current NACH status.
     */
    fun callNachStatusAPI(): Job {
        return viewModelScope.launch {
            AppInitializer.trackEvent(application.getString(R.string.event_smart_repay_click))
            AnalyticsTracker.logEvent(application.getString(R.string.event_smart_repay_click), true)

            // Reset before the request, so tenureId and the old status are empty while loading. A
            // failed call leaves nachStatusLive null.
            tenureId = null
            nachStatusLive.value = null
            currentStep = "GET_NACH_STATUS"
            nachStatusLoading.value = true

            val request = BaseRequest()
            request.data = BaseDataRequest()

            val responseFlow = flow<BaseResponseNew<NachStatusBody>?> {
                emit(repository.callBody(ApiEndpoint.GET_NACH_STATUS, request))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<NachStatusBody>?> {
                override suspend fun emit(value: BaseResponseNew<NachStatusBody>?) {
                    // Lowered before the code is checked, so the shimmer ends on every outcome,
                    // including a failed call.
                    nachStatusLoading.value = false
                    when (value?.meta?.code) {
                        200 -> nachStatusLive.value = value?.body

                        0 -> nachStatusLive.value = null
                    }
                }
            })
        }
    }

    /**
     * Uploads the NACH form identified by uuid with request code 74.
     */
    fun callNachUploadAPI(uuid: String?): Job {
        return viewModelScope.launch {
            currentStep = "NACH_UPLOAD"
            uploadLoading.value = true
            lastUpdateReason = null

            val uploadRequest = NachUploadRequest(74, uuid)

            val wrapper = BaseRequest()
            wrapper.data = uploadRequest

            val responseFlow = flow<BaseResponseNew<NachStatusBody>?> {
                emit(repository.callBody(ApiEndpoint.UPLOAD_AUTO_PAYMENT_NACH, wrapper))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<NachStatusBody>?> {
                override suspend fun emit(value: BaseResponseNew<NachStatusBody>?) {
                    uploadLoading.value = false
                    when (value?.meta?.code) {
                        // Only a 200 replaces the status. After another code or a failed call,
                        // nachStatusLive keeps its earlier value.
                        200 -> nachStatusLive.value = value?.body
                    }
                }
            })
        }
    }

    /**
     * Creates a NACH order from bank account details. The constructor's other values are fixed in
     * the request below.
     */
    fun callPaymentServiceAPI(
        authType: String,
        beneficiaryName: String,
        accountNumber: String,
        accountType: String,
        ifscCode: String
    ): Job {
        return viewModelScope.launch {
            currentStep = "PAYMENT_SERVICE"
            paymentLoading.value = true
            lastUpdateReason = null

            // tenureId is read from the ViewModel when the coroutine runs, not passed in.
            val repaymentRequest = RepaymentRequestX(
                "nach_order", this@AutoDebitViewModel.tenureId, null, false, authType,
                0.0, "OTHERS", beneficiaryName, accountNumber, accountType, ifscCode, null, null, null, null, null, null
            )

            val paymentServiceRequest = PaymentServiceRequest(repaymentRequest)
            val request = BaseRequest()
            request.data = paymentServiceRequest

            val responseFlow = flow<BaseResponseNew<PaymentServiceBody>?> {
                emit(repository.callBody(ApiEndpoint.PAYMENT_SERVICE, request))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<PaymentServiceBody>?> {
                override suspend fun emit(value: BaseResponseNew<PaymentServiceBody>?) {
                    when (value?.meta?.code) {
                        200 -> paymentServiceLive.value = value?.body

                        0 -> paymentServiceLive.value = null
                    }
                    // Placed after the when, so the loader ends on every outcome, including
                    // failure.
                    paymentLoading.value = false
                }
            })
        }
    }

    /**
     * Asks the server to email the auto-pay form. silent is sent in EmailNachRequest and also
     * hides the loader.
     */
    fun callSendAutoPayMailAPI(silent: Boolean): Job {
        return viewModelScope.launch {
            currentStep = "SEND_NACH_ON_EMAIL"
            consentDownloadLoading.value = !silent
            lastUpdateReason = null

            val request = BaseRequest()
            request.data = EmailNachRequest(silent)

            val responseFlow = flow<BaseResponseNew<SendAutoPayMailBody>?> {
                emit(repository.callBody(ApiEndpoint.SEND_AUTO_PAYMENT_EMAIL, request))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<SendAutoPayMailBody>?> {
                override suspend fun emit(value: BaseResponseNew<SendAutoPayMailBody>?) {
                    consentDownloadLoading.value = false
                    when (value?.meta?.code) {
                        200 -> mailSentLive.value = value?.body
                    }
                }
            })
        }
    }

    /**
     * Validates a UPI id for autopay, using the current tenureId.
     */
    fun callUpiValidationAPI(upiId: String?): Job {
        return viewModelScope.launch {
            currentStep = "UPI_VALIDATION"
            lastUpdateReason = null

            errorState.value = true

            val upiRequest = UpiRequest("upi_autopay", upiId, this@AutoDebitViewModel.tenureId)
            // The first slot stays null, so only the UPI part is sent, whereas
            // callPaymentServiceAPI fills the repayment part.
            val paymentRequest = PaymentServiceRequest(null, upiRequest)

            val wrapper = BaseRequest()
            wrapper.data = paymentRequest

            val responseFlow = flow<BaseResponseNew<PaymentServiceBody>?> {
                emit(repository.callBody(ApiEndpoint.UPI_SERVICE, wrapper))
            }
                .flowOn(Dispatchers.IO)

            responseFlow.collect(object : FlowCollector<BaseResponseNew<PaymentServiceBody>?> {
                override suspend fun emit(value: BaseResponseNew<PaymentServiceBody>?) {
                    when (value?.meta?.code) {
                        200 -> paymentServiceLive.value = value?.body
                    }
                    // Placed outside the when, so it turns false after any outcome.
                    errorState.value = false
                }
            })
        }
    }

    /**
     * Resets both OCR loaders to null, their idle value.
     */
    fun clearOcrResults() {
        ocrLoading.value = null
        ocrAutoLoading.value = null
    }

    /**
     * Asks Razorpay which installed apps support autopay intents and records each app that has a
     * name. Neither list is cleared first, so another call appends the apps again after the
     * earlier entries.
     */
    fun loadAppsWhichSupportAutoPayIntent() {
        BaseRazorpay.getAppsWhichSupportAutoPayIntent(application) { appList ->
            AppLogger.logDebug("Razorpay:", "getAppsWhichSupportAutoPayIntent")

            // First pass: adds one BSModeOptions per named app, with both flags false. Null
            // entries and null names are skipped in both passes.
            appList.forEachIndexed { _, applicationDetails ->
                if (applicationDetails != null) {
                    val appName = applicationDetails.appName
                    if (appName != null) {
                        this@AutoDebitViewModel.bsModeOptions.add(
                            BSModeOptions(
                                appName,
                                false,
                                false,
                                applicationDetails.packageName
                            )
                        )
                    }
                }
            }

            // Second pass over the same list with the same skips, so upiAppMappings lines up index
            // for index with bsModeOptions.
            appList.forEachIndexed { _, applicationDetails ->
                if (applicationDetails != null) {
                    val appName = applicationDetails.appName
                    if (appName != null) {
                        this@AutoDebitViewModel.upiAppMappings.add(
                            UpiAppPkgNameMap(
                                appName,
                                applicationDetails.packageName
                            )
                        )
                        AppLogger.logDebug(
                            "UPI Mapping: ",
                            applicationDetails.appName + " - " + applicationDetails.packageName
                        )
                    }
                }
            }
        }
    }

    // ========== What the auto-debit screens read and call ==========
    var journey: String
        get() = autoDebitSource
        set(value) { autoDebitSource = value }
    var checkoutOrderId = ""
    /**
     * Sent as the last value of the consent-letter upload request.
     */
    var checkoutOrderValueLogId = 0
    var checkoutOrderMerchantId = 0
    var consentWasRejected = false
    var preferredMode: String? = null
    val documentsList = ArrayList<String>()
    var upiHandles = ArrayList<String>()
    /**
     * Returns upiHandles itself, so a new list assigned to upiHandles is seen here as well.
     */
    val upiHandleList: ArrayList<String> get() = upiHandles
    /**
     * Builds a new list without nulls on every read, so adding to the result does not change
     * bsModeOptions.
     */
    val modeOptions: ArrayList<BSModeOptions> get() = ArrayList(bsModeOptions.filterNotNull())
    var pendingNachObject: PendingNachObject?
        get() = pendingNach
        set(value) { pendingNach = value }
    /**
     * A null written here is stored as an empty string, so reads never return null.
     */
    var accountHolderName: String?
        get() = accountHolder
        set(value) { accountHolder = value ?: "" }
    var razorpay: Razorpay?
        get() = razorpayInstance
        set(value) { razorpayInstance = value }
    var isRazorpayInitiated = false
    val loanModalData: LoanModalData? get() = loanModal
    var selectedOption = ""
    var currentQuestionIndex = 0
    var offlineStepIndex = 0
    var isOfflineStepDone = false
    var isNachOnline = false
    var authType: String? = null
    /**
     * Another name for ocrAttempts. For example, setting it to 0 restarts the count that the
     * upload sends.
     */
    var ocrAttemptCount: Int
        get() = ocrAttempts
        set(value) { ocrAttempts = value }
    /**
     * Stored by uploadConsentLetter, together with consentLetterId, and used as that method's
     * default on the next call.
     */
    var clOrderId: String? = null
    var consentLetterId: String? = null
    val questionList: ArrayList<QueAnsList> get() = queAnsList
    /**
     * Builds a new list without nulls on every read.
     */
    val installedUpiApps: List<UpiAppPkgNameMap> get() = upiAppMappings.filterNotNull()

    // The acknowledgement the screen shows next
    // The status of the last call is kept as cardStepIndex (code), title, pendingErrorMessage
    // (message), bankCode (CTA), paymentCallback (screen) and nachListener (animation).
    var ackType: Int
        get() = cardStepIndex
        set(value) { cardStepIndex = value }
    var ackScreenType: UiTypes.ScreenType?
        get() = paymentCallback
        set(value) { paymentCallback = value }
    var ackAnimation: UiTypes.AnimationType?
        get() = nachListener
        set(value) { nachListener = value }
    /**
     * Returns null until title is first set. Writing null stores an empty string, so after
     * clearAcknowledgement this reads "" rather than null.
     */
    var ackTitle: String?
        get() = if (::title.isInitialized) title else null
        set(value) { title = value ?: "" }
    var ackSubTitle: String?
        get() = pendingErrorMessage
        set(value) { pendingErrorMessage = value }
    var ackCtaText: String?
        get() = bankCode
        set(value) { bankCode = value }
    val consentLetterList: MutableLiveData<ConsentLetterListResponse?> get() = consentLetterListLive

    /**
     * These setters write the same fields that the ack properties alias, so either name changes
     * the same state.
     */
    fun updateCardStepIndex(code: Int) { cardStepIndex = code }
    fun updateTitle(text: String) { title = text }
    fun updatePendingErrorMessage(message: String?) { pendingErrorMessage = message }
    fun updateBankCode(cta: String?) { bankCode = cta }
    fun updatePaymentCallback(screen: UiTypes.ScreenType?) { paymentCallback = screen }
    fun updateNachListener(animation: UiTypes.AnimationType?) { nachListener = animation }
    var ackSecondaryCtaText: String? = null
    val isShowAckScreen = MutableLiveData<Boolean?>(null)
    var acknowledgementData: Any? = null
    val getBankCode: String? get() = bankCode
    var isAutoDebitConfirmed: Boolean
        get() = autoDebitConfirmed
        /**
         * The JVM name gives Java callers setIsAutoDebitConfirmed instead of the default setter
         * name setAutoDebitConfirmed.
         */
        @JvmName("setIsAutoDebitConfirmed") set(value) { autoDebitConfirmed = value }
    /**
     * The same object as ocrBodyLive, which is also exposed as documentResponse.
     */
    val ocrBodyLiveA: MutableLiveData<InternalOcrBody?> get() = ocrBodyLive
    val isOcrRetried: Boolean get() = ocrRetried

    /** Forgets the acknowledgement shown, so it is not shown again. */
    fun clearAcknowledgement() {
        // ackType is left unchanged. isShowAckScreenInPreview is declared further down but is
        // initialised during construction, so it exists by the time this runs.
        ackScreenType = null
        ackAnimation = null
        // Stores "" in title, not null; see ackTitle.
        ackTitle = null
        ackSubTitle = null
        ackCtaText = null
        ackSecondaryCtaText = null
        acknowledgementData = null
        isShowAckScreen.value = null
        isShowAckScreenInPreview.value = null
    }
    val isShowAckScreenInPreview = MutableLiveData<Boolean?>(null)
    val isShowNextScreen = MutableLiveData<Boolean?>(null)
    val errorMessage = MutableLiveData<String?>(null)
    val submitResponse = MutableLiveData<BaseResponseNew<NachStatusBody>?>(null)

    /**
     * Each alias returns the LiveData declared above itself, so observing either name sees the
     * same updates.
     */
    val nachStatusResponse: MutableLiveData<NachStatusBody?> get() = nachStatusLive
    val sendAutoPayMailResponse: MutableLiveData<SendAutoPayMailBody?> get() = mailSentLive
    val consentLetterListResponse: MutableLiveData<ConsentLetterListResponse?> get() = consentLetterListLive
    val failureMessage: MutableLiveData<String?> get() = uiMessage
    val paymentServiceResponse: MutableLiveData<PaymentServiceBody?> get() = paymentServiceLive
    val offlineNachResponse: MutableLiveData<BaseResponseNew<NachStatusBody>?> get() = nachStatusResponseWrapLive
    val documentResponse: MutableLiveData<InternalOcrBody?> get() = ocrBodyLive
    val internalOcrResponse: MutableLiveData<InternalOcrBody?> get() = ocrBodyLiveB
    val internalOcrAutopaymentResponse: MutableLiveData<InternalOcrAutopaymentResponse?> get() = ocrAutopaymentLiveA

    /**
     * Loading flags under the names the screens use, each the same object as the field it returns.
     */
    val isLoading: MutableLiveData<Boolean> get() = loadingState
    val isShimmerLoading: MutableLiveData<Boolean> get() = nachStatusLoading
    val isPaymentLoading: MutableLiveData<Boolean> get() = paymentLoading
    val isVerifyLoading: MutableLiveData<Boolean?> get() = errorState
    val isNachLoading: MutableLiveData<Boolean> get() = consentDownloadLoading
    val isUploadLoading: MutableLiveData<Boolean> get() = uploadLoading
    val isScreenLoading: MutableLiveData<Boolean> get() = errorScreenLoading

    fun fetchNachStatus(): Job = callNachStatusAPI()

    /**
     * Clears the question flow and also the authType that createPaymentOrder stored.
     */
    fun resetSelection() {
        selectedOption = ""
        currentQuestionIndex = 0
        authType = null
    }

    /**
     * sendAutoPayForm and sendAutoPayMail start the same call.
     */
    fun sendAutoPayForm(silent: Boolean): Job = callSendAutoPayMailAPI(silent)

    fun sendAutoPayMail(silent: Boolean): Job = callSendAutoPayMailAPI(silent)

    /**
     * requestConsentLetter and getCheckoutConsentLetters start the same call.
     */
    fun requestConsentLetter(silent: Boolean, orderId: String): Job = callConsentLetterAPI(silent, orderId)

    fun getConsentLetters() = callAllConsentLetterAPI()

    fun getCheckoutConsentLetters(silent: Boolean, orderId: String): Job = callConsentLetterAPI(silent, orderId)

    fun verifyUpiId(upiId: String): Job = callUpiValidationAPI(upiId)

    fun createPaymentOrder(
        paymentMode: String,
        bankAccountName: String,
        bankAccountNo: String,
        accountType: String,
        bankIfsc: String
    ): Job {
        // Stored before the call, so authType keeps the last chosen mode even if the call fails.
        authType = paymentMode
        return callPaymentServiceAPI(paymentMode, bankAccountName, bankAccountNo, accountType, bankIfsc)
    }

    fun uploadNach(path: String?): Job = callNachUploadAPI(path)

    /**
     * On the main thread, viewModelScope's immediate dispatcher runs callNachUploadAPI up to its
     * first suspension, which sets uploadLoading to true. The next line then overrides it, so the
     * loader shows only when showLoader is true, until the response clears it.
     */
    fun uploadNachForm(path: String, showLoader: Boolean): Job {
        val job = callNachUploadAPI(path)
        uploadLoading.value = showLoader
        return job
    }

    /**
     * Omitted arguments default to the values stored last time. The three values are stored and
     * then the upload starts, but only path goes into the request.
     */
    fun uploadConsentLetter(
        path: String?,
        orderId: String? = clOrderId,
        letterId: String? = consentLetterId,
        rejected: Boolean = consentWasRejected
    ): Job {
        clOrderId = orderId
        consentLetterId = letterId
        consentWasRejected = rejected
        return callConsentLetterUploadAPI(path)
    }

    /** A failed payment ends in the error screen with the payment's own error text. */
    fun setPaymentError(error: String?) {
        // errorMessage is set first, then the error screen call runs for a non-null error. A null
        // error only clears errorMessage.
        errorMessage.value = error
        error?.let { callErrorScreenAPI(it) }
    }
}
