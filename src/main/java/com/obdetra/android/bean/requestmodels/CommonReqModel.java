/*
 * Gathers into one model, on top of BaseRequest, the optional fields that different requests use:
 * bank and payout details, loan and repayment amounts, payment and order ids, dates, product data
 * and assorted codes. Callers set only the fields a given request needs; most fields have only a
 * setter, and a few also have getters. Boxed fields stay null until set, while primitive ones
 * start at 0. Two setCustomer_id overloads fill the Long field customer_id, which is kept apart
 * from the customerId inherited from BaseRequest.
 */
package com.obdetra.android.bean.requestmodels;

import com.obdetra.android.bean.responsemodels.CreationRequestModel;
import com.obdetra.android.bean.responsemodels.ProductDetail;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonReqModel extends BaseRequest {

    /**
     * The three account-number fields use different types: account_no is a list, bankAccount_no a
     * single String and scAccountNo an array. Each setter stores the given reference as is, so
     * later changes to that list or array show up here.
     */
    private List<String> account_no;
    private ContactDetailsReqModel addressDetails;
    private Boolean agreeFlag;
    /**
     * Amount fields differ in type: amount, enhanceAmount, repaymentAmount, scAmount and
     * transaction_amount are Doubles, while loanAmount and multiPlier are Integers.
     */
    private Double amount;
    private String bankAccount_no;
    private String bankId;
    /**
     * bankName and bank_name are separate fields with separate setters and getters; setting one
     * leaves the other untouched.
     */
    private String bankName;
    private String bank_name;
    private String calculatorType;
    /**
     * carrierId and carrier_id are likewise two independent Integers.
     */
    private Integer carrierId;
    private Integer carrier_id;
    private String companyName;
    /**
     * Distinct from the inherited customerId: BaseRequest fills customerId from preferences at
     * construction, while customer_id stays null until a setCustomer_id overload is called.
     */
    private Long customer_id;
    private String deviceUniqueId;
    /**
     * disbursementTime, merchantId and trans_loan_id are longs, and lenderCode and reasonCode are
     * ints, so each reads 0 when unset; an unset value and an explicit 0 look the same.
     */
    private long disbursementTime;
    private String emailId;
    private String empCode;
    private String empEmailId;
    private Double enhanceAmount;
    private String errorReason;
    private String feedBackMessage;
    /**
     * fromDate, toDate and requestDate are plain Strings; no date format is enforced here.
     */
    private String fromDate;
    /**
     * A Gson JsonObject; getFund_account returns the stored object itself, so edits made through
     * the getter change this model.
     */
    private JsonObject fund_account;
    private String ifscCode;
    /**
     * The three Boolean flags are set through setDownpayment, setPassword and setSalaryCard, whose
     * names drop the is prefix of the field.
     */
    private Boolean isDownpayment;
    private Boolean isPassword;
    private Boolean isSalaryCard;
    private int lenderCode;
    private Integer loanAmount;
    /**
     * An ArrayList of Gson JsonObjects, stored by reference like the other collections here.
     */
    private ArrayList<JsonObject> loanAmountMap;
    private String loanNumber;
    private Boolean logoutFlag;
    private String mdn;
    private String mediumType;
    private long merchantId;
    private Integer multiPlier;
    /**
     * Maps a String key to a Double amount; the map passed to the setter is kept, not copied.
     */
    private Map<String, Double> nextDueAmountMap;
    private String npsModuleName;
    private CreationRequestModel.OtpAgreementModel otpAgreementModel;
    private String paymentMethod;
    private String pid;
    private Integer productCategoryId;
    /**
     * productDetail and otpAgreementModel hold response-model objects exactly as given; this class
     * neither builds nor checks them.
     */
    private ProductDetail productDetail;
    private Integer productId;
    private String promoCode;
    /**
     * Written by setRazorPayOrderId, whose casing differs from the field name; razorpayid is a
     * separate field with its own setter.
     */
    private String razorpayOrderId;
    private String razorpayid;
    private int reasonCode;
    private String referCode;
    private Double repaymentAmount;
    private String repaymentType;
    private String requestDate;
    private String requestId;
    /**
     * requestType and request_type are two independent fields, each with its own setter.
     */
    private String requestType;
    private String request_type;
    private String[] scAccountNo;
    private Double scAmount;
    private Integer schoolId;
    /**
     * Unlike in CheckoutRequest, source here is not final: it starts null, and setSource can
     * change it at any time.
     */
    private String source;
    /**
     * tenure is held as a String rather than a number.
     */
    private String tenure;
    private String toDate;
    private String tokenId;
    private String transId;
    private long trans_loan_id;
    private String transactionType;
    private Double transaction_amount;
    private String txnId;
    private String type;
    private String upi;
    private String vpa;

    public String getBankAccount_no() {
        return bankAccount_no;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBank_name() {
        return bank_name;
    }

    public JsonObject getFund_account() {
        return fund_account;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getMediumType() {
        return mediumType;
    }

    public String getNpsModuleName() {
        return npsModuleName;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getSource() {
        return source;
    }

    public String getUpi() {
        return upi;
    }

    public void setAccount_no(List<String> account_no) {
        this.account_no = account_no;
    }

    public void setAgreeFlag(Boolean agreeFlag) {
        this.agreeFlag = agreeFlag;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankAccount_no(String bankAccount_no) {
        this.bankAccount_no = bankAccount_no;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCalculatorType(String calculatorType) {
        this.calculatorType = calculatorType;
    }

    public void setCarrierId(Integer carrierId) {
        this.carrierId = carrierId;
    }

    public void setCarrier_id(Integer carrier_id) {
        this.carrier_id = carrier_id;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /** The id as the preferences keep it (text); an empty one is left unset. */
    public void setCustomer_id(String customer_id) {
        // Null or empty text stores null, which clears any earlier id. Any other text goes through
        // Long.valueOf, so "42" becomes 42L, while text such as "4a" or " 42" throws
        // NumberFormatException before the field changes.
        setCustomer_id(customer_id == null || customer_id.isEmpty() ? null : Long.valueOf(customer_id));
    }

    /**
     * Stores the value directly; the String overload delegates here after converting.
     */
    public void setCustomer_id(Long customer_id) {
        this.customer_id = customer_id;
    }

    public void setDisbursementTime(long disbursementTime) {
        this.disbursementTime = disbursementTime;
    }

    public void setDownpayment(Boolean downpayment) {
        isDownpayment = downpayment;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpEmailId(String empEmailId) {
        this.empEmailId = empEmailId;
    }

    public void setEnhanceAmount(Double enhanceAmount) {
        this.enhanceAmount = enhanceAmount;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFund_account(JsonObject fund_account) {
        this.fund_account = fund_account;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setLenderCode(int lenderCode) {
        this.lenderCode = lenderCode;
    }

    public void setLoanAmount(Integer loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanAmountMap(ArrayList<JsonObject> loanAmountMap) {
        this.loanAmountMap = loanAmountMap;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setMediumType(String mediumType) {
        this.mediumType = mediumType;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMultiPlier(Integer multiPlier) {
        this.multiPlier = multiPlier;
    }

    public void setNextDueAmountMap(Map<String, Double> nextDueAmountMap) {
        this.nextDueAmountMap = nextDueAmountMap;
    }

    public void setNpsModuleName(String npsModuleName) {
        this.npsModuleName = npsModuleName;
    }

    public void setOtpAgreementModel(CreationRequestModel.OtpAgreementModel otpAgreementModel) {
        this.otpAgreementModel = otpAgreementModel;
    }

    public void setPassword(Boolean password) {
        isPassword = password;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setRazorPayOrderId(String razorpayOrderId) {
        this.razorpayOrderId = razorpayOrderId;
    }

    public void setRazorpayid(String razorpayid) {
        this.razorpayid = razorpayid;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setRepaymentAmount(Double repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public void setSalaryCard(Boolean salaryCard) {
        isSalaryCard = salaryCard;
    }

    public void setScAccountNo(String[] scAccountNo) {
        this.scAccountNo = scAccountNo;
    }

    public void setScAmount(Double scAmount) {
        this.scAmount = scAmount;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTrans_loan_id(long trans_loan_id) {
        this.trans_loan_id = trans_loan_id;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransaction_amount(Double transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }
}
