/*
 * Holds the generic type BaseResponseNew<RepaymentMainData> as a Gson type token, keeping its type
 * argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.reflect.TypeToken

class RepaymentTypeToken2 : TypeToken<BaseResponseNew<RepaymentMainData>>()
