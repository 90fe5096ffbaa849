/*
 * Shows the repayment summary for the product selected in the activity-scoped view model: next-due
 * and total amounts, an overdue nudge, due messages, and a list of loans grouped under section
 * headers. onCreate puts the product back into the view model from the JSON that
 * onSaveInstanceState wrote, so it is set again before onViewCreated calls loadRepaymentData.
 * loadRepaymentData reads repaymentData and selectedProductWiseData, fills the views, rebuilds
 * loanWiseList, attaches the adapter, and only then wires the buttons. Tapping a loan row stores
 * that loan and its schedule in the shared view model and opens the detail fragment. Pay Now
 * selects the product and opens the repayment options sheet.
 */
package app.ui.hilt

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.adapters.RepaymentLoanAdapter
import app.bottomsheet.InstructionBottomSheet
import app.bottomsheet.NextDueDialog
import app.databinding.RepaymentLoanListBinding
import app.galneza.RepaymentOptionsSheet
import app.util.AppUrls
import app.util.formatRupees
import app.util.hide
import app.util.hideView
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.setProductImage
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.LoanWiseList
import com.obdetra.android.models.responses.ProductWiseData
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel
import com.google.gson.Gson

class RepaymentFragment2 : HiltRepaymentFragment2() {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding: RepaymentLoanListBinding

    /**
     * Scoped to the hosting activity, so other fragments there that use activityViewModels for
     * this type get the same instance and its selected product and loan.
     */
    private val viewModel: RepaymentCustomerLevelViewModel by activityViewModels()

    private var overDueFlag: Boolean? = null

    private var buttonFlag: Boolean? = null

    /**
     * Holds the adapter's rows. The adapter and the click callback both use this same list, and
     * the callback reads it by the clicked position.
     */
    val loanWiseList: MutableList<LoanWiseList> = ArrayList()

    private var repaymentAdapter: RepaymentLoanAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-null only when the fragment is recreated. It reads the JSON that onSaveInstanceState
        // stored under the same key.
        savedInstanceState?.let {
            val gson = Gson()
            val json = it.getString("selectedProductWiseData")
            viewModel.selectedProductWiseData = gson.fromJson(json, ProductWiseData::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RepaymentLoanListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val gson = Gson()
        // The key string must match the one read in onCreate.
        val json = gson.toJson(viewModel.selectedProductWiseData)
        outState.putString("selectedProductWiseData", json)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadRepaymentData()
    }

    private fun loadRepaymentData() {
        showShimmer()

        // Nothing later in this method shows these two views again.
        hideView(binding.rvAutoDebit)
        hideView(binding.clDueDateContainer)
        // If anything below throws, the remaining steps are skipped and the catch only hides the
        // shimmer. The list then stays unattached and setClickListeners is not called.
        try {


            val data = viewModel.repaymentData

            overDueFlag = data.overDueFlag
            buttonFlag = data.buttonFlag

            val selectedProductWiseData = viewModel.selectedProductWiseData
            binding.ivProductLogo.setProductImage(selectedProductWiseData.type)

            binding.ivProductLogo.show()
            binding.tvUpcomingTitle.makeInvisible()

            binding.statusText.text =
                formatRupees(selectedProductWiseData.nextDueAmount.toString())
            binding.noteText.text =
                formatRupees(selectedProductWiseData.totalAmountTobePaid.toString())
            // This nudge uses the customer-level repaymentData flag, while the outstanding block
            // below uses the selected product's own overDueFlag.
            if (viewModel.repaymentData.overDueFlag) {

                binding.tvRepaymentNudge.show()

                binding.tvRepaymentNudge.text = binding.root.context.getString(R.string.loan_overdue)
            } else {
                binding.viewLineOrange.makeInvisible()
                binding.tvRepaymentNudge.hide()
            }

            // The first due message goes into tvDueDateMessage, and any later messages are joined
            // into tvDueDateMessage2.
            if (selectedProductWiseData.duesList.isNotEmpty()) {


                binding.tvDueDateMessage.show()

                val sa = StringBuilder()

                sa.append(selectedProductWiseData.duesList[0].message)

                if (selectedProductWiseData.duesList.size > 1) {
                    val ab = StringBuilder()

                    // Example: messages A, B, C give "B\nC\n" after the loop, and the trim below
                    // leaves "B\nC".
                    for (i in 1 until selectedProductWiseData.duesList.size) {
                        ab.append(selectedProductWiseData.duesList[i].message)
                        ab.append("\n")
                    }
                    // The size check above means the loop ran at least once, so there is always a
                    // trailing newline to drop.
                    ab.setLength(ab.length - 1)

                    binding.ivMultiDueInfo.show()

                    binding.ivMultiDueInfo.setDebouncedClickListener {
                        InstructionBottomSheet.newInstance(10).apply {
                            show(childFragmentManager, this.tag)
                        }
                    }

                    binding.tvDueDateMessage2.show()

                    binding.tvDueDateMessage2.text = ab
                } else {

                    binding.ivMultiDueInfo.hide()
                }
                val message = sa.toString()
                val spannableString = SpannableString(message)
                // Colour only the first due message, pink when it is overdue
                val textColor = if (selectedProductWiseData.duesList[0].isOverdue) {
                    resources.getColor(R.color.pink)
                } else {
                    resources.getColor(R.color.text_1)
                }
                val colorSpan =
                    ForegroundColorSpan(textColor)
                // sa holds only the first message, so this range spans the whole text.
                spannableString.setSpan(colorSpan, 0, selectedProductWiseData.duesList[0].message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvDueDateMessage.text = spannableString
            } else {

                binding.tvDueDateMessage.hide()
            }
            // There is no else branch, so a product that is not overdue keeps these groups as the
            // layout defines them. detailText shows nextDueAmount, not the total.
            if (selectedProductWiseData.overDueFlag) {

                binding.nextDueViewGroup.hide()

                binding.outstandingViewGroup.show()
                binding.detailText.text =
                    formatRupees(selectedProductWiseData.nextDueAmount.toString())
            }

            // A disabled view does not deliver clicks, so the Pay Now listener set later has no
            // effect while buttonFlag is false.
            if (!selectedProductWiseData.buttonFlag) {
                binding.btnPayNow.apply {

                    isClickable = false

                    isEnabled = false
                }
            }


            // Cleared first so that a repeated load does not append duplicate rows.
            loanWiseList.clear()
            val upcomingLoanwiseData = selectedProductWiseData.upcomingLoanwiseData
            if (!upcomingLoanwiseData.isNullOrEmpty()) {
                // Each group starts with a header row that has primaryCode and a null payload,
                // then one secondaryCode row per loan. For example, 2 upcoming and 1 other loan
                // give 5 rows: header, 2 items, header, 1 item.
                loanWiseList.add(
                    LoanWiseList(
                        "Upcoming EMIs",
                        selectedProductWiseData.dueDateMessage,
                        AppUrls.primaryCode,
                        null
                    )
                )
                for (i in selectedProductWiseData.upcomingLoanwiseData.indices) {
                    loanWiseList.add(
                        LoanWiseList(
                            "Upcoming EMIs",
                            selectedProductWiseData.dueDateMessage,
                            AppUrls.secondaryCode,
                            selectedProductWiseData.upcomingLoanwiseData[i]
                        )
                    )
                }
            }
            val otherLoanwiseData = selectedProductWiseData.otherLoanwiseData
            if (!otherLoanwiseData.isNullOrEmpty()) {

                loanWiseList.add(
                    LoanWiseList(
                        "Other EMIs",
                        selectedProductWiseData.otherDueDateMessage,
                        AppUrls.primaryCode,
                        null
                    )
                )

                for (i in selectedProductWiseData.otherLoanwiseData.indices) {

                    loanWiseList.add(
                        LoanWiseList(
                            "Other EMIs",
                            selectedProductWiseData.otherDueDateMessage,
                            AppUrls.secondaryCode,
                            selectedProductWiseData.otherLoanwiseData[i]
                        )
                    )
                }
            }

            repaymentAdapter = RepaymentLoanAdapter(requireContext(), loanWiseList,
                object : RepaymentLoanAdapter.OnItemPositionListener {
                    // Header rows have a null unionLoanWiseList, so tapping one does nothing.
                    override fun onItemPositionChanged(position: Int, t: Any?) {

                        if (loanWiseList[position].unionLoanWiseList?.loanwiseData != null) {
                            loanWiseList[position].unionLoanWiseList?.loanwiseData?.let {

                                // If the schedule list is null, the view model is not updated, but
                                // navigation below still runs with whatever was set before.
                                loanWiseList[position].unionLoanWiseList?.listRepaySchedule?.let { it1 ->
                                    viewModel.setLoanAndSchedules(
                                        it, it1
                                    )
                                }
                                // The detail fragment replaces the foreground frame and is added
                                // to the back stack, so Back returns here.
                                activity?.replaceFragment(
                                    R.id.frame_lay_foreground,
                                    RepaymentDetailFragment(),
                                    isAddToBackStack = true,
                                    animate = true
                                )
                            }
                        }
                    }
                })
            binding.rvProductLevelLoan.adapter = repaymentAdapter

            // The shimmer is hidden and the buttons are wired only after every step above has
            // succeeded.
            hideShimmer()
            setClickListeners()
        } catch (e: Exception) {

            hideShimmer()
        }

    }

    private fun setClickListeners() {
        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        binding.btnPayNow.setDebouncedClickListener {
            // Marks the product at selectedProductIndex as chosen in the view model before the
            // sheet is shown.
            viewModel.selectProduct(viewModel.selectedProductIndex)
            val sheet = RepaymentOptionsSheet()
            sheet.show(
                requireActivity().supportFragmentManager,
                RepaymentOptionsSheet::class.java.simpleName
            )
        }

        // false opens the dialog in next-due mode, and the overdue icon below passes true.
        binding.ivNextDueInfo.setDebouncedClickListener {
            showInfoSheet(false)
        }

        binding.ivOverDueInfo.setDebouncedClickListener {
            showInfoSheet(true)
        }
    }

    /**
     * Both modes pass the same nextDueObject and differ only in the isOverdue argument that detail
     * supplies.
     */
    private fun showInfoSheet(detail: Boolean) {

        NextDueDialog.newInstance(
            false,
            viewModel.selectedProductWiseData.nextDueObject,
            isOverdue = detail
        ).apply {
            show(childFragmentManager, this.tag)
        }
    }

    /**
     * makeInvisible hides the content and the list while keeping their layout space, and shimmer
     * placeholders animate in their place until hideShimmer runs.
     */
    private fun showShimmer() {

        binding.cardCompleteProfile.makeInvisible()
        binding.layoutTileShimmer.shimmer.startShimmer()
        binding.layoutTileShimmer.root.show()

        binding.rvProductLevelLoan.makeInvisible()
        binding.layoutListShimmer.shimmer.startShimmer()
        binding.layoutListShimmer.root.show()
    }

    /**
     * Reverses showShimmer step for step. It runs on both success and failure, so the placeholders
     * never keep animating after a load attempt.
     */
    private fun hideShimmer() {

        binding.cardCompleteProfile.show()
        binding.layoutTileShimmer.shimmer.stopShimmer()
        binding.layoutTileShimmer.root.hide()

        binding.rvProductLevelLoan.show()
        binding.layoutListShimmer.shimmer.stopShimmer()
        binding.layoutListShimmer.root.hide()
    }
}
