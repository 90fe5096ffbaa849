/*
 * Hosts one foreground container and picks the first screen from the JOURNEY_TYPE intent extra
 * when the "isdgt" preference is true. Otherwise it shows WelcomeFragment, passing the welcome and
 * referral extras through as arguments. Every screen set up in onCreate replaces what the
 * container held and adds no back-stack entry. Back presses and unmatched journey types both go
 * through navigateBackOrFinish, which hands the choice to the current fragment, pops the back
 * stack, or falls back to DashboardActivity. Activity results are forwarded only to
 * AutoDebitFragment, found either in the container or by back-stack entry name.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment
import com.obdetra.android.ui.main.views.fragments.ApplicationProcessFragment2
import com.obdetra.android.ui.main.views.fragments.AddressFragment
import com.obdetra.android.ui.main.views.fragments.AutoDebitFragment
import com.obdetra.android.ui.main.views.fragments.BankStatementFragment
import com.obdetra.android.ui.main.views.fragments.ConsentPreviewFragment
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment
import com.obdetra.android.ui.main.views.fragments.EmploymentDetailsFragment
import com.obdetra.android.ui.main.views.fragments.ItrDocumentFragment
import com.obdetra.android.ui.main.views.fragments.KycJourneyFragment
import com.obdetra.android.ui.main.views.fragments.PendingDocumentsFragment
import com.obdetra.android.ui.main.views.fragments.PerfiosWebFragment
import com.obdetra.android.ui.main.views.fragments.PostPanProfessionToggleFragment
import com.obdetra.android.ui.main.views.fragments.SelfEmploymentFragment
import com.obdetra.android.ui.main.views.fragments.VoiceBotFragment
import com.obdetra.android.ui.main.views.fragments.WelcomeFragment
import app.context.AppContextHolder
import app.databinding.ApplicationProcessBinding
import app.ack.OtpVerificationFragment
import app.di.PrefManager
import app.util.DataLakeLogger
import app.util.replaceFragment

class JourneyActivity : HiltJourneyActivity() {



    /**
     * Set in onCreate before anything else, because navigateBackOrFinish and onActivityResult read
     * binding.foregroundFrame to find the current fragment.
     */
    private lateinit var binding: ApplicationProcessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplicationProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This bundle becomes arguments only for WelcomeFragment, so the JOURNEY_TYPE copied into
        // it reaches no fragment on the "isdgt" path.
        val bundle = Bundle()
        // It stays empty when the extra is absent, which sends the when below to its else branch.
        var journeyTypeToNavigate = ""
        if (intent.hasExtra("JOURNEY_TYPE")) {
            bundle.putString("JOURNEY_TYPE", intent.extras?.getString("JOURNEY_TYPE"))
            // If the extra key exists but holds no string, toString() on the null gives "null",
            // which also matches no case and falls to else.
            journeyTypeToNavigate = intent.extras?.getString("JOURNEY_TYPE").toString()
        }




        // Chooses between resuming a specific journey step and starting from the welcome screen.
        if (PrefManager.getBoolean("isdgt")) {
            // Each case passes addToBackStack = false, and the five-argument calls pass show =
            // false, so every route replaces the container content instead of stacking on it.
            when (journeyTypeToNavigate) {
                "FIRST_JOBBER" -> replaceFragment(
                    R.id.frame_lay_foreground,
                    DocumentUploadFragment.newInstance("FIRST_JOBBER"), false
                )

                "REDO" -> replaceFragment(
                    this@JourneyActivity, R.id.frame_lay_foreground,
                    EmploymentDetailsFragment.newInstance("REDO"), false, show = false
                )

                "RE_KYC" -> replaceFragment(
                    R.id.frame_lay_foreground,
                    KycJourneyFragment.newInstance("RE_KYC"), false
                )

                "COMPLETE_BANK_STATEMENT" -> replaceFragment(
                    R.id.frame_lay_foreground,
                    BankStatementFragment.Companion.newInstance("NORMAL"), false
                )

                "LIMIT_ENHANCE_BS" -> replaceFragment(
                    R.id.frame_lay_foreground,
                    BankStatementFragment.Companion.newInstance("LIMIT_ENHANCE"), false
                )

                "COMPLETE_ITR" -> {
                    replaceFragment(
                        R.id.frame_lay_foreground,
                        ItrDocumentFragment.newInstance(
                            "NORMAL"
                        ), false
                    )
                }

                "FAILED_ITR" -> {
                    replaceFragment(
                        this@JourneyActivity, R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("FAILED_ITR"), false, show = false
                    )
                }

                "SETUP_AUTO_DEBIT" -> {
                    replaceFragment(
                        this@JourneyActivity, R.id.frame_lay_foreground,
                        AutoDebitFragment.newInstance(
                            "AUTO_DEBIT",
                            false
                        ), false, show = false
                    )
                }

                "FAILED_BANK_STATEMENT" -> {
                    replaceFragment(
                        this@JourneyActivity, R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("FAILED_BANK_STATEMENT"), false, show = false
                    )
                }

                "UW_ADDITIONAL_DOCUMENTS" -> {
                    replaceFragment(
                        this@JourneyActivity, R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("SUSPEND"), false, show = false
                    )
                }

                "LO_ADDITIONAL_DOCUMENTS" -> {
                    replaceFragment(
                        this@JourneyActivity, R.id.frame_lay_foreground,
                        DocumentUploadFragment.newInstance("LO_HOLD"), false, show = false
                    )
                }



                "COMPLETE_YOUR_KYC" -> replaceFragment(
                    R.id.frame_lay_foreground,
                    KycJourneyFragment.newInstance("KYC"), false
                )
                "COMPLETE_PROFILE_CIR" -> replaceFragment(
                    this@JourneyActivity, R.id.frame_lay_foreground, ApplicationProcessFragment.newInstance(
                        "CIR"
                    ), false, show = false
                )

                "COMPLETE_PROFILE" -> replaceFragment(
                    this@JourneyActivity, R.id.frame_lay_foreground, ApplicationProcessFragment.newInstance(
                        "NORMAL"
                    ), false, show = false
                )

                else -> {
                    // Reached for an empty or unknown journey type. When the container holds no
                    // fragment, the null currentFragment matches no type check, so the user is
                    // sent to DashboardActivity and this activity finishes.
                    navigateBackOrFinish()
                }
            }

        } else {

            // Built directly instead of through newInstance, so its arguments are set from the
            // bundle a few lines below.
            val welcomeFragment = WelcomeFragment()
            if (intent.hasExtra("WELCOME_SCREEN")) {
                bundle.putString("WELCOME_SCREEN", intent.extras?.getString("WELCOME_SCREEN"))
            }
            if (intent.hasExtra("REFERRAL_CODE")) {
                bundle.putString("REFERRAL_CODE", intent.extras?.getString("REFERRAL_CODE"))
            }

            // The bundle may carry JOURNEY_TYPE, WELCOME_SCREEN and REFERRAL_CODE, each only if
            // the intent had that extra.
            welcomeFragment.arguments = bundle
            replaceFragment(
                this@JourneyActivity, R.id.frame_lay_foreground, welcomeFragment, false, show = false
            )
        }
    }

    /**
     * Commits a single transaction on the activity's own fragment manager, either replacing the
     * container content or stacking the new fragment on the back stack.
     */
    fun replaceFragment(
        @IdRes containerViewId: Int, fragment: Fragment, addToBackStack: Boolean

    ) {
        supportFragmentManager.beginTransaction().apply {
            // When stacking, the back-stack entry gets a null name, so the name match in
            // onActivityResult will not find entries added here.
            if (addToBackStack) {
                addToBackStack(null)

                // The existing fragment is removed in the same transaction, so the container ends
                // up holding only the new fragment, while back restores the old one.
                val existingFragment = supportFragmentManager.findFragmentById(containerViewId)
                if (existingFragment != null) {
                    remove(existingFragment)
                }

                add(containerViewId, fragment)
            } else {
                // A replace with no back-stack entry: the previous fragment is gone, and back
                // presses then reach the backStackCount == 0 branch of navigateBackOrFinish.
                replace(containerViewId, fragment)
            }
            commit()
        }
    }

    /**
     * The form the journey routes call with the activity named; show = true adds the fragment
     * over the current one instead of replacing it.
     */
    private fun replaceFragment(
        activity: FragmentActivity, @IdRes containerViewId: Int, fragment: Fragment,
        addToBackStack: Boolean, show: Boolean
    ) {
        // With show = false this is the same as the three-argument form; addToBackStack is passed
        // straight through in both branches.
        if (show) activity.replaceFragment(containerViewId, fragment, true, addToBackStack)
        else replaceFragment(containerViewId, fragment, addToBackStack)
    }

    override fun onBackPressed() {
        // Back presses are ignored while the window is flagged as not touchable
        when (((getWindow()?.getAttributes()?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
            true -> {}
            false -> navigateBackOrFinish()
        }
    }

    private fun navigateBackOrFinish() {
        // Clears the flag that makes onBackPressed ignore presses, so the window accepts touches
        // again once back handling starts.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val backStackCount = supportFragmentManager.backStackEntryCount
        // A null result, meaning an empty container, fails every type check below and falls to the
        // else branches.
        val currentFragment = supportFragmentManager.findFragmentById(binding.foregroundFrame.id)

        when {
            // With entries on the stack, the fragments listed here decide for themselves, through
            // a dialog or their own navigation; any other fragment is popped.
            backStackCount > 0 -> {
                when (currentFragment) {
                    is BankStatementFragment -> currentFragment.showGalneZa()
                    is PerfiosWebFragment -> {
                        // PerfiosWebFragment gets the first chance to consume the press; the stack
                        // is popped only when handleBackPress returns false.
                        if (!currentFragment.handleBackPress()) supportFragmentManager.popBackStack()
                    }
                    is ItrDocumentFragment -> currentFragment.showEpcDialog()
                    is KycJourneyFragment -> currentFragment.showExitDialog()

                    is ConsentPreviewFragment ->  currentFragment.popBackStackFragments()

                    is OtpVerificationFragment ->  currentFragment.navigateNext()
                    else -> supportFragmentManager.popBackStack()
                }
            }

            // With nothing to pop, each listed fragment decides for itself whether to leave the
            // journey; the false argument is passed the same way to each of those calls.
            backStackCount == 0 -> {
                when (currentFragment) {
                    is ApplicationProcessFragment -> currentFragment.exitJourney(false)
                    is ApplicationProcessFragment2 -> currentFragment.finishOrConfirmExit(false)
                    is PostPanProfessionToggleFragment -> currentFragment.setProfessionToggle(false)

                    is SelfEmploymentFragment -> currentFragment.exitFlow(false)
                    is AddressFragment -> currentFragment.setPanTwoToggle(false)
                    is EmploymentDetailsFragment -> currentFragment.navigateBack(false)
                    is VoiceBotFragment -> currentFragment.navigateOrAskExit(false)
                    is BankStatementFragment -> currentFragment.showGalneZa()
                    is ItrDocumentFragment -> currentFragment.showEpcDialog()
                    is KycJourneyFragment -> currentFragment.showExitDialog()
                    is DocumentUploadFragment -> currentFragment.showEpcDialog()
                    is AutoDebitFragment -> currentFragment.handleBack()
                    is PendingDocumentsFragment -> currentFragment.showExitDialog()
                    is ConsentPreviewFragment -> currentFragment.popBackStackFragments()
                    else -> {
                        // This is the only path in navigateBackOrFinish that ends the activity.
                        startActivity(Intent(this, DashboardActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // With an empty back stack, only the fragment currently in the container can be the
            // target.
            if (supportFragmentManager.backStackEntryCount == 0) {

                 // The result is forwarded only when that fragment is an AutoDebitFragment; any
                 // other fragment, or null, gets nothing.
                 supportFragmentManager.findFragmentById(
                    binding.foregroundFrame.id
                ).let { fragment ->
                    if (fragment is AutoDebitFragment)  fragment.onActivityResult(requestCode, resultCode, data)
                }

            } else {
                val count: Int = supportFragmentManager.backStackEntryCount
                for (i in 0 until count) {
                    // Matches back-stack entries whose name equals the AutoDebitFragment simple
                    // class name, and then looks up the fragment whose tag equals that name.
                    if(supportFragmentManager.getBackStackEntryAt(i).name==AutoDebitFragment::class.simpleName){
                        // The safe call skips delivery when no fragment carries that tag.
                        supportFragmentManager.findFragmentByTag(supportFragmentManager.getBackStackEntryAt(i).name).let { fragment ->
                            fragment?.onActivityResult(requestCode, resultCode, data)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception thrown while forwarding is logged and printed rather than propagated,
            // so a failing result does not crash the activity.
            DataLakeLogger.logException(AppContextHolder.getContext(), e)
            e.printStackTrace()
        }
    }

}
