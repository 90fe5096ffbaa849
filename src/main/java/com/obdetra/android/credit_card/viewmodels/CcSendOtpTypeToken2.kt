/*
 * Subclasses Gson's TypeToken to keep BaseResponseNew<CcSendOTPResponse> readable as a
 * parameterized type at runtime.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.CcSendOTPResponse
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class CcSendOtpTypeToken2 : TypeToken<BaseResponseNew<CcSendOTPResponse>>()
