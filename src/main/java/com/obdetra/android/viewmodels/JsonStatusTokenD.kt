/*
 * Gson TypeToken subclass capturing BaseResponseNew<JsonObject> so its generic type survives
 * erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonStatusTokenD : TypeToken<BaseResponseNew<JsonObject>>()
