/*
 * Holds an interest amount and a tie-up flag, both boxed, so unset values read as null. Using
 * getTieUpFlag directly in a condition unboxes it and throws on null.
 */
package com.obdetra.android.bean.responsemodels;

public class ChargeResModel {

    private Double inrest_amount;
    private Boolean tieUpFlag;

    public Double getInrest_amount() {
        return inrest_amount;
    }

    public Boolean getTieUpFlag() {
        return tieUpFlag;
    }

    public void setInrest_amount(Double inrest_amount) {
        this.inrest_amount = inrest_amount;
    }

    public void setTieUpFlag(Boolean tieUpFlag) {
        this.tieUpFlag = tieUpFlag;
    }

}
