/*
 * A Gson TypeToken subclass with no body that captures the same
 * BaseResponseNew<VerifyTxnResponse?> type as the others.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnTypeTokenD : TypeToken<BaseResponseNew<VerifyTxnResponse?>?>()
