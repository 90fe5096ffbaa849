/*
 * Captures the full generic type BaseResponseNew<RepaymentMainData> so Gson can parse it with its
 * type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.reflect.TypeToken

class RepaymentTypeToken1 : TypeToken<BaseResponseNew<RepaymentMainData>>()
