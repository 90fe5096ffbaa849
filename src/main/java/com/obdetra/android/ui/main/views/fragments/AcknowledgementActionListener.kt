/*
 * Handles the acknowledgement dialog's buttons for the self-employment screen. Every call to
 * onAction first clears the view model's acknowledgementEvent. It then branches on the action, the
 * view model's responseCode and, for some codes, its documentType. Each branch dismisses the
 * dialog if it is visible, then starts JourneyActivity through launchJourney, opens
 * WebViewActivity, exits the flow, retries, or hands off to the view model. The response codes are
 * tested in a fixed order and the first match wins.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import callbacks.AcknowledgementCallback
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import app.ack.AcknowledgementFragment.CtaEvent
import app.di.PrefManager
import com.obdetra.android.utility.EventTracker
import app.util.ResponseCodeRanges

/**
 * CTA action listener for the acknowledgement dialog.
 * Routes each dialog action by the current response code and document type.
 */
class AcknowledgementActionListener internal constructor(
    private val fragment: SelfEmploymentFragment
) : AcknowledgementCallback {

    override fun onAction(action: CtaEvent, data: Any?) {
        val viewModel = SelfEmploymentFragment.getViewModelOf(fragment)
        // Posted before the when, so the event is cleared even for actions that fall to the final
        // else and do nothing else.
        viewModel.acknowledgementEvent.postValue(null)
        when (action) {
            CtaEvent.CTA_CONTINUE_CLICK -> {
                // Code 2001 only dismisses the dialog, keeping the user on this screen; the return
                // skips every later check.
                if (viewModel.responseCode == 2001) {
                    val alertDialog = fragment.acknowledgementDialog
                    if (alertDialog.isVisible) alertDialog.dismiss()
                    return
                } else if (viewModel.responseCode == 200 || viewModel.responseCode == 2002) {
                    val alertDialog = fragment.acknowledgementDialog
                    if (alertDialog.isVisible) alertDialog.dismiss()
                    // The cast to String? sends a null documentType to the else branch. A value
                    // that is not a String would throw ClassCastException here.
                    when (viewModel.documentType.value as String?) {
                        "BS" -> {
                            launchJourney("COMPLETE_BANK_STATEMENT")
                        }
                        "ITR" -> {
                            launchJourney("COMPLETE_ITR")
                        }
                        "BS_ITR" -> {
                            // "BS_ITR" shares the bank statement journey with "BS" rather than
                            // using the ITR one.
                            launchJourney("COMPLETE_BANK_STATEMENT")
                        }
                        "KYC" -> {
                            launchJourney("COMPLETE_YOUR_KYC")
                        }
                        else -> {
                            // Any other document type, including null, ends the flow.
                            fragment.exitFlow(true)
                        }
                    }
                } else if (viewModel.responseCode == 2003 || viewModel.responseCode == 2058) {
                    // Codes 2003 and 2058 log the same event that CLOSE_CLICK logs for them, then
                    // start the KYC journey whatever the document type is.
                    EventTracker.logEvent(fragment.getString(R.string.event_surrogate_popup_happy_with_limit))
                    val alertDialog = fragment.acknowledgementDialog
                    if (alertDialog.isVisible) alertDialog.dismiss()
                    launchJourney("COMPLETE_YOUR_KYC")
                } else if (viewModel.responseCode == 1001
                    || viewModel.responseCode == 1002
                    || viewModel.responseCode == 1004
                    || viewModel.responseCode == 2064
                    || viewModel.responseCode in ResponseCodeRanges.serverErrorRange
                ) {
                    // A code in serverErrorRange that equals a code tested earlier, such as 200,
                    // is handled by that earlier branch instead.
                    val alertDialog = fragment.acknowledgementDialog
                    if (alertDialog.isVisible) alertDialog.dismiss()
                    fragment.exitFlow(true)
                } else if (viewModel.responseCode == 2018) {
                    // Code 2018 leaves the dialog as it is and replaces the host activity with the
                    // web view.
                    val intent = Intent(fragment.context, WebViewActivity::class.java)
                    intent.putExtra("JOURNEY_TYPE", "ACCOUNT_READY_CIR")
                    intent.putExtra("activity_title", viewModel.webTitle)
                    intent.putExtra("ds", viewModel.ds)
                    // A null webUrl gives a null "web_url" extra. Otherwise every "<SSO_TOKEN>" is
                    // replaced by the stored "ssoatv" preference, or by an empty string when that
                    // preference is null.
                    val s = viewModel.webUrl
                    intent.putExtra(
                        "web_url",
                        s?.replace("<SSO_TOKEN>", PrefManager.getString("ssoatv").orEmpty())
                    )
                    // If the fragment has no activity, these safe calls silently skip the start,
                    // the transition and the finish.
                    fragment.activity?.startActivity(intent)
                    fragment.activity?.overridePendingTransition(0, 0)
                    fragment.activity?.finish()
                } else if (viewModel.responseCode == 1064) {
                    // Code 1064 leaves the dialog open and passes the handling to the view model.
                    viewModel.onCode1064()
                } else {
                    val alertDialog = fragment.acknowledgementDialog
                    if (alertDialog.isVisible) alertDialog.dismiss()
                    // The check is case-sensitive, and a null responseAction means no retry. With
                    // no retry, the dialog is dismissed and nothing else happens. A null
                    // documentType is passed on as the text "null".
                    if (viewModel.responseAction?.contains("retry") == true) {
                        viewModel.retry(
                            viewModel.retryRequest,
                            viewModel.documentType.value.toString()
                        )
                    }
                }
            }
            CtaEvent.CLOSE_CLICK -> {
                // This logs for "BS" and "BS_ITR" whatever the response code is. So a "BS"
                // document with code 2003 logs both events.
                when (viewModel.documentType.value as String?) {
                    "BS", "BS_ITR" -> {
                        EventTracker.logEvent(fragment.getString(R.string.event_preapproved_popup_crossed))
                    }
                    else -> Unit
                }
                if (viewModel.responseCode == 2003 || viewModel.responseCode == 2058) {
                    EventTracker.logEvent(fragment.getString(R.string.event_surrogate_popup_happy_with_limit))
                }
                val alertDialog = fragment.acknowledgementDialog
                if (alertDialog.isVisible) alertDialog.dismiss()
                // Closing always ends the flow, whatever the code or document type.
                fragment.exitFlow(true)
            }
            CtaEvent.CTA_LATER_CLICK -> {
                val alertDialog = fragment.acknowledgementDialog
                if (alertDialog.isVisible) alertDialog.dismiss()
                if (viewModel.responseCode == 2003 || viewModel.responseCode == 2058) {
                    EventTracker.logEvent(fragment.getString(R.string.event_surrogate_popup_inclimit))
                    // Here the journey and the welcome screen differ: LIMIT_ENHANCE_BS opens on
                    // COMPLETE_BANK_STATEMENT.
                    launchJourney("LIMIT_ENHANCE_BS", "COMPLETE_BANK_STATEMENT")
                } else {
                    fragment.exitFlow(true)
                }
            }
            else -> Unit
        }
    }

    // Starts JourneyActivity with the given journey and welcome screen, then closes the current activity.
    private fun launchJourney(journeyId: String, welcomeScreen: String = journeyId) {
        // The welcome screen defaults to the journey ID. For example,
        // launchJourney("COMPLETE_ITR") puts COMPLETE_ITR in both extras.
        val extras = Bundle().apply {
            putString("JOURNEY_TYPE", journeyId)
            putString("WELCOME_SCREEN", welcomeScreen)
        }
        val intent = Intent(
            fragment.requireActivity(),
            JourneyActivity::class.java
        ).putExtras(extras)
        // requireActivity throws IllegalStateException if the fragment is detached. The new
        // activity is started before the current one is finished.
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }
}
