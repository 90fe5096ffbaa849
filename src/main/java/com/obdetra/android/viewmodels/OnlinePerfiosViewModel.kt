/*
 * Runs an online bank-statement transaction for a web screen. startTxn asks the backend to open a
 * transaction, callVerifyTxn verifies it while a loader is shown, and callVerifyTxnInAsyncMode
 * sends a verification without waiting for the answer. Each network call runs on Dispatchers.IO
 * inside a flow. Results are stored in fields and signalled to observers through MutableLiveData
 * flags set on the viewModelScope dispatcher. payload, signature, startTxnUrl, requestParam and
 * errorCodeOnlinePerfios are lateinit and assigned only after a successful response with a resume
 * token, so reading them earlier throws. The getters and thin wrappers near the end expose the
 * same state and calls under the names the screen uses.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.OnlineTxnRequest
import com.obdetra.android.models.requests.VerifyTxnRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.reflect.TypeToken
import messaging.MessageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import network.ApiResult as ApiR
import app.di.PrefManager
import repository.ApiRepository
import app.util.AnalyticsTracker
import app.util.ApiEndpoint
import app.util.AppInitializer
import java.util.ArrayList

/**
 * The application is used for string resources in analytics and messages; the repository performs
 * every network call.
 */
class OnlinePerfiosViewModel(private val repository: ApiRepository, private val application: FibeApplication) : AndroidViewModel(application) {

    lateinit var title: String
    lateinit var ctaText: String
    lateinit var payload: String
    lateinit var signature: String
    lateinit var startTxnUrl: String
    lateinit var requestParam: String
    /**
     * Each success replaces this with a new ArrayList copied from the response's error codes, and
     * a missing list becomes empty.
     */
    lateinit var errorCodeOnlinePerfios: ArrayList<String>
    /**
     * Set from the start response's txnId and cleared when each verification begins; verification
     * never sets it again.
     */
    var txnReference: String? = null
    /**
     * Cleared when each call starts and set only on success, so a non-null value means the latest
     * start or verification returned a token.
     */
    var resumeToken: String? = null
    var animationType: AnimationType? = null
    lateinit var screenType: ScreenType
    var pendingAction: String? = null
    var lastError: String? = null
    var resultCode : Int = 0
    var loadingTitle: String? = null
    var loadingSubtitle: String? = null
    var loadingMessage: String? = null
    var loadingAnimation: String? = null
    /**
     * These flags start as null so observers can tell "no event yet" apart from an explicit false.
     */
    val progressVisible = MutableLiveData<Boolean>(null)
    val errorVisible = MutableLiveData<Boolean>(null)
    /**
     * Starts false rather than null because showLoader only sets it when the value equals false; a
     * null start would never turn the loader on.
     */
    val loaderVisible = MutableLiveData<Boolean>(false)
    val submitEnabled = MutableLiveData<Boolean>(null)
    val startLoading = MutableLiveData<Boolean>(null)
    val completed = MutableLiveData<Boolean>(null)
    /**
     * Captured when the ViewModel is built; recordRequestTime overwrites it.
     */
    var startTime = System.currentTimeMillis()

    /**
     * Returns the launched Job. For example, a success body with resume token "abc" fills the
     * transaction fields and sets progressVisible, while a blank token or a null body sets
     * errorVisible instead.
     */
    fun startTxn(reqType: String, txnId: String? = null,  journeyType: String, limitIncreaseAmount: Int? = null ) = viewModelScope.launch {
        resumeToken = null
        animationType = null
        startLoading.value = true
        val request = BaseRequest()
        request.data = OnlineTxnRequest(reqType, txnId, journeyType, limitIncreaseAmount)
        // flowOn moves only the callApi call to IO; collect stays on the viewModelScope
        // dispatcher, so assigning LiveData values here is allowed.
        flow { emit(repository.callApi<BaseResponseNew<VerifyTxnResponse>>(ApiEndpoint.START_ONLINE_TXN, request)) }.flowOn(Dispatchers.IO).collect {
            // Cleared before the branch, so any result, including the empty else case, ends the
            // loading state.
            startLoading.value = false
            when (it) {
                is ApiR.ErrorResult -> errorVisible.value = true
                is ApiR.SuccessResult -> {
                    val txnResponse =
                        it.data.body
                    // A successful call whose body has no non-blank resume token is treated the
                    // same as an error.
                    if (txnResponse != null && !txnResponse.resumeToken.isNullOrBlank()) {
                        txnReference = txnResponse.txnId
                        startTxnUrl = txnResponse.conversionUrl.orEmpty()
                        payload = txnResponse.payload.orEmpty()
                        signature = txnResponse.signatureValue.orEmpty()
                        requestParam = txnResponse.requestParam.orEmpty()
                        errorCodeOnlinePerfios = ArrayList(txnResponse.errorCodes.orEmpty())
                        resumeToken = txnResponse.resumeToken
                        // title and ctaText both take nextCtaText.
                        title = txnResponse.nextCtaText.orEmpty()
                        ctaText = txnResponse.nextCtaText.orEmpty()
                        progressVisible.value = true
                    } else {
                        errorVisible.value = true
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * Picks one analytics path. NORMAL outside the ITR_ONLINE_TXN journey logs the new-application
     * events. LIMIT_ENHANCE logs limit-increase events and shows a message whatever the journey.
     * Any other combination, e.g. NORMAL with ITR_ONLINE_TXN, records nothing.
     */
    private fun trackBankStatement(reqType: String, journeyType: String) {
        if (reqType == "NORMAL" && journeyType != "ITR_ONLINE_TXN") {
            val event = AnalyticsEvent()
            event.put(application.getString(R.string.attr_bank_statement_perfios), true)
            AppInitializer.trackEvent(application.getString(R.string.event_bank_statement), event)
            AnalyticsTracker.logEvent(application.getString(R.string.new_app_bank_statement), false)
            AnalyticsTracker.logEvent(application.getString(R.string.new_rule_new_app_bank_statement), true)
        }
        else if (reqType== "LIMIT_ENHANCE"){
            val event = AnalyticsEvent()
            event.put(application.getString(R.string.attr_limitinc_bank_statement_perfios), true)
            AppInitializer.trackEvent(application.getString(R.string.event_limitinc_bank_statement), event)
            MessageHelper.showMessage(application,application.getString(R.string.attr_limitinc_bank_statement_perfios),true)
        }
    }

    /**
     * Called when a verification fails. It does nothing for ITR_ONLINE_TXN; otherwise it shows a
     * message, logs the suspend event and tracks it.
     */
    private fun trackBankStatementSuspend(journeyType: String) {
        if (journeyType != "ITR_ONLINE_TXN") {
            val suspendEvent = AnalyticsEvent()
            suspendEvent.put(application.getString(R.string.attr_suspend_bank_statement_perfios), true)
            MessageHelper.showMessage(application, application.getString(R.string.attr_suspend_bank_statement_perfios), true)
            AnalyticsTracker.logEvent(application.getString(R.string.Suspend_bank_statement_submisson), true)
            val event = AnalyticsEvent()
            event.put(application.getString(R.string.attr_bank_statement_perfios), true)
            AppInitializer.trackEvent(application.getString(R.string.event_bank_statement_suspend), event)
        }
    }

    /**
     * The texts are stored before the flag changes, so observers reacting to loaderVisible read
     * the new values; when the loader is already visible, no new value is emitted.
     */
    fun showLoader(title: String?, subtitle: String?, message: String?, animation: String?) {
        loadingTitle = title
        loadingSubtitle = subtitle
        loadingMessage = message
        loadingAnimation = animation
        if (loaderVisible.value == false) loaderVisible.value = true
    }


    /**
     * Unlike startTxn, this also clears txnReference and uses the loader instead of startLoading.
     * Success needs both a resume token in the response and a non-blank txnId argument; for
     * example, txnId null with a token still raises errorVisible.
     */
    fun callVerifyTxn(txnId: String?, requestType: String, journeyType: String,  iifl: String? = null,  channelPartner: String? , attempts: Int? = null, errorCode: Int? = null) {
        viewModelScope.launch {
            resumeToken = null
            animationType = null
            txnReference = null
            showLoader(AppContextHolder.context.getString(R.string.greet_that_quick), AppContextHolder.context.getString(R.string.sub_title_verifying_details),AppContextHolder.context.getString(R.string.it_will_take_movement),  "FIBO_WALKING_LOADER")
            val request = BaseRequest()
            // attemptNumber and errorCode are passed by name; the other arguments go by position.
            request.data = VerifyTxnRequest(requestType, txnId, channelPartner, journeyType, iifl, attemptNumber = attempts, errorCode = errorCode)
            flow { emit(repository.callApi<BaseResponseNew<VerifyTxnResponse>>(ApiEndpoint.START_ONLINE_TXN, request)) }.flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiR.ErrorResult -> {
                        // A failure is tracked as a suspended submission before errorVisible is
                        // raised.
                        trackBankStatementSuspend(journeyType)
                        errorVisible.value = true
                    }
                    is ApiR.SuccessResult -> {
                        val txnResponse =
                            it.data.body
                        // The safe-call check smart-casts txnResponse to non-null inside this
                        // branch.
                        if (txnResponse?.resumeToken != null && !txnId.isNullOrBlank()) {
                            resumeToken = txnResponse.resumeToken
                            errorCodeOnlinePerfios = ArrayList(txnResponse.errorCodes.orEmpty())
                            payload = txnResponse.payload.orEmpty()
                            signature = txnResponse.signatureValue.orEmpty()
                            requestParam = txnResponse.requestParam.orEmpty()
                            startTxnUrl = txnResponse.conversionUrl.orEmpty()
                            // Analytics run only after the fields are stored; completed is the
                            // last signal to observers.
                            trackBankStatement(requestType, journeyType)
                            completed.value = true
                        } else {
                            errorVisible.value = true
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    // Fire-and-forget verification; the response is not used.
    fun callVerifyTxnInAsyncMode(txnId: String?, requestType: String, journeyType: String) {
        // A null txnId sends nothing, but an empty one is still sent.
        if (txnId != null) {
            // GlobalScope keeps this call running after the ViewModel is cleared, and its result
            // is discarded.
            GlobalScope.launch(Dispatchers.IO) {
                val request = BaseRequest()
                // Passes true in the sixth position, which callVerifyTxn leaves to its default.
                request.data = VerifyTxnRequest(requestType, txnId, null, journeyType, null, true)
                repository.callApi<BaseResponseNew<VerifyTxnResponse>>(ApiEndpoint.START_ONLINE_TXN, request)
            }
        }
    }


    /**
     * Read from PrefManager on every call, not cached.
     */
    fun getCid() = PrefManager.getString("cid")

    fun getFatv() = PrefManager.getString("fatv")

    // The names the web screen uses for the transaction state above.
    val processedTxnIds: List<String> get() = errorCodeOnlinePerfios
    val currentTxnId get() = txnReference
    val sessionId get() = resumeToken
    val perfiosUrl get() = startTxnUrl
    /**
     * Falls back to an empty string when no fatv value is stored.
     */
    val authorization: String get() = getFatv().orEmpty()
    val errorCode get() = resultCode
    var subtitle: String? = null
    var message: String? = null
    var ctaAction: String? = null
    var nextAction: String? = null
    val loaderTitle get() = loadingTitle
    /**
     * Maps to loadingSubtitle, not loadingMessage.
     */
    val loaderMessage get() = loadingSubtitle
    val loaderTag get() = loadingAnimation
    /**
     * These getters return the same LiveData instances, so observing either name sees the same
     * updates.
     */
    val isLoading get() = loaderVisible
    val loadingResult get() = startLoading
    val documentUploaded get() = completed
    val ackRequested get() = errorVisible
    val setupRequested get() = progressVisible
    val closeRequested get() = submitEnabled

    fun recordRequestTime(time: Long) {
        startTime = time
    }

    /**
     * status goes by position into callVerifyTxn's iifl parameter and id into channelPartner.
     */
    fun verifyTxn(txnId: String?, requestType: String, journeyType: String, status: String? = null, id: String?) =
        callVerifyTxn(txnId, requestType, journeyType, status, id)

    /**
     * Forwards like verifyTxn and also passes errorCode by name; attempts stays null.
     */
    fun submitVerification(
        txnId: String?, requestType: String, journeyType: String, status: String?, id: String?, errorCode: Int?
    ) = callVerifyTxn(txnId, requestType, journeyType, status, id, errorCode = errorCode)

    /**
     * Sends the async verification; does nothing when txnId is null.
     */
    fun abortTxn(txnId: String?, requestType: String, journeyType: String) =
        callVerifyTxnInAsyncMode(txnId, requestType, journeyType)

    /**
     * txnId and limitIncreaseAmount stay null.
     */
    fun startVerification(reqType: String, journey: String) = startTxn(reqType, journeyType = journey)

    /**
     * By position, institutionId fills txnId and bankId fills limitIncreaseAmount.
     */
    fun startBankVerification(reqType: String, institutionId: String?, journeyType: String, bankId: Int?) =
        startTxn(reqType, institutionId, journeyType, bankId)

}
