/*
 * TypeToken subclass keeping the full BaseResponseNew<RepaymentOrderResponse> type available to
 * Gson at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentOrderResponse
import com.google.gson.reflect.TypeToken

class RepaymentOrderTypeToken3 : TypeToken<BaseResponseNew<RepaymentOrderResponse>>()
