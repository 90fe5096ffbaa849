/*
 * Mutable holder for one suggestion title with checked and enabled states. The only constructor
 * sets all three, and setters change them afterwards.
 */
package com.obdetra.android.bean.responsemodels;

public class NpsSuggestionModel {

    private String title;
    private boolean checked;
    private boolean enable;

    /**
     * There is no no-argument constructor, so every instance must be given all three values up
     * front.
     */
    public NpsSuggestionModel(String title, boolean checked, boolean enable) {
        this.title = title;
        this.checked = checked;
        this.enable = enable;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
