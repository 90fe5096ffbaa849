/*
 * Backs the limit enhancement screens. It fetches the current limit state, records the
 * offline-statement choice, records consent and saves the entered details. Each call follows the
 * same path: it launches in viewModelScope, raises a loading flag, builds a BaseRequest, runs the
 * repository flow upstream on the IO dispatcher, and hands results to a collector that receives
 * this view model. Separately, a status string is turned into the screen type, CTA texts and
 * animation that the acknowledgement screen reads.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import app.util.ApiEndpoint
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.SaveLimitEnhanceRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import org.json.JSONObject
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository

class LimitEnhanceViewModel(
        private val repository: ApiRepository,
        private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * These public vars are not written anywhere in this class; the ack getters below read
     * referenceId, enhanceCount and statementUrl.
     */
    var referenceId: String? = null
    var enhanceAmount: Double = 0.0
    var enhanceCount: Int = 0
    var statementUrl: String? = null
    var pdfUrl: String? = null

    var retryCount: Int = 0
    /**
     * This starts as null, unlike limitLoading's false, so an observer sees null until the first
     * offline or save call. proceedWithOfflinePDFOption and callSaveLimitEnhanceAPI both raise
     * this same flag.
     */
    val proceedLoading: MutableLiveData<Boolean> = MutableLiveData(null)
    val limitLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val limitResult: MutableLiveData<LimitEnhanceBody> = MutableLiveData(null)
    val consentResult: MutableLiveData<LimitEnhanceBody> = MutableLiveData(null)
    val detailsLoading:MutableLiveData<Boolean> = MutableLiveData(null)
    val consentLoading:MutableLiveData<Boolean> = MutableLiveData(null)
    val hasConsent: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Set once the offline-statement choice is recorded; the screen then leaves for the dashboard. */
    val moveToDashboard: MutableLiveData<Boolean> get() = hasConsent
    /** The body of a failed fetch or save; the screen shows it as an acknowledgement. */
    val acknowledgementBody: MutableLiveData<LimitEnhanceBody> = MutableLiveData(null)

    /** The last status code, message and limit enhancement type, under the names the screen reads. */
    val ackCode: Int get() = enhanceCount
    val ackMessage: String? get() = statementUrl
    val statusType: String? get() = referenceId

    /**
     * Within this class, only resolveScreenType assigns this, so reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ctaText: String
    var infoMessage: String? = null
    /**
     * The private setter means only resolveScreenType changes this; it stays null for every status
     * except BANK_STATEMENT, FRAUD_SUSPEND and SUSPEND.
     */
    var secondaryCta: String? = null
        private set
    /**
     * No code in this class assigns this, so it must be set from outside before it is read.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    var animationType: AcknowledgementFragment.AnimationType? = null
    /**
     * Falls back to the error animation while animationType is null; for example, before
     * toBlobType's result has been stored.
     */
    val ackBlobType: AcknowledgementFragment.AnimationType get() = animationType ?: AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT

    /** Maps a limit enhancement status to the animation shown on the acknowledgement screen. */
    fun toBlobType(status: String?) = when (status) {
        "KYC_PENDING", "LIMIT_CONSENT", "NOT_ELIGIBLE",
        "REJECTED", "SUSPEND" -> AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
        "APPROVED", "BANK_STATEMENT" -> AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DEFAULT
        "INPROCESS" -> AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_CLAP
        else -> AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
    }

    /** Sets the CTA texts for the given status and returns the matching screen type. */
    fun resolveScreenType(status: String?): AcknowledgementFragment.ScreenType {
        // Both fields are reset first so that a secondary CTA from an earlier status does not
        // carry over. For example, after BANK_STATEMENT and then APPROVED, secondaryCta ends up
        // null rather than "do it later". No branch below sets infoMessage again.
        secondaryCta = null
        infoMessage = null
        // Unknown and null statuses fall to the retry CTA with a failure screen. FRAUD_SUSPEND
        // gets its own branch here but not in toBlobType, so there it takes the else path to the
        // error animation.
        return when (status) {
            "NOT_ELIGIBLE" -> {
                ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            }
            "BANK_STATEMENT" -> {
                ctaText = sharedActivityContext.getString(R.string.cta_submit_bank_statement)
                secondaryCta = sharedActivityContext.getString(R.string.cta_do_it_later)
                AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
            }
            "FRAUD_SUSPEND" -> {
                ctaText = sharedActivityContext.getString(R.string.cta_proceed)
                secondaryCta = sharedActivityContext.getString(R.string.cta_bs_fraud_confirmation)
                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            }
            "KYC_PENDING" -> {
                ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            }
            "SUSPEND" -> {
                ctaText = sharedActivityContext.getString(R.string.cta_resubmit_bs)
                secondaryCta = sharedActivityContext.getString(R.string.cta_do_it_later)
                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            }
            "INPROCESS" -> {
                ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
            }
            "LIMIT_CONSENT" -> {
                ctaText = sharedActivityContext.getString(R.string.cta_unlock_fibe_limit)
                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            }
            "REJECTED" -> {
                ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            }
            "APPROVED" -> {
                ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
            }
            else -> {
                ctaText = sharedActivityContext.getString(R.string.cta_retry)
                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            }
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so the .value assignment is made on the main
     * thread as LiveData requires. flowOn(Dispatchers.IO) shifts only the upstream request, so the
     * collector still runs on main. This class never sets limitLoading back to false.
     */
    fun callLimitEnhanceAPI() = viewModelScope.launch {
        limitLoading.value = true
        repository.apiCall<BaseResponseNew<LimitEnhanceBody>>(
                endpoint = ApiEndpoint.LIMIT_ENHANCE,
                request = BaseRequest().apply { data = BaseDataRequest() }
        ).flowOn(Dispatchers.IO)
                .collect(LimitEnhanceLoadCollector(this@LimitEnhanceViewModel))
    }

    /**
     * The response body is typed as a bare JSONObject rather than LimitEnhanceBody. The request
     * carries an empty BaseDataRequest, the same as the limit fetch.
     */
    fun proceedWithOfflinePDFOption() = viewModelScope.launch {
        proceedLoading.value = true
        repository.apiCall<BaseResponseNew<JSONObject>>(
                endpoint = ApiEndpoint.PROCEED_LE_OFFLINE,
                request = BaseRequest().apply { data = BaseDataRequest() }
        ).flowOn(Dispatchers.IO)
                .collect(LimitEnhanceLoadingCollector(this@LimitEnhanceViewModel))
    }

    /**
     * This uses consentLoading, which starts as null; it shares the JSONObject response type with
     * the offline call but has its own collector.
     */
    fun callLimitEnhancementConsent() = viewModelScope.launch {
        consentLoading.value = true
        repository.apiCall<BaseResponseNew<JSONObject>>(
                endpoint = ApiEndpoint.LIMIT_ENHANCE_CONSENT,
                request = BaseRequest().apply { data = BaseDataRequest() }
        ).flowOn(Dispatchers.IO)
                .collect(LimitEnhanceActionCollector(this@LimitEnhanceViewModel))
    }

    /**
     * Unlike the other three calls, this sends the caller's SaveLimitEnhanceRequest as the request
     * data instead of an empty BaseDataRequest.
     */
    fun callSaveLimitEnhanceAPI(saveLimitEnhanceRequest: SaveLimitEnhanceRequest) = viewModelScope.launch {
        proceedLoading.value = true
        repository.apiCall<BaseResponseNew<LimitEnhanceBody>>(
                endpoint = ApiEndpoint.SAVE_LIMIT_ENHANCE_DETAILS,
                request = BaseRequest().apply { data = saveLimitEnhanceRequest }
        ).flowOn(Dispatchers.IO)
                .collect(LimitEnhanceSalaryCollector(this@LimitEnhanceViewModel))
    }

    /**
     * The question pages shown so far; the screen seeds and extends it.
     */
    val queAnsList: MutableList<QueAnsList> = mutableListOf()

}
