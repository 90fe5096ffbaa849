/*
 * Gson TypeToken subclass holding the full BaseResponseNew<InternalOcrAutopaymentResponse> generic
 * type at runtime for deserialization.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrAutopaymentResponse
import com.google.gson.reflect.TypeToken

class OcrAutopaymentTokenC : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>()
