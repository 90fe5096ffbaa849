/*
 * A mutable, serializable holder for one pick-up request. Values are set and read through plain
 * accessors with no checks, so every field stays null until set.
 */
package com.obdetra.android.bean.requestmodels;

/** The pick-up address and the date and time slot chosen for collecting the documents. */
public class PickInfoSaveReqModel implements java.io.Serializable {

    /**
     * The date and time are kept as text, so their format is whatever the caller writes. Nothing
     * here parses them or checks that the slot exists.
     */
    private String selectedDate;
    private String selectedTime;
    private String address1;
    private String address2;
    private String landmark;
    private String city;
    private String state;
    /**
     * The pincode is a boxed Long here, unlike the String pincodes in the address models. A
     * leading zero is lost, and null means absent.
     */
    private Long pincode;
    /**
     * reqType travels with the slot and the address; its allowed values are not defined here.
     */
    private String reqType;

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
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

    public Long getPincode() {
        return pincode;
    }

    public void setPincode(Long pincode) {
        this.pincode = pincode;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }
}
