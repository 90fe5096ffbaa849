/*
 * Subclasses TypeToken so Gson can read BaseResponseNew<RepaymentOrderResponse> with its generic
 * argument kept at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentOrderResponse
import com.google.gson.reflect.TypeToken

class RepaymentOrderTypeToken1 : TypeToken<BaseResponseNew<RepaymentOrderResponse>>()
