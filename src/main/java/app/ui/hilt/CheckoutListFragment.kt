/*
 * Shows the user's active orders in a list, backed by a `CheckoutViewModel` scoped to the host
 * activity. Observers are registered once in `onCreate` and drive the screen's three states:
 * loading shimmer, empty state and order list. Orders are fetched on every resume, and again
 * whenever `baseResponse` reports status 200. Tapping an order copies its fields into the view
 * model and opens one of three follow-up fragments. Cancelling an order goes through a
 * confirmation dialog, and any non-null `paymentLoading` value shows a blocking acknowledgement
 * dialog whose buttons all leave the screen.
 */
package app.ui.hilt

import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapters.ActiveOrderAdapter
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.ConfirmationDialog
import com.obdetra.android.R
import com.obdetra.android.models.responses.ActiveOrder
import com.obdetra.android.viewmodels.CheckoutViewModel
import app.databinding.CheckoutListBinding
import app.listeners.CreditCardActionHandler
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.util.AppLogger
import app.util.ViewUtils
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener as setDebouncedClick
import app.util.show

class CheckoutListFragment : HiltCheckoutListFragment() {

    private lateinit var binding: CheckoutListBinding
    /**
     * Nullable because it is created only in `setupOrderList`, so the list observer uses a safe
     * call and skips `submitList` while it is null.
     */
    private var orderAdapter: ActiveOrderAdapter? = null


    /**
     * Scoped to the host activity, so the fields written here are shared with every fragment of
     * that activity that obtains the view model the same way.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Assigned only when `paymentLoading` emits a non-null value, and each emission replaces the
     * previous dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment as owner, so LiveData delivers only once the fragment is
        // started, which is after `onCreateView` has set `binding`.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckoutListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOrderList()
        setupClickListeners()


    }

    private fun observeViewModel() {
        // This observer only toggles the shimmer; the list observer below hides it again once
        // results arrive.
        viewModel.orderActionLoading.observe(this) { isLoading ->
            if (isLoading) ViewUtils.showView(binding.shimmerLayout) else hide(binding.shimmerLayout)
        }
        viewModel.paymentLoading.observe(this) {
            // Any non-null value opens the dialog, whatever its content, and the dialog's text
            // comes from view model fields rather than from the value itself.
            if (it != null) {
                AppLogger.logWarning("isShowListScreenAck",""+javaClass.name)

                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    viewModel.screenType,
                    viewModel.selectedPosition,
                    viewModel.title,
                    viewModel.transactionId,
                    viewModel.ctaText,
                    animationType = viewModel.callback,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementDialog.CtaEvent, data: Any?) {
                            when (action) {
                                AcknowledgementDialog.CtaEvent.CLOSE_CLICK,
                                AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK,
                                AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK,
                                AcknowledgementDialog.CtaEvent.INSTRUCTION_CTA_CLICK -> {
                                    // The dismiss runs only when the dialog is showing; back
                                    // navigation then runs for each of the four CTA events,
                                    // leaving this screen.
                                    if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                                    activity?.onBackPressed()



                                }
                                else -> {}
                            }
                        }
                    }
                )
                // Back presses and outside taps cannot close it, so only the four CTA events above
                // can dismiss it.
                acknowledgementDialog.isCancelable = false

                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")

            }
        }

    viewModel.baseResponse.observe(this) {
        it?.let {
            // Any other status code, or a null response, leaves the list as it is.
            if (it.statusCode == 200) {
            loadActiveOrders()
            }
        }
    }
    viewModel.activeOrdersResult.observe(this) {
        // If the result or its `activeOrders` is null, nothing changes, so the shimmer stays in
        // whatever state it was in.
        it ?: return@observe
        val data = it.activeOrders ?: return@observe
        if (data.isEmpty()) {
            hide(binding.svOrderList)
            hide(binding.shimmerLayout)
            show(binding.clNoOrders)
            AppLogger.logDebug("CheckoutListFragment:","${viewModel.title} ${viewModel.transactionId}")
            // The empty state reuses the view model's `title` and `transactionId` as its heading
            // and description.
            binding.tvNoOrdersTitle.text=viewModel.title
            binding.tvNoOrdersDescription.text= viewModel.transactionId

        } else {
            // Stored on the view model so that `showCancelOrderDialog` can look up the merchant by
            // list position.
            viewModel.activeOrders = data.toMutableList()
            orderAdapter?.submitList(viewModel.activeOrders)
            binding.tvHeroTitle.text =it.heroSection?.title
            binding.tvHeroDescription.text =Html.fromHtml(it.heroSection?.description ?: "")
            // For example, a `customerCount` of 500 gives "500+ users", and a null count gives an
            // empty string.
            binding.tvCustomerCount.text =  it.heroSection?.customerCount?.let { count -> "$count+ users" } ?: ""
            hide(binding.clNoOrders)
            hide(binding.shimmerLayout)

            show(binding.svOrderList)
        }
    }

}


    private fun setupOrderList() {
        binding.cardToolbar.title = "EasyEMI"
        // The logo acts as a debounced back button.
        binding.cardToolbar.ivToolbarLogo.setDebouncedClick{
            activity?.onBackPressed()
        }
        orderAdapter = ActiveOrderAdapter(object :
            CreditCardActionHandler {
            // An `Int` item is a list position, and `id` is then the order id to cancel; for an
            // `ActiveOrder`, `id` is stored as `minTenure`. Both branches cast `id` to `Int`.
            override fun onAction(item: Any, id: Any?) {
                when (item) {
                    is Int -> showCancelOrderDialog(item, id as Int)

                    is ActiveOrder -> {
                        viewModel.minTenure=(id as Int)

                        viewModel.referenceNumber=(item.journeyType)
                        viewModel.redirectUrl=(item.tenureMode)
                        viewModel.installmentCount=(item.merchantId)
                        viewModel.orderType=(item.orderId ?: "")
                        viewModel.selectedOrderId=(item.orderAmount )
                        // This drops the first character (the rupee sign), e.g. "₹0" gives "0". A null
                        // amount stays null, and an empty string throws.
                        val nextTenure:String?=viewModel.selectedOrderId?.substring(1)

                        // For example, an amount of "₹0" with journey type "SCHOOL_DIY" opens
                        // `SchoolFeesFragment`; every other case is routed by `tenureMode`.
                        if (nextTenure=="0" && viewModel.referenceNumber=="SCHOOL_DIY"){
                            activity?.replaceFragment(
                                R.id.frame_lay_foreground,
                                SchoolFeesFragment(),
                                addToBackStack = true,
                                animate = true
                            )
                        }else {
                            if (viewModel.redirectUrl=="MULTIPLE_TENURE"){

                                activity?.replaceFragment(
                                    R.id.frame_lay_foreground,
                                    CheckoutFragment(),
                                    addToBackStack = true,
                                    animate = true
                                )
                            }
                            else  {
                                // `orderDetailsResult` is cleared before opening the other
                                // package's `CheckoutFragment`, so that screen does not receive an
                                // old value.
                                viewModel.orderDetailsResult.postValue(null)
                                activity?.replaceFragment(
                                    R.id.frame_lay_foreground,
                                    com.obdetra.android.ui.main.views.fragments.CheckoutFragment(),
                                    addToBackStack = true,
                                    animate = true
                                )
                            }




                        }



                    }
                }
            }
        })

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = orderAdapter
        }
    }

    private fun setupClickListeners() {

        binding.button.setOnClickListener {
            activity?.onBackPressed()
        }
    }

     /**
      * The merchant name is read from `activeOrders` by `position`; a null list puts null into the
      * message.
      */
     fun showCancelOrderDialog(position: Int, orderId: Int) {
    val message = java.lang.String.format(
            getString(R.string.co_cancel_order_cnf_title),
            viewModel.activeOrders?.get(position)?.merchantName)
        val dialog = ConfirmationDialog.newInstance(
            message,
            getString(R.string.co_cancel_order_cnf),
            getString(R.string.no),
            getString(R.string.yes),
            object : ConfirmListener {
                override fun onConfirm() {
                    // The position is saved before `deactivateOrder` is called, and the list then
                    // reloads when `baseResponse` returns 200.
                    viewModel.downpaymentTenure=(position)
                    viewModel.deactivateOrder(orderId)

                }
            }
        )
        // The dialog is shown on the activity's fragment manager, not on this fragment's child
        // manager.
        dialog.show(
            requireActivity().supportFragmentManager,
            ConfirmationDialog::class.java.simpleName
        )
    }

    fun loadActiveOrders() {
        viewModel.fetchActiveOrders("ESAPP")
    }

    override fun onResume() {
        super.onResume()
        // Refetches the orders each time the fragment resumes, including on return from the
        // screens opened above.
        loadActiveOrders()
    }


}
