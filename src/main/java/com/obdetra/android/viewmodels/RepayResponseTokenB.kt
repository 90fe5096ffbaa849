/*
 * TypeToken subclass preserving BaseResponseNew<JsonObject> so Gson deserializes the body as a
 * JsonObject.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class RepayResponseTokenB: TypeToken<BaseResponseNew<JsonObject>>()
