/*
 * Holds a loan account number with overdue and repayment amounts, each bound by Gson to a JSON key
 * of the same name.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.annotations.SerializedName;

public class LoanListModel {
    @SerializedName("loan_account_no")
    private String loan_account_no;
    /**
     * Amounts are Long wrappers, so they cannot hold fractional values, and a missing key leaves
     * them null.
     */
    @SerializedName("overdue_amt")
    private Long overdue_amt;
    @SerializedName("repayment_amt")
    private Long repayment_amt;

    public String getLoan_account_no() {
        return loan_account_no;
    }

    public Long getOverdue_amt() {
        return overdue_amt;
    }

    public Long getRepayment_amt() {
        return repayment_amt;
    }

    public void setLoan_account_no(String loan_account_no) {
        this.loan_account_no = loan_account_no;
    }

    public void setOverdue_amt(Long overdue_amt) {
        this.overdue_amt = overdue_amt;
    }

    public void setRepayment_amt(Long repayment_amt) {
        this.repayment_amt = repayment_amt;
    }
}
