/*
 * Holds cgst, igst, sgst and ugst values together with a state name and a pincode, each through a
 * plain getter and setter that store and return the value unchanged, with no checks.
 */
package com.obdetra.android.bean.responsemodels;

public class GstResModel {

    /**
     * The four rate fields are Double wrappers and pincode is a Long, so each reads null until its
     * setter runs, and unboxing an unset one throws NullPointerException.
     */
    private Double cgst;
    private Double igst;
    private Long pincode;
    private Double sgst;
    private String stateName;
    private Double ugst;

    public Double getCgst() {
        return cgst;
    }

    public Double getIgst() {
        return igst;
    }

    public Long getPincode() {
        return pincode;
    }

    public Double getSgst() {
        return sgst;
    }

    public String getStateName() {
        return stateName;
    }

    public Double getUgst() {
        return ugst;
    }

    public void setCgst(Double cgst) {
        this.cgst = cgst;
    }

    public void setIgst(Double igst) {
        this.igst = igst;
    }

    public void setPincode(Long pincode) {
        this.pincode = pincode;
    }

    public void setSgst(Double sgst) {
        this.sgst = sgst;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setUgst(Double ugst) {
        this.ugst = ugst;
    }
}
