/*
 * Captures BaseResponseNew<JSONObject> as a runtime Type that Gson can deserialize into.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JsonObjectTypeToken2 : TypeToken<BaseResponseNew<JSONObject>>()
