/*
 * Holds the details of one transaction and any dispute on it: loan, EMI, merchant, amount and date
 * values, plus the dispute reason, date, amount and the resolved and submitted flags. Each field
 * has a plain getter and setter that store and return the value as given, with no validation.
 * Amounts mix types: emiAmount, transactionAmount and disputeAmount are Double, while
 * totalDueAmount is a String.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.List;

public class TransactionInfo {

    // These variable section below for Transaction Details

    private String disputeRaisedDate;
    private String disputeReason;
    private String category;
    /**
     * Held as a String rather than a boolean; its getter and setter pass the text through
     * unchanged.
     */
    private String callRequire;

    private  String accountNumber;
    private  String customerName;
    /**
     * Boxed Double, so an EMI amount that was never set reads as null rather than 0.
     */
    private  Double emiAmount;

    private  String firstEMIDate;
    private  String lastEMIDate;
    /**
     * A boxed Long that stays null until setLoanId is called.
     */
    private  Long loanId;
    private  String loanStatus;
    private  String merchantName;
    /**
     * The list is kept by reference: setReasons stores the caller's list and getReasons hands back
     * that same object, so edits through either side show in both.
     */
    private List<String>  reasons;
    private String  retrievalRefNo;
    /**
     * Unlike the other amounts this one is text, so any numeric use needs parsing by the caller.
     */
    private String   totalDueAmount;
    private  Double transactionAmount;
    private String  transactionDate;
    /**
     * Tenure is kept as text, not as a number.
     */
    private String tenure;

    /**
     * Primitive flags default to false, so a transaction whose dispute state was never set reads
     * as neither resolved nor submitted.
     */
    private  boolean disputeResolved;
    private  boolean disputeSumbit;
    private Double disputeAmount;

    public String getCategory() {
        return category;
    }

    public String getCallRequire() {
        return callRequire;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Double getDisputeAmount() {
        return disputeAmount;
    }

    public String getDisputeRaisedDate() {
        return disputeRaisedDate;
    }

    public String getDisputeReason() {
        return disputeReason;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public Double getEmiAmount() {
        return emiAmount;
    }

    public String getFirstEMIDate() {
        return firstEMIDate;
    }

    public String getLastEMIDate() {
        return lastEMIDate;
    }

    public Long getLoanId() {
        return loanId;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public String getRetrievalRefNo() {
        return retrievalRefNo;
    }

    public String getTotalDueAmount() {
        return totalDueAmount;
    }

    /**
     * Returns transactionAmount; the getter is spelled getTransactionAmont while its setter is
     * setTransactionAmount.
     */
    public Double getTransactionAmont() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public boolean isDisputeResolved() {
        return disputeResolved;
    }

    public boolean isDisputeSumbit() {
        return disputeSumbit;
    }


    public void setEmiAmount(Double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setFirstEMIDate(String firstEMIDate) {
        this.firstEMIDate = firstEMIDate;
    }

    public void setLastEMIDate(String lastEMIDate) {
        this.lastEMIDate = lastEMIDate;
    }

    public void setLoanId(Long loanId) {
        this.loanId = loanId;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public void setRetrievalRefNo(String retrievalRefNo) {
        this.retrievalRefNo = retrievalRefNo;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setDisputeAmount(Double disputeAmount) {
        this.disputeAmount = disputeAmount;
    }

    public void setDisputeRaisedDate(String disputeRaisedDate) {
        this.disputeRaisedDate = disputeRaisedDate;
    }

    public void setDisputeReason(String disputeReason) {
        this.disputeReason = disputeReason;
    }

    public void setDisputeResolved(boolean disputeResolved) {
        this.disputeResolved = disputeResolved;
    }

    public void setDisputeSumbit(boolean disputeSumbit) {
        this.disputeSumbit = disputeSumbit;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCallRequire(String callRequire) {
        this.callRequire = callRequire;
    }
}
