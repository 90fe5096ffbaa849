/*
 * Records a paid down payment as an amount and an id, both returned exactly as last set.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * A down payment the customer has already paid.
 */
public class paidDownpayment implements java.io.Serializable {
    /**
     * A boxed Double, unlike downPaymentDetail's double, so it can be null; a caller unboxing a
     * null gets a NullPointerException.
     */
    private Double paidDownPaymentAmount;
    private String paidDownpaymentId;

    public Double getPaidDownPaymentAmount() {
        return paidDownPaymentAmount;
    }

    public void setPaidDownPaymentAmount(Double paidDownPaymentAmount) {
        this.paidDownPaymentAmount = paidDownPaymentAmount;
    }

    public String getPaidDownpaymentId() {
        return paidDownpaymentId;
    }

    public void setPaidDownpaymentId(String paidDownpaymentId) {
        this.paidDownpaymentId = paidDownpaymentId;
    }
}
