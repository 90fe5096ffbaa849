package com.obdetra.android.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.ack.AcknowledgementFragment
import app.util.ApiEndpoint
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.CreateLoanRequest
import com.obdetra.android.models.requests.CreateTransitLoanRequest
import com.obdetra.android.models.requests.DeactivateOrderRequest
import com.obdetra.android.models.requests.GetActiveOrdersRequest
import com.obdetra.android.models.requests.GetMultipleTenureRequest
import com.obdetra.android.models.requests.GetOrderDetailsRequest
import com.obdetra.android.models.requests.OrderIdRequest
import com.obdetra.android.models.requests.PaymentServiceRequest
import com.obdetra.android.models.requests.RepayServiceRequest
import com.obdetra.android.models.requests.RepaymentRequestX
import com.obdetra.android.models.requests.TransitLoanProductDetail
import com.obdetra.android.models.requests.UpdateSchoolOrderAmountRequest
import com.obdetra.android.models.responses.ActiveOrder
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CheckoutTransactionStatusResponse
import com.obdetra.android.models.responses.ClRejectionModal
import com.obdetra.android.models.responses.ConsentLetterDetails
import com.obdetra.android.models.responses.CreateLoanBody
import com.obdetra.android.models.responses.CreateTransitLoanBody
import com.obdetra.android.models.responses.Distribution
import com.obdetra.android.models.responses.FeeDistribution
import com.obdetra.android.models.responses.GetActiveOrdersBody
import com.obdetra.android.models.responses.GetOrderDetailsBody
import com.obdetra.android.models.responses.GetRedirectionInfoBody
import com.obdetra.android.models.responses.MultiTenureResponse
import com.obdetra.android.models.responses.OrderTenureData
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import com.obdetra.android.models.responses.PaymentModes
import com.obdetra.android.models.responses.PaymentPopup
import com.obdetra.android.models.responses.RepaymentData
import com.obdetra.android.models.responses.RepaymentMainData
import com.obdetra.android.models.responses.RepaymentOrderResponse
import com.obdetra.android.models.responses.SchoolFeesResponse
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.workers.MasterKeysWorker
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository

/**
 * Holds checkout state for the screens that share it. Each request method sets requestType, raises
 * a loading flag, wraps its payload in a BaseRequest and collects the API flow within
 * viewModelScope.
 */
class CheckoutViewModel(
    val repository: ApiRepository,
    application: FibeApplication,
) : AndroidViewModel(application) {
    /**
     * Kept as FibeApplication so scheduleForceUpdate can obtain WorkManager from the application
     * context, which outlives any screen.
     */
    private val application: FibeApplication = application
    var activeOrders: MutableList<ActiveOrder?>? = null
    var orderTenures: List<OrderTenureData>? = null
    var repaymentData: RepaymentData? = null
    /**
     * Tenure bounds stay null until assigned. fetchOrderDetails reads maxTenure as it stands at
     * call time.
     */
    var downpaymentTenure: Int? = null
    var maxTenure: Int? = null
    var minTenure: Int? = null
    var installmentCount: Int? = null
    var orderTimestamp: Long? = null
    var selectedOrderTenure: OrderTenureData? = null
    var consentLetter: ConsentLetterDetails? = null
    var rejectionModal: ClRejectionModal? = null
    var paymentPopup: PaymentPopup? = null
    var loanTenure: Int? = null
    var orderAmount: Double? = null
    var downpaymentAmount: Double? = null
    var studentId: Int? = null
    var classSectionId: Int? = null
    var selectedPosition = 0
    /**
     * Reading title before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    var transactionId: String? = null
    var callback: AcknowledgementFragment.AnimationType? = null
    var paymentReference: String? = null
    var orderDate: String? = ""
    var tenureLabel: String? = ""
    var feeCategory = ""
    var schoolName: String? = ""
    var accountNumber: String? = ""
    private var lastRequestInfo = ""
    private var lastError: String? = ""
    var referenceNumber: String? = ""
    var redirectUrl: String? = ""

    /**
     * Live data for order ID
     */
    val orderIdResult = MutableLiveData<String?>(null)

    private val message = MutableLiveData<String?>(null)

    var selectedOrderId: String? = ""
    private var amountText = ""
    private var paymentModes: List<PaymentModes> = ArrayList()
    var orderType = ""
    /**
     * The list references never change. Callers fill and clear these lists in place, so anything
     * holding them sees the updates.
     */
    val distributions = ArrayList<Distribution>()
    val feeDistributions = ArrayList<FeeDistribution>()
    /**
     * -1 means no fee distribution is selected. It must be set to a valid index before
     * updateSchoolOrderAmount runs.
     */
    var selectedIndex = -1


    /**
     * Value for update result
     */
    val updateResult = MutableLiveData<String?>(null)
    /**
     * Holds the type of the request started most recently. Each request method overwrites it when
     * it launches, so with two calls in flight it reflects only the later one.
     */
    var requestType = ""

    /**
     * Reading ctaText before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var ctaText: String
    /**
     * Reading screenType before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType

    /**
     * Live data for response message
     */
    val responseMessage = MutableLiveData("")

    /**
     * Live data for base response
     */
    val baseResponse = MutableLiveData<BaseResponseNew<JsonObject?>?>(null)

    /**
     * Live data for OTP timer
     */
    val otpTimer = MutableLiveData<CountDownTimer?>(null)

    /**
     * Live data containing the body of active orders response
     */
    val activeOrdersResult = MutableLiveData<GetActiveOrdersBody?>(null)

    /**
     * LiveData that holds the details of an order retrieved from the order details API
     */
    val orderDetailsResult = MutableLiveData<GetOrderDetailsBody?>(null)

    /**
     * Live data for multiple tenures response
     */
    val multiTenureResult = MutableLiveData<MultiTenureResponse?>(null)

    /**
     * Live data for school fees response
     */
    val schoolFeesResult = MutableLiveData<SchoolFeesResponse?>(null)

    /**
     * Live data for transaction status response
     */
    val transactionStatusResult = MutableLiveData<CheckoutTransactionStatusResponse?>(null)

    /**
     * Live data for creating loan response
     */
    val createLoanResult = MutableLiveData<CreateLoanBody?>(null)

    /**
     * Live data for transit loan response
     */
    val createTransitLoanResult = MutableLiveData<CreateTransitLoanBody?>(null)

    /**
     * Live data for redirection information
     */
    private val redirectionInfoResult = MutableLiveData<GetRedirectionInfoBody?>(null)


    /**
     * Live data for order action loading state
     */
    val orderActionLoading = MutableLiveData(false)
    /**
     * Shared by createLoan, createTransitLoan, callPaymentService and callRepayServiceAuth. One
     * true value covers whichever of these is running.
     */
    val loanActionLoading = MutableLiveData(false)
    val multipleTenuresLoading = MutableLiveData<Boolean?>(null)
    val schoolFeesLoading = MutableLiveData<Boolean?>(null)
    val updateAmountLoading = MutableLiveData<Boolean?>(null)
    val orderIdLoading = MutableLiveData<Boolean?>(null)
    /**
     * Starts false, so observers can read it as a plain boolean without a null case.
     */
    val loanSubmitted = MutableLiveData(false)

    val downpaymentLoading = MutableLiveData<Boolean?>(null)

    /**
     * Returns whether error message should be visible
     */
    val errorVisible = MutableLiveData<Boolean?>(null)
    /**
     * These start as null rather than false, so observers can tell "never started" apart from
     * "finished".
     */
    val paymentLoading = MutableLiveData<Boolean?>(null)
    val paymentSuccess = MutableLiveData<Boolean?>(null)
    val paymentInProgress = MutableLiveData<Boolean?>(null)

    /**
     * Returns whether repayment is currently loading
     */
    val repayLoading = MutableLiveData<Boolean?>(null)

    /**
     * Error message for displaying errors in the UI
     */
    val errorMessage = MutableLiveData<String?>(null)

    /**
     * LiveData representing the paid downpayment response
     */
    val paidDownpayment = MutableLiveData<PaidDownpaymentResponse?>(null)

    /**
     * Live data for the payment URL
     */
    val paymentUrl = MutableLiveData<String?>(null)

    /**
     * Resets the update result, school fees and error LiveData values to null.
     */
    fun clearErrors() {
        // Only these values are reset. errorMessage and the remaining loading flags keep whatever
        // they last held.
        updateResult.value = null
        schoolFeesResult.value = null
        schoolFeesLoading.value = null
        updateAmountLoading.value = null
        errorVisible.value = null
        schoolFeesResult.value = null
    }


    /**
     * Returns a Job that represents the creation of a loan with the provided request data.
     *
     * @param createLoanRequest The request data for creating the loan
     * @return Job representing the loan creation process
     */
    fun createLoan(createLoanRequest: CreateLoanRequest): Job {
        // viewModelScope is cancelled when the ViewModel is cleared, which stops the request and
        // its collector with it.
        return viewModelScope.launch {
            requestType = "CREATE_LOAN"
            loanActionLoading.value = true
            val baseRequest = BaseRequest()
            baseRequest.data = createLoanRequest
            // The API call runs upstream on Dispatchers.IO. The collector runs in the launching
            // coroutine on viewModelScope's main dispatcher, so it may set LiveData values
            // directly.
            repository.apiCall<BaseResponseNew<CreateLoanBody>?>(ApiEndpoint.CREATE_LOAN, baseRequest).flowOn(Dispatchers.IO).collect(CreateLoanCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Returns a Job that represents the creation of a transit loan with the provided parameters.
     *
     * @param otpCode The OTP code for authenticating the request
     * @param emiAmount The principal amount for the loan
     * @param interestRate The interest rate for the loan
     * @param tenure The tenure of the loan
     * @param productDetail The product detail for the transit loan
     * @return Job representing the transit loan creation process
     */
    fun createTransitLoan(
        otpCode: String,
        emiAmount: Double,
        interestRate: Double,
        tenure: Int,
        productDetail: TransitLoanProductDetail
    ): Job {
        // Same sequence as createLoan, but the payload is assembled here from the OTP, amounts,
        // tenure and product detail.
        return viewModelScope.launch {
            requestType = "CREATE_TRANSIT_LOAN"
            loanActionLoading.value = true
            val loanRequest = CreateTransitLoanRequest(
                otpCode,
                emiAmount,
                interestRate,
                tenure,
                productDetail,
                loanTenure
            )
            val baseRequest = BaseRequest()
            baseRequest.data = loanRequest
            repository.apiCall<BaseResponseNew<CreateTransitLoanBody>?>(ApiEndpoint.CREATE_TRANSIT_LOAN, baseRequest).flowOn(Dispatchers.IO)
                .collect(CreateTransitLoanCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Returns a Job that represents the deactivation of an order.
     *
     * @param orderId The ID of the order to be deactivated
     * @return Job representing the order deactivation process
     */
    fun deactivateOrder(orderId: Int): Job {
        return viewModelScope.launch {
            requestType = "DEACTIVE_ORDER"
            // orderActionLoading is shared with fetchActiveOrders, so a deactivation and a fetch
            // drive the same indicator.
            orderActionLoading.value = true
            val deactivateOrderRequest = DeactivateOrderRequest(orderId)
            val baseRequest = BaseRequest()
            baseRequest.data = deactivateOrderRequest
            repository.apiCall<BaseResponseNew<JsonObject>?>(ApiEndpoint.DEACTIVATE_ORDER, baseRequest).flowOn(Dispatchers.IO).collect(JsonResponseCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Returns a Job that represents the fetching of active orders
     * based on the provided source.
     *
     * @param source The source from which orders are being fetched
     * @return Job representing the fetching process of active orders
     */
    fun fetchActiveOrders(source: String): Job {
        // The source string is passed through unchanged in GetActiveOrdersRequest.
        return viewModelScope.launch {
            requestType = "ACTIVE_ORDERS"
            orderActionLoading.value = true
            val getActiveOrdersRequest = GetActiveOrdersRequest(source)
            val baseRequest = BaseRequest()
            baseRequest.data = getActiveOrdersRequest
            repository.apiCall<BaseResponseNew<GetActiveOrdersBody>?>(ApiEndpoint.GET_ACTIVE_ORDERS, baseRequest).flowOn(Dispatchers.IO).collect(ActiveOrdersCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Fetches multiple tenures information from the repository based on the provided tenure and order ID.
     *
     * @param fibePlan The tenure to fetch.
     * @param orderAmount The order amount.
     * @param orderId The ID of the order.
     * @return A [Job] representing the coroutine.
     */
    fun fetchMultipleTenures(fibePlan: Int, orderAmount: Int, orderId: String): Job {
        return viewModelScope.launch {
            // Cleared before the request, so an error shown for an earlier attempt is hidden while
            // this one loads.
            errorVisible.value = null
            requestType = "MULTIPLE_TENURES"
            multipleTenuresLoading.value = true
            // orderAmount is sent as an Int here, while updateSchoolOrderAmount takes it as a
            // String.
            val getMultipleTenureRequest =
                GetMultipleTenureRequest(orderId, orderAmount, fibePlan)
            val baseRequest = BaseRequest()
            baseRequest.data = getMultipleTenureRequest
            repository.apiCall<BaseResponseNew<MultiTenureResponse>?>(ApiEndpoint.GET_MULTIPLE_TENURES, baseRequest).flowOn(Dispatchers.IO).collect(MultiTenureCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Fetches order details from the API based on the provided order ID.
     *
     * @param orderId The ID of the order to fetch.
     * @return A [Job] representing the coroutine.
     */
    fun fetchOrderDetails(orderId: Int): Job {
        return viewModelScope.launch {
            // Cleared to null rather than false, so a downpayment loading state from an earlier
            // call does not carry over into this screen.
            downpaymentLoading.value = null
            requestType = "ORDER_DETAILS"
            // Order details use the multipleTenuresLoading flag shared with fetchMultipleTenures,
            // so observers of that flag cannot tell which of the two calls is loading.
            multipleTenuresLoading.value = true
            val getOrderDetailsRequest =
                GetOrderDetailsRequest("ESAPP", "multiple", orderId, maxTenure)
            val baseRequest = BaseRequest()
            baseRequest.data = getOrderDetailsRequest
            repository.apiCall<BaseResponseNew<GetOrderDetailsBody>>(ApiEndpoint.GET_ORDER_DETAILS, baseRequest).flowOn(Dispatchers.IO).collect(OrderDetailsCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Enqueues a one-time work request for [MasterKeysWorker]
     * with the "ForceUpdate" input set to true.
     */
    fun scheduleForceUpdate() {
        // Each call enqueues an independent one-time request. Nothing here deduplicates, so
        // repeated calls queue repeated MasterKeysWorker runs.
        val workRequest = OneTimeWorkRequestBuilder<MasterKeysWorker>()
        val inputData = Data.Builder().putBoolean("ForceUpdate", true).build()
        workRequest.setInputData(inputData)
        WorkManager.getInstance(application).enqueue(workRequest.build())
    }


    /**
     * Fetches school fees information from the API based on the provided order ID.
     *
     * @param orderId The ID of the order to fetch school fees information for.
     * @return A [Job] representing the coroutine.
     */
    fun fetchSchoolFeesInfo(orderId: String): Job {
        return viewModelScope.launch {
            // Cleared before the request, so an error shown for an earlier attempt is hidden while
            // this one loads.
            errorVisible.value = null
            requestType = "GET_SCHOOL_MASTER_FEES_INFO"
            schoolFeesLoading.value = true
            val orderIdRequest = OrderIdRequest(orderId)
            val baseRequest = BaseRequest()
            baseRequest.data = orderIdRequest
            repository.apiCall<BaseResponseNew<SchoolFeesResponse>>(ApiEndpoint.GET_SCHOOL_MASTER_FEES_INFO, baseRequest).flowOn(Dispatchers.IO).collect(SchoolFeesCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Makes a payment service call with the provided repayment request.
     *
     * @param request The request data for the repayment.
     * @return A [Job] representing the coroutine.
     */
    fun callPaymentService(request: RepaymentRequestX): Job {
        return viewModelScope.launch {
            requestType = "PAYMENT_SERVICE"
            // Set only when the flag reads false. A flag that is already true is not reassigned,
            // because setting a LiveData value notifies observers again even when the value is
            // unchanged.
            if (loanActionLoading.value == false) {
                loanActionLoading.value = true
            }
            val paymentServiceRequest =
                PaymentServiceRequest(request)
            val baseRequest = BaseRequest()
            baseRequest.data = paymentServiceRequest
            repository.apiCall<BaseResponseNew<CheckoutTransactionStatusResponse>>(ApiEndpoint.PAYMENT_SERVICE, baseRequest).flowOn(Dispatchers.IO).collect(TransactionStatusCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Calls the repay service for the downpayment.
     *
     * @return A [Job] representing the coroutine.
     */
    fun callRepayServiceAuth(): Job {
        return viewModelScope.launch {
            requestType = "REPAY_SERVICE_AUTH"
            if (loanActionLoading.value == false) {
                loanActionLoading.value = true
            }
            // Built entirely from constants, so this request does not depend on any state held in
            // this ViewModel.
            val request = RepayServiceRequest(
                inputTypes = "DOWNPAYMENT",
                flow = "repayService",
                paymentModeId = "",
                fibePlan = true
            )
            val baseRequest = BaseRequest()
            baseRequest.data = request
            repository.apiCall<BaseResponseNew<RepaymentMainData>>(ApiEndpoint.REPAY_SERVICE, baseRequest).flowOn(Dispatchers.IO).collect(RepaymentCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Updates the school order amount with the provided parameters.
     *
     * @param orderId The ID of the order to update.
     * @param remarks The remarks for the update.
     * @param orderAmount The new order amount.
     * @param feeDistribution The fee distribution of the order.
     * @return A [Job] representing the coroutine.
     */
    fun updateSchoolOrderAmount(
        schoolId: Int,
        feeAmount: Int,
        orderId: String,
        remarks: String,
        orderAmount: String,
        feeDistribution: ArrayList<FeeDistribution>
    ): Job {
        return viewModelScope.launch {
            requestType = "UPDATE_SCHOOL_ORDER_AMOUNT"
            updateAmountLoading.value = true
            // Reset before the call so observers do not act on the result of a previous update
            // while this one is loading.
            updateResult.value = null
            // selectedIndex must point into feeDistribution before this runs. At its default of -1
            // the lookup throws IndexOutOfBoundsException inside the launched coroutine, before
            // any request is sent.
            val feeType = feeDistribution[selectedIndex].feeType
            val classSectionId = feeDistribution[selectedIndex].classSectionId
            val request = UpdateSchoolOrderAmountRequest(
                orderId,
                orderAmount,
                remarks,
                feeType,
                schoolId,
                feeAmount,
                classSectionId,
                feeDistribution
            )
            val baseRequest = BaseRequest()
            baseRequest.data = request
            repository.apiCall<BaseResponseNew<JsonObject>>(ApiEndpoint.UPDATE_SCHOOL_ORDER_AMOUNT, baseRequest).flowOn(Dispatchers.IO).collect(UpdateAmountCollector(this@CheckoutViewModel))
        }
    }


    /**
     * Requests the transaction status for the given payment method.
     *
     * @param paymentMethod The payment method of the transaction.
     * @param orderId The ID of the order.
     */
    fun requestTransactionStatus(paymentMethod: String, orderId: String?) {
        // Unlike the other requests, requestType is set synchronously before launching. No Job is
        // returned, so only clearing the ViewModel cancels this call.
        requestType = "TRANSACTION_STATUS"
        viewModelScope.launch {
            requestTransactionStatusCoroutine(paymentMethod, orderId, this@CheckoutViewModel)
        }
    }


    /**
     * Starts a new [Job] to create an order ID.
     *
     * @return A [Job] representing the coroutine.
     */
    fun createOrderId(): Job {
        return viewModelScope.launch {
            requestType = "CREATE_ORDER_ID"
            orderIdLoading.value = true
            // Only studentId, classSectionId and downpaymentAmount come from ViewModel state, and
            // they must be assigned before calling. Any that are still null are sent as null.
            val repaymentRequest = RepaymentRequestX(
                txtInputType = "downpayment",
                studentId = studentId,
                classSectionId = classSectionId,
                discountApplied = null,
                orderAmount = null,
                penaltyAmount = null,
                lateFees = null,
                orderId = null,
                loanId = null,
                paymentModeId = null,
                instrumentId = null,
                repayAmount = downpaymentAmount,
                penaltyIds = null,
                penaltyIdList = null,
                isMultipleSchool = null,
                offerCode = null,
                offerApplied = null
            )
            val paymentServiceRequest =
                PaymentServiceRequest(repaymentRequest)
            val baseRequest = BaseRequest()
            baseRequest.data = paymentServiceRequest
            repository.apiCall<BaseResponseNew<RepaymentOrderResponse>>(ApiEndpoint.CREATE_REPAYMENT_ORDER_ID, baseRequest).flowOn(Dispatchers.IO).collect(CreateOrderIdCollector(this@CheckoutViewModel))
        }
    }

    // Order-details state of the single-order checkout screen, kept under the names that screen reads.
    private var orderTenureList: MutableList<OrderTenureData>? = null
    var orderMerchantName: String? = null
    var orderDisplayName: String? = null
    var orderCustomerToken: Long? = null
    var orderMerchantIdValue: Int? = null
    var tenureLoanAmount: Double? = null
    var tenureRepaymentAmount: String? = null
    var tenureMerchantPackageId: String? = null
    var interestRate: String? = null

    fun getSelectedTenure(): OrderTenureData? = selectedOrderTenure
    fun setSelectedTenure(tenure: OrderTenureData?) { selectedOrderTenure = tenure }
    fun getTenureList(): MutableList<OrderTenureData>? = orderTenureList
    fun setTenureList(list: MutableList<OrderTenureData>?) { orderTenureList = list; orderTenures = list }
    fun getConsentLetterDetails(): ConsentLetterDetails? = consentLetter
    fun setConsentLetterDetails(details: ConsentLetterDetails?) { consentLetter = details }
    fun getClRejectionModal(): ClRejectionModal? = rejectionModal
    fun setClRejectionModal(modal: ClRejectionModal?) { rejectionModal = modal }
    fun setOrderAmount(amount: String?) { orderAmount = amount?.toDoubleOrNull() }
    fun setMerchantName(name: String?) { orderMerchantName = name }
    fun setDisplayName(name: String?) { orderDisplayName = name }
    fun setCustomerToken(token: Long?) { orderCustomerToken = token }
    fun setOrderMerchantId(id: Int?) { orderMerchantIdValue = id }
    fun setOrderId(id: String?) { selectedOrderId = id }
    fun setDownPaymentAmount(amount: Double?) { downpaymentAmount = amount }
    fun setLoanAmount(amount: Double?) { tenureLoanAmount = amount }
    fun setRepaymentAmount(amount: String?) { tenureRepaymentAmount = amount }
    fun setMerchantPackageId(id: String?) { tenureMerchantPackageId = id }

    /** The order list stores the chosen order's value-log id in minTenure, its merchant id in installmentCount and its order id in orderType. */
    fun getMerchantId(): Int? = minTenure
    fun getLoanId(): Int? = installmentCount
    fun getOrderReference(): String = orderType
    @JvmName("minTenureOf")
    fun getMinTenure(): Int? = minTenure
    @JvmName("installmentCountOf")
    fun getInstallmentCount(): Int? = installmentCount

    fun getOrderDetails(): MutableLiveData<GetOrderDetailsBody?> = orderDetailsResult
    fun getLoadingState(): MutableLiveData<Boolean?> = multipleTenuresLoading
    fun getShowAckScreen(): MutableLiveData<Boolean?> = errorVisible
    fun getAckTitle(): AcknowledgementFragment.ScreenType = screenType
    fun getAckMessage(): Int = selectedPosition
    fun getAckImageUrl(): String = title
    fun getAckCtaText(): String? = transactionId
    fun getAckMerchantLogo(): String = ctaText
    fun getAckMerchantName(): AcknowledgementFragment.AnimationType? = callback
}
