/*
 * Turns a tap on an acknowledgement dialog into navigation for the given AutoDebitFragment, based
 * on the status code and journey key held by its view model. A 200 status in the checkout consent
 * journey dismisses the dialog, reports success under the "status" result key and goes back. A 200
 * status in any other journey restarts on the dashboard. Codes 1050 and 1054 on continue move to
 * the bank details KYC step, and other outcomes just dismiss and go back.
 */
package com.obdetra.android.ui.main.views.fragments

import app.ack.AcknowledgementFragment
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import listeners.AcknowledgementActionListener
import app.util.AppLogger
import app.util.VerificationStep
import app.util.replaceFragment

/**
 * Holds the fragment only to read its view model, arguments and dialog and to navigate from it.
 */
class AutoDebitActionListener internal constructor(private val fragment: AutoDebitFragment) : AcknowledgementActionListener {
    override fun onAction(action: AcknowledgementFragment.CtaEvent, journey: Any?) {
        when (action) {
            AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                // A close tap on a 200 status is handled exactly like the continue branch for 200
                // below.
                if (fragment.viewModel.statusCode == 200) {
                    if (fragment.viewModel.journeyKey == "CHECKOUT_CONSENT_LETTER") {
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        AppLogger.logDebug("CONSENT", "AutodebitFragment - setFragmentResult")
                        // The result is posted before going back, so whoever listens on "status"
                        // gets consentStatusSuccess = true even when isConsentRejected keeps the
                        // screen open.
                        fragment.setFragmentResult("status", bundleOf("consentStatusSuccess" to true))
                        // When consent was rejected the dialog is dismissed but the fragment stays
                        // in place.
                        if (!fragment.isConsentRejected) {
                            fragment.activity?.onBackPressed()
                            AppLogger.logDebug("CONSENT", "AutodebitFragment - onBackPressed")
                        }
                    } else {
                        // Opens the dashboard with the transition animation suppressed (0, 0) and
                        // finishes the current activity so back does not return here.
                        fragment.startActivity(Intent(fragment.context, DashboardActivity::class.java))
                        fragment.activity?.overridePendingTransition(0, 0)
                        fragment.activity?.finish()
                    }
                } else {
                    // Non-200 status: no result is posted, so the caller sees no success flag.
                    fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                    if (!fragment.isConsentRejected)
                        fragment.activity?.onBackPressed()
                }
            }
            // Later always leaves for the dashboard, whatever the status code or journey.
            AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                fragment.startActivity(Intent(fragment.context, DashboardActivity::class.java))
                fragment.activity?.overridePendingTransition(0, 0)
                fragment.activity?.finish()
            }
            AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                when (fragment.viewModel.statusCode) {
                    200 -> {
                        if (fragment.viewModel.journeyKey == "CHECKOUT_CONSENT_LETTER") {
                            fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                            AppLogger.logDebug("CONSENT", "AutodebitFragment - setFragmentResult")
                            fragment.setFragmentResult("status", bundleOf("consentStatusSuccess" to true))
                            if (!fragment.isConsentRejected) {
                                fragment.activity?.onBackPressed()
                                AppLogger.logDebug("CONSENT", "AutodebitFragment - onBackPressed")
                            }
                        } else {
                            fragment.startActivity(Intent(fragment.context, DashboardActivity::class.java))
                            fragment.activity?.overridePendingTransition(0, 0)
                            fragment.activity?.finish()
                        }
                    }
                    // The dialog is not dismissed here; the foreground frame is replaced instead,
                    // without back stack. If the "journey" argument is missing or the fragment is
                    // detached, the tap does nothing.
                    1050, 1054 -> {
                        fragment.arguments?.getString("journey")?.let { journey ->
                            fragment.activity?.let { activity ->
                                activity.replaceFragment(
                                    id = R.id.frame_lay_foreground,
                                    fragment = KycJourneyFragment.newInstance(journey, VerificationStep.BANK_DETAILS),
                                    addToBackStack = false,
                                    allowStateLoss = false
                                )
                            }
                        }
                    }
                    else -> {
                        fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                        if (!fragment.isConsentRejected)
                            fragment.activity?.onBackPressed()
                    }
                }
            }
            else -> {
                // Every remaining event type falls back to dismiss and, unless consent was
                // rejected, back navigation.
                fragment.dismissAcknowledgement(fragment.acknowledgementDialog)
                if (!fragment.isConsentRejected)
                    fragment.activity?.onBackPressed()
            }
        }
    }
}
