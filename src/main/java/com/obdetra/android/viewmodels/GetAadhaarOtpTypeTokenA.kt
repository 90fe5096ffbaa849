/*
 * Gson type token that captures BaseResponseNew<KycMainResponse>, so OTP responses deserialize
 * with their generic argument intact.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class GetAadhaarOtpTypeTokenA : TypeToken<BaseResponseNew<KycMainResponse>>()
