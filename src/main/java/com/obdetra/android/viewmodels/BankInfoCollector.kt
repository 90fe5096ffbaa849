/*
 * Applies a bank info response to BankStatementViewModel's mode options. Each result first clears
 * preferredLoading. A 200 status passes the preferred mode list and the online method list to the
 * view model, then enables submit. Any other status, null data or an ErrorResult fills the failure
 * screen fields with a retry action. Unlike the bank details collector, it leaves the offline
 * section's visibility unchanged.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

internal class BankInfoCollector(
    private val viewModel: BankStatementViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<BSBankDetails>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<BSBankDetails>>) {
        handleBankInfoResponse(value)
    }

    private fun handleBankInfoResponse(value: ApiResult<BaseResponseNew<BSBankDetails>>) {
        // Cleared first, so the indicator stops whatever the result.
        viewModel.preferredLoading.value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                val brn = value.data
                when (brn?.statusCode) {
                    // Submit is enabled only on this path, and only after both option lists are
                    // handed over.
                    200 -> {
                        BankStatementViewModel.accessSetNormalModeOptions(
                            viewModel,
                            brn!!.body?.bankInfoDetails?.prefferedMode,
                        )
                        BankStatementViewModel.accessSetLimitModeOptions(
                            viewModel,
                            brn.body?.bankInfoDetails?.onlineMethod,
                        )
                        BankStatementViewModel.accessEnableSubmit(viewModel)
                    }

                    else -> {
                        // Null data reaches here too, giving index 0 and an empty title and
                        // detail.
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
                // Takes code, message and description straight from the error result.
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
