/*
 * Carries a date string and a list of time strings, with plain getters and setters and no parsing
 * or validation.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.List;

public class CurrentDateResModel {
    private List<String> currentTime;
    private String date;

    public List<String> getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(List<String> currentTime) {
        this.currentTime = currentTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


}
