/*
 * Drives the credit card statement screens. It sends encrypted requests for statement summaries,
 * statement emails, billing files, EMI quotes and transaction-to-instalment conversion through
 * ApiProvider, and publishes the results as LiveData. Each network method builds its request the
 * same way, runs the call on the IO dispatcher, then hands the typed response to a handler whose
 * listener writes the matching LiveData. State is shared between calls through plain fields such
 * as cardId, transactions, installmentList and tenureMonths. For example, loadStatements stores
 * cardId, and loadStatement reuses it afterwards; reset clears most of this state between flows.
 */
package com.obdetra.android.credit_card.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import api.ApiProvider
import app.context.AppContextHolder
import app.security.CryptoHelper
import app.util.ApiEndpoint
import app.util.DeviceInfo
import app.util.reformatDate
import com.google.gson.JsonObject
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.ConvertTxnToInstalmentRequest
import com.obdetra.android.credit_card.models.requests.ConvertTxnToInstalmentRequestBody
import com.obdetra.android.credit_card.models.requests.ConvertTxnToInstalmentRequestMain
import com.obdetra.android.credit_card.models.requests.GetEMIRequest
import com.obdetra.android.credit_card.models.requests.GetEMIRequestBody
import com.obdetra.android.credit_card.models.requests.GetEMIRequestMain
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequest
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGetCardDetailsRequestMain
import com.obdetra.android.credit_card.models.requests.LCMSendEmailRequest
import com.obdetra.android.credit_card.models.requests.LCMSendEmailRequestBody
import com.obdetra.android.credit_card.models.requests.LCMSendEmailRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.models.responses.ConvertTxnToInstalmentResponseBody
import com.obdetra.android.credit_card.models.responses.GetEMIResponseBody
import com.obdetra.android.credit_card.models.responses.LCMCardDetailsResponse
import com.obdetra.android.credit_card.models.responses.LCMSendEmailResponseBody
import com.obdetra.android.credit_card.models.responses.TransactionsList
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.math.roundToInt

/**
 * Every call goes through the given ApiProvider, and the application is passed on to
 * AndroidViewModel. Screens get results only from the LiveData fields, which are written on the
 * collector side of each flow.
 */
class CcStatementViewModel (private val repository: ApiProvider, public val application: FibeApplication) :
    AndroidViewModel(application) {

    /**
     * Starts as null, which differs from the false that a finished call sets. Each network method
     * sets it to true before the request and to false once a response is collected, and reset puts
     * it back to null.
     */
    val loading = MutableLiveData<Boolean>(null)
    /**
     * Only getStatement's onError (which sets it to null) and reset write this field. Successful
     * statement responses go to summaryCardDetails or transactionCardDetails instead.
     */
    var cardDetails = MutableLiveData<LCMCardDetailsResponse?>(null)
    val summaryCardDetails = MutableLiveData<LCMCardDetailsResponse?>(null)
    /**
     * Receives PAST statement results. It is also exposed as statements and through
     * getCardDetailsResponse, and isContentLoaded checks it.
     */
    val transactionCardDetails = MutableLiveData<LCMCardDetailsResponse?>(null)
    val emiData = MutableLiveData<GetEMIResponseBody?>(null)
    /**
     * Written by sendEmail and also by generateBilling, which builds an LCMSendEmailResponseBody
     * from the returned file details.
     */
    val emailResponse = MutableLiveData<LCMSendEmailResponseBody?>(null)
    val convertTxnResponse = MutableLiveData<ConvertTxnToInstalmentResponseBody?>(null)

    /**
     * Starts as SCREEN_FAILURE. Each of the five network methods sets it to SCREEN_SUCCESS after
     * its handler returns.
     */
    var screenType : AcknowledgementFragment.ScreenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
    /**
     * Gets String errors from every handler and also the success message from sendEmail. reset
     * does not clear it.
     */
    val errorMessage = MutableLiveData<String?>(null)

    /**
     * Of these three flags, this class sets only secondFlag, to true on a successful conversion.
     * reset clears secondFlag and thirdFlag but leaves firstFlag as it is.
     */
    val firstFlag = MutableLiveData<Boolean>(null)
    val secondFlag = MutableLiveData<Boolean>(null)
    val thirdFlag = MutableLiveData<Boolean>(null)

    var animationType : AcknowledgementFragment.AnimationType? = null

    /**
     * sendEmail sets this to true at its start; only reset sets it back to false, not the arrival
     * of the response.
     */
    var isEmailInProgress : Boolean = false
    var isNewCard : Boolean = false
     /**
      * The picked transaction. It is also reachable as selectedTransaction and through
      * setTransaction and getTransactionsList.
      */
     var transactions : TransactionsList? = null
     var totalCount : Int? = null
     /**
      * Backs tenureList, setTenures and tenureText.
      */
     var installmentList : List<Int>? = null
     var statusDetails : CcStatusDetailsResponse? = null
    /**
     * Set by setTransactionIndex; reset leaves it unchanged.
     */
    var selectedIndex = 0
    var cardId : String? = null
    var accountNumber: String? = null
    var dueDate: String? = null
    var amount: Double? = null
    var minAmount: Double? = null
    /**
     * Only reset writes this field. sendEmail's parameter of the same name shadows it, so sending
     * an email does not store the date here.
     */
    private var statementDt: String? = null
    var emiAmount: Double? = null
    /**
     * Backs the tenure property and is set by selectEmiPlan.
     */
    var tenureMonths: Int? = null
    var referenceId: String? = null
    var formattedStatementDate : String? = null
    var displayDate : String? = null
    var emailId : String? = null

    /**
     * date is sent as dateFrom and dueDt as cardSerNo in the request body. type only decides which
     * LiveData a successful response fills.
     */
    fun getStatement(type: StatementType, date : String? = null, dueDt : String?) = viewModelScope.launch {
        loading.value = true
        val request = CcBaseRequest()
        val crypto = CryptoHelper
        // A fresh random key for each call. Its RSA-encrypted form travels as enckey, the same key
        // AES-encrypts the body, and it is also handed to callApi with the request.
        val key = crypto.randomString()
        // One generated id serves as requestUUID and as the SubHeader id. It is passed to the
        // handler again next to the reqId from the response header.
        val requestId = crypto.randomAlphanumeric()
        val dataRequest = CcBaseDataRequest(
            enckey = crypto.encryptWithRsa(key),
            requestUUID = requestId
        )
        // Pairs the request id with a service code string. generateBilling sends the same code to
        // a different endpoint.
        val subHeader = SubHeader(
            requestId,
            "AX.ICC.LCM.TXN.SUM"
        )
        val body = LCMGetCardDetailsRequestBody(
            cardSerNo = dueDt,
            dateFrom = date
        )
        // The body is wrapped as Main(Request(subHeader, body)) and AES-encrypted with key. Only
        // the encrypted form is put into requestData.
        dataRequest.requestData = crypto.encryptAes(
            LCMGetCardDetailsRequestMain(LCMGetCardDetailsRequest(
            subHeader, body)
        ), key)
        request.data = dataRequest

        // flowOn(Dispatchers.IO) moves only the emit block, and so callApi, off the main thread.
        // collect runs in viewModelScope on the main dispatcher, where LiveData value assignments
        // must happen.
        flow {
            emit(repository.callApi<CcBaseResponse<JsonObject>>(
                ApiEndpoint.TRANSACTION_SUMMARY,
                request,
                key
            ))
        }.flowOn(Dispatchers.IO).collect {
            // The raw CcBaseResponse goes through checkAuth into the declared typed BaseResponse.
            // loading is cleared before the handler runs, so it drops for both success and error.
            val responseResult: BaseResponse<LCMCardDetailsResponse> = checkAuth(it)
            loading.value = false

                val respHandler = TransactionResponseHandler
                // The handler gets the local requestId, the response header's reqId and a listener
                // whose callbacks write this view model's LiveData.
                respHandler(responseResult, requestId, responseResult.data?.hdr?.reqId, object : TransactionResponseListener {
                    override fun onSuccess(response: LCMCardDetailsResponse) {
                        // The same request serves both the current and the past statement screens
                        when (type) {
                            StatementType.CURRENT -> {
                                summaryCardDetails.value = response
                            }
                            StatementType.PAST -> {
                                transactionCardDetails.value = response

                            }
                        }
                    }

                    override fun onError(errMsg: Any?) {
                        // Only String errors are published; an error of any other type leaves
                        // errorMessage unchanged. In both cases cardDetails is set to null.
                        if (errMsg is String) errorMessage.value = errMsg
                        cardDetails.value = null
                    }

                    // A retry callback does nothing here and no new request is sent.
                    override fun onRetry(retry: Retry?) {
                    }
                })

            screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
        }
    }

    /**
     * The acknowledgement the statement screens show: its status code and texts are set with the
     * screen and animation types above, then the flag is raised; the screens clear it to null.
     */
    val showAcknowledgement = MutableLiveData<Boolean?>(null)
    /**
     * This getter and acknowledgementShown both return the same showAcknowledgement instance, so
     * observing or writing either one is the same LiveData.
     */
    val acknowledgementRequested get() = showAcknowledgement
    val acknowledgementShown get() = showAcknowledgement
    /**
     * Starts at 0 and is read through getErrorCode. None of the network methods here write it.
     */
    var statusCode: Int = 0
    var ackTitle: String? = null
    var ackMessage: String? = null
    var ctaText: String? = null
    var secondaryCtaText: String? = null
    fun getErrorCode() = statusCode

    /**
     * An alias for loading.
     */
    val isLoading get() = loading
    /** True when a statement came back without transactions. */
    val emptyState = MutableLiveData<Boolean?>(null)
    /**
     * Also returned by getShowEmptyState. No method in this class sets emptyState.
     */
    val isEmptyState get() = emptyState
    /** The past statements list (the same call fills transactionCardDetails). */
    val statements get() = transactionCardDetails
    /**
     * statementTitle and statementId are set only from outside. getTitleText and
     * getSelectedStatementId read them, and fetchStatements sends statementId as dateFrom.
     */
    var statementTitle: String? = null
    var statementId: String? = null

    /** The conversion screens read the selection under these names. */
    var selectedTransaction: TransactionsList?
        get() = transactions
        set(value) { transactions = value }
    /**
     * An alias for installmentList; tenure below does the same for tenureMonths.
     */
    var tenureList: List<Int>?
        get() = installmentList
        set(value) { installmentList = value }
    var tenure: Int?
        get() = tenureMonths
        set(value) { tenureMonths = value }
    /**
     * Read through getInterestAmount; reset does not clear it.
     */
    var processingFee: Double? = null
    /** Card art for the statement details header. */
    var cardImageRes: Int? = null
    val emiResponse get() = emiData
    val convertResponse get() = convertTxnResponse
    /** The monthly instalment and the charges on top of it. */
    fun getPrincipalAmount() = emiAmount
    fun getInterestAmount() = processingFee
    /**
     * Stays false until setEmiEligible or setEmiDetails changes it. reset leaves it unchanged, so
     * resetEmiConversion keeps the last eligibility.
     */
    private var emiConversionAllowed = false

    fun setTransaction(transaction: TransactionsList) { transactions = transaction }
    fun getTransactionsList() = transactions
    fun setTransactionIndex(index: Int) { selectedIndex = index }
    fun setTenures(tenures: List<Int>?) { installmentList = tenures }
    /**
     * Uses joinToString's default ", " separator, so a list of 3, 6 and 12 becomes "3, 6, 12". A
     * null list gives null.
     */
    fun tenureText() = installmentList?.joinToString()
    fun setEmiEligible(eligible: Boolean) { emiConversionAllowed = eligible }
    fun isEmiConversionAllowed() = emiConversionAllowed
    fun setEmiDetails(eligible: Boolean) = setEmiEligible(eligible)
    /** After a conversion the statement, EMI and conversion state starts over. */
    fun resetEmiConversion() = reset()
    /**
     * Written by setStatementCycle and setStatementMonth; nothing in this class reads it.
     */
    private var statementCycle: String? = null
    /** The statement month of the picked transaction. */
    fun setStatementCycle(cycle: String?) { statementCycle = cycle }
    fun setStatementMonth(month: String?) = setStatementCycle(month)
    fun updateStatusDetails(details: CcStatusDetailsResponse?) { statusDetails = details }
    fun getCcStatusDetails() = statusDetails
    fun getSelectedStatementId() = statementId
    fun getTitleText() = statementTitle
    fun getShowEmptyState() = emptyState
    fun getEmailStatementResponse() = emailResponse
    fun getCardDetailsResponse() = transactionCardDetails
    /** True once the picked statement's transactions have arrived. */
    fun isContentLoaded() = transactionCardDetails.value != null

    /** The picked statement (statementId, its month) of the given card. */
    fun fetchStatements(type: StatementType, cardSerialNumber: String?) = getStatement(type, statementId, cardSerialNumber)
    /** The tenure picked for the conversion; null lets the tenure screen choose its default. */
    fun selectEmiPlan(tenure: Int?) { tenureMonths = tenure }

    /** The card statements of one type; the card is kept in cardId for the calls that follow. */
    fun loadStatements(type: StatementType, cardSerialNumber: String?): Job {
        // Stored before the request starts, so a later loadStatement call can send the same card.
        cardId = cardSerialNumber
        // A null date leaves dateFrom empty in the summary request.
        return getStatement(type, null, cardSerialNumber)
    }

    /** One past statement of the card in cardId: its id is the statement month. */
    fun loadStatement(statementId: String) = getStatement(StatementType.PAST, statementId, cardId)

    /**
     * cardSerialNumber becomes getEmi's dueDate parameter, which ends up as cardSerNo. tenure is
     * passed on unchanged as a string.
     */
    fun fetchEmiDetails(amount: Double, tenure: String, cardSerialNumber: String?) = getEmi(amount, tenure, cardSerialNumber)

    /**
     * tenor becomes tenure, trxn_sr_no becomes transactionSerNo and card_sr_no becomes cardSerNo
     * in the conversion request.
     */
    fun convertToInstalment(tenor: String, trxn_sr_no: String, card_sr_no: String?) =
        covertTxnToInstalment(tenor, trxn_sr_no, card_sr_no)

    /**
     * Chooses whether getStatement's success goes to summaryCardDetails (CURRENT) or
     * transactionCardDetails (PAST).
     */
    enum class StatementType {
        CURRENT,
        PAST
    }

    fun formatStatementDate(strDate: String){
        // Parses the pattern "yyyy-MM-dd HH:mm:ss" and keeps only the date part, dropping the
        // time.
        this.formattedStatementDate = reformatDate(strDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
    }

    fun formatDisplayDate(strDate: String){
        // Same input pattern as formatStatementDate, but the output is day first, as dd-MM-yyyy.
        this.displayDate = reformatDate(strDate,"yyyy-MM-dd HH:mm:ss","dd-MM-yyyy")
    }

    /**
     * The body carries statementDt, email and the device's Android ID. isEmailInProgress is raised
     * here and is not lowered when the response arrives.
     */
    fun sendEmail(statementDt : String, email : String?) = viewModelScope.launch {
        isEmailInProgress = true
        loading.value = true
        val request = CcBaseRequest()
        val crypto = CryptoHelper
        val key = crypto.randomString()
        val requestId = crypto.randomAlphanumeric()
        val dataRequest = CcBaseDataRequest(
            enckey = crypto.encryptWithRsa(key),
            requestUUID = requestId
        )
        val subHeader = SubHeader(
            requestId,
            "AX.ICC.LCM.SEND.EML"
        )

        val body = LCMSendEmailRequestBody(
            statementDt,
            email,
            DeviceInfo.getAndroidId(AppContextHolder.context) ?: ""
        )
        dataRequest.requestData = crypto.encryptAes(
            LCMSendEmailRequestMain(
            LCMSendEmailRequest(
            subHeader, body)), key)
        request.data = dataRequest

        flow {
            emit(repository.callApi<CcBaseResponse<JsonObject>>(
                ApiEndpoint.SEND_EMAIL,
                request,
                key
            ))
        }.flowOn(Dispatchers.IO).collect {
            val responseResult: BaseResponse<LCMSendEmailResponseBody> = checkAuth(it)
            loading.value = false

            val respHandler = SendEmailResponseHandler
            respHandler(responseResult, requestId, responseResult.data?.hdr?.reqId, object : SendEmailResponseListener {
                override fun onSuccess(response: LCMSendEmailResponseBody) {
                    // A non-null success message is written to errorMessage before emailResponse
                    // is set. Observers of errorMessage therefore see it first, and that LiveData
                    // also carries success text.
                    response.message?.let { message -> errorMessage.value = message }
                    emailResponse.value = response
                }

                override fun onError(errMsg: Any?) {
                    if (errMsg is String) errorMessage.value = errMsg
                }

                override fun onRetry(retry: Retry?) {
                }
            })

            screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
        }
    }


    /**
     * Must run on the main thread, because it assigns LiveData values directly. It leaves cardId,
     * accountNumber, dueDate, displayDate, statusDetails, selectedIndex, errorMessage, firstFlag,
     * showAcknowledgement, emptyState, screenType, processingFee and emiConversionAllowed
     * unchanged.
     */
    fun reset() {

        loading.value = null
        amount = null
        minAmount = null
        statementDt = null
        emiAmount = null
        tenureMonths = null
        formattedStatementDate = null
        emailId = null
        isEmailInProgress = false
        installmentList = null
        referenceId = null
        totalCount = null
        transactions = null
        emailResponse.value = null
        emiData.value = null
        transactionCardDetails.value = null
        summaryCardDetails.value = null
        cardDetails.value = null
        convertTxnResponse.value = null
        secondFlag.value = null
        thirdFlag.value = null
    }

    /**
     * dueDt is sent as cardSerNo, and transactionNo as transactionSerNo. tenure stays a string, as
     * chosen by the caller.
     */
    fun covertTxnToInstalment(tenure : String, transactionNo: String, dueDt: String?) = viewModelScope.launch {
        loading.value = true
        val request = CcBaseRequest()
        val crypto = CryptoHelper
        val key = crypto.randomString()
        val requestId = crypto.randomAlphanumeric()
        val dataRequest = CcBaseDataRequest(
            enckey = crypto.encryptWithRsa(key),
            requestUUID = requestId
        )
        val subHeader = SubHeader(
            requestId,
            "AX.ICC.LCM.CNVT.TXN.INS"
        )
        val body = ConvertTxnToInstalmentRequestBody(
            transactionSerNo = transactionNo,
            tenure = tenure,
            cardSerNo = dueDt ,
            deviceId = (DeviceInfo.getAndroidId(AppContextHolder.context) ?: "")
        )
        dataRequest.requestData = crypto.encryptAes(
            ConvertTxnToInstalmentRequestMain(
                ConvertTxnToInstalmentRequest(subHeader, body)
        ), key)
        request.data = dataRequest

        flow {
            emit(repository.callApi<CcBaseResponse<JsonObject>>(
                ApiEndpoint.COVERT_TXN_INSTALMENT,
                request,
                key
            ))
        }.flowOn(Dispatchers.IO).collect {
            val responseResult: BaseResponse<ConvertTxnToInstalmentResponseBody> = checkAuth(it)
            loading.value = false

            val respHandler = ConvertTxnToInstalMentResponseHandler
            respHandler(responseResult, requestId, responseResult.data?.hdr?.reqId, object : ConvertTxnToInstalmentsResponseListener {
                override fun onSuccess(response: ConvertTxnToInstalmentResponseBody) {
                    // secondFlag is raised before convertTxnResponse is set, so its observers run
                    // while convertTxnResponse still holds the previous value.
                    secondFlag.value = true
                    convertTxnResponse.value = response
                }

                override fun onError(errMsg: Any?) {
                    if (errMsg is String) errorMessage.value = errMsg
                }

                override fun onRetry(retry: Retry?) {
                }
            })

            screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
        }
    }

    /**
     * The body carries only cardSerNo, with no dateFrom. It uses the same service code as
     * getStatement but goes to the GENERATE_BILLING_DATE endpoint.
     */
    fun generateBilling(cardId : String?) = viewModelScope.launch {
        loading.value = true
        val request = CcBaseRequest()
        val crypto = CryptoHelper
        val key = crypto.randomString()
        val requestId = crypto.randomAlphanumeric()
        val dataRequest = CcBaseDataRequest(
            enckey = crypto.encryptWithRsa(key),
            requestUUID = requestId
        )
        val subHeader = SubHeader(
            requestId,
            "AX.ICC.LCM.TXN.SUM"
        )
        val body = LCMGetCardDetailsRequestBody(
            cardSerNo = cardId
        )
        dataRequest.requestData = crypto.encryptAes(
            LCMGetCardDetailsRequestMain(LCMGetCardDetailsRequest(subHeader, body)
        ), key)
        request.data = dataRequest

        flow {
            emit(repository.callApi<CcBaseResponse<JsonObject>>(
                ApiEndpoint.GENERATE_BILLING_DATE,
                request,
                key
            ))
        }.flowOn(Dispatchers.IO).collect {
            val responseResult: BaseResponse<LCMCardDetailsResponse> = checkAuth(it)
            loading.value = false

            val respHandler = GenerateBillingResponseHandler
            respHandler(responseResult, requestId, responseResult.data?.hdr?.reqId, object : GenerateBillingListener {
                override fun onSuccess(response: LCMCardDetailsResponse) {
                    // Maps the file details as status to message, statusCode to errorCode and desc
                    // to errorDesc. If file is null, nothing is published and emailResponse keeps
                    // its earlier value.
                    response.file?.let { fileDetails ->
                        emailResponse.value = LCMSendEmailResponseBody(
                            message = fileDetails.status,
                            errorCode = fileDetails.statusCode,
                            errorDesc = fileDetails.desc
                            )
                    }
                }

                override fun onError(errMsg: Any?) {
                    if (errMsg is String) errorMessage.value = errMsg
                }

                override fun onRetry(retry: Retry?) {
                }
            })

            screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
        }
    }

    /**
     * dueDate is sent as cardSerNo. On success, emiData is filled only when the response carries a
     * quotation id.
     */
    fun getEmi(amount: Double, tenure: String, dueDate: String?) = viewModelScope.launch {
        loading.value = true
        val request = CcBaseRequest()
        val crypto = CryptoHelper
        val key = crypto.randomString()
        val requestId = crypto.randomAlphanumeric()
        val dataRequest = CcBaseDataRequest(
            enckey = crypto.encryptWithRsa(key),
            requestUUID = requestId
        )
        val subHeader = SubHeader(
            requestId,
            "AX.ICC.LCM.GET.EMI"
        )
        // loanAmount is amount rounded with roundToInt and sent as text. For example, 1234.5
        // becomes "1235" and 1234.4 becomes "1234"; roundToInt throws on NaN.
        val body = GetEMIRequestBody(
            cardSerNo = dueDate,
            loanAmount = amount.roundToInt().toString(),
            tenure = tenure,
            deviceId = (DeviceInfo.getAndroidId(AppContextHolder.context) ?: "")
        )
        dataRequest.requestData = crypto.encryptAes(GetEMIRequestMain(
            GetEMIRequest(subHeader,body)
        ), key)
        request.data = dataRequest

        flow {
            emit(repository.callApi<CcBaseResponse<JsonObject>>(
                ApiEndpoint.GET_EMI,
                request,
                key
            ))
        }.flowOn(Dispatchers.IO).collect {
            val responseResult: BaseResponse<GetEMIResponseBody> = checkAuth(it)
            loading.value = false

            val respHandler = GetEmiResponseHandler
            respHandler(responseResult, requestId, responseResult.data?.hdr?.reqId, object : GetEMIListener {
                override fun onSuccess(response: GetEMIResponseBody) {
                    // A response without quotationId publishes nothing, so emiData keeps its
                    // previous value and no other field changes.
                    response.quotationId?.let { quotationId ->
                        emiData.value = response
                    }

                }

                override fun onError(errMsg: Any?) {
                    if (errMsg is String) errorMessage.value = errMsg
                    }

                override fun onRetry(retry: Retry?) {
                }
            })

            screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
        }
    }

}
