/*
 * Shows the current credit card statement as a transaction list, using a view model shared with
 * the host activity. onViewCreated registers the observers and then resets the view model and
 * loads statements for the card serial number. The observers switch between the list and an empty
 * layout, toggle the loader and show a non-cancelable acknowledgement dialog. Tapping a
 * transaction stores it, with its index, month, matching EMI tenures and eligibility, in the view
 * model before the detail screen replaces this one in frame_lay_foreground.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment
import app.card.ui.TransactionsAdapter
import app.databinding.CcCurrentStatementBinding
import app.util.AppLogger
import app.util.ResponseCodeRanges
import app.util.ViewUtils
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.TransactionsList
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel

class MenuComponent : HiltMenuComponent() {

    private lateinit var binding: CcCurrentStatementBinding
    /**
     * Scoped to the activity, so the transaction details saved here can be read by the detail
     * screen that replaces this one.
     */
    private val viewModel: CcStatementViewModel by activityViewModels()
    /**
     * Stays null until setupViews runs, which is why later calls to it are null-checked.
     */
    private var adapter: TransactionsAdapter? = null
    /**
     * Created again each time acknowledgementShown turns true, and read inside the dialog's own
     * action callback.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private fun applyStatementDetails(
        transaction: TransactionsList,
        index: Int,
        statementMonth: String?,
    ) {
        viewModel.setTransaction(transaction)
        viewModel.setTransactionIndex(index)
        viewModel.setStatementMonth(statementMonth)
        // Each breakup whose min..max range holds the amount overwrites the tenures, so the last
        // match wins. For example, an amount of 5000 with a range of 3000..10000 sets that
        // breakup's tenures. If no range matches, or the amount or max is null, tenures are not
        // changed here.
        viewModel.statusDetails?.cardDetails?.emiBreakup?.forEach { emiBreakup ->
            val transactionAmount = transaction.transactionsDetails.trxnAmount?.toDouble()
            val cc_min = emiBreakup.min
            val cc_max = emiBreakup.max?.toDouble()
            if (transactionAmount != null && cc_max != null && transactionAmount in cc_min..cc_max) {
                viewModel.setTenures(emiBreakup.tenures?.toList())
                AppLogger.logDebug(message = "set tenure list ${viewModel.tenureText()}")
            }
        }
        // Only the exact value "E" marks the transaction as EMI eligible; any other value,
        // including null, clears eligibility.
        viewModel.setEmiEligible(transaction.transactionsDetails.emiEligibility == "E")
        // The transaction state is set on the shared view model first, so it is ready before the
        // detail screen is created.
        activity?.replaceFragment(
            R.id.frame_lay_foreground,
            FragmentComponentZ.newInstance("Current statement"),
            false,
            true
        )
    }

    private fun navigateToDashboard() {
        activity?.replaceFragment(
            R.id.frame_lay_foreground,
            CcDashboardFragment(),
            false,
            true
        )
    }

    private fun setupViews() {
        // reset runs before loadStatements, so stale state from a previous screen is cleared
        // before the new request.
        viewModel.reset()
        viewModel.loadStatements(CcStatementViewModel.StatementType.CURRENT, getCardSerialNumber())
        adapter = TransactionsAdapter(
            emiEnabled = true,
            goToScreen = { transaction, idx, statementMonth -> applyStatementDetails(transaction, idx, statementMonth) },
            statusDetails = viewModel.statusDetails)
        binding.rvCurrentStatement.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvCurrentStatement.adapter = adapter
        // The empty-state button sends the user back to the dashboard.
        binding.emptyLayout.txtCta.setDebouncedClickListener {
            navigateToDashboard()
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            hideLoader()
            loading?.let {
                if (loading == true) {
                    showLoader()
                } else hideLoader()
            }

        }
        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            isEmpty?.let {
                // Only a true value acts here; false leaves the current visibility to the
                // summaryCardDetails observer.
                if (isEmpty) {
                    binding.rvCurrentStatement.hide()
                    binding.emptyLayout.root.show()
                }
            }

        }
        viewModel.summaryCardDetails.observe(viewLifecycleOwner) { statement ->
            ViewUtils.hideView(binding.emptyLayout.root)
            statement?.LCMGenerateAuthOTPResponse?.LCMGetCardDetailsResponseBody?.transactions?.let{
                if (it.isNotEmpty()) {
                    binding.rvCurrentStatement.show()
                    if (adapter != null)
                        adapter?.submitList(it.toList())
                } else {
                    ViewUtils.hideView(binding.rvCurrentStatement)
                    binding.emptyLayout.root.show()
                }
            }

        }

        viewModel.acknowledgementShown.observe(viewLifecycleOwner) { isAcknowledge ->
            if (isAcknowledge == true) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenType,
                    viewModel.statusCode,
                    viewModel.ackTitle,
                    viewModel.ackMessage,
                    viewModel.ctaText,
                    viewModel.secondaryCtaText,
                    viewModel.animationType,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                            // Clearing the flag first means the observer receives null and will
                            // not rebuild the dialog for the same event.
                            viewModel.acknowledgementShown.value = null
                            when (action) {
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // Continue, Later and Close all follow the same rule. A status
                                    // code in the upstream error range goes to
                                    // handleUpstreamError; any other code closes the dialog and
                                    // goes back.
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        handleUpstreamError()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        handleUpstreamError()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        handleUpstreamError()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                )
                // Back presses and outside taps cannot close the dialog, so the user has to pick
                // one of its actions.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CcCurrentStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupViews resets the view model and starts loading.
        observeViewModel()
        setupViews()
    }
}
