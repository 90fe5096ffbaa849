/*
 * Loads the cash journey data through CashJourneyVewModel and, once dataLoaded turns true, swaps
 * in one fragment chosen by disbursementJourneyType. The loading LiveData shows or hides a shimmer
 * placeholder in the meantime. A non-null ctaLoading value shows a non-cancellable acknowledgement
 * dialog, and every handled action on it goes to DashboardActivity. GalneZaViewModel loads exit
 * reasons for DISBURSEMENT; Back uses them to show a GalneZaDialog in place of leaving the
 * unlocked-cash screen.
 */
package com.obdetra.android.ui.main.views.activities

import app.ack.AcknowledgementFragment
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.fragments.InstantCashFragment
import com.obdetra.android.ui.main.views.fragments.CashLoanStatusFragment
import com.obdetra.android.ui.main.views.fragments.InstantCashUnlockedFragment
import com.obdetra.android.ui.main.views.fragments.TopUpLoanFragment
import com.obdetra.android.viewmodels.CashJourneyVewModel
import com.obdetra.android.viewmodels.GalneZaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityInstantCashBinding
import app.galneza.GalneZaDialog
import app.ui.hilt.ServiceWebFragment
import app.util.hide
import app.util.replaceFragment
import app.util.setStatusBarColor
import app.util.show

@AndroidEntryPoint
class InstantCashActivity : HiltInstantCashActivity() {

    /**
     * Activity-scoped, so journey fields such as disbursementJourneyType are still there when
     * routeToJourneyScreen and the dialog read them later.
     */
    private val cashJourneyViewModel by viewModels<CashJourneyVewModel>()
    private val galneZaViewModel by viewModels<GalneZaViewModel>()
    lateinit var binding: ActivityInstantCashBinding
    /**
     * Assigned only inside the ctaLoading observer; the dialog's listener reads it back to dismiss
     * the dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstantCashBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.app_background)
        setContentView(binding.root)
        // Observers are registered before getScreenData is called, so the loading and dataLoaded
        // changes it starts are handled.
        observeViewModels()

        // Routes to the journey screen once the data is loaded
        if (supportFragmentManager.backStackEntryCount == 0) {
            cashJourneyViewModel.getScreenData()
        }

        // Fetches the exit-reason config on first creation only, not after recreation;
        // onBackPressed reads the result from galneZaViewModel.reasons.
        if (savedInstanceState == null) {
            galneZaViewModel.callGalneZaConfig("DISBURSEMENT")
        }
    }

    private fun observeViewModels() {
        observeAcknowledgement()

        cashJourneyViewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                show(binding.shimmerContainer.shimmerLayout)
                binding.shimmerContainer.shimmerLayout.startShimmer()
            } else {
                hide(binding.shimmerContainer.shimmerLayout)
                binding.shimmerContainer.shimmerLayout.stopShimmer()
            }
        }

        // Testing == true skips both false and null values.
        cashJourneyViewModel.dataLoaded.observe(this) { loaded ->
            if (loaded == true) {
                routeToJourneyScreen()
            }
        }
    }

    /**
     * Each branch replaces the fragment without adding to the back stack. For example,
     * CASH_LO_NOT_DONE with a url opens ServiceWebFragment on that url. A type not listed here, or
     * a listed branch whose data or url is null, leaves the frame unchanged.
     */
    private fun routeToJourneyScreen() {
        when (cashJourneyViewModel.disbursementJourneyType) {
            "CASH_LOAN_ACTIVE" -> {
                cashJourneyViewModel.disbursementJourneyData?.let { data ->
                    replaceFragment(
                        this,
                        R.id.frame_lay_foreground,
                        InstantCashFragment.newInstance(data),
                        false,
                        addToBackStack = false
                    )
                }
            }

            "TOPUP_PRODUCTS_AVAILABLE" -> {
                // Unlike the other branches, this one passes its view model values to
                // TopUpLoanFragment even when they are null.
                replaceFragment(
                    this,
                    R.id.frame_lay_foreground,
                    TopUpLoanFragment.newInstance(
                        cashJourneyViewModel.topUpLoanInfo,
                        cashJourneyViewModel.disbursementJourneyData,
                        cashJourneyViewModel.computationalModalData
                    ),
                    false,
                    addToBackStack = false
                )
            }

            "CASH_LO_NOT_DONE" -> {
                val url = cashJourneyViewModel.disbursementJourneyData?.url
                if (url != null) {
                    replaceFragment(
                        this,
                        R.id.frame_lay_foreground,
                        ServiceWebFragment.newInstance(url),
                        false,
                        addToBackStack = false
                    )
                }
            }

            "CASH_LOAN_PENDING",
            "CASH_LOAN_FAILED" -> {
                // Pending and failed share one fragment; the journey type is passed so the
                // fragment receives which status it is showing.
                cashJourneyViewModel.disbursementJourneyData?.let { data ->
                    replaceFragment(
                        this,
                        R.id.frame_lay_foreground,
                        CashLoanStatusFragment.newInstance(
                            cashJourneyViewModel.disbursementJourneyType,
                            data
                        ),
                        false,
                        addToBackStack = false
                    )
                }
            }

            "CASH_PRODUCTS_AVAILABLE" -> {
                cashJourneyViewModel.disbursementJourneyData?.let { data ->
                    replaceFragment(
                        this,
                        R.id.frame_lay_foreground,
                        InstantCashUnlockedFragment.newInstance(data),
                        false,
                        addToBackStack = false
                    )
                }
            }
        }
    }

    private fun observeAcknowledgement() {
        // Any non-null value, true or false, builds and shows a fresh dialog whose text is read
        // from the view model fields at that moment.
        cashJourneyViewModel.ctaLoading.observe(this) { isLoading ->
            if (isLoading != null) {
                acknowledgementDialog = AcknowledgementFragment.create(
                    cashJourneyViewModel.screenType,
                    cashJourneyViewModel.statusCode,
                    cashJourneyViewModel.title,
                    cashJourneyViewModel.description,
                    cashJourneyViewModel.ctaText,
                    blobType = cashJourneyViewModel.ackBlobType,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(event: AcknowledgementFragment.CtaEvent, data: Any?) {
                            when (event) {
                                // These four events all close the dialog and end this activity on
                                // the dashboard; any other event does nothing.
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK,
                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK,
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK,
                                AcknowledgementFragment.CtaEvent.INSTRUCTION_CTA_CLICK -> {
                                    // Dismiss is called only while the dialog is visible.
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    val intent = Intent(this@InstantCashActivity, DashboardActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }

                                else -> {}
                            }
                        }

                    }
                )
                // Not cancellable, so the user can only leave through the dialog's own actions.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(supportFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    override fun onBackPressed() {
        // Fragments pushed on the back stack are popped first.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            // The exit-reason dialog is offered only when the current fragment is
            // InstantCashUnlockedFragment.
            if (supportFragmentManager.findFragmentById(binding.foregroundFrame.id) is InstantCashUnlockedFragment) {
                val exitReasons = galneZaViewModel.reasons
                // With null or empty reasons, Back falls through to the dashboard.
                if (!exitReasons.isNullOrEmpty()) {
                    GalneZaDialog.newInstance("DISBURSEMENT", exitReasons).show(
                        supportFragmentManager,
                        GalneZaDialog::class.java.simpleName
                    )
                    // Returning here keeps the activity open behind the dialog.
                    return
                }
            }
            // Otherwise Back always goes to DashboardActivity and finishes this activity, rather
            // than returning to whatever screen opened it.
            val intent = Intent(this, DashboardActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
