/*
 * Holds the generic type BaseResponseNew<GetOrderDetailsBody> as a Gson type token, keeping its
 * type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetOrderDetailsBody
import com.google.gson.reflect.TypeToken

class OrderDetailsTypeToken2 : TypeToken<BaseResponseNew<GetOrderDetailsBody>>()
