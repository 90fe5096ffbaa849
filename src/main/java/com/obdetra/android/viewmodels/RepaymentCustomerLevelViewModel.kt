/*
 * Holds the state of a repayment flow: it requests repayment data, lets the screen pick a product,
 * loan and repayment type, then creates an order and checks the transaction status. Each network
 * call runs in viewModelScope and emits the repository result from a flow on Dispatchers.IO to a
 * collector object that receives this view model. The selection methods read
 * repaymentDataResponse, so it must be set through loadRepaymentData or the repaymentData setter
 * before they run. selectRepaymentType fills the fields that createOrderId and buildPaymentQuery
 * then send.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.ApiRepository
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.RepayServiceRequest
import com.obdetra.android.models.requests.RepaymentCreateOrderRequest
import com.obdetra.android.models.requests.RepaymentReq
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ButtonFlags
import com.obdetra.android.models.responses.RepaymentMainData
import com.obdetra.android.models.responses.RepaymentOrderResponse
import network.ApiResult
import com.obdetra.android.models.responses.LoanwiseData
import com.obdetra.android.models.responses.ProductWiseData
import com.obdetra.android.models.responses.RepaySchedule
import com.obdetra.android.models.responses.RepaymentData
import com.obdetra.android.models.responses.RepaymentTransactionStatusResponse
import com.obdetra.android.ui.base.FibeApplication
import app.di.PrefManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.RepayType

class RepaymentCustomerLevelViewModel(
    private val repository: ApiRepository,
    application: FibeApplication
) : AndroidViewModel(application) {

    val fibeApplication: FibeApplication = application

    /**
     * Set by selectProduct; it is lateinit, so call hasButtonFlags before reading it.
     */
    lateinit var buttonFlags: ButtonFlags
    /**
     * Assigned only in selectRepaymentType; createOrderId and buildPaymentQuery throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var repaymentType: String
    var accountNumbers: ArrayList<String>? = null
    var nextDueAmountMap: java.util.HashMap<String, Double>? = null
    /**
     * Written by selectRepaymentType and by selectLoan, and the later call wins;
     * checkTransactionStatus also sends it as totalOutstanding.
     */
    var transactionAmount = 0.0
    var carrierId: Int? = null
    var responseDate: String? = null
    lateinit var selectedProductWiseData: ProductWiseData
    lateinit var loanDetails: LoanwiseData
    lateinit var repaymentScheduleList: ArrayList<RepaySchedule>
    lateinit var repaymentDataResponse: RepaymentData
    var transactionStatus: RepaymentTransactionStatusResponse? = null
    var pageIndex: Int = 0
    lateinit var billDeskBank: String
    /**
     * A value of -1 or below means no product is chosen, and customer-level totals and maps are
     * used instead of one product's.
     */
    var selectedProductIndex: Int = -1
        private set
    lateinit var title: String
    var paymentNote: String? = null
    lateinit var ctaText: String
    lateinit var screenType: AcknowledgementFragment.ScreenType
    /**
     * This field and the amounts below are filled together by selectProduct and read through the
     * getters further down.
     */
    var dueDateMessage: String = ""
        private set
    var nextDueAmount = 0.0
        private set
    var payableAmount = 0.0
        private set
    var prePayAmount = 0.0
        private set
    var totalAmountToBePaid = 0.0
        private set
    var prePayMessage: String = ""
        private set
    var salaryCardDue = 0.0
        private set

    /**
     * These start as null, so observers see null until a call sets them; this class only ever sets
     * them to true.
     */
    val orderLoading = MutableLiveData<Boolean>(null)
    val paymentStatusLoading = MutableLiveData<Boolean>(null)
    /**
     * Set at the start of each network call, before the request is sent, so it names the most
     * recently started call.
     */
    var lastAction: RepayAction? = null
    val repaymentDataLoading = MutableLiveData<Boolean>(null)
    val checkoutLoading = MutableLiveData<Boolean>(null)
    val secondaryLoading = MutableLiveData<Boolean>(null)
    val ctaTextLiveData = MutableLiveData<String>(null)
    private val errorMessage = MutableLiveData<String>(null)
    val transactionStatusLiveData = MutableLiveData<String>(null)

    enum class RepayAction {
        REPAY_SERVICE,
        ORDER_CREATION,
        PAYMENT_STATUS
    }

    /**
     * Reads the first loan's carrier_id, so it throws when loan_id_list is empty;
     * buildPaymentQuery reads it in every case.
     */
    val loanCarrierId: Int
        get() = repaymentDataResponse.loan_id_list[0].carrier_id


    fun hasButtonFlags() = this::buttonFlags.isInitialized

    // The values the repayment options sheet reads
    fun getButtonFlags2(): ButtonFlags = buttonFlags
    fun getNextDueAmount2(): Double = nextDueAmount
    fun getSalaryCardDue2(): Double = salaryCardDue
    fun getDueDateMessage2(): String = dueDateMessage
    /**
     * The explicit getter shares its JVM name with the property's own getter, and JvmName renames
     * the function so the two do not clash.
     */
    @JvmName("payableAmountValue")
    fun getPayableAmount(): Double = payableAmount
    @JvmName("prePayAmountValue")
    fun getPrePayAmount(): Double = prePayAmount
    @JvmName("totalAmountToBePaidValue")
    fun getTotalAmountToBePaid(): Double = totalAmountToBePaid
    @JvmName("prePayMessageValue")
    fun getPrePayMessage(): String = prePayMessage

    /**
     * The "repayService" event selects the operation on the shared REPAY_SERVICE endpoint, which
     * checkTransactionStatus also uses with "transactionStatus".
     */
    fun fetchRepaymentData(journey: String?) = viewModelScope.launch {
        lastAction = RepayAction.REPAY_SERVICE
        repaymentDataLoading.value = true
        val repayServiceRequest = RepayServiceRequest(journey = journey, event = "repayService")
        val baseRequest = BaseRequest().apply { data = repayServiceRequest }
        // flowOn moves only the emit, and with it the API call, onto IO; collect runs on
        // viewModelScope's main dispatcher, so the collector may set LiveData values directly.
        flow { emit(repository.callApi<BaseResponseNew<RepaymentMainData>>(ApiEndpoint.REPAY_SERVICE, baseRequest)) }
            .flowOn(Dispatchers.IO)
            .collect(RepaymentDataCollector(this@RepaymentCustomerLevelViewModel))
    }

    /**
     * endPath is not sent in the request; it is only handed to the collector.
     */
    fun checkTransactionStatus(
        journey: String? = "REPAYMENT_JOURNEY",
        paymentMethod: String,
        orderId: String? = null, endPath: String?
    ) = viewModelScope.launch {
        lastAction = RepayAction.PAYMENT_STATUS
        val baseRequest = BaseRequest().apply {
            data = RepayServiceRequest(
                journey = journey,
                event = "transactionStatus",
                paymentType = paymentMethod,
                totalOutstanding = transactionAmount,
                orderId = orderId
            )
        }
        flow { emit(repository.callApi<BaseResponseNew<RepaymentTransactionStatusResponse>>(ApiEndpoint.REPAY_SERVICE, baseRequest)) }
            .flowOn(Dispatchers.IO)
            .collect(RepaymentTransactionStatusCollector(this@RepaymentCustomerLevelViewModel, endPath))
    }

    /** The loaded repayment data, under the name the repayment screen reads. */
    var repaymentData: RepaymentData
        get() = repaymentDataResponse
        set(value) {
            repaymentDataResponse = value
        }

    /** The chosen loan, under the name the detail screen reads and restores. */
    var loanDetail: LoanwiseData
        get() = loanDetails
        set(value) {
            loanDetails = value
        }

    /** The chosen loan's schedules, under the name the schedule screen reads. */
    val repaymentSchedules: ArrayList<RepaySchedule>
        get() = repaymentScheduleList

    /**
     * Gives the same answer as isRepaymentSchedulesInitialized.
     */
    fun hasRepaymentSchedules(): Boolean = isRepaymentSchedulesInitialized

    /**
     * Setting both together keeps loanDetail and repaymentSchedules describing the same loan.
     */
    fun setLoanAndSchedules(data: LoanwiseData, list: ArrayList<RepaySchedule>) {
        loanDetails = data
        repaymentScheduleList = list
    }


    val isRepaymentSchedulesInitialized: Boolean
        get() = this::repaymentScheduleList.isInitialized

    fun hasRepaymentData(): Boolean {
        return this::repaymentDataResponse.isInitialized
    }

    /**
     * Every field of the request comes from earlier selections, so selectRepaymentType or
     * selectLoan has to run first.
     */
    fun createOrderId() = viewModelScope.launch {
        lastAction = RepayAction.ORDER_CREATION
        orderLoading.value = true
        val repaymentOrderCreationRequest = RepaymentCreateOrderRequest(
            RepaymentReq(
                responseDate = responseDate,
                transactionType = "order",
                repaymentType = repaymentType,
                amount = transactionAmount,
                carrier_id = carrierId,
                account_no = accountNumbers,
                nextDueAmountMap = nextDueAmountMap
            )
        )
        val baseRequest =
            BaseRequest().apply { data = repaymentOrderCreationRequest }
        flow { emit(repository.callApi<BaseResponseNew<RepaymentOrderResponse>>(ApiEndpoint.CREATE_REPAYMENT_ORDER_ID, baseRequest)) }
            .flowOn(Dispatchers.IO)
            .collect(RepaymentOrderCollector(this@RepaymentCustomerLevelViewModel))
    }

    /**
     * Example: index -1 with REPAY_TYPE_NEXTDUE takes the customer-level nextDueAmountMap and
     * leaves accountNumbers and carrierId null; index 1 with REPAY_TYPE_CLOSE clears the map,
     * takes product 1's allLoanAccNos and sets carrierId from loanCarrierId.
     */
    fun selectRepaymentType(repaymentType: RepayType, totalAmountTobePaid: Double) {
        this.repaymentType = repaymentType.type
        transactionAmount = totalAmountTobePaid
        responseDate = repaymentDataResponse.responseDate
        // Cleared first so that a map from an earlier next-due choice is not sent with another
        // repayment type.
        nextDueAmountMap = null
        if (repaymentType == RepayType.REPAY_TYPE_NEXTDUE) {
            if (selectedProductIndex <= -1) {
                nextDueAmountMap = repaymentDataResponse.nextDueAmountMap
            } else {
                val productWiseData =
                    repaymentDataResponse.activeLoanData.productWiseData[selectedProductIndex]
                // A product with a null or empty map leaves nextDueAmountMap null and does not
                // fall back to the customer-level map.
                if (!productWiseData.nextDueAmountMap.isNullOrEmpty()) {
                    nextDueAmountMap = productWiseData.nextDueAmountMap
                }
            }
        }
        if (selectedProductIndex > -1) {

            // Close and other payments cover every account of the product, while other types
            // prefer the upcoming accounts and use all accounts only when none are upcoming.
            accountNumbers = if (repaymentType == RepayType.REPAY_TYPE_CLOSE ||
                repaymentType == RepayType.REPAY_TYPE_OTHER
            ) {
                repaymentDataResponse.activeLoanData.productWiseData[selectedProductIndex].allLoanAccNos
            } else {
                val productWiseData =
                    repaymentDataResponse.activeLoanData.productWiseData[selectedProductIndex]
                if (productWiseData.upcomingLoanAccNos.isNullOrEmpty()) productWiseData.allLoanAccNos
                else productWiseData.upcomingLoanAccNos
            }
        } else {
            accountNumbers = null
        }
        // The carrier always comes from the first loan in loan_id_list, whichever product is
        // selected.
        carrierId = if (!accountNumbers.isNullOrEmpty()) loanCarrierId else null
    }

    // Builds the query string for the BillDesk payment page.
    fun buildPaymentQuery(): String {
        val payload = StringBuilder()
        // Values are joined as key=value pairs after & and written without encoding.
        var requestData = "transAmt=$transactionAmount&custId=${PrefManager.getLong("cid")}&app_id=11&appVersion=3.2.7&txtBankID=$billDeskBank&ProductID=${repaymentDataResponse.billDeskProductId}&repaymentType=$repaymentType&carrier_id=$loanCarrierId"

        // Example: accounts ["A","B"] append "&account_no[0]=A&account_no[1]=B".
        if (!accountNumbers.isNullOrEmpty()) {
            for (i in accountNumbers!!.indices) {
                payload.append("&account_no[").append(i).append("]").append("=")
                    .append(accountNumbers!![i])
            }
            requestData += payload
        }
        // The builder is reused, so it is emptied here to keep the account entries from being
        // appended a second time.
        payload.setLength(0)
        if (!nextDueAmountMap.isNullOrEmpty()) {
            var index = 0
            // Example: {"A": 500.0} appends
            // "&nextDueAmountMap[0].loanAccountNo=A&nextDueAmountMap[0].amount=500.0"; indices
            // follow the HashMap's iteration order, which is not fixed.
            for (key in nextDueAmountMap!!.keys) {
                payload.append("&nextDueAmountMap[").append(index).append("].loanAccountNo")
                    .append("=").append(key)
                payload.append("&nextDueAmountMap[").append(index).append("].amount").append("=")
                    .append(nextDueAmountMap!![key])
                index++
            }
            requestData += payload
        }
        AppLogger.logDebug(message = "payload $requestData")
        return requestData
    }

    /**
     * Example: prePayAmt 300 gives payableAmount 300, while prePayAmt 0 with totalAmountTobePaid
     * 1200 gives 1200. A negative index loads the customer-level values, and an index past the
     * list throws.
     */
    fun selectProduct(product: Int) {
        selectedProductIndex = product
        product.takeIf { it > -1 }?.let {
            repaymentDataResponse.activeLoanData.productWiseData[it].apply {
                // Inside apply, an unqualified name refers to the product's member when it has one
                // of that name, so the qualifier makes the view model the target.
                this@RepaymentCustomerLevelViewModel.buttonFlags = this.buttonFlags
                this@RepaymentCustomerLevelViewModel.nextDueAmount = this.nextDueAmount
                this@RepaymentCustomerLevelViewModel.dueDateMessage = this.dueDateMessage
                payableAmount = if (this.prePayAmt > 0) this.prePayAmt else this.totalAmountTobePaid
                prePayAmount = this.prePayAmt
                totalAmountToBePaid = this.totalAmountTobePaid
                prePayMessage = this.prePayMsg
                this@RepaymentCustomerLevelViewModel.salaryCardDue = this.salaryCardDue
            }
        } ?: run {
            buttonFlags = repaymentDataResponse.buttonFlags
            nextDueAmount = repaymentDataResponse.nextDueValues.totalDueAmount
            dueDateMessage = repaymentDataResponse.dueDateMessage
            payableAmount =
                if (repaymentDataResponse.prePayAmt > 0) repaymentDataResponse.prePayAmt else repaymentDataResponse.totalOutStanding
            prePayAmount = repaymentDataResponse.prePayAmt
            totalAmountToBePaid = repaymentDataResponse.totalOutStanding
            prePayMessage = repaymentDataResponse.prePayMsg
            salaryCardDue = repaymentDataResponse.salaryCardDue
        }
    }

    /**
     * Searches the upcoming and other loans of every product and takes prePayAmt when it is
     * positive, otherwise totalAmountTobePaid. There is no break, so a later match overwrites an
     * earlier one, and transactionAmount is left unchanged when nothing matches.
     */
    fun selectLoan(loanId: String) {
        responseDate = repaymentDataResponse.responseDate
        repaymentDataResponse.activeLoanData.let {
            for (loanData in it.productWiseData) {
                loanData.apply {
                    upcomingLoanwiseData?.let { list ->
                        for (i in list.indices) {
                            if (loanId == this.upcomingLoanwiseData!![i].loanwiseData.loanNumber) {
                                transactionAmount =
                                    if (this.upcomingLoanwiseData!![i].loanwiseData.prePayAmt > 0) this.upcomingLoanwiseData!![i].loanwiseData.prePayAmt
                                    else this.upcomingLoanwiseData!![i].loanwiseData.totalAmountTobePaid
                            }
                        }
                    }
                    otherLoanwiseData?.let { list ->
                        for (i in 0 until list.size) {
                            if (loanId == otherLoanwiseData!![i].loanwiseData.loanNumber) {
                                transactionAmount =
                                    if (otherLoanwiseData!![i].loanwiseData.prePayAmt > 0) otherLoanwiseData!![i].loanwiseData.prePayAmt
                                    else otherLoanwiseData!![i].loanwiseData.totalAmountTobePaid
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Unlike selectProduct, it does not refresh the flags or amounts, and a negative index throws
     * because there is no guard.
     */
    fun selectProductByIndex(productIndex: Int) {
        selectedProductIndex = productIndex
        selectedProductWiseData = repaymentDataResponse.activeLoanData.productWiseData[productIndex]
    }

    fun loadRepaymentData(repaymentData: RepaymentData?) = applyRepaymentData(repaymentData)

    /**
     * A null argument keeps the data that was already loaded.
     */
    private fun applyRepaymentData(repaymentData: RepaymentData?) {
        repaymentData?.let {
            this.repaymentDataResponse = it
        }
    }
}
