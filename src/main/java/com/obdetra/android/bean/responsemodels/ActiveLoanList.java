/*
 * Wraps a repayment schedule list and one LoanwiseData. It also has an open map that collects
 * extra name/value pairs beyond the fixed fields.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.HashMap;
import java.util.Map;

/**
 * Active Loan List
 */
public class ActiveLoanList {
    private java.util.List<ListRepaySchedule> listRepaySchedule;
    private LoanwiseData loanwiseData;
    /**
     * The map is created at construction, so getAdditionalProperties never returns null. The
     * getter hands back this live map, so a caller's changes show here.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public ActiveLoanList() {
        // The schedule starts as null, not as an empty list, so callers must null-check it before
        // iterating.
        this.listRepaySchedule = null;
    }

    public java.util.List<ListRepaySchedule> getListRepaySchedule() {
        return listRepaySchedule;
    }

    public LoanwiseData getLoanwiseData() {
        return loanwiseData;
    }

    public void setListRepaySchedule(java.util.List<ListRepaySchedule> listRepaySchedule) {
        this.listRepaySchedule = listRepaySchedule;
    }

    public void setLoanwiseData(LoanwiseData loanwiseData) {
        this.loanwiseData = loanwiseData;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Putting a name that already exists replaces its earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
