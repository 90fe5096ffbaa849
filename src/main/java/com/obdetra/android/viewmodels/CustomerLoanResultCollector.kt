/*
 * Turns the result of the loan-list request into LoanStatementViewModel state. It clears the
 * loading flag, copies the status code, message, description and button text into the ViewModel's
 * plain fields, and then posts either the response or an error message. The plain fields are
 * written before the LiveData post, so an observer woken by that post reads the matching status.
 */
package com.obdetra.android.viewmodels

import app.context.sharedActivityContext
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CustomerLoanBody
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

internal class CustomerLoanResultCollector(private val model: LoanStatementViewModel): FlowCollector<ApiResult<BaseResponseNew<CustomerLoanBody>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<CustomerLoanBody>>) {
        // This is cleared before any branch runs, so the spinner stops whichever way the request
        // ends.
        model.customerLoanLoading.postValue(false)
        when(value){
            is ApiResult.SuccessResult -> {
                val responseNew: BaseResponseNew<CustomerLoanBody>? = value.data
                // Both 200 and 4014 take the success path with a fixed dashboard button text; any
                // other code is shown as an error with the acknowledgement text.
                when (responseNew?.statusCode){
                    200, 4014-> { //success
                        model.statusCode = responseNew.statusCode
                        model.statusMessage = responseNew.statusMsg ?: ""
                        model.statusDescription = responseNew.statusDes ?: ""
                        model.ctaText = "Go to dashboard"
                        model.customerLoanResponse.postValue(value.data)
                    }
                    else -> {//status codes return back is not 200
                        val responseNew: BaseResponseNew<CustomerLoanBody>? = value.data
                        model.statusCode = responseNew!!.statusCode
                        model.statusMessage = responseNew!!.statusMsg ?: ""
                        model.statusDescription = responseNew!!.statusDes ?: ""
                        model.ctaText = sharedActivityContext.getString(R.string.cta_ok_got_it)
                        model.errorMessage.postValue(responseNew.statusMsg)
                    }
                }
            }
            is ApiResult.ErrorResult -> {

                // An ErrorResult supplies its own code and texts, and its button offers a retry
                // rather than the acknowledgement used for a non-success status.
                model.statusCode  = value.code
                model.statusMessage = value.message!!
                model.statusDescription = value.description
                model.ctaText  = sharedActivityContext.getString(R.string.cta_retry)
                model.errorMessage.postValue(value.description)
            }
        }
    }
}
