/*
 * Holds four text values from a server reply (a bank account number, a bank name, an IFSC code and
 * a loan agreement), each read and written through a plain getter and setter with no checks, so
 * any value, null included, is stored and returned as given.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * Model class for storing the data obtained from the server
 */

public class SelfieUploadResModel {
   private String bank_account_no;
   private String bank_name;
   private String ifsc_code;
   private String loan_agreement;


    public String getBank_account_no() {
        return bank_account_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getLoan_agreement() {
        return loan_agreement;
    }


    public void setBank_account_no(String bank_account_no) {
        this.bank_account_no = bank_account_no;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public void setLoan_agreement(String loan_agreement) {
        this.loan_agreement = loan_agreement;
    }


}
