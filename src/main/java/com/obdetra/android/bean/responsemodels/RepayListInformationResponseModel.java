/*
 * Gson-mapped repayment summary for one carrier: a list of loans, overdue, repay and total
 * outstanding amounts, dates, a message and flags that choose which payment options to show. JSON
 * keys are bound by @SerializedName, so renaming a Java field does not change the key that is
 * read, while editing an annotation does. No field is primitive, so a key missing from the payload
 * leaves that field null.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RepayListInformationResponseModel {


    @SerializedName("loanlist")
    ArrayList<LoanListModel> loanlist;
    @SerializedName("carrier_id")
    private Integer carrierId;
    @SerializedName("msg")
    private String msg;
    @SerializedName("overdue_amount")
    private Double overdueAmount;
    @SerializedName("repay_amount")
    private Double repayAmount;
    @SerializedName("repayment_date")
    private Long repaymentDate;
    @SerializedName("showRazorPayUpi")
    private Boolean showRazorPayUpi;

    @SerializedName("today_date")
    private String todayDate;
    @SerializedName("total_outstanding_amount")
    private Double totalOutstandingAmount;
    @SerializedName("show_go_cash")
    private Boolean showGoCash;
    private String repayOtion;
    @SerializedName("is_show_upi")
    private Boolean isShowUpi;
    @SerializedName("is_show_repay")
    private Boolean isShowRepay;


    public Integer getCarrierId() {
        return carrierId;
    }

    public ArrayList<LoanListModel> getLoanlist() {
        return loanlist;
    }

    public String getMsg() {
        return msg;
    }

    public Double getOverdueAmount() {
        return overdueAmount;
    }

    public Double getRepayAmount() {
        return repayAmount;
    }

    public String getRepayOtion() {
        return repayOtion;
    }

    public Long getRepaymentDate() {
        return repaymentDate;
    }

    public Boolean getShowGoCash() {
        return showGoCash;
    }

    /**
     * The class offers no setter for showRazorPayUpi.
     */
    public Boolean getShowRazorPayUpi() {
        return showRazorPayUpi;
    }

    /**
     * The getter and setter names drop the is prefix of isShowRepay and isShowUpi, whose JSON keys
     * are is_show_repay and is_show_upi.
     */
    public Boolean getShowRepay() {
        return isShowRepay;
    }

    public Boolean getShowUpi() {
        return isShowUpi;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public Double getTotalOutstandingAmount() {
        return totalOutstandingAmount;
    }

    public void setCarrierId(Integer carrierId) {
        this.carrierId = carrierId;
    }

    public void setLoanlist(ArrayList<LoanListModel> loanlist) {
        this.loanlist = loanlist;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOverdueAmount(Double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setRepayAmount(Double repayAmount) {
        this.repayAmount = repayAmount;
    }

    public void setRepayOtion(String repayOtion) {
        this.repayOtion = repayOtion;
    }

    public void setRepaymentDate(Long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setShowGoCash(Boolean showGoCash) {
        this.showGoCash = showGoCash;
    }

    public void setShowRepay(Boolean showRepay) {
        isShowRepay = showRepay;
    }

    public void setShowUpi(Boolean showUpi) {
        isShowUpi = showUpi;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public void setTotalOutstandingAmount(Double totalOutstandingAmount) {
        this.totalOutstandingAmount = totalOutstandingAmount;
    }
}
