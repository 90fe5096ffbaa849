package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Captures the same BaseResponseNew<JsonElement> type as VerifyStatusTypeTokenA for Gson.
 */
class VerifyStatusTypeTokenB : TypeToken<BaseResponseNew<JsonElement>>()
