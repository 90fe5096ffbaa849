/*
 * Turns the statement-download result into LoanStatementViewModel state. It clears downloadLoading
 * and posts the response on status 200. Otherwise it fills the shared status fields and posts an
 * error message for the screen to show.
 */
package com.obdetra.android.viewmodels

import app.context.sharedActivityContext
import com.obdetra.android.R
import com.obdetra.android.models.responses.StatementAccountDownloadResponse
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

internal class StatementDownloadResultCollector(private val model: LoanStatementViewModel): FlowCollector<ApiResult<StatementAccountDownloadResponse>> {

    override suspend fun emit(value: ApiResult<StatementAccountDownloadResponse>) {
        // This is cleared before the branch, so every outcome stops the download spinner.
        model.downloadLoading.postValue(false)
        when(value){
            is ApiResult.SuccessResult -> {
                val responseNew: StatementAccountDownloadResponse? = value.data
                when (responseNew?.statusCode){
                    200->{
                        model.statementDownloadResponse.postValue(value.data)
                    }
                    else -> {//status codes return back is not 200
                        // A missing body also lands here; the ?. calls turn its message into an
                        // empty string for the fields and into null for errorMessage.
                        model.statusCode = value.code
                        model.statusMessage = responseNew?.statusMsg ?: ""
                        model.statusDescription = responseNew?.statusMsg ?: ""
                        model.ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                        model.errorMessage.postValue(responseNew?.statusMsg)
                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // An ErrorResult gets the retry button text, while a non-200 status gets the
                // acknowledgement text.
                model.statusCode  = value.code
                model.statusMessage = value.message!!
                model.statusDescription = value.description
                model.ctaText  = sharedActivityContext.getString(R.string.cta_retry)
                model.errorMessage.postValue(value.description)
            }
        }
    }
}
