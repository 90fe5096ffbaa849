package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for BaseResponseNew<JsonElement>, identical in type to VerifyStatusTypeTokenA.
 */
class VerifyStatusTypeTokenC : TypeToken<BaseResponseNew<JsonElement>>()
