/*
 * Keeps the VerifyTxnResponse type argument of BaseResponseNew available to Gson at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnTypeTokenB : TypeToken<BaseResponseNew<VerifyTxnResponse>>()
