/*
 * Holds customerId, utmResource, socialData, device and cell details, the sdk flag, gcmId and
 * mbAdvId, each filled through its setter, alongside a fixed appId and appVersion.
 */
package com.obdetra.android.bean.requestmodels;

public class AppClickReqModel {

    /**
     * Boxed, so it stays null until setCustomerId is called.
     */
    private Long customerId;
    /**
     * Final and set inline, so every instance carries "11" and "2.8.2"; this class does not extend
     * BaseRequest, whose matching defaults are separate fields that subclasses can overwrite.
     */
    private final String appId = "11";
    private final String appVersion = "2.8.2";
    private String utmResource;
    private FBDetailsRequestModel socialData;
    private MobileDeviceInfoModel mobileDevicedata;
    private CellInfoModel cellInformation;
    private boolean isSdkFlag;
    private String gcmId;
    private String mbAdvId;


    public CellInfoModel getCellInformation() {
        return cellInformation;
    }

    public MobileDeviceInfoModel getMobileDevicedata() {
        return mobileDevicedata;
    }

    public void setCellInformation(CellInfoModel cellInformation) {
        this.cellInformation = cellInformation;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

    public void setMbAdvId(String mbAdvId) {
        this.mbAdvId = mbAdvId;
    }

    public void setMobileDevicedata(MobileDeviceInfoModel mobileDevicedata) {
        this.mobileDevicedata = mobileDevicedata;
    }

    public void setSdkFlag(boolean sdkFlag) {
        isSdkFlag = sdkFlag;
    }

    public void setUtmResource(String utmResource) {
        this.utmResource = utmResource;
    }
}
