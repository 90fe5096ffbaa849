/*
 * Renders the repayment summary kept in an activity-scoped view model: due and outstanding
 * amounts, due-date messages, an auto-pay nudge, a product-wise loan list and an auto-debit list,
 * with shimmer placeholders shown until data is ready. Observers are registered once in onCreate,
 * and data is fetched again on every onStart, so each paymentStatusLoading emission redraws the
 * whole screen from viewModel.repaymentData. Pay actions record a product selection in the view
 * model before opening an options sheet or pushing RepaymentFragment2. A second observer shows a
 * non-cancelable acknowledgement dialog when checkoutLoading turns true and routes its clicks by
 * pageIndex and lastAction.
 */
package app.ui.hilt

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapters.AutoDebitAdapter2
import app.adapters.ProductWiseAdapter
import app.bottomsheet.InstructionBottomSheet
import app.bottomsheet.NextDueDialog
import listeners.AcknowledgementActionListener
import app.databinding.RepaymentLoanListBinding
import app.galneza.InfoBottomSheet
import app.galneza.RepaymentOptionsSheet
import app.listeners.ItemPositionListener
import app.util.ResponseCodeRanges
import app.util.ViewUtils
import app.util.formatRupees
import app.util.hide
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.models.responses.AutoDebitDetails
import com.obdetra.android.models.responses.LoanModalData
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.RepaymentActivity
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel
import com.obdetra.android.workers.MasterKeysWorker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RepaymentFragment : HiltRepaymentFragment() {

    companion object {
        /**
         * Stores the journey type under "JOURNEY"; a null value is allowed and is passed unchanged
         * to fetchRepaymentData in onStart and after a repay-service continue click.
         */
        fun newInstance(journeyType: String?): RepaymentFragment {
            val fragment = RepaymentFragment()
            val args = Bundle()
            args.putString("JOURNEY", journeyType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView. The observers use it, and they can only do so safely because
     * LiveData delivers to this fragment-scoped owner only once it is at least STARTED, which is
     * after the view exists.
     */
    lateinit var binding: RepaymentLoanListBinding
    private var adapter: ProductWiseAdapter? = null
    /**
     * The button's original tint, captured at inflation so a non-overdue emission can undo the
     * error tint set by an earlier overdue emission on the same view.
     */
    private var defaultPayNowTint: ColorStateList? = null
    /**
     * Reassigned each time checkoutLoading turns true, so the listener always dismisses the most
     * recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    /**
     * Scoped to the host activity, so any fragment of the same activity that asks for this view
     * model gets this same instance, including its product selection.
     */
    private val viewModel: RepaymentCustomerLevelViewModel by activityViewModels()

    // ================= Lifecycle =================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in onViewCreated adds the observers once per fragment
        // instance, not once per view, and also runs the one-time work check at the end of
        // observeViewModel.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RepaymentLoanListBinding.inflate(inflater, container, false)
        defaultPayNowTint = binding.btnPayNow.backgroundTintList
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from RepaymentFragment2 or from the background,
        // so the summary is refreshed each time the screen becomes visible.
        viewModel.fetchRepaymentData(arguments?.getString("JOURNEY"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupOptionalViews()
        setupClickListeners()
    }

    // ================= UI Setup =================

    private fun showShimmerLoading() {
        binding.apply {
            cardCompleteProfile.makeInvisible()
            layoutTileShimmer.shimmerViewContainer.startShimmer()
            layoutTileShimmer.root.show()
            clDueDateContainer.makeInvisible()
            rvProductLevelLoan.makeInvisible()
            layoutListShimmer.mainLayout.startShimmer()
            layoutListShimmer.root.show()

        }
    }


    private fun showContentViews() {
        binding.apply {
            cardCompleteProfile.show()
            layoutTileShimmer.shimmerViewContainer.stopShimmer()
            layoutTileShimmer.root.hide()
            clDueDateContainer.show()
            rvProductLevelLoan.show()
            layoutListShimmer.mainLayout.stopShimmer()
            layoutListShimmer.root.hide()
        }
    }

    /**
     * Currently empty; it is called from onViewCreated before the click listeners are set.
     */
    private fun setupOptionalViews() {
        // Setup any optional views - just list it here
    }

    private fun setupClickListeners() {
        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.btnPayNow.setDebouncedClickListener {
            // Passes -1 instead of a product position before opening the options sheet. The
            // list-item paths pass real positions, clamped so that they never go below -1.
            viewModel.selectProduct(-1)

            RepaymentOptionsSheet().show(
                requireActivity().supportFragmentManager, RepaymentOptionsSheet::class.java.simpleName
            )
        }

        binding.ivNextDueInfo.setDebouncedClickListener {
            // The next-due icon opens the sheet with showTds false and the overdue icon with true.
            // Both read viewModel.repaymentData, so they depend on data having been loaded.
            showDueInfoSheet(false)
        }

        binding.ivOverDueInfo.setDebouncedClickListener {
            showDueInfoSheet(true)
        }
    }

    private fun showDueInfoSheet(showTds: Boolean) {
        val sheet = NextDueDialog.newInstanceWithValues(
            true,
            viewModel.repaymentData.nextDueValues,
            showTds
        )
        sheet.show(childFragmentManager, sheet.tag)
    }

    // ================= Observers =================

    private fun observeViewModel() {
        // Only an explicit true draws the content; false and null both fall through to the shimmer
        // branch.
        viewModel.paymentStatusLoading.observe(this) { isLoaded ->

            if (isLoaded == true) {
                // ✅ Data available
                showContentViews()

                val data = viewModel.repaymentData
                binding.apply {
                    // Amounts are turned into strings first, and formatRupees formats that string.
                    statusText.text = data.nextDueValues.totalDueAmount.toString().formatRupees()
                    noteText.text = data.totalOutStanding.toString().formatRupees()

                    if (data.duesList.isNotEmpty()) {
                        tvDueDateMessage.show()
                        val buffer = StringBuilder()

                        // The first due message goes into tvDueDateMessage, and all later ones are
                        // joined into tvDueDateMessage2. For example, with messages "A", "B", "C",
                        // the first view gets "A", the builder holds "B\nC\n", and the trailing
                        // newline is trimmed to give "B\nC".
                        buffer.append(data.duesList[0].message)
                        if (data.duesList.size > 1) {
                            val stringBuilder = StringBuilder()
                            for (index in 1 until data.duesList.size) {
                                stringBuilder.append(data.duesList[index].message)
                                stringBuilder.append("\n")
                            }
                            // The loop leaves exactly one trailing newline. This branch only runs
                            // when there are at least two messages, so the builder is never empty
                            // here.
                            stringBuilder.setLength(stringBuilder.length - 1)

                            ivMultiDueInfo.show()
                            // Set again on every emission, which replaces the previous listener
                            // rather than adding another.
                            ivMultiDueInfo.setDebouncedClickListener {
                                val sheet = InstructionBottomSheet.newInstance(10)
                                sheet.show(childFragmentManager, sheet.tag)
                            }
                            tvDueDateMessage2.show()
                            binding.tvDueDateMessage2.text = stringBuilder.toString()
                        } else {
                            ivMultiDueInfo.hide()
                            tvDueDateMessage2.hide()
                        }

                        val spannable =
                            SpannableString(buffer.toString())
                        // Colours the whole first message, from 0 to its length, pink when that
                        // due is overdue and text_1 otherwise. The buffer holds only this message,
                        // so the span covers all of it.
                        spannable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (data.duesList[0].isOverdue) R.color.pink else R.color.text_1
                                )
                            ),
                            0,
                            data.duesList[0].message.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvDueDateMessage.text = spannable
                    } else binding.tvDueDateMessage.hide()

                    if (data.autoPayMsg.isNullOrEmpty()) {
                        viewLineOrange.makeInvisible()
                        tvRepaymentNudge.hide()
                    } else {
                        viewLineOrange.show()
                        tvRepaymentNudge.show()
                        // autoPayMsg is read as HTML, so its markup becomes styled text. A null or
                        // empty message hides the nudge and its orange line instead.
                        binding.tvRepaymentNudge.text = Html.fromHtml(data.autoPayMsg)
                    }

                    // The overdue flag chooses which group is visible and the pay button's tint.
                    // Both branches set the tint, so the last emission always decides it.
                    if (data.overDueFlag) {
                        binding.nextDueViewGroup.hide()
                        binding.outstandingViewGroup.show()
                        binding.detailText.text = data.nextDueValues.totalDueAmount.toString().formatRupees()
                        binding.btnPayNow.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.btn_error_rounded_states)
                    } else {
                        binding.nextDueViewGroup.show()
                        binding.outstandingViewGroup.hide()
                        binding.btnPayNow.backgroundTintList = defaultPayNowTint
                    }

                    // The pay button is enabled only when buttonFlag is set.
                    binding.btnPayNow.isClickable = data.buttonFlag
                    binding.btnPayNow.isEnabled = data.buttonFlag

                    binding.titleText.text = data.dueDateMessage

                    // A new adapter is built on each emission and given the current
                    // productWiseData list.
                    adapter = ProductWiseAdapter(object : ItemPositionListener {
                        override fun onDueItemSelected(position: Int, data: Any?) {
                            // Clamps any position below -1 up to -1 before selecting by index,
                            // then pushes RepaymentFragment2 onto the back stack in the foreground
                            // frame.
                            viewModel.selectProductByIndex(maxOf(position, -1))

                            activity?.replaceFragment(
                                R.id.frame_lay_foreground,
                                RepaymentFragment2(),
                                addToBackStack = true,
                                animate = true
                            )
                        }

                        override fun onDueItemClick(view: View, data: Any?) {

                            // Here the click payload, not the position, is taken as the product
                            // index, and the options sheet opens on the activity's fragment
                            // manager.
                            viewModel.selectProduct(maxOf(data as Int, -1))

                            RepaymentOptionsSheet().show(
                                requireActivity().supportFragmentManager,
                                RepaymentOptionsSheet::class.java.simpleName
                            )

                        }
                    })

                    rvProductLevelLoan.setHasFixedSize(true)
                    rvProductLevelLoan.adapter = adapter
                    adapter?.submitList(data.activeLoanData.productWiseData)

                    // Always called, so the auto-debit list is shown or hidden again on every
                    // emission.
                    renderAutoDebitList(data.autoDebitDetails)
                }

            } else {
                // ❌ No data → force shimmer
                showShimmerLoading()
            }
        }

        // Only a true value opens the dialog. Each handled click sets checkoutLoading back to null
        // so that a value of true re-delivered when the fragment restarts does not show the dialog
        // again.
        viewModel.checkoutLoading.observe(this) {
            if (it == true) {
                acknowledgementDialog = AcknowledgementDialog.create(
                    viewModel.screenType,
                    viewModel.pageIndex,
                    viewModel.title,
                    viewModel.paymentNote,
                    viewModel.ctaText,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(
                            clickType: AcknowledgementDialog.CtaEvent, selfWorkJourneyValues: Any?
                        ) {
                            when (clickType) {
                                AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {

                                    // Error response codes go back to the dashboard
                                    if (viewModel.pageIndex in ResponseCodeRanges.getServerErrorRange() || viewModel.pageIndex in ResponseCodeRanges.getClientErrorRange()) {
                                        openDashboard()
                                    } else {
                                        acknowledgementDialog.dismissAllowingStateLoss()

                                        // Special handling for PAGE_INDEX == 7000
                                        if (viewModel.pageIndex == 7000) {
                                            // Restarts RepaymentActivity with a copy of the
                                            // current activity's extras and no transition
                                            // animation, then finishes the current activity. The
                                            // return skips the checkoutLoading reset below.
                                            val intent = Intent(requireActivity(), RepaymentActivity::class.java)
                                            activity?.intent?.extras?.let { extras ->
                                                intent.putExtras(extras)
                                            }
                                            requireActivity().startActivity(intent)
                                            requireActivity().overridePendingTransition(0, 0)
                                            requireActivity().finish()
                                            return
                                        }

                                        // Handle repay service actions
                                        viewModel.checkoutLoading.value = null
                                        if (viewModel.lastAction == RepaymentCustomerLevelViewModel.RepayAction.REPAY_SERVICE) {
                                            if (viewModel.pageIndex == 500) {
                                                activity?.onBackPressed()
                                            } else {
                                                viewModel.fetchRepaymentData(arguments?.getString("JOURNEY"))
                                            }
                                        }
                                    }
                                }
                                // Later and Close share one path: dismiss, go back if the last
                                // action was the repay service, and then reset checkoutLoading.
                                AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK, AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> {

                                    // Error response codes go back to the dashboard
                                    if (viewModel.pageIndex in ResponseCodeRanges.getServerErrorRange() || viewModel.pageIndex in ResponseCodeRanges.getClientErrorRange()) {
                                        openDashboard()
                                    } else {
                                        acknowledgementDialog.dismissAllowingStateLoss()

                                        // Leave the screen when the last action was the repay service
                                        if (viewModel.lastAction == RepaymentCustomerLevelViewModel.RepayAction.REPAY_SERVICE) {
                                            activity?.onBackPressed()
                                        }
                                        viewModel.checkoutLoading.value = null
                                    }
                                }
                                else -> {}
                            }
                        }
                    })
                // Because the dialog is not cancelable, it closes only through the listener paths
                // above.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager, "acknowledgement__Dialog_Fragment"
                )

            }
        }
        // Runs once from onCreate: when the view model has no repayment data yet, a master-keys
        // work request is queued.
        if (!viewModel.hasRepaymentData()) {
            scheduleMasterKeysWork()
        }
    }


    private fun renderAutoDebitList(autoDebitDetails: ArrayList<AutoDebitDetails?>?) {

        // A null or empty list, or a list with even one null entry, hides the whole auto-debit
        // list. This is why the callbacks below index into it without further checks.
        if (autoDebitDetails.isNullOrEmpty() || autoDebitDetails.contains(null)) {
            binding.rvAutoDebit.hide()
            return
        }

        val adapter = AutoDebitAdapter2(object : AutoDebitAdapter2.AutoDebitCallback {

            override fun onSetupClick(position: Int) {
                val detail = autoDebitDetails[position]

                // No modal data: start the auto-debit setup journey
                if (detail?.loanModalData == null) {

                    val bundle = Bundle().apply {
                        putString(
                            "JOURNEY_TYPE",
                            "SETUP_AUTO_DEBIT"
                        )
                        putString(
                            "WELCOME_SCREEN",
                            "PROVIDE_ADDITIONAL_DOCUMENTS"
                        )
                    }

                    val intent = Intent(
                        requireActivity(),
                        JourneyActivity::class.java
                    )
                    intent.putExtras(bundle)

                    startActivity(intent)
                    requireActivity().finish()

                } else {

                    val detailPos = autoDebitDetails[position]
                    if (detailPos != null) {
                        detailPos.loanModalData?.let { showLoanModal(it) }
                    }
                }
            }

            override fun onInfoClick(position: Int) {

                val detail = autoDebitDetails[position]
                // The info click only acts when the item has modal data; otherwise it does
                // nothing.
                detail?.loanModalData?.let { showLoanModal(it) }
            }
        })

        binding.rvAutoDebit.adapter = adapter
        adapter.submitList(autoDebitDetails)

        ViewUtils.showView(binding.rvAutoDebit)
    }

    private fun showLoanModal(loanModalData: LoanModalData) {
        // Maps each LoanModalData field onto the sheet's arguments with no listener, and shows it
        // on the activity's fragment manager instead of this fragment's.
        val sheet = InfoBottomSheet.newInstance(
            headerMessage = loanModalData.headerMessage,
            desc = loanModalData.description,
            points = loanModalData.bulletPoints,
            pCta = loanModalData.ctaMessage,
            optional = loanModalData.isOptional,
            sCta = loanModalData.optionalCtaMessage,
            listener = null
        )

        sheet.show(requireActivity().supportFragmentManager, InfoBottomSheet::class.java.simpleName)
    }


    /**
     * Queues a one-time MasterKeysWorker with "ForceUpdate" set to true. It uses the application
     * context, so the work does not depend on this fragment. The request is not unique, so each
     * call queues a separate one.
     */
    fun scheduleMasterKeysWork() {
        val inputData =
            Data.Builder().putBoolean("ForceUpdate", true).build()

        val request =
            OneTimeWorkRequest.Builder(MasterKeysWorker::class.java)
                .setInputData(inputData)
                .build()

        WorkManager.getInstance(AppContextHolder.getAppContext()).enqueue(request)
    }

    // ================= Navigation =================

    private fun openDashboard() {
        // Opens the dashboard and finishes the current activity, so the repayment screen is
        // removed rather than left on the back stack.
        val intent = Intent(requireActivity(), DashboardActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }
}
