/*
 * Subclassing TypeToken captures BaseResponseNew<InternalOcrAutopaymentResponse> past type erasure
 * so Gson can parse that response.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrAutopaymentResponse
import com.google.gson.reflect.TypeToken

class OcrAutopaymentTokenB : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>()
