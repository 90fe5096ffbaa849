/*
 * Describes a fee as a calculation-type string with a fee amount, a minimum and a maximum, all
 * boxed Doubles that may be null. No rule here ties them together: the class neither applies
 * calType nor keeps feeAmount between minAmount and maxAmount.
 */
package com.obdetra.android.bean.responsemodels;

public class ProcessingFeeResModel {

    private String calType;
    private Double feeAmount;
    private Double maxAmount;
    private Double minAmount;

    public String getCalType()
    {
        return this.calType;
    }

    public Double getFeeAmount()
    {
        return this.feeAmount;
    }

    public Double getMaxAmount()
    {
        return this.maxAmount;
    }

    public Double getMinAmount()
    {
        return this.minAmount;
    }

    public void setCalType(String calType)
    {
        this.calType = calType;
    }

    public void setFeeAmount(Double feeAmount)
    {
        this.feeAmount = feeAmount;
    }

    public void setMaxAmount(Double maxAmount)
    {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(Double minAmount)
    {
        this.minAmount = minAmount;
    }
}
