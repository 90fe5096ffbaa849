/*
 * Holds the figures of an account overview (available limit, limit, current outstanding and
 * overdue amounts, last payment, next due amount and date, and the loan count), each through a
 * plain getter and setter. Every number is boxed, so a value never set stays null and callers must
 * check before unboxing.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * Model class for storing the data obtained from the server for Overall accountOverView
 */

public class StatementAccounVOResModel {
    private  Double availLimit;
    private  Double currentOutstand;
    private  Double currentOverDue;
    private  Double lastPayAmount;
    private  Double limit;
    private  Double nextDueAmount;
    /**
     * The due date stays the text it was set to; no parsing or format check happens here.
     */
    private  String nextDueDate;
    private  Integer noOfLoan;

    public Double getAvailLimit() {
        return availLimit;
    }

    /**
     * Read and written as getCurrentOutStand and setCurrentOutStand, although the field itself is
     * named currentOutstand.
     */
    public Double getCurrentOutStand() {
        return currentOutstand;
    }

    public Double getCurrentOverDue() {
        return currentOverDue;
    }

    public Double getLastPayAmount() {
        return lastPayAmount;
    }

    public Double getLimit() {
        return limit;
    }

    public Double getNextDueAmount() {
        return nextDueAmount;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public Integer getNoOfLoan() {
        return noOfLoan;
    }

    public void setAvailLimit(Double availLimit) {
        this.availLimit = availLimit;
    }

    public void setCurrentOutStand(Double currentOutstand) {
        this.currentOutstand = currentOutstand;
    }

    public void setCurrentOverDue(Double currentOverDue) {
        this.currentOverDue = currentOverDue;
    }

    public void setLastPayAmount(Double lastPayAmount) {
        this.lastPayAmount = lastPayAmount;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    public void setNextDueAmount(Double nextDueAmount) {
        this.nextDueAmount = nextDueAmount;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public void setNoOfLoan(Integer noOfLoan) {
        this.noOfLoan = noOfLoan;
    }
}
