/*
 * Read-only holder of bank account details, an amount, a status and a type. Only getters are
 * declared, so the fields are filled reflectively or stay null.
 */
package com.obdetra.android.bean.responsemodels;

public class NachStatusResModel {

    private String bankAccountNo;

    private String bankIfscCode;

    private String bankName;

    /**
     * A boxed Double, so it may be null.
     */
    private Double nachAmount;

    private String nachStatus;

    private String type;

    public String getBankAccountNo()
    {
        return this.bankAccountNo;
    }

    public String getBankIfscCode()
    {
        return this.bankIfscCode;
    }

    public String getBankName()
    {
        return this.bankName;
    }

    public Double getNachAmount()
    {
        return this.nachAmount;
    }

    public String getNachStatus()
    {
        return this.nachStatus;
    }

    public String getType()
    {
        return this.type;
    }
}
