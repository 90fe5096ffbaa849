package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Type token carrying BaseResponseNew<JsonObject> past erasure for Gson parsing.
 */
class JsonStatusTokenC : TypeToken<BaseResponseNew<JsonObject>>()
