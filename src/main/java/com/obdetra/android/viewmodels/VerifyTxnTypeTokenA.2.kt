/*
 * An anonymous-style Gson TypeToken subclass that keeps BaseResponseNew<VerifyTxnResponse?>
 * available at runtime for generic deserialization.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnTypeTokenA : TypeToken<BaseResponseNew<VerifyTxnResponse?>?>(){}
