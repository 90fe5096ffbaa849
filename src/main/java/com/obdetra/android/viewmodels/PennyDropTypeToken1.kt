/*
 * Captures BaseResponseNew<PennyDropResponse> as a full runtime type for Gson, whose generic
 * arguments are otherwise erased.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PennyDropResponse
import com.google.gson.reflect.TypeToken

class PennyDropTypeToken1 : TypeToken<BaseResponseNew<PennyDropResponse>>()
