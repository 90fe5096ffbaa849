/*
 * Turns each result of the enhance action request into acknowledgement-screen state on
 * LimitEnhanceViewModel. emit first clears consentLoading. A success result with status 200 or
 * 1067 then fills the success screen. A success result with any other status, or an error result,
 * fills the failure screen with a retry button. Both handled branches end by clearing
 * detailsLoading, and any other result type changes nothing more.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class LimitEnhanceActionCollector(
    private val viewModel: LimitEnhanceViewModel
) : FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JSONObject>>) {
        // Cleared before branching so the spinner stops whatever kind of result arrives.
        viewModel.consentLoading.value = false
      when (value) {
        is ApiResult.SuccessResult -> {
          // 1067 also counts as success and shows the prime-plus animation
          if (value.data?.statusCode == 200 || value.data?.statusCode == 1067) {
            // The condition above proves data and statusCode are non-null here, so enhanceCount
            // becomes either 200 or 1067.
            viewModel.enhanceCount = value.data!!.statusCode!!
            // statusMsg and statusDes are reused as the statement and PDF links, and a null
            // becomes an empty string.
            viewModel.statementUrl = value.data.statusMsg ?: ""
            viewModel.pdfUrl = value.data.statusDes ?: ""
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
            viewModel.animationType = if (value.data.statusCode == 1067) AcknowledgementFragment.AnimationType.FIBO_PRIME_PLUS else AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DRUM
            viewModel.ctaText = AppContextHolder.getContext()
              .getString(R.string.okay_got_it_exclamation)
              viewModel.detailsLoading.value=false
          } else {
            // Data may be null on this path, so enhanceCount falls back to 0.
            viewModel.enhanceCount = value.data?.statusCode ?: 0
            viewModel.statementUrl = value.data?.statusMsg ?: ""
            viewModel.pdfUrl = value.data?.statusDes ?: ""
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.detailsLoading.value=false
          }

        }
        is ApiResult.ErrorResult -> {
            // Reads the status from the response data, not from a code field on the error itself.
            viewModel.enhanceCount = value.data?.statusCode ?: 0
            viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.statementUrl = value.data?.statusMsg ?: ""
            viewModel.pdfUrl = value.data?.statusDes ?: ""
            viewModel.ctaText = AppContextHolder.getContext().getString(R.string.cta_retry)
            viewModel.detailsLoading.value=false
        }
        else -> {}
    }
  }
}
