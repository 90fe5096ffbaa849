/*
 * Gathers account, bank, contact, amount and step-completion flags, with getters and setters that
 * pass values through unchanged. Most flags start false, so their getters return false rather than
 * null until a setter supplies another value, which may itself be null. Several fields are read by
 * two getters under different names, and addressDetails has a getter but no setter.
 */
package com.obdetra.android.bean.responsemodels;

public class KycResponseVO {

    private String accountNumber;
    private AddressDetails addressDetails;
    /**
     * Double wrapper, null until setAmount runs.
     */
    private Double amount;
    private String bankName;
    private String contact;
    private String email;
    private String ifscCode;
    /**
     * The false defaults apply only to flags initialised on these lines; isBankEditable has no
     * initialiser and reads null until setBankEditable runs.
     */
    private Boolean isBankAcDone = false;
    private Boolean isBankEditable;
    private Boolean isCancelCheque = false;
    private Boolean isCancelChequeCompleted = false;
    private Boolean isKycCompelete = false;
    private Boolean isMandateShow = false;
    private Boolean isPickUpCompeleted = false;
    private Boolean isSelfie = false;
    private Boolean isSelfieCompleted = false;
    private Boolean isenachCompeleted = false;
    private Boolean kycAddressCompleted = false;
    private String name;

    /**
     * Primitive int, so it reads 0 rather than null when never set.
     */
    private int sanctionId;

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * No method in this class assigns addressDetails, so this returns null unless the field is
     * filled by other means.
     */
    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * Reads the same field as getIsBankAcDone, so both getters return the same value and
     * setBankAcDone changes both.
     */
    public Boolean getBankAcDone() {
        return isBankAcDone;
    }

    public Boolean getBankEditable() {
        return isBankEditable;
    }

    public String getBankName() {
        return bankName;
    }


    public Boolean getCancelCheque() {
        return isCancelCheque;
    }

    public Boolean getCancelChequeCompleted() {
        return isCancelChequeCompleted;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * Second getter over isBankAcDone, matching getBankAcDone.
     */
    public Boolean getIsBankAcDone() {
        return isBankAcDone;
    }

    /**
     * Returns isKycCompelete, the same field getKycCompelete reads.
     */
    public Boolean getIsKycCompelete() {
        return isKycCompelete;
    }

    /**
     * Returns isPickUpCompeleted, the same field getPickUpCompeleted reads.
     */
    public Boolean getIsPickUpCompeleted() {
        return isPickUpCompeleted;
    }

    /**
     * Returns isenachCompeleted, which starts false and changes only through setIsenachCompeleted.
     */
    public Boolean getIsenachCompeleted() {
        return isenachCompeleted;
    }

    public Boolean getKycAddressCompleted() {
        return kycAddressCompleted;
    }

    public Boolean getKycCompelete() {
        return isKycCompelete;
    }

    public Boolean getMandateShow() {
        return isMandateShow;
    }

    public String getName() {
        return name;
    }

    public Boolean getPickUpCompeleted() {
        return isPickUpCompeleted;
    }

    public int getSanctionId() {
        return sanctionId;
    }

    public Boolean getSelfie() {
        return isSelfie;
    }

    public Boolean getSelfieCompleted() {
        return isSelfieCompleted;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankAcDone(Boolean bankAcDone) {
        isBankAcDone = bankAcDone;
    }

    public void setBankEditable(Boolean bankEditable) {
        isBankEditable = bankEditable;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }


    public void setCancelCheque(Boolean cancelCheque) {
        isCancelCheque = cancelCheque;
    }

    public void setCancelChequeCompleted(Boolean cancelChequeCompleted) {
        isCancelChequeCompleted = cancelChequeCompleted;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setIsenachCompeleted(Boolean isenachCompeleted) {
        this.isenachCompeleted = isenachCompeleted;
    }

    public void setKycAddressCompleted(Boolean kycAddressCompleted) {
        this.kycAddressCompleted = kycAddressCompleted;
    }

    /**
     * Writes isKycCompelete, the field behind both getKycCompelete and getIsKycCompelete.
     */
    public void setKycCompelete(Boolean kycCompelete) {
        isKycCompelete = kycCompelete;
    }

    public void setMandateShow(Boolean mandateShow) {
        isMandateShow = mandateShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes isPickUpCompeleted, the field behind both getPickUpCompeleted and
     * getIsPickUpCompeleted.
     */
    public void setPickUpCompeleted(Boolean pickUpCompeleted) {
        isPickUpCompeleted = pickUpCompeleted;
    }

    public void setSanctionId(int sanctionId) {
        this.sanctionId = sanctionId;
    }

    public void setSelfie(Boolean selfie) {
        isSelfie = selfie;
    }

    public void setSelfieCompleted(Boolean selfieCompleted) {
        isSelfieCompleted = selfieCompleted;
    }
}
