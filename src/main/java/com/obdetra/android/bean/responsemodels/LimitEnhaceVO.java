/*
 * Holds a limit text and a product limit, both as strings, so any numeric use of productLimit
 * needs the caller to parse it first.
 */
package com.obdetra.android.bean.responsemodels;

public class LimitEnhaceVO {

    private String limitText;
    private String productLimit;

    public String getLimitText() {
        return limitText;
    }

    public String getProductLimit() {
        return productLimit;
    }

    public void setLimitText(String limitText) {
        this.limitText = limitText;
    }

    public void setProductLimit(String productLimit) {
        this.productLimit = productLimit;
    }
}
