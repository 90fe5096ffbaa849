/*
 * Carries one NPS survey submission with the same keys and types as the config request: date,
 * customer, journey, module, app id, source, button, action, rating, feedback and selected
 * options. Gson uses each @SerializedName as the JSON key. It differs in accepting the customer id
 * as text as well as a long, and the text form is converted and then routed through the long
 * setter, so both paths end in the same field.
 */
package com.obdetra.android.bean.requestmodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NPSSurveyReqModel implements Serializable {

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

    /** The id as the preferences keep it (text); an empty one counts as 0. */
    public void setCustomerId(String customerId) {
        // "42" becomes 42L, and null or "" becomes 0L. Any other text that is not a plain decimal
        // number, such as " 42" or "12a", makes Long.parseLong throw NumberFormatException. A
        // literal null argument selects this overload, since a primitive long cannot take null.
        setCustomerId(customerId == null || customerId.isEmpty() ? 0L : Long.parseLong(customerId));
    }

    /**
     * The only place customerId is assigned; the String overload delegates here.
     */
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
     * Stores the reference, so later edits to the same array change what this model carries.
     */
    public void setSurveyOptionsList(String[] surveyOptionsList) {
        this.surveyOptionsList = surveyOptionsList;
    }

    public void setSurveyRating(int surveyRating) {
        this.surveyRating = surveyRating;
    }


}
