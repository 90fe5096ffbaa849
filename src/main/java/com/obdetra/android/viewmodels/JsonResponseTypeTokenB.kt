/*
 * A Gson TypeToken keeping BaseResponseNew<JsonObject>'s generic argument at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonResponseTypeTokenB : TypeToken<BaseResponseNew<JsonObject>>()
