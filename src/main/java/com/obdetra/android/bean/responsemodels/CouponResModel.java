/*
 * Exposes coupon details read-only. Fields spelled coupen are read by getters spelled coupon, so
 * getCouponCode and getCouponValue return coupenCode and coupenValue.
 */
package com.obdetra.android.bean.responsemodels;

public class CouponResModel {

    private String coupenCode;
    private String couponType;
    private String pin;
    /**
     * The valid date is kept as unparsed text.
     */
    private String validDate;
    private Double coupenValue;

    public String getCouponCode() {
        return coupenCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public Double getCouponValue() {
        return coupenValue;
    }

    public String getPin() {
        return pin;
    }

    public String getValidDate() {
        return validDate;
    }

}
