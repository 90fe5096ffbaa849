/*
 * Carries a customer's profile as plain fields set and read through matching accessors, with no
 * validation or linking between them. The mobile number is held twice: mobileNumber as text and
 * unMaskedMobile as a Long. Address, company and bank details are each a single String, not
 * structured objects.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * The profile shown on the edit-profile screen.
 */
public class EditProfileVo implements java.io.Serializable {
    private String firstName;
    private String lastName;
    private String customerId;
    /**
     * Text form of the number, kept apart from unMaskedMobile; setting one does not change the
     * other.
     */
    private String mobileNumber;
    /**
     * A Long, so it holds digits only; any leading zero or formatting is lost, and it is null
     * until set.
     */
    private Long unMaskedMobile;
    private String emailId;
    private String residentialAddress;
    private String companyDetails;
    private String bankDetails;
    /**
     * A primitive boolean, so it reads false until set and never holds null, unlike the other
     * fields.
     */
    private boolean approvedFlag;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Long getUnMaskedMobile() {
        return unMaskedMobile;
    }

    public void setUnMaskedMobile(Long unMaskedMobile) {
        this.unMaskedMobile = unMaskedMobile;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public String getCompanyDetails() {
        return companyDetails;
    }

    public void setCompanyDetails(String companyDetails) {
        this.companyDetails = companyDetails;
    }

    public String getBankDetails() {
        return bankDetails;
    }

    public void setBankDetails(String bankDetails) {
        this.bankDetails = bankDetails;
    }

    public boolean isApprovedFlag() {
        return approvedFlag;
    }

    public void setApprovedFlag(boolean approvedFlag) {
        this.approvedFlag = approvedFlag;
    }
}
