/*
 * Holds the state of the loan statement screen: it runs the loan-list and statement-download
 * requests, keeps the filter and the statement dates, and gives the date picker its lower bound.
 * Each request clears the status fields, posts its loading flag as true, and calls the repository
 * on the IO dispatcher inside a one-value flow. A collector then writes the result back into this
 * ViewModel's fields and LiveData. Both requests share the status fields, so whichever finishes
 * last decides what they hold. Several members only forward to others under another name.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ApiEndpoint
import com.obdetra.android.models.LoanStateFilter
import com.obdetra.android.models.requests.BaseDataRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.StatementAccountDownloadRequest
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CustomerLoanBody
import com.obdetra.android.models.responses.LoanDetailsBody
import com.obdetra.android.models.responses.StatementAccountDownloadResponse
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LoanStatementViewModel(
    private val repository: ApiRepository,
    private val application: FibeApplication
) : AndroidViewModel(application) {

    /**
     * This is null until the first request, true while the loan list loads, and false once its
     * collector receives a result.
     */
    val customerLoanLoading = MutableLiveData<Boolean>(null)
    private val loanDetailsLoading = MutableLiveData<Boolean>(null)

    val downloadLoading = MutableLiveData<Boolean>(null)

    val customerLoanResponse = MutableLiveData<BaseResponseNew<CustomerLoanBody>>(null)
    private val customerLoan4124Response = MutableLiveData<LoanDetailsBody>(null)
    val statementDownloadResponse = MutableLiveData<StatementAccountDownloadResponse>(null)

    /**
     * Both requests post here, whether the message comes from a non-success status or from an
     * error result.
     */
    val errorMessage = MutableLiveData<String>(null)

    /* fields save state */

    var loanStateFilter = LoanStateFilter()
        private set

    private var cachedText = ""

    /**
     * The collectors write these before posting to LiveData, so observers read them after a post;
     * resetState clears them at the start of each request.
     */
    var statusCode : Int = 0
    var statusMessage : String? = null
    var statusDescription  : String? = null
    /**
     * This stays unset until resetState or a collector runs, so reading it before the first
     * request throws UninitializedPropertyAccessException.
     */
    lateinit var ctaText: String
    var isFlagSet = false

    /*Selected period*/
    var selectedPeriod: String = ""
    var reference: String = ""


    private fun resetState() {
        statusCode = 0
        statusMessage = null
        statusDescription = null
        ctaText = ""
    }

    /** The loading flag of the loan list, under the name the statement screen observes. */
    val isLoading: MutableLiveData<Boolean> get() = customerLoanLoading

    /** Starts the loan list request (the screen's name for callCustomerLoanAPI). */
    fun loadStatements() = callCustomerLoanAPI()

    /**
     * flowOn moves only the repository call to the IO dispatcher; the collector still runs in this
     * viewModelScope coroutine and posts with postValue.
     */
    fun callCustomerLoanAPI() = viewModelScope.launch {
        resetState()
        customerLoanLoading.postValue(true)
        val baseRequest = BaseRequest()
        baseRequest.data = BaseDataRequest()
        flow {
            emit(repository.callApi<BaseResponseNew<CustomerLoanBody>>(
                ApiEndpoint.GET_CUSTOMER_LOAN_DETAILS,
                baseRequest
            ))
        }.flowOn(Dispatchers.IO).collect(
            CustomerLoanResultCollector(
                this@LoanStatementViewModel
            )
        )

    }
    fun callStatementAccountDownloadAPI(
        fromDate: String,
        toDate: String,
        isLatestStatementSelected: Boolean
    ) = viewModelScope.launch {
        resetState()
        downloadLoading.postValue(true)
        val baseRequest = BaseRequest()
        // The constructor takes from-date, latest flag, then to-date, which is not the order of
        // this method's own parameters.
        baseRequest.data = StatementAccountDownloadRequest(fromDate, isLatestStatementSelected, toDate)
        flow {
            emit(repository.callApi<StatementAccountDownloadResponse>(
                ApiEndpoint.STATEMENT_OF_ACCOUNT_DOWNLOAD,
                baseRequest
            ))
        }.flowOn(Dispatchers.IO).collect(
            StatementDownloadResultCollector(
                this@LoanStatementViewModel
            )
        )
    }

    /* dates of the statement period, dd/MM/yyyy */
    private var fromDate: String = ""
    private var toDate: String = ""
    /**
     * This is true while the picker chooses the from-date, and getSelectedDate reads it to choose
     * the lower bound.
     */
    private var selectingFromDate = false

    /**
     * These getters return the same LiveData objects as the public fields, so observing either
     * name sees the same posts.
     */
    fun getCustomerLoans(): MutableLiveData<BaseResponseNew<CustomerLoanBody>> = customerLoanResponse

    fun getStatementDownload(): MutableLiveData<StatementAccountDownloadResponse> = statementDownloadResponse

    fun getLoading(): MutableLiveData<Boolean> = downloadLoading

    fun getStatementFilter(): LoanStateFilter = loanStateFilter

    fun currentFilter(): LoanStateFilter = loanStateFilter

    /**
     * These forward to hasStatusFilter and hasTypeFilter and look only at the filter passed in,
     * not at the stored loanStateFilter.
     */
    fun isStatusFilterApplied(loanStateFilter: LoanStateFilter) = hasStatusFilter(loanStateFilter)

    fun isTypeFilterApplied(loanStateFilter: LoanStateFilter) = hasTypeFilter(loanStateFilter)

    fun downloadStatement(fromDate: String, toDate: String, isLatestStatementSelected: Boolean) =
        callStatementAccountDownloadAPI(fromDate, toDate, isLatestStatementSelected)

    fun getDefaultFromDate(): String = oneYearAgo()

    fun getFromDate(): String = fromDate

    fun setFromDate(date: String) {
        fromDate = date
    }

    fun getToDate(): String = toDate

    fun setToDate(date: String) {
        toDate = date
    }

    fun isSelectingFromDate(): Boolean = selectingFromDate

    fun setSelectingFromDate(selecting: Boolean) {
        selectingFromDate = selecting
    }

    /**
     * The earliest date the picker offers: statements start in March 2016, and the to-date
     * cannot come before the chosen from-date.
     */
    fun getSelectedDate(): Long {
        if (selectingFromDate) return fixedStartMillis()
        // This parses fromDate as dd/MM/yyyy; an empty or unparsable string makes runCatching
        // yield null, so the bound falls back to the fixed start. For example, "05/04/2023" gives
        // midnight of 5 April 2023 in the default time zone.
        return runCatching { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(fromDate)?.time }
            .getOrNull() ?: fixedStartMillis()
    }

    /** helpers */
    /**Method to return true, if any of loan type is true */
    fun hasTypeFilter(loanStateFilter: LoanStateFilter): Boolean {
        if (loanStateFilter.cashLoans  ) return true
        if (loanStateFilter.salaryCardLoans ) return true
        if (loanStateFilter.easyEMI ) return true
        return false
    }
    /**Method to return true, if any of loan status is true */
    fun hasStatusFilter(loanStateFilter: LoanStateFilter): Boolean {
        if (loanStateFilter.active ) return true
        if (loanStateFilter.closed ) return true
        if (loanStateFilter.pending ) return true
        if (loanStateFilter.cancelled) return true
        return false
    }

    /**
     * returns the current time moved to March 2016, in millis
     */
    fun fixedStartMillis(): Long = Calendar.getInstance().apply {
        set(Calendar.MONTH, Calendar.MARCH)
        set(Calendar.YEAR, 2016)
    }.timeInMillis

    /**
     * returns a one year ago date string
     */
    fun oneYearAgo(): String {
        val calendar = Calendar.getInstance()
        // Only the year changes and the day and month are kept, so on 15/06/2024 this yields
        // "15/06/2023". The default lenient Calendar turns 29/02/2024 into 01/03/2023.
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR] -1
        return SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.timeInMillis)
    }
}
