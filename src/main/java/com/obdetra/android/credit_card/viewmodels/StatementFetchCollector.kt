/*
 * Turns each statement-fetch emission into state on CcStatementViewModel: it either stores the
 * decoded statement or prepares an error screen. A ResponseWithCodeAndData is routed by the server
 * status code inside its body. A FullApiResponse, which statementFetchSource emits for transport,
 * decoding and exception failures, always raises errorEvent. The statement type picks the current
 * or previous slot, and requestUuid binds the collector to one request so that a mismatched body
 * is rejected.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMCardDetailsResponse
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiResponse
import app.util.ResponseCodeRanges

/**
 * [FlowCollector] that drives [CcStatementViewModel] state from statement fetch flow emissions.
 *
 * On error paths the status fields are populated before [CcStatementViewModel.screenState],
 * [CcStatementViewModel.animationType] and [CcStatementViewModel.errorEvent] are set.
 */
internal class StatementFetchCollector(
    private val viewModel: CcStatementViewModel,
    private val type: CcStatementViewModel.StatementType,
    private val requestUuid: String
) : FlowCollector<ApiResponse<CcBaseResponse<LCMCardDetailsResponse>>> {

    override suspend fun emit(value: ApiResponse<CcBaseResponse<LCMCardDetailsResponse>>) {
        // This is cleared before any branching, so every emission ends loading. That includes
        // ApiResponse subtypes that match neither outer branch and change nothing else.
        viewModel.isLoading.value = false
        if (value is ApiResponse.ResponseWithCodeAndData<*>) {
            @Suppress("UNCHECKED_CAST")
            val response = value.data as CcBaseResponse<LCMCardDetailsResponse>?
            when {
                // Branches are tried top to bottom, so 200 is handled before any range check. A
                // code in both the maintenance and upstream ranges goes to the maintenance branch.
                // A 200 with a null body enters this branch and leaves everything but isLoading
                // untouched.
                response?.statusCode == 200 -> {
                    val body = response.body
                    if (body != null) {
                        // Accept the body only when it answers this request; otherwise show a technical-issue error.
                        if (requestUuid == body.lcmGenerateAuthOTPResponse?.subHeader?.requestUUID) {
                            // Only a type named CURRENT writes the current slot; every other
                            // StatementType writes previousStatement.
                            if (type.name == "CURRENT") {
                                viewModel.currentStatement.value = body
                            } else {
                                viewModel.previousStatement.value = body
                            }
                        } else {
                            // A UUID mismatch, including a body with no sub-header or no UUID, is
                            // shown as code 5000 with the technical-issue strings and a retry
                            // button.
                            viewModel.statusCode = 5000
                            viewModel.statusMessage =
                                AppContextHolder.appContext().getString(R.string.cc_tech_issue_title)
                            viewModel.statusDescription =
                                AppContextHolder.appContext().getString(R.string.cc_tech_issue_sub_title)
                            viewModel.ctaText =
                                viewModel.context.getString(R.string.cta_retry)
                            viewModel.screenState =
                                ResponseCodeRanges.toScreenState(5000)
                            viewModel.animationType =
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            viewModel.errorEvent.value = true
                        }
                    }
                }

                // The null check on statusCode also smart-casts response to non-null for the range
                // test on the next line.
                response?.statusCode != null &&
                response.statusCode in ResponseCodeRanges.maintenanceRange -> {
                    viewModel.statusCode = response.statusCode
                    viewModel.statusMessage = response.statusMsg ?: ""
                    viewModel.statusDescription = response.statusDes ?: ""
                    viewModel.ctaText =
                        viewModel.context.getString(R.string.cta_continue)
                    viewModel.screenState =
                        ResponseCodeRanges.toScreenState(viewModel.statusCode)
                    viewModel.animationType =
                        AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.errorEvent.value = true
                }

                response?.statusCode != null &&
                response.statusCode in ResponseCodeRanges.upstreamErrorRange -> {
                    viewModel.statusCode = response.statusCode
                    viewModel.statusMessage = response.statusMsg ?: ""
                    viewModel.statusDescription = response.statusDes ?: ""
                    viewModel.ctaText = viewModel.context.getString(
                        if (viewModel.statusCode in ResponseCodeRanges.infoRange) {
                            R.string.cta_retry
                        } else {
                            R.string.okay_got_it_exclamation
                        }
                    )
                    viewModel.screenState =
                        ResponseCodeRanges.toScreenState(viewModel.statusCode)
                    viewModel.animationType =
                        AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.errorEvent.value = true
                }

                else -> {
                    // Only client-error codes copy text, and it comes from the wrapper's details
                    // and message, not the body's statusMsg and statusDes. statusCode keeps its
                    // earlier value here.
                    if (response?.statusCode != null &&
                        response.statusCode in ResponseCodeRanges.clientErrorRange
                    ) {
                        viewModel.statusMessage = value.details
                        viewModel.statusDescription = value.message
                    }

                    // Any code not handled above, including null, only marks the matching
                    // statement as loaded; nothing is stored and errorEvent stays unset.
                    if (type.name == "CURRENT") {
                        viewModel.currentStatementLoaded.value = true
                    } else {
                        viewModel.previousStatementLoaded.value = true
                    }
                }
            }
        } else if (value is ApiResponse.FullApiResponse<*>) {
            // The code comes straight from the wrapper, for example 9999 after an exception or
            // 909099 for a missing body. Only this branch also publishes the message on
            // errorMessage.
            viewModel.statusCode = value.code
            viewModel.statusMessage = value.details
            viewModel.statusDescription = value.message
            viewModel.errorMessage.value = value.message
            viewModel.ctaText = viewModel.context.getString(R.string.cta_retry)
            viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.statusCode)
            viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            viewModel.errorEvent.value = true
        }
    }
}
