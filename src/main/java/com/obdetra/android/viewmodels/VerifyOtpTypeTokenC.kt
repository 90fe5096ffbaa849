/*
 * Gson type token that holds the complete BaseResponseNew<VerifyOtpForAlreadyLoginResponse> type,
 * so deserialization knows the body class.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyOtpForAlreadyLoginResponse
import com.google.gson.reflect.TypeToken

class VerifyOtpTypeTokenC: TypeToken<BaseResponseNew<VerifyOtpForAlreadyLoginResponse>>()
