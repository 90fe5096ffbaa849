package com.obdetra.android.viewmodels

import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SelfEmpMasterDetails
import kotlinx.coroutines.flow.FlowCollector
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType

/**
 * Handles self-employed detail responses; only code 2064 opens a result screen.
 */
internal class SelfEmpConsentCollector(
    private val viewModel: ApplicationProcessViewModel
) : FlowCollector<ApiResult<BaseResponseNew<SelfEmpMasterDetails>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<SelfEmpMasterDetails>>) {
        handleSelfEmpDetailsResponse(value)
    }

    private suspend fun handleSelfEmpDetailsResponse(
        result: ApiResult<BaseResponseNew<SelfEmpMasterDetails>>
    ) {
        // Cleared first so the loader stops whatever the outcome.
        viewModel.logoutLoading.value = false
        if (result is ApiResult.SuccessResult) {
            val response = result.data
            when (response?.statusCode) {
                // Nothing to show on success
                200 -> { }
                2064 -> {
                    // 2064 reuses screen index 1002 with a neutral help screen.
                    viewModel.screenIndex = 1002
                    viewModel.addressConfig = AnimationType.FIBO_HERE_TO_HELP
                    viewModel.screenType = ScreenType.SCREEN_NEUTRAL
                    // response is non-null here because its status code matched 2064.
                    viewModel.title = response!!.statusMsg ?: ""
                    viewModel.sessionId = response.statusDes ?: ""
                    viewModel.panNumber = AppContextHolder.context.getString(R.string.okay_got_it)
                    viewModel.pincodeValue = null
                    viewModel.consentLoading.value = true
                }
                else -> viewModel.cityName.value = response?.statusMsg
            }
        } else if (result is ApiResult.ErrorResult) {
            // On error, sessionId is what goes into cityName.
            viewModel.cityName.value = result.sessionId
        }
    }
}
