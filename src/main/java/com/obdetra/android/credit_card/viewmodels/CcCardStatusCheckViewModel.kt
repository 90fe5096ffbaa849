/*
 * Runs a credit-card status check and turns its result into the fields an AcknowledgementFragment
 * screen reads. getPublicKey goes straight to checkCreditCardStatus when PrefManager holds a
 * string under the checked name and CertificateProvider does not report the certificate invalid.
 * Otherwise it first runs the key request and hands that flow to PublicKeyResponseCollector.
 * checkCreditCardStatus runs the status request on the IO dispatcher and passes each emitted
 * ApiResult to StatusCollector. StatusCollector clears loading and fills the public vars below,
 * then either sets retryLiveData to true or publishes the raw details through statusLiveData with
 * retryLiveData set to false.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ack.AcknowledgementFragment
import app.di.PrefManager
import network.ApiResult
import repository.ApiRepository
import app.security.CertificateProvider
import app.util.ApiEndpoint
import app.util.ResponseCodeRanges as StatusCodeRanges

import com.obdetra.android.R
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.ui.base.FibeApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * The public vars are written by StatusCollector and read after retryLiveData fires, so they must
 * be fully assigned before that LiveData is set, as every branch in emit does.
 */
class CcCardStatusCheckViewModel(
    private val repository: ApiRepository,
    val application: FibeApplication
) : AndroidViewModel(application) {

    // Live Data
    val loadingLiveData = MutableLiveData(false)
    /**
     * Starts as null so that nothing is signalled before the first result arrives. True means the
     * acknowledgement fields were just filled; false goes with a new statusLiveData value.
     */
    val retryLiveData = MutableLiveData<Boolean?>(null)
    /**
     * Set only in the 200 branch when the journey status is not ACCOUNT_CREATED, and the value may
     * be null if the body or its details are missing.
     */
    val statusLiveData = MutableLiveData<CcStatusDetailsResponse?>()

    // Live Variables
    lateinit var statusResponse: CcStatusDetailsResponse
    /**
     * Stays 0 until a result arrives.
     */
    var statusCode: Int = 0
    var statusMessage: String? = null
    var statusDescription: String? = null
    var buttonText: String? = null
    var actionType: AcknowledgementFragment.AnimationType? = null
    /**
     * Defaults to SCREEN_FAILURE until a result assigns a screen state.
     */
    var screenState: AcknowledgementFragment.ScreenType =
        AcknowledgementFragment.ScreenType.SCREEN_FAILURE
    var ctaAction: String? = null

    // The function forms the key collector calls; the JVM names keep them apart from the
    // property setters.
    @JvmName("applyStatusMessage")
    fun setStatusMessage(message: String?) { statusMessage = message }

    @JvmName("applyStatusDescription")
    fun setStatusDescription(description: String?) { statusDescription = description }

    @JvmName("applyButtonText")
    fun setButtonText(text: String?) { buttonText = text }

    @JvmName("applyActionType")
    fun setActionType(type: AcknowledgementFragment.AnimationType?) { actionType = type }

    @JvmName("applyScreenState")
    fun setScreenState(state: AcknowledgementFragment.ScreenType) { screenState = state }

    @JvmName("applyCtaAction")
    fun setCtaAction(action: String?) { ctaAction = action }

    /**
     * viewModelScope dispatches on the main thread, so the collector below can assign LiveData
     * values directly.
     */
    fun checkCreditCardStatus() = viewModelScope.launch {
        // The check avoids a second dispatch when loading is already true, because setting a
        // LiveData value notifies observers even if the value is unchanged.
        if (loadingLiveData.value == false) {
            loadingLiveData.value = true
        }

        val requestBody = BaseRequest()
        requestBody.data = BaseDataRequest()
        // flowOn moves only the upstream request to Dispatchers.IO, while collect and
        // StatusCollector still run on the main thread.
        cardStatusRequest(
            ApiEndpoint.CC_CHECK_CARD_STATUS,
            repository, requestBody
        )
            .flowOn(Dispatchers.IO)
            .collect(StatusCollector(this@CcCardStatusCheckViewModel))
    }

    fun getPublicKey() = viewModelScope.launch {
        // On this path loading is not set here; checkCreditCardStatus sets it in its own
        // coroutine, and the return ends this one.
        if (PrefManager.getString("ouszha") != null && !CertificateProvider.isCertificateInvalid()) {
            checkCreditCardStatus()
            return@launch
        }

        // Set unconditionally because a key request is about to start. Clearing it is left to
        // PublicKeyResponseCollector.
        loadingLiveData.value = true

        val requestBody = BaseRequest()
        requestBody.data = CcBaseDataRequest()
        publicKeyRequest(
            ApiEndpoint.CC_GET_KEY,
            repository, requestBody
        )
            .flowOn(Dispatchers.IO)
            .collect(PublicKeyResponseCollector(this@CcCardStatusCheckViewModel))
    }

    /**
     * Holds the view model so that emit can write its vars and LiveData from inside the flow.
     */
    private class StatusCollector(val viewModel: CcCardStatusCheckViewModel) :
        FlowCollector<ApiResult<BaseResponseNew<CCMainCardStatusResponse>>> {

        override suspend fun emit(value: ApiResult<BaseResponseNew<CCMainCardStatusResponse>>) {
            // Cleared first, so loading ends for every result type, including errors.
            viewModel.loadingLiveData.value = false
            when (value) {
                is ApiResult.ErrorResult -> {
                    viewModel.statusCode = value.code
                    // Null message and description become empty strings. For example, an error
                    // with code 500 and no message stores statusMessage as an empty string and
                    // uses the retry button text.
                    viewModel.statusMessage = value.message ?: ""
                    viewModel.statusDescription = value.description ?: ""
                    viewModel.buttonText = viewModel.application.getString(R.string.cta_retry)
                    viewModel.ctaAction = null
                    // The screen type comes from the code through toScreenState, in contrast to
                    // the server-error branch, which forces failure.
                    viewModel.screenState = StatusCodeRanges.toScreenState(viewModel.statusCode)
                    viewModel.actionType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.retryLiveData.value = true
                }

                is ApiResult.SuccessResult -> {
                    // The when branches are tried in order, so 200, 2051 and the listed set win
                    // over serverErrorRange even if one of those codes lies inside that range.
                    when (value.data?.statusCode) {
                        200 -> {
                            // The safe-call chain means a missing body or missing details fails
                            // this test and falls through to the else branch.
                            if (value.data.body?.statusDetailsResponse?.journeyStatus == "ACCOUNT_CREATED") {
                                // statusResponse is lateinit and is assigned only here and in the
                                // 2051 branch. Reading it after any other result throws
                                // UninitializedPropertyAccessException.
                                viewModel.statusResponse =
                                    value.data.body!!.statusDetailsResponse!!
                                viewModel.statusCode = value.data.statusCode
                                viewModel.statusMessage = value.data.statusMsg ?: ""
                                viewModel.statusDescription = value.data.statusDes ?: ""
                                viewModel.buttonText =
                                    viewModel.application.getString(R.string.cta_continue)
                                viewModel.ctaAction =
                                    null
                                viewModel.screenState =
                                    StatusCodeRanges.toScreenState(viewModel.statusCode)
                                viewModel.actionType =
                                    AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DRUM
                                viewModel.retryLiveData.value = true
                            } else {
                                // No acknowledgement fields are written here. The details go out
                                // as they are, and retryLiveData is set to false.
                                viewModel.statusLiveData.value =
                                    value.data?.body?.statusDetailsResponse
                                viewModel.retryLiveData.value = false
                            }

                        }
                        //Check Kyc Status
                        2051 -> {
                            // Unlike the 200 branch, this uses !!, so a 2051 response without
                            // details throws instead of falling through.
                            viewModel.statusResponse =
                                value.data.body?.statusDetailsResponse!!
                            viewModel.statusCode = value.data.statusCode
                            viewModel.statusMessage = value.data.statusMsg ?: ""
                            viewModel.statusDescription = value.data.statusDes ?: ""
                            viewModel.buttonText =
                                viewModel.application.getString(R.string.cc_cta_initiate_kyc)
                            viewModel.ctaAction =
                                null
                            viewModel.screenState =
                                StatusCodeRanges.toScreenState(viewModel.statusCode)
                            viewModel.actionType =
                                AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_CLAP
                            viewModel.retryLiveData.value = true
                        }
                        in setOf(2055, 2052, 2053, 2054, 1061) -> {
                            // These codes share the "ok got it" button and differ only in
                            // animation.
                            viewModel.statusCode = value.data.statusCode
                            viewModel.statusMessage = value.data.statusMsg ?: ""
                            viewModel.statusDescription = value.data.statusDes ?: ""
                            viewModel.buttonText =
                                viewModel.application.getString(R.string.cta_ok_got_it)
                            viewModel.ctaAction = null
                            viewModel.screenState =
                                StatusCodeRanges.toScreenState(viewModel.statusCode)
                            // For example, 2053 gives FIBO_NEUTRAL_DOC and 2052 gives
                            // FIBO_NEUTRAL_DEFAULT. The else arm is required because a when used
                            // as a value over Int must be exhaustive.
                            viewModel.actionType = when (viewModel.statusCode) {
                                2054, 2053, 2055 -> AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC
                                2052 -> AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                                1061 -> AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                else -> AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            }
                            viewModel.retryLiveData.value = true
                        }

                        in StatusCodeRanges.serverErrorRange -> {
                            // Any code in serverErrorRange that no earlier branch matched ends up
                            // here.
                            viewModel.statusCode = value.data?.statusCode!!
                            viewModel.statusMessage = value.data.statusMsg ?: ""
                            viewModel.statusDescription = value.data.statusDes ?: ""
                            viewModel.buttonText = viewModel.application.getString(R.string.cta_ok_got_it)
                            viewModel.ctaAction = null
                            // The screen type is fixed to failure here instead of being mapped
                            // from the code.
                            viewModel.screenState = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            viewModel.actionType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.retryLiveData.value = true
                        }

                        else -> {
                            // Every code not handled above gets the retry button text and a screen
                            // type mapped through toScreenState.
                            viewModel.statusCode = value.data?.statusCode!!
                            viewModel.statusMessage = value.data.statusMsg ?: ""
                            viewModel.statusDescription = value.data.statusDes ?: ""
                            viewModel.buttonText = viewModel.application.getString(R.string.cta_retry)
                            viewModel.ctaAction = null
                            viewModel.screenState = StatusCodeRanges.toScreenState(viewModel.statusCode)
                            viewModel.actionType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.retryLiveData.value = true
                        }
                    }
                }
            }
        }
    }

}
