/*
 * Gathers what a social-login request carries: the social profile data, cell information, mobile
 * device data and a type string, each set through its own setter.
 */
package com.obdetra.android.bean.requestmodels;

public class FBLoginDetailsModel extends BaseRequest {

    private FBDetailsRequestModel socialData;

    private CellInfoModel cellInformation;
    private MobileDeviceInfoModel mobileDevicedata;

    public void setCellInformation(CellInfoModel cellInformation) {
        this.cellInformation = cellInformation;
    }

    public void setMobileDevicedata(MobileDeviceInfoModel mobileDevicedata) {
        this.mobileDevicedata = mobileDevicedata;
    }

    public void setSocialData(FBDetailsRequestModel socialData) {
        this.socialData = socialData;
    }

    /**
     * Writes the type field declared below it; Java lets a method use a field from anywhere in the
     * class.
     */
    public void setType(String type) {
        this.type = type;
    }

    private String type;
}
