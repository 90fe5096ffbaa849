/*
 * Handles a bank statement verification result for one txnType. A 200 status resets the
 * last-updated state, then starts transaction verification for the same txnType. Codes in the
 * server or client error ranges build an acknowledgement screen styled by range. Any other status
 * only shows statusDes as a toast. An ErrorResult shows a failure screen with retry. Every non-200
 * path clears hasActionLoaded.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.FlowCollector

internal class BankStatementVerifyCollector(
    private val viewModel: BankStatementViewModel,
    private val txnType: String,
) : FlowCollector<ApiResult<BaseResponseNew<JsonElement>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<JsonElement>>) {
        handleVerifyResponse(value)
    }

    private fun handleVerifyResponse(value: ApiResult<BaseResponseNew<JsonElement>>) {
        when (value) {
            is ApiResult.SuccessResult -> {
                val brn = value.data
                when (brn?.statusCode) {
                    200 -> {
                        // The reset runs before the follow-up call; hasActionLoaded is left
                        // untouched on this path.
                        BankStatementViewModel.accessResetLastUpdated(viewModel)
                        BankStatementViewModel.accessCallVerifyTxn(viewModel, txnType)
                    }

                    in ResponseCodeRanges.serverErrorRange,
                    in ResponseCodeRanges.clientErrorRange,
                        -> {
                        viewModel.hasActionLoaded.value = false
                        // This branch runs only when the status code falls in one of the two
                        // ranges.
                        viewModel.setSelectedIndex(brn?.statusCode!!)
                        // Reads selectedIndex right after it is set above. A code in
                        // clientErrorRange gives a neutral screen and animation. Any other code
                        // here gets the failure screen and error animation. A code in both ranges
                        // counts as client.
                        viewModel.setScreenType(
                            when (viewModel.selectedIndex) {
                                in ResponseCodeRanges.clientErrorRange -> AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                else -> AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            },
                        )
                        viewModel.setAnimationType(
                            when (viewModel.selectedIndex) {
                                in ResponseCodeRanges.clientErrorRange -> AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                                else -> AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            },
                        )
                        viewModel.setTitle(brn!!.statusMsg ?: "")
                        viewModel.setDetailText(brn.statusDes ?: "")
                        viewModel.setCtaText(AppContextHolder.sharedActivityContext.getString(R.string.cta_ok_got_it))
                        // Range errors end with an OK action and this error message instead of
                        // retry.
                        viewModel.setErrorMessage("GO_TO_DASHBOARD")
                        viewModel.verifyTxnState.value = false
                    }

                    else -> {
                        viewModel.hasActionLoaded.value = false
                        // Set to null here rather than false as on the screen paths; null data
                        // also takes this branch.
                        viewModel.verifyTxnState.value = null
                        viewModel.toastMessage.value = brn?.statusDes
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                viewModel.hasActionLoaded.value = false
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
