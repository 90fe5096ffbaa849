/*
 * Requests one document's link and publishes the outcome through LiveData. callDocumentDownloadAPI
 * shows loading, wraps loanID and docType in a BaseRequest, and runs the repository call on
 * Dispatchers.IO via flowOn while collecting back in viewModelScope. showError holds the shared
 * error path: it writes the status fields and the CTA text, then flips errorState.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment.ScreenType
import app.util.ApiEndpoint
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DocumentDownloadRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.DocumentDownloadBody
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ApiResult
import repository.ApiRepository

/**
 * Fetches the link of one loan document for DocumentDownloadSheet. A link goes to pdfLink; any
 * other outcome fills the status fields and then sets errorState.
 */
class DocumentDownloadViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * All three start as null, so observers may first receive null before any call is made.
     */
    val loading = MutableLiveData<Boolean>(null)
    val pdfLink = MutableLiveData<String>(null)
    val errorState = MutableLiveData<Boolean>(null)

    /** The loan id the sheet was opened with, and the title of the document asked for. */
    var docTitle: String? = null
    var docLink: String? = null

    var screenType = ScreenType.SCREEN_FAILURE
    var statusCode: Int = 0
    var statusMessage: String? = null
    var statusDetail: String? = null
    var ctaText: String = ""

    fun callDocumentDownloadAPI(loanID: String?, docType: String?) = viewModelScope.launch {
        loading.value = true
        val baseRequest = BaseRequest()
        baseRequest.data = DocumentDownloadRequest(loanID, docType)
        flow {
            emit(repository.callApi<BaseResponseNew<DocumentDownloadBody>>(ApiEndpoint.GET_PDF_DOC, baseRequest))
        }.flowOn(Dispatchers.IO).collect { result ->
            loading.value = false
            // loading is cleared before branching, so every result, success or error, ends the
            // loading state.
            when (result) {
                is ApiResult.SuccessResult -> {
                    val link = result.data.body?.pdfDocsLink
                    // A 200 without a usable link still counts as a failure, e.g. statusCode 200
                    // with pdfDocsLink "" goes to showError.
                    if (result.data.statusCode == 200 && !link.isNullOrEmpty()) {
                        pdfLink.value = link
                    } else {
                        // A failure reported in the server's reply offers an acknowledgement CTA,
                        // while an ErrorResult offers retry.
                        showError(result.code, result.data.statusMsg, result.data.statusDes,
                            R.string.okay_got_it_exclamation)
                    }
                }
                is ApiResult.ErrorResult ->
                    showError(result.code, result.message, result.description, R.string.cta_retry)
            }
        }
    }

    private fun showError(code: Int, message: String?, detail: String?, cta: Int) {
        statusCode = code
        statusMessage = message
        statusDetail = detail
        ctaText = application.getString(cta)
        // errorState is set last so an observer reacting to it reads the fields just written; it
        // is only ever set to true, and each set notifies observers again.
        errorState.value = true
    }
}
