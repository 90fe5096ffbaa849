/*
 * Captures BaseResponseNew<SaveProfileResponse> as a reflected Type, so Gson can build the wrapper
 * with its typed body.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SaveProfileResponse
import com.google.gson.reflect.TypeToken

class SaveProfileTypeToken3: TypeToken<BaseResponseNew<SaveProfileResponse>>()
