package com.obdetra.android.bean.responsemodels;

import g.b.c.D.b_2;

import java.util.ArrayList;

public class RepayListInformationResponseModel {


    /**
     * Package-private, unlike the other fields, so classes in this package can read and replace
     * the list without going through the accessors.
     */
    @b_2("loanlist")
    ArrayList<LoanListModel> loanlist;
    @b_2("carrier_id")
    private Integer carrierId;
    @b_2("msg")
    private String msg;
    /**
     * Amounts are boxed Double and may be null; unboxing one in arithmetic throws
     * NullPointerException.
     */
    @b_2("overdue_amount")
    private Double overdueAmount;
    @b_2("repay_amount")
    private Double repayAmount;
    /**
     * The due date is held as a Long while todayDate is a String, so the two need converting to a
     * common form before they can be compared.
     */
    @b_2("repayment_date")
    private Long repaymentDate;
    @b_2("showRazorPayUpi")
    private Boolean showRazorPayUpi;

    @b_2("today_date")
    private String todayDate;
    @b_2("total_outstanding_amount")
    private Double totalOutstandingAmount;
    @b_2("show_go_cash")
    private Boolean showGoCash;
    /**
     * The only field here without an annotation.
     */
    private String repayOtion;
    @b_2("is_show_upi")
    private Boolean isShowUpi;
    @b_2("is_show_repay")
    private Boolean isShowRepay;


    public Integer getCarrierId() {
        return carrierId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object too.
     */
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
     * Has no matching setter, unlike the other flags.
     */
    public Boolean getShowRazorPayUpi() {
        return showRazorPayUpi;
    }

    /**
     * Backs isShowRepay; the getter and setter names drop the "is" prefix.
     */
    public Boolean getShowRepay() {
        return isShowRepay;
    }

    /**
     * Backs isShowUpi, with the same "is"-less naming as getShowRepay.
     */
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
