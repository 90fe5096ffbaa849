/*
 * Applies the outcome of an ACP enquiry to CcACPEnquiryViewModel: a matched successful reply
 * publishes the inquiry body, and each error shape fills the view model's acknowledgement fields.
 * Error paths set index, cardToken, accountNumber, requestId, screenState and pendingAction before
 * setting limitUpdateStatus to true, so anything observing that flag finds the other fields
 * already set. The requestUuid given at construction must be the one sent with the request,
 * because a reply is accepted only when its sub-header echoes it.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.network.ApiResponse
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import kotlinx.coroutines.flow.FlowCollector

class CcACPEnquiryResponseCollector(
    private val viewModel: CcACPEnquiryViewModel,
    private val requestUuid: String
) : FlowCollector<ApiResponse<CcBaseResponse<ACPResponseMain>>> {

    override suspend fun emit(value: ApiResponse<CcBaseResponse<ACPResponseMain>>) {
        // The loading flag is cleared first for every response, including a 200 with a null body,
        // which changes nothing else.
        viewModel.transactionLoading.value = false
        when (value) {
            is ApiResponse.ResponseWithCodeAndData -> {
                val statusCode = value.data?.statusCode
                if (statusCode == 200) {
                    val responseBody = value.data!!.body
                    if (responseBody != null) {
                        val inquiryResponseBody = responseBody.acpInquiryResponse
                        // A reply whose echoed requestUUID differs, or whose subHeader is missing,
                        // is rejected and shown as the fixed 5000 technical-issue screen:
                        // cardToken gets the title string, accountNumber the sub-title and
                        // requestId the retry label.
                        if (requestUuid == inquiryResponseBody?.subHeader?.requestUUID) {
                            viewModel.inquiryResponse.value = inquiryResponseBody?.acpInquiryResponseBody
                            viewModel.limitUpdateStatus.value = false
                        } else {
                            viewModel.index = 5000
                            viewModel.cardToken =
                                AppContextHolder.context.getString(R.string.cc_tech_issue_title)
                            viewModel.accountNumber =
                                AppContextHolder.context.getString(R.string.cc_tech_issue_sub_title)
                            viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
                            viewModel.screenState = ResponseCodeRanges.toScreenState(5000)
                            viewModel.pendingAction =
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.limitUpdateStatus.value = true
                        }
                    }
                } else {
                    // Status ranges are checked in order: maintenance, then upstream-error or
                    // info, then everything else. A null statusCode, for example when data is
                    // null, skips the range checks and lands in the last branch with index 0 and
                    // empty texts.
                    if (statusCode != null && ResponseCodeRanges.maintenanceRange.contains(
                            statusCode
                        )
                    ) {
                        viewModel.index = value.data?.statusCode ?: 0
                        viewModel.cardToken = value.data?.statusMsg ?: ""
                        viewModel.accountNumber = value.data?.statusDes ?: ""
                        viewModel.requestId = viewModel.application.getString(R.string.cta_continue)
                        viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                        viewModel.pendingAction =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.limitUpdateStatus.value = true
                    } else if (statusCode != null && (ResponseCodeRanges.upstreamErrorRange.contains(
                            statusCode
                        ) || ResponseCodeRanges.infoRange.contains(statusCode))
                    ) {
                        viewModel.index = value.data?.statusCode ?: 0
                        viewModel.cardToken = value.data?.statusMsg ?: ""
                        viewModel.accountNumber = value.data?.statusDes ?: ""
                        // Info-range codes get a retry label; upstream-error codes get the
                        // acknowledgement label.
                        viewModel.requestId = viewModel.application.getString(
                            if (ResponseCodeRanges.infoRange.contains(viewModel.index)) R.string.cta_retry
                            else R.string.okay_got_it_exclamation
                        )
                        viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                        viewModel.pendingAction =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.limitUpdateStatus.value = true
                    } else {
                        viewModel.index = value.data?.statusCode ?: 0
                        viewModel.cardToken = value.data?.statusMsg ?: ""
                        viewModel.accountNumber = value.data?.statusDes ?: ""
                        viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
                        // Only this fallback and the FullApiResponse branch clear otp; the
                        // maintenance, upstream/info and UUID-mismatch branches leave it
                        // unchanged.
                        viewModel.otp = null
                        viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                        viewModel.pendingAction =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.limitUpdateStatus.value = true
                    }
                }
            }

            is ApiResponse.FullApiResponse -> {
                // Transport and decoding failures from callAcpEnquiryApi arrive here as codes such
                // as 9999, 909090 or 909099, and the code goes straight into index; details fills
                // cardToken and message fills accountNumber.
                viewModel.index = value.code
                viewModel.cardToken = value.details ?: ""
                viewModel.accountNumber = value.message ?: ""
                viewModel.requestId = viewModel.application.getString(R.string.cta_retry)
                viewModel.otp = null
                viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.index)
                viewModel.pendingAction = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.limitUpdateStatus.value = true
            }
        }
    }
}
