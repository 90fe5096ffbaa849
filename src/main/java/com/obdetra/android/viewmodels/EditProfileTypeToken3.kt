/*
 * Gives Gson the full generic type BaseResponseNew<GetEditProfileResponse>, which a plain class
 * reference loses to erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetEditProfileResponse
import com.google.gson.reflect.TypeToken

class EditProfileTypeToken3: TypeToken<BaseResponseNew<GetEditProfileResponse>>()
