/*
 * Gson token capturing BaseResponseNew<VerifyTxnResponse> whole, which erasure alone would
 * otherwise lose.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnTypeTokenC : TypeToken<BaseResponseNew<VerifyTxnResponse>>()
