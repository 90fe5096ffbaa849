/*
 * Carries dashboard state for one customer: header and footer messages, name, sanction amount,
 * phone and question ids, NPS module details, a list of tiles, a selfie string and several
 * approval flags. Every method reads or writes a single field. Four flags are boxed Booleans and
 * can be null, while npsFlag, isSCTnCAccepted and isSurrogateApproved are primitives that default
 * to false.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.List;

public class DashBoradVo {
    private String footerMessage;
    /**
     * Boxed Booleans (isKycFlag, journeyFlag, isPrime, isSalaryOn) may be null; unboxing them in a
     * condition throws NullPointerException.
     */
    private Boolean isKycFlag;
    private Boolean journeyFlag;
    private Boolean isPrime;
    private String customerName;
    private String sanctionAmount;
    private Boolean isSalaryOn;
    private String headerMessage;
    private String pNumber;
    private String qId;
    private String npsModuleName;
    private List<ContentVo> tilesList;
    /**
     * Primitive boolean, so an absent value reads as false rather than null.
     */
    private boolean npsFlag;
    private String selfie;
    private boolean isSCTnCAccepted;
    /**
     * No setter exists for this flag; it changes only through reflection or code inside the class.
     */
    private boolean isSurrogateApproved;

    public boolean isSurrogateApproved() {
        return isSurrogateApproved;
    }

    public boolean isSCTnCAccepted() {
        return isSCTnCAccepted;
    }

    public String getSelfie() {
        return selfie;
    }

    public void setSCTnCAccepted(boolean SCTnCAccepted) {
        isSCTnCAccepted = SCTnCAccepted;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getFooterMessage() {
        return footerMessage;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }

    public Boolean getJourneyFlag() {
        return journeyFlag;
    }

    public Boolean getKycFlag() {
        return isKycFlag;
    }

    public String getNpsModuleName() {
        return npsModuleName;
    }

    public String getSanctionAmount() {
        return sanctionAmount;
    }

    /**
     * Returns the stored list itself, or null if never set; changes made by the caller alter this
     * object.
     */
    public List<ContentVo> getTilesList() {
        return tilesList;
    }

    /**
     * getpNumber and getqId keep the field's lowercase first letter after "get".
     */
    public String getpNumber() {
        return pNumber;
    }

    public String getqId() {
        return qId;
    }

    public boolean isNpsFlag() {
        return npsFlag;
    }

    /**
     * Despite the "is" prefix this returns a boxed Boolean that can be null, as does isSalaryOn.
     */
    public Boolean isPrime() {
        return isPrime;
    }

    public Boolean isSalaryOn() {
        return isSalaryOn;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    public void setJourneyFlag(Boolean journeyFlag) {
        this.journeyFlag = journeyFlag;
    }

    public void setKycFlag(Boolean kycFlag) {
        isKycFlag = kycFlag;
    }

    public void setNpsFlag(boolean npsFlag) {
        this.npsFlag = npsFlag;
    }

    public void setNpsModuleName(String npsModuleName) {
        this.npsModuleName = npsModuleName;
    }

    public void setPrime(Boolean prime) {
        isPrime = prime;
    }

    public void setSalaryOn(Boolean salaryOn) {
        isSalaryOn = salaryOn;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    public void setTilesList(List<ContentVo> tilesList) {
        this.tilesList = tilesList;
    }

    public void setpNumber(String pNumber) {
        this.pNumber = pNumber;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }
}
