/*
 * Describes the response type BaseResponseNew<ViewEditProfileResponse> so Gson can parse it as
 * that exact generic type.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.ViewEditProfileResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument available at runtime despite erasure.
 */
class EditProfileResponseType1 : TypeToken<BaseResponseNew<ViewEditProfileResponse>?>() {

}
