/*
 * Gives Gson the full generic response type needed to parse coin transaction group JSON.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.CoinTransactionGroup
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * The anonymous subclass keeps both type arguments at runtime, which erasure would otherwise drop.
 */
class CoinTransactionGroupResponseAltType: TypeToken<BaseResponseNew<CoinTransactionGroup>>()
