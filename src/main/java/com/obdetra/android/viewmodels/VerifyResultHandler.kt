/*
 * Turns each verify-txn result into the state that an acknowledgement screen reads from
 * BankStatementViewModel. A flow hands each value to emit, which casts it and passes it to
 * handleVerifyResult. That method branches first on success versus error, then on the response
 * status code, and then on acknowledgementScreenType, the journey string and the body's
 * currentBlock. Terminal branches write title, detail, screen type, animation and CTA labels
 * through the view model's setters and set its action-loaded flag to false. Two waiting branches
 * instead post a delayed verify-txn call on the main looper, bounded by the view model's
 * last-updated time.
 */
package com.obdetra.android.viewmodels

import android.os.Handler
import android.os.Looper
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import app.context.AppContextHolder
import app.util.AppLogger
import app.util.DocumentCopier
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects verify-txn results and turns each status code into acknowledgement-screen state on the
 * view model. Every terminal branch ends by setting hasActionLoaded to false. Only the BRE_SUCCESS
 * wait and the BS_PENDING wait leave it untouched.
 */
class VerifyResultHandler(
    private val viewModel: BankStatementViewModel,
    private val journey: String
) : FlowCollector<Any?> {

    /**
     * The cast is unchecked: at runtime only the ApiResult class is tested, not its type
     * arguments. Any other type, or null, makes the cast throw before any view-model state is
     * touched.
     */
    override suspend fun emit(value: Any?) {
        val apiResult = value as ApiResult<BaseResponseNew<VerifyTxnResponse>>
        handleVerifyResult(apiResult)
    }

    /**
     *  Calls the verify-txn API again for [journey]. Posted 5000 ms later while the
     *  BRE result is not ready and less than 56 seconds have passed.
     */
    private fun retryVerifyTxnAfterDelay(model: BankStatementViewModel, journey: String) {
        // Runs from the main looper's message queue, not from the coroutine that collected the
        // earlier result, so it keeps no link to that collector.
        model.callVerifyTxn(journey)
    }

    /**
     *  Calls the verify-txn API again for [journey]. Posted 5000 ms later while the
     *  statement is still pending and less than 30 seconds have passed.
     */
    private fun retryPendingVerifyTxn(model: BankStatementViewModel, journey: String) {
        model.callVerifyTxn(journey)
    }

    /**
     * Public entry point, also reachable without going through emit. Only SuccessResult and
     * ErrorResult are handled. For a success result, a null data payload fails every status-code
     * comparison below and falls through to the last else, which records 0 as the selected index.
     */
    suspend fun handleVerifyResult(result: ApiResult<BaseResponseNew<VerifyTxnResponse>>) {
        when (result) {
            is ApiResult.SuccessResult -> {
                val successResult = result
                val response = successResult.data
                // Status 200 leads to one of three cases: an immediate success acknowledgement, a
                // timed wait, or a success acknowledgement after the wait window has ended.
                if (response?.statusCode == 200) {
                    val responseBody = response.body
                    // Matching BRE_SUCCESS here also proves responseBody is non-null. That is why
                    // the non-null casts of response.body further down in this branch cannot fail
                    // on null.
                    if (responseBody?.acknowledgementScreenType == "BRE_SUCCESS") {
                        AppLogger.logDebug(message = "move to ack and start next journey")
                        try {
                            // Any exception from clearing the copied-document cache is swallowed,
                            // so a cache failure never stops the acknowledgement state from being
                            // set.
                            DocumentCopier.clearCache(viewModel.getApplication())
                        } catch (_: Exception) {
                        }
                        // The SUSPEND journey sends only the suspend event and the upload-status
                        // flag. It sets none of the screen fields and leaves the verify-txn state
                        // unchanged.
                        if (journey == "SUSPEND") {
                            viewModel.sendSuspendEvent()
                            viewModel.getUploadStatus().setValue(true)
                        } else {
                            viewModel.sendStatementEvent(journey)
                            viewModel.setScreenType(ScreenType.SCREEN_SUCCESS)
                            // A missing status message or description becomes an empty string
                            // rather than null.
                            viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                            viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                            viewModel.setAnimationType(AnimationType.FIBO_SUCCESS_DRUM)
                            // The body's currentBlock is stored through setErrorMessage and also
                            // chooses the CTA pair below.
                            viewModel.setErrorMessage(
                                (response.body as VerifyTxnResponse).currentBlock
                            )
                            // KYC and ITR each get a primary CTA plus a "do it later" label passed
                            // to setSourceId. Any other block gets one "okay" CTA.
                            if ((response.body as VerifyTxnResponse).currentBlock == "KYC") {
                                viewModel.setCtaText(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_complete_kyc)
                                )
                                viewModel.setSourceId(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_do_it_later)
                                )
                            } else if ((response.body as VerifyTxnResponse).currentBlock == "ITR") {
                                viewModel.setCtaText(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_continue_provide_itr)
                                )
                                viewModel.setSourceId(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_do_it_later)
                                )
                            } else {
                                viewModel.setCtaText(
                                    AppContextHolder.getContext()
                                        .getString(R.string.okay_got_it_exclamation)
                                )
                                // Clearing the source id matters because the view model keeps
                                // field values between results. Without this, a second label set
                                // by an earlier KYC, ITR or 1015 result would still be there.
                                viewModel.setSourceId(null)
                            }
                            // True marks a completed verification, so the success screen can be
                            // shown.
                            viewModel.getVerifyTxnState().setValue(true)
                        }
                        // Runs for both the SUSPEND and the non-SUSPEND path.
                        viewModel.getHasActionLoaded().setValue(false)
                    } else if (journey != "EDIT_PROFILE" && viewModel.getLastUpdatedTime() + 56000 >= System.currentTimeMillis()) {
                        // Waiting branch for a 200 without BRE_SUCCESS. EDIT_PROFILE never waits
                        // here. Example: with last update at T, a result at T+50000 gives T+56000
                        // >= T+50000, so a retry is posted for T+55000. A result at T+57000 fails
                        // the test and falls to the else below. No handle to the posted callback
                        // is kept, so this class cannot cancel it.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { retryVerifyTxnAfterDelay(viewModel, journey) },
                            5000
                        )
                    } else {
                        // Reached when the 56 s window has passed or the journey is EDIT_PROFILE.
                        // It still shows the success screen without BRE_SUCCESS, but the CTA for
                        // an unlisted block differs from the BRE_SUCCESS path.
                        try {
                            DocumentCopier.clearCache(viewModel.getApplication())
                        } catch (_: Exception) {
                        }
                        AppLogger.logDebug(message = "move to ack and start next journey")
                        if (journey == "SUSPEND") {
                            viewModel.sendSuspendEvent()
                            viewModel.getUploadStatus().setValue(true)
                        } else {
                            viewModel.sendStatementEvent(journey)
                            viewModel.setScreenType(ScreenType.SCREEN_SUCCESS)
                            viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                            viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                            // The nullable cast is needed here: a 200 whose body is null can reach
                            // this branch once the window expires. currentBlock then reads as null
                            // and the plain CTA below is chosen.
                            viewModel.setErrorMessage((response.body as VerifyTxnResponse?)?.currentBlock)
                            viewModel.setAnimationType(AnimationType.FIBO_SUCCESS_DRUM)
                            if ((response.body as VerifyTxnResponse?)?.currentBlock == "KYC") {
                                viewModel.setCtaText(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_complete_kyc)
                                )
                                viewModel.setSourceId(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_do_it_later)
                                )
                            } else if ((response.body as VerifyTxnResponse?)?.currentBlock == "ITR") {
                                viewModel.setCtaText(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_continue_provide_itr)
                                )
                                viewModel.setSourceId(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_do_it_later)
                                )
                            } else {
                                // Only EDIT_PROFILE gets the "okay" string resource. Every other
                                // journey gets the literal "Explore dashboard" label.
                                if (journey == "EDIT_PROFILE") {
                                    viewModel.setCtaText(
                                        AppContextHolder.getContext()
                                            .getString(R.string.okay_got_it_exclamation)
                                    )
                                } else {
                                    viewModel.setCtaText("Explore dashboard")
                                }
                                viewModel.setSourceId(null)
                            }
                            viewModel.getVerifyTxnState().setValue(true)
                        }
                        viewModel.getHasActionLoaded().setValue(false)
                    }
                } else if (response?.statusCode == 1005) {
                    // The window test reads the current time when each result arrives. A retry
                    // posted just before the 30 s mark therefore fires up to about 35 s after the
                    // last update.
                    val responseBody = response.body
                    // Only BS_PENDING waits; a 1005 with any other screen type gets the acknowledgement.
                    // The pending statement is polled only for 30 s after the last update,
                    // every 5 s. After that a neutral screen is shown instead of a success
                    // screen.
                    if (responseBody?.acknowledgementScreenType == "BS_PENDING" && journey != "EDIT_PROFILE" && viewModel.getLastUpdatedTime() + 30000 >= System.currentTimeMillis()) {
                        // Same polling setup as the 200 wait: one delayed call per result, posted
                        // on the main looper and not cancellable from here.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { retryPendingVerifyTxn(viewModel, journey) },
                            5000
                        )
                    } else {
                        // Fallback for 1005. It mirrors the 200 timeout branch, with the same
                        // cache clear, SUSPEND handling and CTA rules.
                        try {
                            DocumentCopier.clearCache(viewModel.getApplication())
                        } catch (_: Exception) {
                        }
                        AppLogger.logDebug(message = "move to ack and start next journey")
                        if (journey == "SUSPEND") {
                            viewModel.sendSuspendEvent()
                            viewModel.getUploadStatus().setValue(true)
                        } else {
                            viewModel.sendStatementEvent(journey)
                            // Unlike the 200 branches, it uses a neutral screen with the neutral
                            // document animation.
                            viewModel.setScreenType(ScreenType.SCREEN_NEUTRAL)
                            viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                            viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                            viewModel.setAnimationType(AnimationType.FIBO_NEUTRAL_DOC)
                            // The cast is non-null here, so this branch expects response.body to
                            // be present.
                            viewModel.setErrorMessage(
                                (response.body as VerifyTxnResponse).currentBlock
                            )
                            if ((response.body as VerifyTxnResponse).currentBlock == "KYC") {
                                viewModel.setCtaText(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_complete_kyc)
                                )
                                viewModel.setSourceId(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_do_it_later)
                                )
                            } else if ((response.body as VerifyTxnResponse).currentBlock == "ITR") {
                                viewModel.setCtaText(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_continue_provide_itr)
                                )
                                viewModel.setSourceId(
                                    AppContextHolder.getContext()
                                        .getString(R.string.cta_do_it_later)
                                )
                            } else {
                                if (journey == "EDIT_PROFILE") {
                                    viewModel.setCtaText(
                                        AppContextHolder.getContext()
                                            .getString(R.string.okay_got_it_exclamation)
                                    )
                                } else {
                                    viewModel.setCtaText("Explore dashboard")
                                }
                                viewModel.setSourceId(null)
                            }
                            viewModel.getVerifyTxnState().setValue(true)
                        }
                        viewModel.getHasActionLoaded().setValue(false)
                    }
                } else if (response?.statusCode == 1004) {
                    // The branch test already required a non-null response, so the null fallback
                    // never applies and the selected index becomes 1004.
                    viewModel.setSelectedIndex(if (response != null) response.statusCode else 0)
                    // 1004 shows a failure screen whose CTA asks for a bank-statement upload.
                    // Verify-txn state is false, marking the verification as not passed.
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                    viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                    viewModel.setCtaText(AppContextHolder.getContext().getString(R.string.cta_fail_upload_bs))
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DOC)
                    viewModel.getVerifyTxnState().setValue(false)
                    viewModel.getHasActionLoaded().setValue(false)
                } else if (response?.statusCode == 1007) {
                    // The BRE_REJECT marker is set through setErrorMessage, and the CTA is the
                    // literal dashboard label rather than a string resource.
                    viewModel.setErrorMessage("BRE_REJECT")
                    viewModel.setSelectedIndex(if (response != null) response.statusCode else 0)
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                    viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DOC)
                    viewModel.setCtaText("Explore dashboard")
                    AppLogger.logDebug(message = "move to ack screen and any action on dashboard")
                    viewModel.getVerifyTxnState().setValue(false)
                    viewModel.getHasActionLoaded().setValue(false)
                } else if (response?.statusCode == 1006) {
                    // 1006 sets the SUSPEND marker but otherwise matches 1004, including the
                    // upload CTA. Here the action-loaded flag is cleared before the log line runs.
                    viewModel.setErrorMessage("SUSPEND")
                    viewModel.setSelectedIndex(if (response != null) response.statusCode else 0)
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                    viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                    viewModel.setCtaText(AppContextHolder.getContext().getString(R.string.cta_fail_upload_bs))
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DOC)
                    viewModel.getVerifyTxnState().setValue(false)
                    viewModel.getHasActionLoaded().setValue(false)
                    AppLogger.logDebug(message = "move to ack screen and suspend journey")
                } else if (response?.statusCode == 1008) {
                    // 1008 is a plain failure screen with a retry CTA. It sets no errorMessage
                    // marker.
                    AppLogger.logDebug(message = "move to ack screen and retry")
                    viewModel.setSelectedIndex(if (response != null) response.statusCode else 0)
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                    viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DOC)
                    viewModel.setCtaText(AppContextHolder.getContext().getString(R.string.cta_retry))
                    viewModel.getVerifyTxnState().setValue(false)
                    viewModel.getHasActionLoaded().setValue(false)
                } else if (response?.statusCode == 1015) {
                    // 1015 is the only failure code that sets a second label, "Continue with PDF
                    // file", next to the proceed CTA.
                    viewModel.setErrorMessage("FRAUD_LE_STATEMENT")
                    viewModel.setSelectedIndex(if (response != null) response.statusCode else 0)
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                    viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DOC)
                    viewModel.setCtaText(AppContextHolder.getContext().getString(R.string.cta_proceed))
                    viewModel.setSourceId("Continue with PDF file")
                    viewModel.getVerifyTxnState().setValue(false)
                    viewModel.getHasActionLoaded().setValue(false)
                } else if (response?.statusCode == 1014) {
                    // 1014 is the same as 1015 apart from the marker, and it does not set the
                    // second label.
                    viewModel.setErrorMessage("FRAUD_STATEMENT")
                    viewModel.setSelectedIndex(if (response != null) response.statusCode else 0)
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                    viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DOC)
                    viewModel.setCtaText(AppContextHolder.getContext().getString(R.string.cta_proceed))
                    viewModel.getVerifyTxnState().setValue(false)
                    viewModel.getHasActionLoaded().setValue(false)
                } else if (response?.statusCode == 1011 || response?.statusCode == 1010 || response?.statusCode == 1012 || response?.statusCode == 1009 || response?.statusCode == 1067) {
                    // Among the non-200 codes, only this group and the 1005 fallback send the
                    // statement event. Example: 1009 and 1067 still send it, even though they show
                    // success screens.
                    viewModel.sendStatementEvent(journey)
                    // Of the five codes in this group, only 1011 sets a marker (LIMIT_SUSPEND).
                    // The others leave errorMessage unchanged.
                    if (response.statusCode == 1011) {
                        viewModel.setErrorMessage("LIMIT_SUSPEND")
                    }
                    // response is smart-cast to non-null in this branch, so the status code is
                    // used directly.
                    viewModel.setSelectedIndex(response.statusCode)
                    // Mapping for this group: 1009 gives success with the default animation, 1010
                    // and 1011 give failure with the document animation, 1012 gives neutral, and
                    // 1067 gives success with the prime-plus animation. The guard admits only
                    // these five codes, so the trailing else is never reached.
                    viewModel.setScreenType(
                        if (response.statusCode == 1009) ScreenType.SCREEN_SUCCESS else if (response.statusCode == 1010 || response.statusCode == 1011) ScreenType.SCREEN_FAILURE else if (response.statusCode == 1012) ScreenType.SCREEN_NEUTRAL else if (response.statusCode == 1067) ScreenType.SCREEN_SUCCESS else ScreenType.SCREEN_FAILURE
                    )
                    viewModel.setAnimationType(
                        if (response.statusCode == 1009) AnimationType.FIBO_SUCCESS_DEFAULT else if (response.statusCode == 1010 || response.statusCode == 1011) AnimationType.FIBO_ERROR_DOC else if (response.statusCode == 1012) AnimationType.FIBO_NEUTRAL_DOC else if (response.statusCode == 1067) AnimationType.FIBO_PRIME_PLUS else AnimationType.FIBO_ERROR_DOC
                    )
                    viewModel.setTitle(if (response.statusMsg != null) response.statusMsg else "")
                    viewModel.setDetailText(if (response.statusDes != null) response.statusDes else "")
                    // Only 1011 gets the submit-bank-statement CTA. 1009, 1010, 1012 and 1067 (via
                    // else) all get the ok-got-it string.
                    viewModel.setCtaText(
                        when (response.statusCode) {
                            1009 -> AppContextHolder.getContext()
                                .getString(R.string.cta_ok_got_it)

                            1011 -> AppContextHolder.getContext()
                                .getString(R.string.cta_submit_bank_statement)

                            1012 -> AppContextHolder.getContext()
                                .getString(R.string.cta_ok_got_it)

                            1010 -> AppContextHolder.getContext()
                                .getString(R.string.cta_ok_got_it)

                            else -> AppContextHolder.getContext()
                                .getString(R.string.cta_ok_got_it)
                        }
                    )
                    // False for every code in the group, including the success-screen codes 1009
                    // and 1067.
                    viewModel.getVerifyTxnState().setValue(false)
                    viewModel.getHasActionLoaded().setValue(false)
                } else {
                    // Catch-all for any other status code. A null response records 0.
                    viewModel.setSelectedIndex(if (response != null) response.statusCode else 0)
                    // The range checks read the index back from the view model, so
                    // setSelectedIndex must run first. A code in the client-error range gives a
                    // neutral screen with the neutral animation; any other code gives a failure
                    // screen.
                    viewModel.setScreenType(
                        if (ResponseCodeRanges.getClientErrorRange()
                                .contains(viewModel.getSelectedIndex())
                        ) ScreenType.SCREEN_NEUTRAL else ScreenType.SCREEN_FAILURE
                    )
                    viewModel.setTitle(response?.statusMsg ?: "")
                    viewModel.setDetailText(response?.statusDes ?: "")
                    viewModel.setAnimationType(if (ResponseCodeRanges.getClientErrorRange()
                            .contains(viewModel.getSelectedIndex())
                    ) AnimationType.FIBO_NEUTRAL_DEFAULT else AnimationType.FIBO_ERROR_DEFAULT)
                    // A code in either the server-error or the client-error range gets
                    // GO_TO_DASHBOARD and the "okay" CTA. A code in neither range gets a retry
                    // CTA.
                    if (ResponseCodeRanges.getServerErrorRange()
                            .contains(viewModel.getSelectedIndex()) || ResponseCodeRanges.getClientErrorRange()
                            .contains(viewModel.getSelectedIndex())
                    ) {
                        viewModel.setErrorMessage("GO_TO_DASHBOARD")
                        viewModel.setCtaText(
                            AppContextHolder.getContext()
                                .getString(R.string.okay_got_it_exclamation)
                        )
                    } else {
                        viewModel.setCtaText(AppContextHolder.getContext().getString(R.string.cta_retry))
                    }
                    // Unlike the coded failure branches, this catch-all sets verify-txn state to
                    // true.
                    viewModel.getVerifyTxnState().setValue(true)
                    viewModel.getHasActionLoaded().setValue(false)
                }
            }

            is ApiResult.ErrorResult -> {
                // Transport errors 504, 408 and 9999 get the GO_TO_DASHBOARD marker with an "okay"
                // CTA and verify-txn state false. Here the action-loaded flag is cleared first,
                // before the fields below are written.
                if (result.code == 504 || result.code == 408 || result.code == 9999) {
                    viewModel.setErrorMessage("GO_TO_DASHBOARD")
                    viewModel.getHasActionLoaded().setValue(false)
                    viewModel.setSelectedIndex(result.code)
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    // The !! requires the error message to be non-null. If it is null, this line
                    // throws and the remaining fields are not written.
                    viewModel.setTitle(result.message!!)
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DEFAULT)
                    viewModel.setDetailText(result.description)
                    viewModel.setCtaText(
                        AppContextHolder.getContext().getString(R.string.okay_got_it_exclamation)
                    )
                    viewModel.getVerifyTxnState().setValue(false)
                } else {
                    // Every other error code gets a retry CTA and verify-txn state true. The
                    // action-loaded flag is cleared last, after all fields are set.
                    viewModel.setSelectedIndex(result.code)
                    viewModel.setScreenType(ScreenType.SCREEN_FAILURE)
                    viewModel.setAnimationType(AnimationType.FIBO_ERROR_DEFAULT)
                    viewModel.setTitle(result.message!!)
                    viewModel.setDetailText(result.description)
                    viewModel.setCtaText(AppContextHolder.getContext().getString(R.string.cta_retry))
                    viewModel.getVerifyTxnState().setValue(true)
                    viewModel.getHasActionLoaded().setValue(false)
                }
            }
        }
    }
}
