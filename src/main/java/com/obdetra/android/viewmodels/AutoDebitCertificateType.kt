/*
 * Keeps BaseResponseNew<PaymentServiceBody> as a runtime generic type so Gson can deserialize it
 * despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PaymentServiceBody
import com.google.gson.reflect.TypeToken

internal class AutoDebitCertificateType: TypeToken<BaseResponseNew<PaymentServiceBody>>()
