/*
 * Gson type token that captures BaseResponseNew<GetCaptchaResponse>, so captcha responses
 * deserialize with their generic argument intact.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetCaptchaResponse
import com.google.gson.reflect.TypeToken

class CaptchaTypeTokenB : TypeToken<BaseResponseNew<GetCaptchaResponse>>()
