/*
 * Holds the four texts of one popup (title, subtitle, body content and button label) as
 * independent strings that are returned exactly as set and are null until set.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * The texts of the popup that asks to redo the underwriting.
 */
public class ReDoPopUp implements java.io.Serializable {
    private String title;
    private String subTitle;
    private String content;
    /**
     * Label text only; no action or callback for the button is held here.
     */
    private String buttonText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
