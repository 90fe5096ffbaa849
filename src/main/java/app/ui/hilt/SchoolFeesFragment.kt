/*
 * Shows a school-fee screen where the user picks a fee type as a chip, may edit that fee's item
 * breakdown, and submits the amount through the activity-scoped CheckoutViewModel. Observers
 * registered in onCreate respond to view model LiveData. Loading flags swap the shimmer and the
 * content, and a fee list builds the chips. An update result moves to the next checkout screen,
 * and an error flag opens an acknowledgement dialog. Picking a chip stores its index in
 * viewModel.selectedIndex and copies its items into viewModel.distributions; submit writes them
 * back before calling updateSchoolOrderAmount. The chip, breakdown and submit paths all read and
 * write totalAmount.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapters2.ChipAdapter
import app.adapters2.DistributionAdapter
import com.obdetra.android.fragment.BaseFragment
import app.databinding.FragmentSchoolFeeBinding
import app.di.PrefManager
import listeners.AcknowledgementActionListener
import app.util.AppLogger
import app.util.ViewUtils
import app.util.formatRupees
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.ChipOption
import com.obdetra.android.models.responses.FeeDistribution
import com.obdetra.android.ui.main.views.fragments.CheckoutFragment as OrderDetailsFragment
import com.obdetra.android.viewmodels.CheckoutViewModel
import com.google.android.flexbox.FlexboxLayoutManager

class SchoolFeesFragment : BaseFragment() {

    // -------------------- Binding --------------------
    private lateinit var binding: FragmentSchoolFeeBinding
    /**
     * activityViewModels scopes the view model to the hosting activity, so its state outlives this
     * fragment's view and is shared with the screens this one opens.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Assigned only when errorVisible emits; the dialog's own listener reads this field to dismiss
     * it.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    private var feeChipAdapter: ChipAdapter? = null
    /**
     * Amount the submit check compares against the selected fee: the sum of the breakdown items
     * when the fee has any, otherwise the fee itself.
     */
    private var totalAmount = 0

    // -------------------- Lifecycle --------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSchoolFeeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSubmitButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment as lifecycle owner and touch binding in their callbacks;
        // LiveData delivers only to started owners, which is after onCreateView has assigned
        // binding.
        observeViewModel()
    }

    // -------------------- View Model Observers --------------------
    private fun observeViewModel() {

        // The fetch runs only when both installmentCount and minTenure convert to Int; only
        // orderType is passed on.
        viewModel.installmentCount?.toInt()?.let {
            viewModel.minTenure?.toInt()?.let { minTerm ->
                viewModel.fetchSchoolFeesInfo(
                    viewModel.orderType
                )
            }
        }

        // Shimmer and content are shown in turn, never together: loading hides submit and the
        // scroll view. A null emission changes nothing.
        viewModel.schoolFeesLoading.observe(this) { it ->
            it?.let { isLoading ->
                if (isLoading) {
                    // Hide buttons and content, show shimmer
                    ViewUtils.hideView(binding.btnSubmit)
                    ViewUtils.hideView(binding.scrollView)
                    ViewUtils.showView(binding.shimmerLayout)
                } else {
                    // Show buttons and content, hide shimmer
                    ViewUtils.hideView(binding.shimmerLayout)
                    ViewUtils.showView(binding.btnSubmit)
                    ViewUtils.showView(binding.scrollView)
                }
            }
        }

        viewModel.updateAmountLoading.observe(this) { isLoading ->
            isLoading?.let {
                with(binding) {
                    if (it) showLoading() else hideLoading()
                }
            }
        }

        viewModel.updateResult.observe(this) { response ->
            response?.let {
                // The literal "MULTIPLE_TENURE" opens CheckoutFragment. Any other value, null
                // included, clears orderDetailsResult and opens the order details screen. Both are
                // added to the back stack.
                if (viewModel.redirectUrl == "MULTIPLE_TENURE") {
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            CheckoutFragment(),
                            isAdd = false,
                            isAddToBackStack = true
                        )
                    }
                } else {
                    // postValue clears the held order details asynchronously on the main thread,
                    // before the order details screen is created.
                    viewModel.orderDetailsResult.postValue(null)
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            OrderDetailsFragment(),
                            isAdd = false,
                            isAddToBackStack = true
                        )
                    }
                }
            }
        }

        viewModel.errorVisible.observe(this) { it ->
            it?.let {
                AppLogger.instance.logWarning("isShowAckScreen", "" + this@SchoolFeesFragment.javaClass.name)
                // Built from fields on the view model. Each emission makes a new dialog and
                // replaces this field.
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    screenType = viewModel.screenType,
                    statusCode = viewModel.selectedPosition,
                    title = viewModel.title,
                    description = viewModel.transactionId,
                    ctaText = viewModel.ctaText,
                    animationType = viewModel.callback,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementDialog.CtaEvent, data: Any?) {
                            when (action) {
                                // Close, instruction and later dismiss the dialog if it is
                                // showing, then leave this screen by back navigation. Continue
                                // only dismisses, and other events are ignored.
                                AcknowledgementDialog.CtaEvent.CLOSE_CLICK,
                                AcknowledgementDialog.CtaEvent.INSTRUCTION_CTA_CLICK,
                                AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK -> {
                                    // Handle close/later actions
                                    acknowledgementDialog.takeIf { dlg -> dlg.isVisible }?.dismiss()
                                    activity?.onBackPressed()
                                }

                                AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // Handle continue action - dismiss dialog
                                    acknowledgementDialog.takeIf { dlg -> dlg.isVisible }?.dismiss()
                                }

                                else -> {}
                            }
                        }
                    }
                )
                // Back presses and outside taps cannot close it, so the user has to pick a CTA.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }

        viewModel.schoolFeesResult.observe(this) { response ->
            response?.let {

                val feeDistribution = it.feeDistribution

                // An empty list returns early, so no chips are built and feeDistributions is left
                // unchanged.
                if (feeDistribution.isEmpty()) {
                    return@let
                }

                // Appends rather than replacing. Submit later indexes this list with the chip
                // index, so it relies on its entries matching this response's order.
                viewModel.feeDistributions.addAll(feeDistribution)

                val options = ArrayList<ChipOption>()
                // One chip per fee entry, with feeType passed for both of the first two fields.
                feeDistribution.forEach {
                    options.add(ChipOption(it.feeType, it.feeType, null, false))
                }

                feeChipAdapter =
                    ChipAdapter(options, -1, object : ChipAdapter.OnChipSelectedListener {
                        // Clears any shown error, shows the chosen fee's amount and rebuilds the
                        // breakdown, which also resets totalAmount. For example, a fee of 5000
                        // with no items sets totalAmount to 5000.
                        override fun onChipSelected(index: Int) {
                            binding.tilAmount.isErrorEnabled = false
                            viewModel.selectedIndex = index
                            binding.tvAmount.text =
                                feeDistribution[index].fees.toString().formatRupees()
                            bindDistribution(binding, feeDistribution, index)
                        }
                    })

                val layoutManager = FlexboxLayoutManager(context).apply {
                    setAlignItems(4)
                    setFlexWrap(1)
                    setJustifyContent(0)
                }
                binding.rvFeeChips.layoutManager = layoutManager
                binding.rvFeeChips.adapter = feeChipAdapter
                feeChipAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Loads the chosen fee's items into viewModel.distributions and an editable list whose edits
     * update the shown total. It sets totalAmount either way: from the items, or from the fee when
     * it has none.
     */
    private fun bindDistribution(
        binding: FragmentSchoolFeeBinding,
        feeDistribution: ArrayList<FeeDistribution>,
        index: Int,
    ) {
        val distribution = feeDistribution[index].distribution
        if (!distribution.isNullOrEmpty()) {

            viewModel.distributions.clear()
            // The items are copied, so edits through the adapter change viewModel.distributions
            // and not the response's lists.
            viewModel.distributions.addAll(distribution.map { it.copy() })
            // Starting total is the sum of the item amounts; items of 3000 and 2000 give 5000.
            totalAmount = viewModel.distributions.sumOf { it.distributionAmount.toInt() }

            val adapter = DistributionAdapter(
                viewModel.distributions,
                object : DistributionAdapter.OnAmountChangedListener {
                    override fun onAmountChanged(position: Int, updatedValue: Any) {
                        binding.tilAmount.isErrorEnabled = false
                        // Recomputed from every item on each edit; position and updatedValue are
                        // not used here.
                        totalAmount = viewModel.distributions.sumOf { it.distributionAmount }
                        binding.tvAmount.text = totalAmount.toString().formatRupees()
                        // The mismatch banner is shown whenever the total differs from the fee.
                        // It is hidden again when the amounts match.
                        if (totalAmount != feeDistribution[index].fees) {
                            // Example: fee 5000 with items edited to 3000 and 2500 gives a total
                            // of 5500. The banner shows, yet submit still proceeds because 5000 is
                            // not above 5500.
                            binding.clFeesMismatch.show()
                        } else {
                            binding.clFeesMismatch.hide()
                        }
                    }
                })

            binding.rvFeesBreakdown.adapter = adapter

            // Toggle the breakdown list and rotate the arrow
            binding.imgArrow.setDebouncedClickListener {
                // The list's own visibility holds the toggle state: the arrow is at 180 while
                // collapsed and 0 while expanded.
                if (binding.rvFeesBreakdown.visibility == View.VISIBLE) {
                    binding.imgArrow.rotation = 180f
                    binding.rvFeesBreakdown.hide()
                } else {
                    binding.imgArrow.rotation = 0f
                    binding.rvFeesBreakdown.show()
                }
            }

        }else{
            // With no items, the list is hidden, the arrow click is removed so it cannot show the
            // list again, and items left from an earlier chip are cleared. The fee becomes the
            // total, so submit passes the amount check.
            binding.rvFeesBreakdown.hide()
            binding.imgArrow.setOnClickListener(null)
            viewModel.distributions.clear()
            totalAmount = feeDistribution[index].fees
        }
    }

    private fun setupSubmitButton() {
        binding.btnSubmit.setDebouncedClickListener {
            // Taps do nothing until a chip has been chosen.
            if (viewModel.selectedIndex > -1) {
                // Submit is blocked only while the fee is above totalAmount; equal or larger
                // totals proceed. For example, a fee of 5000 with a total of 4800 shows the error.
                if (viewModel.feeDistributions[viewModel.selectedIndex].fees > totalAmount) {
                    binding.tilAmount.isErrorEnabled = true
                    binding.tilAmount.error =
                        "Amount must be greater than ${viewModel.feeDistributions[viewModel.selectedIndex].fees.toString().formatRupees()}"
                } else {
                    binding.tilAmount.isErrorEnabled = false
                    // As with the first fetch, nothing is sent unless both installmentCount and
                    // minTenure convert to Int. The edited items are stored into the chosen entry
                    // by reference, not as a copy.
                    viewModel.installmentCount?.toInt()?.let { installmentCount ->
                        viewModel.minTenure?.toInt()?.let { minTerm ->
                            viewModel.feeDistributions[viewModel.selectedIndex].distribution =
                                viewModel.distributions

                            // Sends the typed etAmount text and the computed total as strings,
                            // along with every fee entry. The reply arrives through the
                            // updateResult observer.
                            viewModel.updateSchoolOrderAmount(
                                installmentCount,
                                minTerm,
                                viewModel.orderType,
                                binding.etAmount.text.toString(),
                                totalAmount.toString(),
                                viewModel.feeDistributions
                            )
                        }
                    }
                }
            }
        }
    }

    // -------------------- Toolbar --------------------
    fun setupToolbar() {
        binding.cardToolbar.setTitle("EasyEMI")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
        // A missing stored name becomes an empty string and is trimmed before it is put into the
        // greeting.
        val fullName = (PrefManager.getString("ertt") ?: "").trim()
        binding.tvGreeting.text =  requireContext().getString(R.string.hey_to_school_fees,fullName)
        // Runs each time the view is created, after the observers were already registered in
        // onCreate.
        viewModel.clearErrors()
    }

}
