/*
 * Holds the values that one server reply can carry, as one flat object whose fields span many
 * unrelated screens and steps, and nothing in the class requires any field to be set. Nearly every
 * method returns a field unchanged, and only a few fields have setters. The other fields keep
 * their Java defaults unless something other than the shown methods writes them: null for objects,
 * wrappers and lists, 0 for numbers, and false for boolean. Callers read the fields that suit the
 * reply they asked for and must allow for the rest being empty. No method depends on another, so
 * no call order is needed, and the fields are the only shared state, read and written with no
 * locking.
 */
package com.obdetra.android.bean.responsemodels;

import com.obdetra.android.bean.requestmodels.BasicDetailsReqModel;
import com.obdetra.android.bean.requestmodels.ContactDetailsReqModel;
import com.obdetra.android.bean.requestmodels.ProfesionalDetailsReqModel;
import com.obdetra.android.bean.requestmodels.SchoolReqModel;
import com.obdetra.android.bean.requestmodels.noticeBorad;
import com.obdetra.android.bean.requestmodels.thirdPartyApprovalVo;
import com.obdetra.android.salarycard.model.response.SalaryCardVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every getter is a plain field read with no copy, check or conversion. A null field comes back as
 * null, and a returned list or array is the same instance this object holds, so changes a caller
 * makes to it show up here too.
 */
public class BaseResponseModel {

    /**
     * message is one of the few fields with a setter, so callers can overwrite the reply's text;
     * getMessage returns null until either the reply or setMessage fills it.
     */
    private String message;
    private String token;
    private String status;
    /**
     * code, errorCode, statusCode and the later status_code are four independent int fields, each
     * read by its own getter. Each defaults to 0, so a reply that never sets one reads as 0, which
     * cannot be told apart from an explicit 0.
     */
    private int code;
    private int errorCode;
    private String displayName;
    /**
     * validFlag and authenticated are Boolean wrappers, so their getters can return null. Testing
     * such a value directly in an if, or assigning it to a boolean, unboxes it and throws
     * NullPointerException when it is null; Boolean.TRUE.equals(x) treats null as false.
     */
    private Boolean validFlag;
    private Boolean authenticated;
    /**
     * flag is a primitive, so isFlag returns false both when the reply says false and when it says
     * nothing.
     */
    private boolean flag;
    private BasicDetailsReqModel basicDetailsReqModel;
    /**
     * access_token is kept apart from token: getAccess_token and getToken read different fields,
     * and setting one leaves the other as it was.
     */
    private String access_token;
    private int statusCode;

    private ProfileCompletedVo profileCompletedVo;

    /**
     * This Boolean can be null, and getPassCodeVerify returns it as is, so callers must handle
     * null before unboxing.
     */
    private Boolean isPassCodeVerify;

    /**
     * bankStatus defaults to 0 and can be replaced through setBankStatus; the class gives the
     * number no meaning of its own.
     */
    private int bankStatus;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * customerId is a Long that may be null, and it is separate from the String customer_id and
     * the long customerToken further down; each has its own getter and none is derived from
     * another.
     */
    private CustomerVo customerVo;
    private Long customerId;
    private int currentNachStatus;
    private int currentLimit;
    /**
     * The four NachStatusResModel fields are independent references. Any, all or none may be null,
     * and nothing here keeps them consistent with currentNachStatus.
     */
    private NachStatusResModel acceptedNachObject;
    private NachStatusResModel rejectedNachObject;
    private NachStatusResModel processedNachObject;
    private NachStatusResModel pendingNachObject;
    private boolean nachFlag;
    private String nextLoanDate;

    private String nachMessage;

    /**
     * getBankChanged returns this Boolean unboxed by nobody, so a null here reaches the caller as
     * null.
     */
    private Boolean isBankChanged;


    private PerfiosInfo perfiosInfo;

    /**
     * The date is stored as the given string, with no parsing or format check, and
     * getDisbursementDate returns exactly that text.
     */
    public void setDisbursementDate(String disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    private String disbursementDate;

    private String loanType;

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public Boolean getBankChanged() {

        return isBankChanged;
    }

    public String getDisbursementDate() {
        return disbursementDate;
    }


    public PerfiosInfo getPerfiosInfo() {
        return perfiosInfo;
    }

    /**
     * nachCustomerId is a String kept apart from customerId and customer_id; setting it changes
     * neither of them.
     */
    public String getNachCustomerId() {
        return nachCustomerId;
    }

    public void setNachCustomerId(String nachCustomerId) {
        this.nachCustomerId = nachCustomerId;
    }

    private String nachCustomerId;

    public String getKey_id() {
        return key_id;
    }

    private String key_id;

    public String getNachMessage() {
        return nachMessage;
    }

    public void setNachMessage(String nachMessage) {
        this.nachMessage = nachMessage;
    }

    /**
     * nachMessage1 is a separate field from nachMessage, and setNachMessage does not touch it.
     */
    public String getNachMessage1() {
        return nachMessage1;
    }

    private String nachMessage1;

    private String nachPath;
    private String nachStatus;
    private String nachOptions;
    private String nachOrderId;

    public String getNachPath() {
        return nachPath;
    }

    public String getNachStatus() {
        return nachStatus;
    }

    public String getNachOptions() {
        return nachOptions;
    }

    public String getNachOrderId() {
        return nachOrderId;
    }

    public void setNachOrderId(String nachOrderId) {
        this.nachOrderId = nachOrderId;
    }

    public String getMdn() {
        return mdn;
    }

    private String mdn;


    private ContactDetailsReqModel contactDetailsReqModel;
    /**
     * companyList and the later companies are two distinct lists with their own getters; both stay
     * null when not filled.
     */
    private List<String> companyList;
    private String hash;
    private ProfesionalDetailsReqModel profesionalDetailsReqModel;
    private SchoolReqModel preFieldSchoolVo;
    private List<CityVo> cityVOs;

    /**
     * success (Boolean) and isSuccess (boolean) are separate fields: getSuccess may return null
     * while isSuccess returns false for the same missing value, and the two can disagree when a
     * reply sets only one.
     */
    private Boolean success;

    private boolean isSuccess;


    private List<BankVo> bankList;

    /**
     * Defaults to true when the reply does not set it. A value written into the field, for example
     * by deserialization, is what isPennyDropStatus returns.
     */
    private boolean pennyDropStatus = true;

    public boolean isPennyDropStatus() {
        return pennyDropStatus;
    }

    /**
     * financedAmount is a Double, so both the getter and the setter accept null. Unboxing a null
     * into a double throws NullPointerException.
     */
    public Double getFinancedAmount() {
        return financedAmount;
    }

    public void setFinancedAmount(Double financedAmount) {
        this.financedAmount = financedAmount;
    }

    private Double financedAmount;


    /**
     * interestRate is also a Double, so the same null rule applies when it is read into
     * arithmetic.
     */
    public Double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    private Double interestRate;

    /**
     * docPennyDrop is an object of the type nested in GetNewKycData, and it is stored separately
     * from the pennyDropStatus flag above; setting one does not change the other.
     */
    public GetNewKycData.DocPennyDrop getDocPennyDrop() {
        return docPennyDrop;
    }

    public void setDocPennyDrop(GetNewKycData.DocPennyDrop docPennyDrop) {
        this.docPennyDrop = docPennyDrop;
    }

    private GetNewKycData.DocPennyDrop docPennyDrop;

    /**
     * The field below shares its name with its type thirdPartyApprovalVo. Java tells them apart by
     * context, so the declaration and this getter compile as written.
     */
    public thirdPartyApprovalVo getThirdPartyApprovalVo() {
        return thirdPartyApprovalVo;
    }

    private thirdPartyApprovalVo thirdPartyApprovalVo;

    /**
     * Despite the singular name, this returns a list, and it is null when the reply has none.
     */
    public List<ProductVo> getProductVo() {
        return productVo;
    }

    private List<ProductVo> productVo;


    public String getPaymentDate() {
        return paymentDate;
    }

    private String paymentDate;

    public String getPoupupMessage() {
        return poupupMessage;
    }

    private String poupupMessage;

    public ReDoPopUp getReDoPopUp() {
        return reDoPopUp;
    }

    private ReDoPopUp reDoPopUp;

    public String getProcessingStatus() {
        return processingStatus;
    }

    private String processingStatus;
    /**
     * This field is also named the same as its type, noticeBorad; the same context rule lets the
     * declaration compile.
     */
    private noticeBorad noticeBorad;
    private InPrincipalApproval inPrincipalApproval;


    public DashBoradVo getDashBoradVo() {
        return dashBoradVo;
    }

    private DashBoradVo dashBoradVo;

    /**
     * getDashboardCardVo reads this field, whose name uses a capital B; a rename must keep the two
     * in step.
     */
    private DashboardCardVo dashBoardCardVo;

    /**
     * isHandshakeAvailable is a primitive, so a reply without it reads as false.
     */
    private boolean isHandshakeAvailable;
    private String dashMessage;

    public boolean isHandshakeAvailable() {
        return isHandshakeAvailable;
    }

    public String getDashMessage() {
        return dashMessage;
    }

    public DashboardCardVo getDashboardCardVo() {
        return dashBoardCardVo;
    }

    public noticeBorad getNoticeBorad() {
        return noticeBorad;
    }

    public InPrincipalApproval getInPrincipalApproval() {
        return inPrincipalApproval;
    }


    /**
     * shakeResponseVo can be replaced through its setter, unlike most nested objects in this
     * class.
     */
    public ShakeResponseVo getShakeResponseVo() {
        return shakeResponseVo;
    }

    public void setShakeResponseVo(ShakeResponseVo shakeResponseVo) {
        this.shakeResponseVo = shakeResponseVo;
    }

    /*handshake VO*/
    private ShakeResponseVo shakeResponseVo;

    public AppClickResponseVo getAppClickResponseVo() {
        return appClickResponseVo;
    }

    private AppClickResponseVo appClickResponseVo;

    public String getPsmt() {
        return psmt;
    }

    private String psmt;


    /* my loan response*/
    private List<MyLoanResponseVo> active;
    private List<MyLoanResponseVo> closed;
    private List<MyLoanResponseVo> pending;
    private OfferResponseModel offerResponse;

    public CustomerVo getCustomerVo() {
        return customerVo;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public int getCurrentNachStatus() {
        return currentNachStatus;
    }

    public int getCurrentLimit() {
        return currentLimit;
    }

    public NachStatusResModel getAcceptedNachObject() {
        return acceptedNachObject;
    }

    public NachStatusResModel getRejectedNachObject() {
        return rejectedNachObject;
    }

    public NachStatusResModel getProcessedNachObject() {
        return processedNachObject;
    }

    public NachStatusResModel getPendingNachObject() {
        return pendingNachObject;
    }

    public boolean isNachFlag() {
        return nachFlag;
    }

    public void setNachFlag(boolean nachFlag) {
        this.nachFlag = nachFlag;
    }

    public String getNextLoanDate() {
        return nextLoanDate;
    }

    public BasicDetailsReqModel getBasicDetailsReqModel() {
        return basicDetailsReqModel;
    }

    /**
     * isAuthenticated returns Boolean rather than boolean, so it can return null despite the is
     * prefix.
     */
    public Boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * isValidFlag and getValidFlag both return validFlag; they always agree.
     */
    public Boolean isValidFlag() {
        return validFlag;
    }

    public Boolean getValidFlag() {
        return validFlag;
    }

    public ContactDetailsReqModel getContactDetailsReqModel() {
        return contactDetailsReqModel;
    }

    public String getHash() {
        return hash;
    }

    public ProfesionalDetailsReqModel getProfesionalDetailsReqModel() {
        return profesionalDetailsReqModel;
    }

    public SchoolReqModel getPreFieldSchoolVo() {
        return preFieldSchoolVo;
    }

    public List<CityVo> getCityVOs() {
        return cityVOs;
    }

    public List<String> getCompanyList() {
        return companyList;
    }

    public int getCode() {
        return code;
    }

    /**
     * setCode overwrites only code; errorCode, statusCode and status_code keep their own values.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public List<BankVo> getBankList() {
        return bankList;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * isSuccess reads the primitive isSuccess field, not the success wrapper read by getSuccess.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * getOtpFlag and isOtpFlag further down both return otpFlag, a Boolean that may be null.
     */
    public Boolean getOtpFlag() {
        return otpFlag;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }


    public List<MyLoanResponseVo> getActive() {
        return active;
    }

    public OfferResponseModel getOfferResponse() {
        return offerResponse;
    }

    public ProfileCompletedVo getProfileCompletedVo() {
        return profileCompletedVo;
    }

    /**
     * isOfferLetterSubmmited returns a Boolean that can be null; the misspelt field name is the
     * one it reads.
     */
    public Boolean isOfferLetterSubmmited() {
        return isOfferLetterSubmmited;
    }

    /**
     * The method name starts with getGet because the field it reads is itself named getSalaryVo.
     */
    public SalaryCardKycResponseVO getGetSalaryVo() {
        return getSalaryVo;
    }

    public void setGetSalaryVo(SalaryCardKycResponseVO getSalaryVo) {
        this.getSalaryVo = getSalaryVo;
    }

    private Boolean isOfferLetterSubmmited;

    private SalaryCardKycResponseVO getSalaryVo;


    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String statusMessage;

    private boolean docFlag;

    private boolean perfiosFlag;


    private boolean enableBack;

    private boolean showAccountDetails;

    public boolean isEnableBack() {
        return enableBack;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isDocFlag() {
        return docFlag;
    }

    public boolean isPerfiosFlag() {
        return perfiosFlag;
    }

    public boolean isShowAccountDetails() {
        return showAccountDetails;
    }

    /**
     * transitLoanId is a long that defaults to 0, so a reply without an id reads as 0.
     */
    public long getTransitLoanId() {
        return transitLoanId;
    }

    private long transitLoanId;


    public String getSessionId() {
        return sessionId;
    }

    private String sessionId;

    /**
     * wrongOtpCount, wrongGetOtpCount and loadCaptchaCount are plain ints defaulting to 0, so a
     * missing count and a real zero look the same.
     */
    public int getWrongOtpCount() {
        return wrongOtpCount;
    }

    public int getWrongGetOtpCount() {
        return wrongGetOtpCount;
    }

    private int wrongOtpCount;

    public int getLoadCaptchaCount() {
        return loadCaptchaCount;
    }

    private int loadCaptchaCount;

    private int wrongGetOtpCount;



    public String getKycStatus() {
        return kycStatus;
    }

    private String kycStatus;

    public Boolean getPassCodeVerify() {
        return isPassCodeVerify;
    }

    public KycResponseVO getKycResponseVO() {
        return kycResponseVO;
    }

    public HelpVo getHelpVo() {
        return helpVo;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * isEligible and setEligible share the primitive isEligible field, so the value starts false
     * until set.
     */
    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean isEligible) {
        this.isEligible = isEligible;
    }

    private KycResponseVO kycResponseVO;

    private HelpVo helpVo;

    private String courseName;

    private String readyForDisburse;

    private boolean isEligible;

    /**
     * amount is a primitive double that reads 0.0 when absent, while enhanceAmount below is a
     * Double that reads null when absent.
     */
    private double amount;

    private Boolean schoolFee;

    private List<String> companies;

    private Double enhanceAmount;
    private String transactionId;

    public String getDuedate() {
        return duedate;
    }

    private String duedate;

    public String getPayload() {
        return payload;
    }

    private String payload;

    public String getDescription() {
        return description;
    }

    private String description;

    private String coursePageDesc;

    public String getCoursePageDesc() {
        return coursePageDesc;
    }

    public double getAmount() {
        return amount;
    }

    public List<String> getCompanies() {
        return companies;
    }

    public Double getEnhanceAmount() {
        return enhanceAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public JourneyVo getJourneyVo() {
        return journeyVo;
    }

    public List<HoldSuspendVo> getHoldSuspendVos() {
        return holdSuspendVos;
    }

    private List<HoldSuspendVo> holdSuspendVos;

    public String getBlockMsg() {
        return blockMsg;
    }

    private String blockMsg;

    public boolean isBlock() {
        return isBlock;
    }

    private boolean isBlock;


    public List<CalculatorProductList> getCalculatorProductList() {
        return calculatorProductList;
    }

    private List<CalculatorProductList> calculatorProductList;
    /**
     * couponVo is final and starts as an empty ArrayList, so, unlike the other lists, getCouponVo
     * does not return null through the shown code.
     */
    private final List<CouponResModel> couponVo = new ArrayList<>();
    private String couponCode;

    /**
     * This returns the live list rather than a copy; adding to or clearing it changes what this
     * object holds.
     */
    public List<CouponResModel> getCouponVo() {
        return couponVo;
    }

    private JourneyVo journeyVo;
    /*secuirity Questions*/
    private List<SecurityQuestion> securityQuestion;

    private int orderAmount;

    /*Kyc Details*/
    private String kycMessage1;
    private String kycMessage2;
    private String kycMessage3;
    private String bank_code;
    private String failureReason;

    private String officeEmail;

    public String getBank_code() {
        return bank_code;
    }

    public String getReadyForDisburse() {
        return readyForDisburse;
    }

    /**
     * officeEmail() and getOfficeEmail() return the same field, so either can be used.
     */
    public String officeEmail() {
        return officeEmail;
    }

    public String getOfficeEmail() {
        return officeEmail;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public List<SecurityQuestion> getSecurityQuestion() {
        return securityQuestion;
    }

    public String getKycMessage1() {
        return kycMessage1;
    }

    public String getKycMessage2() {
        return kycMessage2;
    }

    public String getKycMessage3() {
        return kycMessage3;
    }

    private String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    private LoanCalcVoResModel loanCalcVo;


    public LoanCalcVoResModel getLoanCalcVo() {
        return loanCalcVo;
    }

    private CardListModel card;

    public CardListModel getCard() {
        return card;
    }

    /**
     * carrierId and carrier_id are separate int fields, each 0 when unset, and neither getter
     * falls back to the other.
     */
    public int getCarrierId() {
        return carrierId;
    }

    private int carrierId;

    public int getCarrier_id() {
        return carrier_id;
    }

    private int carrier_id;


    private long customerToken;

    public long getCustomerToken() {
        return customerToken;
    }

    /**
     * setCustomerId takes a Long, so passing null clears the id; getCustomerId then returns null.
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    private String customer_id;

    public SalaryCardVo getSalaryCardVo() {
        return salaryCardVo;
    }

    private SalaryCardVo salaryCardVo;

    public String getTrackingId() {
        return trackingId;
    }

    private String trackingId;

    private String contact_id;

    public Double getPrincipalOutstanding() {
        return principalOutstanding;
    }

    public void setPrincipalOutstanding(Double principalOutstanding) {
        this.principalOutstanding = principalOutstanding;
    }

    public Double getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(Double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    private Double principalOutstanding;
    private Double overdueAmount;

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    /**
     * minProductAmount is a double with a setter, while minProductLimit below is an int with no
     * setter; both default to 0.
     */
    public double getMinProductAmount() {
        return minProductAmount;
    }

    public void setMinProductAmount(double minProductAmount) {
        this.minProductAmount = minProductAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    private double minProductAmount;

    public int getMinProductLimit() {
        return minProductLimit;
    }

    private int minProductLimit;

    /**
     * id is its own String, separate from customerId, customer_id and merchantId.
     */
    public String getId() {
        return id;
    }

    private String id;

    /**
     * merchantId is a primitive long, so a missing value reads as 0.
     */
    public long getMerchantId() {
        return merchantId;
    }

    private long merchantId;

    private String merchantName;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPlatformLink() {
        return merchantPlatformLink;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    private int maxLimit;

    private String merchantPlatformLink;


    public String getMerchantSmallImage() {
        return merchantSmallImage;
    }

    private String merchantSmallImage;

    public String getMerchantLargeImage() {
        return merchantLargeImage;
    }

    private String merchantLargeImage;

    public RepayResVo getRepayResponseVo() {
        return repayResponseVo;
    }

    private RepayResVo repayResponseVo;

    public String getResponseData() {
        return responseData;
    }

    public String getHeader() {
        return header;
    }

    private String responseData;

    private String header;

    public String getSubHeader() {
        return subHeader;
    }

    private String subHeader;


    /**
     * getEsPayeeName reads the payee_Name field; the method name and the field name differ, so a
     * search for one will not find the other.
     */
    public String getEsPayeeName() {
        return payee_Name;
    }

    private String payee_Name;
    private String virtual_account_no;

    /**
     * getEsVirtualAccountNo likewise reads virtual_account_no, and the Es getters below read the
     * matching es_ fields.
     */
    public String getEsVirtualAccountNo() {
        return virtual_account_no;
    }

    private String es_ifsc_code;
    private String es_account_no;


    public String getLoan_account_no() {
        return loan_account_no;
    }

    private String loan_account_no;

    public String getEsIfscCode() {
        return es_ifsc_code;
    }

    public String getEsAccountNo() {
        return es_account_no;
    }

    public String getEsBankName() {
        return es_bank_name;
    }

    private String es_bank_name;
    private String esErrorMessage;

    /**
     * status_code is a fourth int code, separate from code, errorCode and statusCode.
     */
    private int status_code;

    public int getStatus_code() {
        return status_code;
    }

    public String getEsErrorMessage() {
        return esErrorMessage;
    }

    /**
     * retry_left defaults to 0, which a caller cannot tell apart from no retries left.
     */
    public int getRetry_left() {
        return retry_left;
    }

    private int retry_left;

    private List<Products> products;

    private double cardFee;

    /**
     * cardFee is a primitive double with a setter, so it reads 0.0 until the reply or setCardFee
     * fills it.
     */
    public double getCardFee() {
        return cardFee;
    }

    public void setCardFee(double cardFee) {
        this.cardFee = cardFee;
    }

    public List<Products> getProducts() {
        return products;
    }

    /**
     * repayInformation is declared as an ArrayList rather than a List, so getRepayInformation
     * hands back that concrete type, or null.
     */
    private ArrayList<RepayListInformationResponseModel> repayInformation;

    public ArrayList<RepayListInformationResponseModel> getRepayInformation() {
        return repayInformation;
    }

    /**
     * availableAmount is held as text; nothing here parses it into a number, so callers must parse
     * it and handle a malformed or null value themselves.
     */
    public String getAvailableAmount() {
        return availableAmount;
    }

    private String availableAmount;

    private String startTxnUrl;

    public String getStartTxnUrl() {
        return startTxnUrl;
    }

    private String nachePayLoad;

    public String getNachePayLoad() {
        return nachePayLoad;
    }

    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    private boolean isMobileVerified;

    private CreationRequestModel creationRequest;

    public CreationRequestModel getCreationRequest() {
        return creationRequest;
    }

    public String getPanNo() {
        return panNo;
    }

    private String panNo;

    public NpsConfigurationDetail getNpsConfigurationDetail() {
        return npsConfigurationDetail;
    }

    public void setNpsConfigurationDetail(NpsConfigurationDetail npsConfigurationDetail) {
        this.npsConfigurationDetail = npsConfigurationDetail;
    }

    public StatementAccounVOResModel getStatementOfAccountVo() {
        return statementOfAccountVo;
    }

    private StatementAccounVOResModel statementOfAccountVo;
    private NpsConfigurationDetail npsConfigurationDetail;

    public String getTargetUrl() {
        return targetUrl;
    }

    private String targetUrl;

    private String data;



    public String getData() {
        return data;
    }

    public String getCallRequire() {
        return callRequire;
    }

    private String callRequire;

    public String getLender() {
        return lender;
    }

    public void setLender(String lender) {
        this.lender = lender;
    }

    private String lender;


    public String getCaptchaPath() {
        return captchaPath;
    }

    public ProductLimit getProductLimit() {
        return productLimit;
    }

    private ProductLimit productLimit;

    private String captchaPath;

    private RejectionVO rejectionVO;

    public RejectionVO getRejectionVO() {
        return rejectionVO;
    }

    private PickUpinfoVo pickUpinfoVo;

    public PickUpinfoVo getPickUpinfoVo() {
        return pickUpinfoVo;
    }

    private TransactionInfo transactionDetails;

    public TransactionInfo getTransactionDetails() {
        return transactionDetails;
    }

    private List<TransactionInfo> recentTransactions;

    public List<TransactionInfo> getRecentTransactions() {
        return recentTransactions;
    }

    /**
     * setLoanList stores the given reference, so later changes to the caller's list show up in
     * getLoanList.
     */
    public ArrayList<LoanList> getLoanList() {
        return loanList;
    }

    public void setLoanList(ArrayList<LoanList> loanList) {
        this.loanList = loanList;
    }

    private ArrayList<LoanList> loanList;
    private ActiveLoanLimit activeLoanLimit;

    public ReDoUwVo getReDOUwVo() {
        return reDoUwVo;
    }

    private ReDoUwVo reDoUwVo;

    public ActiveLoanLimit getActiveLoanLimit() {
        return activeLoanLimit;
    }

    private ArrayList<TransactionList> transactionList;
    private RepayMentData repayMentData;

    private SalaryCardResponse salaryCardResponse;

    public SalaryCardResponse getSalaryCardResponse() {
        return salaryCardResponse;
    }

    public ArrayList<TransactionList> getTransactionList() {
        return transactionList;
    }

    /**
     * setTransactionList also stores the given list itself rather than a copy.
     */
    public void setTransactionList(ArrayList<TransactionList> transactionList) {
        this.transactionList = transactionList;
    }

    public RepayMentData getRepayMentData() {
        return repayMentData;
    }

    public void setRepayMentData(RepayMentData repayMentData) {
        this.repayMentData = repayMentData;
    }

    public ArrayList<ActiveOrders> getActiveOrders() {
        return activeOrders;
    }

    private ArrayList<ActiveOrders> activeOrders;

    /**
     * The field below shares its name with its type tpDisbursement, which Java resolves by
     * context.
     */
    public tpDisbursement getTpDisbursement() {
        return tpDisbursement;
    }

    private tpDisbursement tpDisbursement;

    /**
     * isVerifiedPhone and isVerifiedSignature are Strings, not booleans, despite their names; the
     * class does no conversion.
     */
    public String getIsVerifiedPhone() {
        return isVerifiedPhone;
    }

    public String getIsVerifiedSignature() {
        return isVerifiedSignature;
    }

    private String isVerifiedPhone;

    private String isVerifiedSignature;

    /**
     * setCard replaces the card reference, which getCard then returns.
     */
    public void setCard(CardListModel card) {
        this.card = card;
    }

    public PerfiosVo getPerfiosVo() {
        return perfiosVo;
    }

    private PerfiosVo perfiosVo;

    public OfflineKycVo getOfflineKycVo() {
        return offlineKycVo;
    }

    public void setOfflineKycVo(OfflineKycVo offlineKycVo) {
        this.offlineKycVo = offlineKycVo;
    }

    private OfflineKycVo offlineKycVo;


    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    private String title;
    private String subTitle;

    public String getUrl() {
        return url;
    }

    private String url;
    private String responseUrl;

    public String getResponseUrl() {
        return responseUrl;
    }

    /**
     * account_type is stored and returned as given, with no check on its value.
     */
    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAccount_type() {
        return account_type;
    }

    private String account_type;

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;

    public String getEmail() {
        return email;
    }

    public List<SuspendJourney> getSuspandJourney() {
        return suspandJourney;
    }

    private List<SuspendJourney> suspandJourney;

    /**
     * getElements returns this array itself, so changes to its slots change this object.
     */
    private LinkedInVo.Elements[] elements;
    private LinkedInVo.FirstName firstName;
    private LinkedInVo.LastName lastName;
    private LinkedInVo.ProfilePicture profilePicture;

    public LinkedInVo.Elements[] getElements() {
        return elements;
    }

    public LinkedInVo.FirstName getFirstName() {
        return firstName;
    }

    public LinkedInVo.LastName getLastName() {
        return lastName;
    }

    public LinkedInVo.ProfilePicture getProfilePicture() {
        return profilePicture;
    }

    private EditProfileVo editProfileVo;

    private EditProfileDataResVo editProfileDataVo;

    public EditProfileDataResVo getEditProfileDataVo() {
        return editProfileDataVo;
    }

    /**
     * setCompList keeps the caller's list reference, not a copy.
     */
    public void setCompList(List<IntroductionBean> compList) {
        this.compList = compList;
    }

    public List<IntroductionBean> getCompList() {
        return compList;
    }

    private List<IntroductionBean> compList;

    private List<String> disputeReason;

    private boolean isEcomTransactionEnable;

    public boolean isEcomTransactionEnable() {
        return isEcomTransactionEnable;
    }

    public EditProfileVo getEditProfileVo() {
        return editProfileVo;
    }

    public List<String> getDisputeReason() {
        return disputeReason;
    }

    private String disputeRaisedDate;

    public String getDisputeRaisedDate() {
        return disputeRaisedDate;
    }

    /**
     * disputeAmount is a primitive double, so it reads 0.0 when the reply has none.
     */
    public double getDisputeAmount() {
        return disputeAmount;
    }

    private double disputeAmount;

    private boolean disputeResolved;

    public boolean isDisputeResolved() {
        return disputeResolved;
    }

    /**
     * isOtpFlag returns the same Boolean as getOtpFlag, so both can return null.
     */
    public Boolean isOtpFlag() {
        return otpFlag;
    }

    private Boolean otpFlag;

    private boolean disputeSumbit;

    public boolean isDisputeSumbit() {
        return disputeSumbit;
    }

    private String disputeTransReason;

    public void setRejectionVO(RejectionVO rejectionVO) {
        this.rejectionVO = rejectionVO;
    }

    public List<LimitEnhaceVO> getLimitEnhanceVo() {
        return limitEnhanceVo;
    }

    private List<LimitEnhaceVO> limitEnhanceVo;

    public String getDisputeTransReason() {
        return disputeTransReason;
    }

    public boolean isBankDown() {
        return isBankDown;
    }

    private boolean isBankDown;

    public boolean isForceBankUpload() {
        return forceBankUpload;
    }

    private boolean forceBankUpload;

    /**
     * getDocsChanged returns this Boolean as is, so a null here reaches the caller.
     */
    private Boolean isDocsChanged;

    public Boolean getDocsChanged() {
        return isDocsChanged;
    }

    private boolean manualNachUpload;
    public boolean isManualNachUpload() {
        return manualNachUpload;
    }

    private CcplParams ccplParams;

    public CcplParams getCcplParams() {
        return ccplParams;
    }

    public void setCcplParams(CcplParams ccplParams) {
        this.ccplParams = ccplParams;
    }

    /**
     * isEmandate, isEmandateRequired and existingEmandate are three separate primitive flags, each
     * false by default, and none is set from another.
     */
    private boolean isEmandate;

    public boolean isEmandate() {
        return isEmandate;
    }

    public boolean isNachRetryFlag() {
        return nachRetryFlag;
    }

    private boolean nachRetryFlag;

    /**
     * getGetNewKycData reads the field named getNewKycData, hence the doubled prefix.
     */
    public GetNewKycData getGetNewKycData() {
        return getNewKycData;
    }


    private GetNewKycData getNewKycData;

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    private String upi;

    public boolean isEmandateRequired() {
        return isEmandateRequired;
    }

    private boolean isEmandateRequired;

    private boolean existingEmandate;

    public boolean isExistingEmandate() {
        return existingEmandate;
    }

    /**
     * created_at is a raw long returned without any conversion, and it is 0 when unset.
     */
    public long getCreated_at() {
        return created_at;
    }

    private long created_at;

    /**
     * getRefResponse reads the field spelt refResopnse; renaming either side must keep them
     * linked.
     */
    public RefResponse getRefResponse() {
        return refResopnse;
    }

    private RefResponse refResopnse;

    public String getSignature() {
        return signature;
    }

    private String signature;

    private boolean isSignatureVerified;

    public boolean isSignatureVerified() {
        return isSignatureVerified;
    }

    private boolean isActiveSmartRepay;

    public boolean isActiveSmartRepay() {
        return isActiveSmartRepay;
    }

    /**
     * viewDetails is another field named the same as its type.
     */
    public viewDetails getViewDetails() {
        return viewDetails;
    }

    private viewDetails viewDetails;
    private String authTxnId;

    private String appId;

    public String getAppId() {
        return appId;
    }

    private FinalBalanceVO balanceVOs;

    private List<FinalBalanceVoList> finalBalanceVOList;

    public List<FinalBalanceVoList> getFinalBalanceVoList() {
        return finalBalanceVOList;
    }

    /**
     * The emi date and tenure values are kept as text and set without parsing, so their format is
     * whatever the caller or reply supplies.
     */
    private String emiEndDate;
    private String emiStartDate;
    private String emitenure;

    public String getEmiEndDate() {
        return emiEndDate;
    }

    public void setEmiEndDate(String emiEndDate) {
        this.emiEndDate = emiEndDate;
    }

    public String getEmiStartDate() {
        return emiStartDate;
    }

    public void setEmiStartDate(String emiStartDate) {
        this.emiStartDate = emiStartDate;
    }

    public String getEmitenure() {
        return emitenure;
    }

    public void setEmitenure(String emitenure) {
        this.emitenure = emitenure;
    }

    /**
     * isLoanActive has no setter, while setLoanPending changes only isLoanPending, so the two
     * flags can be true together or both false.
     */
    private boolean isLoanActive;
    private boolean isLoanPending;

    public boolean isLoanActive() {
        return isLoanActive;
    }

    public boolean isLoanPending() {
        return isLoanPending;
    }

    public void setLoanPending(boolean isLoanPending) {
        this.isLoanPending = isLoanPending;
    }

    /**
     * myLoanResponseVo is a list separate from active, though both hold MyLoanResponseVo items;
     * filling one leaves the other null.
     */
    private List<MyLoanResponseVo> myLoanResponseVo;

    public List<MyLoanResponseVo> getMyLoanResponseVo() {
        return myLoanResponseVo;
    }

    private String name;

    public String getName() {
        return name;
    }

    private String receipt;

    public String getReceipt() {
        return receipt;
    }

}
