package com.obdetra.android.bean.requestmodels;

import g.b.c.D.b_2;

import java.io.Serializable;

/**
 * Event or error log record. Unlike most request models here it does not extend BaseRequest, so it
 * carries only the fields below.
 */
public class ErrorAndEventCaptureModel implements Serializable {
    @b_2("logEventType")
    private String logEventType;

    @b_2("screenName")
    private String screenName;

    @b_2("deviceModel")
    private String deviceModel;

    @b_2("appVersion")
    private String appVersion;

    @b_2("customerId")
    private String customerId;

    /**
     * The field is named ip but its annotation value is "ipAddress". Renaming the field leaves
     * that string unchanged.
     */
    @b_2("ipAddress")
    private String ip;

    @b_2("source")
    private String source;

    /**
     * Every field is a String with no default, so an unset one stays null.
     */
    @b_2("errorMessage")
    private String errorMessage;

    @b_2("eventName")
    private String eventName;

    @b_2("apiName")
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
