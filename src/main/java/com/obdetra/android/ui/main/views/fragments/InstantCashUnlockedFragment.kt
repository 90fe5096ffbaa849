/*
 * Shows the instant cash amount screen. It reads a DisbursementJourneyData, plus an optional
 * ComputationalModalData, from the fragment arguments, fills in the limit texts and prefills the
 * amount field. Each edit to the amount looks up a matching interest rate from the product ranges.
 * Tapping the choose-tenure button runs a chain of checks and either shows an error, opens a loan
 * modal, or swaps in ChooseTenureFragment. onViewCreated registers the listeners before bindData
 * runs, so the prefill in bindData already triggers the rate lookup.
 */
package com.obdetra.android.ui.main.views.fragments

import app.util.clearBackStack
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.models.responses.ComputationalModalData
import com.obdetra.android.models.responses.DisbursementJourneyData
import com.obdetra.android.models.responses.LoanModalData
import com.obdetra.android.models.responses.ProductDetails
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.utilities.CommonUtility
import app.databinding.FragmentInstantCashUnlockedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.PrefManager
import app.galneza.ComputationalModalSheet
import app.galneza.InfoBottomSheet
import app.galneza.PromoCodeDialog
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.applyStrikethrough
import app.util.hide
import app.util.hideKeyboardFor
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show

class InstantCashUnlockedFragment : BaseFragment() {

    private lateinit var binding: FragmentInstantCashUnlockedBinding

    /**
     * Kept as the formatted minimum-limit string. validateAmount strips it with removeNonDigits
     * only when the button is tapped.
     */
    private var minAmount: String? = null
    /**
     * Becomes true once the field has been filled from the available limit, so a later bindData
     * call on a new view leaves the user's amount alone.
     */
    private var amountPrefilled = false
    /**
     * Product ranges that findRateForAmount scans in list order.
     */
    private var productDetailsList: ArrayList<ProductDetails>? = null
    private var disbursementData: DisbursementJourneyData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInstantCashUnlockedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClickListeners()
        bindData()
    }

    private fun bindData() {
        binding.cardToolbar.setToolbarTitle(getString(R.string.instant_cash))
        // Everything below uses null-safe access, so missing arguments leave the texts unset
        // instead of failing here.
        disbursementData = arguments?.getParcelable(ARG_DATA)

        productDetailsList = disbursementData?.productDetails

        binding.txtMaxLimit.setText(disbursementData?.maxCreditLimit)

        binding.txtMinAmount.setText( String.format(getString(R.string.cash_min_amt_atleast), disbursementData?.minCreditLimit))
        // Stored exactly as received, including any separators; validateAmount converts it.
        minAmount = disbursementData?.minCreditLimit

        val primePlusRate = disbursementData?.primePlusMinInterestRatePA
        // The prime-plus section and its banner are changed only when a prime-plus rate is
        // present; otherwise the layout defaults stay.
        if (primePlusRate != null){
            show(binding.primePlusDetails)
            binding.txtAt.setText("@")

            disbursementData?.strikedOutInterestRatePA?.let { binding.txtStrikeRate.applyStrikethrough(it) }
            binding.txtPrimePlusRate.text = primePlusRate

            // Loads the banner at a fixed 275 by 175 override. The bias change below then centres
            // the image in its constraints.
            Glide.with(binding.imgHand.context)
                .load(R.drawable.img_prime_plus_banner)
                .override(275, 175)
                .into(binding.imgHand)
            // Modify horizontal bias
            val params = binding.imgHand.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalBias = 0.5f // Set bias (0 = far left, 1 = far right, 0.5 = center)
            binding.imgHand.layoutParams = params
        }

        binding.txtAvailableLimit.setText(disbursementData?.availableCreditLimit)
        binding.txtHowMuch.text = String.format(getString(R.string.cash_how_much_limit, disbursementData?.customerName))
        binding.txtUserCount.text = "${disbursementData?.customerCount}+ users"

        // The prefill happens at most once per fragment instance, and only when an available limit
        // exists.
        if (!amountPrefilled){
            if (disbursementData?.availableCreditLimit != null) {
                // Uses the removeNonDigits form of the limit. Because the text watcher is already
                // attached, this also fires afterTextChanged and fills the rate card.
                binding.edtAmount.setText(CommonUtility().removeNonDigits(disbursementData?.availableCreditLimit ?: ""))
                amountPrefilled = true
            }
        }

        // The info icon shows only when newInstance was given computational data.
        val infoData = arguments?.getParcelable<ComputationalModalData?>(ARG_INFO_DATA)
        if (infoData != null){
            show(binding.ivInfo)
            binding.ivInfo.setDebouncedClickListener {
                ComputationalModalSheet.newInstance(infoData).show(requireActivity().supportFragmentManager, PromoCodeDialog::class.java.simpleName)
            }
        }else{
            hide(binding.ivInfo)
        }
    }

    private fun initClickListeners() {
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.hideKeyboardFor(binding.root)
            activity?.onBackPressed()
        }

        // Navigation happens only after validateAmount passes. The back stack is cleared and the
        // replacement is not added to it, so Back does not return to this screen.
        binding.btnChooseTenure.setDebouncedClickListener {
            if (validateAmount()){
                activity?.clearBackStack()
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    ChooseTenureFragment.newInstance(
                        binding.edtAmount.text.toString().toDouble()
                    ),
                    isAddToBackStack = false
                )
            }
        }
        binding.edtAmount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(editable: Editable?) {
                // Clears any earlier validation error as soon as the user edits the amount.
                binding.tilAmount.error = null
                binding.tilAmount.isErrorEnabled = false

                // The rate lookup runs on the IO dispatcher. The result comes back to Main before
                // any view is touched.
                CoroutineScope(Dispatchers.Main).launch {
                    val rate = withContext(Dispatchers.IO) {
                        findRateForAmount(
                            try {
                                editable.toString()
                            }catch (ex : Exception){
                                ex.printStackTrace()
                                DataLakeLogger.logException(AppContextHolder.getAppContext(), ex)
                                ""
                            }
                        )
                    }

                    // makeInvisible keeps the card's space in the layout, which hide does not.
                    if (rate == null){
                        makeInvisible(binding.cardIntRateDetails)
                    }else{
                        show(binding.cardIntRateDetails)
                        binding.txtInterestRate.text = rate
                    }
                }
            }

        })
    }

    /**
     * Returns null for an empty product list, or for raw text of three characters or fewer,
     * separators included. So "500" gives null. For "5000", the digits parse to 5000.0, and the
     * first product whose inclusive min..max range holds it supplies its rate with a trailing
     * space. If no range matches, or parsing throws (for example when no digits remain), the
     * result is null.
     */
    private fun findRateForAmount(amountText: String?): String? {
        if (productDetailsList.isNullOrEmpty()) return null
        if (amountText.isNullOrEmpty() || amountText.length <= 3) return null

        return try {
            val amount = CommonUtility().removeNonDigits(amountText).toDouble()
            for (product in productDetailsList!!) {
                val range = product.productMinLimit..product.productMaxLimit
                if (amount in range) {
                    return product.rateOfInterest + " "
                }
            }
            null // Not found
        } catch (e: Exception) {
            null // Invalid number
        }
    }

    private fun showAmountError(message : String?){
        // Setting error before enabling it shows the message on the input layout; afterTextChanged
        // undoes both.
        binding.tilAmount.error = message
        binding.tilAmount.isErrorEnabled = true
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false.
     * Example: min "5,000", available "50,000", amount "25500" passes the min and max checks but
     * fails the 1000 check, since 25500 % 1000 = 500.
     */
    private fun validateAmount(): Boolean {
        val amount = CommonUtility().removeNonDigits(binding.edtAmount.text.toString())
        // The upper bound comes from the displayed available-limit text. If it has no digits, the
        // max check is skipped.
        val totalAmount = CommonUtility().removeNonDigits(binding.txtAvailableLimit.text.toString())
        if (amount.isEmpty()){
            showAmountError(getString(R.string.error_enter_loan_amt))
            return false
        }
        if (amount.toInt() < CommonUtility().removeNonDigits(minAmount!!).toInt() ){
            showAmountError(String.format(getString(R.string.error_amt_not_less_min_limit), minAmount))
            return false
        }
        if (totalAmount.isNotEmpty() && amount.toInt() > totalAmount.toInt() ){
            showAmountError(String.format(getString(R.string.error_amt_not_grt_max_limit), binding.txtAvailableLimit.text))
            return false
        }
        if (amount.toInt() % 1000 != 0 ){
            showAmountError(getString(R.string.error_amt_should_multiple_1000))
            return false
        }

        // Re-reads the data from arguments. Each break limit blocks amounts strictly inside it.
        // With min 10000 and max 20000, the range is 10001..19999, so 15000 opens the loan modal
        // and stops navigation, while 10000 and 20000 pass. Nothing is blocked when loanModal is
        // null.
        val data = arguments?.getParcelable<DisbursementJourneyData>(ARG_DATA)
        val breakLimits = data?.limitBreakupDetails?.breakLimits
        val loanModal = data?.limitBreakupDetails?.loanModalData
        breakLimits?.forEach {
            try {
                val range = (it.minLimit + 1.0)..(it.maxLimit - 1.0)
                if (range.contains(amount.toDouble())) {
                    if (loanModal != null){
                        showLoanModal(loanModal)
                        return false
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                DataLakeLogger.logException(AppContextHolder.getAppContext(), ex)
            }
        }
        return true
    }

    /**
     * Shows the modal text from LoanModalData; onSkip does nothing. On completion the type string
     * picks the action. Two types launch JourneyActivity with JOURNEY_TYPE and WELCOME_SCREEN
     * extras, and the others only log or do nothing.
     */
    private fun showLoanModal(loanModal: LoanModalData) {
        InfoBottomSheet.newInstance(
            headerText = loanModal.headerMessage,
            ctaText = loanModal.ctaMessage,
            description = loanModal.description,
            features = loanModal.bulletPoints,
            isOptional = loanModal.isOptional,
            optionalText = loanModal.optionalCtaMessage,
            listener = object : InfoBottomSheet.ActionListener {
                override fun onSkip() {
                }

                override fun onComplete() {
                    when(loanModal.type){
                        "DPD_CUSTOMER" -> {
                            AppLogger.logDebug(message = "DPD FLOW")
                        }

                        "NACH_SETUP_NEEDED" -> {
                            val flowBundle = Bundle()
                            flowBundle.putString("JOURNEY_TYPE", "SETUP_AUTO_DEBIT")
                            flowBundle.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")

                            val intent = Intent(requireActivity(), JourneyActivity::class.java)
                            intent.putExtras(flowBundle)
                            startActivity(intent)
                            // Finishing right after startActivity removes the current activity, so
                            // the journey does not return here on Back.
                            requireActivity().finish()
                        }

                        "OKAY_GOT_IT" -> {
                            // do nothing
                        }

                        "RE_KYC"-> {
                            // This preference flag is written before the RE_KYC journey starts.
                            PrefManager.putBoolean("isdgt", true)
                            val flowBundle = Bundle()
                            flowBundle.putString("JOURNEY_TYPE", "RE_KYC")
                            flowBundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")

                            val intent = Intent(requireActivity(), JourneyActivity::class.java)
                            intent.putExtras(flowBundle)
                            startActivity(intent)
                            requireActivity().finish()
                        }

                        else -> AppLogger.logDebug(message = "${loanModal.type} FLOW")


                    }
                }
            }
        ).show(requireActivity().supportFragmentManager, InfoBottomSheet::class.java.simpleName)
    }

    companion object {
        /**
         * These keys tie newInstance to the reads in bindData and validateAmount.
         */
        private const val ARG_DATA = "data"
        private const val ARG_INFO_DATA = "info_data"

        fun newInstance(disbursementJourneyData: DisbursementJourneyData, computationalModalData: ComputationalModalData? = null) =
            InstantCashUnlockedFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DATA, disbursementJourneyData)
                    // May store null, and in that case bindData hides the info icon.
                    putParcelable(ARG_INFO_DATA, computationalModalData)
                }
            }
    }
}
