/*
 * Holds a status result with a header, sub-header, message, an int status and a Double amount.
 * Unset, status reads 0 and amount reads null.
 */
package com.obdetra.android.bean.responsemodels;

public class CcplParams {

    private Double amount;
    private String header;
    private String message;
    private int status;
    private String subHeader;

    public Double getAmount() {
        return amount;
    }

    public String getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getSubHeader() {
        return subHeader;
    }
}
