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
}
