/*
 * Turns each result of a transaction verification request into screen state on the shared
 * ItrViewModel. A success with body status 200 either just sets txnLoading when the mode is
 * SUSPEND, or fills the success screen fields and sets dialogLiveData to true. Status 2013 fills a
 * neutral screen, and any other status or an ErrorResult fills a failure screen with a retry
 * label. Those three branches set dialogLiveData to false.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import app.context.sharedActivityContext
import network.ApiResult
import network.ApiResult.ErrorResult
import network.ApiResult.SuccessResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyTxnCollector<T>(private val model: ItrViewModel, private val mode: String) :
    FlowCollector<ApiResult<BaseResponseNew<VerifyTxnResponse>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<VerifyTxnResponse>>) {
        // Reset on every emission, whether it is a success or an error, before any branch runs.
        model.skipLoading.value = false
        if (value is SuccessResult) {
            val data = value.data
            // A null body makes statusCode null, so it falls to the else branch, which reads the
            // messages with safe calls.
            when (data?.statusCode) {
                200 -> {
                    // Only the exact string SUSPEND takes this path, and it leaves all result
                    // screen fields unchanged.
                    if (mode.equals("SUSPEND")) {
                        model.txnLoading.value = true
                    } else {
                        model.screenType =ScreenType.SCREEN_SUCCESS;
                        model.statusMsg = data!!.statusMsg ?: ""
                        model.statusDes = data.statusDes ?: ""
                        model.navigationTarget = data.body?.currentBlock
                        model.errorType =AnimationType.FIBO_SUCCESS_DRUM;
                        // currentBlock chooses the button label, and null counts as empty. For
                        // example, "KYC" gives the complete-KYC string, while null gives "Explore
                        // dashboard".
                        model.ctaText =
                            when (data.body?.currentBlock ?: "") {
                                "KYC" -> {
                                    sharedActivityContext.getString(R.string.cta_complete_kyc)
                                }
                                "ITR" -> {
                                    sharedActivityContext.getString(R.string.cta_continue_provide_itr)
                                }
                                else -> {
                                    "Explore dashboard"
                                }
                            }
                        // The fields above are all written before this flag, so an observer
                        // triggered by it reads the new values.
                        model.dialogLiveData.value = true
                    }
                }
                2013 -> {
                    model.loadingLiveData.value = false;
                    // Takes the result's code, not the body's 2013 statusCode.
                    model.statusCode = value.code
                    model.screenType =ScreenType.SCREEN_NEUTRAL;
                    model.errorType =AnimationType.FIBO_NEUTRAL_DOC;
                    model.statusMsg = data!!.statusMsg ?: ""
                    model.statusDes = data.statusDes ?: ""
                    model.ctaText = sharedActivityContext.getString(R.string.cta_provide_bank_statement)
                    // Only this branch sets requestTag.
                    model.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                    model.dialogLiveData.value = false
                }
                else -> {
                    model.statusCode = value.code
                    model.screenType =ScreenType.SCREEN_FAILURE;
                    model.errorType =AnimationType.FIBO_ERROR_DOC;
                    model.statusMsg = data?.statusMsg ?: ""
                    model.statusDes = data?.statusDes ?: ""
                    model.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    model.dialogLiveData.value = false
                }
            }
        } else if (value is ErrorResult) {
            model.statusCode = value.code
            model.screenType = ScreenType.SCREEN_FAILURE;
            model.errorType =AnimationType.FIBO_ERROR_DEFAULT;
            // The message is forced non-null here, while the description is assigned as it is.
            model.statusMsg = value.message!!
            model.statusDes = value.description
            model.ctaText =sharedActivityContext.getString(R.string.cta_retry)
            model.dialogLiveData.value = false
        }
    }
}
