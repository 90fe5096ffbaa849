/*
 * Turns each result of the details request into DashboardViewModel state, and clears fiboLoading
 * first. Status 200 publishes body.fiboDetails. A redirectRange status fills a failure
 * acknowledgement and sets helpDialogState. Any other status goes to
 * DashboardViewModel.loadHelpDetailsFor. Error code 9999 takes that same help path, and other
 * error codes fill the acknowledgement with a screen type that toScreenState derives from the
 * code.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.FiboResponseBody
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import app.util.AppLogger
import app.util.ResponseCodeRanges

class FiboResponseCollector(private val model: DashboardViewModel) : FlowCollector<ApiResult<BaseResponseNew<FiboResponseBody>>> {

    override suspend fun emit(result: ApiResult<BaseResponseNew<FiboResponseBody>>) {
        model.fiboLoading.value = false

        if (result is ApiResult.SuccessResult) {
            val code = result.data?.statusCode
            if (code == 200) {
                // A null body or fiboDetails publishes null.
                model.fiboDetails.value = result.data?.body?.fiboDetails
            } else if (code != null && ResponseCodeRanges.redirectRange.contains(code)) {
                model.position = result.data?.statusCode!!
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.pendingId = result.data?.statusMsg ?: ""
                model.pendingAction = result.data?.statusDes ?: ""
                model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)

                model.helpDialogState.value = false
            } else {
                // A null status also lands here.
                DashboardViewModel.loadHelpDetailsFor(model)
            }
        } else if (result is ApiResult.ErrorResult) {
            // Logs the code for every error result before branching.
            AppLogger.logDebug(message = "inside error network ${result.code}")
            if (result.code == 9999) {
                DashboardViewModel.loadHelpDetailsFor(model)
            } else {
                // position is assigned first because toScreenState reads it on the next line, and
                // pendingAction keeps its earlier value.
                model.position = result.code
                model.screenType = ResponseCodeRanges.toScreenState(model.position)
                model.pendingId = result.message
                model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)

                model.helpDialogState.value = false
            }
        }
    }
}
