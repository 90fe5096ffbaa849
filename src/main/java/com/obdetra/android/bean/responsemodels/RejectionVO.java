/*
 * Mutable holder for a rejection outcome: flags, a message and a statement type, each with a plain
 * getter and setter that store values unchanged.
 */
package com.obdetra.android.bean.responsemodels;

public class RejectionVO {

    /**
     * Flags use boxed Boolean and Integer, so an unset value is null rather than false or 0, and
     * callers that unbox must check for null first.
     */
    private Boolean cirRedirectFlag;
    /**
     * Unlike the neighbouring flags, isSurrogateFlag is a String, so any test of it must compare
     * text.
     */
    private String isSurrogateFlag;
    private Boolean isTilesShow;
    private Boolean rejectionFlag;
    private String rejectionMessage;
    private Integer statmeneType;

    public Boolean getCirRedirectFlag() {
        return cirRedirectFlag;
    }

    public String getIsSurrogateFlag() {
        return isSurrogateFlag;
    }

    public Boolean getIsTilesShow() {
        return isTilesShow;
    }

    public Boolean getRejectionFlag() {
        return rejectionFlag;
    }

    public String getRejectionMessage() {
        return rejectionMessage;
    }

    public Integer getStatmeneType() {
        return statmeneType;
    }

    public void setCirRedirectFlag(Boolean cirRedirectFlag) {
        this.cirRedirectFlag = cirRedirectFlag;
    }

    public void setIsSurrogateFlag(String isSurrogateFlag) {
        this.isSurrogateFlag = isSurrogateFlag;
    }

    public void setIsTilesShow(Boolean isTilesShow) {
        this.isTilesShow = isTilesShow;
    }

    public void setRejectionFlag(Boolean rejectionFlag) {
        this.rejectionFlag = rejectionFlag;
    }

    public void setRejectionMessage(String rejectionMessage) {
        this.rejectionMessage = rejectionMessage;
    }

    public void setStatmeneType(Integer statmeneType) {
        this.statmeneType = statmeneType;
    }
}
