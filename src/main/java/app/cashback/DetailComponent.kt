/*
 * Shows an EMI conversion screen where the user picks a repayment tenure on a slider and sees the
 * EMI figures returned for that tenure. The tenure list, the chosen tenure, the selected
 * transaction and the fetched results all live in the activity-scoped CcStatementViewModel. Each
 * slider move stores the tenure and calls fetchEmiDetails, and the emiResponse observer writes the
 * results back to the screen and the view model. When showAcknowledgement emits true, a
 * non-cancelable dialog opens, and each of its actions clears that flag before it is handled.
 */
package app.cashback

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import app.databinding.ConvertEmiBinding
import app.util.AppLogger
import app.util.ResponseCodeRanges
import app.util.formatCurrency
import app.util.hideView
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.showView
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.GetEMIResponseBody
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel

class DetailComponent : HiltDetailComponent() {
    private lateinit var binding: ConvertEmiBinding

    private lateinit var acknowledgementDialog: AcknowledgementFragment

    /**
     * Scoped to the activity, so the tenure and the fetched results are shared with other
     * fragments of the same activity.
     */
    private val viewModel: CcStatementViewModel by activityViewModels()

    /**
     * Stays true until the user first moves the slider, so the content group is hidden and shown
     * around loading only for the first fetch.
     */
    private var initialState = true;
    private fun setupTenureSection() {
        binding.cardToolbar.setTitle(getString(R.string.convert_to_emi))
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener() {
            activity?.onBackPressed()
        }

        AppLogger.logDebug("tenure list in cc convert emi ${viewModel.tenureList}")
        viewModel.tenureList?.let { emiList ->
            if (emiList.isEmpty()) {  //list is empty condition
                // With an empty list, no labels, slider range or listener are set up.
                return@let
            }
            // The label shows the tenure already stored in the view model, or else the last list
            // entry. For example, with the list [3, 6, 12] and no stored tenure it shows 12.
            binding.maxAmountText.setText(
                if (viewModel.tenure != null) String.format(getString(R.string.cc_stmt_month, viewModel.tenure))
                else String.format(getString(R.string.cc_stmt_month, emiList[emiList.size - 1])))
            // A stored tenure is kept because the view model outlives this fragment; otherwise the
            // last entry becomes the default.
            viewModel.tenure = viewModel.tenure ?: emiList[emiList.size - 1]
            binding.maxTenureText.setText(String.format(getString(R.string.cc_stmt_month, emiList[0])))
            binding.minTenureText.setText(String.format(getString(R.string.cc_stmt_month, emiList[emiList.size - 1])))
            // indexOf returns -1 when the stored tenure is not in the list, so the slider falls
            // back to the last index. With [3, 6, 12] and tenure 6 the progress is 1.
            binding.amountSlider.progress = emiList.indexOf(viewModel.tenure).takeIf { it >= 0 } ?: (emiList.size-1)
            // Each slider step is one list index, from 0 to size - 1.
            binding.amountSlider.max = emiList.size-1
            binding.amountSlider.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int, fromUser: Boolean
                ) {
                    binding.maxAmountText.setText(
                        String.format(
                            getString(
                                R.string.cc_stmt_month,
                                emiList[progress]
                            )
                        )
                    )
                    // Stores the chosen value and fetches EMI details for it on every progress
                    // change.
                    viewModel.tenure = emiList[progress]
                    initialState=false
                    Log.e("tenure", "tenure1:" + emiList[progress].toInt())
                    requestConversion(emiList[progress].toString())

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })
        }

        // Confirming opens FragmentComponentT in the foreground container.
        binding.btnConfirmTenure.setDebouncedClickListener {
            activity?.let {
                it.replaceFragment(
                    R.id.frame_lay_foreground,
                    FragmentComponentT(),
                    false,
                    true
                )
            }
        }
        // The listener is attached after the initial progress is set, so this call makes the first
        // fetch for the default tenure.
        viewModel.tenure?.let {
            Log.e("tenure","tenure0:"+it.toInt())
            requestConversion(it.toString())
        }

    }

    /**
     * If the selected transaction or its amount is null, the elvis return exits before any fetch
     * is made.
     */
    private fun requestConversion(tenure: String) {
        viewModel.fetchEmiDetails(

            viewModel.selectedTransaction?.transactionsDetails?.trxnAmount?.toDouble() ?: return, tenure,requestContext()
        )
    }

    private fun updateEmiDetails(emiSummary: GetEMIResponseBody) {
        // A missing transaction amount is shown as 0.0.
        binding.noteText.setText(formatCurrency( viewModel.selectedTransaction?.transactionsDetails?.trxnAmount?.toDouble() ?: 0.0))
        binding.interestText.setText(formatCurrency(emiSummary.emiAmount))
        binding.totalText.setText(formatCurrency(emiSummary.processingFee))
        // Computed as EMI times tenure minus the transaction amount. For example, 350.0 × 12 −
        // 4000.0 = 200.0.
        binding.processingFeeText.setText(
            formatCurrency(
                (emiSummary.emiAmount * (viewModel.tenure ?: 0)) - (viewModel.selectedTransaction?.transactionsDetails?.trxnAmount?.toDouble() ?: 0.0)
            )
        )
        // The returned figures are saved in the shared view model so other code using it can read
        // them.
        viewModel.emiAmount = emiSummary.emiAmount
        viewModel.processingFee = emiSummary.processingFee
    }

    private fun observeLiveData() {
        // A null value is ignored, and true or false toggles the loader.
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer { show ->
                if (show == null) return@Observer

                if (show) {
                    // After the first slider move, only the loader toggles and the content stays
                    // visible while new figures load.
                    if (initialState) hideView(binding.groupContent)
                    showLoader()
                } else {
                    hideLoader()
                    if (initialState) showView(binding.groupContent)

                }
            })

            // Each non-null EMI response refreshes all the figures on screen.
            viewModel.emiResponse.observe(viewLifecycleOwner, Observer {
                it?.let { updateEmiDetails(it) }
            })


        viewModel.showAcknowledgement
            .observe(
                viewLifecycleOwner,
                Observer {
                    it?.let { show ->
                        if (show) {
                            // The dialog is built from the title, message, status and CTA texts
                            // currently held in the view model.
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
                                    override fun onAction(
                                        action: AcknowledgementFragment.CtaEvent,
                                        payload: Any?
                                    ) {

                                        // Posting null clears the trigger, so a new observer does
                                        // not reopen the dialog; the `it?.let` check skips the
                                        // null.
                                        viewModel.showAcknowledgement
                                            .postValue(null)

                                        when (action) {
                                            AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                                // All three actions behave the same way. Status
                                                // codes in the upstream error range go to
                                                // handleUpstreamError, and the rest only dismiss the
                                                // dialog.
                                                if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                                    this@DetailComponent.handleUpstreamError()
                                                } else {
                                                    this@DetailComponent.dismissDialog(acknowledgementDialog)
                                                }
                                            }
                                            AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                                if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                                    this@DetailComponent.handleUpstreamError()
                                                } else {
                                                    this@DetailComponent.dismissDialog(acknowledgementDialog)
                                                }
                                            }
                                            AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                                if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                                    this@DetailComponent.handleUpstreamError()
                                                } else {
                                                    this@DetailComponent.dismissDialog(acknowledgementDialog)
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                })
                            // The dialog can only close through the action callback above.
                            acknowledgementDialog.isCancelable = false
                            acknowledgementDialog
                                .show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                        }
                    }
                })
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root.
        binding = ConvertEmiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupTenureSection makes its first fetch, so that
        // fetch's loading state and response are seen.
        observeLiveData()
        setupTenureSection()
    }

}
