package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentTransactionStatusResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclasses TypeToken so Gson can read BaseResponseNew<RepaymentTransactionStatusResponse> with
 * its generic argument kept at runtime.
 */
class RepaymentTransactionStatusTypeToken1 :
    TypeToken<BaseResponseNew<RepaymentTransactionStatusResponse>>()
