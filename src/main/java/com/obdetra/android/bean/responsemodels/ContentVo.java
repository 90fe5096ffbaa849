/*
 * Describes one content tile: position, type, title, subtitle, action message, image and info
 * URLs, tile type, and several Boolean switches. It can only be built through the seven-argument
 * constructor. The remaining fields are filled afterwards by setters.
 */
package com.obdetra.android.bean.responsemodels;

public class ContentVo {

    private String actionMessage;
    private String imageUrl;
    private String infoUrl;
    private String subTitle;
    private String title;
    private String tilesType;
    /**
     * These Boolean fields are boxed and may be null. Their getters drop the "is" prefix
     * (getContactSyncReq, getProcessFlag, getWebView), so the field and getter names do not match.
     */
    private Boolean isContactSyncReq;
    private Boolean isProcessFlag;
    private Boolean isWebView;
    private Integer position;
    private Integer type;
    private Boolean isShowActionMessage;
    private Boolean isShowDescription;

    /**
     * Sets only type, position, texts and the two show flags. The image and info URLs, tile type,
     * contact-sync, process and web-view switches stay null until their setters run. With no
     * no-argument constructor, code that instantiates this class by a no-arg call cannot create
     * it.
     */
    public ContentVo(Integer type, Integer position, String title, String subTitle, String actionMessage, Boolean isShowActionMessage, Boolean isShowDescription) {
        this.type = type;
        this.position = position;
        this.title = title;
        this.subTitle = subTitle;
        this.actionMessage = actionMessage;
        this.isShowActionMessage = isShowActionMessage;
        this.isShowDescription = isShowDescription;
    }

    public String getActionMessage() {
        return actionMessage;
    }

    /**
     * Returns the boxed value as is, so a caller that tests it as a plain boolean must handle null
     * first.
     */
    public Boolean getContactSyncReq() {
        return isContactSyncReq;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    /**
     * Unlike the other Boolean getters, these two keep the "Is" in their names.
     */
    public Boolean getIsShowActionMessage() {
        return isShowActionMessage;
    }

    public Boolean getIsShowDescription() {
        return isShowDescription;
    }

    public Integer getPosition() {
        return position;
    }

    public Boolean getProcessFlag() {
        return isProcessFlag;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTilesType() {
        return tilesType;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getWebView() {
        return isWebView;
    }

    public void setActionMessage(String actionMessage) {
        this.actionMessage = actionMessage;
    }

    /**
     * This and the other two setters of "is" fields assign without "this." because the parameter
     * name differs from the field.
     */
    public void setContactSyncReq(Boolean contactSyncReq) {
        isContactSyncReq = contactSyncReq;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setIsShowActionMessage(Boolean isShowActionMessage) {
        this.isShowActionMessage = isShowActionMessage;
    }

    public void setIsShowDescription(Boolean isShowDescription) {
        this.isShowDescription = isShowDescription;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setProcessFlag(Boolean processFlag) {
        isProcessFlag = processFlag;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTilesType(String tilesType) {
        this.tilesType = tilesType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWebView(Boolean webView) {
        isWebView = webView;
    }
}
