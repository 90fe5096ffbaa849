/*
 * Subclassing TypeToken keeps the PaymentServiceBody type argument, which erasure would drop,
 * available for Gson deserialization.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PaymentServiceBody
import com.google.gson.reflect.TypeToken

internal class ResponseTypeTokenB: TypeToken<BaseResponseNew<PaymentServiceBody>>()
