/*
 * Adds amount, currency, payment id, token, duration and a merchant to the BaseRequest fields;
 * these values can only be written, as there are no getters.
 */
package com.obdetra.android.bean.requestmodels;

public class CheckoutLoanCreationRequest extends BaseRequest {

    /**
     * Primitive, so an unset amount, token or duration is 0 rather than null.
     */
    private long amount;
    private String currency;
    private String rzp_payment_id;
    private long token;
    private int duration;
    private Merchant merchant;
    /**
     * Final, so every instance carries "ESAPP" and no setter can change it.
     */
    private final String source = "ESAPP";

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public void setRzp_payment_id(String rzp_payment_id) {
        this.rzp_payment_id = rzp_payment_id;
    }

    public void setToken(long token) {
        this.token = token;
    }

    /**
     * Holds only merchant_id, a long that is 0 until set.
     */
    public static class Merchant {
        private long merchant_id;

        public void setMerchant_id(long merchant_id) {
            this.merchant_id = merchant_id;
        }
    }
}
