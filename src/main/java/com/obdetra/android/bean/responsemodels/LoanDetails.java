/*
 * Title and value pair with public fields; the only constructor always overwrites the empty Title
 * default.
 */
package com.obdetra.android.bean.responsemodels;

public class LoanDetails {

    public String Title = "";
    public String Value;

    public LoanDetails(String Title, String Value) {
        this.Title = Title;
        this.Value = Value;
    }

}
