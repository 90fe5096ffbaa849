/*
 * Turns each result of the action request into an acknowledgement screen on DashboardViewModel,
 * and clears consentLoading first. Status 200 or 1067 fills a success screen whose animation
 * depends on the code, with an okay label. Any other status, and any error result, fills a failure
 * screen with the default error animation and a retry label. Every path that shows a screen writes
 * position, screenType, callback, pendingId, pendingAction, lastSource and busy, and then sets
 * helpDialogState.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import app.context.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class FiboActionCollector(private val model: DashboardViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<JSONObject>>> {

    override suspend fun emit(result: ApiResult<BaseResponseNew<JSONObject>>) {
        model.consentLoading.value = false

        if (result is ApiResult.SuccessResult) {
            val code = result.data?.statusCode
            // Either matching code shows that statusCode is non-null, and the !! below relies on
            // that.
            if (code == 200 || code == 1067) {
                model.position = result.data?.statusCode!!
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                // For example, 1067 picks FIBO_PRIME_PLUS and 200 picks FIBO_SUCCESS_DRUM.
                model.callback = if (result.data?.statusCode == 1067) {
                    AcknowledgementFragment.AnimationType.FIBO_PRIME_PLUS
                } else {
                    AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DRUM
                }
                model.pendingId = result.data?.statusMsg ?: ""
                model.pendingAction = result.data?.statusDes ?: ""
                model.lastSource =
                    AppContextHolder.getContext().getString(R.string.okay_got_it_exclamation)
                // Every branch sets busy before clearing helpDialogState.
                model.busy = true

                model.helpDialogState.value = false
            } else {
                // A missing status falls back to 0 here, unlike in the success branch.
                model.position = result.data?.statusCode ?: 0
                model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                model.pendingId = result.data?.statusMsg ?: ""
                model.pendingAction = result.data?.statusDes ?: ""
                model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)
                model.busy = true

                model.helpDialogState.value = false
            }
        } else if (result is ApiResult.ErrorResult) {
            // Error results also read their status fields from result.data, so a missing body
            // gives position 0 and empty texts.
            model.position = result.data?.statusCode ?: 0
            model.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
            model.callback = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
            model.pendingId = result.data?.statusMsg ?: ""
            model.pendingAction = result.data?.statusDes ?: ""
            model.lastSource = AppContextHolder.getContext().getString(R.string.cta_retry)
            model.busy = true

            model.helpDialogState.value = false
        }
    }
}
