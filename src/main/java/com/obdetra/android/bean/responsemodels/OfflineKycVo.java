/*
 * Holds an email, a mobile number and three flags. Accessor names do not all match the field
 * names: getIsHdbLender and setHdbLenderFlag read and write hdbLender.
 */
package com.obdetra.android.bean.responsemodels;

public class OfflineKycVo {

    private String emailId;

    private boolean isOfflineCompleted;

    /**
     * A primitive long, so an unset number reads as 0, and a leading zero in a number cannot be
     * kept.
     */
    private long mobileNumber;

    private boolean isSmartPay;

    private boolean hdbLender;

    public String getEmailId() {
        return emailId;
    }

    public boolean getIsHdbLender() {
        return hdbLender;
    }

    public boolean getIsOfflineCompleted() {
        return isOfflineCompleted;
    }

    public boolean getIsSmartPay() {
        return isSmartPay;
    }

    public long getMobileNumber() {
        return mobileNumber;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setHdbLenderFlag(boolean hdbLender) {
        this.hdbLender = hdbLender;
    }

    public void setIsOfflineCompleted(boolean isOfflineCompleted) {
        this.isOfflineCompleted = isOfflineCompleted;
    }

    public void setIsSmartPay(boolean isSmartPay) {
        this.isSmartPay = isSmartPay;
    }

    public void setMobileNumber(long mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
