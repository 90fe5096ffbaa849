/*
 * Describes one bank as an id plus name, code and logo text; each getter returns exactly what its
 * setter last stored, and the class is Serializable so it can be passed whole.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * One bank offered for repayment.
 */
public class BankList implements java.io.Serializable {
    /**
     * An Integer, not an int, so a missing id reads as null rather than 0.
     */
    private Integer bankId;
    private String bankName;
    private String bankCode;
    private String bankLogo;

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }
}
