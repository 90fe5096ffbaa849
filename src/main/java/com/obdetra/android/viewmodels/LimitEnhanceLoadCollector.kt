/*
 * Maps each result of the limit-load request onto LimitEnhanceViewModel. emit first clears
 * limitLoading. A success result with status 200 stores the current salary as enhanceAmount, sets
 * success screen fields and a reference id, and publishes the body on limitResult. Any other
 * status, or an error result, sets failure fields, clears detailsLoading and publishes a body on
 * acknowledgementBody. For errors, the screen type is taken from ResponseCodeRanges instead of
 * being fixed.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.MutableLiveData
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.LimitEnhanceBody
import kotlinx.coroutines.flow.FlowCollector

internal class LimitEnhanceLoadCollector(
    private val viewModel: LimitEnhanceViewModel
) : FlowCollector<ApiResult<BaseResponseNew<LimitEnhanceBody>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<LimitEnhanceBody>>) {
        // Cleared first so the limit spinner stops for every result type.
        viewModel.limitLoading.value = false
      when (value) {
        is ApiResult.SuccessResult -> {
          if (value.data?.statusCode == 200) {
            // Falls back to 0.0 when the body, its details or currentSalary is missing.
            viewModel.enhanceAmount = value.data!!.body?.limitEnhanceDetails?.currentSalary ?: 0.0
            viewModel.enhanceCount = value.data!!.statusCode!!
            viewModel.statementUrl = value.data.statusMsg ?: ""
            viewModel.pdfUrl = value.data.statusDes ?: ""
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DEFAULT
            viewModel.infoMessage = null
            // The details type becomes the reference id, or null when the details are missing, and
            // ctaText keeps its earlier value.
            viewModel.referenceId = value.data.body?.limitEnhanceDetails?.type
            (viewModel.limitResult as MutableLiveData<LimitEnhanceBody?>).value = value.data.body
          } else {
            // This branch needs data and its statusCode to be non-null.
            viewModel.enhanceCount = value.data!!.statusCode!!
            viewModel.referenceId = null
            viewModel.statementUrl = value.data.statusMsg ?: ""
            viewModel.pdfUrl = value.data.statusDes ?: ""
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.infoMessage = null
            viewModel.detailsLoading.value = false
            // A missing body is replaced by LimitEnhanceBody(null), so observers always get a
            // value.
            viewModel.acknowledgementBody.value = value.data.body ?: LimitEnhanceBody(null)
          }
        }
        is ApiResult.ErrorResult -> {
            // The error's own code must be non-null and becomes enhanceCount.
            viewModel.enhanceCount = value.code!!
            viewModel.referenceId = null
            // Derived from the code's range, so it has to run after enhanceCount is assigned.
            viewModel.screenType = ResponseCodeRanges.toScreenState(viewModel.enhanceCount)
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            // message must be non-null, and description is stored as given.
            viewModel.statementUrl = value.message!!
            viewModel.pdfUrl = value.description
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.infoMessage = null
            viewModel.detailsLoading.value = false
            // Error results always publish an empty body.
            viewModel.acknowledgementBody.value = LimitEnhanceBody(null)
        }
        else -> {}
    }
  }
}
