/*
 * Shows the result of a down-payment checkout as processing, success or failure. The data comes
 * from an activity-scoped CheckoutViewModel and from the status and response passed in the
 * arguments. onViewCreated draws the first state from the arguments or the tenure flags. While a
 * down payment is applied, it starts a one-minute CountDownTimer that polls the transaction
 * status, and the paidDownpayment observer redraws the screen according to viewModel.errorMessage.
 * The timer is held both in statusTimer and in viewModel.otpTimer; a FAILED or SUCCESS update
 * cancels it, and when it runs out, loanSubmitted leads to closeFlow, which pops back on FAILED
 * and otherwise opens DashboardActivity.
 */
package com.obdetra.android.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import app.adapters.AutoDebitAdapter2
import app.databinding.FragmentCheckoutCompleteBinding
import app.di.PrefManager
import app.galneza.InfoBottomSheet
import app.ui.hilt.HiltPaymentStatusFragment
import app.util.AppLogger
import app.util.ViewUtils
import app.util.clearBackStack
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.AutoDebitDetails
import com.obdetra.android.models.responses.LoanModalData
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.CheckoutViewModel

class PaymentStatusFragment : HiltPaymentStatusFragment() {
    private lateinit var binding: FragmentCheckoutCompleteBinding
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Handle to the running status timer, so that onDestroyView, initializeTimer and the
     * FAILED/SUCCESS updates can cancel it; null when no timer has been started or after the view
     * is destroyed.
     */
    private var statusTimer: CountDownTimer? = null

    /**
     * Scoped to the host activity, so its LiveData and fields such as selectedOrderTenure,
     * paymentReference and otpTimer are shared with other fragments of the same activity.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    companion object Factory {
        // The "status" and "data" keys written here are read back by setupStatusViews and init;
        // response may be null, and init then leaves the detail views untouched.
        fun newInstance(status: String, response: PaidDownpaymentResponse?): PaymentStatusFragment {
            val fragment = PaymentStatusFragment()
            val args = Bundle()
            args.putString("status", status)
            args.putParcelable("data", response)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered here with the fragment as lifecycle owner rather than the view,
        // and their callbacks write to binding, which is assigned in onCreateView.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCheckoutCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.logDebug("Counter", "onViewCreated")
        setupStatusViews()
        setupOkayButton()
    }

    override fun onDestroyView() {
        // Cancelling stops onTick from polling and writing responseMessage, and stops onFinish
        // from setting loanSubmitted and closing the flow, once the view is gone.
        statusTimer?.cancel()
        statusTimer = null
        super.onDestroyView()
    }

    private fun setupStatusViews() {
        // The layout binds to the shared view model, and executePendingBindings applies it at
        // once, before the branches below overwrite individual views.
        binding.viewModel = viewModel
        binding.executePendingBindings()
        AppLogger.logDebug("Counter", "init()")
        binding.cardToolbar.setTitle("EasyEMI")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.finish()
        }

        // The tenure flag takes precedence over the status argument. A missing status becomes the
        // text "null" through toString, which matches neither SUCCESS nor FAILED, so no branch
        // runs and the layout's default state stays.
        if (viewModel.selectedOrderTenure?.isDownpaymentApplied != null && viewModel.selectedOrderTenure?.isDownpaymentApplied == true) {
            binding.groupProcessingLayout.show()
            binding.iconInfo.setImageResource(R.drawable.ic_fibo_with_clock_orange)
            binding.layoutDetails.setBackgroundResource(R.drawable.shape_rectangle_orange_light)
            binding.iconProcess.setImageResource(R.drawable.ic_instant_cash_process_pending)
            binding.dividerSection3.background =
                ContextCompat.getDrawable(requireActivity(), R.color.stroke)
            binding.iconClose.setImageResource(R.drawable.ic_tenure_untick)
            binding.btnOkay.hide()
            // Passing null makes init fall back to the response stored in the arguments.
            init(null)
            AppLogger.logDebug("Counter", "First initializeTimer")

            // Only this processing state starts polling; the SUCCESS and FAILED states from the
            // arguments are final and start no timer.
            initializeTimer()
        } else if (arguments?.getString("status").toString() == "SUCCESS") {
            binding.iconInfo.setImageResource(R.drawable.ic_instant_cash_completed)
            binding.layoutDetails.setBackgroundResource(R.drawable.shape_rectangle_teal_light)
            binding.iconProcess.setImageResource(R.drawable.ic_tenure_tick)
            binding.dividerSection3.background =
                ContextCompat.getDrawable(requireActivity(), R.color.teal)
            binding.iconClose.setImageResource(R.drawable.ic_tenure_tick)
            binding.thirdPartyGroupCompletedLayout.show()
            ViewUtils.hideView(binding.groupProcessingLayout)
            ViewUtils.hideView(binding.groupPaymentFailedItem)
            // The nested checks come down to showing the down-payment row when either
            // isDownpaymentApplied or isPaidDownPayment is true, and hiding it otherwise.
            if (viewModel.selectedOrderTenure?.isDownpaymentApplied != true) {
                if (viewModel.selectedOrderTenure?.isPaidDownPayment != true) {
                    binding.groupDownPaymentItem.hide()
                } else {
                    binding.groupDownPaymentItem.show()
                }
            } else {
                binding.groupDownPaymentItem.show()
            }
            binding.btnOkay.show()
            init(null)
            if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true) {
                binding.labelTitle.text =
                    viewModel.selectedOrderTenure?.downPaymentDetail?.downPaymentAmount
            }
            // Runs after the applied-amount check, so when both flags are true the paid amount is
            // what the title shows.
            if (viewModel.selectedOrderTenure?.isPaidDownPayment == true) {
                binding.labelTitle.text =
                    viewModel.selectedOrderTenure?.paidDownpayment?.paidDownPaymentAmountDouble
            }
            binding.btnOkay.text = resources.getString(R.string.okay_got_it_exclamation)

            // The same preference key is set to true in the SUCCESS case of the paidDownpayment
            // observer.
            PrefManager.putBoolean("smgbdsg", true)
        } else if (arguments?.getString("status").toString() == "FAILED") {
            ViewUtils.hideView(binding.thirdPartyGroupCompletedLayout)
            ViewUtils.hideView(binding.groupProcessingLayout)
            ViewUtils.hideView(binding.groupPaymentFailedItem)
            binding.iconInfo.setImageResource(R.drawable.ic_instant_cash_failed)
            binding.layoutDetails.setBackgroundResource(R.drawable.shape_rectangle_pink_light)
            binding.iconProcess.setImageResource(R.drawable.ic_instant_cash_process_failed)
            binding.dividerSection3.background =
                ContextCompat.getDrawable(requireActivity(), R.color.stroke)
            binding.iconClose.setImageResource(R.drawable.ic_tenure_untick)
            binding.btnOkay.show()
            init(null)
            // The button reads "try again"; closeFlow pops the back stack for it only when
            // viewModel.errorMessage is "FAILED", and otherwise opens the dashboard.
            binding.btnOkay.text = resources.getString(R.string.try_again)
        }
    }

    private fun setupOkayButton() {
        binding.btnOkay.setDebouncedClickListener {
            closeFlow()
        }
    }

    private fun observeViewModel() {
        viewModel.responseMessage.observe(this) { message ->
            if (message.isNotBlank()) binding.labelCopyright.text = message
        }
        viewModel.loanSubmitted.observe(this) {
            // The timer's onFinish sets this value; it is cleared once handled.
            if (it) {
                // Reset before closing, so the true value is not acted on a second time if
                // LiveData delivers it again to this observer.
                viewModel.loanSubmitted.value = false
                closeFlow()
            }
        }

        // A null response is ignored. The screen state is chosen by errorMessage, not by the
        // response itself; any errorMessage other than PROCESSING, FAILED or SUCCESS leaves the
        // screen unchanged.
        viewModel.paidDownpayment.observe(this) {
            if (it != null) {
                when (viewModel.errorMessage.value) {
                    "PROCESSING" -> {
                        binding.tpLine2.hide()
                        binding.groupProcessingLayout.show()
                        binding.iconInfo.setImageResource(R.drawable.ic_fibo_with_clock_orange)
                        binding.layoutDetails.setBackgroundResource(R.drawable.shape_rectangle_orange_light)
                        binding.iconProcess.setImageResource(R.drawable.ic_instant_cash_process_pending)
                        binding.dividerSection3.background =
                            ContextCompat.getDrawable(requireActivity(), R.color.stroke)
                        binding.iconClose.setImageResource(R.drawable.ic_tenure_untick)
                        binding.btnOkay.hide()
                        // PROCESSING does not cancel the timer, so polling goes on and later
                        // responses can move the screen to FAILED or SUCCESS.
                        init(it)
                    }
                    "FAILED" -> {
                        // A final status stops polling and also stops onFinish from firing
                        // loanSubmitted and closing the screen after the minute is up.
                        statusTimer?.cancel()
                        ViewUtils.hideView(binding.thirdPartyGroupCompletedLayout)
                        ViewUtils.hideView(binding.groupProcessingLayout)
                        ViewUtils.hideView(binding.groupPaymentFailedItem)
                        binding.iconInfo.setImageResource(R.drawable.ic_instant_cash_failed)
                        binding.layoutDetails.setBackgroundResource(R.drawable.shape_rectangle_pink_light)
                        binding.iconProcess.setImageResource(R.drawable.ic_instant_cash_process_failed)
                        binding.dividerSection3.background =
                            ContextCompat.getDrawable(requireActivity(), R.color.stroke)
                        binding.iconClose.setImageResource(R.drawable.ic_tenure_untick)
                        binding.btnOkay.show()
                        init(it)
                        binding.btnOkay.text =
                            resources.getString(R.string.try_again)
                    }
                    "SUCCESS" -> {
                        statusTimer?.cancel()
                        binding.iconInfo.setImageResource(R.drawable.ic_instant_cash_completed)
                        binding.layoutDetails.setBackgroundResource(R.drawable.shape_rectangle_teal_light)
                        binding.iconProcess.setImageResource(R.drawable.ic_tenure_tick)
                        binding.dividerSection3.background =
                            ContextCompat.getDrawable(
                                requireActivity(), R.color.teal
                            )
                        binding.iconClose.setImageResource(R.drawable.ic_tenure_tick)
                        binding.thirdPartyGroupCompletedLayout.show()
                        ViewUtils.hideView(binding.groupProcessingLayout)
                        ViewUtils.hideView(binding.groupPaymentFailedItem)
                        if (viewModel.selectedOrderTenure?.isDownpaymentApplied != true) {
                            if (viewModel.selectedOrderTenure?.isPaidDownPayment != true) {
                                binding.groupDownPaymentItem.hide()
                            } else {
                                binding.groupDownPaymentItem.show()
                            }
                        } else {
                            binding.groupDownPaymentItem.show()
                        }

                        binding.btnOkay.show()
                        init(it)
                        // The loan account number comes from the response, while the subtitle uses
                        // the account number held in the view model.
                        binding.labelNote.text = it.loan_account_no
                        binding.labelSubtitle.text = viewModel.accountNumber

                        if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true) {
                            binding.labelTitle.text =
                                viewModel.selectedOrderTenure?.downPaymentDetail?.downPaymentAmount
                        }
                        if (viewModel.selectedOrderTenure?.isPaidDownPayment == true) {
                            binding.labelTitle.text =
                                viewModel.selectedOrderTenure?.paidDownpayment?.paidDownPaymentAmountDouble
                        }
                        // Only this live SUCCESS path fills the auto-debit list; the SUCCESS state
                        // drawn from the arguments in setupStatusViews does not.
                        setupAutoDebitList(it.autoDebitDetails)
                        binding.btnOkay.text =
                            resources.getString(R.string.okay_got_it_exclamation)
                        PrefManager.putBoolean("smgbdsg", true)
                    }
                }
            }
        }
        viewModel.paymentSuccess.observe(this) {
            if (it != null) {
                AppLogger.logWarning(
                    "isShowAckScreen", this.javaClass.name + ""
                )
                // The dialog content comes entirely from view model fields set elsewhere; the
                // instance is kept in acknowledgementDialog so that the listener below can dismiss
                // it.
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = viewModel.screenType,
                    statusCode = viewModel.selectedPosition,
                    title = viewModel.title,
                    description = viewModel.transactionId,
                    ctaText = viewModel.ctaText,
                    animationType = viewModel.callback,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                            when (action) {
                                // All four listed CTA events dismiss the dialog if it is showing
                                // and then go back through the activity; any other event is
                                // ignored.
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK,
                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK,
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK,
                                AcknowledgementFragment.CtaEvent.INSTRUCTION_CTA_CLICK,
                                -> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    activity?.onBackPressed()
                                }
                                else -> {
                                }
                            }

                        }
                    },
                )
                // With cancelling turned off, the dialog closes only through the CTA events
                // handled above.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment",
                )
            }
        }
    }

    private fun setupAutoDebitList(autoDebitList: ArrayList<AutoDebitDetails?>?) {
        // The list is hidden when it is null, empty or holds any null entry, so the callbacks
        // below can index it knowing that every row has an item.
        if (autoDebitList.isNullOrEmpty() || autoDebitList.contains(null)) {
            binding.rvAutoDebit.hide()
            return
        }

        val adapter =
            AutoDebitAdapter2(object : AutoDebitAdapter2.AutoDebitCallback {
                override fun onInfoClick(itemPosition: Int) {
                    // Positions come from the adapter, which was given this same list, so they
                    // index it directly.
                    val item = autoDebitList[itemPosition]
                    if (item != null) {
                        item.loanModalData?.let { modalData -> showLoanModalSheet(modalData) }
                    }
                }

                override fun onSetupClick(itemPosition: Int) {
                    val item = autoDebitList[itemPosition]
                    // Items without modal data go to AutoDebitFragment: the back stack is cleared
                    // and the foreground frame is replaced without adding a back entry. Items with
                    // modal data open the info sheet instead, just like onInfoClick.
                    if (item?.loanModalData == null) {
                        activity?.let { it1 -> clearBackStack(it1) }
                        activity?.let { it1 ->
                            replaceFragment(
                                it1,
                                R.id.frame_lay_foreground,
                                com.obdetra.android.ui.main.views.fragments.AutoDebitFragment.newInstance(
                                    "AUTO_DEBIT", false
                                ),
                                addToBackStack = false,
                                isAdd = false,
                            )
                        }
                    } else {
                        val item = autoDebitList[itemPosition]
                        if (item != null) {
                            item.loanModalData?.let { modalData -> showLoanModalSheet(modalData) }
                        }
                    }
                }
            })
        binding.rvAutoDebit.adapter = adapter
        adapter.submitList(autoDebitList)
        ViewUtils.showView(binding.rvAutoDebit)
    }

    @SuppressLint("SetTextI18n")
    private fun init(paidDownPayment: PaidDownpaymentResponse?) {
        // A response passed by the paidDownpayment observer takes precedence over the one stored
        // in the arguments under "data"; when both are null, nothing below runs.
        val downpaymentResponse = paidDownPayment ?: arguments?.let {
            it.getParcelable<PaidDownpaymentResponse>("data")
        }
        downpaymentResponse?.let {
            binding.labelReference.text = it.header
            // The three optional fields share one rule: an empty string hides the view, a
            // non-empty one shows and fills it, and null leaves the view as it was.
            if (it.subHeader?.isEmpty() == true) {
                binding.txtSubHeader.hide()
            } else if (it.subHeader != null) {
                binding.txtSubHeader.show()
                binding.txtSubHeader.text = it.subHeader
            }

            if (it.amountTransferredTo?.isEmpty() == true) {
                binding.clTransferTo.hide()
            } else if (it.amountTransferredTo != null) {
                binding.clTransferTo.show()
                binding.labelTax.text = it.amountTransferredTo
            }

            if (it.paymentDate?.isEmpty() == true) {
                binding.txtDate.hide()
            } else if (it.paymentDate != null) {
                binding.txtDate.show()
                binding.txtDate.text = it.paymentDate
            }

            // The loan amount is only ever shown and filled, never hidden by this method.
            if (it.loanAmount != null) {
                binding.txtLoanAmount.show()
                binding.txtLoanAmount.text = it.loanAmount
            }

            if (viewModel.selectedOrderTenure?.isDownpaymentApplied == true ||
                viewModel.selectedOrderTenure?.isPaidDownPayment == true
            ) {
                // the "paid" suffix is drawn in orange without underline
                val boldString = getString(R.string.paid_in_braket)
                // The label text is appended first and the suffix last, so the span covers only
                // the suffix.
                val sassy = SpannableStringBuilder().apply {
                    append(getString(R.string.down_payment_lbl))
                    append(boldString)
                    // The span runs from length minus the suffix length to length; for example, a
                    // 12-character label plus a 6-character suffix gives the range 12 to 18. The
                    // empty onClick makes the span non-interactive in practice, and it only
                    // changes how the text is drawn.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {

                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(requireContext(), R.color.orange)
                            ds.isUnderlineText = false
                        }
                    }, length - boldString.length, length, 0)
                }

                // SPANNABLE keeps the span on the stored text so the suffix colour is applied when
                // the view draws it.
                binding.labelAmount.setText(sassy, TextView.BufferType.SPANNABLE);
            }
        }
    }

    fun closeFlow() {
        AppLogger.logDebug("Counter : ", "" + viewModel.errorMessage.value)
        // Decided by the live errorMessage value, not by the "status" argument: FAILED returns to
        // the previous back-stack entry, and any other value, including null, opens the dashboard
        // and finishes this activity.
        if (viewModel.errorMessage.value == "FAILED") {
            activity?.supportFragmentManager?.popBackStackImmediate()
        } else {
            startActivity(Intent(context, DashboardActivity::class.java))
            activity?.finish()
        }
    }

    private fun showLoanModalSheet(loanModalData: LoanModalData) {
        // No listener is passed, so this fragment gets no callback from the sheet's buttons; the
        // sheet is shown on the activity's fragment manager.
        InfoBottomSheet.newInstance(
            loanModalData.headerMessage,
            desc = loanModalData.description,
            points = loanModalData.bulletPoints,
            pCta = loanModalData.ctaMessage,
            optional = loanModalData.isOptional,
            sCta = loanModalData.optionalCtaMessage,
            listener = null,
        ).show(
            requireActivity().supportFragmentManager,
            InfoBottomSheet::class.java.simpleName
        )
    }

    fun initializeTimer() {
        AppLogger.logDebug("Counter : ", "initializeTimer")
        // The timer runs for 60 seconds and ticks once per second, and a status request goes out
        // on ticks whose whole-second count is a multiple of statusPollSeconds.
        val timeInterval: Long = 1000
        val timerTime: Long = 60000
        var statusPollSeconds = 5
        // Cancelling first makes sure that only one timer polls at a time if this method is called
        // again.
        statusTimer?.cancel()
        // The timer is also published on the shared viewModel.otpTimer, so it is reachable from
        // the view model as well as from this fragment.
        viewModel.otpTimer.value = object : CountDownTimer(timerTime, timeInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time. For example, 55000 ms gives 55, and
                // 55 % 5 is 0, so a request is sent; 54999 ms gives 54 and no request is sent. The
                // label reads "54 Second".
                val totalSeconds = millisUntilFinished / 1000
                viewModel.responseMessage.value = totalSeconds.toString() + " Second"
                // the transaction status is requested every few seconds while the timer runs
                if (totalSeconds.toInt() % statusPollSeconds == 0) viewModel.requestTransactionStatus(
                    "RAZORPAY", viewModel.paymentReference)
            }

            override fun onFinish() {
                // This drives the loanSubmitted observer into closeFlow, so the screen closes
                // after the full minute unless a final status cancels the timer first.
                viewModel.loanSubmitted.value = true
            }
        }
        AppLogger.logDebug("Counter : ", "start()")
        // The cast reads back the timer just stored, so statusTimer and viewModel.otpTimer refer
        // to the same object, and cancelling through statusTimer stops both.
        statusTimer = viewModel.otpTimer.value as CountDownTimer
        statusTimer?.start()
    }

}
