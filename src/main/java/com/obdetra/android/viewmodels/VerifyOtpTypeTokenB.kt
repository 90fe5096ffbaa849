/*
 * Gson type token for BaseResponseNew<VerifyOtpForAlreadyLoginResponse>; subclassing keeps the
 * full parameterized type readable through reflection.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import com.google.gson.reflect.TypeToken

class  VerifyOtpTypeTokenB: TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>()
