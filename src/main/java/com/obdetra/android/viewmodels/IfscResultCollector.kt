/*
 * Receives each IFSC lookup result from a flow and writes it into the shared KycJourneyViewModel.
 * It first clears the city loading flag, then either stores non-null branch details in ifscDetail
 * or puts the no-branch text into panErrorMessage.
 */
package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.IFSCDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the IFSC lookup; the error text is only set when the result carries a description.
 */
internal class IfscResultCollector(
    private val viewModel: KycJourneyViewModel
) : FlowCollector<ApiResult<IFSCDetailResponse?>?> {

    override suspend fun emit(value: ApiResult<IFSCDetailResponse?>?): Unit {
        handleIfscResult(value)
    }

    private suspend fun handleIfscResult(result: ApiResult<IFSCDetailResponse?>?) {
        // The loading flag is cleared on every emission, whatever the result.
        viewModel.cityLoading.value = false

        if (result is ApiResult.SuccessResult && result.data != null) {
            viewModel.ifscDetail.value = result.data
        } else {
            // A null result, a success with null data, or an error with an empty description
            // leaves all state except cityLoading unchanged.
            if (!((result as? ApiResult.ErrorResult)?.description.isNullOrEmpty())) {
                viewModel.panErrorMessage.value =
                    AppContextHolder.getContext().getString(R.string.error_no_branch_found)
            }
        }

    }
}
