/*
 * Fetches the suspend reasons for a journey and sends a document upload request, publishing the
 * outcomes through LiveData for a screen to observe. Both calls wrap their payload in a
 * BaseRequest, run repository.apiCall upstream on the IO dispatcher and collect the results in
 * viewModelScope. Success sets reasonsAvailable or uploadSuccess. Failure first fills statusCode,
 * screenType, title, description and ctaText, and only then writes retryVisible.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.sharedActivityContext
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DocUploadRequest
import com.obdetra.android.models.requests.JourneyRequest
import com.obdetra.android.models.responses.AdditionalDocuments
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SuspendAndHoldData
import com.obdetra.android.models.responses.SuspendJourneyReasonResponse
import com.obdetra.android.ui.base.FibeApplication
import repository.ApiRepository
import app.util.ApiEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult

class SuspendReasonsViewModel(private val repository: ApiRepository,
                              private val application: FibeApplication) : AndroidViewModel(application) {

    var selectedReason: String? = null
    /**
     * Assigned only when a 200 reasons response has a non-null body, with null entries dropped, so
     * read it only after reasonsAvailable becomes true.
     */
    lateinit var documentList: ArrayList<AdditionalDocuments>
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts as null rather than false, so an observer can tell "never requested" apart from
     * "finished loading".
     */
    val reasonsLoading: MutableLiveData<Boolean> = MutableLiveData(null)
    val reasonsAvailable: MutableLiveData<Boolean> = MutableLiveData(null)
    var workEmailId: String? = null

    val uploadSuccess: MutableLiveData<Boolean> = MutableLiveData(null)

    /**
     * These lateinit fields are assigned only on the failure paths of getReasons and
     * callDocumentUploadData, so read them only after retryVisible has changed.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    lateinit var title: String
    var description: String? = null
    lateinit var ctaText: String
    /**
     * Each failure path writes false, so observers should react to the emission itself rather than
     * to its value.
     */
    val retryVisible: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Stays 0 when neither an error code nor a body status code is available.
     */
    var statusCode: Int = 0

    /**
     * Returns the launched Job. documentNumber and documentSide pass through unchanged as idNumber
     * and faceSide and may be null.
     */
    fun callDocumentUploadData(journey: String, requestType: String, documentType: String, documentNumber: String? = null, documentSide: String? = null) =
            viewModelScope.launch {
                loading.value = true
                val data = BaseRequest()
                data.data =
                        DocUploadRequest(suspendAndHoldData = SuspendAndHoldData(documentType), journeyType = journey, requestType = requestType, idNumber = documentNumber, faceSide = documentSide)
                // flowOn moves only the upstream work to IO, while collect runs on
                // viewModelScope's main dispatcher, which is what allows the direct LiveData value
                // writes.
                repository.apiCall<BaseResponseNew<String>>(ApiEndpoint.DOCUMENT_UPLOAD, data).flowOn(Dispatchers.IO).collect {
                    loading.value = false
                    // A success also needs status 200. Any other outcome shows the failure screen,
                    // as a failed reasons call does.
                    if (it is ApiResult.SuccessResult && it.data?.statusCode == 200) {
                        uploadSuccess.value = true
                    } else {
                        val error = it as? ApiResult.ErrorResult
                        val body = (it as? ApiResult.SuccessResult)?.data
                        // For example, an error with code 500 gives 500, a success body with
                        // status 401 gives 401, and neither gives 0.
                        statusCode = error?.code ?: body?.statusCode ?: 0
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        title = error?.message ?: body?.statusMsg ?: ""
                        description = error?.description ?: body?.statusDes
                        ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        retryVisible.value = false
                    }
                }
            }

    /** The screen's name for fetching the reasons. */
    fun loadReasons(journey: String) = getReasons(journey)

    fun getReasons(journey: String) {
        viewModelScope.launch {
            reasonsLoading.value = true
            val data = BaseRequest()
            data.data = JourneyRequest(journey)
            repository.apiCall<BaseResponseNew<SuspendJourneyReasonResponse>>(ApiEndpoint.GET_SUSPEND_REASONS, data).flowOn(Dispatchers.IO).collect {
                reasonsLoading.value = false
                // This test comes first, so a success whose data is null also lands here, since
                // null != 200, giving statusCode 0 and an empty title.
                if (it is ApiResult.SuccessResult && it.data?.statusCode != 200) {
                    statusCode = it.data?.statusCode ?: 0
                    screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    title = it.data?.statusMsg ?: ""
                    // Unlike the upload path, a body failure here stores an empty string instead
                    // of null.
                    description = it.data?.statusDes ?: ""
                    ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    retryVisible.value = false
                } else if (it is ApiResult.SuccessResult) {
                    // A 200 response with a null body changes nothing else, leaving the screen
                    // with only reasonsLoading set to false.
                    it.data?.body?.let { data ->
                        documentList = ArrayList(data.additionalDocuments.filterNotNull())
                        workEmailId = data.workEmailId
                        reasonsAvailable.value = true
                    }
                } else if (it is ApiResult.ErrorResult) {
                    // Error results take the code, message and description from the error itself
                    // rather than from a response body.
                    statusCode = it.code
                    screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    title = it.message!!
                    description = it.description
                    ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    retryVisible.value = false
                }
            }
        }
    }

}
