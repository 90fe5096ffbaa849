/*
 * Gson TypeToken subclass holding BaseResponseNew<JSONObject> with its type argument intact at
 * runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JsonResponseTypeToken4 : TypeToken<BaseResponseNew<JSONObject>>()
