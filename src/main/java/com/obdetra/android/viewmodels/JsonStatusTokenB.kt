package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.o_2
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic BaseResponseNew<o_2> type so Gson can deserialize it.
 */
class JsonStatusTokenB : TypeToken<BaseResponseNew<o_2>>()
