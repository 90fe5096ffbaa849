/*
 * Holds pick-up details in two shapes: address, date and slot strings with getters and setters,
 * and a split address with a list of CurrentDateResModel dates that has getters only. Nothing in
 * this class assigns the second group, so those fields stay null unless written directly from
 * outside these accessors.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * The document pick-up address and time.
 */
public class PickUpinfoVo implements java.io.Serializable {
    private String address;
    private String date;
    private String slot;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    /** The address the documents are picked up from, and the dates (each with its times) on offer. */
    private String address1, address2, landmark, city, state, pincode;
    /**
     * The getter hands back the stored list itself rather than a copy, so a caller that changes
     * the returned list changes this object's list too.
     */
    private java.util.List<CurrentDateResModel> currentDate;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public java.util.List<CurrentDateResModel> getCurrentDate() {
        return currentDate;
    }
}
