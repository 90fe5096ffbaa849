/*
 * Request carrying only a journey type, null until set.
 */
package com.obdetra.android.bean.requestmodels;

public class JourneyRequest extends BaseRequest{

    private String journeyType;

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }
}
