package com.obdetra.android.bean.requestmodels;

import g.b.c.D.b_2;

import java.io.Serializable;

/**
 * Each field carries a b_2 annotation whose string differs from the Java name, for example
 * nwOprName with "networkOperatorName". Renaming a field leaves that string unchanged.
 */
public class DeviceInfoModel extends ErrorAndEventCaptureModel implements Serializable {

    @b_2("networkOperatorName") private String nwOprName;
    @b_2("operatorCode")private String operatorCode;
    /**
     * Primitive boolean, so roaming is false unless set. noOfProcessor is a String rather than a
     * number.
     */
    @b_2("roamingStatus")private boolean roaming;
    @b_2("noOfProcessor")private String noOfProcessor;
    @b_2("advertisingId")private String advertisingId;
    @b_2("eventValue")private String eventValue;
    @b_2("networkConType")private String networkConType;

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setNetworkConType(String networkConType) {
        this.networkConType = networkConType;
    }

    public void setNoOfProcessor(String noOfProcessor) {
        this.noOfProcessor = noOfProcessor;
    }

    public void setNwOprName(String nwOprName) {
        this.nwOprName = nwOprName;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setRoaming(boolean roaming) {
        this.roaming = roaming;
    }
}
