package com.obdetra.android.bean.responsemodels;

import com.obdetra.android.utility.ErrorLogger;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Model class for storing the data obtained from the server for transaction list
 */

public class TransactionList {
    private final String TAG  = TransactionList.class.getSimpleName();
    @SerializedName("message")
    private String message;

    @SerializedName("transactionAmount")
    private String transactionAmount;

    @SerializedName("transactionDate")
    private String transactionDate;

    @SerializedName("transactionType")
    private String transactionType;

    /**
     * The Data format stored @server is yyyy-MM-dd
     * to parse that we have to use the Simple Data format object
     * And to change specific format we have to create another object of same class
     * And use it to change the format as required which is
     * dd MMM 'yy
     */
    public String changeDataFormat() {
        // Parsing expects yyyy-MM-dd text from the server.
        String serverDateFormat = "yyyy-MM-dd";
        // The doubled quote yields a literal apostrophe, so the output has a two-digit day, a
        // short month name, an apostrophe and a two-digit year.
        String requiredForate = "dd MMM ''yy";
        // Locale.ENGLISH keeps month names in English whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat(serverDateFormat, Locale.ENGLISH);
        SimpleDateFormat requiredFormate1 = new SimpleDateFormat(requiredForate,
                Locale.ENGLISH);
        // Stays null when parsing fails, so callers must handle a null result.
        String date = null;
        // Only ParseException is caught here.
        try {
            date = requiredFormate1.format(format.parse(transactionDate));

        } catch (ParseException e) {
            ErrorLogger.logError(e,TAG);
            e.printStackTrace();
        }
        return date;
    }

    public String changeTransactionType(){
        // Only "1", in any letter case, maps to Cr; every other value maps to Dr, and a null type
        // throws NullPointerException.
        return transactionType.equalsIgnoreCase("1") ? "Cr" : "Dr";
    }
    public String getMessage() {
        return message;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
