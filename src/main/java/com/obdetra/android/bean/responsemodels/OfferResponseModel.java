/*
 * Holds an offer amount, an interest figure, a flag and a message, each with a getter and setter.
 */
package com.obdetra.android.bean.responsemodels;

public class OfferResponseModel
{
    private Float amount;
    private Float intrest;
    private Boolean offerFlag;
    private String message;

    /**
     * Starts every field at a non-null default (0f, 0f, false and empty text), so reads before any
     * setter return these values instead of null. Setters can still store null afterwards.
     */
    public OfferResponseModel()
    {
        this.amount=0f;
        this.intrest=0f;
        this.offerFlag=false;
        this.message="";
    }

    public Float getAmount() {
        return amount;
    }

    public Float getIntrest() {
        return intrest;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getOfferFlag() {
        return offerFlag;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setIntrest(Float intrest) {
        this.intrest = intrest;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfferFlag(Boolean offerFlag) {
        this.offerFlag = offerFlag;
    }
}
