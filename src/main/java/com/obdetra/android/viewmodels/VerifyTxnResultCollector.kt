/*
 * Turns each verify-transaction result into ItrViewModel state for the acknowledgement screen, or
 * schedules another verify call while the backend is still processing. A success result is routed
 * on the body's statusCode: 200 and 1005 may poll again every 5 seconds inside a window measured
 * from viewModel.lastActionTime, while the other codes fill in a failure or neutral screen at
 * once. An error result is split into timeout-like codes, which send the user to the dashboard,
 * and everything else, which offers a retry. In most branches the status fields are written first
 * and dialogLiveData and loadingLiveData last, so observers of those flags read fields that are
 * already filled in. Because LiveData.value is assigned directly, emit has to run on the main
 * thread.
 */
package com.obdetra.android.viewmodels

import android.os.Handler
import android.os.Looper
import app.ack.AcknowledgementFragment
import app.context.sharedActivityContext
import app.util.AppLogger
import app.util.DocumentCopier
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

/**
 * Holds one journeyType for the whole collection and passes it to every scheduled re-verify, so a
 * "SUSPEND" journey stays in suspend mode across polls.
 */
class VerifyTxnResultCollector<T>(
    private val viewModel: ItrViewModel,
    private val journeyType: String
) : FlowCollector<ApiResult<BaseResponseNew<VerifyTxnResponse>>> {
    /**
     * Each emitted result is handled once and emit returns straight away. A re-verify posted to
     * the Handler runs later on its own, so the flow finishing does not cancel polling that is
     * already scheduled.
     */
    override suspend fun emit(t: ApiResult<BaseResponseNew<VerifyTxnResponse>>) {
        val response = t

        when (response) {
            is ApiResult.SuccessResult -> {
                // data may be null; a null body or statusCode then falls through to the else
                // branch below, where the code is recorded as 0.
                val verifyTxnResponseObj = response.data
                when (verifyTxnResponseObj?.statusCode) {
                    200 -> {
                        // Only BRE_SUCCESS finishes immediately. Any other screen type, including
                        // a missing body, goes to the 56-second polling path below.
                        if (verifyTxnResponseObj?.body?.acknowledgementScreenType == "BRE_SUCCESS") {
                            try {
                                // Copied files are cleared before any screen state is set. Because
                                // failures are swallowed, the acknowledgement still appears even
                                // if clearing fails.
                                DocumentCopier.clearCopiedFiles(viewModel.application)
                            } catch (exception: Exception) {
                                // a failure to clear the copied files is ignored
                            }
                            // On this path the loading flag is cleared before the screen fields
                            // are written, unlike the timeout path, which clears it last.
                            viewModel.loadingLiveData.value = false
                            AppLogger.logDebug(message = "move to ack and start next journey")

                            // A "SUSPEND" journey skips the acknowledgement fields entirely and
                            // only raises txnLoading.
                            if(journeyType == "SUSPEND"){
                                viewModel.txnLoading.setValue(true)
                            }else{
                                // statusCode is not assigned on either 200 path, so it keeps
                                // whatever value an earlier response left in the view model.
                                viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                                viewModel.statusMsg = verifyTxnResponseObj.statusMsg ?: ""
                                viewModel.statusDes = verifyTxnResponseObj.statusDes ?: ""
                                viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DRUM
                                // navigationTarget mirrors the backend's currentBlock and is null
                                // when the body or block is missing.
                                viewModel.navigationTarget = verifyTxnResponseObj?.body?.currentBlock
                                // currentBlock picks the call to action: "KYC" and "ITR" get their
                                // own CTA text plus the do-it-later requestTag, while any other
                                // value, null included, clears requestTag and uses the fixed
                                // dashboard text.
                                when (verifyTxnResponseObj?.body?.currentBlock) {
                                    "KYC" -> {
                                        viewModel.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_complete_kyc)
                                    }
                                    "ITR" -> {
                                        viewModel.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_continue_provide_itr)
                                    }
                                    else -> {
                                        viewModel.requestTag = null
                                        viewModel.ctaText = "Explore dashboard"
                                    }
                                }
                                viewModel.dialogLiveData.value = true
                            }

                        } else {
                            // verify again every 5 seconds until 56 seconds have passed
                            if ((viewModel.lastActionTime + 56000) >= System.currentTimeMillis()) {
                                // Example: with lastActionTime at 100,000 ms, a response at
                                // 150,000 gives 156,000 ≥ 150,000, so another verify is posted. A
                                // response at 157,000 fails the test and takes the ack path. The
                                // window is only checked when a response arrives, so a call
                                // started just inside it can still finish after it has closed.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        // Runs on the main looper 5000 ms later with the same view
                                        // model and journeyType. Loading is left on while the call
                                        // waits.
                                        ItrViewModel.invokeCallVerifyTxn(viewModel,journeyType)
                                    }, 5000
                                )
                            } else {
                                // When the window runs out, this shows the same success screen and
                                // animation as BRE_SUCCESS, even though the backend never reported
                                // that screen type.
                                try {
                                    DocumentCopier.clearCopiedFiles(viewModel.application)
                                } catch (exception: Exception) {
                                    // a failure to clear the copied files is ignored
                                }
                                AppLogger.logDebug(message = "move to ack and start next journey")

                                if(journeyType == "SUSPEND"){
                                    viewModel.txnLoading.setValue(true)
                                }else{
                                    viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                                    viewModel.statusMsg = verifyTxnResponseObj?.statusMsg ?: ""
                                    viewModel.statusDes = verifyTxnResponseObj?.statusDes ?: ""
                                    viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DRUM
                                    viewModel.navigationTarget = verifyTxnResponseObj?.body?.currentBlock
                                    when (verifyTxnResponseObj?.body?.currentBlock) {
                                        "KYC" -> {
                                            viewModel.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                                            viewModel.ctaText = sharedActivityContext.getString(R.string.cta_complete_kyc)
                                        }
                                        "ITR" -> {
                                            viewModel.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                                            viewModel.ctaText = sharedActivityContext.getString(R.string.cta_continue_provide_itr)
                                        }
                                        else -> {
                                            viewModel.requestTag = null
                                            viewModel.ctaText = "Explore dashboard"
                                        }
                                    }
                                    viewModel.dialogLiveData.value = true

                                }
                                // Here loading is cleared after dialogLiveData, and also for
                                // "SUSPEND" journeys.
                                viewModel.loadingLiveData.value = false
                            }
                        }
                    }
                    1005 -> {
                        // Only the pending screen types verify again, every 5 seconds until 30
                        // seconds have passed. Any other screen type gets the acknowledgement.
                        if ((verifyTxnResponseObj?.body?.acknowledgementScreenType == "BS_PENDING" || verifyTxnResponseObj?.body?.acknowledgementScreenType == "ITR_PENDING") && (viewModel.lastActionTime + 30000) >= System.currentTimeMillis()) {
                            // Example: ITR_PENDING with lastActionTime at 0 and a response at
                            // 20,000 passes (30,000 ≥ 20,000) and polls again. The same screen
                            // type at 31,000 falls to the neutral acknowledgement. Any other
                            // screen type goes there at once, whatever the time.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    ItrViewModel.invokeCallVerifyTxn(viewModel,journeyType)
                                }, 5000
                            )
                        } else {
                            // Unlike the 200 path, this fallback records statusCode and uses the
                            // neutral screen and animation instead of the success ones.
                            try {
                                DocumentCopier.clearCopiedFiles(viewModel.application)
                            } catch (exception: Exception) {
                                // a failure to clear the copied files is ignored
                            }
                            AppLogger.logDebug(message = "move to ack and start next journey")
                            if(journeyType == "SUSPEND"){
                                viewModel.txnLoading.setValue(true)
                            }else{
                                viewModel.statusCode = verifyTxnResponseObj?.statusCode!!
                                viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                                viewModel.statusMsg = verifyTxnResponseObj.statusMsg ?: ""
                                viewModel.statusDes = verifyTxnResponseObj.statusDes ?: ""
                                viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC
                                viewModel.navigationTarget = verifyTxnResponseObj.body?.currentBlock
                                when (verifyTxnResponseObj.body?.currentBlock) {
                                    "KYC" -> {
                                        viewModel.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_complete_kyc)
                                    }
                                    "ITR" -> {
                                        viewModel.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_continue_provide_itr)
                                    }
                                    else -> {
                                        viewModel.requestTag = null
                                        viewModel.ctaText = "Explore dashboard"
                                    }
                                }
                                viewModel.dialogLiveData.value = true
                            }
                            // Loading is cleared whether or not the journey is "SUSPEND".
                            viewModel.loadingLiveData.value = false
                        }
                    }
                    // This and the other fixed failure codes below never poll and ignore
                    // journeyType. 1004 leaves navigationTarget and requestTag at their previous
                    // values and sets dialogLiveData to false.
                    1004 -> {
                        viewModel.statusCode = verifyTxnResponseObj?.statusCode!!
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DOC
                        viewModel.statusMsg = verifyTxnResponseObj.statusMsg ?: ""
                        viewModel.statusDes = verifyTxnResponseObj.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.dialogLiveData.value = false
                        viewModel.loadingLiveData.value = false
                    }
                    1006 -> {
                        // navigationTarget is set to "SUSPEND" here, while 1004 and 1008 leave it
                        // as it was, even though all three show the same failure screen.
                        viewModel.navigationTarget = "SUSPEND"
                        viewModel.statusCode = verifyTxnResponseObj?.statusCode!!
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DOC
                        viewModel.statusMsg = verifyTxnResponseObj.statusMsg ?: ""
                        viewModel.statusDes = verifyTxnResponseObj.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.dialogLiveData.value = false
                        viewModel.loadingLiveData.value = false
                    }
                    2013 -> {
                        viewModel.statusCode = verifyTxnResponseObj?.statusCode!!
                        // 2013 is the only fixed code that gets a neutral screen with a
                        // bank-statement CTA and the do-it-later requestTag. navigationTarget is
                        // left unchanged.
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC
                        viewModel.statusMsg = verifyTxnResponseObj.statusMsg ?: ""
                        viewModel.statusDes = verifyTxnResponseObj.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_provide_bank_statement)
                        viewModel.requestTag = sharedActivityContext.getString(R.string.cta_do_it_later)
                        viewModel.dialogLiveData.value = false
                        viewModel.loadingLiveData.value = false
                    }
                    1007 -> { // move to ack and any action on dashboard
                        // The fixed "BRE_REJECT" target and the literal dashboard CTA replace the
                        // retry offer used by the other failure codes.
                        viewModel.navigationTarget = "BRE_REJECT"
                        viewModel.statusCode = verifyTxnResponseObj?.statusCode!!
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DOC
                        viewModel.statusMsg = verifyTxnResponseObj.statusMsg ?: ""
                        viewModel.statusDes = verifyTxnResponseObj.statusDes ?: ""
                        viewModel.ctaText = "Explore dashboard"
                        viewModel.dialogLiveData.value = false
                        viewModel.loadingLiveData.value = false
                        AppLogger.logDebug(message = "move to ack screen and any action on dashboard")
                    }
                    1008 -> {
                        AppLogger.logDebug(message = "move to ack screen and retry")
                        viewModel.statusCode = verifyTxnResponseObj?.statusCode!!
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DOC
                        viewModel.statusMsg = verifyTxnResponseObj.statusMsg ?: ""
                        viewModel.statusDes = verifyTxnResponseObj.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        viewModel.dialogLiveData.value = false
                        viewModel.loadingLiveData.value = false
                    }
                    else -> {
                        // A null statusCode is stored as 0 so the range checks below have a number
                        // to test.
                        viewModel.statusCode = verifyTxnResponseObj?.statusCode ?: 0
                        // Codes inside clientErrorRange get the neutral screen and animation; all
                        // other unmatched codes get the failure variants.
                        viewModel.screenType = if (viewModel.statusCode in ResponseCodeRanges.clientErrorRange) AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL else AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.statusMsg = verifyTxnResponseObj?.statusMsg ?: ""
                        viewModel.statusDes = verifyTxnResponseObj?.statusDes ?: ""
                        viewModel.errorType = if (viewModel.statusCode in ResponseCodeRanges.clientErrorRange) AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT else AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                        // Example: a code in serverErrorRange shows the failure screen but still
                        // routes to "GO_TO_DASHBOARD" with the okay CTA. A code in neither range,
                        // such as the 0 above if neither range contains it, offers retry and
                        // leaves navigationTarget as it was.
                        if (viewModel.statusCode in ResponseCodeRanges.serverErrorRange || viewModel.statusCode in ResponseCodeRanges.clientErrorRange) {
                            viewModel.navigationTarget = "GO_TO_DASHBOARD"
                            viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        } else {
                            viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                        }
                        // Unlike the fixed failure codes, this fallback sets dialogLiveData to
                        // true.
                        viewModel.dialogLiveData.value = true
                        viewModel.loadingLiveData.value = false
                    }
                }

            }

            is ApiResult.ErrorResult -> {
                // Gateway timeout (504), client timeout (408) and 9999 take the dashboard branch
                // below. Every other error code takes this retry branch, which leaves
                // navigationTarget unchanged.
                if (response.statusCode != HttpURLConnection.HTTP_GATEWAY_TIMEOUT && response.statusCode != HttpURLConnection.HTTP_CLIENT_TIMEOUT && response.statusCode != 9999) {
                    viewModel.statusCode = response.statusCode
                    viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    // Both error branches require statusMsg to be non-null; the !! throws
                    // otherwise. statusDes is copied as it is.
                    viewModel.statusMsg = response.statusMsg!!
                    viewModel.statusDes = response.statusDes
                    viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                    viewModel.dialogLiveData.value = false
                    viewModel.loadingLiveData.value = false
                } else {
                    // In this branch the loading flag is cleared before the status fields are
                    // written, so a loading observer runs while they still hold their previous
                    // values.
                    viewModel.navigationTarget = "GO_TO_DASHBOARD"
                    viewModel.loadingLiveData.value = false

                    viewModel.statusCode = response.statusCode
                    viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    viewModel.statusMsg = response.statusMsg!!
                    viewModel.errorType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.statusDes = response.statusDes
                    viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                    viewModel.dialogLiveData.value = false
                }

            }
        }

    }
}
