/*
 * Holds the parts of one address as six independent text fields, each read and written through its
 * own getter and setter with no checks, so any field may be null, empty or in any form the caller
 * sets; being Serializable, it can be passed along whole.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * An address held in a KYC answer.
 */
public class AddressDetails implements java.io.Serializable {
    private String addressLine1;
    private String addressLine2;
    private String landmark;
    private String city;
    private String state;
    /**
     * Kept as a String, so the value is stored exactly as set rather than as a number.
     */
    private String pincode;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
