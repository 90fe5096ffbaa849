/*
 * Holds one EMI schedule row: total EMI, fee, interest and principal as boxed Floats and a repay
 * date string, with one getter and one setter per field.
 */
package com.obdetra.android.bean.responsemodels;

public class EmiBreakupModel {
    /**
     * Boxed Float, so each amount may be null and unboxing it throws NullPointerException; float
     * precision can also round larger currency amounts.
     */
    private Float emiAmount, feeCharge, interestAmount, principleAmount;
    private String repayDate;

    public Float getEmiAmount() {
        return emiAmount;
    }

    public Float getFeeCharge() {
        return feeCharge;
    }

    public Float getInterestAmount() {
        return interestAmount;
    }

    public Float getPrincipleAmount() {
        return principleAmount;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setEmiAmount(Float emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setFeeCharge(Float feeCharge) {
        this.feeCharge = feeCharge;
    }

    public void setInterestAmount(Float interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setPrincipleAmount(Float principleAmount) {
        this.principleAmount = principleAmount;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }
}
