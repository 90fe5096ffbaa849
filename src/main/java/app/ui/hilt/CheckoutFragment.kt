/*
 * Shows the selectable loan tenures for a checkout. It uses a view model scoped to the activity,
 * so the selected tenure and the fetched data outlive this fragment. The observers are registered
 * in onCreate, and one of them also starts the tenure fetch. The view is inflated later, in
 * onCreateView, and click handlers are attached in onViewCreated. Results fill the header texts
 * and build a fresh tile adapter. A tile tap writes its tenure back to the view model. An error
 * emission shows a non-cancelable dialog whose buttons close it and navigate back.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import listeners.AcknowledgementActionListener
import app.adapters.TenureTileAdapter
import com.obdetra.android.fragment.BaseFragment
import app.databinding.CheckoutTenuresFragmentBinding
import app.listeners.ItemPositionListener
import app.util.AppLogger
import app.util.ViewUtils
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.MultiTenureResponse
import com.obdetra.android.ui.main.views.fragments.CheckoutFragment as CompleteTransactionFragment
import com.obdetra.android.viewmodels.CheckoutViewModel

class CheckoutFragment : BaseFragment() {

    private lateinit var binding: CheckoutTenuresFragmentBinding
    /**
     * Resolved from the activity's store, so maxTenure set here stays readable after this fragment
     * is replaced.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Rebuilt on every non-null multiTenureResult emission; the selection listener refers to the
     * current instance through this field.
     */
    private var tenureAdapter: TenureTileAdapter? = null
    /**
     * Reassigned on each error emission before being shown, and read from inside its own action
     * listener.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog


    private fun setupToolbar() {
        binding.cardToolbar.setTitle("EasyEMI")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        binding.btnCompleteTransaction.setDebouncedClickListener {
            // Clears any earlier order details before the completion screen opens; postValue
            // delivers the null on the main thread later.
            viewModel.orderDetailsResult.postValue(null)
            activity?.replaceFragment(
                R.id.frame_lay_foreground,
                CompleteTransactionFragment(),
                true, true
            )
        }

    }

    private fun initViews() {

    }

    private fun observeViewModel() {

        // The fetch starts only when both the minimum tenure and the installment count are
        // non-null; otherwise no request is made.
        viewModel.getMinTenure()?.let { minTenure ->
            viewModel.getInstallmentCount()?.let { installmentCount ->
                viewModel.fetchMultipleTenures(
                    minTenure, installmentCount, viewModel.orderType
                )
            }
        }
        // Null loading values are ignored, so the shimmer keeps its last visibility.
        viewModel.multipleTenuresLoading.observe(this) { isLoading ->
            isLoading.let {
                it?.let {
                    if (it) {
                        ViewUtils.showView(binding.shimmerLayout)
                    } else {
                        ViewUtils.hideView(binding.shimmerLayout)
                    }
                }

            }
        }

        // Any non-null emission shows the dialog, including false, because only nullness is
        // checked.
        viewModel.errorVisible.observe(this) { isShowAckScreen ->
            isShowAckScreen.let {
                it?.let {
                    AppLogger.instance.logWarning(
                        "isShowAckScreen",
                        this.javaClass.name + ""
                    )
                    // All dialog content and its callback are read from the view model at the
                    // moment of emission.
                    acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                        viewModel.screenType,
                        viewModel.selectedPosition,
                        viewModel.title,
                        viewModel.transactionId,
                        viewModel.ctaText,
                        viewModel.callback,
                        object : AcknowledgementActionListener {
                            override fun onAction(
                                customEvent: AcknowledgementDialog.CtaEvent,
                                any: Any?
                            ) {
                                // These four events each dismiss the dialog and go back; any other
                                // event is ignored.
                                when (customEvent) {
                                    AcknowledgementDialog.CtaEvent.CLOSE_CLICK,
                                    AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK,
                                    AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK,
                                    AcknowledgementDialog.CtaEvent.INSTRUCTION_CTA_CLICK -> {
                                        if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                        activity?.onBackPressed()
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }
                    )
                    // Back presses and outside touches cannot close it, so only the handled events
                    // end it.
                    acknowledgementDialog.isCancelable = false
                    acknowledgementDialog.show(
                        childFragmentManager,
                        "acknowledgement__Dialog_Fragment"
                    )
                }
            }
        }
        viewModel.multiTenureResult.observe(this) { result ->

            result?.let { response ->
                binding.titleText.text = response.displayOrderAmount
                binding.labelSecond.text = response.headerText
                binding.labelFirst.text = response.headerSubText
                // The response's own tile objects are shown and mutated in place when a selection
                // changes.
                val tenureTiles = response.tenureTiles
                binding.groupMain.show()

                tenureAdapter = TenureTileAdapter(object : ItemPositionListener {
                    override fun onItemSelected(itemPosition: Int, any: Any?) {
                        // For example, tapping position 2 stores tenureTiles[2].tenure as
                        // maxTenure and leaves only index 2 marked selected.
                        viewModel.maxTenure = tenureTiles[itemPosition].tenure
                        // update selection state and notify adapter
                        tenureTiles.forEachIndexed { index, tile ->
                            tile.selected = (index == itemPosition)
                        }
                        // A full refresh is used because the selected flags changed on the same
                        // objects rather than through a new list.
                        tenureAdapter?.notifyDataSetChanged()
                    }

                    override fun onItemViewClicked(v: View, any: Any?) {}
                })

                binding.tenureList.setAdapter(tenureAdapter)
                tenureAdapter?.submitList(tenureTiles)
                tenureAdapter?.notifyDataSetChanged()
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are tied to the fragment's lifecycle, not the view's, and the tenure fetch is
        // also triggered here.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        binding = CheckoutTenuresFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after inflation, because the listeners are set on binding views.
        setupToolbar()
        initViews()
    }
}
