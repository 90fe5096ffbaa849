/*
 * Gson type token that keeps the BaseResponseNew<JSONObject?> generic argument available at
 * runtime.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JsonResponseTokenB : TypeToken<BaseResponseNew<JSONObject?>>()
