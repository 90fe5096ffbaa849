/*
 * Gson type token for BaseResponseNew<RepaymentOrderResponse>; subclassing keeps the generic
 * argument at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentOrderResponse
import com.google.gson.reflect.TypeToken

class RepaymentOrderTokenC : TypeToken<BaseResponseNew<RepaymentOrderResponse>>()
