/*
 * Runs a loan-cancellation screen. The loan account number arrives through the fragment arguments.
 * The cancel button chains a reason dialog and a confirmation dialog, then asks the view model to
 * save the reason and fetch cancellation details. The view model's success flag then drives the
 * next step. On true, a breakdown dialog leads to an OTP sheet and then to RepaymentActivity. On
 * false, an acknowledgement dialog appears. The force-close button skips all of this and opens
 * repayment directly. Observers are registered in onCreate and buttons are bound in onCreateView,
 * after the binding is inflated.
 */
package app.ui.hilt

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.databinding.FragmentCancelLoanBinding
import app.galneza.CancelLoanDialog
import app.galneza.CancelReasonDialog
import app.galneza.LoanBreakdownDialog
import app.galneza.OtpVerificationSheet
import listeners.AcknowledgementActionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.ui.main.views.activities.RepaymentActivity
import com.obdetra.android.viewmodels.CancelLoanViewModel

class CancelLoanFragment : HiltCancelLoanFragment() {
    private lateinit var binding: FragmentCancelLoanBinding
    private val viewModel: CancelLoanViewModel by viewModels()
    /**
     * Assigned only in the failure branch, just before it is shown, so its listener can read it
     * safely once a CTA fires.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    companion object {
        /**
         * The account number is stored under "LOAN_ACC_NO", the same key that every repayment
         * launch and the fetch step read back; without it those steps pass null or do nothing.
         */
        fun newInstance(loanAccNo: String): CancelLoanFragment = CancelLoanFragment().apply {
            arguments = Bundle().apply {
                putString("LOAN_ACC_NO", loanAccNo)
            }
        }
    }

    private fun observeViewModel() {
        // A null loading value falls to the else branch and leaves the loader unchanged.
        viewModel.loadingLiveData.observe(this) { isLoading ->
            when (isLoading) {
                true -> showLoader()
                false -> hideLoader()
                else -> Unit
            }
        }

        // Null is ignored, so only an explicit true or false result opens a dialog.
        viewModel.successLiveData.observe(this) { success ->
            if (success == null) return@observe
            if (success) {
                // Every breakdown field is read with a safe call, so the dialog may receive nulls
                // if loanCancelData is unset. The dialog is skipped entirely when the fragment has
                // no activity.
                LoanBreakdownDialog.Factory.create(
                    loanId = viewModel.loanCancelData?.loanId,
                    disAmount = viewModel.loanCancelData?.disbursedAmount,
                    dueAmount = viewModel.loanCancelData?.totalDueAmount,
                    intPaid = viewModel.loanCancelData?.interestToBePaid,
                    pfPaid = viewModel.loanCancelData?.pfToBePaid,
                    intDays = viewModel.loanCancelData?.interestDays,
                    pfDays = viewModel.loanCancelData?.pfDays,
                    callback = object : LoanBreakdownDialog.ContinueListener {
                        override fun onContinue() {
                            // The due amount is read when Continue is pressed, not when the
                            // breakdown dialog was built.
                            val dueAmount = viewModel.loanCancelData?.totalDueAmount
                            OtpVerificationSheet.newInstance(
                                templateType = "OTP_Loan_Cancellation",
                                listener = object : OtpVerificationSheet.OtpCallback {
                                    override fun onOtpEntered(otpCode: String) {
                                        // Unlike openRepaymentActivity, this intent also carries
                                        // the due amount under "AMT" and is started with a
                                        // scene-transition animation.
                                        val intent = Intent(activity, RepaymentActivity::class.java)
                                            .putExtra("JOURNEY", "COOLING_OFF_CLOSURE")
                                            .putExtra("loanId", arguments?.getString("LOAN_ACC_NO"))
                                            .putExtra("AMT", viewModel.loanCancelData?.totalDueAmount)

                                        val options =
                                            ActivityOptions.makeSceneTransitionAnimation(activity)
                                        val bundle = options.toBundle()
                                        startActivity(intent, bundle)
                                        // Finishing the host activity keeps Back from returning to
                                        // this screen after repayment starts.
                                        activity?.finish()

                                    }
                                },
                                loanAmount = dueAmount
                            ).show(
                                requireActivity().supportFragmentManager,
                                OtpVerificationSheet::class.java.simpleName
                            )
                        }
                    }
                )
                    .show(
                        activity?.supportFragmentManager ?: return@observe,
                        "ESAmountDialog"
                    )
            } else {
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    screenType = viewModel.screenType,
                    statusCode = viewModel.errorCode,
                    title = viewModel.title,
                    description = viewModel.description,
                    ctaText = viewModel.ctaText,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(event: AcknowledgementDialog.CtaEvent, payload: Any?) {
                            // The visibility check keeps a dismiss from being attempted on a
                            // dialog that is not currently showing.
                            if (acknowledgementDialog.isVisible) {
                                acknowledgementDialog.dismiss()
                            }

                        }
                    }
                )
                // With cancel disabled, the dialog closes only through its CTA listener.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager, "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    private fun bindButtons() {
        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.btnCancelLoan.setDebouncedClickListener {
            CancelReasonDialog.Factory.create(object : CancelReasonDialog.ReasonListener {
                // The inner `return` exits only onReasonSelected when the activity is gone. Both
                // dialogs are shown under the CancelReasonDialog tag.
                override fun onReasonSelected(position: Int, reason: String) {
                    // This listener is called when a reason is selected.
                    CancelLoanDialog.Factory.newInstance(object : CancelLoanDialog.CancelLoanListener {

                        override fun onContinue() {

                            // The reason is saved before the details are fetched. The fetch result
                            // reaches the user only through the successLiveData observer above. If
                            // the argument is missing, nothing happens.
                            arguments?.getString("LOAN_ACC_NO")?.let { loanNo ->
                                viewModel.saveLoanCancellationReason(loanNo, position, reason)
                                viewModel.fetchCancelLoanDetailsData(loanNo)
                            }
                        }

                        // This path skips saving the reason and goes straight to repayment.
                        override fun onCancelLoan() {
                            openRepaymentActivity()
                        }
                    }).show(
                        activity?.supportFragmentManager ?: return,
                        CancelReasonDialog::class.simpleName
                    )

                }
            }).show(
                activity?.supportFragmentManager ?: return@setDebouncedClickListener,
                CancelReasonDialog::class.simpleName
            )
        }

        binding.btnForceCloseLoan.setDebouncedClickListener {
            openRepaymentActivity()
        }
    }

    private fun openRepaymentActivity() {

        val intent = Intent(activity, RepaymentActivity::class.java)
        val bundle = Bundle()
        bundle.putString("JOURNEY", "COOLING_OFF_CLOSURE")
        bundle.putString("loanId", arguments?.getString("LOAN_ACC_NO"))
        intent.putExtras(bundle)
        startActivity(intent)
        // Passing zero for both animations turns off the activity transition, in contrast to the
        // OTP path.
        activity?.overridePendingTransition(0, 0)
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment itself as lifecycle owner, so they are attached once per
        // fragment instance rather than once per view.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCancelLoanBinding.inflate(inflater, container, false)
        // The binding must be inflated before buttons are bound, because bindButtons reads it
        // through lateinit.
        bindButtons()
        return binding.root
    }

}
