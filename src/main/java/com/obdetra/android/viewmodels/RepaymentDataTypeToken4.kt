/*
 * Gives Gson the parameterized BaseResponseNew<RepaymentMainData> type, which plain class literals
 * would lose to erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentMainData
import com.google.gson.reflect.TypeToken

class RepaymentDataTypeToken4 : TypeToken<BaseResponseNew<RepaymentMainData>>()
