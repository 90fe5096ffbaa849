/*
 * Handles the button events from the acknowledgement dialog shown over AddressFragment, and picks
 * the next screen from the view model's response code and selected type. Every call first clears
 * loadingState. Each branch then does one of these: closes the dialog and calls
 * navigateNext(true); starts JourneyActivity with JOURNEY_TYPE and WELCOME_SCREEN extras and
 * finishes the host activity; opens WebViewActivity; or stays put. The fragment supplies the view
 * model, the dialog and navigation, and this class keeps no state of its own.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import app.ack.AcknowledgementFragment.CtaEvent
import app.di.PrefManager
import app.util.AppInitializer
import app.util.ResponseCodeRanges
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity

/**
 * Holds only the fragment. Each branch reads the response code through the view model at click
 * time, so the code current when the button is pressed is the one acted on.
 */
class ActionClickListener(
    private val fragment: AddressFragment
) : AcknowledgementActionListener {
    /**
     * The data argument is never read. The outcome depends only on the event, the response code
     * and selectedType.
     */
    public override fun onAction(action: CtaEvent, data: Any?) {
        val viewModel = fragment.getViewModel()
        // Cleared before any branch runs, so loadingState is null even on paths that return early
        // or leave the screen.
        viewModel.loadingState.value = null
        when (action) {
            // Later logs analytics events, closes the dialog and always ends in
            // navigateNext(true), whatever the response code.
            CtaEvent.CTA_LATER_CLICK -> {
                val selectedType = viewModel.selectedType.value
                if (selectedType != null) {
                    // Only BS and BS_ITR log the pre-approved popup event. A null selectedType
                    // skips this check.
                    when (selectedType) {
                        "BS",
                        "BS_ITR" -> AppInitializer.trackEvent(fragment.getString(
                            R.string.event_preapproved_popup_crossed))
                    }
                }
                // This check is separate from the type check, so a BS type with code 2058 logs
                // both events.
                if (viewModel.getResponseCode() == 2003 || viewModel.getResponseCode() == 2058) {
                    AppInitializer.trackEvent(fragment.getString(
                            R.string.event_surrogate_popup_happy_with_limit))
                }
                // The isVisible guard comes before every dismiss in this method, so a dialog that
                // is already hidden is left alone.
                if (fragment.getAcknowledgementDialog().isVisible) {
                    fragment.getAcknowledgementDialog().dismiss()
                }
                fragment.navigateNext(true)
            }
            // Continue checks the response code in this order: 2001, then 200 or 2002, then 2003
            // or 2058, then all other codes.
            CtaEvent.CTA_CONTINUE_CLICK -> {
                // Code 2001 only closes the dialog and leaves the user on this screen.
                if (viewModel.getResponseCode() == 2001) {
                    if (fragment.getAcknowledgementDialog().isVisible) {
                        fragment.getAcknowledgementDialog().dismiss()
                    }
                    return
                } else if (viewModel.getResponseCode() == 200 || viewModel.getResponseCode() == 2002) {
                    if (fragment.getAcknowledgementDialog().isVisible) {
                        fragment.getAcknowledgementDialog().dismiss()
                    }
                    // ITR, KYC, BS and BS_ITR each start JourneyActivity with their own
                    // JOURNEY_TYPE and WELCOME_SCREEN values. Any other type, or a null type,
                    // falls through to navigateNext(true).
                    val selectedType = viewModel.selectedType.value
                    if (selectedType != null) {
                        when (selectedType) {
                            "ITR" -> {
                                val bundle = Bundle()
                                bundle.putString("JOURNEY_TYPE", "COMPLETE_ITR")
                                bundle.putString("WELCOME_SCREEN", "COMPLETE_ITR")
                                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(bundle)
                                fragment.startActivity(intent)
                                // Finishing right after startActivity takes this activity off the
                                // back stack, so pressing back does not return here.
                                fragment.requireActivity().finish()
                                // Returning here stops the navigateNext(true) call below from also
                                // running.
                                return
                            }
                            "KYC" -> {
                                val bundle = Bundle()
                                bundle.putString(
                                    "JOURNEY_TYPE",
                                    "COMPLETE_YOUR_KYC"
                                )
                                bundle.putString(
                                    "WELCOME_SCREEN",
                                    "COMPLETE_YOUR_KYC"
                                )
                                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(bundle)
                                fragment.startActivity(intent)
                                fragment.requireActivity().finish()
                                return
                            }
                            "BS",
                            "BS_ITR" -> {
                                val bundle = Bundle()
                                bundle.putString(
                                    "JOURNEY_TYPE",
                                    "COMPLETE_BANK_STATEMENT"
                                )
                                bundle.putString(
                                    "WELCOME_SCREEN",
                                    "COMPLETE_BANK_STATEMENT"
                                )
                                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(bundle)
                                fragment.startActivity(intent)
                                fragment.requireActivity().finish()
                                return
                            }
                        }
                    }
                    fragment.navigateNext(true)
                    return
                } else if (viewModel.getResponseCode() == 2003 || viewModel.getResponseCode() == 2058) {
                    if (viewModel.getResponseCode() == 2003 || viewModel.getResponseCode() == 2058) {
                        AppInitializer.trackEvent(fragment.getString(
                                R.string.event_surrogate_popup_happy_with_limit))
                    }
                    if (fragment.getAcknowledgementDialog().isVisible) {
                        fragment.getAcknowledgementDialog().dismiss()
                    }
                    val bundle = Bundle()
                    bundle.putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                    bundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                    val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    fragment.requireActivity().finish()
                    return
                } else {
                    // Codes 1001, 1002, 1004 and 2064 are handled the same way as the server error
                    // range below: close the dialog and move on.
                    if (viewModel.getResponseCode() == 1001 || viewModel.getResponseCode() == 1002 || viewModel.getResponseCode() == 1004 || viewModel.getResponseCode() == 2064) {
                        if (fragment.getAcknowledgementDialog().isVisible) {
                            fragment.getAcknowledgementDialog().dismiss()
                        }
                        fragment.navigateNext(true)
                        return
                    } else if (ResponseCodeRanges.getServerErrorRange().let { range ->
                            viewModel.getResponseCode() in range.first..range.last
                        }
                    ) {
                        if (fragment.getAcknowledgementDialog().isVisible) {
                            fragment.getAcknowledgementDialog().dismiss()
                        }
                        fragment.navigateNext(true)
                        return
                    } else if (viewModel.getResponseCode() == 2018) {
                        // Code 2018 opens WebViewActivity instead of JourneyActivity and passes it
                        // the view model's title, ds and web URL.
                        val intent = Intent(fragment.getContext(), WebViewActivity::class.java)
                        intent.putExtra("JOURNEY_TYPE", "ACCOUNT_READY_CIR")
                        intent.putExtra("activity_title", viewModel.getTitle())
                        intent.putExtra("ds", viewModel.getDs())
                        // Any <SSO_TOKEN> in the URL is replaced with the stored ssoatv
                        // preference, or removed when that preference is null. A null URL stays
                        // null.
                        intent.putExtra("web_url", viewModel.getWebUrl()?.replace("<SSO_TOKEN>", PrefManager.getString("ssoatv") ?: ""))
                        // If the fragment is detached, getActivity() is null and these three calls
                        // do nothing.
                        fragment.getActivity()?.startActivity(intent)
                        // Passing 0, 0 turns off the transition animation for this switch.
                        fragment.getActivity()?.overridePendingTransition(0, 0)
                        fragment.getActivity()?.finish()
                        return
                    } else if (viewModel.getResponseCode() == 1064) {
                        // Code 1064 leaves the dialog open and hands control to handleUnavailable.
                        viewModel.handleUnavailable()
                        return
                    } else {
                        // Any other code closes the dialog. Retry happens only when the error
                        // message contains "retry" (case-sensitive). A null message never retries,
                        // and the user stays on this screen.
                        if (fragment.getAcknowledgementDialog().isVisible) {
                            fragment.getAcknowledgementDialog().dismiss()
                        }
                        if (viewModel.getErrorMessage()?.contains("retry") == true) {
                            fragment.retry()
                            return
                        }
                        return
                    }
                }
            }
            // Close dismisses the dialog first. Unlike Later, codes 2003 and 2058 here log the
            // inclimit event and start the LIMIT_ENHANCE_BS journey. Any other code calls
            // navigateNext(true).
            CtaEvent.CLOSE_CLICK -> {
                if (fragment.getAcknowledgementDialog().isVisible) {
                    fragment.getAcknowledgementDialog().dismiss()
                }
                if (viewModel.getResponseCode() == 2003 || viewModel.getResponseCode() == 2058) {
                    AppInitializer.trackEvent(fragment.getString(
                            R.string.event_surrogate_popup_inclimit))
                    val bundle = Bundle()
                    bundle.putString("JOURNEY_TYPE", "LIMIT_ENHANCE_BS")
                    bundle.putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                    val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                    fragment.requireActivity().finish()
                    return
                }
                fragment.navigateNext(true)
                return
            }
        }
    }
}
