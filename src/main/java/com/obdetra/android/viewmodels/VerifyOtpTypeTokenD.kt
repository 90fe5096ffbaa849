/*
 * Gson type token for BaseResponseNew<VerifyOtpForAlreadyLoginResponse>, which keeps the
 * VerifyOtpForAlreadyLoginResponse body type available at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import com.google.gson.reflect.TypeToken

class  VerifyOtpTypeTokenD: TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>()
