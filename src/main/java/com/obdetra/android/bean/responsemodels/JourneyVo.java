/*
 * Holds header, footer, schedule, account and video values behind getters. setJourneyType is the
 * only setter, so no other field can be changed through this class.
 */
package com.obdetra.android.bean.responsemodels;

public class JourneyVo {
    private String accountNo;
    private Boolean enableScheduleButton;
    private String footerActionMessage;
    private String footerTitle;
    /**
     * Integer wrapper that reads null when never set, and nothing here bounds it, so callers
     * cannot assume a value from 0 to 100.
     */
    private Integer headerProgressPercentage;
    private String headerSubTitle;
    private String headerTitle;
    /**
     * A primitive boolean, so it reads false when never set, unlike the Boolean wrappers in this
     * class, which read null.
     */
    private boolean isSuspenedJourneyCase;
    private Integer journeyType;
    private String sheduledDate;
    private Boolean showFooterActionButton;
    private String videoLink;

    public String getAccountNo() {
        return accountNo;
    }

    public Boolean getEnableScheduleButton() {
        return enableScheduleButton;
    }

    public String getFooterActionMessage() {
        return footerActionMessage;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public Integer getHeaderProgressPercentage() {
        return headerProgressPercentage;
    }

    public String getHeaderSubTitle() {
        return headerSubTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public Integer getJourneyType() {
        return journeyType;
    }

    public String getSheduledDate() {
        return sheduledDate;
    }

    public Boolean getShowFooterActionButton() {
        return showFooterActionButton;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public boolean isSuspenedJourneyCase() {
        return isSuspenedJourneyCase;
    }

    public void setJourneyType(Integer journeyType) {
        this.journeyType = journeyType;
    }

}
