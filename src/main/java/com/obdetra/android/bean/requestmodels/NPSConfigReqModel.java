package com.obdetra.android.bean.requestmodels;

import g.b.c.D.b_2;

import java.io.Serializable;

/**
 * NPS configuration request. Its fields and annotation values match NPSSurveyReqModel exactly, but
 * the two classes share no code, so editing one leaves the other unchanged.
 */
public class NPSConfigReqModel implements Serializable {

    /**
     * The date is a plain String, so no date format is enforced here.
     */
    @b_2("requestDate")
    private String requestDate;
    /**
     * This is a primitive long, so it can never be null and reads as 0 when unset.
     */
    @b_2("customerId")
    private long customerId;
    @b_2("npsJourneyType")
    private String npsJourneyType;
    @b_2("npsModuleName")
    private String npsModuleName;
    /**
     * appId is a primitive int and defaults to 0 when never set.
     */
    @b_2("appId")
    private int appId;
    @b_2("source")
    private String source;
    @b_2("buttonClick")
    private String buttonClick;
    @b_2("npsActionName")
    private String npsActionName;
    /**
     * Rating is an int with no range check, and any value passed in is stored as is.
     */
    @b_2("surveyRating")
    private int surveyRating;
    @b_2("feedBack")
    private String feedBack;
    /**
     * The array is stored and returned by reference, so changing it after setSurveyOptionsList
     * also changes this request.
     */
    @b_2("surveyOptionsList")
    private String[] surveyOptionsList;

    public int getAppId() {
        return appId;
    }

    public String getButtonClick() {
        return buttonClick;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public String getNpsActionName() {
        return npsActionName;
    }

    public String getNpsJourneyType() {
        return npsJourneyType;
    }

    public String getNpsModuleName() {
        return npsModuleName;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getSource() {
        return source;
    }

    public String[] getSurveyOptionsList() {
        return surveyOptionsList;
    }

    public int getSurveyRating() {
        return surveyRating;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setButtonClick(String buttonClick) {
        this.buttonClick = buttonClick;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setNpsActionName(String npsActionName) {
        this.npsActionName = npsActionName;
    }

    public void setNpsJourneyType(String npsJourneyType) {
        this.npsJourneyType = npsJourneyType;
    }

    public void setNpsModuleName(String npsModuleName) {
        this.npsModuleName = npsModuleName;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSurveyOptionsList(String[] surveyOptionsList) {
        this.surveyOptionsList = surveyOptionsList;
    }

    public void setSurveyRating(int surveyRating) {
        this.surveyRating = surveyRating;
    }
}
