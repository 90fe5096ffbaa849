/*
 * Gson TypeToken that keeps the generic BaseResponseNew<PennyDropResponse> type available for
 * deserialization at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PennyDropResponse
import com.google.gson.reflect.TypeToken

class PennyDropTypeToken2 : TypeToken<BaseResponseNew<PennyDropResponse>>()
