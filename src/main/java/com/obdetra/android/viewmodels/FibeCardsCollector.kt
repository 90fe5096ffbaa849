/*
 * Turns each result of the card request into DashboardViewModel state, and clears loading first
 * whatever arrives. A success with status 200 clears flagSet, stores the name fields through
 * PrefManager and publishes the body to fibeCardData. A status in redirectRange, or an error with
 * code 503 or 403, fills the acknowledgement fields on the model and only then sets
 * helpDialogState, so anything reacting to that change finds them filled. Any other status or
 * error puts its message into fibeCardTitle and sets flagSet to true. A result of neither kind
 * changes nothing beyond loading.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.FibeCardsBody
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import app.di.PrefManager
import app.util.ResponseCodeRanges

class FibeCardsCollector(private val model: DashboardViewModel) : FlowCollector<ApiResult<BaseResponseNew<FibeCardsBody>>> {

    override suspend fun emit(result: ApiResult<BaseResponseNew<FibeCardsBody>>) {
        model.loading.value = false

        if (result is ApiResult.SuccessResult) {
            val code = result.data?.statusCode
            // A null status, as when data is missing, fails both checks and falls through to the
            // message branch.
            if (code == 200) {
                model.flagSet.value = false
                val bdy = result.data?.body
                if (bdy != null) {
                    // Store the user's first and last name before the card is published: its
                    // observers read the name for the greeting.
                    bdy.firstName?.let { PrefManager.putString("ertt", it) }
                    bdy.lastName?.let { PrefManager.putString("tbyr", it) }
                }
                // This runs even when the body is null, so fibeCardData can be set to null.
                model.fibeCardData.value = bdy
            } else if (code != null && ResponseCodeRanges.redirectRange.contains(code)) {
                model.position = result.data?.statusCode!!
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.pendingId = result.data?.statusMsg ?: ""
                model.pendingAction = result.data?.statusDes ?: ""
                model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)

                model.helpDialogState.value = false
            } else {
                model.fibeCardTitle.value = result.data?.statusMsg
                model.flagSet.value = true
            }
        } else if (result is ApiResult.ErrorResult) {
            if (result.code == 503 || result.code == 403) {
                model.position = result.code
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.pendingId = result.description
                model.pendingAction = result.message
                model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)
                model.helpDialogState.value = false
            } else {
                model.fibeCardTitle.value = result.message
                model.flagSet.value = true
            }
        }
    }
}
