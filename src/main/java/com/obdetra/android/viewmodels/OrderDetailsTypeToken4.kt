/*
 * Subclassing TypeToken records BaseResponseNew<GetOrderDetailsBody> with its type argument for
 * Gson parsing.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.GetOrderDetailsBody
import com.google.gson.reflect.TypeToken

class OrderDetailsTypeToken4 : TypeToken<BaseResponseNew<GetOrderDetailsBody>>()
