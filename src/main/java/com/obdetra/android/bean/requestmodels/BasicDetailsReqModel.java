/*
 * Carries a customer's basic profile fields on top of the shared BaseRequest fields, with a getter
 * and setter for each; every field is a String that stays null until set.
 */
package com.obdetra.android.bean.requestmodels;

/**
 * customerId, appId and appVersion come from BaseRequest, so a new instance already holds the
 * stored customer id before any setter here is called.
 */
public class BasicDetailsReqModel extends BaseRequest {
    /**
     * The accessors for fName, lName, iName, hEdu and rStatus keep the field's first letter
     * lowercase, as in getfName and sethEdu, so search for those exact names when renaming.
     */
    private String fName;
    private String lName;
    /**
     * dob is stored as text exactly as given; no format is checked or parsed here.
     */
    private String dob;
    private String gender;
    private String emailId;
    private String fatherName;
    private String motherName;
    private String rStatus;
    private String iName;
    private String hEdu;

    public String getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getGender() {
        return gender;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getfName() {
        return fName;
    }

    public String gethEdu() {
        return hEdu;
    }

    public String getiName() {
        return iName;
    }

    public String getlName() {
        return lName;
    }

    public String getrStatus() {
        return rStatus;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void sethEdu(String hEdu) {
        this.hEdu = hEdu;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setrStatus(String rStatus) {
        this.rStatus = rStatus;
    }
}
