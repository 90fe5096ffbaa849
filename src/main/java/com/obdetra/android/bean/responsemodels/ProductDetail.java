/*
 * Read-only pricing detail for one product: EMI amount, EMI breakup list, repayment dates, lender,
 * stamp duty, fee figures, repayment count, interest rate and totals. Only getters exist, so the
 * values are filled reflectively or stay null, and every numeric field is boxed. The getters hand
 * back the stored lists themselves, so a caller that modifies them changes this object.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.ArrayList;

public class ProductDetail
{
    private Float emiAmount;
    private Integer productId;
    private ArrayList<EmiBreakupModel> emiBreakups;
    /**
     * The repayment dates are strings in a list, and this class does not check the list's size
     * against noOfRepayment.
     */
    private ArrayList<String> repaymentDate;
    private String lender;
    private Float stampDuty;
    /**
     * A whole-number Integer, unlike the Float amounts around it.
     */
    private Integer rateOfInterest;
    private Float totalRepaymentAmount;
    private Float otherFeeCharges;
    private Float feeCharges;
    private Float finalFeeCharges;
    private Integer noOfRepayment;
    private Float totalInterestAmount;

    public Float getEmiAmount() {
        return emiAmount;
    }

    public ArrayList<EmiBreakupModel> getEmiBreakups() {
        return emiBreakups;
    }

    public Float getFinalFeeCharges() {
        return finalFeeCharges;
    }

    public String getLender() {
        return lender;
    }

    public Integer getNoOfRepayment() {
        return noOfRepayment;
    }

    public Float getOtherFeeCharges() {
        return otherFeeCharges;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getRateOfInterest() {
        return rateOfInterest;
    }

    public ArrayList<String> getRepaymentDate() {
        return repaymentDate;
    }

    public Float getStampDuty() {
        return stampDuty;
    }

    public Float getTotalInterestAmount() {
        return totalInterestAmount;
    }

    public Float getTotalRepaymentAmount() {
        return totalRepaymentAmount;
    }
}
