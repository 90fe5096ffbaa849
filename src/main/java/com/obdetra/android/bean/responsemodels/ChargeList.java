/*
 * Describes one charge by its type, with an amount, GST, and minimum and maximum bounds. All are
 * boxed Doubles that may be null, and extra keys go into an open map.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.HashMap;
import java.util.Map;

public class ChargeList {

    private Double amount;
    private String chargeType;
    private Double gst;
    private Double maxAmount;
    private Double minAmount;
    /**
     * The map is created eagerly, so the getter never returns null. The getter returns the live
     * map, and setAdditionalProperty replaces an existing name's value.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public Double getAmount() {
        return amount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public Double getGst() {
        return gst;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setGst(Double gst) {
        this.gst = gst;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

}
