/*
 * Holds device and network details plus an event value, on top of the fields of
 * ErrorAndEventCaptureModel; each is written through a setter, and there are no getters.
 */
package com.obdetra.android.bean.requestmodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each field carries a SerializedName annotation whose string differs from the Java name, for example
 * nwOprName with "networkOperatorName". Renaming a field leaves that string unchanged.
 */
public class DeviceInfoModel extends ErrorAndEventCaptureModel implements Serializable {

    @SerializedName("networkOperatorName") private String nwOprName;
    /**
     * For operatorCode, noOfProcessor, advertisingId, eventValue and networkConType, the
     * annotation string equals the field name, and it keeps that key fixed if the field is
     * renamed.
     */
    @SerializedName("operatorCode")private String operatorCode;
    /**
     * Gson writes roaming under the key roamingStatus; it is false when setRoaming is never
     * called.
     */
    @SerializedName("roamingStatus")private boolean roaming;
    @SerializedName("noOfProcessor")private String noOfProcessor;
    @SerializedName("advertisingId")private String advertisingId;
    @SerializedName("eventValue")private String eventValue;
    @SerializedName("networkConType")private String networkConType;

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
