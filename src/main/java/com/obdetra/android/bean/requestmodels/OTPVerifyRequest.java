/*
 * Wraps a list of OTP entries, each holding a number and a request type and extending BaseRequest.
 * The wrapper carries only the list, which is null until setOtp_data runs.
 */
package com.obdetra.android.bean.requestmodels;

import java.util.List;

public class OTPVerifyRequest
{
    private List<OTPData> otp_data;

    /**
     * Keeps the caller's list instance, so entries added to it afterwards are included.
     */
    public void setOtp_data(List<OTPData> otp_data) {
        this.otp_data = otp_data;
    }

    /**
     * Static, so entries can be created on their own and placed in the list without an outer
     * instance.
     */
    public static class OTPData extends BaseRequest
    {
        private String mdn;
        private String req_type;


        public void setMdn(String mdn) {
            this.mdn = mdn;
        }

        public void setReq_type(String req_type) {
            this.req_type = req_type;
        }
    }
}
