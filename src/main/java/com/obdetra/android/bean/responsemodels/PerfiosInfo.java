/*
 * Serializable, read-only record of an account number, an integer bank code, a bank name, and a
 * months value held as text; only getters exist.
 */
package com.obdetra.android.bean.responsemodels;

import java.io.Serializable;

public class PerfiosInfo implements Serializable {

    private String accNo;
    private int bankCode;
    private String bankName;
    private String months;

    public String getAccNo() {
        return accNo;
    }

    public int getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getMonths() {
        return months;
    }
}
