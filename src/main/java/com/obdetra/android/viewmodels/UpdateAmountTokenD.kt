package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the BaseResponseNew<JsonObject> type argument visible to Gson at runtime.
 */
class UpdateAmountTokenD : TypeToken<BaseResponseNew<JsonObject>>()
