/*
 * Read-only profile snapshot holding mobile number, designation and type codes, home and office
 * address parts, company, email and bank details. Every field except mobileNumber is a String.
 * With no setters, values stay null unless reflection fills them.
 */
package com.obdetra.android.bean.responsemodels;

public class EditProfileDataResVo {
    /**
     * Boxed Long: unboxing a null throws NullPointerException, and a numeric type can't keep
     * leading zeros.
     */
    private Long mobileNumber;
    private String cDesigntation;
    private String rType;
    private String city;
    /**
     * pincode and officePincode are Strings, so leading zeros survive and no numeric check is
     * made.
     */
    private String pincode;
    private String landmark;
    private String addressLine1;
    private String addressLine2;
    private String state;
    private String officeCity;
    private String officePincode;
    private String officeArea;
    private String companyName;
    private String emailId;
    private String bankName;
    private String ifscCode;
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getLandmark() {
        return landmark;
    }

    public Long getMobileNumber() {
        return mobileNumber;
    }

    public String getOfficeArea() {
        return officeArea;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public String getOfficePincode() {
        return officePincode;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    /**
     * Accessor names getcDesigntation and getrType keep the field's lowercase first letter after
     * "get".
     */
    public String getcDesigntation() {
        return cDesigntation;
    }

    public String getrType() {
        return rType;
    }
}
