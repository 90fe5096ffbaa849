/*
 * Holds one loan-creation response: lender identity, status flags, fee and rebate amounts, message
 * texts, agreement URLs, loan and EMI amounts and bank details, plus four nested holders for OTP
 * agreement parties, BPI figures, a click-wrap agreement with its EMI schedule, and single EMI
 * rows. Every method only reads or writes one field; nothing is computed, checked or shared
 * between instances. The nested classes are inner (non-static), so creating one with new needs an
 * enclosing CreationRequestModel instance. Several fields have getters but no setters, so only
 * reflection or code inside the class can fill them.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.JsonElement;

import java.util.ArrayList;

public class CreationRequestModel {
    /**
     * Boxed Long, so getMdn returns null when the value was never set; unboxing it into a long
     * then throws NullPointerException.
     */
    private Long mdn;
    /**
     * Primitive int with no setter; it reads 0 until filled by reflection.
     */
    private int lenderCode;
    /**
     * Read through getDomain, not getDomainName, and there is no setter for it.
     */
    private String domainName;
    /**
     * Boxed Boolean read by getKycFlag; a null value makes a plain if (getKycFlag()) throw
     * NullPointerException, so test with Boolean.TRUE.equals.
     */
    private Boolean isKycFlag;
    private String lenderName;
    /**
     * Boxed like isKycFlag: loanFlag and offerFlag can each be null as well as true or false.
     */
    private Boolean loanFlag;
    private Boolean offerFlag;
    /**
     * Double, not double: normalFees and rebateAmount may be null and must be checked before
     * arithmetic.
     */
    private Double normalFees;
    private Double rebateAmount;
    private String otpAgreeUrl;
    private String offerMessage;
    private String loanMessage;
    private String rebateMessage;
    private String sanctionUrl;
    private String loanAgreement;
    private ProductDetail productDetail;
    /**
     * BpiValues has getters only, so its figures can't be changed through methods once this object
     * holds it.
     */
    private BpiValues  bpiValues;
    /**
     * Primitive boolean read by isHRTieUp; it has no setter and is false unless filled by
     * reflection.
     */
    private boolean isHrTieUp;
    private OtpAgreementModel otpAgreementModel;
    private SanctionLetterVo sanctionLetterVo;
    /**
     * Its type is JsonElement, so getClickAndWarpAgreement returns a JsonElement, not an instance of the nested
     * ClickAndWarpAgreement class.
     */
    private JsonElement clickAndWarpAgreement;
    /**
     * Primitive longs: loanAmount, emiAmount and disbursementAmount read 0 when unset and hold
     * whole units, unlike the Double fee fields and the String figures in BpiValues.
     */
    private long loanAmount;
    private long emiAmount;
    private String accountNumber;
    private String bankName;
    private long disbursementAmount;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public BpiValues getBpiValues() {
        return bpiValues;
    }

    public JsonElement getClickAndWarpAgreement() {
        return clickAndWarpAgreement;
    }

    public long getDisbursementAmount() {
        return disbursementAmount;
    }

    /**
     * Returns domainName; the accessor name drops the "Name" suffix.
     */
    public String getDomain() {
        return domainName;
    }

    public long getEmiAmount() {
        return emiAmount;
    }

    public Boolean getKycFlag() {
        return isKycFlag;
    }

    public int getLenderCode() {
        return lenderCode;
    }

    public String getLenderName() {
        return lenderName;
    }

    public String getLoanAgreement() {
        return loanAgreement;
    }

    public long getLoanAmount() {
        return loanAmount;
    }

    public Boolean getLoanFlag() {
        return loanFlag;
    }

    public String getLoanMessage() {
        return loanMessage;
    }

    public Long getMdn() {
        return mdn;
    }

    public Double getNormalFees() {
        return normalFees;
    }

    public Boolean getOfferFlag() {
        return offerFlag;
    }

    public String getOfferMessage() {
        return offerMessage;
    }

    public String getOtpAgreeUrl() {
        return otpAgreeUrl;
    }

    public OtpAgreementModel getOtpAgreementModel() {
        return otpAgreementModel;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public Double getRebateAmount() {
        return rebateAmount;
    }

    public String getRebateMessage() {
        return rebateMessage;
    }

    public SanctionLetterVo getSanctionLetterVo() {
        return sanctionLetterVo;
    }

    public String getSanctionUrl() {
        return sanctionUrl;
    }

    /**
     * Getter for isHrTieUp; the method's capitalisation differs from the field's.
     */
    public boolean isHRTieUp() {
        return isHrTieUp;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDisbursementAmount(long disbursementAmount) {
        this.disbursementAmount = disbursementAmount;
    }

    public void setEmiAmount(long emiAmount) {
        this.emiAmount = emiAmount;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setKycFlag(Boolean kycFlag) {
        isKycFlag = kycFlag;
    }

    public void setLoanAgreement(String loanAgreement) {
        this.loanAgreement = loanAgreement;
    }

    public void setLoanAmount(long loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanFlag(Boolean loanFlag) {
        this.loanFlag = loanFlag;
    }

    public void setLoanMessage(String loanMessage) {
        this.loanMessage = loanMessage;
    }

    public void setMdn(Long mdn) {
        this.mdn = mdn;
    }

    public void setNormalFees(Double normalFees) {
        this.normalFees = normalFees;
    }

    public void setOfferFlag(Boolean offerFlag) {
        this.offerFlag = offerFlag;
    }

    public void setOfferMessage(String offerMessage) {
        this.offerMessage = offerMessage;
    }

    public void setOtpAgreeUrl(String otpAgreeUrl) {
        this.otpAgreeUrl = otpAgreeUrl;
    }

    public void setOtpAgreementModel(OtpAgreementModel otpAgreementModel) {
        this.otpAgreementModel = otpAgreementModel;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public void setRebateAmount(Double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public void setRebateMessage(String rebateMessage) {
        this.rebateMessage = rebateMessage;
    }

    /**
     * Seven String parties of the OTP agreement; lenderShortName has a getter but no setter, so it
     * stays null unless filled by reflection.
     */
    public class OtpAgreementModel{
        private String lenderName;
        private String lenderAddress;
        private String customerName;
        private String companyName;
        private String companyAddress;
        private String companyShortName;
        private String lenderShortName;

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getLenderAddress() {
            return lenderAddress;
        }

        public String getLenderName() {
            return lenderName;
        }

        public String getLenderShortName() {
            return lenderShortName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyShortName(String companyShortName) {
            this.companyShortName = companyShortName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setLenderAddress(String lenderAddress) {
            this.lenderAddress = lenderAddress;
        }

        public void setLenderName(String lenderName) {
            this.lenderName = lenderName;
        }
    }
    /**
     * Package-private String fields with getters only; the amounts are text, so callers must parse
     * them before doing any arithmetic.
     */
    public class BpiValues{
        String loanAmount;
        String disburedAmount;
        String intrestCharge;
        String feeCharges;
        String bpiMessage;

        public String getBpiMessage() {
            return bpiMessage;
        }

        public String getDisburedAmount() {
            return disburedAmount;
        }

        public String getFeeCharges() {
            return feeCharges;
        }

        public String getIntrestCharge() {
            return intrestCharge;
        }

        public String getLoanAmount() {
            return loanAmount;
        }
    }
    /**
     * Every agreement figure (limit, roi, fee, gst) and both dates are Strings with no parsing
     * here; only lenderId is numeric and defaults to 0.
     */
    public class ClickAndWarpAgreement{
        private String customerAddress;
        private String lenderAddress;
        private String lenderName;
        private String customerName;
        private String lenderShortName;
        private String mobileNumber;
        private String limit;
        private String roi;
        private String fee;
        private String gst;
        private String effectivedate;
        private String agreementDate;
        private int lenderId;
        /**
         * Explicitly null until setEmiBreakups runs, so callers must null-check before iterating.
         */
        private ArrayList<CreationRequestModel.EmiBreakup> emiBreakups = null;

        public String getAgreementDate() {
            return agreementDate;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEffectivedate() {
            return effectivedate;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes rows changes this
         * agreement's schedule.
         */
        public ArrayList<EmiBreakup> getEmiBreakups() {
            return emiBreakups;
        }

        public String getFee() {
            return fee;
        }

        public String getGst() {
            return gst;
        }

        public String getLenderAddress() {
            return lenderAddress;
        }

        public int getLenderId() {
            return lenderId;
        }

        public String getLenderName() {
            return lenderName;
        }

        public String getLenderShortName() {
            return lenderShortName;
        }

        public String getLimit() {
            return limit;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getRoi() {
            return roi;
        }

        public void setAgreementDate(String agreementDate) {
            this.agreementDate = agreementDate;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setEffectivedate(String effectivedate) {
            this.effectivedate = effectivedate;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show up here.
         */
        public void setEmiBreakups(ArrayList<EmiBreakup> emiBreakups) {
            this.emiBreakups = emiBreakups;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setGst(String gst) {
            this.gst = gst;
        }

        public void setLenderAddress(String lenderAddress) {
            this.lenderAddress = lenderAddress;
        }

        public void setLenderId(int lenderId) {
            this.lenderId = lenderId;
        }

        public void setLenderName(String lenderName) {
            this.lenderName = lenderName;
        }

        public void setLenderShortName(String lenderShortName) {
            this.lenderShortName = lenderShortName;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }
    }
    /**
     * Primitive doubles default to 0.0 and can't be null, unlike the boxed Float fields of
     * EmiBreakupModel.
     */
    public class EmiBreakup {
        private double emiAmount;
        private double feeCharge;
        private double interestAmount;
        private double principleAmount;
        /**
         * Kept as raw text; no date parsing or format check happens in this class.
         */
        private String repayDate;

        public double getEmiAmount() {
            return emiAmount;
        }

        public double getFeeCharge() {
            return feeCharge;
        }

        public double getInterestAmount() {
            return interestAmount;
        }

        public double getPrincipleAmount() {
            return principleAmount;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public void setEmiAmount(double emiAmount) {
            this.emiAmount = emiAmount;
        }

        public void setFeeCharge(double feeCharge) {
            this.feeCharge = feeCharge;
        }

        public void setInterestAmount(double interestAmount) {
            this.interestAmount = interestAmount;
        }

        public void setPrincipleAmount(double principleAmount) {
            this.principleAmount = principleAmount;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }
    }
}
