/*
 * Common fields for the request models that extend it, such as BasicDetailsReqModel,
 * CheckoutRequest and CommonReqModel; customerId is filled from FeatureFlags as each object is
 * created.
 */
package com.obdetra.android.bean.requestmodels;

import com.obdetra.android.helper.FeatureFlags;

public class BaseRequest {

    /**
     * Read once per instance, during construction, from key_customer_id; a request built before
     * that preference changes keeps the old value.
     */
    protected Long customerId = FeatureFlags.getInstance().getLong("key_customer_id");
    protected String mbAdvId;
    /**
     * Protected and not final, so subclasses can replace the "11" and "2.8.2" defaults.
     */
    protected String appId = "11";
    protected String appInstId;
    protected boolean isEditProfile;
    protected String transactionId;
    protected String tmsp;
    protected String appVersion = "2.8.2";
    /**
     * tpId and thirdPartyId are separate fields, each with its own setter and no getter.
     */
    private int tpId;
    private int thirdPartyId;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setAppInstId(String appInstId) {
        this.appInstId = appInstId;
    }

    public void setEditProfile(boolean editProfile) {
        isEditProfile = editProfile;
    }

    public void setMbAdvId(String mbAdvId) {
        this.mbAdvId = mbAdvId;
    }

    public void setThirdPartyId(int thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setTmsp(String tmsp) {
        this.tmsp = tmsp;
    }

    public void setTpId(int tpId) {
        this.tpId = tpId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
