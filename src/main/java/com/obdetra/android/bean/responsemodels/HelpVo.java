/*
 * Carries several text fields and two on/off flags, with one getter and one setter per field that
 * pass values through unchanged.
 */
package com.obdetra.android.bean.responsemodels;

public class HelpVo {
    private String callMessage;
    private String callUs;
    private String chatMessage;
    private String dropBy;
    private String emailCare;
    /**
     * Both flags are Boolean wrappers with no default, so they read null until set, and unboxing
     * an unset flag in a condition throws NullPointerException.
     */
    private Boolean isCallOn;
    private Boolean isChatOn;
    private String messageUs;

    public String getCallMessage() {
        return callMessage;
    }

    /**
     * The accessor for isCallOn uses the get prefix while the one for isChatOn uses is; setCallOn
     * and setChatOn write the matching fields.
     */
    public Boolean getCallOn() {
        return isCallOn;
    }

    public String getCallUs() {
        return callUs;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public String getDropBy() {
        return dropBy;
    }

    public String getEmailCare() {
        return emailCare;
    }

    public String getMessageUs() {
        return messageUs;
    }

    public Boolean isChatOn() {
        return isChatOn;
    }

    public void setCallMessage(String callMessage) {
        this.callMessage = callMessage;
    }

    public void setCallOn(Boolean callOn) {
        isCallOn = callOn;
    }

    public void setCallUs(String callUs) {
        this.callUs = callUs;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public void setChatOn(Boolean chatOn) {
        isChatOn = chatOn;
    }

    public void setDropBy(String dropBy) {
        this.dropBy = dropBy;
    }

    public void setEmailCare(String emailCare) {
        this.emailCare = emailCare;
    }

    public void setMessageUs(String messageUs) {
        this.messageUs = messageUs;
    }
}
