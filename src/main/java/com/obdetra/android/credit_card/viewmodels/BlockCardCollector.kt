/*
 * Turns the result of a block-card call into acknowledgement-screen state on
 * CcACPEnquiryViewModel. Each emission first clears transactionLoading and then picks a branch. A
 * status-200 envelope with a body checks that the response echoes requestUuid. The maintenance,
 * upstream-error and info ranges, and any other status, copy statusCode, statusMsg and statusDes
 * into index, cardToken and accountNumber. A FullApiResponse fills the same fields from its code,
 * details and message. Most branches finish by setting limitUpdateStatus to true, and requestId
 * receives a button label.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import app.context.AppContextHolder
import app.network.ApiResponse
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BlockCardCollector<T>(
    private val viewModel: CcACPEnquiryViewModel,
    private val requestUuid: String,
) : FlowCollector<ApiResponse<CcBaseResponse<ACPResponseMain?>>?> {
    override suspend fun emit(value: ApiResponse<CcBaseResponse<ACPResponseMain?>>?) {
        // Cleared for every emission, including null, before any branch runs.
        viewModel.transactionLoading.value = false
        when (value) {
            is ApiResponse.ResponseWithCodeAndData -> {
                val code = value.data?.statusCode
                // A 200 with a null body only resets blockCardStatus; the screen fields and
                // limitUpdateStatus are left untouched.
                if (code != null && code == 200) {
                    val body = value.data?.body
                    if (body != null) {
                        // The block only counts as done when the response echoes this request's UUID
                        val requestUUID = body?.acpUpdateResponse?.subHeader?.requestUUID
                        if (requestUuid == requestUUID) {
                            viewModel.index = value.data!!.statusCode
                            viewModel.cardToken = viewModel.application.getString(R.string.cc_block_success)
                            viewModel.accountNumber = viewModel.application.getString(R.string.cc_block_msg)
                            viewModel.requestId = viewModel.application.getString(R.string.okay_got_it)
                            viewModel.otp=null
                            viewModel.screenState = ScreenType.SCREEN_NEUTRAL
                            viewModel.pendingAction = AnimationType.FIBO_NEUTRAL_CLAP
                            viewModel.limitUpdateStatus.value=true
                        } else {
                            // A UUID mismatch is shown as a fixed code 5000 mapped through
                            // toScreenState, not as the envelope's 200.
                            viewModel.index = 5_000
                            viewModel.cardToken = AppContextHolder.applicationContext.getString(R.string.cc_tech_issue_title)
                            viewModel.accountNumber = AppContextHolder.applicationContext.getString(R.string.cc_tech_issue_sub_title)
                            viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
                            viewModel.screenState = ResponseCodeRanges.toScreenState(5_000)
                            viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.limitUpdateStatus.value=true
                        }
                    }
                    viewModel.blockCardStatus.value=false
                }else if (code != null && ResponseCodeRanges.maintenanceRange.contains(code)) {
                    viewModel.index = value.data?.statusCode ?: 0
                    viewModel.cardToken = value.data?.statusMsg ?: ""
                    viewModel.accountNumber = value.data?.statusDes ?: ""
                    viewModel.requestId = viewModel.application.getString(R.string.cta_continue)
                    viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                    viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.limitUpdateStatus.value=true

                }else if (
                    (code != null && ResponseCodeRanges.upstreamErrorRange.contains(code)) ||
                    (code != null && ResponseCodeRanges.infoRange.contains(code))
                ) {
                    viewModel.index = value.data?.statusCode ?: 0
                    viewModel.cardToken = value.data?.statusMsg ?: ""
                    viewModel.accountNumber = value.data?.statusDes ?: ""
                    // Info-range codes get the retry label; upstream-error codes get the
                    // acknowledgement label.
                    viewModel.requestId = if (viewModel.index in ResponseCodeRanges.infoRange)
                        viewModel.application.getString(R.string.cta_retry)
                    else
                        viewModel.application.getString(R.string.okay_got_it_exclamation)
                    viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                    viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.limitUpdateStatus.value=true

                } else {
                    // Reached for codes outside every range and for a missing envelope. With data
                    // null, code is null, so index becomes 0, the texts become empty and
                    // toScreenState(0) picks the screen.
                    viewModel.index = value.data?.statusCode ?: 0
                    viewModel.cardToken = value.data?.statusMsg ?: ""
                    viewModel.accountNumber = value.data?.statusDes ?: ""
                    viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
                    viewModel.otp = null
                    viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                    viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.limitUpdateStatus.value=true
                    viewModel.blockCardStatus.value=false
                }
            }

            is ApiResponse.FullApiResponse -> {
                // Here cardToken takes details and accountNumber takes message. For callApi's
                // IOException case this gives index 9999, cardToken "Look's like there's some
                // problem" and the slow-connection text in accountNumber.
                viewModel.index = value.code
                viewModel.cardToken = value.details ?: ""
                viewModel.accountNumber = value.message ?: ""
                viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
                viewModel.otp = null
                viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                viewModel.pendingAction = AnimationType.FIBO_ERROR_DEFAULT
                viewModel.limitUpdateStatus.value=true
                viewModel.blockCardStatus.value=false
            }

            else -> {}
        }
    }
}
