/*
 * Holds the screen state of a bank statement journey and sends its server requests: loading the
 * bank lists and a bank's statement modes, verifying an online transaction, uploading statement
 * files and taking the offline route. Each request method first clears the fields it owns from an
 * earlier round and may post a loading flag. It then wraps its payload in a BaseRequest, runs
 * ApplicationProcessViewModel.ApiCallFlow on Dispatchers.IO and passes every emission to a
 * collector built around this view model. Those collectors reach the internal setters through the
 * companion accessors and the extensions at the end, so the LiveData flags and plain fields here
 * are state shared by the screen and the collectors. A bank must be chosen with selectBank before
 * its modes are fetched or a statement is submitted.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.AnalyticsTracker
import app.util.ApiEndpoint
import app.util.AppInitializer
import app.util.BankFlowStep

import com.obdetra.android.R
import com.obdetra.android.models.requests.BankStatementObject
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DocUploadRequest
import com.obdetra.android.models.requests.GetPreferredOptionRequest
import com.obdetra.android.models.requests.VerifyTxnRequest
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.ui.base.FibeApplication

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import analytics.AnalyticsEvent

import repository.ApiRepository

import messaging.MessageHelper

/**
 * The plain fields are read and written without locking. The LiveData fields change through
 * postValue, which may be called from any thread and delivers on the main thread, so several posts
 * before delivery leave observers with only the last value.
 */
class BankStatementViewModel(
    internal val repository: ApiRepository,
    internal val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * lateinit, like screenType and ctaText: reading any of them, directly or through ackTitle or
     * ackDescription, before its setter extension has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    internal var subTitle: String? = null
    internal var loadingText: String? = null
    internal var extraText: String? = null
    internal var statusCallback: AcknowledgementFragment.AnimationType? = null
    internal var errorMessage: String? = null
    lateinit var screenType: AcknowledgementFragment.ScreenType
    internal var detailText: String? = null
    internal var greetingText: String? = null
    internal var sourceId: String? = null
    lateinit var ctaText: String
    /**
     * A plain Int with no range check; it is also exposed as statusCode, so it holds a result code
     * as well as a list position.
     */
    internal var selectedIndex = 0
    /**
     * Milliseconds since the epoch, set when the view model is created and again only by
     * resetLastUpdated.
     */
    internal var lastUpdatedTime = System.currentTimeMillis()


    /**
     * Starts false; setGreetingTexts is the only code in this class that posts to it, and it posts
     * only true, so within this class it moves from false to true at most once.
     */
    internal val hasActionLoaded = MutableLiveData(false)
    /**
     * These flags start as null, and verifyTxnState is posted back to null before each verify or
     * upload, so null is a value separate from true and false.
     */
    internal val bankDataLoading = MutableLiveData<Boolean?>(null)
    internal val preferredLoading = MutableLiveData<Boolean?>(null)
    internal val verifyTxnState = MutableLiveData<Boolean?>(null)
    internal val uploadStatus = MutableLiveData<Boolean?>(null)
    internal val offlinePdfLoading = MutableLiveData(false)
    internal val offlineVisible = MutableLiveData<Boolean?>(null)
    internal val toastMessage = MutableLiveData<String?>(null)
    internal val manualSubmitState = MutableLiveData(false)
    internal val recordsState = MutableLiveData(false)

    /**
     * The lists are shared with callers by reference through the getters and alias properties. The
     * setters below swap the whole reference, so a caller holding an old list keeps the old
     * contents.
     */
    internal val documentList = ArrayList<BankFlowStep>()
    internal var banksList = ArrayList<BanksInfo>()
    internal var normalModeOptions = ArrayList<BSModeOptions>()
    internal var limitModeOptions = ArrayList<BSModeOptions>()
    internal var filteredBanks = ArrayList<BanksInfo>()

    lateinit var selectedBanksInfo: BanksInfo
    /**
     * "NONE" marks no chosen mode; setSelectedMode maps null back to it, so this field is never
     * null.
     */
    internal var selectedMode: String = "NONE"

    /**
     * The getters return the objects themselves, not copies, so an observer on one sees every
     * later post, and a change a caller makes to a returned list shows here too.
     */
    fun getHasActionLoaded() = hasActionLoaded

    fun getBankDataLoading() = bankDataLoading

    fun getPreferredLoading() = preferredLoading

    fun getVerifyTxnState(): MutableLiveData<Boolean?> = verifyTxnState

    fun getUploadStatus(): MutableLiveData<Boolean?> = uploadStatus

    fun getOfflinePdfLoading() = offlinePdfLoading

    fun getOfflineVisible() = offlineVisible

    fun getToastMessage() = toastMessage

    fun getManualSubmitState() = manualSubmitState

    fun getRecordsState() = recordsState

    fun getDocumentList() = documentList

    fun getBanksList() = banksList

    fun getNormalModeOptions() = normalModeOptions

    fun getLimitModeOptions() = limitModeOptions

    fun getFilteredBanks() = filteredBanks

    fun getSelectedMode() = selectedMode

    fun getSubTitle() = subTitle

    fun getExtraText() = extraText

    fun getGreetingText() = greetingText

    fun getLoadingText() = loadingText

    val statusCallbackValue get() = statusCallback

    fun getErrorMessage() = errorMessage

    fun getDetailText() = detailText

    fun getSourceId() = sourceId


    fun getSelectedIndex() = selectedIndex

    fun getFibeApplication() = application

    fun getLastUpdatedTime() = lastUpdatedTime

    fun setSelectedIndex(index: Int) { selectedIndex = index }

    /**
     * Example: setSelectedMode(null) stores "NONE", so getSelectedMode then returns "NONE" rather
     * than null.
     */
    fun setSelectedMode(mode: String?) { selectedMode = mode ?: "NONE" }

    fun setDetailText(text: String?) { detailText = text }

    fun setSourceId(id: String?) { sourceId = id }

    fun setErrorMessage(message: String?) { errorMessage = message }

    fun setStatusCallback(callback: AcknowledgementFragment.AnimationType?) { statusCallback = callback }

    /**
     * Any argument left out clears its field to null. Because postValue applies later on the main
     * thread, two quick calls may both read false and both post true, which ends in the same
     * state.
     */
    fun setGreetingTexts(head: String? = null, title: String? = null, loading: String? = null, sub: String? = null) {
        greetingText = head
        subTitle = title
        loadingText = loading
        extraText = sub
        if (hasActionLoaded.value == false) hasActionLoaded.postValue(true)
    }

    @JvmName("keepLimitModeOptions")
    internal fun setLimitModeOptions(list: ArrayList<BSModeOptions>?) {
        // A null list keeps the current one rather than clearing it; a non-null list is stored as
        // given, not copied. The three setters below behave the same way.
        if (list != null) limitModeOptions = list
    }

    @JvmName("keepFilteredBanks")
    internal fun setFilteredBanks(list: ArrayList<BanksInfo>?) {
        if (list != null) filteredBanks = list
    }

    @JvmName("keepNormalModeOptions")
    internal fun setNormalModeOptions(list: ArrayList<BSModeOptions>?) {
        if (list != null) normalModeOptions = list
    }

    @JvmName("keepBanksList")
    internal fun setBanksList(list: ArrayList<BanksInfo>?) {
        if (list != null) banksList = list
    }

    /**
     * Posts true to manualSubmitState, which optionsLoaded exposes; nothing in this class posts
     * false to it.
     */
    internal fun enableSubmit() {
        manualSubmitState.postValue(true)
    }

    internal fun resetLastUpdated() {
        lastUpdatedTime = System.currentTimeMillis()
    }



    /**
     * Returns the launched Job, which viewModelScope cancels when the view model is cleared. It
     * sends an empty BaseDataRequest to PROCEED_LE_OFFLINE and, unlike the other calls, leaves
     * errorMessage and statusCallback untouched.
     */
    fun proceedWithOfflinePDFOption() = viewModelScope.launch {

        val loading = getOfflinePdfLoading()
        // Posted before the request is built, so the flag is already true when the flow starts.
        loading.postValue(true)
        val request = BaseRequest()
        request.data = BaseDataRequest()
        ApplicationProcessViewModel.ApiCallFlow(ApiEndpoint.PROCEED_LE_OFFLINE, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(LoadingStateCollector(this@BankStatementViewModel))
    }

    internal fun callVerifyTxn(transactionId: String) {
        viewModelScope.launch {
            // Only three texts are passed, so extraText is reset to null for this round.
            setGreetingTexts(
                AppContextHolder.getContext().getString(R.string.greet_that_quick),
                AppContextHolder.getContext().getString(R.string.sub_title_verifying_details),
                AppContextHolder.getContext().getString(R.string.loading_know_better)
            )
            // Clearing the error, animation, source id and verify state first keeps values left
            // from a previous attempt out of this one.
            setErrorMessage(null)
            setStatusCallback(null)
            setSourceId(null)
            getVerifyTxnState().postValue(null)

            val request = BaseRequest()
            // Sends the fixed type "BS_VERIFY_TXN", with the transaction id in the journeyType
            // field. The same id is also given to VerifyResultHandler.
            request.data = VerifyTxnRequest(
                "BS_VERIFY_TXN",
                journeyType = transactionId
            )
            ApplicationProcessViewModel.ApiCallFlow(ApiEndpoint.START_ONLINE_TXN, repository, request)
                .flowOn(Dispatchers.IO)
                .collect<BaseResponseNew<VerifyTxnResponse>>(VerifyResultHandler(this@BankStatementViewModel, transactionId))
        }
    }

    fun callDocumentUploadData(
        journey: String,
        fileArray: ArrayList<String>,
        password: String
    ) = viewModelScope.launch {

        // Resets the verify state, error and animation but, unlike callVerifyTxn, leaves sourceId
        // and the loader texts as they are.
        getVerifyTxnState().postValue(null)
        setErrorMessage(null)
        setStatusCallback(null)
        val request = BaseRequest()
        // selectedBanksInfo must already be set by selectBank; otherwise reading its id,
        // institution id or name throws UninitializedPropertyAccessException inside the coroutine.
        request.data = DocUploadRequest(
            proofId = 1,
            requestType = "SAVE_BANK_STATEMENT",
            filePath = fileArray,
            bankStatement = BankStatementObject(
                selectedBanksInfo.bankId,
                selectedBanksInfo.institutionId,
                selectedBanksInfo.bankName
            ),
            password = password,
            journeyType = journey
        )
        ApplicationProcessViewModel.ApiCallFlow(ApiEndpoint.DOCUMENT_UPLOAD, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(BankStatementVerifyCollector(this@BankStatementViewModel, journey))

    }


    fun getPreferredOptionsData() = viewModelScope.launch {
        getPreferredLoading().postValue(true)
        setStatusCallback(null)
        setErrorMessage(null)
        val request = BaseRequest()
        // Sends the selected bank's id and the device API level from Build.VERSION.SDK_INT, for
        // example 33 on an Android 13 device; selectBank must have run first.
        request.data = GetPreferredOptionRequest(
            selectedBanksInfo.bankId,
            Build.VERSION.SDK_INT
        )
        ApplicationProcessViewModel.ApiCallFlow(ApiEndpoint.GET_PREFERRED_DATA, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(BankInfoCollector(this@BankStatementViewModel))
    }

    /**
     * Fetches the bank lists with an empty payload after clearing the error and animation fields,
     * and passes the result to BankDetailsCollector.
     */
    fun getBankData() = viewModelScope.launch {
        setErrorMessage(null)
        setStatusCallback(null)
        getBankDataLoading().postValue(true)
        val request = BaseRequest()
        request.data = BaseDataRequest()
        ApplicationProcessViewModel.ApiCallFlow(ApiEndpoint.GET_BANKS_DATA, repository, request)
            .flowOn(Dispatchers.IO)
            .collect(BankDetailsCollector(this@BankStatementViewModel))
    }

    /**
     * Any mode other than "NORMAL" and "LIMIT_ENHANCE", including "NONE", sends nothing. "NORMAL"
     * tracks one event and logs two; "LIMIT_ENHANCE" tracks one event and shows a message whose
     * text is the attribute string.
     */
    internal fun sendStatementEvent(mode: String) {
        when (mode) {
            "NORMAL" -> {
                val event = AnalyticsEvent()
                event.addProperty(application.getString(R.string.attr_bank_statement_manual), true)
                AppInitializer.trackEvent(
                    application.getString(R.string.event_bank_statement),
                    event
                )
                AnalyticsTracker.logEvent(application.getString(R.string.new_app_bank_statement), false)
                AnalyticsTracker.logEvent(application.getString(R.string.new_rule_new_app_bank_statement), true)
            }

            "LIMIT_ENHANCE" -> {
                val event = AnalyticsEvent()
                event.addProperty(application.getString(R.string.attr_limitinc_bank_statement_manual), true)
                AppInitializer.trackEvent(
                    application.getString(R.string.event_limitinc_bank_statement),
                    event
                )
                MessageHelper.showMessage(
                    application,
                    application.getString(R.string.attr_limitinc_bank_statement_manual),
                    true
                )
            }
        }
    }

    /**
     * Shows the suspend message, logs the suspend submission and tracks the suspend event with the
     * manual statement attribute set to true.
     */
    internal fun sendSuspendEvent() {
        val eventManual = AnalyticsEvent()
        eventManual.addProperty(application.getString(R.string.attr_suspend_bank_statement_manual), true)
        MessageHelper.showMessage(application, application.getString(R.string.attr_suspend_bank_statement_manual), true)
        AnalyticsTracker.logEvent(application.getString(R.string.Suspend_bank_statement_submisson), true)

        val eventSuspend = AnalyticsEvent()
        eventSuspend.addProperty(application.getString(R.string.attr_bank_statement_manual), true)
        AppInitializer.trackEvent(
            application.getString(R.string.event_bank_statement_suspend),
            eventSuspend
        )
    }

    /**
     * Builds a new list on every call, with both flags of each option false, so each read of
     * offlineModeOptions gets a fresh list and edits to one read do not reach the next.
     */
    fun buildStatementModeOptions(): ArrayList<BSModeOptions> = arrayListOf(
        BSModeOptions("STATEMENT_IN_SINGLE_FILE", false, false),
        BSModeOptions("STATEMENT_IN_MULTIPLE_FILES", false, false)
    )

    // The names the bank statement screen reads. The collectors report through the fields above:
    // hasActionLoaded drives the timing loader with the greeting texts, verifyTxnState asks for the
    // result dialog (selectedIndex is its code, errorMessage the next action), offlineVisible
    // tells that the bank lists are in, manualSubmitState that the bank's modes are in, and
    // uploadStatus that a suspended journey's statement went in.
    val selectedBank get() = selectedBanksInfo
    /**
     * Each alias reads its field when called, so it follows later reassignments such as a new list
     * from setBanksList.
     */
    val steps get() = documentList
    val bankInstructions get() = banksList
    val bankList get() = filteredBanks
    val statementConfig get() = selectedMode
    val loadedOptions get() = normalModeOptions
    val bsModeOptions get() = limitModeOptions
    val offlineModeOptions get() = buildStatementModeOptions()
    /**
     * These return the same MutableLiveData objects as the getter functions, so observing either
     * name sees the same posts.
     */
    val timingLoaderState get() = hasActionLoaded
    val loaderTitle get() = greetingText
    val loaderSubtitle get() = subTitle
    val loaderMessage get() = loadingText
    val loaderType get() = extraText
    val loadingState get() = offlinePdfLoading
    val screenLoaderState get() = preferredLoading
    val shimmerState get() = bankDataLoading
    val setupEvent get() = offlineVisible
    val optionsLoaded get() = manualSubmitState
    val acknowledgementEvent get() = verifyTxnState
    val statementSubmitted get() = uploadStatus
    val dashboardEvent get() = recordsState
    val statusCode get() = selectedIndex
    val nextAction get() = errorMessage
    // The result dialog's texts in the order its newInstance takes them: title, description,
    // cta text, secondary cta text and animation.
    val ackTitle get() = title
    /**
     * Matched by position, not by name: detailText, ctaText, sourceId and statusCallback fill the
     * description, cta, secondary cta and animation slots.
     */
    val ackSubtitle get() = detailText
    val ackDescription get() = ctaText
    val ackPrimaryCta get() = sourceId
    val ackSecondaryCta get() = statusCallback

    /**
     * Forwards to getBankData and returns its Job; the aliases below forward in the same way.
     */
    fun loadData() = getBankData()

    /**
     * Must run before fetchBankModes or submitStatement, because both read this bank's fields.
     */
    fun selectBank(bank: BanksInfo) {
        selectedBanksInfo = bank
    }

    fun fetchBankModes() = getPreferredOptionsData()

    /**
     * Arguments keep their order: title goes to greetingText, subtitle to subTitle, message to
     * loadingText and type to extraText, matching loaderTitle, loaderSubtitle, loaderMessage and
     * loaderType.
     */
    fun setTimingLoader(title: String?, subtitle: String?, message: String?, type: String?) =
        setGreetingTexts(title, subtitle, message, type)

    fun submitStatement(journey: String, files: ArrayList<String>, password: String) =
        callDocumentUploadData(journey, files, password)

    /** The statement the user calls not theirs ends the limit journey offline, on the dashboard. */
    fun reportFraudStatement() = proceedWithOfflinePDFOption()

    /** The calls the split-out collectors make on a view model they hold. */
    companion object {
        // Each accessor forwards its arguments unchanged to the internal member with the matching
        // name.
        internal fun accessSetNormalModeOptions(model: BankStatementViewModel, list: ArrayList<BSModeOptions>?) =
            model.setNormalModeOptions(list)

        internal fun accessSetLimitModeOptions(model: BankStatementViewModel, list: ArrayList<BSModeOptions>?) =
            model.setLimitModeOptions(list)

        internal fun accessEnableSubmit(model: BankStatementViewModel) = model.enableSubmit()

        internal fun accessSetBanksList(model: BankStatementViewModel, list: ArrayList<BanksInfo>?) = model.setBanksList(list)

        internal fun accessSetFilteredBanks(model: BankStatementViewModel, list: ArrayList<BanksInfo>?) = model.setFilteredBanks(list)

        internal fun accessResetLastUpdated(model: BankStatementViewModel) = model.resetLastUpdated()

        // Lets a holder of the view model start a new verify round, which again resets the texts
        // and state fields before sending.
        internal fun accessCallVerifyTxn(model: BankStatementViewModel, transactionId: String) = model.callVerifyTxn(transactionId)
    }
}

// The names the collectors use for the dialog fields above.
fun BankStatementViewModel.setScreenType(value: AcknowledgementFragment.ScreenType) { screenType = value }
/**
 * Sets the lateinit field, after which ackTitle can be read without throwing.
 */
fun BankStatementViewModel.setTitle(value: String) { title = value }
fun BankStatementViewModel.setCtaText(value: String) { ctaText = value }
/**
 * Writes statusCallback, the same field exposed as statusCallbackValue and ackSecondaryCta.
 */
fun BankStatementViewModel.setAnimationType(value: AcknowledgementFragment.AnimationType?) = setStatusCallback(value)
