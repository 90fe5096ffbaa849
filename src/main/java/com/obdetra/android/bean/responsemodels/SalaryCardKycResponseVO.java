/*
 * Salary card onboarding state: payee name and bank account details, an amount, the KYC address
 * and KYC document data, and progress flags for the KYC, address, e-mandate and pickup steps.
 * Field initializers set the step flags to false, so a fresh object reports every step as not
 * done, while isBankEditable has no initializer and starts null. KycDataVo is nested here to hold
 * document references and proof-of-address details.
 */
package com.obdetra.android.bean.responsemodels;

public class SalaryCardKycResponseVO {

    private String name;
    private String accountNumber;
    private String ifscCode;
    private String bankName;
    /**
     * amount is a boxed Double with no default, so it is null until set.
     */
    private Double amount;
    private AddressDetails kycAddress;
    private KycDataVo kycDataVo;
    /**
     * These defaults are applied only when the constructor runs, and a setter call with null
     * replaces them with null, so callers that unbox must still check.
     */
    private Boolean isKycDone = false;
    private Boolean isAddressDone = false;
    private Boolean isEmandateDone = false;
    private Boolean isPickupDone = false;

    private Boolean isBankEditable;

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Getter and setter names drop the is prefix: getAddressDone reads isAddressDone, and the
     * other flags follow the same pattern.
     */
    public Boolean getAddressDone() {
        return isAddressDone;
    }

    public Double getAmount() {
        return amount;
    }

    public Boolean getBankEditable() {
        return isBankEditable;
    }

    public String getBankName() {
        return bankName;
    }

    public Boolean getEmandateDone() {
        return isEmandateDone;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public AddressDetails getKycAddress() {
        return kycAddress;
    }

    public KycDataVo getKycDataVo() {
        return kycDataVo;
    }

    public Boolean getKycDone() {
        return isKycDone;
    }

    /**
     * isMandateShow is declared here among the methods but behaves like the other flags and starts
     * false.
     */
    private Boolean isMandateShow = false;

    public Boolean getMandateShow() {
        return isMandateShow;
    }

    public String getName() {
        return name;
    }

    public Boolean getPickupDone() {
        return isPickupDone;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddressDone(Boolean addressDone) {
        isAddressDone = addressDone;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankEditable(Boolean bankEditable) {
        isBankEditable = bankEditable;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setEmandateDone(Boolean emandateDone) {
        isEmandateDone = emandateDone;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setKycAddress(AddressDetails kycAddress) {
        this.kycAddress = kycAddress;
    }

    public void setKycDataVo(KycDataVo kycDataVo) {
        this.kycDataVo = kycDataVo;
    }

    public void setKycDone(Boolean kycDone) {
        isKycDone = kycDone;
    }

    public void setMandateShow(Boolean mandateShow) {
        isMandateShow = mandateShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPickupDone(Boolean pickupDone) {
        isPickupDone = pickupDone;
    }

    /**
     * KycDataVo is a non-static inner class, so creating one with new needs an enclosing
     * SalaryCardKycResponseVO instance, as in outer.new KycDataVo().
     */
    public class KycDataVo {

        /**
         * All six values are strings that are stored and returned unchanged; none is checked or
         * parsed here.
         */
        private String panUrl;
        private String selfieUrl;
        private String poa1;
        private String poa2;
        private String poaName;
        private String poaNumber;

        public String getPanUrl() {
            return panUrl;
        }

        public String getPoa1() {
            return poa1;
        }

        public String getPoa2() {
            return poa2;
        }

        public String getPoaName() {
            return poaName;
        }

        public String getPoaNumber() {
            return poaNumber;
        }

        public String getSelfieUrl() {
            return selfieUrl;
        }

        public void setPanUrl(String panUrl) {
            this.panUrl = panUrl;
        }

        public void setPoa1(String poa1) {
            this.poa1 = poa1;
        }

        public void setPoa2(String poa2) {
            this.poa2 = poa2;
        }

        public void setPoaName(String poaName) {
            this.poaName = poaName;
        }

        public void setPoaNumber(String poaNumber) {
            this.poaNumber = poaNumber;
        }

        public void setSelfieUrl(String selfieUrl) {
            this.selfieUrl = selfieUrl;
        }
    }
}
