/*
 * Holds profile data and its OTP model under JSON keys fixed for Gson; either part may be null.
 */
package com.obdetra.android.models.requests

import com.google.gson.annotations.SerializedName

data class ViewProfileRequest(
        @SerializedName("profileDataModel")
        val profileDataModel: ProfileDataModel?,
        @SerializedName("profileOtpReqModel")
        val profileOtpReqModel: ProfileOtpReqModel?
)  : BaseDataRequest()
