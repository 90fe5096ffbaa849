/*
 * Describes one error or event log entry: the kind of entry, screen, device model, app version,
 * customer, IP, source, error message, event name and API name. All ten are plain text. Gson
 * writes each field under the JSON key given in its @SerializedName, and the values arrive only
 * through the setters.
 */
package com.obdetra.android.bean.requestmodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorAndEventCaptureModel implements Serializable {
    @SerializedName("logEventType")
    private String logEventType;

    @SerializedName("screenName")
    private String screenName;

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("ipAddress")
    private String ip;

    @SerializedName("source")
    private String source;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("apiName")
    private String apiName;

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLogEventType(String logEventType) {
        this.logEventType = logEventType;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
