package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps BaseResponseNew<JsonObject> available at runtime for Gson deserialization.
 */
class JsonStatusTokenA : TypeToken<BaseResponseNew<JsonObject>>()
