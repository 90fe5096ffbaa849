/*
 * Subclassing TypeToken records BaseResponseNew<RepaymentMainData> with its type argument for Gson
 * parsing.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.reflect.TypeToken

class RepaymentTypeToken4 : TypeToken<BaseResponseNew<RepaymentMainData>>()
