/*
 * Holds one loan's details as a mutable bean: an identifier, a message, amounts, fees, dates, EMI
 * figures, a status, an account number and a flag. Each has a plain getter and setter that store
 * and return the value unchanged. Nearly every value is a String, so amounts and dates carry no
 * numeric or date type, and nothing here checks their format. No constructor is declared, so every
 * field starts null and its getter returns null until a setter assigns it.
 */
package com.obdetra.android.bean.responsemodels;

public class MyLoanResponseVo
{
    /**
     * The only numeric field; as a boxed Long it stays null until set, so unboxing it into a long
     * without a check throws NullPointerException.
     */
    private Long loanId;
    private String loanMessage;

    /**
     * Amounts are kept as text, so a value such as "5000" must be parsed before any arithmetic,
     * and no setter rejects non-numeric text.
     */
    private String loanAmount;
    private String processingFee;

    private String interestRate;
    /**
     * The day count is held as text rather than an int and is returned exactly as stored.
     */
    private String noofDays;
    private String repayAmount;
    private String repayDate;
    private String loanType;

    /**
     * Status, reference and EMI schedule values; the EMI dates are strings as well, so this class
     * does not check their order or spacing.
     */
    private String loanDisbursedDate;
    private String loanStatus;
    private String repaidAmount;
    private String utrNo;
    private String emiAmount;
    private String firstEmiDate;
    private String lastEmiDate;
    private String lastPayDate;
    private String gst;
    private String loanAccountNumber;

    /**
     * The amount due on the repay date and the overdue amount, again held as text.
     */
    private String repayDateAmount;
    private String overDueAmount;

    /**
     * Stored like any other field; this class never reads the clock to fill it, so it holds
     * whatever a setter last gave it.
     */
    private String todayDate;

    /**
     * Boxed Boolean with three states: true, false, or null while unset; getLoanFlag returns it as
     * is, so a caller testing it directly in a condition must handle null first.
     */
    private Boolean loanFlag;

    public String getEmiAmount() {
        return emiAmount;
    }

    public String getFirstEmiDate() {
        return firstEmiDate;
    }

    public String getGst() {
        return gst;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getLastEmiDate() {
        return lastEmiDate;
    }

    public String getLastPayDate() {
        return lastPayDate;
    }

    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanDisbursedDate() {
        return loanDisbursedDate;
    }

    public Boolean getLoanFlag() {
        return loanFlag;
    }

    public Long getLoanId() {
        return loanId;
    }

    public String getLoanMessage() {
        return loanMessage;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getNoofDays() {
        return noofDays;
    }

    public String getOverDueAmount() {
        return overDueAmount;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public String getRepaidAmount() {
        return repaidAmount;
    }

    public String getRepayAmount() {
        return repayAmount;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public String getRepayDateAmount() {
        return repayDateAmount;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public String getUtrNo() {
        return utrNo;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setFirstEmiDate(String firstEmiDate) {
        this.firstEmiDate = firstEmiDate;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLastEmiDate(String lastEmiDate) {
        this.lastEmiDate = lastEmiDate;
    }

    public void setLastPayDate(String lastPayDate) {
        this.lastPayDate = lastPayDate;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDisbursedDate(String loanDisbursedDate) {
        this.loanDisbursedDate = loanDisbursedDate;
    }

    public void setLoanFlag(Boolean loanFlag) {
        this.loanFlag = loanFlag;
    }

    public void setLoanId(Long loanId) {
        this.loanId = loanId;
    }

    public void setLoanMessage(String loanMessage) {
        this.loanMessage = loanMessage;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setNoofDays(String noofDays) {
        this.noofDays = noofDays;
    }

    public void setOverDueAmount(String overDueAmount) {
        this.overDueAmount = overDueAmount;
    }

    public void setProcessingFee(String processingFee) {
        this.processingFee = processingFee;
    }

    public void setRepaidAmount(String repaidAmount) {
        this.repaidAmount = repaidAmount;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public void setRepayDateAmount(String repayDateAmount) {
        this.repayDateAmount = repayDateAmount;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public void setUtrNo(String utrNo) {
        this.utrNo = utrNo;
    }
}
