/*
 * Pairs a nullable Integer bank id with a bank name; the getters return whatever was last set,
 * null until then.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * One bank of a bank list.
 */
public class BankVo implements java.io.Serializable {
    private Integer bankId;
    private String bankName;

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
}
