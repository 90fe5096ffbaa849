/*
 * Gives Gson the full generic type BaseResponseNew<JSONObject>, which erasure would otherwise
 * lose.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JsonObjectResponseTypeTokenA : TypeToken<BaseResponseNew<JSONObject>>()
