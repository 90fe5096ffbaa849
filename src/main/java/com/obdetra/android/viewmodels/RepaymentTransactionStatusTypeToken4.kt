package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentTransactionStatusResponse
import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the parameterized BaseResponseNew<RepaymentTransactionStatusResponse> type, which
 * plain class literals would lose to erasure.
 */
class RepaymentTransactionStatusTypeToken4 :
    TypeToken<BaseResponseNew<RepaymentTransactionStatusResponse>>()
