package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Another Gson token for BaseResponseNew<JsonElement>; the subclass keeps the argument.
 */
class VerifyStatusTypeTokenD : TypeToken<BaseResponseNew<JsonElement>>()
