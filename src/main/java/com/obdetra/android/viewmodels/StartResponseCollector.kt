/*
 * Turns each result of a start-transaction request into state on an OnlinePerfiosViewModel. A
 * success with status 200 stores transaction fields picked by transactionType and enables the call
 * to action. A success with another status, or an ErrorResult, fills the status code, texts,
 * screen type and button label for an acknowledgement screen and disables the call to action.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.OnlineStartMainResponse
import kotlinx.coroutines.flow.FlowCollector

class StartResponseCollector<T>(private val model: OnlinePerfiosViewModel, private val transactionType: String) :
    FlowCollector<ApiResult<BaseResponseNew<OnlineStartMainResponse>>> {

    override suspend fun emit(value: ApiResult<BaseResponseNew<OnlineStartMainResponse>>) {
        // Cleared before any branching, so every emission hides loading, even one that is neither
        // a success nor an error.
        model.loading.value = false
        if (value is ApiResult.SuccessResult) {
            if (value.data?.statusCode == 200) {
                // The ITR branch reads itrOnlineRequest, while the other two branches read
                // bsOnlineRequest.
                if (transactionType == "ITR_ONLINE_TXN") {
                    model.setPerfiosTransactionId(value.data.body?.itrOnlineRequest?.perfiosTransactionId!!)
                    model.setErrorCodes(value.data.body!!.itrOnlineRequest?.errorCodeOnlinePerfios!!)
                    model.setEsTransactionId(value.data.body!!.itrOnlineRequest?.esTransactionId!!)
                    model.setStartTxnUrl(value.data.body!!.itrOnlineRequest?.itrStartTXNURL!!)
                } else if (transactionType == "SETU_ONLINE_TXN") {
                    model.setEsTransactionId(value.data.body?.bsOnlineRequest?.esTransactionId!!)
                    model.setStartTxnUrl(value.data.body!!.bsOnlineRequest?.startTxnUrl!!)
                } else {
                    model.setPayload(value.data.body?.bsOnlineRequest?.payload!!)
                    model.setSignature(value.data.body!!.bsOnlineRequest?.signature!!)
                    model.setEsTransactionId(value.data.body!!.bsOnlineRequest?.esTransactionId!!)
                    model.setStartTxnUrl(value.data.body!!.bsOnlineRequest?.startTxnUrl!!)
                }
                model.ctaEnabled.value = true
            } else {
                model.ctaEnabled.value = false
                model.setStatusCode(value.data?.statusCode!!)
                // A client-error code gives the neutral screen and animation. Every other non-200
                // code gives the failure pair.
                model.setScreenType(if (model.responseCode in ResponseCodeRanges.clientErrorRange)
                    AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL else AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
                model.setAnimationType(if (model.responseCode in ResponseCodeRanges.clientErrorRange)
                    AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT else AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT)
                model.setStatusMsg(value.data?.statusMsg ?: "")
                model.setStatusDes(value.data?.statusDes ?: "")
                // Client- or server-error codes get the acknowledgement label and dashboard
                // navigation. Codes outside both ranges get the retry label and leave navigation
                // as it was.
                model.setCtaText(if (model.responseCode in ResponseCodeRanges.serverErrorRange || model.responseCode in ResponseCodeRanges.clientErrorRange) {
                    // Runs inside the argument expression, so navigation is set before setCtaText
                    // is called.
                    model.setNavigation("GO_TO_DASHBOARD")
                    AppContextHolder.context.getString(R.string.okay_got_it_exclamation)
                } else AppContextHolder.context.getString(R.string.cta_retry))
                model.progressVisible.value = false
            }
        } else if (value is ApiResult.ErrorResult) {
            // Error results always use the failure screen and the retry label, and never set
            // animation or navigation.
            model.ctaEnabled.value = false
            model.setStatusCode(value.code)
            model.setScreenType(AcknowledgementFragment.ScreenType.SCREEN_FAILURE)
            model.setStatusMsg(value.statusMsg!!)
            model.setStatusDes(value.statusDes)
            model.setCtaText(AppContextHolder.context.getString(R.string.cta_retry))
            model.progressVisible.value = false
        }
    }
}
