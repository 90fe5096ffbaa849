/*
 * Captures BaseResponseNew<JSONObject> as a runtime Type by subclassing Gson's TypeToken.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JsonObjectTypeToken1: TypeToken<BaseResponseNew<JSONObject>>()
