/*
 * Gson type token for BaseResponseNew<PaidDownpaymentResponse>; the subclass preserves the type
 * argument for deserialising.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import com.google.gson.reflect.TypeToken

class JsonElementTokenB : TypeToken<BaseResponseNew<PaidDownpaymentResponse>>()
