/*
 * Shows loan statements driven by LoanStatementViewModel: onCreate inflates the layout and calls
 * observeViewModel, which starts loadStatements and then observes the loading and error streams.
 * While isLoading is true a shimmer placeholder runs and the fragment back stack is cleared; when
 * it turns false the shimmer stops and LoanStatementFragment is placed in frame_lay_foreground. A
 * non-empty errorMessage opens a non-cancelable failure acknowledgement dialog built from the view
 * model's status fields, and four of its CTA events close the activity. Back press pops the
 * fragment stack first, then applies the deep-link dashboard rule.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ack.AcknowledgementFragment
import app.databinding.LoanStatementBinding3
import app.ui.hilt.LoanStatementFragment
import app.util.clearBackStack
import app.util.hide
import app.util.replaceFragment
import app.util.setStatusBarColor
import app.util.show
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.viewmodels.LoanStatementViewModel

class LoanStatementActivity : HiltLoanStatementActivity() {

    private lateinit var binding: LoanStatementBinding3
    /**
     * Reassigned on each non-empty error, so the listener's isVisible check and dismiss act on the
     * dialog most recently built.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    private val viewModel: LoanStatementViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.loadStatements()

        viewModel.isLoading.observe(this@LoanStatementActivity) { isLoading ->
            isLoading?.let {
                if (it) {
                    binding.shimmerView.shimmerViewContainer.startShimmer()
                    binding.shimmerView.shimmerViewContainer.show()
                    // Clearing the stack at each load start means a reload begins from an empty
                    // container before the fragment is placed again.
                    clearBackStack(this@LoanStatementActivity)
                } else {
                    binding.shimmerView.shimmerViewContainer.stopShimmer()
                    binding.shimmerView.shimmerViewContainer.hide()
                    // Each false value places a new LoanStatementFragment, replacing whatever the
                    // container held.
                    replaceFragment(this@LoanStatementActivity, R.id.frame_lay_foreground, LoanStatementFragment(), false, animate = false)
                }
            }
        }

        viewModel.errorMessage.observe(this@LoanStatementActivity) { error ->
            error?.let {
                // Null and empty messages are ignored, so resetting the error shows no dialog.
                if (it.isNotEmpty()) {
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE,
                        statusCode = viewModel.statusCode,
                        title = viewModel.statusMessage,
                        description = viewModel.statusDescription,
                        ctaText = viewModel.ctaText,
                        animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT,
                        actionListener = object : AcknowledgementActionListener {
                            override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                                when (action) {
                                    // These four events all end the screen the same way; any other
                                    // event leaves the dialog open and the activity running.
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK,
                                    AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK,
                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK,
                                    AcknowledgementFragment.CtaEvent.INSTRUCTION_CTA_CLICK -> {
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        finish()
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    )
                    // Back press and outside taps do not dismiss the dialog.
                    acknowledgementDialog.setCancelable(false)
                    acknowledgementDialog.show(supportFragmentManager, "acknowledgement__Dialog_Fragment")
                }
            }
        }
    }

    /**
     * Entries are popped with the asynchronous popBackStack before the journey extra is checked;
     * JOURNEY_DEEP_LINK launches DashboardActivity and finishes, and any other value or no extra
     * uses the default back.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (intent.hasExtra("JOURNEY_TYPE")) {
                    if (intent.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK") {
                        startActivity(
                            Intent(
                                this@LoanStatementActivity,
                                DashboardActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        super.onBackPressed()
                    }
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoanStatementBinding3.inflate(layoutInflater)
        setStatusBarColor(this@LoanStatementActivity, R.color.app_background)
        setContentView(binding.root)
        observeViewModel()
    }
}
