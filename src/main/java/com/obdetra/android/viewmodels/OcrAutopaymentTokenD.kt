/*
 * Captures BaseResponseNew<InternalOcrAutopaymentResponse> as a runtime type through TypeToken
 * subclassing, for Gson to deserialize into.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrAutopaymentResponse
import com.google.gson.reflect.TypeToken

class OcrAutopaymentTokenD : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>()
