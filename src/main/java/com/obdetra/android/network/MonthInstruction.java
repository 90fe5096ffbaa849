package com.obdetra.android.network;

/**
 * One month of the bank statements asked for: its label (the month as the server names it) and
 * the state of its statement (1 asked for, 2 uploaded, anything else not started).
 */
public class MonthInstruction implements java.io.Serializable {

    private String month;
    private int status;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getLabel() {
        return month;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
