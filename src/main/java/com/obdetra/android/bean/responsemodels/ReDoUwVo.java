package com.obdetra.android.bean.responsemodels;

/**
 * Whether the underwriting must be done again, with the message for it.
 */
public class ReDoUwVo implements java.io.Serializable {
    private boolean reDoUw;
    private String message;

    public boolean isReDoUw() {
        return reDoUw;
    }

    public void setReDoUw(boolean reDoUw) {
        this.reDoUw = reDoUw;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
