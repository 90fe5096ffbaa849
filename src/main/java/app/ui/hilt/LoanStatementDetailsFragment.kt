/*
 * Shows one loan's statement. The loan number from the arguments is sent to the view model's
 * details call in onCreate, and the results come back through LiveData. Loading and retry state
 * are observed from onCreate with the fragment as owner, so those callbacks rely on the binding
 * already being inflated. Loan details are observed from onViewCreated with the view lifecycle.
 * The loaded details are kept and passed on, with the loan type and number, to the more-details
 * screen. Cancellation opens its own screen, keyed by the shown loan number.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapters.TransactionAdapter
import app.databinding.LoanStatementDetailsBinding
import app.util.ViewUtils
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.LoanDetailsBody
import com.obdetra.android.viewmodels.LoanStatementDetailsViewModel

class LoanStatementDetailsFragment : HiltLoanStatementDetailsFragment() {

    private lateinit var binding: LoanStatementDetailsBinding
    private var transactionAdapter: TransactionAdapter? = null
    private var unPostedAdapter: TransactionAdapter? = null
    /**
     * A new dialog is built and assigned on every retry emission; earlier instances are not
     * reused.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    /**
     * Stays empty when "is_cash_loan" is missing, and is forwarded unchanged to the more-details
     * screen.
     */
    private var loanType: String = ""
    /**
     * Set only by the loan-details observer. The more-details click reads it, so that click needs
     * the first result to have arrived.
     */
    private lateinit var loanDetailsType: LoanDetailsBody
    private val viewModel: LoanStatementDetailsViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewState()
        // Issued in onCreate, so it runs once per fragment instance rather than on each view
        // recreation. A missing argument is passed on as null.
        viewModel.callLoanDetailsAPI(arguments?.getString("loanNumber"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoanStatementDetailsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
        setupClickListeners()
        observeLoanDetails()
    }

    private fun bindArguments() {
        // "SALARYCARD" and "CASH" pick their own icons, and any other value gets the EMI icon.
        // With no argument, the layout's icon and the empty loanType stay as they are.
        arguments?.getString("is_cash_loan")?.let {
            loanType = it
            when (it) {
                "SALARYCARD" -> binding.imageIcon.setImageResource(R.drawable.ic_salarycard_product_w)
                "CASH" -> binding.imageIcon.setImageResource(R.drawable.ic_cash_product_w)
                else -> binding.imageIcon.setImageResource(R.drawable.ic_easy_emi_product_w)
            }
        }
        // Both navigation clicks read the loan number back from this view.
        binding.textDue.text = arguments?.getString("loanNumber")

        // Posted transactions go to the main list; unposted entries get a second adapter for the
        // summary list.
        transactionAdapter = TransactionAdapter()
        binding.listTransactions.adapter = transactionAdapter

        unPostedAdapter = TransactionAdapter()
        binding.listSummary.adapter = unPostedAdapter

    }

    private fun setupClickListeners() {
        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        binding.txtMoreDetails.setDebouncedClickListener {
            activity?.let { activity ->
                val fragment = LoanDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString("is_cash_loan", loanType)
                        putString("loanNumber", binding.textDue.text.toString())
                        putParcelable("loanDetails", loanDetailsType)
                    }
                }
                // Added to the back stack, so back returns to this statement.
                activity.replaceFragment(
                    containerId = R.id.frame_lay_foreground,
                    fragment = fragment,
                    addToBackStack = true,
                    animate = true,
                )
            }
        }
        binding.tvCancelLoan.setDebouncedClickListener {
            activity?.let { activity ->
                activity.replaceFragment(
                    containerId = R.id.frame_lay_foreground,
                    fragment = CancelLoanFragment.newInstance(binding.textDue.text.toString()),
                    addToBackStack = true,
                    animate = true,
                )
            }
        }
    }

    private fun observeLoanDetails() {
        viewModel.loanDetails.observe(viewLifecycleOwner) { result ->
            loanDetailsType = result
            val transactionList = result.transactionList
            // Details are revealed here, not by the loading observer, which only hides them.
            ViewUtils.show(binding.loanDetails)
            // The copy hands the adapter a fresh list instance on each result.
            transactionAdapter?.submitList(transactionList?.toMutableList())


            // The other card is visible only when there is at least one unposted entry. Its
            // subheader is shown only when non-null.
            if (result.unPostedEntity.isNullOrEmpty()) {
                ViewUtils.hide(binding.cardViewOther)
            } else {
                ViewUtils.show(binding.cardViewOther)
                binding.textStatus.text = result.otherHeader
                result.otherSubHeader?.let { subHeader ->
                    ViewUtils.show(binding.tvOtherSubTitle)
                    binding.tvOtherSubTitle.text = subHeader
                }
                unPostedAdapter?.submitList(result.unPostedEntity?.toMutableList())
            }
            // A null flag counts as not eligible and hides the cancel action.
            if (result.eligibleForCancellation == true) {
                ViewUtils.show(binding.tvCancelLoan)
            } else {
                ViewUtils.hide(binding.tvCancelLoan)
            }

        }

    }

    private fun observeViewState() {
        // True hides the details and starts the shimmer. False only stops and hides the shimmer.
        viewModel.loadingState.observe(this) {
            it?.let { isLoading ->
                if (isLoading) {
                    ViewUtils.hide(binding.loanDetails)
                    ViewUtils.show(binding.shimmerLoader.shimmerViewContainer)
                    binding.shimmerLoader.shimmerViewContainer.startShimmer()
                } else {
                    ViewUtils.hide(binding.shimmerLoader.shimmerViewContainer)
                    binding.shimmerLoader.shimmerViewContainer.stopShimmer()
                }
            }
        }
        // Any non-null emission, whatever its value, shows a non-cancelable dialog. Its texts are
        // read from the view model at that moment.
        viewModel.retryVisibility.observe(this) { state ->
            state?.let {
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    viewModel.screenType,
                    viewModel.statusCode,
                    viewModel.errorTitle,
                    viewModel.errorMessage,
                    viewModel.buttonText
                )
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

}
