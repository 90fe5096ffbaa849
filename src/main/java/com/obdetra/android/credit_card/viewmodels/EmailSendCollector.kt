/*
 * Turns the single result emitted by EmailSendSource into state on CcStatementViewModel. It always
 * clears the loading flags first. It then either publishes the send-email body to
 * emailResponseLive or fills the error fields and shows the dialog. Transport and exception
 * failures arrive as FullApiResponse, while a decoded server envelope arrives as
 * ResponseWithCodeAndData and is routed by its statusCode into maintenance, upstream-error or
 * generic handling. A 200 envelope is accepted only when its subheader requestUUID matches the id
 * given at construction. Every error path sets screenState before dialogVisible, so a dialog
 * observer reads fields that are already updated.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.network.ApiResponse
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMSendEmailResponseMain
import kotlinx.coroutines.flow.FlowCollector

/**
 * requestUuid is compared with the response subheader, so one collector instance matches exactly
 * one request id.
 */
internal class EmailSendCollector(
    private val vm: CcStatementViewModel,
    private val requestUuid: String
) : FlowCollector<ApiResponse<CcBaseResponse<LCMSendEmailResponseMain>>> {

    override suspend fun emit(result: ApiResponse<CcBaseResponse<LCMSendEmailResponseMain>>) {
        // Cleared before branching, so every outcome ends the spinner and resets
        // isRequestInProgress, including variants that reach the empty else.
        vm.loading.value = false
        vm.isRequestInProgress = false
        // ApiResponse variants other than the two handled here change nothing beyond the flags
        // cleared above.
        when (result) {
            is ApiResponse.FullApiResponse -> {
                // Codes here come from EmailSendSource: an HTTP status such as 500, 9999 for
                // thrown exceptions, or 909099 and 909090 for missing or empty bodies. Only this
                // branch also pushes the message to textLive.
                vm.errorCode = result.code
                vm.errorTitle = result.details
                vm.errorMessage = result.message
                vm.textLive.value = result.message
                vm.buttonText = vm.context.getString(R.string.cta_retry)
                vm.screenState = ResponseCodeRanges.toScreenState(vm.errorCode)
                vm.animationType =
                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                vm.dialogVisible.value = true
            }

            is ApiResponse.ResponseWithCodeAndData -> {
                val response = result.data
                when {
                    // A null data also enters this branch, since null != 200. The elvis fallbacks
                    // then record code 0 with an empty title and message.
                    response?.statusCode != 200 -> {
                        when {
                            // Maintenance codes get a continue label instead of retry, and
                            // buttonAction keeps whatever value it held before.
                            response?.statusCode in ResponseCodeRanges.maintenanceRange -> {
                                vm.errorCode = response?.statusCode ?: 0
                                vm.errorTitle = response?.statusMsg ?: ""
                                vm.errorMessage = response?.statusDes ?: ""
                                vm.buttonText = vm.context.getString(R.string.cta_continue)
                                vm.screenState =
                                    ResponseCodeRanges.toScreenState(vm.errorCode)
                                vm.animationType =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                vm.dialogVisible.value = true
                            }

                            // As in the maintenance branch, buttonAction is left untouched here.
                            response?.statusCode in ResponseCodeRanges.upstreamErrorRange -> {
                                vm.errorCode = response?.statusCode ?: 0
                                vm.errorTitle = response?.statusMsg ?: ""
                                vm.errorMessage = response?.statusDes ?: ""
                                // Retry is offered only when vm.errorCode is in infoRange.
                                // Otherwise the acknowledgement label is used.
                                vm.buttonText =
                                    if (vm.errorCode in ResponseCodeRanges.infoRange)
                                        vm.context.getString(R.string.cta_retry)
                                    else
                                        vm.context.getString(R.string.okay_got_it_exclamation)
                                vm.screenState =
                                    ResponseCodeRanges.toScreenState(vm.errorCode)
                                vm.animationType =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                vm.dialogVisible.value = true
                            }

                            else -> {
                                // Any non-200 code that is outside both ranges lands here.
                                vm.errorCode = response?.statusCode ?: 0
                                vm.errorTitle = response?.statusMsg ?: ""
                                vm.errorMessage = response?.statusDes ?: ""
                                vm.buttonText = vm.context.getString(R.string.cta_retry)
                                // Only this branch clears buttonAction, so no handler from an
                                // earlier dialog stays attached to the retry button.
                                vm.buttonAction = null
                                vm.screenState =
                                    ResponseCodeRanges.toScreenState(vm.errorCode)
                                vm.animationType =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                vm.dialogVisible.value = true
                            }
                        }
                    }

                    // Success case
                    else -> {
                        // If a 200 envelope carries no body, nothing is set here, so the only
                        // visible effect is the cleared loading flags.
                        result.data?.body?.let {
                            // A collector built with id A that receives a 200 envelope whose
                            // subheader says B takes the else path and reports code 5000.
                            if (requestUuid == it.lcmSendEmailResponse.subHeader.requestUUID) {
                                vm.emailResponseLive.value =
                                    it.lcmSendEmailResponse.lcmSendEmailResponseBody
                            } else {
                                // The response belongs to a different request
                                vm.errorCode = 5000
                                vm.errorTitle =
                                    AppContextHolder.context.getString(R.string.cc_tech_issue_title)
                                vm.errorMessage =
                                    AppContextHolder.context.getString(R.string.cc_tech_issue_sub_title)
                                vm.buttonText = vm.context.getString(R.string.cta_retry)
                                // Uses the literal 5000, the same value just stored in
                                // vm.errorCode.
                                vm.screenState =
                                    ResponseCodeRanges.toScreenState(5000)
                                vm.animationType =
                                    AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                                vm.dialogVisible.value = true
                            }

                        }
                    }
                }
            }

            else -> {

            }
        }
    }
}
