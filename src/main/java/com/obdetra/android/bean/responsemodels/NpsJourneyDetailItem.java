/*
 * One journey entry of the configuration, read by Gson: option limits as strings, a journey type,
 * and an integer rating range. It is Serializable so it can travel inside NpsConfigurationDetail.
 * Its fields are package-private, so classes in this package can read and write them directly
 * without the accessors.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NpsJourneyDetailItem implements Serializable {

    /**
     * The option limits are strings, so a value such as "3" must be parsed before it is compared
     * with a count.
     */
    @SerializedName("maxOptionsLimit")
    String maxOptionsLimit;
    @SerializedName("minOptionsLimit")
    String minOptionsLimit;
    /**
     * isChecked has no SerializedName key and no accessor in this class. It is kept beside the keyed fields.
     */
    boolean isChecked;
    @SerializedName("npsJourneyType")
    String npsJourneyType;
    /**
     * The rating bounds are primitive ints, so a key missing from the JSON leaves 0 rather than
     * null; a range starting at 0 looks the same as an absent ratingRangeFrom.
     */
    @SerializedName("ratingRangeFrom")
    int ratingRangeFrom;
    @SerializedName("ratingRangeTo")
    int ratingRangeTo;

    public String getMaxOptionsLimit() {
        return maxOptionsLimit;
    }

    public String getMinOptionsLimit() {
        return minOptionsLimit;
    }

    public String getNpsJourneyType() {
        return npsJourneyType;
    }

    public int getRatingRangeFrom() {
        return ratingRangeFrom;
    }

    public int getRatingRangeTo() {
        return ratingRangeTo;
    }

    public void setMaxOptionsLimit(String maxOptionsLimit) {
        this.maxOptionsLimit = maxOptionsLimit;
    }

    public void setMinOptionsLimit(String minOptionsLimit) {
        this.minOptionsLimit = minOptionsLimit;
    }

    public void setNpsJourneyType(String npsJourneyType) {
        this.npsJourneyType = npsJourneyType;
    }

    public void setRatingRangeFrom(int ratingRangeFrom) {
        this.ratingRangeFrom = ratingRangeFrom;
    }

    public void setRatingRangeTo(int ratingRangeTo) {
        this.ratingRangeTo = ratingRangeTo;
    }
}
