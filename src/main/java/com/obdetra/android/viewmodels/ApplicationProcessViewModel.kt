/*
 * Holds the state of a multi-step application form and runs its server calls: fetching questions,
 * submitting answers, sending OTPs, validating addresses, looking up city and state, fetching
 * master lists and logging out. Each call method sets its LiveData flags first, wraps a typed
 * request in a BaseRequest, and passes it to apiCallFlow, whose collect runs ApiRepository.apiCall
 * in the requested context and hands each ApiResult to a collector built with this view model.
 * Screens read the outcome through the LiveData fields, the getters, the alias names near the end
 * of the class and the extension properties after it. Plain fields such as the address counters,
 * the loader texts and journeyType are shared between calls: journeyType is sent by
 * fetchQuestionsList, submitQuestionDecision and saveRedoDetails, so it must be set before they
 * run, and every call that shows a loader overwrites all five loader texts.
 */
package com.obdetra.android.viewmodels

import android.os.Build
import app.ack.AcknowledgementFragment
import analytics.AnalyticsEvent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.background.WorkScheduler
import com.obdetra.android.R
import com.obdetra.android.models.requests.AddressUtilityRequest
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.EpfoDetailsRequest
import com.obdetra.android.models.requests.FibeCardRequest
import com.obdetra.android.models.requests.GetQueRequest
import com.obdetra.android.models.requests.PrepopulatePanRequest
import com.obdetra.android.models.requests.QuestionDecisionRequest
import com.obdetra.android.models.requests.SendOtpRequest
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.BureauAddressesResponse
import com.obdetra.android.models.responses.BusinessTypeList
import com.obdetra.android.models.responses.PrepopulateCityStateResponse
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.models.responses.RegTypeList
import com.obdetra.android.models.responses.RegisteredCouncilMasterDetails
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import com.obdetra.android.ui.base.FibeApplication
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import network.ApiResult
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import messaging.MessageHelper
import org.json.JSONObject
import app.di.PrefManager
import repository.ApiRepository
import app.util.AnalyticsTracker
import app.util.ApiCoroutineScope
import app.util.ApiEndpoint
import app.util.AppInitializer
import app.util.DataLakeLogger
import app.util.isDigitsOnly
import app.util.reformatDate

/**
 * The repository performs every network call, application supplies string resources and the
 * context for the analytics and messaging calls, and apiCoroutineScope runs only the
 * address-counter logging and is cancelled in onCleared; every other call here runs in
 * viewModelScope or GlobalScope.
 */
class ApplicationProcessViewModel(
    internal val repository: ApiRepository,
    internal val application: FibeApplication,
    private val apiCoroutineScope: ApiCoroutineScope
) : AndroidViewModel(application) {

    /**
     * Set through the setTitle extension after the class; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    internal var sessionId: String? = null
    /**
     * Sent by fetchQuestionsList, submitQuestionDecision and saveRedoDetails, so those requests
     * carry the default value until setJourneyType runs; sendOtp and validateAddress take their
     * own journeyType parameter, which shadows this field.
     */
    internal var journeyType: String = ""
    internal var pendingAnswer: String = ""
    internal var pincodeValue: String? = null

    /**
     * Replaced as a whole by setQueAnsList or setQueAnswers, which ignores null; this class never
     * edits the list's contents.
     */
    internal var queAnsList: ArrayList<QueAnsList> = ArrayList()
    /**
     * Set to true at the start of prepopulatePan, submitQuestionDecision and saveRedoDetails;
     * nothing in this class sets it back to false.
     */
    internal val saving = MutableLiveData(false)
    /**
     * Like saving, these flags are only ever set to true in this class: otpLoading by sendOtp,
     * addressValidating by validateAddress and questionsLoading by fetchQuestionsList, in each
     * case before the request is built.
     */
    internal val otpLoading = MutableLiveData(false)
    internal val addressValidating = MutableLiveData(false)
    /**
     * Starts as null rather than false; getAcknowledgementState returns this same LiveData.
     */
    internal val consentLoading = MutableLiveData<Boolean?>(null)
    internal val questionsLoading = MutableLiveData(false)
    internal val bureauLoading = MutableLiveData<Boolean?>(null)
    /**
     * Set to true by both logout and selfEmpConsent, so this flag alone does not tell an observer
     * which of the two calls is running.
     */
    internal val logoutLoading = MutableLiveData<Boolean?>(null)

    internal val redoInProgress = MutableLiveData(false)

    /**
     * Reset to null at the start of submitQuestionDecision and saveRedoDetails, before the request
     * goes out, so a value left by an earlier submit is cleared before the new one runs.
     */
    internal val decisionPending = MutableLiveData<Boolean?>(null)

    /**
     * Read by the acknowledgementType property; reading either before setScreenType has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType

    /**
     * Flipped by toggleVoiceBot, which optionMenuClicked also reaches; it is separate from
     * voiceBotActive, which updateVoiceBotState sets from each question response.
     */
    internal val voiceBotEnabled = MutableLiveData<Boolean?>(false)

    /**
     * voiceBotActive becomes true only when enabled is exactly true and the device runs Android 10
     * (API level 29, VERSION_CODES.Q) or later: null gives false, and true on API level 28 also
     * gives false. The voiceBotEnabled LiveData is not touched here.
     */
    internal fun updateVoiceBotState(enabled: Boolean?) {
        voiceBotActive = enabled == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    internal val otpError = MutableLiveData<Boolean?>(null)
    /**
     * Cleared to null at the start of fetchBureauAddresses, so an observer sees null while the new
     * list is being fetched instead of the previous list.
     */
    internal val bureauAddresses = MutableLiveData<BureauAddressesResponse?>()
    internal var businessTypes: ArrayList<BusinessTypeList> = ArrayList()
    internal var regTypes: ArrayList<RegTypeList> = ArrayList()
    /**
     * councilDetails and selfEmpDetails are likewise cleared to null when
     * fetchRegisteredCouncilMaster and fetchSelfEmpMaster start.
     */
    internal val councilDetails = MutableLiveData<RegisteredCouncilMasterDetails?>()
    internal var selfEmpDetails = MutableLiveData<SelfEmpMasterDetails?>()
    internal var screenIndex: Int = 0

    /**
     * Positions in the latest question list, published by handleQueAns; each stays null until a
     * list with the matching question id arrives, and processQuestion can also post questionIndex
     * directly.
     */
    internal val questionIndex = MutableLiveData<Int?>(null)
    internal val nameIndex = MutableLiveData<Int?>(null)
    internal val employmentIndex = MutableLiveData<Int?>(null)
    internal val salaryIndex = MutableLiveData<Int?>(null)
    /**
     * Set to true by handleQueAns when it stops at question id 14 or 19; nothing in this class
     * sets it back to false.
     */
    internal var questionFlagged = false
    /**
     * Address-entry counters, three for the work address and three for the home address, written
     * through their setters; logAddressCounters reports them and resetAddressCounters zeroes them.
     */
    internal var characterChangeCountWork = 0
    internal var googlePlaceCallCountWork = 0
    internal var geocoderCallCountWork = 0
    internal var characterChangeCountHome = 0
    internal var googlePlaceCallCountHome = 0
    internal var geocoderCallCountHome = 0
    /**
     * Besides getDateOfBirth, the dsData property reads this LiveData's current value.
     */
    internal val dateOfBirth = MutableLiveData<String?>(null)
    internal var panNumber: String? = null
    /**
     * Set to true by updateEpfoDetails on a status 200 answer, which never sets it to false;
     * replaceEpfoStatusInPref copies it to the preferences and isCfPartnerJourney returns it.
     */
    internal var epfoVerified = false
    /**
     * Also returned by isSoftRejectQa.
     */
    internal var autoSubmit = false
    internal var hasCompletedForm = false
    internal var voiceBotActive = false
    /**
     * Sent as the resend flag in submitQuestionDecision's request and returned by
     * shouldPrefillAnswers; sendOtp uses its own resendOtp parameter instead of this field.
     */
    internal var resendOtp: Boolean = false
    /**
     * Reset to null by sendOtp, submitQuestionDecision, saveRedoDetails and selfEmpConsent before
     * their requests, so an earlier OTP outcome is cleared for each new call.
     */
    internal val sendingOtp = MutableLiveData<Boolean?>(null)
    internal val otp = MutableLiveData<String?>(null)
    internal val addressMessage = MutableLiveData<String?>(null)
    /**
     * Cleared to null by logout before its request.
     */
    internal val saveResponse = MutableLiveData<BaseResponseNew<JSONObject>?>(null)
    internal val saveError = MutableLiveData<String?>(null)
    /**
     * Texts of the loading screen, all five overwritten together by showLoaderState; they are
     * plain fields rather than LiveData, so a change reaches a screen only when it calls their
     * getters.
     */
    internal var loaderHeading: String? = null
    internal var loaderSubheading: String? = null
    internal var loaderDetail: String? = null
    internal var loaderAnimation: String? = null
    internal var loaderSource: String? = null

    /**
     * The latest question-list answer; the ds property reads its hardReload flag, and _queAns
     * after the class returns this same LiveData.
     */
    internal val queAns = MutableLiveData<ApplicationProcessQueAns>()

    /** Whether the web page of the latest answer needs DOM storage (its hardReload flag), sent as the "ds" extra. */
    internal val ds: Boolean get() = queAns.value?.hardReload == true
    internal val prepopulateMessage = MutableLiveData<String>()
    internal val cityStateResponse = MutableLiveData<PrepopulateCityStateResponse>()
    /**
     * Also the error channel of isValidRevenue and isValidSalary, which post their messages here
     * through postCityError.
     */
    internal val cityError = MutableLiveData<String?>(null)

    /**
     * Also read as webUrl.
     */
    internal var addressText: String? = null

    /**
     * stateName is also returned by getCityState; cityName is cleared to null when fetchCityState
     * starts.
     */
    internal val stateName = MutableLiveData<String?>(null)
    internal val cityName = MutableLiveData<String?>(null)

    /**
     * Sends each of the six address counters to the data lake as a decimal string, work counters
     * first. It runs at the start of submitQuestionDecision, saveAndQuit and saveRedoDetails,
     * while only fetchQuestionsList zeroes the counters, so two submits without a new question
     * fetch between them log the same totals twice.
     */
    internal fun logAddressCounters() {
        apiCoroutineScope.executeApiCall {
            DataLakeLogger.logEvent(
                AppContextHolder.getContext(),
                "CHARACTER_CHANGE_COUNTER_WORK",
                characterChangeCountWork.toString()
            )
            DataLakeLogger.logEvent(
                AppContextHolder.getContext(),
                "GOOGLEPLACE_APICALL_COUNTER_WORK",
                googlePlaceCallCountWork.toString()
            )
            DataLakeLogger.logEvent(
                AppContextHolder.getContext(),
                "GEOCODER_APICALL_COUNTER_WORK",
                geocoderCallCountWork.toString()
            )
            DataLakeLogger.logEvent(
                AppContextHolder.getContext(),
                "CHARACTER_CHANGE_COUNTER_HOME",
                characterChangeCountHome.toString()
            )
            DataLakeLogger.logEvent(
                AppContextHolder.getContext(),
                "GOOGLEPLACE_APICALL_COUNTER_HOME",
                googlePlaceCallCountHome.toString()
            )
            DataLakeLogger.logEvent(
                AppContextHolder.getContext(),
                "GEOCODER_APICALL_COUNTER_HOME",
                geocoderCallCountHome.toString()
            )
        }
    }

    /**
     * Zeroes all six counters; fetchQuestionsList calls it before its request, so each newly
     * fetched list starts counting from zero.
     */
    internal fun resetAddressCounters() {
        characterChangeCountWork = 0
        googlePlaceCallCountWork = 0
        geocoderCallCountWork = 0
        characterChangeCountHome = 0
        googlePlaceCallCountHome = 0
        geocoderCallCountHome = 0
    }

    /**
     * Reports answers to analytics; type picks the branch. For "PREPAN" and "POSTPAN" a null list
     * sends nothing at all, any other type, null included, sends nothing, and
     * "DEMOGRAPHIC_REJECTION" ignores the list and sends one event without attributes.
     */
    internal fun trackQuestionAnswers(type: String?, list: ArrayList<QueAnsList>? = null, index: Int = 0) {
        val analyticsEvent = AnalyticsEvent()
        when (type) {
            "PREPAN" -> {
                // Each matched answer adds attributes to the one AnalyticsEvent and sets the same
                // values as user attributes through MessageHelper; question ids not listed in the
                // when are skipped, and the event is sent once after the loop with every matched
                // answer in it.
                list?.let {
                    for (i in list.indices) {
                        when (list[i].questionId) {
                            // Missing names become empty strings, and the user name joins the two
                            // with a space, so a first name "A" with no last name gives the user
                            // name "A " with a trailing space.
                            1 -> {
                                val firstName = application.getString(R.string.attr_first_name)
                                val firnName = list[i].answers?.firstName ?: ""
                                analyticsEvent.addAttribute(firstName, firnName)
                                val lastName = application.getString(R.string.attr_last_name)
                                val lasName = list[i].answers?.lastName ?: ""
                                analyticsEvent.addAttribute(lastName, lasName)
                                MessageHelper.setFirstName(application, firnName)
                                MessageHelper.setLastName(application, lasName)
                                MessageHelper.setUserName(application, "$firnName $lasName")
                            }

                            // The date of birth goes out in two forms: reformatDate is given the
                            // dd/MM/yyyy answer and the yyyy-MM-dd pattern for the event
                            // attribute, and parseAndFormatDate is given the same answer with a
                            // timestamp pattern for MessageHelper, where a null result becomes an
                            // empty string.
                            2 -> {
                                val dateofbirth = application.getString(R.string.attr_birth_date)
                                val dob = reformatDate(list[i].answers?.dob, "dd/MM/yyyy", "yyyy-MM-dd")
                                analyticsEvent.addAttribute(dateofbirth, dob)
                                val dobInput = list[i].answers?.dob ?: ""
                                val inputDateFormat = "dd/MM/yyyy"
                                val outputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                                val p = AppInitializer.parseAndFormatDate(
                                    dobInput,
                                    inputDateFormat,
                                    outputDateFormat
                                ) ?: ""

                                MessageHelper.setBirthDate(application, p)
                            }

                            3 -> {
                                val employmentStatus =
                                    application.getString(R.string.attr_employment_status)
                                val empType = list[i].answers?.empType ?: ""
                                analyticsEvent.addAttribute(employmentStatus, empType)
                                MessageHelper.setUserAttribute(application, employmentStatus, empType)
                            }
                        }
                    }

                    // The same event name resource goes to three sinks: AppInitializer with the
                    // collected attributes, AnalyticsTracker without them, and the data lake under
                    // a fixed event name.
                    val employmentStatus = application.getString(R.string.event_prepan_profile_done)
                    AppInitializer.trackEvent(employmentStatus, analyticsEvent)
                    val event = application.getString(R.string.event_prepan_profile_done)
                    AnalyticsTracker.logEvent(event, true)
                    DataLakeLogger.logEvent(application, "PREPAN_FORM_SUBMITTED")

                }
            }

            "POSTPAN" -> {
                list?.let {
                    for (i in list.indices) {
                        when (list[i].questionId) {
                            // Ids 7 and 10 both take the monthly income from salary, so a list
                            // holding both adds that attribute twice; id 8 records the city and
                            // pin as office values and id 9 records them as the plain city and
                            // pincode.
                            5 -> {
                                val attrMaritalStatus = application.getString(R.string.attr_marital_status)
                                val martialStatus = list[i].answers?.maritalStatus ?: ""
                                analyticsEvent.addAttribute(attrMaritalStatus, martialStatus)
                                MessageHelper.setUserAttribute(application, attrMaritalStatus, martialStatus)
                            }

                            8 -> {
                                val attrCompanyName = application.getString(R.string.attr_company_name)
                                val companyName = list[i].answers?.employersName ?: ""
                                analyticsEvent.addAttribute(attrCompanyName, companyName)
                                val attrOfficeCity = application.getString(R.string.attr_office_city)
                                val officeCity = list[i].answers?.city ?: ""
                                analyticsEvent.addAttribute(attrOfficeCity, officeCity)
                                val attrOfficePincode = application.getString(R.string.attr_office_pincode)
                                val refCode = list[i].answers?.pin ?: ""
                                analyticsEvent.addAttribute(attrOfficePincode, refCode)
                                MessageHelper.setUserAttribute(application, attrCompanyName, companyName)
                                MessageHelper.setUserAttribute(application, attrOfficeCity, officeCity)
                                MessageHelper.setUserAttribute(application, attrOfficePincode, refCode)
                            }

                            7 -> {
                                val attrMonthlyIncome = application.getString(R.string.attr_monthly_income)
                                val salary = list[i].answers?.salary ?: ""
                                analyticsEvent.addAttribute(attrMonthlyIncome, salary)
                                MessageHelper.setUserAttribute(application, attrMonthlyIncome, salary)
                            }

                            9 -> {
                                val attrCity = application.getString(R.string.attr_city)
                                val city = list[i].answers?.city ?: ""
                                analyticsEvent.addAttribute(attrCity, city)
                                val attrPincode = application.getString(R.string.attr_pincode)
                                val pincode = list[i].answers?.pin ?: ""
                                analyticsEvent.addAttribute(attrPincode, pincode)
                                MessageHelper.setUserAttribute(application, attrCity, city)
                                MessageHelper.setUserAttribute(application, attrPincode, pincode)
                            }

                            10 -> {
                                val attrMonthlyIncome = application.getString(R.string.attr_monthly_income)
                                val salary = list[i].answers?.salary ?: ""
                                analyticsEvent.addAttribute(attrMonthlyIncome, salary)
                                MessageHelper.setUserAttribute(application, attrMonthlyIncome, salary)
                            }

                        }
                    }
                    AppInitializer.trackEvent(application.getString(R.string.event_postpan_done), analyticsEvent)
                    val event = application.getString(R.string.event_postpan_done)
                    AnalyticsTracker.logEvent(event, true)
                    DataLakeLogger.logEvent(
                        AppContextHolder.getContext(),
                        "POSTPAN_FORM_SUBMITTED"
                    )
                    // Only the POSTPAN branch schedules background work, after its events have
                    // been sent.
                    WorkScheduler.schedule(AppContextHolder.getContext())

                }
            }

            "DEMOGRAPHIC_REJECTION" -> {
                val demographicConfirmation =
                    application.getString(R.string.event_demographic_confirmation)
                AppInitializer.trackEvent(demographicConfirmation)
            }
        }
    }


    /**
     * A null answer changes nothing; otherwise the voice bot state is updated before the list is
     * scanned. Example: question ids [9, 5, 14, 13] set questionIndex to 0, then at index 2 set
     * questionFlagged and employmentIndex to 2 and return, so the 13 at index 3 never reaches
     * nameIndex.
     */
    internal fun handleQueAns(ans: ApplicationProcessQueAns?) {
        ans?.let {
            updateVoiceBotState(it.isVoiceBotEnabled)

            // Publishes the position of the residential address (9: the address screen offers the
            // bureau's addresses while it is unanswered) and of the first question with id 13
            // (the council, whose list the registration screen fetches), 14 or 19
            it.queAnsList?.forEachIndexed { index, queAns ->
                when (queAns.questionId) {
                    // questionIndex is written only for a 9 met before the first 13, 14 or 19; if
                    // several 9s come before it, the last one's index is the one kept.
                    9 -> questionIndex.value = index
                    13 -> {
                        nameIndex.value = index
                        // forEachIndexed is inline, so this return exits handleQueAns itself.
                        // Scanning stops at the first id 13, 14 or 19, so each call changes at
                        // most one of nameIndex, employmentIndex and salaryIndex.
                        return
                    }

                    14 -> {
                        questionFlagged = true
                        employmentIndex.value = index
                        return
                    }

                    19 -> {
                        questionFlagged = true
                        salaryIndex.value = index
                        return
                    }
                }
            }
        }
    }


    /**
     * The request data is an empty BaseDataRequest, as in the council and self-employment master
     * fetches, and the result goes to BureauAddressesCollector.
     */
    fun fetchBureauAddresses() = viewModelScope.launch {
        bureauAddresses.value = null
        val request = BaseRequest()
        request.data = BaseDataRequest()
        apiCallFlow(ApiEndpoint.BUREAU_ADDRESSES, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(BureauAddressesCollector(this@ApplicationProcessViewModel))
    }

    /**
     * Sets the EPFO loader texts, marks the OTP as loading, clears the previous OTP outcome and
     * then sends the template, journey and resend flag; the journeyType and resendOtp parameters
     * shadow the fields of the same names, which are neither read nor changed here.
     */
    fun sendOtp(templateType: String, journeyType: String, resendOtp: Boolean) = viewModelScope.launch {
        showLoaderState(
            heading = "Your application is fast-tracked!",
            subHeading = "Employment Validation",
            detail = "Verifying your employment details",
            animation = "FIBO_SKETTING_LOADER",
            source = "EPFO"
        )
        otpLoading.value = true
        sendingOtp.value = null
        otpError.value = null
        val request = BaseRequest()
        val data = SendOtpRequest()
        data.templateType = templateType
        data.journeyType = journeyType
        data.isResendOtp = resendOtp
        request.data = data
        apiCallFlow(ApiEndpoint.SEND_EXTERNAL_OTP, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(JsonObjectCollector(this@ApplicationProcessViewModel))
    }

    /**
     * These setters write plain fields and so notify no observer; setOtp and postCityError instead
     * set LiveData values with setValue, which must be called on the main thread.
     */
    fun setAddressText(value: String?) {
        this.addressText = value
    }

    fun setBusinessTypes(value: ArrayList<BusinessTypeList>) {
        this.businessTypes = value
    }

    fun setCharacterChangeCountHome(value: Int) {
        this.characterChangeCountHome = value
    }

    fun setCharacterChangeCountWork(value: Int) {
        this.characterChangeCountWork = value
    }

    fun setScreenIndex(value: Int) {
        this.screenIndex = value
    }

    fun setAutoSubmit(value: Boolean) {
        this.autoSubmit = value
    }

    fun setPanNumber(value: String?) {
        this.panNumber = value
    }

    fun setGeocoderCallCountHome(value: Int) {
        this.geocoderCallCountHome = value
    }

    fun setGeocoderCallCountWork(value: Int) {
        this.geocoderCallCountWork = value
    }

    fun setGooglePlaceCallCountHome(value: Int) {
        this.googlePlaceCallCountHome = value
    }

    fun setGooglePlaceCallCountWork(value: Int) {
        this.googlePlaceCallCountWork = value
    }

    fun setEpfoVerified(value: Boolean) {
        this.epfoVerified = value
    }

    fun setJourneyType(value: String) {
        this.journeyType = value
    }

    /**
     * Every argument defaults to null, so a call that passes fewer texts clears the rest:
     * saveAndQuit passes three, leaving animation and source null, and prepopulatePan passes four,
     * leaving source null.
     */
    fun showLoaderState(
        heading: String? = null,
        subHeading: String? = null,
        detail: String? = null,
        animation: String? = null,
        source: String? = null
    ) {
        this.loaderHeading = heading
        this.loaderSubheading = subHeading
        this.loaderDetail = detail
        this.loaderAnimation = animation
        this.loaderSource = source
    }

    fun setLoaderSubheading(value: String?) {
        this.loaderSubheading = value
    }

    fun setOtp(value: String?) {
        this.otp.value = value
    }

    fun setQueAnsList(value: ArrayList<QueAnsList>) {
        this.queAnsList = value
    }

    fun setRegTypes(value: ArrayList<RegTypeList>) {
        this.regTypes = value
    }

    fun postCityError(value: String?) {
        this.cityError.value = value
    }

    /**
     * Cancels apiCoroutineScope, which the automatic cancellation of viewModelScope does not
     * cover.
     */
    override fun onCleared() {
        super.onCleared()
        apiCoroutineScope.cancel()
    }

    fun setAddressConfig(
        addressType: AcknowledgementFragment.AnimationType?,
    ) {
        // setAddressType after the class reaches this too.
        this@ApplicationProcessViewModel.addressConfig = addressType
    }

    internal var addressConfig: AcknowledgementFragment.AnimationType? = null
    /**
     * Inverts the current value; a null value stays null because let does not run on it, so the
     * toggle only acts once the LiveData holds true or false.
     */
    fun toggleVoiceBot() {
        val currentValue = voiceBotEnabled.value
        voiceBotEnabled.value = currentValue?.let { !it }
    }
    internal var selectedBlock: String? = null
    fun setSelectedBlock(value: String?) {
        this.selectedBlock = value
    }

    fun setPincodeValue(value: String?) {
        this.pincodeValue = value
    }

    fun setResendOtp(value: Boolean) {
        this.resendOtp = value
    }

    fun setSessionId(value: String?) {
        this.sessionId = value
    }

    /**
     * Fetch city and state from pincode using API
     */
    fun fetchCityState(pincode: String) = viewModelScope.launch {
        cityName.value = null
        apiCallFlow(ApiEndpoint.FETCH_CITY_STATE, repository, pincode)
            .flowOn(Dispatchers.IO)
            .collect(PrepopulateCityStateCollector(this@ApplicationProcessViewModel))
    }

    /**
     * Sends FibeCardRequest("APP") after clearing saveResponse and setting the logoutLoading flag
     * that selfEmpConsent also uses; the result goes to JsonResultCollector.
     */
    fun logout() = viewModelScope.launch {
        logoutLoading.value = true
        saveResponse.value = null
        val request = BaseRequest()
        val data = FibeCardRequest("APP")
        request.data = data
        apiCallFlow(ApiEndpoint.LOGOUT, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(JsonResultCollector(this@ApplicationProcessViewModel))
    }

    /**
     * Validate revenue
     */
    fun isValidRevenue(input: String): Boolean {
        return if (input.isNotEmpty() && input.isDigitsOnly()) {
            val value = input.toLong()
            if (value in 0L..999L) {
                postCityError(AppContextHolder.appContext().getString(R.string.err_revenue_multiple_thousand))
                return false
            }
            true
        } else {
            postCityError(AppContextHolder.appContext().getString(R.string.error_company_name))
            return false
        }
    }

    /**
     * Shows a four-text loader, marks saving and sends the whole answer list in
     * PrepopulatePanRequest to the PAN prefill endpoint; PrepopulatePanCollector receives the
     * outcome.
     */
    fun prepopulatePan(queAnsList: ArrayList<QueAnsList>) = viewModelScope.launch {
        showLoaderState(
            AppContextHolder.appContext().getString(R.string.greet_job_well_done),
            AppContextHolder.appContext().getString(R.string.info_setting_account),
            AppContextHolder.appContext().getString(R.string.loading_caption_quick),
            "FIBO_SKETTING_LOADER"
        )
        saving.value = true
        val request = BaseRequest()
        val data = PrepopulatePanRequest(queAnsList)
        request.data = data
        apiCallFlow(ApiEndpoint.PRE_POPULATE_PAN, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(PrepopulatePanCollector(this@ApplicationProcessViewModel))
    }

    /**
     * Zeroes the address counters, marks questions as loading and asks for the questions of the
     * current journeyType, together with the preference stored under "afii";
     * ApplicationProcessQuestionsCollector receives the answer.
     */
    fun fetchQuestionsList() = viewModelScope.launch {
        resetAddressCounters()
        questionsLoading.value = true
        val data = GetQueRequest(journeyType, PrefManager.getString("afii"))
        val request = BaseRequest()
        request.data = data
        apiCallFlow(ApiEndpoint.GET_QUESTION, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(ApplicationProcessQuestionsCollector(this@ApplicationProcessViewModel))
    }

    fun fetchRegisteredCouncilMaster() = viewModelScope.launch {
        councilDetails.value = null
        val request = BaseRequest()
        request.data = BaseDataRequest()
        apiCallFlow(ApiEndpoint.REGISTERED_COUNCIL_MASTER, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(RegisteredCouncilCollector(this@ApplicationProcessViewModel))
    }

    fun fetchSelfEmpMaster() = viewModelScope.launch {
        selfEmpDetails.value = null
        val request = BaseRequest()
        request.data = BaseDataRequest()
        apiCallFlow(ApiEndpoint.SELF_EMP_MASTER, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(SelfEmpDetailsCollector(this@ApplicationProcessViewModel))
    }

    /**
     * journeyType here is the parameter, so an address can be checked under a journey other than
     * the one stored in the field.
     */
    fun validateAddress(addressDetail: AddressDetail, journeyType: String) =
        viewModelScope.launch {
            addressValidating.value = true
            val data = AddressUtilityRequest(addressDetail, journeyType)
            val request = BaseRequest()
            request.data = data
            apiCallFlow(ApiEndpoint.ADDRESS_VALIDATION, repository, request)
                .flowOn(Dispatchers.IO)
                .collect(AddressValidationCollector(this@ApplicationProcessViewModel))
        }

    /**
     * Example: "" posts the empty-salary message, "500" posts the multiple-of-thousand message,
     * and "25000" returns true; "3000000000" is beyond the Int range, so toIntOrNull gives null
     * and the empty-salary message is posted.
     */
    fun isValidSalary(input: String): Boolean {
        return if (input.isNotEmpty()) {
            // The input must parse as an Int. Any other non-empty text fails with the
            // empty-salary message and returns false.
            val value = input.toIntOrNull() ?: run {
                postCityError(AppContextHolder.appContext().getString(R.string.err_empty_salary))
                return false
            }
            when {
                value in 0..999 -> {
                    postCityError(AppContextHolder.appContext().getString(R.string.err_salary_multiple_thousand))
                    return false
                }
            }
            true
        } else {
            postCityError(AppContextHolder.appContext().getString(R.string.err_empty_salary))
            return false
        }
    }

    /**
     * The order matters: the counters are logged first, loader texts are set only for "PREPAN" and
     * "POSTPAN" (any other key keeps the texts last set), and then saving, sendingOtp and
     * decisionPending are reset before the request. The key, the journeyType field and the
     * resendOtp field go into QuestionDecisionRequest, and the response handler receives the same
     * key and list.
     */
    fun submitQuestionDecision(queAnsList: ArrayList<QueAnsList>, key: String?) =
        viewModelScope.launch {
            logAddressCounters()
            if (key == "PREPAN") {
                showLoaderState(
                    AppContextHolder.appContext()
                        .getString(R.string.greet_you_on_a_roll),
                    AppContextHolder.appContext()
                        .getString(R.string.loading_save_pre_pan),
                    AppContextHolder.appContext()
                        .getString(R.string.info_few_seconds),
                    "FIBO_SKETTING_LOADER"
                )
            } else if (key == "POSTPAN") {
                showLoaderState(
                    AppContextHolder.appContext().getString(R.string.loading_all_que_ans),
                    AppContextHolder.appContext()
                        .getString(R.string.loading_save_post_pan),
                    AppContextHolder.appContext()
                        .getString(R.string.caption_may_take_few_seconds),
                    "FIBO_ROLLING_LIGHTS_LOADER"
                )
            }
            saving.value = true
            sendingOtp.value = null
            decisionPending.value = null
            val data = QuestionDecisionRequest(queAnsList, key, journeyType, resendOtp)
            val request = BaseRequest()
            request.data = data
            apiCallFlow(ApiEndpoint.QUESTION_DECISION, repository, request)
                .flowOn(Dispatchers.IO)
                .collect(ApplicationProcessResponseHandler(this@ApplicationProcessViewModel, key, queAnsList))
        }

    /**
     * Logs the counters, sets a three-text loader and sends the answers to the save endpoint in
     * GlobalScope on the IO dispatcher; the call's result is discarded and no LiveData changes, so
     * nothing here tells a screen when the save finished or whether it worked.
     */
    fun saveAndQuit(queAnsList: ArrayList<QueAnsList>) {
        GlobalScope.launch(Dispatchers.IO) {
            logAddressCounters()
            showLoaderState(
                "Well!",
                "Saving your data quickly!",
                "This will save your time"
            )
            val data = PrepopulatePanRequest(queAnsList)
            val request = BaseRequest()
            request.data = data
            repository.callApi<BaseResponseNew<JSONObject>>(ApiEndpoint.SAVE_DETAILS, request)
        }
    }

    /**
     * Works like submitQuestionDecision with the POSTPAN loader, but currentBlock goes in as the
     * key, no resend flag is given to QuestionDecisionRequest, and the result goes to the redo
     * endpoint and ApplicationQuestionCollector.
     */
    fun saveRedoDetails(queAnsList: ArrayList<QueAnsList>, currentBlock: String) =
        viewModelScope.launch {
            logAddressCounters()
            showLoaderState(
                AppContextHolder.appContext().getString(R.string.loading_all_que_ans),
                AppContextHolder.appContext().getString(R.string.loading_save_post_pan),
                AppContextHolder.appContext().getString(R.string.caption_may_take_few_seconds),
                "FIBO_ROLLING_LIGHTS_LOADER"
            )
            saving.value = true
            sendingOtp.value = null
            decisionPending.value = null
            val data = QuestionDecisionRequest(queAnsList, currentBlock, journeyType)
            val request = BaseRequest()
            request.data = data
            apiCallFlow(ApiEndpoint.SAVE_REDO_DETAILS, repository, request)
                .flowOn(Dispatchers.IO)
                .collect(ApplicationQuestionCollector(this@ApplicationProcessViewModel))
        }

    /**
     * Clears sendingOtp and reuses logoutLoading as its busy flag while it saves the
     * self-employment alternate status with an empty BaseDataRequest.
     */
    fun selfEmpConsent() = viewModelScope.launch {
        sendingOtp.value = null
        logoutLoading.value = true
        val request = BaseRequest()
        request.data = BaseDataRequest()
        apiCallFlow(ApiEndpoint.SAVE_SEL_FEMP_ALTERNATE_STATUS, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(SelfEmpConsentCollector(this@ApplicationProcessViewModel))
    }

    /**
     * Only sends the demographic-rejection event; that branch of trackQuestionAnswers does not
     * read the list.
     */
    fun processQueAnsList(queAnsList: ArrayList<QueAnsList>) {
        GlobalScope.launch(Dispatchers.IO) {
            trackQuestionAnswers("DEMOGRAPHIC_REJECTION", queAnsList, 0)
        }
    }

    /**
     * postValue is needed because this runs on an IO thread, where LiveData.setValue would throw;
     * observers receive the value later on the main thread.
     */
    fun processQuestion(param: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            questionIndex.postValue(param)
        }
    }

    /**
     * Only describes the call; no request is made until collect is called on the result.
     */
    internal fun apiCallFlow(
        endpoint: ApiEndpoint,
        repository: ApiRepository,
        request: Any
    ) = ApiCallFlow(endpoint, repository, request)

    /**
     * One API call whose response type is the one its collector takes, so each call above reads
     * as apiCallFlow(...).flowOn(...).collect(collector).
     */
    internal class ApiCallFlow(
        val endpoint: ApiEndpoint,
        val repository: ApiRepository,
        val request: Any,
        val context: CoroutineContext = EmptyCoroutineContext
    ) {
        // Returns a copy with the new context and leaves this one unchanged; only the context of
        // the copy on which collect is called takes effect.
        fun flowOn(context: CoroutineContext) = ApiCallFlow(endpoint, repository, request, context)

        // Inline and reified, so T is inferred from the collector's type and repository.apiCall
        // builds the matching result type; collect suspends until the upstream flow, run in
        // context, completes.
        suspend inline fun <reified T> collect(collector: FlowCollector<ApiResult<T>>) =
            repository.apiCall<T>(endpoint, request).flowOn(context).collect(collector)
    }

    /**
     * Plain accessors; those that return MutableLiveData hand out the object itself, so a caller
     * can both observe it and set it.
     */
    fun getQueAns() = queAns
    fun getAddressText() = addressText
    fun getSessionId() = sessionId
    fun getSelectedBlock() = selectedBlock
    fun getPincodeValue() = pincodeValue
    fun getBureauAddresses() = bureauAddresses
    fun getBusinessTypes() = businessTypes
    fun getPanNumber() = panNumber
    fun getAddressConfig() = addressConfig
    fun getVoiceBotEnabled() = voiceBotEnabled
    fun getConsentLoading() = consentLoading
    fun getQueAnsList() = queAnsList
    fun getRegTypes() = regTypes
    fun getCouncilDetails() = councilDetails
    fun getCityError() = cityError
    fun getBureauLoading() = bureauLoading
    fun getSelfEmpDetails() = selfEmpDetails
    fun getSendingOtp() = sendingOtp
    fun getLogoutLoading() = logoutLoading
    fun getQuestionsLoading() = questionsLoading
    fun getResendOtp() = resendOtp
    fun getSaveResponse() = saveResponse
    fun getSaveError() = saveError
    fun getCityStateResponse() = cityStateResponse
    fun getLoaderHeading() = loaderHeading
    fun getLoaderSubheading() = loaderSubheading
    fun getLoaderDetail() = loaderDetail
    fun getLoaderAnimation() = loaderAnimation
    fun getLoaderSource() = loaderSource
    fun getJourneyType() = journeyType
    fun getScreenIndex() = screenIndex
    fun getQuestionIndex() = questionIndex
    fun getNameIndex() = nameIndex
    fun getEpfoVerified() = epfoVerified
    fun getAutoSubmit() = autoSubmit
    fun getDateOfBirth() = dateOfBirth
    fun getOtp() = otp
    fun getPrepopulateMessage() = prepopulateMessage
    fun getAddressMessage() = addressMessage
    fun getStateName() = stateName
    fun getCityName() = cityName
    fun getRedoInProgress() = redoInProgress
    fun getFibeApplication() = application
    fun getGooglePlaceCallCountHome() = googlePlaceCallCountHome
    fun getGeocoderCallCountHome() = geocoderCallCountHome
    fun getGooglePlaceCallCountWork() = googlePlaceCallCountWork
    fun getGeocoderCallCountWork() = geocoderCallCountWork
    fun getCharacterChangeCountHome() = characterChangeCountHome
    fun getCharacterChangeCountWork() = characterChangeCountWork
    fun getHasCompletedForm() = hasCompletedForm
    fun getVoiceBotActive() = voiceBotActive
    fun getAddressValidating() = addressValidating
    fun getOtpLoading() = otpLoading
    fun getOtpError() = otpError
    fun getSaving() = saving
    fun getDecisionPending() = decisionPending
    fun getQuestionFlagged() = questionFlagged

    // The EPFO OTP screen's names for the OTP request and its states.
    internal val isLoading get() = otpLoading
    internal val isOTPSent get() = sendingOtp
    internal val otpResponse get() = otp
    internal val nextError get() = otpError
    /**
     * Same as sendOtp, loader texts included.
     */
    fun generateOTP(templateType: String, journeyType: String, resendOtp: Boolean) = sendOtp(templateType, journeyType, resendOtp)

    // The residential address screen's names for the same states and calls: confirm mode
    // (autoSubmit, epfoVerified), prefill (resendOtp), the option button's close state
    // (voiceBotEnabled), the acknowledgement trigger (consentLoading) and the save calls.
    fun isSoftRejectQa() = autoSubmit
    fun isCfPartnerJourney() = epfoVerified
    fun shouldPrefillAnswers() = resendOtp
    fun isVoiceAssistantVisible() = voiceBotActive
    fun optionMenuClicked() = toggleVoiceBot()
    fun changeWorkAddress() = voiceBotEnabled
    fun getAcknowledgementState() = consentLoading
    fun getCityState() = stateName
    fun loadingBureauAddress() = bureauLoading
    /**
     * A null list is ignored and queAnsList keeps its previous contents.
     */
    fun setQueAnswers(value: ArrayList<QueAnsList>?) {
        value?.let { setQueAnsList(it) }
    }
    fun updateLocalAnswer(addressDetail: AddressDetail, journeyType: String) = validateAddress(addressDetail, journeyType)
    fun saveAnswers(queAnsList: ArrayList<QueAnsList>, key: String?) = submitQuestionDecision(queAnsList, key)
    fun processApplication(queAnsList: ArrayList<QueAnsList>, currentBlock: String) = saveRedoDetails(queAnsList, currentBlock)
    fun applicationSave(queAnsList: ArrayList<QueAnsList>) = saveAndQuit(queAnsList)

    /** The block of the question list last received; the address screen saves under it. */
    internal val currentBlock = MutableLiveData<String?>(null)
    /**
     * Takes no value: it returns the currentBlock LiveData itself.
     */
    fun setCurrentBlock() = currentBlock

    /** Set to false once a question list has been handled, so the PAN and date of birth are not sent again. */
    internal val submitPanDob = MutableLiveData<Boolean?>(null)
    /**
     * Returns the LiveData itself, not its value.
     */
    fun shouldSubmitPanDOB() = submitPanDob

    /** The "GPS" choice of the pending self-employment decision turns the Google Play address on. */
    internal var showGplayAddress = false
    fun setShowGplayAddress(value: Boolean) {
        showGplayAddress = value
    }
    /**
     * The names the application screen reads. The PAN step reports through addressMessage (empty
     * on success, the server's text on 516); a 2018 answer keeps the page's URL in addressText, its
     * title in selectedBlock and its ds value in dateOfBirth.
     */
    internal val panRequest get() = addressMessage
    val acknowledgementType get() = screenType
    val webUrl get() = addressText
    val webViewTitle get() = selectedBlock
    /**
     * Reads dateOfBirth's value at each access, so it is null until that LiveData is set and does
     * not notify anyone of later changes.
     */
    val dsData get() = dateOfBirth.value

    /** Whether the self-employment screen's option menu is open (its button then shows close). */
    internal val liveData = MutableLiveData<Boolean?>(false)

    /**
     * Alias for fetchQuestionsList, returning its Job.
     */
    fun getApplicationProcessQuestions() = fetchQuestionsList()

    fun getSelfEmpMaster() = fetchSelfEmpMaster()

    /** The id the EPFO lookup is filed under; a phone typed in by hand is sent back with it. */
    internal var collationId: String? = null

    /** Sends the EPFO details with a phone typed in by hand; a 200 answer marks EPFO verified. */
    fun updateEpfoDetails(collationId: String?, phone: String?) = viewModelScope.launch {
        val result = repository.callApi<BaseResponseNew<JSONObject>>(
            ApiEndpoint.GET_EPFO_PASSBOOK,
            BaseRequest().also { it.data = EpfoDetailsRequest(collationId, phone) })
        if (result is ApiResult.SuccessResult && result.data?.statusCode == 200) setEpfoVerified(true)
    }

    /** Keeps the EPFO status in the preferences, replacing the one stored before. */
    fun replaceEpfoStatusInPref() = PrefManager.putBoolean("epfoVerified", epfoVerified)

    /** The business and tax masters the manual entry of the business details needs. */
    fun fetchTaxDetails() = fetchSelfEmpMaster()

    /** The calls the split-out response handler makes on a view model it holds. */
    companion object {
        // runTrackEvent passes no list, so for "PREPAN" or "POSTPAN" it sends nothing and only
        // "DEMOGRAPHIC_REJECTION" produces an event.
        internal fun runHandleQueAns(model: ApplicationProcessViewModel, ans: ApplicationProcessQueAns?) =
            model.handleQueAns(ans)

        internal fun runTrackQuestionAnswers(
            model: ApplicationProcessViewModel, type: String?, list: ArrayList<QueAnsList>?, index: Int
        ) = model.trackQuestionAnswers(type, list, index)

        internal fun runTrackEvent(model: ApplicationProcessViewModel, type: String) = model.trackQuestionAnswers(type)
    }

}

// Names the split-out collectors and api calls use for the members above.
internal val ApplicationProcessViewModel._queAns get() = queAns
/**
 * Same effect as the companion's runHandleQueAns, written as an extension.
 */
internal fun ApplicationProcessViewModel.runHandleQueAns(ans: ApplicationProcessQueAns?) = handleQueAns(ans)
internal fun ApplicationProcessViewModel.setTitle(value: String) { title = value }
internal fun ApplicationProcessViewModel.setScreenType(value: AcknowledgementFragment.ScreenType) { screenType = value }
internal fun ApplicationProcessViewModel.setAddressType(value: AcknowledgementFragment.AnimationType?) = setAddressConfig(value)
internal val ApplicationProcessViewModel._bureauAddresses get() = bureauAddresses
internal val ApplicationProcessViewModel._selfEmpDetails get() = selfEmpDetails
internal val ApplicationProcessViewModel._councilDetails get() = councilDetails
internal fun ApplicationProcessViewModel.runUpdateVoiceBotState(enabled: Boolean?) = updateVoiceBotState(enabled)
