/*
 * Request with one salary-card flag, false until set.
 */
package com.obdetra.android.bean.requestmodels;

public class HoldReasonRequest extends BaseRequest{

    private boolean isSalaryCard;

    public boolean isSalaryCard() {
        return isSalaryCard;
    }

    public void setSalaryCard(boolean salaryCard) {
        isSalaryCard = salaryCard;
    }
}
