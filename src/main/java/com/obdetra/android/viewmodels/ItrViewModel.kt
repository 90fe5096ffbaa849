/*
 * Runs the network calls behind the Itr flow and keeps their results in fields and LiveData for
 * the screens to read. Each call launches a coroutine in viewModelScope, clears navigationTarget
 * and errorType, and wraps a request in BaseRequest. It then runs CallApiFlow on Dispatchers.IO
 * and passes each ApiResult to a private FlowCollector. The collectors write statusCode,
 * statusMsg, statusDes, screenType, errorType, ctaText and navigationTarget before they set
 * dialogLiveData, so an observer of dialogLiveData finds those fields already filled. A 200 from
 * the upload or skip call chains into callVerifyTxn, and a 200 from any of the three calls
 * refreshes lastActionTime.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DocUploadRequest
import com.obdetra.android.models.requests.SkipItrRequest
import com.obdetra.android.models.requests.VerifyTxnRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.ui.base.FibeApplication
import app.context.sharedActivityContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import org.json.JSONObject
import repository.ApiRepository
import app.util.ApiEndpoint
import app.util.ItrFlowStep
import app.util.ResponseCodeRanges.clientErrorRange
import app.util.ResponseCodeRanges.serverErrorRange

class ItrViewModel(
    private val repository: ApiRepository,
    application: FibeApplication
) : AndroidViewModel(application) {
    val app: FibeApplication = application
    /**
     * Set when the view model is built and moved forward by refreshTimestamp on each 200 response;
     * only this class can write it.
     */
    var lastActionTime = System.currentTimeMillis()
        private set
    var navigationTarget: String? = null

    /** The screen's name for the next step the acknowledgement leads to. */
    val acknowledgementAction: String? get() = navigationTarget
    /**
     * Cleared to null when each call starts and set again by a collector only on failure, so a
     * non-null value belongs to the latest answered call.
     */
    var errorType: AnimationType? = null
    var statusCode: Int = 0
    var statusMsg: String? = null
    var statusDes: String? = null
    /**
     * Receives the response's statusDes when a successful result carries a code that is neither
     * 200 nor in either error range; it becomes null when the response body itself was null.
     */
    val errorMessage = MutableLiveData<String?>(null)
    var journeyId: String? = null
        private set
    var journeyType: String? = null
        private set
    var journeyPath: String? = null
        private set
    var journeyReason: String? = null
        private set
    /**
     * Starts false; the collectors set it back to false on every outcome except a 200.
     */
    val loadingLiveData = MutableLiveData<Boolean?>(false)
    /**
     * True only while callSkipItr is collecting its response.
     */
    val skipLoading = MutableLiveData<Boolean?>(null)
    val txnLoading = MutableLiveData<Boolean?>(null)
    /**
     * false means the acknowledgement fields are ready to show; null is set on the plain
     * errorMessage path instead.
     */
    val dialogLiveData = MutableLiveData<Boolean?>(null)
    var uploadJobs: ArrayList<ItrFlowStep> = ArrayList()
    /**
     * Stores the journey fields and raises loadingLiveData; only a current value of false is
     * switched to true, so a value that is already true gets no repeated notification.
     */
    fun startJourney(id: String?, type: String?, path: String?, reason: String?) {
        this.journeyId = id
        this.journeyType = type
        this.journeyPath = path
        this.journeyReason = reason

        if (loadingLiveData.value == false) {
            loadingLiveData.setValue(true)
        }
    }

    fun callDocumentUploadData(
        journeyType: String,
        fileArray: java.util.ArrayList<String>,
        password: String
    ): Job {
        // The returned Job lets the caller cancel or join the upload; collect suspends until
        // CallApiFlow completes.
        return viewModelScope.launch {
            navigationTarget = null
            errorType = null

            // 1. Prepare Params and Request
            val params = DocUploadRequest(
                131,
                "SAVE_ITR",
                fileArray,
                null,
                password,
                null, null, journeyType
            )
            val request = BaseRequest()
            request.data = params

            // flowOn(Dispatchers.IO) moves only the upstream API work off the main thread; collect
            // and the collector's setValue calls stay on viewModelScope's main dispatcher, which
            // LiveData.setValue requires.
            CallApiFlow<BaseResponseNew<JSONObject>>(ApiEndpoint.DOCUMENT_UPLOAD, repository, request)
                .flowOn(Dispatchers.IO)
                .collect(DocUploadCollector(this@ItrViewModel, journeyType))
        }
    }

    /** The fragment's names for the upload and skip calls. */
    fun uploadDocuments(journeyType: String, fileArray: java.util.ArrayList<String>, password: String) =
        callDocumentUploadData(journeyType, fileArray, password)

    fun skipItr(journey: String, confirmation: Boolean, reason: String) = callSkipItr(journey, confirmation, reason)

    /**
     * Assigned only in a collector's failure branch, so reading ctaText or screenType before any
     * failure throws UninitializedPropertyAccessException.
     */
    lateinit var ctaText: String
    lateinit var screenType: AcknowledgementFragment.ScreenType
    var requestTag: String? = null

    /**
     * Private, so it is reached only from the upload and skip collectors after a 200; it launches
     * its own coroutine, so the caller's collect returns without waiting for verification.
     */
    private fun callVerifyTxn(txnId: String?) {
        viewModelScope.launch {
            navigationTarget = null
            errorType = null
            requestTag = null
            val request = BaseRequest()
            request.data = VerifyTxnRequest("ITR_VERIFY_TXN", null, null, txnId)
            CallApiFlow<BaseResponseNew<JSONObject>>(ApiEndpoint.START_ONLINE_TXN, repository, request)
                .flowOn(Dispatchers.IO)
                .collect(VerifyTxnResultCollector(this@ItrViewModel, txnId))
        }
    }

    /**
     * On 200 it only refreshes lastActionTime and leaves the loading and dialog state as they are;
     * any other outcome ends loading and reports through dialogLiveData or errorMessage.
     */
    private class VerifyTxnResultCollector(
        private val viewModel: ItrViewModel,
        private val journeyType: String?

    ) : FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
            if (value is ApiResult.SuccessResult) {
                val baseResponse = value.data
                val code: Int? = baseResponse?.statusCode

                // Check Success
                if (code != null && code == 200) {
                    viewModel.refreshTimestamp()
                } else {
                    // A code in either the server or the client range gets the same failure screen
                    // and retry button here, while DocUploadCollector treats the two ranges
                    // differently.
                    if (code != null && (code in serverErrorRange || code in clientErrorRange)) {
                        // Known error codes go to the acknowledgement screen
                        viewModel.loadingLiveData.setValue(false)
                        viewModel.statusCode = code
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.navigationTarget = null
                        viewModel.statusMsg = baseResponse.statusMsg
                        viewModel.statusDes = baseResponse.statusDes
                        viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.dialogLiveData.setValue(false)
                    } else {
                        viewModel.loadingLiveData.setValue(false)
                        viewModel.loadingLiveData.setValue(false)
                        viewModel.dialogLiveData.setValue(null)
                        viewModel.errorMessage.setValue(
                            if (baseResponse == null) null else baseResponse.statusDes
                        )
                    }
                }
            } else if (value is ApiResult.ErrorResult) {
                // ErrorResult brings its own code, message and description, which are copied as
                // they are, so statusMsg can be null here.
                viewModel.loadingLiveData.setValue(false)
                viewModel.statusCode = value.code
                viewModel.screenType = ScreenType.SCREEN_FAILURE
                viewModel.navigationTarget = null
                viewModel.statusMsg = value.message
                viewModel.statusDes = value.description
                viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                viewModel.dialogLiveData.setValue(false)
            }
        }
    }

    /**
     * Handles the upload response. A 200 chains into verification, a code in an error range sends
     * the user to the acknowledgement screen with a dashboard target, and anything else posts a
     * plain error message.
     */
    private class DocUploadCollector(
        private val viewModel: ItrViewModel,
        private val journeyType: String
    ) : FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
            if (value is ApiResult.SuccessResult) {
                val baseResponse = value.data
                val code: Int? = baseResponse?.statusCode

                if (code == null || code != 200) {
                    // --- Failure Logic (Fallback for non-standard success codes) ---
                    val inServerErrorRange =
                        code != null && code in serverErrorRange
                    val inClientErrorRange =
                        code != null && code in clientErrorRange

                    if (inServerErrorRange || inClientErrorRange) {
                        viewModel.loadingLiveData.setValue(false)
                        // The !! cannot throw here, because both range flags are true only when
                        // code is not null.
                        viewModel.statusCode = code!!
                        // Example: a code inside clientErrorRange gives SCREEN_NEUTRAL with
                        // FIBO_NEUTRAL_DEFAULT, and a code only in serverErrorRange gives
                        // SCREEN_FAILURE with FIBO_ERROR_DEFAULT.
                        viewModel.screenType =
                            if (viewModel.statusCode in clientErrorRange) ScreenType.SCREEN_NEUTRAL else ScreenType.SCREEN_FAILURE
                        viewModel.errorType =
                            if (viewModel.statusCode in clientErrorRange) AnimationType.FIBO_NEUTRAL_DEFAULT else AnimationType.FIBO_ERROR_DEFAULT
                        // Null message fields become empty strings here, while the verify
                        // collectors copy null through.
                        viewModel.statusMsg =
                            if (baseResponse.statusMsg == null) "" else baseResponse.statusMsg
                        viewModel.statusDes =
                            if (baseResponse.statusDes == null) "" else baseResponse.statusDes
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                        // The retry paths reset navigationTarget to null, but this failure points
                        // the acknowledgement button at the dashboard.
                        viewModel.navigationTarget = "GO_TO_DASHBOARD"
                        viewModel.dialogLiveData.setValue(false)
                    } else {
                        // Example: a null code makes both range flags false and ends here; if the
                        // body was also null, errorMessage is set to null.
                        viewModel.loadingLiveData.setValue(false)
                        viewModel.loadingLiveData.setValue(false)
                        viewModel.dialogLiveData.setValue(null)
                        viewModel.errorMessage.setValue(if (baseResponse == null) null else baseResponse.statusDes)
                    }
                } else {
                    // Update the timestamp
                    viewModel.refreshTimestamp()

                    // Check the transaction status again
                    viewModel.callVerifyTxn(journeyType)
                }
            } else if (value is ApiResult.ErrorResult) {
                // Every ErrorResult gets the failure screen and retry button whatever its code,
                // and a null message becomes an empty string.
                viewModel.loadingLiveData.setValue(false)
                viewModel.statusCode = value.code
                viewModel.screenType = ScreenType.SCREEN_FAILURE
                viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                viewModel.statusMsg = value.message ?: ""
                viewModel.statusDes = value.description
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                viewModel.dialogLiveData.setValue(false)
            }
        }
    }

    /**
     * skipLoading stays true from before the request until collect returns; callVerifyTxn runs in
     * its own coroutine, so skipLoading turns false without waiting for verification.
     */
    fun callSkipItr(journey: String, confirmation: Boolean, reason: String) {
        viewModelScope.launch {
            navigationTarget = null
            errorType = null
            skipLoading.value = true
            val request = BaseRequest()
            request.data = SkipItrRequest("ITR_SKIP", journey, confirmation, reason)
            CallApiFlow<BaseResponseNew<JSONObject>>(ApiEndpoint.SKIP_ITR, repository, request)
                .flowOn(Dispatchers.IO)
                .collect(VerifyTxnCollector(this@ItrViewModel, journey))
            skipLoading.value = false
        }
    }

    /**
     * Handles the skip response. A 200 refreshes the timestamp and chains into callVerifyTxn with
     * the journey string, and every other outcome is handled as in VerifyTxnResultCollector.
     */
    private class VerifyTxnCollector(
        private val viewModel: ItrViewModel,
        private val journeyType: String?
    ) : FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {
        override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
            if (value is ApiResult.SuccessResult) {
                val baseResponse = value.data
                val code: Int? = baseResponse?.statusCode

                if (code != null && code == 200) {
                    viewModel.refreshTimestamp()
                    viewModel.callVerifyTxn(journeyType)
                } else if (code != null && (code in serverErrorRange || code in clientErrorRange)) {
                    viewModel.loadingLiveData.value = false
                    viewModel.statusCode = code
                    viewModel.screenType = ScreenType.SCREEN_FAILURE
                    viewModel.navigationTarget = null
                    viewModel.statusMsg = baseResponse.statusMsg
                    viewModel.statusDes = baseResponse.statusDes
                    viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    viewModel.dialogLiveData.value = false
                } else {
                    viewModel.loadingLiveData.value = false
                    viewModel.loadingLiveData.value = false
                    viewModel.dialogLiveData.value = null
                    viewModel.errorMessage.value =
                        if (baseResponse == null) null else baseResponse.statusDes
                }
            } else if (value is ApiResult.ErrorResult) {
                viewModel.loadingLiveData.value = false
                viewModel.statusCode = value.code
                viewModel.screenType =
                    ScreenType.SCREEN_FAILURE
                viewModel.navigationTarget = null
                viewModel.statusMsg = value.message
                viewModel.statusDes = value.description
                viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                viewModel.dialogLiveData.value = false
            }
        }
    }

    /**
     * Called only from the collectors on a 200 response, and after construction it is the only
     * writer of lastActionTime.
     */
    private fun refreshTimestamp() {
        lastActionTime = System.currentTimeMillis()
    }
}
