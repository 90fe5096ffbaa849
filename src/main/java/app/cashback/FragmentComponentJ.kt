/*
 * Shows a card's past statement dates in a list and opens a chosen statement, using a view model
 * scoped to the host activity. onViewCreated registers the LiveData observers and then calls
 * setupViews, which starts loadStatements and attaches the adapter. The loading, empty-state and
 * statements observers then switch between the progress indicator, the list and the empty layout.
 * Choosing a date writes its title and id to the shared view model, loads that statement and swaps
 * in PastStatementFragment. A separate observer shows an acknowledgement dialog whose buttons
 * either show a generic error or close the dialog and go back.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ack.AcknowledgementFragment
import app.card.ui.StatementDatesAdapter
import app.databinding.CcPastStatementBinding
import listeners.AcknowledgementActionListener
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.hideView
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel

class FragmentComponentJ() : HiltFragmentComponentJ() {

    /**
     * Scoped to the activity, so values written here stay readable after this fragment is
     * replaced.
     */
    private val viewModel: CcStatementViewModel by activityViewModels()

    /**
     * Built in setupViews; the statements observer reaches it through a safe call.
     */
    private var statementAdapter: StatementDatesAdapter? = null
    private lateinit var binding: CcPastStatementBinding
    /**
     * Reassigned on each acknowledgement request; the listener's branches dismiss whichever
     * instance was assigned last.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    /**
     * Called by the adapter when a date is picked, e.g. title "March" is stored as "March
     * statement" along with the id before the detail fragment is added.
     */
    private fun gotStatementDetails(statementTitle: String, statementId: String) {
        viewModel.statementTitle = "$statementTitle statement"
        viewModel.statementId = statementId
        viewModel.loadStatement(statementId)
        activity?.let {
            it.replaceFragment(
                R.id.frame_lay_foreground,
                PastStatementFragment(),
                false,
                true
            )
        }
    }

    private fun setupViews() {
        // The result is not read here; it arrives through the statements observer that
        // observeViewModel has already registered.
        viewModel.loadStatements(getStatementType(), getCardSerialNumber())
        statementAdapter = StatementDatesAdapter(
            goToScreen = ::gotStatementDetails
        )
        binding.rvPastStatement.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvPastStatement.adapter = statementAdapter
        binding.emptyLayout.txtEmpty.text = "Statement not generated"
        // The empty layout's action leads to the dashboard instead of the statement list.
        binding.emptyLayout.txtCta.setDebouncedClickListener {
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

    private fun getStatementType() = CcStatementViewModel.StatementType.PAST

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Progress is reset on every emission, so a null value leaves it hidden and only true
            // shows it.
            hideProgress()
            it?.run {
                if (it) showProgress() else hideProgress()
            }
        }

        viewModel.isEmptyState.observe(viewLifecycleOwner) {
            // Only true changes the views; false leaves them as they are until the statements
            // observer shows the list.
            it?.let {
                if (it) {
                    binding.rvPastStatement.hide()
                    binding.emptyLayout.root.show()
                }
            }
        }

        // The empty layout is hidden on every emission; a null response, or a null anywhere in the
        // nested chain, then changes nothing else.
        viewModel.statements.observe(viewLifecycleOwner) { response ->
            hideView(binding.emptyLayout.root)
            response?.let {
                response.lcmGenerateAuthOTPResponse?.lcmGetCardDetailsResponseBody?.getGeneratedStatementsResponse?.stmtGeneratedDates?.let { statementDetails ->
                    if (statementDetails.filterNotNull().isNotEmpty()) {
                        binding.rvPastStatement.show()
                        statementAdapter?.submitList(statementDetails.filterNotNull())
                    } else {
                        hideView(binding.rvPastStatement)
                        binding.emptyLayout.root.show()
                    }
                }
            }
        }

        viewModel.acknowledgementRequested.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                acknowledgementDialog =
                    AcknowledgementFragment.createWithDefaults(
                        viewModel.screenType,
                        viewModel.statusCode,
                        viewModel.ackTitle,
                        viewModel.ackMessage,
                        viewModel.ctaText,
                        viewModel.secondaryCtaText,
                        viewModel.animationType,
                        true,
                        object :
                            AcknowledgementActionListener {
                            override fun onAction(
                                action: AcknowledgementFragment.CtaEvent,
                                data: Any?
                            ) {
                                // Cleared first, since LiveData re-delivers its latest value to
                                // new observers and a stale true would reopen the dialog.
                                viewModel.acknowledgementRequested.value = null
                                when (action) {
                                    AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                        // All three button events share this rule: an upstream
                                        // status code shows the generic error without dismissing,
                                        // any other dismisses and goes back; other events do
                                        // nothing.
                                        if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                            showGenericError()
                                        } else {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                        if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                            showGenericError()
                                        } else {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                        if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                            showGenericError()
                                        } else {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        })
                // Not cancelable, so only the dialog's own buttons close it.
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
        // The lateinit binding is set here, so the other methods depend on onCreateView having run
        // first.
        binding = CcPastStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupViews starts the load.
        observeViewModel()
        setupViews()
    }
}
