/*
 * Holds the figures for one down-payment request: the amounts, loan amount, tenure, the merchant,
 * carrier, product, loan and payment-log ids, and the order id and transaction type. Each value is
 * set through its own setter. None of them can be read back here, and nothing is checked or
 * derived.
 */
package com.obdetra.android.bean.requestmodels;

public class DownPaymentModel extends BaseRequest {

    /**
     * A double, so fractional amounts are kept, with binary rounding; for example 0.1 is not
     * stored exactly.
     */
    private double amount;
    private String transactionType;
    private String orderId;
    /**
     * A long, so only whole amounts fit; a fraction must be dropped before it is set.
     */
    private long loanAmount;
    private long merchantId;
    private int carrier_id;
    private double downPaymentAmount;
    /**
     * A primitive int, so an unset tenure reads as 0, the same as an explicit 0.
     */
    private int tenure;
    private long trans_loan_id;
    private int  productId;
    private int  paymentLogId;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setLoanAmount(long loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setCarrier_id(int carrier_id) {
        this.carrier_id = carrier_id;
    }

    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setTrans_loan_id(long trans_loan_id) {
        this.trans_loan_id = trans_loan_id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPaymentLogId(int paymentLogId) {
        this.paymentLogId = paymentLogId;
    }
}
