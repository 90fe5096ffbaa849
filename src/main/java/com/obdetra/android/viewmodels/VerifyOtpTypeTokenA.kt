/*
 * Gson type token that captures BaseResponseNew<VerifyOtpForAlreadyLoginResponse>, so its generic
 * argument survives type erasure at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import com.google.gson.reflect.TypeToken

class VerifyOtpTypeTokenA: TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>()
