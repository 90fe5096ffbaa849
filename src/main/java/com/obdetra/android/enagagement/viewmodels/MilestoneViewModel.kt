/*
 * Drives three screen calls from viewModelScope. Each builds a BaseRequest, runs
 * repository.apiCall upstream on Dispatchers.IO through flowOn, and collects on the scope's main
 * dispatcher, so collectors can set LiveData values directly. The level call is collected by
 * LevelStateCollector. The FibeCard and consent results go to nested collectors, which clear
 * buttonLoading, fill the plain status fields they share, and only then set errorVisible to false,
 * so an observer of errorVisible reads fields that are already filled. Only the FibeCard call
 * resets those fields first.
 */
package com.obdetra.android.enagagement.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.ApiRepository
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.PermissionActivityModel
import com.obdetra.android.models.requests.SavePermission
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.FibeCardsBody
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import org.json.JSONObject
import app.util.ApiEndpoint
import app.util.ResponseCodeRanges

class MilestoneViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    val milestonesLoading = MutableLiveData<Boolean?>(null)
    val errorMessage = MutableLiveData<String?>(null)
    val levelDetails = MutableLiveData<LevelAndUpgradeDetails?>(null)
    val errorVisible = MutableLiveData<Boolean?>(null)
    val buttonLoading = MutableLiveData(false)

    /** FibeCard details loaded by [callFibeCardAPI]. */
    val fibeCards = MutableLiveData<FibeCardsBody?>(null)

    /**
     * Unset until resetState or a collector assigns it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    /**
     * These fields are not observable; they are read alongside errorVisible. Each keeps its value
     * from the previous outcome until it is reset or overwritten.
     */
    var statusCode: Int = 0
    var statusMessage: String? = null
    var statusDescription: String? = null
    var ctaText: String? = null
    var errorType: AcknowledgementFragment.AnimationType? = null
    var dismissOnAction: Boolean = false

    var pendingMessage: String? = null

    /**
     * Sets errorVisible to null, unlike the false the handlers set, so observers can tell a reset
     * apart from a filled outcome.
     */
    private fun resetState() {
        statusCode = 0
        statusMessage = null
        statusDescription = null
        ctaText = null
        dismissOnAction = false
        errorType = null
        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
        errorVisible.value = null
    }

    fun callMilestonesAPI(req: PermissionActivityModel?) = viewModelScope.launch {
        milestonesLoading.value = true
        pendingMessage = ""
        val baseRequest = BaseRequest()
        // A null req sends an empty BaseDataRequest; otherwise the model is wrapped in
        // SavePermission.
        baseRequest.data = req?.let { SavePermission(req) } ?: BaseDataRequest()
        val flow = repository.apiCall<BaseResponseNew<LevelAndUpgradeDetails>>(
            ApiEndpoint.GET_LEVEL_AND_UPGRADE_DETAILS,
            baseRequest
        ).flowOn(Dispatchers.IO)
        // The qualified this is needed because inside launch a bare this is the CoroutineScope,
        // not the view model.
        flow.collect(LevelStateCollector(this@MilestoneViewModel))
    }

    /**
     * Does not call resetState; ConsentCollector overwrites every status field and clears
     * buttonLoading on each result.
     */
    fun callLimitEnhancementConsent() = viewModelScope.launch {
        buttonLoading.value = true
        val baseRequest = BaseRequest()
        baseRequest.data = BaseDataRequest()
        val flow = repository.apiCall<BaseResponseNew<JSONObject>>(
            ApiEndpoint.LIMIT_ENHANCE_CONSENT,
            baseRequest
        ).flowOn(Dispatchers.IO)
        flow.collect(ConsentCall.ConsentCollector(this@MilestoneViewModel))
    }

    /**
     * Call FibeCard API and store the result in [fibeCards].
     */
    fun callFibeCardAPI() = viewModelScope.launch {
        resetState()
        buttonLoading.value = true
        // Cleared so that a failed call leaves null rather than the previous cards.
        fibeCards.value = null
        val baseRequest = BaseRequest()
        baseRequest.data = BaseDataRequest()
        val flow = repository.apiCall<BaseResponseNew<FibeCardsBody>>(ApiEndpoint.FIBE_CARD, baseRequest)
            .flowOn(Dispatchers.IO)
        flow.collect(FibeCardCall.FibeCardCollector(this@MilestoneViewModel))
    }

    private class FibeCardCall {
        class FibeCardCollector(private val model: MilestoneViewModel) : FlowCollector<ApiResult<BaseResponseNew<FibeCardsBody>>> {
            override suspend fun emit(value: ApiResult<BaseResponseNew<FibeCardsBody>>) {
                handleFibeCardResponse(value)
            }

            /**
             * Runs on the collecting coroutine's dispatcher, which is why the LiveData value
             * setters here are allowed.
             */
            private suspend fun handleFibeCardResponse(result: ApiResult<BaseResponseNew<FibeCardsBody>>) {
                model.buttonLoading.value = false
                when (result) {
                    is ApiResult.SuccessResult -> {
                        // Only a statusCode of exactly 200 publishes the body. A missing data
                        // object also counts as non-200 here.
                        if (result.data?.statusCode != 200) {
                            // Codes inside the range leave the state untouched
                            if (result.data?.statusCode !in ResponseCodeRanges.serverErrorRange) {
                                model.statusCode = result.data?.statusCode ?: 0
                                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                                model.statusMessage = result.data?.statusMsg ?: ""
                                model.statusDescription = result.data?.statusDes ?: ""
                                model.ctaText = AppContextHolder.context.getString(R.string.cta_retry)
                                model.errorVisible.value = false
                            }
                        } else {
                            // The body can itself be null on a 200, which leaves fibeCards null.
                            model.fibeCards.value = result.data?.body
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // Only 403 and 503 fill the failure state. Any other error, such as a 9999
                        // from a thrown exception or a 404, only clears the button loading flag
                        // and leaves fibeCards null.
                        if (result.code == 403 || result.code == 503) {
                            model.statusCode = result.code
                            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            model.statusMessage = result.message
                            model.statusDescription = result.description
                            model.ctaText = AppContextHolder.context.getString(R.string.cta_retry)
                            model.errorVisible.value = false
                        }
                    }
                    else -> { }
                }
            }
        }
    }

    private class ConsentCall {
        class ConsentCollector(private val model: MilestoneViewModel) : FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {
            override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
                handleConsentResponse(value)
            }

            private suspend fun handleConsentResponse(result: ApiResult<BaseResponseNew<JSONObject>>) {
                model.buttonLoading.value = false
                when (result) {
                    is ApiResult.SuccessResult -> {
                        // A non-200 status shows the default error animation with a retry CTA.
                        // Both branches set dismissOnAction.
                        if (result.data?.statusCode != 200) {
                            model.statusCode = result.data?.statusCode ?: 0
                            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            model.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            model.statusMessage = result.data?.statusMsg ?: ""
                            model.statusDescription = result.data?.statusDes ?: ""
                            model.ctaText = AppContextHolder.context.getString(R.string.cta_retry)
                            model.dismissOnAction = true
                            model.errorVisible.value = false
                        } else {
                            // Non-null by the comparison above: reaching this branch means
                            // statusCode equalled 200.
                            model.statusCode = result.data?.statusCode!!
                            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                            model.errorType = if (model.statusCode == 1067) AcknowledgementFragment.AnimationType.FIBO_PRIME_PLUS else AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DRUM
                            model.statusMessage = result.data?.statusMsg ?: ""
                            model.statusDescription = result.data?.statusDes ?: ""
                            model.ctaText = AppContextHolder.context.getString(R.string.okay_got_it_exclamation)
                            model.dismissOnAction = true
                            model.errorVisible.value = false
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // When the error result carries no data, code 0 and empty texts are used
                        // for the failure screen.
                        model.statusCode = result.data?.statusCode ?: 0
                        model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        model.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        model.statusMessage = result.data?.statusMsg ?: ""
                        model.statusDescription = result.data?.statusDes ?: ""
                        model.ctaText = AppContextHolder.context.getString(R.string.cta_retry)
                        model.dismissOnAction = true
                        model.errorVisible.value = false
                    }
                    else -> { }
                }
            }
        }
    }
}
