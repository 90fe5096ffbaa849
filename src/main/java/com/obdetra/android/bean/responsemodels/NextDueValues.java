package com.obdetra.android.bean.responsemodels;

/**
 * Read-only set of nine boxed Double amounts for the next due payment, covering charges, fees, a
 * prepaid amount, a repayment amount and totals. Only getters are declared, so values cannot be
 * set through this class, and any unset field reads as null.
 */
public class NextDueValues
{
    private Double latePaymentCharge;
    private Double legalFees;
    private Double prepaidAmt;
    private Double presentationBounce;
    private Double referAmount;
    private Double registrationBounce;
    private Double repaymentAmount;
    private Double totalCharge;
    /**
     * The total is stored as given; this class does not compute it from the other amounts.
     */
    private Double totalDueAmount;

    public Double getLatePaymentCharge() {
        return latePaymentCharge;
    }

    public Double getLegalFees()
    {
        return legalFees;
    }

    public Double getPrepaidAmt()
    {
        return prepaidAmt;
    }

    public Double getPresentationBounce() {
        return presentationBounce;
    }

    public Double getReferAmount()
    {
        return referAmount;
    }

    public Double getRegistrationBounce() {
        return registrationBounce;
    }

    public Double getRepaymentAmount()
    {
        return repaymentAmount;
    }

    public Double getTotalCharge()
    {
        return totalCharge;
    }

    public Double getTotalDueAmount() {
        return totalDueAmount;
    }

}
