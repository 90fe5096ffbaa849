/*
 * Shows the refer-and-earn screen: onCreate inflates the layout, sets the status bar colour and
 * starts observing ReferEarnViewModel, which is asked to fetch details at once. While the view
 * model's loading value is true a shimmer placeholder runs. When it turns false the shimmer is
 * hidden and the foreground frame is replaced with a fragment built from any referral code in the
 * launching intent. Failures appear in a non-cancelable acknowledgement dialog built from the view
 * model's title, description, CTA text, status code and error type. Back presses pop the fragment
 * back stack first, and a deep-link launch then goes to DashboardActivity instead of simply
 * closing.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.viewmodels.ReferEarnViewModel
import app.databinding.ReferEarnActivityBinding
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ui.hilt.ReferEarnFragmentFactory
import app.util.hide
import app.util.replaceFragment
import app.util.setStatusBarColor
import app.util.show

class ReferEarnActivity : ReferEarnActivityHiltBase() {

    private lateinit var binding : ReferEarnActivityBinding
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes;
     * observeViewModel reads both its LiveData and its failure fields.
     */
    private val viewModel : ReferEarnViewModel by viewModels()
    /**
     * Assigned anew on each failure emission that has a screen; the listener below reads this
     * field when a CTA is clicked, so it dismisses whichever dialog was assigned last.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    private fun observeViewModel() {
        // The fetch is requested before the observers attach; LiveData still hands the latest
        // loading and failure values to each observer once it is registered.
        viewModel.callGetDetailsAPI()

        var referralDisplay = "";
        // Without this extra the code stays empty, and that empty string is what the fragment
        // receives.
        if(intent.hasExtra("REFERRAL_CODE")) {
            referralDisplay = intent?.extras?.getString("REFERRAL_CODE")?:""
        }

        // Show shimmer while loading
        viewModel.loading?.observe(this) {
            // A null loading value is ignored, leaving the shimmer as it was.
            if (it != null) {
                if (it) {
                    binding.shimmerView.shimmerViewContainer.startShimmer()
                    show(binding.shimmerView.shimmerViewContainer)
                } else {
                    binding.shimmerView.shimmerViewContainer.stopShimmer()
                    // Each false emission replaces the fragment again, so a later load rebuilds it
                    // with the same referral code.
                    hide(binding.shimmerView.shimmerViewContainer)
                    //Replace with frag
                    this@ReferEarnActivity.replaceFragment(R.id.frame_lay_foreground, ReferEarnFragmentFactory.newInstance(referralDisplay), false, false)
                }
            }
        }
        viewModel.showFailure.observe(this) {
            if (it != null) {
                // The dialog is only built and shown when the view model has a screen.
                viewModel.screen?.let { screen ->
                    acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                        screenType = screen,
                        title = viewModel.title,
                        description = viewModel.description,
                        ctaText = viewModel.ctaText,
                        statusCode = viewModel.statusCode,
                        animationType = viewModel.errorType,
                        listener = object : AcknowledgementActionListener {
                            override fun onAction(action: AcknowledgementDialog.CtaEvent, data: Any?) {
                                when (action) {
                                    AcknowledgementDialog.CtaEvent.CLOSE_CLICK,
                                    AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK,
                                    AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK,
                                    AcknowledgementDialog.CtaEvent.INSTRUCTION_CTA_CLICK -> {
                                        // Only these four CTA events close the dialog, and only
                                        // while it is visible; any other event is ignored.
                                        if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                    }
                                    else -> {}
                                }
                            }
                        }
                    )
                    acknowledgementDialog.apply {
                        // Non-cancelable, so back presses and outside taps cannot dismiss it and
                        // only a handled CTA event closes it.
                        isCancelable= false
                        show(supportFragmentManager, "acknowledgement__Dialog_Fragment")
                    }
                }
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE is cleared first so the window accepts touches again, whichever branch
     * runs after it.
     */
    override fun onBackPressed() {
        //Clear FLAG_NOT_TOUCHABLE flag
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        //Backstack check
        if(supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
        else {
            /**
             * check if opened through a deep link
             */
            if(intent.hasExtra("JOURNEY_TYPE")) {
                // The comparison is case-sensitive and a null extra compares false, so only the
                // exact value JOURNEY_DEEP_LINK opens DashboardActivity and finishes this screen;
                // any other value takes the default back behaviour.
                if(intent?.extras?.getString("JOURNEY_TYPE").equals("JOURNEY_DEEP_LINK")) {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finish()
                }
                else super.onBackPressed()
            }
            else super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReferEarnActivityBinding.inflate(layoutInflater)
        setStatusBarColor(this@ReferEarnActivity, R.color.app_background)
        setContentView(binding.root)
        observeViewModel()
    }
}
