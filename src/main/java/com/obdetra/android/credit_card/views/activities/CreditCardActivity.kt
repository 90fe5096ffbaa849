/*
 * Hosts the credit card journey: on a fresh start it asks the status view model for a public key,
 * then swaps a fragment into the foreground frame based on the journey status that comes back. A
 * loader overlay follows the view model's loading flag. A retry flag shows a blocking
 * acknowledgement dialog whose buttons either re-route or return to the dashboard. Back presses
 * are ignored while the window is untouchable; otherwise they pop the back stack, show a reasons
 * dialog, hand off to the current fragment, or leave for the dashboard.
 */
package com.obdetra.android.credit_card.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.bottomsheet.ConfirmationDialog
import app.cashback.ArchiveComponent as CcOnboardingFragment
import app.cashback.CreditCardMarketingFragment
import app.cashback.KycStatusFragment as DebugLogger
import app.cashback.ForegroundFragment
import app.cashback.FragmentComponentR
import app.cashback.PanelComponent
import app.databinding.ActivityCreditCardBinding
import app.galneza.GalneZaDialog
import app.util.clearBackStack
import app.util.hide
import app.util.replaceFragment
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.CcCardStatusCheckViewModel
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.GalneZaViewModel
import com.google.gson.Gson

class CreditCardActivity : HiltCreditCardActivity() {

    /**
     * Supplies the loading, status and retry streams plus the status code, messages and response
     * read by the acknowledgement dialog.
     */
    private val cardStatusViewModel: CcCardStatusCheckViewModel by viewModels()
    /**
     * Each status update triggers a config fetch here for "CREDIT_CARD", and navigateBack reads
     * its reasons list.
     */
    private val galneZaViewModel: GalneZaViewModel by viewModels()
    private lateinit var binding: ActivityCreditCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditCardBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.app_background)
        setContentView(binding.root)
        observeViewModels()
        // The public key is fetched only on a fresh start, so a restore does not repeat the
        // request.
        if (savedInstanceState == null) {
            cardStatusViewModel.getPublicKey()
        } else {
            // On restore, the saved bundle is merged into the intent extras, so code that reads
            // intent extras sees those values again.
            intent.putExtras(savedInstanceState)
        }
    }

    private fun navigateBack() {
        // The touch block is cleared before any navigation, so the next screen or dialog can
        // receive input.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0)
            fragmentManager.popBackStackImmediate()
        else if (fragmentManager.backStackEntryCount == 0) {
            // A null or empty reasons list falls through to the per-fragment handling; a non-empty
            // list shows the dialog and stops there.
            galneZaViewModel.getReasons()?.let {
                if (it.isNotEmpty()) {
                    GalneZaDialog.newInstance("CREDIT_CARD", it).show(
                        supportFragmentManager,
                        GalneZaDialog::class.java.simpleName
                    )
                    return@navigateBack
                }
            }
            val activeFragment =
                supportFragmentManager.findFragmentById(binding.foregroundFrame.id)
            // Onboarding handles its own back step, marketing asks before leaving, and any other
            // fragment goes straight to the dashboard.
            when (activeFragment) {
                is CcOnboardingFragment -> {
                    activeFragment.handleBack()
                }

                is CreditCardMarketingFragment -> {
                    showEpcDialog()
                }

                else -> {
                    openDashboard()
                }
            }
        } else {
            openDashboard()
        }
    }

    private fun showEpcDialog() {
        // Only onConfirm is overridden, so only the "Save & quit" path shown here opens the
        // dashboard.
        ConfirmationDialog.newInstance(
            getString(R.string.epc_question),
            getString(R.string.epc_caption),
            "No, continue",
            "Save & quit",
            object : ConfirmListener {
                override fun onConfirm() {
                    openDashboard()
                }
            }).show(supportFragmentManager, ConfirmationDialog::class.java.simpleName)
    }

    private fun openDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java))
        // Passing 0 for both animations switches to the dashboard with no transition, and finish
        // removes this screen from the task.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun observeViewModels() {
        observeAcknowledgement()
        cardStatusViewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                binding.loader.mainView.show()
                binding.loader.loaderAnimation.playAnimation()
            } else {
                binding.loader.loaderAnimation.cancelAnimation()
                binding.loader.mainView.hide()
            }
        }
        // Null emissions are skipped; each non-null response starts the config fetch before
        // routing.
        cardStatusViewModel.statusLiveData.observe(this) {
            it?.let { response ->
                galneZaViewModel.callGalneZaConfig("CREDIT_CARD")
                routeByJourneyStatus(response)
            }
        }
    }

    private fun routeByJourneyStatus(response: CcStatusDetailsResponse) {
        // The response is stored as JSON under "screenData" in the intent extras before the swap,
        // so the new fragment can read it through the activity intent.
        val extras = intent.extras ?: Bundle()
        extras.putString("screenData", Gson().toJson(response))
        intent.putExtras(extras)
        // A status not listed here adds the extras but leaves the current fragment in place.
        when (response.journeyStatus) {
            "JOURNEY_STARTED" -> {
                replaceFragment(
                    R.id.frame_lay_foreground,
                    ForegroundFragment(),
                    false,
                    false
                )
            }

            "USER_DETAILS_CONTEXT", "ELIGIBLE", "WAITLIST", "NOTIFICATION_ENABLED" -> {
                // Null entries are dropped from keyDetails, so [a, null, b] becomes an ArrayList
                // [a, b]; a null keyDetails is passed on as null.
                replaceFragment(
                    R.id.frame_lay_foreground,
                    CreditCardMarketingFragment.newInstance(response.keyDetails?.filterNotNull()?.let(::ArrayList)),
                    false,
                    false
                )
            }

            "ACCOUNT_CREATED", "APPROVED" -> {
                replaceFragment(
                    R.id.frame_lay_foreground,
                    FragmentComponentR.newInstance(),
                    false,
                    false
                )
            }

            "CARD_ISSUED" -> {
                replaceFragment(
                    R.id.frame_lay_foreground,
                    PanelComponent(),
                    false,
                    false
                )
            }

            "KYC_PENDING" -> {
                // For this status only, clearBackStack is called before the swap.
                clearBackStack(this)
                replaceFragment(
                    R.id.frame_lay_foreground,
                    DebugLogger(),
                    false,
                    false
                )
            }
        }
    }


    private fun observeAcknowledgement() {
        cardStatusViewModel.retryLiveData.observe(this) { retry ->
            if (retry == true) {
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    cardStatusViewModel.screenState,
                    cardStatusViewModel.statusCode,
                    cardStatusViewModel.statusMessage,
                    cardStatusViewModel.statusDescription,
                    cardStatusViewModel.buttonText,
                    cardStatusViewModel.actionType,
                    object : AcknowledgementActionListener {
                        override fun onAction(
                            action: AcknowledgementDialog.CtaEvent,
                            `object`: Any?
                        ) {
                            when (action) {
                                AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // Continue re-routes only for status code 2051, or for code
                                    // 200 when the current status is "ACCOUNT_CREATED". For
                                    // example, code 200 with "APPROVED" goes to the dashboard
                                    // instead.
                                    if (cardStatusViewModel.statusCode == 2051 ||
                                        (cardStatusViewModel.statusCode == 200 && cardStatusViewModel.statusLiveData.value?.journeyStatus == "ACCOUNT_CREATED")
                                    ) {
                                        routeByJourneyStatus(cardStatusViewModel.statusResponse)
                                        // The dialog is dismissed only if it is still visible
                                        // after re-routing.
                                        if (acknowledgementDialog.isVisible)
                                            acknowledgementDialog.dismiss()
                                    } else {
                                        startActivity(Intent(this@CreditCardActivity, DashboardActivity::class.java))
                                        finish()
                                    }
                                }

                                AcknowledgementDialog.CtaEvent.INSTRUCTION_CTA_CLICK,
                                AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK,
                                AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> {
                                    startActivity(Intent(this@CreditCardActivity, DashboardActivity::class.java))
                                    finish()
                                }

                                else -> {}
                            }
                        }
                    })
                // The dialog cannot be cancelled, so it closes only through the listener's
                // actions.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    supportFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    /**
     * Public hook that only clears the submit response held by the view model.
     */
    fun requestGalneZa() {
        galneZaViewModel.clearSubmitResponse()
    }

    /**
     * Reassigned on every retry. The listener reads this field when a button is clicked, so it
     * acts on the most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    override fun onBackPressed() {
        val window = window
        // If the window or its attributes are null, flags count as 0, and the press goes on to
        // navigateBack.
        val flags: Int = if (window != null) {
            window.attributes?.flags ?: 0
        } else {
            0
        }
        // The press is ignored whenever FLAG_NOT_TOUCHABLE is set.
        // Other flags set alongside it do not let the press reach navigateBack.
        if (flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) {
            // Back presses are ignored while touch input is disabled
        } else {
            navigateBack()
        }
    }
}
