/*
 * Shows the signed-in customer's loans in a list and lets the user pick a from and to date, then
 * download a statement for that range. Loans, dates, loading state and the filter choices are held
 * in a LoanStatementViewModel shared at activity scope, which this fragment observes from
 * onCreate. A filter bottom sheet reports back through the "statement_filter" fragment result,
 * which makes filterLoans rebuild the adapter's list from the loans last received. Tapping a loan
 * opens its details unless its status is pending or cancelled.
 */
package app.ui.hilt

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.LoanAdapter
import app.listeners.CreditCardActionHandler
import app.card.model.AccountStatus
import app.context.AppContextHolder
import app.databinding.LoanStatementBinding
import app.galneza.DocumentDownloadSheet
import app.galneza.LoanStatementFilterSheet
import app.util.AppLogger
import app.util.DatePickerHelper
import app.util.daysBetween
import app.util.hide
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast
import app.util.showToastRes
import com.obdetra.android.R
import com.obdetra.android.models.responses.DocumentDownload
import com.obdetra.android.models.responses.Loan
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.LoanStatementViewModel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG_NAME = "LoanStatementFragment"

class LoanStatementFragment : HiltLoanStatementFragment() {

    private lateinit var binding: LoanStatementBinding
    private var adapter: LoanAdapter? = null
    /**
     * Scoped to the activity, so the filter sheet and other fragments of the same activity read
     * and write the same filter and date state.
     */
    private val viewModelDelegate = activityViewModels<LoanStatementViewModel>()
    /**
     * Every non-null loan from the latest response; filterLoans always filters this list, never
     * the list currently shown.
     */
    private var loans : MutableList<Loan> = mutableListOf()
    /**
     * A separate copy of the latest loans, resubmitted when the filter sheet reports that no
     * filter is set.
     */
    private var filteredLoans : MutableList<Loan> = mutableListOf()

    private val viewModel: LoanStatementViewModel
        get() = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoanStatementBinding.inflate(inflater, container, false)
        // On recreation a filter sheet restored by the activity's fragment manager is closed, so
        // it does not reopen over the list.
        if (savedInstanceState != null){
            dismissFilterDialog()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupClickListeners()
    }

    private fun setupList() {
        adapter = LoanAdapter(onItemClickListeners = object : CreditCardActionHandler {
            override fun onItemClick(item: Any, extra: Any?) {
                val context = (item as Loan)
                // Status is compared ignoring case here, unlike the exact comparisons in
                // filterLoans.
                if (context.status.equals(AccountStatus.PENDING.status,true) ||
                    context.status.equals(AccountStatus.CANCELLED.status,true))
                {
                    activity?.showToastRes(R.string.str_loan_stat_no_transaction)
                } else {
                    activity?.let { activity ->
                        activity.replaceFragment(R.id.frame_lay_foreground, LoanStatementDetailsFragment().apply {
                            arguments = Bundle().apply {
                                // The loan's type goes under the key "is_cash_loan", and its
                                // number under "loanNumber", for the details fragment to read.
                                putString("is_cash_loan", context.type)
                                putString("loanNumber", context.loanNumber)
                            }
                        }, true, true)
                    }
                }
            }

        })
        binding.transactionList.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@LoanStatementFragment.adapter
        }
        // Each time the view is created, both dates are reset to the view model's default start
        // date and today, both as dd/MM/yyyy.
        val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        viewModel.setFromDate(viewModel.getDefaultFromDate())
        viewModel.setToDate(currentDate)
        binding.fromDateLabel.text = viewModel.getFromDate()
        // emptyLabel is the label that shows the to date; showDate updates it the same way.
        binding.emptyLabel.text = currentDate
    }

    private fun setupClickListeners() {
        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        binding.secondButton.setOnClickListener { onBackClick(it) }

        binding.cardFromDate.setDebouncedClickListener {
            activity?.let { activity ->
                viewModel.setSelectingFromDate(true)
                DatePickerHelper(
                    context = activity,
                    whichDate = viewModel.getSelectedDate(),
                    function = ::showDate
                )
                    .show()
            }
        }
        binding.cardFromTo.setDebouncedClickListener {
            activity?.let { activity ->
                viewModel.setSelectingFromDate(false)
                DatePickerHelper(
                    context = activity,
                    whichDate = viewModel.getSelectedDate(),
                    function = ::showDate
                )
                    .show()
            }
        }
        binding.imgLoanFilter.setDebouncedClickListener {
            val sheet = LoanStatementFilterSheet()
            // The sheet's simple class name is its tag, and dismissFilterDialog finds it again by
            // that tag.
            sheet.show(requireActivity().supportFragmentManager, LoanStatementFilterSheet::class.java.simpleName)
        }

        binding.btnDownloadSend.setDebouncedClickListener {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val fromDate = simpleDateFormat.parse(viewModel.getFromDate())?.time ?: 0L
            val toDate = simpleDateFormat.parse(viewModel.getToDate())?.time ?: 0L
            // Example: from 01/01/2024 to 31/12/2024 gives a count of about 365, which passes. A
            // count above 1095 or below zero shows an error and sends no request.
            val days = daysBetween(fromDate, toDate)
            when {
                days > 1095 -> {
                    binding.tvError.show()
                    binding.tvError.text = getString(R.string.date_range_12_months_err)
                }
                days < 0 -> {
                    binding.tvError.show()
                    binding.tvError.text = getString(R.string.date_after_from_err)
                }
                else -> {
                    binding.tvError.hide()
                    // The loader observer hides this button while the request runs.
                    viewModel.downloadStatement(viewModel.getFromDate(), viewModel.getToDate(), true)
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.let { activity ->
            activity.onBackPressed()
        }
    }

    private fun observeData(bundle: Bundle?) {
        // The fragment itself is the lifecycle owner, not its view. LiveData only delivers once
        // the fragment is started, which comes after onCreateView, so binding is already set when
        // this runs.
        viewModel.getCustomerLoans().observe(this) { response ->
            if (response?.body == null){
                // With no body, the empty state is shown only on first creation. After recreation
                // both the list and the empty state are hidden instead.
                if (bundle == null){
                    showLoanList(response?.statusMsg, response?.statusDes, response?.body?.documentList)
                } else {
                    binding.nsvLoanStatement.hide()
                    binding.clNoOrders.hide()
                }
            } else {
                // Null entries are dropped before the empty check, so a list of only nulls shows
                // the empty state.
                val loanList = response.body?.loanList?.filterNotNull()
                if (loanList.isNullOrEmpty()){
                    showLoanList(response.statusMsg, response.statusDes, response.body?.documentList)
                } else if (loanList.isNotEmpty()){
                    adapter?.submitList(loanList.toMutableList())
                    filteredLoans.clear()
                    loans.clear()
                    // loans and filteredLoans get their own copies, so filtering one list never
                    // changes the other.
                    loans = loanList.toMutableList()
                    filteredLoans = loanList.toMutableList()
                    binding.nsvLoanStatement.show()
                    binding.clNoOrders.hide()

                } else showLoanList(response.statusMsg, response.statusDes, response.body?.documentList)
            }
        }
        viewModel.getStatementDownload().observe(this) { response ->
            response?.body?.message?.let {
                // The toast comes 1500 ms later on the main thread. It is skipped if the fragment
                // has lost its context by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    context?.let { ctx -> ctx.showToast(ctx.getString(R.string.statement_sent_email), 0) }
                }, 1500)
                // Each download gets a new file name from the current time in milliseconds, so
                // repeated downloads do not share a name.
                CommonUtility().downloadFile(AppContextHolder.getAppContext(),it, "LoanStatement_${System.currentTimeMillis()}.pdf")
            }
        }
    }

    private fun observeLoading() {
        viewModel.getLoading().observe(this) {
            // A null loading value changes nothing on screen.
            if (it != null) {
                if (it) {

                    // makeInvisible hides the button; the loader replaces it until loading becomes
                    // false.
                    binding.btnDownloadSend.makeInvisible()
                    binding.loadingView.loader.show()
                } else {

                    binding.btnDownloadSend.show()
                    binding.loadingView.loader.hide()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData(savedInstanceState)
        observeLoading()
        // A bundle without "isFiltered" reads as false, and the full copy of the loans is shown
        // again.
        setFragmentResultListener("statement_filter") { _, bundle ->
            val isFiltered = bundle.getBoolean("isFiltered")
            if (isFiltered) {
                filterLoans()
            } else {
                adapter?.submitList(filteredLoans)
            }
        }

    }

    /**
     * The two labels show whatever strings are passed in. observeData passes the response's
     * statusMsg and statusDes.
     */
    private fun showLoanList(closingBalance: String?, openingBalance: String?, documentList: ArrayList<DocumentDownload?>?) {
        binding.nsvLoanStatement.hide()
        binding.clNoOrders.show()
        binding.closingBalanceLabel.text = closingBalance
        binding.openingBalanceLabel.text = openingBalance

        // The document button is shown only for a non-null, non-empty list. Null documents are
        // removed before the sheet is built.
        if (documentList.isNullOrEmpty() || documentList.isEmpty()){
            binding.btnTextCta.hide()
        } else {
            binding.btnTextCta.show()
            binding.btnTextCta.setDebouncedClickListener {
                val documentSelectionFragment = DocumentDownloadSheet.newInstance(
                    listOfDocuments = ArrayList(documentList.filterNotNull()),
                    loadId = null
                )
                activity?.supportFragmentManager?.let {
                    documentSelectionFragment.show(
                        it,
                        DocumentDownloadSheet::class.simpleName
                    )
                }
            }
        }
    }

    private fun showDate(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        // The flag was set by whichever date card opened the picker.
        val isSelectingFrom = viewModel.isSelectingFromDate()
        if (isSelectingFrom) {
            // Day and month are padded to two digits and monthOfYear is used as received. Example:
            // 5, 3, 2024 gives "05/03/2024", the dd/MM/yyyy pattern the download handler parses.
            viewModel.setFromDate(String.format("%02d", dayOfMonth) + "/" + String.format(
                "%02d",
                monthOfYear
            ) + "/" + year
            )
            binding.fromDateLabel.text = viewModel.getFromDate()
        } else {
            viewModel.setToDate(String.format("%02d", dayOfMonth) + "/" + String.format(
                "%02d",
                monthOfYear
            ) + "/" + year
            )
            binding.emptyLabel.text = viewModel.getToDate()
        }
    }

    private fun filterLoans(){
        val filterData = viewModel.getStatementFilter()
        // A loan passes if its status exactly equals the status of a checked flag in the shared
        // filter, for example ACTIVE when active is checked.
        val statusFilter = loans.filter {
            (it?.status == (if(filterData.active) AccountStatus.ACTIVE.status else "") ||
                    it?.status == (if(filterData.cancelled) AccountStatus.CANCELLED.status else "") ||
                    it?.status == (if(filterData.closed) AccountStatus.CLOSED.status else "" ) ||
                    it?.status == (if(filterData.pending) AccountStatus.PENDING.status else "" ))
        }

        // CASH and SALARYCARD loans pass on their own flags. Any other type, including a missing
        // one, passes only when easyEMI is checked.
        val typeFilter = loans.filter {
            when(it?.type) {
                "CASH" -> {
                    filterData.cashLoans
                }
                "SALARYCARD" -> {
                    filterData.salaryCardLoans
                }
                else -> {
                    filterData.easyEMI && it != null
                }
            }
        }

        val checkStatus = viewModel.isStatusFilterApplied(filterData)
        val checkType = viewModel.isTypeFilterApplied(filterData)
        AppLogger.logDebug(TAG_NAME, "checkType:$checkType checkStatus:$checkStatus")

        // With both kinds of filter applied, only loans in both lists remain. intersect keeps the
        // order of statusFilter and drops duplicates. Example: active and cash checked gives only
        // active cash loans. With neither applied, the list is emptied.
        if (checkStatus && checkType){
            val sett = statusFilter.intersect(typeFilter.toSet())
            adapter?.submitList(sett.toMutableList())
            AppLogger.logDebug(TAG_NAME, "intersect: ${Gson().toJson(sett)}")

        } else if (checkStatus && !checkType){
            adapter?.submitList(statusFilter)
        } else if (!checkStatus && checkType){
            adapter?.submitList(typeFilter)
        } else if (!checkType && !checkStatus){
            adapter?.submitList(mutableListOf())
        }

        AppLogger.logDebug(TAG_NAME, "statusFilter: ${Gson().toJson(statusFilter)}")
        AppLogger.logDebug(TAG_NAME, "typeFilter: ${Gson().toJson(typeFilter)}")
    }

    private fun dismissFilterDialog(){
        // Looks up the sheet by the same tag used when it was shown in setupClickListeners;
        // nothing happens if none is found.
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(
            LoanStatementFilterSheet::class.java.simpleName)
         (fragment as? LoanStatementFilterSheet)?.dismiss()

    }

}
