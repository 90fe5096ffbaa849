/*
 * Exposes BaseResponseNew<ViewEditProfileResponse> to Gson through a TypeToken subclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ViewEditProfileResponse
import com.google.gson.reflect.TypeToken

/**
 * The anonymous-style subclass captures the type argument that erasure would otherwise drop.
 */
class EditProfileResponseType4 : TypeToken<BaseResponseNew<ViewEditProfileResponse>?>() {

}
