/*
 * Receives the single ApiResult emitted for the getEMI call and writes it into
 * CcStatementViewModel state. The loading flag is cleared first on every result. A success with
 * statusCode 200 and a matching requestUUID publishes the EMI body. Any other status, a UUID
 * mismatch or an error result fills the view model's error fields and makes the error view
 * visible, and the branches differ mainly in the call-to-action text they pick.
 */
package com.obdetra.android.credit_card.viewmodels

import animation.Animations.AnimationType
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.GetEMIResponseMain
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for getEMI API call.
 * Handles success (validates requestUUID), error, and network failure cases.
 */
internal class EmiCollector(
    private val viewModel: CcStatementViewModel,
    private val requestUuid: String
) : FlowCollector<ApiResult<CcBaseResponse<GetEMIResponseMain>>> {
    override suspend fun emit(value: ApiResult<CcBaseResponse<GetEMIResponseMain>>) {
        // The flag is cleared before any branching, so loading ends even when the result matches
        // none of the branches below.
        viewModel.loadingState.value = false
        if (value is ApiResult.SuccessResult) {
            val ccBaseResponse = value.data
            // A null response also takes this error path, because its statusCode reads as null.
            // Its error code then falls back to 0 and its title and message to empty strings.
            if (ccBaseResponse?.statusCode != 200) {
                // The status range picks the branch. Maintenance codes always get the continue
                // CTA, upstream errors get either retry or an acknowledgement, and any other code
                // gets retry with the error image cleared.
                if (ccBaseResponse?.statusCode in ResponseCodeRanges.maintenanceRange) {
                    viewModel.setErrorCode(ccBaseResponse?.statusCode ?: 0)
                    viewModel.setErrorTitle(ccBaseResponse?.statusMsg ?: "")
                    viewModel.setErrorMessage(ccBaseResponse?.statusDes ?: "")
                    viewModel.setCtaText(viewModel.context.getString(R.string.cta_continue))
                    viewModel.setScreenState(ResponseCodeRanges.toScreenState(viewModel.lastStatusCode))
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DEFAULT)
                    viewModel.errorVisible.value = true
                } else if (ccBaseResponse?.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                    viewModel.setErrorCode(ccBaseResponse?.statusCode ?: 0)
                    viewModel.setErrorTitle(ccBaseResponse?.statusMsg ?: "")
                    viewModel.setErrorMessage(ccBaseResponse?.statusDes ?: "")
                    // Retry is offered only when viewModel.lastStatusCode falls in infoRange;
                    // otherwise the button only acknowledges the error.
                    viewModel.setCtaText(if (viewModel.lastStatusCode in ResponseCodeRanges.infoRange) viewModel.context.getString(R.string.cta_retry) else viewModel.context.getString(R.string.okay_got_it_exclamation))
                    viewModel.setScreenState(ResponseCodeRanges.toScreenState(viewModel.lastStatusCode))
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DEFAULT)
                    viewModel.errorVisible.value = true
                } else {
                    viewModel.setErrorCode(ccBaseResponse?.statusCode ?: 0)
                    viewModel.setErrorTitle(ccBaseResponse?.statusMsg ?: "")
                    viewModel.setErrorMessage(ccBaseResponse?.statusDes ?: "")
                    viewModel.setCtaText(viewModel.context.getString(R.string.cta_retry))
                    viewModel.setErrorImage(null)
                    viewModel.setScreenState(ResponseCodeRanges.toScreenState(viewModel.lastStatusCode))
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DEFAULT)
                    viewModel.errorVisible.value = true
                }
            } else {
                val getEMIResponseMain = ccBaseResponse?.body
                // A 200 status with a null body sets nothing else, so only the loading flag
                // changes.
                if (getEMIResponseMain != null) {
                    // Validate the requestUUID echoed back in the response sub-header
                    val getEMIResponse = getEMIResponseMain.getEMIResponse
                    val responseRequestUUID = getEMIResponse?.subHeader?.requestUUID

                    // A missing subHeader or requestUUID gives null, which never equals the
                    // non-null requestUuid, so it counts as a mismatch. In that case the body is
                    // dropped and a fixed code 5000 technical-issue error is shown. For example,
                    // sending "a1" and getting back "b2", or nothing, leads here.
                    if (requestUuid == responseRequestUUID) {
                        viewModel.emiBody.value = getEMIResponse?.getEMIResponseBody
                    } else {
                        viewModel.setErrorCode(5000)
                        viewModel.setErrorTitle(
                            AppContextHolder.appContext.getString(R.string.cc_tech_issue_title)
                        )
                        viewModel.setErrorMessage(
                            AppContextHolder.appContext.getString(R.string.cc_tech_issue_sub_title)
                        )
                        viewModel.setCtaText(viewModel.context.getString(R.string.cta_retry))
                        viewModel.setScreenState(ResponseCodeRanges.toScreenState(5000))
                        viewModel.setAnimationType(AnimationType.FIBO_ERROR_DEFAULT)
                        viewModel.errorVisible.value = true
                    }
                }
            }
        } else if (value is ApiResult.ErrorResult) {
            viewModel.setErrorCode(value.code)
            viewModel.setErrorTitle(value.title)
            viewModel.setErrorMessage(value.message)
            // The error message is stored twice, once through setErrorMessage and once in
            // errorDescription.
            viewModel.errorDescription.value = value.message
            viewModel.setCtaText(viewModel.context.getString(R.string.cta_retry))
            viewModel.setScreenState(ResponseCodeRanges.toScreenState(viewModel.lastStatusCode))
            viewModel.setAnimationType(AnimationType.FIBO_ERROR_DEFAULT)
            viewModel.errorVisible.value = true
        }
    }
}
