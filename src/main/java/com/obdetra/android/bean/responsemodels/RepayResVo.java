/*
 * Mutable prepayment answer: whether prepay applies, the payment and prepay amounts and a prepay
 * message, with plain getters and setters.
 */
package com.obdetra.android.bean.responsemodels;

public class RepayResVo {

    private Boolean is_apply_prepay;
    /**
     * Amounts are boxed Integer, so they hold whole units only and are null when not set.
     */
    private Integer payment_amount;
    private Integer prepay_amount;
    private String prepay_message;

    /**
     * getApplyPrepay and setApplyPrepay read and write the is_apply_prepay field under a shorter
     * name.
     */
    public Boolean getApplyPrepay() {
        return is_apply_prepay;
    }

    public Integer getPayment_amount() {
        return payment_amount;
    }

    public Integer getPrepay_amount() {
        return prepay_amount;
    }

    public String getPrepay_message() {
        return prepay_message;
    }

    public void setApplyPrepay(Boolean is_apply_prepay) {
        this.is_apply_prepay = is_apply_prepay;
    }

    public void setPayment_amount(Integer payment_amount) {
        this.payment_amount = payment_amount;
    }

    public void setPrepay_amount(Integer prepay_amount) {
        this.prepay_amount = prepay_amount;
    }

    public void setPrepay_message(String prepay_message) {
        this.prepay_message = prepay_message;
    }
}
