/*
 * Pairs a product name with its limit, both kept as strings. The limit must be parsed before it
 * can be used in any arithmetic.
 */
package com.obdetra.android.bean.responsemodels;

public class ActiveProducts {

    private String productLimit;
    private String productName;

    public String getProductLimit() {
        return productLimit;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductLimit(String productLimit) {
        this.productLimit = productLimit;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        // Lists the name before the limit, and ActiveLoanLimit's debug string embeds this text for
        // each product.
        return "ClassPojo [productName = " + productName + ", productLimit = " + productLimit + "]";
    }
}
