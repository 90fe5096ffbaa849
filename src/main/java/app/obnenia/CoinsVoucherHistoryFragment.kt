/*
 * Shows a paged history of cashback coin transactions that a fragment-scoped view model loads page
 * by page. Observers are registered once in onCreate, and the list, its scroll listener and the
 * first page request are set up in onViewCreated. Loading state switches between a shimmer for the
 * first page and a bottom progress bar for later pages. Each page of groups is flattened into
 * title rows (type 0) and transaction rows (type 1) and appended to the adapter's list. A retry
 * signal from the view model opens a non-cancelable acknowledgement dialog whose buttons either
 * close it or leave the screen.
 */
package app.obnenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ack.AcknowledgementFragment
import app.adapter.TransactionAdapter
import app.databinding.FragmentCoinVoucherListBinding
import listeners.AcknowledgementActionListener
import app.util.EndlessScrollListener
import app.util.ResponseCodeRanges
import app.util.ViewUtils
import app.util.setStatusBarColor
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CoinTransactionCustom
import com.obdetra.android.enagagement.viewmodels.CoinsVoucherHistoryViewModel
import com.obdetra.android.fragment.BaseFragment

class CoinsVoucherHistoryFragment : HiltCoinsVoucherHistoryFragment() {

    /**
     * Scoped to this fragment, so paging state such as cashbackNextPage survives view recreation
     * and configuration changes.
     */
    private val viewModel: CoinsVoucherHistoryViewModel by viewModels()
    private lateinit var binding: FragmentCoinVoucherListBinding
    private lateinit var coinTransactionAdapter: TransactionAdapter
    /**
     * Assigned in the retryVisible observer; the dialog's listener reads this field, so it acts on
     * the latest dialog built.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private fun setupRecyclerView() {
        // The adapter outlives the view, so rows already loaded stay when the view is recreated.
        if (!::coinTransactionAdapter.isInitialized) {
            coinTransactionAdapter = TransactionAdapter(
                tabType = "CASHBACK"
            )
        }
        // Re-attached on every new view, because each onCreateView inflates a new RecyclerView.
        binding.rvObneNia.adapter = coinTransactionAdapter

        binding.rvObneNia.addOnScrollListener(object :
            EndlessScrollListener(binding.rvObneNia.layoutManager as LinearLayoutManager) {

            override fun isLoading(): Boolean {
                return viewModel.cashbackNextPage == -1
            }

            override fun isLastPage(): Boolean {
                return viewModel.cashbackLoading.value == true
            }

            override fun loadMore() {
                if (viewModel.cashbackNextPage != -1) {
                    viewModel.loadCashbackHistory(viewModel.cashbackNextPage ?: 0)
                }
            }
        })

        // Requests a page as soon as the view exists; a next page of -1 blocks the request, and
        // null falls back to page 0.
        if (viewModel.cashbackNextPage != -1) {
            viewModel.loadCashbackHistory(viewModel.cashbackNextPage ?: 0)
        }
    }

    private fun observeData() {
        viewModel.cashbackLoading.observe(this) { loading ->
            loading?.let {
                if (it) {
                    // Page 0 means nothing is loaded yet, so the full shimmer placeholder is used;
                    // any later page only shows the small progress bar under the list.
                    if (viewModel.cashbackNextPage == 0) {
                        ViewUtils.show(binding.shimmerViewContainer)
                        binding.shimmerViewContainer.startShimmer()
                    } else {
                        ViewUtils.show(binding.pbLoading)
                    }
                } else {
                    if (viewModel.cashbackNextPage == 0) {
                        binding.shimmerViewContainer.stopShimmer()
                        ViewUtils.hide(binding.shimmerViewContainer)
                    } else {
                        ViewUtils.hide(binding.pbLoading)
                    }
                }
            }
        }

        viewModel.cashbackError.observe(this) { error ->
            error?.let {
                if (it) {
                    // The empty panel reuses the view model's status message as its text.
                    binding.txtEmpty.text = viewModel.statusMessage
                    ViewUtils.hide(binding.rvObneNia)
                    ViewUtils.show(binding.clNoCashback)
                } else {
                    ViewUtils.show(binding.rvObneNia)
                    ViewUtils.hide(binding.clNoCashback)
                }
            }
        }

        viewModel.cashbackList.observe(this) { list ->
            list?.let {
                // Builds only the rows to append; rows already in the adapter are left as they
                // are.
                val updateList = ArrayList<CoinTransactionCustom>()
                it.forEach { coin ->
                    val coinTractionCustomObj = CoinTransactionCustom(
                        title = coin.title,
                        type = 0
                    )
                    // Set to true when a title row for this group already exists, so a group split
                    // across pages gets one title. Example: page 1 brings a group with 3 items and
                    // page 2 the same title with 2 items, so page 2 appends only the 2 transaction
                    // rows.
                    var isUpdated = false
                    coinTransactionAdapter.currentList.forEach { item ->
                        if (item.title == coin.title && item.type == 0) {
                            item.title = coinTractionCustomObj.title
                            isUpdated = true
                            return@forEach
                        }
                    }
                    if (isUpdated.not()) {
                        updateList.add(coinTractionCustomObj)
                    }
                    coin.items.forEach { item ->
                        val transactionObj = CoinTransactionCustom(
                            coins = item.coins,
                            subText = item.subText,
                            txnDate = item.txnDate,
                            type = 1,
                            txnType = item.txnType
                        )
                        updateList.add(transactionObj)
                    }
                }
                // A new list is built from the current rows plus the new ones, so the adapter gets
                // a distinct list to diff instead of having its current list changed in place.
                val finalList = coinTransactionAdapter.currentList.toMutableList()
                finalList.addAll(updateList)
                coinTransactionAdapter.submitList(finalList)
                ViewUtils.show(binding.rvObneNia)
                ViewUtils.hide(binding.clNoCashback)
            }
        }

        viewModel.retryVisible.observe(this) { show ->
            show?.let {
                // A new dialog is built on each emission from the view model's current status
                // fields.
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenType, viewModel.pageNo,
                    viewModel.statusMessage, viewModel.statusDescription, viewModel.ctaText, animationType = viewModel.fiboStatus, showFormView = true,
                    forEngagement =  true, actionListener = object :
                        AcknowledgementActionListener {
                        override fun onAction(
                            action: AcknowledgementFragment.CtaEvent,
                            data: Any?
                        ) {
                            when (action) {

                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    if (acknowledgementDialog.isVisible)
                                        acknowledgementDialog.dismiss()
                                    dismissAcknowledgement()
                                }

                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog.isVisible)
                                        acknowledgementDialog.dismiss()
                                    dismissAcknowledgement()
                                }

                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {

                                    if (acknowledgementDialog.isVisible)
                                        acknowledgementDialog.dismiss()
                                    // pageNo is checked against the response-code ranges. For a
                                    // client or server error code, the dialog is only closed and
                                    // the user stays here; for any other value, the screen is left
                                    // through a back press.
                                    if (viewModel.pageNo in ResponseCodeRanges.serverErrorRange
                                        || viewModel.pageNo in ResponseCodeRanges.clientErrorRange
                                    ) {
                                        dismissAcknowledgement()
                                    } else {
                                        activity?.onBackPressed()
                                    }
                                }

                                else -> {

                                }
                            }
                        }
                    }
                )

                // Not cancelable, so only the CTA callbacks above close the dialog.
                acknowledgementDialog.isCancelable = false

                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, with the fragment as owner, so a recreated view does not add duplicate
        // observers. LiveData delivers only once the fragment is started, which happens after
        // onCreateView has assigned binding.
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is replaced on every view creation; the observers read this field, so they
        // always update the current view.
        binding = FragmentCoinVoucherListBinding.inflate(inflater, container, false)
        activity?.setStatusBarColor(R.color.black_status_bar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is set, since setupRecyclerView reads the RecyclerView and its layout
        // manager from it.
        setupRecyclerView()
    }

}
