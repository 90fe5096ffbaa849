/*
 * Turns a numeric screen id from a deep link into the matching screen: routeDeepLink compares the
 * id with ScreenId values, builds an Intent with the extras that screen reads, starts it and
 * finishes the calling activity so it does not stay on the back stack. Journey screens share
 * JourneyActivity and differ only in the JOURNEY_TYPE and WELCOME_SCREEN strings. Several other
 * screens get JOURNEY_TYPE "JOURNEY_DEEP_LINK". Offer, MY_FIBE and unmatched ids go to
 * DashboardActivity through openDashboard with the id attached. The credit score route reads a URL
 * and token from PrefManager, and the re-KYC route writes two flags there first.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.di.PrefManager
import com.obdetra.android.R
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.InstantCashActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.LimitEnhanceActivity
import com.obdetra.android.ui.main.views.activities.LoanStatementActivity
import com.obdetra.android.ui.main.views.activities.NotificationActivity
import com.obdetra.android.ui.main.views.activities.ProfileActivity
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity
import com.obdetra.android.ui.main.views.activities.RepaymentActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity

object DeepLinkRouter {

    /**
     * Used by the offer, MY_FIBE, unmatched-id and empty credit score URL routes; the id goes on
     * unchanged as the "screen_id" extra, so DashboardActivity receives, for example, 111 for the
     * offer section or 138 for the learn section, which has no branch of its own.
     */
    private fun openDashboard(activity: Activity, screenId: Int?) {
        activity.startActivity(Intent(activity, DashboardActivity::class.java)
            .putExtra("screen_id",screenId))
        activity.finish()
    }

    /**
     * The route is chosen from screenId, plus the stored credit score URL for id 118.
     */
    fun routeDeepLink(
        activity: Activity,
        screenId: Int?,
        referralCodeId: String?,
        isLoggedIn:Boolean,
        isProfileCompleted:Boolean
    ) {
        AppLogger.logDebug("screen id "+screenId)
        AppLogger.logDebug("referral code id "+referralCodeId)
        // The subject is a nullable Int checked against each ScreenId's number; a null id, 0
        // (SCREEN_DEFAULT), 138 (SCREEN_LEARN_SECTION), 142 (SCREEN_RATE_US) or any id with no
        // ScreenId entry matches no branch and reaches else.
        when (screenId) {

            // The JourneyActivity branches build the same Intent and differ only in the two bundle
            // strings; here, as for KYC and auto debit, journey type and welcome screen carry the
            // same value.
            ScreenId.SCREEN_BANK_STATEMENT_JOURNEY.screenId -> {
                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "COMPLETE_BANK_STATEMENT")
                bundle.putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")

                val intent = Intent(activity, JourneyActivity::class.java)
                intent.putExtras(bundle)

                activity.startActivity(intent)
                activity.finish()
            }


            ScreenId.SCREEN_KYC_JOURNEY.screenId -> {

                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                bundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")

                val intent = Intent(activity, JourneyActivity::class.java)
                intent.putExtras(bundle)

                activity.startActivity(intent)
                activity.finish()
            }

            ScreenId.SCREEN_AUTO_DEBIT_JOURNEY.screenId -> {

                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "SETUP_AUTO_DEBIT")
                bundle.putString("WELCOME_SCREEN", "SETUP_AUTO_DEBIT")

                val intent = Intent(activity, JourneyActivity::class.java)
                intent.putExtras(bundle)

                activity.startActivity(intent)
                activity.finish()
            }



            // Shares the KYC welcome screen but sends "RE_KYC" as the journey type, so
            // JourneyActivity can tell the two apart. The flags are set as the More menu's V-KYC
            // row sets them, so JourneyActivity opens the KYC screen rather than the welcome.
            ScreenId.SCREEN_RE_VKYC_JOURNEY.screenId -> {
                PrefManager.putBoolean("isdgtrt", true)
                PrefManager.putBoolean("isdgt", true)

                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "RE_KYC")
                bundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")

                val intent = Intent(activity, JourneyActivity::class.java)
                intent.putExtras(bundle)

                activity.startActivity(intent)
                activity.finish()
            }



            // ReferEarnActivity, NotificationActivity, ProfileActivity, LoanStatementActivity and
            // LimitEnhanceActivity each get only JOURNEY_TYPE "JOURNEY_DEEP_LINK", which marks a
            // launch from this router; the repayment, disbursement and credit card routes send no
            // extras at all.
            ScreenId.SCREEN_REFER_EARN_JOURNEY.screenId -> {

                val intent = Intent(activity, ReferEarnActivity::class.java)
                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            }




            // Both section ids open the dashboard, which gets 111 or 139 as screen_id.
            ScreenId.SCREEN_OFFER_SECTION.screenId,
            ScreenId.SCREEN_MY_FIBE_SECTION.screenId -> {
                openDashboard(activity,screenId)
            }


            ScreenId.SCREEN_NOTIFICATION_CENTER.screenId -> {

                val intent = Intent(activity, NotificationActivity::class.java)
                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            }


            ScreenId.SCREEN_VIEW_EDIT_PROFILE.screenId -> {

                val intent = Intent(activity, ProfileActivity::class.java)
                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            }


            ScreenId.SCREEN_LOAN_STATEMENT.screenId -> {

                val intent = Intent(activity, LoanStatementActivity::class.java)
                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            }


            ScreenId.SCREEN_CIR_JOURNEY.screenId -> {
                // Credit score page: stored URL with the SSO token filled in, else the dashboard
                val cpulex = PrefManager.getString("cpul")
                // A missing or empty stored value sends id 118 to the dashboard instead of opening
                // an empty web page.
                if(cpulex.isNullOrEmpty()){
                    openDashboard(activity,screenId)
                }else {
                    val cpul = PrefManager.getString("cpul")
                    if (cpul != null) {
                        val atv = PrefManager.getString("ssoatv")
                        // String.replace swaps every "<SSO_TOKEN>" occurrence: a stored
                        // "a<SSO_TOKEN>b" with ssoatv "T" becomes "aTb", and with no ssoatv stored
                        // the placeholder is removed, giving "ab".
                        val cpulx = cpul.replace("<SSO_TOKEN>", atv ?: "")
                        if (cpulx != null) {
                            // WebViewActivity gets the credit score title string, the finished URL
                            // as "web_url" and the deep-link journey marker.
                            val intent = Intent(activity, WebViewActivity::class.java)
                                .putExtra(
                                    "activity_title",
                                    activity.getString(R.string.credit_score)
                                )
                                .putExtra("web_url", cpulx)
                                .putExtra("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
                            activity.startActivity(intent)
                            activity.finish()
                        }

                    }

                }

            }



            ScreenId.SCREEN_REPAYMENT_JOURNEY.screenId -> {

                val intent = Intent(activity, RepaymentActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }

            ScreenId.SCREEN_DISBURSEMENT_JOURNEY.screenId -> {

                val intent = Intent(activity, InstantCashActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }

            // Journey type and welcome screen differ here, as in the re-KYC route:
            // "COMPLETE_PROFILE" is paired with "WS_CONTINUE_PROFILE".
            ScreenId.SCREEN_INCOMPLETE_JOURNEY.screenId -> {

                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "COMPLETE_PROFILE")
                bundle.putString("WELCOME_SCREEN", "WS_CONTINUE_PROFILE")

                val intent = Intent(activity, JourneyActivity::class.java)
                intent.putExtras(bundle)

                activity.startActivity(intent)
                activity.finish()
            }





            ScreenId.SCREEN_LIMIT_ENHANCEMENT_JOURNEY.screenId -> {

                val intent = Intent(activity, LimitEnhanceActivity::class.java)
                val bundle = Bundle()
                bundle.putString("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            }

            ScreenId.SCREEN_CREDIT_CARD_SECTION.screenId -> {
                val intent = Intent(activity, CreditCardActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }


            else -> {
                // This is the fallback for null and unlisted ids; the dashboard still gets the raw
                // id, null included.
                openDashboard(activity,screenId)
            }
        }
    }
}
