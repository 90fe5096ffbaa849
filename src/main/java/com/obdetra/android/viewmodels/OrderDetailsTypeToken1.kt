/*
 * Captures the full generic type BaseResponseNew<GetOrderDetailsBody> so Gson can parse it with
 * its type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetOrderDetailsBody
import com.google.gson.reflect.TypeToken

class OrderDetailsTypeToken1 : TypeToken<BaseResponseNew<GetOrderDetailsBody>>()
