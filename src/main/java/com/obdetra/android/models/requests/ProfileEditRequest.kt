/*
 * Profile edit request that extends BaseDataRequest and combines the edit data, a type string and
 * an OTP model.
 */
package com.obdetra.android.models.requests

import com.google.gson.annotations.SerializedName

data class ProfileEditRequest(
    @SerializedName("profileDataModel") val profileDataModel: ProfileEditDataModel? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("profileOtpReqModel") var profileOtpReqModel: ProfileOtpReqModel? = null
) :
    BaseDataRequest()
