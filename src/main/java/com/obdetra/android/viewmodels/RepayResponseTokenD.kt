/*
 * Gives Gson the complete generic type BaseResponseNew<JsonObject> to deserialize responses into.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class RepayResponseTokenD: TypeToken<BaseResponseNew<JsonObject>>()
