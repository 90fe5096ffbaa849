/*
 * Carries a coupon's code, header, footer and numeric value through plain getters and setters; the
 * fields have no access modifier, so classes in the same package can also reach them directly.
 */
package com.obdetra.android.bean.responsemodels;

public class ShakeResponseVo {

    String couponCode;
    String couponFooter;
    String couponHeader;
    double couponValue;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponFooter() {
        return couponFooter;
    }

    public String getCouponHeader() {
        return couponHeader;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponFooter(String couponFooter) {
        this.couponFooter = couponFooter;
    }

    public void setCouponHeader(String couponHeader) {
        this.couponHeader = couponHeader;
    }

    /**
     * The Double argument is unboxed into the primitive field, so passing null throws
     * NullPointerException; a value never set reads as 0.0.
     */
    public void setCouponValue(Double couponValue) {
        this.couponValue = couponValue;
    }
}
