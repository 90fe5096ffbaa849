/*
 * Turns each request result into LimitEnhanceViewModel state, shaped like
 * LimitEnhanceLoadCollector but clearing proceedLoading instead of limitLoading. A success result
 * with status 200 fills the success screen, takes referenceId from the details type and publishes
 * the body on consentResult. Any other status, or an error result, fills the failure screen,
 * clears detailsLoading and publishes a body on acknowledgementBody. enhanceAmount is never set
 * here.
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

internal class LimitEnhanceSalaryCollector(
    private val viewModel: LimitEnhanceViewModel
) : FlowCollector<ApiResult<BaseResponseNew<LimitEnhanceBody>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<LimitEnhanceBody>>) {
        viewModel.proceedLoading.value = false
      when (value) {
        is ApiResult.SuccessResult -> {
          // The failure case is tested first, and this branch needs data and its statusCode to be
          // non-null for the next line.
          if (value.data?.statusCode != 200) {
            viewModel.enhanceCount = value.data!!.statusCode!!
            viewModel.referenceId = null
            viewModel.statementUrl = value.data.statusMsg ?: ""
            viewModel.pdfUrl = value.data.statusDes ?: ""
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.infoMessage = null
            viewModel.detailsLoading.value = false
            // A missing body is replaced by LimitEnhanceBody(null), so observers always receive a
            // value.
            viewModel.acknowledgementBody.value = value.data.body ?: LimitEnhanceBody(null)
          } else {
            viewModel.enhanceCount = value.data!!.statusCode!!
            viewModel.statementUrl = value.data.statusMsg ?: ""
            viewModel.pdfUrl = value.data.statusDes ?: ""
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DEFAULT
            viewModel.infoMessage = null
            // ctaText is not set on success, so it keeps whatever an earlier result left there.
            viewModel.referenceId = value.data.body?.limitEnhanceDetails?.type
            (viewModel.consentResult as MutableLiveData<LimitEnhanceBody?>).value = value.data.body
          }
        }
        is ApiResult.ErrorResult -> {
            viewModel.enhanceCount = value.code!!
            viewModel.referenceId = null
            // Screen type comes from the error code's range, so it reads enhanceCount and must
            // follow the assignment above.
            viewModel.screenType = ResponseCodeRanges.toScreenState(viewModel.enhanceCount)
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.statementUrl = value.message!!
            viewModel.pdfUrl = value.description
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.infoMessage = null
            viewModel.detailsLoading.value = false
            viewModel.acknowledgementBody.value = LimitEnhanceBody(null)
        }
        else -> {}
    }
  }
}
