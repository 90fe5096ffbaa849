/*
 * Captures the BaseResponseNew<JsonObject> type argument, which erasure drops, for Gson
 * deserialization.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class RepayResponseTokenC: TypeToken<BaseResponseNew<JsonObject>>()
