/*
 * Gson TypeToken subclass that keeps the generic type BaseResponseNew<VerifyTxnResponse> available
 * at runtime for deserializing that response.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnResponseTypeTokenC : TypeToken<BaseResponseNew<VerifyTxnResponse>>()
