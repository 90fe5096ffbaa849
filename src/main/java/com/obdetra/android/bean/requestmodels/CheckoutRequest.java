/*
 * Adds an order value log id and a checkout mode to BaseRequest; source is fixed at "ESAPP", and
 * checkoutMode starts as an empty string, not null.
 */
package com.obdetra.android.bean.requestmodels;

public class CheckoutRequest extends BaseRequest {
    private long orderValueLogId;
    private final String source = "ESAPP";
    private String checkoutMode = "";

    public void setCheckoutMode(String checkoutMode) {
        this.checkoutMode = checkoutMode;
    }

    public void setOrderValueLogId(long orderValueLogId) {
        this.orderValueLogId = orderValueLogId;
    }
}
