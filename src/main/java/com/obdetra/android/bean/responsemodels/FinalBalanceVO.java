/*
 * Groups a list of balance entries with a school fee balance, email, name, mdn, total cash and a
 * school-fee display flag; every method reads or writes exactly one field.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.List;

public class FinalBalanceVO {
    /**
     * getFinalBalaceVO returns this list itself, null until set, so changes made by a caller alter
     * this object.
     */
    private List<BalanceResModel> finalBalaceVO;
    /**
     * Double and Long fields here are boxed and may be null; check before arithmetic or unboxing.
     */
    private Double schoolFeeBalance;
    private String email;
    private String name;
    private Long mdn;
    private Double totalCash;
    /**
     * Boxed Boolean read by getIsSchoolFeeShow; test it with Boolean.TRUE.equals, because unboxing
     * a null throws.
     */
    private Boolean isSchoolFeeShow;

    public String getEmail() {
        return email;
    }

    public List<BalanceResModel> getFinalBalaceVO() {
        return finalBalaceVO;
    }

    public Boolean getIsSchoolFeeShow() {
        return isSchoolFeeShow;
    }

    public Long getMdn() {
        return mdn;
    }

    public String getName() {
        return name;
    }

    public Double getSchoolFeeBalance() {
        return schoolFeeBalance;
    }

    public Double getTotalCash() {
        return totalCash;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFinalBalaceVO(List<BalanceResModel> finalBalaceVO) {
        this.finalBalaceVO = finalBalaceVO;
    }

    public void setIsSchoolFeeShow(Boolean schoolFeeShow) {
        isSchoolFeeShow = schoolFeeShow;
    }

    public void setMdn(Long mdn) {
        this.mdn = mdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolFeeBalance(Double schoolFeeBalance) {
        this.schoolFeeBalance = schoolFeeBalance;
    }

    public void setTotalCash(Double totalCash) {
        this.totalCash = totalCash;
    }
}
