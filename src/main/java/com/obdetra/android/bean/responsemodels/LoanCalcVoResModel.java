/*
 * Holds the bounds and charges a loan calculation reads: interest rate, amount and day ranges,
 * service tax, stamp duty and a list of processing fees, plus a current date and a customer id.
 * The constructor seeds every field except customerId with a zero, empty or null value, and plain
 * setters replace them one by one.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.List;

public class LoanCalcVoResModel {
    private String currentDate;
    private Integer customerId;
    private Double interestRate;
    private Double maxAmount;
    private Integer maxDays;
    /**
     * Nothing ties minAmount to maxAmount or minDays to maxDays, so the ordering of each pair is
     * left to the caller.
     */
    private Double minAmount;
    private Integer minDays;
    private List<ProcessingFeeResModel> processingFee;
    private Double serviceTax;
    private Double stampDuty;

    /**
     * Seeds defaults so the numeric getters return 0 or 0.0 and getCurrentDate returns an empty
     * string before their setters run; customerId is left null and processingFee is set to null,
     * so both still need null checks.
     */
    public LoanCalcVoResModel(){
        interestRate = 0.0;
        minAmount = 0.0;
        maxAmount = 0.0;
        minDays = 0;
        maxDays = 0;
        currentDate = "";
        serviceTax = 0.0;
        stampDuty = 0.0;
        processingFee = null;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Double getInterestRate() {
        return interestRate;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public Integer getMaxDays() {
        return maxDays;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Integer getMinDays() {
        return minDays;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * is null until setProcessingFee runs.
     */
    public List<ProcessingFeeResModel> getProcessingFee() {
        return processingFee;
    }

    public Double getServiceTax() {
        return serviceTax;
    }

    public Double getStampDuty() {
        return stampDuty;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxDays(Integer maxDays) {
        this.maxDays = maxDays;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinDays(Integer minDays) {
        this.minDays = minDays;
    }

    public void setProcessingFee(List<ProcessingFeeResModel> processingFee) {
        this.processingFee = processingFee;
    }

    public void setServiceTax(Double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setStampDuty(Double stampDuty) {
        this.stampDuty = stampDuty;
    }
}
