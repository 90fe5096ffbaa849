/*
 * Pairs an Integer carrier_id with a loanNumber string, both null until their setters run.
 */
package com.obdetra.android.bean.responsemodels;

public class LoanIdInfo {

    private Integer carrier_id;
    private String loanNumber;

    public Integer getCarrier_id() {
        return carrier_id;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setCarrier_id(Integer carrier_id) {
        this.carrier_id = carrier_id;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

}
