/*
 * Holds the operator codes and cell ids of one cell reading as plain fields with getters and
 * setters, and supports Java serialization.
 */
package com.obdetra.android.bean.requestmodels;

import java.io.Serializable;

public class CellInfoModel implements Serializable {

    /**
     * Fixed at 1L and also returned by the static getSerialVersionUID; changing it makes objects
     * serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The four operator and network codes are kept as text, so any leading zero survives, while
     * lac, cell_location and cell_id are ints that read 0 when never set.
     */
    private String mnc_operator;
    private String mnc_network;
    private String mcc_operator;
    private String mcc_network;
    private int lac;
    private int cell_location;
    private int cell_id;

    public int getCell_id() {
        return cell_id;
    }

    public int getCell_location() {
        return cell_location;
    }

    public int getLac() {
        return lac;
    }

    public String getMcc_network() {
        return mcc_network;
    }

    public String getMcc_operator() {
        return mcc_operator;
    }

    public String getMnc_network() {
        return mnc_network;
    }

    public String getMnc_operator() {
        return mnc_operator;
    }

    public void setCell_id(int cell_id) {
        this.cell_id = cell_id;
    }

    public void setCell_location(int cell_location) {
        this.cell_location = cell_location;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setMcc_network(String mcc_network) {
        this.mcc_network = mcc_network;
    }

    public void setMcc_operator(String mcc_operator) {
        this.mcc_operator = mcc_operator;
    }

    public void setMnc_network(String mnc_network) {
        this.mnc_network = mnc_network;
    }

    public void setMnc_operator(String mnc_operator) {
        this.mnc_operator = mnc_operator;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
