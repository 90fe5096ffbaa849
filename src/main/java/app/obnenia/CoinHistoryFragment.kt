/*
 * Shows a paged list of coin transactions, grouped under title headers, using a view model that
 * holds the loading, error, list and retry state. The observers are registered once in onCreate.
 * The adapter, the scroll listener and the page 0 request are set up again in onViewCreated for
 * each new view. When the user scrolls near the end, the view model is asked for its stored next
 * page. Each page it emits is flattened into header rows (type 0) and item rows (type 1) and
 * appended to the adapter's rows. Errors replace the list with an empty-state view, and retry
 * signals open a non-cancelable acknowledgement dialog.
 */
package app.obnenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ack.AcknowledgementFragment.CtaEvent.CLOSE_CLICK
import app.ack.AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK
import app.ack.AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK
import app.adapter.TransactionAdapter
import app.databinding.FragmentCoinVoucherListBinding
import app.util.EndlessScrollListener
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.setStatusBarColor
import app.util.show
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CoinTransactionCustom
import com.obdetra.android.enagagement.viewmodels.CoinsVoucherHistoryViewModel

class CoinHistoryFragment : HiltCoinHistoryFragment() {
    private lateinit var binding: FragmentCoinVoucherListBinding
    private val viewModel: CoinsVoucherHistoryViewModel by viewModels()
    private lateinit var coinTransactionAdapter: TransactionAdapter
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    private fun setupRecyclerView() {
        // Created before any load is requested, because the coinsList observer reads its
        // currentList to detect repeated headers.
        coinTransactionAdapter = TransactionAdapter("COIN")
        binding.rvObneNia.apply {
            adapter = coinTransactionAdapter

            addOnScrollListener(object :
                EndlessScrollListener(binding.rvObneNia.layoutManager as LinearLayoutManager) {
                override fun isLoading(): Boolean {
                    return viewModel.coinsNextPage == -1
                }

                override fun isLastPage(): Boolean {
                    return viewModel.coinsLoading.value == true

                }

                override fun loadMore() {
                    // A next page of -1 blocks further loads, and a null next page falls back to
                    // 0. For example, coinsNextPage = 3 requests page 3.
                    if (viewModel.coinsNextPage != -1) {
                        viewModel.loadCoinHistory(viewModel.coinsNextPage ?: 0)
                    }
                }
            })
        }

        // The adapter is new with each view, so a recreated view loads the history again from
        // page 0.
        viewModel.loadCoinHistory(0)
    }

    private fun observeViewModel() {
        viewModel.coinsLoading.observe(this) { flag ->
            if (flag != null) {
                if (flag) {
                    // A next page of 0 means the first page is loading, so the full shimmer
                    // placeholder is used. Later pages only show the small progress bar. A null
                    // flag changes nothing.
                    if (viewModel.coinsNextPage != 0) binding.pbLoading.show() else {
                        binding.shimmerViewContainer.show()
                        binding.shimmerViewContainer.startShimmer()
                    }
                } else {
                    if (viewModel.coinsNextPage != 0) binding.pbLoading.hide() else {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.hide()
                    }
                }
            }
        }

        // A true value puts the view model's status message into the empty-state view and hides
        // the list. A false value restores the list. A null value is ignored.
        viewModel.coinsError.observe(this) {
            if (it != null) {
                if (it) {
                    binding.txtEmpty.text = viewModel.statusMessage
                    binding.rvObneNia.hide()
                    binding.clNoCashback.show()
                } else {
                    binding.rvObneNia.show()
                    binding.clNoCashback.hide()
                }
            }
        }

        viewModel.coinsList.observe(this) { list ->
            if(list != null){
                // 1. Create custom list exactly from APIs list parameter
                val newCustomList = mutableListOf<CoinTransactionCustom>()

                // Each history group becomes one header row followed by one row per item, in the
                // order the page lists them.
                list.forEach { history ->
                    // Build Header for this group (type = 0)
                    val header = CoinTransactionCustom(
                        title = history.title, // History ka title header banega
                        type = 0
                    )

                    // Duplicate header check
                    val duplicateHeader = coinTransactionAdapter
                        .currentList
                        .firstOrNull { it.title == header.title && it.type == 0 }
                    // Only rows already submitted to the adapter are searched, not newCustomList.
                    // A title already shown from an earlier page gets no second header, but two
                    // groups with the same title in one page each get one.
                    if (duplicateHeader != null) {
                        duplicateHeader.title = header.title
                    } else {
                        newCustomList.add(header)
                    }

                    // 2. Add child rows (type = 1)
                    history.items.forEach { item ->
                        newCustomList.add(
                            CoinTransactionCustom(
                                coins = item.coins,
                                subText = item.subText,
                                txnDate = item.txnDate,
                                txnType = item.txnType,
                                type = 1
                            )
                        )
                    }
                }

                // 3. Add to existing list & submit
                val currentList = coinTransactionAdapter.currentList.toMutableList()
                // New rows are appended after the existing ones. For example, 5 shown rows plus a
                // page with one new header and 3 items gives 9 rows, or 8 if the header already
                // exists.
                currentList.addAll(newCustomList)

                coinTransactionAdapter.submitList(currentList)
                binding.rvObneNia.show()
            }
        }

        // Any non-null value, true or false, builds and shows the dialog from the view model's
        // status fields as they are at that moment. The field is reassigned each time, so the
        // listener acts on the latest dialog.
        viewModel.retryVisible.observe(this) { visibility ->
            if(visibility != null){
                val flag = viewModel.screenType
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    screenType = flag,
                    statusCode = viewModel.pageNo,
                    title = viewModel.statusMessage,
                    description = viewModel.statusDescription,
                    ctaText = viewModel.ctaText,
                    animationType = viewModel.fiboStatus,
                    showFormView = true,
                    forEngagement = true,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementDialog.CtaEvent, payload: Any?) {
                            when (action) {

                                CTA_CONTINUE_CLICK -> {
                                    if (acknowledgementDialog.isVisible == true) acknowledgementDialog.dismiss()
                                    // Status codes in the client or server error ranges call
                                    // closeScreen. Any other code goes back through the activity,
                                    // if one is attached.
                                    if (viewModel.pageNo in ResponseCodeRanges.serverErrorRange || viewModel.pageNo in ResponseCodeRanges.clientErrorRange) {
                                        closeScreen()
                                    } else {
                                        activity?.onBackPressed()
                                    }
                                }

                                CLOSE_CLICK,
                                CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog.isVisible == true) acknowledgementDialog.dismiss()
                                    closeScreen()
                                }

                                else -> {}
                            }
                        }

                    }
                )
                // Back presses and outside taps can't dismiss the dialog, so only the listener's
                // actions end it.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, once per fragment instance, keeps recreated views from adding
        // duplicate observers. Because the fragment itself is the owner, values are delivered only
        // once it is started, which is after binding and the adapter exist.
        observeViewModel()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentCoinVoucherListBinding.inflate(inflater, container, false)
        activity?.let { setStatusBarColor(it, R.color.black_status_bar) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

}
