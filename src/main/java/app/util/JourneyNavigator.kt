/*
 * Routes a screen name to the activity that handles it, starting from a fragment. For most names
 * it fills a Bundle with JOURNEY_TYPE and WELCOME_SCREEN values, starts JourneyActivity and
 * finishes the host activity. The other names open dedicated activities directly: some without a
 * transition animation, and some leaving the host activity running. Any name that matches no
 * branch, including null, falls back to the dashboard. The optional extra parameter reaches only
 * the paths that attach the Bundle.
 */
package app.util

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obdetra.android.R
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.ui.main.views.activities.CheckoutActivity
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.InstantCashActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.LimitEnhanceActivity
import com.obdetra.android.ui.main.views.activities.RepaymentActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity

object JourneyNavigator {
    /**
     * The fragment must be attached to an activity, because every branch calls requireActivity(),
     * which throws IllegalStateException when it is not. A null additionalParameter just leaves
     * ADDITIONAL_PARAMETER out of the bundle.
     */
    fun navigate(screenName: String?, fragment: Fragment, additionalParameter: String?) {
        // The bundle is filled before a branch is chosen, but only the JourneyActivity branches
        // attach it, so ADDITIONAL_PARAMETER reaches no other screen. For example, "REPAY_NOW"
        // with a parameter still opens RepaymentActivity without it.
        val extras = Bundle()
        additionalParameter?.let {
            extras.putString("ADDITIONAL_PARAMETER", it)
        }
        // Matching is exact and case-sensitive. A null screenName or any unlisted value, such as
        // "repay_now" in lower case, drops to the else branch and opens the dashboard.
        when (screenName) {
            "COMPLETE_PROFILE" -> {
                // The JourneyActivity branches differ only in these two values. The remaining
                // steps (build the intent, attach the bundle, start, finish) are repeated
                // unchanged in each branch.
                extras.putString("JOURNEY_TYPE", "COMPLETE_PROFILE")
                extras.putString("WELCOME_SCREEN", "WS_CONTINUE_PROFILE")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                // Finishing the host after startActivity removes it from the back stack, so
                // pressing back in the journey does not return here; the started activity still
                // opens.
                fragment.requireActivity().finish()
            }

            "REDO" -> {
                extras.putString("JOURNEY_TYPE", "REDO")
                extras.putString("WELCOME_SCREEN", "WS_REDO_COMPLETE_PROFILE")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "SETUP_AUTO_DEBIT" -> {
                extras.putString("JOURNEY_TYPE", "SETUP_AUTO_DEBIT")
                extras.putString("WELCOME_SCREEN", "SETUP_AUTO_DEBIT")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "AUTO_DEBIT_ADDITIONAL_DOCUMENTS" -> {
                // This name shares the SETUP_AUTO_DEBIT journey type with the branch above and
                // differs from it only by the PROVIDE_ADDITIONAL_DOCUMENTS welcome screen.
                extras.putString("JOURNEY_TYPE", "SETUP_AUTO_DEBIT")
                extras.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "COMPLETE_BANK_STATEMENT" -> {
                extras.putString("JOURNEY_TYPE", "COMPLETE_BANK_STATEMENT")
                extras.putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "COMPLETE_ITR" -> {
                extras.putString("JOURNEY_TYPE", "COMPLETE_ITR")
                extras.putString("WELCOME_SCREEN", "COMPLETE_ITR")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "LO_ADDITIONAL_DOCUMENTS" -> {
                // PROVIDE_ADDITIONAL_DOCUMENTS is the welcome screen for six names:
                // AUTO_DEBIT_ADDITIONAL_DOCUMENTS, LO_ADDITIONAL_DOCUMENTS,
                // UW_ADDITIONAL_DOCUMENTS, FAILED_BANK_STATEMENT, FAILED_ITR and FIRST_JOBBER.
                // Only JOURNEY_TYPE tells them apart.
                extras.putString("JOURNEY_TYPE", "LO_ADDITIONAL_DOCUMENTS")
                extras.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "UW_ADDITIONAL_DOCUMENTS" -> {
                extras.putString("JOURNEY_TYPE", "UW_ADDITIONAL_DOCUMENTS")
                extras.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "FAILED_BANK_STATEMENT" -> {
                extras.putString("JOURNEY_TYPE", "FAILED_BANK_STATEMENT")
                extras.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "FAILED_ITR" -> {
                extras.putString("JOURNEY_TYPE", "FAILED_ITR")
                extras.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "FIRST_JOBBER" -> {
                extras.putString("JOURNEY_TYPE", "FIRST_JOBBER")
                extras.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "LIMIT_ENHANCE_BS" -> {
                // This is the only JourneyActivity branch that does something before navigating.
                // It resolves the event name from a string resource through the activity and
                // passes it to AppInitializer.trackEvent. It then opens the journey with the
                // COMPLETE_BANK_STATEMENT welcome screen.
                val eventName = fragment.requireActivity().getString(R.string.event_surrogate_inclimit_fibe_card)
                AppInitializer.trackEvent(eventName)
                extras.putString("JOURNEY_TYPE", "LIMIT_ENHANCE_BS")
                extras.putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "COMPLETE_YOUR_KYC" -> {
                extras.putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                extras.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                val intent = Intent(fragment.requireActivity(), JourneyActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            "LIMIT_ENHANCE_FRAUD_BS" -> {
                // LimitEnhanceActivity starts with no extras and the host is not finished, so back
                // returns to it.
                fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), LimitEnhanceActivity::class.java))
                // Called right after startActivity, overridePendingTransition(0, 0) replaces the
                // enter and exit animations with none, so the switch looks instant.
                fragment.requireActivity().overridePendingTransition(0, 0)
            }

            "AVAIL_CASH_LOAN" -> {
                AppLogger.logDebug(message = "avail cash ")
                // Unlike most neighbouring branches, this one finishes the host but keeps the
                // default transition animation.
                fragment.startActivity(Intent(fragment.requireActivity(), InstantCashActivity::class.java))
                fragment.requireActivity().finish()
            }

            "REPAY_NOW" -> {
                // REPAY_NOW and DPD_BLOCKED run identical steps: RepaymentActivity opens without
                // animation and the host is finished.
                fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), RepaymentActivity::class.java))
                fragment.requireActivity().overridePendingTransition(0, 0)
                fragment.requireActivity().finish()
            }

            "SEE_ALL_LEARN" -> {
                // The learn page address and its title travel as the web_url and activity_title
                // extras, and the host stays on the back stack.
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireActivity(), WebViewActivity::class.java).putExtra(
                        "web_url",
                        "https://portal.lender.example/learn?src=mobile"
                    ).putExtra("activity_title", "Learn")
                )
                fragment.requireActivity().overridePendingTransition(0, 0)
            }

            "DPD_BLOCKED" -> {
                fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), RepaymentActivity::class.java))
                fragment.requireActivity().overridePendingTransition(0, 0)
                fragment.requireActivity().finish()
            }

            "CHECKOUT_PRODUCTS" -> {
                // Checkout opens without animation while the host activity stays open.
                fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), CheckoutActivity::class.java))
                fragment.requireActivity().overridePendingTransition(0, 0)
            }

            "CREDIT_CARD" -> {
                // This is the only branch that neither turns off the transition animation nor
                // finishes the host.
                fragment.startActivity(Intent(fragment.requireActivity(), CreditCardActivity::class.java))
            }

            else -> {
                // The fallback for null and unknown names opens the dashboard without animation
                // and finishes the host, so back cannot return to it.
                fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), DashboardActivity::class.java))
                fragment.requireActivity().overridePendingTransition(0, 0)
                fragment.requireActivity().finish()
            }
        }
    }
}
