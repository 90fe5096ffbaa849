/*
 * Holds the terms of one loan product offer: principal, repayment total, fees, stamp duty,
 * interest, EMI figures and schedule dates, plus down-payment state and two nested down-payment
 * objects. The class never assigns any field and has no setters or constructor. Values therefore
 * stay at Java defaults (0, false, null) unless set reflectively, and the getters hand them out
 * unchanged.
 */
package com.obdetra.android.bean.responsemodels;

public class Products {

    /**
     * Money fields here are long, so they carry whole units only and cannot hold a fractional
     * amount.
     */
    private long loanAmount;
    private long repaymentAmount;
    /**
     * Both EMI dates are kept as raw strings; nothing here parses or checks their format.
     */
    private String lastEmiDate;
    private long processingFees;
    private long stampDuty;
    private int tenure;
    private String currency;
    private int productId;
    private boolean isRecommended;
    private String firstEmiDate;
    private int noOfRepayments;
    private long emi;
    private long interest;
    private long interestAmount;
    private boolean smartRepay;
    private boolean isDownpaymentApplied;
    private long downPayment;
    private boolean isPaidDownPayment;
    private String orderId;
    private paidDownpayment paidDownpayment;
    private downPaymentDetail downPaymentDetail;


    public String getCurrency() {
        return currency;
    }

    public long getDownPayment() {
        return downPayment;
    }

    public downPaymentDetail getDownPaymentDetail() {
        return downPaymentDetail;
    }

    public long getEmi() {
        return emi;
    }

    public String getFirstEmiDate() {
        return firstEmiDate;
    }

    public long getInterest() {
        return interest;
    }

    public long getInterestAmount() {
        return interestAmount;
    }

    public String getLastEmiDate() {
        return lastEmiDate;
    }

    public long getLoanAmount() {
        return loanAmount;
    }

    public int getNoOfRepayments() {
        return noOfRepayments;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The fully qualified return type names the same paidDownpayment class of this package that
     * the field uses.
     */
    public com.obdetra.android.bean.responsemodels.paidDownpayment getPaidDownpayment() {
        return paidDownpayment;
    }

    public long getProcessingFees() {
        return processingFees;
    }

    public int getProductId() {
        return productId;
    }

    public long getRepaymentAmount() {
        return repaymentAmount;
    }

    public long getStampDuty() {
        return stampDuty;
    }

    public int getTenure() {
        return tenure;
    }

    public boolean isDownpaymentApplied() {
        return isDownpaymentApplied;
    }

    public boolean isPaidDownPayment() {
        return isPaidDownPayment;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public boolean isSmartRepay() {
        return smartRepay;
    }
}
