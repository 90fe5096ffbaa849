/*
 * Describes one card-based funding account: its id, issuer, network, type, name on card and last
 * digits. All are strings with paired getters and setters.
 */
package com.obdetra.android.bean.responsemodels;

public class CCFundAccountModel {

    private String fund_acc_id;
    private String issuer;
    /**
     * The digits are kept as a String, so leading zeros survive.
     */
    private String last_digits;
    private String name_on_card;
    private String network;
    private String type;


    public String getFund_acc_id() {
        return fund_acc_id;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getLast_digits() {
        return last_digits;
    }

    public String getName_on_card() {
        return name_on_card;
    }

    public String getNetwork() {
        return network;
    }

    public String getType() {
        return type;
    }

    public void setFund_acc_id(String fund_acc_id) {
        this.fund_acc_id = fund_acc_id;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setLast_digits(String last_digits) {
        this.last_digits = last_digits;
    }

    public void setName_on_card(String name_on_card) {
        this.name_on_card = name_on_card;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setType(String type) {
        this.type = type;
    }
}
