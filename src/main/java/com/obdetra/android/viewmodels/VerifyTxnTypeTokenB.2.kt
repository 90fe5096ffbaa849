/*
 * A Gson TypeToken subclass that captures the same nullable BaseResponseNew<VerifyTxnResponse?>
 * type as VerifyTxnTypeTokenA.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnTypeTokenB : TypeToken<BaseResponseNew<VerifyTxnResponse?>?>(){}
