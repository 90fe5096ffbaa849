/*
 * Holds a title, a subtitle, a maximum limit as text, a list of LimitsValue entries and a set of
 * product-type strings, each with a getter and setter.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.List;
import java.util.Set;

public class ProductLimit {

    /**
     * The maximum limit is text, not a number, so it must be parsed before it can be compared.
     */
    private String maxLimit;
    private String subtitle;
    private String title;
    private List<LimitsValue> limits;

    public Set<String> getProductType() {
        return productType;
    }

    public void setProductType(Set<String> productType) {
        this.productType = productType;
    }

    /**
     * Declared after its accessors. Because it is a Set, duplicate product types collapse to one
     * entry.
     */
    private Set<String> productType;


    public List<LimitsValue> getLimits() {
        return limits;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setLimits(List<LimitsValue> limits) {
        this.limits = limits;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
