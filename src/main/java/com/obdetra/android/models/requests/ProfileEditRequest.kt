package com.obdetra.android.models.requests

import ga.c_2

/**
 * This type and the type inside ProfileEditDataModel are separate fields.
 */
data class ProfileEditRequest(
    @c_2("profileDataModel") val profileDataModel: ProfileEditDataModel? = null,
    @c_2("type") var type: String? = null,
    @c_2("profileOtpReqModel") var profileOtpReqModel: ProfileOtpReqModel? = null
) :
    BaseDataRequest()
