/*
 * Holds mandate details entirely as strings, including the amount, its wording and the date, so no
 * number or date parsing happens here and amount and amount_in_words are not checked against each
 * other. Field names use underscores, and each accessor keeps that form, such as getBank_ifsc.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * The NACH mandate details shown in the mandate dialog.
 */
public class viewDetails implements java.io.Serializable {
    private String name;
    private String date;
    /**
     * Text, so the value keeps whatever format it was set with; callers doing arithmetic must
     * parse it first.
     */
    private String amount;
    private String amount_in_words;
    private String bank_name;
    /**
     * A String, so account numbers keep any leading zeros.
     */
    private String bank_account_no;
    private String bank_ifsc;
    private String es_ref_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_in_words() {
        return amount_in_words;
    }

    public void setAmount_in_words(String amount_in_words) {
        this.amount_in_words = amount_in_words;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account_no() {
        return bank_account_no;
    }

    public void setBank_account_no(String bank_account_no) {
        this.bank_account_no = bank_account_no;
    }

    public String getBank_ifsc() {
        return bank_ifsc;
    }

    public void setBank_ifsc(String bank_ifsc) {
        this.bank_ifsc = bank_ifsc;
    }

    public String getEs_ref_id() {
        return es_ref_id;
    }

    public void setEs_ref_id(String es_ref_id) {
        this.es_ref_id = es_ref_id;
    }
}
