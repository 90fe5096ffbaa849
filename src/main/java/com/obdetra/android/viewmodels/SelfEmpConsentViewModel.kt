/*
 * ViewModel that sends a request wrapping an empty BaseDataRequest to one of two self-employment
 * endpoints and turns the response into LiveData signals for the screen. Each call method resets
 * its signals, sets loading, then runs repository.callApi inside a flow moved onto Dispatchers.IO,
 * and collects it on viewModelScope with an inner collector. Each collector clears loading and
 * maps the response statusCode to a dialog, an alert or an error message. When dialogVisible
 * becomes true, the dialog fields (title, description, buttonText, actionLabel, screenType,
 * helpType) have just been filled, so observers should read them then.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType

import network.ApiResult

import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import com.obdetra.android.ui.base.FibeApplication

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import repository.ApiRepository

import app.context.AppContextHolder

import app.util.ApiCoroutineScope
import app.util.ApiEndpoint

class SelfEmpConsentViewModel(private val repository: ApiRepository, private val application: FibeApplication, private val apiCoroutineScope: ApiCoroutineScope) : AndroidViewModel(application) {

    /**
     * These start as null, and the call methods reset them to null, so null means no pending
     * signal.
     */
    val loading = MutableLiveData<Boolean>(null)
    val dialogVisible = MutableLiveData<Boolean>(null)
    val errorMessage = MutableLiveData<String>(null)
    /**
     * Set to 1002 after a 2064 response and to 2063 after a 2063 status response; any other
     * outcome leaves the previous value.
     */
    var statusCode = 0
    val alertVisible = MutableLiveData<Boolean>(null)
    /**
     * Assigned only in a 2064 branch, as is screenType, so reading either before such a response
     * throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    var description: String? = null
    var buttonText: String? = null
    var actionLabel: String? = null
    lateinit var screenType: ScreenType
    var helpType: AnimationType? = null

    fun callSelfEmpConsent() = viewModelScope.launch {
        // Clearing the old signal first means observers only see true again if this response asks
        // for the dialog.
        dialogVisible.value = null
        loading.value = true
        val request = BaseRequest()
        val dataRequest = BaseDataRequest()
        request.data = dataRequest
        // The flow emits exactly one ApiResult; flowOn(Dispatchers.IO) runs the network call off
        // the main thread while collection stays in viewModelScope.
        flow<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>> {
            emit(repository.callApi<BaseResponseNew<SelfEmpMasterDetails>>(ApiEndpoint.SAVE_SEL_FEMP_ALTERNATE_STATUS, request))
        }
            .flowOn(Dispatchers.IO)
            .collect(ConsentResponseCollector())
    }

    private inner class ConsentResponseCollector : FlowCollector<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<SelfEmpMasterDetails>>) = handleResponse(value)

        private suspend fun handleResponse(result: ApiResult<BaseResponseNew<SelfEmpMasterDetails>>) {
            // Loading is cleared before any branch, so it ends false on success, error or an
            // unmatched result type.
            this@SelfEmpConsentViewModel.loading.value = false
            if (result is ApiResult.SuccessResult) {
                val response = result.data
                when (response?.statusCode) {
                    // A 200 response changes nothing else.
                    200 -> {
                    }
                    // Code 2064 is reported through statusCode 1002; a null statusMsg or statusDes
                    // becomes an empty string.
                    2064 -> {
                        statusCode = 1002
                        helpType = AnimationType.FIBO_HERE_TO_HELP
                        screenType = ScreenType.SCREEN_NEUTRAL
                        title = response.statusMsg ?: ""
                        description = response.statusDes ?: ""
                        buttonText = AppContextHolder.context.getString(R.string.okay_got_it)
                        actionLabel = null
                        dialogVisible.value = true
                    }
                    else -> {
                        // If result.data is null, this branch runs and posts a null message.
                        errorMessage.value = response?.statusMsg
                    }
                }
            } else if (result is ApiResult.ErrorResult)
                // A result that is neither SuccessResult nor ErrorResult only clears loading.
                errorMessage.value = result.message
        }
    }

    /**
     * Same as getSelfEmpAlternateStatus.
     */
    fun fetchSelfEmpAlternateStatus() = getSelfEmpAlternateStatus()

    fun getSelfEmpAlternateStatus() = viewModelScope.launch {
        dialogVisible.value = null
        // This flow can also raise the alert, so its signal is reset as well.
        alertVisible.value = null
        loading.value = true
        val request = BaseRequest()
        val requestData = BaseDataRequest()
        request.data = requestData
        flow<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>> {
            emit(repository.callApi<BaseResponseNew<SelfEmpMasterDetails>>(ApiEndpoint.GET_SELF_EMP_ALTERNATE_STATUS, request))
        }
            .flowOn(Dispatchers.IO)
            .collect(AlternateStatusCollector())
    }

    private inner class AlternateStatusCollector : FlowCollector<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<SelfEmpMasterDetails>>) = handleResponse(value)

        private suspend fun handleResponse(result: ApiResult<BaseResponseNew<SelfEmpMasterDetails>>) {
            this@SelfEmpConsentViewModel.loading.value = false
            if (result is ApiResult.SuccessResult) {
                val response = result.data
                when (response?.statusCode) {
                    200 -> {
                    }
                    // Only this collector handles 2063; in ConsentResponseCollector that code
                    // falls into the error branch.
                    2063 -> {
                        statusCode = 2063
                        alertVisible.value = true
                    }
                    // Same mapping as the 2064 branch in ConsentResponseCollector.
                    2064 -> {
                        statusCode = 1002
                        helpType = AnimationType.FIBO_HERE_TO_HELP
                        screenType = ScreenType.SCREEN_NEUTRAL
                        title = response.statusMsg ?: ""
                        description = response.statusDes ?: ""
                        buttonText = AppContextHolder.context.getString(R.string.okay_got_it)
                        actionLabel = null
                        dialogVisible.value = true
                    }
                    else -> {
                        errorMessage.value = response?.statusMsg
                    }
                }
            } else if (result is ApiResult.ErrorResult)
                errorMessage.value = result.message
        }
    }
}
