/*
 * Subclasses TypeToken so Gson can read BaseResponseNew<RepaymentMainData> with its generic
 * argument kept at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.reflect.TypeToken

class RepaymentDataTypeToken1 : TypeToken<BaseResponseNew<RepaymentMainData>>()
