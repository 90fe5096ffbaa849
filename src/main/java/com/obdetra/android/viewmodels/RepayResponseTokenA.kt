/*
 * Keeps BaseResponseNew<JsonObject> as a full generic type at runtime for Gson.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class RepayResponseTokenA: TypeToken<BaseResponseNew<JsonObject>>()
