/*
 * Collects pay-other-apps results from a flow and writes them into a CcLimitDetailsViewModel.
 * Every emission first clears the transfer loading flag. A 200 status then publishes the
 * beneficiary account details, and a FullApiResponse fills the view model's status fields and
 * shows the error screen.
 */
package com.obdetra.android.credit_card.viewmodels

import app.ack.AcknowledgementFragment
import app.network.ApiResponse
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcPayOtherAppsResponse
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

internal class PayOtherAppsCollector(
    private val viewModel: CcLimitDetailsViewModel,
) : FlowCollector<ApiResponse<BaseResponseNew<CcPayOtherAppsResponse>>> {

    /**
     * Each emitted value goes straight to handleResponse, and the collector keeps no state of its
     * own between emissions.
     */
    override suspend fun emit(apiResponse: ApiResponse<BaseResponseNew<CcPayOtherAppsResponse>>) {
        handleResponse(apiResponse)
    }

    suspend fun handleResponse(
        apiResponse: ApiResponse<BaseResponseNew<CcPayOtherAppsResponse>>,
    ) {
        val viewModel = viewModel
        // Stop loading
        viewModel.transferLoading.postValue(false)

        when (apiResponse) {
            is ApiResponse.ResponseWithCodeAndData -> {

                val responseData = apiResponse.data
                // Only statusCode 200 is handled; any other status, or null data, posts nothing
                // beyond the loading flag cleared above.
                when (responseData?.statusCode) {
                    200 -> {
                        val body = responseData.body
                        viewModel.beneficiaryAccountDetails.postValue(body?.benficiaryAccountDetails)
                    }
                }
            }

            // Backend error: show the retry error screen
            is ApiResponse.FullApiResponse -> {
                // The status fields, retry text and screen state are all set before errorVisible
                // is posted, so an observer that reacts to visibility reads values from this
                // response; the screen state is derived from the code.
                viewModel.statusCode = apiResponse.code
                viewModel.statusTitle = apiResponse.details!!
                viewModel.statusSubtitle = apiResponse.message
                viewModel.ctaText = viewModel.fibeApplication.getString(R.string.cta_retry)
                viewModel.screenState = ResponseCodeRanges.toScreenState(viewModel.statusCode)
                val viewModel = viewModel
                viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.errorVisible.postValue(true)
            }
        }
    }
}
