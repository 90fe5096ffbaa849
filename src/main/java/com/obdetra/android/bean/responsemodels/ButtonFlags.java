/*
 * Holds four display flags, all false by default, read through is-getters. The class implements
 * Serializable, so instances can go through Java object serialization.
 */
package com.obdetra.android.bean.responsemodels;

import java.io.Serializable;

public class ButtonFlags implements Serializable {

    private boolean isShowAnyAmount;
    private boolean isShowLoanClose;
    private boolean isShowNextDue;
    private boolean isShowSalaryCard;

    public boolean isShowAnyAmount() {
        return isShowAnyAmount;
    }

    public boolean isShowLoanClose() {
        return isShowLoanClose;
    }

    public boolean isShowNextDue() {
        return isShowNextDue;
    }

    public boolean isShowSalaryCard() {
        return isShowSalaryCard;
    }
}
