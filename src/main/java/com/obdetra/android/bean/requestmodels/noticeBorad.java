package com.obdetra.android.bean.requestmodels;

/**
 * The dashboard notice: whether to show it, its amount and the page it opens.
 */
public class noticeBorad implements java.io.Serializable {
    private boolean needToShow;
    private Integer amount;
    private String noticeUrl;

    public boolean isNeedToShow() {
        return needToShow;
    }

    public void setNeedToShow(boolean needToShow) {
        this.needToShow = needToShow;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
