/*
 * Holds one NPS request's values: the date, customer, journey and module, app id, source, clicked
 * button, action name, rating, free-text feedback and chosen survey options. Every field has a
 * plain getter and setter, with no validation. Gson writes each field under the JSON key in its
 * @SerializedName, which matches the field name, so renaming a field keeps the JSON key the same.
 * With no declared serialVersionUID, Java serialization derives one from the class shape, so
 * adding or removing a field changes it.
 */
package com.obdetra.android.bean.requestmodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NPSConfigReqModel implements Serializable {

    @SerializedName("requestDate")
    private String requestDate;
    @SerializedName("customerId")
    private long customerId;
    @SerializedName("npsJourneyType")
    private String npsJourneyType;
    @SerializedName("npsModuleName")
    private String npsModuleName;
    @SerializedName("appId")
    private int appId;
    @SerializedName("source")
    private String source;
    @SerializedName("buttonClick")
    private String buttonClick;
    @SerializedName("npsActionName")
    private String npsActionName;
    @SerializedName("surveyRating")
    private int surveyRating;
    @SerializedName("feedBack")
    private String feedBack;
    @SerializedName("surveyOptionsList")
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

    /**
     * Returns the stored array, not a copy, so writes into the result change this model's
     * contents.
     */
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

    /**
     * Keeps the caller's array reference and accepts null.
     */
    public void setSurveyOptionsList(String[] surveyOptionsList) {
        this.surveyOptionsList = surveyOptionsList;
    }

    public void setSurveyRating(int surveyRating) {
        this.surveyRating = surveyRating;
    }
}
