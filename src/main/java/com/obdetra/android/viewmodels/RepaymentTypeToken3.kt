/*
 * Gson type token for BaseResponseNew<RepaymentMainData>, keeping the type argument that erasure
 * would drop.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.reflect.TypeToken

class RepaymentTypeToken3 : TypeToken<BaseResponseNew<RepaymentMainData>>()
