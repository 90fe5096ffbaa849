/*
 * Hands Gson the complete BaseResponseNew<CoinTransactionGroup> type for deserializing coin
 * transaction group responses.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.CoinTransactionGroup
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken records the nested generic type so Gson can build it.
 */
class CoinTransactionGroupResponseType: TypeToken<BaseResponseNew<CoinTransactionGroup>>()
