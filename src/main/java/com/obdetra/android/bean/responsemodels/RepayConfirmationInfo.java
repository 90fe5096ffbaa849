/*
 * Mutable record of one repayment confirmation: amount, display header, subheader and message,
 * payment and next-loan dates, status code and transaction id, each reached through a plain getter
 * and setter.
 */
package com.obdetra.android.bean.responsemodels;

public class RepayConfirmationInfo {

    /**
     * amount is a double, so decimal sums may not be exact; status is a primitive int, so an unset
     * status reads as 0, not null.
     */
    private double amount;
    /**
     * The dates here are plain strings, stored and returned with no parsing.
     */
    private String header,message,nextLoanDate,paymentDate;
    private int status;
    private String subHeader,transactionId;

    public double getAmount() {
        return amount;
    }

    public String getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }

    public String getNextLoanDate() {
        return nextLoanDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public int getStatus() {
        return status;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextLoanDate(String nextLoanDate) {
        this.nextLoanDate = nextLoanDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
