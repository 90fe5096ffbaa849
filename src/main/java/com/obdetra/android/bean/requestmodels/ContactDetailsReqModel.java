/*
 * A plain serializable holder for one address, with accessors that pass values through without
 * checks. Every String field stays null until set, and isSelected stays false until set. reqType
 * and the selection flag travel together with the address and its rType.
 */
package com.obdetra.android.bean.requestmodels;

/**
 * An address as sent and received by the contact-details screens; rType tells the address kind.
 */
public class ContactDetailsReqModel implements java.io.Serializable {
    private String addressLine1;
    private String addressLine2;
    private String landmark;
    private String city;
    private String state;
    /**
     * The pincode is kept as a String, so leading zeros survive and nothing checks its length or
     * digits.
     */
    private String pincode;
    private String rType;
    private String reqType;
    /**
     * This is a primitive, so it is false whenever it is never set.
     */
    private boolean isSelected;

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

    public String getrType() {
        return rType;
    }

    public void setrType(String rType) {
        this.rType = rType;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    /**
     * The accessors are named isIsSelected and setIsSelected rather than isSelected and
     * setSelected, so callers must use these exact names.
     */
    public boolean isIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
