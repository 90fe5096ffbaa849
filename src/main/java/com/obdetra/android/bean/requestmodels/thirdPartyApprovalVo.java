/*
 * A mutable, serializable holder for one partner approval. Accessors pass values through without
 * checks, so the boxed numbers and Strings stay null until set, while showPopUp defaults to false.
 */
package com.obdetra.android.bean.requestmodels;

/**
 * A partner (third-party) loan approval: its status, KYC status and approved amount and tenure.
 */
public class thirdPartyApprovalVo implements java.io.Serializable {
    /**
     * This is a boxed Integer, so null marks an approval whose partner id was never set.
     */
    private Integer thirdPartyId;
    private String status;
    private String kycStatus;
    /**
     * The approved amount and tenure are whole numbers, and their units are not fixed here.
     */
    private Integer maxApprovedAmount;
    private Integer maxApprovedTenure;
    /**
     * The strikethrough pair is stored beside the approved pair; nothing here orders or compares
     * the two.
     */
    private Integer strikethroughAmount;
    private Integer strikethroughTenure;
    /**
     * The rate is text, so it keeps whatever format it was set with. It must be parsed before any
     * arithmetic.
     */
    private String rateOfInterest;
    /**
     * This is a primitive, so it is false unless set.
     */
    private boolean showPopUp;

    public Integer getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(Integer thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public Integer getMaxApprovedAmount() {
        return maxApprovedAmount;
    }

    public void setMaxApprovedAmount(Integer maxApprovedAmount) {
        this.maxApprovedAmount = maxApprovedAmount;
    }

    public Integer getMaxApprovedTenure() {
        return maxApprovedTenure;
    }

    public void setMaxApprovedTenure(Integer maxApprovedTenure) {
        this.maxApprovedTenure = maxApprovedTenure;
    }

    public Integer getStrikethroughAmount() {
        return strikethroughAmount;
    }

    public void setStrikethroughAmount(Integer strikethroughAmount) {
        this.strikethroughAmount = strikethroughAmount;
    }

    public Integer getStrikethroughTenure() {
        return strikethroughTenure;
    }

    public void setStrikethroughTenure(Integer strikethroughTenure) {
        this.strikethroughTenure = strikethroughTenure;
    }

    public String getRateOfInterest() {
        return rateOfInterest;
    }

    public void setRateOfInterest(String rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }

    public boolean isShowPopUp() {
        return showPopUp;
    }

    public void setShowPopUp(boolean showPopUp) {
        this.showPopUp = showPopUp;
    }
}
