/*
 * Handles each school-fees API result for the shared CheckoutViewModel, clearing schoolFeesLoading
 * first. On status 200 it publishes the body through schoolFeesResult. Any other status, or an
 * ErrorResult, fills the acknowledgement fields and sets errorVisible to true last. A non-200
 * response gets the failure screen with an okay-got-it button. An ErrorResult derives its screen
 * from the error code and offers retry.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SchoolFeesResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SchoolFeesCollector(private val model: CheckoutViewModel) : FlowCollector<ApiResult<BaseResponseNew<SchoolFeesResponse>>> {
    override suspend fun emit(result: ApiResult<BaseResponseNew<SchoolFeesResponse>>) {
        model.schoolFeesLoading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                val response = result.data
                // Only status 200 publishes; a successful call carrying any other status code is
                // treated as a failure.
                if (response?.statusCode == 200 ) {
                    (model.schoolFeesResult as MutableLiveData<SchoolFeesResponse>).value = response.body
                } else {
                    model.selectedPosition = response!!.statusCode
                    model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    model.callback =  AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    model.title = response.statusMsg ?: ""
                    model.transactionId = response.statusDes
                    model.ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                    model.errorVisible.value = true
                }
            }

            is ApiResult.ErrorResult -> {
                model.selectedPosition = result.code
                model.title = result.message!!
                model.transactionId =  result.description
                model.ctaText =  sharedActivityContext.getString(R.string.cta_retry)
                // Reads selectedPosition, so it must follow the line that stores result.code
                // there.
                model.screenType = ResponseCodeRanges.toScreenState(model.selectedPosition)
                model.callback =  AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.errorVisible.value = true
            }
        }
    }
}
