package com.obdetra.android.models.requests

import ga.c_2

/**
 * Both fields are nullable but have no default, so each must be passed.
 */
data class ViewProfileRequest(
        @c_2("profileDataModel")
        val profileDataModel: ProfileDataModel?,
        @c_2("profileOtpReqModel")
        val profileOtpReqModel: ProfileOtpReqModel?
)  : BaseDataRequest()
