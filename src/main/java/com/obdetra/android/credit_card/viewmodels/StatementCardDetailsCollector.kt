package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
import app.context.AppContextHolder
import app.network.ApiResponse
import app.network.ApiResponse.FullApiResponse
import app.network.ApiResponse.ResponseWithCodeAndData
import app.util.StatusCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.LCMCardDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects card-detail responses for one request and turns each into view model state. requestUuid
 * must equal the requestUUID echoed in the response sub-header, or the data is not shown.
 */
private class StatementCardDetailsCollector(
    private val viewModel: CcStatementViewModel,
    private val requestUuid: String
) : FlowCollector<ApiResponse<CcBaseResponse<LCMCardDetailsResponse>>> {

    override suspend fun emit(value: ApiResponse<CcBaseResponse<LCMCardDetailsResponse>>) {
        handleCardDetailsResult(value)
    }

    private suspend fun handleCardDetailsResult(result: ApiResponse<CcBaseResponse<LCMCardDetailsResponse>>) {
        viewModel.apply {
            // Cleared before branching, so every emission ends loading, including a 200 with a
            // null body that changes nothing else.
            loadingState.value = false

            when (result) {
                is FullApiResponse -> {
                    // Transport or decoding failure. It keeps the code and text from the
                    // FullApiResponse and always offers retry.
                    viewModel.statusCode = result.code
                    viewModel.title = result.details
                    viewModel.subTitle = result.message
                    viewModel.messageLiveData.value = result.message
                    viewModel.buttonText = context.getString(R.string.cta_retry)
                    viewModel.screenState = StatusCodeRanges.toScreenState(viewModel.statusCode)
                    viewModel.animationType = FIBO_ERROR_DEFAULT
                    viewModel.retryState.value = true
                }

                is ResponseWithCodeAndData -> {
                    val baseResponse = result.data
                    val code = baseResponse?.statusCode

                    // A null data object gives a null code, which is not 200, so it takes the
                    // error path.
                    if (code != 200) {
                        val clientErrorRange = StatusCodeRanges.clientErrorRange
                        val maintenanceServerErrorRange = StatusCodeRanges.maintenanceRange
                        val upstreamErrorRange = StatusCodeRanges.upstreamErrorRange

                        // Branches are tried in order, so the first range holding the code wins.
                        // The client-error branch takes its text from the wrapper, not from the
                        // body, and raises a dialog instead of the retry screen.
                        when {
                            code in clientErrorRange -> {
                                viewModel.title = result.details
                                viewModel.subTitle = result.message
                                viewModel.dialogState.value = true
                            }

                            code in maintenanceServerErrorRange -> {
                                // The 0 fallback is only reached when baseResponse is null.
                                viewModel.statusCode = baseResponse?.statusCode ?: 0
                                viewModel.title = baseResponse?.statusMsg.orEmpty()
                                viewModel.subTitle = baseResponse?.statusDes.orEmpty()
                                viewModel.buttonText = context.getString(R.string.cta_continue)
                                viewModel.screenState = StatusCodeRanges.toScreenState(viewModel.statusCode)
                                viewModel.animationType = FIBO_ERROR_DEFAULT
                                viewModel.retryState.value = true
                            }

                            code in upstreamErrorRange -> {
                                viewModel.statusCode = baseResponse?.statusCode ?: 0
                                viewModel.title = baseResponse?.statusMsg.orEmpty()
                                viewModel.subTitle = baseResponse?.statusDes.orEmpty()
                                val statusRange = StatusCodeRanges.infoRange
                                // Codes inside infoRange get a retry button. All other upstream
                                // codes get an acknowledge button.
                                viewModel.buttonText = if (viewModel.statusCode in statusRange) {
                                    context.getString(R.string.cta_retry)
                                } else {
                                    context.getString(R.string.okay_got_it_exclamation)
                                }

                                viewModel.screenState = StatusCodeRanges.toScreenState(viewModel.statusCode)
                                viewModel.animationType = FIBO_ERROR_DEFAULT

                                viewModel.retryState.value = true
                            }

                            else -> {
                                // Other exceptional error
                                dialogState.value = true
                            }
                        }
                    } else {
                        // A 200 with no body leaves all state untouched except loading.
                        val body = baseResponse?.body
                        if (body != null) {
                            val responseUuid =
                                body.LCMGenerateAuthOTPResponse?.subHeader?.requestUUID
                            // A missing sub-header gives a null responseUuid, which never equals
                            // the non-null requestUuid, so it is treated as a mismatch.
                            if (requestUuid == responseUuid) {
                                cardDetailsLiveData.value = body
                            } else {
                                // A mismatched response is shown as a technical issue under the
                                // fixed code 5000 and is not published to cardDetailsLiveData.
                                viewModel.statusCode = 5000
                                viewModel.title =
                                    AppContextHolder.resourceContext.getString(R.string.cc_tech_issue_title)
                                viewModel.subTitle =
                                    AppContextHolder.resourceContext.getString(R.string.cc_tech_issue_sub_title)
                                viewModel.buttonText = context.getString(R.string.cta_retry)
                                viewModel.screenState = StatusCodeRanges.toScreenState(5000)
                                viewModel.animationType = FIBO_ERROR_DEFAULT
                                viewModel.retryState.value = true
                            }
                        }
                    }
                }
            }
        }
    }
}
