/*
 * Wraps one down-payment amount as a primitive double, which reads 0.0 until set and can't be
 * null.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * The down payment due on a product.
 */
public class downPaymentDetail implements java.io.Serializable {
    private double downPaymentAmount;

    public double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }
}
