/*
 * Gson type token for BaseResponseNew<GetOrderDetailsBody>, keeping the type argument that erasure
 * would drop.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetOrderDetailsBody
import com.google.gson.reflect.TypeToken

class OrderDetailsTypeToken3 : TypeToken<BaseResponseNew<GetOrderDetailsBody>>()
