/*
 * Read-only overdue flag and message; with no setters only reflection can fill them.
 */
package com.obdetra.android.bean.responsemodels;

public class DuesList {
    private boolean isOverdue;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isOverdue() {
        return isOverdue;
    }
}
