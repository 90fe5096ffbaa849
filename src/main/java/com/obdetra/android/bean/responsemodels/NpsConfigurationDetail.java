/*
 * Gson-mapped configuration made of an action name, a module name, a list of NpsJourneyDetailItem
 * entries and an array of survey option strings, each bound to a JSON key by SerializedName. It
 * implements Serializable, and so do its list items, so the whole object can go through Java
 * serialization. The getters return the stored list and array themselves, so changes made through
 * them alter this object.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NpsConfigurationDetail implements Serializable {

    @SerializedName("npsActionName")
    private String npsActionName;

    /**
     * The field name npsJourneyDetailLists differs from its SerializedName key npsJourneyDetailList. Keep the
     * key unchanged if the field is renamed.
     */
    @SerializedName("npsJourneyDetailList")
    private ArrayList<NpsJourneyDetailItem> npsJourneyDetailLists;

    @SerializedName("npsModuleName")
    private String npsModuleName;

    /**
     * Kept as a raw array; when the key is absent from the JSON, Gson leaves it null.
     */
    @SerializedName("surveyOptionsList")
    private String[] surveyOptionsList;

    public String getNpsActionName() {
        return npsActionName;
    }

    public ArrayList<NpsJourneyDetailItem> getNpsJourneyDetailLists() {
        return npsJourneyDetailLists;
    }

    public String getNpsModuleName() {
        return npsModuleName;
    }

    public String[] getSurveyOptionsList() {
        return surveyOptionsList;
    }

    public void setNpsActionName(String npsActionName) {
        this.npsActionName = npsActionName;
    }

    public void setNpsJourneyDetailLists(ArrayList<NpsJourneyDetailItem> npsJourneyDetailLists) {
        this.npsJourneyDetailLists = npsJourneyDetailLists;
    }

    public void setNpsModuleName(String npsModuleName) {
        this.npsModuleName = npsModuleName;
    }

    public void setSurveyOptionsList(String[] surveyOptionsList) {
        this.surveyOptionsList = surveyOptionsList;
    }
}
