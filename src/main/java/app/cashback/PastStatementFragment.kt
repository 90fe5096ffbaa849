/*
 * Shows a card's past statements and lets the user open one or request a statement by email after
 * OTP verification. Setup fetches past statements from the activity-scoped CcStatementViewModel,
 * and LiveData observers switch between the loader, the content, the empty layout, email-result
 * messages and an acknowledgement dialog. A row tap records the selection and matching EMI tenures
 * in the shared view model before the detail fragment is swapped in. The email request happens
 * only when the OTP sheet returns a result.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment
import app.card.ui.TransactionsAdapter
import app.creditcard.otp.CcOtpVerificationBottomSheet
import app.databinding.CcPastStatementListBinding
import app.util.AppLogger
import app.util.hide
import app.util.invisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showMessage
import app.util.ResponseCodeRanges.upstreamErrorRange
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.TransactionsList
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel

/**
 * Fragment state lives in the activity-scoped view model, so fragments swapped into the same frame
 * read the same selection and responses.
 */
class PastStatementFragment : HiltPastStatementFragment() {

    private lateinit var binding: CcPastStatementListBinding

    /**
     * Assigned just before the dialog is shown, so the CTA listener below always sees an
     * initialized value.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private val viewModel: CcStatementViewModel by activityViewModels()

    private var statementAdapter: TransactionsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so it stays registered across view
        // recreation. It acts only when a non-null "otp" string comes back and a statement is
        // selected; the OTP value itself is not passed on.
        setFragmentResultListener("otp_verification") { _, bundle: Bundle ->
            val otp = bundle.getString("otp")
            if (otp != null) {
                viewModel.getSelectedStatementId()?.let { statementId ->
                    viewModel.sendEmail(statementId, getCardSerialNumber())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CcPastStatementListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
    }

    /**
     * Row callback handed to TransactionsAdapter: stores the tapped transaction, i and s in the
     * view model, then opens the detail screen.
     */
    private fun gotStatementDetails(transaction: TransactionsList, i: Int, s: String?) {
        viewModel.selectedTransaction = transaction
        viewModel.selectedIndex = i
        // Clears any earlier email result so the null check in the email observer skips a stale
        // message.
        viewModel.getEmailStatementResponse().postValue(null)
        viewModel.setStatementCycle(s)

        viewModel.getCcStatusDetails()?.let { transactionsSummary ->
            // Use the tenures of every EMI slab whose amount range covers this transaction
            transactionsSummary.cardDetails?.emiBreakup?.forEach {
                // A slab matches when min <= amount <= max, both bounds inclusive; e.g. amount
                // 5000 with min 3000 and max 10000 matches. A null amount or null max skips the
                // slab. If several slabs match, the last one's tenures are kept.
                if (transaction.transactionsDetails.trxnAmount?.toDouble()
                        ?.let { amt -> it.max?.toDouble()?.let { max -> it.min <= amt && amt <= max } } == true
                ) {
                    viewModel.tenureList = it.tenures?.toList()
                    AppLogger.logDebug("tenure list ${viewModel.tenureList}")
                }
            }
        }

        viewModel.setEmiDetails(false)

        activity?.let {
            it.replaceFragment(
                R.id.frame_lay_foreground,
                FragmentComponentZ.newInstance("Past statement"),
                false,
                true
            )
        }
    }

    private fun setupViews() {
        // Runs on every view creation, so returning to this screen fetches the list again.
        viewModel.fetchStatements(
            CcStatementViewModel.StatementType.PAST,
            viewModel.cardId,
        )
        binding.apply {
            cardToolbar.setTitle("Past statement")
            cardToolbar.ivToolbarLogo.setDebouncedClickListener {
                activity?.onBackPressed()
            }
            titleText.text = viewModel.getTitleText()
            // Built with the current status details and the row callback; rows arrive later
            // through submitList in the card-details observer.
            statementAdapter = TransactionsAdapter(false, ::gotStatementDetails, viewModel.getCcStatusDetails())
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                adapter = statementAdapter
            }
            btnEmailStatement.setDebouncedClickListener {
                CcOtpVerificationBottomSheet.newInstance("CC_LCM").show(
                    requireActivity().supportFragmentManager,
                    CcOtpVerificationBottomSheet::class.java.simpleName
                )
            }
            emptyLayout.txtCta.setDebouncedClickListener {
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground,
                        CcDashboardFragment(),
                        false,
                        true
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getShowEmptyState().observe(viewLifecycleOwner) { isActive ->
            if (isActive == true) {
                binding.apply {
                    groupContent.hide()
                    emptyLayout.root.show()
                }
            }
        }
        // The content group is hidden (keeping its layout space) only while nothing has loaded
        // yet. Once content is loaded, later reloads show the loader over the visible list.
        viewModel.loading.observe(viewLifecycleOwner) { shouldShowLoader ->
            if (shouldShowLoader != null) {
                if (shouldShowLoader) {
                    if (!viewModel.isContentLoaded()) {
                        binding.groupContent.invisible()
                    }
                    showLoader()
                } else {
                    hideLoader()
                    if (!viewModel.isContentLoaded()) {
                        binding.groupContent.show()
                    }
                }
            }
        }
        // A non-null transaction list always restores the content and hides the empty layout,
        // overriding an earlier empty state.
        viewModel.getCardDetailsResponse().observe(viewLifecycleOwner) { body ->
            body?.lcmGenerateAuthOTPResponse?.lcmGetCardDetailsResponseBody
                ?.transactions?.let { transactions ->
                    binding.apply {
                        groupContent.show()
                        emptyLayout.root.hide()
                    }
                    statementAdapter?.submitList(transactions.toList())
                }
        }

        viewModel.getEmailStatementResponse().observe(viewLifecycleOwner) { statementDetails ->
            if (statementDetails != null) {
                // A null or false emailSent shows the fixed message; only true shows the
                // description JSON as text.
                if (statementDetails.emailSent == true) {
                    requireActivity().showMessage(
                        statementDetails.description.asJsonObject.toString()
                    )
                } else {
                    requireActivity().showMessage(
                        "Data unavailable for the given statement cycle!"
                    )
                }
            }

        }
        viewModel.showAcknowledgement.observe(viewLifecycleOwner) {
            if (it == true) {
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
                            // Resetting the flag stops a re-attached observer from showing the
                            // dialog again.
                            viewModel.showAcknowledgement.postValue(null)
                            when (action) {
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK,
                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK,
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // Upstream error codes get their own handling; any other
                                    // status just closes the dialog. Events other than these three
                                    // are ignored.
                                    if (viewModel.statusCode in upstreamErrorRange
                                    ) {
                                        handleUpstreamError()
                                    } else {
                                        dismissDialog(acknowledgementDialog)
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }
                )
                acknowledgementDialog.apply {
                    // Not cancelable, so the dialog closes only through the CTA handling above.
                    setCancelable(false)
                    show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                }
            }
        }
    }
}
