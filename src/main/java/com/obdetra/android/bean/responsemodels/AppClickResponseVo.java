/*
 * Carries update and logout directives: two flags, a version string, an update description and an
 * int schedule time. With no setters, unset fields read as null, false or 0.
 */
package com.obdetra.android.bean.responsemodels;

public class AppClickResponseVo {

    private String updateVer;
    private String updateAppDesc;
    private boolean updateFlag;
    private boolean logoutFlag;
    private int scheduleTime;


    public int getScheduleTime() {
        return scheduleTime;
    }

    public String getUpdateAppDesc() {
        return updateAppDesc;
    }

    public String getUpdateVer() {
        return updateVer;
    }

    public boolean isLogoutFlag() {
        return logoutFlag;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }
}
