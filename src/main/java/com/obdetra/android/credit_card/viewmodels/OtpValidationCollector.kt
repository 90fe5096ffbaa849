/*
 * Turns each OTP-validation result into view-model state. Loading is cleared first. The result
 * then leads to an error dialog, an inline error with the CTA disabled, or a stored validation
 * token with the CTA enabled. Decisions use the envelope's statusCode rather than the HTTP code,
 * checked against the maintenance range and then the upstream-error range. A 200 is acted on only
 * when the payload's requestUUID matches the requestId this collector was built with.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.context.AppContextHolder
import app.di.PrefManager
import app.network.ApiResponse
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMValidateOTPResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * requestId is compared with subHeader.requestUUID in a 200 response; viewModel receives every
 * state change.
 */
class OtpValidationCollector(
    private val viewModel: CcOtpVerificationViewModel,
    private val requestId: String
) : FlowCollector<ApiResponse<CcBaseResponse<LCMValidateOTPResponse>>> {

    override suspend fun emit(value: ApiResponse<CcBaseResponse<LCMValidateOTPResponse>>) {
        onOtpResponse(value)
    }

    private suspend fun onOtpResponse(result: ApiResponse<CcBaseResponse<LCMValidateOTPResponse>>) {
        // Cleared before branching so loading stops on every path, including a 200 with no body,
        // which changes nothing else.
        viewModel.loadingState.value = false
        when (result) {
            is ApiResponse.ResponseWithCodeAndData -> {
                val code = result.data?.statusCode

                // A missing status code is handled like any other non-200 code.
                if (code == null || code != 200) {
                    when {
                        // Maintenance codes open a dialog with a Continue button; this range is
                        // checked before the upstream range, so a code in both gets this dialog.
                        code in ResponseCodeRanges.maintenanceRange -> {
                            // Falls back to 0 when data is null; toScreenState then maps the
                            // stored code to the dialog's screen state.
                            viewModel.statusCode = result.data?.statusCode ?: 0
                            viewModel.statusMessage = result.data?.statusMsg ?: ""
                            viewModel.statusDescription = result.data?.statusDes ?: ""
                            viewModel.buttonText = viewModel.context.getString(R.string.cta_continue)
                            viewModel.screenState =
                                ResponseCodeRanges.toScreenState(viewModel.statusCode)
                            viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.errorDialogVisible.value = true
                        }

                        code in ResponseCodeRanges.upstreamErrorRange -> {
                            viewModel.statusCode = result.data?.statusCode ?: 0
                            viewModel.statusMessage = result.data?.statusMsg ?: ""
                            viewModel.statusDescription = result.data?.statusDes ?: ""
                            // Codes in retryAllowed get a Retry button; other upstream codes get
                            // an Okay button.
                            val inRetry =
                                viewModel.statusCode in ResponseCodeRanges.retryAllowed
                            val context = viewModel.context
                            viewModel.buttonText = if (inRetry) context.getString(R.string.cta_retry)
                            else context.getString(R.string.okay_got_it_exclamation)
                            viewModel.screenState =
                                ResponseCodeRanges.toScreenState(viewModel.statusCode)
                            viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.errorDialogVisible.value = true
                        }

                        else -> {
                            // Codes outside both ranges show the envelope's statusMsg inline and
                            // disable the CTA instead of opening a dialog.
                            viewModel.ctaEnabled.value = false
                            viewModel.postErrorMessage(result.data?.statusMsg)
                        }
                    }
                } else {
                    result.data?.body?.let { baseResponseNew ->
                        if (requestId == baseResponseNew.lcmValidateAuthOTPResponse?.subHeader?.requestUUID) {
                            // Only an explicit true counts as validated; false or null disables
                            // the CTA and shows the statusMsg.
                            when (
                                baseResponseNew.lcmValidateAuthOTPResponse?.lcmValidateAuthOTPResponseBody?.isOTPValidated
                            ) {
                                true -> {
                                    // Stores the validation token in preferences under this fixed
                                    // key; the !! assertions hold because isOTPValidated was true,
                                    // which requires both objects to be non-null.
                                    PrefManager.putString(
                                        "oqcsdwe",
                                        baseResponseNew.lcmValidateAuthOTPResponse!!
                                            .lcmValidateAuthOTPResponseBody!!.validationToken
                                    )
                                    viewModel.ctaEnabled.value = true
                                }

                                else -> {
                                    viewModel.ctaEnabled.value = false
                                    viewModel.postErrorMessage(result.data?.statusMsg)
                                }
                            }
                        } else {
                            viewModel.statusCode = 5000
                            viewModel.statusMessage = AppContextHolder.applicationContext()
                                .getString(R.string.cc_tech_issue_title)
                            viewModel.statusDescription = AppContextHolder.applicationContext()
                                .getString(R.string.cc_tech_issue_sub_title)
                            viewModel.buttonText = viewModel.context.getString(R.string.cta_retry)
                            viewModel.screenState =
                                ResponseCodeRanges.toScreenState(5000)
                            viewModel.errorType = AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.errorDialogVisible.value = true
                        }
                    }
                }
            }

            is ApiResponse.FullApiResponse -> {
                // Transport, decryption and parse failures from the call arrive here; their
                // message is shown inline and the CTA is disabled.
                viewModel.ctaEnabled.value = false
                viewModel.postErrorMessage(result.message)
            }
        }
    }
}
