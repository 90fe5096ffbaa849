package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic BaseResponseNew<JsonObject> type so Gson can deserialize it.
 */
class JsonStatusTokenB : TypeToken<BaseResponseNew<JsonObject>>()
