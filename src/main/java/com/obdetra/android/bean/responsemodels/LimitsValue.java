/*
 * Pairs a limit kept as a string with an Integer numberOfEmi, which stays null until
 * setNumberOfEmi runs.
 */
package com.obdetra.android.bean.responsemodels;

public class LimitsValue {
    private String limit;
    private Integer numberOfEmi;

    public String getLimit() {
        return limit;
    }

    public Integer getNumberOfEmi() {
        return numberOfEmi;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setNumberOfEmi(Integer numberOfEmi) {
        this.numberOfEmi = numberOfEmi;
    }
}
