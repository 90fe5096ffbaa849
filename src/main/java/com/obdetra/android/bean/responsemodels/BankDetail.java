/*
 * Holds the full bank list and a separate top-bank list as BankList entries. Both are readable
 * only, and either may be null.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.ArrayList;

public class BankDetail {

    private ArrayList<BankList> bankList;
    private ArrayList<BankList> topBankList;

    public ArrayList<BankList> getBankList() {
        return bankList;
    }

    public ArrayList<BankList> getTopBankList() {
        return topBankList;
    }
}
