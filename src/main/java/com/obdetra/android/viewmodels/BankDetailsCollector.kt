/*
 * Moves each bank details result into BankStatementViewModel's state. Every emitted ApiResult
 * first clears bankDataLoading. A success with status 200 fills the top-bank list, the full bank
 * list and the selected mode, and shows the offline section. Any other status, missing data or an
 * ErrorResult hides that section and fills the failure screen fields with a retry action.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

internal class BankDetailsCollector(
    private val viewModel: BankStatementViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<BSBankDetails>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<BSBankDetails>>) {
        handleBankDetailsResponse(value)
    }

    private fun handleBankDetailsResponse(value: ApiResult<BaseResponseNew<BSBankDetails>>) {
        // Cleared before branching, so the loading indicator stops on every outcome, failures
        // included.
        viewModel.bankDataLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                val brn = value.data
                when (brn?.statusCode) {
                    // Reaching 200 means brn is not null, so the !! below cannot throw. Each
                    // nested body field may still be null and is passed on as is.
                    200 -> {
                        BankStatementViewModel.accessSetBanksList(
                            viewModel,
                            brn!!.body?.bankInfoDetails?.topBanksInfo,
                        )
                        BankStatementViewModel.accessSetFilteredBanks(
                            viewModel,
                            brn.body?.bankInfoDetails?.bankInfo,
                        )
                        viewModel.setSelectedMode(brn.body?.bankInfoDetails?.instructionType)
                        viewModel.offlineVisible.value = true
                    }

                    else -> {
                        // Null data also lands here; the index then falls back to 0, and title and
                        // detail fall back to empty strings.
                        viewModel.offlineVisible.value = false
                        viewModel.setSelectedIndex(brn?.statusCode ?: 0)
                        viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                        viewModel.setTitle(brn?.statusMsg ?: "")
                        viewModel.setDetailText(brn?.statusDes ?: "")
                        viewModel.setCtaText(AppContextHolder.sharedActivityContext.getString(R.string.cta_retry))
                        viewModel.verifyTxnState.value = false
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                // Uses the error's own code, message and description instead of the response
                // envelope's fields.
                viewModel.offlineVisible.value = false
                viewModel.setSelectedIndex(value.code)
                viewModel.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                viewModel.setTitle(value.message ?: "")
                viewModel.setDetailText(value.description)
                viewModel.setCtaText(AppContextHolder.sharedActivityContext.getString(R.string.cta_retry))
                viewModel.verifyTxnState.value = false
            }
        }
    }
}
