/*
 * Exposes one repayment row's due date, EMI amount, status and paid amount through getters only;
 * dueDate and emiStatus are kept as raw strings.
 */
package com.obdetra.android.bean.responsemodels;

public class ListRepaySchedule {

    private String dueDate;
    private Double emiAmount;
    private String emiStatus;
    private Double paidAmount;

    public String getDueDate() {
        return dueDate;
    }

    public Double getEmiAmount() {
        return emiAmount;
    }

    public String getEmiStatus() {
        return emiStatus;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }
}
