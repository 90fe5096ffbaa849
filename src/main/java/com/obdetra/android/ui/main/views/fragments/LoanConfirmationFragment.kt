/*
 * Runs the final confirmation screen for a cash loan. It fills the card from a tenure object that
 * arrives as a JSON string in the arguments, builds the consent texts with tappable links, and
 * starts the disbursement. Tapping confirm with the terms box ticked either opens
 * PermissionActivity or, when no permission is missing, runs a location check and then shows an
 * OTP sheet. The OTP comes back as a fragment result and goes, throttled and de-duplicated, to
 * LoanCreationViewModel.createCashLoan. The view model's loading and showRetry LiveData then
 * choose a loading sheet, a status or cash screen, or an acknowledgement dialog.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import com.obdetra.android.R
import com.obdetra.android.models.responses.TenureData
import com.obdetra.android.ui.main.views.activities.PermissionActivity
import com.obdetra.android.viewmodels.LoanCreationViewModel
import com.google.gson.Gson

import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.CtaEvent
import app.context.AppContextHolder
import app.background.WorkScheduler
import base.BaseHiltFragment
import app.bottomsheet.InstructionBottomSheet
import app.databinding.InstantCashConfirmationBinding
import app.galneza.ComputationalModalSheet
import app.galneza.OtpVerificationSheet
import app.galneza.PromoCodeDialog
import app.galneza.TitledSheet
import listeners.AcknowledgementActionListener
import app.di.PrefManager
import app.util.AppInitializer
import app.util.AppLogger
import app.util.bagicPolicyUrl
import app.util.bagicTncUrl
import app.util.carePolicyUrl
import app.util.careTncUrl
import app.util.iciciCyberPolicyUrl
import app.util.iciciCyberTncUrl
import app.util.nbhiPolicyUrl
import app.util.nbhiTncUrl
import app.util.DeviceInfo
import app.util.LocationPermissionChecker
import app.util.PermissionHelper
import app.util.clearBackStack
import app.util.hide
import utils.pushFragment
import app.util.setDebouncedClickListener
import app.util.show

/**
 * Relies on the standard lifecycle order. onCreate registers the observers and result listeners
 * once per fragment instance. onCreateView creates binding. onViewCreated parses tenure and wires
 * the views, so any code that touches binding or tenure must run after these steps.
 */
class LoanConfirmationFragment : BaseHiltFragment() {

    companion object Factory {
        /**
         * Each key written here is read back elsewhere in this class: loan_amt, promo_code and
         * income_consent in submitDisbursement and bindAgreementText, and the other keys in
         * bindTenureDetails. Renaming a key on only one side silently yields null, false or 0.0.
         */
        fun newInstance(
            loanAmt: Double?,
            promoCode: String?,
            bankText: String?,
            amountText: String?,
            canObtainIncome: Boolean,
            selectedTenure: String
        ): LoanConfirmationFragment {
            return LoanConfirmationFragment().apply {
                val args = Bundle()
                // A null amount leaves loan_amt out of the bundle entirely. Bundle.getDouble then
                // returns its default 0.0, so both showOtpFlow and createCashLoan would receive
                // 0.0 rather than null.
                if (loanAmt != null) {
                    args.putDouble("loan_amt", loanAmt)
                }
                args.putString("promo_code", promoCode)
                // The account_no key holds amountText and the bank_name key holds bankText;
                // bindTenureDetails reads them back under those same keys.
                args.putString("account_no", amountText)
                args.putString("bank_name", bankText)
                args.putBoolean("income_consent", canObtainIncome)
                args.putString("tenure", selectedTenure)
                arguments = args
            }
        }
    }

    /**
     * Scoped to this fragment through viewModels(), so its LiveData and the journey fields read in
     * observeViewModel belong to this screen instance only.
     */
    private val viewModel: LoanCreationViewModel by viewModels()
    /**
     * Assigned each time showRetry emits false. The CTA listener reads this property when it
     * fires, so it always acts on the most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    private lateinit var binding: InstantCashConfirmationBinding
    /**
     * Elapsed-realtime timestamp, in milliseconds, of the last submit that passed the 4000 ms
     * throttle in submitDisbursement; 0 means nothing has been submitted yet.
     */
    private var lastSubmitTime = 0L
    /**
     * The last OTP forwarded to the view model. An identical OTP arriving again is ignored, even
     * once the throttle window has passed.
     */
    private var lastOtp: String? = null
    /**
     * Source of every figure, link and cross-sell value on the screen. Nearly every reader uses ?.
     * on it, so a null tenure leaves texts empty and links inert rather than throwing.
     */
    private var tenure: TenureData? = null
    /**
     * Replaced by a new sheet on every loading=true emission, so a false emission dismisses only
     * the most recent sheet.
     */
    private lateinit var loadingScreen: TitledSheet

    // --- Bind UI data ---
    private fun bindTenureDetails() {
        binding.cardToolbar.setTitle(getString(R.string.title_loan_confirmation))
        // Reassigns tenure from the arguments, so a value passed to setSelectedTenure before the
        // view is created is replaced here. Gson returns null for a null string, which leaves
        // every field below blank.
        tenure =
            Gson().fromJson(arguments?.getString("tenure"), TenureData::class.java)
        binding.subtitleText.text = arguments?.getString("bank_name")
        binding.amountText.text = arguments?.getString("account_no")
        binding.valueText.text = tenure?.bpiValues?.disburedAmount
        binding.feeText.text = tenure?.emiAmount
        binding.totalText.text = tenure?.emiTenure
        binding.interestText.text = tenure?.firstEmiDate
        binding.bankText.text = tenure?.lastEmiDate

        bindAgreementText()
        bindSanctionText()
        bindAprText()

        // Only a non-null crossSellData makes the insurance checkbox visible. That visibility,
        // combined with cbTnc, is the test used throughout to switch to cross-sell EMI, APR,
        // drawer, agreement and KFS data. The details group starts hidden in both branches.
        if (tenure?.crossSellData != null) {
            binding.layoutInsuranceTnc.mainCheckbox.show()
            binding.groupMoreDetails.hide()
            bindInsuranceText()
        } else {
            binding.layoutInsuranceTnc.mainCheckbox.hide()
            binding.groupMoreDetails.hide()
        }

        // Registered after bindAprText has already run once, so the first APR text uses the plain
        // tenure value until the box changes. A status result of 200 in onCreate ticks the box and
        // fires this listener.
        binding.layoutInsuranceTnc.cbTnc
            .setOnCheckedChangeListener { _, isChecked -> onInsuranceCheckChanged(isChecked) }

        // Flips the details group and keeps the link label in step. Visibility is read at tap
        // time, so the label always names the action the next tap will take.
        binding.txtViewDetails.setDebouncedClickListener {
            if (binding.groupMoreDetails.visibility == View.VISIBLE) {
                binding.groupMoreDetails.hide()
                binding.txtViewDetails
                    .text = getString(R.string.cta_view_details)
            } else {
                binding.groupMoreDetails.show()

                binding.txtViewDetails.text = getString(R.string.cta_hide_details)
            }
        }
    }

    // --- Insurance toggle ---
    private fun onInsuranceCheckChanged(isChecked: Boolean) {
        // Shows the cross-sell EMI only when the insurance box is both visible and ticked. For
        // example, ticked with crossSellData.emiAmount set displays that amount, and unticking
        // restores tenure.emiAmount.
        binding.feeText.text =
            if (binding.layoutInsuranceTnc.mainCheckbox.visibility == View.VISIBLE && isChecked)
                tenure
                    ?.crossSellData
                    ?.emiAmount
            else tenure?.emiAmount
        // The APR text holds no state of its own, so it is rebuilt on each toggle to pick the
        // matching APR. The agreement and KFS links read the checkbox when tapped and need no
        // rebuild.
        bindAprText()
    }

    // --- Click listeners ---
    private fun setupClickListeners() {
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        // Enables the confirm button only while the loan terms box is ticked. The click handler
        // below still checks the box itself and shows an error when it is not ticked.
        binding.layoutTnc.cbTnc
            .setOnCheckedChangeListener { _, isChecked -> updateConfirmButton(isChecked) }

        binding.btnConfirm.setDebouncedClickListener {
            if (binding.layoutTnc.cbTnc.isChecked) {
                // When any default permission still needs a request, the flow hands over to
                // PermissionActivity with the DISBURSEMENT journey type and does not go on to the
                // OTP step from here.
                if (PermissionHelper.needsPermissionRequest(
                        requireActivity(),
                        PermissionHelper.defaultPermissions
                    )
                ) {
                    val bundle = Bundle()
                    val intent = Intent(requireActivity(), PermissionActivity::class.java)
                    bundle.putString("JOURNEY_TYPE", "DISBURSEMENT")
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    showOtpFlow()
                }
            } else {
                binding.layoutTnc.tvErrorTnc.text = getString(R.string.error_confirmation_tnc)
                binding.layoutTnc.tvErrorTnc.show()
            }
        }

        // Chooses the insurance drawer when the cross-sell box is visible and ticked, and the
        // plain tenure drawer otherwise. Nothing opens when the chosen drawer is null.
        binding.ivBpiInfo.setDebouncedClickListener {
            val crossSellData =
                if (binding.layoutInsuranceTnc.mainCheckbox.visibility ==
                    View.VISIBLE &&
                    binding.layoutInsuranceTnc.cbTnc.isChecked
                ) {
                    tenure?.crossSellData?.disbursementDrawer
                } else {
                    tenure?.disbursementDrawer
                }
            if (crossSellData != null) {
                // Uses the support fragment manager of the activity, so the sheet outlives any
                // child fragment manager of this fragment.
                val fragment = ComputationalModalSheet.newInstance(crossSellData)
                fragment.show(
                    requireActivity().supportFragmentManager,
                    PromoCodeDialog::class.java.simpleName
                )
            }
        }
    }

    private fun updateConfirmButton(isChecked: Boolean) {
        binding.btnConfirm.isEnabled = isChecked
    }

    // --- Observers ---
    private fun observeViewModel() {
        // Observed with the fragment itself as lifecycle owner, because registration happens in
        // onCreate before any view exists. A null emission is ignored by the let.
        viewModel.loading
            .observe(this) {
                it?.let { isLoading ->
                    if (isLoading) {
                        // loadingScreen is assigned only here. The false branch below dismisses it
                        // only once it has been assigned.
                        loadingScreen =
                            TitledSheet.newInstance(
                                getString(R.string.loading_cash_transfer)
                            )
                        // Shown on the activity's fragment manager under the TitledSheet class
                        // name. Each true emission shows another sheet without checking for one
                        // already on screen.
                        loadingScreen.show(
                            requireActivity().supportFragmentManager,
                            TitledSheet::class.java.simpleName
                        )
                    } else {
                        if (::loadingScreen.isInitialized) loadingScreen.dismiss()
                    }
                }
            }

        // A true value means the create call reached a journey outcome to route by type. A false
        // value means an error or status to show in the acknowledgement dialog. A null value does
        // nothing.
        viewModel.showRetry
            .observe(this) {
                it?.let { showRetry ->
                    if (showRetry) {
                        // isFailed decides two things: whether the success side effects below run,
                        // and how the status screen is pushed onto the back stack.
                        val isFailed =
                            viewModel.disbursementJourneyType == "CASH_LOAN_FAILED"
                        if (!isFailed) {
                            // Stores a boolean flag under the key as written and tracks the
                            // disbursed event. This runs for every journey type except FAILED,
                            // including unknown types that later return without navigating.
                            PrefManager.putBoolean("smgbdsg", true)
                            val eventName =
                                this.getString(R.string.event_cash_loan_disbursed)

                            AppInitializer.trackEvent(
                                eventName
                            )
                            // Clears the activity's back stack before any navigation. The
                            // confirmation screen is therefore gone for every non-failed outcome,
                            // even an unknown type that returns immediately afterwards.
                            activity?.clearBackStack()
                        }
                        // PENDING, DISBURSED and FAILED fall through to the status screen below.
                        // ACTIVE goes to the instant cash screen instead, and any other type ends
                        // here with no navigation.
                        when (viewModel.disbursementJourneyType) {
                            "CASH_LOAN_PENDING" -> {
                            }
                            "CASH_LOAN_DISBURSED" -> {
                            }
                            "CASH_LOAN_ACTIVE" -> {
                                // Replaces the foreground frame without touching the back stack,
                                // which was already cleared above because ACTIVE is not a failure.
                                activity
                                    ?.pushFragment(
                                        R.id.frame_lay_foreground,
                                        InstantCashFragment
                                            .newInstance(viewModel.disbursementJourneyData),
                                        addToBackStack = false,
                                        clearBackStack = false
                                    )
                                return@observe
                            }
                            "CASH_LOAN_FAILED" -> {
                            }
                            else -> return@observe
                        }

                        // Sends the policy UIN to the status screen only when insurance was
                        // visible and ticked at the moment the result arrives; otherwise the UIN
                        // is null.
                        val uin =
                            if (binding.layoutInsuranceTnc.mainCheckbox.visibility == View.VISIBLE &&
                                binding.layoutInsuranceTnc.cbTnc.isChecked
                            ) {
                                tenure?.crossSellData?.crossSellProductDetails?.uin
                            } else {
                                null
                            }

                        // For example, CASH_LOAN_FAILED pushes with addToBackStack and
                        // clearBackStack both true, while CASH_LOAN_PENDING pushes with both false
                        // after the back stack has already been cleared.
                        activity?.pushFragment(
                            R.id.frame_lay_foreground,
                            CashLoanStatusFragment.newInstance(
                                viewModel.disbursementJourneyType,
                                viewModel.disbursementJourneyData,
                                viewModel.loanId,
                                tpLeadId = tenure?.tpLeadId,
                                uin = uin,
                                isNpsEnabled = true
                            ),
                            addToBackStack = isFailed,
                            clearBackStack = isFailed
                        )
                    } else {
                        // Reads screenType, statusCode, statusDes, title and ctaText from the view
                        // model at emission time. The dialog is built fresh each time and stored
                        // so that the listener can dismiss it.
                        acknowledgementDialog =
                            AcknowledgementFragment.newInstance(
                                viewModel.screenType,
                                viewModel.statusCode,
                                viewModel.statusDes,
                                viewModel.title,
                                viewModel.ctaText,
                                listener =
                                    object :
                                        AcknowledgementActionListener {
                                        override fun onAction(
                                            event: CtaEvent,
                                            data: Any?
                                        ) {
                                            when (event) {
                                                CtaEvent.CLOSE_CLICK,
                                                CtaEvent.CTA_LATER_CLICK,
                                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                                    // A statusCode of 9999 on any of the three handled
                                                    // CTAs closes the whole activity. Any other code
                                                    // only dismisses the dialog and leaves the user on
                                                    // this screen, where they can retry.
                                                    if (viewModel.statusCode == 9999) {
                                                        exitFlow()
                                                    } else {
                                                        // The isVisible check stops dismiss from being
                                                        // called on a dialog that is not currently showing.
                                                        if (acknowledgementDialog
                                                                .isVisible
                                                        ) {
                                                            acknowledgementDialog
                                                                .dismiss()
                                                        }
                                                    }
                                                }

                                                else -> {}
                                            }
                                        }
                                    }
                            )
                        // Because the dialog is not cancelable, back presses and outside taps do
                        // nothing, and only the CTA events handled above can close it.
                        acknowledgementDialog.setCancelable(false)
                        acknowledgementDialog
                            .show(
                                childFragmentManager,
                                "acknowledgement__Dialog_Fragment"
                            )
                    }
                }
            }
    }

    /**
     * A fresh LocationPermissionChecker is made on each call. The OTP sheet appears only through
     * onLocationReady; the callback has no failure path, so nothing here runs if location is not
     * ready.
     */
    private fun showOtpFlow() {
        val locationChecker = LocationPermissionChecker()

        locationChecker
            .checkLocation(
                requireActivity(),
                object : LocationPermissionChecker.LocationCheckCallback {
                    // The OTP sheet later delivers its code through the otp_verification fragment
                    // result registered in onCreate, and that result is what reaches
                    // submitDisbursement.
                    override fun onLocationReady() {
                        val loanFragment =
                            OtpVerificationSheet.newInstance(
                                templateType = "OTP_Cash_DISB",
                                loanAmount = arguments?.getDouble("loan_amt")
                            )
                        loanFragment
                            .show(
                                requireActivity().supportFragmentManager,
                                OtpVerificationSheet::class
                                    .java
                                    .simpleName
                            )

                        // Schedule sync and upload for cash disbursement
                        WorkScheduler.scheduleSync(requireContext(), "CASH_DISBURSEMENT")
                        // Both background jobs are scheduled at the same moment the OTP sheet is
                        // shown, before any OTP has been entered or verified.
                        DeviceInfo.scheduleDataLakeUpload(
                            AppContextHolder.appContext(),
                            "Cash_Disbursement"
                        )
                    }
                }
            )
    }

    /**
     * Two guards run before the loan is created. For example, a submit at 10,000 ms sets
     * lastSubmitTime. A second submit at 12,500 ms is dropped because 2,500 is less than 4,000. A
     * third at 15,000 ms passes the throttle but is still dropped if it carries the same OTP.
     */
    private fun submitDisbursement(otp: String) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastSubmitTime < 4000L) return
        // The timestamp is updated before the OTP comparison, so even a repeated OTP that gets
        // rejected restarts the 4000 ms window.
        lastSubmitTime = SystemClock.elapsedRealtime()
        if (lastOtp != otp) {
            lastOtp = otp
        } else {
            return
        }
        // Yields true when consent was given and null otherwise; false is never sent. Missing
        // arguments also give null, because the safe call returns null and null is not equal to
        // false.
        val canObtainIncome =
            if (arguments?.getBoolean("income_consent") != false) {
                arguments?.getBoolean("income_consent")
            } else {
                null
            }

        // Three-state value: null when no insurance is offered, or the checkbox state when it is
        // offered. The view model can therefore tell "not offered" apart from "declined".
        val isConfirmed =
            if (binding.layoutInsuranceTnc.mainCheckbox.visibility == View.VISIBLE) {
                binding.layoutInsuranceTnc.cbTnc.isChecked
            } else {
                null
            }

        // The policy provider is sent as the partner only when insurance was offered and ticked;
        // otherwise it is null.
        val partnerName =
            if (isConfirmed == true) {
                tenure
                    ?.crossSellData
                    ?.crossSellProductDetails
                    ?.policyProvider
            } else {
                null
            }

        // When arguments is null, no loan is created at all. This happens after lastOtp and
        // lastSubmitTime have already been updated.
        arguments?.let {
            viewModel.createCashLoan(
                loanAmt = it.getDouble("loan_amt"),
                promoCode = arguments?.getString("promo_code"),
                tenureId = tenure?.productId,
                otp = otp,
                canObtainIncome = canObtainIncome,
                leadId = tenure?.tpLeadId,
                isConfirmed = isConfirmed,
                partnerName = partnerName
            )
        }
    }

    // --- APR Text Builder ---
    private fun bindAprText() {
        val builder = SpannableStringBuilder()
        // Picks the cross-sell APR when the insurance box is visible and ticked, and the plain
        // tenure APR otherwise. onInsuranceCheckChanged calls this method again whenever the box
        // changes.
        val baseText =
            if (binding.layoutInsuranceTnc.mainCheckbox.visibility == View.VISIBLE &&
                binding.layoutInsuranceTnc.cbTnc.isChecked
            ) {
                tenure?.crossSellData?.apr
            } else {
                tenure?.apr
            }
        builder.append(baseText)
        builder.append(" Know more")
        // The span covers the last 10 characters, which is exactly " Know more" including its
        // leading space. Changing that literal requires changing this offset too.
        builder.setSpan(
            object : ClickableSpan() {
                // Uses the child fragment manager, so the sheet is tied to this fragment. The
                // sheet gets the tenure's APR modal data, or null if there is none.
                override fun onClick(widget: View) {
                    val bottomSheet =
                        InstructionBottomSheet.newInstance(
                            instructionType = 9,
                            data = tenure?.aprModalData
                        )
                    bottomSheet.show(childFragmentManager, bottomSheet.tag)
                }

                // Colours the link green, removes the default underline and sets a custom font;
                // the other links in this class set only colour and underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_green
                        )
                    ds.isUnderlineText = false
                    ds.typeface =
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.gilroy_semi_bold
                        )
                }
            },
            builder.length - 10,
            builder.length,
            0
        )

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and every
        // link in the text would be inert.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.setText(builder, TextView.BufferType.SPANNABLE)
    }

    // --- Insurance Text ---
    private fun bindInsuranceText() {
        val builder = SpannableStringBuilder()
        val headerText = tenure?.crossSellData?.insuranceText
        // The header text comes from crossSellData. This method only runs when crossSellData is
        // non-null, as checked in bindTenureDetails.
        builder.append("${headerText}")
        builder.append(" Shield Plus")
        // The offset of 12 matches " Shield Plus" including its leading space. The link opens
        // InsuranceFragment with the policy provider, UIN and premium.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity?.pushFragment(
                        R.id.frame_lay_foreground,
                        InsuranceFragment.newInstance(
                            tenure?.crossSellData?.crossSellProductDetails?.policyProvider,
                            tenure?.crossSellData?.crossSellProductDetails?.uin,
                            tenure?.crossSellData?.crossSellProductDetails?.premium
                        ),
                        addToBackStack = true,
                        clearBackStack = true
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_green
                        )
                    ds.isUnderlineText = false
                }
            },
            builder.length - 12,
            builder.length,
            0
        )

        // T&C link
        builder.append("\nI accept ")
        builder.append("Policy T&C")
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val activity = activity ?: return
                    val policyProvider =
                        tenure
                            ?.crossSellData
                            ?.crossSellProductDetails
                            ?.policyProvider

                    // Maps four provider codes to their terms URLs. Any other provider, including
                    // null, falls back to the generic cross-sell terms page.
                    val tncUrl =
                        when (policyProvider) {
                            "ICICI_CYBER" -> iciciCyberTncUrl
                            "CARE" -> careTncUrl
                            "NBHI" -> nbhiTncUrl
                            "BAGIC" -> bagicTncUrl
                            else ->
                                "https://agreement.lender.example/" +
                                        "cross-sell-insurance-tnc"
                        }
                    activity
                        .pushFragment(
                            R.id.frame_lay_foreground,
                            WebViewFragment
                                .newInstance(
                                    title = "Policy terms & conditions",
                                    url = tncUrl,
                                    pageType = 1
                                ),
                            addToBackStack = true,
                            clearBackStack = true
                        )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_green
                        )
                    ds.isUnderlineText = false
                }
            },
            builder.length - 10,
            builder.length,
            0
        )

        // True only for the two provider codes compared here. For those providers the assignment
        // declaration link is left out, and the sentence ends after Policy T&C.
        val bagicOrIcici =
            (
                tenure
                    ?.crossSellData
                    ?.crossSellProductDetails
                    ?.policyProvider ==
                        "BAGIC" ||
                    tenure
                        ?.crossSellData
                        ?.crossSellProductDetails
                        ?.policyProvider ==
                    "ICICI_CYBER"
                )
        if (!bagicOrIcici) {
            builder.append(" & ")
            builder.append("assignment declaration")
            // The offset of 22 equals the length of "assignment declaration". The URL is chosen
            // per provider in the same way as the terms link, with its own fallback page.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val activity = activity ?: return
                        val policyProvider =
                            tenure
                                ?.crossSellData
                                ?.crossSellProductDetails
                                ?.policyProvider
                        val declarationUrl =
                            when (policyProvider) {
                                "ICICI_CYBER" ->
                                    iciciCyberPolicyUrl
                                "CARE" -> carePolicyUrl
                                "NBHI" -> nbhiPolicyUrl
                                "BAGIC" -> bagicPolicyUrl
                                else ->
                                    "https://agreement.lender.example/" +
                                            "cross-sell-policy-declaration-img"
                            }

                        activity
                            .pushFragment(
                                R.id.frame_lay_foreground,
                                WebViewFragment.newInstance(
                                    title = "Assignment declaration",
                                    url = declarationUrl,
                                    pageType = 1
                                ),
                                addToBackStack = true,
                                clearBackStack = true
                            )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color =
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.brand_green
                            )
                        ds.isUnderlineText = false
                    }
                },
                builder.length - 22,
                builder.length,
                0
            )
            builder.append("")
        }

        // The insurance consent line is set on its own TextView inside layoutInsuranceTnc,
        // separate from the loan terms text.
        binding.layoutInsuranceTnc.tvTnc.movementMethod = LinkMovementMethod.getInstance()
        binding.layoutInsuranceTnc.tvTnc.setText(builder, TextView.BufferType.SPANNABLE)
    }

    // --- Sanction Text ---
    private fun bindSanctionText() {
        val sanctionUrl = tenure?.sanctionUrl

        // Builds a tappable sanction link only when a non-empty sanctionUrl exists. Otherwise the
        // else branch shows the same sentence as plain text.
        if (!sanctionUrl.isNullOrEmpty()) {
            val builder = SpannableStringBuilder().apply {
                append("Your loan has been ")
                append("sanctioned")
                // Inside apply, length refers to the builder, so length - 10 spans exactly
                // "sanctioned".
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Re-reads sanctionUrl at tap time rather than using the value
                            // captured when the text was built. The PDF alias passed on is the
                            // sanction letter value converted with toString.
                            tenure?.sanctionUrl?.let { url ->
                                activity?.let { activity ->

                                    val pdfAlias = tenure
                                        ?.sanctionLetterVo
                                        ?.asplSanctionLetter

                                    activity.pushFragment(
                                        R.id.frame_lay_foreground,
                                        WebViewFragment
                                            .newInstance(
                                                "Sanction letter",
                                                url,
                                                "asplSanctionLetter",
                                                2,
                                                pdfAlias.toString()
                                            ),
                                        addToBackStack = true,
                                        clearBackStack = true
                                    )
                                }
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color =
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.brand_green
                                )
                            ds.isUnderlineText = false
                            ds.typeface =
                                ResourcesCompat.getFont(
                                    requireContext(),
                                    R.font.gilroy_semi_bold
                                )
                        }
                    },
                    length - 10,
                    length,
                    0
                )

                // The lender name is appended after the span is set, so it stays plain, untappable
                // text.
                append(" and will be processed by : ")
                append(tenure?.lenderName)
            }

            binding.referenceText.movementMethod = LinkMovementMethod.getInstance()
            binding.referenceText.setText(builder, TextView.BufferType.SPANNABLE)
        } else {
            binding.referenceText.text =
                "Your loan has been sanctioned and will be processed by : ${tenure?.lenderName}"
        }
    }

    private fun bindAgreementText() {
        val builder = SpannableStringBuilder()
        builder.append("I accept the ")
        builder.append("loan agreement")
        // The offset of 14 matches "loan agreement". The link needs both otpAgreeUrl and a live
        // activity, and does nothing if either is missing.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val raw = tenure?.otpAgreeUrl
                    val activity = activity
                    if (raw != null && activity != null) {
                        // The agreement data is chosen when the link is tapped, so it follows the
                        // current insurance checkbox state without the text being rebuilt.
                        val pdfAlias =
                            (
                                if (binding.layoutInsuranceTnc.mainCheckbox.visibility == View.VISIBLE &&
                                    binding.layoutInsuranceTnc.cbTnc.isChecked
                                ) {
                                    tenure
                                        ?.crossSellData
                                        ?.clickAndWrapAgreement
                                        ?.asJsonObject
                                } else {
                                    tenure?.clickAndWrapAgreement?.asJsonObject
                                }
                                )
                        activity.pushFragment(
                            R.id.frame_lay_foreground,
                            WebViewFragment.newInstance(
                                "Loan agreement",
                                raw,
                                "clickAndWarpAgreement",
                                2,
                                pdfAlias.toString()
                            ),
                            addToBackStack = true,
                            clearBackStack = true
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_green
                        )
                    ds.isUnderlineText = false
                }
            },
            builder.length - 14,
            builder.length,
            0
        )

        builder.append(", ")
        builder.append("CKYC T&C")
        // The offset of 8 matches "CKYC T&C". This link always opens the same fixed page whatever
        // the tenure holds.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity
                        ?.pushFragment(
                            R.id.frame_lay_foreground,
                            WebViewFragment.newInstance(
                                title = "CKYC T&C",
                                url = "https://www.lender.example/terms-conditions-ckyc/",
                                pageType = 1
                            ),
                            addToBackStack = true,
                            clearBackStack = true
                        )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_green
                        )
                    ds.isUnderlineText = false
                }
            },
            builder.length - 8,
            builder.length,
            0
        )

        // The KFS link is appended only when kfsAgreementUrl is non-null; inside the let, it
        // refers to that URL.
        val url = tenure?.kfsAgreementUrl

        url?.let {
            builder.append(" and ")
            builder.append("KFS")
            // The offset of 3 matches "KFS". Like the agreement link, it picks the cross-sell or
            // plain KFS details at tap time based on the insurance checkbox.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val activity = activity ?: return
                        val pdfAlias =
                            if (binding.layoutInsuranceTnc.mainCheckbox.visibility == View.VISIBLE &&
                                binding.layoutInsuranceTnc.cbTnc.isChecked
                            ) {
                                tenure
                                    ?.crossSellData
                                    ?.kfsAgreementDetails
                                    ?.asJsonObject
                            } else {
                                tenure?.kfsAgreementDetails?.asJsonObject
                            }

                        activity.pushFragment(
                            R.id.frame_lay_foreground,
                            WebViewFragment.newInstance(
                                "Key fact statement",
                                it,
                                "kfsAgreementDetails",
                                2,
                                pdfAlias.toString()
                            ),
                            addToBackStack = true,
                            clearBackStack = true
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color =
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.brand_green
                            )
                        ds.isUnderlineText = false
                    }
                },
                builder.length - 3,
                builder.length,
                0
            )
        }

        // Adds the low-income terms as plain text with no link, and only when income consent was
        // passed as true.
        if (arguments?.getBoolean("income_consent") == true) {
            builder
                .append(" & ")
                .append(getString(R.string.low_income_tnc))
        }

        // This loan terms text is the one the confirm button requires to be ticked through
        // layoutTnc.cbTnc.
        binding.layoutTnc.tvTnc.movementMethod = LinkMovementMethod.getInstance()
        binding.layoutTnc.tvTnc.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /** Leaves the loan flow: the activity that holds it closes. */
    private fun exitFlow() {
        // Does nothing when the fragment is not attached, because activity is then null.
        activity?.finish()
    }

    /**
     * Takes effect only if called after onViewCreated. Before that point, bindTenureDetails
     * replaces the value with the tenure parsed from the arguments.
     */
    fun setSelectedTenure(tenure: TenureData) {
        this.tenure = tenure
    }

    // --- Fragment lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached in onCreate, so they are registered once per fragment instance
        // rather than once per view.
        observeViewModel()

        // A code of 200 ticks the insurance box. This fires onInsuranceCheckChanged, which swaps
        // in the cross-sell EMI and APR.
        setFragmentResultListener("status") { _, bundle: Bundle ->
            val message = bundle.getInt("code").toString()
            AppLogger.d(message = message)
            if (bundle.getInt("code") == 200) {
                binding.layoutInsuranceTnc.cbTnc.isChecked = true
            }
        }

        // An OTP result without an otp string is ignored. Otherwise the code goes through the
        // throttle and duplicate guards in submitDisbursement.
        setFragmentResultListener("otp_verification") { _, bundle: Bundle ->
            bundle.getString("otp")?.let { submitDisbursement(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is created here and used by every view-touching method, so those methods rely on
        // onCreateView having already run.
        binding = InstantCashConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tenure must be bound before the click listeners are set up, because those listeners read
        // tenure and the insurance checkbox state that bindTenureDetails sets.
        bindTenureDetails()
        setupClickListeners()
    }
}
