package com.obdetra.android.bean.responsemodels;

/**
 * The disbursement state of a partner (third-party) loan.
 */
public class tpDisbursement implements java.io.Serializable {
    private String disbStatus;

    public String getDisbStatus() {
        return disbStatus;
    }

    public void setDisbStatus(String disbStatus) {
        this.disbStatus = disbStatus;
    }
}
