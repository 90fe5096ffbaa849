/*
 * Routes a click on the acknowledgement dialog's buttons, first by which button was pressed and
 * then by the code held in viewModel.retryCount. Depending on that code, the fragment exits,
 * replaces the screen, or resets view-model state and dismisses the dialog. Some codes also
 * trigger a captcha, a video-KYC retry or a penny drop call. Whatever branch runs,
 * viewModel.refreshJourney() is called once at the end.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment.CtaEvent
import listeners.AcknowledgementActionListener
import app.util.ResponseCodeRanges
import app.util.VerificationStep
import app.util.clearBackStack
import app.util.replaceFragment
import com.obdetra.android.R

/**
 * Handles the CTA clicks of the acknowledgement dialog shown by [KycJourneyFragment].
 *
 * The outcome depends on the clicked [CtaEvent] and on the response code held in
 * [KycJourneyViewModel.retryCount]: some codes leave the journey, others reset the
 * current step and dismiss the dialog. The journey is refreshed after every action.
 */
class AcknowledgementActionHandler(private val fragment: KycJourneyFragment) : AcknowledgementActionListener {

    /**
     * Dispatches the user action from the acknowledgement dialog to the appropriate
     * retry or exit behaviour based on [CtaEvent] and the current response code.
     *
     * @param action the CTA action that triggered this callback
     * @param data   optional additional data (unused)
     */
    override fun onAction(action: CtaEvent, data: Any?) {
        // Actions not listed here fall into the empty else branch, so for them only the final
        // refreshJourney() call has any effect.
        when (action) {
            CtaEvent.CLOSE_CLICK -> {
                when (fragment.viewModel.retryCount) {
                    // Branches are tested top to bottom and the first match wins, so these
                    // explicit codes are checked before the two ranges. A code inside either range
                    // exits even if it also appears in a later branch.
                    200, 2004, 1017, 1032, 398745 -> fragment.handleExit()
                    in ResponseCodeRanges.clientErrorRange -> fragment.handleExit()
                    in ResponseCodeRanges.serverErrorRange -> fragment.handleExit()
                    // On close these codes exit, while on continue several of them retry instead.
                    // For example, 1024 exits here but calls retryVideoKyc() under
                    // CTA_CONTINUE_CLICK, unless it falls in one of the ranges checked above.
                    1024, 1021, 1020, 1029, 1028, 1022, 1023 -> fragment.handleExit()
                    1019 -> {
                        // Code 1019 stays on the screen: it clears verified, empties the statement
                        // path and only dismisses the dialog.
                        fragment.viewModel.verified.postValue(null)
                        fragment.stepAdapter?.setStatementPath("")
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    2890 -> {
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        // The dialog is dismissed before refreshJourneyState(true), and
                        // refreshJourney() still runs after this when block.
                        fragment.refreshJourneyState(true)
                    }
                    else -> fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                }
            }

            CtaEvent.CTA_CONTINUE_CLICK -> {
                when (fragment.viewModel.retryCount) {
                    // Continue exits for fewer explicit codes than close does. 1032 and 398745 get
                    // their own navigation branches below, and the 10xx codes listed on the close
                    // branch get retry branches, except 1029 and 1028.
                    200, 2004, 1017 -> fragment.handleExit()
                    in ResponseCodeRanges.clientErrorRange -> fragment.handleExit()
                    in ResponseCodeRanges.serverErrorRange -> fragment.handleExit()
                    1029, 1028 -> fragment.handleExit()
                    398745 -> {
                        // Clearing the back stack before replacing the foreground frame leaves the
                        // new fragment without earlier entries to return to. If activity is null,
                        // both steps are skipped but the dialog is still dismissed.
                        fragment.activity?.let { clearBackStack(it) }
                        fragment.activity?.let {
                            replaceFragment(
                                it,
                                R.id.frame_lay_foreground,
                                AutoDebitFragment.newInstance("AUTO_DEBIT", false),
                                false,
                                allowStateLoss = false
                            )
                        }
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    // Like 398745, but verified is reset first and a new KycJourneyFragment is
                    // opened at PENNY_DROP_SELECT_DOC with isAutoDebits set.
                    1032 -> {
                        fragment.viewModel.verified.postValue(null)
                        fragment.activity?.let { clearBackStack(it) }
                        fragment.activity?.let {
                            replaceFragment(
                                it,
                                R.id.frame_lay_foreground,
                                KycJourneyFragment.newInstance("AUTO_DEBIT", VerificationStep.PENNY_DROP_SELECT_DOC, isAutoDebits = true),
                                false,
                                allowStateLoss = false
                            )
                        }
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    1019 -> {
                        fragment.viewModel.verified.postValue(null)
                        fragment.stepAdapter?.setStatementPath("")
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    1024 -> {
                        fragment.viewModel.retryVideoKyc()
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    1021 -> {
                        fragment.viewModel.verified.postValue(null)
                        // Both paths post fetchingKycStatus and dismiss the dialog. Only a
                        // non-empty selectedOptions list leads to the captcha request; an empty
                        // one is just replaced by a new empty list.
                        if (fragment.viewModel.selectedOptions.isEmpty()) {
                            fragment.viewModel.selectedOptions = ArrayList()
                            fragment.viewModel.fetchingKycStatus.postValue(true)
                            fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        } else {
                            fragment.viewModel.fetchingKycStatus.postValue(true)
                            fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                            // Posted through the root view, the captcha flag is set on the UI
                            // thread about 300 ms after the dismissal has been requested.
                            fragment.binding.root.postDelayed({ fragment.viewModel.captchaRequired.postValue(true) }, 300)
                        }
                    }
                    1023 -> {
                        fragment.viewModel.verified.postValue(null)
                        // Mirrors the 1021 branch, but tests and replaces shownOptions instead of
                        // selectedOptions.
                        if (fragment.viewModel.shownOptions.isEmpty()) {
                            fragment.viewModel.shownOptions = ArrayList()
                            fragment.viewModel.fetchingKycStatus.postValue(true)
                            fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        } else {
                            fragment.viewModel.fetchingKycStatus.postValue(true)
                            fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                            fragment.binding.root.postDelayed({ fragment.viewModel.captchaRequired.postValue(true) }, 300)
                        }
                    }
                    1020 -> {
                        fragment.viewModel.verified.postValue(null)
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        when {
                            // When pennyDropTypes holds one item, reloadPennyDropItem(0) runs.
                            // When it holds more, the list is cut back to its first item: with
                            // size 3, subList(1, 3).clear() removes indices 1 and 2. An empty list
                            // matches neither case.
                            fragment.viewModel.pennyDropTypes.size == 1 ->
                                fragment.reloadPennyDropItem(fragment.viewModel.pennyDropTypes.lastIndex)
                            fragment.viewModel.pennyDropTypes.size > 1 -> {
                                fragment.viewModel.pennyDropTypes.subList(1, fragment.viewModel.pennyDropTypes.size).clear()
                                fragment.stepAdapter?.refreshCallback()
                            }
                        }
                        fragment.stepAdapter?.notifyDataSetChanged()
                        // The penny drop service is called with the "journey" argument, which is
                        // null when the fragment has no arguments.
                        fragment.viewModel.callPennyDropService(fragment.arguments?.getString("journey"))
                    }
                    1022 -> {
                        fragment.viewModel.verified.postValue(null)
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        // Trims pennyDropTypes to its first item like 1020, but refreshCallback()
                        // runs for every list size and no item is reloaded.
                        if (fragment.viewModel.pennyDropTypes.size > 1) {
                            fragment.viewModel.pennyDropTypes.subList(1, fragment.viewModel.pennyDropTypes.size).clear()
                        }
                        fragment.stepAdapter?.refreshCallback()
                        fragment.stepAdapter?.notifyDataSetChanged()
                        fragment.viewModel.callPennyDropService(fragment.arguments?.getString("journey"))
                    }
                    2890 -> {
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        fragment.refreshJourneyState(true)
                    }
                    else -> fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                }
            }

            // Here the else branch exits, so any code not listed leaves the journey. Under the
            // other two actions, unlisted codes just dismiss the dialog.
            CtaEvent.CTA_LATER_CLICK -> {
                when (fragment.viewModel.retryCount) {
                    1019 -> {
                        fragment.viewModel.verified.postValue(null)
                        // The index passed is the last position in pennyDropTypes.
                        fragment.removeUploadPoiItem(fragment.viewModel.pennyDropTypes.size - 1)
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    1021 -> {
                        fragment.viewModel.verified.postValue(null)
                        // Unlike the continue branch, selectedOptions is always replaced and no
                        // captcha is requested.
                        fragment.viewModel.selectedOptions = ArrayList()
                        fragment.viewModel.fetchingKycStatus.postValue(true)
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    1020 -> {
                        fragment.viewModel.verified.postValue(null)
                        // The same last-index call is used for both 1020 and 1022.
                        fragment.updatePennyDropItem(fragment.viewModel.pennyDropTypes.size - 1)
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    1023 -> {
                        fragment.viewModel.verified.postValue(null)
                        fragment.viewModel.shownOptions = ArrayList()
                        fragment.viewModel.fetchingKycStatus.postValue(true)
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    1022 -> {
                        fragment.viewModel.verified.postValue(null)
                        fragment.updatePennyDropItem(fragment.viewModel.pennyDropTypes.size - 1)
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    }
                    else -> fragment.handleExit()
                }
            }

            else -> {}
        }
        // This refresh runs after every branch, including those that exit, navigate or only
        // dismiss.
        fragment.viewModel.refreshJourney()
    }
}
