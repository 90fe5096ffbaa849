/*
 * Read-only dashboard card: int content, decision and tile type codes, title and subtitle text, a
 * show flag and a video id. With no setters, fields stay 0, false or null unless reflection fills
 * them.
 */
package com.obdetra.android.bean.responsemodels;

public class DashboardCardVo {
    private int contentType;
    private int decisionType;
    private String subTitle;
    private int tileType;
    private String title;
    private boolean isShowCard;
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getDecisionType() {
        return decisionType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTileType() {
        return tileType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowCard() {
        return isShowCard;
    }
}
