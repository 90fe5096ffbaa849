package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Gson type token capturing BaseResponseNew<JsonElement> so generics survive erasure at runtime.
 */
class VerifyStatusTypeTokenA : TypeToken<BaseResponseNew<JsonElement>>()
