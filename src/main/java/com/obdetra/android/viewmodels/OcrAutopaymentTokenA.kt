/*
 * Gson TypeToken subclass that keeps BaseResponseNew<InternalOcrAutopaymentResponse> available at
 * runtime for deserializing OCR autopayment responses.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrAutopaymentResponse
import com.google.gson.reflect.TypeToken

class OcrAutopaymentTokenA : TypeToken<BaseResponseNew<InternalOcrAutopaymentResponse>>()
