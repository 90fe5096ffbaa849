/*
 * Read-only carrier for profile completion state: a completion flag, an integer progress value and
 * an identification URL, with no setters.
 */
package com.obdetra.android.bean.responsemodels;

public class ProfileCompletedVo {
    private String identificationUrl;
    private boolean isProfileComplete;
    private int profileProgress;

    public String getIdentificationUrl() {
        return identificationUrl;
    }

    public boolean getIsProfileComplete() {
        return isProfileComplete;
    }

    public int getProfileProgress() {
        return profileProgress;
    }

}
