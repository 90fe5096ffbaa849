/*
 * Describes one calculator product: interest rate, minimum and maximum amount, tenure, product id
 * and a list of ChargeList entries. A map holds any extra properties. Products are Comparable by
 * maximum amount, so a list of them can be sorted directly.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculatorProductList implements Comparable<CalculatorProductList> {

    private Double intRate;
    private Double maxAmount;
    private Integer tenure;
    /**
     * The charge list starts as null (set both here and in the constructor), not as an empty list,
     * so callers must null-check it.
     */
    private List<ChargeList> chargeList = null;
    private Double minAmount;
    private Integer productId;

    /**
     * The map is created eagerly, so its getter never returns null and always hands back the live
     * map.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public CalculatorProductList() {
        this.chargeList = null;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public List<ChargeList> getChargeList() {
        return chargeList;
    }

    public Double getIntRate() {
        return intRate;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getTenure() {
        return tenure;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setChargeList(List<ChargeList> chargeList) {
        this.chargeList = chargeList;
    }

    public void setIntRate(Double intRate) {
        this.intRate = intRate;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setTenure(Integer tenure) {
        this.tenure = tenure;
    }

    /**
     * Orders by maxAmount alone, ascending, so sorting puts the smallest cap first. For example,
     * caps 50000 versus 20000 return 1, and equal caps return 0 even when rate or tenure differ.
     * Both values are unboxed, so a null maxAmount on either side throws NullPointerException. A
     * NaN cap fails both tests and compares as 0.
     */
    @Override
    public int compareTo(CalculatorProductList calculatorProductList) {
        if (this.maxAmount > calculatorProductList.maxAmount) return 1;
        else if (this.maxAmount < calculatorProductList.maxAmount) return -1;
        else return 0;
    }
}
